/*
 * Centred white text on a red oval, used as a dot or small count bubble.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small red dot or count bubble.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // The background is set only when none came from the layout attributes during the
        // superclass constructor, so an XML background is kept.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(Color.RED);
            setBackground(background);
        }
    }
}
