/*
 * Uploads a recorded voice file over HTTP and reports the outcome through three abstract callbacks
 * that subclasses implement: success, failure and cancel.
 */
package com.valdator.mchatmessenger.vm;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.http.callback.HttpCallBack;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.io.IOException;

public abstract class SendVoiceVm extends SoundRecVm {
    private static String TAG = "VoiceSendVm";
    /**
     * Set by cancelSendVoice and reset at the start of each upload; only the success callback
     * checks it.
     */
    private boolean isCancel;

    @Override
    public void sendVoice(final AudioBean bean) {
        cancelPlayVoice();

        // The upload token is stored as JSON in preferences named for the current user, under
        // "upload_file_token".
        SharedPreferences share = SpUtils.get(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid()));
        String tokenJson = share.getString("upload_file_token", "");
        String authorizationToken = "";
        // With no stored token, a new one is requested over XMPP and this send fails with an empty
        // message, so the user has to send again.
        if (TextUtils.isEmpty(tokenJson)) {
            XmppManager.getInstance().getUpFileAuthorizationToken();
            upVoiceFail("");
            return;
        } else {
            authorizationToken = JSON.parseObject(tokenJson, ObtainTokenBean.class).getToken();
        }
        try {
            isCancel = false;
            HttpManager.upAudioFile(authorizationToken, UpFileSql.query().getUpFileToken(), UpFileSql.query().getUserJid(), bean.getName(), bean.getPath(), new HttpCallBack<String>() {

                @Override
                public void success(String data) {
                    // A success that arrives after cancelSendVoice is dropped. A failure is still
                    // reported even after a cancel.
                    if(isCancel) {
                        return;
                    } else {
                        upVoiceSuccess(bean);
                    }
                }

                @Override
                public void fail(String error) {
                    upVoiceFail(error);
                }
            });
        } catch (IOException e) {
            // An IOException here is only printed, so no success or failure callback runs.
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag and tells the subclass at once; it does not stop the HTTP upload itself.
     */
    public void cancelSendVoice() {
        isCancel = true;
        upVoiceCancel();
    }

    public abstract void upVoiceCancel();

    public abstract void upVoiceFail(String message);

    public abstract void upVoiceSuccess(AudioBean bean);

}
