/*
 * Downloads a URL into a local file path and reports integer percent progress and a final success
 * or failure to a DownFileStateListener. doInBackground deletes any existing file at the path and
 * recreates it empty. It then requests the URL through fileService().newDownFile and appends the
 * response body in 4096-byte chunks, publishing progress at most about every 100 ms. The outer
 * loop exits once a response stream reaches its end or the task is cancelled. The returned code is
 * turned into listener calls in onPostExecute.
 */
package com.galvatra.mliao.task;

import android.os.AsyncTask;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.http.RetrofitConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class UpgradeDownTask extends AsyncTask<Void, Integer, Integer> {

    private final static String TAG = DownFileTask.class.getSimpleName();

    private DownFileStateListener mListener;
    private String mDownUrl; //下载链接
    private String mFileName;//保存文件的路径

    /**
     * The content length of the latest response, used as the divisor for the percent.
     */
    private long mFileSize;

    /**
     * Codes returned by doInBackground. onPostExecute treats any value other than
     * DOWNLOAD_SUCCESS, including null, as failure.
     */
    private static final int DOWNLOAD_SUCCESS = 1;
    private static final int DOWNLOAD_FAIL = -1;

    public UpgradeDownTask(String downUrl, String fileName) {
        this.mDownUrl = downUrl;
        this.mFileName = fileName;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Integer doInBackground(Void... voids) {
        long downSize = 0;
        InputStream fis = null;
        OutputStream fos = null;
        File file = null;
        try {
            file = new File(mFileName);
            // The stream is opened in append mode, so the old file is removed first to keep its
            // bytes out of the result.
            if (file.exists() && file.isFile())
                file.delete();
            file.createNewFile();
            byte[] bbuf = new byte[4096];
            int read = 0;
            long time = System.currentTimeMillis();
            // 循环读取文件
            while (!isCancelled()) {
                Call<ResponseBody> fileCall = RetrofitConfig.fileService().newDownFile(mDownUrl);
                // A response with no body returns failure right away. The empty file created above
                // is left in place.
                ResponseBody body = fileCall.execute().body();
                if (body == null) {
                    BLog.e(TAG, "下载失败：" + mDownUrl);
                    return DOWNLOAD_FAIL;
                }
                mFileSize = body.contentLength(); //获取文件大小
                fis = body.byteStream();
                // Append mode lets bytes from each pass of the outer loop add up in the same file.
                fos = new FileOutputStream(file, true);
                while (!isCancelled()) {
                    read = fis.read(bbuf);
                    if (read == -1) {
                        break;
                    }
                    fos.write(bbuf, 0, read);
                    if (read > 0)
                        downSize += read;
                    // 计算当前的下载进度
                    if (System.currentTimeMillis() - time > 100) {
                        time = System.currentTimeMillis();
                        BLog.e(TAG, "t_count:" + downSize);
                        publishProgress((int) (downSize * 100 / mFileSize));
                    }
                }
                if(fis != null) {
                    fis.close();
                    fis = null;
                }
                // After the stream ends, progress is published once more, so a complete download
                // reports 100 even if the last throttled update was skipped.
                publishProgress((int) (downSize * 100 / mFileSize));
                // Stops once the byte count reaches the content length or the stream hit -1. Only
                // a cancelled read leaves the loop running, and its condition then ends it.
                if (downSize >= mFileSize || read == -1) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception deletes the partial file and returns failure. The streams are still
            // closed in finally.
            file.delete();
            return DOWNLOAD_FAIL;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // This is also returned after a cancellation, but AsyncTask then calls onCancelled instead
        // of onPostExecute.
        return DOWNLOAD_SUCCESS;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (mListener != null)
            mListener.onProgress(values[0]);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        if (mListener != null)
            mListener.onCancel();
    }

    @Override
    public void onPostExecute(Integer integer) {
        if (mListener != null) {
            if (integer == null) {
                mListener.onFail();
            } else if (integer == DOWNLOAD_SUCCESS) {
                // Passes back the save path given to the constructor, not a name derived from the
                // URL.
                mListener.onSuccess(mFileName);
            } else {
                mListener.onFail();
            }
        }
    }

    public void setStateListener(DownFileStateListener listener) {
        this.mListener = listener;
    }

    public interface DownFileStateListener {
        void onCancel();

        void onFail();

        void onProgress(int progress);

        void onSuccess(String fileName);
    }

}
