/*
 * Backs a call screen with data-binding observables and records the call's outcome in the chat.
 * The constructor loads the other party's avatar and remark name from the local user and friend
 * tables. The screen sets flags such as isAnswer and selfHangUp, and sendMessage reads them to
 * choose the text it stores. That one call saves a burn-enabled text message, logs a calls-list
 * entry and hands the message id to the XMPP manager.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.CallsModelSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.util.GlobalMsgConfigUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;

public class WebrtcVm extends BaseVm {
    public static final String TAG = "WebrtcVm";
    /**
     * Data-binding observables, each notifying bound views when set; of these, sendMessage reads
     * isAnswer, selfHangUp and callType.
     */
    public ObservableBoolean isAnswer = new ObservableBoolean();

    public final ObservableBoolean isMute = new ObservableBoolean();
    public final ObservableBoolean isHandsFree = new ObservableBoolean(false);
    public final ObservableField<String> talkTime = new ObservableField<>();
    public final ObservableField<String> callType = new ObservableField<>();
    public final ObservableField<String> head = new ObservableField<>();
    public final ObservableField<Drawable> headErr = new ObservableField<>();
    public final ObservableField<String> nickName = new ObservableField<>();
    public final ObservableField<String> stateHint = new ObservableField<>();
    public final ObservableBoolean changeCamera = new ObservableBoolean();
    public final ObservableBoolean hangUp = new ObservableBoolean();
    public final ObservableBoolean selfHangUp = new ObservableBoolean();
    public final ObservableBoolean wifi = new ObservableBoolean();
    public final ObservableBoolean mobile = new ObservableBoolean();

    private String mUserJid;
    private String mChatJid;

    public final boolean isRequest;

    /**
     * type lands in callType, which later picks the message type code. The fallback drawable is
     * requested even when the user lookup returns null; head and nickName stay unset in that case.
     */
    public WebrtcVm(String userJid, String chatJid, Context context, boolean isRequest, String type) {
        this.isRequest = isRequest;
        this.callType.set(type);
        UserModel userModel = UserSql.queryUser(chatJid);
        headErr.set(UserInfoUtils.getHeadDrawable(context, userModel));
        if (userModel != null) {
            head.set(userModel.getHead());
            // The display name comes from the friend remark lookup for this user and contact pair,
            // not from the user record.
            nickName.set(FriendSql.queryMenoName(userJid, chatJid));
        }
        this.mUserJid = userJid;
        this.mChatJid = chatJid;
    }

    /**
     * The incoming text survives only for an answered call that is not busy. Example: isAnswer
     * false and selfHangUp true turns s into the cancelled string; busy true then replaces any
     * text with the literal Line busy, because that check runs last.
     */
    public void sendMessage(String s, boolean busy) {
        if (!isAnswer.get()) {
            if (selfHangUp.get()) {
                s = LanguageUtils.getString(R.string.webrtcVm_calcleed);
            } else {
                s = LanguageUtils.getString(R.string.webrtcVm_rejected);
            }
        }
        if (busy)
            s = "Line busy";
        // The type code is "6" when callType equals "audio" and "7" otherwise, including when
        // callType is null, since the literal is the receiver of equals.
        MessageModel messageModel = SendMsgUtils.sendText(mUserJid, mChatJid,
                "audio".equals(callType.get()) ? "6" : "7", "0", s);
        messageModel.setBurn(true);
        // Burn settings are keyed by CHAT_PRI for a private message and by the message's chat type
        // otherwise; a stored burn time is applied only when it is above zero.
        BurnModel burnModel = BurnSql.query(messageModel.getUserJid(), messageModel.getChatJid(), messageModel.getPrivateMsg() ? MessageModel.CHAT_PRI : messageModel.getChatType());
        if (burnModel != null && burnModel.getBurnTimeEx() > 0) {
            messageModel.setBurnTime(burnModel.getBurnTimeEx());
        }
        // Keep-local burn follows the per-conversation global hint setting and is set explicitly
        // in both branches.
        if (GlobalMsgConfigUtils.hasOpenCertainMsgHint(mUserJid, mChatJid, GlobalMsgConfigUtils.MsgHintType.BURN_KEEP_LOCAL)) {
            messageModel.setIsAdvanceBurn(true);
        } else {
            messageModel.setIsAdvanceBurn(false);
        }

        // Saving comes before the call-log entry and before sending; sendMsg is passed only the
        // id, not the model.
        messageModel.save();


        // The calls-list entry reuses the final text and the same type code, stamped with the
        // current wall-clock time.
        CallsModelSql.saveCallsModel(mUserJid, mChatJid,
                System.currentTimeMillis(), s, "audio".equals(callType.get()) ? "6" : "7")
                .save();

        XmppManager.getInstance().sendMsg(messageModel.getId());
    }
}
