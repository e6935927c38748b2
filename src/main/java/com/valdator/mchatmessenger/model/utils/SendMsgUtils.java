/*
 * Builds outgoing MessageModel objects for each kind of chat message, plus delivery and read
 * receipts and resends. Most builders start from readyToSend, which fills the addressing, a string
 * body-type code, read flag, sending state, send direction and current time. They then add fields
 * for their kind: text, image sizes, voice path, file data, quote fields or a JSON payload.
 * getBaseMsg is a separate path that sets no send state or time but applies burn-after-reading
 * settings. It looks these up in a per-chat burn record, the per-chat message setting and the
 * global config. Receipts are derived from a received message and can return null. Every method
 * returns the model it built or changed to the caller.
 */
package com.valdator.mchatmessenger.model.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.bean.CancelBean;
import com.valdator.mchatmessenger.bean.RevertBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.MsgSettingModel;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.model.sql.MsgSettingSql;
import com.valdator.mchatmessenger.util.GlobalMsgConfigUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.teltano.bxlib.log.BLog;

/**
 * All members are static; the class holds no state between calls.
 */
public class SendMsgUtils {


    /**
     * 发送文字消息
     *
     * @param userId   用户id
     * @param friendId 好友id
     * @param bodyType 消息类型
     * @param chatType 聊天类型
     * @param text     文字消息
     */
    public static MessageModel sendText(String userId, String friendId, String bodyType, String chatType, String text) {
        // TextUtils.isEmpty covers null, so null text is stored as null. "  hi " is stored as
        // "hi", and "   " becomes an empty string.
        if (!TextUtils.isEmpty(text)) {
            //对内容进行trim处理
            text = text.trim();
        }
        MessageModel messageModel = readyToSend(userId, friendId, chatType, bodyType);
        messageModel.setText(text);

        return messageModel;
    }

    /**
     * 发送普通图片消息
     *
     * @param userId   用户id
     * @param friendId 好友id
     * @param chatType 聊天类型
     * @param imgModel 图片消息
     */
    public static MessageModel sendImg(String userId, String friendId, String chatType, ImgModel imgModel) {
        // Plain images and burn images share the private sendImg; only the body code differs, "4"
        // here and "10" in sendSnapchatImg.
        return sendImg(userId, friendId, chatType, imgModel, "4");
    }

    /**
     * 发送引用消息
     *
     * @param userId     用户id
     * @param friendId   好友id
     * @param chatType   聊天类型
     * @param text       文字消息
     * @param revertBean 引用内容
     */
    public static MessageModel sendRevert(String userId, String friendId, String chatType, String text,
                                          RevertBean revertBean) {
        // Body code "13". revertBean must be non-null, because four of its getters are called
        // without a check.
        MessageModel messageModel = readyToSend(userId, friendId, chatType, "13");
        messageModel.setText(text);
        messageModel.setTargetid(revertBean.getTargetid());
        messageModel.setUser(revertBean.getUser());
        messageModel.setType(revertBean.getType());
        messageModel.setReferenceContent(revertBean.getReferenceContent());
        return messageModel;
    }


    /**
     * 发送阅后即焚图片消息
     *
     * @param userId   用户id
     * @param friendId 好友id
     * @param chatType 聊天类型
     * @param imgModel 图片消息
     */
    public static MessageModel sendSnapchatImg(String userId, String friendId, String chatType, ImgModel imgModel) {
        return sendImg(userId, friendId, chatType, imgModel, "10");
    }

    private static MessageModel sendImg(String userId, String friendId, String chatType, ImgModel imgModel, String bodyType) {
        MessageModel messageModel = readyToSend(userId, friendId, chatType, bodyType);
        // Each image message gets a new value from TextTransferUtil.getUUID() as its aesKey.
        // imgModel must be non-null.
        messageModel.setAesKey(TextTransferUtil.getUUID());
        messageModel.setThumbnail(imgModel.getThumbnail());
        messageModel.setOriginal(imgModel.getOriginal());
        messageModel.setThuWidth(imgModel.getThuWidth());
        messageModel.setThuHeight(imgModel.getThuHeight());
        return messageModel;
    }

    /**
     * 发送普通消息，自带data信息
     *
     * @param userId   用户id
     * @param friendId 好友id
     * @param chatType 聊天类型
     * @param bodyType 消息类型
     * @param data     数据(自定义)
     */
    public static MessageModel sendMsgWithData(String userId, String friendId, String chatType, String bodyType, String data) {
        // data is stored exactly as passed, with no trimming or parsing.
        MessageModel messageModel = readyToSend(userId, friendId, chatType, bodyType);
        messageModel.setData(data);
        return messageModel;
    }

    /**
     * 制作基本消息
     *
     * @param userId   用户id
     * @param friendId 好友id
     * @param chatType 聊天类型
     * @param bodyType 消息类型
     */
    public static MessageModel getBaseMsg(String userId, String friendId, String chatType, String bodyType) {
        // Unlike readyToSend, this leaves send state and time unset. When the chat type equals
        // CHAT_PRI, the privateMsg flag is also set.
        MessageModel chatMessage = new MessageModel();
        chatMessage.setUserJid(userId);
        chatMessage.setChatJid(friendId);
        chatMessage.setChatType(chatType);
        chatMessage.setBodyType(bodyType);
        if (MessageModel.CHAT_PRI.equals(chatType)) {
            chatMessage.setPrivateMsg(true);
        }
        chatMessage.setIsRead(MessageModel.READ);
        chatMessage.setMsgType(MessageModel.MSG_TYPE_SEND);

        //阅后即焚
        BurnModel burnModel = BurnSql.query(userId, friendId, chatType);
        BLog.i("BurnTime", "getBaseMsg>>> burnTime: " + (burnModel == null ? "null" : burnModel.toString()));
        if (burnModel != null && burnModel.getBurnTimeEx() > 0) {
            // The advance-burn check uses the logged-in jid from Variables, not the userId
            // argument.
            if (GlobalMsgConfigUtils.hasOpenCertainMsgHint(Variables.getInstance().getJid(), chatMessage.getChatJid(), GlobalMsgConfigUtils.MsgHintType.BURN_KEEP_LOCAL)) {
                chatMessage.setIsAdvanceBurn(true);
            }
            chatMessage.setBurnTime(burnModel.getBurnTimeEx());
            // This is always true here, since this branch is reached only when burnTimeEx is above
            // 0.
            chatMessage.setBurn(burnModel.getBurnTimeEx() > 0);
        } else {
            MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), chatMessage.getChatJid());
            // A missing setting counts as inactive. An active setting without a positive burn
            // record leaves all burn fields unset.
            if (msgSettingModel == null || !msgSettingModel.getIsActiveBurnTime()) {
                GlobalConfigModel globalConfigModel = GlobalConfigSql.querySingle(Variables.getInstance().getJid());
                if (globalConfigModel != null) {

                    if (GlobalMsgConfigUtils.hasOpenCertainMsgHint(Variables.getInstance().getJid(), chatMessage.getChatJid(), GlobalMsgConfigUtils.MsgHintType.BURN_KEEP_LOCAL)) {
                        chatMessage.setIsAdvanceBurn(true);
                    }
                    chatMessage.setBurnTime(globalConfigModel.getBurnAfterReadingTime());
                    chatMessage.setBurn(globalConfigModel.getBurnAfterReadingTime() > 0);
                }
            }
        }

        return chatMessage;
    }

    /**
     * 发送语音消息
     *
     * @param userId   用户id
     * @param friendId 好友id
     * @param chatType 聊天类型
     * @param bean     语音消息
     */
    public static MessageModel sendAudio(String userId, String friendId, String chatType, AudioBean bean) {
        // Body code "1". The voice path is derived from the bean's name through PathUtils. The
        // recorded time is cast to int, which drops any fraction.
        MessageModel messageModel = readyToSend(userId, friendId, chatType, "1");
        messageModel.setVoice(PathUtils.getVoicePath(bean.getName()));
        messageModel.setVoiceTime((int) bean.getTime());
        messageModel.setAesKey(TextTransferUtil.getUUID());
        return messageModel;
    }

    /**
     * 发送文件
     *
     * @param userId      用户id
     * @param friendId    好友id
     * @param chatType    聊天类型
     * @param filename    文件名字
     * @param fileSize    文件大小
     * @param downloadUrl 下载连接
     * @param localPath   本地文件地址
     */
    public static MessageModel sendFile(String userId, String friendId, String chatType, String filename, String fileSize, String downloadUrl, String localPath) {
        // Body code "5". The send state is overwritten with SEND_SUCCESS, replacing the
        // SEND_LOADING set by readyToSend, and isUp is set to false.
        MessageModel messageModel = readyToSend(userId, friendId, chatType, "5");
        messageModel.setFileName(filename);
        messageModel.setFileSize(fileSize);
        messageModel.setFileUrl(downloadUrl);
        messageModel.setSavePath(localPath);
        messageModel.setAesKey(TextTransferUtil.getUUID());
        messageModel.setIsUp(false);
        messageModel.setSendState(MessageModel.SEND_SUCCESS);
        return messageModel;
    }

    /**
     * 重新发送
     */
    public static MessageModel resend(MessageModel chatMessage) {
        // The passed object is changed in place and the same reference is returned, so its other
        // fields carry over. Only read flag, state, direction and time are reset.
        chatMessage.setIsRead(MessageModel.READ);
        //重新发送的消息状态为sending
        chatMessage.setSendState(MessageModel.SEND_LOADING);
        chatMessage.setMsgType(MessageModel.MSG_TYPE_SEND);
        chatMessage.setTime(System.currentTimeMillis());
        return chatMessage;
    }




    public static MessageModel sendCancel(String userId, String friendId, String chatType
            , CancelBean cancelBean) {

        // Body code "8". The CancelBean is serialized to JSON with fastjson and carried in the
        // text field.
        MessageModel messageModel = readyToSend(userId, friendId, chatType, "8");
        messageModel.setText(JSON.toJSONString(cancelBean));//用作发送撤回命令
        return messageModel;
    }

    /**
     * This is the shared starting point for most send builders. It applies no burn settings,
     * unlike getBaseMsg.
     */
    private static MessageModel readyToSend(String userId, String friendId, String chatType, String bodyType) {
        MessageModel messageModel = new MessageModel();
        messageModel.setUserJid(userId);
        messageModel.setChatJid(friendId);
        messageModel.setChatType(chatType);
        messageModel.setBodyType(bodyType);
        messageModel.setIsRead(MessageModel.READ);
        //发送消息的sendState为sending
        messageModel.setSendState(MessageModel.SEND_LOADING);
        messageModel.setMsgType(MessageModel.MSG_TYPE_SEND);
        messageModel.setTime(System.currentTimeMillis());
        return messageModel;
    }

    /**
     * 发送送达回执
     */
    public static MessageModel sendDeliver(MessageModel msg) {
        // Returns null for a null message, one without a track id, or one that is itself a
        // delivery receipt, so no receipt is built for a receipt.
        if (msg == null || TextUtils.isEmpty(msg.getTrackId())
                || MessageModel.BODY_DELIVER.equals(msg.getBodyType())) {
            return null;
        }
        MessageModel deliver = new MessageModel();
        deliver.setUserJid(msg.getUserJid());
        // For a group, the receipt is addressed to the original sender, with the group id taken
        // from the chat jid and also used as sender. Any other chat type is sent as CHAT_SINGLE,
        // and privacy is carried only by the privateMsg flag below.
        if (MessageModel.CHAT_GROUP.equals(msg.getChatType())) {
            deliver.setChatJid(msg.getSender());
            deliver.setGroup_id(msg.getChatJid());
            deliver.setChatType(MessageModel.CHAT_GROUP);
            deliver.setSender(deliver.getGroup_id());
        } else {
            deliver.setChatJid(msg.getChatJid());
            deliver.setChatType(MessageModel.CHAT_SINGLE);
        }
        // Read flag, send state and direction are not set on receipts, unlike the readyToSend
        // builders.
        deliver.setBodyType(MessageModel.BODY_DELIVER);
        deliver.setTime(System.currentTimeMillis());
        if (msg.getPrivateMsg()) {
            deliver.setPrivateMsg(true);
        }
        return deliver;
    }

    /**
     * 发送已读回执
     */
    public static MessageModel sendRead(MessageModel msg) {
        // Uses the same guard as sendDeliver, but it skips messages that are themselves read
        // receipts.
        if (msg == null || TextUtils.isEmpty(msg.getTrackId())
                || MessageModel.BODY_READ.equals(msg.getBodyType())) {
            return null;
        }
        MessageModel deliver = new MessageModel();
        deliver.setUserJid(msg.getUserJid());
        if (MessageModel.CHAT_GROUP.equals(msg.getChatType())) {
            deliver.setChatJid(msg.getSender());
            deliver.setGroup_id(msg.getChatJid());
            deliver.setChatType(MessageModel.CHAT_GROUP);
            deliver.setSender(deliver.getGroup_id());
            deliver.setChatType(MessageModel.CHAT_GROUP);
            // The burn flag and times are copied from the original message, and group receipts
            // also copy groupBurnTime.
            deliver.setBurn(msg.getBurn());
            deliver.setBurnTime(msg.getBurnTime());
            deliver.setGroupBurnTime(msg.getGroupBurnTime());

        } else {
            deliver.setChatJid(msg.getChatJid());
            deliver.setChatType(MessageModel.CHAT_SINGLE);
            deliver.setBurn(msg.getBurn());
            deliver.setBurnTime(msg.getBurnTime());
        }
        deliver.setBodyType(MessageModel.BODY_READ);
        deliver.setTime(System.currentTimeMillis());
        if (msg.getPrivateMsg()) {
            deliver.setPrivateMsg(true);
        }
        return deliver;
    }

    /**
     * 聊天记录的消息体
     */
    public static MessageModel sendMergeForward(String userId, String friendId, String chatType, String mergeForwardContent) {
        // Body code "27". The forwarded history content is stored in data unchanged.
        MessageModel messageModel = readyToSend(userId, friendId, chatType, "27");
        messageModel.setData(mergeForwardContent);
        return messageModel;
    }


}
