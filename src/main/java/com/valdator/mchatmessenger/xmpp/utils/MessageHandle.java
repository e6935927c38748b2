/*
 * Turns incoming XMPP message stanzas into stored MessageModel rows. Encrypted bodies are first
 * decrypted with the per-conversation AES key, and the code then applies each body type's side
 * effects and tells the UI through ResponseTransferBroadcast. There are two entry points. The
 * batched handle(List) runs inside one database transaction and defers key reloads, resend
 * requests and delivery receipts until after its loop. The synchronized handle(Message) goes
 * through decryptSuccess or decryptErr into handelModel and does those network calls at once. Both
 * paths look rows up by trackId: stanzas already stored cleanly are skipped, and rows that earlier
 * failed to decrypt are overwritten with their old id and time. isSaveMsg, isSaveNews and
 * sendDeliver decide by body type whether to store, update the conversation list and send a
 * receipt. setMessageDao must be called before order or RTC bodies arrive, because handleBodyType
 * reads and writes CRM orders through that DAO.
 */
package com.valdator.mchatmessenger.xmpp.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupSignaExtra;
import com.valdator.mchatmessenger.bean.AesKeyBean;
import com.valdator.mchatmessenger.bean.CancelBean;
import com.valdator.mchatmessenger.bean.DoerBean;
import com.valdator.mchatmessenger.bean.GroupBurnTimeBean;
import com.valdator.mchatmessenger.bean.MessageDataBean;
import com.valdator.mchatmessenger.bean.MessageIdBean;
import com.valdator.mchatmessenger.bean.OfficialAccountMessageBean;
import com.valdator.mchatmessenger.bean.PublicAccountBean;
import com.valdator.mchatmessenger.bean.RobotMessageBean;
import com.valdator.mchatmessenger.bean.SdpBean;
import com.valdator.mchatmessenger.bean.SecurityReminderBean;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.OfflineModel;
import com.valdator.mchatmessenger.model.sql.AlbumSql;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.CallsModelSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.OfflineSql;
import com.valdator.mchatmessenger.model.sql.UserGroupSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.WebrtcActivity;
import com.valdator.mchatmessenger.ui.reserve.UrgentEvent;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.util.GlobalMsgConfigUtils;
import com.valdator.mchatmessenger.util.JsonUtil;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.StringUtils;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.vo.CrmOrder;
import com.valdator.mchatmessenger.vo.MessageData;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.factory.MsgFactory;
import com.valdator.mchatmessenger.xmpp.notice.MessageNotice;
import com.valdator.mchatmessenger.xmpp.response.GroupDoResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.response.SdpResponse;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helper; the only shared state is the messageDao below, so callers never create an
 * instance.
 */
public class MessageHandle {
    private static final String TAG = "MessageHandle";
    /**
     * Shared by every call; handleBodyType uses it only to fetch and insert CrmOrder records for
     * order and RTC bodies.
     */
    private static MessageDao messageDao;

    public static void setMessageDao(MessageDao messageDao) {
        MessageHandle.messageDao = messageDao;
    }

    /**
     * Does nothing for a null or empty list. Otherwise the whole batch runs in one runInTx
     * callback, so every save in the loop belongs to one transaction. The key reloads, resends and
     * receipts at the end are also issued from inside that callback.
     */
    public static void handle(List<Message> messageList) {
        if (messageList != null && !messageList.isEmpty()) {
            //开了事务
            BaseApp.getDaoSession().runInTx(() -> {
                // Start time for the batch duration that is logged at the end.
                long start = System.currentTimeMillis();
                int size = messageList.size();

                // 需要触发缺失aesKey
                Map<String, String> lossAesKey = new HashMap<>();
                // Keyed by stanza id so a repeated id is recorded once, with the chat JID as value
                // for the resend request. The companion set holds each affected chat JID once, so
                // a contact whose many messages failed gets only one key reload.
                Set<String> lossAesKey2 = new HashSet<>();
                // 需要发送送达回执的消息
                Map<String, String> receiveMsgMap = new HashMap<>(20);

                // Declared outside the loop so that after it ends it holds the model of the last
                // non-error stanza. Error stanzas never reassign it, and stanzas skipped by
                // continue still leave their model here. The batch summary broadcast below is
                // built from this value.
                MessageModel messageModel = null;
                for (int i = 0; i < size; i++) {
                    Message message = messageList.get(i);
                    // Error stanzas are handled by messageErr and add nothing to the key, resend
                    // or receipt collections.
                    if (message.getType() == Message.Type.error) {
                        messageErr(message);
                    } else {
                        messageModel = initMsgModel(message);
                        // 设置消息来自clients
                        setMessageFrom(message, messageModel);
                        if (messageModel != null) {
                            boolean save = false;
                            // A stored row with the same trackId that decrypted cleanly and has
                            // the same owner userJid means this stanza was already handled, so it
                            // is skipped. A stored row that had failed to decrypt, or that belongs
                            // to another userJid, lets processing continue.
                            MessageModel trackIdMsg = MessageSql.queryTrackId(messageModel.getTrackId());
                            if (trackIdMsg != null) {
                                if (!trackIdMsg.getDecryptErr() && trackIdMsg.getUserJid().equals(messageModel.getUserJid())) {
                                    // 说明之前已经保存成功了
                                    continue;
                                }
                            }

                            // 消息解密失败 且本地不存在该消息 则准备触发 后续重新获取密钥和重发
                            if (messageModel.getDecryptErr() && MessageSql.queryTrackId(message.getId()) == null) {
                                // Recorded only when no row exists under the stanza id. A stanza
                                // already kept as an undecryptable placeholder therefore does not
                                // trigger another key reload and resend.
                                lossAesKey.put(message.getId(), messageModel.getChatJid());
                                lossAesKey2.add(messageModel.getChatJid());
                            }

                            // 之前解密失败的消息 沿用原记录的id和时间进行更新
                            if (isSaveMsg(messageModel)) {
                                // Only body types accepted by isSaveMsg are persisted. If an
                                // earlier row with this trackId failed to decrypt, its id and time
                                // are copied so the save targets that row and the message keeps
                                // its place in the chat. The save flag then keeps the conversation
                                // list from being updated a second time.
                                MessageModel mtrackIdMessage = MessageSql.queryTrackId(messageModel.getTrackId());
                                if (mtrackIdMessage != null) {
                                    if (mtrackIdMessage.getDecryptErr()) {
                                        messageModel.setId(mtrackIdMessage.getId());
                                        messageModel.setTime(mtrackIdMessage.getTime());
                                        save = true;
                                    }
                                }
                                messageModel.save();
                            }

                            // Conversation-list entries are written only for messages that did not
                            // replace an earlier placeholder. The flag passed to NewsSql.save is
                            // true when the offline record's self-read timestamp is at or after
                            // the message time. For example, with a read timestamp of 1000, a
                            // message at 990 gives true and one at 1010 gives false.
                            if (!save && isSaveNews(messageModel)) {
                                try {
                                    // 对比离线记录中的已读时间戳
                                    OfflineModel offlineModel = OfflineSql.fetchOfflineModelByPid(
                                            JidFactory.deleteService(Variables.getInstance().getJid()),
                                            messageModel.getChatJid());
                                    // A missing offline record gives false. A timestamp that
                                    // Long.parseLong cannot parse throws, and the catch below then
                                    // skips the news save for this message only while the loop
                                    // goes on.
                                    NewsSql.save(messageModel, offlineModel != null && messageModel.getTime() <= Long.parseLong(offlineModel.getSelf_read_timestamp()));
                                } catch (Exception e) {

                                }
                            }

                            // Body-type side effects need the decrypted content, so placeholders
                            // flagged decryptErr skip them.
                            if (!messageModel.getDecryptErr()) {
                                handleBodyType(messageModel);
                            }

                            // Receipts are collected here and sent only after the loop has
                            // finished.
                            if (sendDeliver(messageModel)) {
                                // Keyed by chat JID, so only the last trackId per conversation is
                                // acknowledged. For example, three messages from one contact with
                                // trackIds t1, t2 and t3 produce a single receipt for t3.
                                receiveMsgMap.put(messageModel.getChatJid(), messageModel.getTrackId());
                            }
                        }
                    }
                }
                // One summary broadcast stands for the whole batch. It carries the last model's id
                // and chat JID, or 0 and an empty JID when no model was built, for example when
                // every stanza was an error.
                MessageResponse responses = new MessageResponse("ReceiveMessage",
                        messageModel != null && messageModel.getId() != null ? messageModel.getId() : 0L,
                        messageModel == null ? "" : messageModel.getChatJid());
                responses.setState(true);
                // 发送最后一条消息到广播
                if (messageModel != null && !TextUtils.isEmpty(messageModel.getBodyType()) && messageModel.getBodyType().equals(MessageModel.BODY_CANCEL) && !TextUtils.isEmpty(messageModel.getText())) {
                    // When the last message is a cancel whose needShow is "0", the model and body
                    // type "8" are attached. This is the same marking that sendRecBroadcast
                    // applies on the single-message path.
                    CancelBean cancelBean = JSON.parseObject(messageModel.getText(), CancelBean.class);
                    if (cancelBean != null && cancelBean.getNeedShow() != null && cancelBean.getNeedShow().equals("0")) {
                        responses.setMessage(messageModel);
                        responses.setBodyType("8");
                    }
                }

                // 发送上层广播
                ResponseTransferBroadcast.sendBroadcast(responses);
                // lossAesKey 含丢失密钥的id和用户的对应关系
                // lossAesKey2 含需要重新获取密钥的用户
                for (String s : lossAesKey2) {// 重新获取缺失的key
                    // All key reloads are issued before any resend request, one per contact.
                    XmppManager.getInstance().loadFriendKey(s);
                }

                for (Map.Entry<String, String> entry : lossAesKey.entrySet()) {
                    // Each failed stanza id is resent through chatResend(chatJid, stanzaId).
                    XmppManager.getInstance().chatResend(entry.getValue(), entry.getKey());
                }

                for (Map.Entry<String, String> entry : receiveMsgMap.entrySet()) {
                    // Only the trackId is sent; the chat JID key served only to keep one receipt
                    // per conversation.
                    XmppManager.getInstance().sendReceiveMsg(entry.getValue());// id
                }

                // Logs the batch size and the elapsed milliseconds.
                BLog.i(TAG, "批量处理消息数量：" + size + ",处理时间：" +
                        (System.currentTimeMillis() - start));
            });
        }
    }

    /**
     * 对服务器的消息进行解密
     *
     * @param message 服务器发来的消息Msg
     * @return 已解密的消息
     */
    public static MessageModel initMsgModel(Message message) {
        // An empty or "0" encryption flag means plain text, so the stanza's own extensions are
        // parsed directly into the model.
        if (TextUtils.isEmpty(message.getEncryption()) || "0".equals(message.getEncryption())) {
            //未加密
            return MsgFactory.messageToModel(message, message.getExtensions());
        } else {
            //加密消息
            String userJid = JidFactory.deleteResource(message.getTo());
            // The key is looked up by bare JIDs, with the resource stripped, of the recipient
            // (userJid) and the sender (chatJid).
            String chatJid = JidFactory.deleteResource(message.getFrom());
            AesKeyBean aesKey = Variables.getInstance().getAesKey(userJid, chatJid);
            // Decryption is tried only when the flag is exactly "1" and a stored key has a
            // non-empty hash equal to the stanza's keyHash. Any other flag value, a missing key or
            // a hash mismatch goes to the placeholder branch.
            if ("1".equals(message.getEncryption()) && aesKey != null && !TextUtils.isEmpty(aesKey.getKeyHash()) && aesKey.getKeyHash().equals(message.getKeyHash())) {
                //使用密钥解密
                try {
                    // The body is Base64-decoded with DEFAULT flags and then AES-decrypted with
                    // the stored key.
                    byte[] content = AesUtils.decryptAES(Base64.decode(message.getBodyContent(), Base64.DEFAULT), aesKey.getKey());
                    // The bytes are turned into a String with the platform default charset and
                    // parsed as XML; the parsed child elements replace the stanza's extensions.
                    String body = new String(content);
                    // A successful decryption clears the encrypt-error entry kept for the sender's
                    // full from address.
                    Variables.getInstance().removeEncryptErr(message.getFrom());
                    return MsgFactory.messageToModel(message, AnalysisXml.analysisBody(body).getChildElements());
                } catch (Exception e) {
                    // Any failure here, such as bad Base64, a decryption error or an XML parse
                    // error, ends in the same way.
                    e.printStackTrace();
                    // The model is built without extensions and flagged decryptErr. Unlike
                    // decryptErr(), this method requests no key reload or resend; the batch caller
                    // collects those.
                    MessageModel model = MsgFactory.messageToModel(message, null);
                    model.setDecryptErr(true);
                    return model;
                }
            } else {
                //密钥不匹配，标记解密失败
                MessageModel model = MsgFactory.messageToModel(message, null);
                // Same placeholder as the catch above, used when the key is missing or does not
                // match.
                model.setDecryptErr(true);
                return model;
            }
        }
    }

    /**
     * 处理收到的消息,解密消息
     *
     * @param message 消息包
     */
    public static synchronized void handle(Message message) throws Exception {

        // Synchronized on the class, so single-stanza handling never overlaps another call of this
        // method. Error stanzas are routed to messageErr as in the batch path.
        if (message.getType() == Message.Type.error) {
            messageErr(message);
            return;
        }

        String content = message.getBodyContent();
        // Same decision as initMsgModel, but the outcome is sent to decryptSuccess or decryptErr,
        // which also store the message, notify and broadcast.
        if (TextUtils.isEmpty(message.getEncryption()) || "0".equals(message.getEncryption())) {
            decryptSuccess(message, message.getExtensions());
        } else {
            String userJid = JidFactory.deleteResource(message.getTo());
            String chatJid = JidFactory.deleteResource(message.getFrom());
            // Bare JIDs of recipient and sender select the conversation key.
            AesKeyBean aesKey = Variables.getInstance().getAesKey(userJid, chatJid);
            // Logs the key hash, or null when no key is held.
            BLog.e(TAG, "key------" + (aesKey == null ? null : aesKey.getKeyHash()));
            // The flag must be "1" and the key hash must equal the stanza's keyHash; anything else
            // is treated as undecryptable.
            if ("1".equals(message.getEncryption()) && aesKey != null && !TextUtils.isEmpty(aesKey.getKeyHash()) && aesKey.getKeyHash().equals(message.getKeyHash())) {
                try {
                    // Base64-decode followed by AES decryption; the result is parsed as XML below.
                    byte[] decryptContent = AesUtils.decryptAES(Base64.decode(content, Base64.DEFAULT), aesKey.getKey());
                    String contentStr = new String(decryptContent);
                    // A successful decryption clears the sender's encrypt-error entry.
                    Variables.getInstance().removeEncryptErr(message.getFrom());
                    decryptSuccess(message, AnalysisXml.analysisBody(contentStr).getChildElements());
                } catch (Exception e) {
                    e.printStackTrace();
                    BLog.w(TAG, "解密失败");
                    // Any exception while decoding, decrypting or parsing is handled the same way
                    // as a key mismatch.
                    decryptErr(message);
                }
            } else {
                BLog.w(TAG, "不符合解密条件 aes key:" + (aesKey == null ? null : aesKey.getKeyHash()));
                // A missing key, a hash mismatch or an unknown flag all lead to a key reload, a
                // resend request and a placeholder row.
                decryptErr(message);
            }
        }
    }

    /**
     * 消息错误处理
     *
     * @param message
     */
    private static void messageErr(Message message) {
        // The error stanza's id is looked up as the trackId of the message that was sent out.
        MessageModel messageModel = MessageSql.queryTrackId(message.getId());
        if (messageModel == null) {
            // An error for an unknown message is dropped, except code 1012, whose tip row is built
            // from the stanza itself and needs no stored message.
            if (message.getCode() != 1012) {
                return;
            }
        }
        if (messageModel != null) {// 标记发送失败
            // The stored outgoing message is marked as failed before any tip row is added.
            messageModel.setSendState(MessageModel.SEND_FAIL);
            messageModel.update();
        }
        String chatType;
        // The chat type comes from the stanza. xmlns "bx:private_message" gives a private chat;
        // otherwise groupChat "0" gives single, and any other value, including null, gives group.
        if ("bx:private_message".equals(message.getXmlns())) {
            chatType = MessageModel.CHAT_PRI;
        } else {
            if ("0".equals(message.getGroupChat())) {
                chatType = MessageModel.CHAT_SINGLE;
            } else {
                chatType = MessageModel.CHAT_GROUP;
            }
        }
        // Each known code saves a local tip row stamped with the current time and broadcasts its
        // own action name with the new row id. Unknown codes are only logged.
        switch (message.getCode()) {
            case 1008://Not a friend
                // The tip copies its user and chat JIDs from the failed outgoing message.
                MessageModel model = new MessageModel();
                model.setText(LanguageUtils.getString(R.string.msgAdapter_not_friend));
                model.setUserJid(messageModel.getUserJid());
                model.setChatJid(messageModel.getChatJid());
                model.setChatType(chatType);
                model.setBodyType(MessageModel.BODY_NOT_FRIENDS);
                model.setTime(System.currentTimeMillis());

                model.save();
                ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendMessageNotFriend", true, model.getId(), model.getChatJid()));
                break;
            case 1009://Being pulled into a Blacklist
                // The stanza's to is used as the user and its from as the chat for the blacklist
                // tip.
                sendMessageBlack(message.getTo(), message.getFrom(), chatType);
                break;
            case 1011://Recipient not registered
                MessageModel messageModels = new MessageModel();
                messageModels.setText(LanguageUtils.getString(R.string.user_unregistered_sending_failed));
                messageModels.setChatJid(messageModel.getChatJid());
                messageModels.setUserJid(messageModel.getUserJid());
                messageModels.setChatType(chatType);
                messageModels.setBodyType(MessageModel.BODY_USER_UNREGISTERED);
                messageModels.setTime(System.currentTimeMillis());

                messageModels.save();
                ResponseTransferBroadcast.sendBroadcast(new MessageResponse("userUnregistered", true, messageModels.getId(), messageModels.getChatJid()));
                break;
            case 1012://an unregistered user is invited to the group
                // Built from the error stanza because no stored message may exist for this code.
                MessageModel messageModelss = MsgFactory.messageToModel(message, null);
                messageModelss.setText(LanguageUtils.getString(R.string.unregistered_user_unable_to_invite));
                messageModelss.setChatType(chatType);
                messageModelss.setBodyType(MessageModel.BODY_ADD_MEMBER_FAILED_UNREGISTERED);
                messageModelss.setTime(System.currentTimeMillis());

                messageModelss.save();
                ResponseTransferBroadcast.sendBroadcast(new MessageResponse("addMemberUnregistered", true, messageModelss.getId(), messageModelss.getChatJid()));
                break;
            default:
                Log.d(TAG, "messageErr: 未知消息错误码" + message.getCode());
        }
    }

    /**
     * handle if decrypt success
     *
     * @param message    message
     * @param extensions extension list
     */
    private static void decryptSuccess(Message message, Collection<ExtensionElement> extensions) {
        // Builds the model from the decrypted or plain extensions, marks whether it came from a
        // non-mobile client, then runs the shared store and notify path.
        MessageModel messageModel = MsgFactory.messageToModel(message, extensions);

        setMessageFrom(message, messageModel);

        handelModel(messageModel);

    }

    /**
     * Sets from to 1 when the message came from a non-mobile client. Single chats read the
     * stanza's from and group chats its sender. Other chat types, such as private, leave the JID
     * empty, so from is left as MsgFactory set it.
     */
    private static void setMessageFrom(Message message, MessageModel messageModel) {
        String clientJid = "";
        if (messageModel.getChatType().equals(MessageModel.CHAT_SINGLE)) {
            clientJid = message.getFrom();
        } else if (messageModel.getChatType().equals(MessageModel.CHAT_GROUP)) {
            clientJid = message.getSender();
        }

        if (!TextUtils.isEmpty(clientJid)) {
            // "mobile" is passed as the default resource, so a JID yielding no other resource
            // counts as mobile and leaves from unchanged.
            String resource = JidFactory.getResource(clientJid, "mobile");
            if (!"mobile".equals(resource)) {
                messageModel.setFrom(1);
            }
        }
    }

    /**
     * handle if decrypt failed
     *
     * @param message message
     */
    private static void decryptErr(Message message) {
        // A row already stored under this stanza id means the key reload and resend were requested
        // earlier, so nothing is repeated and no second placeholder is written.
        MessageModel messageModel = MessageSql.queryTrackId(message.getId());
        if (messageModel != null) {
            BLog.i(TAG, "该消息之前已经存储过了，不继续重新发送：" + message.getId());
            return;
        }

        // Unlike the batch path, the key reload and the resend request are issued at once, using
        // the full from address.
        XmppManager.getInstance().loadFriendKey(message.getFrom());

        XmppManager.getInstance().chatResend(message.getFrom(),
                message.getId());

        // A placeholder flagged decryptErr still goes through handelModel, so a row exists for a
        // later, decryptable copy to overwrite in place.
        messageModel = MsgFactory.messageToModel(message, null);
        messageModel.setDecryptErr(true);

        handelModel(messageModel);
    }

    /**
     * Saves the model as it is, with no dedup check, notification or broadcast.
     */
    private static void handelPreSendMessage(MessageModel model) {

        model.save();

    }

    /**
     * Shared store and notify path for single stanzas. It is synchronized so the trackId check and
     * the save cannot interleave between threads.
     */
    private static synchronized void handelModel(MessageModel messageModel) {
        // Unlike the batch path, a cleanly decrypted row with this trackId stops processing
        // whatever its userJid. Only a missing row or an earlier decryptErr row lets the message
        // through.
        MessageModel mdbmodel = MessageSql.queryTrackId(messageModel.getTrackId());
        if (mdbmodel != null && !mdbmodel.getDecryptErr()) {
            return;
        }
        // Debug logs of the stored row, the incoming model and the isSaveMsg result.
        BLog.d("DBug", "handelModel: messageModel -> " + new Gson().toJson(mdbmodel));
        BLog.d("DBug", "handelModel: messageModel News -> " + new Gson().toJson(messageModel));
        BLog.d("DBug", "handleModel: isSaveMsg ->" + isSaveMsg(messageModel));
        // isUpdate ends up true only when a stored row with this trackId existed, and after the
        // check above that row must have failed to decrypt.
        boolean isUpdate = false;
        if (isSaveMsg(messageModel)) {

            // Reusing the failed row's id and time makes the save overwrite it and keeps its
            // original place in the chat.
            MessageModel mtrackIdMessage = MessageSql.queryTrackId(messageModel.getTrackId());
            if (mtrackIdMessage != null) {
                if (mtrackIdMessage.getDecryptErr()) {
                    messageModel.setId(mtrackIdMessage.getId());
                    messageModel.setTime(mtrackIdMessage.getTime());
                }
                isUpdate = true;
            }

            // 自定义闪照配置打开了 就纳入阅后即焚
            if (GlobalMsgConfigUtils.hasOpenCertainMsgHint(Variables.getInstance().getJid(), messageModel.getChatJid()
                    , GlobalMsgConfigUtils.MsgHintType.BURN_KEEP_LOCAL)) {
                // When the per-chat BURN_KEEP_LOCAL hint is on for the current user and this chat,
                // the stored message is flagged for advanced burn before it is saved.
                messageModel.setIsAdvanceBurn(true);
            }
            messageModel.save();

        }
        BLog.d("DBug", "handleModel: isResend ->" + isUpdate + ", isSaveNews: " + isSaveNews(messageModel));
        // isUpdate is false for every body type that isSaveMsg rejects. Such types, for example
        // cancels, still update the conversation list when isSaveNews accepts them.
        if (!isUpdate) {
            if (isSaveNews(messageModel)) {
                NewsSql.save(messageModel);
            }
        }
        // Side effects run after the save, so handlers such as the album index can use the row id.
        if (!messageModel.getDecryptErr()) {
            handleBodyType(messageModel);
        }

        // Receipts go out at once here, one per message, instead of being batched.
        if (sendDeliver(messageModel)) {
            // 确认接收回执
            XmppManager.getInstance().sendReceiveMsg(messageModel.getTrackId());
        }

        // Hidden-save applies only when privacy space is allowed, one of the camouflage modes is
        // on, and this chat is a privacy group or privacy friend. It suppresses the notification,
        // but the message is still stored and broadcast.
        boolean isHiddenSave = false;
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {
            String chatJid = messageModel.getChatJid();
            // Only group and single chats are checked; any other chat type is never treated as
            // private here.
            boolean isPrivacy = messageModel.getChatType().equals(MessageModel.CHAT_GROUP)
                    ? AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), chatJid)
                    : (messageModel.getChatType().equals(MessageModel.CHAT_SINGLE)
                    && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), chatJid));

            if (isPrivacy) {
                isHiddenSave = true;
            }
        }

        // Notifications fire only for messages seen for the first time and not hidden, so
        // replacing a placeholder does not alert again.
        if (!isUpdate && !isHiddenSave) {
            sendNotice(messageModel);
        }

        // Broadcast is sent in every case, including updates of earlier placeholders, so open
        // screens refresh the row.
        sendRecBroadcast(messageModel);
    }

    /**
     * Maps the model's body type, and for group notices its doType, to a broadcast action. When no
     * case builds a response, nothing is sent.
     */
    private static void sendRecBroadcast(MessageModel messageModel) {
        MessageResponse responses = null;
        switch (messageModel.getBodyType()) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_AUDIO:
            case MessageModel.BODY_VIDEO:
            case MessageModel.BODY_LOCATION:
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_FILE:
            case MessageModel.BODY_VOICE_TALK:
            case MessageModel.BODY_VIDEO_TALK:
            case MessageModel.BODY_SNAPCHAT_TEXT:
            case MessageModel.BODY_SNAPCHAT_IMG:
            case MessageModel.BODY_REVERT:
            case MessageModel.BODY_ORDER:
            case MessageModel.BODY_ROBOT_TEXT:
            case MessageModel.BODY_ROBOT_IMG:
            case MessageModel.BODY_SCREEN:
            case MessageModel.BODY_PERSONAL_CARD:
            case MessageModel.BODY_AUDIO_PLAY:
            case MessageModel.BODY_OFFICIAL_ACCOUNT:
            case MessageModel.BODY_MERGE_FORWARD:
            case MessageModel.BODY_REMIND:
            case MessageModel.BODY_ANNOUNCEMENT:
            case MessageModel.BODY_QUIT_MOSAIC:
            case MessageModel.BODY_PUBLIC_TEXT:
            case MessageModel.BODY_FRIENDS:
                // Ordinary content messages are announced by their own id and chat JID.
                responses = new MessageResponse("ReceiveMessage", messageModel.getId(), messageModel.getChatJid());
                break;
            case MessageModel.BODY_CANCEL:
                CancelBean cancelBean = JSON.parseObject(messageModel.getText(), CancelBean.class);
                // The message being recalled is looked up by the cancel's idStamp; an unparsable
                // cancel text leaves it null.
                MessageModel mMessage = cancelBean != null ? MessageSql.queryTrackId(cancelBean.getIdStamp()) : null;// 要撤回的消息
                // handleBodyType runs before this method. When needShow is "0" it has already
                // deleted the target and copied the target's id onto this model, so the lookup
                // finds nothing and this branch broadcasts the cancel itself with body type "8".
                if (mMessage == null) {
                    if (!TextUtils.isEmpty(messageModel.getBodyType()) && messageModel.getBodyType().equals(MessageModel.BODY_CANCEL) && !TextUtils.isEmpty(messageModel.getText())
                            && cancelBean != null && cancelBean.getNeedShow() != null && cancelBean.getNeedShow().equals("0")) {
                        responses = new MessageResponse("recCancelMessage", messageModel.getId(), messageModel.getChatJid());
                        responses.setMessage(messageModel);
                        responses.setBodyType("8");
                    }

                    break;
                }

                // The target still exists when handleBodyType rewrote it into a cancel tip, so the
                // broadcast points at the target's id.
                responses = new MessageResponse("recCancelMessage", mMessage.getId(), mMessage.getChatJid());

                if (!TextUtils.isEmpty(messageModel.getBodyType()) && messageModel.getBodyType().equals(MessageModel.BODY_CANCEL) && TextUtils.isEmpty(messageModel.getText())) {
                    if (cancelBean != null && cancelBean.getNeedShow() != null && cancelBean.getNeedShow().equals("0")) {
                        responses.setMessage(messageModel);
                        responses.setBodyType("8");
                    }
                }
                break;
            case MessageModel.BODY_DELIVER:
            case MessageModel.BODY_READ:
                // Deliver and read receipts refresh the message they refer to. An unknown targetid
                // ends the method with no broadcast.
                MessageModel message = MessageSql.queryTrackId(messageModel.getTargetid());
                if (message == null) {
                    return;
                }
                responses = new MessageResponse("ChangeMessage", message.getId(), message.getChatJid());

                break;
            case MessageModel.BODY_BURN_TIME:
                // 非群聊才发送
                if (!MessageModel.CHAT_GROUP.equals(messageModel.getChatType())) {
                    // Matches isSaveMsg, which stores burn-time messages only outside group chats.
                    responses = new MessageResponse("burn_time", messageModel.getId(), messageModel.getChatJid());
                    responses.setBodyType(messageModel.getBodyType());
                }
                break;
            case MessageModel.BODY_SECURITY_REMINDER:
                responses = new MessageResponse("securityReminder", messageModel.getId(), messageModel.getChatJid());
                break;
            case MessageModel.BODY_NOTICE:
            case MessageModel.BODY_AGORA_GROUP:
                // Notices without a doType produce no broadcast, in line with isSaveMsg and
                // isSaveNews rejecting them.
                if (TextUtils.isEmpty(messageModel.getDoType())) {
                    return;
                }
                switch (messageModel.getDoType()) {
                    case MessageModel.DO_ADD:
                    case MessageModel.DO_CREATE:
                    case MessageModel.DO_CHANGE_GROUP_NAME:
                    case MessageModel.DO_CLOSE_GROUP:
                    case MessageModel.DO_CLOSE_GROUP_ENTRY:
                    case MessageModel.DO_CLOSE_GROUP_JOIN:
                    case MessageModel.DO_START_GROUP_CHAT:
                    case MessageModel.DO_START_GROUP_CHAT_END:
                        responses = new MessageResponse("ReceiveMessage", messageModel.getId(), messageModel.getChatJid());
                        break;
                    case MessageModel.DO_REMOVE:
                        // doList is a string, so this is a substring test for the user's own JID.
                        // A match reports that the user was removed from the group rather than a
                        // plain new message.
                        if (!TextUtils.isEmpty(messageModel.getDoList()) && messageModel.getDoList().contains(messageModel.getUserJid())) {
                            responses = new MessageResponse("removedGroup", messageModel.getId(), messageModel.getChatJid());
                        } else {
                            responses = new MessageResponse("ReceiveMessage", messageModel.getId(), messageModel.getChatJid());
                        }
                        break;
                    case MessageModel.DO_OUT://退群
                        // When the doer's JID is the user's own JID, the user left the group. A
                        // doer that does not parse ends the case with no broadcast.
                        DoerBean doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                        if (doerBean == null) break;
                        if (messageModel.getUserJid().equals(doerBean.getJid())) {
                            responses = new MessageResponse("leave_group", messageModel.getId(), messageModel.getChatJid());
                        } else {
                            responses = new MessageResponse("ReceiveMessage", messageModel.getId(), messageModel.getChatJid());
                        }
                        break;
                    case MessageModel.DO_CLOSE_GROUP_OUT:
                        responses = new MessageResponse("CLOSE_GROUP_OUT", messageModel.getId(), messageModel.getChatJid());
                        break;

                    case MessageModel.DO_CLOSE_GROUP_IN:
                        responses = new MessageResponse("CLOSE_GROUP_IN", messageModel.getId(), messageModel.getChatJid());
                        break;
                    // Group setting changes are announced as ReceiveMessage tagged with body type
                    // "100".
                    case MessageModel.DO_GROUP_BURN:
                    case MessageModel.SET_GROUP_PHOTO:
                    case MessageModel.DO_FORBID_SET_NAME:
                    case MessageModel.DO_FORBID_ADD_MEMBER:
                    case MessageModel.DO_FORBID_MAKE_FRIEND:
                    case MessageModel.DO_FORBID_TALKING:
                    case MessageModel.DO_SET_GROUP_ADMINS:
                    case MessageModel.DO_FORBID_CALLING:
                        responses = new MessageResponse("ReceiveMessage", messageModel.getId(), messageModel.getChatJid());
                        responses.setBodyType("100");
                        break;
                    case MessageModel.DO_TRANSFER_OWNER:

                        // An ownership transfer is broadcast only when the doer JSON parses.
                        DoerBean transferBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                        if (transferBean == null) break;
                        responses = new MessageResponse("TRANSFER_OWNER", messageModel.getId(), messageModel.getChatJid());
                        responses.setBodyType("100");
                        break;

                }
                break;
            case MessageModel.BODY_NOTICE_BLACK:
                responses = new MessageResponse("sendMessageBlack", messageModel.getId(), messageModel.getChatJid());
                break;
            case MessageModel.BODY_NOT_FRIENDS:
                responses = new MessageResponse("sendMessageNotFriend", messageModel.getId(), messageModel.getChatJid());
                break;
            case MessageModel.BODY_USER_UNREGISTERED:
                responses = new MessageResponse("userUnregistered", messageModel.getId(), messageModel.getChatJid());
                break;
            case MessageModel.BODY_ADD_MEMBER_FAILED_UNREGISTERED:
                responses = new MessageResponse("addMemberUnregistered", messageModel.getId(), messageModel.getChatJid());
                break;
            default:
                break;
        }
        // Every response built here is sent with state true.
        if (responses != null) {
            responses.setState(true);
            ResponseTransferBroadcast.sendBroadcast(responses);
        }

    }

    /**
     * need receipt reply notification
     *
     * @param messageModel The message entity Model
     * @return true-need   false-not need
     */
    private static boolean sendDeliver(MessageModel messageModel) {

        // Placeholders that could not be decrypted are never acknowledged.
        if (messageModel.getDecryptErr()) {
            return false;
        }
        // Messages of the send type are never acknowledged.
        if (messageModel.getMsgType() == MessageModel.MSG_TYPE_SEND) {
            return false;
        }

        // Only these content types get a receipt. Receipts, cancels, notices, robot and order
        // messages do not; the Agora group types do.
        switch (messageModel.getBodyType()) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_AUDIO:
            case MessageModel.BODY_VIDEO:
            case MessageModel.BODY_LOCATION:
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_FILE:
            case MessageModel.BODY_VOICE_TALK:
            case MessageModel.BODY_VIDEO_TALK:
            case MessageModel.BODY_SNAPCHAT_TEXT:
            case MessageModel.BODY_SNAPCHAT_IMG:
            case MessageModel.BODY_REVERT:
            case MessageModel.BODY_PERSONAL_CARD:
            case MessageModel.BODY_OFFICIAL_ACCOUNT:
            case MessageModel.BODY_MERGE_FORWARD:
            case MessageModel.BODY_PUBLIC_TEXT:
            case MessageModel.BODY_AGORA_GROUP:
            case MessageModel.BODY_FRIENDS:
            case MessageModel.BODY_AGORA_GROUP_STATUS:
                return true;
        }
        return false;
    }

    /**
     * Sends the notification, vibration and sound for the message types that need it
     *
     * @param messageModel The message entity Model
     */
    private static void sendNotice(MessageModel messageModel) {
        // Only received messages alert. Notice, vibration and sound run together, with vibration
        // and sound chosen per user and chat pair; other body types stay silent.
        if (messageModel.getMsgType() == MessageModel.MSG_TYPE_RECEIVE) {
            switch (messageModel.getBodyType()) {
                case MessageModel.BODY_TEXT:
                case MessageModel.BODY_AUDIO:
                case MessageModel.BODY_VIDEO:
                case MessageModel.BODY_LOCATION:
                case MessageModel.BODY_IMAGE:
                case MessageModel.BODY_FILE:
                case MessageModel.BODY_ROBOT_TEXT:
                case MessageModel.BODY_ROBOT_IMG:
                case MessageModel.BODY_PERSONAL_CARD:
                case MessageModel.BODY_OFFICIAL_ACCOUNT:
                case MessageModel.BODY_PUBLIC_TEXT:
                case MessageModel.BODY_SECURITY_REMINDER:
                case MessageModel.BODY_AGORA_GROUP:
                    MessageNotice.sendNotice(messageModel);
                    String userJid = messageModel.getUserJid();
                    String chatJid = messageModel.getChatJid();
                    MessageNotice.vibration(userJid, chatJid);
                    MessageNotice.voice(userJid, chatJid);
                    break;
            }
        }


    }

    /**
     * deal with the different types of bodies
     *
     * @param messageModel The message entity Model
     */
    private static void handleBodyType(MessageModel messageModel) {
        // Applies the side effect of each body type. Several cases rewrite fields and save again,
        // or change the model's id so that the following broadcast targets another row.
        switch (messageModel.getBodyType()) {
            case MessageModel.BODY_IMAGE:
                // Adds the stored image to the album index by user, chat and row id.
                AlbumSql.save(messageModel.getUserJid(), messageModel.getChatJid(), messageModel.getId());
                break;
            case MessageModel.BODY_VOICE_TALK:
            case MessageModel.BODY_VIDEO_TALK:
                // Records a call-log entry from the message's time, text and body type.
                CallsModelSql.saveCallsModel(messageModel.getUserJid(), messageModel.getChatJid(), messageModel.getTime(),
                        messageModel.getText(), messageModel.getBodyType()).save();
                break;
            case MessageModel.BODY_DELIVER:
                // Marks the message named by targetid as delivered.
                MessageSql.updateDeliver(messageModel.getTargetid());
                break;
            case MessageModel.BODY_READ:
                // Marks the message named by targetid as read.
                MessageSql.updateRead(messageModel.getTargetid());
                break;
            case MessageModel.BODY_CANCEL:
                // The cancel text holds a CancelBean; idStamp names the message being recalled.
                CancelBean cancelBean = JSON.parseObject(messageModel.getText(), CancelBean.class);
                BLog.d("DBug", "handleBodyType: CancelBean -> " + new Gson().toJson(cancelBean));
                if (cancelBean == null) break;
                MessageModel messageModel1 = MessageSql.queryTrackId(cancelBean.getIdStamp());
                BLog.d("DBug", "handleBodyType: MessageModel -> " + new Gson().toJson(messageModel1));
                if (messageModel1 != null) {
                    // When the target's deleteMsgType is 2, handling stops without changing it.
                    if (messageModel1.getDeleteMsgType() == 2) {
                        return;
                    }
                }

                // When needShow is empty or anything other than "0", the target row is kept and
                // turned into a cancel tip carrying the cancel text.
                if (TextUtils.isEmpty(cancelBean.getNeedShow()) || !cancelBean.getNeedShow().equals("0")) {
                    if (messageModel1 != null) {
                        messageModel1.setBodyType(MessageModel.BODY_CANCEL);
                        messageModel1.setText(messageModel.getText());
                        messageModel1.save();
                    }
                } else {// 不显示撤回提示 删除原消息
                    if (messageModel1 != null) {
                        // When needShow is "0", the target is deleted and its id is moved onto the
                        // incoming model, so sendRecBroadcast reports that id.
                        messageModel.setId(messageModel1.getId());
                        messageModel1.delete();
                    }
                }
                break;
            case MessageModel.BODY_RTC:
                // An RTC body holds an SdpBean; text that does not parse ends the method.
                SdpBean record = JSON.parseObject(messageModel.getText(), SdpBean.class);
                if (record == null) return;
                Context context = BaseApp.getInstance();
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (manager == null) return;
                // Only the top task is read, to tell whether this app is in the foreground.
                List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
                // When no task is reported, or the top activity belongs to another package, an
                // "init" offer starts the call screen directly as an incoming call of the bean's
                // call type. Other SDP types are not delivered while in the background.
                if (tasks != null && (tasks.isEmpty()
                        || !context.getPackageName().equals(tasks.get(0).topActivity.getPackageName()))) {
                    if ("init".equals(record.getType())) {
                        Intent intent = WebrtcActivity.createIntent(context, messageModel.getUserJid(), messageModel.getChatJid(), 1, record.getCallType());
                        // NEW_TASK is required because the activity is started from the
                        // application context, not from an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else {
                    // In the foreground the SDP record goes to the open screen as an SdpResponse
                    // broadcast.
                    ResponseTransferBroadcast.sendBroadcast(new SdpResponse(record));
                }
                // 无 break：继续执行下面的订单处理
            case MessageModel.BODY_ORDER:
                // The order JSON comes from the order field. Nothing happens when it is absent or
                // does not parse, which also covers RTC messages arriving here through the
                // fall-through.
                CrmOrder crmOrder = JSON.parseObject(messageModel.getOrder(), CrmOrder.class);
                if (crmOrder != null) {
                    // Whether the order is already known decides the third NewsSql.update
                    // argument: false for a known order, true for a new one. The order is inserted
                    // afterwards in both cases.
                    CrmOrder order = messageDao.fetchCrmOrder(crmOrder.getId());
                    if (order != null) {
                        NewsSql.update(crmOrder.getJid(), crmOrder.getSender(), false, false);
                    } else {
                        NewsSql.update(crmOrder.getJid(), crmOrder.getSender(), true, false);
                    }
                    messageDao.insertCrmOrder(crmOrder);
                }
                break;
            case MessageModel.BODY_OFFICIAL_ACCOUNT:
                // Official-account fields come from the data JSON and are written onto the already
                // saved model, which is then saved again.
                OfficialAccountMessageBean officialAccountMessageBean = JSON.parseObject(messageModel.getData(), OfficialAccountMessageBean.class);
                messageModel.setText(officialAccountMessageBean.getBrief());
                // The account name plus "@mc" becomes the chat JID.
                messageModel.setChatJid(officialAccountMessageBean.getAccount() + "@mc");
                messageModel.setThumbnail(officialAccountMessageBean.getImage());
                messageModel.setFileUrl(AppUtils.replaceUrl(officialAccountMessageBean.getAccess_url()));
                messageModel.setTitle(officialAccountMessageBean.getTitle());
                messageModel.save();
                break;
            case MessageModel.BODY_BURN_TIME:
                // Private messages store their burn time under CHAT_PRI and all others under their
                // own chat type, always with 0 as the last argument.
                BurnSql.save(messageModel.getUserJid(), messageModel.getChatJid(),
                        messageModel.getPrivateMsg() ? MessageModel.CHAT_PRI : messageModel.getChatType(),
                        messageModel.getBurnTime(), 0);
                break;
            case MessageModel.BODY_AGORA_GROUP_STATUS:
                AgoraGroupSignaExtra extra = new AgoraGroupSignaExtra();
                extra.gid = JidFactory.deleteService(messageModel.getChatJid());
                XmppManager.getInstance().getAgoraGroupAbout("get_call_status", extra.toJson());
                break;
            case MessageModel.BODY_GROUP_BURN_TIME:
                try {
                    // The group burn time comes from the data JSON's "burn_time" key. A missing
                    // key throws JSONException, which is caught, and a non-numeric value is
                    // ignored.
                    JSONObject jsonObject = new JSONObject(messageModel.getData());
                    String agora_burn_time = jsonObject.getString("burn_time");
                    if (StringUtils.isLong(agora_burn_time)) {
                        long burn_time = Long.parseLong(agora_burn_time);
                        // A zero burn time is stored as -1 in the last argument and any other
                        // value as it is; "0" gives -1 and "30" gives 30.
                        BurnSql.save(messageModel.getUserJid(), messageModel.getChatJid()
                                , messageModel.getPrivateMsg() ? MessageModel.CHAT_PRI : messageModel.getChatType()
                                , 0, burn_time == 0 ? -1 : burn_time);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MessageModel.BODY_RESERVE_STATUS:
                try {
                    JSONObject jsonObject = new JSONObject(messageModel.getData());
                    String total_message_id = jsonObject.getString("total_message_id");
                    // Posts an UrgentEvent with 1 and the total_message_id string on the default
                    // EventBus; a missing key is caught below.
                    EventBus.getDefault().post(new UrgentEvent(1, total_message_id));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MessageModel.BODY_CHAT_RESEND:
                // A resend request from the peer first reloads that contact's key and then resends
                // every listed message found locally, by its local row id. Ids not found are
                // skipped, and unparsable data ends the method.
                XmppManager.getInstance().loadFriendKey(messageModel.getChatJid());
                MessageDataBean messageDataBean = JSON.parseObject(messageModel.getData(), MessageDataBean.class);
                if (messageDataBean == null || messageDataBean.getMsg() == null) {
                    return;
                }
                List<MessageIdBean> messageIdBeans = messageDataBean.getMsg();
                int size = messageIdBeans.size();
                for (int i = 0; i < size; i++) {
                    MessageIdBean bean = messageIdBeans.get(i);
                    MessageModel model = MessageSql.queryTrackId(bean.getMsg_id());
                    if (model != null) {
                        XmppManager.getInstance().sendMsg(model.getId());
                    }
                }
                break;
            case MessageModel.BODY_ROBOT_IMG:
                // The robot image URL serves as both thumbnail and original, and the row is saved
                // again.
                RobotMessageBean robotMessageBean = JSON.parseObject(messageModel.getData(), RobotMessageBean.class);
                messageModel.setThumbnail(robotMessageBean.getImage());
                messageModel.setOriginal(robotMessageBean.getImage());
                messageModel.save();
                break;
            case MessageModel.BODY_PUBLIC_TEXT:
                BLog.i("BLog", "文本公众号: " + messageModel.getData());
                // Text and chat JID ("account@mc") come from the data JSON before the row is saved
                // again.
                PublicAccountBean publicAccountBean = JSON.parseObject(messageModel.getData(), PublicAccountBean.class);
                messageModel.setText(publicAccountBean.getText());
                messageModel.setChatJid(String.format("%s@mc", publicAccountBean.getAccount()));
                messageModel.save();
                break;
            case MessageModel.BODY_SECURITY_REMINDER:
                // The reminder's content becomes the message text, and the row is saved again.
                SecurityReminderBean securityReminderBean = JSON.parseObject(messageModel.getData(), SecurityReminderBean.class);
                messageModel.setText(securityReminderBean.getContent());
                messageModel.save();
                break;
            case MessageModel.BODY_NOTICE:
            case MessageModel.BODY_AGORA_GROUP:
                // Group notices and Agora group messages share the group handling keyed on doType.
                groupNotice(messageModel);
                break;
            case MessageModel.BODY_PERSONAL_CARD:
                // Requests the shared contact's vCard through loadVCardIfNull when the card data
                // parses.
                MessageData messageData = JsonUtil.toBean(messageModel.getData(), MessageData.class);
                if (messageData != null) {
                    XmppManager.getInstance().loadVCardIfNull(messageData.getJid());
                }
                break;
            case MessageModel.BODY_AUDIO_PLAY:
                // An audio-play message refers to another message by id in its data.
                MessageData message1 = JsonUtil.toBean(messageModel.getData(), MessageData.class);
                if (message1 != null) {
                    //这里是另外一条消息的id
                    MessageModel model = MessageSql.queryTrackId(message1.getMessageId());
                    // The referenced message is flagged as played, and its id and chat JID move
                    // onto this model so the broadcast refreshes that message.
                    if (model != null) {
                        messageModel.setId(model.getId());
                        messageModel.setChatJid(model.getChatJid());
                        model.setIsPlay(true);
                        model.update();
                    }
                }
                break;
            case MessageModel.BODY_KEY_UPDATE:
                // 移除旧密钥并重新获取
                Variables.getInstance().removeAesKey(messageModel.getChatJid());
                // The key is dropped before it is reloaded, so it is fetched again for this chat
                // JID.
                XmppManager.getInstance().loadFriendKey(messageModel.getChatJid());
                break;

        }
    }

    /**
     * Whether the message needs to be saved
     *
     * @param model message model
     * @return true-save, false-not save
     */
    private static boolean isSaveMsg(MessageModel model) {
        // Null gives false. The batch loop calls this with a model whose null case it has already
        // excluded.
        if (null == model) {
            return false;
        }
        // Types absent here, such as cancel, deliver, read, RTC, chat-resend and key-update
        // messages, are never stored as their own rows.
        switch (model.getBodyType()) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_AUDIO:
            case MessageModel.BODY_VIDEO:
            case MessageModel.BODY_LOCATION:
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_FILE:
            case MessageModel.BODY_VOICE_TALK:
            case MessageModel.BODY_VIDEO_TALK:
            case MessageModel.BODY_SNAPCHAT_TEXT:
            case MessageModel.BODY_SNAPCHAT_IMG:
            case MessageModel.BODY_REVERT:
            case MessageModel.BODY_ORDER:
            case MessageModel.BODY_ROBOT_TEXT:
            case MessageModel.BODY_ROBOT_IMG:
            case MessageModel.BODY_SCREEN:
            case MessageModel.BODY_PERSONAL_CARD:
            case MessageModel.BODY_OFFICIAL_ACCOUNT:
            case MessageModel.BODY_MERGE_FORWARD:
            case MessageModel.BODY_REMIND:
            case MessageModel.BODY_ANNOUNCEMENT:
            case MessageModel.BODY_QUIT_MOSAIC:
            case MessageModel.BODY_PUBLIC_TEXT:
            case MessageModel.BODY_SECURITY_REMINDER:
            case MessageModel.BODY_NOTICE_BLACK:
            case MessageModel.BODY_NOT_FRIENDS:
            case MessageModel.BODY_FRIENDS:
            case MessageModel.BODY_USER_UNREGISTERED:
            case MessageModel.BODY_ADD_MEMBER_FAILED_UNREGISTERED:
            case MessageModel.BODY_AGORA_GROUP_STATUS:
                return true;
            case MessageModel.BODY_BURN_TIME:
                // 群聊不存储
                return !MessageModel.CHAT_GROUP.equals(model.getChatType());
            case MessageModel.BODY_NOTICE:
            case MessageModel.BODY_AGORA_GROUP:
                // A notice without a doType is never stored.
                if (TextUtils.isEmpty(model.getDoType())) {
                    return false;
                }
                // Group-change notices are stored as chat rows. Other doTypes, including
                // DO_TYPE_GROUP_NOTE, are handled by groupNotice but not stored.
                switch (model.getDoType()) {
                    case MessageModel.DO_ADD:
                    case MessageModel.DO_REMOVE:
                    case MessageModel.DO_OUT:
                    case MessageModel.DO_CREATE:
                    case MessageModel.DO_CHANGE_GROUP_NAME:
                    case MessageModel.DO_CLOSE_GROUP:
                    case MessageModel.DO_CLOSE_GROUP_ENTRY:
                    case MessageModel.DO_CLOSE_GROUP_JOIN:
                    case MessageModel.DO_CLOSE_GROUP_OUT:
                    case MessageModel.DO_CLOSE_GROUP_IN:
                    case MessageModel.DO_START_GROUP_CHAT:
                    case MessageModel.DO_START_GROUP_CHAT_END:
                    case MessageModel.DO_GROUP_BURN:
                    case MessageModel.DO_TRANSFER_OWNER:
                    case MessageModel.SET_GROUP_PHOTO:
                    case MessageModel.DO_FORBID_SET_NAME:
                    case MessageModel.DO_FORBID_ADD_MEMBER:
                    case MessageModel.DO_FORBID_MAKE_FRIEND:
                    case MessageModel.DO_FORBID_TALKING:
                    case MessageModel.DO_SET_GROUP_ADMINS:
                    case MessageModel.DO_FORBID_CALLING:
                        return true;
                    default:
                        break;
                }
                return false;
            default:
                break;
        }
        return false;
    }

    /**
     * Whether the message updates the conversation list
     *
     * @param model message model
     * @return true-save, false-not save
     */
    private static boolean isSaveNews(MessageModel model) {
        // Unlike isSaveMsg, cancels update the conversation list. Orders, blacklist, not-friend,
        // unregistered and Agora group status tips, and burn-time messages do not.
        switch (model.getBodyType()) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_AUDIO:
            case MessageModel.BODY_VIDEO:
            case MessageModel.BODY_LOCATION:
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_FILE:
            case MessageModel.BODY_VOICE_TALK:
            case MessageModel.BODY_VIDEO_TALK:
            case MessageModel.BODY_CANCEL:
            case MessageModel.BODY_SNAPCHAT_TEXT:
            case MessageModel.BODY_SNAPCHAT_IMG:
            case MessageModel.BODY_REVERT:
            case MessageModel.BODY_ROBOT_TEXT:
            case MessageModel.BODY_ROBOT_IMG:
            case MessageModel.BODY_SCREEN:
            case MessageModel.BODY_PERSONAL_CARD:
            case MessageModel.BODY_OFFICIAL_ACCOUNT:
            case MessageModel.BODY_MERGE_FORWARD:
            case MessageModel.BODY_REMIND:
            case MessageModel.BODY_ANNOUNCEMENT:
            case MessageModel.BODY_QUIT_MOSAIC:
            case MessageModel.BODY_PUBLIC_TEXT:
            case MessageModel.BODY_SECURITY_REMINDER:
            case MessageModel.BODY_FRIENDS:
                return true;
            case MessageModel.BODY_NOTICE:
            case MessageModel.BODY_AGORA_GROUP:
                if (TextUtils.isEmpty(model.getDoType())) {
                    return false;
                }
                // Compared with isSaveMsg, DO_CLOSE_GROUP_OUT, DO_CLOSE_GROUP_IN, DO_GROUP_BURN
                // and DO_SET_GROUP_ADMINS are stored but leave the conversation list untouched.
                switch (model.getDoType()) {
                    case MessageModel.DO_ADD:
                    case MessageModel.DO_REMOVE:
                    case MessageModel.DO_OUT:
                    case MessageModel.DO_CREATE:
                    case MessageModel.DO_CHANGE_GROUP_NAME:
                    case MessageModel.DO_CLOSE_GROUP:
                    case MessageModel.DO_CLOSE_GROUP_ENTRY:
                    case MessageModel.DO_CLOSE_GROUP_JOIN:
                    case MessageModel.DO_START_GROUP_CHAT:
                    case MessageModel.DO_START_GROUP_CHAT_END:
                    case MessageModel.DO_TRANSFER_OWNER:
                    case MessageModel.SET_GROUP_PHOTO:
                    case MessageModel.DO_FORBID_SET_NAME:
                    case MessageModel.DO_FORBID_ADD_MEMBER:
                    case MessageModel.DO_FORBID_MAKE_FRIEND:
                    case MessageModel.DO_FORBID_TALKING:
                    case MessageModel.DO_FORBID_CALLING:
                        return true;
                    default:
                        break;
                }
                return false;
        }
        return false;
    }

    /**
     * group information notification
     *
     * @param messageModel message entity model
     */
    private static void groupNotice(MessageModel messageModel) {
        // Without a doType there is nothing to refresh.
        if (TextUtils.isEmpty(messageModel.getDoType())) {
            return;
        }

        switch (messageModel.getDoType()) {
            case MessageModel.DO_ADD:
            case MessageModel.DO_CREATE:
                // A new or created group fetches its full information, with an empty version
                // string, and its member list. The group id is the chat JID with the service part
                // removed.
                XmppManager.getInstance().getGroupInformationV3(JidFactory.deleteService(messageModel.getChatJid()), "");
                XmppManager.getInstance().getMembersV3(JidFactory.deleteService(messageModel.getChatJid()), new ArrayList<>());
                break;
            case MessageModel.DO_OUT://exit process
                // When the doer is the user, the local conversation entry and all its messages are
                // deleted; when it is someone else, only that member is removed. The member list
                // is refreshed in both cases, and also when the doer does not parse.
                DoerBean doerBean = JSON.parseObject(messageModel.getDoer(), DoerBean.class);
                if (doerBean != null) {
                    if (messageModel.getUserJid().equals(doerBean.getJid())) {
                        NewsSql.delete(messageModel.getUserJid(), messageModel.getChatJid());
                        MessageSql.delete(messageModel.getUserJid(), messageModel.getChatJid());
                    } else {
                        GroupMemberSql.deleteUserGroup(doerBean.getJid());
                    }
                }
                XmppManager.getInstance().getMembersV3(JidFactory.deleteService(messageModel.getChatJid()), new ArrayList<>());
                break;
            case MessageModel.DO_REMOVE://kick out
                // Substring test of doList for the user's own JID. A kicked user loses the
                // conversation entry, its messages, the user-group link and the stored member
                // list, and a group_notice broadcast of type "1" is sent; otherwise only the
                // members are refreshed.
                if (messageModel.getDoList().contains(messageModel.getUserJid())) {
                    NewsSql.delete(messageModel.getUserJid(), messageModel.getChatJid());
                    MessageSql.delete(messageModel.getUserJid(), messageModel.getChatJid());

                    UserGroupSql.delete(messageModel.getUserJid(), JidFactory.deleteService(messageModel.getChatJid()));
                    GroupMemberSql.deleteGroup(JidFactory.deleteService(messageModel.getChatJid()));
                    //被踢出发送广播
                    GroupDoResponse response = new GroupDoResponse("group_notice");
                    // Carries both the group id and the group JID so receivers can match either
                    // one.
                    response.setGid(messageModel.getGroup_id());
                    response.setGroupJid(messageModel.getChatJid());
                    response.setType("1");
                    ResponseTransferBroadcast.sendBroadcast(response);
                } else {
                    XmppManager.getInstance().getMembersV3(JidFactory.deleteService(messageModel.getChatJid()), new ArrayList<>());
                }
                break;
            case MessageModel.DO_TYPE_GROUP_NOTE:
                // Group-note changes refresh only the member list.
                XmppManager.getInstance().getMembersV3(JidFactory.deleteService(messageModel.getChatJid()), new ArrayList<>());
                break;
            case MessageModel.SET_GROUP_PHOTO:
            case MessageModel.DO_FORBID_SET_NAME:
            case MessageModel.DO_FORBID_ADD_MEMBER:
            case MessageModel.DO_FORBID_MAKE_FRIEND:
            case MessageModel.DO_FORBID_TALKING:
            case MessageModel.DO_SET_GROUP_ADMINS:
            case MessageModel.DO_FORBID_CALLING:
                // 群信息变更 按上一版本号拉取群信息
                String timeStamp = messageModel.getPrev_group_information_version();
                // A missing previous version is sent as an empty string.
                XmppManager.getInstance().getGroupInformationV3(JidFactory.deleteService(messageModel.getChatJid()),
                        timeStamp != null ? timeStamp : "");
                break;
            case MessageModel.DO_CHANGE_GROUP_NAME:
            case MessageModel.DO_CLOSE_GROUP_JOIN:
            case MessageModel.DO_TRANSFER_OWNER:
                // Name, join-setting and owner changes fetch the full group information with an
                // empty version.
                XmppManager.getInstance().getGroupInformationV3(JidFactory.deleteService(messageModel.getChatJid()), "");
                break;
            case MessageModel.DO_START_GROUP_CHAT:
                AgoraGroupSignaExtra extra = new AgoraGroupSignaExtra();
                extra.gid = JidFactory.deleteService(messageModel.getChatJid());
                BLog.e("------ 获取群聊通知", "  获取群聊列表" + extra.gid);
                // Asks for the group's current Agora call status.
                XmppManager.getInstance().getAgoraGroupAbout("get_call_status", extra.toJson());
                break;
            case MessageModel.DO_GROUP_BURN:
                // An absent or non-numeric burn_time counts as 0, which is saved as -1; "60" is
                // saved as 60.
                GroupBurnTimeBean groupBurnTimeBean = JSON.parseObject(messageModel.getGroupBurnTime(), GroupBurnTimeBean.class);
                long agora_burn_time = 0;
                if (groupBurnTimeBean != null && StringUtils.isLong(groupBurnTimeBean.getBurn_time())) {
                    agora_burn_time = Long.parseLong(groupBurnTimeBean.getBurn_time());
                }
                BurnSql.save(messageModel.getUserJid(), messageModel.getChatJid()
                        , messageModel.getPrivateMsg() ? MessageModel.CHAT_PRI : messageModel.getChatType()
                        , 0, agora_burn_time == 0 ? -1 : agora_burn_time);
                break;

        }
    }

    /**
     * Writes a local blacklist tip with to as the user and from as the chat, stamped with the
     * current time.
     */
    private static void sendMessageBlack(String to, String from, String type) {
        MessageModel builder = new MessageModel();
        builder.setText(LanguageUtils.getString(R.string.messageHandle_title));
        builder.setUserJid(to);
        builder.setChatJid(from);
        builder.setChatType(type);
        builder.setBodyType(MessageModel.BODY_NOTICE_BLACK);
        builder.setTime(System.currentTimeMillis());

        builder.save();

        // The tip is saved first so the broadcast can carry its new row id.
        ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendMessageBlack", true, builder.getId(), builder.getChatJid()));
    }
}
