/*
 * Handles incoming presence stanzas about friendship and ignores every other stanza. For each
 * presence it takes the subscribe_type extension text as jsonContent, may fetch a voice file named
 * by it, keeps the status, and loads the sender's vCard when the user is not stored yet. A
 * subscribe request is then saved, announced by broadcast and answered with a subscribe_ack IQ
 * over the connection. A subscribed reply becomes a system message with body type 1009 that is
 * saved and broadcast. jsonContent and content are fields shared with saveRequest, so they must be
 * set before saveRequest runs within the same packet.
 */
package com.galvatra.mliao.xmpp.listener;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.SubscribeAckBean;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.FriendRequestSql;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.StringUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.iq.FriendManageIQ;
import com.galvatra.mliao.xmpp.response.MessageResponse;
import com.galvatra.mliao.xmpp.response.ReqResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;

public class FriendRequestListener implements StanzaListener {
    private static final String TAG = "FriendRequestListener";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to send the subscribe_ack reply.
     */
    private XMPPConnection connection;

    private String jsonContent;
    private String content;

    public FriendRequestListener(XMPPConnection connection) {
        this.connection = connection;
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        if (PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 9025,
                new Class[]{Stanza.class}, void.class).isSupported) {
            return;
        }
        if (packet instanceof Presence) {
            Log.e(TAG, "Presence:" + packet.toXML());
            Presence request = (Presence) packet;
            // Cleared first so a presence without the extension is saved with null JSON instead of
            // the previous packet's value.
            setJsonContent(null);
            for (int i = 0; i < request.getExtensions().size(); i++) {
                // If several extensions carry this name, each triggers its own download check and
                // the last one decides jsonContent.
                if ("subscribe_type".equals(request.getExtensions().get(i).getElementName())) {
                    // The cast assumes the parsed extension is a DefaultExtensionElement.
                    DefaultExtensionElement user = (DefaultExtensionElement) request.getExtensions().get(i);
                    setJsonContent(user.getValue("subscribe_type"));
                    BLog.i(TAG, "jsonContent==>" + getJsonContent());
                    String fileName = StringUtils.getUrlSprit(getJsonContent());
                    // Only a bare name reaches the download: "v.amr" passes, while "a/v.amr", ".."
                    // or null are dropped and start no download.
                    if (isPlainFileName(fileName)) {
                        HttpManager.newDownFile(fileName, PathUtils.getVoicePath(fileName), null);
                    }
                }
            }
            // jsonContent is cleared for each packet; content is a field, so a presence without a
            // status keeps the value from the previous packet.
            if (!TextUtils.isEmpty(request.getStatus())) {
                setContent(request.getStatus());
            }
            //检查用户是否存在，没有则拉取用户数据
            String userJid = request.getFrom();
            // Runs for every presence type, before the switch below.
            if (!UserSql.isExist(userJid)) {
                XmppManager.getInstance().loadVCardIfNull(userJid);
            }
            switch (request.getType()) {
                case subscribe:  // 添加好友请求
                    // saveRequest reads the jsonContent set above, so this must stay after the
                    // extension loop; the returned id goes into the broadcast.
                    long id = saveRequest(request);
                    /**
                     * 1.发送接收好友请求广播
                     * 2.自动回复ack状态
                     */
                    ResponseTransferBroadcast.sendBroadcast(new ReqResponse("receiveFriendAdd", true, id));
                    FriendManageIQ iq = new FriendManageIQ();
                    iq.setQueryType("subscribe_ack");
                    iq.setType(IQ.Type.set);
                    ArrayList<String> list = new ArrayList<>(1);
                    // The ack lists the sender's JID after JidFactory.deleteResource, wrapped in
                    // SubscribeAckBean and sent as fastjson JSON.
                    list.add(JidFactory.deleteResource(request.getFrom()));
                    SubscribeAckBean bean = new SubscribeAckBean(list);
                    iq.setJsonContent(JSON.toJSONString(bean));

                    connection.sendStanza(iq);
                    break;
                case subscribed: // 好友同意添加
                    BLog.i(TAG, "对方同意添加");
                    // Queried with the receiving JID first and the sending JID second.
                    FriendModel friend = FriendSql.query(request.getTo(), request.getFrom());
                    String name;
                    // The name falls back from memo name to nickname, and to an empty string when
                    // no friend row exists; for example, memo "Bo" gives start text + "Bo" + end
                    // text.
                    if (friend == null) {
                        name = "";
                    } else if (!TextUtils.isEmpty(friend.getMemoName())) {

                        name = friend.getMemoName();
                    } else {
                        name = friend.getNickName();
                    }
                    MessageModel model1 = new MessageModel();
                    model1.setUserJid(request.getTo());
                    model1.setChatJid(request.getFrom());
                    model1.setBodyType("1009");
                    model1.setChatType("0");
                    model1.setText(LanguageUtils.getString(R.string.friendRequestListener_start) + name + LanguageUtils.getString(R.string.friendRequestListener_end));
                    // The stanza id is kept as the trackId of the generated message.
                    model1.setTrackId(request.getStanzaId());
                    model1.setTime(System.currentTimeMillis());

                    // Saved through the model itself and also through NewsSql, then announced with
                    // the model's id and chat JID.
                    model1.save();
                    NewsSql.save(model1);
                    ResponseTransferBroadcast.sendBroadcast(new MessageResponse("ReceiveMessage",true,model1.getId(),model1.getChatJid()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 往数据库添加一条好友请求数据
     *
     * @return id
     */
    private long saveRequest(Presence presence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presence}, this, changeQuickRedirect, false, 9026,
                new Class[]{Presence.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Persists the sender, receiver, presence type name, current jsonContent, status and
        // timestamp; the returned id is what processPacket broadcasts.
        return FriendRequestSql.save(presence.getFrom(),
                presence.getTo(), presence.getType().toString(), getJsonContent(),
                presence.getStatus(), presence.getTimestamp());
    }

    /**
     * Besides the character checks, comparing with File.getName rejects any name that the platform
     * would split into directory parts.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && name.equals(new File(name).getName());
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
