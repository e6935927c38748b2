/*
 * Holds the contact list for the friends tab as two lists of row view models, regular and special
 * friends. Both are read from the database, leaving out blacklisted entries and entries without a
 * profile. Friend responses from the server update these lists: single adds and deletes edit the
 * regular list in place, a full download reloads both lists and re-sorts, and a new incoming
 * request refreshes the pending-request count. sortFriendGroup either sorts the regular list in
 * place or returns a new list ordered by friend group.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.text.TextUtils;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.FriendRequestModel;
import com.valdator.mchatmessenger.model.sql.FriendRequestSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.view.TabFriendsView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FriendVm extends BaseVm {

    public final ArrayList<ItemFriendVm> friends = new ArrayList<>();
    public final ArrayList<ItemFriendVm> specialFriends = new ArrayList<>();

    private Context mContext;
    private TabFriendsView mView;
    private String mUserJid;

    public FriendVm(String userJid, Context context, TabFriendsView view) {
        mUserJid = userJid;
        mContext = context;
        mView = view;
        loadFriends();
        loadSpecialFriends();
        //将好友分组
        sortFriendGroup(false);
    }

    private void loadFriends() {
        friends.clear();
        List<FriendModel> list = FriendSql.queryEx(mUserJid);

        int count = (list == null ? 0 : list.size());
        BLog.i("FRIENDS-LIST", "load Friends size: " + count);

        for (int i = 0; i < count; i++) {
            FriendModel friend = list.get(i);
            // Rows need a friend profile, and a blacklist flag of "1" excludes the friend; any
            // other value, null included, keeps them.
            if (friend.getFriend() != null) {
                if (!"1".equals(friend.getIsBlack())) friends.add(new ItemFriendVm(mContext, friend));
            }
        }
        BLog.d("loadfriends",">>>>>>>>>>>>>执行了>>>>>>>> friend："+friends.size());
    }

    private void loadSpecialFriends() {
        specialFriends.clear();
        List<FriendModel> list = FriendSql.querySpecial(mUserJid);

        int count = (list == null ? 0 : list.size());
        for (int i = 0; i < count; i++) {
            FriendModel friend = list.get(i);
            if (friend.getFriend() != null) {
                if (!"1".equals(friend.getIsBlack())) specialFriends.add(new ItemFriendVm(mContext, friend));
            }
        }
    }

    public void initFriends() {
        loadFriends();
        loadSpecialFriends();
        sortFriendGroup(false);
        mView.notifyFriendData();
        mView.notifySpecialFriendData();
    }

    public void addFriend(String jid) {
        int size = friends.size();
        for (int i = 0; i < size; i++) {
            // A jid already listed is ignored, and a new friend is appended at the end without
            // re-sorting.
            if (friends.get(i).getJid().equals(jid)) return;
        }

        FriendModel friend = FriendSql.query(mUserJid, jid);
        if (friend == null) return;

        friends.add(new ItemFriendVm(mContext,
                friend.getFriend(), friend.getMemoName(), friend.getIsSecurity(), friend));
        mView.notifyFriendData();
    }

    public void deleteFriend(String jid) {
        int sizes = friends.size();
        for (int i = 0; i < sizes; i++) {
            // Only the first row with the jid is removed, and the view is notified only when one
            // was found.
            if (friends.get(i).getJid().equals(jid)) {
                friends.remove(i);
                mView.notifyFriendData();
                return;
            }
        }
    }


    public void downFriendList()  {
        XmppManager.getInstance().getFriends();
    }

    public void initReqCount() {
        // The count is the number of requests this query returns, with a null result counted as
        // zero.
        List<FriendRequestModel> models = FriendRequestSql.queryTo(mUserJid, "subscribe", 1);
        int size = models == null ? 0 : models.size();
        mView.notifyApplyCount(size);
    }

    public void receiveFriendResponse(FriendResponse response) {
        // Failed responses and unknown actions change nothing.
        if (response.isState()) {
            switch (response.getAction()) {
                case "deleteFriend":
                    deleteFriend(response.getFriendJid());
                    break;
                case "addFriend":
                    addFriend(response.getFriendJid());
                    break;
                case "getFriends":
                    initFriends();
                    break;
                case "receiveFriendAdd":
                    initReqCount();
                    break;
            }
        }
    }

    public List<ItemFriendVm> sortFriendGroup(boolean sortByGroup) {
        //获取好友分组名称集合
        List<String> groupNames = new ArrayList<>();
        groupNames.add(LanguageUtils.getString(R.string.my_friend_list));
        for (ItemFriendVm item : friends) {
            if (!groupNames.contains(item.getFriendGroupName()) && !TextUtils.isEmpty(item.getFriendGroupName())) {
                // Each distinct non-empty group name is added once. The default list name is
                // seeded first, so a friend tagged with it adds no duplicate. The sort that
                // follows sets the final order, so the insert position does not affect the result.
                groupNames.add(groupNames.size() - 1, item.getFriendGroupName());
            }
        }

        //分组名称排序
        Collections.sort(groupNames);
        BLog.i("FRIENDS-LIST", "grouping names: " + Arrays.toString(groupNames.toArray()));

        if (sortByGroup) {
            //归类好友分组
            List<ItemFriendVm> nameExistFriends = new ArrayList<>();
            List<ItemFriendVm> noGroupNameFriends = new ArrayList<>();
            // Friends are collected group by group in sorted name order. Those with an empty or
            // default group name wait in a separate list that is appended at the end, so every
            // friend appears once. Example: groups "B", "A" and none give A-friends, then
            // B-friends, then ungrouped friends.
            for (String groupName : groupNames) {
                for (ItemFriendVm vm : friends) {
                    String itemGroupName = vm.getFriendGroupName();
                    if (TextUtils.isEmpty(itemGroupName) || LanguageUtils.getString(R.string.my_friend_list).equals(itemGroupName)) {
                        if (LanguageUtils.getString(R.string.my_friend_list).equals(groupName)) {
                            noGroupNameFriends.add(vm);
                        }
                    } else {
                        if (groupName.equals(itemGroupName)) {
                            nameExistFriends.add(vm);
                        }
                    }
                }
            }
            nameExistFriends.addAll(noGroupNameFriends);
            return nameExistFriends;
        } else {
            // Sorts the regular list in place by ItemFriendVm's natural order and returns that
            // same list rather than a copy.
            Collections.sort(friends);
            return friends;
        }
    }
}
