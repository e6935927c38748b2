/*
 * Sends chat messages over an XMPP TCP connection and tracks each one until the server
 * acknowledges it. sendMsg(request) loads the stored message, uploads any image or audio file it
 * points to, then builds a Smack Message (AES-encrypting the body when allowed) and sends it
 * through a cached Chat. Every sent message is parked in waitAck. An async Ack listener clears it
 * and marks the stored model as sent, while a one-second timer resends unacknowledged ones with
 * growing delays and moves those past the retry limit into sendFail, which pushSendFail resends
 * after the next successful send. Both maps are guarded by the lock on the SendMsgImpl2 class, and
 * cancel, read, delivery and resend requests build their own messages, with only cancel waiting
 * for an ack.
 */
package com.galvatra.mliao.xmpp.proxy.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AesKeyBean;
import com.galvatra.mliao.bean.MessageDataBean;
import com.galvatra.mliao.bean.MessageIdBean;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UpFileModel;
import com.galvatra.mliao.model.sql.AlbumSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.encrypt.AesUtils;
import com.galvatra.mliao.util.encrypt.EncryptUtils;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.extension.DataExtension;
import com.galvatra.mliao.xmpp.extension.GroupIdExtension;
import com.galvatra.mliao.xmpp.extension.MessageBody;
import com.galvatra.mliao.xmpp.extension.SenderExtension;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.factory.MsgFactory;
import com.galvatra.mliao.xmpp.proxy.SendMsg;
import com.galvatra.mliao.xmpp.request.ChatResendRequest;
import com.galvatra.mliao.xmpp.request.SendCancelMsgRequest;
import com.galvatra.mliao.xmpp.request.SendMsgRequest;
import com.galvatra.mliao.xmpp.request.SendReadMsgRequest;
import com.galvatra.mliao.xmpp.request.SendReceiveMsgRequest;
import com.galvatra.mliao.xmpp.response.MessageResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.extend.packet.Ack;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class SendMsgImpl2 implements SendMsg {
    /**
     * Robust hot-fix hook: each method below first calls PatchProxy.proxy with its own index, and
     * when isSupported is true a loaded patch has handled the call, so the method returns (or
     * returns the patch's result) without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private XMPPTCPConnection mConnection;
    private static final String TAG = SendMsgImpl2.class.getSimpleName();
    /**
     * Senders that were given up by the timer or hit a NotConnectedException there, keyed by
     * message id; they stay here until an ack arrives or pushSendFail resends them. Written under
     * the SendMsgImpl2 class lock.
     */
    private HashMap<String, Sender> sendFail = new HashMap<>(5);
    /**
     * Messages sent but not yet acknowledged, keyed by message id; each entry's sendTime and
     * sendCount drive the timer's resend schedule.
     */
    private HashMap<String, Sender> waitAck = new HashMap<>(10);
    /**
     * Holds up to 10 Chat objects keyed by the exact JID string passed to getChat; an evicted one
     * is simply created again by the next getChat for that JID.
     */
    private LruCache<String, Chat> chats = new LruCache<>(10);
    /**
     * Base resend interval in milliseconds; the wait before the next resend is sendCount times
     * this value.
     */
    private static final long TIME_OUT = 10000;
    /**
     * A sender is moved to sendFail once sendCount exceeds this, that is after four transmissions
     * of the same message.
     */
    private static final int MAX_FAIL_COUNT = 3;

    public SendMsgImpl2(XMPPTCPConnection connection) {
        mConnection = connection;
        // Runs on Smack's async listener thread; the filter below admits only Ack stanzas, so the
        // instanceof check just guards the cast.
        mConnection.addAsyncStanzaListener(packet -> {
            if (PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 9129, new Class[]{Stanza.class}, Void.TYPE).isSupported) {
                return;
            }
            if (packet instanceof Ack) {
                Ack ack = (Ack) packet;
                Sender sender;
                // Removal and the recAck flag happen in one locked block so the timer, which works
                // from a snapshot, sees the flag and drops the sender instead of resending it.
                synchronized (SendMsgImpl2.class) {
                    // The ack's stanza id is looked up in maps keyed by message id; sendFail is
                    // searched too, so an ack arriving after the sender was given up still
                    // recovers the message as sent.
                    sender = waitAck.remove(ack.getStanzaId());
                    if (sender == null)
                        sender = sendFail.remove(ack.getStanzaId());
                    if (sender != null)
                        sender.recAck = true;
                }
                if (sender != null) {
                    // Database work and the broadcast run outside the lock; if no stored message
                    // has this id, the ack is consumed with no state change.
                    MessageModel model = MessageSql.queryFromId(sender.msgId);
                    if (model != null) {
                        model.setSendState(1);
                        model.setReadTime(System.currentTimeMillis());
                        model.save();
                        ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendMessage", true,
                                model.getId(), model.getChatJid()));
                    }
                }
            }
        }, new AndFilter(new StanzaTypeFilter(Ack.class)));

        // One timer per instance, ticking every second after a one-second delay, so a resend can
        // fire up to about a second after it is due.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9131, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (waitAck.isEmpty()) {
                    return;
                }
                // Copy under the lock and iterate the copy, so the Ack listener and sendMsg can
                // change waitAck during the loop; each sender is then rechecked under the lock.
                HashMap<String, Sender> temp;
                synchronized (SendMsgImpl2.class) {
                    temp = new HashMap<>(waitAck.size());
                    temp.putAll(waitAck);
                }
                for (Sender sender : temp.values()) {
                    synchronized (SendMsgImpl2.class) {
                        if (sender.recAck) {
                            waitAck.remove(sender.message.getId());
                            continue;
                        }
                        // Backoff example: a message first sent at 0 s is resent near 10 s (count
                        // 2), 30 s (count 3) and 60 s (count 4); near 100 s count 4 exceeds
                        // MAX_FAIL_COUNT and it moves to sendFail.
                        if ((System.currentTimeMillis() - sender.sendTime) < sender.sendCount * TIME_OUT) {
                            continue;
                        }
                        if (sender.sendCount > MAX_FAIL_COUNT) {
                            sendFail.put(sender.message.getId(), sender);
                            waitAck.remove(sender.message.getId());
                            continue;
                        }
                        // The resend reuses the same Message object and id, so an ack for any of
                        // its copies matches this entry.
                        try {
                            getChat(sender.chatJid).sendMessage(sender.message);
                            sender.sendTime = System.currentTimeMillis();
                            sender.sendCount = sender.sendCount + 1;
                        } catch (SmackException.NotConnectedException e) {
                            e.printStackTrace();
                            // Disconnected: park the sender in sendFail at once; pushSendFail
                            // retries it after the next successful live send.
                            sendFail.put(sender.message.getId(), sender);
                            waitAck.remove(sender.message.getId());
                        }
                    }
                }
            }
        }, 1000, 1000);
    }

    /**
     * Entry point for a queued send. A missing model is ignored with no broadcast. Body types 4
     * and 10 go through upImg, 1 through upAudio, 2 through upVideo and all others straight to the
     * private sendMsg. Upload exceptions, including the NullPointerException thrown for a missing
     * local file, mark the message failed.
     */
    @Override
    public void sendMsg(SendMsgRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9114, new Class[]{SendMsgRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        BLog.d(TAG, "sendMsg:" + request.getMsgId());
        MessageModel model = MessageSql.queryFromId(request.getMsgId());
        if (model != null) {
            switch (model.getBodyType()) {
                case "4":
                    // Only body type 4 records the message in the album table before the image
                    // upload.
                    AlbumSql.save(model.getUserJid(), model.getChatJid(), model.getId());
                    // falls through: the image is uploaded as for "10"
                case "10":
                    try {
                        upImg(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        sendFail(model);
                    }
                    return;
                case "1":
                    try {
                        upAudio(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        sendFail(model);
                    }
                    return;
                case "2":
                    upVideo(model);
                    return;
                default:
                    sendMsg(model);
                    return;
            }
        }
    }

    /**
     * Uploads the thumbnail and then the original image, each only while its URL is still empty,
     * so a retry after a partial upload sends only what is missing. Each upload passes the model's
     * AES key and the stored upload token, which is null when UpFileSql has none. A missing local
     * path throws, and the caller turns that into a failed send.
     */
    private void upImg(MessageModel model) throws Exception {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 9115, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        String thuUrl = model.getThumbUrl();
        if (TextUtils.isEmpty(thuUrl)) {
            String thumb = model.getThumbnail();
            if (TextUtils.isEmpty(thumb)) {
                throw new NullPointerException("thumb is null");
            } else {
                String fileToken = null;
                UpFileModel upFileModel = UpFileSql.query();
                if (upFileModel != null) {
                    fileToken = upFileModel.getUpFileToken();
                }
                thuUrl = HttpManager.upImgTimeLimitFile(fileToken, JidFactory.deleteService(model.getUserJid()),
                        "image/jpeg", PathUtils.getFileName(thumb), model.getAesKey(), new File(thumb));
                model.setThumbUrl(thuUrl);
            }
        }

        String oriUrl = model.getOriginalUrl();
        if (TextUtils.isEmpty(oriUrl)) {
            String original = model.getOriginal();
            if (TextUtils.isEmpty(original)) {
                throw new NullPointerException("original is null");
            } else {
                String fileToken = null;
                UpFileModel upFileModel = UpFileSql.query();
                if (upFileModel != null) {
                    fileToken = upFileModel.getUpFileToken();
                }
                oriUrl = HttpManager.upImgTimeLimitFile(fileToken, JidFactory.deleteService(model.getUserJid()),
                        "image/jpeg", PathUtils.getFileName(original), model.getAesKey(), new File(original));
                model.setOriginalUrl(oriUrl);
                // Persists the model, including a thumbnail URL set earlier in this call, before
                // the message is sent.
                model.update();
            }
        }
        sendMsg(model);
    }

    /**
     * Same pattern as upImg for one voice file uploaded as audio/amr; after upload it also sets
     * isUp before saving.
     */
    private void upAudio(MessageModel model) throws Exception {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 9116, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        String audioUrl = model.getVoiceUrl();
        if (TextUtils.isEmpty(audioUrl)) {
            String audio = model.getVoice();
            if (TextUtils.isEmpty(audio)) {
                throw new NullPointerException("thumb or original is null");
            } else {
                String fileToken = null;
                UpFileModel upFileModel = UpFileSql.query();
                if (upFileModel != null) {
                    fileToken = upFileModel.getUpFileToken();
                }
                audioUrl = HttpManager.upImgTimeLimitFile(fileToken, JidFactory.deleteService(model.getUserJid()),
                        "audio/amr", PathUtils.getFileName(audio), model.getAesKey(), new File(audio));
                model.setVoiceUrl(audioUrl);
                model.setIsUp(true);
                model.update();
            }
        }
        sendMsg(model);
    }

    /**
     * No upload happens here: the message is sent only if isUp is already true, otherwise it is
     * marked failed at once.
     */
    private void upVideo(MessageModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 9117, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model.getIsUp()) {
            sendMsg(model);
        } else {
            sendFail(model);
        }
    }

    /**
     * Marks the stored message failed with send state -1, saves it and broadcasts a sendMessage
     * response carrying only the id and chat JID, with the same true flag as the success path.
     */
    private void sendFail(MessageModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 9118, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        model.setSendState(-1);
        model.save();
        ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendMessage", true,
                model.getId(), model.getChatJid()));
    }

    /**
     * Builds and sends one message. When the connection has no logged-in user it only logs; the
     * stored send state is left unchanged.
     */
    private void sendMsg(MessageModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 9119, new Class[]{MessageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(mConnection.getUser())) {
            BLog.w(TAG, "没有登录，无法发送消息 id：" + model.getId());
        } else {
            Chat chat = getChat(getChatJid(model));
            // Body types 15, 16 and 51 are not written to the news table; all others are saved
            // before sending.
            if (!"15".equals(model.getBodyType())
                    && !"16".equals(model.getBodyType())
                    && !"51".equals(model.getBodyType())) {
                NewsSql.save(model);
            }
            // With privacy-space rights in camouflage or high camouflage mode, a non-urgent
            // message to a privacy friend is marked sent and broadcast without being sent, and is
            // never tracked for acks.
            if (!model.getIsUgent() && AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                    && (AdvanceFunctionManager.getInstance().isCamouflageMode() ||
                    AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {
                boolean isPrivacyFriend = AdvanceFunctionManager.getInstance()
                        .isPrivacyFriend(Variables.getInstance().getJid(), model.getChatJid());
                if (isPrivacyFriend) {
                    model.setSendState(1);
                    model.setReadTime(System.currentTimeMillis());
                    model.save();
                    ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendMessage", true,
                            model.getId(), model.getChatJid()));
                    return;
                }
            }
            // A null conversion is only logged and leaves the stored state unchanged.
            Message message = MsgFactory.modelToMessage(model);
            if (message == null) {
                BLog.w(TAG, "消息转换成Message时为null，请检查 BodyType：" + model.getBodyType());
            } else {
                MessageBody body = MsgFactory.modelToBody(model);
                AesKeyBean bean = null;
                try {
                    // Encryption needs both needEncrypt and a chat that can encrypt; with no AES
                    // key bean the body goes out in clear as extensions.
                    if (needEncrypt(model)
                            && Variables.getInstance().canEncrypt(model.getChatJid())) {
                        bean = Variables.getInstance().getAesKey(model.getUserJid(), model.getChatJid());
                    }
                    if (null != bean) {
                        // The whole body XML is encrypted as UTF-8, Base64-trimmed into the
                        // message body, and tagged with encryption flag 1 and the key's hash.
                        byte[] encrypt = AesUtils.encryptAES(body.toXML().toString().getBytes("UTF-8"), bean.getKey());
                        message.setBodyContent(EncryptUtils.base64Trim(encrypt));
                        message.setEncryption("1");
                        message.setKeyHash(bean.getKeyHash());
                    } else {
                        message.addExtensions(body.getChildElements());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while encrypting or building the body records an encryption
                    // error for the chat and fails the message instead of sending it in clear.
                    Variables.getInstance().addEncryptErr(model.getChatJid());
                    sendFail(model);
                    return;
                }
                try {
                    chat.sendMessage(message);
                    // The sender starts at count 1, so the first resend is due TIME_OUT after this
                    // send.
                    Sender sender = new Sender(model.getChatJid(), model.getId(), message, System.currentTimeMillis(), 1);
                    synchronized (SendMsgImpl2.class) {
                        waitAck.put(message.getId(), sender);
                    }
                    // A successful send shows the connection works, so parked failures are retried
                    // now.
                    pushSendFail();
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                    // Even when disconnected the message goes into waitAck with count 1; the timer
                    // tries again after TIME_OUT and moves it to sendFail if that attempt also
                    // finds no connection.
                    Sender sender = new Sender(model.getChatJid(), model.getId(), message, System.currentTimeMillis(), 1);
                    synchronized (SendMsgImpl2.class) {
                        waitAck.put(message.getId(), sender);
                    }
                }
            }
        }
    }

    /**
     * Sends a recall for the message with the bean's id stamp and blocks for its ack, up to
     * Smack's default reply timeout. On ack the original is rewritten as body type 8 with the
     * recall text. Otherwise, including a null conversion or a disconnect, a failure response with
     * the network error string is broadcast; nothing is retried.
     */
    @Override
    public void sendCancelMsg(SendCancelMsgRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9120, new Class[]{SendCancelMsgRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing original yields a failure broadcast with id 0 and no JID.
        MessageModel cancelModel = MessageSql.queryTrackId(request.getBean().getIdStamp());
        if (cancelModel == null) {
            ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendCancelMessage",
                    LanguageUtils.getString(R.string.SendMsgImpl_no_message), false, 0, null));
        } else {
            MessageModel model = SendMsgUtils.sendCancel(
                    request.getUserJid(), request.getChatJid(), request.getChatType(), request.getBean());
            // The recall copies the original's private flag and group so getChatJid routes it like
            // the original.
            model.setPrivateMsg(cancelModel.getPrivateMsg());
            if (!TextUtils.isEmpty(cancelModel.getGroup())) {
                model.setGroup(cancelModel.getGroup());
            }
            Chat chat = getChat(getChatJid(model));
            try {
                Message message = MsgFactory.modelToMessage(model);
                if (message != null) {
                    MessageBody body = MsgFactory.modelToBody(model);
                    message.addExtensions(body.getChildElements());

                    StanzaFilter filter = new AndFilter(new StanzaIdFilter(message.getStanzaId()),
                            new StanzaTypeFilter(Ack.class));
                    // The collector is created before sending so an immediate ack is not missed;
                    // nextResult returns null after the timeout, and cancel releases the
                    // collector.
                    PacketCollector collector = mConnection.createPacketCollector(filter);
                    chat.sendMessage(message);
                    Ack ack = collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                    collector.cancel();
                    if (ack != null) {
                        cancelModel.setBodyType("8");
                        cancelModel.setText(model.getText());
                        cancelModel.save();
                        ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendCancelMessage",
                                true, cancelModel.getId(), cancelModel.getChatJid()));
                        return;
                    }
                }
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
            ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendCancelMessage",
                    LanguageUtils.getString(R.string.network_no), false, cancelModel.getId(), cancelModel.getChatJid()));
        }
    }

    /**
     * Sends a read receipt for the message found by track id; messages without a track id are
     * skipped with a warning. The receipt is addressed through getToJid, and a disconnect is only
     * logged, so a lost receipt is not retried.
     */
    @Override
    public void readMsg(SendReadMsgRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9121, new Class[]{SendReadMsgRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        MessageModel msg = MessageSql.queryTrackId(request.getTrackId());
        if (msg == null || TextUtils.isEmpty(msg.getTrackId())) {
            BLog.w(TAG, "找不到消息，或者消息没有跟踪id，无法发送消息已读");
        } else {
            MessageModel model = SendMsgUtils.sendRead(msg);
            if (model != null) {
                Message message = MsgFactory.modelToMessage(model);
                if (message != null) {
                    model.setTrackId(msg.getTrackId());
                    MessageBody body = MsgFactory.modelToBody(model);
                    // For chat type 1 the receipt also carries the group id (the chat JID without
                    // its service part) and the original sender.
                    if ("1".equals(msg.getChatType())) {
                        GroupIdExtension groupId = new GroupIdExtension();
                        groupId.setGroupId(JidFactory.deleteService(msg.getChatJid()));
                        body.putChildElement(groupId);

                        SenderExtension sender = new SenderExtension();
                        sender.setSender(msg.getUserJid());
                        body.putChildElement(sender);
                    }
                    message.addExtensions(body.getChildElements());
                    Chat chat = getChat(getToJid(model));
                    try {
                        chat.sendMessage(message);
                    } catch (SmackException.NotConnectedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Delivery-receipt twin of readMsg: same lookup, extensions and addressing, built with
     * SendMsgUtils.sendDeliver instead of sendRead.
     */
    @Override
    public void receiveMsg(SendReceiveMsgRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9122, new Class[]{SendReceiveMsgRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        MessageModel msg = MessageSql.queryTrackId(request.getTrackId());
        if (msg == null || TextUtils.isEmpty(msg.getTrackId())) {
            BLog.w(TAG, "找不到消息，或者消息没有跟踪id，无法发送消息已读");
        } else {
            MessageModel model = SendMsgUtils.sendDeliver(msg);
            if (model != null) {
                Message message = MsgFactory.modelToMessage(model);
                if (message != null) {
                    model.setTrackId(msg.getTrackId());
                    MessageBody body = MsgFactory.modelToBody(model);
                    if ("1".equals(msg.getChatType())) {
                        GroupIdExtension groupId = new GroupIdExtension();
                        groupId.setGroupId(JidFactory.deleteService(msg.getChatJid()));
                        body.putChildElement(groupId);

                        SenderExtension sender = new SenderExtension();
                        sender.setSender(msg.getUserJid());
                        body.putChildElement(sender);
                    }
                    message.addExtensions(body.getChildElements());
                    Chat chat = getChat(getToJid(model));
                    try {
                        chat.sendMessage(message);
                    } catch (SmackException.NotConnectedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Asks the chat partner to resend one message: a raw body type 20 message whose data extension
     * is JSON of a MessageDataBean holding the single track id. Sent once with no ack tracking; a
     * disconnect is only logged.
     */
    @Override
    public void chatResend(ChatResendRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9123, new Class[]{ChatResendRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        Chat chat = getChat(request.getChatJid());
        Message message = new Message();
        message.setTo(request.getChatJid());
        message.setBodyType("20");
        message.setGroupChat("0");
        message.setHandleType("1");
        message.setXmlns("bx:message");
        ArrayList<MessageIdBean> list = new ArrayList<>(1);
        list.add(new MessageIdBean(request.getTrackId()));
        message.addExtension(new DataExtension(JSON.toJSONString(new MessageDataBean(list))));
        try {
            chat.sendMessage(message);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries every parked failure on a worker thread; the isEmpty check here is a shortcut and
     * the task rechecks under the lock.
     */
    private void pushSendFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (sendFail.isEmpty()) {
            return;
        }
        AsyncManager.runTask(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9130, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            synchronized (SendMsgImpl2.class) {
                if (!sendFail.isEmpty()) {
                    // sendFail is emptied first, then each sender either moves to waitAck or is
                    // put back on another NotConnectedException; acked ones are dropped.
                    HashMap<String, Sender> temp = new HashMap<>(sendFail.size());
                    temp.putAll(sendFail);
                    sendFail.clear();
                    for (Sender sender : temp.values()) {
                        if (sender.recAck) {
                            sendFail.remove(sender.message.getId());
                            continue;
                        }
                        try {
                            getChat(sender.chatJid).sendMessage(sender.message);
                            sender.sendTime = System.currentTimeMillis();
                            // The count resets to 1, so a retried message gets the full backoff
                            // sequence again, up to four more transmissions.
                            sender.sendCount = 1;
                            waitAck.put(sender.message.getId(), sender);
                            sendFail.remove(sender.message.getId());
                        } catch (SmackException.NotConnectedException e) {
                            e.printStackTrace();
                            sendFail.put(sender.message.getId(), sender);
                        }
                    }
                }
            }
        });
    }

    /**
     * Receipt address: a non-empty group id wins; otherwise the chat JID, with the /mobile
     * resource for private messages, so a@host becomes a@host/mobile.
     */
    private String getToJid(MessageModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 9125, new Class[]{MessageModel.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return !TextUtils.isEmpty(model.getGroup_id()) ? model.getGroup_id() :
                (model.getPrivateMsg() ? model.getChatJid() + "/mobile" : model.getChatJid());
    }

    /**
     * Address for normal sends and recalls: the chat JID plus /mobile for private messages; unlike
     * getToJid it ignores the group id.
     */
    private String getChatJid(MessageModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 9126, new Class[]{MessageModel.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return model.getPrivateMsg() ? model.getChatJid() + "/mobile" : model.getChatJid();
    }

    /**
     * Returns the cached Chat for the exact JID string, creating it through the connection's
     * ChatManager on a miss; a@host and a@host/mobile are separate entries.
     */
    @NonNull
    private Chat getChat(String chatJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chatJid}, this, changeQuickRedirect, false, 9127, new Class[]{String.class}, Chat.class);
        if (result.isSupported) {
            return (Chat) result.result;
        }
        Chat chat = chats.get(chatJid);
        if (chat == null) {
            chat = ChatManager.getInstanceFor(mConnection).createChat(chatJid);
            chats.put(chatJid, chat);
        }
        return chat;
    }

    /**
     * True only for a private, non-urgent message whose chat type is not 1 and whose body type is
     * 0, 9, 1, 2, 3, 10, 4, 5 or 13; everything else is sent in clear.
     */
    private boolean needEncrypt(MessageModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 9128, new Class[]{MessageModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (model.getPrivateMsg() && model.getIsUgent()) {
            return false;
        } else if ("1".equals(model.getChatType())) {
            return false;
        } else if (model.getPrivateMsg()) {
            switch (model.getBodyType()) {
                case "0":
                case "9":
                case "1":
                case "2":
                case "3":
                case "10":
                case "4":
                case "5":
                case "13":
                    return true;
            }
        }
        return false;
    }

    /**
     * Retry record for one sent message, moved between waitAck and sendFail. recAck is set by the
     * Ack listener under the class lock, and sendTime and sendCount change on each resend.
     */
    private static class Sender {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean recAck;
        private String chatJid;
        /**
         * Database id used by the Ack listener to reload and mark the stored message; the maps are
         * keyed by the Message id instead.
         */
        private long msgId;
        private Message message;
        private long sendTime;
        private int sendCount;

        private Sender(String chatJid, long msgId, Message message, long sendTime, int sendCount) {
            this.chatJid = chatJid;
            this.msgId = msgId;
            this.message = message;
            this.sendTime = sendTime;
            this.sendCount = sendCount;
        }
    }
}
