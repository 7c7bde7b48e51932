/*
 * An ImageView that keeps the width chosen by normal measurement and forces its height to 65
 * percent of that width, ignoring the height constraint.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class RectImageView2 extends ImageView {
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    // Height comes only from the measured width and is truncated toward zero, so a 400 px width
    // gives 260 px and a width of 0 gives 0.
    int height = (int) (width * 0.65d);
    setMeasuredDimension(width, height);
  }

  public RectImageView2(Context context) {
    super(context);
  }

  public RectImageView2(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public RectImageView2(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
