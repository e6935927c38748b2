/*
 * Backs the group-creation screen. It loads the user's friends from the local store as choosable
 * items, tracks which are checked, and turns the selection into either a one-to-one chat or a
 * group-create request over XMPP. clickChoice and removeCheck keep each item's check flag and
 * mChecks in step, then ask the view to refresh. createGroup stores the request uuid, and
 * receiveGroupResponse acts only on a response carrying that uuid.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.CreateGroupView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.GroupResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreateGroupVm extends BaseVm {
    private String mUserJid;
    private ArrayList<ItemChoiceMemberVm> mFriends = new ArrayList<>();
    /**
     * Checked items in the order they were picked. They are the same instances held in mFriends,
     * so removing by reference and clearing the flag affect both lists.
     */
    private ObservableArrayList<ItemChoiceMemberVm> mChecks = new ObservableArrayList<>();
    private CreateGroupView mView;
    /**
     * Uuid of the pending create request; null or empty when none is pending.
     */
    private String mCreateGroupUuid;

    public CreateGroupVm(String userJid, CreateGroupView createGroupView) {
        mUserJid = userJid;
        mView = createGroupView;
    }

    @Bindable
    public ArrayList<ItemChoiceMemberVm> getFriends() {
        return mFriends;
    }

    @Bindable
    public ObservableArrayList<ItemChoiceMemberVm> getChecks() {
        return mChecks;
    }

    /**
     * 设置好友列表
     */
    public void initFriends() {
        // Cleared first so calling initFriends again rebuilds the list instead of adding
        // duplicates.
        mFriends.clear();
        List<FriendModel> list = FriendSql.queryEx(mUserJid);
        int size = list == null ? 0 : list.size();

        for (int i = 0; i < size; i++) {
            mFriends.add(createFriendVm(list.get(i)));
        }
        // The header pass below shows one letter per run of equal letters, so it relies on this
        // sort putting equal letters next to each other.
        Collections.sort(mFriends);
        // Only the first item of each run shows its letter. For letters A, A, B, items 0 and 2
        // show a header and item 1 does not.
        String tag = "";
        for (int i = 0; i < size; i++) {
            ItemChoiceMemberVm vm = mFriends.get(i);
            if (tag.equals(vm.letter)) {
                vm.setShowLetter(false);
            } else {
                vm.setShowLetter(true);
                tag = vm.letter;
            }
        }
        // data binding id of the "friends" property
        notifyPropertyChanged(42);
    }

    public ItemChoiceMemberVm createFriendVm(FriendModel model) {
        return new ItemChoiceMemberVm(model.getFriend(), model.getMemoName(),
                true, BaseApp.getInstance(), model.getIsSecurity());
    }

    /**
     * 点击选择对应的好友
     *
     * @param position
     */
    public void clickChoice(int position) {
        // position indexes the sorted mFriends list, the same order the header pass used.
        ItemChoiceMemberVm friend = mFriends.get(position);
        if (friend.isCheck()) {
            //取消选择
            friend.setCheck(false);
            mChecks.remove(friend);
        } else {
            //选中
            friend.setCheck(true);
            mChecks.add(friend);
        }
        //更新选中内容
        mView.refreshSelectList();
    }

    /**
     * 从已选中的列表中移除
     *
     * @param position
     */
    public void removeCheck(int position) {
        // The removed item is the same instance as its row in mFriends, so clearing its flag
        // unticks that row too.
        ItemChoiceMemberVm friend = mChecks.remove(position);
        if (friend != null) {
            friend.setCheck(false);
            //刷新列表
            mView.refreshSelectList();
        }
    }

    /**
     * 创建群组
     */
    public void createGroup() {
        // No selection does nothing, one selection opens a single chat, and two or more send a
        // create request.
        int size = mChecks.size();
        if (size >= 1) {
            if (size == 1) {
                //创建群组人数大于2，才能创建
                mView.toChatSingleActivity(mChecks.get(0).getJid());
                mView.finishActivity();
            } else {
                //群组所有成员
                GroupBean<String> group = new GroupBean<>();
                // The group name is the user's own nickname followed by members' nicknames, each
                // followed by "、". Names are only appended while the text is under 16 chars, so it
                // can run past 16 and is then cut to 16 plus "...". For example, Me, Ann and Bob
                // give "Me、Ann、Bob、", which becomes "Me、Ann、Bob".
                StringBuilder groupName = new StringBuilder(24);
                UserModel user = UserSql.queryUser(mUserJid);
                if (user != null) {
                    groupName.append(user.getNickName()).append("、");
                }
                // Holds only the checked members' jids; members whose getUser is null are left
                // out.
                ArrayList<String> members = new ArrayList<>(3);
                for (int i = 0; i < size; i++) {
                    UserModel member = mChecks.get(i).getUser();
                    if (member != null) {
                        members.add(member.getJid());
                        if (groupName.length() < 16) {
                            groupName.append(member.getNickName()).append("、");
                        }
                    }
                }
                //群名字游最后 “、”这个需要删除
                groupName.deleteCharAt(groupName.length() - 1);
                if (groupName.length() > 16) {
                    group.setGroup_name(groupName.substring(0, 16) + "...");
                } else {
                    group.setGroup_name(groupName.toString());
                }
                group.setMembers(members);
                //向服务器发送创建请求
                mCreateGroupUuid = XmppManager.getInstance().group("create_group_v2", group);
                //展示进度框
                mView.showLoading();
            }
        }
    }

    public void receiveGroupResponse(GroupResponse response) {
        // Ignores responses when nothing is pending or when the uuid belongs to another request.
        if (TextUtils.isEmpty(mCreateGroupUuid) || !mCreateGroupUuid.equals(response.getUuid())) {
            return;
        }
        mView.dismissLoading();
        // Clearing the uuid makes any repeat of the same response fall through the check above.
        mCreateGroupUuid = "";
        if (response.isState()) {
            mView.toChatGroupActivity(response.getGroupJid());
            mView.finishActivity();
        } else {
            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_group_create_fail));
        }
    }
}
