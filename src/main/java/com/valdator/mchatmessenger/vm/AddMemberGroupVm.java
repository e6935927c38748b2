/*
 * Member-picker logic for an existing group. It loads the group from the database, disables
 * friends who are already members, and on confirm sends the checked JIDs as an add_member_v2
 * request and shows loading.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;

import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.view.AddMemberView;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

public class AddMemberGroupVm extends AddMemberVm {

    private GroupModel mGroup;

    protected AddMemberGroupVm(String userJid, String chatJid, Context context, AddMemberView view) {
        super(userJid, chatJid, context, view);
    }

    @Override
    protected void init() {
        super.init();
        // The base constructor calls init before initFriends, so mGroup is loaded before
        // isCheckEnable runs for any friend row.
        mGroup = GroupSql.queryGroup(mChatJid);
    }

    @Override
    public void requestCreateGroup(GroupBean<String> groupBean) {

    }

    @Override
    public boolean isCheckEnable(String jid) {
        List<GroupMemberModel> member = mGroup.getMembers();
        // If the group has no member list, every friend stays enabled.
        int size = member == null ? 0 : member.size();
        for (int i = 0; i < size; i++) {
            if (jid.equals(member.get(i).getUserJid())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void confirmAddMember() {
        GroupBean groupBean = new GroupBean<>();
        groupBean.setGid(mGroup.getId());
        List<String> jids = new ArrayList<>();
        for (int i = 0, size = addList.size(); i < size; i++) {
            jids.add(addList.get(i).getJid());
        }
        groupBean.setMembers(jids);
        XmppManager.getInstance().group("add_member_v2", groupBean);
        mView.showLoading();
    }
}
