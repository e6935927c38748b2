/*
 * Backs a member-picking screen. The current user's friends are loaded once at construction and
 * filtered by memo name or nickname as the search text changes. addList is rebuilt from whichever
 * friends are checked. confirm either returns the selections as single-chat targets or asks the
 * server to create a group. The group path is asynchronous: confirmRadio sends the request, and
 * onEventMainThread returns the new group when a "create_group_v2" response arrives. Results reach
 * the view as an Intent whose "choiceResult" extra holds ForwardObjBean entries.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.text.TextUtils;

import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.bean.GroupMemberBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.NewChatView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.MessageResponse;

import java.util.ArrayList;
import java.util.List;

public class NewChatVm extends BaseVm {

    private NewChatView mView;

    /**
     * Holds the same item instances as friends, so checking an item from the search list also
     * checks it in friends.
     */
    public final ArrayList<ItemChoiceMemberVm> searchResult = new ArrayList<>();
    public final ArrayList<ItemChoiceMemberVm> friends = new ArrayList<>();
    public final ObservableArrayList<ItemChoiceMemberVm> addList = new ObservableArrayList<>();
    /**
     * Fixed at construction; the friend list is never reloaded.
     */
    private int mFriendsCount;
    private String searchContent;
    private int mChoiceType;

    public NewChatVm(NewChatView view, Context context, int choiceType) {
        mView = view;
        mChoiceType = choiceType;

        List<FriendModel> friendModels = FriendSql.queryEx(Variables.getInstance().getJid());
        int count = friendModels.size();
        for (int i = 0; i < count; i++) {
            FriendModel friend = friendModels.get(i);
            // Skips null rows and rows without a user, so friends can be shorter than the query
            // result.
            if (friend != null && friend.getFriend() != null) {
                ItemChoiceMemberVm memberVm = new ItemChoiceMemberVm(friend.getFriend(),
                        friend.getMemoName(), true, context, false);
                friends.add(memberVm);
            }
        }
        mFriendsCount = friends.size();

    }

    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        searchUser(searchContent);
        notifyPropertyChanged(100);
    }

    /**
     * 搜索用户
     * @param content 搜素内容
     */
    private void searchUser(String content) {
        // Cleared first, so empty search text leaves an empty result list.
        searchResult.clear();
        if (TextUtils.isEmpty(content)) {
            mView.notifySearch();
            return;
        }
        for (int i = 0; i < mFriendsCount; i++) {
            ItemChoiceMemberVm itemVm = friends.get(i);
            // Case-sensitive substring match. The memo name is checked only when non-empty, and
            // the nickname is always checked. For example, "an" matches memo "Dan" or nickname
            // "Ann".
            if ((! TextUtils.isEmpty(itemVm.getMemoName()) && itemVm.getMemoName().contains(content))
                    || itemVm.getUser().getNickName().contains(content)) {
                searchResult.add(itemVm);
            }
        }
        mView.notifySearch();
    }

    /**
     * Resetting the search empties the results and refreshes the view.
     */
    @Override
    public void clear() {
        setSearchContent("");
    }

    public void clickFriends(int position) {
        // Toggles the friend, then rebuilds addList from scratch.
        friends.get(position).clickChoice();
        notifyAddList();
    }

    public void clickSearchResult(int position) {
        searchResult.get(position).clickChoice();
        notifyAddList();
    }

    public void removeAddList(int position) {
        // Position refers to addList; the item is unchecked and removed directly, without a
        // rebuild.
        addList.get(position).clickChoice();
        addList.remove(position);
    }

    /**
     * 有项目选择时，将处于选中状态的好友全部刷新到addList里
     */
    private void notifyAddList() {
        // Rebuilt in friend-list order, so addList follows that order, not the order of clicks.
        addList.clear();
        for (int i = 0; i < mFriendsCount; i++) {
            if (friends.get(i).isCheck()) {
                addList.add(friends.get(i));
            }
        }
        mView.notifyAddList();
    }

    public void confirm(){
        // Choice type 0 with two or more selections creates a group. One selection, or any other
        // type, returns single-chat targets.
        if (mChoiceType == 0
                && addList.size() > 1) {
            confirmRadio();
        } else {
            confirmCheckbox();
        }
    }

    /**
     * 确认选择 多选
     */
    private void confirmCheckbox() {
        int count = addList.size();
        // With nothing selected no result is returned, and the screen stays open.
        if (count == 0) {
            return;
        }

        ArrayList<ForwardObjBean> beans = new ArrayList<>(count);
        String userJid = Variables.getInstance().getJid();
        for (int i = 0; i < count; i++) {
            ItemChoiceMemberVm vm = addList.get(i);
            beans.add(new ForwardObjBean(userJid, vm.getJid(), "0")); // 单聊
        }
        returnResult(beans);
    }

    private void returnResult(ArrayList<ForwardObjBean> beans) {
        Intent data = new Intent();
        data.putExtra("choiceResult", beans);
        mView.returnChoiceResult(data);
    }

    /**
     * 用选中的成员创建群聊
     */
    private void confirmRadio() {
        GroupBean<GroupMemberBean> groupBean = new GroupBean<>();
        // The group's nickname is the current user's stored nickname.
        groupBean.setNickname(UserSql.queryUser(Variables.getInstance().getJid()).getNickName());
        ArrayList<GroupMemberBean> members = new ArrayList<>();
        int size = addList.size();
        for (int i = 0; i < size; i++) {
            ItemChoiceMemberVm vm = addList.get(i);
            members.add(new GroupMemberBean(vm.getJid()));
        }

        groupBean.setMembers(members);

        // Joins member nicknames with "、" and stops once the text passes 16 characters. Example:
        // Alice, Bob, Carol and Dave give "Alice、Bob、Carol、Dave" (20 characters), cut to
        // "Alice、Bob、Carol、...".
        StringBuilder groupName = new StringBuilder(24);
        int memberCount = members.size();
        for (int i = 0; i < memberCount; i++) {
            groupName.append(members.get(i).getNickname()).append("、");
            if (groupName.length() > 16) {
                break;
            }
        }

        // confirm calls this only with two or more members, so a trailing separator is always
        // there to drop.
        groupName.deleteCharAt(groupName.length() - 1);
        if (groupName.length() > 16) {
            groupBean.setGroup_name((groupName.substring(0, 16) + "..."));
        } else {
            groupBean.setGroup_name((groupName.toString()));
        }

        // The loading indicator stays up until onEventMainThread receives the reply.
        mView.showLoading();
        XmppManager.getInstance().group("create_group_v2", groupBean);
    }

    /**
     * Only "create_group_v2" replies are handled. Success needs a true state and a non-empty chat
     * jid; otherwise the result text is shown as a toast.
     */
    public void onEventMainThread(MessageResponse response) {
        if ("create_group_v2".equals(response.getAction())) {
            mView.dismissLoading();
            if (response.isState() && (!TextUtils.isEmpty(response.getChatJid()))) {
                ArrayList<ForwardObjBean> beans = new ArrayList<>(1);
                beans.add(new ForwardObjBean(Variables.getInstance().getJid(), response.getChatJid(), "1")); // 群聊
                returnResult(beans);
            }else {
                ToastUtils.toast(response.getResult());
            }
        }
    }

}
