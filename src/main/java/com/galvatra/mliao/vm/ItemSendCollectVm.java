package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.dialog.ForwardDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.util.ChineseStringUtils;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

public class ItemSendCollectVm {
    /**
     * The public fields below are read directly by data binding, while headName, allContent and
     * timestamp go through accessors.
     */
    private CollectModel mCollectModel;
    private String headName;
    public String name;
    public String time;
    public String content;
    public String allContent;
    private String timestamp;
    /**
     * Holds the avatar URL; it stays unset when the user has no avatar, in which case headName is
     * filled instead.
     */
    public final ObservableField<String> head = new ObservableField<>();
    private ForwardDialog dialog;
    private MessageModel mMsg;
    private Activity mActivity;
    private String mChatJid;
    private String mType;
    private List<ForwardObjBean> beans;

    /**
     * chatJid and type name the forward destination and are reused both for the dialog's target
     * list and for the message that is sent.
     */
    public ItemSendCollectVm(Activity activity,CollectModel collectModel,String chatJid,String type) {
       this.mCollectModel = collectModel;
        mActivity = activity;
        mChatJid = chatJid;
        mType=type;
        String target_jid = collectModel.getTargetJid();
        // Display fields are only populated when a target JID is present; otherwise they all stay
        // null.
        if (!TextUtils.isEmpty(target_jid)) {
            UserModel queryUser = UserSql.queryUser(target_jid);
            if (queryUser == null) {
                // no stored user, so neither avatar field is set
            } else if (!TextUtils.isEmpty(queryUser.getHead())) {
                head.set(queryUser.getHead());
            } else {
                // Without an avatar URL, the nickname cut by substringN with a limit of 2 serves
                // as the text avatar.
                setHeadName(ChineseStringUtils.substringN(queryUser.getNickName(), 2));
            }
            name = queryUser == null || TextUtils.isEmpty(queryUser.getNickName()) ? null : queryUser.getNickName();
            // Send time is parsed as epoch-style milliseconds; a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            time = TextUtils.isEmpty(collectModel.getSend_time()) ? null : TimeUtils.getStampToTime(Long.parseLong(collectModel.getSend_time()));
            String allC = TextUtils.isEmpty(collectModel.getBody()) ? null : collectModel.getBody();
            setAllContent(allC);
            content = "\t\t\t\t" + allC;

            setTimestamp(mCollectModel.getTimeStamp());

        }

        // Runs after the field setup regardless of whether a target JID was found, so every item
        // can be forwarded.
        initForwardDialog();
    }

    private void initForwardDialog(){
        // The original message is looked up by the favourite's message id; when it is gone, a bare
        // message holding only the body text is built so the dialog still has content to show.
        mMsg = MessageSql.queryTrackId(mCollectModel.getMsg_id());
        if (mMsg == null){
            mMsg = new MessageModel();
            mMsg.setText(mCollectModel.getBody());
        }
        beans = new ArrayList<>();
        // The single forward target is the current user sending to the chat this screen was opened
        // for.
        beans.add(new ForwardObjBean(Variables.getInstance().getJid(),mChatJid,mType));
        dialog = new ForwardDialog(mActivity,mMsg,beans);
        dialog.setConfirmListener(new ForwardDialog.ConfirmListener() {
            @Override
            public void confirm(View view) {
                // Sending happens before the dialog closes and the activity finishes.
                initMsg();
                dialog.dismiss();
                mActivity.finish();
            }
        });
    }

    public void itemOnClick(){
        if (dialog != null){
            dialog.show();
        }
    }

    private void initMsg(){
        if (mMsg != null){
            sendText(mMsg.getText());
        }else {
            sendText(mCollectModel.getBody());
        }
    }

    private void sendText(String text){
        // SendMsgUtils builds the outgoing model from sender, receiver, the fixed "0" argument,
        // chat type and text.
        MessageModel model = SendMsgUtils.sendText(Variables.getInstance().getJid(),
                mChatJid, "0", mType, text);
        // The message is stored before XmppManager is handed its id to transmit.
        model.save();
        XmppManager.getInstance().sendMsg(model.getId());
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
