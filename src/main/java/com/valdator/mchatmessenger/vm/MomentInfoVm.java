/*
 * Loads one user's name, avatar link, motto and default avatar drawable from the local user table
 * when it is built, then only hands them out. Nothing here reads the network or changes after
 * construction.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.drawable.Drawable;

import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.UserInfoUtils;

public class MomentInfoVm  extends BaseVm {

    private String mNickName;
    private String mHead;
    private String mSign;
    private Drawable mDefaultHead;

    public MomentInfoVm(String userId) {
        // When no user row matches, every field stays null, so the getters return null.
        UserModel user = UserSql.queryUser(userId);
        if (user != null) {
            mDefaultHead = UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), user);
            mHead = user.getHead();
            mNickName = user.getNickName();
            mSign = user.getMotto();
        }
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

    public String getBackground() {
        // The background is always "", whatever the user.
        return "";
    }
}
