/*
 * An ImageView whose measured height is always 0.8 times its measured width, whatever height the
 * layout requested.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class RectImageView extends ImageView {
    public RectImageView(Context context) {
        super(context);
    }

    public RectImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RectImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // super runs first, so the width reflects the width spec and the drawable before the height
      // is replaced.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Example: width 500 gives height 400; the int cast truncates, so width 333 gives 266.
        setMeasuredDimension(width, (int) (0.8*width));
    }
}
