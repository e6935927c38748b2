/*
 * Lets the signed-in user edit their own profile on top of the user-info view model. Each setter
 * writes a field onto the shared mUser model, notifies data binding, and raises hasEdit. Avatar
 * changes are asynchronous: setHead hands an ImgModel to UpHeadTask, which uploads both image
 * files on a pool thread and copies the returned values onto mUser in onPostExecute only when both
 * uploads succeed. Edits stay local until save persists mUser and clears hasEdit, while
 * setUserInfo separately sends the current model to the XMPP server.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.UpFileModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.xmpp.XmppManager;

import java.io.File;
import java.io.IOException;

public class EditMyInfoVm extends UserInfoVm {
    /**
     * Mirrors the model's user id for binding. It is set at construction and whenever the model is
     * replaced, and left unchanged when the new model is null.
     */
    public final ObservableField<String> username = new ObservableField<>();

    /**
     * Raised by every setter and by a successful avatar upload, and cleared only by save.
     * setNickName leaves it untouched for an empty name.
     */
    private boolean hasEdit;

    public EditMyInfoVm(Activity activity, UserModel userModel) {
        super(activity, userModel);
        if (userModel != null) {
            username.set(userModel.getUser_id());
        }
    }

    @Override
    public void setUserModel(UserModel userModel) {
        super.setUserModel(userModel);
        if (userModel != null) {
            username.set(userModel.getUser_id());
        }
    }

    /**
     * 保存头像时调用
     */
    public void setHead(ImgModel imgBean) {
        UpHeadTask task = new UpHeadTask();
        // Runs on the shared thread pool instead of the default serial executor, so this upload
        // does not queue behind other AsyncTasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imgBean);
    }

    /**
     * 上传头像到服务器的线程
     */
    private class UpHeadTask extends AsyncTask<ImgModel, Void, ImgModel> {
        @Override
        public ImgModel doInBackground(ImgModel... params) {
            // A missing argument, user, image or stored upload-token row yields null, which
            // onPostExecute reports with an upload-failure toast.
            if (params == null || mUser == null) {
                return null;
            }
            ImgModel imgBean = params[0];
            if (imgBean == null) {
                return null;
            }
            // The upload token is read from the local database, and without it no upload is
            // attempted.
            UpFileModel upFile = UpFileSql.query();
            if (upFile == null) {
                return null;
            }
            String upToken = upFile.getUpFileToken();
            try {
                // The thumbnail file is uploaded first and its path in imgBean is replaced by the
                // value the server returns. The original is then uploaded the same way, both under
                // the user's JID and the local file name.
                String original = HttpManager.upImgFile(upToken, mUser.getJid(), PathUtils.getFileName(imgBean.getThumbnail()),
                        new File(imgBean.getThumbnail()));
                imgBean.setThumbnail(original);

                String thumbnail = HttpManager.upImgFile(upToken, mUser.getJid(), PathUtils.getFileName(imgBean.getOriginal()),
                        new File(imgBean.getOriginal()));
                imgBean.setOriginal(thumbnail);
            } catch (IOException e) {
                e.printStackTrace();
                imgBean = null;
            }
            return imgBean;
        }

        @Override
        public void onPostExecute(ImgModel imgBean) {
            super.onPostExecute(imgBean);
            // Runs on the main thread, so mUser and the binding are changed only here, never from
            // doInBackground.
            if (imgBean != null) {
                mUser.setHead(imgBean.getThumbnail());
                mUser.setHeadOriginal(imgBean.getOriginal());
                notifyPropertyChanged(52);
                hasEdit = true;
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_upload_head_fail));
            }
        }
    }

    /**
     * 设置昵称时调用
     */
    public void setNickName(String nickName) {
        // Empty or null names are ignored outright, without marking the form as edited.
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        hasEdit = true;
        if (mUser != null) {
            mUser.setNickName(nickName);
            // 昵称拼音
            mUser.setNickNamePY(PinYinUtils.getPingYin(nickName));
        }
        notifyPropertyChanged(81);
    }

    /**
     * 设置年龄时调用
     */
    public void setAge(int age) {
        hasEdit = true;
        if (mUser != null) {
            // Age is stored as a string, so 25 becomes "25".
            mUser.setAge(String.valueOf(age));
        }
        notifyPropertyChanged(3);
    }

    /**
     * 设置性别时调用
     */
    public void setSex(String sex) {
        hasEdit = true;
        if (mUser != null) {
            mUser.setSex(sex);
        }
        notifyPropertyChanged(68);
    }

    /**
     * 设置个性签名时调用
     */
    public void setSign(String sign) {
        hasEdit = true;
        if (mUser != null) {
            mUser.setMotto(sign);
        }
        notifyPropertyChanged(116);
    }

    /**
     * 提交用户信息到服务器
     */
    public String setUserInfo() {
        // Wraps the whole current model in a UserInfoBean and sends it with action
        // "set_information". It returns whatever XmppManager returns, or an empty string when
        // there is no user.
        return mUser != null ? XmppManager.getInstance().setUserInfo(new UserInfoBean(mUser), "set_information") : "";
    }

    /**
     * 设置语音时调用
     */
    public void setVoice(String voice) {
        // Unlike the other setters, this one fires no binding notification.
        hasEdit = true;
        if (mUser != null) {
            mUser.setVoice(voice);
        }
    }

    /**
     * The flag is cleared even when there is no user to persist.
     */
    public void save() {
        if (mUser != null) {
            mUser.save();
        }
        hasEdit = false;
    }

    public boolean isHasEdit() {
        return hasEdit;
    }
}
