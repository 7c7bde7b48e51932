/*
 * A ViewPager that grants or refuses its parent permission to intercept on each move, based on how
 * far the finger has travelled from the down point. When the adapter has exactly one page, or
 * vertical travel is at least as large as horizontal, the parent may intercept. A horizontal swipe
 * is kept by this pager when it goes left on page 0 or right on any later page; the opposite
 * swipes are released. The intercept and touch paths share downX and downY, and the remembered
 * flag lets dispatchTouchEvent briefly unblock ancestors during multi-finger events.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MyViewPaper1 extends ViewPager {
    public MyViewPaper1(@NonNull Context context) {
        super(context);
    }

    public MyViewPaper1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Mirrors the last requestDisallowInterceptTouchEvent call on this pager.
     */
    private boolean disallowIntercept = false;
    /**
     * Raw coordinates of the most recent down, taken in onInterceptTouchEvent or onTouchEvent.
     */
    int downX, downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With several pointers and interception blocked, one dispatch runs with the flag cleared,
        // after which the flag is forced back to true.
        if(ev.getPointerCount() >1 && disallowIntercept){
            //多点触摸切viewPager
            requestDisallowInterceptTouchEvent(false);
            boolean consume= super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return consume;
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY= (int) (event.getRawY());
            downX= (int) (event.getRawX());
        }
        else if(event.getAction() == MotionEvent.ACTION_MOVE){
            PagerAdapter adapter = getAdapter();
            // A single page means paging cannot move anywhere, so the parent gets permission to
            // intercept; with no adapter the direction rules below decide.
            if (adapter != null && adapter.getCount() == 1) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                //限制切换viewpager方向
                if (Math.abs(event.getRawX() - downX) > Math.abs(event.getRawY() - downY)){

                    // Example on page 0: a down at X 200 and a move to X 260 is a rightward swipe,
                    // which is released to the parent; a move to X 140 keeps the parent out.
                    if (getCurrentItem() == 0) {
                        if (event.getRawX() > downX) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // On pages after 0 the rule flips: a rightward swipe, back toward a lower
                        // index, stays with this pager and a leftward one is released.
                        if (event.getRawX() > downX) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }

                }else {
                    // When vertical travel is at least as large as horizontal, the parent may
                    // intercept; for example, (100,100) to (110,110) lands here.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The up event blocks the parent again, leaving the flag true between gestures.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY= (int) (ev.getRawY());
            downX= (int) (ev.getRawX());
            // A down delivered to onTouchEvent blocks the parent straight away.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        else if(ev.getAction() == MotionEvent.ACTION_MOVE) {
            PagerAdapter adapter = getAdapter();
            // The same one-page release is applied when events arrive here directly.
            if (adapter != null && adapter.getCount() == 1) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            else if (Math.abs(ev.getRawY() - downY) < Math.abs(ev.getRawX() - downX)){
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
            }else {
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
