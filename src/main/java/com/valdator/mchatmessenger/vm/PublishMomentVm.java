/*
 * Publishes a moment with pictures. publishMoment starts a background task, and that task does
 * three things in order. First it uploads each picture's thumbnail and original to object storage.
 * Then it posts the text in content, together with the uploaded picture URLs, through a Retrofit
 * call. Finally it reports the outcome to the view on the main thread. The task is kept in mTask
 * and its HTTP call in mCall, so cancelRequest can stop the upload loop and abort a request
 * already in flight.
 */
package com.valdator.mchatmessenger.vm;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.sdk.android.oss.ServiceException;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.PublishMomentBean;
import com.valdator.mchatmessenger.bean.ResponseBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.view.PublishMomentView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PublishMomentVm extends BaseVm {

    /**
     * Bound to the text input and read only when the background task builds the request, so the
     * text sent is whatever it holds at that moment.
     */
    public final ObservableField<String> content = new ObservableField<>("");

    private PublishMomentView mView;
    private PublishTask mTask;

    public PublishMomentVm(PublishMomentView view) {
        this.mView = view;
    }

    /**
     * A null or empty album list fails at once and starts no task. Each valid call makes a new
     * task and overwrites mTask, so cancelRequest reaches only the most recent one.
     */
    public void publishMoment(String circleToken, ArrayList<String> albums) {
        if(albums == null || albums.isEmpty()) {
            mView.onPublishFail(LanguageUtils.getString(R.string.publishMomentVm_layout_title));
            return;
        }

        mTask = new PublishTask(circleToken, albums);
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * cancel(true) makes isCancelled() true, which the upload loop checks between pictures, and
     * triggers onCancelled, which aborts the HTTP call if it has started.
     */
    public void cancelRequest() {
        if(mTask != null && !mTask.isCancelled()) {
            mTask.cancel(true);
        }
    }

    /**
     * The result is the published moment, or null for any failure; a MomentModel whose id is
     * "5003" marks that one server code.
     */
    private class PublishTask extends AsyncTask<Void, Void, MomentModel> {

        private ArrayList<String> albums;
        private String circleToken;
        /**
         * Assigned on the background thread and read in onCancelled on the main thread; it stays
         * null until the upload phase has finished.
         */
        private Call<ResponseBean<MomentModel>> mCall;

        public PublishTask(String circleToken, ArrayList<String> albums) {
            this.albums = albums;
            this.circleToken = circleToken;
        }

        @Override
        protected MomentModel doInBackground(Void... voids) {
            String jid = JidFactory.deleteService(Variables.getInstance().getJid());
            int len = albums.size();
            ArrayList<ImgModel> imgs = new ArrayList<>();
            // With no upload record in the local table the task returns null, which onPostExecute
            // shows as send_failed.
            if(UpFileSql.query() == null) return null;
            try {
                AbsOssStorage storage = OssStorageHelper.getInstance().getOssStorage();

                // The cached storage client is reused when present and created otherwise. If it is
                // still null, the exception thrown next is caught below and the task returns null.
                if (storage == null)
                    storage = OssStorageHelper.getInstance().createOssStorage();

                if (storage == null)
                    throw new RuntimeException("client", new NullPointerException());

                // One header map is shared by every thumbnail and original upload in the loop.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "image/jpeg");
                params.put("userJid", jid);
                // A picture whose thumbnail or original upload returns an empty URL is skipped
                // rather than failing the publish. For example, with 3 albums where the second
                // original comes back empty, imgs ends with 2 entries.
                for (int i = 0; i < len && !isCancelled(); i++) {
                    // saveImage supplies local thumbnail and original paths, and each is replaced
                    // by its remote URL once that upload succeeds.
                    ImgModel imgModel = ImageSaveUtils.saveImage(albums.get(i));

                    String thumbUrl = OssStorageHelper.uploadFile(storage, AbsOssStorage.OssFileFrom.CIRCLE_FRIENDS, params
                            , imgModel.getThumbnail(), null);
                    if (TextUtils.isEmpty(thumbUrl)) continue;
                    imgModel.setThumbnail(thumbUrl);

                    String originalUrl = OssStorageHelper.uploadFile(storage, AbsOssStorage.OssFileFrom.CIRCLE_FRIENDS,  params
                            , imgModel.getOriginal(), null);
                    if (TextUtils.isEmpty(originalUrl)) continue;
                    imgModel.setOriginal(originalUrl);
                    imgs.add(imgModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Recreate the storage client when its credentials were rejected
                if(TextUtils.equals("service", e.getMessage())) {
                    // The type of the cause decides which error codes count as rejected
                    // credentials: there are separate code lists for ServiceException,
                    // CosXmlServiceException and MyServerObjectException.
                    Throwable throwable = e.getCause();
                    if(throwable instanceof ServiceException) {
                        String errorCode = ((ServiceException)throwable).getErrorCode();
                        if ("SecurityTokenExpired".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException ex) {
                                // ignored, the publish fails either way
                            }
                        }
                    } else if(throwable instanceof CosXmlServiceException) {
                        String errorCode = ((CosXmlServiceException)throwable).getErrorCode();
                        if ("AccessDenied".equals(errorCode) || "ExpiredToken".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException ex) {
                                // ignored, the publish fails either way
                            }
                        }
                    } else if(throwable instanceof MyServerObjectException) {
                        String errorCode = ((MyServerObjectException)throwable).getErrorCode();
                        if ("SecurityTokenExpired".equals(errorCode) || "serverError".equals(errorCode)) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException ex) {
                                // ignored, the publish fails either way
                            }
                        }
                    }
                }
                // The publish fails even when the client was recreated; the new client is only
                // picked up by the next attempt.
                return null;
            }

            // If every picture was skipped, nothing is posted and the view is told the send
            // failed.
            if(imgs.isEmpty()) {
                return null;
            }

            if(isCancelled()) return null;
            PublishMomentBean bean = new PublishMomentBean(JidFactory.deleteService(Variables.getInstance().getJid()), content.get(), imgs);
            try {
                mCall = RetrofitConfig.momentReq().publishMoment(circleToken, bean);
                // execute() blocks, which is allowed here because doInBackground runs off the main
                // thread.
                Response<ResponseBean<MomentModel>> response = mCall.execute();
                ResponseBean<MomentModel> responseBean = response.body();
                // Code "1000" returns the server's moment. Code "5003" becomes a placeholder whose
                // id is "5003" so onPostExecute can tell it apart. Any other code, a null body or
                // an IOException gives null.
                if(responseBean != null && TextUtils.equals("1000", responseBean.getResponse_code())) {
                    return responseBean.getResult();
                } else if (responseBean != null && "5003".equals(responseBean.getResponse_code())) {
                    MomentModel momentModel = new MomentModel();
                    momentModel.setId("5003");
                    return momentModel;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if(mCall != null && !mCall.isCanceled()) {
                mCall.cancel();
            }
        }
        @Override
        protected void onPostExecute(MomentModel momentsBean) {
            super.onPostExecute(momentsBean);
            if(momentsBean == null) {
                mView.onPublishFail(LanguageUtils.getString(R.string.send_failed));
            } else if ("5003".equals(momentsBean.getId())) {
                mView.onPublishFail(momentsBean.getId());
            } else {
                XmppManager.getInstance().pushMoment();
                mView.onPublishSuccess(momentsBean);
            }
        }
    }
}
