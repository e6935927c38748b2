/*
 * Fetches server-issued tokens and keys over XMPP. Each public method sends an OfflineTokenIQ
 * named by a fixed request string and blocks for the reply with the same stanza id, up to Smack's
 * default reply timeout. It then broadcasts an ObtainTokenResponse through
 * ResponseTransferBroadcast, and each method uses its own tag so receivers can tell the answers
 * apart. State is true and jsonContent holds the reply's JSON only for an IQ of type result; a
 * timeout, an error reply or an exception yields state false under the same tag. Four methods
 * return without any broadcast when the connection is down or not authenticated, while
 * getOssAuthToken broadcasts a failure instead.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.iq.OfflineTokenIQ;
import com.valdator.mchatmessenger.xmpp.proxy.IObtainToken;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.log.BLog;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class ObtainTokenImpl implements IObtainToken {

    private static final String TAG = "ObtainTokenImpl";
    /**
     * Shared by all five methods; each call creates its own collector keyed to its own stanza id.
     */
    private final XMPPTCPConnection mConnect;

    public ObtainTokenImpl(XMPPTCPConnection xmppTCPConnection) {
        this.mConnect = xmppTCPConnection;
    }

    @Override
    public void getUploadFilesToken() {
        // Leaving here sends nothing, so a receiver waiting for the get_upload_files_toke tag gets
        // no answer rather than a failure.
        if (!mConnect.isConnected() || !mConnect.isAuthenticated()) {
            return;
        }
        // The IQ argument names what the server should issue; the response tag is a separate
        // string and is what the broadcast carries.
        OfflineTokenIQ request = new OfflineTokenIQ("get_res_upload_token");
        try {
            ObtainTokenResponse response = new ObtainTokenResponse("get_upload_files_toke");
            // Starting at false means any path that does not reach a result IQ, such as a timeout
            // or an error type, broadcasts a failure.
            response.setState(false);
            // The connection is checked again after the early return; if it dropped in between,
            // the false response is broadcast without sending.
            if (null != mConnect && mConnect.isConnected()) {
                AndFilter andFilter = new AndFilter(new StanzaIdFilter(request.getStanzaId()), new StanzaTypeFilter(OfflineTokenIQ.class));
                // The collector exists before the request is sent, so the reply cannot arrive
                // unseen; the filter matches both stanza id and IQ class.
                PacketCollector packetCollector = mConnect.createPacketCollector(andFilter);
                mConnect.sendStanza(request);
                // nextResult returns null when the timeout passes with no reply, and the collector
                // is cancelled in either case.
                OfflineTokenIQ resultIQ = (OfflineTokenIQ) packetCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                packetCollector.cancel();
                if (resultIQ != null && IQ.Type.result == resultIQ.getType()) {
                    String jsonContent = resultIQ.getJsonContent();
                    response.setState(true);
                    response.setJsonContent(jsonContent);
                }
            }
            //send broadcast
            ResponseTransferBroadcast.sendBroadcast(response);
        } catch (Exception e) {
            // An exception from sending or waiting gets a fresh false response with the same tag,
            // so receivers still hear back.
            e.printStackTrace();
            ObtainTokenResponse response = new ObtainTokenResponse("get_upload_files_toke");
            response.setState(false);
            //send broadcast
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }

    @Override
    public void getRemindToken() {
        // Same guard as getUploadFilesToken, so there is no broadcast when offline or not logged
        // in.
        if (!mConnect.isConnected() || !mConnect.isAuthenticated()) {
            return;
        }
        OfflineTokenIQ request = new OfflineTokenIQ("get_remind_token");
        try {
            ObtainTokenResponse response = new ObtainTokenResponse("get_remind_toke");
            response.setState(false);
            if (null != mConnect && mConnect.isConnected()) {
                AndFilter andFilter = new AndFilter(new StanzaIdFilter(request.getStanzaId()), new StanzaTypeFilter(OfflineTokenIQ.class));
                PacketCollector packetCollector = mConnect.createPacketCollector(andFilter);
                mConnect.sendStanza(request);
                OfflineTokenIQ resultIQ = (OfflineTokenIQ) packetCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                packetCollector.cancel();
                if (resultIQ != null && IQ.Type.result == resultIQ.getType()) {
                    // Every method here except getUploadFilesToken logs the stanza id and type of
                    // a successful reply.
                    BLog.i(TAG, "resultIQ: " + resultIQ.getStanzaId() + ", type: " + resultIQ.getType());
                    String jsonContent = resultIQ.getJsonContent();
                    response.setState(true);
                    response.setJsonContent(jsonContent);
                }
            }
            //send broadcast
            ResponseTransferBroadcast.sendBroadcast(response);
        } catch (Exception e) {
            e.printStackTrace();
            ObtainTokenResponse response = new ObtainTokenResponse("get_remind_toke");
            response.setState(false);
            //send broadcast
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }

    @Override
    public void getFriendsCircleToken() {
        if (!mConnect.isConnected() || !mConnect.isAuthenticated()) {
            return;
        }
        // Asks for get_friend_zone_token and answers under the tag get_friends_circle_toke.
        OfflineTokenIQ request = new OfflineTokenIQ("get_friend_zone_token");
        try {
            ObtainTokenResponse response = new ObtainTokenResponse("get_friends_circle_toke");
            response.setState(false);
            if (null != mConnect && mConnect.isConnected()) {
                AndFilter andFilter = new AndFilter(new StanzaIdFilter(request.getStanzaId()), new StanzaTypeFilter(OfflineTokenIQ.class));
                PacketCollector packetCollector = mConnect.createPacketCollector(andFilter);
                mConnect.sendStanza(request);
                OfflineTokenIQ resultIQ = (OfflineTokenIQ) packetCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                packetCollector.cancel();
                if (resultIQ != null && IQ.Type.result == resultIQ.getType()) {
                    BLog.i(TAG, "resultIQ: " + resultIQ.getStanzaId() + ", type: " + resultIQ.getType());
                    String jsonContent = resultIQ.getJsonContent();
                    response.setState(true);
                    response.setJsonContent(jsonContent);
                }
            }
            //send broadcast
            ResponseTransferBroadcast.sendBroadcast(response);
        } catch (Exception e) {
            e.printStackTrace();
            ObtainTokenResponse response = new ObtainTokenResponse("get_friends_circle_toke");
            response.setState(false);
            //send broadcast
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }

    @Override
    public void getAesGcmToken() {
        if (!mConnect.isConnected() || !mConnect.isAuthenticated()) {
            return;
        }
        // The IQ asks for get_man_key, while the broadcast is tagged get_custom_gcm_toke;
        // receivers filter on the tag.
        OfflineTokenIQ request = new OfflineTokenIQ("get_man_key");
        try {
            ObtainTokenResponse response = new ObtainTokenResponse("get_custom_gcm_toke");
            response.setState(false);
            if (null != mConnect && mConnect.isConnected()) {
                AndFilter andFilter = new AndFilter(new StanzaIdFilter(request.getStanzaId()), new StanzaTypeFilter(OfflineTokenIQ.class));
                PacketCollector packetCollector = mConnect.createPacketCollector(andFilter);
                mConnect.sendStanza(request);
                OfflineTokenIQ resultIQ = (OfflineTokenIQ) packetCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                packetCollector.cancel();
                if (resultIQ != null && IQ.Type.result == resultIQ.getType()) {
                    BLog.i(TAG, "resultIQ: " + resultIQ.getStanzaId() + ", type: " + resultIQ.getType());
                    String jsonContent = resultIQ.getJsonContent();
                    response.setState(true);
                    response.setJsonContent(jsonContent);
                }
            }
            //send broadcast
            ResponseTransferBroadcast.sendBroadcast(response);
        } catch (Exception e) {
            e.printStackTrace();
            ObtainTokenResponse response = new ObtainTokenResponse("get_custom_gcm_toke");
            response.setState(false);
            //send broadcast
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }

    @Override
    public void getOssAuthToken() {
        // Unlike the other four methods there is no early return; the connection and
        // authentication checks sit in the condition below, so an offline call still broadcasts a
        // false get_oss_auth_token response.
        OfflineTokenIQ request = new OfflineTokenIQ("get_res_upload_info");
        try {
            ObtainTokenResponse response = new ObtainTokenResponse("get_oss_auth_token");
            response.setState(false);
            // Checks null, connected and authenticated together; when this fails, the response
            // keeps its initial false state.
            if (null != mConnect && mConnect.isConnected() && mConnect.isAuthenticated()) {
                AndFilter andFilter = new AndFilter(new StanzaIdFilter(request.getStanzaId()), new StanzaTypeFilter(OfflineTokenIQ.class));
                PacketCollector packetCollector = mConnect.createPacketCollector(andFilter);
                mConnect.sendStanza(request);
                OfflineTokenIQ resultIQ = (OfflineTokenIQ) packetCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                packetCollector.cancel();
                if (resultIQ != null && IQ.Type.result == resultIQ.getType()) {
                    BLog.i(TAG, "resultIQ: " + resultIQ.getStanzaId() + ", type: " + resultIQ.getType());
                    String jsonContent = resultIQ.getJsonContent();
                    response.setState(true);
                    response.setJsonContent(jsonContent);
                }
            }
            //send broadcast
            ResponseTransferBroadcast.sendBroadcast(response);
        } catch (Exception e) {
            e.printStackTrace();
            // Same fallback as the other methods: a failure under this method's own tag.
            ObtainTokenResponse response = new ObtainTokenResponse("get_oss_auth_token");
            response.setState(false);
            //send broadcast
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }
}
