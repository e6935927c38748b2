/*
 * Holds an editable copy of the signed-in user's profile for a data-bound edit screen. The setters
 * write into the inherited mUser, mark the hasEdit flag and notify bound views. save() then
 * persists mUser locally and clears the flag, while setUserInfo() sends the whole profile over
 * XMPP. A new head picture goes through UpHeadTask, which uploads the thumbnail and the original
 * on the thread pool. Only on success does it swap the returned values into mUser, back on the
 * main thread.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.sdk.android.oss.ServiceException;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.UpFileModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.teltano.bxlib.utils.PinYinUtils;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.util.HashMap;
import java.util.Map;

public class EditMyInfoVm extends UserInfoVm{
    /**
     * Dirty flag read through isHasEdit(). Most setters and a successful head upload set it, and
     * save() resets it to false.
     */
    private boolean hasEdit;

    /**
     * Bound field that shows the user id. The constructor and setUserModel keep it in step with
     * the model, and leave it unchanged when given null.
     */
    public final ObservableField<String> username = new ObservableField<>();

    public EditMyInfoVm(Activity mActivity, UserModel user) {
        super(mActivity, user);
        if (user != null){
            username.set(user.getUser_id());
        }
    }

    @Override
    public void setUserModel(UserModel mUser) {
        super.setUserModel(mUser);
        if (mUser != null){
            username.set(mUser.getUser_id());
        }
    }

    /**
     * Runs the upload on the shared thread pool, so several uploads may run in parallel. The
     * result arrives later through UpHeadTask.onPostExecute, not as a return value.
     */
    public void setHead(String mUploadToken,ImgModel bean){
        new UpHeadTask(mUploadToken).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,bean);
    }

    /**
     * An empty or null name is ignored without touching the dirty flag. Otherwise the pinyin form
     * from PinYinUtils is stored beside the nickname.
     */
    public void setNickName(String newName) {
        if (TextUtils.isEmpty(newName)){
            return;
        }
        hasEdit = true;
        if (mUser != null){
            mUser.setNickName(newName);
            mUser.setNickNamePY(PinYinUtils.getPingYin(newName));
        }
        notifyPropertyChanged(89);
    }

    /**
     * The age is kept as text, so 25 becomes "25".
     */
    public void setAge(int age) {
        hasEdit = true;
        if (mUser != null){
            mUser.setAge(String.valueOf(age));
        }
        notifyPropertyChanged(3);
    }

    public void setSex(String sex) {
        hasEdit = true;
        if (mUser != null){
            mUser.setSex(sex);
        }
        notifyPropertyChanged(76);
    }

    public void setSign(String sign) {
        hasEdit = true;
        if (mUser != null){
            mUser.setMotto(sign);
        }
        notifyPropertyChanged(129);
    }

    public void setCity(String city) {
        hasEdit = false;
        if (mUser != null){
            mUser.setCity(city);
        }
        notifyPropertyChanged(22);
    }

    /**
     * Sends the full profile built from mUser with the set_information action and passes on the
     * string XmppManager returns. With no user loaded it returns an empty string and sends
     * nothing.
     */
    public String setUserInfo() {
        return mUser != null ? XmppManager.getInstance().setUserInfo(new UserInfoBean(mUser),"set_information") : "";// 更新个人资料
    }

    public void setVoice(String fileName) {
        hasEdit = true;
        if (mUser != null){
            mUser.setVoice(fileName);
        }
    }

    /**
     * Only writes locally; sending the profile to the server is done by setUserInfo().
     */
    public void save() {
        if (mUser != null){
            mUser.save();
        }

        hasEdit = false;
    }

    public boolean isHasEdit() {
        return hasEdit;
    }

    private class UpHeadTask extends AsyncTask<ImgModel,Void,ImgModel>{
        private String mUploadToken;

        public UpHeadTask(String mUploadToken) {
            this.mUploadToken = mUploadToken;
        }

        @Override
        protected ImgModel doInBackground(ImgModel... beans) {
            if (beans != null && mUser != null){
                ImgModel imgModel = beans[0];
                if (imgModel == null) return null;
                UpFileModel fileData = UpFileSql.query();
                if (fileData == null) return null;
                fileData.getUpFileToken();
                try {
                    AbsOssStorage ossStorage = OssStorageHelper.getInstance().getOssStorage();
                    if (ossStorage == null) ossStorage = OssStorageHelper.getInstance().createOssStorage();
                    if (ossStorage == null) return null;

                    String mimetype = "image/jpeg";
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", mimetype);
                    headers.put("userJid",mUser.getJid());

                    // Both files go up with the same headers, tagged with the user's jid. If the
                    // thumbnail upload throws, the original is not sent.
                    String thumbnail = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.HEAD_IMG, headers, imgModel.getThumbnail(), null);
                    String original = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.HEAD_IMG, headers, imgModel.getOriginal(), null);
                    imgModel.setThumbnail(thumbnail);
                    imgModel.setOriginal(original);
                    return imgModel;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure with the message "service", whose storage error code shows expired
                    // or rejected credentials, creates a fresh storage client so a later attempt
                    // can succeed. This attempt still returns null.
                    if ("service".equals(e.getMessage())){
                        Throwable cause = e.getCause();
                        if (cause instanceof ServiceException){
                            String errorCode = ((ServiceException)cause).getErrorCode();
                            if ("SecurityTokenExpired".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)){
                                try {
                                    OssStorageHelper.getInstance().createOssStorage();
                                } catch (InterruptedException ignored) {
                                }
                            }
                        }else if (cause instanceof CosXmlServiceException){
                            String cosCode = ((CosXmlServiceException) cause).getErrorCode();
                            if ("AccessDenied".equals(cosCode) || "ExpiredToken".equals(cosCode) || "InvalidAccessKeyId".equals(cosCode)){
                                try {
                                    OssStorageHelper.getInstance().createOssStorage();
                                } catch (InterruptedException ignored) {
                                }
                            }
                        }else if (cause instanceof MyServerObjectException){
                            String ossCode = ((MyServerObjectException) cause).getErrorCode();
                            if ("SecurityTokenExpired".equals(ossCode) || "serverError".equals(ossCode)){
                                try {
                                    OssStorageHelper.getInstance().createOssStorage();
                                } catch (InterruptedException ignored) {
                                }
                            }
                        }
                    }
                    return null;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(ImgModel bean) {
            super.onPostExecute(bean);
            if (bean != null){
                mUser.setHead(bean.getThumbnail());
                mUser.setHeadOriginal(bean.getOriginal());
                notifyPropertyChanged(56);
                hasEdit = true;
            }else {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_upload_head_fail));
            }
        }
    }
}
