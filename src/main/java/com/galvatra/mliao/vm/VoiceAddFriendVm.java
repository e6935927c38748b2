/*
 * Sends a friend request as a voice clip, with recording limited to 10. sendVoice shows loading
 * and delegates to SendVoiceVm, whose upload callbacks return here. On success the clip URL (file
 * host plus name) goes out through addFriendVoice, and the returned uuid is kept. recResponse acts
 * only on the FriendResponse carrying that uuid: on success it toasts and closes the screen.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableField;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.RandomUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.BaseView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.FriendResponse;

public class VoiceAddFriendVm extends SendVoiceVm {
    private BaseView mView;
    private String mTargetJid;
    /**
     * Stays empty until an upload succeeds and is reset to empty on cancel. recResponse compares
     * incoming uuids against it.
     */
    private String mReqUuid;
    public final ObservableField<String> hint;

    public VoiceAddFriendVm(BaseView view, String targetJid) {
        mReqUuid = "";
        hint = new ObservableField<>();
        mView = view;
        mTargetJid = targetJid;
        switchHint();
        setSoundRecTimeLimit(10);
    }

    @Override
    public void sendVoice(AudioBean audio) {
        mView.showLoading();
        super.sendVoice(audio);
    }

    @Override
    public void upVoiceSuccess(AudioBean audio) {
        mReqUuid = XmppManager.getInstance()
                .addFriendVoice(mTargetJid, HostManager.getInstance().getFileHost() + audio.getName());
    }

    @Override
    public void upVoiceFail(String msg) {
        mView.dismissLoading();
        ToastUtils.toast(BaseApp.getInstance().getString(R.string.send_failed));
    }

    public void switchHint() {
        hint.set(RandomUtils.getContentRandom());
    }

    @Override
    public void upVoiceCancel() {
        mReqUuid = "";
        mView.dismissLoading();
    }

    public void recResponse(FriendResponse response) {
        // mReqUuid is never null here, so a response with a null uuid simply fails the match.
        if (mReqUuid.equals(response.getUuid())) {
            mView.dismissLoading();
            if (response.isState()) {
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.send_request));
                mView.finishActivity();
            } else {
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.send_failed));
            }
        }
    }
}
