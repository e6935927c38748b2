/*
 * Queries and updates user profiles over XMPP, using ModifyPassword IQs that carry a query type
 * and a JSON body. Each call registers a collector on the IQ's stanza id, sends the IQ, blocks for
 * up to the default reply timeout and then cancels the collector. The search methods and
 * setUserInfo go through sendIQ, which picks get or set from the query name, while searchUsers and
 * setUserId build their own IQs. Each public method reports through ResponseTransferBroadcast, and
 * the search results are also persisted: user rows, the avatar file and friend nicknames.
 */
package com.galvatra.mliao.xmpp.proxy.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.factory.UserInfoFactory;
import com.galvatra.mliao.xmpp.iq.ModifyPassword;
import com.galvatra.mliao.xmpp.proxy.ResultCode;
import com.galvatra.mliao.xmpp.proxy.UserInfo;
import com.galvatra.mliao.xmpp.request.SetUserIdRequest;
import com.galvatra.mliao.xmpp.request.SetUserInfoRequest;
import com.galvatra.mliao.xmpp.request.UserInfoRequest;
import com.galvatra.mliao.xmpp.request.UsersRequest;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;
import com.galvatra.mliao.xmpp.response.SetUserIdResponse;
import com.galvatra.mliao.xmpp.response.SetUserResponse;

import java.util.List;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UserInfoImpl implements UserInfo {

    /**
     * sendIQ sends the two search query types as get and every other query type as set.
     */
    private static final String REQ_TYPE_SET = "set_information";
    private static final String REQ_TYPE_SEARCH = "get_information";
    private static final String REQ_TYPE_SEARCH_V2 = "get_information_v2";
    private static final String GET_INFORMATION_BY_JIDS = "get_information_by_jids";
    private XMPPTCPConnection mConnection;

    public UserInfoImpl(XMPPTCPConnection connection) {
        this.mConnection = connection;
    }

    @Override
    public void searchUserInfo(UserInfoRequest request) {
        // The response starts as SEARCH_NO_USER with state false, so any path that never sees a
        // result reply reports "no user".
        SearchUserResponse response = new SearchUserResponse("search",
                ResultCode.SEARCH_NO_USER, false);
        response.setUuid(request.getUuid());
        // Empty search content is answered at once, with nothing sent to the server.
        if (TextUtils.isEmpty(request.getContent())) {
            ResponseTransferBroadcast.sendBroadcast(response);
            return;
        }
        JSONObject json;
        String jsonStr = "";
        try {
            json = new JSONObject();
            // The body is a one-key object, key = request type and value = content, e.g. type
            // "nick" and content "bob" give {"nick":"bob"}; if building it fails, jsonStr stays ""
            // and is still sent.
            json.put(request.getType(), request.getContent());
            jsonStr = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ModifyPassword pkt = sendIQ(REQ_TYPE_SEARCH, jsonStr);
            if (null != pkt && pkt.getType() == IQ.Type.result) {
                response.setState(true);
                // result takes the reply's sender address, while jid comes from the parsed body,
                // and only when the body parses.
                response.setResult(pkt.getFrom());
                response.setUuid(request.getUuid());
                UserInfoBean bean = JSON.parseObject(pkt.getJsonContent(), UserInfoBean.class);
                if (bean != null) response.setJid(bean.getJid());

                UserModel userModel = bean == null ? null : UserInfoFactory.beanToModel(bean);
                if (userModel != null) {
                    // The avatar download is started before the user row is saved, with its local
                    // path derived from the head value.
                    HttpManager.newDownFile(userModel.getHead(), PathUtils.getImgPath(userModel.getHead()), null);
                    userModel.save();
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            // A lost connection replaces the result with NETWORK_ERR; state stays false.
            response.setResult(ResultCode.NETWORK_ERR);
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void setUserInfo(SetUserInfoRequest request) {
        SetUserResponse response = new SetUserResponse("setUserInfo",
                ResultCode.SET_USER_INFO_FAIL, false);
        response.setUuid(request.getUuid());
        response.setQuery_type(request.getQueryType());
        response.setState(false);
        // Unless the connection is both connected and authenticated, a failure is broadcast
        // without sending anything.
        if (!mConnection.isConnected() || !mConnection.isAuthenticated()) {
            ResponseTransferBroadcast.sendBroadcast(response);
            return;
        }
        String query = request.getQueryType();
        try {
            Timber.e("setUserInfo");
            // The request's own query type is the IQ query, so it goes out as set unless it equals
            // one of the search names.
            ModifyPassword pkt = sendIQ(query, JSON.toJSONString(request.getBean()));
            if (null != pkt && pkt.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(pkt.getFrom());
            } else if (pkt != null) {
                // An error reply copies the server's error code; a timeout leaves the initial
                // SET_USER_INFO_FAIL result.
                response.setCode(pkt.getError().getCode());
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        Timber.e("setUserInfo sendBroadcast");
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void searchUsers(UsersRequest request) {
        SearchUserResponse response = new SearchUserResponse("search",
                ResultCode.SEARCH_NO_USER, false);
        JSONObject json;
        try {
            json = new JSONObject();
            // The jids are sent as {"jid":[...]}, and the reply is expected to be a JSON array of
            // users.
            JSONArray jsonArray = new JSONArray(request.getJids());
            json.put("jid", jsonArray);
            ModifyPassword iq = new ModifyPassword(json.toString());
            iq.setQueryType(GET_INFORMATION_BY_JIDS);
            // This filter matches on stanza id alone, so a reply of another class fails the cast
            // below; the broad catch absorbs it and state false is broadcast.
            StanzaFilter filter = new AndFilter(
                    new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            ModifyPassword pkt = (ModifyPassword) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (null != pkt && pkt.getType() == IQ.Type.result) {
                List<UserInfoBean> list = JSON.parseArray(pkt.getJsonContent(), UserInfoBean.class);
                if (list == null) {
                    ResponseTransferBroadcast.sendBroadcast(response);
                    return;
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    UserModel model = UserInfoFactory.beanToModel(list.get(i));
                    // Entries that beanToModel turns into null are skipped, including the friend
                    // nickname sync.
                    if (model != null) {
                        model.save();
                    } else {
                        continue;
                    }
                    //同步好友昵称
                    FriendModel friendModel = FriendSql.query(Variables.getInstance().getJid(), model.getJid());
                    // A friend's stored nickname is overwritten only when the fetched nickname is
                    // non-null and differs, so unchanged friends are not re-saved.
                    if (friendModel != null && model.getNickName() != null && !model.getNickName().equals(friendModel.getNickName())) {
                        friendModel.setNickName(model.getNickName());
                        friendModel.save();
                    }
                }
                // State becomes true for any result reply whose body parses, even an empty list or
                // one where every entry was skipped.
                response.setState(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void searchUserInfo_v2(UserInfoRequest request) {
        // Unlike searchUserInfo, this does not check for empty content, stores nothing and hands
        // the raw reply JSON back as result.
        SearchUserResponse response = new SearchUserResponse("search_v2",
                ResultCode.SEARCH_NO_USER, false);
        response.setUuid(request.getUuid());
        JSONObject json;
        String jsonStr = "";
        try {
            json = new JSONObject();
            json.put(request.getType(), request.getContent());
            jsonStr = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ModifyPassword pkt = sendIQ(REQ_TYPE_SEARCH_V2, jsonStr);
            if (null != pkt && pkt.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(pkt.getJsonContent());
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            response.setResult(ResultCode.NETWORK_ERR);
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * Returns the reply or null on timeout; NotConnectedException reaches the caller, which
     * decides how to report it.
     */
    private ModifyPassword sendIQ(String query, String content) throws SmackException.NotConnectedException {
        ModifyPassword iq = new ModifyPassword(content);
        iq.setQueryType(query);
        if (REQ_TYPE_SEARCH.equals(query) || REQ_TYPE_SEARCH_V2.equals(query)) {
            iq.setType(IQ.Type.get);
        } else {
            iq.setType(IQ.Type.set);
        }
        StanzaFilter filter = new AndFilter(
                new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        mConnection.sendStanza(iq);
        ModifyPassword pkt = (ModifyPassword) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
        collector.cancel();
        return pkt;
    }

    @Override
    public void setUserId(SetUserIdRequest setUserIdRequest) {
        SetUserIdResponse response = new SetUserIdResponse();
        response.setUuid(setUserIdRequest.getUuid());
        JSONObject jo = new JSONObject();
        try {
            jo.put("user_id", setUserIdRequest.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModifyPassword pkt = new ModifyPassword(jo.toString());
        pkt.setQueryType("set_user_id");
        pkt.setType(IQ.Type.set);
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(pkt.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(pkt);
            // The same variable now holds the reply, or null after a timeout.
            pkt = (ModifyPassword) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (pkt != null) {
                if (pkt.getType() == IQ.Type.result) {
                    response.setState(true);
                } else {
                    response.setErrCode(String.valueOf(pkt.getError().getCode()));
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            response.setErrCode("900");
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }
}
