/*
 * Shared state for choosing friends to add to a chat. The constructor stores its arguments, runs
 * the subclass hook init, and then fills friends from the local friend table. It skips records
 * whose user id starts with del_ and asks the subclass through isCheckEnable whether each row can
 * be checked. addList mirrors the checked rows, and confireBtn shows the Done label with their
 * count. getInstance returns the single-chat subclass for type "0" and the group subclass for any
 * other value.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.view.AddMemberView;

import java.util.ArrayList;
import java.util.List;

public abstract class AddMemberVm extends BaseVm {
    protected String mUserJid;
    public String mChatJid;

    /**
     * Rows of the visible list, replaced on every initFriends or searchFriends call.
     */
    public final ArrayList<ItemChoiceMemberVm> friends = new ArrayList<>();
    public final ObservableArrayList<ItemChoiceMemberVm> addList = new ObservableArrayList<>();
    public final ObservableField<String> confireBtn = new ObservableField<>();
    protected AddMemberView mView;
    private Context mContext;


    protected AddMemberVm(String userJid, String chatJid, Context context, AddMemberView view) {
        this.mUserJid = userJid;
        this.mChatJid = chatJid;
        this.mView = view;
        this.mContext = context;
        // The order matters: init must finish before initFriends, because subclasses load the data
        // there that isCheckEnable reads.
        init();
        initFriends();
    }

    public static AddMemberVm getInstance(String userJid, String chatJid, String type, Context context, AddMemberView view) {
        if ("0".equals(type)) {
            return new AddMemberSingleVm(userJid, chatJid, context, view);
        } else {
            return new AddMemberGroupVm(userJid, chatJid, context, view);
        }
    }

    protected void init() {

    }

    public void initFriends() {
        friends.clear();
        List<FriendModel> queryEx = FriendSql.queryEx(mUserJid);
        int size = queryEx == null ? 0 : queryEx.size();
        for (int i = 0; i < size; i++) {
            FriendModel dbf = queryEx.get(i);
            if (dbf.getFriend() != null && !dbf.getFriend().getUser_id().startsWith("del_")) {
                friends.add(new ItemChoiceMemberVm(dbf.getFriend(), dbf.getMemoName(), isCheckEnable(dbf.getFriendJid()),
                        mContext, dbf.getIsSecurity()));
            }
        }
    }

    public void searchFriends(String key) {
        friends.clear();
        List<FriendModel> beans = FriendSql.queryFriendsBySearch(mUserJid, key);
        int size = beans == null ? 0 : beans.size();
        for (int i = 0; i < size; i++) {
            FriendModel dbf = beans.get(i);
            if (!dbf.getFriend().getUser_id().startsWith("del_")) {
                friends.add(new ItemChoiceMemberVm(dbf.getFriend(), dbf.getMemoName(), isCheckEnable(dbf.getFriendJid()),
                        mContext, dbf.getIsSecurity()));
            }
        }
    }

    public void itemClick(int index) {
        friends.get(index).clickChoice();
        // addList is rebuilt from scratch after each toggle, so it follows list order, not click
        // order.
        addList.clear();
        for (int i = 0, size = friends.size(); i < size; i++) {
            if (friends.get(i).isCheck()) {
                addList.add(friends.get(i));
            }
        }
        notifyAddCount();
    }

    public void removeAddUser(int index) {
        // The row is unchecked first so that friends and addList stay in step.
        addList.get(index).setCheck(false);
        addList.remove(index);
        notifyAddCount();
    }

    private void notifyAddCount() {
        int count = addList.size();
        String text;
        if (count == 0) {
            text = mContext.getString(R.string.done);
        } else {
            // For example, three checked rows give the Done text followed by "(3)".
            text = mContext.getString(R.string.done) + "(" + count + ")";
        }
        confireBtn.set(text);
    }

    public abstract boolean isCheckEnable(String jid);

    public abstract void confirmAddMember();

    public abstract void requestCreateGroup(GroupBean<String> groupBean);
}
