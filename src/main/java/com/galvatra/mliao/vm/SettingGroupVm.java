/*
 * Group chat settings built on SettingVm with message type 2. On construction, init loads the
 * stored group. It copies the group's hold flag into the message setting and reads the name and
 * burn time. It works out whether the current user owns the group, asks the XMPP layer to look up
 * members missing from the local user table, and fills the bindable member list. The setters for
 * name, group nickname and burn time update the field, send the change through XmppManager, and
 * notify data binding.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.bean.GroupBurnTimeBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.GroupMemberSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.repository.BurnSettingRep;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.List;

public class SettingGroupVm extends SettingVm {
    private String mGroupName;
    private String mGroupNote;
    private boolean isGroupManager;
    private BurnSettingRep mBurnSettingRep;

    public final ObservableArrayList<UserModel> members = new ObservableArrayList<>();
    public final ObservableInt membersCount = new ObservableInt();

    public SettingGroupVm(String groupJid) {
        super(groupJid, 2);
        init();
    }

    /**
     * 分批查询用户信息，每批最多100个
     */
    private void serarchUser(List<String> jids) {
        if (null == jids || jids.size() == 0) {
            return;
        }
        // Splits the jids into batches of at most 100 using ceiling division. With 250 jids, count
        // is 3 and the batches cover indexes 0-99, 100-199 and 200-249, where the last pos is
        // min(250 - 200, 100) = 50.
        int maxSize = 100;
        int userCount = jids.size();
        int count;
        if (userCount % maxSize == 0) {
            count = userCount / maxSize;
        } else {
            count = userCount / maxSize + 1;
        }
        for (int i = 0; i < count; i++) {
            int pos = Math.min(userCount - i * maxSize, maxSize);
            List<String> list = new ArrayList<>();
            for (int j = i * maxSize; j < i * maxSize + pos; j++) {
                list.add(jids.get(j));
            }
            XmppManager.getInstance().searchUsers(list);
        }
    }

    public void init() {
        mBurnSettingRep = new BurnSettingRep(Variables.getInstance().getJid(), mChatJid, "1");
        GroupModel groupModel = GroupSql.queryGroup(mChatJid);
        if (null != groupModel) {
            // The group record's hold flag overrides the message setting loaded by SettingVm, and
            // isSave is refreshed to match.
            mMsgSettingModel.setIs_hold(groupModel.getIsHold());
            mMsgSettingModel.update();
            isSave = mMsgSettingModel.getIs_hold();
            mGroupName = groupModel.getGroupName();
            groupBurnTime = groupModel.getBurn_time();

            // Clearing first stops a repeated call to the public init from duplicating members.
            members.clear();
            isGroupManager = Variables.getInstance().getJid().equals(
                    groupModel.getOwnerJid());

            List<GroupMemberModel> memberModels = groupModel.getMembers();
            // A null member list counts as zero members, so both loops below are skipped.
            int memberSize = null == memberModels ? 0 : groupModel.getMembers().size();
            membersCount.set(memberSize);
            List<String> userJids = new ArrayList<>();
            // Members missing from the local user table are gathered for a batched lookup. The
            // loop below adds only members already found locally.
            for (int i = 0; i < memberSize; i++) {
                UserModel userModel = UserSql.queryUser(memberModels.get(i).getUserJid());
                if (null == userModel) {
                    userJids.add(memberModels.get(i).getUserJid());
                }
            }
            serarchUser(userJids);

            // The owner sees at most 23 members and others at most 24. The cap applies to the
            // member index, not to the number added. For example, with 30 members where index 5 is
            // missing locally, the owner gets indexes 0-22 minus index 5, which is 22 entries.
            int maxSize = isGroupManager ? 23 : 24;
            int totalSize = Math.min(memberSize, maxSize);
            for (int i = 0; i < memberSize; i++) {
                UserModel userModel = UserSql.queryUser(memberModels.get(i).getUserJid());
                if (null != userModel && i < totalSize) {
                    members.add(userModel);
                }
            }
        }
        // The user's group nickname is the member record's nickname if it is set, otherwise the
        // user's own nickname. It stays null when there is no member record. The lookup uses the
        // group jid without its service part.
        GroupMemberModel groupMemberModel = GroupMemberSql.queryMember(JidFactory.deleteService(mChatJid), Variables.getInstance().getJid());
        if (null != groupMemberModel) {
            mGroupNote = TextUtils.isEmpty(groupMemberModel.getNickName())
                    ? UserSql.queryNickName(Variables.getInstance().getJid()) : groupMemberModel.getNickName();
        }
    }

    @Bindable
    public String getGroupName() {
        return mGroupName;
    }

    public boolean isGroupManager() {
        return isGroupManager;
    }

    @Bindable
    public String getGroupNote() {
        return mGroupNote;
    }

    public void setGroupName(String groupName) {
        this.mGroupName = groupName;
        XmppManager.getInstance().editGroupName(groupName, JidFactory.deleteService(mChatJid));
        // Tells data binding that the property changed, so bound views read the getter again.
        notifyPropertyChanged(49);
    }

    public void setGroupNote(String groupNote) {
        this.mGroupNote = groupNote;
        GroupBean bean = new GroupBean<>();
        bean.setGid(JidFactory.deleteService(mChatJid));
        bean.setNickname(groupNote);
        // Sends the nickname change as a set_group_nickname group command for the bare group id.
        XmppManager.getInstance().group("set_group_nickname", bean);
        notifyPropertyChanged(50);
    }

    @Override
    public void setGroupBurnTime(long groupBurnTime) {
        // The base class stores the value and notifies binding. The new time is then sent to the
        // server as a string, and binding is notified again.
        super.setGroupBurnTime(groupBurnTime);
        GroupBurnTimeBean groupBurnTimeModel = new GroupBurnTimeBean();
        groupBurnTimeModel.setGid((JidFactory.deleteService(mChatJid)));
        groupBurnTimeModel.setBurn_time(String.valueOf(groupBurnTime));
        XmppManager.getInstance().setBurnTime("set_burn_time", groupBurnTimeModel);
        notifyPropertyChanged(46);
    }
}
