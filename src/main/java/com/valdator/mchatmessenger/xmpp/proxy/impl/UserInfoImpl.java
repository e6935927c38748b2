/*
 * Performs user-profile requests over XMPP: search by one field, batch lookup by JIDs, profile
 * updates, setting a user id and completing a registration profile. Each public method puts JSON
 * into a ModifyPassword IQ with a query type, opens a stanza-id collector on the shared
 * connection, sends, waits for one reply, and reports through a response object broadcast by
 * ResponseTransferBroadcast. searchUserInfo, setUserInfo and searchUserInfo_v2 go through the
 * private sendIQ, which picks get or set from the query type; the other methods repeat that
 * pattern inline. The single-user search and the batch lookup save parsed users locally, and the
 * batch lookup also syncs friend nicknames.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.UserInfoFactory;
import com.valdator.mchatmessenger.xmpp.iq.ModifyPassword;
import com.valdator.mchatmessenger.xmpp.proxy.ResultCode;
import com.valdator.mchatmessenger.xmpp.proxy.UserInfo;
import com.valdator.mchatmessenger.xmpp.request.RegisterProfileRequest;
import com.valdator.mchatmessenger.xmpp.request.SetUserIdRequest;
import com.valdator.mchatmessenger.xmpp.request.SetUserInfoRequest;
import com.valdator.mchatmessenger.xmpp.request.UserInfoRequest;
import com.valdator.mchatmessenger.xmpp.request.UsersRequest;
import com.valdator.mchatmessenger.xmpp.response.RegisterProfileResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.valdator.mchatmessenger.xmpp.response.SetUserIdResponse;
import com.valdator.mchatmessenger.xmpp.response.SetUserResponse;

import java.util.List;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 用户信息实现
 */

public class UserInfoImpl implements UserInfo {

    /**
     * Query type for the batch lookup in searchUsers; the two search types below are the only ones
     * sendIQ sends as get.
     */
    private static final String GET_INFORMATION_BY_JIDS = "get_information_by_jids";
    private static final String REQ_TYPE_SEARCH = "get_information";

    private static final String REQ_TYPE_SEARCH_V2 = "get_information_v2";

    private static final String REQ_TYPE_SET = "set_information";
    // 连接
    private XMPPTCPConnection mConnection;

    public UserInfoImpl(XMPPTCPConnection connection) {
        this.mConnection = connection;
    }

    /**
     * 获取用户信息
     *
     * @param searchReq 搜索用户的请求
     */
    @Override
    public void searchUserInfo(UserInfoRequest searchReq) {
        // The response starts as no-user and unsuccessful, so any path that never reaches
        // setState(true) reports exactly that.
        SearchUserResponse response = new SearchUserResponse("search", ResultCode
                .SEARCH_NO_USER, false);
        response.setUuid(searchReq.getUuid());

        // 判空
        if (TextUtils.isEmpty(searchReq.getContent())) {
            // Empty content ends the call here without contacting the server.
            ResponseTransferBroadcast.sendBroadcast(response);
            return;
        }

        String obj = "";
        // 封装对象
        try {
            // Builds a one-key object whose key is the search type and whose value is the content,
            // e.g. type "t" and content "c" give {"t":"c"}; if building fails obj stays the empty
            // string and is still sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(searchReq.getType(), searchReq.getContent());
            obj = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Goes out as get because REQ_TYPE_SEARCH is one of sendIQ's search types; this call
            // blocks until a reply or the default timeout.
            ModifyPassword result = sendIQ(REQ_TYPE_SEARCH, obj);

            // A null result from a timeout, or an error reply, leaves the initial no-user response
            // untouched.
            if (result != null && result.getType() == IQ.Type.result) {

                response.setState(true);
                // The result field gets the replying entity's address from getFrom, not the user
                // data.
                response.setResult(result.getFrom());
                response.setUuid(searchReq.getUuid());

                // The reply body is parsed as a single user bean, whose jid is reported and which
                // is then converted and stored locally.
                UserInfoBean bean = JSON.parseObject(result.getJsonContent(), UserInfoBean.class);

                response.setJid(bean.getJid());
                // bean 转 userModel
                UserModel model = UserInfoFactory.beanToModel(bean);
                // 下载用户头像
                HttpManager.newDownFile(model.getHead(), PathUtils.getImgPath(model.getHead()),
                        null);

                model.save();

            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            // Only a lost connection is singled out, by putting NETWORK_ERR in the result; any
            // other exception is logged and the response is broadcast in whatever state it had
            // reached.
            response.setResult(ResultCode.NETWORK_ERR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * 设置用户信息
     *
     * @param setInfoReq 用户信息的请求
     */
    @Override
    public void setUserInfo(SetUserInfoRequest setInfoReq) {

        // Starts as a failure carrying the request's UUID and query type; only a result reply
        // switches it to success.
        SetUserResponse response = new SetUserResponse("setUserInfo", ResultCode.SET_USER_INFO_FAIL, false);
        response.setUuid(setInfoReq.getUuid());
        response.setQuery_type(setInfoReq.getQueryType());
        response.setState(false);

        // Without a connected and authenticated session the failure response is broadcast at once
        // and nothing is sent.
        if (!mConnection.isConnected() || !mConnection.isAuthenticated()) {
            ResponseTransferBroadcast.sendBroadcast(response);
            return;
        }

        String queryType = setInfoReq.getQueryType();
        try {
            Timber.e("setUserInfo");
            // The request's own query type becomes the IQ query type; since it is not a search
            // type, sendIQ sends it as set, with the bean serialized by fastjson as the body.
            ModifyPassword result = sendIQ(queryType, JSON.toJSONString(setInfoReq.getBean()));
            if (result != null && result.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(result.getFrom());
            } else {
                // A reply of any other type passes its error code through to the response.
                response.setCode(result.getError().getCode());
            }
        } catch (Exception e) {
            // Every exception, including a lost connection, is only logged, and the response keeps
            // its failure state.
            e.printStackTrace();
        }
        Timber.e("setUserInfo sendBroadcast");
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * 批量获取用户信息
     *
     * @param usersReq users
     */
    @Override
    public void searchUsers(UsersRequest usersReq) {
        SearchUserResponse response = new SearchUserResponse("search", ResultCode
                .SEARCH_NO_USER, false);

        JSONObject jo = new JSONObject();
        try {
            // All JIDs go into one array under "jid", e.g. JIDs a and b give {"jid":["a","b"]}.
            jo.put("jid", new JSONArray(usersReq.getJids()));
            // Built inline rather than through sendIQ, so no IQ type is set here and the packet
            // keeps the type ModifyPassword gives it.
            ModifyPassword pack = new ModifyPassword(jo.toString());
            pack.setQueryType(GET_INFORMATION_BY_JIDS);

            // Matches replies by stanza id alone; the collector is opened before sending so an
            // early reply is kept.
            AndFilter andIdFilter = new AndFilter(new StanzaIdFilter(pack.getStanzaId()));
            PacketCollector mCollector = mConnection.createPacketCollector(andIdFilter);

            mConnection.sendStanza(pack);
            // Waits up to the default reply timeout; null means no reply, and the cast requires
            // the reply to be a ModifyPassword.
            ModifyPassword result = (ModifyPassword) mCollector.nextResult(SmackConfiguration
                    .getDefaultPacketReplyTimeout());
            mCollector.cancel();// 停止请求results（是否成功的结果）
            if (result != null && result.getType() == IQ.Type.result) {
                String jsonContent = result.getJsonContent();
                // The body is parsed as a JSON array of user beans, one per returned user.
                List<UserInfoBean> array = JSON.parseArray(jsonContent, UserInfoBean.class);
                // A null parse result is reported at once as a failure.
                if (array == null) {
                    ResponseTransferBroadcast.sendBroadcast(response);
                    return;
                }
                for (int i = 0, len = array.size(); i < len; i++) {
                    // Each user is converted and saved, then the friend record keyed by Variables'
                    // JID and this user's JID is looked up to sync its nickname.
                    UserModel userModel = UserInfoFactory.beanToModel(array.get(i));

                    if (userModel != null) {
                        userModel.save();
                    }

                    // 如果朋友模块的昵称跟userModel不同，更新使用userModel的昵称
                    FriendModel friendModel = FriendSql.query(Variables.getInstance()
                            .getJid(), userModel.getJid());
                    // The friend nickname is overwritten only when the new nickname is non-null
                    // and differs, e.g. friend "A" and user "B" saves "B"; a null user nickname
                    // leaves the friend untouched.
                    if (friendModel != null && userModel.getNickName() != null && !userModel
                            .getNickName().equals(friendModel.getNickName())) {
                        friendModel.setNickName(userModel.getNickName());
                        friendModel.save();
                    }
                }
                // Success is set only after every bean has been processed; an exception partway
                // through leaves the state false.
                response.setState(true);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * 获取用户信息
     *
     * @param searchReq 搜索用户的请求
     */
    @Override
    public void searchUserInfo_v2(UserInfoRequest searchReq) {
        // Unlike searchUserInfo, empty content is not checked, nothing is stored locally, and the
        // raw JSON reply is handed back as the result.
        SearchUserResponse response = new SearchUserResponse("search_v2", ResultCode
                .SEARCH_NO_USER, false);
        response.setUuid(searchReq.getUuid());

        String obj = "";

        // 封装对象
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(searchReq.getType(), searchReq.getContent());
            obj = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            ModifyPassword result = sendIQ(REQ_TYPE_SEARCH_V2, obj);

            if (result != null && result.getType() == IQ.Type.result) {

                response.setState(true);
                // 将结果直接传递出去
                response.setResult(result.getJsonContent());

            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            // A lost connection is reported through the result field as NETWORK_ERR.
            response.setResult(ResultCode.NETWORK_ERR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * 发出一次iq 请求
     *
     * @param typeName 标签名
     * @param jsonObj  json对象
     * @return 请求结果
     */
    private ModifyPassword sendIQ(String typeName, String jsonObj) throws SmackException.NotConnectedException {
        org.jivesoftware.smack.packet.IQ result = null;
        ModifyPassword pack = new ModifyPassword(jsonObj);
        pack.setQueryType(typeName);

        // Only the two search types are sent as get; every other query type, including the one
        // setUserInfo passes in, goes as set.
        if (REQ_TYPE_SEARCH.equals(typeName)|| REQ_TYPE_SEARCH_V2.equals(typeName)) {
            pack.setType(IQ.Type.get);
        } else {
            pack.setType(IQ.Type.set);
        }

        // Filtering on the new stanza id ties the collector to this request's reply; it is opened
        // before sending so a fast reply is not lost.
        AndFilter andIdFilter = new AndFilter(new StanzaIdFilter(pack.getStanzaId()));
        PacketCollector mCollector = mConnection.createPacketCollector(andIdFilter);

        mConnection.sendStanza(pack);
        // 等待结果，超时为默认回复超时
        result = (org.jivesoftware.smack.packet.IQ) mCollector.nextResult(SmackConfiguration
                .getDefaultPacketReplyTimeout());
        mCollector.cancel();// 停止请求results（是否成功的结果）
        // Callers get null when the timeout passes; the cast expects any reply to be a
        // ModifyPassword.
        return (ModifyPassword) result;
    }

    @Override
    public void setUserId(SetUserIdRequest setUserIdRequest) {
        // Sends {"user_id": id} as a set IQ and broadcasts whether a result reply came back.
        SetUserIdResponse response = new SetUserIdResponse();
        response.setUuid(setUserIdRequest.getUuid());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", setUserIdRequest.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModifyPassword pass = new ModifyPassword(jsonObject.toString());
        pass.setQueryType("set_user_id");
        pass.setType(IQ.Type.set);
        AndFilter idFilter = new AndFilter(new StanzaIdFilter(pass.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(idFilter);
        try {
            mConnection.sendStanza(pass);
            IQ result = (IQ) collector.nextResult(org.jivesoftware.smack.SmackConfiguration
                    .getDefaultPacketReplyTimeout());
            collector.cancel();// 停止请求results（是否成功的结果）
            // No reply before the timeout leaves the state unset and no error code.
            if (result != null) {
                if (result.getType() == IQ.Type.result) {
                    response.setState(true);
                } else {
                    // The numeric error code is stored as a string, e.g. 404 becomes "404".
                    response.setErrCode(((ModifyPassword) result).getError().getCode()+"");
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            // A lost connection is reported as error code "900", the same code
            // setRegisterProfileComplete uses.
            response.setErrCode("900");
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void setRegisterProfileComplete(RegisterProfileRequest request) {
        RegisterProfileResponse response = new RegisterProfileResponse(request.getAction());
        response.setUuid(request.getUuid());
        ModifyPassword pack = new ModifyPassword();
        // Query type and JSON body come from the request unchanged, and the packet is sent as set
        // regardless of query type.
        pack.setQueryType(request.getQuery_type());
        pack.setJsonContent(request.getJson_content());
        pack.setType(IQ.Type.set);

        try {
            final AndFilter andIdFilter = new AndFilter(new
                    org.jivesoftware.smack.filter.StanzaIdFilter(pack.getStanzaId()));
            final PacketCollector mCollector = mConnection.createPacketCollector
                    (andIdFilter);
            // The reply is awaited for a fixed 15000 ms here rather than the default reply
            // timeout, so a slower reply counts as none.
            mConnection.sendStanza(pack);
            // 最多等待 15 秒
            IQ result = (IQ) mCollector.nextResult(15000);

            mCollector.cancel();// 停止请求results（是否成功的结果）
            // No reply within the wait leaves the state unset and no error code; an error reply's
            // code is stored as a string.
            if (result != null) {
                if (IQ.Type.result == result.getType()) {
                    response.setState(true);
                } else {
                    response.setErrorCode(String.valueOf(((ModifyPassword) result).getError().getCode()));
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            // As in setUserId, a lost connection becomes "900".
            response.setErrorCode("900");
        }


        ResponseTransferBroadcast.sendBroadcast(response);
    }
}
