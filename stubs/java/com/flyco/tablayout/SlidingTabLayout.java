// Stand-in for SlidingTabLayout of FlycoTabLayout (com.flyco.tablayout), which no registry serves: the app's
// view.SlidingTabLayout only subclasses it to change onSaveInstanceState, so the scrolling tab strip is all
// that is needed.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SlidingTabLayout extends HorizontalScrollView {

    public SlidingTabLayout(Context context) {
        this(context, null, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Draws no tabs, titles or indicator, and has no setViewPager.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
    }
}
