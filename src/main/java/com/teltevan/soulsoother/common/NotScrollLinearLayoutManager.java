/*
 * Reports neither direction as scrollable, so RecyclerView does not move the list by touch and
 * scrolling is left to an enclosing view. Rows are still laid out in the given orientation and
 * order.
 */
package com.teltevan.soulsoother.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose list does not scroll by touch, for a list inside a scrolling
 * parent.
 */
public class NotScrollLinearLayoutManager extends LinearLayoutManager {

    public NotScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
