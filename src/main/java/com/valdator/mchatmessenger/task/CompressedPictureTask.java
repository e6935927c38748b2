/*
 * Saves a batch of image paths through ImageSaveUtils on a background thread and passes the
 * resulting models to an optional listener on the main thread.
 */
package com.valdator.mchatmessenger.task;

import android.os.AsyncTask;

import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.util.ImageSaveUtils;

import java.util.ArrayList;
import java.util.List;

public class CompressedPictureTask extends AsyncTask<String, Void, List<ImgModel>> {

    private CompressedPictureListener mListener;

    public CompressedPictureTask(CompressedPictureListener listener) {
        mListener = listener;
    }

    @Override
    protected List<ImgModel> doInBackground(String... strings) {
        // Null or empty input returns null rather than an empty list, so listeners must handle a
        // null result.
        int len = strings == null ? 0 : strings.length;
        if (len == 0) {
            return null;
        }
        List<ImgModel> imgList = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            // Each path is handled on its own: a null model or an exception skips only that path,
            // so the list may be shorter than the input or empty.
            try {
                ImgModel imgModel = ImageSaveUtils.saveImage(strings[i]);
                if (imgModel != null) {
                    imgList.add(imgModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return imgList;
    }

    @Override
    protected void onPostExecute(List<ImgModel> imgModels) {
        super.onPostExecute(imgModels);
        if (mListener != null) {
            mListener.onResult(imgModels);
        }
    }

    public interface CompressedPictureListener {
        void onResult(List<ImgModel> list);
    }

}
