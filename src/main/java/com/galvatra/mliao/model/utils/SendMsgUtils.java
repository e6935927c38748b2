/*
 * Builds outgoing MessageModel objects for each message kind and the delivery and read receipts
 * that answer received messages. Most factories go through readyToSend, which fills the shared
 * fields (account jid, chat jid, chat type, body type, read flag 1, send state 0, message type 1,
 * current time), then add their own payload. getBaseMsg is a separate path: it sets no send state
 * or time but reads the burn and message settings tables for the chat. sendDeliver and sendRead
 * copy addressing from a received message, and resend changes an existing model in place; the
 * class holds no state of its own.
 */
package com.galvatra.mliao.model.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.bean.CancelBean;
import com.galvatra.mliao.bean.RevertBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.BurnModel;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.MsgSettingModel;
import com.galvatra.mliao.model.sql.BurnSql;
import com.galvatra.mliao.model.sql.MsgSettingSql;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.TextTransferUtil;

public class SendMsgUtils {
    /**
     * TextUtils.isEmpty is true for null as well as for "", so a null content skips trim and is
     * stored as null text; any other content is stored with surrounding whitespace removed.
     */
    public static MessageModel sendText(String userJid, String sender, String bodyType, String chatType, String content){
        if(!TextUtils.isEmpty(content)){
            content = content.trim();
        }
        MessageModel messageModel = readyToSend(userJid, sender, chatType, bodyType);
        messageModel.setText(content);
        return messageModel;
    }

    /**
     * Uses the same private image path as sendSnapchatImg; only the body type differs ("4" here,
     * "10" there).
     */
    public static MessageModel sendImg(String userJid, String sender, String chatType, ImgModel imgModel) {
        return sendImg(userJid, sender, chatType, imgModel,
                "4");
    }

    /**
     * The revert object must be non-null; its target id, user, type and reference content are
     * copied onto a message with body type "13".
     */
    public static MessageModel sendRevert(String userJid, String sender, String chatType, String content, RevertBean revert){
        MessageModel messageModel = readyToSend(userJid, sender, chatType, "13");
        messageModel.setText(content);
        messageModel.setTargetid(revert.getTargetid());
        messageModel.setUser(revert.getUser());
        messageModel.setType(revert.getType());
        messageModel.setReferenceContent(revert.getReferenceContent());
        return messageModel;
    }

    public static MessageModel sendSnapchatImg(String userJid, String chatJid, String chatType,
                                               ImgModel imgModel) {
        return sendImg(userJid, chatJid, chatType, imgModel,
                "10");
    }

    /**
     * Each image message gets a newly generated UUID from TextTransferUtil.getUUID as its AES key,
     * so two sends of the same ImgModel carry different keys.
     */
    private static MessageModel sendImg(String userJid, String sender, String chatType, ImgModel imgModel, String bodyType) {
        MessageModel messageModel = readyToSend(userJid, sender, chatType,  bodyType);
        messageModel.setAesKey(TextTransferUtil.getUUID());
        messageModel.setThumbnail(imgModel.getThumbnail());
        messageModel.setOriginal(imgModel.getOriginal());
        messageModel.setThuWidth(imgModel.getThuWidth());
        messageModel.setThuHeight(imgModel.getThuHeight());
        return messageModel;
    }

    /**
     * Generic factory: the caller supplies the body type, and the data string is stored unchanged.
     */
    public static MessageModel sendMsgWithData(String userJid, String chatJid, String chatType, String bodyType, String data){
        MessageModel messageModel = readyToSend(userJid, chatJid, chatType, bodyType);
        messageModel.setData(data);
        return messageModel;
    }

    /**
     * Unlike readyToSend, this leaves send state and time unset. It looks up the burn record for
     * this (userJid, chatJid, chatType) triple, and applies burn fields only when the burn time is
     * above 0.
     */
    public static MessageModel getBaseMsg(@NonNull String userJid, @NonNull String chatJid,
                                          @NonNull String chatType, @NonNull String bodyType) {
        MessageModel messageModel = new MessageModel();
        messageModel.setUserJid(userJid);
        messageModel.setChatJid(chatJid);
        messageModel.setChatType(chatType);
        messageModel.setBodyType(bodyType);
        if ("3".equals(chatType)) {
            messageModel.setPrivateMsg(true);
        }
        messageModel.setIsRead(1);
        messageModel.setMsgType(1);
        BurnModel burnModel = BurnSql.query(
                userJid, chatJid,chatType);
        if (burnModel != null && burnModel.getBurnTimeEx() > 0L) {
            // The message settings are read for the account jid held in Variables, not for the
            // userJid argument, so advance burn depends on that account's prompt setting for this
            // chat.
            MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(
                            Variables.getInstance().getJid(), messageModel.getChatJid());
            if (msgSettingModel != null && msgSettingModel.getIsBurnPrompt()) {
                messageModel.setIsAdvanceBurn(true);
            }
            messageModel.setBurnTime(burnModel.getBurnTimeEx());
            // The burn time is copied for every body type, but the burn flag is false for "50".
            // Example: burnTimeEx 30 with body "1" gives burnTime 30 and burn true; with body "50"
            // it gives burnTime 30 and burn false.
            messageModel.setBurn(!"50".equals(messageModel.getBodyType()));
        }
        return messageModel;
    }

    public static MessageModel sendAudio(String userJid, String chatJid, String chatType, AudioBean bean){
        MessageModel messageModel = readyToSend(userJid, chatJid, chatType, "1");
        // The stored voice value is the path that PathUtils derives from the bean's name, not the
        // name itself; the duration is narrowed to int by the cast.
        messageModel.setVoice(PathUtils.getVoicePath(bean.getName()));
        messageModel.setVoiceTime((int)bean.getTime());
        messageModel.setAesKey(TextTransferUtil.getUUID());
        return messageModel;
    }

    public static MessageModel sendFile(String userJid, String sender, String chatType,
                                        String fileName, String fileSize, String fileUrl, String savePath){
        MessageModel messageModel = readyToSend(userJid, sender, chatType,
                "5");
        messageModel.setFileName(fileName);
        messageModel.setFileSize(fileSize);
        messageModel.setFileUrl(fileUrl);
        messageModel.setSavePath(savePath);
        messageModel.setAesKey(TextTransferUtil.getUUID());
        messageModel.setIsUp(false);
        // readyToSend has just set send state 0; file messages overwrite it with 1 and mark isUp
        // false.
        messageModel.setSendState(1);
        return messageModel;
    }

    /**
     * Mutates and returns the same instance instead of a copy, resetting send state to 0 and
     * replacing its timestamp with the current time.
     */
    public static MessageModel resend(MessageModel messageModel){
        messageModel.setIsRead(1);
        messageModel.setSendState(0);
        messageModel.setMsgType(1);
        messageModel.setTime(System.currentTimeMillis());
        return messageModel;
    }

    public static MessageModel sendCancel(String userJid, String sender, String chatType, CancelBean cancelBean){
        MessageModel messageModel = readyToSend(userJid, sender, chatType,"8");
        // The whole CancelBean is serialized to a JSON string with fastjson and carried in the
        // text field.
        messageModel.setText(JSON.toJSONString(cancelBean));
        return messageModel;
    }

    /**
     * The parameter named sender is stored as the chat jid.
     */
    private static MessageModel readyToSend(String userJid, String sender, String chatType, String bodyType) {
        MessageModel messageModel = new MessageModel();
        messageModel.setUserJid(userJid);
        messageModel.setChatJid(sender);
        messageModel.setChatType(chatType);
        messageModel.setBodyType(bodyType);
        messageModel.setIsRead(1);
        messageModel.setSendState(0);
        messageModel.setMsgType(1);
        messageModel.setTime(System.currentTimeMillis());
        return messageModel;
    }

    public static MessageModel sendDeliver(MessageModel messageModel){
        // Returns null for a null message, one without a track id, or one whose body type is
        // already "15", so a "15" message never produces another "15" message.
        if(messageModel == null || TextUtils.isEmpty(messageModel.getTrackId()) ||
                "15".equals(messageModel.getBodyType())){
            return null;
        }
        MessageModel message = new MessageModel();
        message.setUserJid(messageModel.getUserJid());
        // In chat type "1" the receipt goes to the original sender, with group id and sender both
        // set to the original chat jid. Every other chat type, for example "3", becomes "0", and
        // only the private flag carries over.
        if("1".equals(messageModel.getChatType())){
            message.setChatJid(messageModel.getSender());
            message.setGroup_id(messageModel.getChatJid());
            message.setChatType("1");
            message.setSender(message.getGroup_id());
        }else{
            message.setChatJid(messageModel.getChatJid());
            message.setChatType("0");
        }
        message.setBodyType("15");
        message.setTime(System.currentTimeMillis());
        if(messageModel.getPrivateMsg()) {
            message.setPrivateMsg(true);
        }
        return message;
    }

    public static MessageModel sendRead(MessageModel messageModel){
        // Same rules as sendDeliver, with "16" as both the skipped and the produced body type.
        if(messageModel == null || TextUtils.isEmpty(messageModel.getTrackId()) ||
                "16".equals(messageModel.getBodyType())){
            return null;
        }
        MessageModel message = new MessageModel();
        message.setUserJid(messageModel.getUserJid());
        if("1".equals(messageModel.getChatType())){
            message.setChatJid(messageModel.getSender());
            message.setGroup_id(messageModel.getChatJid());
            message.setChatType("1");
            message.setSender(message.getGroup_id());
            message.setChatType("1");
        }else{
            message.setChatJid(messageModel.getChatJid());
            message.setChatType("0");
        }
        message.setBodyType("16");
        message.setTime(System.currentTimeMillis());
        if(messageModel.getPrivateMsg()) {
            message.setPrivateMsg(true);
        }
        return message;
    }

    public static MessageModel sendMergeForward(String userJid, String sender, String chatType,
                                                String data){
        // Merge-forward messages use body type "27" and carry their payload in the data field,
        // like sendMsgWithData.
        MessageModel messageModel = readyToSend(userJid, sender, chatType,
                "27");
        messageModel.setData(data);
        return messageModel;
    }
}
