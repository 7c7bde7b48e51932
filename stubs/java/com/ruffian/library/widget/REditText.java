// Stand-in for RWidgetHelper (RuffianZhong, com.ruffian.library.widget.REditText), which no reachable
// registry serves. The app only uses it as an edit text (its own corner and state styling
// is not used by the app's code), so it is the plain widget with the inflation constructors.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class REditText extends AppCompatEditText {

    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
