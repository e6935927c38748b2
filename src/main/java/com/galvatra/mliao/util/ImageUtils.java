/*
 * Decodes, downsamples, rotates, flips and pixelates Android bitmaps taken from file paths,
 * content URIs and existing bitmaps. The downsampling paths share one pattern: a bounds-only
 * decode fills outWidth and outHeight, getCompressionRatio or inline arithmetic turns those into
 * an inSampleSize, and a second decode produces the smaller bitmap. compressedPicture then uses
 * getBitmapDegree to turn the result upright. getImgOriginal picks between full and scaled
 * decoding with getFileSize, getImageWidthHeight and getBitmap. Most methods first hand their
 * arguments to PatchProxy with changeQuickRedirect and a per-method number, and return the proxy's
 * result instead of running their own body whenever isSupported is true.
 */
package com.galvatra.mliao.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    private static final String TAG = "ImageUtils";
    /**
     * Passed to every PatchProxy.proxy call in this class; the isSupported flag of the returned
     * result decides whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Decodes the image behind uri, downsampled toward the requested size, and returns null for a
     * null uri or resolver. reqWidth becomes getCompressionRatio's limit for portrait or square
     * images and reqHeight its limit for landscape ones. Unlike compressedPicture, no EXIF
     * rotation is applied.
     */
    public static Bitmap ratio(ContentResolver contentResolver, Uri uri, int reqWidth, int reqHeight) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentResolver, uri, new Integer(reqWidth), new Integer(reqHeight)}, null, changeQuickRedirect, true, 7324, new Class[]{ContentResolver.class, Uri.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        } else if (uri == null || contentResolver == null) {
            return null;
        } else {
            InputStream fileStream = contentResolver.openInputStream(uri);
            BitmapFactory.Options compressOptions = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            compressOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(fileStream, null, compressOptions);
            fileStream.close();
            compressOptions.inSampleSize = getCompressionRatio(compressOptions.outWidth, compressOptions.outHeight, reqWidth, reqHeight);
            compressOptions.inJustDecodeBounds = false;
            compressOptions.inDither = true;
            // A fresh stream is opened because the bounds pass has already read from the first
            // one.
            InputStream fileStream1 = contentResolver.openInputStream(uri);
            Bitmap ratio = BitmapFactory.decodeStream(fileStream1, null, compressOptions);
            fileStream1.close();
            return ratio;
        }
    }

    /**
     * Same two-pass downsample as ratio, but from a file path and decoded at ARGB_8888, then
     * rotated by the EXIF orientation so the returned bitmap is upright.
     */
    public static Bitmap compressedPicture(String picPath, int reqWidth, int reqHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{picPath, new Integer(reqWidth), new Integer(reqHeight)}, null, changeQuickRedirect, true, 7325, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, newOpts);
        newOpts.inSampleSize = getCompressionRatio(newOpts.outWidth, newOpts.outHeight, reqWidth, reqHeight);
        newOpts.inJustDecodeBounds = false;
        newOpts.inDither = true;
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, newOpts);
        int rotateDegree = getBitmapDegree(picPath);
        if (rotateDegree != 0) {
            Matrix matrix = new Matrix();
            int oldBmpWidth = bitmap.getWidth();
            int oldBmpHeight = bitmap.getHeight();
            matrix.setRotate((float) rotateDegree);
            // For 90 and 270 degrees the rotated copy has width and height swapped; the filter
            // flag smooths the resampled pixels.
            return Bitmap.createBitmap(bitmap, 0, 0, oldBmpWidth, oldBmpHeight, matrix, true);
        }
        return bitmap;
    }

    /**
     * Maps the EXIF Orientation tag to clockwise degrees: 3 gives 180, 6 gives 90 and 8 gives 270.
     * A missing tag defaults to 1, and every other value, including the mirrored orientations,
     * gives 0. An IOException while reading the file also gives 0.
     */
    public static int getBitmapDegree(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 7326, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int degree = 0;
        try {
            switch (new ExifInterface(path).getAttributeInt("Orientation", 1)) {
                case 3:
                    return 180;
                case 6:
                    return 90;
                case 8:
                    return 270;
                default:
                    return degree;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Pixelates the bitmap into 10 by 10 blocks and returns a new RGB_565 bitmap of the same size.
     * Each output pixel is the average of its block, recomputed for every pixel: for row 23,
     * column 57 the sums run over rows 20 to 29 and columns 50 to 59.
     */
    public static Bitmap masic(Bitmap bitmap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 7327, new Class[]{Bitmap.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap resultBit = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int[] inPixels = new int[(width * height)];
        int[] outPixels = new int[(width * height)];
        int radius = 10;
        bitmap.getPixels(inPixels, 0, width, 0, 0, width, height);
        double redSum = 0.0d;
        double greenSum = 0.0d;
        double blueSum = 0.0d;
        // The divisor stays 100, the pixel count of a full block, even for blocks cut short at the
        // right or bottom edge, where fewer pixels are summed.
        double totalNum = 100.0d;
        int ta = 0;
        for (int row = 0; row < height; row++) {
            int ta2 = ta;
            for (int col = 0; col < width; col++) {
                int subRow = (row / radius) * radius;
                int subCol = (col / radius) * radius;
                int endRow = subRow + radius;
                int endCol = subCol + radius;
                for (int i = subRow; i < endRow; i++) {
                    for (int j = subCol; j < endCol; j++) {
                        if (i >= 0 && i < height && j >= 0 && j < width) {
                            int index2 = (i * width) + j;
                            // Alpha is not averaged: the last in-bounds pixel of the block
                            // supplies it, and the RGB_565 output keeps no alpha channel.
                            ta2 = (inPixels[index2] >> 24) & 255;
                            redSum += (double) ((inPixels[index2] >> 16) & 255);
                            greenSum += (double) ((inPixels[index2] >> 8) & 255);
                            blueSum += (double) (inPixels[index2] & 255);
                        }
                    }
                }
                int index3 = (row * width) + col;
                outPixels[index3] = (ta2 << 24) | (((int) (redSum / totalNum)) << 16) | (((int) (greenSum / totalNum)) << 8) | ((int) (blueSum / totalNum));
                // Resetting here makes the next pixel's block start from zero.
                blueSum = 0.0d;
                greenSum = 0.0d;
                redSum = 0.0d;
            }
            ta = ta2;
        }
        resultBit.setPixels(outPixels, 0, width, 0, 0, width, height);
        return resultBit;
    }

    /**
     * Finds the smallest sample size, starting from srcWidth/comp, for which srcWidth divided by
     * it is at most comp. comp is targetHorizonal for landscape sources and targetVertical
     * otherwise, and srcWidth is measured in both cases. Example: 4000 by 3000 with
     * targetHorizonal 1080 starts at 3; 4000/3 is 1333, so it moves to 4; 4000/4 is 1000, so it
     * returns 4.
     */
    private static int getCompressionRatio(int srcWidth, int srcHeight, int targetVertical, int targetHorizonal) {
        int comp = targetVertical;
        if (srcWidth > srcHeight) {
            comp = targetHorizonal;
        }
        // A comp of 0 throws ArithmeticException here.
        int inSampleSize = srcWidth / comp;
        while (inSampleSize != 0 && srcWidth / inSampleSize > comp) {
            inSampleSize++;
        }
        // A source narrower than comp, or a failed bounds decode with width -1, yields 0 and
        // becomes 1, which decodes at full size.
        if (inSampleSize < 1) {
            return 1;
        }
        return inSampleSize;
    }

    /**
     * Scales compressionLength by the short side over the long side: 4000 by 3000 with 1080 gives
     * 3000*1080/4000 = 810. The product is taken in int before dividing, and two zero sides throw
     * ArithmeticException.
     */
    public static int getCompressionLength(int width, int height, int compressionLength) {
        if (width > height) {
            return (height * compressionLength) / width;
        }
        return (width * compressionLength) / height;
    }

    /**
     * Reads only the header to report {width, height}; BitmapFactory leaves -1 in both when it
     * cannot decode the file.
     */
    public static int[] getImageWidthHeight(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 7328, new Class[]{String.class}, int[].class);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Decodes at full resolution in RGB_565, two bytes per pixel with no alpha; returns null when
     * BitmapFactory cannot decode the file.
     */
    public static Bitmap getBitmap(String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 7329, new Class[]{String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = false;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;
        newOpts.inSampleSize = 1;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(filePath, newOpts);
    }

    /**
     * Decodes the whole file in ARGB_4444, then scales both sides by 1/sqrt(size) so the area
     * lands near 160000 pixels. Example: 4000 by 3000 is 12000000 pixels, so size is 75 and the
     * factor is about 0.115, giving roughly 462 by 346.
     */
    public static Bitmap getSmallerBitmap(String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 7330, new Class[]{String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        int size = (bitmap.getWidth() * bitmap.getHeight()) / 160000;
        // Integer division floors, so images under 320000 pixels give size 0 or 1 and are returned
        // unscaled.
        if (size <= 1) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) (1.0d / Math.sqrt((double) size)), (float) (1.0d / Math.sqrt((double) size)));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Downsamples by a whole-number factor. When vWidth exceeds hWidth the factor is measured on
     * width against vWidth, otherwise on height against hWidth. Example: a 4000 by 3000 file with
     * vWidth 1000 and hWidth 500 uses 4000/1000 = 4. A factor of 0 from a small image is treated
     * by BitmapFactory as 1, and a zero divisor throws ArithmeticException.
     */
    public static Bitmap getBitmap(String filePath, int vWidth, int hWidth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath, new Integer(vWidth), new Integer(hWidth)}, null, changeQuickRedirect, true, 7331, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, newOpts);
        int inSampleSize = 1;
        if (vWidth > hWidth) {
            inSampleSize = newOpts.outWidth / vWidth;
        } else if (vWidth <= hWidth) {
            inSampleSize = newOpts.outHeight / hWidth;
        }
        newOpts.inJustDecodeBounds = false;
        newOpts.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(filePath, newOpts);
    }

    /**
     * Returns the file's length in bytes, or 0 when the file does not exist or an exception is
     * raised while opening or reading it. The stream is opened only so its channel size can be
     * printed next to File.length; the returned value is File.length.
     */
    public static long getFileSize(String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 7332, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        File f = new File(filePath);
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                FileInputStream fis2 = new FileInputStream(f);
                try {
                    System.out.println("文件长度:" + f.length() + "==>" + fis2.getChannel().size());
                    long length = f.length();
                    if (fis2 != null) {
                        try {
                            fis2.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return length;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    if (fis2 != null) {
                        try {
                            fis2.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    // Any other Throwable still closes the stream before it is rethrown.
                    fis = fis2;
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                    throw th;
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Below 1638400 bytes, four times IMAGE_MAX_SIZE, the file is decoded at full size through
     * getBitmap. Above that, both sides are divided by ceil(sqrt(fileSize/409600)), with the long
     * division done first: 5000000 bytes gives 12, sqrt about 3.46, scale 4. A file of exactly
     * 1638400 bytes matches neither test, and null is returned.
     */
    public static Bitmap getImgOriginal(String theLarge) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{theLarge}, null, changeQuickRedirect, true, 7333, new Class[]{String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        Bitmap createScaledBitmap = null;
        long IMAGE_MAX_SIZE = 409600L;
        if (getFileSize(theLarge) < 1638400) {
            return getBitmap(theLarge);
        }
        if (getFileSize(theLarge) > 1638400) {
            int[] imageW_H = getImageWidthHeight(theLarge);
            int scale = (int) Math.ceil(Math.sqrt(getFileSize(theLarge) / IMAGE_MAX_SIZE));
            // The full-size RGB_565 bitmap is decoded before it is scaled down, so peak memory
            // follows the original dimensions.
            createScaledBitmap = Bitmap.createScaledBitmap(getBitmap(theLarge), imageW_H[0] / scale, imageW_H[1] / scale, true);
            return createScaledBitmap;
        }
        return createScaledBitmap;
    }

    /**
     * Doubles a power-of-two sample size while both sides, halved once more, stay at least 400,
     * then decodes at that size and gets a Drawable from a throwaway ImageView built on the app
     * instance. Example: for 3000 by 2000 the scale goes to 2 (1500 by 1000 passes), then to 4
     * (750 by 500 passes), and stops because 375 is under 400, so it decodes at 750 by 500.
     * Returns null if the file is missing.
     */
    public static Drawable decodeFile(File f) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{f}, null, changeQuickRedirect, true, 7334, new Class[]{File.class}, Drawable.class);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);
            int REQUIRED_SIZE = 400;
            int scale = 1;
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            Bitmap bmp = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
            ImageView iv = new ImageView(BaseApp.getInstance());
            iv.setImageBitmap(bmp);
            return iv.getDrawable();
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Builds an android.resource URI of the form package/type/entry for a resource id, with a type
     * such as drawable; an unknown id makes the Resources lookups throw. As an instance method, it
     * passes this and false to the proxy.
     */
    private String getResourcesUri(Context context, @DrawableRes int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(id)}, this, changeQuickRedirect, false, 7335, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Resources resources = context.getResources();
        return "android.resource://" + resources.getResourcePackageName(id) + "/" + resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id);
    }

    /**
     * Returns a copy rotated by rotatedDegrees with filtering off; createBitmap sizes the result
     * to the rotated bounds, so 90 or 270 swaps width and height.
     */
    public static Bitmap getRotatedBitmap(Bitmap bitmap, int rotatedDegrees) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, new Integer(rotatedDegrees)}, null, changeQuickRedirect, true, 7336, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        Matrix m = new Matrix();
        m.postRotate((float) rotatedDegrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
    }

    /**
     * Mirrors horizontally: the x scale of -1 flips the pixels into negative coordinates, and
     * translating by the width moves them back into 0..width.
     */
    public static Bitmap getFlipBitmap(Bitmap bitmap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 7337, new Class[]{Bitmap.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        Matrix m = new Matrix();
        m.setScale(-1.0f, 1.0f);
        m.postTranslate((float) bitmap.getWidth(), 0.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
    }
}
