/*
 * Builds the media list for the chat picker by merging local videos and pictures from external
 * media storage, newest first, on a background thread. Both static queries store each file's
 * last-modified time in LocalMedia's duration field. They tag each entry with TYPE_VIDEO or
 * TYPE_PICTURE through setMimeType. The sort in doInBackground relies on the duration field.
 * Pictures of 5 MiB or more and videos of 80 MiB or more are left out, and the finished list goes
 * to the optional callback on the main thread.
 */
package com.valdator.mchatmessenger.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TakeChatAlbumTask extends AsyncTask<Void, Void, ArrayList<LocalMedia>> {
    /**
     * These integers are stored through LocalMedia.setMimeType to tell pictures from videos; they
     * are not MIME strings.
     */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;

    private TakeAlbumCallBack mCallBack;

    @Override
    protected ArrayList<LocalMedia> doInBackground(Void... voids) {

        BaseApp context = BaseApp.getInstance();
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.addAll(getAllLocalVideos(context));
        result.addAll(getAllLocalPhotos(context));
        // 按修改时间倒序
        Collections.sort(result, new Comparator<LocalMedia>() {
            // Orders by the duration field, which holds last-modified milliseconds, largest first.
            // Equal times compare as 0.
            @Override
            public int compare(LocalMedia o1, LocalMedia o2) {
                if (o2.getDuration() == o1.getDuration())
                    return 0;
                return o1.getDuration() > o2.getDuration() ? -1 : 1;
            }
        });
        return result;
    }

    @Override
    protected void onPostExecute(ArrayList<LocalMedia> mediaList) {
        super.onPostExecute(mediaList);
        if (mCallBack != null) {
            mCallBack.onResult(mediaList);
        }
    }

    public void setTakeAlbumCallBack(TakeAlbumCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Returns JPEG and PNG images under 5 MiB. If the query gives no cursor, the result is an
     * empty list rather than null.
     */
    public static List<LocalMedia> getAllLocalPhotos(Context context) {

        List<LocalMedia> list = new ArrayList<>();
        final String[] PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE
        };
        String filterContent = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                filterContent,
                new String[]{"image/jpeg", "image/png", "image/jpg"},
                MediaStore.MediaColumns.DATE_MODIFIED + " desc ");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            LocalMedia media = new LocalMedia();
            // This size is compared below against 5242880, which is 5 × 1024 × 1024 bytes, so a
            // file of exactly that size is left out.
            long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
            byte[] data = cursor.getBlob(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            // Builds the path from the DATA blob minus its final byte.
            String path = new String(data, 0, data.length - 1);
            File file = new File(path);
            // 图片不超过5MB
            if (fileSize < 5242880L) {
                // The last-modified time goes into duration so that the merged list can be sorted
                // on it.
                media.setDuration(file.lastModified());
                media.setPath(path);
                media.setMimeType(TYPE_PICTURE);
                list.add(media);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Returns MP4, AVI, RMVB, FLV and MKV videos under 80 MiB, in the query's newest-added-first
     * order. The path is also set as the compress path.
     */
    public static List<LocalMedia> getAllLocalVideos(Context context) {
        final String[] PROJECTION = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Images.Media.SIZE
        };
        String filterContent = MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=?";
        String[] filterArgs = new String[]{"video/mp4", "video/avi", "video/rmvb", "video/flv", "video/mkv"};
        List<LocalMedia> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                filterContent,
                filterArgs,
                MediaStore.MediaColumns.DATE_ADDED + " DESC ");
        if (cursor == null) {
            return list;
        }
        // An error stops reading but keeps the videos collected so far. The finally block closes
        // the cursor either way.
        try {
            while (cursor.moveToNext()) {
                // 83886080 is 80 × 1024 × 1024 bytes. Rows at or above that size are skipped
                // before any object is built.
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                // 视频不超过80MB
                if (fileSize >= 83886080L) {
                    continue;
                }
                LocalMedia media = new LocalMedia();
                //读取文件路径
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                File file = new File(path);
                // When the file is gone, duration keeps LocalMedia's default value, and the entry
                // is still listed.
                if (file.exists()) {
                    media.setDuration(file.lastModified());
                }
                media.setPath(path);
                media.setMimeType(TYPE_VIDEO);
                media.setCompressPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
                list.add(media);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return list;
    }

    public interface TakeAlbumCallBack {
        void onResult(List<LocalMedia> mediaList);
    }
}
