/*
 * Turns incoming XMPP chat stanzas into stored MessageModel rows and carries out the side effects
 * each body type asks for. Stanzas arrive either as a batch through handle(List), which runs
 * inside one database transaction and sends one broadcast at the end, or one at a time through
 * handle(Message), which also posts notifications. Both paths decrypt through the same rule, build
 * a model with MsgFactory, then decide with isSaveMsg, isSaveNews and sendDeliver whether to store
 * the row, create a news entry and send a receipt. handleBodyType then applies the type-specific
 * work, and sendRecBroadcast tells the UI through ResponseTransferBroadcast. The only shared state
 * is the MessageDao, which handleBodyType reads.
 */
package com.galvatra.mliao.xmpp.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.agora.agoragroup.AgoraGroupSignaExtra;
import com.galvatra.mliao.bean.AesKeyBean;
import com.galvatra.mliao.bean.GalvatraMessageBean;
import com.galvatra.mliao.bean.CancelBean;
import com.galvatra.mliao.bean.DoerBean;
import com.galvatra.mliao.bean.GroupBurnTimeBean;
import com.galvatra.mliao.bean.MessageDataBean;
import com.galvatra.mliao.bean.MessageIdBean;
import com.galvatra.mliao.bean.RobotMessageBean;
import com.galvatra.mliao.bean.SdpBean;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.CallsModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.MsgSettingModel;
import com.galvatra.mliao.model.sql.AlbumSql;
import com.galvatra.mliao.model.sql.BurnSql;
import com.galvatra.mliao.model.sql.CallsModelSql;
import com.galvatra.mliao.model.sql.GroupMemberSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.MsgSettingSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.UserGroupSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.WebrtcActivity;
import com.galvatra.mliao.ui.reserve.UrgentEvent;
import com.galvatra.mliao.util.AppUtils;
import com.galvatra.mliao.util.JsonUtil;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.StringUtils;
import com.galvatra.mliao.util.encrypt.AesUtils;
import com.galvatra.mliao.vo.CrmOrder;
import com.galvatra.mliao.vo.MessageData;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.extension.MessageBody;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.factory.MsgFactory;
import com.galvatra.mliao.xmpp.notice.MessageNotice;
import com.galvatra.mliao.xmpp.response.MessageResponse;
import com.galvatra.mliao.xmpp.response.SdpResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static. Besides the DAO field, every lookup goes through the database or the
 * XmppManager, Variables and AdvanceFunctionManager singletons, so the order of the calls below is
 * what keeps rows and broadcasts consistent.
 */
public class MessageHandle {
    /**
     * Shared by every PatchProxy.proxy call in this class. When a call reports isSupported, a void
     * method returns at once and a value-returning method returns the proxy's result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = MessageHandle.class.getSimpleName();
    /**
     * Read only by the order step at the end of handleBodyType, so setMessageDao must have been
     * called before a message of body type 12 or 17 is handled.
     */
    private static MessageDao messageDao;

    public static void setMessageDao(MessageDao msgDao) {
        messageDao = msgDao;
    }

    /**
     * Batch entry point: stores and processes every stanza in one transaction, then sends a single
     * ReceiveMessage broadcast, key reloads, resend requests and receipts after the loop. Unlike
     * handle(Message), it posts no notification, no per-message broadcast and no burn-prompt flag.
     */
    public static void handle(List<Message> messages) {
        // Returns without opening a transaction when the patch proxy takes the call or the list is
        // null or empty.
        if (PatchProxy.proxy(new Object[]{messages}, null, changeQuickRedirect, true, 9203, new Class[]{List.class}, Void.TYPE).isSupported || messages == null || messages.isEmpty()) {
            return;
        }
        // The whole batch is handled inside one database transaction
        BaseApp.getDaoSession().runInTx(new Runnable() {
            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9220, new Class[0], Void.TYPE).isSupported) {
                    long start = System.currentTimeMillis();
                    int size = messages.size();
                    Message message = null;
                    MessageModel messageModel = null;
                    // resendMsg maps stanza id to chat JID and needFriendKey holds each chat JID
                    // once. deliverMsg maps chat JID to track id, so put keeps only the last track
                    // id per chat. All three are acted on only after the loop.
                    HashMap<String, String> resendMsg = new HashMap<>();
                    HashSet<String> needFriendKey = new HashSet<>();
                    HashMap<String, String> deliverMsg = new HashMap<>(20);

                    for (int i = 0; i < size; ++i) {
                        message = messages.get(i);
                        // Error stanzas only mark the earlier outgoing row. messageModel keeps the
                        // value it had from the previous stanza, which matters for the broadcast
                        // after the loop.
                        if (message.getType() == Message.Type.error) {
                            messageErr(message);
                        } else {
                            // setMessageFrom runs on the model before the null check below.
                            messageModel = MessageHandle.initMsgModel(message);
                            setMessageFrom(message, messageModel);
                            if (messageModel != null) {
                                MessageModel old = MessageSql.queryTrackId(messageModel.getTrackId());
                                // Example: a redelivered stanza whose track id is already stored
                                // for the same user is skipped. If the stored row is a
                                // decrypt-error placeholder, the stanza is processed again so a
                                // later successful decrypt can replace it.
                                if (old != null && !old.getDecryptErr() && old.getUserJid().equals(messageModel.getUserJid())) {
                                    continue;
                                }

                                // A stanza that failed to decrypt and has no row yet under its
                                // stanza id queues one resend request and one key reload for its
                                // chat. An existing row means the request was made earlier.
                                if (messageModel.getDecryptErr() && MessageSql.queryTrackId(message.getId()) == null) {
                                    resendMsg.put(message.getId(), messageModel.getChatJid());
                                    needFriendKey.add(messageModel.getChatJid());
                                }

                                boolean isError = false;
                                if (MessageHandle.isSaveMsg(messageModel)) {
                                    old = MessageSql.queryTrackId(messageModel.getTrackId());
                                    // When the stored row is a decrypt-error placeholder, the new
                                    // model takes its id and time. isError then stops a second
                                    // news entry for the same message.
                                    if (old != null && old.getDecryptErr()) {
                                        isError = true;
                                        messageModel.setId(old.getId());
                                        messageModel.setTime(old.getTime());
                                    }

                                    messageModel.save();
                                }

                                // Exceptions from NewsSql.save are caught and ignored, so the loop
                                // carries on with the next stanza.
                                if (!isError && MessageHandle.isSaveNews(messageModel)) {
                                    try {
                                        NewsSql.save(messageModel);
                                    } catch (Exception e) {
                                    }
                                }

                                // Body-type side effects run only on decrypted content. They run
                                // after the save so that types which need the row id, such as
                                // album entries for body type 4, have one.
                                if (!messageModel.getDecryptErr()) {
                                    MessageHandle.handleBodyType(messageModel);
                                }

                                // Receipts are collected here and sent once per chat after the
                                // loop, instead of one per message as in handelModel.
                                if (MessageHandle.sendDeliver(messageModel)) {
                                    deliverMsg.put(messageModel.getChatJid(), messageModel.getTrackId());
                                }
                            }
                        }
                    }

                    // One ReceiveMessage broadcast covers the whole batch. It is built from the
                    // last model assigned in the loop, even a skipped duplicate. id stays 0 and
                    // fromJid stays empty when no model was built, for example when every stanza
                    // was an error.
                    long id = 0L;
                    if (messageModel != null && messageModel.getId() != null) {
                        id = messageModel.getId();
                    }

                    String fromJid = "";
                    if (messageModel != null) {
                        fromJid = messageModel.getChatJid();
                    }

                    MessageResponse response = new MessageResponse("ReceiveMessage", id, fromJid);
                    response.setState(true);
                    // Only for a cancel (body type "8") with non-empty text whose CancelBean has
                    // needShow "0": the cancel model itself is attached to the broadcast with body
                    // type "8".
                    if (messageModel != null && !TextUtils.isEmpty(messageModel.getBodyType()) && messageModel.getBodyType().equals("8") && !TextUtils.isEmpty(messageModel.getText())) {
                        CancelBean cancelBean = JSON.parseObject(messageModel.getText(), CancelBean.class);
                        if (cancelBean != null && cancelBean.getNeedShow() != null && cancelBean.getNeedShow().equals("0")) {
                            response.setMessage(messageModel);
                            response.setBodyType("8");
                        }
                    }

                    ResponseTransferBroadcast.sendBroadcast(response);
                    // Key reloads are requested once per chat JID, before any resend request below
                    // is issued.
                    Iterator<String> keyIterator = needFriendKey.iterator();

                    String jid;
                    while (keyIterator.hasNext()) {
                        jid = keyIterator.next();
                        XmppManager.getInstance().loadFriendKey(jid);
                    }

                    // Each resend request names the chat JID and the stanza id that failed to
                    // decrypt.
                    Iterator<Map.Entry<String, String>> entryIterator = resendMsg.entrySet().iterator();

                    while (entryIterator.hasNext()) {
                        Map.Entry<String, String> entry = entryIterator.next();
                        jid = entry.getValue();
                        XmppManager.getInstance().chatResend(jid, entry.getKey());
                    }

                    // One receipt per chat. The value passed to sendReceiveMsg is the last track
                    // id stored for that chat, even though the variable is named jid.
                    entryIterator = deliverMsg.entrySet().iterator();

                    while (entryIterator.hasNext()) {
                        Map.Entry<String, String> entry = entryIterator.next();
                        jid = entry.getValue();
                        XmppManager.getInstance().sendReceiveMsg(jid);
                    }

                    // Logs the batch size and the elapsed milliseconds.
                    BLog.i(MessageHandle.TAG, "批量处理消息数量：" + size + ",处理时间：" + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    /**
     * Builds a model without storing it. An empty encryption field or "0" means plain text, and
     * the stanza's own extensions are used. Otherwise the body is decrypted only when encryption
     * is "1" and the AES key kept for the (to, from) pair, both with resources removed, has a
     * non-empty hash equal to the stanza's key hash. The Base64 body is decoded, AES-decrypted and
     * parsed as XML, and its child elements feed MsgFactory. Any mismatch or exception yields a
     * model built with no extensions and decryptErr set.
     */
    public static MessageModel initMsgModel(Message message) {
        MessageModel model = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9204, new Class[]{Message.class}, MessageModel.class);
        if (proxyResult.isSupported) {
            return (MessageModel) proxyResult.result;
        }

        if (!TextUtils.isEmpty(message.getEncryption()) && !"0".equals(message.getEncryption())) {
            String userJid = JidFactory.deleteResource(message.getTo());
            String chatJid = JidFactory.deleteResource(message.getFrom());
            AesKeyBean aesKeyBean = Variables.getInstance().getAesKey(userJid, chatJid);
            if ("1".equals(message.getEncryption()) && aesKeyBean != null && !TextUtils.isEmpty(aesKeyBean.getKeyHash()) && aesKeyBean.getKeyHash().equals(message.getKeyHash())) {
                try {
                    byte[] dataDecode = Base64.decode(message.getBodyContent(), 0);
                    byte[] data = AesUtils.decryptAES(dataDecode, aesKeyBean.getKey());
                    String body = new String(data);
                    // The sender's encrypt-error mark in Variables is cleared as soon as the AES
                    // step succeeds, before the XML body is parsed.
                    Variables.getInstance().removeEncryptErr(message.getFrom());
                    MessageBody messageBody = AnalysisXml.analysisBody(body);
                    model = MsgFactory.messageToModel(message, messageBody.getChildElements());
                } catch (Exception e) {
                    e.printStackTrace();
                    model = MsgFactory.messageToModel(message, null);
                    model.setDecryptErr(true);
                }
            } else {
                model = MsgFactory.messageToModel(message, null);
                model.setDecryptErr(true);
            }
        } else {
            model = MsgFactory.messageToModel(message, message.getExtensions());
        }

        return model;
    }

    /**
     * Single-stanza entry point with the same decrypt rule as initMsgModel. Success goes to
     * decryptSuccess and any failure to decryptErr, and both end in handelModel, which stores the
     * row, notifies and broadcasts. It runs outside any transaction opened here.
     */
    public static void handle(Message message) throws Exception {
        if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9205, new Class[]{Message.class}, Void.TYPE).isSupported) {
            if (message.getType() == Message.Type.error) {
                messageErr(message);
            } else {
                String chatJid;
                AesKeyBean aesKeyBean;
                if (!TextUtils.isEmpty(message.getEncryption()) && !"0".equals(message.getEncryption())) {
                    String userJid = JidFactory.deleteResource(message.getTo());
                    chatJid = JidFactory.deleteResource(message.getFrom());
                    aesKeyBean = Variables.getInstance().getAesKey(userJid, chatJid);
                    // Logs the key hash found for the pair, or null when no key is stored.
                    BLog.e(TAG, "key------" + (aesKeyBean != null ? aesKeyBean.getKeyHash() : null));
                    if ("1".equals(message.getEncryption()) && aesKeyBean != null && !TextUtils.isEmpty(aesKeyBean.getKeyHash()) && aesKeyBean.getKeyHash().equals(message.getKeyHash())) {
                        try {
                            byte[] dataDecoder = Base64.decode(message.getBodyContent(), 0);
                            byte[] data = AesUtils.decryptAES(dataDecoder, aesKeyBean.getKey());
                            String body = new String(data);
                            Variables.getInstance().removeEncryptErr(message.getFrom());
                            MessageBody messageBody = AnalysisXml.analysisBody(body);
                            decryptSuccess(message, messageBody.getChildElements());
                        } catch (Exception e) {
                            e.printStackTrace();
                            BLog.w(TAG, "解密失败");
                            // Any exception in decoding, decrypting or parsing is treated as a
                            // decrypt failure for this stanza.
                            decryptErr(message);
                        }
                    } else {
                        BLog.w(TAG, "不符合解密条件 aes key:" + (aesKeyBean != null ? aesKeyBean.getKeyHash() : null));
                        // Reached when encryption is not "1", no key is stored, the key has no
                        // hash or the hashes differ.
                        decryptErr(message);
                    }
                } else {
                    decryptSuccess(message, message.getExtensions());
                }
            }
        }
    }

    /**
     * Handles an error stanza by looking up the outgoing row with the same stanza id, setting its
     * send state to -1 and updating it; nothing happens when no such row exists. The chat type for
     * any notice row is "3" for the private-message namespace, "0" when groupChat is "0", and "1"
     * otherwise. Code 1008 adds and broadcasts a local not-friend notice and code 1009 adds a
     * blacklist notice; other codes only mark the failure.
     */
    private static void messageErr(Message message) {
        if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9206, new Class[]{Message.class}, Void.TYPE).isSupported) {
            MessageModel messageModel = MessageSql.queryTrackId(message.getId());
            if (messageModel != null) {
                messageModel.setSendState(-1);
                messageModel.update();
                String type = "1";
                if ("bx:private_message".equals(message.getXmlns())) {
                    type = "3";
                } else if ("0".equals(message.getGroupChat())) {
                    type = "0";
                }

                switch (message.getCode()) {
                    case 1008:
                        // The notice row copies the user and chat JIDs from the failed row, and is
                        // saved before the broadcast so that its id is set.
                        MessageModel model = new MessageModel();
                        model.setText(LanguageUtils.getString(R.string.msgAdapter_not_friend));
                        model.setUserJid(messageModel.getUserJid());
                        model.setChatJid(messageModel.getChatJid());
                        model.setChatType(type);
                        model.setBodyType("1008");
                        model.setTime(System.currentTimeMillis());
                        model.save();
                        MessageResponse response = new MessageResponse("sendMessageNotFriend", true, model.getId(), model.getChatJid());
                        ResponseTransferBroadcast.sendBroadcast(response);
                        break;
                    case 1009:
                        // The stanza's to and from are passed as the user and chat JIDs as they
                        // stand, without removing resources.
                        sendMessageBlack(message.getTo(), message.getFrom(), type);
                }
            }

        }
    }

    /**
     * Builds the model from the given extensions, stamps its origin, then hands it to handelModel,
     * which does all the storing and broadcasting.
     */
    private static void decryptSuccess(Message message, Collection<ExtensionElement> collection) {
        if (!PatchProxy.proxy(new Object[]{message, collection}, null, changeQuickRedirect, true, 9207, new Class[]{Message.class, Collection.class}, Void.TYPE).isSupported) {
            MessageModel model = MsgFactory.messageToModel(message, collection);
            setMessageFrom(message, model);
            handelModel(model);
        }
    }

    /**
     * Reads the origin from the stanza's from for chat type "0" and from its sender for chat type
     * "1"; other types are left unchanged. Example: a resource of "pc" differs from "mobile", so
     * the model gets from value 1. A resource of "mobile", or an empty origin, leaves the model
     * untouched.
     */
    private static void setMessageFrom(Message message, MessageModel model) {
        if (!PatchProxy.proxy(new Object[]{message, model}, null, changeQuickRedirect, true, 9208, new Class[]{Message.class, MessageModel.class}, Void.TYPE).isSupported) {
            String fromJid = "";
            if (model.getChatType().equals("0")) {
                fromJid = message.getFrom();
            } else if (model.getChatType().equals("1")) {
                fromJid = message.getSender();
            }

            if (!TextUtils.isEmpty(fromJid)) {
                String resource = JidFactory.getResource(fromJid, "mobile");
                if (!"mobile".equals(resource)) {
                    model.setFrom(1);
                }
            }
        }
    }

    /**
     * For a stanza that could not be decrypted. When a row with its stanza id already exists, it
     * only logs, so a repeated failure never repeats the key reload or the resend request.
     * Otherwise it requests the sender's key and a resend right away, then stores a decrypt-error
     * placeholder through handelModel.
     */
    private static void decryptErr(Message message) {
        if (!PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9209, new Class[]{Message.class}, Void.TYPE).isSupported) {
            MessageModel model = MessageSql.queryTrackId(message.getId());
            if (model != null) {
                BLog.i(TAG, "该消息之前已经存储过了，不继续重新发送：" + message.getId());
            } else {
                XmppManager.getInstance().loadFriendKey(message.getFrom());
                XmppManager.getInstance().chatResend(message.getFrom(), message.getId());
                model = MsgFactory.messageToModel(message, null);
                model.setDecryptErr(true);
                handelModel(model);
            }

        }
    }

    /**
     * Saves the model as it stands, without any of the checks in handelModel.
     */
    private static void handelPreSendMessage(MessageModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 9210, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            model.save();
        }
    }

    /**
     * Stores and processes one model, then notifies and broadcasts. It proceeds only when no row
     * has this track id or the stored row is a decrypt-error placeholder; a fully stored duplicate
     * is ignored entirely. In this path a receipt is sent per message, and the notice is skipped
     * both for replaced placeholders and for privacy-space chats.
     */
    private static void handelModel(MessageModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 9211, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            MessageModel old = MessageSql.queryTrackId(model.getTrackId());
            if (old == null || old.getDecryptErr()) {
                boolean isError = false;
                MsgSettingModel msgSetting;
                if (isSaveMsg(model)) {
                    old = MessageSql.queryTrackId(model.getTrackId());
                    // Any existing row here is a placeholder, by the guard above. isError then
                    // stops both the news entry and the notice, so replacing a placeholder never
                    // alerts twice.
                    if (old != null) {
                        isError = true;
                        if (old.getDecryptErr()) {
                            model.setId(old.getId());
                            model.setTime(old.getTime());
                        }
                    }

                    // When the owner's setting for this chat has burn prompt on, the stored row is
                    // flagged for advance burn before it is saved.
                    msgSetting = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), model.getChatJid());
                    if (msgSetting != null && msgSetting.getIsBurnPrompt()) {
                        model.setIsAdvanceBurn(true);
                    }

                    model.save();
                }

                if (!isError && isSaveNews(model)) {
                    NewsSql.save(model);
                }

                if (!model.getDecryptErr()) {
                    handleBodyType(model);
                }

                // Here the receipt is sent immediately with the model's track id, instead of being
                // grouped by chat as in the batch path.
                if (sendDeliver(model)) {
                    XmppManager.getInstance().sendReceiveMsg(model.getTrackId());
                }

                boolean isPrivacySpaceMessage = false;
                // A message counts as privacy-space only when the account has the privacy-space
                // right and a camouflage mode is on, and the chat is a privacy group (chat type
                // "1") or a privacy friend (chat type "0").
                if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {
                    if (model.getChatType().equals("1")) {
                        if (AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), model.getChatJid())) {
                            isPrivacySpaceMessage = true;
                        }
                    } else if (model.getChatType().equals("0") && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), model.getChatJid())) {
                        isPrivacySpaceMessage = true;
                    }
                }

                if (!isError && !isPrivacySpaceMessage) {
                    sendNotice(model);
                }

                // The broadcast is sent even when the notice was suppressed, so open screens still
                // refresh.
                sendRecBroadcast(model);
            }

        }
    }

    /**
     * Maps the body type, and for group notices the do type, to the action name the UI listens
     * for, and sends it with state true. Types not listed, and lookups that find nothing, send
     * nothing. Most types carry the model's own row id. Cancels and receipt updates carry the id
     * of the message they refer to.
     */
    private static void sendRecBroadcast(MessageModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 9212, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            MessageResponse response = null;
            CancelBean cancelBean;
            DoerBean transfer;
            MessageModel old;
            switch (model.getBodyType()) {
                case "0":
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "9":
                case "10":
                case "13":
                case "21":
                case "22":
                case "23":
                case "24":
                case "25":
                case "26":
                case "27":
                case "29":
                case "30":
                case "51":
                case "1009":
                    // The cast to long unboxes getId, so these types rely on the row having been
                    // saved; each of them is listed in isSaveMsg.
                    response = new MessageResponse("ReceiveMessage", (long) model.getId(), model.getChatJid());
                    break;
                case "8":
                    // The cancelled message is found by the CancelBean's idStamp and counts only
                    // when it belongs to the same user and chat. The broadcast then carries the
                    // original row's id.
                    cancelBean = JSON.parseObject(model.getText(), CancelBean.class);
                    MessageModel oldModel = cancelBean != null ? MessageSql.queryTrackId(cancelBean.getIdStamp()) : null;
                    if (oldModel != null && !isSameChat(oldModel, model)) {
                        oldModel = null;
                    }
                    if (oldModel != null) {
                        response = new MessageResponse("recCancelMessage", (long) oldModel.getId(), oldModel.getChatJid());
                        if (TextUtils.isEmpty(model.getBodyType()) || !model.getBodyType().equals("8") || !TextUtils.isEmpty(model.getText()) || cancelBean == null || cancelBean.getNeedShow() == null || !cancelBean.getNeedShow().equals("0")) {
                            break;
                        }

                        response.setMessage(model);
                        response.setBodyType("8");
                        break;
                    }
                    // When the original is not found, a needShow "0" cancel is still broadcast
                    // with its own id, or 0 when it has no row. Body type "8" is not in isSaveMsg,
                    // so the model usually has none.
                    if (!TextUtils.isEmpty(model.getBodyType()) && model.getBodyType().equals("8") && !TextUtils.isEmpty(model.getText()) && cancelBean != null && cancelBean.getNeedShow() != null && cancelBean.getNeedShow().equals("0")) {
                        response = new MessageResponse("recCancelMessage", model.getId() != null ? model.getId() : 0L, model.getChatJid());
                        response.setMessage(model);
                        response.setBodyType("8");
                    }
                    break;
                case "15":
                    // Delivery (15) and read (16) updates point at another message through the
                    // target id. When that message is not stored, the method returns with no
                    // broadcast.
                    old = MessageSql.queryTrackId(model.getTargetid());
                    if (old != null) {
                        response = new MessageResponse("ChangeMessage", (long) old.getId(), old.getChatJid());
                        break;
                    } else {
                        return;
                    }
                case "16":
                    old = MessageSql.queryTrackId(model.getTargetid());
                    if (old != null) {
                        response = new MessageResponse("ChangeMessage", (long) old.getId(), old.getChatJid());
                        break;
                    } else {
                        return;
                    }
                case "200":
                    response = new MessageResponse("sendMessageBlack", (long) model.getId(), model.getChatJid());
                    break;
                case "1008":
                    response = new MessageResponse("sendMessageNotFriend", (long) model.getId(), model.getChatJid());
                    break;
                case "50":
                    // Burn-time changes are broadcast only outside chat type "1", matching
                    // isSaveMsg, which stores them only then.
                    if (!"1".equals(model.getChatType())) {
                        response = new MessageResponse("burn_time", model.getId(), model.getChatJid());
                        response.setBodyType("50");
                    }
                    break;
                case "100":
                case "105":
                    // An unknown do type, for example "5", leaves response null, so no broadcast
                    // is sent.
                    switch (model.getDoType()) {
                        case "0":
                        case "3":
                        case "4":
                            response = new MessageResponse("ReceiveMessage", (long) model.getId(), model.getChatJid());
                            break;
                        case "1":
                            // Example: a removal whose do list contains the user's own JID becomes
                            // removedGroup, while removing someone else is a normal
                            // ReceiveMessage.
                            if (!TextUtils.isEmpty(model.getDoList()) && model.getDoList().contains(model.getUserJid())) {
                                response = new MessageResponse("removedGroup", (long) model.getId(), model.getChatJid());
                            } else {
                                response = new MessageResponse("ReceiveMessage", (long) model.getId(), model.getChatJid());
                            }
                            break;
                        case "2":
                            DoerBean doerBean = JSON.parseObject(model.getDoer(), DoerBean.class);
                            if (doerBean != null) {
                                // The doer leaving is this user: leave_group. A null DoerBean
                                // sends nothing.
                                if (model.getUserJid().equals(doerBean.getJid())) {
                                    response = new MessageResponse("leave_group", (long) model.getId(), model.getChatJid());
                                } else {
                                    response = new MessageResponse("ReceiveMessage", (long) model.getId(), model.getChatJid());
                                }
                            }
                            break;
                        case "6":
                        case "7":
                        case "8":
                        case "11":
                        case "12":
                            response = new MessageResponse("ReceiveMessage", (long) model.getId(), model.getChatJid());
                            break;
                        case "9":
                            response = new MessageResponse("CLOSE_GROUP_OUT", (long) model.getId(), model.getChatJid());
                            break;
                        case "10":
                            response = new MessageResponse("CLOSE_GROUP_IN", (long) model.getId(), model.getChatJid());
                            break;
                        case "14":
                            response = new MessageResponse("ReceiveMessage", (long) model.getId(), model.getChatJid());
                            // The body type is forced to "100" even when the stanza was a 105
                            // notice.
                            response.setBodyType("100");
                            break;
                        case "15":
                            transfer = JSON.parseObject(model.getDoer(), DoerBean.class);
                            if (transfer != null) {
                                response = new MessageResponse("TRANSFER_OWNER", (long) model.getId(), model.getChatJid());
                                response.setBodyType("100");
                            }
                            break;
                    }
            }

            if (response != null) {
                response.setState(true);
                ResponseTransferBroadcast.sendBroadcast(response);
            }

        }
    }

    /**
     * True only for decrypted models whose msgType is not 1 and whose body type is in the list
     * below. Callers use it to decide whether to send a receipt. Cancels, receipts and group
     * notices of type 100 do not get one.
     */
    private static boolean sendDeliver(MessageModel model) {
        boolean isNeedDeliver = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 9213, new Class[]{MessageModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        if (!model.getDecryptErr() && model.getMsgType() != 1) {
            switch (model.getBodyType()) {
                case "0":
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "9":
                case "10":
                case "13":
                case "24":
                case "26":
                case "27":
                case "105":
                case "1009":
                case "1100":
                    isNeedDeliver = true;
            }
        }

        return isNeedDeliver;
    }

    /**
     * Posts a notification, vibration and sound, but only for msgType 0 and a notifiable body
     * type. Example: body type "4" maps to notice type 1, so all three run. Body type "8" keeps
     * -1, so none do.
     */
    private static void sendNotice(@NonNull MessageModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 9214, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            if (model.getMsgType() == 0) {
                byte noticeType = -1;
                switch (model.getBodyType()) {
                    case "0":
                        noticeType = 0;
                        break;
                    case "1":
                        noticeType = 2;
                        break;
                    case "2":
                        noticeType = 3;
                        break;
                    case "3":
                        noticeType = 4;
                        break;
                    case "4":
                        noticeType = 1;
                        break;
                    case "5":
                        noticeType = 5;
                        break;
                    case "21":
                        noticeType = 6;
                        break;
                    case "22":
                        noticeType = 7;
                        break;
                    case "24":
                        noticeType = 8;
                        break;
                    case "26":
                        noticeType = 9;
                        break;
                    case "105":
                        noticeType = 10;
                }

                // Every mapped value 0 to 10 takes the same path, so this switch only filters out
                // the -1 default.
                switch (noticeType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        MessageNotice.sendNotice(model);
                        String userJid = model.getUserJid();
                        String chatJid = model.getChatJid();
                        MessageNotice.vibration(userJid, chatJid);
                        MessageNotice.voice(userJid, chatJid);
                }

            }
        }
    }

    /**
     * Runs the side effects of one decrypted model after it has been saved. Most cases return
     * directly. Only case "12" with an SDP bean and a running activity service, and case "17",
     * break out to the order step at the end. Case "1102" falls through to the default return.
     */
    private static void handleBodyType(@NonNull MessageModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 9215, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            switch (model.getBodyType()) {
                case "4":
                    // The album entry stores the row id, which is why this runs after the save.
                    AlbumSql.save(model.getUserJid(), model.getChatJid(), model.getId());
                    return;
                case "6":
                case "7":
                    // Builds the call-log entry from the message's time, text and body type, then
                    // saves it.
                    CallsModel callsModel = CallsModelSql.saveCallsModel(model.getUserJid(), model.getChatJid(), model.getTime(), model.getText(), model.getBodyType());
                    callsModel.save();
                    return;
                case "8":
                    // The same lookup as sendRecBroadcast: the original is found by idStamp and
                    // only within the same user and chat.
                    CancelBean cancelBean = JSON.parseObject(model.getText(), CancelBean.class);
                    MessageModel oldModel = cancelBean != null ? MessageSql.queryTrackId(cancelBean.getIdStamp()) : null;
                    if (oldModel != null && !isSameChat(oldModel, model)) {
                        oldModel = null;
                    }
                    // With needShow "0", the original row is deleted and the cancel model takes
                    // over its id. Otherwise the original is kept but rewritten as a cancel (body
                    // type "8") carrying the cancel's text.
                    if (cancelBean != null && cancelBean.getNeedShow() != null && cancelBean.getNeedShow().equals("0")) {
                        if (oldModel != null) {
                            model.setId(oldModel.getId());
                            oldModel.delete();
                        }
                        return;
                    }

                    if (oldModel != null) {
                        oldModel.setBodyType("8");
                        oldModel.setText(model.getText());
                        oldModel.save();
                    }
                    return;
                case "12":
                    SdpBean sdpBean = JSON.parseObject(model.getText(), SdpBean.class);
                    if (sdpBean != null) {
                        Context context = BaseApp.getInstance();
                        ActivityManager am = (ActivityManager) context.getSystemService("activity");
                        if (am == null) {
                            return;
                        }

                        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
                        // Signalling is broadcast to the open call screen when the running-task
                        // list is null or the top task is this app. A non-empty list with another
                        // app on top, or an empty list, instead starts WebrtcActivity, and only
                        // for an "init" offer.
                        if (info == null || (!info.isEmpty() && context.getPackageName().equals(info.get(0).topActivity.getPackageName()))) {
                            ResponseTransferBroadcast.sendBroadcast(new SdpResponse(sdpBean));
                            break;
                        }

                        if ("init".equals(sdpBean.getType())) {
                            Intent intent = WebrtcActivity.createIntent(context, model.getUserJid(), model.getChatJid(), 1, sdpBean.getCallType());
                            intent.setFlags(268435456);
                            context.startActivity(intent);
                        }
                        break;
                    }
                    return;
                case "15":
                    // Delivery and read receipts only flag the target message row. They are not
                    // stored themselves because isSaveMsg does not list 15 or 16.
                    MessageSql.updateDeliver(model.getTargetid());
                    return;
                case "16":
                    MessageSql.updateRead(model.getTargetid());
                    return;
                case "17":
                    break;
                case "20":
                    // The peer's key is reloaded first, then every listed message that exists
                    // locally is sent again by its row id. Ids with no local row are skipped.
                    XmppManager.getInstance().loadFriendKey(model.getChatJid());
                    MessageDataBean messageDataBean = JSON.parseObject(model.getData(), MessageDataBean.class);
                    if (messageDataBean != null && messageDataBean.getMsg() != null) {
                        List<MessageIdBean> messages = messageDataBean.getMsg();
                        int length = messages.size();

                        for (int i = 0; i < length; ++i) {
                            MessageModel oldMsg = MessageSql.queryTrackId(messages.get(i).getMsg_id());
                            if (oldMsg != null) {
                                XmppManager.getInstance().sendMsg(oldMsg.getId());
                            }
                        }
                    }
                    return;
                case "22":
                    RobotMessageBean robotMessageBean = JSON.parseObject(model.getData(), RobotMessageBean.class);
                    // The robot image becomes both thumbnail and original, and the row is saved
                    // again with them.
                    model.setThumbnail(robotMessageBean.getImage());
                    model.setOriginal(robotMessageBean.getImage());
                    model.save();
                    return;
                case "24":
                    MessageData data = JsonUtil.toBean(model.getData(), MessageData.class);
                    if (data != null) {
                        // Loads the vCard for the JID carried in the data, and only when the data
                        // parses.
                        XmppManager.getInstance().loadVCardIfNull(data.getJid());
                    }
                    return;
                case "25":
                    // Marks the referenced voice message as played. The model takes the original's
                    // id and chat JID, but it is not saved here, and isSaveMsg does not list 25.
                    data = JsonUtil.toBean(model.getData(), MessageData.class);
                    if (data != null) {
                        String messageId = data.getMessageId();
                        MessageModel oldMsg = MessageSql.queryTrackId(messageId);
                        if (oldMsg != null) {
                            model.setId(oldMsg.getId());
                            model.setChatJid(oldMsg.getChatJid());
                            oldMsg.setIsPlay(true);
                            oldMsg.update();
                        }
                    }
                    return;
                case "26":
                    GalvatraMessageBean galvatraMessageBean = JSON.parseObject(model.getData(), GalvatraMessageBean.class);
                    model.setText(galvatraMessageBean.getBrief());
                    // The chat JID is rebuilt as the bean's account plus "@mc" and the row is
                    // saved again. Example: account "abc" becomes chat JID "abc@mc".
                    model.setChatJid(galvatraMessageBean.getAccount() + "@mc");
                    model.setThumbnail(galvatraMessageBean.getImage());
                    model.setFileUrl(AppUtils.replaceUrl(galvatraMessageBean.getAccess_url()));
                    model.setTitle(galvatraMessageBean.getTitle());
                    model.save();
                    return;
                case "50":
                    // Private messages store their burn time under chat type "3"; other messages
                    // use their own chat type.
                    BurnSql.save(model.getUserJid(), model.getChatJid(), model.getPrivateMsg() ? "3" : model.getChatType(), model.getBurnTime(), 0L);
                    return;
                case "100":
                case "105":
                    groupNotice(model);
                    return;
                case "102":
                    // The cached AES key for the chat is dropped before a fresh key is requested,
                    // so later messages cannot match the old hash.
                    Variables.getInstance().removeAesKey(model.getChatJid());
                    XmppManager.getInstance().loadFriendKey(model.getChatJid());
                    return;
                case "1100":
                    AgoraGroupSignaExtra agoraGroupSignaExtra = new AgoraGroupSignaExtra();
                    // The service part is removed from the chat JID to form the group id for the
                    // call-status query.
                    agoraGroupSignaExtra.gid = JidFactory.deleteService(model.getChatJid());
                    XmppManager.getInstance().getAgoraGroupAbout("get_call_status", agoraGroupSignaExtra.toJson());
                    return;
                case "1101":
                    try {
                        JSONObject jsonObject = new JSONObject(model.getData());
                        if (jsonObject != null) {
                            // Example: burn_time "30" is saved as 30 and "0" is saved as -1. A
                            // value that is not a long saves nothing, and a missing key throws
                            // JSONException, which is only logged.
                            String burn_time = jsonObject.getString("burn_time");
                            if (StringUtils.isLong(burn_time)) {
                                long time = Long.parseLong(burn_time);
                                BurnSql.save(model.getUserJid(), model.getChatJid(), model.getPrivateMsg() ? "3" : model.getChatType(), 0L, time == 0 ? -1L : time);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                case "1102":
                    try {
                        JSONObject jsonObject = new JSONObject(model.getData());
                        if (jsonObject != null) {
                            String totalMsgId = jsonObject.getString("total_message_id");
                            // Posts an urgent event with code 1 and the total_message_id from the
                            // data. A missing key throws JSONException, which is only logged.
                            EventBus.getDefault().post(new UrgentEvent(1, totalMsgId));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                default:
                    return;
            }
            // A parsed order whose id is already stored updates the news entry with true passed as
            // false; a new order passes true. Either way the order is then inserted through
            // messageDao.
            CrmOrder crmOrder = JSON.parseObject(model.getOrder(), CrmOrder.class);
            if (crmOrder != null) {
                CrmOrder oldOrder = messageDao.fetchCrmOrder(crmOrder.getId());
                if (oldOrder != null) {
                    NewsSql.update(crmOrder.getJid(), crmOrder.getSender(), false, false);
                } else {
                    NewsSql.update(crmOrder.getJid(), crmOrder.getSender(), true, false);
                }

                messageDao.insertCrmOrder(crmOrder);
            }
        }
    }

    /**
     * Both JIDs must match. TextUtils.equals treats two nulls as equal.
     */
    private static boolean isSameChat(@NonNull MessageModel old, @NonNull MessageModel model) {
        return TextUtils.equals(old.getUserJid(), model.getUserJid()) && TextUtils.equals(old.getChatJid(), model.getChatJid());
    }

    /**
     * Decides whether the row is stored. Cancels (8), receipts (15, 16) and voice-played updates
     * (25) are not stored. Burn-time notices (50) are stored only outside chat type "1", and group
     * notices only for the do types listed.
     */
    private static boolean isSaveMsg(@NonNull MessageModel model) {
        boolean isSave = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 9216, new Class[]{MessageModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        switch (model.getBodyType()) {
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "9":
            case "10":
            case "13":
            case "17":
            case "21":
            case "22":
            case "23":
            case "24":
            case "26":
            case "27":
            case "29":
            case "30":
            case "51":
            case "200":
            case "1008":
            case "1009":
            case "1100":
                isSave = true;
                break;
            case "50":
                if (!"1".equals(model.getChatType())) {
                    isSave = true;
                }
                break;
            case "100":
            case "105":
                switch (model.getDoType()) {
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                    case "10":
                    case "11":
                    case "12":
                    case "14":
                    case "15":
                        isSave = true;
                }
        }

        return isSave;
    }

    /**
     * Decides whether a news entry is created. Compared with isSaveMsg, cancels (8) are added,
     * while 17, 50, 200, 1008 and 1100, and group do types 9, 10 and 14, are stored without a news
     * entry.
     */
    private static boolean isSaveNews(@NonNull MessageModel model) {
        boolean isSave = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 9217, new Class[]{MessageModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        switch (model.getBodyType()) {
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "13":
            case "21":
            case "22":
            case "23":
            case "24":
            case "26":
            case "27":
            case "29":
            case "30":
            case "51":
            case "1009":
                isSave = true;
                break;
            case "100":
            case "105":
                switch (model.getDoType()) {
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "6":
                    case "7":
                    case "8":
                    case "11":
                    case "12":
                    case "15":
                        isSave = true;
                }
        }

        return isSave;
    }

    /**
     * Keeps the local group data in step with a group notice by its do type. It refreshes group
     * information or members through XmppManager, removes local rows when the user is removed or
     * leaves, and saves group burn times. Unlisted do types do nothing.
     */
    private static void groupNotice(MessageModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 9218, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            DoerBean nameBean;
            switch (model.getDoType()) {
                case "0":
                case "3":
                    XmppManager.getInstance().getGroupInformationV2(JidFactory.deleteService(model.getChatJid()));
                    XmppManager.getInstance().getMembersV3(JidFactory.deleteService(model.getChatJid()), new ArrayList<>());
                    break;
                case "1":
                    // When the removed list contains this user, the chat's news, messages,
                    // user-group entry and member rows are deleted. Otherwise only the member list
                    // is fetched again.
                    if (model.getDoList().contains(model.getUserJid())) {
                        NewsSql.delete(model.getUserJid(), model.getChatJid());
                        MessageSql.delete(model.getUserJid(), model.getChatJid());
                        UserGroupSql.delete(model.getUserJid(), JidFactory.deleteService(model.getChatJid()));
                        GroupMemberSql.deleteGroup(JidFactory.deleteService(model.getChatJid()));
                    } else {
                        XmppManager.getInstance().getMembersV3(JidFactory.deleteService(model.getChatJid()), new ArrayList<>());
                    }
                    break;
                case "2":
                    nameBean = JSON.parseObject(model.getDoer(), DoerBean.class);
                    if (nameBean != null) {
                        // This user leaving deletes the chat's news and messages. Another member
                        // leaving removes that member's group rows. The member list is fetched
                        // again in every case.
                        if (model.getUserJid().equals(nameBean.getJid())) {
                            NewsSql.delete(model.getUserJid(), model.getChatJid());
                            MessageSql.delete(model.getUserJid(), model.getChatJid());
                        } else {
                            GroupMemberSql.deleteUserGroup(nameBean.getJid());
                        }
                    }

                    XmppManager.getInstance().getMembersV3(JidFactory.deleteService(model.getChatJid()), new ArrayList<>());
                    break;
                case "4":
                    XmppManager.getInstance().getGroupInformationV2(JidFactory.deleteService(model.getChatJid()));
                    break;
                case "5":
                    XmppManager.getInstance().getMembersV3(JidFactory.deleteService(model.getChatJid()), new ArrayList<>());
                    break;
                case "8":
                    XmppManager.getInstance().getGroupInformationV2(JidFactory.deleteService(model.getChatJid()));
                    break;
                case "11":
                    AgoraGroupSignaExtra agoraGroupSignaExtra = new AgoraGroupSignaExtra();
                    agoraGroupSignaExtra.gid = JidFactory.deleteService(model.getChatJid());
                    BLog.e("------ 获取群聊通知", "  获取群聊列表" + agoraGroupSignaExtra.gid);
                    XmppManager.getInstance().getAgoraGroupAbout("get_call_status", agoraGroupSignaExtra.toJson());
                    break;
                case "14":
                    GroupBurnTimeBean groupBurnTimeBean = JSON.parseObject(model.getGroupBurnTime(), GroupBurnTimeBean.class);
                    long time = 0L;
                    // A missing bean or a non-numeric burn_time leaves time at 0, which is saved
                    // as -1, the same rule as body type 1101.
                    if (groupBurnTimeBean != null && StringUtils.isLong(groupBurnTimeBean.getBurn_time())) {
                        time = Long.parseLong(groupBurnTimeBean.getBurn_time());
                    }

                    BurnSql.save(model.getUserJid(), model.getChatJid(), model.getPrivateMsg() ? "3" : model.getChatType(), 0L, time == 0 ? -1L : time);
                    break;
                case "15":
                    XmppManager.getInstance().getGroupInformationV2(JidFactory.deleteService(model.getChatJid()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Saves a local blacklist notice (body type "200") with the localized title text and the
     * current time. It then broadcasts sendMessageBlack with the new row's id, which exists only
     * because the save comes first.
     */
    private static void sendMessageBlack(String userJid, String chatJid, String chatType) {
        if (!PatchProxy.proxy(new Object[]{userJid, chatJid, chatType}, null, changeQuickRedirect, true, 9219, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            MessageModel model = new MessageModel();
            model.setText(LanguageUtils.getString(R.string.messageHandle_title));
            model.setUserJid(userJid);
            model.setChatJid(chatJid);
            model.setChatType(chatType);
            model.setBodyType("200");
            model.setTime(System.currentTimeMillis());
            model.save();
            MessageResponse response = new MessageResponse("sendMessageBlack", true, model.getId(), model.getChatJid());
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }
}
