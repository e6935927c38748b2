/*
 * Decodes image files or content URIs into Bitmaps, shrinking them by a sample size, turning them
 * upright from their EXIF orientation, and also pixelates, rotates or mirrors existing bitmaps and
 * reads image bounds and file sizes. Most decoders use two passes: a bounds-only decode fills
 * outWidth and outHeight, getCompressionRatio or an inline formula turns those into inSampleSize,
 * and a second decode loads the reduced pixels. compressedPicture and compressedPictureSmall then
 * pass the same path to getBitmapDegree and rotate by the angle it returns. getImgOriginal chains
 * getFileSize, getImageWidthHeight and getBitmap to scale large files down. No state is shared
 * between calls; each method builds its own options.
 */
package com.valdator.mchatmessenger.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.ImageView;

import com.valdator.mchatmessenger.ui.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * 按比例缩放图片
     *
     * @param resolver   ContentResolver
     * @param originUri  原图路径
     * @param vaildWidth 压缩的最少宽度
     * @return 新的bitmap
     */
    public static Bitmap ratio(ContentResolver resolver, Uri originUri, int vaildWidth, int vaildHeight) throws IOException {
        // 新生成的bitmap
        Bitmap newBitmap = null;
        // If either argument is null, no stream is opened and null is returned.
        if (originUri != null && resolver != null) {
            // The stream is opened twice because the bounds-only decode consumes it, so the real
            // decode at the second open needs a fresh one.
            InputStream input = resolver.openInputStream(originUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // 获取这个图片的宽和高，此处不返回bitmap
            BitmapFactory.decodeStream(input, null, options);
            // 关闭流
            input.close();
            // 压缩比例
            int ratio = getCompressionRatio(options.outWidth, options.outHeight, vaildWidth, vaildHeight);
            options.inJustDecodeBounds = false;
            // A portrait image 4000 wide with vaildWidth 1000 gives a ratio of 4, so the decoded
            // bitmap is about 1000 wide.
            options.inSampleSize = ratio;
            options.inDither = true;
            input = resolver.openInputStream(originUri);
            newBitmap = BitmapFactory.decodeStream(input, null, options);
            // 最后关闭流
            input.close();
        }
        return newBitmap;
    }

    /**
     * Decodes the file at full size without reading height or width, then rotates it when the EXIF
     * angle is not zero.
     */
    public static Bitmap compressedPicture(String path, int height,
                                           int width) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap bm = BitmapFactory.decodeFile(path, opts);

        int i = getBitmapDegree(path);
        if (i != 0) {
            Matrix m = new Matrix();
            int iw = bm.getWidth();
            int ih = bm.getHeight();
            m.setRotate(i);
            // A rotation of 90 or 270 swaps width and height in the new bitmap, and filter=true
            // smooths the resampling.
            bm = Bitmap.createBitmap(bm, 0, 0, iw, ih, m, true);
        }

        return bm;
    }

    /**
     * Uses the two-pass decode sized by getCompressionRatio, forces ARGB_8888, then rotates the
     * result the same way compressedPicture does.
     */
    public static Bitmap compressedPictureSmall(String path, int vWidth,
                                                int hWidth) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = ImageUtils.getCompressionRatio(opts.outWidth,
                opts.outHeight, vWidth, hWidth);
        opts.inJustDecodeBounds = false;
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        int bitmapDegree = getBitmapDegree(path);
        if (bitmapDegree != 0) {
            Matrix m = new Matrix();
            int iw = bitmap.getWidth();
            int ih = bitmap.getHeight();
            m.setRotate(bitmapDegree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, iw, ih, m, true);
        }
        return bitmap;
    }

    /**
     * Only the three pure-rotation EXIF values map to an angle. Mirrored or unknown values, a
     * missing tag, or an IOException while reading all give 0.
     */
    public static int getBitmapDegree(String filepath) {
        int degree = 0;// 偏离角度
        try {
            ExifInterface exifInterface = new ExifInterface(filepath);
            // 获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * masic处理图片
     *
     * @param srcBitmap
     * @return
     */
    public static Bitmap masic(Bitmap srcBitmap) {
        // Each pixel is replaced by the average colour of the pixel-by-pixel cell that holds it.
        // The cell sum is recomputed for every pixel rather than cached, so each output pixel
        // costs about 100 reads.
        int pixel = 10;
        int originWidth = srcBitmap.getWidth();
        int originHeight = srcBitmap.getHeight();
        Bitmap dstBitmap = Bitmap.createBitmap(originWidth, originHeight, Bitmap.Config.RGB_565);
        // 原始位图像素点数组
        int[] colors = new int[originWidth * originHeight];
        // 目标位图像素点数组
        int[] dstColors = new int[originWidth * originHeight];
        // 设置原始位图每个像素点的颜色
        srcBitmap.getPixels(colors, 0, originWidth, 0, 0, originWidth, originHeight);
        // 小方块内像素点个数，边缘不足的方块也按此数取平均
        double blockSize = 100;
        // 遍历原始位图每个像素点
        for (int y = 0; y < originHeight; y++) {
            // 小方块内最后一个像素点的透明度
            int alpha = 0;
            for (int x = 0; x < originWidth; x++) {
                // 当前像素点所在小方块的左上角
                int blockY = y / pixel * pixel;
                int blockX = x / pixel * pixel;
                int right = blockX + pixel;
                int bottom = blockY + pixel;
                double red = 0.0;
                double green = 0.0;
                double blue = 0.0;
                for (; blockY < bottom; blockY++) {
                    for (int curX = blockX; curX < right; curX++) {
                        // Cells on the right or bottom border reach past the image. Positions
                        // outside it are skipped and add nothing to the sums.
                        if (blockY >= 0 && blockY < originHeight && curX >= 0 && curX < originWidth) {
                            int curColor = colors[blockY * originWidth + curX];
                            red += (double) (curColor >> 16 & 0xff);
                            green += (double) (curColor >> 8 & 0xff);
                            blue += (double) (curColor & 0xff);
                            alpha = curColor >> 24 & 0xff;
                        }
                    }
                }
                // The channels are packed back as ARGB, with each average truncated to an int.
                // Alpha comes from the last in-range pixel scanned in the cell.
                dstColors[y * originWidth + x] = (int) (red / blockSize) << 16 | alpha << 24
                        | (int) (green / blockSize) << 8 | (int) (blue / blockSize);
            }
        }
        dstBitmap.setPixels(dstColors, 0, originWidth, 0, 0, originWidth, originHeight);
        return dstBitmap;
    }

    /**
     * 计算出该图片的压缩比
     *
     * @param outWidth   原宽
     * @param outHeight  原高
     * @param vaildWidth 压缩的最少宽度
     * @return 压缩比
     */
    private static int getCompressionRatio(int outWidth, int outHeight, int vaildWidth, int vaildHeight) {
        // 设定标准边长
        int standard = vaildWidth;
        // The divisor is always outWidth, but it is compared with vaildHeight for landscape images
        // and with vaildWidth otherwise. The loop raises ratio until outWidth/ratio no longer
        // exceeds standard: for 4100 against 1000, a ratio of 4 gives 1025, so it moves on to 5,
        // which gives 820.
        if (outWidth > outHeight) {
            standard = vaildHeight;
        }
        // 压缩比例
        int ratio = outWidth / standard;
        while (ratio != 0 && outWidth / ratio > standard) {
            ratio++;
        }
        // An image narrower than standard gives a ratio of 0, which the loop skips and this clamp
        // turns into 1.
        if (ratio < 1) {
            ratio = 1;
        }
        return ratio;
    }

    /**
     * 计算出按比例压缩后较短边的长度
     *
     * @param outWidth    原宽
     * @param outHeight   原高
     * @param compressLen 较长边将被压缩到的长度
     * @return 压缩后较短边的长度
     */
    public static int getCompressionLength(int outWidth, int outHeight, int compressLen) {
        // 压缩比例
        return outWidth > outHeight ? (outHeight * compressLen / outWidth) : (outWidth * compressLen / outHeight);
    }

    /**
     * 取得图片的宽高
     *
     * @param imgPath
     * @return
     */
    public static int[] getImageWidthHeight(String imgPath) {
        // This is a bounds-only decode, so no pixels are allocated. If the file can't be decoded,
        // BitmapFactory sets outWidth and outHeight to -1.
        int[] i = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Set inJustDecodeBounds to true so we don't actually load the
        // Bitmap, but only decode the bounds.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        i[0] = options.outWidth;
        i[1] = options.outHeight;
        return i;
    }

    /**
     * Decodes at full resolution in RGB_565, two bytes per pixel, with no downsampling.
     */
    public static Bitmap getBitmap(String imgPath) {
        // Get bitmap dimensions
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // inSampleSize ＝4 返回一个图像其widht / height是原来的四份之一
        // (如果inSampleSize ＝2则返回的图像的 width / height 是原来的二份之一)
        // 如果原始高宽不能被2整除那么返回结果采取去整.
        // 如果inJustDecodeBounds＝true时inSampleSize is ignored
        // inJustDecodeBounds如果设置为true将不返回实际的bitmap对象,不给其分配
        // 内存空间但是可以得到一些解码边界信息即图片大小等信息.
        bitmapOptions.inJustDecodeBounds = false;
        bitmapOptions.inPurgeable = true;
        bitmapOptions.inInputShareable = true;
        /*
         * inSampleSize按照倍数取样,例如,如果该值＝2,则取出的缩略图的宽高均
         * 为原图的1/2且大小为原图的1/4依此类推,此值要根据设备的分辨率以及图片
         * 实际的属性来判定一般为控件*2  因为控件的宽高指的是我要用多大的图片
         * 即使显示在显示要很大,但我只有这么大就可以了
         *
         */
        bitmapOptions.inSampleSize = 1;
        // 如果制定了inPurgeable为true,则inPreferredConfig也会被忽略，
        // Bitmap的解码时使用存储的像素的压缩格式将由系统决定.
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(imgPath, bitmapOptions);
    }

    /**
     * Decodes at full size in ARGB_4444. A pixel count below 320,000 gives size 1 or 0 and is
     * returned unchanged. For a 2000×1600 image, size is 20 and the scale is 1/sqrt(20) ≈ 0.224,
     * giving about 447×358, close to 160,000 pixels.
     */
    public static Bitmap getSmallerBitmap(String imgPath) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, bitmapOptions);

        int size = bitmap.getWidth() * bitmap.getHeight() / 160000;
        if (size <= 1)
            return bitmap;
        // create matrix object
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale((float) (1 / Math.sqrt(size)),
                (float) (1 / Math.sqrt(size)));
        // create a mutable bitmap
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

        return bitmap;
    }

    /**
     * The sample size comes from the side paired with the larger limit: the width when width >
     * height, otherwise the height. An image 3000 tall with height 600 gives 5. BitmapFactory
     * rounds that down to 4 and treats values below 1 as 1.
     */
    public static Bitmap getBitmap(String imgPath, int width, int height) {
        // Get bitmap dimensions
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Set inJustDecodeBounds to true so we don't actually load the
        // Bitmap, but only decode the bounds.
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, bitmapOptions);
        // 按较大的限定边计算缩小的倍数
        int scalefactor = width > height ? bitmapOptions.outWidth / width : bitmapOptions.outHeight / height;
        bitmapOptions.inJustDecodeBounds = false;
        bitmapOptions.inSampleSize = scalefactor;
        return BitmapFactory.decodeFile(imgPath, bitmapOptions);
    }

    /**
     * Returns File.length for an existing file, and 0 if the file is missing or opening it throws.
     * The stream is opened only so its channel size can be printed next to that length.
     */
    public static long getFileSize(String imgPath) {
        File f = new File(imgPath);
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                System.out.println("文件长度:" + f.length() + "==>"
                        + fis.getChannel().size());
                size = f.length();
            } catch (Exception e) {
                e.printStackTrace();
                size = 0;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return size;
    }

    /**
     * getFileSize is read up to three times. A file of exactly 1600 KB passes neither test and
     * returns null.
     */
    public static Bitmap getImgOriginal(String imgPath) {
        Bitmap bitmap = null;
        // 如果文件小于1600KB直接返回原始的bitmap
        if (getFileSize(imgPath) < 1600L * 1024) {
            bitmap = getBitmap(imgPath);
            return bitmap;
        }
        if (getFileSize(imgPath) > 1600L * 1024) {
            // 图片原始宽高
            int[] b = ImageUtils.getImageWidthHeight(imgPath);
            /**
             * 文件开根号倍数压缩
             */
            double power = Math.sqrt(getFileSize(imgPath) / (400L * 1024));
            // 向上取整
            power = Math.ceil(power);
            bitmap = ImageUtils.getBitmap(imgPath);
            bitmap = Bitmap.createScaledBitmap(bitmap, b[0] / (int) power,
                    b[1] / (int) power, true);

        }
        return bitmap;
    }

    /**
     * imgview缩放
     *
     * @param f
     * @return
     */
    public static Drawable decodeFile(File f) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, options);

            final int REQUIRED_SIZE = 400;

            int scale = 1;
            // Doubles scale while both sides would still be at least 400 after one more halving.
            // For 3000×2000, scale reaches 2 and then 4, and the next test (375) fails, so the
            // decode is 750×500.
            while (options.outWidth / scale / 2 >= REQUIRED_SIZE
                    && options.outHeight / scale / 2 >= REQUIRED_SIZE)
                scale *= 2;
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(f),
                    null, options2);
            // The bitmap is turned into a Drawable by passing it through a temporary ImageView
            // built on BaseApp.getInstance().
            ImageView mImageView = new ImageView(BaseApp.getInstance());
            mImageView.setImageBitmap(bitmap);
            return mImageView.getDrawable();
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * 获取本地图片uri
     *
     * @param context
     * @param id
     * @return
     */
    private String getResourcesUri(Context context, int id) {
        Resources resources = context.getResources();

        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + '/' +
                resources.getResourceTypeName(id) + '/' +
                resources.getResourceEntryName(id);
    }

    /**
     * 将图片旋转
     *
     * @param bitmap
     * @param rotate
     * @return
     */
    public static Bitmap getRotatedBitmap(Bitmap bitmap, int rotate) {
        Matrix matrix = new Matrix();
        // The rotation is about the origin; createBitmap shifts the transformed bounds back, so
        // the output is sized to hold the rotated image. filter=false keeps nearest-neighbour
        // sampling.
        matrix.postRotate(rotate);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    /**
     * 水平翻转图片
     *
     * @param bitmap
     * @return
     */
    public static Bitmap getFlipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scaling by -1 mirrors across x=0, and the translate by the width brings the pixels back
        // into positive coordinates.
        matrix.setScale(-1, 1);
        matrix.postTranslate(bitmap.getWidth(), 0);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

}
