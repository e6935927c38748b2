/*
 * Forwards a list of stored messages as one merged message instead of one by one.
 * initForwardContent builds the short preview text. getForwardMsgData builds the payload: an
 * <info> element holding JSON with the time range, a title and up to three summary lines, followed
 * by the XML of every forwarded message. forwardSend builds that payload on first use, caches it
 * in forwardMsgData and reuses it for each target chat. For each target it wraps the payload
 * through SendMsgUtils, saves the model and hands its id to XmppManager.
 */
package com.galvatra.mliao.repository;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ForwardMsgDataBean;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.MsgFactory;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Message;

public class ForwardMergeSendRep extends ForwardSendRep {
    /** 已经生成好的合并转发数据 */
    private String forwardMsgData;

    public ForwardMergeSendRep(@NonNull List<Long> msgId,@NonNull String userJid) {
        super(msgId, userJid);
    }

    @Override
    public String initForwardContent() {
        StringBuilder builder = new StringBuilder(20);

        builder.append(LanguageUtils.getString(R.string.forwardMergeSendRep_merge));

        // With no messages the preview is only the merge label.
        if (forwardMsg.size() > 0) {
            MessageModel messageModel = forwardMsg.get(0);

            // Chat type "1" gets a fixed history label. Otherwise the two people of the first
            // message are named, and if either lookup fails no names are added.
            if ("1".equals(messageModel.getChatType())) {
                builder.append(LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_start));
            } else {
                UserModel userModel = UserSql.queryUser(messageModel.getUserJid());
                UserModel chatModel = UserSql.queryUser(messageModel.getChatJid());

                if (userModel != null && chatModel != null) {
                    builder.append(userModel.getNickName())
                            .append(LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_mid))
                            .append(chatModel.getNickName())
                            .append(LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_end));
                }
            }

        }

        return builder.toString();
    }

    @Override
    public String initForwardImgUrl() {
        // A merged forward carries no preview image.
        return null;
    }

    @Override
    public void forwardSend(@NonNull String userJid, @NonNull String chatJid, @NonNull String chatType,
                            long burnTime) {

        // Built once and reused for each recipient. An empty result (no messages) is rebuilt on
        // every call, since isEmpty treats it as missing.
        if (TextUtils.isEmpty(forwardMsgData)) {
            forwardMsgData = getForwardMsgData();
        }

        MessageModel message = SendMsgUtils.sendMergeForward(userJid, chatJid, chatType, forwardMsgData);

        // Only a positive burn time marks the outgoing message as burn with that time; zero or
        // less leaves it unchanged.
        if (burnTime > 0) {
            message.setBurn(true);
            message.setBurnTime(burnTime);
        }

        // Saved before sending because sendMsg is given the stored model's id, not the model.
        message.save();
        XmppManager.getInstance().sendMsg(message.getId());
    }

    private String getForwardMsgData() {
        if (forwardMsg.isEmpty()) {
            return "";
        }

        MessageModel messageModel = forwardMsg.get(0);
        long startTime = messageModel.getTime();
        // Start and end come from the first and last entries, so they form a true range only if
        // the list is in time order.
        long endTime = forwardMsg.get(forwardMsg.size() - 1).getTime();

        String userJid = null;
        String chatJid = null;
        String sender;
        // At most three messages go into the summary. With five forwarded messages, only the first
        // three produce lines, though all five are serialized below.
        int size = Math.min(forwardMsg.size(), 3);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            StringBuilder builder = new StringBuilder(32);
            messageModel = forwardMsg.get(i);
            sender = null;

            // A msgType 1 line is labelled with its userJid, a chat type "1" line with its sender,
            // and any other with its chatJid. userJid and chatJid also feed the title, keeping the
            // last value seen.
            if (1 == messageModel.getMsgType()) {
                userJid = messageModel.getUserJid();
                sender = userJid;
            } else if ("1".equals(messageModel.getChatType())) {
                sender = messageModel.getSender();
            } else {
                sender = messageModel.getChatJid();
                chatJid = sender;
            }
            if (!TextUtils.isEmpty(sender)) {
                UserModel userModel = UserSql.queryUser(sender);
                if (userModel != null) {
                    builder.append(userModel.getNickName())
                            .append("：");
                }
            }

            // A burn message shows only the burn label, hiding its body type and text.
            if (messageModel.getBurnTime() > 0) {
                builder.append(LanguageUtils.getString(R.string.burn));
            } else {
                switch (messageModel.getBodyType()) {
                    case "4":
                        builder.append(LanguageUtils.getString(R.string.picture));
                        break;
                    case "1":
                        builder.append(LanguageUtils.getString(R.string.voice));
                        break;
                    case "2":
                        builder.append(LanguageUtils.getString(R.string.video));
                        break;
                    case "3":
                        builder.append(LanguageUtils.getString(R.string.position));
                        break;
                    case "27":
                        builder.append(LanguageUtils.getString(R.string.itemNewsVm_message_hostory));
                        break;
                    case "24":
                        builder.append(LanguageUtils.getString(R.string.card));
                        break;
                    case "5":
                        builder.append(LanguageUtils.getString(R.string.itemNewsVm_file));
                        break;
                    // Any body type not listed above falls back to the message's own text.
                    default:
                        builder.append(messageModel.getText());
                        break;
                }
            }

            list.add(builder.toString());
        }

        String title = null;
        if ("1".equals(forwardMsg.get(0).getChatType())) {
            title = LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_start);
        } else {
            UserModel userModel = UserSql.queryUser(userJid);
            UserModel chatModel = UserSql.queryUser(chatJid);

            // The title uses both nicknames when both are found, else whichever one is found, else
            // an empty string. Unlike the preview, it has no closing label.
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

        ForwardMsgDataBean bean = new ForwardMsgDataBean();
        bean.setStart_time(startTime);
        bean.setEnd_time(endTime);

        ForwardMsgDataBean.BodyBean bodyBean = new ForwardMsgDataBean.BodyBean();
        bodyBean.setContent(list);
        bodyBean.setTitle(title);

        bean.setBody(bodyBean);

        StringBuilder xmlBuilder = new StringBuilder(256);
        // The JSON summary is wrapped in <info> and placed ahead of the message stanzas.
        xmlBuilder.append("<info>")
                .append(JSON.toJSONString(bean))
                .append("</info>");

        size = forwardMsg.size();
        for (int i = 0; i < size; i++) {
            messageModel = forwardMsg.get(i);
            Message message = MsgFactory.modelToMessage(messageModel);
            // Direction is set per message: msgType 1 goes from userJid to chatJid, and any other
            // type the reverse.
            if (1 == messageModel.getMsgType()) {
                message.setFrom(messageModel.getUserJid());
                message.setTo(messageModel.getChatJid());
            } else {
                message.setFrom(messageModel.getChatJid());
                message.setTo(messageModel.getUserJid());
            }
            // Keeps each message's stored time as the stanza timestamp.
            message.setTimestamp(String.valueOf(messageModel.getTime()));

            // Copies the body's child elements onto the stanza so the content travels with it.
            message.addExtensions(MsgFactory.modelToBody(messageModel).getChildElements());

            // Chat type "1" also records the speaker: userJid for msgType 1, else the stored
            // sender.
            if ("1".equals(messageModel.getChatType())) {
                message.setSender(
                        1 == messageModel.getMsgType() ? messageModel.getUserJid() : messageModel.getSender()
                );
            }

            xmlBuilder.append(message.toXML());
        }

        return xmlBuilder.toString();
    }
}
