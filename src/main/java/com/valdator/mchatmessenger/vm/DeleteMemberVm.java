/*
 * Lists a group's members from the local database as checkable items for removal, keeps the
 * checked ones in selectedList, and sends their jids in a "delete_member_v2" group request. init
 * and searchFriends both rebuild members. Both reuse any item already in selectedList, so checks
 * survive a search. The constructor calls init, so members is filled as soon as the object exists.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.view.BaseView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.List;

public class DeleteMemberVm extends BaseVm {

    protected String mUserJid;
    protected String mGroupJid;
    private Context mContext;
    protected BaseView mView;

    public final ArrayList<ItemChoiceMemberVm> members = new ArrayList();
    public final ObservableArrayList<ItemChoiceMemberVm> selectedList = new ObservableArrayList<>();

    public DeleteMemberVm(String mGroupJid, String mUserJid, Context context, BaseView baseView) {
        this.mUserJid = mUserJid;
        this.mGroupJid = mGroupJid;
        this.mContext = context;
        this.mView = baseView;
        init();
    }

    /**
     * Members with no user row are skipped. The third ItemChoiceMemberVm argument is false only
     * for the current user's own entry.
     */
    public void init() {
        GroupModel groupModel = GroupSql.queryGroup(this.mGroupJid);
        if (groupModel == null) {
            return;
        }
        List<GroupMemberModel> groupMemberModelList = groupModel.getMembers();
        if (groupMemberModelList == null) {
            return;
        }
        // The list is cleared only after the group and its members were found; if either is
        // missing, the old contents stay.
        this.members.clear();
        int size = groupMemberModelList.size();
        UserModel userModel;
        for (int i = 0; i < size; i++) {
            userModel = UserSql.queryUser(groupMemberModelList.get(i).getUserJid());
            if (userModel == null) {
                continue;
            }
            ItemChoiceMemberVm selected = findSelected(userModel.getJid());
            this.members.add(selected != null ? selected :
                    new ItemChoiceMemberVm(userModel, FriendSql.queryMenoName(this.mUserJid, userModel), !this.mUserJid.equals(userModel.getJid()), this.mContext, false));
        }
    }

    /**
     * pos indexes members, which may currently hold a filtered search result rather than the full
     * group.
     */
    public void itemClick(int pos) {
        ItemChoiceMemberVm itemChoiceMemberVm = this.members.get(pos);
        itemChoiceMemberVm.setCheck(!itemChoiceMemberVm.isCheck());
        if (itemChoiceMemberVm.isCheck()) {
            selectedList.add(itemChoiceMemberVm);
        } else {
            selectedList.remove(itemChoiceMemberVm);
        }
    }

    /**
     * pos indexes selectedList. The item is unchecked before it is removed, so the member list
     * also shows it as unselected.
     */
    public void removeSelectedList(int pos) {
        selectedList.get(pos).setCheck(false);
        selectedList.remove(pos);
    }

    public void confirmBtn() {
        mView.showLoading();
        GroupBean bean = new GroupBean();
        // The group id is sent after passing through JidFactory.deleteService, while members are
        // sent as full jids taken from the items.
        bean.setGid(JidFactory.deleteService(mGroupJid));
        ArrayList<String> jids = new ArrayList<>();
        int size = selectedList.size();
        for (int i = 0; i < size; i++) {
            jids.add(selectedList.get(i).getJid());
        }
        bean.setMembers(jids);
        XmppManager.getInstance().group("delete_member_v2", bean);
    }

    /**
     * Keeps only group members whose jid is among the users matched by the search, in group-member
     * order. This costs members × results comparisons.
     */
    public void searchFriends(String search) {
        GroupModel groupModel = GroupSql.queryGroup(mGroupJid);
        if (groupModel == null) {
            return;
        }
        List<GroupMemberModel> groupMemberModelList = groupModel.getMembers();
        if (groupMemberModelList == null) {
            return;
        }
        // members is cleared before the user search runs, so a search with no user matches leaves
        // the list empty.
        members.clear();
        int size = groupMemberModelList.size();
        List<UserModel> userModelList = UserSql.queryUserBySearch(search);
        if (userModelList == null || userModelList.isEmpty()) {
            return;
        }
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < userModelList.size(); j++) {
                if (userModelList.get(j).getJid().equals(groupMemberModelList.get(i).getUserJid())) {
                    UserModel userModel = userModelList.get(j);
                    ItemChoiceMemberVm selected = findSelected(userModel.getJid());
                    members.add(selected != null ? selected : new ItemChoiceMemberVm(userModel, FriendSql.queryMenoName(mUserJid, userModel), !mUserJid.equals(userModel.getJid()), mContext,false));
                }
            }
        }
    }

    /**
     * A member already in selectedList keeps its item, so a rebuilt list shows it checked and a
     * second tap unchecks it instead of adding it twice.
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
