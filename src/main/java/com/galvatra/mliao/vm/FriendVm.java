/*
 * Keeps two in-memory lists for the friends tab, regular friends and special friends, built from
 * the local friend table and pushed to TabFriendsView through its notify methods. The constructor
 * fills both lists without notifying, and initFriends rebuilds both and then notifies. addFriend
 * and deleteFriend change only the regular list in place. Server replies come in through
 * receiveFriendResponse, which dispatches on the action name; downFriendList only asks XmppManager
 * to fetch, and the later "getFriends" reply is what triggers the reload.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.support.annotation.NonNull;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.FriendRequestModel;
import com.galvatra.mliao.model.sql.FriendRequestSql;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.view.TabFriendsView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.FriendResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendVm extends BaseVm {
    private String mUserJid;
    private Context mContext;
    /**
     * Kept sorted by ItemFriendVm's natural order after each full load; addFriend appends at the
     * end, so order holds only until the next reload.
     */
    public final ArrayList<ItemFriendVm> friends = new ArrayList<>();
    public final ArrayList<ItemFriendVm> specialFriends = new ArrayList<>();
    private TabFriendsView mView;

    public FriendVm(@NonNull String userJid, Context context, TabFriendsView view) {
        this.mUserJid = userJid;
        this.mContext = context;
        this.mView = view;
        loadFriends();
        loadSpecialFriends();
    }

    private void loadFriends() {
        // Clearing first makes repeated loads replace the list rather than append duplicates.
        friends.clear();
        List<FriendModel> fris = FriendSql.queryEx(mUserJid);
        // A null query result is treated as an empty list.
        int count = fris == null ? 0 : fris.size();
        for (int i = 0; i < count; i++) {
            FriendModel friendModel = fris.get(i);
            // Rows with no friend JID, or whose black flag is "1", are left out.
            if (friendModel.getFriend() == null || "1".equals(friendModel.getIsBlack())) {
                continue;
            }
            friends.add(new ItemFriendVm(mContext, friendModel.getFriend(), friendModel.getMemoName(), friendModel.getIsSecurity()));
        }
        Collections.sort(friends);
        BLog.d("loadfriends", ">>>>>>>>>>>>>执行了>>>>>>>> friend：" + friends.size());
    }

    private void loadSpecialFriends() {
        specialFriends.clear();
        List<FriendModel> spe_fris = FriendSql.querySpecial(mUserJid);
        // Unlike the regular list, this list is not sorted after loading.
        int count2 = spe_fris == null ? 0 : spe_fris.size();
        for (int i = 0; i < count2; i++) {
            FriendModel friendModel = spe_fris.get(i);
            if (friendModel.getFriend() == null || "1".equals(friendModel.getIsBlack())) {
                continue;
            }
            specialFriends.add(new ItemFriendVm(mContext, friendModel.getFriend(), friendModel.getMemoName(),
                    friendModel.getIsSecurity()));
        }
    }

    /**
     * 更新好友列表和特殊好友列表
     */
    public void initFriends() {
        loadFriends();
        loadSpecialFriends();
        // The view is notified only after both lists are rebuilt, so it never sees one list
        // refreshed and the other stale.
        mView.notifyFriendData();
        mView.notifySpecialFriendData();
    }

    /**
     * 添加好友
     */
    public void addFriend(String jid) {
        int size = friends.size();
        // A JID already in the list returns early, so a repeated "addFriend" reply inserts
        // nothing.
        for (int i=0; i<size; i++) {
            if (friends.get(i).getJid().equals(jid)) {
                return;
            }
        }
        FriendModel friendModel = FriendSql.query(mUserJid, jid);
        // With no stored row for this JID, nothing is added and the view is not notified.
        if (friendModel != null) {
            friends.add(new ItemFriendVm(mContext, friendModel.getFriend(), friendModel.getMemoName(),
                    friendModel.getIsSecurity(), friendModel));
            mView.notifyFriendData();
        }
    }

    /**
     * 删除好友
     */
    public void deleteFriend(String jid) {
        int size = friends.size();
        // Only the first matching entry is removed, and the immediate return stops the loop before
        // the shrunken list could be indexed past its end.
        for (int i=0; i<size; i++) {
            if (friends.get(i).getJid().equals(jid)) {
                friends.remove(i);
                mView.notifyFriendData();
                return;
            }
        }
    }

    public void downFriendList() {
        XmppManager.getInstance().getFriends();
    }

    public void initReqCount(){
        // Counts stored requests addressed to this user with type "subscribe" and third argument
        // 1; a null result is shown as 0.
        List<FriendRequestModel> list = FriendRequestSql.queryTo(mUserJid, "subscribe", 1);
        mView.notifyApplyCount(list == null ? 0 : list.size());
    }

    public void receiveFriendResponse(FriendResponse response) {
        // Failed responses are dropped for every action.
        if (!response.isState()) {
            return;
        }
        // Action names not listed here have no effect.
        switch (response.getAction()) {
            case "receiveFriendAdd":
                initReqCount();
                break;
            case "getFriends":
                initFriends();
                break;
            case "deleteFriend":
                deleteFriend(response.getFriendJid());
                break;
            case "addFriend":
                addFriend(response.getFriendJid());
                break;
        }
    }
}
