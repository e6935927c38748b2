/*
 * Backs a screen for picking contacts to move into a privacy space. initFriends builds a sorted
 * list of item view models from FriendSql. clickChoice and removeCheck keep each item's check flag
 * in step with the mChecks selection. savePrivacyFriends marks each selected friend as secure on a
 * serial background executor, then hops back to the main thread through mHandler so the view can
 * return with the selection.
 */
package com.valdator.mchatmessenger.vm;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.view.SelectPrivacyFriendView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivacyFriendVm extends BaseVm implements Handler.Callback {

    private static final int MSG_SAVE_ERROR = 0X01;
    private static final int MSG_SAVE_SUCCESS = 0X02;

    private String mUserJid;
    private SelectPrivacyFriendView mView;

    private ArrayList<ItemChoiceMemberExVm> mFriends = new ArrayList<>();
    /**
     * Holds the same item objects as mFriends, in click order; as an ObservableArrayList it
     * notifies bound listeners of each add and remove.
     */
    private ObservableArrayList<ItemChoiceMemberExVm> mChecks = new ObservableArrayList<>();

    private Handler mHandler;

    public PrivacyFriendVm(String userJid, SelectPrivacyFriendView mView) {
        this.mUserJid = userJid;
        this.mView = mView;

        // Bound to the main looper, so handleMessage and the view calls it makes run on the UI
        // thread even though saving happens on a worker.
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
        mFriends.clear();

        List<FriendModel> queryFriendList = FriendSql.queryEx(mUserJid);
        int size = queryFriendList == null ? 0 : queryFriendList.size();
        for (int i = 0; i < size; i++) {
            // Null entries and entries with no friend object are skipped, so mFriends can end up
            // shorter than size.
            if (queryFriendList.get(i) != null && queryFriendList.get(i).getFriend() != null) {
                FriendModel queryFriendModel = queryFriendList.get(i);
                if (queryFriendModel != null && i < queryFriendList.size()) {
                    ItemChoiceMemberExVm vm = createFriendVm(queryFriendList.get(i));
                    mFriends.add(vm);
                }
            }
        }

        // 排序
        Collections.sort(mFriends);

        String currentLetter = "";
        // 遍历排序，隐藏同一首字母的相关字母
        for (int i = 0; i < size; i++) {
            // size counts query rows, not built items, so this guard keeps the index inside
            // mFriends.
            if (i < mFriends.size()) {
                ItemChoiceMemberExVm vm = mFriends.get(i);
                if (currentLetter.equals(vm.letter)) {
                    vm.setShowLetter(false);
                } else {
                    vm.setShowLetter(true);
                    currentLetter = vm.letter;
                }

                if (vm.getFriend().getIsSecurity()) {
                    vm.checkEnable(false);
                }

            }
        }

        notifyPropertyChanged(45);
    }

    protected ItemChoiceMemberExVm createFriendVm(FriendModel model) {
        return new ItemChoiceMemberExVm(model, true, BaseApp.getInstance());
    }

    public void clickChoice(int position) {
        // Each click flips the item's own flag and adds it to or removes it from mChecks, keeping
        // the two in agreement.
        ItemChoiceMemberExVm vm = mFriends.get(position);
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
        // position indexes mChecks, not mFriends; clearing the flag lets the main list show the
        // item unchecked after the refresh.
        ItemChoiceMemberExVm remove = mChecks.remove(position);

        if (remove == null) {
            return;
        } else {
            remove.setCheck(false);
        }

        mView.refreshSelectList();
    }

    public void savePrivacyFriends() {
        mChecks.size();

        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // If a save throws, the loop stops with earlier friends already saved, and
                    // MSG_SAVE_ERROR carries the exception instead of success being sent.
                    for (ItemChoiceMemberExVm vm : mChecks) {
                        vm.friend.setIsSecurity(true);
                        vm.friend.save();

                    }

                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SAVE_SUCCESS));
                } catch (Exception e) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SAVE_ERROR, e));
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only success is acted on; returning false lets the Handler's own handleMessage run as
        // well.
        switch (msg.what) {
            case MSG_SAVE_SUCCESS:
                mView.backToPrivacySpace(mChecks);
                break;
        }
        return false;
    }
}
