/*
 * Holds the bindable state of a call screen: answer, mute, hands-free, camera, hang-up and network
 * flags, plus talk time, call type and the peer's avatar and name. The constructor fills in the
 * avatar, the fallback drawable and the remark name from local tables. sendMessage ends the call
 * by building a burn-marked summary message. It saves that message and a call-log entry, then
 * sends the message over XMPP by id.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.BurnModel;
import com.galvatra.mliao.model.CallsModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.BurnSql;
import com.galvatra.mliao.model.sql.CallsModelSql;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.xmpp.XmppManager;

public class WebrtcVm extends BaseVm {
    //是否点击了接听
    public ObservableBoolean isAnswer = new ObservableBoolean();
    //静音
    public final ObservableBoolean isMute = new ObservableBoolean();
    //免提
    public final ObservableBoolean isHandsFree = new ObservableBoolean(false);
    //已通话时间
    public final ObservableField<String> talkTime = new ObservableField<>();
    //视频/voice通话
    public final ObservableField<String> callType = new ObservableField<>();
    //头像
    public final ObservableField<String> head = new ObservableField<>();
    public final ObservableField<Drawable> headErr = new ObservableField<>();
    //昵称
    public final ObservableField<String> nickName = new ObservableField<>();
    //连接状态提示
    public final ObservableField<String> stateHint = new ObservableField<>();
    //是否切换摄像头
    public final ObservableBoolean changeCamera = new ObservableBoolean();
    //挂断
    public final ObservableBoolean hangUp = new ObservableBoolean();
    //自己挂断
    public final ObservableBoolean selfHangUp = new ObservableBoolean();
    private String mUserJid;
    private String mChatJid;
    //wifi
    public final ObservableBoolean wifi = new ObservableBoolean();
    //移动网络
    public final ObservableBoolean mobile = new ObservableBoolean();
    //是否被邀请 true为被邀请 false为邀请
    public final boolean isRequest;

    public static final String TAG = WebrtcVm.class.getSimpleName();

    /**
     * headErr is set even when the peer is missing from UserSql, but head and nickName then stay
     * empty. nickName comes from FriendSql's remark lookup, not from the user record.
     */
    public WebrtcVm(String userJid, String chatJid, Context context, boolean isRequest,String callType) {
        this.isRequest = isRequest;
        this.callType.set(callType);
        UserModel userModel = UserSql.queryUser(chatJid);
        headErr.set(UserInfoUtils.getHeadDrawable(context, userModel));
        if (userModel != null) {
            head.set(userModel.getHead());
            nickName.set(FriendSql.queryMenoName(userJid, chatJid));
        }
        mUserJid = userJid;
        mChatJid = chatJid;
    }

    /**
     * 发送响应结果消息
     *
     * @param msg 消息
     * @param isHang 是否占线
     */
    public void sendMessage(String msg, boolean isHang) {
        // For a call that was never answered, the caller's text is replaced by a cancelled or a
        // rejected string, chosen by selfHangUp. An answered call keeps msg as given.
        if (!isAnswer.get()) {
            if(selfHangUp.get()){
                msg = LanguageUtils.getString(R.string.webrtcVm_calcleed);
            }else{
                msg =LanguageUtils.getString(R.string.webrtcVm_rejected);
            }
        }
        // Busy overrides every other case. For example, an unanswered call flagged busy still ends
        // with the busy text.
        if(isHang){
            msg = "Line busy";
        }
        // The subtype is "6" for an audio call and "7" for any other callType value. The same code
        // goes into the call log below.
        MessageModel msgBean = SendMsgUtils.sendText(mUserJid, mChatJid, "audio".equals(callType.get()) ? "6" : "7", "0", msg);
        msgBean.setBurn(true);
        // Private messages look up burn settings under chat type "3". A positive burnTimeEx
        // overrides the message's burn time; otherwise the time is left unchanged.
        BurnModel burnBean = BurnSql.query(msgBean.getUserJid(), msgBean.getChatJid(), msgBean.getPrivateMsg() ? "3" : msgBean.getChatType());
        if (burnBean != null && burnBean.getBurnTimeEx() > 0) {
            msgBean.setBurnTime(burnBean.getBurnTimeEx());
        }
        // Both records are saved before the send, because the send refers to the message only by
        // its id.
        msgBean.save();
        CallsModel callsModel = CallsModelSql.saveCallsModel(mUserJid, mChatJid, System.currentTimeMillis(), msg, "audio".equals(callType.get()) ? "6" : "7");
        callsModel.save();
        XmppManager.getInstance().sendMsg(msgBean.getId());
    }
}
