/*
 * Group counterpart of the privacy friend picker. It builds a choice list from the user's groups
 * and tracks the selection in mChecks alongside each item's check flag. On save it marks each
 * chosen group secure on a serial background executor, then reports back on the main thread. The
 * constructor calls initGroups, so the list is filled as soon as the object exists.
 */
package com.valdator.mchatmessenger.vm;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.view.SelectPrivacyGroupView;

import java.util.ArrayList;
import java.util.List;

public class PrivacyGroupVm extends BaseVm implements Handler.Callback {

    private static final int MSG_SAVE_ERROR = 0X01;
    private static final int MSG_SAVE_SUCCESS = 0X02;

    private String mUserJid;
    private SelectPrivacyGroupView mView;

    private ArrayList<ItemChoiceGroupVm> mGroups = new ArrayList<>();
    private ObservableArrayList<ItemChoiceGroupVm> mChecks = new ObservableArrayList<>();

    private Handler mHandler;

    public PrivacyGroupVm(String userJid, SelectPrivacyGroupView mView) {
        this.mUserJid = userJid;
        this.mView = mView;

        mHandler = new Handler(Looper.getMainLooper(), this);
        // Loads groups synchronously on the constructing thread, after mHandler is set, so the
        // list is ready before any getter is bound.
        initGroups();
    }

    @Bindable
    public ArrayList<ItemChoiceGroupVm> getGroups() {
        return mGroups;
    }

    @Bindable
    public ObservableArrayList<ItemChoiceGroupVm> getChecks() {
        return mChecks;
    }

    public void initGroups() {
        mGroups.clear();

        // Groups are looked up by the jid held in Variables, not by the constructor's userJid.
        String userJid = Variables.getInstance().getJid();
        List<GroupModel> queryGroupList = GroupSql.queryUserGroup(userJid);
        int size = queryGroupList == null ? 0 : queryGroupList.size();
        for (int i = 0; i < size; i++) {
            // The second argument is the negation of the group's security flag, so groups already
            // in the privacy space get false.
            mGroups.add(new ItemChoiceGroupVm(queryGroupList.get(i), !queryGroupList.get(i).getIsSecurity()));
        }

        notifyPropertyChanged(45);
    }

    protected ItemChoiceMemberExVm createFriendVm(FriendModel model) {
        return new ItemChoiceMemberExVm(model, true, BaseApp.getInstance());
    }

    public void clickChoice(int position) {
        // Each click flips the item's flag and adds it to or removes it from mChecks, so the two
        // stay in agreement.
        ItemChoiceGroupVm vm = mGroups.get(position);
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
        // position refers to mChecks; unchecking the removed item keeps the main list in step
        // after the refresh.
        ItemChoiceGroupVm remove = mChecks.remove(position);

        if (remove == null) {
            return;
        } else {
            remove.setCheck(false);
        }

        mView.refreshSelectList();
    }

    public void savePrivacygroups() {
        mChecks.size();

        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A thrown exception stops the loop, keeping the groups saved so far, and
                    // sends MSG_SAVE_ERROR with the exception.
                    for (ItemChoiceGroupVm vm : mChecks) {
                        vm.getGroup().setIsSecurity(true);
                        vm.getGroup().saveGroup();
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
        // Only success is handled, handing the selection back to the view; returning false lets
        // the Handler process the message too.
        switch (msg.what) {
            case MSG_SAVE_SUCCESS:
                mView.backToPrivacySpace(mChecks);
                break;
        }
        return false;
    }
}
