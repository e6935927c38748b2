/*
 * Feeds a QR code screen with the data of one user, looked up once by jid when the object is
 * built. If there is no stored user, the name and head are empty and no QR string is produced.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.QRCodeBean;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;

import org.jivesoftware.smack.util.stringencoder.Base64;

/**
 * 用户二维码页面viewModel
 */
public class UserQRCode extends QRCodeVm {

    private UserModel mUser;

    public UserQRCode(String jid){
        mUser = UserSql.queryUser(jid);
    }

    @Override
    public String getName() {
        return mUser == null ? "" : mUser.getNickName();
    }

    @Override
    public String getTitle() {
        return LanguageUtils.getString(R.string.userQRCodeActivity_title);
    }

    @Override
    public String getDescribe() {
        // No description text is supplied for this screen.
        return null;
    }

    @Override
    public String getHint() {
        return LanguageUtils.getString(R.string.userQRCodeActivity_desc);
    }

    @Override
    public String getHead() {
        return mUser == null ? "" : mUser.getHead();
    }

    @Override
    public Drawable getDefaultHead() {
        // mUser is passed on even when it is null, and UserInfoUtils chooses the fallback
        // drawable.
        return UserInfoUtils.getHeadDrawable(BaseApp.getInstance(),mUser);
    }

    @Override
    public String getQRString() {
        if (null == mUser){
            return null;
        }
        QRCodeBean codeBean = new QRCodeBean();
        codeBean.setUserJid(mUser.getJid());
        return HostManager.getInstance().getpDownload() + "?app=mchatmessenger&type=person_card&value="
                + Base64.encode(JSON.toJSONString(codeBean));
    }
}
