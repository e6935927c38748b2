/*
 * Pixelates a bitmap by replacing each pixel with the average colour of the 10×10 block it falls
 * in. Masic reads every pixel into an array, averages the block around each one and writes the
 * results into a new RGB_565 bitmap of the same size. drawableToBitmap renders a Drawable into a
 * new Bitmap at its intrinsic size.
 */
package com.valdator.mchatmessenger.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class MosaicUtils {
    public static Bitmap Masic(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        //像素块大小
        int pixelsize = 10;
        Bitmap smartBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        int[] pixels = new int[w * h];
        int[] resultpixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        double divide = pixelsize * pixelsize;
        for (int j = 0; j < h; j++) {
            int t = 0;
            for (int i = 0; i < w; i++) {
                //获取每行像素
                int l = (j / pixelsize) * pixelsize;
                int k = (i / pixelsize) * pixelsize;
                double r, g, b;
                r = g = b = 0;
                for (int m = l; m < l + pixelsize; m++) {
                    for (int n = k; n < k + pixelsize; n++) {
                        int index = m * w + n;
                        // Blocks at the right or bottom edge are clipped to the image bounds.
                        if (m < h && m >= 0 && n < w && n >= 0) {
                            r += ((pixels[index] >> 16) & 0xff);
                            g += ((pixels[index] >> 8) & 0xff);
                            b += (pixels[index] & 0xff);
                            // t ends up holding the alpha of the last in-bounds pixel of the
                            // block.
                            t = (pixels[index] >> 24) &0xff;
                        }
                    }
                }

                // divide counts only the in-bounds pixels, so on a 25-pixel-wide image the last
                // block covers columns 20 to 24 and averages over 5 columns, not 10.
                divide = (Math.min(l + pixelsize, h) - l) * (Math.min(k + pixelsize, w) - k);
                int red = (int) (r / divide);
                int green = (int) (g / divide);
                int blue = (int) (b / divide);
                resultpixels[j * w + i] = (t << 24) | (red << 16) | (green << 8) | blue;
            }
        }
        smartBitmap.setPixels(resultpixels, 0, w, 0, 0, w, h);
        return smartBitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // setBounds sets the area that draw() paints on the canvas.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
