/*
 * Drives the member picker for a new group. It loads friends from the database into a sorted list
 * with letter headers and tracks checked items in mChecks. On confirm it opens a one-to-one chat
 * for a single pick, or builds a default group name and member list for the next screen.
 * requestCreateGroup sends the XMPP create request and keeps its uuid, so receiveGroupResponse can
 * ignore responses that belong to other requests.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.CreateGroupView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreateGroupVm extends BaseVm {

    private String mUserJid;
    private ArrayList<ItemChoiceMemberVm> mFriends = new ArrayList<>();
    private ObservableArrayList<ItemChoiceMemberVm> mChecks = new ObservableArrayList<>();
    private CreateGroupView mView;
    private String mCreateGroupUuid;

    public CreateGroupVm(String userJid, CreateGroupView view) {
        mUserJid = userJid;
        mView = view;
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
     * Rebuilds mFriends from scratch; mChecks is not touched here.
     */
    public void initFriends() {
        int len;
        mFriends.clear();
        List<FriendModel> list = FriendSql.queryEx(mUserJid);
        len = list == null ? 0 : list.size();
        FriendModel friendModel;
        for (int i = 0; i < len; i++) {
            friendModel = list.get(i);
            if (friendModel.getFriend() != null) {
                // Friends whose user id starts with "del_" are left out of the list.
                if (!friendModel.getFriend().getUser_id().startsWith("del_")) {
                    mFriends.add(createFriendVm(friendModel));
                }
            }
        }
        // Sorting uses ItemChoiceMemberVm's own ordering. Afterwards, items with the same letter
        // sit next to each other, so the header flags can be set in one pass.
        Collections.sort(mFriends);
        len = mFriends.size();
        ItemChoiceMemberVm vm;
        String preLetter = "";
        for (int i = 0; i < len; i++) {
            vm = mFriends.get(i);
            // Only the first item of each run of equal letters shows its header; for example, the
            // letters A, A, B give true, false, true.
            if (preLetter.equals(vm.letter)) {
                vm.setShowLetter(false);
            } else {
                vm.setShowLetter(true);
                preLetter = vm.letter;
            }
        }
        // binding id of the friends property
        notifyPropertyChanged(45);
    }

    /**
     * Protected, so a subclass can build the items differently from the same FriendModel.
     */
    protected ItemChoiceMemberVm createFriendVm(FriendModel friendModel) {
        return new ItemChoiceMemberVm(friendModel.getFriend(), friendModel.getMemoName(), true, BaseApp.getInstance(), friendModel.getIsSecurity());
    }

    /**
     * Toggles the tapped friend and keeps mChecks in tap order. The position indexes mFriends.
     */
    public void clickChoice(int position) {
        ItemChoiceMemberVm vm = mFriends.get(position);
        if (vm.isCheck()) {
            vm.setCheck(false);
            mChecks.remove(vm);
        } else {
            vm.setCheck(true);
            mChecks.add(vm);
        }
        mView.refreshSelectList();
    }

    public void removeCheck(int position) {
        // The position indexes mChecks. Unchecking the removed item keeps the friend list's check
        // marks in step with the selection bar.
        ItemChoiceMemberVm vm = mChecks.remove(position);
        if (vm == null) {
            return;
        }
        vm.setCheck(false);
        mView.refreshSelectList();
    }

    public void createGroup() {
        int len = mChecks.size();
        if (len < 1) {
            return;
        }
        // One pick creates no group; the user goes straight to a one-to-one chat with that friend.
        if (len == 1) {
            mView.toChatSingleActivity(mChecks.get(0).getJid());
            mView.finishActivity();
            return;
        }

        GroupBean<String> bean = new GroupBean<>();
        // The default name starts with the owner's nickname, then adds each member's, all joined
        // by "、".
        StringBuilder sb = new StringBuilder(24);
        UserModel userModel = UserSql.queryUser(mUserJid);
        if (userModel != null) {
            sb.append(userModel.getNickName());
            sb.append("、");
        }
        ArrayList<String> members = new ArrayList<>(3);
        UserModel model;
        for (int i = 0; i < len; i++) {
            model = mChecks.get(i).getUser();
            if (model == null) {
                continue;
            }
            members.add(model.getJid());
            // Names are added only while the text is under 16 characters. The members list still
            // receives every checked user that has a UserModel.
            if (sb.length() < 16) {
                sb.append(model.getNickName());
                sb.append("、");
            }
        }
        sb.deleteCharAt(sb.length() - 1);
        // After the trailing separator is removed, anything over 16 characters is cut to 16 and
        // followed by "...". For example, Alice, Bob, Carol, Dave gives "Alice、Bob、Carol、" (16
        // characters), so Dave is not added, and the result is the 15-character "Alice、Bob、Carol",
        // which is kept as is.
        if (sb.length() > 16) {
            bean.setGroup_name(sb.substring(0, 16) + "...");
        } else {
            bean.setGroup_name(sb.toString());
        }
        bean.setMembers(members);
        mView.startNextActivity(bean);
    }

    public void requestCreateGroup(GroupBean<String> group) {
        // The uuid returned for this request is how the matching response is recognised later.
        mCreateGroupUuid = XmppManager.getInstance().group("create_group_v2", group);
        mView.showLoading();
    }

    public void receiveGroupResponse(GroupResponse groupResponse) {
        // An empty uuid means no create request is waiting, so stray group responses are ignored.
        if (TextUtils.isEmpty(mCreateGroupUuid)) {
            return;
        }
        if (!mCreateGroupUuid.equals(groupResponse.getUuid())) {
            return;
        }
        mView.dismissLoading();
        // Cleared once handled, so a repeated response with the same uuid is ignored.
        mCreateGroupUuid = "";
        if (groupResponse.isState()) {
            mView.toChatGroupActivity(groupResponse.getGroupJid());
            mView.finishActivity();
        } else {
            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_group_create_fail));
        }
    }
}
