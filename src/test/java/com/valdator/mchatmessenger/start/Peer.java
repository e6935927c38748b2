/*
 * Drives a second XMPP account over its own Smack TCP connection, so a test can act as someone
 * else's client talking to the program. Outgoing texts and files are built through the program's
 * own message model and factory, and every send goes through send, which stamps a fresh track id
 * before the stanza leaves. The full constructor registers the listeners before it connects and
 * logs in, and from then on every incoming Message and IQ is appended to thread-safe lists. The
 * lookups (received, receivedText, receivedQuery, count) only read those lists and never wait, so
 * callers poll them while the program runs.
 */
package com.valdator.mchatmessenger.start;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.http.body.FileRequestBody;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.xmpp.extension.MessageBody;
import com.valdator.mchatmessenger.xmpp.factory.MsgFactory;
import com.valdator.mchatmessenger.xmpp.iq.OfflineTokenIQ;

import java.io.File;
import java.util.UUID;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Another account's client on another phone, talking to the stand-in server as the program does. */
public final class Peer implements AutoCloseable {

    /**
     * The account's own jid; every model built here uses it as the sender.
     */
    public final String jid;
    public final XMPPTCPConnection connection;
    /**
     * Appended to from Smack's listener threads while the test thread reads it; copy-on-write
     * iteration walks a snapshot, so lookups need no lock and never see a half-added element.
     */
    private final List<Message> received = new CopyOnWriteArrayList<>();
    /**
     * Holds every IQ stanza this connection gets, including the answers to this peer's own ask
     * calls, since the listener filters only by type.
     */
    private final List<IQ> queries = new CopyOnWriteArrayList<>();

    /** Logs in with the account's phone (or user id) and password on its own connection. */
    public Peer(String jid, String login, String password) throws Exception {
        // A phone login: resource "mobile", with no device name or MAC.
        this(jid, login, password, "mobile", null, null);
    }

    /** Sends a text message to the account, as the program's chat screen builds it. */
    public Message sendText(String to, String text) throws Exception {
        MessageModel model = SendMsgUtils.sendText(jid, to, "0", "0", text);
        return send(model, to);
    }

    /** Sends a private text to the account, as the program's private chat builds it: chat type 3. */
    public Message sendPrivateText(String to, String text) throws Exception {
        return send(SendMsgUtils.sendText(jid, to, "0", "3", text), to);
    }

    /**
     * Sends a text to someone who is not a friend, met in a group (its jid), as the program's
     * stranger chat builds it: chat type 4, with the group.
     */
    public Message sendStrangerText(String to, String groupJid, String text) throws Exception {
        // The group is set after the model is built, so the stranger message carries which group
        // the two met in.
        MessageModel model = SendMsgUtils.sendText(jid, to, "0", "4", text);
        model.setGroup(groupJid);
        return send(model, to);
    }

    /** Sends a text to a group (its jid), as the program's group chat screen builds it. */
    public Message sendGroupText(String groupJid, String text) throws Exception {
        return sendGroupText(groupJid, text, 0);
    }

    /** Sends a text to a group that burns this long (ms) after it is read, as the group chat sends it while the group's burn time is set. */
    public Message sendGroupText(String groupJid, String text, long burnTime) throws Exception {
        MessageModel model = SendMsgUtils.sendText(jid, groupJid, "0", "1", text);
        model.setGroup(groupJid);
        // The burn flag follows the time: 0 sends an ordinary group text with burn off, while
        // 30000 sets burn on with a burn time of 30000 ms.
        model.setBurn(burnTime > 0);
        model.setBurnTime(burnTime);
        return send(model, groupJid);
    }

    /**
     * Sends a file to the account as the program's chat does: put on the message file host
     * encrypted with the message's key (with this account's upload token), then its message.
     */
    public Message sendFile(String to, File file) throws Exception {
        // The upload token is fetched first; if no answer comes within ask's 10 s, info is null
        // and reading its content below throws.
        OfflineTokenIQ info = (OfflineTokenIQ) ask(new OfflineTokenIQ(OfflineTokenIQ.QUERY_TYPE_OSS_AUTH_TOKEN));
        // The upload name is a random id plus the file's own extension with its dot, so
        // "photo.jpg" gives ".jpg"; a name without a dot makes lastIndexOf return -1, and
        // substring(-1) throws.
        String address = "https://files-two.example/riak/" + TextTransferUtil.getUUID()
                + file.getName().substring(file.getName().lastIndexOf('.'));
        // The model is built before the upload because its AES key encrypts the uploaded body; the
        // size given is the plain file's length.
        MessageModel model = SendMsgUtils.sendFile(jid, to, "0", file.getName(), String.valueOf(file.length()), null, null);
        try (Response upload = new OkHttpClient().newCall(new Request.Builder().url(address)
                .header("authorization", JSON.parseObject(info.getJsonContent()).getString("token"))
                .put(new FileRequestBody("application/octet-stream", file, model.getAesKey())).build()).execute()) {
            // The file URL combines the upload address with the uuid and expire-time response
            // headers; a missing header is concatenated as the text "null".
            model.setFileUrl(address + "?uuid=" + upload.header("uuid") + "&timestamp=" + upload.header("expire-time") + "&t=3");
        }
        return send(model, to);
    }

    /** Sends the message the program builds of this model (its track id set, as the chat sets it) to this jid. */
    private Message send(MessageModel model, String to) throws Exception {
        // A fresh random track id on every send, so two sends of the same text are still distinct
        // messages.
        model.setTrackId(UUID.randomUUID().toString());
        Message message = MsgFactory.modelToMessage(model);
        MessageBody body = MsgFactory.modelToBody(model);
        // The body's child elements travel as extensions on the stanza built from the same model.
        message.addExtensions(body.getChildElements());
        // Addressed explicitly to the given jid, which for group sends is the group's jid.
        message.setTo(to);
        // Sent without waiting for any acknowledgement; the returned stanza lets the test match on
        // what went out.
        connection.sendStanza(message);
        return message;
    }

    /** Sends a query and waits (at most 10 s) for its answer. */
    public IQ ask(IQ query) throws Exception {
        // The collector is created before the query is sent, so a reply that arrives at once
        // cannot slip past unseen.
        PacketCollector answers = connection.createPacketCollector(new StanzaIdFilter(query.getStanzaId()));
        connection.sendStanza(query);
        // nextResult returns null after 10000 ms without a stanza carrying the query's id.
        IQ answer = (IQ) answers.nextResult(10000);
        // Cancelling removes the collector, so it stops gathering stanzas after the first answer.
        answers.cancel();
        return answer;
    }

    /**
     * The first received message that matches, or null: wait for it with the device's awaitThat,
     * so that the program runs meanwhile.
     */
    public Message received(Predicate<Message> match) {
        // Scans in arrival order and returns the earliest match, or null at once without waiting.
        for (Message message : received) {
            if (match.test(message)) {
                return message;
            }
        }
        return null;
    }

    /** The first received message whose stanza holds this text, or null. */
    public Message receivedText(String text) {
        // Matches anywhere in the serialized stanza, so the text also matches inside attributes
        // such as jids or ids, not only in the body.
        return received(message -> message.toXML().toString().contains(text));
    }

    /**
     * The first query (IQ) another client sent to this one that matches, or null: wait for it with
     * the device's awaitThat.
     */
    public IQ receivedQuery(Predicate<IQ> match) {
        for (IQ query : queries) {
            if (match.test(query)) {
                return query;
            }
        }
        return null;
    }

    /** How many received messages match (a message sent again counts again). */
    public long count(Predicate<Message> match) {
        // Counts every stored copy, so a message delivered twice counts 2.
        return received.stream().filter(match).count();
    }

    @Override
    public void close() {
        connection.disconnect();
    }

    /**
     * Logs in from another kind of device: its resource ("pc", ...) and the name and MAC address
     * the server lists for the login (null: none given).
     */
    public Peer(String jid, String login, String password, String resource, String deviceName, String deviceMac)
            throws Exception {
        this.jid = jid;
        // Each peer gets its own connection, with the resource chosen by the caller, and uses TLS
        // only when the server offers it.
        connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-a.example").setPort(5222).setResource(resource)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
        // The device MAC and name are given to the connection before connect and login; null
        // leaves them unset.
        connection.setDeviceMac(deviceMac);
        connection.setDeviceName(deviceName);
        // Both listeners are in place before connect, so stanzas arriving during or right after
        // login are recorded; the casts hold because each type filter passes only its class.
        connection.addAsyncStanzaListener(stanza -> received.add((Message) stanza), new StanzaTypeFilter(Message.class));
        connection.addAsyncStanzaListener(stanza -> queries.add((IQ) stanza), new StanzaTypeFilter(IQ.class));
        connection.connect();
        connection.login(login, password, "2", null, null, "0");
    }
}
