/*
 * Builds the display data for one recent-call list row from a CallsModel. The constructor looks up
 * the peer's stored user once to pick the fallback avatar drawable. The title, avatar URL and
 * content are looked up or formatted each time a binding reads them. getContent joins the call
 * kind with the duration text, and delete removes the underlying record.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.CallsModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;

public class ItemRecentCallsVm extends BaseVm {

    private CallsModel mCallsModel;

    private Context mContext;

    /**
     * Computed once in the constructor, so later changes to the stored user do not change this
     * row's fallback avatar.
     */
    private Drawable defaultHead;
    public ItemRecentCallsVm(CallsModel callsModel, Context context) {
        mCallsModel = callsModel;
        mContext = context;
        UserModel userModel = UserSql.queryUser(callsModel.getChatJid());
        defaultHead = UserInfoUtils.getHeadDrawable(context, userModel);
    }

    @Bindable
    public String getTitle() {
        // Queried on every read rather than cached, so a changed note name shows on the next
        // rebind.
        return FriendSql.queryMenoName(mCallsModel.getUserJid(), mCallsModel.getChatJid());
    }

    @Bindable
    public String getContent() {
        // A missing duration text gives an empty line instead of a bare call-kind label.
        if (TextUtils.isEmpty(mCallsModel.getTimeLong())) {
            return "";
        }
        StringBuilder content = new StringBuilder(20);
        // Only body type "6" is labelled as voice, and every other value is labelled as video;
        // equals is called on getBodyType, so a null body type throws here.
        if (mCallsModel.getBodyType().equals("6")) {
            content.append(mContext.getString(R.string.voice_chat));
        } else {
            content.append(mContext.getString(R.string.video_chat));
        }
        // Duration text that already contains "已" is appended as it is; any other text gets the
        // fixed prefix placed between the call-kind label and the duration.
        if (!mCallsModel.getTimeLong().contains("已")) {
            content.append("通话时长");
        }
        content.append(mCallsModel.getTimeLong());
        return content.toString();
    }

    @Bindable
    public String getHead() {
        UserModel user = UserSql.queryUser(mCallsModel.getChatJid());
        // Returns "" instead of null when the chat peer has no stored user, so bindings always
        // receive a string.
        if (user == null) {
            return "";
        } else {
            return user.getHead();
        }
    }

    @Bindable
    public Drawable getDefaultHead() {
        return defaultHead;
    }

    @Bindable
    public String getTime() {
        return TimeUtils.getTimeType(mCallsModel.getTime());
    }


    @Bindable
    public String getChatJid() {
        return mCallsModel.getChatJid();
    }

    public void delete() {
        mCallsModel.delete();
    }
}
