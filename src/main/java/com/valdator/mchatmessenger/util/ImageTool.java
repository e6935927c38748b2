/*
 * Inspects image files and builds JPEG thumbnails. The checks decode with inJustDecodeBounds,
 * which reads only the header and allocates no pixels. An unreadable file leaves outWidth and
 * outHeight at -1. isThisBitmapTooLargeToRead compares those bounds with the OpenGL maximum
 * texture size. createImageThumbnail runs a fixed pipeline: getBitmapByPath decodes at full size,
 * scaleImageSize fits the dimensions inside a square, zoomBitmap resamples with a Matrix, and
 * saveImageToSD writes the JPEG. saveImageToSD also creates parent folders and, when given a
 * Context, asks the media scanner to index the file.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLES10;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 *
 */

public class ImageTool {
    /**
     * -1 matches the value BitmapFactory reports for a dimension it could not read.
     */
    public static final int WITH_UNDEFINED = -1;
    public static final int HEIGHT_UNDEFINED = -1;

    /**
     * True only when the file exists and both width and height decode from its header.
     */
    public static boolean isThisBitmapCanRead(String imagePath) {
        File file = new File(imagePath);
        if (!file.exists()) {
            return false;
        }
        boolean isOK = false;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        int widthSize = opts.outWidth;
        int heightSize = opts.outHeight;
        if (!(widthSize == -1 || heightSize == -1)) {
            isOK = true;
        }
        return isOK;
    }

    /**
     * 判断图片太大了？是否可以读？
     */
    public static boolean isThisBitmapTooLargeToRead(String imagePath) {

        // False covers a missing or undecodable file as well as an image that fits, so false does
        // not prove the image is readable.
        File file = new File(imagePath);
        if (!file.exists()) {
            return false;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        int widthSize = opts.outWidth;
        int heightSize = opts.outHeight;

        //如果获取图片大小失败，返回false
        if (widthSize == -1 || heightSize == -1) {
            return false;
        }
        //判断图片是否超过最大纹理尺寸
        if (widthSize > getBitmapMaxWidthAndMaxHeight() || heightSize > getBitmapMaxWidthAndMaxHeight()) {
            return true;
        }

        return false;

    }


    /**
     * 获取Bitmap的最大的长和宽
     */
    public static int getBitmapMaxWidthAndMaxHeight() {
        // GL_MAX_TEXTURE_SIZE is read into a one-element array; it needs a current GL context on
        // the calling thread to be nonzero.
        int maxBitmapSize[] = new int[1];
        android.opengl.GLES10.glGetIntegerv(android.opengl.GLES10.GL_MAX_TEXTURE_SIZE, maxBitmapSize, 0);
        // A zero result gets exactly one more identical query, and 0 is returned if that also
        // fails.
        if (maxBitmapSize[0] == 0) {
            android.opengl.GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxBitmapSize, 0);
        }
        return maxBitmapSize[0];
    }


    /**
     * 从SD卡上加载图片
     */

    public static Bitmap decodeBitmapFromSDCard(String imagePath, int reqWidth, int reqHeight) {
        // A fixed inSampleSize of 2 halves each dimension whatever size is requested, e.g.
        // 4000x3000 decodes as 2000x1500 at a quarter of the pixel memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        //在这里计算的缩放比例 就要手动计算 缩放的倍数就是这里的值
        //这里我先用 2
        options.inSampleSize = 2;
        //BitmapFactory decode 图片这个是核心就不讲理处了 只要你设置了 inJustDecodeBounds=false
        //那么当前的decode 操作就是有效的 否则只是通过decode 得到图片的宽或者高
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }


    /**
     * 计算压缩的倍数
     */

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // options must already hold outWidth and outHeight from a bounds decode; if neither
        // exceeds the request, 1 is returned.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Ratios are floored, and a zero required size makes that side's ratio neutral (1 for
            // height, 0 for width) so nothing divides by zero.
            final int heightR = height > reqHeight && reqHeight != 0 ? (int) Math.floor((double) height / (double) reqHeight) : 1;
            final int widthR = width > reqWidth && reqWidth != 0 ? (int) Math.floor((double) width / (double) reqWidth) : 0;
            inSampleSize = Math.max(heightR, widthR);
            //不超过8时取不小于它的2的幂，否则向上取8的倍数
            if (inSampleSize <= 8) {
                // Rounds up to a power of two, e.g. height 1000 with reqHeight 300 gives ratio 3
                // and sample size 4; ratio 8 stays 8.
                int temp = 1;
                while (temp < inSampleSize) {
                    temp <<= 1;
                }
                inSampleSize = temp;
            } else {
                // Above 8 the value rounds up to a multiple of 8, e.g. 20 becomes 24.
                inSampleSize = ((inSampleSize + 7) / 8) * 8;
            }
        }
        return inSampleSize;
    }


    /**
     * 创建图片缩略图
     *
     * @param context           Application Context
     * @param largeImagePath    要压缩的图片路径
     * @param thumbfilePath     压缩后要存放的路径
     * @param square_size       压缩的宽
     * @param quality           图片压缩的质量
     * @throws IOException
     */
    public static void createImageThumbnail(Context context,
                                            String largeImagePath,
                                            String thumbfilePath,
                                            int square_size,
                                            int quality) throws IOException {

        // 先读取原图
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // Sample size 1 decodes at full resolution; an OutOfMemoryError is caught in
        // getBitmapByPath, which yields null.
        opts.inSampleSize = 1;
        Bitmap sourceBitmap = getBitmapByPath(largeImagePath, opts);
        // Nothing is written when decoding fails, and the caller gets no error.
        if (sourceBitmap == null) {
            return;
        }

        // 获取合适后的新的图片大小
        int widthTmp = sourceBitmap.getWidth() , heightTmp = sourceBitmap.getHeight();
        // e.g. 1600x1200 with square_size 200 gives ratio 0.125 and a 200x150 thumbnail.
        int[] newImgSize = scaleImageSize(new int[]{widthTmp, heightTmp}, square_size);

        // 生成缩小的图片
        sourceBitmap = zoomBitmap(sourceBitmap, newImgSize[0], newImgSize[1]);

        // 保存文件到本地
        saveImageToSD(null, thumbfilePath, sourceBitmap, quality);
    }

    /**
     * 从SD卡读取文件，并构建bitmap
     *
     * @param filePath 要读取的文件路径
     * @return Bitmap
     */
    public static Bitmap getBitmapByPath(String filePath, BitmapFactory.Options opts) {
        // A missing file or an out-of-memory decode returns null; an undecodable stream also
        // yields null from decodeStream.
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis, null, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            try {
                // If the file was not found fis is still null, and the resulting
                // NullPointerException is swallowed by the empty catch.
                fis.close();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    /**
     * 获取合适的图片的大小
     */
    public static int[] scaleImageSize(int[] image_size, int square_size) {
        // Images only shrink; one already within the square is returned as the same array object.
        if(image_size[0] > square_size || image_size[1] > square_size) {
            // The ratio comes from the longer side, so that side becomes square_size and the other
            // scales in proportion, truncated by the int cast.
            double ratio = (double)square_size / Math.max(image_size[0], image_size[1]);
            return new int[] { (int)(image_size[0] * ratio), (int)(image_size[1] * ratio) };
        } else {
            return image_size;
        }
    }

    /**
     *  缩放图像
     */
    public static Bitmap zoomBitmap(Bitmap originalImage, int width, int height) {
        // A null input returns null.
        Bitmap resizeBitmap = null;
        if(originalImage != null){
            int originWidth = originalImage.getWidth();
            int originHeight = originalImage.getHeight();
            Matrix matrix = new Matrix();
            // Each axis scales on its own, so the aspect ratio changes unless width and height
            // keep the original proportions; the true flag enables filtering.
            float scaleWidth = (float) width / originWidth;
            float scaleHeight = (float) height / originHeight;
            matrix.postScale(scaleWidth, scaleHeight);
            resizeBitmap = Bitmap.createBitmap(originalImage, 0, 0, originWidth, originHeight, matrix, true);
        }
        return resizeBitmap;
    }



    /**
     * 保存图片到本地
     * @param filePath  要保存的路径
     * @param bitmap    图片bitmap对象
     * @param quality   图片压缩的质量
     * @throws IOException
     */
    public static void saveImageToSD(Context ctx, String filePath, Bitmap bitmap, int quality) throws IOException {
        // A null bitmap writes nothing and throws nothing.
        if (bitmap != null) {
            // The parent folder is everything before the last separator; a path with no separator
            // makes lastIndexOf return -1 and substring throw.
            File file = new File(filePath.substring(0,
                    filePath.lastIndexOf(File.separator)));
            if (!file.exists()) {
                file.mkdirs();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
            bos.close();

            if(ctx != null){
                scanPhoto(ctx, filePath);
            }
        }
    }
    /**
     * 让Gallery上能马上看到该图片
     * @param imgFileName 图片的全路径名
     */
    private static void scanPhoto(Context ctx, String imgFileName) {
        // A file Uri broadcast with ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index
        // this single file so galleries show it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(imgFileName);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);
    }
}
