/*
 * Downloads a URL in ranged chunks into a uniquely named app file and reports progress, success,
 * failure or cancellation to an optional listener on the main thread. A running task is kept in a
 * static map keyed by URL from onPreExecute until onPostExecute or onCancelled. Callers can
 * therefore find an in-flight download with getDownFileTask and attach a listener. doInBackground
 * appends each response to the file and requests the next range until the file reaches the
 * expected size. It returns the absolute path on success and null on failure.
 */
package com.valdator.mchatmessenger.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.util.MD5Utils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class DownFileTask extends AsyncTask<Void, Long, String> {
    private final static String TAG = DownFileTask.class.getSimpleName();
    private String mFileName;
    private String suffix;
    private String mDownUrl;
    private long mFileSize;
    protected DownFileStateListener mListener;
    /**
     * Static and unsynchronized; entries are added and removed in main-thread callbacks. A second
     * task for the same URL replaces the first task's entry.
     */
    protected final static HashMap<String, DownFileTask> DOWN_LIST = new HashMap<>();

    public interface DownFileStateListener {

        /**
         * 下载失败
         *
         * @param other
         */
        void onFail(String other);

        /**
         * 下载成功
         */
        void onSuccess(String path);

        /**
         * 下载进度
         *
         * @param progress
         */
        void onProgress(long progress);

        /**
         * 下载取消
         */
        void onCancel();
    }

    public static DownFileTask getDownFileTask(String url) {
        return DOWN_LIST.get(url);
    }

    public DownFileTask(String downUrl, long size, String name) {
        mFileSize = size;
        mDownUrl = downUrl;
        // A random name gives each task a fresh file. The suffix stays null when no name is given.
        mFileName = MD5Utils.getUUidLowerCase();
        if (!TextUtils.isEmpty(name)) {
            suffix = AppUtils.getFileSuffix(name);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DOWN_LIST.put(mDownUrl, this);
    }

    @Override
    protected String doInBackground(Void... voids) {
        InputStream is = null;
        OutputStream os = null;
        File file = null;
        try {
            file = new File(PathNewUtils.getWriteAppFilePath(mFileName, suffix));
            if (!file.exists()) {
                file.createNewFile();
            }
            //每1M为一段，断点下载
            byte[] bytes = new byte[4096];
            int len;
            long pre = System.currentTimeMillis(), cur;
            // Reports the starting length, which is 0 for a newly created file.
            publishProgress(file.length());
            retry:
            while (true) {
                if (isCancelled()) {
                    break retry;
                }
                // Requests from the current file length onward. At 0 bytes on disk the range is
                // 0-1048576, and at 1048576 bytes it is 1048576-2097152.
                String range = "bytes= " + file.length() + "-" + (file.length() + 1024 * 1024);
                Call<ResponseBody> call = RetrofitConfig.fileService().downFile(mDownUrl, range);
                Response<ResponseBody> res = call.execute();
                ResponseBody body = res.body();
                if (body == null) {
                    BLog.e(TAG, "下载失败：" + mDownUrl);
                    return null;
                }
                is = body.byteStream();
                // Opens in append mode so each chunk lands after the bytes already written.
                os = new FileOutputStream(file, true);

                // Cancellation is checked before every buffer read, so a cancel stops the download
                // within one read.
                while (!isCancelled()) {
                    len = is.read(bytes);
                    if (len == -1) {
                        break;
                    }
                    os.write(bytes, 0, len);
                    os.flush();
                    cur = System.currentTimeMillis();
                    // Progress is reported at most about once per second, with the file length as
                    // the value.
                    if ((cur - pre) > 1000) {
                        pre = cur;
                        publishProgress(file.length());
                    }
                }
                if (is != null) {
                    is.close();
                    is = null;
                }
                os.close();
                os = null;
                // If the expected size is zero or less, a single pass ends the loop. After a
                // cancel the path is still returned, but AsyncTask then calls onCancelled instead
                // of onPostExecute.
                if (file.length() >= mFileSize) {
                    break retry;
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial file on an I/O error, so a later task starts from zero.
            file.delete();
        } finally {
            // Closes any stream that an exception left open.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (mListener != null) {
            mListener.onProgress(values[0]);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        DOWN_LIST.remove(mDownUrl);
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    protected void onPostExecute(String s) {
        DOWN_LIST.remove(mDownUrl);
        if (mListener == null) {
            return;
        }
        if (!TextUtils.isEmpty(s)) {
            // The literal result "404" is reported as a failure with that code; any other
            // non-empty result is treated as a saved path.
            if ("404".equals(s)) {
                mListener.onFail("404");
            } else {
                mListener.onSuccess(s);
            }

        } else {
            // A null or empty result is reported as a failure with an empty reason.
            mListener.onFail("");
        }
    }

    public void setStateListener(DownFileStateListener listener) {
        mListener = listener;
    }
}
