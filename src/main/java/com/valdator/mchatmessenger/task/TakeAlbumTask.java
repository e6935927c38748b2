/*
 * Lists the paths of JPEG and PNG images in external media storage on a background thread, newest
 * first by capture date. The list goes to an optional callback on the main thread. Entries whose
 * file is missing or empty are skipped, and collection stops once the list passes 1000 paths. If
 * the content query returns no cursor, the result is null, and that null is passed to the callback
 * unchanged.
 */
package com.valdator.mchatmessenger.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.valdator.mchatmessenger.ui.BaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TakeAlbumTask extends AsyncTask<Void, Void, ArrayList<String>> {

    /**
     * Optional. It must be set before execute for onPostExecute to deliver the result.
     */
    private TakeAlbumCallBack mCallBack;

    @Override
    protected ArrayList<String> doInBackground(Void... voids) {

        Context context = BaseApp.getInstance();
        if (context == null) {
            // Thrown on the background thread if the application instance is not yet available.
            throw new NullPointerException("Context is null");
        }
        String filterContent = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                filterContent,
                new String[]{"image/jpeg", "image/png", "image/jpg"},
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        if (cursor == null) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            String path= cursor.getString(0);
            File file = new File(path);
            if (!file.exists() || file.length() == 0) {
                continue;
            }
            result.add(path);
            // Checked after the add, so the list stops at 1001 entries.
            if (result.size() > 1000) {
                break;
            }
        }
        cursor.close();
        return result;
    }

    @Override
    protected void onPostExecute(ArrayList<String> albumBeans) {
        super.onPostExecute(albumBeans);
        if (mCallBack != null) {
            mCallBack.onResult(albumBeans);
        }
    }

    public void setTakeAlbumCallBack(TakeAlbumCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface TakeAlbumCallBack {
        void onResult(List<String> albumBeans);
    }
}
