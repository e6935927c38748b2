/*
 * Builds and sends a merged forward, in which several stored messages are packed into one new
 * message. The base constructor loads and time-sorts the messages and calls initForwardContent for
 * the preview line. The base class then calls forwardSend once per chosen target; it builds the
 * payload through getForwardMsgData on first use and reuses it for later targets. The payload is
 * an info element holding JSON with the time span, a title and up to three summary lines, followed
 * by the XML of every forwarded message. Each send saves a new message model and passes its id to
 * the XMPP manager.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ForwardMsgDataBean;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.MsgFactory;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Message;

/**
 * 合并转发
 */
public class ForwardMergeSendRep extends ForwardSendRep {

    /**
     * Payload built lazily by getForwardMsgData and kept so every target of one forward gets the
     * same string; it is rebuilt only while it is still empty.
     */
    private String forwardMsgData;

    public ForwardMergeSendRep(List<Long> msgId, String userJid) {
        super(msgId, userJid);
    }

    /**
     * Preview text begins with the merge label and is based on the earliest message. A group chat
     * adds the chat-history label; a one-to-one chat adds both nicknames around the mid and end
     * labels. Runs from the base constructor, after forwardMsg has been loaded and sorted. If
     * there are no messages, or either user is not found, only the merge label is returned.
     */
    @Override
    public String initForwardContent() {
        StringBuilder content = new StringBuilder(20);
        content.append(LanguageUtils.getString(R.string.forwardMergeSendRep_merge));
        if (forwardMsg.size() > 0) {
            MessageModel firstMsg = forwardMsg.get(0);
            if (MessageModel.CHAT_GROUP.equals(firstMsg.getChatType())) {
                content.append(LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_start));
            } else {
                UserModel userModel = UserSql.queryUser(firstMsg.getUserJid());
                UserModel chatModel = UserSql.queryUser(firstMsg.getChatJid());
                if (userModel != null && chatModel != null) {
                    content.append(userModel.getNickName());
                    content.append(LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_mid));
                    content.append(chatModel.getNickName());
                    content.append(LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_end));
                }
            }
        }
        return content.toString();
    }

    /**
     * A merged forward has no preview image.
     */
    @Override
    public String initForwardImgUrl() {
        return null;
    }

    @Override
    public synchronized void forwardSend(String userJid, String chatJid, String chatType, long timer) {
        if (TextUtils.isEmpty(forwardMsgData)) {
            forwardMsgData = getForwardMsgData();
        }

        MessageModel msgModel = SendMsgUtils.sendMergeForward(userJid, chatJid, chatType, forwardMsgData);
        if (timer > 0) {
            msgModel.setBurn(true);
            msgModel.setBurnTime(timer);
        }
        // 保存消息到数据库
        msgModel.save();
        // 发起消息发送
        XmppManager.getInstance().sendMsg(msgModel.getId());
    }

    /**
     * Returns an empty string when there is nothing to forward, which leaves forwardMsgData empty
     * so the next send tries again.
     */
    private String getForwardMsgData() {
        if (forwardMsg.isEmpty()) {
            return "";
        }

        MessageModel firstMsg = forwardMsg.get(0);
        // The base constructor sorts messages by time, so the first and last messages give the
        // span.
        long start = firstMsg.getTime();
        long end = forwardMsg.get(forwardMsg.size() - 1).getTime();

        // Only the first three messages get summary lines; with five messages, lines are built for
        // indexes 0 to 2.
        int size = Math.min(forwardMsg.size(), 3);
        ArrayList<String> msgContents = new ArrayList<>();
        String title;
        String sender = null;
        String chat = null;
        for (int i = 0; i < size; i++) {
            StringBuilder msgContent = new StringBuilder(32);
            MessageModel model = forwardMsg.get(i);
            String jid;
            // The nickname prefix comes from the owner for sent messages, from the speaking member
            // for received group messages, and from the peer otherwise. The variables sender and
            // chat keep the last such jids seen in this loop and are used for the one-to-one
            // title.
            if (MessageModel.MSG_TYPE_SEND == model.getMsgType()) {
                jid = model.getUserJid();
                sender = jid;
            } else if (MessageModel.CHAT_GROUP.equals(model.getChatType())) {
                jid = model.getSender();
            } else {
                jid = model.getChatJid();
                chat = jid;
            }
            if (!TextUtils.isEmpty(jid)) {
                UserModel userModel = UserSql.queryUser(jid);
                if (userModel != null) {
                    msgContent.append(userModel.getNickName());
                    msgContent.append("：");
                }
            }
            // A message with a burn time is summarised by the burn label alone, which hides its
            // content. Media types get a type label, and only other types show their text.
            if (model.getBurnTime() > 0) {
                msgContent.append(LanguageUtils.getString(R.string.burn));
            } else {
                String bodyType = model.getBodyType();
                switch (bodyType) {
                    case MessageModel.BODY_IMAGE:
                        msgContent.append(LanguageUtils.getString(R.string.picture));
                        break;
                    case MessageModel.BODY_AUDIO:
                        msgContent.append(LanguageUtils.getString(R.string.voice));
                        break;
                    case MessageModel.BODY_VIDEO:
                        msgContent.append(LanguageUtils.getString(R.string.video));
                        break;
                    case MessageModel.BODY_FILE:
                        msgContent.append(LanguageUtils.getString(R.string.itemNewsVm_file));
                        break;
                    case MessageModel.BODY_LOCATION:
                        msgContent.append(LanguageUtils.getString(R.string.position));
                        break;
                    case MessageModel.BODY_PERSONAL_CARD:
                        msgContent.append(LanguageUtils.getString(R.string.card));
                        break;
                    case MessageModel.BODY_MERGE_FORWARD:
                        msgContent.append(LanguageUtils.getString(R.string.itemNewsVm_message_hostory));
                        break;
                    default:
                        msgContent.append(model.getText());
                        break;
                }
            }
            msgContents.add(msgContent.toString());
        }

        // For a group, the title is the chat-history label. Otherwise it is both nicknames joined
        // by the mid label, or whichever one was found, or empty. chat stays null when none of the
        // three summarised messages was received from the peer.
        if (MessageModel.CHAT_GROUP.equals(firstMsg.getChatType())) {
            title = LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_start);
        } else {
            UserModel userModel = UserSql.queryUser(sender);
            UserModel chatModel = UserSql.queryUser(chat);
            if (userModel != null && chatModel != null) {
                title = userModel.getNickName() + LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_mid) + chatModel.getNickName();
            } else if (userModel != null) {
                title = userModel.getNickName();
            } else if (chatModel != null) {
                title = chatModel.getNickName();
            } else {
                title = "";
            }
        }

        ForwardMsgDataBean msg = new ForwardMsgDataBean();
        msg.setStart_time(start);
        msg.setEnd_time(end);
        ForwardMsgDataBean.BodyBean bodyBean = new ForwardMsgDataBean.BodyBean();
        bodyBean.setContent(msgContents);
        bodyBean.setTitle(title);
        msg.setBody(bodyBean);

        StringBuilder forwardData = new StringBuilder(256);
        forwardData.append("<info>");
        forwardData.append(JSON.toJSONString(msg));
        forwardData.append("</info>");

        // Every message, not only the first three, is appended as a full XMPP stanza after the
        // info block. From and to follow direction: owner to peer for sent messages, peer to owner
        // for received ones.
        int size2 = forwardMsg.size();
        for (int i = 0; i < size2; i++) {
            MessageModel model = forwardMsg.get(i);
            Message message = MsgFactory.modelToMessage(model);
            if (MessageModel.MSG_TYPE_SEND == model.getMsgType()) {
                message.setFrom(model.getUserJid());
                message.setTo(model.getChatJid());
            } else {
                message.setFrom(model.getChatJid());
                message.setTo(model.getUserJid());
            }
            // The stored time becomes the stanza timestamp, and the child elements of the body
            // built from the model are added as extensions.
            message.setTimestamp(String.valueOf(model.getTime()));
            message.addExtensions(MsgFactory.modelToBody(model).getChildElements());
            // Group stanzas also carry the speaker: the owner for sent messages, the stored sender
            // for received ones.
            if (MessageModel.CHAT_GROUP.equals(model.getChatType())) {
                if (MessageModel.MSG_TYPE_SEND == model.getMsgType()) {
                    message.setSender(model.getUserJid());
                } else {
                    message.setSender(model.getSender());
                }
            }
            forwardData.append(message.toXML());
        }

        return forwardData.toString();
    }
}
