/*
 * Uploads a recorded audio clip over HTTP with the stored upload token and user jid, and reports
 * the outcome to subclasses through three abstract hooks. Playback is stopped before each upload.
 * A cancel flag set by cancelSendVoice only stops the success hook for an upload already under
 * way; a failure is still reported.
 */
package com.galvatra.mliao.vm;

import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.http.callback.HttpCallBack;
import com.galvatra.mliao.model.sql.UpFileSql;

import java.io.IOException;

public abstract class SendVoiceVm extends SoundRecVm {
    private static String TAG = "VoiceSendVm";
    private boolean isCancel;

    @Override
    public void sendVoice(final AudioBean bean) {
        cancelPlayVoice();
        try {
            // Reset on each send so that an earlier cancel does not hide this upload's success.
            isCancel = false;
            HttpManager.upAudioFile(UpFileSql.query().getUpFileToken(),
                    UpFileSql.query().getUserJid(), bean.getName(), bean.getPath(),
                    new HttpCallBack<String>() {
                        @Override
                        public void success(String result) {
                            if (!isCancel) {
                                upVoiceSuccess(bean);
                            }
                        }

                        @Override
                        public void fail(String e) {
                            upVoiceFail(e);
                        }
                    });
        } catch (IOException e) {
            // If starting the upload throws, the exception is only printed and no hook runs, so
            // subclasses see neither success nor failure.
            e.printStackTrace();
        }

    }

    public void cancelSendVoice() {
        isCancel = true;
        upVoiceCancel();
    }

    public abstract void upVoiceSuccess(AudioBean audio);

    public abstract void upVoiceFail(String result);

    public abstract void upVoiceCancel();
}
