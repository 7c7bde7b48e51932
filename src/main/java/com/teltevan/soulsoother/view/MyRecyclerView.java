/*
 * A RecyclerView that passes the gesture to its parent when a move is mostly horizontal, or when
 * the list shows item 0 at its very top and the finger moves down; any other vertical move keeps
 * the parent from intercepting. Down coordinates are recorded in both dispatchTouchEvent and
 * onTouchEvent, and lastY is refreshed on each move to tell the direction. The move handling
 * requires a LinearLayoutManager.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private boolean disallowIntercept = false;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    int downY, downX, lastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recording the down point at dispatch time sets the baselines even when onTouchEvent does
        // not receive the down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = (int) (ev.getRawY());
            lastY = (int) (ev.getRawY());
            downX = (int) (ev.getRawX());
        }
        // Two or more pointers with interception blocked: the flag is cleared for one dispatch and
        // then forced back to true.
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
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = (int) (e.getRawY());
            lastY = (int) (e.getRawY());
            downX = (int) (e.getRawX());
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(e.getRawY() - downY) < Math.abs(e.getRawX() - downX)) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                //滑动列表到顶，并且向下滑 由父类处理
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                View view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                // The list is at the top when item 0 is the first visible item and its view's top
                // is exactly 0; together with raw Y above lastY (a downward move), the parent may
                // take over.
                if (view != null && view.getTop() == 0
                        && layoutManager.findFirstVisibleItemPosition() == 0 && e.getRawY() > lastY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Every other vertical move keeps the parent out, so the list goes on
                    // scrolling its own content.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            lastY = (int) (e.getRawY());
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
