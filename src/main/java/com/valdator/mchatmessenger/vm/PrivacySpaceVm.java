/*
 * Loads the friends and groups in the user's privacy space into two public lists and writes
 * changes back to the database. Loading runs in the constructor and again through the reload
 * methods, each of which then asks the view to refresh. The remove methods and clear take items
 * out of the space by saving their security flag as false.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.util.Log;

import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.view.PrivacySpaceView;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivacySpaceVm extends BaseVm {

    private String mUserJid;
    private Context mContext;
    private PrivacySpaceView mView;

    public final ArrayList<ItemFriendVm> friends = new ArrayList<>();
    public final ArrayList<ItemGroupVm> groups = new ArrayList<>();

    public PrivacySpaceVm(String userJid, Context mContext, PrivacySpaceView view) {
        mUserJid = userJid;
        this.mContext = mContext;
        this.mView = view;

        loadFriends();
        loadGroups();
    }

    public void loadFriends() {
        friends.clear();

        List<FriendModel> queryFriendList = FriendSql.queryPrivacyFriend(mUserJid, true);
        int size = queryFriendList == null ? 0 : queryFriendList.size();
        for (int i = 0; i < size; i++) {
            FriendModel model = queryFriendList.get(i);

            // Rows with a null friend object or a false security flag are dropped, so only secure
            // friends with a friend object are listed.
            if (model.getFriend() != null && model.getIsSecurity()) {
                ItemFriendVm vm = new ItemFriendVm(mContext, model.getFriend(), model.getMemoName(),
                        model.getIsSecurity(), model);
                friends.add(vm);
            }
        }

        // 排序
        Collections.sort(friends);
    }

    public void loadGroups() {
        groups.clear();

        List<GroupModel> queryFriendList = GroupSql.queryUserPrivacyGroup(mUserJid);

        int size = queryFriendList == null ? 0 : queryFriendList.size();
        for (int i = 0; i < size; i++) {
            if(queryFriendList.get(i).getIsSecurity()) {
                ItemGroupVm vm = new ItemGroupVm(queryFriendList.get(i), false);
                groups.add(vm);
            }
        }

        Log.e(PrivacySpaceVm.class.getSimpleName(), "loadGroups:" + groups.size());
    }

    public void initFriends() {
        loadFriends();
        mView.notifyData();
    }

    /**
     * Same steps as initFriends: rebuild the list from the database, then refresh the view.
     */
    public void reloadFriends() {
        loadFriends();
        mView.notifyData();
    }

    public void reloadGroups() {
        loadGroups();
        mView.notifyData();
    }

    public void receiveFriendResponse(final FriendResponse response) {
        // Failed responses are ignored, and of the successful ones only the getFriends action
        // causes a reload.
        if (!response.isState())
            return;

        switch (response.getAction()) {
            case "getFriends":
                initFriends();
                break;
        }
    }

    @Override
    public void clear() {
        if(friends != null && friends.size() > 0) {
            for(ItemFriendVm vm : friends) {
                vm.getFriend().setIsSecurity(false);
                vm.getFriend().save();
            }
        }

        if(groups != null && groups.size() > 0) {
            for(ItemGroupVm vm : groups) {
                vm.getGroup().setIsSecurity(false);
                vm.getGroup().save();
            }
        }
    }

    public void removeFriend(int position) {
        if(position < 0)
            return;
        // Negative and too-large positions are ignored. Only the stored flag changes; the item
        // stays in friends until a reload rebuilds the list. NewsSql.updateNewsPrivacyFlag is
        // called after the save.
        if(friends != null && position < friends.size()) {
            FriendModel friend = friends.get(position).getFriend();
            friend.setIsSecurity(false);
            friend.save();

            NewsSql.updateNewsPrivacyFlag();
        }
    }

    public void removeGroup(int position) {
        if(position < 0)
            return;
        // Same rules as removeFriend, applied to groups: bounds are checked, the stored flag is
        // cleared, and the news flag update follows.
        if(groups != null && position < groups.size()) {
            GroupModel group = groups.get(position).getGroup();
            group.setIsSecurity(false);
            group.save();

            NewsSql.updateNewsPrivacyFlag();
        }
    }
}
