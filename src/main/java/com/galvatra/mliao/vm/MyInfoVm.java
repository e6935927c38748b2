/*
 * Specialises the user-info ViewModel for the current user's own profile. Signature and voice
 * edits are saved to the local user model and announced to data binding, and signature changes are
 * also sent over XMPP.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;

import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.view.TabMineView;
import com.galvatra.mliao.xmpp.XmppManager;

public class MyInfoVm extends UserInfoVm {

    private TabMineView mView;

    public MyInfoVm(Activity activity, UserModel user, TabMineView view) {
        super(activity, user);
        mView = view;
    }

    public void setHead(ImgModel bean) {
        // 当前代码暂不需要设置头像
    }

    /**
     * Saves locally before sending, and the XMPP request carries only the signature, in a fresh
     * bean with action "set_information".
     */
    public void setSign(String text){
        mUser.setMotto(text);
        mUser.save();
        notifyPropertyChanged(116);
        UserInfoBean bean = new UserInfoBean();
        bean.setSignature(text);
        XmppManager.getInstance().setUserInfo(bean, "set_information");
    }

    @Override
    public void voiceIsEmpty() {
        super.voiceIsEmpty();
        mView.toVoiceIntroduction();
    }

    public void saveVoice(String path) {
        mUser.setVoice(path);
        mUser.save();
        notifyPropertyChanged(134);
    }

}
