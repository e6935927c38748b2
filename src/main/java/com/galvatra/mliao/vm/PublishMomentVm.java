/*
 * Publishes a moment made of text and images. publishMoment starts a background task that saves
 * each selected image, uploads its thumbnail and original with the stored upload token, and then
 * posts the bound content text with the uploaded image list through Retrofit. If the task
 * completes, the view is called on the main thread: a returned model triggers an XMPP moment push
 * and onPublishSuccess, and a null result from a failed step becomes onPublishFail. cancelRequest
 * cancels the running task, and the task's onCancelled then also cancels its pending HTTP call.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableField;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.PublishMomentBean;
import com.galvatra.mliao.bean.ResponseBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.UpFileModel;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.util.ImageSaveUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.view.PublishMomentView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class PublishMomentVm extends BaseVm {

    /**
     * Moment text, read on the background thread when the request body is built; it starts empty
     * rather than null.
     */
    public final ObservableField<String> content = new ObservableField<>("");
    private PublishMomentView mView;
    /**
     * Only the most recently started task is kept here, so cancelRequest reaches only that one.
     */
    private PublishTask mTask;

    public PublishMomentVm(PublishMomentView view){
        mView = view;
    }

    public void publishMoment(ArrayList<String> albums){
        // A moment needs at least one image, so a null or empty list fails at once and no task is
        // started.
        if (albums == null || albums.isEmpty()){
            mView.onPublishFail(LanguageUtils.getString(R.string.publishMomentVm_layout_title));
            return;
        }
        mTask = new PublishTask(albums);
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // waiting on the default serial executor.
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancelRequest(){
        if (mTask != null && !mTask.isCancelled()){
            // Passing true interrupts the worker thread, and doInBackground also checks
            // isCancelled before each image and before the request.
            mTask.cancel(true);
        }
    }

    private class PublishTask extends AsyncTask<Void, Void, MomentModel>{

        private ArrayList<String> albums;
        private Call<ResponseBean<MomentModel>> mCall;

        public PublishTask(ArrayList<String> albums) {
            this.albums = albums;
        }

        @Override
        public MomentModel doInBackground(Void... params) {
            // The jid with its service part removed identifies the uploader in every upload call.
            String jid = JidFactory.deleteService(Variables.getInstance().getJid());
            int count = albums.size();
            ArrayList<ImgModel> albumBeans = new ArrayList<>();
            UpFileModel upFileModel = UpFileSql.query();
            // Without a stored upload record there is no token to upload with, so the task fails
            // before touching any image.
            if (upFileModel == null){
                return null;
            }
            String upFileToken = upFileModel.getUpFileToken();
            try {
                for (int i=0; i<count; i++){
                    if (isCancelled()){
                        return null;
                    }
                    ImgModel albumBean = ImageSaveUtils.saveImage(albums.get(i));
                    String thumb = albumBean.getThumbnail();
                    thumb = HttpManager.upImgFile(upFileToken, jid,
                            PathUtils.getFileName(thumb), new File(thumb));
                    // An image whose thumbnail upload returns empty is skipped. For example, with
                    // 3 images and a failed second thumbnail, only 2 images are published.
                    if (TextUtils.isEmpty(thumb)) continue;
                    albumBean.setThumbnail(thumb);

                    String big = albumBean.getOriginal();
                    big = HttpManager.upImgFile(upFileToken, jid,
                            PathUtils.getFileName(big), new File(big));
                    // The original must upload too, or the image is dropped even though its
                    // thumbnail was already uploaded.
                    if (TextUtils.isEmpty(big)) continue;
                    albumBean.setOriginal(big);
                    albumBeans.add(albumBean);
                }
            } catch (Exception e) {
                // Any exception while saving or uploading aborts the whole publish, even if some
                // images already uploaded.
                e.printStackTrace();
                return null;
            }
            // If every image was skipped there is nothing to publish, so the task fails.
            if (albumBeans.isEmpty()){
                return null;
            }
            if (isCancelled()){
                return null;
            }
            PublishMomentBean publishMomentBean = new PublishMomentBean(
                    JidFactory.deleteService(Variables.getInstance().getJid()),
                    content.get(), albumBeans);

            try {
                mCall = RetrofitConfig.momentReq().publishMoment(publishMomentBean);
                // The call runs synchronously because this is already a background thread; it is
                // kept in mCall so onCancelled can abort it.
                Response<ResponseBean<MomentModel>> response = mCall.execute();
                ResponseBean<MomentModel> responseBean = response.body();
                // Only response code "1000" counts as success; any other code, a null body or an
                // IOException ends in null.
                if (responseBean != null && "1000".equals(responseBean.getResponse_code())){
                    return responseBean.getResult();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // Aborts the HTTP request if it is still running when the task is cancelled.
            if (mCall != null && !mCall.isCanceled()){
                mCall.cancel();
            }
        }

        @Override
        public void onPostExecute(MomentModel momentModel) {
            super.onPostExecute(momentModel);
            if (momentModel == null){
                mView.onPublishFail(LanguageUtils.getString(R.string.send_failed));
            }else {
                // Other clients are notified over XMPP before the view is told of success.
                XmppManager.getInstance().pushMoment();
                mView.onPublishSuccess(momentModel);
            }
        }
    }

}
