/*
 * Has the same constructors as LinearLayoutManager and changes only onLayoutChildren, where an
 * IndexOutOfBoundsException from the normal layout pass is caught.
 */
package com.teltevan.soulsoother.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives a layout pass run while the adapter's data is changing
 * (RecyclerView's "Inconsistency detected" error is dropped; the next pass lays out again).
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The exception is printed and swallowed instead of crashing the app, so this pass ends
        // wherever the superclass stopped.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
