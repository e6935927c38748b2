/*
 * Gathers local videos under 80 MB and images under 5 MB from the media store into LocalMedia
 * items, tagging each with TYPE_VIDEO or TYPE_PICTURE. Each item's duration field holds the file's
 * last-modified time rather than a play length. doInBackground merges both lists, sorts them by
 * that time with the newest first, and hands the result to an optional callback on the main
 * thread. The two static query methods take any Context and can be called on their own.
 */
package com.galvatra.mliao.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.galvatra.mliao.ui.BaseApp;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TakeChatAlbumTask extends AsyncTask<Void, Void, ArrayList<LocalMedia>> {

    private TakeAlbumCallBack mCallBack;
    /**
     * Stored through setMimeType so that pictures and videos can be told apart.
     */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;
    @Override
    public ArrayList<LocalMedia> doInBackground(Void... voids) {
        Context context = BaseApp.getInstance();
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        ArrayList<LocalMedia> materialBeans = new ArrayList<LocalMedia>();

        // Videos are added before photos; Collections.sort is stable, so items with equal times
        // keep videos ahead.
        materialBeans.addAll(getAllLocalVideos(context));
        materialBeans.addAll(getAllLocalPhotos(context));

        //按时间降序
        Collections.sort(materialBeans, new Comparator<LocalMedia>() {
            @Override
            public int compare(LocalMedia o1, LocalMedia o2) {

                int ret = 0;

                if (o2.getDuration() != o1.getDuration()) {
                    ret = o1.getDuration() > o2.getDuration() ? -1 : 1;
                }
                return ret;

            }

        });


        return materialBeans;
    }

    @Override
    public void onPostExecute(ArrayList<LocalMedia> materialBeen) {
        super.onPostExecute(materialBeen);
        if (mCallBack != null) {
            mCallBack.onResult(materialBeen);
        }
    }
    public void setTakeAlbumCallBack(TakeAlbumCallBack callBack){
        this.mCallBack = callBack;
    }

    /**
     * 获取所有本地图片
     */
    public static List<LocalMedia> getAllLocalPhotos(Context context) {
        // 本地所有图片
        List<LocalMedia> materialBeanList = new ArrayList<>();
        // 照片文件中的信息
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE};
        // 查询条件（只查询jpg和png的图像）
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";
        // "image/jpg" is matched alongside "image/jpeg".
        String[] selectionArgs = {"image/jpeg", "image/png", "image/jpg"};
        // 创建 Cursor
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs,
                MediaStore.Images.Media.DATE_MODIFIED + " desc ");

        if (cursor != null) {
            while (cursor.moveToNext()) {

                LocalMedia materialBean = new LocalMedia();
                // 获取图片的大小
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.SIZE));
                // 获取图片的路径
                byte[] data = cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // The last byte of the DATA blob is dropped before the bytes become the path,
                // decoded with the platform default charset.
                String path = new String(data, 0, data.length - 1);
                File file = new File(path);

                // 5 * 1024 * 1024 = 5242880 bytes; any image at or above that size is skipped.
                if (size < 5 * 1024 * 1024) {
                    // 获取该图片的时间
                    long duration = file.lastModified();
                    materialBean.setDuration(duration);
                    materialBean.setPath(path);
                    materialBean.setMimeType(TYPE_PICTURE);
                    // 保存图片的路径
                    materialBeanList.add(materialBean);
                }
            }
            cursor.close();
        }
        return materialBeanList;
    }

    /**
     * 获取所有本地视频
     */
    public static List<LocalMedia> getAllLocalVideos(Context context) {
        List<LocalMedia> materialBeanList = new ArrayList<>();
        String[] projection = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE};
        String selection = MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=?";
        String[] selectionArgs = {"video/mp4", "video/avi", "video/rmvb",
                "video/flv", "video/mkv"};
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs,
                MediaStore.Video.Media.DATE_ADDED + " DESC ");
        // A null cursor yields an empty list rather than null.
        if (null == cursor) {
            return new ArrayList<>();
        }

        try {
            while (cursor.moveToNext()) {
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(
                        MediaStore.Video.Media.SIZE));
                // 80 * 1024 * 1024 = 83886080 bytes; larger videos are skipped.
                if (size < 80 * 1024 * 1024) {

                    LocalMedia materialBean = new LocalMedia();
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(
                            MediaStore.Video.Media.DATA));
                    long duration = cursor.getInt(cursor.getColumnIndexOrThrow(
                            MediaStore.Video.Media.DURATION));
                    File file = new File(path);
                    // When the file is missing, setDuration is not called, so the item keeps
                    // whatever default LocalMedia has.
                    if (file.exists()) {
                        materialBean.setDuration(file.lastModified());
                    }
                    materialBean.setPath(path);
                    materialBean.setMimeType(TYPE_VIDEO);
                    // This reads the DATA column, so the compress path gets the same file path as
                    // setPath.
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    materialBean.setCompressPath(mimeType);
                    materialBeanList.add(materialBean);
                }
            }
        } catch (Exception e) {
            // Any exception stops the scan and returns the items gathered so far; the finally
            // block still closes the cursor.
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return materialBeanList;
    }



    public interface TakeAlbumCallBack {
        void onResult(List<LocalMedia> list);
    }
}
