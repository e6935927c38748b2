/*
 * Fetches the server's timestamp over XMPP and passes the outcome to listeners as a broadcast. The
 * request's action and uuid are copied into the response so a listener can match it to its
 * request. Every path ends by broadcasting that response, including no connection, timeout, error
 * reply and exception. State is true only when a result-type reply arrives within Smack's default
 * reply timeout.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.iq.TimestampIQ;
import com.valdator.mchatmessenger.xmpp.proxy.ActionTimestamps;
import com.valdator.mchatmessenger.xmpp.request.BaseRequest;
import com.valdator.mchatmessenger.xmpp.response.ServerTimestampsResponse;
import com.teltano.bxlib.log.BLog;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;

public class ActionTimestampsImpl implements ActionTimestamps {
    private static final String TAG = "ActionTimestampsImpl";
    private final XMPPConnection mConnect;

    public ActionTimestampsImpl(XMPPConnection connection) {
        this.mConnect = connection;
    }

    @Override
    public void getServerTimestamps(BaseRequest request) {
        ServerTimestampsResponse response = new ServerTimestampsResponse(request.getAction());
        response.setUuid(request.getUuid());
        // Both a connection and a login are required; otherwise state false is broadcast without
        // sending anything.
        if (mConnect.isConnected() && mConnect.isAuthenticated()) {
            TimestampIQ iq = new TimestampIQ();
            iq.setQuery_type("get_timestamp");

            try {
                // Starts false so that a timeout, an error reply or a dropped connection at the
                // check below all broadcast a failure.
                response.setState(false);
                if (mConnect.isConnected()) {
                    // The collector is created before sending, so an immediate reply is still
                    // caught. It matches both stanza id and IQ class, so the cast below holds.
                    AndFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()), new StanzaTypeFilter(TimestampIQ.class));
                    PacketCollector collector = mConnect.createPacketCollector(filter);
                    mConnect.sendStanza(iq);
                    TimestampIQ result = (TimestampIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                    // Cancelled after waiting so it no longer stays on the connection; nextResult
                    // returns null on timeout.
                    collector.cancel();
                    if (result != null) {
                        if (IQ.Type.result == result.getType()) {
                            String query_result = result.getJson_content();
                            BLog.i(TAG, "getServerTimestamps>>> response json: " + query_result);
                            response.setState(true);
                            response.setResult(query_result);
                        }
                    }
                }
                ResponseTransferBroadcast.sendBroadcast(response);
            } catch (Exception e) {
                e.printStackTrace();
                response.setState(false);
                ResponseTransferBroadcast.sendBroadcast(response);
            }
        } else {
            response.setState(false);
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }
}
