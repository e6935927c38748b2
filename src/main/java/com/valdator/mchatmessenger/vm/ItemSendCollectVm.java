/*
 * Prepares one row of a picker that forwards a collected message to a given chat. The constructor
 * fills the display fields from the collect record and its target user, then builds a
 * ForwardDialog at once with a single recipient entry for mChatJid. Tapping the row shows that
 * dialog. Confirming it sends the message text as a new outgoing text message, saves it, passes
 * its id to XmppManager, then dismisses the dialog and finishes the hosting activity.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.bean.ForwardObjBean;
import com.valdator.mchatmessenger.dialog.ForwardDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.util.ChineseStringUtils;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 转发消息item VM
 */
public class ItemSendCollectVm {

    private String headName;
    /**
     * Observable so a bound image view can update; it stays unset when the user has no avatar URL,
     * and headName then holds the shortened nickname instead.
     */
    public final ObservableField<String> head = new ObservableField<>();
    public String allContent;
    public String name;
    public String time;
    public String content;
    private String timestamp;
    private Activity mActivity;
    private CollectModel mCollectModel;
    private String mChatJid;
    private String mType;
    private ForwardDialog dialog;
    private List<ForwardObjBean> beans;
    private MessageModel mMsg;

    public ItemSendCollectVm(Activity activity, CollectModel collectModel, String chatJid, String type) {

        mCollectModel = collectModel;
        mActivity = activity;
        mChatJid = chatJid;
        mType = type;

        // Without a target JID none of the display fields are filled, but the forward dialog is
        // still built below.
        if(!TextUtils.isEmpty(collectModel.getTargetJid())){
            UserModel user = UserSql.queryUser(collectModel.getTargetJid());

            // At most one of the two avatar fields is set: head gets the avatar URL, otherwise
            // headName gets substringN of the nickname with 2. Without a stored user, neither
            // avatar field nor the name is set.
            if(user != null){
                if(!TextUtils.isEmpty(user.getHead())){
                    head.set(user.getHead());

                }else{
                    setHeadName(ChineseStringUtils.substringN(user.getNickName(),2));
                }

                name = TextUtils.isEmpty(user.getNickName()) ? null : user.getNickName();
            }
            // send_time is parsed with Long.parseLong, so a non-numeric value throws
            // NumberFormatException out of the constructor.
            time = TextUtils.isEmpty(collectModel.getSend_time()) ? null : TimeUtils.getStampToTime(Long.parseLong(collectModel.getSend_time()));
            String content = TextUtils.isEmpty(collectModel.getBody()) ? null : collectModel.getBody();
            setAllContent(content);
            // The four leading tabs are only for display; allContent, set just above, keeps the
            // body without them.
            this.content = "\t\t\t\t" + content;

            setTimestamp(mCollectModel.getTimeStamp());
        }

        initForwardDialog();
    }

    /*
        初始化转发弹出框
     */
    private void initForwardDialog() {
        // Looks up the original message by the collect's message id; when none is stored, a new
        // MessageModel holding only the body text is used so the dialog still has a message to
        // show.
        mMsg = MessageSql.queryTrackId(mCollectModel.getMsg_id());
        if (mMsg == null) {
            mMsg = new MessageModel();
            mMsg.setText(mCollectModel.getBody());
        }

        beans = new ArrayList<>();
        // The single recipient entry uses the current user's JID as sender, mChatJid as target and
        // mType as the chat type.
        beans.add(new ForwardObjBean(Variables.getInstance().getJid(), mChatJid, mType));

        dialog = new ForwardDialog(mActivity, mMsg,beans);
        // On confirm the steps run in this order: send, dismiss the dialog, finish the activity,
        // so the message is queued before the screen closes.
        dialog.setConfirmListener(new ForwardDialog.ConfirmListener() {
            @Override
            public void confirm(View view) {
                initMsg();
                dialog.dismiss();
                mActivity.finish();
            }
        });
    }

    /*
        item点击
     */
    public void itemOnClick() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /*
        初始化消息
     */
    private void initMsg() {
        // mMsg is always set by initForwardDialog, so the text of the stored or newly built
        // message is what gets sent.
        if (mMsg != null) {
            sendText(mMsg.getText());
        } else {
            sendText(mCollectModel.getBody());
        }
    }

    /*
        发送文本消息
     */
    private void sendText(String text) {
        // SendMsgUtils builds the outgoing model from the current user's JID, the target chat,
        // "0", the chat type and the text; it is saved first, and only its id is passed to
        // XmppManager.sendMsg.
        MessageModel msgModel = SendMsgUtils.sendText(Variables.getInstance().getJid(),mChatJid,"0",mType,text);
        msgModel.save();
        XmppManager.getInstance().sendMsg(msgModel.getId());
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getAllContent() {
        return allContent;
    }

    public void setAllContent(String allContent) {
        this.allContent = allContent;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
