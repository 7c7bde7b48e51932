// Stand-in for MaskView of the GuideView library (com.binioter.guideview), which no registry serves: the dimmed
// layer with the target left clear; each child is placed against the target by its anchor and fit.
package com.binioter.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

class MaskView extends ViewGroup {

    private final Rect targetRect = new Rect();
    private final Paint fullingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);

    MaskView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        fullingPaint.setColor(Color.BLACK);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setFullingAlpha(int alpha) {
        fullingPaint.setAlpha(alpha);
    }

    void setTargetRect(Rect rect) {
        targetRect.set(rect);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left, top;
            switch (lp.targetAnchor) {
                case LayoutParams.ANCHOR_LEFT:
                    left = targetRect.left - w;
                    top = fitVertical(lp, h);
                    break;
                case LayoutParams.ANCHOR_RIGHT:
                    left = targetRect.right;
                    top = fitVertical(lp, h);
                    break;
                case LayoutParams.ANCHOR_TOP:
                    left = fitHorizontal(lp, w);
                    top = targetRect.top - h;
                    break;
                case LayoutParams.ANCHOR_OVER:
                    left = targetRect.centerX() - w / 2;
                    top = targetRect.centerY() - h / 2;
                    break;
                default:
                    left = fitHorizontal(lp, w);
                    top = targetRect.bottom;
                    break;
            }
            left += (int) (lp.offsetX * density);
            top += (int) (lp.offsetY * density);
            // the target's highlight may reach past the screen's edge; the component stays on screen
            left = Math.max(0, Math.min(left, getWidth() - w));
            top = Math.max(0, Math.min(top, getHeight() - h));
            child.layout(left, top, left + w, top + h);
        }
    }

    private int fitHorizontal(LayoutParams lp, int w) {
        if (lp.targetParentPosition == LayoutParams.PARENT_END) {
            return targetRect.right - w;
        }
        if (lp.targetParentPosition == LayoutParams.PARENT_CENTER) {
            return targetRect.centerX() - w / 2;
        }
        return targetRect.left;
    }

    private int fitVertical(LayoutParams lp, int h) {
        if (lp.targetParentPosition == LayoutParams.PARENT_END) {
            return targetRect.bottom - h;
        }
        if (lp.targetParentPosition == LayoutParams.PARENT_CENTER) {
            return targetRect.centerY() - h / 2;
        }
        return targetRect.top;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), fullingPaint);
        // Always a rounded rect with a fixed 8 px corner; the library takes the corner radius and
        // a circle or rectangle shape from the builder.
        canvas.drawRoundRect(new RectF(targetRect), 8, 8, eraser);
        super.dispatchDraw(canvas);
    }

    static class LayoutParams extends ViewGroup.LayoutParams {

        static final int ANCHOR_LEFT = 0x01;
        static final int ANCHOR_TOP = 0x02;
        static final int ANCHOR_RIGHT = 0x03;
        static final int ANCHOR_BOTTOM = 0x04;
        static final int ANCHOR_OVER = 0x05;

        static final int PARENT_START = 0x10;
        static final int PARENT_CENTER = 0x20;
        static final int PARENT_END = 0x30;

        int targetAnchor = ANCHOR_BOTTOM;
        int targetParentPosition = PARENT_CENTER;
        int offsetX;
        int offsetY;

        LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
