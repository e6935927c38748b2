/*
 * Lets the user pick friends to move into the privacy space and stores that choice. initFriends
 * loads the user's friends through FriendSql into mFriends, sorts them, shows a letter header on
 * the first item of each letter run and disables friends already stored as security. clickChoice
 * and removeCheck keep each item's check flag and the mChecks list in step, then ask the view to
 * refresh. savePrivacyFriends flags and saves every checked friend on a background serial
 * executor, then posts to a main-looper Handler so handleMessage hands the checks back to the view
 * on the UI thread.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.view.SelectPrivacyFriendView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivacyFriendVm extends BaseVm implements Handler.Callback {

    /**
     * When this static holds a patch that supports a method, the PatchProxy check at the top of
     * that method returns the patch's result and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ArrayList<ItemChoiceMemberExVm> mFriends = new ArrayList<>();
    /**
     * Holds the same item objects as mFriends, in the order they were checked; being observable,
     * bound views update on each add and remove.
     */
    private ObservableArrayList<ItemChoiceMemberExVm> mChecks = new ObservableArrayList<>();
    private SelectPrivacyFriendView mView;
    private String mUserJid;

    private Handler mHandler;
    private static final int MSG_SAVE_ERROR = 0x01;
    private static final int MSG_SAVE_SUCCESS = 0x02;

    public PrivacyFriendVm(String userJid, SelectPrivacyFriendView view) {
        this.mUserJid = userJid;
        this.mView = view;
        // Bound to the main looper with this object as callback, so messages sent from the save
        // thread are handled on the UI thread.
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Bindable
    public ArrayList<ItemChoiceMemberExVm> getFriends() {
        return mFriends;
    }

    @Bindable
    public ObservableArrayList<ItemChoiceMemberExVm> getChecks() {
        return mChecks;
    }

    public void initFriends() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8345, new Class[0], void.class).isSupported) {
            return;
        }

        mFriends.clear();
        List<FriendModel> list = FriendSql.queryEx(mUserJid);
        // A null query result is treated as an empty list.
        int length = list == null ? 0 : list.size();

        for (int i = 0; i < length; i++) {
            // Entries whose model or inner friend is null are skipped, so mFriends can end up
            // shorter than length.
            if (list.get(i) == null || list.get(i).getFriend() == null) continue;
            FriendModel model = list.get(i);
            if (model != null && i < list.size()) mFriends.add(createFriendVm(list.get(i)));
        }

        // Sorting uses the items' own ordering, and the header pass below relies on equal letters
        // sitting next to each other after it.
        Collections.sort(mFriends);

        // Tracks the previous item's letter; an item shows its header only when its letter
        // differs, e.g. letters A, A, B show headers on the first and third items.
        String lastLetter = "";
        for (int i = 0; i < length; i++) {
            // This bound is needed because skipped entries can leave mFriends shorter than length.
            if (i < mFriends.size()) {
                ItemChoiceMemberExVm vm = mFriends.get(i);
                if (lastLetter.equals(vm.letter)) {
                    vm.setShowLetter(false);
                } else {
                    vm.setShowLetter(true);
                    lastLetter = vm.letter;
                }

                // Friends already stored as security are made uncheckable, so they cannot be
                // picked twice.
                if (vm.getFriend().getIsSecurity()) {
                    vm.checkEnable(false);
                }
            }
        }
        notifyPropertyChanged(42);
    }

    public ItemChoiceMemberExVm createFriendVm(FriendModel friend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{friend}, this, changeQuickRedirect, false, 8346,
                new Class[]{FriendModel.class}, ItemChoiceMemberExVm.class);
        if (result.isSupported) {
            return (ItemChoiceMemberExVm) result.result;
        }

        return new ItemChoiceMemberExVm(friend, true, BaseApp.getInstance());
    }

    public void clickChoice(int p) {
        if (PatchProxy.proxy(new Object[]{new Integer(p)}, this, changeQuickRedirect, false, 8347,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // p indexes mFriends, and a p out of range throws. A checked item is unchecked and removed
        // from mChecks; otherwise it is checked and appended.
        ItemChoiceMemberExVm childVm = mFriends.get(p);
        if (childVm.isCheck()) {
            childVm.setCheck(false);
            mChecks.remove(childVm);
        } else {
            childVm.setCheck(true);
            mChecks.add(childVm);
        }

        mView.refreshSelectList();
    }

    public void removeCheck(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8348,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // position indexes mChecks, not mFriends; the removed item is unchecked so its row in the
        // full list matches.
        ItemChoiceMemberExVm childVm = mChecks.remove(position);
        if (childVm != null) {
            childVm.setCheck(false);
            mView.refreshSelectList();
        }
    }

    public void savePrivacyFriends() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8349, new Class[0], void.class).isSupported) {
            return;
        }

        int count = mChecks.size();
        // The serial executor runs this task off the main thread, one at a time with other tasks
        // on the same executor.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {

            public ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8351, new Class[0],
                        void.class).isSupported) {
                    return;
                }

                try {
                    // Each checked friend is flagged security and saved in turn; if a save throws,
                    // friends saved before it stay saved and the error message is posted instead
                    // of success.
                    for (ItemChoiceMemberExVm mFriends : mChecks) {
                        mFriends.friend.setIsSecurity(true);
                        mFriends.friend.save();
                    }

                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SAVE_SUCCESS));
                } catch (Exception e) {
                    // The exception travels as the message's obj.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SAVE_ERROR, e));
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8350,
                new Class[]{Message.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Only success is acted on, by passing mChecks to the view; an error message falls through
        // to default.
        switch (msg.what) {
            case MSG_SAVE_SUCCESS:
                mView.backToPrivacySpace(this.mChecks);
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, as Handler.Callback
        // defines.
        return false;
    }
}
