/*
 * Downloads one URL to a file named by the MD5 of that URL. It fetches ranged requests of about 1
 * MiB and appends each one, so a partial file left on disk is resumed from its current length.
 * onPreExecute registers the task in a static map keyed by URL, onPostExecute or onCancelled
 * removes it, and getDownFileTask looks a task up there in between. Progress is published as the
 * file's byte length, at most about once a second. The outcome reaches the listener as onSuccess
 * with the path, onFail or onCancel.
 */
package com.galvatra.mliao.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.util.MD5Utils;
import com.galvatra.mliao.util.PathUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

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
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = DownFileTask.class.getSimpleName();

    public interface DownFileStateListener {
        void onSuccess(String path);

        void onProgress(long progress);

        void onFail();

        void onCancel();
    }

    /**
     * Tasks that have started but not finished, keyed by download URL. A second task started for
     * the same URL replaces the earlier entry.
     */
    private static final HashMap<String, DownFileTask> DOWN_LIST = new HashMap<>();

    /**
     * Returns null before onPreExecute has run for that URL, and after the task has finished or
     * been cancelled.
     */
    public static DownFileTask getDownFileTask(String downUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downUrl}, null, changeQuickRedirect, true, 4557, new Class[]{String.class}, DownFileTask.class);
        if (result.isSupported) {
            return (DownFileTask) result.result;
        }
        return DOWN_LIST.get(downUrl);
    }

    private long mFileSize;
    private String mDownUrl;
    private String mFileName;
    private DownFileStateListener mListener;

    /**
     * fileSize is the expected total in bytes. Zero or less is accepted and changes when the
     * download loop stops (see the size check after each request).
     */
    public DownFileTask(String fileUrl, long fileSize) {
        mFileSize = fileSize;
        mDownUrl = fileUrl;
        // The same URL always maps to the same file name, which is what lets a later task resume
        // an earlier partial file.
        mFileName = MD5Utils.getMD5(mDownUrl);
    }

    @Override
    public void onPreExecute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4558, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onPreExecute();
        DOWN_LIST.put(mDownUrl, this);
    }

    @Override
    public String doInBackground(Void... params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 4559, new Class[]{Void[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        InputStream is = null;
        OutputStream os = null;

        File file = null;
        try {
            file = new File(PathUtils.getFilePath(mFileName));
            if (!file.exists()) {
                file.createNewFile();
            }
            byte[] readBytes = new byte[4096];
            int readCount = 0;
            // Range span per request: 1048576 bytes, i.e. 1 MiB.
            long start = 1048576L;
            long time = System.currentTimeMillis();
            // The first progress value is what is already on disk, for example 300000 for a file
            // left partly downloaded earlier.
            publishProgress(file.length());
            while (!isCancelled()) {
                // A file already at or past a known size counts as complete, so no request is
                // sent.
                if (mFileSize > 0 && file.length() >= mFileSize) {
                    break;
                }
                // Each request starts at the current file length. With 2097152 bytes on disk it
                // asks for 2097152-3145728, and whatever body comes back is appended.
                String range = "bytes= " + file.length() + "-" + (file.length() + start);
                Call<ResponseBody> task = RetrofitConfig.fileService().downFile(mDownUrl, range);
                Response<ResponseBody> response = task.execute();
                ResponseBody responseBody = response.body();
                // A missing body returns null, which onPostExecute reports as onFail; the partial
                // file stays for a later resume.
                if (responseBody == null) {
                    BLog.e(TAG, "下载失败：" + mDownUrl);
                    return null;
                }
                is = responseBody.byteStream();
                // Opened in append mode so each chunk lands after the bytes already saved.
                os = new FileOutputStream(file, true);
                while (!isCancelled() && (readCount = is.read(readBytes)) != -1) {
                    os.write(readBytes, 0, readCount);
                    os.flush();
                    //是否回调进度，1000毫秒回调一次，以免过于频繁，
                    if (System.currentTimeMillis() - time > 1000) {
                        time = System.currentTimeMillis();
                        publishProgress(file.length());
                    }
                }
                if (is != null) {
                    is.close();
                    is = null;
                }
                if (os != null) {
                    os.close();
                    os = null;
                }
                // With a size of zero or less this is always true, so an unknown size gets exactly
                // one ranged request. Otherwise requests repeat until the size is reached or the
                // task is cancelled.
                if (file.length() >= mFileSize) {
                    break;
                }
            }

            // A cancelled run also returns the partial path here, but AsyncTask then calls
            // onCancelled instead of onPostExecute.
            return file.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O error the file is deleted, so the next task for this URL starts again from
            // zero.
            if (file != null) {
                file.delete();
            }
        } finally {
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
    public void onProgressUpdate(Long... values) {
        if (PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 4560, new Class[]{Long[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onProgressUpdate(values);
        if (mListener != null) {
            // The value is bytes on disk, not a percentage; compare it with the fileSize given to
            // the constructor.
            mListener.onProgress(values[0]);
        }
    }

    @Override
    public void onCancelled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4561, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onCancelled();
        DOWN_LIST.remove(mDownUrl);
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    public void onPostExecute(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4562, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removed before notifying, so a listener that starts a new task for the same URL can
        // register it without it being dropped here.
        DOWN_LIST.remove(mDownUrl);
        if (mListener != null) {
            if (!TextUtils.isEmpty(result)) {
                mListener.onSuccess(result);
            } else {
                mListener.onFail();
            }
        }
    }

    /**
     * Can be set after execute; progress published while no listener is set is lost.
     */
    public void setStateListener(DownFileStateListener listener) {
        this.mListener = listener;
    }

}
