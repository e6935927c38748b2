/*
 * Downloads a file from a URL to a given path in the background, reporting percentage progress,
 * success with the path, failure or cancellation through DownFileStateListener. Any existing file
 * at the path is deleted and recreated. The response body is then streamed into it in 4 KB chunks,
 * and the byte count is converted to a percentage of the body's content length. The task returns
 * DOWNLOAD_SUCCESS or DOWNLOAD_FAIL, which onPostExecute maps to listener calls. On an exception
 * the partial file is deleted.
 */
package com.valdator.mchatmessenger.task;

import android.os.AsyncTask;

import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class UpgradeDownTask extends AsyncTask<Void, Integer, Integer> {

    private static final String TAG = "DownFileTask";
    private String mDownUrl;
    private String mFileName;
    /**
     * Taken from the response body's contentLength and used as the divisor for progress
     * percentages.
     */
    private long mFileSize;

    private static final int DOWNLOAD_SUCCESS = 1;
    private static final int DOWNLOAD_FAIL = -1;

    /**
     * path is the full destination file path; it is stored in mFileName and handed to onSuccess.
     */
    public UpgradeDownTask(String url, String path) {
        mDownUrl = url;
        mFileName = path;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File file = null;
        try {
            file = new File(mFileName);
            // Deleting first means an old file is replaced rather than appended to, since the
            // output stream below opens in append mode.
            if (file.exists() && file.isFile()) {
                file.delete();
            }

            file.createNewFile();
            final int SIZE = 1024 * 4;
            byte[] bytes = new byte[SIZE];
            int len = 0;
            int t_count = 0;
            long time = System.currentTimeMillis();
            // The loop body always ends in break or return, so the request is made at most once.
            do {
                if (isCancelled()) {
                    //取消操作
                    break;
                }
                Call<ResponseBody> call = RetrofitConfig.fileService().newDownFile(mDownUrl);
                retrofit2.Response<ResponseBody> execute = call.execute();
                ResponseBody body = execute.body();
                if (null != body) {
                    //2. 获得源文件大小
                    mFileSize = body.contentLength();
                    //3.获取写入文件的流
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(file, true);
                    // isCancelled is checked before each chunk, so writing stops soon after cancel
                    // while the bytes already written stay in the file.
                    while (!isCancelled()) {
                        len = inputStream.read(bytes);
                        if (len == -1) {
                            break;
                        }
                        outputStream.write(bytes, 0, len);
                        if (len > 0) {
                            t_count += len;
                        }
                        // report progress at most every 100 ms
                        if (System.currentTimeMillis() - time > 100) {
                            // For example, 1,048,576 of 4,194,304 bytes gives 1048576 * 100 /
                            // 4194304 = 25. Multiplying by 100L makes the product a long, so large
                            // byte counts do not overflow int.
                            time = System.currentTimeMillis();
                            BLog.e(TAG, "t_count:"+t_count);
                            publishProgress((int) (t_count * 100L / mFileSize));
                        }
                    }
                    if (null != inputStream) {
                        inputStream.close();
                        inputStream = null;
                    }
                    // A final update after the stream ends reports the last percentage even if
                    // less than 100 ms has passed since the previous one.
                    publishProgress((int) (t_count * 100L / mFileSize));

                } else {
                    //result_fail
                    BLog.e(TAG, "下载失败："+mDownUrl);
                    // A null body ends with DOWNLOAD_FAIL and leaves the created file in place.
                    return DOWNLOAD_FAIL;
                }
                break;
            } while (t_count < mFileSize);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the partial file is removed before reporting failure.
            file.delete();
            return DOWNLOAD_FAIL;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return DOWNLOAD_SUCCESS;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (null != mListener) {
            mListener.onProgress(values[0]);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (null != mListener) {
            mListener.onCancel();
        }
    }

    @Override
    protected void onPostExecute(Integer aBoolean) {
        if (null != mListener) {
            if (aBoolean == null) {
                mListener.onFail();
            } else {
                if (aBoolean == DOWNLOAD_SUCCESS) {
                    mListener.onSuccess(mFileName);
                } else {
                    mListener.onFail();
                }
            }
        }
    }

    private DownFileStateListener mListener;
    public void setStateListener(DownFileStateListener listener) {
        mListener = listener;
    }

    public interface DownFileStateListener {
        void onProgress(int progress);
        void onSuccess(String filePath);
        void onFail();
        void onCancel();
    }
}
