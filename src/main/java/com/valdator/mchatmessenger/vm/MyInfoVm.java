/*
 * Adds edits to the current user's own profile on top of the shared user-info view model. Each
 * setter writes the value into the user model, saves it and raises a binding change. The signature
 * is also sent to the server.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;

import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.view.TabMineView;
import com.valdator.mchatmessenger.xmpp.XmppManager;

public class MyInfoVm extends UserInfoVm {

    private TabMineView mView;

    public MyInfoVm(Activity activity, UserModel user, TabMineView view) {
        super(activity, user);
        mView = view;
    }

    public void setSign(String sign) {
        mUser.setMotto(sign);
        mUser.save();
        // The motto is saved locally before the server update below is sent, so the local copy
        // changes even if that request fails.
        notifyPropertyChanged(129);
        UserInfoBean bean = new UserInfoBean();
        bean.setSignature(sign);
        XmppManager.getInstance().setUserInfo(bean,"set_information");
    }

    @Override
    public void voiceIsEmpty() {
        super.voiceIsEmpty();
        // Keeps the base handling, then asks the view to open the voice introduction screen.
        mView.toVoiceIntroduction();
    }

    public void saveVoice(String voice) {
        mUser.setVoice(voice);
        mUser.save();
        notifyPropertyChanged(150);
    }

    public void setHead(ImgModel bean) {
    }
}
