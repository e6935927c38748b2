/*
 * Runs one SMS verification step over XMPP by sending an SmsIQ with a query type, phone and
 * optional code, then blocking for the reply with the matching stanza id. The code-request types
 * and verify_bind_code go out as get, and the two remaining verify types as set. Every path ends
 * in one broadcast of an SmsResponse that carries the request's uuid and query type: state true on
 * a result reply, the server's error code on an error reply, and 503 with state false on a timeout
 * or lost connection.
 */
package com.galvatra.mliao.xmpp.proxy.impl;

import android.text.TextUtils;

import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.proxy.Sms;
import com.galvatra.mliao.xmpp.request.SmsRequest;
import com.galvatra.mliao.xmpp.response.SmsResponse;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.SmsIQ;

public class SmsImpl implements Sms {
    private static final String TAG = "SmsImpl";
    private XMPPConnection mConnection;

    public SmsImpl(XMPPConnection connection) {
        this.mConnection = connection;
    }

    @Override
    public void sms(SmsRequest request) {
        SmsIQ iq = new SmsIQ();
        String queryType = request.getQueryType();
        SmsResponse response = new SmsResponse(queryType);
        response.setUuid(request.getUuid());
        switch (queryType) {
            case "get_register_code":
            case "find_password_code":
            case "get_bind_code":
            case "verify_bind_code":
                iq.setType(IQ.Type.get);
                break;
            case "verify_register_code":
            case "verify_find_password_code":
                iq.setType(IQ.Type.set);
                break;

        }
        iq.setQueryType(queryType);
        iq.setPhone(request.getSmsBean().getPhone());
        // The code is attached only when it is non-empty, so the plain code requests send the
        // phone alone.
        if (!TextUtils.isEmpty(request.getSmsBean().getCode())) {
            iq.setCode(request.getSmsBean().getCode());
        }
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()),
                new StanzaTypeFilter(SmsIQ.class));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(iq);
            SmsIQ response1 = (SmsIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (response1 != null) {
                // An error reply sets only the error code and leaves state as SmsResponse was
                // constructed; a reply of any other type sets neither field.
                if (response1.getType() == IQ.Type.result) {
                    response.setState(true);
                } else if (response1.getType() == IQ.Type.error) {
                    response.setError_code(response1.getError().getCode());
                }
            } else {
                // A timeout and a dropped connection both report 503, so receivers cannot tell
                // them apart.
                response.setError_code(503);
                response.setState(false);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            response.setError_code(503);
            response.setState(false);
        }

        ResponseTransferBroadcast.sendBroadcast(response);
    }
}
