/*
 * A red, rounded TextView for counts. It sets its own FrameLayout parameters with top-end gravity,
 * so inside a FrameLayout it sits in the top-right corner. setTargetView places it there by
 * reusing a FrameLayout parent or by wrapping the target in a new one. setBadgeCount shows it for
 * positive counts and hides it otherwise.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A count bubble laid over the top-right corner of another view; hidden while the count is 0.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top-end gravity only takes effect when the parent is a FrameLayout. That is why
        // setTargetView always ends with this view inside one.
        params.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(params);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        int padding = dip(5);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        // A 9 dp radius with no vertical padding gives a pill or circle, depending on the text
        // width.
        background.setCornerRadius(dip(9));
        background.setColor(Color.RED);
        setBackground(background);
        // Starts hidden, so nothing shows until a positive count is set.
        setVisibility(View.GONE);
    }

    public void setBadgeCount(int count) {
        // The text is updated even for 0 or negative counts, which only hide the badge.
        setText(String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Margins in dp. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        // The cast relies on the FrameLayout parameters set in the constructor. addView(this)
        // without parameters keeps them.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip(left), dip(top), dip(right), dip(bottom));
        setLayoutParams(params);
    }

    /**
     * Puts the target and this badge together in a frame, in the target's place in its parent.
     */
    public void setTargetView(View target) {
        // Detaches from any earlier parent first, so the badge can be moved to another target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A FrameLayout parent takes the badge directly, so the badge sits at that parent's
        // top-right corner.
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        // The target's position and layout parameters are kept, so the new frame takes its exact
        // place. The target itself becomes wrap-content inside the frame.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(this);
        parent.addView(container, index, targetParams);
    }

    private int dip(int dp) {
        // Converts dp to px, rounding to the nearest pixel. At density 2.625, 9 dp gives 23.625 +
        // 0.5, which truncates to 24.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
