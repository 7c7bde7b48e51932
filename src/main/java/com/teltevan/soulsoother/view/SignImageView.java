/*
 * An ImageView that keeps its measured width and makes its height about 1.77 times that width,
 * giving a tall portrait box.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import io.reactivex.annotations.Nullable;

public class SignImageView extends ImageView {
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = this.getMeasuredWidth();
    // The product is a float truncated to int, so a 300 px width yields 531 px; the incoming
    // height spec is ignored.
    int height = (int) (width * 1.77f);
    setMeasuredDimension(width, height);
  }

  public SignImageView(Context context) {
    super(context);
  }

  public SignImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SignImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
