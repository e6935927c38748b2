/*
 * Builds the member list of one group from local storage. It reads the group record, notes the
 * owner and whether the viewer is the owner, and wraps each member found in the user table as an
 * ItemGroupMemberVm. The title carries a count in parentheses. initMembers runs in the
 * constructor, and filterSelf can later drop the signed-in user from the list and recount.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.LanguageUtils;

import java.util.List;

public class GroupMembersVm extends BaseVm{

    public final ObservableField<String> title = new ObservableField<>(LanguageUtils.getString(R.string.groupMembersActivity_vm_title));
    private String mOwnerJid;
    public final ObservableBoolean isGroupOwner = new ObservableBoolean();
    private String mUserJid;
    private String mGroupJid;
    private String mGid;
    private Context mContext;

    public final ObservableArrayList<ItemFriendVm> members = new ObservableArrayList<>();

    public GroupMembersVm(String groupJid, String mUserJid,Context mContext) {
        this.mUserJid = mUserJid;
        this.mGroupJid = groupJid;
        this.mContext = mContext;
        initMembers();
    }

    public String getmOwnerJid() {
        return mOwnerJid;
    }

    public void setmOwnerJid(String mOwnerJid) {
        this.mOwnerJid = mOwnerJid;
    }

    public void initMembers() {

        members.clear();
        GroupModel group = GroupSql.queryGroup(mGroupJid);

        // When the group is not found locally the list stays empty, and the owner fields and title
        // keep their earlier values.
        if (group == null) return;

        mGid = group.getId();
        setmOwnerJid(group.getOwnerJid());
        isGroupOwner.set(mUserJid.equals(group.getOwnerJid()));


        List<GroupMemberModel> userJids = group.getMembers();
        // A null member list counts as zero, giving a title ending in "(0)".
        int memberCount = userJids == null ? 0 : userJids.size();
        // The title uses the raw member count, so members with no local UserModel are counted but
        // not listed.
        title.set(LanguageUtils.getString(R.string.groupMembersActivity_vm_title) + "(" + memberCount + ")");

        for (int i = 0; i < memberCount; i++) {
            UserModel model = UserSql.queryUser(userJids.get(i).getUserJid());
            if (model == null) continue;
            // The flags passed are: the member is not the viewer, the member is the owner, and the
            // viewer is the owner.
            ItemFriendVm item = new ItemGroupMemberVm(model,
                    FriendSql.queryMenoName(mUserJid, model.getJid()),
                    !mUserJid.equals(model.getJid()),
                    model.getJid().equals(group.getOwnerJid()), isGroupOwner.get(),mContext);

            members.add(item);
        }
    }

    /**
     * At most one entry is removed, matched against the global signed-in jid rather than mUserJid.
     * The break is needed because continuing the for-each after removing would make the iterator
     * fail. After removal the title shows the list size, not the group's member count.
     */
    public void filterSelf() {

        for (ItemFriendVm member : members) {
            if (Variables.getInstance().getJid().equals(member.getJid())) {
                members.remove(member);
                int count = members.size();
                title.set(LanguageUtils.getString(R.string.groupMembersActivity_vm_title) + "(" + count + ")");
                break;
            }
        }

    }

}
