/*
 * Keeps one radio button checked across buttons nested at any depth inside the group. After
 * inflation it walks each child layout and gives every nested button a listener. When that button
 * becomes checked, the listener calls the group's own check, which unchecks the button the group
 * last recorded and records the new id.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons may sit inside nested layouts (rows of buttons); one button is
 * checked at a time across all of them.
 */
public class RadioGroupEx extends RadioGroup {

    public RadioGroupEx(Context context) {
        super(context);
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Direct RadioButton children are skipped here because RadioGroup tracks those itself.
        // Buttons added after inflation get no listener.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup) {
                bindNested((ViewGroup) child);
            }
        }
    }

    private void bindNested(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The id comparison stops the listener from calling check again for the
                        // button the group has just checked. Buttons therefore need distinct ids.
                        // Setting this listener replaces any other checked-change listener on the
                        // button.
                        if (isChecked && getCheckedRadioButtonId() != buttonView.getId()) {
                            check(buttonView.getId());
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                bindNested((ViewGroup) child);
            }
        }
    }
}
