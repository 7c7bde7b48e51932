/*
 * An ImageView that sets its selected state and can add a short pulse, in which it shrinks,
 * overshoots, then settles back to its normal size.
 */
package com.teltevan.soulsoother.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class ScaleImageView extends ImageView {
  public ScaleImageView(Context context) {
    super(context);
  }

  public ScaleImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ScaleImageView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void animateScale() {
    AnimatorSet animatorSet = new AnimatorSet();
    // Both axes use the same keyframes, 1.0 to 0.75 to 1.25 to 1.0, and play together, so the
    // image scales evenly and ends at its original size.
    ObjectAnimator scaleXAnimator =
        ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.75f, 1.25f, 1.0f);
    ObjectAnimator scaleYAnimator =
        ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.75f, 1.25f, 1.0f);
    animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
    // The 300 ms duration and the accelerate interpolator apply across the keyframes, so the early
    // shrink moves slowly and the later steps move faster.
    animatorSet.setDuration(300);
    animatorSet.setInterpolator(new AccelerateInterpolator());
    animatorSet.start();
  }

  public void setSelectedAnimated(boolean v, boolean shouldAnimate) {
    // The selection is applied whether or not the animation runs.
    setSelected(v);
    if (shouldAnimate) {
      animateScale();
    }
  }
}
