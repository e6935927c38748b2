/*
 * Runs image saving off the main thread. doInBackground hands each path given to execute to
 * ImageSaveUtils.saveImage and collects the non-null models in input order. onPostExecute then
 * passes that list to the listener on the main thread. Each overridden method first asks the
 * Robust PatchProxy whether a redirected implementation should run instead of its own body.
 */
package com.galvatra.mliao.task;

import android.os.AsyncTask;

import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.util.ImageSaveUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CompressedPictureTask extends AsyncTask<String, Void, List<ImgModel>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    //压缩图片结果回调监听接口。
    public interface CompressedPictureListener {
        void onResult(List<ImgModel> fileList);
    }

    /**
     * Optional; when null the result is computed and dropped.
     */
    private CompressedPictureListener mListener;

    public CompressedPictureTask(CompressedPictureListener listener) {
        mListener = listener;
    }

    //压缩处理文件
    @Override
    public List<ImgModel> doInBackground(String... params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 4555, new Class[]{String[].class}, List.class);
        if (result.isSupported) {
            return (List<ImgModel>) result.result;
        }
        // A null or empty argument array gives null rather than an empty list, so listeners must
        // handle both null and an empty list.
        int len = params == null ? 0 : params.length;
        if (len == 0) {
            return null;
        }
        List<ImgModel> fileList = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            try {
                // A path that fails, whether saveImage returns null or throws, is skipped. For
                // example, three paths with one failure give a two-element list.
                ImgModel bean = ImageSaveUtils.saveImage(params[i]);
                if (bean != null) {
                    fileList.add(bean);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return fileList;
    }

    @Override
    public void onPostExecute(List<ImgModel> strings) {
        if (PatchProxy.proxy(new Object[]{strings}, this, changeQuickRedirect, false, 4556, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostExecute(strings);
        if (mListener != null) {
            mListener.onResult(strings);
        }
    }
}
