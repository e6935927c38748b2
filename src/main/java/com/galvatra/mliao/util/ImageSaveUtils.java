/*
 * Turns a source image path into an ImgModel whose original and thumbnail paths point to freshly
 * written files, and records the thumbnail's pixel size. Both savers bound the original with
 * ImageUtils.compressedPicture at 640 by 800 and write it through saveBitmap as JPEG. saveImage
 * builds the thumbnail by compressing the source again at 200 by 200, and copies GIFs byte for
 * byte instead. saveCameraImage scales the saved original so that its longer side is 200. Either
 * method returns null as soon as a step yields no bitmap, leaving any file already written on
 * disk.
 */
package com.galvatra.mliao.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.model.ImgModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageSaveUtils {
    private static final String TAG = "ImageSaveUtils";
    /**
     * Bounds passed to ImageUtils for the original; the vertical value comes first in each call.
     */
    private static final int ORIGINAL_HORIZONTAL_WIDTH = 800;
    private static final int ORIGINAL_VERTICAL_WIDTH = 640;
    /**
     * Thumbnail bounds; saveCameraImage uses 200 as the target length of the longer side.
     */
    private static final int THUMBNAIL_HORIZONTAL_WIDTH = 200;
    private static final int THUMBNAIL_VERTICAL_WIDTH = 200;

    public static ImgModel saveImage(String url) throws Exception {
        if (TextUtils.isEmpty(url)) {
            BLog.i(TAG, "图片地址为空");
            return null;
        }
        ImgModel imgModel = new ImgModel();
        Bitmap bitmap = ImageUtils.compressedPicture(url, ORIGINAL_VERTICAL_WIDTH, ORIGINAL_HORIZONTAL_WIDTH);
        if (bitmap == null) {
            BLog.i(TAG, "原图获取失败");
            return null;
        }
        // The test matches ".gif" anywhere in the path and is case-sensitive. A GIF is copied raw,
        // so all its frames are kept rather than re-encoded as a single JPEG frame. Its thumbnail
        // reuses the original file and reports half the decoded size, so a 640 by 480 decode gives
        // 320 by 240.
        if (url.contains(".gif")) {
            saveGifFile(url, imgModel.getOriginal());
            imgModel.setThuWidth(bitmap.getWidth() / 2);
            imgModel.setThuHeight(bitmap.getHeight() / 2);
            imgModel.setThumbnail(imgModel.getOriginal());
            bitmap.recycle();
        } else {

            // Other sources are re-encoded as JPEG, and the bitmap is recycled before the
            // thumbnail decode so that two large bitmaps are not held at once.
            saveBitmap(bitmap, imgModel.getOriginal());
            bitmap.recycle();

            // The thumbnail is decoded again from the source, not scaled from the original. If
            // this decode fails, the original file stays written but null is returned.
            bitmap = ImageUtils.compressedPicture(url, THUMBNAIL_VERTICAL_WIDTH, THUMBNAIL_HORIZONTAL_WIDTH);
            if (bitmap == null) {
                BLog.i(TAG, "缩略图获取失败");
                return null;
            }
            imgModel.setThuWidth(bitmap.getWidth());
            imgModel.setThuHeight(bitmap.getHeight());
            saveBitmap(bitmap, imgModel.getThumbnail());
            bitmap.recycle();
        }
        return imgModel;
    }

    public static ImgModel saveCameraImage(String picPath) throws Exception {
        if (TextUtils.isEmpty(picPath)) {
            BLog.i(TAG, "图片地址为空");
            return null;
        }
        ImgModel imgModel = new ImgModel();

        Bitmap bitmap = ImageUtils.compressedPicture(picPath, ORIGINAL_VERTICAL_WIDTH, ORIGINAL_HORIZONTAL_WIDTH);
        if (bitmap == null) {
            BLog.i(TAG, "原图获取失败");
            return null;
        }
        saveBitmap(bitmap, imgModel.getOriginal());
        // From here on, the thumbnail is built from the JPEG just written, not from the camera
        // file.
        picPath = imgModel.getOriginal();
        bitmap.recycle();


        int[] w_h = ImageUtils.getImageWidthHeight(picPath);
        // Comparing the first dimension with the second picks the orientation. The longer side
        // becomes 200, and the shorter side takes the length that getCompressionLength computes
        // from both dimensions and 200.
        int CompressionShortLength = ImageUtils.getCompressionLength(w_h[0], w_h[1], THUMBNAIL_VERTICAL_WIDTH);
        if (w_h[0] > w_h[1]) {
            bitmap = Bitmap.createScaledBitmap(ImageUtils.getBitmap(picPath), THUMBNAIL_VERTICAL_WIDTH, CompressionShortLength, true);
        } else {
            bitmap = Bitmap.createScaledBitmap(ImageUtils.getBitmap(picPath), CompressionShortLength, THUMBNAIL_HORIZONTAL_WIDTH, true);
        }
        if (bitmap == null) {
            BLog.i(TAG, "缩略图获取失败");
            return null;
        }
        imgModel.setThuWidth(bitmap.getWidth());
        imgModel.setThuHeight(bitmap.getHeight());
        saveBitmap(bitmap, imgModel.getThumbnail());
        bitmap.recycle();
        return imgModel;
    }

    /**
     * Always encodes as JPEG at quality 100, whatever the file name's extension. A failed
     * createNewFile is only logged, and the FileOutputStream below still opens or creates the
     * file. Only an IOException, such as FileNotFoundException for a missing directory, yields
     * false, and a null bitmap also returns false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String fileName) {

        if (bitmap == null) {
            return false;
        }
        boolean isSucceed = true;
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            if (!file.createNewFile()) {
                Log.i(TAG, "创建文件失败:" + fileName);
            }
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            BLog.i(TAG, "图片已经保存:" + fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            isSucceed = false;
        } catch (IOException e) {
            e.printStackTrace();
            isSucceed = false;
        } finally {
            // The stream is closed here so that it is released on both success and failure; a
            // failing close is logged but does not change the result.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSucceed;
    }

    /**
     * Returns true only when the source exists and every byte has been copied in 1444-byte chunks.
     * If the source is missing, the empty target created above is left in place and false is
     * returned.
     */
    public static boolean saveGifFile(String fromPath, String toPath) {
        File newFile = new File(toPath);
        if (newFile.exists()) {
            newFile.delete();
        }
        int bytesum = 0;
        int byteread = 0;
        try {
            if (!newFile.createNewFile()) {
                Log.i(TAG, "创建文件失败:" + fromPath);
                return false;
            }
            File oldfile = new File(fromPath);
            if (oldfile.exists()) {
                InputStream inStream = new FileInputStream(fromPath);
                FileOutputStream fs = new FileOutputStream(toPath);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Also true for a directory, since only existence is checked.
     */
    public static boolean isExists(String pathName) {
        File file = new File(pathName);
        return file.exists();
    }
}
