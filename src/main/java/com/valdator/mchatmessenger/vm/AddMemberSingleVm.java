/*
 * Member picker opened from a one-to-one chat, where the current chat partner cannot be checked.
 * Confirming with nobody checked just closes the picker and reopens the single chat. Otherwise it
 * builds a group draft with the partner (when found locally) and the checked JIDs, names it from
 * nicknames, and passes it to the view for the next screen. requestCreateGroup then sends that
 * draft as create_group_v2 and shows loading.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.content.Intent;

import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.activity.ChatSingleActivity;
import com.valdator.mchatmessenger.view.AddMemberView;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

public class AddMemberSingleVm extends AddMemberVm {

    private Context mContext;
    private AddMemberView mView;
    private UserModel mUser;
    private UserModel mFriend;

    public AddMemberSingleVm(String userJid, String chatJid, Context context, AddMemberView view) {
        // The base constructor has already run init and initFriends before these fields are set.
        // init here uses only the JIDs that the base class stores.
        super(userJid, chatJid, context, view);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    protected void init() {
        super.init();
        mUser = UserSql.queryUser(mUserJid);
        mFriend = UserSql.queryUser(mChatJid);
    }

    @Override
    public void requestCreateGroup(GroupBean<String> groupBean) {
        XmppManager.getInstance().group("create_group_v2", groupBean);
        mView.showLoading();
    }

    @Override
    public boolean isCheckEnable(String jid) {
        return !mChatJid.equals(jid);
    }

    @Override
    public void confirmAddMember() {
        if (addList.size() == 0) {
            mView.finishActivity();
            Intent intent = ChatSingleActivity.createStartIntent(mContext, mUserJid, mChatJid);
            mContext.startActivity(intent);
        } else {
            GroupBean groupBean = new GroupBean<>();

            // The name joins nicknames with 、, starting with the own user and the partner, and
            // stops adding checked members once it passes 16 characters.
            StringBuilder sb = new StringBuilder(24);
            sb.append(mUser.getNickName());
            sb.append("、");

            List<String> lis = new ArrayList<>(3);
            if (mFriend != null) {
                sb.append(mFriend.getNickName());
                sb.append("、");
                lis.add(mChatJid);
            }
            for (int i = 0, size = addList.size(); i < size; i++) {
                lis.add(addList.get(i).getJid());
            }
            groupBean.setMembers(lis);

            for (int i = 0, size = addList.size(); i < size; i++) {
                sb.append(addList.get(i).getUser().getNickName());
                sb.append("、");
                if (sb.length() > 16) {
                    break;
                }
            }
            // Removes the trailing separator.
            sb.deleteCharAt(sb.length() - 1);

            // For example, own name Alice plus Bob gives "Alice、Bob", which is 9 characters and
            // kept as is. A 20-character join is cut to its first 16 characters plus "...".
            if (sb.length() > 16) {
                groupBean.setGroup_name(sb.substring(0, 16) + "...");
            } else {
                groupBean.setGroup_name(sb.toString());
            }
            mView.startNextActivity(groupBean);
        }
    }
}
