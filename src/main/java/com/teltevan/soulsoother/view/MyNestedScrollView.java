/*
 * A NestedScrollView that decides move by move whether its parent may take over the touch stream.
 * On a down it records raw screen coordinates. On each move it compares vertical and horizontal
 * travel since that down, and it lets the parent intercept again when horizontal travel wins, or
 * when the content is at the top (scroll offset 0) and the finger moves down. onScrollChanged
 * keeps that offset, which both getT and the top check read. The overridden
 * requestDisallowInterceptTouchEvent remembers the last flag, so dispatchTouchEvent can release it
 * briefly for multi-finger events.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    /**
     * Last value passed to requestDisallowInterceptTouchEvent on this view; dispatchTouchEvent
     * reads it to detect that interception is currently blocked.
     */
    private boolean disallowIntercept = false;

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the vertical offset last reported to onScrollChanged, which is 0 until the first
     * scroll.
     */
    public int getT() {
        return scrollOffset;
    }

    int scrollOffset = 0;
    int downX, downY;
    int touchDownX, touchDownY;
    int lastTouchY;


    /**
     * With two or more pointers down while interception is blocked, the flag is cleared for the
     * length of one super dispatch and then set back to true, so ancestors get a chance to
     * intercept a multi-finger gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() >1 && disallowIntercept) {
            //多点触摸切viewPager
            requestDisallowInterceptTouchEvent(false);
            boolean consume = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);

            return consume;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = (int) (ev.getRawY());
            downX = (int) (ev.getRawX());
            // The onTouchEvent baselines are seeded here too, so that the direction checks there
            // measure from this down point.
            touchDownY = downY;
            touchDownX = downX;
            lastTouchY = downY;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: a down at (100,500) and a move to (160,520) give 20 < 60, so the move
            // counts as horizontal; this view declines to intercept and lets the parent take the
            // swipe.
            if (Math.abs(ev.getRawY() - downY) < Math.abs(ev.getRawX() - downX)) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The offset is stored before calling super, so getT and the top check in onTouchEvent
        // already see the new value.
        this.scrollOffset = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = (int) (ev.getRawY());
            lastTouchY = (int) (ev.getRawY());
            touchDownX = (int) (ev.getRawX());
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(ev.getRawY() - touchDownY) < Math.abs(ev.getRawX() - touchDownX)) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else if (ev.getRawY() > lastTouchY) {
                if (scrollOffset ==0 && Math.abs(ev.getRawY() - touchDownY) > Math.abs(ev.getRawX() - touchDownX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Refreshed on every move, so the next move's direction is judged against this one and
            // not against the down point.
            lastTouchY = (int) (ev.getRawY());
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
