/*
 * Sends account-binding and service-token requests as custom IQ stanzas over an XMPP connection
 * and reports each outcome through ResponseTransferBroadcast. Every method builds an IQ and
 * registers a packet collector filtered on that IQ's stanza id and class. It then sends the IQ and
 * blocks until a reply arrives or the default Smack reply timeout passes, then cancels the
 * collector. Binding calls report success with the reply's JSON only for a non-error reply. A
 * timeout, an error reply or a lost connection becomes a failure with empty content. The token
 * fetch also stores the token through MessageDao after broadcasting.
 */
package com.galvatra.mliao.xmpp.proxy.impl;

import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.util.JsonUtil;
import com.galvatra.mliao.vo.CrmAccountToken;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.proxy.BindCrmAccountManager;
import com.galvatra.mliao.xmpp.request.BindCrmAccountRequest;
import com.galvatra.mliao.xmpp.request.OfficialAccountsTokenRequest;
import com.galvatra.mliao.xmpp.response.BindCrmAccountResponse;
import com.galvatra.mliao.xmpp.response.OfficialAccountsResponse;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.BindCRMAccountIQ;
import org.jivesoftware.smack.packet.OfficialAccountTokenIQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/**
 * Keeps only the connection and DAO passed to the constructor, so calls share no per-request state
 * and each one is independent.
 */
public class BindCrmAccountManagerImpl implements BindCrmAccountManager{
	private static final String TAG = BindCrmAccountManagerImpl.class.getSimpleName();
	private XMPPTCPConnection mConnection;
	/**
	 * Used only by fetchOfficialAccountsToken to store the fetched token.
	 */
	private MessageDao messageDao;
	public BindCrmAccountManagerImpl(XMPPTCPConnection connection,MessageDao messageDao){
		this.mConnection=connection;
        this.messageDao = messageDao;
	}

	@Override
	public void bindOrderAccount(BindCrmAccountRequest request) {
		// The request type is passed to the IQ constructor, and the request content becomes its
		// JSON payload.
		BindCRMAccountIQ bindCRMAccountIQ=new BindCRMAccountIQ(request.getType());
		bindCRMAccountIQ.setJsonContent(request.getContent());
		PacketCollector collector;
		BindCrmAccountResponse response=null;
		try {
			// The collector is created before sendStanza so a reply that arrives at once is still
			// caught, and AndFilter admits only stanzas matching both this id and this IQ class.
			StanzaFilter filter=new AndFilter(new StanzaIdFilter(bindCRMAccountIQ.getStanzaId()),new StanzaTypeFilter(BindCRMAccountIQ.class));
			collector=mConnection.createPacketCollector(filter);
			mConnection.sendStanza(bindCRMAccountIQ);
			// nextResult returns null if nothing matches within the timeout. The cast holds
			// because the filter admits only BindCRMAccountIQ.
			BindCRMAccountIQ result=(BindCRMAccountIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
			// Cancelling detaches the collector from the connection so it stops queueing stanzas
			// after the single reply is taken.
			collector.cancel();
			if(result!=null){
				// Only a reply whose type string is "error" counts as failure, and any other type
				// is reported as success with the reply's JSON content.
				if(result.getType().toString().equals("error")){
					response=new BindCrmAccountResponse("bind_order_account","",false);
					ResponseTransferBroadcast.sendBroadcast(response);
				}else{
					response=new BindCrmAccountResponse("bind_order_account",result.getJsonContent(),true);
					ResponseTransferBroadcast.sendBroadcast(response);
				}
			}else{
				// A null result means no matching reply came before the timeout.
				response=new BindCrmAccountResponse("bind_order_account","",false);
				ResponseTransferBroadcast.sendBroadcast(response);
			}
		} catch (SmackException.NotConnectedException e) {
			response=new BindCrmAccountResponse("bind_order_account","",false);
			ResponseTransferBroadcast.sendBroadcast(response);
			e.printStackTrace();
		} 
		
		
	}

	@Override
	public void bindMMAccount(BindCrmAccountRequest request) {
		// Follows the same flow as bindOrderAccount, but responses are tagged "bind_mm_account".
		// The success test is written the other way round with the same outcome.
		BindCRMAccountIQ bindCRMAccountIQ=new BindCRMAccountIQ(request.getType());
		bindCRMAccountIQ.setJsonContent(request.getContent());
		PacketCollector collector;
		BindCrmAccountResponse response=null;
		try {
			// Matches by stanza id and IQ class, as bindOrderAccount does.
			StanzaFilter filter=new AndFilter(new StanzaIdFilter(bindCRMAccountIQ.getStanzaId()),new StanzaTypeFilter(BindCRMAccountIQ.class));
			collector=mConnection.createPacketCollector(filter);
			mConnection.sendStanza(bindCRMAccountIQ);
			BindCRMAccountIQ result=(BindCRMAccountIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
			collector.cancel();
			if(result!=null){
				if(!result.getType().toString().equals("error")){
					response=new BindCrmAccountResponse("bind_mm_account",result.getJsonContent(),true);
					ResponseTransferBroadcast.sendBroadcast(response);
				}else{
					response=new BindCrmAccountResponse("bind_mm_account","",false);
					ResponseTransferBroadcast.sendBroadcast(response);
				}
			}else{
				response=new BindCrmAccountResponse("bind_mm_account","",false);
				ResponseTransferBroadcast.sendBroadcast(response);
			}
		} catch (SmackException.NotConnectedException e) {
			response=new BindCrmAccountResponse("bind_mm_account","",false);
			ResponseTransferBroadcast.sendBroadcast(response);
			e.printStackTrace();
		}

	}

	@Override
	public void fetchOfficialAccountsToken(OfficialAccountsTokenRequest request) {
		// The response starts as a failure with an empty result and becomes a success only when a
		// reply arrives. The request uuid is copied so the listener can pair the response with its
		// request.
		OfficialAccountsResponse response = new OfficialAccountsResponse("get_service_token","",false);
		response.setUuid(request.getUuid());
		OfficialAccountTokenIQ iq = new OfficialAccountTokenIQ();
		CrmAccountToken token = new CrmAccountToken();
		// The stored JID is the current user's JID with its resource removed. The token starts
		// empty, so a timeout or disconnect still stores an empty token for that JID.
		token.setJid(JidFactory.deleteResource(Variables.getInstance().getJid()));
		token.setToken("");
		PacketCollector collector;
		try {
			StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()),new StanzaTypeFilter(OfficialAccountTokenIQ.class));
			collector = mConnection.createPacketCollector(filter);
			mConnection.sendStanza(iq);
			OfficialAccountTokenIQ result = (OfficialAccountTokenIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
			collector.cancel();
			if(result != null){
				// Any non-null reply has its JSON read for the "token" field, and its IQ type is
				// not checked here. The same string goes into both the stored token and the
				// broadcast result.
				String tokenString  = JsonUtil.getNoteJsonString(result.getJsonContent(),"token");
				token.setToken(tokenString);
				response.setState(true);
				
				response.setResult(tokenString);
				// 发广播后再入库
			}
		} catch (SmackException.NotConnectedException e) {
			e.printStackTrace();
		}
		// These two calls run after the try block on every path, whether the request succeeded,
		// timed out or hit a disconnect.
		ResponseTransferBroadcast.sendBroadcast(response);
		messageDao.insertCrmAccountToken(token);
		
	}
	@Override
	public void bindBLAccount(BindCrmAccountRequest request) {
		BindCRMAccountIQ bindCRMAccountIQ;
		// request.bind picks the "bind" or "unbind" action for the IQ, and both outcomes are
		// reported under the same "bind_bl" tag.
		if(request.bind){
			bindCRMAccountIQ =  new BindCRMAccountIQ(request.getType(),"bind");
		}else{
			bindCRMAccountIQ =  new BindCRMAccountIQ(request.getType(),"unbind");
		}
		
		bindCRMAccountIQ.setJsonContent(request.getContent());
		PacketCollector collector;
		BindCrmAccountResponse response=null;
		try {
			StanzaFilter filter=new AndFilter(new StanzaIdFilter(bindCRMAccountIQ.getStanzaId()),new StanzaTypeFilter(BindCRMAccountIQ.class));
			collector=mConnection.createPacketCollector(filter);
			mConnection.sendStanza(bindCRMAccountIQ);
			BindCRMAccountIQ result=(BindCRMAccountIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
			collector.cancel();
			if(result!=null){
				if(!result.getType().toString().equals("error")){
					response=new BindCrmAccountResponse("bind_bl",result.getJsonContent(),true);
					ResponseTransferBroadcast.sendBroadcast(response);
				}else{
					response=new BindCrmAccountResponse("bind_bl","",false);
					ResponseTransferBroadcast.sendBroadcast(response);
				}
			}else{
				response=new BindCrmAccountResponse("bind_bl","",false);
				ResponseTransferBroadcast.sendBroadcast(response);
			}
		} catch (SmackException.NotConnectedException e) {
			response=new BindCrmAccountResponse("bind_bl","",false);
			ResponseTransferBroadcast.sendBroadcast(response);
			e.printStackTrace();
		}
		
	}

	@Override
	public void bindBLInfo(BindCrmAccountRequest request) {
		// The action is always "get_information", and results are tagged "bind_bl_info" with the
		// same success and failure rules as the other binding calls.
		BindCRMAccountIQ bindCRMAccountIQ=new BindCRMAccountIQ(request.getType(),"get_information");
		bindCRMAccountIQ.setJsonContent(request.getContent());
		PacketCollector collector;
		BindCrmAccountResponse response=null;
		try {
			StanzaFilter filter=new AndFilter(new StanzaIdFilter(bindCRMAccountIQ.getStanzaId()),new StanzaTypeFilter(BindCRMAccountIQ.class));
			collector=mConnection.createPacketCollector(filter);
			mConnection.sendStanza(bindCRMAccountIQ);
			BindCRMAccountIQ result=(BindCRMAccountIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
			collector.cancel();
			if(result!=null){
				if(result.getType().toString().equals("error")){
					response=new BindCrmAccountResponse("bind_bl_info","",false);
					ResponseTransferBroadcast.sendBroadcast(response);
				}else{
					response=new BindCrmAccountResponse("bind_bl_info",result.getJsonContent(),true);
					ResponseTransferBroadcast.sendBroadcast(response);				
					}
			}else{
				response=new BindCrmAccountResponse("bind_bl_info","",false);
				ResponseTransferBroadcast.sendBroadcast(response);
				}
		} catch (SmackException.NotConnectedException e) {
			response=new BindCrmAccountResponse("bind_bl_info","",false);
			ResponseTransferBroadcast.sendBroadcast(response);
			e.printStackTrace();
		}

	}

}
