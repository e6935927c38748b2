/*
 * Sends one SMS-code IQ per call and reports the outcome as a broadcast SmsResponse. sms() picks
 * get or set from the query type, copies the phone and optional code into an SmsIQ, opens a
 * collector for that IQ's reply, sends, and blocks until a reply arrives or the default reply
 * timeout passes. The only shared state is the connection given to the constructor.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import android.text.TextUtils;

import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.proxy.Sms;
import com.valdator.mchatmessenger.xmpp.request.SmsRequest;
import com.valdator.mchatmessenger.xmpp.response.SmsResponse;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.SmsIQ;

/**
 *  短信
 */
public class SmsImpl implements Sms{

    private final static String TAG = SmsImpl.class.getSimpleName();

    private XMPPConnection mConnection;

    public SmsImpl(XMPPConnection connection) {
        mConnection = connection;
    }

    /**
     * 短信接口
     *
     * @param request 短信请求，按 queryType 决定 IQ 类型为 get 或 set
     */
    @Override
    public void sms(SmsRequest request) {
        SmsIQ iq = new SmsIQ();
        String queryType = request.getQueryType();
        // Echoing the request UUID ties the broadcast to the request it answers.
        SmsResponse response = new SmsResponse(queryType);
        response.setUuid(request.getUuid());

        // Requesting a code goes as get and verifying a registration or password-reset code as
        // set, but verify_bind_code also goes as get; an unlisted query type leaves whatever type
        // SmsIQ was built with.
        switch (queryType) {
            case "get_register_code":
                iq.setType(IQ.Type.get);
                break;
            case "verify_register_code":
                iq.setType(IQ.Type.set);
                break;
            case "get_bind_code":
                iq.setType(IQ.Type.get);
                break;
            case "verify_bind_code":
                iq.setType(IQ.Type.get);
                break;
            case "find_password_code":
                iq.setType(IQ.Type.get);
                break;
            case "verify_find_password_code":
                iq.setType(IQ.Type.set);
                break;
        }

        iq.setQueryType(queryType);
        iq.setPhone(request.getSmsBean().getPhone());

        // The code is attached only when non-empty, so requests for a new code carry just the
        // phone.
        if (!TextUtils.isEmpty(request.getSmsBean().getCode())) {
            iq.setCode(request.getSmsBean().getCode());
        }

        // The collector is opened before sending so a quick reply is not missed; it accepts only
        // an SmsIQ with this IQ's stanza id.
        AndFilter andIdFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()), new
                StanzaTypeFilter(SmsIQ.class));
        PacketCollector mCollector = mConnection.createPacketCollector(andIdFilter);

        try {
            mConnection.sendStanza(iq);
            // 等待回复，超时为默认回复超时
            IQ result = mCollector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            mCollector.cancel();// 停止请求results（是否成功的结果）
            if (null != result) {
                // An error reply copies its error code but leaves state as the constructor set it.
                if (result.getType() == IQ.Type.result) {
                    response.setState(true);
                } else if (result.getType() == IQ.Type.error) {
                    response.setError_code(((SmsIQ) result).getError().getCode());
                }
            }else{
                // A null result means the timeout passed with no reply, reported the same way as a
                // lost connection, as 503.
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
