/*
 * Sends CRM and official-account binding requests to the server as custom IQs and reports each
 * outcome through ResponseTransferBroadcast. Every method follows the same blocking pattern: build
 * the IQ from the request's type and JSON content, register a collector matching the IQ's stanza
 * id and class, send, wait up to Smack's default reply timeout, cancel the collector, then
 * broadcast a response. Only fetchOfficialAccountsToken copies the request uuid into its response
 * and also writes a token record through the MessageDao. Each call blocks its thread for up to the
 * timeout.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.JsonUtil;
import com.valdator.mchatmessenger.vo.CrmAccountToken;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.proxy.BindCrmAccountManager;
import com.valdator.mchatmessenger.xmpp.request.BindCrmAccountRequest;
import com.valdator.mchatmessenger.xmpp.request.OfficialAccountsTokenRequest;
import com.valdator.mchatmessenger.xmpp.response.BindCrmAccountResponse;
import com.valdator.mchatmessenger.xmpp.response.OfficialAccountsResponse;
import com.teltano.bxlib.log.BLog;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.BindCRMAccountIQ;
import org.jivesoftware.smack.packet.OfficialAccountTokenIQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class BindCrmAccountManagerImpl implements BindCrmAccountManager {

    private static final String TAG = "BindCrmAccountManagerImpl";
    /**
     * Used only by fetchOfficialAccountsToken to store the token record.
     */
    private MessageDao messageDao;
    /**
     * Shared by every method for creating collectors and sending; a NotConnectedException from it
     * is reported as a failed response.
     */
    private XMPPTCPConnection mConnection;

    public BindCrmAccountManagerImpl(XMPPTCPConnection mConnection, MessageDao messageDao) {
        this.mConnection = mConnection;
        this.messageDao = messageDao;
    }

    @Override
    public void bindOrderAccount(BindCrmAccountRequest request) {
        // Built with only the request type; the bind methods further down add an operation name as
        // a second argument.
        BindCRMAccountIQ iq = new BindCRMAccountIQ(request.getType());
        iq.setJsonContent(request.getContent());
        try {
            // Matching on both stanza id and IQ class keeps replies to other requests out.
            // Registering the collector before sendStanza means a fast reply is not missed.
            AndFilter filter = new AndFilter(
                    new StanzaIdFilter(iq.getStanzaId()),
                    new StanzaTypeFilter(BindCRMAccountIQ.class));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            // Blocks up to the default reply timeout and yields null if no reply arrives.
            BindCRMAccountIQ result = (BindCRMAccountIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            // Cancelled before the reply is examined so the collector does not stay registered on
            // the connection.
            collector.cancel();
            if (result != null) {
                // The IQ type's string form is compared with error; any other type counts as
                // success and forwards the reply's JSON content.
                if(result.getType().toString().equals("error")){
                    // No uuid is set on these responses, unlike in fetchOfficialAccountsToken, so
                    // they are keyed by the action name bind_order_account.
                    ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_order_account", "",   false));
                }else{
                    ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_order_account", result.getJsonContent(),   true));
                }
            }else{
                // A null result means the timeout passed with no reply, and it is reported the
                // same way as an error reply.
                ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_order_account", "",  false));
            }

        } catch (SmackException.NotConnectedException e) {
            // Thrown by sendStanza when the connection is down; the failure is still broadcast so
            // listeners are not left waiting.
            ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_order_account", "", false));
            e.printStackTrace();
        }
    }

    @Override
    public void bindMMAccount(BindCrmAccountRequest request) {
        BindCRMAccountIQ iq = new BindCRMAccountIQ(request.getType());
        iq.setJsonContent(request.getContent());
        try {
            // Matches on both stanza id and IQ class, as bindOrderAccount does, so a reply of
            // another class is not cast.
            AndFilter filter = new AndFilter(
                    new StanzaIdFilter(iq.getStanzaId()),
                    new StanzaTypeFilter(BindCRMAccountIQ.class));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            BindCRMAccountIQ result = (BindCRMAccountIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result != null) {
                // Same outcome mapping as bindOrderAccount with the branches swapped: any
                // non-error reply succeeds under bind_mm_account.
                if(!result.getType().toString().equals("error")){
                    ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_mm_account", result.getJsonContent(),  true));
                }else{
                    ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_mm_account", "",  false));
                }
            }else{
                ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_mm_account", "",  false));
            }
        } catch (SmackException.NotConnectedException e) {
            ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_mm_account", "", false));
            e.printStackTrace();
        }
    }

    @Override
    public void fetchOfficialAccountsToken(OfficialAccountsTokenRequest request) {
        // Preset to failure with an empty result, so the timeout and NotConnectedException paths
        // broadcast it unchanged.
        OfficialAccountsResponse response = new OfficialAccountsResponse("get_service_token","",false);
        response.setUuid(request.getUuid());
        OfficialAccountTokenIQ iq = new OfficialAccountTokenIQ();
        CrmAccountToken crmAccountToken = new CrmAccountToken();
        // The record starts with the jid from Variables passed through JidFactory.deleteResource
        // and an empty token, which stays if no reply comes.
        crmAccountToken.setJid(JidFactory.deleteResource(Variables.getInstance().getJid()));
        crmAccountToken.setToken("");
        try {
            AndFilter filter = new AndFilter(
                    new StanzaIdFilter(iq.getStanzaId()),
                    new StanzaTypeFilter(OfficialAccountTokenIQ.class));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            OfficialAccountTokenIQ result = (OfficialAccountTokenIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            // Any non-null reply, whatever its IQ type, sets state true and takes the token from
            // the JSON's token field.
            if (result != null) {
                String json = result.getJsonContent();
                String token = JsonUtil.getNoteJsonString(json,"token");
                crmAccountToken.setToken(token);
                response.setState(true);
                response.setResult(token);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        // The broadcast goes out first. The record is then inserted on every path, including with
        // the empty token after a timeout or lost connection.
        ResponseTransferBroadcast.sendBroadcast(response);
        messageDao.insertCrmAccountToken(crmAccountToken);
    }

    @Override
    public void bindBLAccount(BindCrmAccountRequest request) {
        BindCRMAccountIQ iq ;
        // request.bind chooses the operation name bind or unbind. Both report under bind_bl, so
        // the response does not say which one was asked.
        if(request.bind){
            iq = new BindCRMAccountIQ(request.getType(),"bind");
        }else{
            iq = new BindCRMAccountIQ(request.getType(),"unbind");
        }

        iq.setJsonContent(request.getContent());
        try {
            AndFilter filter = new AndFilter(
                    new StanzaIdFilter(iq.getStanzaId()),
                    new StanzaTypeFilter(BindCRMAccountIQ.class));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            BindCRMAccountIQ result = (BindCRMAccountIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result != null) {
                if(!result.getType().toString().equals("error")){
                    ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_bl", result.getJsonContent(),  true));
                }else{
                    ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_bl", "",  false));
                }
            }else{
                ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_bl", "",  false));
            }
        } catch (SmackException.NotConnectedException e) {
            ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_bl", "", false));
            e.printStackTrace();
        }
    }
    @Override
    public void bindBLInfo(BindCrmAccountRequest request) {
        // Uses the get_information operation and logs the reply JSON before broadcasting it under
        // bind_bl_info.
        BindCRMAccountIQ iq =new BindCRMAccountIQ(request.getType(),"get_information");

        iq.setJsonContent(request.getContent());
        try {
            AndFilter filter = new AndFilter(
                    new StanzaIdFilter(iq.getStanzaId()),
            new StanzaTypeFilter(BindCRMAccountIQ.class));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            BindCRMAccountIQ result = (BindCRMAccountIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result != null) {
                if(result.getType().toString().equals("error")){
                    ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_bl_info", "",  false));
                }else{
                    BLog.i(TAG,"BindCrmAccountResponse.json -> "+ result.getJsonContent());
                    ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_bl_info", result.getJsonContent(),  true));
                }
            }else{
                ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_bl_info", "",  false));
            }
        } catch (SmackException.NotConnectedException e) {
            ResponseTransferBroadcast.sendBroadcast(new BindCrmAccountResponse("bind_bl_info", "", false));
            e.printStackTrace();
        }
    }

}
