/*
 * An ImageView whose background is expected to be a frame animation. It fetches that drawable at
 * construction and then starts or stops it as visibility changes. The drawable field is shared
 * between construction and setVisibility, and setVisibility fetches it again if the first attempt
 * left it null.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class RunningView extends ImageView {

  private AnimationDrawable drawable;

  public RunningView(Context context) {
    super(context);
    loadDrawable();
  }

  public RunningView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    loadDrawable();
  }

  public RunningView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadDrawable();
  }

  private void loadDrawable() {
    try {
      // A background that is not an AnimationDrawable fails the cast, which is swallowed, and
      // drawable stays null; a missing background also leaves it null.
      drawable = (AnimationDrawable) getBackground();
    } catch (OutOfMemoryError | Exception e) {
      // 各种原因的异常依赖
    }
  }

  private void runAnimation() {
    drawable.start();
  }

  private void runAnimationIfReady() {
    if (drawable != null) {
      drawable.start();
    }
  }

  @Override public void setVisibility(int visibility) {
    super.setVisibility(visibility);

    try {
      // Only GONE stops the animation and only VISIBLE starts it; INVISIBLE leaves it as it is.
      if (visibility == GONE) {
        if (drawable != null && drawable.isRunning()) {
          drawable.stop();
        }
      } else if (visibility == VISIBLE) {
        if (drawable != null) { // 已经准备好
          if (!drawable.isRunning()) {
            // The start is posted to the UI thread's message queue rather than run inline, so it
            // happens after the current visibility change has been processed.
            post(this::runAnimation);
          }
        } else {
          drawable = (AnimationDrawable) getBackground();
          post(this::runAnimationIfReady);
        }
      }
    } catch (OutOfMemoryError | Exception e) {
      // 各种原因的异常依赖
    }
  }
}
