/*
 * Loads a user's nickname, head, motto and default head drawable from the local user table once,
 * in the constructor, and exposes them through getters. When the JID has no stored user, all four
 * fields stay null. getBackground always returns an empty string.
 */
package com.galvatra.mliao.vm;

import android.graphics.drawable.Drawable;

import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.UserInfoUtils;

public class MomentInfoVm extends BaseVm {
    private String mNickName;
    private String mHead;
    private String mSign;
    private Drawable mDefaultHead;

    public MomentInfoVm(String mJid) {
        // The JID is used as-is as the query key, without passing through JidFactory.
        UserModel user = UserSql.queryUser(mJid);
        if (user != null) {
            mDefaultHead = UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), user);
            mHead = user.getHead();
            mNickName = user.getNickName();
            mSign = user.getMotto();
        }
    }

    public String getBackground() {
        return "";
    }

    public String getNickName() {
        return mNickName;
    }

    public String getHead() {
        return mHead;
    }

    public String getSign() {
        return mSign;
    }

    public Drawable getDefaultHead() {
        return mDefaultHead;
    }
}
