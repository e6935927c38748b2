/*
 * Lets the user pick friends, either to hand them back as chat targets or to create a group chat
 * from them. The constructor loads the friend list once, and searching filters it into
 * searchResult. Each tap toggles an item and then rebuilds addList from the checked friends.
 * confirm either returns the picks at once through the view or sends a create-group request. The
 * reply to that request arrives by EventBus in onEventMainThread and is returned the same way.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.bean.ForwardObjBean;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.GroupMemberBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.NewChatView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建聊天的VM
 *
 */
public class NewChatVm extends BaseVm {

    private NewChatView mView;
    private int mChoiceType;

    /**
     * This is fixed after the constructor runs, and the search loop and the rebuild loop read only
     * this many entries of friends.
     */
    private int mFriendsCount;//我的好友数

    /**用于显示的搜索中的聊天列表*/
    public final ArrayList<ItemChoiceMemberVm> searchResult = new ArrayList<>();
    /**显示我的所有好友*/
    public final ArrayList<ItemChoiceMemberVm> friends = new ArrayList<>();
    /**即将要创建或邀请的好友*/
    public final ObservableArrayList<ItemChoiceMemberVm> addList = new ObservableArrayList<>();

    /**搜索的内容*/
    private String searchContent;

    public NewChatVm(NewChatView view,Context context,int choiceType) {
        mView = view;
        mChoiceType = choiceType;

        // Entries that are null or carry no friend user are skipped, so friends can hold fewer
        // items than the query returned.
        List<FriendModel> allFriends = FriendSql.queryEx(Variables.getInstance().getJid());
        FriendModel bean;
        int count = allFriends.size();
        for (int i = 0; i < count; i++) {
            bean = allFriends.get(i);
            if (bean == null||bean.getFriend()==null) {
                continue;
            }
            friends.add(new ItemChoiceMemberVm(bean.getFriend(),bean.getMemoName(),
                    true,context,false));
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
        notifyPropertyChanged(110);
    }

    /**
     * 根据字符串去我的好友中搜索
     * @param content 搜索内容
     */
    private void searchUser(String content) {
        // Results are the same item objects held in friends, so toggling one through
        // clickSearchResult also changes its checked state in friends. An empty query leaves the
        // results empty.
        searchResult.clear();
        if (TextUtils.isEmpty(content)) {
            mView.notifySearch();
            return;
        }
        ItemChoiceMemberVm itemFriend;
        for (int i = 0; i < mFriendsCount; i++) {
            itemFriend = friends.get(i);
            // A match is a case-sensitive substring of the memo name, when one is set, or of the
            // nickname. For example, "li" matches the nickname "Alice" but not "LISA".
            if ((!TextUtils.isEmpty(itemFriend.getMemoName())&&itemFriend.getMemoName().contains(content))
                    ||itemFriend.getUser().getNickName().contains(content)) {
                searchResult.add(itemFriend);
            }
        }
        mView.notifySearch();
    }

    @Override
    public void clear() {
        setSearchContent("");
    }

    /**
     * 点击列表中的某个item,使其选中或取消选中
     * @param position
     */
    public void clickFriends(int position) {
        ItemChoiceMemberVm itemFriend = friends.get(position);
        itemFriend.clickChoice();
        notifyAddList();
    }

    /**
     * 点击列表中的某个item,使其选中或取消选中
     * @param position
     */
    public void clickSearchResult(int position) {
        ItemChoiceMemberVm itemFriend = searchResult.get(position);
        itemFriend.clickChoice();
        notifyAddList();
    }

    /**
     * 移除添加列表的某个item
     * @param position 要移除的item索引
     */
    public void removeAddList(int position) {
        //把未选中的添加列表中的点击某个元素，在好友列表中取消选中
        ItemChoiceMemberVm itemFriends = addList.get(position);
        // The item is unchecked before it leaves addList, so the friend list no longer shows it as
        // chosen. addList is not rebuilt here.
        itemFriends.clickChoice();
        addList.remove(position);
    }

    /**
     * 更新添加列表
     */
    private void notifyAddList() {
        // addList is rebuilt from scratch in friend-list order, so its order follows friends and
        // not the order of the taps.
        addList.clear();
        for (int i = 0; i < mFriendsCount; i++) {
            if (friends.get(i).isCheck()) {
                addList.add(friends.get(i));
            }
        }
        mView.notifyAddList();
    }

    public void confirm() {
        // A group is created only when mChoiceType is 0 and two or more friends are picked. One
        // pick, or any other choice type, returns the picks directly.
        if (mChoiceType == 0 && addList.size() > 1) {//选择了多个好友时创建群聊
            confirmRadio();
        } else {
            confirmCheckbox();
        }
    }

    private void confirmCheckbox() {
        int count = addList.size();
        if (count == 0) return;
        ArrayList<ForwardObjBean> forwardAdd = new ArrayList<>(count);
        ItemChoiceMemberVm itemFriend;
        String jid = Variables.getInstance().getJid();
        for (int i = 0; i < count; i++) {
            itemFriend = addList.get(i);
            // Each pick becomes one target of type "0" from the current user. The group reply
            // below uses type "1".
            forwardAdd.add(new ForwardObjBean(jid, itemFriend.getJid(),"0"));
        }
        returnResult(forwardAdd);
    }

    private void returnResult(ArrayList<ForwardObjBean> forwardAdd) {
        Intent intent = new Intent();
        intent.putExtra("choiceResult", forwardAdd);
        mView.returnChoiceResult(intent);
    }

    /**
     * 创建群聊，群名由所选成员的昵称拼接而成
     */
    private void confirmRadio() {
        GroupBean body = new GroupBean();
        body.setNickname(UserSql.queryUser(Variables.getInstance().getJid()).getNickName());
        ArrayList<GroupMemberBean> list = new ArrayList<>();
        int selectCounts = addList.size();
        for (int i = 0; i < selectCounts; i++) {
            list.add(new GroupMemberBean(addList.get(i).getJid()));
        }
        body.setMembers(list);

        // Names are joined with the ideographic comma until the text passes 16 chars. With the
        // nicknames Alice, Bob, Carol and Dave, the text is exactly 16 chars after Carol, which is
        // not over, so Dave is appended too and the length becomes 21. Removing the trailing comma
        // gives 20, which is then cut to 16 chars plus "...". confirm calls this only with at
        // least two members, so there is always a trailing comma to delete.
        StringBuilder newGroupName = new StringBuilder(24);
        GroupMemberBean item;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            item = list.get(i);
            newGroupName.append(item.getNickname());
            newGroupName.append("\u3001");
            if (newGroupName.length() > 16) {
                break;//自动生成群组名称长度16位即可
            }
        }
        //去掉最后一个分隔符
        newGroupName.deleteCharAt(newGroupName.length() - 1);
        if (newGroupName.length() > 16) {
            body.setGroup_name(newGroupName.substring(0, 16) + "...");
        } else {
            body.setGroup_name(newGroupName.toString());
        }
        // The loading view stays shown until the create_group_v2 reply reaches onEventMainThread.
        mView.showLoading();
        XmppManager.getInstance().group("create_group_v2", body);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageResponse result) {
        // Any other action is ignored. On success with a chat jid, the new group is returned as a
        // single target of type "1". Otherwise the server's result text is shown as a toast.
        if ("create_group_v2".equals(result.getAction())) {
            mView.dismissLoading();
            if (result.isState() && !TextUtils.isEmpty(result.getChatJid())) {
                ArrayList<ForwardObjBean> res = new ArrayList<>(1);
                res.add(new ForwardObjBean(Variables.getInstance().getJid(), result.getChatJid(),"1"));
                returnResult(res);
            } else {
                ToastUtils.toast(result.getResult());
            }
        }
    }
}
