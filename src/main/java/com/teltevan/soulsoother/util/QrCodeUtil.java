/*
 * Encodes text with ZXing's QRCodeWriter into a BitMatrix of the requested size, then copies each
 * module into an ARGB pixel array in one of two colours.
 */
package com.teltevan.soulsoother.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code (ZXing) as a bitmap in two colours.
 */
public class QrCodeUtil {

    /**
     * @param charset         the text's character set, e.g. "UTF-8"
     * @param errorCorrection "L", "M", "Q" or "H"
     * @param margin          the quiet zone in modules, e.g. "1"
     * @return the bitmap, or null for empty content or a text that can't be encoded
     */
    public static Bitmap createQrCode(String content, int width, int height, String charset,
                                      String errorCorrection, String margin, int colorBlack, int colorWhite) {
        // Empty content or a size that is not positive returns null before anything is encoded.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Each hint is added only when given, so a null or empty argument leaves ZXing's own
            // default for that setting.
            if (charset != null && !charset.isEmpty()) {
                hints.put(EncodeHintType.CHARACTER_SET, charset);
            }
            if (errorCorrection != null && !errorCorrection.isEmpty()) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (margin != null && !margin.isEmpty()) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // Hint values the encoder can't use, or text too long for a symbol, end in the catch
            // below and return null.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row: in a 200 px wide code, module (3, 2) goes to index 2 ×
            // 200 + 3 = 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width, because the array holds exactly one row after another.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
