/*
 * Handles incoming presence stanzas that carry friend requests and replies. Each packet first has
 * its "subscribe_type" extension read into the shared jsonContent field, and a voice file named in
 * it is downloaded. The sender's vCard is loaded if the user is not stored locally. Then the
 * presence type decides the path: a subscribe is stored, announced to the UI and acknowledged to
 * the server with a FriendManageIQ. A subscribed produces a local "friend added" chat message.
 * Because saveRequest reads jsonContent, the extension scan must finish before the switch runs.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.SubscribeAckBean;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.FriendRequestSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.StringUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.response.ReqResponse;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.util.ArrayList;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.FriendManageIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;

/**
 * 好友申请监听
 *
 */
public class FriendRequestListener implements StanzaListener {
    private static final String TAG = "FriendRequestListener";
    /**
     * Used only to send the subscribe_ack IQ back to the server.
     */
    private XMPPConnection connection;
    /**
     * Holds the "subscribe_type" payload of the packet being processed; processPacket resets it,
     * and saveRequest later stores it.
     */
    private String jsonContent;
    /**
     * Set only when a presence has a non-empty status and never cleared, so it can still hold an
     * earlier packet's status.
     */
    private String content;

    public FriendRequestListener(XMPPConnection connection) {
        this.connection = connection;
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        if (packet instanceof Presence) {
            Log.e(TAG,"Presence:"+packet.toXML());
            Presence presence = (Presence) packet;
            // Resets the value first, so a packet without the extension is not saved with the
            // previous packet's payload.
            setJsonContent(null);
            // Scans every extension; if several are named "subscribe_type", the last one's value
            // is left in jsonContent.
            for (int i = 0;i<presence.getExtensions().size();i++){
                if ("subscribe_type".equals(presence.getExtensions().get(i).getElementName())){
                    setJsonContent(((DefaultExtensionElement) presence.getExtensions().get(i)).getValue("subscribe_type"));
                    BLog.i(TAG,"jsonContent==>"+getJsonContent());
                    // The voice URL and the local target path are both derived from the extension
                    // payload.
                    String voiceUrl = StringUtils.getUrlSprit(getJsonContent());
                    String voicePath = PathUtils.getVoicePath(voiceUrl);
                    // The download starts only if no component of the local path is "..", so the
                    // file cannot land outside the path PathUtils produced.
                    if (hasNoParentReference(voicePath)) {
                        HttpManager.newDownFile(voiceUrl, voicePath, null);
                    } else {
                        BLog.e(TAG, "voice path rejected: " + voicePath);
                    }
                }
            }
            if (!TextUtils.isEmpty(presence.getStatus())){
                setContent(presence.getStatus());
            }
            String friendJid = presence.getFrom();
            // Loads the sender's vCard only when no local user record exists, so the UI can show a
            // name for the requester.
            if (!UserSql.isExist(friendJid)){
                XmppManager.getInstance().loadVCardIfNull(friendJid);
            }
            switch (presence.getType()) {
                case subscribe:
                    // Stores the request first, because its row id goes into the broadcast that
                    // tells the UI which request arrived.
                    long friendRequestID = saveRequest(presence);

                    //发送广播通知UI刷新申请列表
                    ReqResponse reqResponse = new ReqResponse("receiveFriendAdd", true, friendRequestID);
                    ResponseTransferBroadcast.sendBroadcast(reqResponse);

                    //发送作为客户端返回是否收到的回复包
                    FriendManageIQ friendManageIQ = new FriendManageIQ();
                    friendManageIQ.setQueryType("subscribe_ack");
                    friendManageIQ.setType(IQ.Type.set);
                    ArrayList<String> jidList = new ArrayList<>(1);
                    // The ack names the requester by bare JID, with the resource removed, wrapped
                    // in a one-element list.
                    jidList.add(JidFactory.deleteResource(packet.getFrom()));
                    SubscribeAckBean subscribeAckBean = new SubscribeAckBean(jidList);
                    String ackJson = JSON.toJSONString(subscribeAckBean);
                    friendManageIQ.setJsonContent(ackJson);
                    // Sends the ack on the same connection that delivered the request; this may
                    // throw NotConnectedException, which propagates out of processPacket.
                    connection.sendStanza(friendManageIQ);
                    break;
                case subscribed:
                    BLog.i(TAG, "对方同意添加");
                    //验证消息通知方，我是接收方，所以与接收方通讯的好友jid是chatJid
                    FriendModel friendModel = FriendSql.query(presence.getTo(), presence.getFrom());
                    // Stays empty when no friend record exists, so the message text is then just
                    // the start and end strings joined.
                    String chatName = "";
                    if (friendModel != null) {
                        // A memo name takes priority over the nickname when it is non-empty.
                        if (!TextUtils.isEmpty(friendModel.getMemoName())) {
                            chatName = friendModel.getMemoName();
                        } else {
                            chatName = friendModel.getNickName();
                        }
                    }

                    MessageModel messageModel = new MessageModel();
                    messageModel.setUserJid(presence.getTo());
                    messageModel.setChatJid(presence.getFrom());
                    messageModel.setBodyType(MessageModel.BODY_FRIENDS);
                    messageModel.setChatType(MessageModel.CHAT_SINGLE);
                    messageModel.setIsFriendReq(true);
                    String startString = LanguageUtils.getString(R.string.friendRequestListener_start);
                    String endString = LanguageUtils.getString(R.string.friendRequestListener_end);
                    messageModel.setText(startString + chatName + endString);
                    // Uses the presence stanza id as the track id, linking the local message to
                    // the packet that caused it.
                    messageModel.setTrackId(presence.getStanzaId());
                    messageModel.setTime(System.currentTimeMillis());
                    // The message is saved before NewsSql and the broadcast, because getId() is
                    // needed for the response.
                    messageModel.save();
                    NewsSql.save(messageModel);

                    MessageResponse response = new MessageResponse("ReceiveMessage",
                            true, messageModel.getId(), messageModel.getChatJid());
                    ResponseTransferBroadcast.sendBroadcast(response);

                    break;
                // An unsubscribed presence is only logged; no local data changes here.
                case unsubscribed:
                    BLog.e(TAG, "删除好友 -----------------");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 路径中不得包含上级目录引用
     */
    private static boolean hasNoParentReference(String path) {
        // A null path has no ".." component and so passes the check.
        if (path == null) {
            return true;
        }
        // Walks from the last path component up to the root, e.g. "voice/../x.amr" yields "x.amr",
        // then "..", and returns false there.
        for (File f = new File(path); f != null; f = f.getParentFile()) {
            if ("..".equals(f.getName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 保存好友请求消息
     */
    private long saveRequest(Presence p) {
        String remote_jid = p.getFrom();
        String server_jid = p.getTo();
        String type = p.getType().toString();
        String reason = p.getStatus();
        // Takes the extension payload from the field; this local variable hides the content field
        // and does not read it.
        String content =  getJsonContent();
        // The timestamp comes from the presence and is stored as given, alongside the raw type
        // string and status reason.
        String timeStr = p.getTimestamp();
        return FriendRequestSql.save(remote_jid, server_jid, type, content, reason,
                timeStr);
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
