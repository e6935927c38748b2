/*
 * Group variant of AddMemberVm: it loads the group, disables friends who are already members, and
 * sends the chosen friends' jids with the group id.
 */
package com.galvatra.mliao.vm;

import android.content.Context;

import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.view.AddMemberView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class AddMemberGroupVm extends AddMemberVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the superclass constructor through init; it must keep having no initializer, or
     * that value would be overwritten once the super constructor returns.
     */
    private GroupModel mGroup;

    public AddMemberGroupVm(String userJid, String chatJid, Context context, AddMemberView view) {
        super(userJid, chatJid, context, view);
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7758, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7758, new Class[0], Void.TYPE);
        } else {
            super.init();
            // Must be loaded here, because the superclass runs initFriends right after init and
            // initFriends calls isCheckEnable, which reads mGroup.
            mGroup = GroupSql.queryGroup(mChatJid);
        }
    }

    @Override
    public boolean isCheckEnable(String friendJid) {
        if (PatchProxy.isSupport(new Object[]{friendJid}, this, changeQuickRedirect, false, 7759, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{friendJid}, this, changeQuickRedirect, false, 7759, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // A null member list counts as empty, so every friend stays selectable.
        List<GroupMemberModel> members = mGroup.getMembers();
        int size = members == null ? 0 : members.size();
        for (int i = 0; i < size; i++) {
            // Linear scan: a friend whose jid equals any member's user jid cannot be checked.
            if (friendJid.equals(members.get(i).getUserJid())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void confirmAddMember() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7760, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7760, new Class[0], Void.TYPE);
            return;
        }
        GroupBean<String> createGroup = new GroupBean<>();
        createGroup.setGid(mGroup.getId());
        ArrayList<String> members = new ArrayList<>();
        // addList holds only the items checked through itemClick.
        int size = addList.size();
        for (int j = 0; j < size; j++) {
            members.add(addList.get(j).getJid());
        }
        createGroup.setMembers(members);
        // The request carries the group id and the jids of the friends in addList, in addList
        // order.
        XmppManager.getInstance().group("add_member_v2", createGroup);
        // The view shows loading once the request is sent.
        mView.showLoading();
    }
}
