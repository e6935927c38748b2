/*
 * Sends a friend request that carries a recorded voice clip. sendVoice shows loading while the
 * parent uploads the clip. upVoiceSuccess sends the request with the uploaded file's URL and
 * stores its uuid, and recResponse handles only the response with that uuid. Loading is dismissed
 * after an upload failure, a cancel or a matching response, and a successful request closes the
 * activity.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.RandomUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.BaseView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;

public class VoiceAddFriendVm extends SendVoiceVm {

    public final ObservableField<String> hint = new ObservableField<>();

    private BaseView mView;
    private String mTargetJid;
    /**
     * Starts as an empty string rather than null so that equals in recResponse can always be
     * called. upVoiceCancel resets it, so a late reply is then ignored.
     */
    private String mReqUuid = "";

    public VoiceAddFriendVm(BaseView view, String targetJid) {
        mView = view;
        mTargetJid = targetJid;
        switchHint();
        setSoundRecTimeLimit(10);
    }

    @Override
    public void sendVoice(AudioBean audioBean) {
        mView.showLoading();
        super.sendVoice(audioBean);
    }

    @Override
    public void upVoiceSuccess(AudioBean audioBean) {
        // The request carries the file host followed by the uploaded clip's name. Loading stays
        // visible until recResponse sees the reply.
        mReqUuid = XmppManager.getInstance().addFriendVoice(mTargetJid, HostManager.getInstance().getFileHost() + audioBean.getName());
    }

    @Override
    public void upVoiceFail(String content) {
        mView.dismissLoading();
        ToastUtils.toast(LanguageUtils.getString(R.string.send_failed));
    }

    public void switchHint() {
        // Picks a new random prompt for the hint. The screen can call this again to show a
        // different one.
        hint.set(RandomUtils.getContentRandom());
    }

    @Override
    public void upVoiceCancel() {
        mReqUuid = "";
        mView.dismissLoading();
    }

    public void recResponse(FriendResponse response) {
        if (!mReqUuid.equals(response.getUuid())) return;
        mView.dismissLoading();
        if (response.isState()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.send_request));
            mView.finishActivity();
        } else {
            ToastUtils.toast(LanguageUtils.getString(R.string.send_failed));
        }
    }

}
