/*
 * Edge filter. Sobel shrinks the input to fit 480x800 and makes it grey. It then computes a
 * gradient magnitude for each pixel with the GX and GY kernels, whose weights are ±1 and ±√2.
 * Pixels whose magnitude exceeds 6% of the largest keep their grey value; all others become white.
 * getPixel returns 0 outside the image, so border pixels see zero padding.
 */
package com.teltevan.soulsoother.view.draw;

import android.graphics.Bitmap;

public class SobelUtils {

    public static Bitmap Sobel(Bitmap bmp)
    {
        // compress may recycle the caller's bitmap when it is larger than 480x800.
        Bitmap grayBmp = CommenUtils.toGrayscale(CommenUtils.compress(bmp, 480, 800));

        int w = grayBmp.getWidth();
        int h = grayBmp.getHeight();
        int[] source = new int[w * h];
        double[] temp = new double[w * h];
        int[] target = new int[w * h];
        grayBmp.getPixels(source, 0, grayBmp.getWidth(), 0, 0, grayBmp.getWidth(), grayBmp.getHeight());
        double max = Double.MIN_VALUE;
        for (int x = 0; x < w; ++x)
        {
            for (int y = 0; y < h; ++y)
            {
                // The gradients work on the packed colour int returned by Bitmap.getPixel, not on
                // a separate channel.
                double gradientX = GX(x, y,grayBmp);
                double gradientY = GY(x, y,grayBmp);
                temp[y * w + x] = Math.sqrt(gradientX * gradientX + gradientY * gradientY);
                if(max < temp[y * w + x]) max = temp[y * w + x];
            }
        }
        // Example: if the largest magnitude is 1000, pixels at 60 or below are cleared.
        double edge = max * 0.06;
        for (int x = 0; x < w; ++x)
        {
            for (int y = 0; y < h; ++y)
            {
                if (temp[y * w + x] > edge)
                {
                    target[y * w + x] = source[y * w + x];
                }
                else
                {
                    // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
                    target[y * w + x] =  -1;
                }
            }
        }
        return Bitmap.createBitmap(target, grayBmp.getWidth(), grayBmp.getHeight(), Bitmap.Config.ARGB_8888);

    }

    public static double GX(int x, int y,Bitmap bmp)
    {
        // Horizontal kernel: the left column is subtracted and the right added, with the middle
        // row weighted by √2.
        return getPixel(x - 1, y - 1,bmp) * (-1) + getPixel(x + 1, y - 1,bmp) * (+1) +
                getPixel(x - 1, y,bmp) * (-Math.sqrt(2)) + getPixel(x + 1, y,bmp) * (+Math.sqrt(2)) +
                getPixel(x - 1, y + 1,bmp) * (-1) + getPixel(x + 1, y + 1,bmp) * (+1);
    }

    public static double GY(int x, int y,Bitmap bmp)
    {
        // Vertical kernel: the row above is added and the row below subtracted, with the middle
        // column weighted by √2.
        return getPixel(x - 1, y - 1,bmp) * (+1) + getPixel(x, y - 1,bmp) * (+Math.sqrt(2)) +
                getPixel(x + 1, y - 1,bmp) * (+1) + getPixel(x - 1, y + 1,bmp) * (-1) +
                getPixel(x, y + 1,bmp) * (-Math.sqrt(2)) + getPixel(x + 1, y + 1,bmp) * (-1);
    }

    public static double getPixel(int x, int y,Bitmap bmp)
    {
        // Out-of-range neighbours count as 0, which lets the kernels run on edge pixels without
        // index errors.
        if (x < 0 || x >= bmp.getWidth() || y < 0 || y >= bmp.getHeight())
        {
            return 0;
        }
        return (bmp.getPixel(x,y));
    }
}
