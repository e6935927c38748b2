/*
 * Loads one group's members from local storage into an observable list for binding, with a title
 * showing the count and a flag for whether the current user owns the group. initMembers resolves
 * each member JID to a stored user and wraps it with the memo name and role flags. filterSelf can
 * then drop the signed-in user and refresh the count.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.LanguageUtils;

import java.util.List;

public class GroupMembersVm extends BaseVm {

    public final ObservableField<String> title = new ObservableField<>(LanguageUtils.getString(R.string.groupMembersActivity_vm_title));
    public final ObservableBoolean isGroupOwner = new ObservableBoolean();
    private String mUserJid;
    /**
     * Set only when initMembers finds the group; it stays null otherwise.
     */
    private String mGid;
    private String mGroupJid;
    private Context mContext;
    public final ObservableArrayList<ItemFriendVm> members = new ObservableArrayList<>();

    public GroupMembersVm(@NonNull String groupJid, @NonNull String userJid, Context context) {
        this.mUserJid = userJid;
        this.mGroupJid = groupJid;
        this.mContext = context;
        initMembers();
    }

    public void initMembers() {
        members.clear();
        GroupModel group = GroupSql.queryGroup(mGroupJid);
        if (group != null) {
            mGid = group.getId();
            // Computed before the loop because every member item receives this owner flag.
            isGroupOwner.set(mUserJid.equals(group.getOwnerJid()));
            List<GroupMemberModel> groupMembers = group.getMembers();
            int num = groupMembers == null ? 0 : groupMembers.size();
            // The count uses member rows, not resolved users, so 5 rows with one missing user give
            // "(5)" but only 4 items.
            title.set(LanguageUtils.getString(R.string.groupMembersActivity_vm_title) + "(" + num +")");
            for (int i=0; i<num; i++) {
                UserModel friendModel = UserSql.queryUser(groupMembers.get(i).getUserJid());
                if (friendModel != null) {
                    // Flags passed are: not the current user, is the group owner, and whether the
                    // viewer owns the group.
                    members.add(new ItemGroupMemberVm(friendModel,
                            FriendSql.queryMenoName(mUserJid, friendModel.getJid()),
                            !mUserJid.equals(friendModel.getJid()),
                            friendModel.getJid().equals(group.getOwnerJid()),
                            isGroupOwner.get(), mContext));
                }
            }
        }
    }

    public void filterSelf() {
        for(ItemFriendVm itemFriendVm : members) {
            // Matches against the global JID from Variables, not mUserJid.
            if (Variables.getInstance().getJid().equals(itemFriendVm.getJid())) {
                // Returning right after the removal keeps the for-each iterator from advancing
                // over the modified list.
                members.remove(itemFriendVm);
                int index = members.size();
                title.set(LanguageUtils.getString(R.string.groupMembersActivity_vm_title) + "(" + index +")");
                return;
            }
        }
    }
}
