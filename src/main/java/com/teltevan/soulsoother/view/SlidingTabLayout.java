/*
 * Tab strip that keeps the library layout's behaviour but changes state saving: any exception from
 * the parent's onSaveInstanceState is swallowed.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout{

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        // If the parent throws, null is returned, so no tab state is saved for later restoring.
        Parcelable superState = null;
        try {
            superState = super.onSaveInstanceState();
        }catch(Exception e) {

        }

        return superState;
    }

}
