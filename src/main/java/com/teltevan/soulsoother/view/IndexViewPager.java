/*
 * Adds nothing to FixViewPager but its own type name for layouts.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of the index pages; it has FixViewPager's touch fix.
 */
public class IndexViewPager extends FixViewPager {

    public IndexViewPager(Context context) {
        super(context);
    }

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
