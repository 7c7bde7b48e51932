/*
 * Evaluates float animations along a back-easing curve that runs past the end value and then
 * settles on it.
 */
package com.teltevan.soulsoother.dialog;

import android.animation.TypeEvaluator;

public class OvershootEvaluator implements TypeEvaluator {

    public OvershootEvaluator() {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Float) startValue, (Float) endValue);
    }

    private final float overshoot = 1.70158f;
    float fraction = 0f;

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public Float interpolate(float fraction, Float startValue, Float endValue) {
        // Here t/d equals the raw fraction, so the scale cancels out, but it must be nonzero or
        // 0/0 gives NaN. At fraction 0.5 the factor is 1.0877, so an animation from 600 to 0
        // reaches about -52.6.
        return easeOutBack(fraction * this.fraction, startValue, endValue - startValue, this.fraction);
    }

    // back easing: runs slightly past the end value before settling on it
    public Float easeOutBack(float t, float b, float c, float d) {
        t /= d;
        t -= 1;
        return c * (t * t * ((1 + overshoot) * t + overshoot) + 1) + b;
    }
}
