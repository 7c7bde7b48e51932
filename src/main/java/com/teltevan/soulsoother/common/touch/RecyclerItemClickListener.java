/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks by feeding every
 * event to a GestureDetectorCompat and finding the child under the gesture's coordinates.
 * onItemClick and onItemLongPress do nothing here, so callers subclass and override them. Taps can
 * be turned off at construction, while long presses are always reported.
 */
package com.teltevan.soulsoother.common.touch;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Item长按/点击事件监听类
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * When false, single taps are neither reported nor consumed; long presses are unaffected.
     */
    private boolean clickEnabled = true;
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public RecyclerItemClickListener(RecyclerView view, boolean enabled) {
        recyclerView = view;
        clickEnabled = enabled;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never takes over the gesture, so children and scrolling still receive
        // every event while the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public void onItemLongPress(RecyclerView.ViewHolder vh) {

    }

    public void onItemClick(RecyclerView.ViewHolder vh) {

    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap over empty space, where findChildViewUnder returns null, reports nothing.
            if (clickEnabled) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null) {
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                    onItemClick(vh);
                }
            }
            // Tells the detector whether the tap was handled, which depends only on the flag, even
            // when no child was hit.
            return clickEnabled;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemLongPress(vh);
            }
        }
    }
}
