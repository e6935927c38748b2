/*
 * View model for one row of the recent-calls list, reading a call record and looking up the other
 * party's user and friend data to produce the bound title, summary, avatar and time. The fallback
 * avatar drawable is built once in the constructor, while the title and avatar URL are re-queried
 * from the database on every getter call. delete removes the underlying call record.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.CallsModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.util.UserInfoUtils;

public class ItemRecentCallsVm extends BaseVm {
    private CallsModel mCallsModel;
    private Drawable defaultHead;
    private Context mContext;

    /**
     * The default avatar is computed here from the chat JID's stored user, so a later change to
     * that user's profile is not reflected in getDefaultHead.
     */
    public ItemRecentCallsVm(@NonNull CallsModel callsModel,Context context){
        mCallsModel = callsModel;
        mContext = context;
        UserModel userModel = UserSql.queryUser(mCallsModel.getChatJid());
        defaultHead = UserInfoUtils.getHeadDrawable(context,userModel);
    }

    @Bindable
    public String getTitle() {
        return FriendSql.queryMenoName(mCallsModel.getUserJid(),
                mCallsModel.getChatJid());
    }

    @Bindable
    public String getContent() {
        if (TextUtils.isEmpty(mCallsModel.getTimeLong())){
            return "";
        }else {
            StringBuilder sb = new StringBuilder(20);
            // Body type "6" selects the voice-chat label and every other value the video-chat
            // label, so "6" with "00:12" gives voice label + "通话时长" + "00:12".
            if (mCallsModel.getBodyType().equals("6")) {
                sb.append(mContext.getString(R.string.voice_chat));
            } else {
                sb.append(mContext.getString(R.string.video_chat));
            }
            // Duration text containing "已" is appended without the "通话时长" label.
            if (!mCallsModel.getTimeLong().contains("已")) {
                sb.append("通话时长");
            }
            sb.append(mCallsModel.getTimeLong());
            return sb.toString();
        }
    }

    @Bindable
    public String getHead() {
        UserModel userModel = UserSql.queryUser(mCallsModel.getChatJid());
        return  userModel == null ? "":userModel.getHead();

    }

    @Bindable
    public Drawable getDefaultHead(){
        return defaultHead;
    }

    @Bindable
    public String getTime() {
        return TimeUtils.getTimeType(mCallsModel.getTime());
    }

    @Bindable
    public String getChatJid(){
        return mCallsModel.getChatJid();
    }

    /**
     * Removes the call record itself; callers must refresh the list separately.
     */
    public void delete(){
        mCallsModel.delete();
    }

}
