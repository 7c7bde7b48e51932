// Stand-in for RWidgetHelper (RuffianZhong, com.ruffian.library.widget.RRelativeLayout), which no reachable
// registry serves. The app only uses it as a relative layout (its own corner and state styling
// is not used by the app's code), so it is the plain widget with the inflation constructors.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

public class RRelativeLayout extends RelativeLayout {

    public RRelativeLayout(Context context) {
        super(context);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
