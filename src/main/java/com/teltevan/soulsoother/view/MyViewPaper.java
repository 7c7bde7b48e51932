/*
 * A ViewPager that tells its parent, move by move, whether the parent may intercept the gesture.
 * With a one-page adapter, or with a move that is not mostly horizontal, the parent is allowed to
 * intercept. For a horizontal move on page 0, a rightward swipe is released to the parent and a
 * leftward one is kept; on any other page it is the other way round. onInterceptTouchEvent and
 * onTouchEvent run the same decision from a shared down point, and the remembered disallow flag
 * lets multi-finger events reopen ancestor interception for one dispatch.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MyViewPaper extends ViewPager {
    public MyViewPaper(@NonNull Context context) {
        super(context);
    }

    public MyViewPaper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Last value passed to requestDisallowInterceptTouchEvent on this pager; dispatchTouchEvent
     * reads it.
     */
    private boolean disallowIntercept = false;

    /**
     * Raw screen coordinates of the latest down; both the intercept and touch paths write them.
     */
    int downX, downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Two or more pointers while interception is blocked: the flag is cleared for this
        // dispatch and then set back to true.
        if (ev.getPointerCount() > 1 && disallowIntercept) {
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
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = (int) (event.getRawY());
            downX = (int) (event.getRawX());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            PagerAdapter adapter = getAdapter();

            // One page leaves nothing to swipe to, so the parent may take any move; a null adapter
            // goes on to the direction checks.
            if (adapter != null && adapter.getCount() == 1) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                // Example: a down at (300,400) and a move to (250,410) give 50 > 10, so the move
                // is horizontal; on page 0 the raw X of 250 is below 300 (leftward), so the parent
                // is kept out.
                if (Math.abs(event.getRawX() - downX) > Math.abs(event.getRawY() - downY)) {

                    if (getCurrentItem() == 0) {
                        if (event.getRawX() > downX) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        if (event.getRawX() > downX) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }

                } else {
                    // Mostly vertical moves, and moves with equal travel on both axes, release the
                    // gesture to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // On up the parent is told again not to intercept, so the gesture ends with the flag
            // set to true.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = (int) (ev.getRawY());
            downX = (int) (ev.getRawX());
            // A down that reaches onTouchEvent immediately claims the gesture from the parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() == 1) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else if (Math.abs(ev.getRawY() - downY) < Math.abs(ev.getRawX() - downX)) {
                if (getCurrentItem() == 0) {
                    if (ev.getRawX() > downX) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    if (ev.getRawX() > downX) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(ev);
    }


    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
