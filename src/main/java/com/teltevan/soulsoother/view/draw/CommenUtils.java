/*
 * Bitmap helpers used before edge detection. calculateInSampleSize picks a power-of-two decode
 * factor from the bounds read on a first pass, and getRatioBitmap uses it in a two-pass resource
 * decode. compress shrinks an in-memory bitmap to fit a box while keeping its aspect ratio.
 * toGrayscale redraws a bitmap through a zero-saturation colour filter.
 */
package com.teltevan.soulsoother.view.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

public class CommenUtils {

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的宽度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        // Example: 4000x3000 with a request of 480x800 is halved to 2000x1500. It passes once
        // (factor 2), then fails at 750 < 800, so the result is 2. The decoded image never drops
        // below the requested size.
        if (width > reqWidth || height > reqHeight) {
            // 计算出实际宽度和目标宽度的比率
            width /= 2;
            height  /= 2;
            while (height / inSampleSize >= reqHeight
                    && width / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 压缩Bitmap
     */
    public static Bitmap compress(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Bitmaps are only ever shrunk; one already inside the box is returned unchanged.
        if (h > height || w > width) {
            float scaleWidth = ((float) width) / w;
            float scaleHeight = ((float) height) / h;

            // The smaller ratio makes both sides fit: 1000x1000 into 480x800 gives 0.48 against
            // 0.8, producing 480x480.
            float scale = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The input is recycled only when scaling happened, so a caller must not use the
            // bitmap it passed in unless the same object came back.
            bitmap.recycle();
            bitmap = bm;
        }
        return bitmap;
    }

    /**
     * 根据给的的宽高读取图片，实例化Bitmap
     */
    public static Bitmap getRatioBitmap(Context context, int id, int width,
                                        int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight from the resource.
        options.inJustDecodeBounds = true;
        // 只解析图片尺寸，不生成Bitmap对象
        BitmapFactory.decodeResource(context.getResources(), id, options);

        // 计算缩放比例
        options.inSampleSize = calculateInSampleSize(options, width, height);
        // 再使用BitmapFactory.decodeResource方法完成读取
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), id, options);
    }

    public static Bitmap toGrayscale(Bitmap bmap) {
        int width, height;
        height = bmap.getHeight();
        width = bmap.getWidth();

        // RGB_565 has no alpha channel, so any transparency in the source is lost.
        Bitmap contentBmp = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(contentBmp);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bmap, 0, 0, paint);
        return contentBmp;
    }
}
