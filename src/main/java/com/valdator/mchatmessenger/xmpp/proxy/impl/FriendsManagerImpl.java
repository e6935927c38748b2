/*
 * Carries out friend operations for the signed-in user over one XMPP connection. Each public
 * method turns a request or action into a presence stanza, a custom IQ or a roster change, then
 * reports the outcome by broadcasting a response object through ResponseTransferBroadcast. The
 * roster-driven methods read Roster entries, decode group names into flags and extra fields, and
 * write them to FriendSql. Removals also purge MessageSql and NewsSql rows. The IQ-based methods
 * share one pattern: register a collector filtered on the outgoing stanza id, send, wait up to the
 * default reply timeout, then map the reply type to a result.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.FriendCacheManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.action.ConfirmAddAction;
import com.valdator.mchatmessenger.xmpp.action.DeleteFriendAction;
import com.valdator.mchatmessenger.xmpp.action.RefreshFriendAction;
import com.valdator.mchatmessenger.xmpp.action.SetRemarksAction;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.extension.PresenceExtension;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.proxy.FriendsManager;
import com.valdator.mchatmessenger.xmpp.proxy.ResultCode;
import com.valdator.mchatmessenger.xmpp.request.AddFriendRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendGroupRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendHandleRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendOptionsRequest;
import com.valdator.mchatmessenger.xmpp.response.FriendGroupResponse;
import com.valdator.mchatmessenger.xmpp.response.FriendHandleResponse;
import com.valdator.mchatmessenger.xmpp.response.FriendOptionsResponse;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;
import com.valdator.mchatmessenger.xmpp.response.SetRemarksResponse;
import com.valdator.mchatmessenger.xmpp.response.SpecialFriendResponse;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.packet.BlockIQ;
import org.jivesoftware.smack.packet.FriendManageIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.RosterGroup;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友管理器
 *
 */
public class FriendsManagerImpl implements FriendsManager {
    /**
     * Shared by every method: the bare user jid, the Roster instance and all packet collectors
     * come from this connection.
     */
    private XMPPTCPConnection mConnection;
    private static final String TAG = "FriendsManagerImpl";

    /**
     * Only stores the connection; nothing is sent until a method is called.
     */
    public FriendsManagerImpl(XMPPTCPConnection connection) {
        mConnection = connection;
    }

    /**
     * 添加好友
     *
     * @param addFriendRequest
     */
    @Override
    public void addFriend(AddFriendRequest addFriendRequest) {
        // A subscribe presence is the friend request itself. The optional greeting rides along as
        // a PresenceExtension, added only when the content is neither null nor empty.
        Presence p = new Presence(Presence.Type.subscribe);
        p.setTo(addFriendRequest.getJid());
        if (!TextUtils.isEmpty(addFriendRequest.getContent())) {
            PresenceExtension extension = new PresenceExtension(addFriendRequest.getContent());
            p.addExtension(extension);
        }
        FriendResponse friendResponse = new FriendResponse("requestFriend", addFriendRequest.getJid());
        // Copying the request uuid lets whoever receives the broadcast match this response to the
        // request that caused it.
        friendResponse.setUuid(addFriendRequest.getUuid());
        try {
            // Success here means only that the stanza was handed to the connection; no reply from
            // the other side is awaited.
            mConnection.sendStanza(p);
            friendResponse.setState(true);
            friendResponse.setResult(ResultCode.ADD_FRIEND_SUCCESS);
            ResponseTransferBroadcast.sendBroadcast(friendResponse);
        } catch (SmackException.NotConnectedException e) {
            // On a lost connection a response still goes out, carrying the fail code and without
            // setState(true), so listeners hear back either way.
            friendResponse.setResult(ResultCode.ADD_FRIEND_FAIL);
            ResponseTransferBroadcast.sendBroadcast(friendResponse);
            e.printStackTrace();
        }
    }

    /**
     * 删除一个好友
     *
     * @param deleteFriendAction
     */
    @Override
    public void deleteFriend(DeleteFriendAction deleteFriendAction) {
        // An unsubscribe presence withdraws this user's subscription to the target. No local rows
        // are touched here, unlike the roster-driven removal in refreshFriendRelation.
        Presence p = new Presence(Presence.Type.unsubscribe);
        p.setTo(deleteFriendAction.getJid());
        FriendResponse friendResponse = new FriendResponse("requestDeleteFriend", deleteFriendAction.getJid());
        try {
            mConnection.sendStanza(p);
            friendResponse.setState(true);
            friendResponse.setResult(ResultCode.DELETE_FRIEND_SUCCESS);
            ResponseTransferBroadcast.sendBroadcast(friendResponse);
        } catch (SmackException.NotConnectedException e) {
            friendResponse.setResult(ResultCode.DELETE_FRIEND_FAIL);
            ResponseTransferBroadcast.sendBroadcast(friendResponse);
            e.printStackTrace();
        }
    }

    /**
     * 确认添加好友
     *
     * @param confirmAddAction
     */
    @Override
    public void confirmAdd(ConfirmAddAction confirmAddAction) {
        // Accepting takes two presences. Subscribed grants the requester's subscription, and the
        // addFriend call below sends a subscribe back to the same jid.
        Presence p = new Presence(Presence.Type.subscribed);
        p.setTo(confirmAddAction.getJid());
        FriendResponse friendResponse = new FriendResponse("confirmAdd", confirmAddAction.getJid());

        try {
            mConnection.sendStanza(p);
            // addFriend catches its own NotConnectedException and broadcasts its own requestFriend
            // response, so a failure inside it does not stop the steps below.
            addFriend(new AddFriendRequest(confirmAddAction.getJid()));
            friendResponse.setState(true);

            // Records the acceptance as a single-chat text message flagged as a friend request and
            // tracked by the subscribed presence's stanza id. It is then mirrored into the news
            // table.
            MessageModel newsModel = new MessageModel();
            newsModel.setUserJid(Variables.getInstance().getJid());
            newsModel.setChatJid(p.getTo());
            newsModel.setText(confirmAddAction.getContent());
            newsModel.setChatType(MessageModel.CHAT_SINGLE);
            newsModel.setBodyType(MessageModel.BODY_TEXT);
            newsModel.setTime(System.currentTimeMillis());
            newsModel.setTrackId(p.getStanzaId());
            newsModel.setIsFriendReq(true);
            newsModel.save();

            Log.e("FriendModel","confirmAdd:");
            NewsSql.save(newsModel);
            // The three-argument delete runs only after the save, with the same user and jid and
            // the code 6 that refreshFriendRelation also passes when a relation becomes both.
            NewsSql.delete(Variables.getInstance().getJid(), p.getTo(), 6);

            ResponseTransferBroadcast.sendBroadcast(friendResponse);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            // Only the first sendStanza can land here, so neither the reverse subscribe nor the
            // local message has been written.
            friendResponse.setState(false);
            friendResponse.setResult(ResultCode.CONFIRM_ADD_FAIL);
            ResponseTransferBroadcast.sendBroadcast(friendResponse);
        }
    }

    /**
     * 刷新好友关系
     *
     * @param refreshFriendAction
     */
    @Override
    public void refreshFriendRelation(RefreshFriendAction refreshFriendAction) {
        BLog.e(TAG, "refreshFriendRelation：jid:" + (refreshFriendAction.getJid() == null ? "" : refreshFriendAction.getJid()));
        // The roster is read from the connection's Roster instance, so the entry reflects whatever
        // the server last pushed.
        Roster roster = Roster.getInstanceFor(mConnection);
        String jid = refreshFriendAction.getJid();
        RosterEntry entry = roster.getEntry(jid);
        // The vCard load is requested before the entry check, so it runs even for a jid that has
        // left the roster.
        XmppManager.getInstance().loadVCardIfNull(jid);
        // Local rows are keyed by the signed-in user's bare jid, so the resource part is stripped
        // first.
        String user = JidFactory.deleteResource(mConnection.getUser());
        // A null entry means the roster no longer holds this jid. The method returns after
        // broadcasting deleteFriend and writes no friend row.
        if (entry == null) {
            BLog.i(TAG, "没有这个好友：" + jid);
            // A removed roster item takes the friend away here, as the program's delete path does.
            FriendSql.deleteFriend(user, jid);
            MessageSql.delete(user, jid);
            NewsSql.delete(user, jid);
            ResponseTransferBroadcast.sendBroadcast(new FriendResponse("deleteFriend", true, jid));
            return;
        }
        // The roster's subscription type is both stored and compared against the previously saved
        // type below.
        RosterPacket.ItemType type = entry.getType();
        // A missing nickname is only logged; null is still passed to FriendSql.save.
        String nickName = UserSql.queryNickName(jid);
        if (nickName == null) {
            BLog.i(TAG, "好友呢称为空:" + jid);
        }
        // Three slots are filled from a group whose name starts with "0,". Splitting "0,a,b" gives
        // {"0","a","b"}; "0,a" is padded by Arrays.copyOf to {"0","a",null}; parts past the third
        // are dropped. Slot 0 is never stored. With several such groups, the last one iterated
        // wins.
        String[] temp = new String[3];
        String concerned = "0";
        String blacklisted = "0";
        for (int i = 0; i < entry.getGroups().size(); i++) {
            RosterGroup rosterGroup = entry.getGroups().get(i);
            // Group names act as flags. A group named exactly "200" sets concerned to "1" and one
            // named "600" sets blacklisted to "1"; otherwise both stay "0".
            if ("200".equals(rosterGroup.getName())) {
                BLog.e(TAG, "group==>关系更新" + entry.getGroups());
                concerned = "1";
            }
            if ("600".equals(rosterGroup.getName())) {
                blacklisted = "1";
            }
            if (rosterGroup.getName() != null && rosterGroup.getName().startsWith("0,")) {
                temp = Arrays.copyOf(rosterGroup.getName().split(","), 3);
            }
        }

        // The old row is read before the save so its stored type can be compared with the roster's
        // new type below.
        FriendModel oldFriendModel = FriendSql.query(user, jid);
        FriendSql.save(user, jid, temp[1], temp[2], type.toString(), entry.getName(), nickName, concerned, blacklisted);
        // Announced on every path that reaches the save, whether or not the relation changed.
        ResponseTransferBroadcast.sendBroadcast(new SpecialFriendResponse("get_special_friends", true));
        // Only a previously stored both or to counts as an existing friendship. A move to none,
        // from or remove clears chats and news and announces deleteFriend. A move to to is only
        // logged. Staying at both matches no case and does nothing.
        if (oldFriendModel != null && (RosterPacket.ItemType.both.toString().equals(oldFriendModel.getType()) || RosterPacket.ItemType.to.toString().equals(oldFriendModel.getType()))) {
            switch (type) {
                case none:
                case from:
                case remove:
                    MessageSql.delete(user, jid);
                    NewsSql.delete(user, jid);
                    ResponseTransferBroadcast.sendBroadcast(new FriendResponse("deleteFriend", true, jid));
                    break;
                case to:
                    BLog.e(TAG, "对方解除呢好友关系：jid:" + (refreshFriendAction.getJid() == null ? "" : refreshFriendAction.getJid()));
                    break;
            }
        } else {
            // No prior friendship (no row, or a stored type other than both or to). Reaching to or
            // both announces addFriend, and both also clears news rows through the code-6 delete.
            // None, from and remove are ignored.
            switch (type) {
                case to:
                case both:
                    if (type.equals(RosterPacket.ItemType.both)) {
                        NewsSql.delete(user, jid, 6);
                    }
                    ResponseTransferBroadcast.sendBroadcast(new FriendResponse("addFriend", true, jid));
                    break;
            }
        }
    }

    @Override
    public void getFriends() {
        // The same bare-jid key as refreshFriendRelation, so both methods write the same friend
        // rows.
        String user = JidFactory.deleteResource(mConnection.getUser());
        BLog.e(TAG, "当前查询好友的用户：" + user);
        Roster roster = Roster.getInstanceFor(mConnection);
        // Friends returned by queryPrivacyFriend(user, true). Any roster jid found in this list is
        // saved with isChange true.
        List<FriendModel> userFriendModel = FriendSql.queryPrivacyFriend(user, true);
        // The in-memory friend cache is emptied before the roster is re-saved. It stays empty even
        // when the roster has no entries.
        FriendCacheManager.getInstance().getFriendCache().evictAll();
        Set<RosterEntry> entries = roster.getEntries();
        // With no roster entries nothing is written, no user details are fetched and no getFriends
        // response is broadcast.
        if (entries == null || entries.size() == 0) {
            Log.i(TAG, "没有好友");
        } else {
            Iterator<RosterEntry> iterator = entries.iterator();
            String jid = null;
            List<String> searchJids = new ArrayList<>();
            while (iterator.hasNext()) {
                RosterEntry entry = iterator.next();
                jid = entry.getUser();
                Log.i(TAG, "size = " + entry.getGroups().size());
                String[] temp = new String[3];
                String concerned = "0";
                String blacklisted = "0";
                // Decodes group names exactly as refreshFriendRelation does: "200" and "600" set
                // flags, and the last "0,"-prefixed group fills the extra fields.
                for (int i = 0; i < entry.getGroups().size(); i++) {
                    RosterGroup rosterGroup = entry.getGroups().get(i);
                    if ("200".equals(rosterGroup.getName())) {
                        concerned = "1";
                    }
                    if ("600".equals(rosterGroup.getName())) {
                        blacklisted = "1";
                    }
                    if (rosterGroup.getName() != null && rosterGroup.getName().startsWith("0,")) {
                        temp = Arrays.copyOf(rosterGroup.getName().split(","), 3);
                    }
                }
                searchJids.add(jid);
                String nickName = UserSql.queryNickName(jid);
                if (nickName == null) {
                    BLog.i(TAG, "好友呢称为空:" + jid);
                }
                boolean isChange = false;
                // The scan does not stop at the first match; isChange ends true if any listed
                // friend has this jid.
                if (userFriendModel != null && userFriendModel.size() > 0){
                    for (FriendModel fm : userFriendModel){
                        if (fm.getFriendJid().equals(jid)){
                            isChange = true;
                        }
                    }
                }
                // Unlike refreshFriendRelation, this save overload also receives isChange. No
                // previous row is read and no per-friend broadcast is made.
                FriendSql.save(user, jid, temp[1], temp[2], entry.getType().toString(), entry.getName(), nickName, concerned, blacklisted, isChange);
            }
            // Details for every roster jid are requested in batches before the single getFriends
            // broadcast.
            getUserInfoDetail(searchJids);
            ResponseTransferBroadcast.sendBroadcast(new FriendResponse("getFriends", true, null));
        }
    }

    /**
     * 分批获取好友详细信息
     *
     * @param searchJids
     */
    private void getUserInfoDetail(List<String> searchJids) {
        // An empty list makes no search call at all.
        int searchSize = searchJids.size();
        if (searchSize > 0) {
            BLog.d(TAG,">>>>>>>>>>>>>执行了>>>>>>>> getUserInfoDetail 共获取 "+searchSize+" 位用户信息");
            if (searchSize > 100){
                // Ceiling division. For 250 jids, 250 / 100 = 2 plus 1 for the remainder 50,
                // giving three batches: 0–100, 100–200 and 200–250. Lists of 100 or fewer take the
                // else branch and go out in one call.
                int isPlus = searchSize % 100 > 0 ? 1 : 0;
                int psize = searchSize / 100 + isPlus;
                for (int is=0;is<psize;is++){
                    List<String> pserachJids = new ArrayList<>();
                    int start = is * 100;
                    // The last batch is cut at searchSize, so the index never runs past the end of
                    // the list.
                    int end = (is+1) * 100 > searchSize ? searchSize : (is+1) * 100;
                    for (int ps=start;ps<end;ps++){
                        pserachJids.add(searchJids.get(ps));
                    }
                    BLog.d(TAG,">>>>>>>>>>>>>执行了>>>>>>>> getUserInfoDetail 获取 :"+start+"到"+end+"位用户信息");
                    XmppManager.getInstance().searchUsers(pserachJids);
                }
            }else {
                XmppManager.getInstance().searchUsers(searchJids);
            }
        }
    }

    /**
     * 设置备注
     *
     * @param setRemarksAction
     */
    @Override
    public void setRemarks(SetRemarksAction setRemarksAction) {
        // The response starts with the plain mark string. It keeps that text, with state never set
        // true, if setting the roster name throws.
        SetRemarksResponse response = new SetRemarksResponse("setRemarks");
        response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark));
        Roster roster = Roster.getInstanceFor(mConnection);
        RosterEntry entry = roster.getEntry(setRemarksAction.getTargetJid());
        // With no roster entry, the remark is stored only in FriendSql and reported as success
        // without contacting the server.
        if (entry == null) {
            response.setState(true);
            response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_suc));
            response.setJid(setRemarksAction.getTargetJid());
            FriendSql.saveMenoName(JidFactory.deleteResource(mConnection.getUser()), setRemarksAction.getTargetJid(), setRemarksAction.getRemarks());
        } else {
            try {
                // Renaming a Smack RosterEntry sends a roster update to the server. The local
                // remark is saved only after that call returns without throwing.
                entry.setName(setRemarksAction.getRemarks());
                response.setState(true);
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_suc));
                response.setJid(setRemarksAction.getTargetJid());
                FriendSql.saveMenoName(JidFactory.deleteResource(mConnection.getUser()), setRemarksAction.getTargetJid(), setRemarksAction.getRemarks());
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
            }
        }
        // Broadcast on every path, including the three caught exceptions.
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void addConcern(FriendHandleRequest request) {
        // Concern and blacklist changes all go through doHandle, which sends the request's action
        // string as the IQ query type.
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

    @Override
    public void block(FriendHandleRequest request) {
        // Block, unblock and query share processBlock, which picks the BlockIQ query type from the
        // action.
        processBlock(request);
    }

    @Override
    public void unblock(FriendHandleRequest request) {
        processBlock(request);
    }

    @Override
    public void queryBlock(FriendHandleRequest request) {
        processBlock(request);
    }

    @Override
    public void deleteFriendBoth(FriendHandleRequest request) {
        // doHandle renames the delete_friend_both action to the query type "delete" before
        // sending.
        doHandle(request);
    }

    private void processBlock(FriendHandleRequest request) {
        // The response carries the action, chat jid and uuid so listeners can match it to the
        // request.
        FriendHandleResponse response = new FriendHandleResponse(request.getAction(), request.getChatJid());
        response.setUuid(request.getUuid());
        BlockIQ blockIQ = new BlockIQ();
        blockIQ.setTo(request.getChatJid());
        blockIQ.setType(IQ.Type.set);
        // Only unblock and query_block call setQueryType. Any other action, block included, sends
        // the BlockIQ without setting it.
        if (request.getAction().equals("unblock")) {
            blockIQ.setQueryType("del_us_stranger_filter");
        } else if (request.getAction().equals("query_block")) {
            blockIQ.setQueryType("check_us_stranger_filter");
        }
        try {
            // The collector is registered before the send so a reply carrying the same stanza id
            // cannot arrive unseen.
            AndFilter packetFilter = new AndFilter(new StanzaIdFilter(blockIQ.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(packetFilter);
            mConnection.sendStanza(blockIQ);
            // nextResult returns null when no reply comes within the default reply timeout. cancel
            // then unregisters the collector so it stops gathering stanzas.
            blockIQ = ((BlockIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout()));
            collector.cancel();
            if (blockIQ == null) {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            } else if (blockIQ.getType() == IQ.Type.result) {
                response.setState(true);
                if (request.getAction().equals("query_block")) {
                    // For query_block the reply's JSON content becomes the result text. For other
                    // actions a successful reply sets only the state.
                    response.setResult(blockIQ.getJsonContent());
                }
            } else if (blockIQ.getType() == IQ.Type.error && blockIQ.getError().getCode() == 1008) {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            } else {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        // Also reached after a NotConnectedException, in which case state was never set true and
        // no result text was set.
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    private void doHandle(FriendHandleRequest request) {
        FriendHandleResponse response = new FriendHandleResponse(request.getAction(), request.getChatJid());
        response.setUuid(request.getUuid());
        FriendManageIQ iq = new FriendManageIQ();
        iq.setType(IQ.Type.set);
        // Every other action name is passed through unchanged as the IQ query type.
        if ("delete_friend_both".equals(request.getAction())) {
            iq.setQueryType("delete");
        } else {
            iq.setQueryType(request.getAction());
        }
        try {
            // The IQ body is a one-field JSON object whose "jid" holds the request's chat jid.
            JSONObject json = new JSONObject();
            json.put("jid", request.getChatJid());
            iq.setJsonContent(json.toString());
            // Same collector pattern as processBlock: filter on this IQ's stanza id, register,
            // send, wait, cancel.
            AndFilter packetFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(packetFilter);
            mConnection.sendStanza(iq);
            IQ resultIq = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (resultIq == null) {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            } else if (resultIq.getType() == IQ.Type.result) {
                response.setState(true);
            } else if (resultIq.getType() == IQ.Type.error && resultIq.getError().getCode() == 1008) {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_option));
            } else {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }

        // Also reached after a JSONException or NotConnectedException, with state never set true.
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void friendGroupAbout(FriendGroupRequest request) {
        // The query type is used both as the response's name and as its queryType field, and the
        // uuid is copied for matching.
        FriendGroupResponse response = new FriendGroupResponse(request.getQuery_type());
        response.setQueryType(request.getQuery_type());
        response.setUuid(request.getUuid());
        FriendManageIQ iq = new FriendManageIQ(true);
        // Only get_diy_groups is a read (IQ get); every other group query type is sent as a set.
        if ("get_diy_groups".equals(request.getQuery_type())) {
            iq.setType(IQ.Type.get);
        } else {
            iq.setType(IQ.Type.set);
        }
        iq.setQueryType(request.getQuery_type());
        // The request's JSON string is sent unchanged as the IQ body. On a result reply, the
        // reply's JSON content is passed back as the response data.
        iq.setJsonContent(request.getJsonStr());
        AndFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(iq);
            iq = (FriendManageIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                response.setState(true);
                response.setData(iq.getJsonContent());
            } else if (iq != null && iq.getType() == IQ.Type.error) {
                response.setState(false);
                if (iq.getError().getCode() == 1046) {
                    response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_group_fail));
                } else {
                    response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_group_fail));
                }
            } else {
                // A null reply, meaning a timeout, sets state false without any result text.
                response.setState(false);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void newAddFriend(FriendOptionsRequest request) {
        // Serves both newAddFriend and newDeleteFriend; the request's query type and JSON body go
        // out unchanged in a set IQ.
        FriendOptionsResponse response = new FriendOptionsResponse(request.getAction());
        response.setUuid(request.getUuid());
        FriendManageIQ iq = new FriendManageIQ();
        iq.setType(IQ.Type.set);
        iq.setQueryType(request.getQueryType());
        iq.setJsonContent(request.getJsonContent());
        AndFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        try {
            // createPacketCollectorAndSend registers and sends in one step. nextResultOrThrow
            // throws NoResponseException on timeout and XMPPErrorException on an error reply, so
            // the lines below run only for a result reply.
            PacketCollector collector = mConnection
                    .createPacketCollectorAndSend(filter, iq);
            iq = (FriendManageIQ) collector
                    .nextResultOrThrow(SmackConfiguration.getDefaultPacketReplyTimeout());
            // Only target and type are copied from the reply JSON, and each only when present. A
            // body that is not JSON lands in the catch below.
            JSONObject jo =  new JSONObject(iq.getJsonContent());
            if (jo.has("target")){
                response.setTarget(jo.getString("target"));
            }
            if (jo.has("type")){
                response.setType(jo.getString("type"));
            }
            // The action name picks the success code. Any other action still gets state true, but
            // no result code.
            if ("newAddFriend".equals(request.getAction())) {
                response.setResult(ResultCode.ADD_FRIEND_SUCCESS);
            } else if ("newDeleteFriend".equals(request.getAction())) {
                response.setResult(ResultCode.DELETE_FRIEND_SUCCESS);
            }
            response.setState(true);
        } catch (SmackException.NotConnectedException
                | XMPPException.XMPPErrorException
                | SmackException.NoResponseException
                | JSONException e) {
            // Every failure, including a malformed reply body, maps to the add or delete fail code
            // by action name and leaves state unset.
            if ("newAddFriend".equals(request.getAction())) {
                response.setResult(ResultCode.ADD_FRIEND_FAIL);
            } else if ("newDeleteFriend".equals(request.getAction())) {
                response.setResult(ResultCode.DELETE_FRIEND_FAIL);
            }
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public synchronized void newAgreeFriend(final FriendOptionsRequest request) {
        FriendOptionsResponse response = new FriendOptionsResponse(request.getAction());
        response.setUuid(request.getUuid());
        FriendManageIQ setIq = new FriendManageIQ();
        setIq.setType(IQ.Type.set);
        setIq.setQueryType(request.getQueryType());
        setIq.setJsonContent(request.getJsonContent());
        AndFilter filter = new AndFilter(new StanzaIdFilter(setIq.getStanzaId()));

        // The request JSON is read as a string map for its target and content, while the same JSON
        // string is sent unchanged as the IQ body.
        Map<String, String> jsonMap = JSON.parseObject(request.getJsonContent(),
                new TypeReference<Map<String, String>>() {
                });
        String targetJid = jsonMap.get("target");

        String newsContent = jsonMap.get("content");

        try {
            PacketCollector collector = mConnection
                    .createPacketCollectorAndSend(filter, setIq);
            // Only a result reply reaches the follow-up steps; its stanza id becomes the track id
            // of the saved message.
            FriendManageIQ iQ = (FriendManageIQ) collector
                    .nextResultOrThrow(SmackConfiguration.getDefaultPacketReplyTimeout());
            // 添加好友请求
            Map addMap = new HashMap();
            // After the server accepts, a newAddFriend request for the same target with type "0"
            // and empty data is issued, as confirmAdd follows its subscribed presence with
            // addFriend. It broadcasts its own response and catches its own failures.
            addMap.put("target", targetJid);
            addMap.put("type", "0");
            addMap.put("data", "");
            String json = JSON.toJSONString(addMap);
            newAddFriend(new FriendOptionsRequest("newAddFriend", "add", json));

            // Saved the same way as in confirmAdd, except that the reply IQ's stanza id is the
            // track id and the content comes from the request JSON.
            MessageModel newsModel = new MessageModel();
            newsModel.setUserJid(Variables.getInstance().getJid());
            newsModel.setChatJid(targetJid);
            newsModel.setText(newsContent);
            newsModel.setChatType(MessageModel.CHAT_SINGLE);
            newsModel.setBodyType(MessageModel.BODY_TEXT);
            newsModel.setTime(System.currentTimeMillis());
            newsModel.setTrackId(iQ.getStanzaId());
            newsModel.setIsFriendReq(true);
            newsModel.save();

            Log.e("FriendModel", "confirmAdd:");

            NewsSql.save(newsModel);
            NewsSql.delete(Variables.getInstance().getJid(), targetJid, 6);

            response.setState(true);
        } catch (SmackException.NotConnectedException
                | XMPPException.XMPPErrorException
                | SmackException.NoResponseException e) {
            // None of the follow-up steps ran, so no reverse add request was sent and no message
            // was saved.
            response.setState(false);
            response.setResult(ResultCode.CONFIRM_ADD_FAIL);
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void newDeleteFriend(FriendOptionsRequest request) {
        // Deletion reuses the same IQ flow. newAddFriend chooses DELETE_FRIEND_SUCCESS or
        // DELETE_FRIEND_FAIL when the action is newDeleteFriend.
        newAddFriend(request);
    }
}
