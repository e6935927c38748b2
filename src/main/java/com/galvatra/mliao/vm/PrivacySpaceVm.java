/*
 * Holds the friends and groups currently in the privacy space and takes them out again.
 * loadFriends and loadGroups rebuild the two public lists from FriendSql and GroupSql, keeping
 * only entries flagged security, and the constructor runs both. The init and reload methods
 * rebuild a list and then call mView.notifyData. removeFriend, removeGroup and clear unflag and
 * save the stored models without touching the lists, so a reload is needed before the lists match
 * the database.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.view.PrivacySpaceView;
import com.galvatra.mliao.xmpp.response.FriendResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivacySpaceVm extends BaseVm {

    /**
     * When this static holds a patch that supports a method, the PatchProxy check returns early
     * and skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both lists are final and rebuilt in place by clear and add, so a reference taken once by a
     * view stays current.
     */
    public final ArrayList<ItemFriendVm> friends = new ArrayList<>();
    public final ArrayList<ItemGroupVm> groups = new ArrayList<>();
    private String mUserJid;
    private Context mContext;
    private PrivacySpaceView mView;

    public PrivacySpaceVm(@NonNull String userJid, Context context, PrivacySpaceView view) {
        mUserJid = userJid;
        mContext = context;
        mView = view;
        loadFriends();
        loadGroups();
    }

    public void loadFriends() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8366, new Class[0], void.class).isSupported) {
            return;
        }

        friends.clear();
        List<FriendModel> privacyFriends = FriendSql.queryPrivacyFriend(mUserJid, true);
        // A null query result counts as empty.
        int length = privacyFriends == null ? 0 : privacyFriends.size();
        for (int i = 0; i < length; i++) {
            FriendModel friendModel = privacyFriends.get(i);
            // Entries are kept only when the inner friend is non-null and the model is flagged
            // security.
            if (friendModel.getFriend() != null && friendModel.getIsSecurity()) {
                friends.add(new ItemFriendVm(mContext, friendModel.getFriend(), friendModel.getMemoName(), friendModel
                        .getIsSecurity(), friendModel));
            }
        }

        // Sorted by ItemFriendVm's own ordering.
        Collections.sort(friends);
    }

    public void loadGroups() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8367, new Class[0], void.class).isSupported) {
            return;
        }

        groups.clear();
        List<GroupModel> privacyGroups = GroupSql.queryUserPrivacyGroup(mUserJid);
        int length = privacyGroups == null ? 0 : privacyGroups.size();
        for (int i = 0; i < length; i++) {
            // Only groups flagged security are kept, each built with false as the second argument.
            if (privacyGroups.get(i).getIsSecurity())
                groups.add(new ItemGroupVm(privacyGroups.get(i), false));
        }

        // Logs the loaded group count at error level.
        Log.e("PrivacySpaceVm", "loadGroups:" + groups.size());
    }

    public void initFriends() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8368, new Class[0], void.class).isSupported) {
            return;
        }

        // Same steps as reloadFriends: rebuild the list, then refresh the view.
        loadFriends();
        mView.notifyData();
    }

    public void reloadFriends() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8369, new Class[0], void.class).isSupported) {
            return;
        }

        loadFriends();
        mView.notifyData();
    }

    public void reloadGroups() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8370, new Class[0], void.class).isSupported) {
            return;
        }

        loadGroups();
        mView.notifyData();
    }

    public void receiveFriendResponse(FriendResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8371,
                new Class[]{FriendResponse.class}, void.class).isSupported) {
            return;
        }

        // Responses with a false state are ignored; only "getFriends" triggers a rebuild.
        if (!response.isState()) return;
        switch (response.getAction()) {
            case "getFriends": {
                initFriends();
                break;
            }
        }
    }

    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8372, new Class[0], void.class).isSupported) {
            return;
        }

        // Each listed friend and group is unflagged and saved one by one; the lists themselves
        // keep their items.
        if (friends != null && friends.size() > 0) {
            for (ItemFriendVm friend : friends) {
                friend.getFriend().setIsSecurity(false);
                friend.getFriend().save();
            }
        }
        if (groups != null && groups.size() > 0) {
            for (ItemGroupVm group : groups) {
                group.getGroup().setIsSecurity(false);
                group.getGroup().save();
            }
        }
    }

    public void removeFriend(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8373,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // Negative and too-large positions are ignored, e.g. with 3 friends, position 3 does
        // nothing.
        if (position < 0) return;
        if (friends != null && position < friends.size()) {
            FriendModel friend = friends.get(position).getFriend();
            friend.setIsSecurity(false);
            friend.save();
            // Runs only after a friend was unflagged and saved; the friends list keeps the item
            // until reloadFriends.
            NewsSql.updateNewsPrivacyFlag();
        }
    }

    public void removeGroup(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8374,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // Same bounds rule as removeFriend, e.g. with 2 groups, positions below 0 or from 2 up do
        // nothing.
        if (position < 0) return;
        if (groups != null && position < groups.size()) {
            GroupModel group = groups.get(position).getGroup();
            group.setIsSecurity(false);
            group.save();
            // Runs only after a group was unflagged and saved; groups keeps the item until
            // reloadGroups.
            NewsSql.updateNewsPrivacyFlag();
        }
    }
}
