/*
 * Runs a storage operation on an AsyncTask thread and forwards each lifecycle step to an
 * IOssTaskListener. doInBackground obtains the shared AbsOssStorage from OssStorageHelper, creates
 * it when none exists, and hands it to onDoing. A RuntimeException from that work is classified by
 * its message tag and cause, and service errors that point to expired or invalid credentials
 * trigger a new storage instance. The listener's onFailed then supplies the task result, which
 * reaches onComplete like a normal one.
 */
package com.valdator.mchatmessenger.oss.helper;

import android.os.AsyncTask;

import com.alibaba.sdk.android.oss.ServiceException;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.teltano.bxlib.log.BLog;
import com.tencent.cos.xml.exception.CosXmlServiceException;

@SuppressWarnings("unused")
public class OssSimpleAsyncTask<Params, Result> extends AsyncTask<Params, Integer, Result> {

    private final IOssTaskListener<Params, Result> mListener;

    public OssSimpleAsyncTask(final IOssTaskListener<Params, Result> listener) {
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        mListener.onPerExecute();
    }

    @SafeVarargs
    @Override
    protected final Result doInBackground(Params... params) {
        try {
            AbsOssStorage storage = OssStorageHelper.getInstance().getOssStorage();
            if (storage == null) {
                try {
                    // An interruption while creating storage becomes an EX_CLIENT-tagged
                    // RuntimeException, which the outer catch passes on to onFailed.
                    storage = OssStorageHelper.getInstance().createOssStorage();
                } catch (InterruptedException ignore) {
                    RuntimeException re = new RuntimeException(AbsOssStorage.EX_CLIENT, new NullPointerException("Failed to create OSS Storage"));
                    throw re;
                }
            }

            // Also covers creation returning null without an exception.
            if (storage == null) {
                RuntimeException re = new RuntimeException(AbsOssStorage.EX_CLIENT, new NullPointerException("Failed to obtain OSS Storage"));
                throw re;
            }

            return mListener.onDoing(storage, params);
        } catch (RuntimeException r) {
            r.printStackTrace();

            // The message is a source tag rather than text. EX_SERVICE means the cause is a
            // provider exception whose error code is read below; EX_CLIENT is only logged.
            final String etag = r.getMessage();
            if (AbsOssStorage.EX_SERVICE.equals(etag)) {
                final Throwable e = r.getCause();
                if (e instanceof ServiceException) {
                    final  ServiceException se = (ServiceException) e;

                    final String errorCode = se.getErrorCode();

                    // 凭证失效时重新创建存储
                    if ("SecurityTokenExpired".equals(errorCode)
                            || "InvalidAccessKeyId".equals(errorCode)) {
                        // Recreating storage does not retry this operation; it only refreshes the
                        // shared instance for later tasks, and this task still fails through
                        // onFailed(r) below.
                        try {
                            OssStorageHelper.getInstance().createOssStorage();
                        } catch (InterruptedException ignore) {
                            return mListener.onFailed(new RuntimeException(AbsOssStorage.EX_CLIENT, new NullPointerException("Failed to create OSS Storage")));
                        }
                    }

                } else if (e instanceof CosXmlServiceException) {
                    final CosXmlServiceException ce = (CosXmlServiceException) e;
                    String errorCode = ce.getErrorCode();
                    // These codes point to credential problems for this provider; any other code
                    // leaves the storage as it is.
                    if ("AccessDenied".equals(errorCode)
                            || "ExpiredToken".equals(errorCode)
                            || "InvalidAccessKeyId".equals(errorCode)) {

                        try {
                            OssStorageHelper.getInstance().createOssStorage();
                        } catch (InterruptedException ignore) {
                            return mListener.onFailed(new RuntimeException(AbsOssStorage.EX_CLIENT, new NullPointerException("Failed to create OSS Storage")));
                        }
                    }


                } else if (e instanceof MyServerObjectException) {
                    final MyServerObjectException se = (MyServerObjectException) e;

                    final String errorCode = se.getErrorCode();

                    // For this exception type, a generic server error also leads to new storage.
                    if ("SecurityTokenExpired".equals(errorCode)
                    || "serverError".equals(errorCode)) {
                        try {
                            OssStorageHelper.getInstance().createOssStorage();
                        } catch (InterruptedException ignore) {
                            return mListener.onFailed(new RuntimeException(AbsOssStorage.EX_CLIENT, new NullPointerException("Failed to create OSS Storage")));
                        }
                    }

                }
            } else if (AbsOssStorage.EX_CLIENT.equals(etag)) {
                BLog.i("OssSimpleTask", "CLIENT EX: " + r.getCause());
            }
            return mListener.onFailed(r);

        }
    }

    @Override
    protected void onProgressUpdate(Integer... params) {
        // Both overloads are called: the single-value one gets the first value, and the varargs
        // one gets the whole array, whose default does nothing.
        if (params != null && params.length > 0) {
            mListener.onProgress(params[0]);
            mListener.onProgress(params);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        // Gets whatever doInBackground returned, including a value built by onFailed.
        mListener.onComplete(result);
    }

    @Override
    protected void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after a cancel, so onComplete does not run
        // in that case.
        mListener.onCancel();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////

    public interface IOssTaskListener<Params, Result> {

        void onPerExecute();

        Result onDoing(AbsOssStorage storage, Params...params) throws RuntimeException;

        default void onProgress(Integer...values) {}

        void onProgress(Integer value);

        Result onFailed(RuntimeException e);

        void onComplete(Result result);

        default void onCancel() {}

    }

}
