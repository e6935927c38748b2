/*
 * Backs the group chat settings screen. init loads the stored group row into bindable fields and
 * fills `members` with locally known users, capped at 23 or 24 entries. For members with no local
 * user row, it asks the server for them in batches. The setters update local state and notify
 * bindings, and some also send the change to the server through XmppManager, using the group id
 * with its service part removed. Shared behaviour such as hold, top, mute and burn time comes from
 * SettingVm.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.GroupBurnTimeBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.repository.BurnSettingRep;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.List;

public class SettingGroupVm extends SettingVm{
    private BurnSettingRep mBurnSettingRep;

    /**
     * Only the members shown on screen, capped in init; the full member count is kept in
     * membersCount.
     */
    public final ObservableArrayList<UserModel> members = new ObservableArrayList<>();
    private String mGroupName;
    public final ObservableInt membersCount = new ObservableInt();
    private String groupJid;
    private String photo;
    private String admins;
    private String mGroupNote;
    private int type;

    /**
     * Set in init only when the current user owns the group; admins are not counted here, unlike
     * in isGroupManager().
     */
    private boolean isGroupManager;
    private boolean forbid_set_name;
    private boolean forbid_add_member;

    public boolean isForbid_set_name() {
        return forbid_set_name;
    }

    /**
     * The super constructor runs first, so mMsgSettingModel and mChatNews already exist when init
     * reads and updates them.
     */
    public SettingGroupVm(String chatJid) {
        // 2 = group news type
        super(chatJid, 2);

        init();
    }

    // Looks up unknown users in batches of at most 100 jids
    private void serarchUser(List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        int count = list.size();
        // Ceiling division: 250 jids gives 250 / 100 = 2 with remainder, so 3 batches.
        int sendCount = count % 100 == 0 ? count / 100 : (count / 100) + 1;

        for (int i = 0; i < sendCount; i++) {
            int from = i * 100;
            // The last batch takes what is left: for 250 jids the batches hold 100, 100 and 50.
            int sendCount2 = Math.min(count - from, 100);

            List<String> sendList = new ArrayList<>();

            for (int j = from; j < from + sendCount2; j++) {
                sendList.add(list.get(j));
            }
            XmppManager.getInstance().searchUsers(sendList);
        }
    }

    public void init() {
        mBurnSettingRep = new BurnSettingRep(Variables.getInstance().getJid(), mChatJid, "1");
        GroupModel groupModel = GroupSql.queryGroup(mChatJid);
        if (groupModel != null) {
            // The group row's hold flag overrides the one the super constructor loaded, and it is
            // written back, so isSave follows the group table.
            mMsgSettingModel.setIs_hold(groupModel.getIsHold());
            mMsgSettingModel.update();
            isSave = mMsgSettingModel.getIs_hold();
            mGroupName = groupModel.getGroupName();
            photo = groupModel.getGroupHead();
            type = groupModel.getGroup_type();
            groupJid = groupModel.getGroupJid();
            forbid_set_name = groupModel.getForbid_set_name();
            forbid_add_member = groupModel.getForbid_add_member();
            admins = groupModel.getAdmins();
            groupBurnTime = groupModel.getBurn_time();

            members.clear();

            isGroupManager = Variables.getInstance().getJid().equals(groupModel.getOwnerJid());

            List<GroupMemberModel> members1 = groupModel.getMembers();

            // A group with no member list counts as zero members, and both loops below are
            // skipped.
            int size = members1 == null ? 0 : groupModel.getMembers().size();
            membersCount.set(size);

            // Members with no local user row are collected here and requested from the server, so
            // later loads can show them.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                UserModel userModel = UserSql.queryUser(members1.get(i).getUserJid());
                if (userModel == null) {
                    list.add(members1.get(i).getUserJid());
                }
            }
            serarchUser(list);

            // The owner's list keeps one slot less for shown members
            int maxCon = isGroupManager ? 23 : 24;
            maxCon = Math.min(size, maxCon);

            for (int i = 0; i < size; i++) {
                UserModel userModel = UserSql.queryUser(members1.get(i).getUserJid());
                if (userModel != null) {
                    if (i < maxCon) {
                        members.add(userModel);
                    }
                }
            }
        }
        // The member row is looked up by the bare group id and the current user's jid. If no row
        // is found, mGroupNote stays null.
        GroupMemberModel self = GroupMemberSql.queryMember(JidFactory.deleteService(mChatJid), Variables.getInstance().getJid());

        if (self != null) {
            // An empty group nickname falls back to the user's own stored nickname.
            mGroupNote = TextUtils.isEmpty(self.getNickName()) ? UserSql.queryNickName(Variables.getInstance().getJid()) : self.getNickName();
        }
    }

    @Bindable
    public String getGroupName() {
        return mGroupName;
    }

    /**
     * Reads the group fresh from the database on each call. Returns true for the owner or for any
     * jid in the admins JSON array, and false when the chat jid is empty, the group is missing, or
     * the admin list is empty.
     */
    public boolean isGroupManager() {
        if (TextUtils.isEmpty(mChatJid)) {
            return false;
        }

        GroupModel groupModel = GroupSql.queryGroup(mChatJid);
        if (groupModel == null) {
            return false;
        }

        if (groupModel.getOwnerJid().equals(Variables.getInstance().getJid())) {
            return true;
        }

        String admins = groupModel.getAdmins();
        if (TextUtils.isEmpty(admins)) {
            return false;
        }

        // admins is stored as a JSON array of jid strings, parsed with fastjson.
        List<String> admin = JSON.parseArray(admins, String.class);
        if (admin == null || admin.size() == 0) {
            return false;
        }

        for (String str : admin) {
            if (Variables.getInstance().getJid().equals(str)) {
                return true;
            }
        }

        return false;
    }


    @Bindable
    public String getGroupNote() {
        return mGroupNote;
    }


    public void setGroupName(String name) {
        mGroupName = name;
        notifyPropertyChanged(52);
    }

    public void setGroupPhoto(String head) {
        photo = head;
        // Sends the new photo to the server for the bare group id, then refreshes bindings.
        XmppManager.getInstance().editGroupPhoto(head, JidFactory.deleteService(mChatJid));
        notifyPropertyChanged(52);
    }

    public void setGroupNote(String name) {
        // Only the local note is updated and bindings notified; nothing is stored or sent from
        // here.
        mGroupNote = name;
        GroupBean<String> bean = new GroupBean<>();
        bean.setGid(JidFactory.deleteService(mChatJid));
        bean.setNickname(name);
        notifyPropertyChanged(53);
    }


    @Override
    public void setGroupBurnTime(long time) {
        // super stores the value and notifies. The time is then sent as a decimal string, so 3600
        // becomes "3600".
        super.setGroupBurnTime(time);
        GroupBurnTimeBean<String> bean = new GroupBurnTimeBean<>();
        bean.setGid(JidFactory.deleteService(mChatJid));
        bean.setBurn_time(time + "");
        XmppManager.getInstance().setBurnTime("set_burn_time", bean);
        notifyPropertyChanged(49);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupJid() {
        return groupJid;
    }

    public void setGroupJid(String groupJid) {
        this.groupJid = groupJid;
    }

    public boolean isForbid_add_member() {
        return forbid_add_member;
    }

    public void setForbid_add_member(boolean forbid_add_member) {
        this.forbid_add_member = forbid_add_member;
    }
}
