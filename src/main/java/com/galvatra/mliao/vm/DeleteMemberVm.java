/*
 * Backs the remove-members screen for a group. It builds choosable items from the group's members
 * in the local store, lets the user toggle them into selectedList, and sends a delete_member_v2
 * request over XMPP with the selected jids. Both init and searchFriends rebuild members but reuse
 * already selected item objects through findSelected, so the selection survives a search.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;

import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.view.BaseView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.List;

public class DeleteMemberVm extends BaseVm {
    /**
     * Rows currently shown; search replaces the contents.
     */
    public final ArrayList<ItemChoiceMemberVm> members = new ArrayList<>();
    /**
     * Kept across rebuilds of members; its items are shared with members wherever a jid is still
     * shown.
     */
    public final ObservableArrayList<ItemChoiceMemberVm> selectedList = new ObservableArrayList<>();
    protected String mUserJid;
    protected String mGroupJid;
    private Context mContext;
    protected BaseView mView;

    /**
     * init runs here so the list is filled as soon as the object exists.
     */
    public DeleteMemberVm(@NonNull String groupJid, @NonNull String userJid, Context context, BaseView view) {
        mUserJid = userJid;
        mGroupJid = groupJid;
        mContext = context;
        mView = view;
        init();
    }

    public void init() {
        GroupModel group = GroupSql.queryGroup(mGroupJid);
        // With no stored group or member list, members keeps whatever it held.
        if (group == null) {
            return;
        }
        List<GroupMemberModel> groupMembers = group.getMembers();
        if (groupMembers == null) {
            return;
        }
        members.clear();
        for (int i = 0, size = groupMembers.size(); i < size; i++) {
            // Members with no local user record are skipped.
            UserModel user = UserSql.queryUser(groupMembers.get(i).getUserJid());
            if (user != null) {
                ItemChoiceMemberVm selected = findSelected(user.getJid());
                // The last flag argument is false only for the current user's own row.
                members.add(selected != null ? selected : new ItemChoiceMemberVm(user, FriendSql.queryMenoName(mUserJid, user), !mUserJid.equals(user.getJid()), mContext, false));
            }
        }
    }

    public void itemClick(int position) {
        ItemChoiceMemberVm itemVm = members.get(position);
        itemVm.setCheck(!itemVm.isCheck());
        if (itemVm.isCheck()) {
            selectedList.add(itemVm);
        } else {
            selectedList.remove(itemVm);
        }
    }

    /**
     * Also clears the item's flag, so a matching row in members is unticked too.
     */
    public void removeSelectedList(int position) {
        ItemChoiceMemberVm item = selectedList.get(position);
        item.setCheck(false);
        selectedList.remove(position);
    }

    public void confirmBtn() {
        mView.showLoading();
        GroupBean<String> group = new GroupBean<>();
        // gid is mGroupJid passed through JidFactory.deleteService. The members are the selected
        // jids in selection order.
        group.setGid(JidFactory.deleteService(mGroupJid));
        ArrayList<String> members = new ArrayList<>();
        for (int i = 0, size = selectedList.size(); i < size; i++) {
            members.add(selectedList.get(i).getJid());
        }
        group.setMembers(members);
        //向服务器发送删除请求
        XmppManager.getInstance().group("delete_member_v2", group);
    }

    public void searchFriends(String search) {
        GroupModel group = GroupSql.queryGroup(mGroupJid);
        if (group == null) {
            return;
        }
        List<GroupMemberModel> groupMembers = group.getMembers();
        if (groupMembers == null) {
            return;
        }
        // Cleared before the user query, so a search with no results leaves the list empty.
        members.clear();
        int size = groupMembers.size();
        List<UserModel> users = UserSql.queryUserBySearch(search);
        if (users == null || users.isEmpty()) {
            return;
        }
        // Rows follow group-member order. Each pair of a member and a matching search result adds
        // one row, so the cost is members times results.
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < users.size(); j++) {
                if (users.get(j).getJid().equals(groupMembers.get(i).getUserJid())) {
                    UserModel user = users.get(j);
                    ItemChoiceMemberVm selected = findSelected(user.getJid());
                    members.add(selected != null ? selected : new ItemChoiceMemberVm(user, FriendSql.queryMenoName(mUserJid, user), !mUserJid.equals(user.getJid()), mContext, false));
                }
            }
        }
    }

    /**
     * Linear scan by jid; returns null when the jid is not selected.
     */
    private ItemChoiceMemberVm findSelected(String jid) {
        for (int i = 0, size = selectedList.size(); i < size; i++) {
            if (jid.equals(selectedList.get(i).getJid())) {
                return selectedList.get(i);
            }
        }
        return null;
    }
}
