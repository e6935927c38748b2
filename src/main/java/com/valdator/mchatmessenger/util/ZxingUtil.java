/*
 * getYUV420sp turns a bitmap into NV21 bytes. decodeFromZBar builds a luminance source from them
 * and tries decoding up to four ways, returning the first text found. PlanarYUVLuminanceSource
 * reads only the first width*height bytes, the Y plane.
 */
package com.valdator.mchatmessenger.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Second-chance decoding for a picture the plain QR reader could not read: the picture as
 * YUV420sp luminance, read for QR and common barcodes with TRY_HARDER, both binarizers and the
 * inverted image.
 */
public class ZxingUtil {

    private ZxingUtil() {
    }

    /**
     * @return the bitmap as YUV420sp (NV21): a Y plane, then interleaved V and U at half size
     */
    public static byte[] getYUV420sp(int width, int height, Bitmap bitmap) {
        // width and height must not exceed the bitmap's size, or getPixels throws.
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // Chroma takes one V and one U byte per 2x2 block, rounded up for odd sizes: 5x3 pixels
        // need 15 + 2*3*2 = 27 bytes.
        byte[] yuv = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        int yIndex = 0;
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                // Integer BT.601 studio-range luma: white (255,255,255) gives (56100 + 128) >> 8 =
                // 219, plus 16 is 235, and black gives 16.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[yIndex++] = (byte) clamp(y);
                // Only even rows and columns add a chroma pair, which fills exactly the
                // ceil(w/2)*ceil(h/2) pairs allocated above.
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < yuv.length) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uvIndex++] = (byte) clamp(v);
                    yuv[uvIndex++] = (byte) clamp(u);
                }
            }
        }
        return yuv;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }

    /**
     * @return the decoded text, or null when nothing could be read
     */
    public static String decodeFromZBar(byte[] yuv, int width, int height) {
        if (yuv == null || width <= 0 || height <= 0) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.AZTEC, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        LuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        // Attempts run in this order: the original image with HybridBinarizer, then with
        // GlobalHistogramBinarizer, then the inverted image with both. The inverted passes catch
        // light codes on dark backgrounds.
        LuminanceSource[] sources = {source, source.invert()};
        for (LuminanceSource s : sources) {
            for (int mode = 0; mode < 2; mode++) {
                try {
                    BinaryBitmap bitmap = new BinaryBitmap(mode == 0 ? new HybridBinarizer(s) : new GlobalHistogramBinarizer(s));
                    // decodeWithState uses the hints set above instead of setting them again per
                    // call. A failed attempt throws, and the catch moves on to the next attempt.
                    Result result = reader.decodeWithState(bitmap);
                    if (result != null) {
                        return result.getText();
                    }
                } catch (Exception e) {
                    // not readable this way, try the next
                } finally {
                    // reset clears the reader's state between attempts.
                    reader.reset();
                }
            }
        }
        return null;
    }
}
