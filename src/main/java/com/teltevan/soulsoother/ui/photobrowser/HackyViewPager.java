/*
 * ViewPager subclass that swallows IllegalArgumentException from touch interception, logging it
 * and reporting the event as not intercepted.
 */
package com.teltevan.soulsoother.ui.photobrowser;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 拦截触摸事件时忽略IllegalArgumentException的ViewPager
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean rtnVal = false;
        try {
            // If the parent call throws, rtnVal stays false, so the event goes on to the child
            // view instead of crashing.
            rtnVal = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return rtnVal;
    }

}
