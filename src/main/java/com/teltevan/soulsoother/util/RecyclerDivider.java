/*
 * Draws a bar beneath each visible RecyclerView child, using the theme's listDivider drawable, a
 * solid color, or both. getItemOffsets reserves dividerSize pixels below every item. onDraw paints
 * into that gap across the list's width, between its left and right padding.
 */
package com.teltevan.soulsoother.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 使用方法：
 * RecyclerDivider divider = new RecyclerDivider(context, LinearLayoutManager.VERTICAL);
 * mRecycleView.addItemDecoration(divider);
 */
public class RecyclerDivider extends RecyclerView.ItemDecoration {

    /**
     * obtainStyledAttributes resolves this attribute against the context's theme. divider stays
     * null when the theme defines no listDivider, and then only the paint, if any, is drawn.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private int orientation;
    private Paint paint;
    /**
     * Height of both the reserved gap and the bar, in pixels. It is 2 unless the four-argument
     * constructor sets it.
     */
    private int dividerSize = 2;

    public RecyclerDivider(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Adds a paint on top of whatever the theme supplies. When the theme defines listDivider, both
     * are drawn in the same rectangle, with the color painted last.
     */
    public RecyclerDivider(Context context, int orientation, int dividerSize, int color) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever super set: nothing on the left, top or right, and dividerSize at the
        // bottom of every item, the last one included.
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The bars go in the space getItemOffsets reserves below each item, whatever the
        // orientation: the older screens pass VERTICAL and the newer ones HORIZONTAL for the same
        // vertical lists.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * The bar starts at the child's bottom plus its bottom margin. E.g. a child ending at 300 px
     * with no margin and a size of 2 gets a bar from 300 to 302, which matches the gap
     * getItemOffsets reserved.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
