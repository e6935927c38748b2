/*
 * Carries out friend operations over one XMPP connection by turning each request into a presence
 * stanza, a roster change or a set IQ, storing results in local SQL tables and announcing each
 * outcome through ResponseTransferBroadcast. The connection given to the constructor is the only
 * state the class holds, and the public methods reach the roster or send stanzas through it.
 * getFriends copies the whole roster into FriendSql, asks for user details in batches of 100, then
 * registers a FriendListener. refreshFriendRelation updates one contact and compares its old and
 * new subscription type to decide whether a friend was added or removed. Concern and black-list
 * requests go through doHandle and block requests through processBlock; both send an IQ and wait
 * synchronously for the reply that carries the same stanza id.
 */
package com.galvatra.mliao.xmpp.proxy.impl;

import android.text.TextUtils;
import android.util.Log;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.FriendCacheManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.action.ConfirmAddAction;
import com.galvatra.mliao.xmpp.action.DeleteFriendAction;
import com.galvatra.mliao.xmpp.action.RefreshFriendAction;
import com.galvatra.mliao.xmpp.action.SetRemarksAction;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.extension.PresenceExtension;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.iq.FriendManageIQ;
import com.galvatra.mliao.xmpp.listener.FriendListener;
import com.galvatra.mliao.xmpp.proxy.FriendsManager;
import com.galvatra.mliao.xmpp.proxy.ResultCode;
import com.galvatra.mliao.xmpp.request.AddFriendRequest;
import com.galvatra.mliao.xmpp.request.FriendHandleRequest;
import com.galvatra.mliao.xmpp.response.FriendHandleResponse;
import com.galvatra.mliao.xmpp.response.FriendResponse;
import com.galvatra.mliao.xmpp.response.SetRemarksResponse;
import com.galvatra.mliao.xmpp.response.SpecialFriendResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.packet.BlockIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsManagerImpl implements FriendsManager {

    private static final String TAG = "FriendsManagerImpl";
    /**
     * The connection used for every stanza and roster lookup; the roster is fetched from it on
     * each call rather than kept in a field.
     */
    private XMPPTCPConnection mConnection;

    public FriendsManagerImpl(XMPPTCPConnection connection) {
        this.mConnection = connection;
    }


    /**
     * 添加好友
     *
     * @param request
     */
    @Override
    public void addFriend(AddFriendRequest request) {
        // A subscribe presence asks the target to let this user receive its presence; the peer's
        // answer arrives later through roster updates, not here.
        Presence p = new Presence(Presence.Type.subscribe);
        p.setTo(request.getJid());
        // The optional request text travels as a PresenceExtension and is only attached when it is
        // non-empty.
        if (!TextUtils.isEmpty(request.getContent())) {
            PresenceExtension presenceExtension = new PresenceExtension(request.getContent());
            p.addExtension(presenceExtension);
        }
        // The uuid is copied from the request so the receiver of the broadcast can match this
        // response to the call that caused it.
        FriendResponse response = new FriendResponse("requestFriend", request.getJid());
        response.setUuid(request.getUuid());
        try {
            mConnection.sendStanza(p);
            // Success here means only that the stanza was handed to the connection without a
            // NotConnectedException, not that the other side accepted.
            response.setState(true);
            response.setResult(ResultCode.ADD_FRIEND_SUCCESS);
            ResponseTransferBroadcast.sendBroadcast(response);
        } catch (SmackException.NotConnectedException e) {
            response.setResult(ResultCode.ADD_FRIEND_FAIL);
            ResponseTransferBroadcast.sendBroadcast(response);
            e.printStackTrace();
        }
    }


    /**
     * 删除好友
     *
     * @param action
     */
    @Override
    public void deleteFriend(DeleteFriendAction action) {
        // An unsubscribe presence withdraws this user's subscription to the contact; the response
        // is marked successful as soon as the send returns.
        Presence p = new Presence(Presence.Type.unsubscribe);
        p.setTo(action.getJid());
        FriendResponse response = new FriendResponse("requestDeleteFriend", action.getJid());
        try {
            mConnection.sendStanza(p);
            response.setState(true);
            response.setResult(ResultCode.DELETE_FRIEND_SUCCESS);
            ResponseTransferBroadcast.sendBroadcast(response);
        } catch (SmackException.NotConnectedException e) {
            response.setResult(ResultCode.DELETE_FRIEND_FAIL);
            ResponseTransferBroadcast.sendBroadcast(response);
            e.printStackTrace();
        }

    }


    @Override
    public void confirmAdd(ConfirmAddAction action) {
        // A subscribed presence approves the contact's pending request to see this user's
        // presence.
        Presence presenceRes = new Presence(Presence.Type.subscribed);
        presenceRes.setTo(action.getJid());
        FriendResponse response = new FriendResponse("confirmAdd", action.getJid());
        try {
            mConnection.sendStanza(presenceRes);
            // The approval is followed by this user's own subscribe, so both directions are
            // requested. addFriend catches its own send failure and broadcasts a separate
            // "requestFriend" response before the "confirmAdd" one below.
            AddFriendRequest request = new AddFriendRequest(action.getJid());
            this.addFriend(request);
            response.setState(true);
            // Stores the acceptance text as a friend-request message in the chat with this
            // contact, tracked by the stanza id of the subscribed presence, then saves it to the
            // news table as well.
            MessageModel messageModel = new MessageModel();
            messageModel.setUserJid(Variables.getInstance().getJid());
            messageModel.setChatJid(presenceRes.getTo());
            messageModel.setText(action.getContent());
            messageModel.setChatType("0");
            messageModel.setBodyType("0");
            messageModel.setTime(System.currentTimeMillis());
            messageModel.setTrackId(presenceRes.getStanzaId());
            messageModel.setIsFriendReq(true);
            messageModel.save();
            Log.e("FriendModel", "confirmAdd:");
            NewsSql.save(messageModel);
            // Removes the news rows of type 6 for this user and contact pair once the request has
            // been answered.
            NewsSql.delete(Variables.getInstance().getJid(), presenceRes.getTo(), 6);
            ResponseTransferBroadcast.sendBroadcast(response);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            // State is set to false explicitly and a CONFIRM_ADD_FAIL result is broadcast, so
            // listeners always get an answer.
            response.setState(false);
            response.setResult(ResultCode.CONFIRM_ADD_FAIL);
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }


    @Override
    public void refreshFriendRelation(RefreshFriendAction action) {
        String friendJid = action.getJid();
        Roster roster = Roster.getInstanceFor(mConnection);
        RosterEntry re = roster.getEntry(friendJid);
        // The vCard load is triggered before the null check, so it still runs for a jid that is
        // not in the roster.
        XmppManager.getInstance().loadVCardIfNull(friendJid);
        if (re == null) {
            BLog.i(TAG, "没有这个好友：" + friendJid);
            return;
        }
        RosterPacket.ItemType type = re.getType();
        String userJid = JidFactory.deleteResource(mConnection.getUser());
        String nickName = UserSql.queryNickName(friendJid);
        if (nickName == null) {
            BLog.i(TAG, "好友呢称为空:" + friendJid);
        }
        // Flags are stored as the strings "0" and "1". Membership in group "200" sets the special
        // flag and group "600" sets the black flag, and an entry in both groups gets both.
        String isSpecialFriend = "0";
        String isBlack = "0";
        int groupCount = re.getGroups().size();
        for (int j = 0; j < groupCount; j++) {
            if (re.getGroups().get(j).getName().equals("200")) {
                BLog.i(TAG, "group==>关系更新" + re.getGroups());
                isSpecialFriend = "1";
            }
            if (re.getGroups().get(j).getName().equals("600")) {
                isBlack = "1";
            }
        }
        // The stored relation is read before it is overwritten, so the old subscription type can
        // be compared with the new one below.
        FriendModel oldRelation = FriendSql.query(userJid, friendJid);
        FriendSql.save(userJid, friendJid, type.toString(), re.getName(), nickName,
                isSpecialFriend, isBlack);
        // The special-friend broadcast is sent after every save, whether or not the relation type
        // changed.
        ResponseTransferBroadcast.sendBroadcast(new SpecialFriendResponse("get_special_friends", true));
        // If the stored type was to or both, this user was already subscribed to the contact. A
        // new type of none, from or remove then counts as a deletion: chat messages and news for
        // the pair are deleted and "deleteFriend" is broadcast. Any other new type returns without
        // further broadcasts. Example: stored both, roster now from, leads to deletion.
        if (oldRelation != null && (RosterPacket.ItemType.both.toString().equals(oldRelation.getType()) ||
                RosterPacket.ItemType.to.toString().equals(oldRelation.getType()))) {
            switch (type) {
                case none:
                case from:
                case remove:
                    MessageSql.delete(userJid, friendJid);
                    NewsSql.delete(userJid, friendJid);
                    ResponseTransferBroadcast.sendBroadcast(new FriendResponse("deleteFriend", true, friendJid));
                    break;
            }
            return;
        }
        // Reached when there was no stored row or the stored type was none or from. A new type of
        // to or both counts as a fresh friend; for both, the type-6 news rows are also cleared.
        switch (type) {
            case to:
            case both:
                if (type.equals(RosterPacket.ItemType.both)) {
                    NewsSql.delete(userJid, friendJid, 6);
                }
                ResponseTransferBroadcast.sendBroadcast(new FriendResponse("addFriend", true, friendJid));
                break;
        }
    }

    //<editor-fold desc="获取好友列表 getFriends()">
    @Override
    public void getFriends() {
        // The resource is stripped so rows are keyed by the bare user jid, matching
        // refreshFriendRelation and setRemarks.
        String userJid = JidFactory.deleteResource(mConnection.getUser());
        Log.i(TAG, "当前查询好友的用户：" + userJid);
        Roster roster = Roster.getInstanceFor(mConnection);
        //获取当前用户的私密列表
        List<FriendModel> privacyFriends = FriendSql.queryPrivacyFriend(userJid, true);
        // The in-memory friend cache is emptied before the rows are rewritten, so cached entries
        // are not mixed with the new roster data.
        FriendCacheManager.getInstance().getFriendCache().evictAll();
        Set<RosterEntry> re = roster.getEntries();
        // With an empty roster the listener is still registered, but no "getFriends" broadcast is
        // sent.
        if (re != null && re.size() != 0) {
            Iterator<RosterEntry> it = re.iterator();
            List<String> searchJids = new ArrayList<>();
            while (it.hasNext()) {
                RosterEntry item = it.next();
                String friendJid = item.getUser();
                String isSpecialFriend = "0";
                String isBlack = "0";
                int groupCount = item.getGroups().size();
                for (int j = 0; j < groupCount; j++) {
                    if (item.getGroups().get(j).getName().equals("200")) {
                        isSpecialFriend = "1";
                    }
                    if (item.getGroups().get(j).getName().equals("600")) {
                        isBlack = "1";
                    }
                }
                searchJids.add(friendJid);
                String nickName = UserSql.queryNickName(friendJid);
                if (nickName == null) {
                    BLog.i(TAG, "好友呢称为空:" + friendJid);
                }
                //判断当前用户是否在私密列表中
                boolean isSecurity = false;
                // A linear scan per roster entry; isSecurity stays false when the privacy list is
                // null or empty.
                if (privacyFriends != null) {
                    if (privacyFriends.size() > 0) {
                        for (FriendModel privacy : privacyFriends) {
                            if (privacy.getFriendJid().equals(friendJid)) {
                                isSecurity = true;
                            }
                        }
                    }
                }
                // Unlike refreshFriendRelation, this save also passes the privacy flag.
                FriendSql.save(userJid, friendJid, item.getType().toString(), item.getName(), nickName,
                        isSpecialFriend, isBlack, isSecurity);
            }
            // Details are requested only after every row has been saved, using the jids collected
            // in roster order.
            getUserInfoDetail(searchJids);
            Roster.getInstanceFor(mConnection).addRosterListener(new FriendListener());
            ResponseTransferBroadcast.sendBroadcast(new FriendResponse("getFriends", true, null));
        } else {
            Log.i(TAG, "没有好友");
            Roster.getInstanceFor(mConnection).addRosterListener(new FriendListener());
        }
    }
    //</editor-fold>

    /**
     * 分页获好友得详情
     */
    private void getUserInfoDetail(List<String> item_list) {
        // Splits the jid list into pages of 100 and calls searchUsers once per page. Example: 250
        // jids gives pageCount 2 plus 1 for the remainder of 50, so the slices are [0,100),
        // [100,200) and [200,250). A list of 100 or fewer jids goes out in a single call, and an
        // empty list sends nothing.
        int total = item_list.size();
        int pages = 100;
        if (total > 0) {
            BLog.d(TAG, ">>>>>>>>>>>>>执行了>>>>>>>> getUserInfoDetail " + "共获取 " + total + " 位用户信息");
            if (total > pages) {
                int pageCount = total / pages;
                if (total - pageCount * pages > 0) {
                    pageCount = pageCount + 1;
                }
                for (int i = 0; i < pageCount; i++) {
                    List<String> data_index_List = new ArrayList<String>();
                    int splitEnd;
                    if ((i + 1) * pages > total) {
                        splitEnd = total;
                    } else {
                        splitEnd = (i + 1) * pages;
                    }
                    for (int index = i * pages; index < splitEnd; index++) {
                        data_index_List.add(item_list.get(index));
                    }
                    BLog.d(TAG, ">>>>>>>>>>>>>执行了>>>>>>>> getUserInfoDetail " + "获取 :" + (i * pages) + "到" + splitEnd + "位用户信息");
                    XmppManager.getInstance().searchUsers(data_index_List);
                }
            } else {
                XmppManager.getInstance().searchUsers(item_list);
            }
        }
    }

    @Override
    public void setRemarks(SetRemarksAction action) {
        // The result starts as a default text and is replaced on the no-friend and success paths.
        // When setName throws, the default text is kept and the state is not set to true.
        SetRemarksResponse response = new SetRemarksResponse("setRemarks");
        response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark));
        Roster roster = Roster.getInstanceFor(mConnection);
        RosterEntry entry = roster.getEntry(action.getTargetJid());
        if (entry == null) {
            response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_nofriend));
        } else {
            try {
                // Renames the roster entry on the server first; the local memo name is saved only
                // if that call returns without an exception.
                entry.setName(action.getRemarks());
                response.setState(true);
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_suc));
                response.setJid(action.getTargetJid());
                FriendSql.saveMenoName(JidFactory.deleteResource(mConnection.getUser()), action.getTargetJid(), action.getRemarks());
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
            }
        }
        // Broadcast on every path, including no entry and exceptions.
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * addConcern, cancelConcern, addBlack and cancelBlack all share doHandle. The request's action
     * string becomes the IQ query type, so the method that was called does not choose the
     * behaviour itself.
     */
    @Override
    public void addConcern(FriendHandleRequest request) {
        doHandle(request);
    }

    @Override
    public void cancelConcern(FriendHandleRequest request) {
        doHandle(request);
    }

    @Override
    public void addBlack(FriendHandleRequest request) {
        doHandle(request);
    }

    @Override
    public void cancelBlack(FriendHandleRequest request) {
        doHandle(request);
    }

    /**
     * 拉黑接口
     *
     * @param request
     */
    @Override
    public void block(FriendHandleRequest request) {
        // block, unblock and queryBlock all share processBlock, where the request's action string
        // decides which query type is sent.
        processBlock(request);
    }

    /**
     * 取消拉黑接口
     *
     * @param request
     */
    @Override
    public void unblock(FriendHandleRequest request) {
        processBlock(request);
    }

    /**
     * 查询拉黑接口
     *
     * @param request
     */
    @Override
    public void queryBlock(FriendHandleRequest request) {
        processBlock(request);
    }

    private void processBlock(FriendHandleRequest request) {
        FriendHandleResponse response = new FriendHandleResponse(request.getAction(), request.getChatJid());
        response.setUuid(request.getUuid());
        // Unlike doHandle, this IQ is addressed to the chat jid itself instead of carrying it in a
        // JSON body.
        BlockIQ manageIQ = new BlockIQ();
        manageIQ.setTo(request.getChatJid());
        manageIQ.setType(IQ.Type.set);
        // Only "unblock" and "query_block" set a query type here; any other action, including
        // "block", leaves the query type that BlockIQ starts with.
        if (request.getAction().equals("unblock")) { //取消添加黑名单请求
            manageIQ.setQueryType("del_us_stranger_filter");
        } else if (request.getAction().equals("query_block")) {
            manageIQ.setQueryType("check_us_stranger_filter");
        }
        try {
            // The collector is created before sending, so a reply that arrives quickly is still
            // captured; the filter matches only the reply with this IQ's stanza id.
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(manageIQ.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(manageIQ);
            // Blocks the calling thread for up to Smack's default reply timeout and returns null
            // when no reply arrives in time.
            BlockIQ result = (BlockIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            // Cancelling removes the collector from the connection once its single reply has been
            // taken.
            collector.cancel();
            if (result == null) {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            } else if (result.getType() == IQ.Type.result) {
                response.setState(true);
                // Only a query returns data: the reply's JSON content becomes the result.
                // Successful block and unblock calls leave the result unset.
                if (request.getAction().equals("query_block")) {
                    response.setResult(result.getJsonContent());
                }
            } else if (result.getType() == IQ.Type.error && result.getError().getCode() == 1008) {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            } else {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    private void doHandle(FriendHandleRequest request) {
        FriendHandleResponse response = new FriendHandleResponse(request.getAction(), request.getChatJid());
        response.setUuid(request.getUuid());
        // No addressee is set on this IQ; the target friend travels inside the JSON body as
        // {"jid": chatJid}.
        FriendManageIQ manageIQ = new FriendManageIQ();
        manageIQ.setType(IQ.Type.set);
        manageIQ.setQueryType(request.getAction());
        try {
            JSONObject json = new JSONObject();
            json.put("jid", request.getChatJid());
            manageIQ.setJsonContent(json.toString());
            // Same request and wait pattern as processBlock: register the collector by stanza id,
            // send, wait up to the default timeout, then cancel.
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(manageIQ.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(manageIQ);
            IQ result = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result == null) {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            } else if (result.getType() == IQ.Type.result) {
                response.setState(true);
            } else if (result.getType() == IQ.Type.error && result.getError().getCode() == 1008) {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_option));
            } else {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }
}
