/*
 * Supplies a user's name, avatar and QR payload to the shared QR code screen; the user is loaded
 * once from the local table by id. The QR string is the download host followed by query
 * parameters. Its value parameter is the Base64 of the JSON-serialised QRCodeBean carrying the
 * user's jid.
 */
package com.galvatra.mliao.vm;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.QRCodeBean;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.UserInfoUtils;

import org.jivesoftware.smack.util.stringencoder.Base64;

public class UserQRCode extends QRCodeVm{
    private UserModel mUser;

    public UserQRCode(String userId) {
        // Looked up only once. A missing user makes the name and head getters return empty text
        // and getQRString return null.
        mUser = UserSql.queryUser(userId);
    }
    @Override
    public String getName() {
        return mUser == null ? "" : mUser.getNickName();
    }

    @Override
    public String getDescribe() {
        // A personal card has no description line.
        return null;
    }

    @Override
    public String getTitle() {
        return LanguageUtils.getString(R.string.userQRCodeActivity_title);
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
        return UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), mUser);
    }

    @Override
    public String getQRString() {
        // With no user there is no jid to encode, so no QR string is produced.
        if (mUser == null) {
            return null;
        }
        QRCodeBean bean = new QRCodeBean();
        bean.setUserJid(mUser.getJid());
        return HostManager.getInstance().getpDownload() +
                "?app=mchatmessenger&type=person_card&value="+
                Base64.encode(JSON.toJSONString(bean));
    }
}
