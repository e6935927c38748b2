/*
 * Turns a one-to-one chat into a new group. init loads the current user and the chat partner;
 * isCheckEnable disables only that partner. With nothing selected, confirming closes the screen
 * and reopens the single chat; otherwise it sends create_group_v2 with the partner and the chosen
 * friends as members and a name built from nicknames joined by "、", cut to 16 characters plus
 * "...".
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.content.Intent;

import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.activity.ChatSingleActivity;
import com.galvatra.mliao.view.AddMemberView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class AddMemberSingleVm extends AddMemberVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The base class keeps its context private, so this subclass holds its own; it is assigned
     * only after the super constructor, so init cannot use it.
     */
    private Context mContext;
    /**
     * Refers to the same view as the inherited mView, which it shadows; set after the super
     * constructor returns.
     */
    private AddMemberView mView;
    private UserModel mUser;
    private UserModel mFriend;

    public AddMemberSingleVm(String userJid, String chatJid, Context context, AddMemberView view) {
        super(userJid, chatJid, context, view);
        mContext = context;
        mView = view;
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7761, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7761, new Class[0], Void.TYPE);
        } else {
            super.init();
            // mUser and mFriend have no initializers, so the values stored here during the super
            // constructor persist.
            mUser = UserSql.queryUser(mUserJid);
            mFriend = UserSql.queryUser(mChatJid);
        }
    }

    @Override
    public boolean isCheckEnable(String friendJid) {
        if (PatchProxy.isSupport(new Object[]{friendJid}, this, changeQuickRedirect, false, 7762, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{friendJid}, this, changeQuickRedirect, false, 7762, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Only the current chat partner is disabled; every other friend can be checked.
        if (mChatJid.equals(friendJid)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void confirmAddMember() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7763, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7763, new Class[0], Void.TYPE);
        } else if (addList.size() == 0) {
            // 没有选择成员时回到与当前好友的单聊
            mView.finishActivity();
            Intent intent = ChatSingleActivity.createStartIntent(mContext, mUserJid, mChatJid);
            mContext.startActivity(intent);
        } else {
            GroupBean<String> createGroup = new GroupBean<>();
            StringBuilder builder = new StringBuilder(24);
            // The name starts with the current user's nickname, followed by the separator.
            builder.append(mUser.getNickName()).append("、");
            ArrayList<String> members = new ArrayList<>(3);
            // If the partner is not stored locally, it is neither named nor added as a member.
            if (mFriend != null) {
                builder.append(mFriend.getNickName()).append("、");
                // Members are the partner plus the selected friends; the current user's jid is not
                // put in the list.
                members.add(mChatJid);
            }
            int friendCount = addList.size();
            for (int j = 0; j < friendCount; j++) {
                members.add(addList.get(j).getJid());
            }
            createGroup.setMembers(members);
            friendCount = addList.size();
            for (int j = 0; j < friendCount; j++) {
                builder.append(addList.get(j).getUser().getNickName()).append("、");
                // Appending stops once the name exceeds 16 characters. With Alice, Bob, Carol,
                // Dave: after Carol the length is exactly 16, Dave takes it to 21 and the loop
                // stops.
                if (builder.length() > 16) {
                    break;
                }
            }
            // Drops the trailing "、" left by the last append.
            builder.deleteCharAt(builder.length() - 1);
            // Continuing the example, "Alice、Bob、Carol、Dave" (20 characters) becomes
            // "Alice、Bob、Carol、...".
            if (builder.length() > 16) {
                createGroup.setGroup_name(builder.substring(0, 16) + "...");
            } else {
                createGroup.setGroup_name(builder.toString());
            }
            XmppManager.getInstance().group("create_group_v2", createGroup);
            mView.showLoading();
        }
    }
}
