/*
 * Base for screens that pick friends to add to a chat. The constructor stores the jids and the
 * view, then calls init and initFriends, so subclass overrides of init and isCheckEnable run
 * before the subclass constructor body. friends holds one ItemChoiceMemberVm per friend, with its
 * checkable state taken from isCheckEnable; addList is rebuilt from the checked items after each
 * click and kept in step by removeAddUser, and confireBtn shows the selection count. getInstance
 * chooses the subclass from the action string.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.view.AddMemberView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class AddMemberVm extends BaseVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rebuilt by initFriends and searchFriends; itemClick positions index into this list.
     */
    public final ArrayList<ItemChoiceMemberVm> friends = new ArrayList<>();
    /**
     * Always a subset of friends' checked items, in friends order, after each itemClick.
     */
    public final ObservableArrayList<ItemChoiceMemberVm> addList = new ObservableArrayList<>();
    /**
     * Button label: the done text alone, or with the count in parentheses.
     */
    public final ObservableField<String> confireBtn = new ObservableField<>();

    protected String mUserJid;
    public String mChatJid;
    /**
     * Private, so subclasses that need a context keep their own copy.
     */
    private Context mContext;
    protected AddMemberView mView;

    public AddMemberVm(String userJid, String chatJid, Context context, AddMemberView view) {
        mUserJid = userJid;
        mChatJid = chatJid;
        mView = view;
        mContext = context;
        // init runs first so that data read by isCheckEnable is loaded before initFriends builds
        // the items.
        init();
        initFriends();
    }

    public static AddMemberVm getInstance(String userJid, String chatJid, String action,
                                          Context context, AddMemberView view) {
        if (PatchProxy.isSupport(new Object[]{userJid, chatJid, action, context, view}, null, changeQuickRedirect, true, 7764, new Class[]{String.class, String.class, String.class, Context.class, AddMemberView.class}, AddMemberVm.class)) {
            return (AddMemberVm) PatchProxy.accessDispatch(new Object[]{userJid, chatJid, action, context, view}, null, changeQuickRedirect, true, 7764, new Class[]{String.class, String.class, String.class, Context.class, AddMemberView.class}, AddMemberVm.class);
        }

        // Only the exact string "0" selects the single-chat variant; any other value, including
        // null, selects the group variant.
        if ("0".equals(action)) {
            return new AddMemberSingleVm(userJid, chatJid, context, view);
        } else {
            return new AddMemberGroupVm(userJid, chatJid, context, view);
        }
    }

    /**
     * Empty hook for subclasses to load data before the friend list is built.
     */
    public void init() {

    }

    public void initFriends() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7765, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7765, new Class[0], Void.TYPE);
            return;
        }
        // Cleared first, so calling this again replaces the list rather than appending duplicates.
        friends.clear();
        // A null result is treated as an empty list.
        List<FriendModel> friendModelList = FriendSql.queryEx(mUserJid);
        int count = friendModelList == null ? 0 : friendModelList.size();
        for (int i = 0; i < count; i++) {
            FriendModel friendModel = friendModelList.get(i);
            friends.add(new ItemChoiceMemberVm(friendModel.getFriend(), friendModel.getMemoName(),
                    isCheckEnable(friendModel.getFriendJid()), mContext, friendModel.getIsSecurity()));
        }

    }

    public void searchFriends(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 7766, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 7766, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // addList is left alone here; the next itemClick rebuilds it from these results only, so
        // earlier picks missing from them drop out of it.
        friends.clear();
        List<FriendModel> friendModelList = FriendSql.queryFriendsBySearch(mUserJid, text);
        int count = friendModelList == null ? 0 : friendModelList.size();
        for (int i = 0; i < count; i++) {
            FriendModel friendModel = friendModelList.get(i);
            friends.add(new ItemChoiceMemberVm(friendModel.getFriend(), friendModel.getMemoName(),
                    isCheckEnable(friendModel.getFriendJid()), mContext, friendModel.getIsSecurity()));
        }
    }

    public void itemClick(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 7767, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 7767, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Toggles the clicked item, then rebuilds addList from scratch, so it follows friends
        // order rather than click order.
        friends.get(position).clickChoice();
        addList.clear();
        int size = friends.size();
        for (int i = 0; i < size; i++) {
            if (friends.get(i).isCheck()) {
                addList.add(friends.get(i));
            }
        }
        notifyAddCount();
    }

    public void removeAddUser(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 7768, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 7768, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Position indexes addList; unchecking the shared item also clears its check in friends.
        addList.get(position).setCheck(false);
        addList.remove(position);
        notifyAddCount();
    }

    private void notifyAddCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7769, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7769, new Class[0], Void.TYPE);
            return;
        }
        int count = addList.size();
        // With two selected, the label reads the done string followed by "(2)"; with none, just
        // the done string.
        confireBtn.set(count == 0 ? mContext.getString(R.string.done) :
                mContext.getString(R.string.done) + "(" + count + ")");
    }

    public abstract boolean isCheckEnable(String friendJid);

    public abstract void confirmAddMember();
}
