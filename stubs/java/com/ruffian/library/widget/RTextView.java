// Stand-in for RWidgetHelper (RuffianZhong, com.ruffian.library.widget.RTextView), which no reachable
// registry serves. The app only uses it as a text view (its own corner and state styling
// is not used by the app's code), so it is the plain widget with the inflation constructors.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
