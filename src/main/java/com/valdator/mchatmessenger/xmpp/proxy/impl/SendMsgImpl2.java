/*
 * Sends outgoing chat messages over a shared XMPP connection and tracks each one until the server
 * acknowledges it. sendMsg(SendMsgRequest) loads the stored message. For images and audio it first
 * uploads the media to object storage. It then builds and optionally AES-encrypts the stanza and
 * hands it to sendMsg(MessageModel), which registers a Sender in waitAck before sending. An Ack
 * listener marks the message SEND_SUCCESS. A one-second timer resends unacknowledged stanzas with
 * growing delays and eventually parks them in sendFail; pushSendFail retries those after the next
 * successful send. Cancel, read, delivery and resend requests reuse the same chat cache, and
 * cancel waits synchronously for its own ack.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AesKeyBean;
import com.valdator.mchatmessenger.bean.MessageDataBean;
import com.valdator.mchatmessenger.bean.MessageIdBean;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.AlbumSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.util.encrypt.EncryptUtils;
import com.valdator.mchatmessenger.util.helper.ResendReceiveStateHelper;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.extension.DataExtension;
import com.valdator.mchatmessenger.xmpp.extension.GroupIdExtension;
import com.valdator.mchatmessenger.xmpp.extension.MessageBody;
import com.valdator.mchatmessenger.xmpp.extension.SenderExtension;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.factory.MsgFactory;
import com.valdator.mchatmessenger.xmpp.proxy.SendMsg;
import com.valdator.mchatmessenger.xmpp.request.ChatResendRequest;
import com.valdator.mchatmessenger.xmpp.request.SendCancelMsgRequest;
import com.valdator.mchatmessenger.xmpp.request.SendMsgRequest;
import com.valdator.mchatmessenger.xmpp.request.SendReadMsgRequest;
import com.valdator.mchatmessenger.xmpp.request.SendReceiveMsgRequest;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.utils.OfflineMsgUtils;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.extend.packet.Ack;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class SendMsgImpl2 implements SendMsg {

    private static final String TAG = SendMsgImpl2.class.getSimpleName();
    /**
     * Base retry interval in milliseconds; the timer waits sendCount times this value since the
     * last send before resending.
     */
    private static final long TIME_OUT = 10 * 1000;
    /**
     * Once a Sender has been sent more than this many times without an ack, the timer moves it
     * from waitAck to sendFail.
     */
    private static final int MAX_FAIL_COUNT = 3;

    private XMPPTCPConnection mConnection;

    /**
     * Senders that ran out of retries or hit a disconnect, keyed by stanza id; only pushSendFail
     * re-sends them.
     */
    private HashMap<String, Sender> sendFail = new HashMap<>(5);
    /**
     * Senders sent but not yet acknowledged, keyed by stanza id, which is the id the Ack listener
     * looks up.
     */
    private HashMap<String, Sender> waitAck = new HashMap<>(10);

    /**
     * At most ten Chat objects are kept per target JID; an evicted one is simply recreated by
     * getChat.
     */
    private LruCache<String, Chat> chats = new LruCache<>(10);

    /**
     * The constructor installs both the ack listener and the retry timer, so tracking starts as
     * soon as the instance exists.
     */
    public SendMsgImpl2(final XMPPTCPConnection connection) {
        this.mConnection = connection;
        // Only Ack stanzas get past the filter; for each, the matching Sender is taken out of
        // whichever map holds it.
        connection.addAsyncStanzaListener((Stanza packet) -> {
            if (!(packet instanceof Ack)) {
                return;
            }

            Ack ack = (Ack) packet;
            Sender sender;
            // The maps are shared with the timer, the send thread and pushSendFail: all change
            // them under the class lock.
            synchronized (SendMsgImpl2.class) {
                // A late ack can still arrive after the timer parked the message in sendFail, so
                // both maps are searched.
                sender = waitAck.remove(ack.getStanzaId());
                if (sender == null) {
                    sender = sendFail.remove(ack.getStanzaId());
                }
                if (sender == null) {
                    return;
                }

                // Marks the Sender as acknowledged so any copy already taken by the timer or
                // pushSendFail skips it.
                sender.recAck = true;
            }

            // The database update is done outside the lock; if the message row is gone, the ack is
            // consumed silently.
            MessageModel model = MessageSql.queryFromId(sender.msgId);
            if (model == null) {
                return;
            }

            model.setSendState(MessageModel.SEND_SUCCESS);
            model.setReadTime(System.currentTimeMillis());
            model.save();

            // Notifies listeners through a broadcast, with the message id and chat JID, that the
            // send succeeded.
            MessageResponse messageResponse = new MessageResponse("sendMessage", true, model.getId(),
                    model.getChatJid());
            ResponseTransferBroadcast.sendBroadcast(messageResponse);
        }, new AndFilter(new StanzaTypeFilter(Ack.class)));

        // First run after one second, then every second.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (waitAck.isEmpty()) {
                    return;
                }

                HashMap<String, Sender> sendingList;
                synchronized (SendMsgImpl2.class) {
                    // Iterates over a snapshot so sends and map changes during the loop don't
                    // disturb the iteration.
                    sendingList = new HashMap<>(waitAck);
                }
                Collection<Sender> senders = sendingList.values();
                for (Sender sender : senders) {
                    synchronized (SendMsgImpl2.class) {
                        // An ack may have arrived after the snapshot was taken; such entries are
                        // just dropped from waitAck.
                        if (sender.recAck == true) {
                            waitAck.remove(sender.message.getId());
                            continue;
                        }

                        // Backoff grows linearly: with sendCount 1 the first resend comes 10 s
                        // after the initial send, then 20 s and 30 s after each resend.
                        if (System.currentTimeMillis() - sender.sendTime < sender.sendCount * TIME_OUT) {
                            continue;
                        }

                        // sendCount reaches 4 after three resends, so the fourth attempt, 40 s
                        // after the last resend, parks the message instead of sending it.
                        if (sender.sendCount > MAX_FAIL_COUNT) {
                            sendFail.put(sender.message.getId(), sender);
                            waitAck.remove(sender.message.getId());
                            continue;
                        }

                        try {
                            Chat chat = getChat(sender.chatJid);
                            chat.sendMessage(sender.message);
                            sender.sendTime = System.currentTimeMillis();
                            sender.sendCount++;
                        } catch (SmackException.NotConnectedException e) {
                            e.printStackTrace();
                            // A dropped connection parks the Sender right away, without using up
                            // the remaining retries.
                            sendFail.put(sender.message.getId(), sender);
                            waitAck.remove(sender.message.getId());
                        }
                    }
                }

            }
        }, 1 * 1000, 1 * 1000);
    } // end SendMsgImpl2 constructor

    /**
     * Dispatches on body type. Media types upload their files first, and any upload error marks
     * the message failed. Video is only checked for a finished upload, and all other types go
     * straight to sendMsg(MessageModel). An unknown message id is ignored.
     */
    @Override
    public void sendMsg(final SendMsgRequest sendMsgRequest) {
        BLog.d(TAG, "sendMsg:" + sendMsgRequest.getMsgId());
        MessageModel msgModel = MessageSql.queryFromId(sendMsgRequest.getMsgId());
        if (msgModel == null) {
            return;
        }

        switch (msgModel.getBodyType()) {
        case MessageModel.BODY_SNAPCHAT_IMG: // 图片
            try {
                upImg(msgModel);
            } catch (Exception e) {
                e.printStackTrace();
                sendFail(msgModel);
            }
            break;

        // Images are recorded in AlbumSql before the upload, so the entry exists even if the
        // upload then fails.
        case MessageModel.BODY_IMAGE:
            BLog.i("AlbumSql", "send msgModel>>> Id: " + msgModel.getId() + ", userJid: "
                    + msgModel.getUserJid() + ", chatJid: " + msgModel.getChatJid());
            AlbumSql.save(msgModel.getUserJid(), msgModel.getChatJid(), msgModel.getId());
            try {
                upImg(msgModel);
            } catch (Exception e) {
                e.printStackTrace();
                sendFail(msgModel);
            }
            break;

        case MessageModel.BODY_AUDIO: // 语音
            try {
                upAudio(msgModel);
            } catch (Exception e) {
                e.printStackTrace();
                sendFail(msgModel);
            }
            break;

        case MessageModel.BODY_VIDEO: // 视频
            upVideo(msgModel);
            break;

        default:
            sendMsg(msgModel);
            break;
        } // end switch
    } // end sendMsg method

    /**
     * Uploads the thumbnail and then the original, if each has no URL yet, and then sends. Each
     * URL is persisted with update() as soon as it is known, so a retry after a failed original
     * upload skips the thumbnail.
     */
    private void upImg(final MessageModel model) throws Exception {
        AbsOssStorage oss;
        // Creation is tried only when no storage instance exists. An interrupt leaves oss null,
        // which fails only if an upload is actually needed.
        if ((oss = OssStorageHelper.getInstance().getOssStorage()) == null) {
            try {
                oss = OssStorageHelper.getInstance().createOssStorage();
            } catch (InterruptedException e) {
            }
        }

        // The same header map goes with both uploads; it carries the JPEG content type and the
        // owner and model ids.
        Map<String, String> param = new HashMap<>();
        param.put("Content-Type", "image/jpeg");
        param.put("userJid", model.getUserJid());
        param.put("modelId", String.valueOf(model.getId()));

        // A message with both URLs already set never needs storage at all and goes directly to
        // sendMsg.
        if (TextUtils.isEmpty(model.getThumbUrl())) {
            String thumb = model.getThumbnail();
            if (TextUtils.isEmpty(thumb)) {
                throw new NullPointerException("thumb is null");
            }
            if (oss == null) {
                throw new NullPointerException("oss is null");
            }
            thumb = OssStorageHelper.uploadFile(oss, AbsOssStorage.OssFileFrom.MSG_FILE, param, thumb, null);
            model.setThumbUrl(thumb);
            model.update();
        }

        if (TextUtils.isEmpty(model.getOriginalUrl())) {
            String original = model.getOriginal();
            if (TextUtils.isEmpty(original)) {
                throw new NullPointerException("original is null");
            }
            if (oss == null) {
                throw new NullPointerException("oss is null");
            }
            // The returned value replaces the local path and is saved as the original URL.
            original = OssStorageHelper.uploadFile(oss, AbsOssStorage.OssFileFrom.MSG_FILE, param, original, null);
            model.setOriginalUrl(original);
            model.update();
        }

        sendMsg(model);
    } // end upImg method

    /**
     * Same scheme as upImg for a single voice file. Here createOssStorage exceptions are not
     * caught and propagate to sendMsg's catch, which marks the message failed.
     */
    private void upAudio(final MessageModel model) throws Exception {
        if (TextUtils.isEmpty(model.getVoiceUrl())) {
            String path = model.getVoice();
            if (TextUtils.isEmpty(path)) {
                throw new NullPointerException("thumb or original is null");
            }

            AbsOssStorage oss = OssStorageHelper.getInstance().getOssStorage();
            if (oss == null) {
                oss = OssStorageHelper.getInstance().createOssStorage();
            }
            if (oss == null) {
                throw new NullPointerException("oss is null");
            }

            Map<String, String> param = new HashMap<>();
            param.put("Content-Type", "audio/amr");
            param.put("userJid", model.getUserJid());
            param.put("modelId", String.valueOf(model.getId()));

            path = OssStorageHelper.uploadFile(oss, AbsOssStorage.OssFileFrom.MSG_FILE, param, path, null);
            model.setVoiceUrl(path);
            // isUp is set together with the URL once the upload succeeds.
            model.setIsUp(true);
            model.update();
        }

        sendMsg(model);
    } // end upAudio method

    /**
     * Videos are not uploaded here; sending proceeds only when isUp is already true, otherwise the
     * message is marked failed at once.
     */
    private void upVideo(final MessageModel model) {
        if (model.getIsUp()) {
            sendMsg(model);
        } else {
            sendFail(model);
        }
    }

    /**
     * Persists SEND_FAIL and broadcasts the message id and chat JID; the failure itself is carried
     * by the saved send state.
     */
    private void sendFail(MessageModel model) {
        model.setSendState(MessageModel.SEND_FAIL);
        model.save();

        MessageResponse sendMsgCallback = new MessageResponse("sendMessage", true, model.getId(),
                model.getChatJid());
        ResponseTransferBroadcast.sendBroadcast(sendMsgCallback);
    } // end sendFail method

    /**
     * Builds the stanza, encrypts the body when required, registers a Sender in waitAck and sends.
     */
    private void sendMsg(MessageModel model) {
        // With no logged-in user nothing is sent and the send state is left unchanged.
        if (TextUtils.isEmpty(mConnection.getUser())) {
            BLog.w(TAG, "没有登录，无法发送消息 id：" + model.getId());
            return;
        }

        // Private messages go to the chat JID plus the "/mobile" resource.
        Chat chat = getChat(getChatJid(model));

        // Delivery receipts, read receipts and quit-mosaic messages are kept out of NewsSql; every
        // other type is saved there before sending.
        if (!MessageModel.BODY_DELIVER.equals(model.getBodyType())
                && !MessageModel.BODY_READ.equals(model.getBodyType())
                && !MessageModel.BODY_QUIT_MOSAIC.equals(model.getBodyType())) {
            NewsSql.save(model);
        }

        // For a non-urgent message to a privacy friend, when the user has the privacy-space right
        // and either camouflage mode is on, the message is marked sent and broadcast as success
        // without any stanza going out.
        if (!model.getIsUgent()
                && AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance()
                        .isHighCamouflageMode())
                && AdvanceFunctionManager.getInstance().isPrivacyFriend(
                        Variables.getInstance().getJid(),
                        model.getChatJid())) {
            model.setSendState(MessageModel.SEND_SUCCESS);
            model.setReadTime(System.currentTimeMillis());
            model.save();

            MessageResponse messageResponse = new MessageResponse(
                    "sendMessage",
                    true, model.getId(),
                    model.getChatJid());
            ResponseTransferBroadcast.sendBroadcast(messageResponse);
            return;
        }

        // A null stanza means MsgFactory has no mapping for this body type; the message is then
        // left unsent and untracked.
        Message message = MsgFactory.modelToMessage(model);
        if (message == null) {
            BLog.w(TAG, "消息转换成Message时为null，请检查 BodyType：" + model.getBodyType());
            return;
        }
        MessageBody body = MsgFactory.modelToBody(model);
        try {
            AesKeyBean aes = null;
            // A key is used only if the message type needs encryption and Variables allows
            // encryption for this chat; otherwise aes stays null.
            if (needEncrypt(model)) {
                if (Variables.getInstance().canEncrypt(model.getChatJid())) {
                    aes = Variables.getInstance().getAesKey(
                            model.getUserJid(), model.getChatJid());
                }
            }

            // The body's XML is AES-encrypted with the shared key and sent as trimmed Base64
            // content. The "1" flag and the key hash travel alongside it.
            if (aes != null) {
                byte[] enBodyContent = AesUtils.encryptAES(body.toXML().toString().getBytes("UTF-8"),
                        aes.getKey());
                message.setBodyContent(EncryptUtils.base64Trim(enBodyContent));
                message.setEncryption("1");
                message.setKeyHash(aes.getKeyHash());
            } else {
                // Unencrypted messages carry the body's child elements as ordinary stanza
                // extensions.
                message.addExtensions(body.getChildElements());
            }
        } catch (Exception e) {
            // Any encryption error falls back to a plain body and is recorded against the chat JID
            // through addEncryptErr.
            e.printStackTrace();
            message.addExtensions(body.getChildElements());
            Variables.getInstance().addEncryptErr(model.getChatJid());
        }

        try {
            // waited for before it goes out: the server's ack can come back before sendMessage returns
            Sender sender = new Sender(model.getChatJid(), model.getId(), message,
                    System.currentTimeMillis(), 1);
            synchronized (SendMsgImpl2.class) {
                waitAck.put(message.getId(), sender);
            }
            chat.sendMessage(message);

            // A successful send also triggers a retry of everything parked in sendFail.
            pushSendFail();

        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();

            // Even when the first send fails, the Sender is tracked with sendCount 1, so the timer
            // retries it 10 s later.
            Sender sender = new Sender(model.getChatJid(), model.getId(), message,
                    System.currentTimeMillis(), 1);
            synchronized (SendMsgImpl2.class) {
                waitAck.put(message.getId(), sender);
            }
        }
    } // end sendMsg method

    /**
     * Recalls a sent message and waits synchronously for the server's ack. On ack, the original
     * row is either hidden or turned into a cancel message and success is broadcast. Otherwise a
     * failure with the no-network text is broadcast.
     */
    @Override
    public void sendCancelMsg(SendCancelMsgRequest sendCancelMsgRequest) {
        // The message to recall is found by the track id carried in the request bean; if none is
        // found, a failure with id 0 is broadcast.
        MessageModel cancelModel = MessageSql.queryTrackId(sendCancelMsgRequest.getBean()
                .getIdStamp());
        BLog.d("DBug", "sendCancelMsg: cancelModel.isNull = " + (cancelModel == null));
        if (cancelModel == null) {
            MessageResponse messageResponse = new MessageResponse("sendCancelMessage",
                    LanguageUtils.getString(R.string.SendMsgImpl_no_message), false, 0, null);
            ResponseTransferBroadcast.sendBroadcast(messageResponse);
            return;
        }

        // 开始发送撤回消息

        // 模型转换
        MessageModel model = SendMsgUtils.sendCancel(sendCancelMsgRequest.getUserJid(),
                sendCancelMsgRequest.getChatJid(), sendCancelMsgRequest.getChatType(),
                sendCancelMsgRequest.getBean());
        // The recall copies the original's private flag and group, so getChatJid routes it the
        // same way as the original.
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

                // The collector is created before sending, so an ack arriving before sendMessage
                // returns is still caught.
                AndFilter andFilter = new AndFilter(new StanzaIdFilter(message.getStanzaId()),
                        new StanzaTypeFilter(Ack.class));
                PacketCollector packCollector = mConnection.createPacketCollector(andFilter);
                chat.sendMessage(message); // 发送消息
                // 等待回应
                Ack ack = (Ack) packCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                // nextResult returns null on timeout; the collector is cancelled either way so it
                // stops collecting.
                packCollector.cancel();

                // With no ack, a null stanza or a disconnect, control falls through to the failure
                // broadcast at the end.
                if (ack != null) {
                    BLog.d("DBug", "ACK ->" + ack.toXML().toString());

                    if ("0".equals(sendCancelMsgRequest.getBean().getNeedShow())) {

                    }
                    // The flag passed to setNeedHide comes from isDeleteLocalMsg.
                    boolean needShow = sendCancelMsgRequest.isDeleteLocalMsg();
                    boolean noCancelHint = sendCancelMsgRequest.isSuperVipNoCancelHint();
                    // 收到ACK，消息撤回成功，请求页面将界面显示的原始消息换成撤回消息
                    if (noCancelHint) {
                        // With the no-cancel-hint option, the original keeps its body and is only
                        // flagged as hidden.
                        cancelModel.setNeedHide(needShow);

                    } else {
                        // Otherwise the original becomes a BODY_CANCEL row showing the recall
                        // model's text.
                        cancelModel.setBodyType(MessageModel.BODY_CANCEL);
                        cancelModel.setText(model.getText());
                    }
                    cancelModel.save();

                    MessageResponse messageResponse = new MessageResponse(
                            "sendCancelMessage", true, cancelModel.getId(),
                            cancelModel.getChatJid());
                    messageResponse.setDeleteLocalMsg(sendCancelMsgRequest.isDeleteLocalMsg());
                    ResponseTransferBroadcast.sendBroadcast(messageResponse);

                    // 记录当前时间作为离线消息时间
                    OfflineMsgUtils.saveOffineTime(System.currentTimeMillis());

                    return;
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }

        // Failure result, carrying the original message's id and chat JID.
        MessageResponse messageResponse = new MessageResponse("sendCancelMessage",
                LanguageUtils.getString(R.string.network_no), false, cancelModel.getId(),
                cancelModel.getChatJid());
        ResponseTransferBroadcast.sendBroadcast(messageResponse);
    } // end sendCancelMsg method

    /**
     * Sends a read receipt for the message with the given track id. If the connection is down, the
     * receipt is saved through ResendReceiveStateHelper with state 1.
     */
    @Override
    public void readMsg(SendReadMsgRequest sendReadMsgRequest) {
        MessageModel readModel = MessageSql.queryTrackId(sendReadMsgRequest.getTrackId());
        // Messages without a track id can't be referenced by a receipt, so they are skipped.
        if (readModel == null || TextUtils.isEmpty(readModel.getTrackId())) {
            BLog.w(TAG, "找不到消息，或者消息没有跟踪id，无法发送消息已读");
            return;
        }
        MessageModel model = SendMsgUtils.sendRead(readModel);
        if (model == null) {
            return;
        }

        Message message = MsgFactory.modelToMessage(model);
        if (message == null) {
            return;
        }
        // Set after modelToMessage but before modelToBody, so the original track id ends up in the
        // receipt's body.
        model.setTrackId(readModel.getTrackId()); // 单独处理已读回执 需要加上原消息的跟踪id
        MessageBody body = MsgFactory.modelToBody(model);

        // 群消息需要特殊处理
        if (MessageModel.CHAT_GROUP.equals(readModel.getChatType())) {
            // Group receipts add the group id without its service part, plus the original sender's
            // JID, as extra body elements.
            GroupIdExtension groupIdExtension = new GroupIdExtension();
            groupIdExtension.setGroupId(JidFactory.deleteService(readModel.getChatJid()));
            body.putChildElement(groupIdExtension);
            SenderExtension senderExtension = new SenderExtension();
            senderExtension.setSender(readModel.getUserJid());
            body.putChildElement(senderExtension);
        }
        message.addExtensions(body.getChildElements());

        // Receipts go to the group id when set, otherwise to the chat JID, with "/mobile" for
        // private messages.
        Chat chat = getChat(getToJid(model));

        try {
            chat.sendMessage(message);
        } catch (SmackException.NotConnectedException e) {
            // A resend state is saved only when the current user's JID is known.
            String jid = Variables.getInstance().getJid();
            if (jid != null && !TextUtils.isEmpty(jid)) {
                ResendReceiveStateHelper.getInstance().saveResendState(jid, model, 1);
            }
            e.printStackTrace();
        }
    } // end readMsg method

    /**
     * Same flow as readMsg, but for a delivery receipt built by sendDeliver; it is stored with
     * resend state 0 when offline.
     */
    @Override
    public void receiveMsg(SendReceiveMsgRequest sendReceiveMsgRequest) {
        MessageModel receiveModel = MessageSql.queryTrackId(sendReceiveMsgRequest.getTrackId());
        if (receiveModel == null || TextUtils.isEmpty(receiveModel.getTrackId())) {
            BLog.w(TAG, "找不到消息，或者消息没有跟踪id，无法发送消息已读");
            return;
        }
        MessageModel model = SendMsgUtils.sendDeliver(receiveModel);
        if (model == null) {
            return;
        }

        Message message = MsgFactory.modelToMessage(model);
        if (message == null) {
            return;
        }
        // As in readMsg, the receipt body must carry the original message's track id.
        model.setTrackId(receiveModel.getTrackId()); // 单独处理送达回执 需要加上原消息的跟踪id
        MessageBody body = MsgFactory.modelToBody(model);

        // 群消息需要特殊处理
        if (MessageModel.CHAT_GROUP.equals(receiveModel.getChatType())) {
            GroupIdExtension groupIdExtension = new GroupIdExtension();
            groupIdExtension.setGroupId(JidFactory.deleteService(receiveModel.getChatJid()));
            body.putChildElement(groupIdExtension);
            SenderExtension senderExtension = new SenderExtension();
            senderExtension.setSender(receiveModel.getUserJid());
            body.putChildElement(senderExtension);
        }
        message.addExtensions(body.getChildElements());

        Chat chat = getChat(getToJid(model));

        try {
            chat.sendMessage(message);
        } catch (SmackException.NotConnectedException e) {
            String jid = Variables.getInstance().getJid();
            if (jid != null && !TextUtils.isEmpty(jid)) {
                ResendReceiveStateHelper.getInstance().saveResendState(jid, model, 0);
            }
            e.printStackTrace();
        }
    } // end receiveMsg method

    /**
     * Sends a one-off stanza that asks the chat peer about one track id, wrapped as JSON in a
     * DataExtension. It is not tracked for acks, and a disconnect is only logged.
     */
    @Override
    public void chatResend(ChatResendRequest chatResendRequest) {
        Chat chat = getChat(chatResendRequest.getChatJid());

        // The type, flags and namespace are fixed literal values for this request.
        Message message = new Message();
        message.setTo(chatResendRequest.getChatJid());
        message.setBodyType("20");
        message.setGroupChat("0");
        message.setHandleType("1");
        message.setXmlns("bx:message");

        ArrayList<MessageIdBean> messageIdList = new ArrayList<>(1);
        MessageIdBean messageId = new MessageIdBean(chatResendRequest.getTrackId());
        messageIdList.add(messageId);
        MessageDataBean dataBean = new MessageDataBean(messageIdList);
        message.addExtension(new DataExtension(JSON.toJSONString(dataBean)));

        try {
            chat.sendMessage(message);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-sends parked Senders on a background task. Each successful one moves back to waitAck with
     * its retry count reset to 1, and each one that fails stays parked.
     */
    private void pushSendFail() {
        // This check happens outside the lock and only avoids starting a needless task; the task
        // checks again under the lock.
        if (sendFail.isEmpty()) {
            return;
        }

        // Sending happens while holding the class lock, so the ack listener and timer wait until
        // the flush is done.
        AsyncManager.runTask(() -> {
            synchronized (SendMsgImpl2.class) {
                if (sendFail.isEmpty()) {
                    return;
                }

                // The parked Senders are copied and the map cleared, so only those that fail again
                // are put back.
                HashMap<String, Sender> sendingList = new HashMap<>(sendFail.size());
                sendingList.putAll(sendFail);
                sendFail.clear();
                Collection<Sender> senders = sendingList.values();
                for (Sender sender : senders) {
                    if (sender.recAck == true) {
                        sendFail.remove(sender.message.getId());
                        continue;
                    }
                    try {
                        Chat chat = getChat(sender.chatJid);
                        chat.sendMessage(sender.message);
                        sender.sendTime = System.currentTimeMillis();
                        // Resetting to 1 gives a re-pushed message the full retry schedule again,
                        // starting at 10 s.
                        sender.sendCount = 1;
                        waitAck.put(sender.message.getId(), sender);
                        sendFail.remove(sender.message.getId());
                    } catch (SmackException.NotConnectedException e) {
                        e.printStackTrace();
                        // Parked again, so the next flush retries it.
                        sendFail.put(sender.message.getId(), sender);
                    }
                }
            }
        });
    } // end pushSendFail method

    /**
     * A group id takes precedence; otherwise this behaves like getChatJid.
     */
    private String getToJid(MessageModel model) {
        if (!TextUtils.isEmpty(model.getGroup_id())) {
            return model.getGroup_id();

        } else {
            return model.getPrivateMsg() ? model.getChatJid() + "/mobile" : model.getChatJid();
        }
    }

    private String getChatJid(MessageModel model) {
        return model.getPrivateMsg() ? model.getChatJid() + "/mobile" : model.getChatJid();
    }

    /**
     * Returns the cached Chat for the JID, or creates one through ChatManager and caches it.
     */
    private Chat getChat(String jid) {
        Chat chat = chats.get(jid);
        if (chat == null) {
            chat = ChatManager.getInstanceFor(mConnection).createChat(jid);
            chats.put(jid, chat);
        }
        return chat;
    }

    /**
     * Decides whether the body is AES-encrypted: only one-to-one private messages of the listed
     * content types, and never urgent private ones.
     */
    private boolean needEncrypt(MessageModel model) {
        if (model.getPrivateMsg() && model.getIsUgent()) {
            return false;
        }

        if (!MessageModel.CHAT_GROUP.equals(model.getChatType()) && model.getPrivateMsg()) {
            switch (model.getBodyType()) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_AUDIO:
            case MessageModel.BODY_VIDEO:
            case MessageModel.BODY_LOCATION:
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_FILE:
            case MessageModel.BODY_SNAPCHAT_TEXT:
            case MessageModel.BODY_SNAPCHAT_IMG:
            case MessageModel.BODY_REVERT:
                return true;
            }
        }
        return false;
    }

    /**
     * Retry record for one outgoing stanza, shared between waitAck, sendFail, the timer and the
     * ack listener.
     */
    private class Sender {
        private String chatJid;
        private long msgId;
        private Message message;
        /**
         * Time of the latest send in milliseconds; the timer measures the backoff from it.
         */
        private long sendTime;
        /**
         * Number of sends so far, starting at 1. The timer increments it on each resend and uses
         * it both as the backoff multiplier and against MAX_FAIL_COUNT.
         */
        private int sendCount;
        /**
         * Set by the ack listener under the class lock; copies taken by the timer or pushSendFail
         * check it to skip messages that were already acknowledged.
         */
        private boolean recAck;

        private Sender(String chatJid, long msgId, Message message, long sendTime, int sendCount) {
            this.chatJid = chatJid;
            this.msgId = msgId;
            this.message = message;
            this.sendTime = sendTime;
            this.sendCount = sendCount;
            this.recAck = false;
        }
    }

} // end SendMsgImpl2 class
