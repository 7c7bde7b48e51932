// Stand-in for CardSlidePanel of the card-slide-panel library (com.stone.card.library), which no registry serves:
// a stack of cards from a CardAdapter; dragging the top card sideways past a quarter of the width throws it
// out, and the listener hears onCardVanish for it and onShow for the card now on top.
package com.stone.card.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardSlidePanel extends FrameLayout {

    private static final int VANISH_TYPE_LEFT = 0;
    private static final int VANISH_TYPE_RIGHT = 1;

    private static final int VIEW_COUNT = 3;

    public interface CardSwitchListener {
        void onShow(int index);

        void onCardVanish(int index, int type);
    }

    private final List<View> cards = new ArrayList<>();
    private CardAdapter adapter;
    private CardSwitchListener cardSwitchListener;
    private int isShowing = 0;
    private boolean shown;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSlidePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(CardAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        isShowing = 0;
        shown = false;
        removeAllViews();
        cards.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            refresh();
        }
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    /** The card on top, or null when none is left. */
    public View getCurrView() {
        return cards.isEmpty() ? null : cards.get(0);
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        if (cards.isEmpty() && adapter.getLayoutId() != 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < VIEW_COUNT; i++) {
                View card = inflater.inflate(adapter.getLayoutId(), this, false);
                cards.add(card);
            }
        }
        removeAllViews();
        int count = adapter.getCount();
        // the top card is added last so that it is drawn above the others
        for (int i = cards.size() - 1; i >= 0; i--) {
            View card = cards.get(i);
            int index = isShowing + i;
            if (index < count) {
                adapter.bindView(card, index);
                card.setTranslationX(0);
                card.setTranslationY(i * 20);
                card.setScaleX(1f - i * 0.05f);
                card.setScaleY(1f - i * 0.05f);
                addView(card);
            }
        }
        if (!shown && isShowing < count) {
            shown = true;
            if (cardSwitchListener != null) {
                cardSwitchListener.onShow(isShowing);
            }
        }
    }

    /** Throws the top card out to one side. */
    private void vanish(int type) {
        if (adapter == null || isShowing >= adapter.getCount()) {
            return;
        }
        int vanished = isShowing;
        isShowing++;
        shown = false;
        if (cardSwitchListener != null) {
            cardSwitchListener.onCardVanish(vanished, type);
        }
        refresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View top = getCurrView();
        if (top == null || top.getParent() != this) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                Rect area = adapter.obtainDraggableArea(top);
                dragging = false;
                if (area != null && !area.contains((int) downX, (int) downY)) {
                    downX = Float.NaN;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!Float.isNaN(downX) && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = getCurrView();
        if (top == null || Float.isNaN(downX)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = ev.getX() - downX;
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                    // The card leaves the stack at once on release, with no fly-out animation as
                    // in the library; refresh then rebinds the remaining cards to the next
                    // indexes.
                    vanish(dx < 0 ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT);
                } else {
                    top.setTranslationX(0);
                }
                return true;
            default:
                return true;
        }
    }
}
