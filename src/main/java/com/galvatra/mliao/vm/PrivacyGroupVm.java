/*
 * Same selection flow as the friend picker, applied to groups. The constructor runs initGroups,
 * which loads the groups of the jid held in Variables through GroupSql and wraps each in an
 * ItemChoiceGroupVm whose second argument is true only for groups not yet stored as security.
 * clickChoice and removeCheck toggle an item's check flag and keep mChecks in step, refreshing the
 * view each time. savePrivacygroups flags and saves every checked group on the serial executor,
 * then posts success to a main-looper Handler, and handleMessage passes mChecks back to the view.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.view.SelectPrivacyGroupView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PrivacyGroupVm extends BaseVm implements Handler.Callback {

    /**
     * When this static holds a patch that supports a method, the PatchProxy check at the method's
     * top returns the patch's result instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<ItemChoiceGroupVm> mGroups = new ArrayList<>();
    /**
     * Holds the same item objects as mGroups, in the order they were checked.
     */
    private ObservableArrayList<ItemChoiceGroupVm> mChecks = new ObservableArrayList<>();
    private SelectPrivacyGroupView mView;
    private String mUserJid;

    private Handler mHandler;
    private static final int MSG_SAVE_ERROR = 0x01;
    private static final int MSG_SAVE_SUCCESS = 0x02;

    public PrivacyGroupVm(String userJid, SelectPrivacyGroupView view) {
        this.mUserJid = userJid;
        this.mView = view;
        // Main-looper handler, so the save result is handled on the UI thread.
        mHandler = new Handler(Looper.getMainLooper(), this);
        // The list is filled during construction, so getGroups already has data on the first bind.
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
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8352, new Class[0], void.class).isSupported) {
            return;
        }

        mGroups.clear();
        // The query uses the jid from Variables, not mUserJid; a null result counts as empty.
        List<GroupModel> list = GroupSql.queryUserGroup(Variables.getInstance().getJid());
        int length = list == null ? 0 : list.size();

        for (int i = 0; i < length; i++) {
            // A group already stored as security is built with false as the second argument, e.g.
            // an ordinary group gets true and a security group gets false.
            mGroups.add(new ItemChoiceGroupVm(list.get(i), !list.get(i).getIsSecurity()));
        }

        notifyPropertyChanged(42);
    }

    public ItemChoiceMemberExVm createFriendVm(FriendModel friend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{friend}, this, changeQuickRedirect, false, 8353,
                new Class[]{FriendModel.class}, ItemChoiceMemberExVm.class);
        if (result.isSupported) {
            return (ItemChoiceMemberExVm) result.result;
        }

        return new ItemChoiceMemberExVm(friend, true, BaseApp.getInstance());
    }

    public void clickChoice(int p) {
        if (PatchProxy.proxy(new Object[]{new Integer(p)}, this, changeQuickRedirect, false, 8354,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // p indexes mGroups. A checked item is unchecked and removed from mChecks; otherwise it is
        // checked and appended.
        ItemChoiceGroupVm childVm = mGroups.get(p);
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
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8355,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // position indexes mChecks; the removed item is unchecked so the full list shows it free
        // again.
        ItemChoiceGroupVm childVm = mChecks.remove(position);
        if (childVm != null) {
            childVm.setCheck(false);
            mView.refreshSelectList();
        }
    }

    public void savePrivacygroups() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8356, new Class[0], void.class).isSupported) {
            return;
        }

        int count = mChecks.size();
        // Runs off the main thread on the serial executor, one task at a time.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {

            public ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8358, new Class[0],
                        void.class).isSupported) {
                    return;
                }

                try {
                    // Each checked group is flagged security and saved through saveGroup; if one
                    // throws, groups saved before it stay saved and the error message is posted.
                    for (ItemChoiceGroupVm mGroups : mChecks) {
                        mGroups.getGroup().setIsSecurity(true);
                        mGroups.getGroup().saveGroup();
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8357,
                new Class[]{Message.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Only success reaches the view, which receives mChecks; error messages fall to default.
        switch (msg.what) {
            case MSG_SAVE_SUCCESS:
                mView.backToPrivacySpace(this.mChecks);
                break;
            default:
                break;
        }
        // False lets the Handler's own handleMessage run as well.
        return false;
    }
}
