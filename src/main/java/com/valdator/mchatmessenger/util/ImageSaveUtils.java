/*
 * Saves a source image as a full-size JPEG plus a thumbnail and returns an ImgModel that carries
 * both file paths and the thumbnail size. saveImage and saveCameraImage each decode a bounded
 * bitmap through ImageUtils and write it with saveBitmap to the model's getOriginal path. They
 * then build a smaller bitmap and write it to the model's getThumbnail path. GIF sources skip
 * re-encoding: saveGifFile copies the raw bytes, and the thumbnail path is pointed at the copy. An
 * empty path, or a bitmap that fails to decode, makes either method return null rather than a
 * model.
 */
package com.valdator.mchatmessenger.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.model.ImgModel;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Describe:图片保存工具类
 */
public class ImageSaveUtils {
    private static final String TAG = "ImageSaveUtils";

    /**
     * 原图的默认标准的宽
     */
    private static final int ORIGINAL_VERTICAL_WIDTH = 640;

    /**
     * 原图的默认标准的高
     */
    private static final int ORIGINAL_HORIZONTAL_WIDTH = 800;

    /**
     * 预览图片的默认标准
     */
    private static final int THUMBNAIL_VERTICAL_WIDTH = 200;
    /**
     * Both thumbnail bounds are 200, so saveImage asks ImageUtils for a thumbnail that fits a
     * square box.
     */
    private static final int THUMBNAIL_HORIZONTAL_WIDTH = 200;

    /**
     * 保存图片到本地
     *
     * @param path 图片源的路径
     * @return ImgModle 返回img模型
     */
    public static ImgModel saveImage(String path) throws Exception {

        // A null or empty path returns null before any decoding, so callers must handle null as
        // well as the declared exception.
        if (TextUtils.isEmpty(path)) {
            BLog.i(TAG, "图片地址为空");
            return null;
        }
        ImgModel imgModel = new ImgModel();// 实例化Model
        Bitmap bitmapOriginal = ImageUtils.compressedPicture(path, ORIGINAL_VERTICAL_WIDTH, ORIGINAL_HORIZONTAL_WIDTH);// 生成原图
        // 1.生成原图
        if (bitmapOriginal == null) {
            BLog.i(TAG, "原图获取失败");
            return null;
        }

        //2.判断当前路径的图片是否是gif图片
        if (path.contains(".gif")) {
            //复制图片从一个路径到另一个路径
            saveGifFile(path, imgModel.getOriginal());
            // No thumbnail is decoded for a GIF; its recorded size is half of the decoded
            // original, e.g. a 640x480 decode records 320x240.
            imgModel.setThuWidth(bitmapOriginal.getWidth() / 2);
            imgModel.setThuHeight(bitmapOriginal.getHeight() / 2);

            // Both model paths now name the same copied GIF file, so the thumbnail is the animated
            // original.
            imgModel.setThumbnail(imgModel.getOriginal());
            // The bitmap was needed only for its dimensions here, so its pixel memory is released
            // at once.
            bitmapOriginal.recycle();
            return imgModel;
        } else {
            // The ".gif" test is a case-sensitive substring match, so a name ending in ".GIF"
            // takes this branch and is re-encoded as JPEG.
            saveBitmap(bitmapOriginal, imgModel.getOriginal());
            bitmapOriginal.recycle();
        }

        // 2.生成预览图
        Bitmap bitmapThumbnail = ImageUtils.compressedPictureSmall(path, THUMBNAIL_VERTICAL_WIDTH, THUMBNAIL_HORIZONTAL_WIDTH);// 获取预览图
        // The original has already been written by this point, so returning null here leaves that
        // file on disk.
        if (bitmapThumbnail == null) {
            BLog.i(TAG, "缩略图获取失败");
            return null;
        }
        // The size comes from the decoded thumbnail bitmap, not from the file that is written
        // next.
        imgModel.setThuWidth(bitmapThumbnail.getWidth());// 设置预览图的宽
        imgModel.setThuHeight(bitmapThumbnail.getHeight());// 设置预览图的高

        saveBitmap(bitmapThumbnail, imgModel.getThumbnail());
        bitmapThumbnail.recycle();

        return imgModel;
    }

    /**
     * 保存拍照图片到本地
     */
    public static ImgModel saveCameraImage(String path) throws Exception {
        if (TextUtils.isEmpty(path)) {
            BLog.i(TAG, "图片地址为空");
            return null;
        }
        ImgModel imgModel = new ImgModel();
        Bitmap bmOriginal = ImageUtils.compressedPicture(path, ORIGINAL_VERTICAL_WIDTH,
                ORIGINAL_HORIZONTAL_WIDTH);// 生成原图
        // 1.生成原图
        if (bmOriginal == null) {
            BLog.i(TAG, "原图获取失败");
            return null;
        }
        saveBitmap(bmOriginal, imgModel.getOriginal());
        // The thumbnail is built from the bounded copy just saved, not from the camera file, so it
        // never starts larger than that copy.
        path = imgModel.getOriginal();// 原图地址
        bmOriginal.recycle();

        // 2.生成预览图
        int[] bmRealSizes = ImageUtils.getImageWidthHeight(path);
        //  自定义最大的宽/高
        int customBigSize = 200;
        //获取缩放后另一边的长度
        int zoomScale = ImageUtils.getCompressionLength(bmRealSizes[0], bmRealSizes[1], customBigSize);

        // The longer side becomes customBigSize and the other side comes from
        // getCompressionLength; a square image takes the else branch, giving width zoomScale and
        // height 200.
        Bitmap thumbnail;
        String imagePath = path;
        if (bmRealSizes[0] > bmRealSizes[1]) {
            thumbnail = Bitmap.createScaledBitmap(ImageUtils.getBitmap(imagePath), customBigSize, zoomScale, true);
        } else {
            thumbnail = Bitmap.createScaledBitmap(ImageUtils.getBitmap(imagePath), zoomScale, customBigSize, true);
        }
        if (thumbnail == null) {
            BLog.i(TAG, "缩略图获取失败");
            return null;
        }
        imgModel.setThuWidth(thumbnail.getWidth());// 设置预览图的宽
        imgModel.setThuHeight(thumbnail.getHeight());// 设置预览图的高

        saveBitmap(thumbnail, imgModel.getThumbnail());
        thumbnail.recycle();

        return imgModel;
    }

    /**
     * 保存图片到本地
     *
     * @param savePath 图片保存路径
     */
    public static boolean saveBitmap(Bitmap bitmap, String savePath) {
        // Returns false before touching the target file, so an existing image at savePath survives
        // a null or recycled bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }

        // 删除旧图片
        File file = new File(savePath);
        // The old file is removed so the new JPEG fully replaces it.
        if (file.exists())
            file.delete();

        FileOutputStream fos = null;
        try {
            // 构建Bitmap压缩流
            if (!file.createNewFile()) {
                // A false result is only logged; the FileOutputStream below still creates or
                // truncates the file.
                Log.i(TAG, "创建文件失败:" + savePath);
            }
            fos = new FileOutputStream(file);
            // Output is always JPEG at quality 100 whatever the source format, so any transparency
            // is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            BLog.i(TAG, "图片已经保存:" + savePath);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 保存gif文件
     */
    public static boolean saveGifFile(String oldPath, String newPath) {
        // The target is recreated as an empty file before the source is checked, so a missing
        // source leaves an empty file and returns false.
        File file = new File(newPath);
        if (file.exists())
            file.delete();
        try {
            if (!file.createNewFile()) {
                Log.i(TAG, "创建文件失败:" + oldPath);
                return false;
            }

            File bmFile = new File(oldPath);


            if (bmFile.exists()) {
                InputStream inputStream = new FileInputStream(oldPath);
                FileOutputStream os = new FileOutputStream(newPath);
                // Copies in buffer-sized chunks and writes only the count each read returned, so
                // the last partial chunk is not padded.
                byte[] buffer = new byte[1444];

                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    //不断读取文件，不断写入文件
                    os.write(buffer, 0, read);
                }
                inputStream.close();
                os.close();
            } else {
                return false;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 判断文件是否存在
     *
     * @param file 文件全路径
     */
    public static boolean isExists(String file) {
        // Checks only that the path exists; it may be a directory.
        File fi = new File(file);
        return fi.exists();
    }

}
