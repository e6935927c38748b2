/*
 * Converts each incoming WebLoginIQ into a NewWebLoginResponse tagged "about_web_login" with the
 * IQ's query type. It then broadcasts the response through ResponseTransferBroadcast.
 */
package com.valdator.mchatmessenger.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.iq.WebLoginIQ;
import com.valdator.mchatmessenger.xmpp.request.NewWebLoginRequest;
import com.valdator.mchatmessenger.xmpp.request.NewWebLoginResponse;
import com.teltano.bxlib.log.BLog;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

public class WebEquipmentStatusListener implements StanzaListener {
    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        WebLoginIQ newWebLoginIQ = (WebLoginIQ) packet;
        if (newWebLoginIQ != null) {
            // The IQ is dropped only when an error element is present and its type is error; if
            // just one of these holds, it is still converted and broadcast.
            if (newWebLoginIQ.getError() != null && "error".equals(newWebLoginIQ.getType().name())) {
                BLog.e("WebEquipmentStatusListener", "WebEquipmentStatusListener error");
                return;
            }
            NewWebLoginResponse newWebLoginResponse = new NewWebLoginResponse("about_web_login",newWebLoginIQ.getQuery_type());
            // Empty JSON content is skipped, so the response keeps whatever data its constructor
            // set. The devices answer is a list of devices.
            if (!TextUtils.isEmpty(newWebLoginIQ.getJsonContent())) {
                // The flag is true only when the query type equals GET_MOBILE_DEVICES.
                newWebLoginResponse.setData(NewWebLoginRequest.GET_MOBILE_DEVICES.equals(newWebLoginIQ.getQuery_type()),
                        newWebLoginIQ.getJsonContent());
            }
            BLog.e("AgoraListener", "----------" + new Gson().toJson(newWebLoginResponse));
            ResponseTransferBroadcast.sendBroadcast(newWebLoginResponse);
        }
    }
}
