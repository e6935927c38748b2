/*
 * Collects file paths of JPEG and PNG images from external storage through the media store, newest
 * taken first, on a worker thread, then hands the list to an optional callback on the main thread.
 * Entries whose file is missing or empty are skipped, and the scan stops once the list passes 1000
 * paths.
 */
package com.galvatra.mliao.task;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.galvatra.mliao.ui.BaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于返回相册的图片路径列表
 */
public class TakeAlbumTask extends AsyncTask<Void, Void, ArrayList<String>> {

    /**
     * Set through setTakeAlbumCallBack before execute; it is called from onPostExecute.
     */
    private TakeAlbumCallBack mCallBack;

    @Override
    public ArrayList<String> doInBackground(Void... voids) {
        Context context = BaseApp.getInstance();
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        //A content resolver for accessing the provider
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png", "image/jpg"},
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // A null cursor yields a null result, and that null is passed on to the callback.
        if(cursor == null){
            return null;
        }
        ArrayList<String> paths = new ArrayList<String>();
        while(cursor.moveToNext()){
            String path = cursor.getString(0);

            File file = new File(path);
            if (file.exists() && file.length() != 0) {
                paths.add(path);
                // The size check comes after the add, so the list stops at 1001 paths.
                if (paths.size() > 1000) {//超过1000张后不再加载
                    break;
                }
            }
        }
        cursor.close();
        return paths;
    }
    @Override
    public void onPostExecute(ArrayList<String> materialBeen) {
        super.onPostExecute(materialBeen);
        // The result given to the callback may be null when the query returned no cursor.
        if (mCallBack != null) {
            mCallBack.onResult(materialBeen);
        }
    }
    public void setTakeAlbumCallBack(TakeAlbumCallBack callBack){
        this.mCallBack = callBack;
    }

    public interface TakeAlbumCallBack {
        void onResult(List<String> list);
    }
}
