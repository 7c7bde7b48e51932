/*
 * Supplies LetterInfo cards to the card library's CardAdapter. Each card shows a letter's content.
 * A tap opens LetterContentActivity with the letter and its index, and a long press passes the
 * text to the host activity's copy dialog. The list given to the constructor is stored as is and
 * grows through addLetters. setLetter replaces one entry without any notify call, so a card shows
 * the new entry only the next time it is bound.
 */
package com.teltevan.soulsoother.ui.letter.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.LetterInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.letter.LetterContentActivity;
import com.stone.card.library.CardAdapter;

import java.util.List;

public class LetterAdapter extends CardAdapter {

    private List<LetterInfo> letters;
    private BaseActivity activity;

    public LetterAdapter(BaseActivity activity, List<LetterInfo> letters) {
        this.activity = activity;
        this.letters = letters;
    }

    /**
     * addAll runs on the list handed to the constructor, so that list must be mutable.
     * notifyDataSetChanged then rebinds every card.
     */
    public void addLetters(List<LetterInfo> letters){
        this.letters.addAll(letters);
        notifyDataSetChanged();
    }

    /**
     * No change notification is sent here. The replacement reaches the screen on the next bindView
     * for that position, or when a tap reads the list again.
     */
    public void setLetter(int position, LetterInfo letterInfo){
        letters.set(position, letterInfo);
    }

    public List<LetterInfo> getLetters() {
        return letters;
    }

    @Override
    public int getLayoutId() {
        return R.layout.d0;
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public void bindView(View view, int position) {
        ViewHolder holder;
        // The view's tag caches its ViewHolder, so findViewById runs once per card view and
        // recycled views reuse the holder.
        Object viewHolder = view.getTag();
        if (viewHolder != null) {
            holder = (ViewHolder) viewHolder;
        } else {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.bind(letters.get(position), position);
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    /**
     * The rect spans the card's full width and is inset at top and bottom by the padding of the kw
     * child. getTop and getBottom are relative to the parent, so the rect is in parent
     * coordinates. Example: top 100, bottom 600 and paddings 20 and 30 give a rect from 120 to
     * 570.
     */
    @Override
    public Rect obtainDraggableArea(View view) {
        int left = view.getLeft();
        int right = view.getRight();

        View container = view.findViewById(R.id.kw);
        int top = view.getTop() + container.getPaddingTop();
        int bottom = view.getBottom() - container.getPaddingBottom();

        return new Rect(left, top, right, bottom);
    }

    class ViewHolder {

        TextView content;
        RelativeLayout container;

        public ViewHolder(View view) {
            content = (TextView) view.findViewById(R.id.gh);
            container = (RelativeLayout) view.findViewById(R.id.kx);
        }

        public void bind(final LetterInfo info, final int position) {
            content.setText(info.getContent());

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The letter is read from the list at click time rather than taken from the
                    // bound info. A setLetter replacement at this index is therefore what opens,
                    // even if the card was not rebound.
                    LetterContentActivity.start(activity, letters.get(position), position);
                }
            });

            container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    activity.showCopyDialog(info.getContent());
                    return true;
                }
            });
        }
    }
}
