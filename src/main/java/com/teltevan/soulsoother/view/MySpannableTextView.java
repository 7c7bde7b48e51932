/*
 * An AlignTextView whose touch result can be overridden by an attached LinkMovementHelper. The
 * base touch handling always runs first; if a helper is set, the value from its handleTouch call
 * replaces the return value.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

public class MySpannableTextView extends AlignTextView {

    public MySpannableTextView(Context context) {
        super(context);
    }

    private LinkMovementHelper touchHandler;

    public void setLinkTouchMovementMethod(LinkMovementHelper touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs even when a helper is set, so the base view still processes every event; the
        // helper decides only what is returned.
        boolean consume = super.onTouchEvent(event);
        if (touchHandler != null) {
            consume = touchHandler.handleTouch();
        }
        return consume;
    }

    public MySpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpannableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
