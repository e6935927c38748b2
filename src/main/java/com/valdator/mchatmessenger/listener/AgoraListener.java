/*
 * Turns each incoming AgoraIQ stanza into an AgoraResponse tagged "about_agora" with the IQ's
 * query type and sender. It then passes that response to ResponseTransferBroadcast for delivery to
 * the rest of the app. Stanzas with a 503 error, or with an error and type error, are logged and
 * dropped, so the broadcast never carries them.
 */
package com.valdator.mchatmessenger.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.AgoraResponse;
import com.teltano.bxlib.log.BLog;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.AgoraIQ;
import org.jivesoftware.smack.packet.Stanza;

public class AgoraListener implements StanzaListener {
    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        // A stanza that is not an AgoraIQ makes this cast throw ClassCastException before any
        // check runs.
        AgoraIQ agoraIQ = (AgoraIQ) packet;

        BLog.i("AGORA", "receive agora response: " + agoraIQ);

        if (agoraIQ != null) {
            if (agoraIQ.getError() != null && agoraIQ.getError().getCode() == 503) {
                //收到错误的503错误iq
                BLog.e("AgoraListener", "收到错误的503错误iq");
                return;
            }
            if (agoraIQ.getError() != null && "error".equals(agoraIQ.getType().name())) {
                BLog.e("AgoraListener", "error");
                return;
            }
            AgoraResponse agoraResponse = new AgoraResponse("about_agora", agoraIQ.getQueryType());
            agoraResponse.setFrom(agoraIQ.getFrom());
            // Empty or null JSON is not copied, so the response keeps whatever data its
            // constructor set.
            if (!TextUtils.isEmpty(agoraIQ.getJsonContent())) {
                agoraResponse.setData(agoraIQ.getJsonContent());
            }
            BLog.e("AgoraListener", "----------" + new Gson().toJson(agoraResponse));
            ResponseTransferBroadcast.sendBroadcast(agoraResponse);
        }
    }
}
