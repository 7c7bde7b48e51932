/*
 * Draws the bitmap on a white canvas that is taller by one text strip, and writes the text in grey
 * at the strip's left edge.
 */
package com.teltevan.soulsoother.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Adds a text line under a bitmap for sharing; with null text the bitmap is copied unchanged.
 */
public class ImageWatermarkUtil {

    public static Bitmap addWatermark(Bitmap source, String text) {
        if (source == null) {
            return null;
        }
        if (text == null) {
            return source.copy(Bitmap.Config.ARGB_8888, false);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        // Text size is a thirtieth of the width, at least 12 px. For a 900 px width that is 30 px,
        // so the strip is 60 px high and the baseline sits 42 px below the image.
        paint.setTextSize(Math.max(12, source.getWidth() / 30f));
        int lineHeight = (int) (paint.getTextSize() * 2);
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight() + lineHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // The original goes at the top-left, so the added strip is the bottom part of the result.
        canvas.drawBitmap(source, 0, 0, null);
        canvas.drawText(text, 0, source.getHeight() + paint.getTextSize() * 1.4f, paint);
        return result;
    }
}
