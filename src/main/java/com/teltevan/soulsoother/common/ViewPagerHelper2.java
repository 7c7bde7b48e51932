/*
 * Forces every ViewPager page scroll to take one set duration: attachTo uses reflection to swap
 * the pager's private scroller for one that ignores the duration it is asked for. setDuration must
 * be called before attachTo, because the new scroller copies the value when it is made.
 */
package com.teltevan.soulsoother.common;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Gives a ViewPager's page changes a fixed scroll duration by replacing its scroller.
 */
public class ViewPagerHelper2 {
    private final Context context;
    /**
     * In milliseconds, as Scroller measures durations.
     */
    private int duration = 250;

    public ViewPagerHelper2(Context context) {
        this.context = context;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * If the pager's scroller can't be replaced, the pager keeps its own.
     */
    public void attachTo(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new FixedDurationScroller(context, duration));
        } catch (Exception ignored) {
        }
    }

    private static class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration the pager requests is dropped in favour of the fixed one, so swipes and
            // page changes made in code move at the same speed.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
