/*
 * An ImageView that always reports a square size, using the width from standard measurement for
 * both sides.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import io.reactivex.annotations.Nullable;

public class SquareImageView extends ImageView {
  public SquareImageView(Context context) {
    super(context);
  }

  public SquareImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    // The height the image would have wanted is discarded, so a view 240 px wide measures 240 by
    // 240 whatever the height spec.
    setMeasuredDimension(width, width);
  }
}
