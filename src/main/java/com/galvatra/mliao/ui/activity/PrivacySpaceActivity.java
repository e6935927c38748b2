/*
 * Screen listing the friends and groups placed in the user's private space, backed by a
 * PrivacySpaceVm for the current jid whose friends and groups lists feed the two RecyclerView
 * adapters. Long-pressing a row opens a one-entry dialog whose choice removes that friend or group
 * on AsyncTask's serial executor, and clear(View) asks for confirmation and then wipes the whole
 * space the same way. Each background job posts MSG_CLEAR_SUCCESS or MSG_CLEAR_ERROR to a
 * main-looper Handler, and on success handleMessage reloads both lists, refreshes the sections and
 * posts DeletePrivacySpaceEvent. Entries are added through picker screens whose results reload the
 * matching list and post change events.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.databinding.ActivityPrivateSpaceBinding;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.event.ConversationEvent;
import com.galvatra.mliao.event.DeletePrivacySpaceEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.PrivacyFriendAdapter;
import com.galvatra.mliao.ui.adapter.PrivacyGroupListAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.view.PrivacySpaceView;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.galvatra.mliao.vm.PrivacySpaceVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @包名: com.galvatra.mliao.ui.activity
 * @说明: 我的私密空间
 */

@LayoutId(R.layout.activity_private_space) public class PrivacySpaceActivity
        extends BaseActivity<ActivityPrivateSpaceBinding> implements PrivacySpaceView, Handler.Callback {

    /**
     * Codes for messages that background jobs post to mHandler; the error message carries the
     * caught exception as its obj.
     */
    private static final int MSG_CLEAR_ERROR = 1;
    private static final int MSG_CLEAR_SUCCESS = 2;
    /**
     * Action ids for the single entry in the friend and group long-press dialogs; each dialog
     * builds its own list, so sharing the value 1 does not mix them up.
     */
    private static final int PRIVACY_FRIEND_REMOVE = 1;
    private static final int PRIVACY_GROUP_REMOVE = 1;
    /**
     * Holds the friends and groups lists; the adapters receive these lists once in init, and later
     * refreshes call only notifyDataSetChanged, never handing the adapters new lists.
     */
    public PrivacySpaceVm mPrivacySpaceVm;
    private PrivacyGroupListAdapter mPrivacyGroupAdapter;
    private PrivacyFriendAdapter<ItemFriendVm> mPrivacyFriendAdapter;
    private ListHandleDialog dialog;
    /**
     * Created on the main looper in init, so handleMessage and the UI updates it makes run on the
     * UI thread though messages come from executor threads.
     */
    private Handler mHandler;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override public void notifyData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6003, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6003, new Class[0], Void.TYPE);
            return;
        }
        // A section is shown only for a non-null, non-empty list: friends of size 0 hides
        // llPrivacyFriend without notifying its adapter, while groups of size 2 shows
        // llPrivacyGroup and redraws its rows.
        if (mPrivacySpaceVm.friends != null && mPrivacySpaceVm.friends.size() != 0) {
            ((ActivityPrivateSpaceBinding) mBinding).llPrivacyFriend.setVisibility(View.VISIBLE);
            mPrivacyFriendAdapter.notifyDataSetChanged();
        } else {
            ((ActivityPrivateSpaceBinding) mBinding).llPrivacyFriend.setVisibility(View.GONE);
        }
        if (mPrivacySpaceVm.groups != null && mPrivacySpaceVm.groups.size() != 0) {
            ((ActivityPrivateSpaceBinding) mBinding).llPrivacyGroup.setVisibility(View.VISIBLE);
            mPrivacyGroupAdapter.notifyDataSetChanged();
        } else {
            ((ActivityPrivateSpaceBinding) mBinding).llPrivacyGroup.setVisibility(View.GONE);
        }
    }

    @Override public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6004, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6004, new Class[0], Void.TYPE);
            return;
        }
        super.init();
        // The view model is keyed by the jid of the current account from Variables and receives
        // this activity for both of its remaining arguments.
        mPrivacySpaceVm = new PrivacySpaceVm(Variables.getInstance().getJid(), this, this);
        mBinding.setVm(mPrivacySpaceVm);
        // The lists are set up only after mPrivacySpaceVm exists, since each adapter is built over
        // one of its lists.
        initFriendList();
        initGroupList();
        // Background jobs reach the main thread through this handler, so it must exist before any
        // clear or remove job is submitted.
        mHandler = new Handler(Looper.getMainLooper(), this);

        // Clicks on these two rows arrive in onViewClick, which opens the matching picker.
        setViewClickListener(R.id.rl_add_private_friend);
        setViewClickListener(R.id.rl_add_private_group);
    }

    private void showConfirmDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6005, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6005, new Class[0], Void.TYPE);
            return;
        }
        // The title is empty and only onConfirm is overridden, so execClear starts only from the
        // confirm button and cancelling leaves the space as it was.
        TipDialog.show(this, "", LanguageUtils.getString(R.string.af_confirm_clear_privacy_space),
                LanguageUtils.getString(R.string.cancel), LanguageUtils.getString(R.string.confirm), false,
                new TipDialog.ListenerDialog() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override public void onConfirm() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6015, new Class[0],
                                Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6015,
                                    new Class[0], Void.TYPE);
                            return;
                        }
                        execClear();
                    }
                });
    }

    /**
     * Takes a View to match a click-handler signature; the view is not used, and the call only
     * opens the confirmation dialog, so nothing is wiped without a confirm.
     */
    public void clear(View view) {
        if (PatchProxy.isSupport(new Object[] {view}, this, changeQuickRedirect, false, 6006, new Class[] {View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {view}, this, changeQuickRedirect, false, 6006,
                    new Class[] {View.class}, Void.TYPE);
            return;
        }
        showConfirmDialog();
    }

    /**
     * Called from the confirm callback; mPrivacySpaceVm.clear runs away from the UI thread and
     * reports back through mHandler.
     */
    private void execClear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6007, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6007, new Class[0],
                    Void.TYPE);
            return;
        }
        // The wipe runs on AsyncTask's shared serial executor, so it runs one task at a time with
        // the remove jobs this screen also submits there, off the main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6016, new Class[0],
                        Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6016, new Class[0],
                            Void.TYPE);
                    return;
                }
                // Success posts MSG_CLEAR_SUCCESS, which reloads both lists on the main thread;
                // any exception thrown by clear is caught and posted as MSG_CLEAR_ERROR with the
                // exception attached.
                try {
                    mPrivacySpaceVm.clear();
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_CLEAR_SUCCESS));
                } catch (Exception e) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_CLEAR_ERROR, e));
                }
            }
        });
    }

    @Override public void onViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6008, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6008,
                    new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.onViewClick(v);
        Intent intentf;
        // Each picker opens for a result with its own request code, 10000 for friends and 10001
        // for groups, which onActivityResult uses to choose the list to reload; both slide up from
        // the bottom with no exit animation for this screen.
        if (v.getId() == R.id.rl_add_private_friend) {
            intentf = new Intent(this, SelectPrivacyFriendActivity.class);
            startActivityForResult(intentf, 10000);
            overridePendingTransition(R.anim.activity_open_from_bottom, 0);
        } else if (v.getId() == R.id.rl_add_private_group) {
            intentf = new Intent(this, SelectPrivacyGroupActivity.class);
            startActivityForResult(intentf, 10001);
            overridePendingTransition(R.anim.activity_open_from_bottom, 0);
        }
    }

    private void initFriendList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6009, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6009, new Class[0], Void.TYPE);
            return;
        }
        // The adapter is built over mPrivacySpaceVm.friends and shown in a vertical
        // LinearLayoutManager list.
        mPrivacyFriendAdapter = new PrivacyFriendAdapter<ItemFriendVm>(this, mPrivacySpaceVm.friends);
        ((ActivityPrivateSpaceBinding) mBinding).rcvPrivateFriendList.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityPrivateSpaceBinding) mBinding).rcvPrivateFriendList.setAdapter(mPrivacyFriendAdapter);

        // A long press hands the row's adapter index to showRemovePrivacyFriendDialog; the index
        // is captured then and used later on a background thread.
        mPrivacyFriendAdapter.setItemLongClick(new BaseRecyclerAdapter.ItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public boolean onItemLongClick(View view, int index) {
                if (PatchProxy.isSupport(new Object[] {view, new Integer(index)}, this, changeQuickRedirect, false,
                        6017, new Class[] {View.class, int .class}, Boolean.TYPE)) {
                    // For this boolean method the patch path returns the patched result, unboxed,
                    // instead of running the body.
                    return ((Boolean) PatchProxy.accessDispatch(new Object[] {view, new Integer(index)}, this,
                            changeQuickRedirect, false, 6017, new Class[] {View.class, int .class}, Boolean.TYPE))
                            .booleanValue();
                } else {
                    showRemovePrivacyFriendDialog(index);
                    return false;
                }
            }
        });

    }

    private void showRemovePrivacyFriendDialog(final int index) {
        if (PatchProxy.isSupport(new Object[] {new Integer(index)}, this, changeQuickRedirect, false, 6010,
                new Class[] {int .class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {new Integer(index)}, this, changeQuickRedirect, false, 6010,
                    new Class[] {int .class}, Void.TYPE);
            return;
        }
        // The dialog offers one entry labelled with the remove-friend text, tagged
        // PRIVACY_FRIEND_REMOVE.
        List<ListHandleBean> list = new ArrayList<>();
        list.add(new ListHandleBean(getString(R.string.af_remove_this_friend), PRIVACY_FRIEND_REMOVE));
        ListHandleDialog dialog = new ListHandleDialog(this, list);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // With one entry, any item click means remove; position and id are not read, and the
            // index comes from the enclosing method.
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
                if (PatchProxy.isSupport(new Object[] {parent, view, new Integer(position), new Long(id)}, this,
                        changeQuickRedirect, false, 6018,
                        new Class[] {AdapterView.class, View.class, int .class, long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[] {parent, view, new Integer(position), new Long(id)},
                            this, changeQuickRedirect, false, 6018,
                            new Class[] {AdapterView.class, View.class, int .class, long.class}, Void.TYPE);
                    return;
                }
                // Removal runs on the serial executor and reuses the clear messages, so removing
                // one friend triggers the same full reload of both lists and the
                // DeletePrivacySpaceEvent as clearing the whole space.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6019, new Class[0],
                                Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6019,
                                    new Class[0], Void.TYPE);
                            return;
                        }
                        try {
                            mPrivacySpaceVm.removeFriend(index);
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_CLEAR_SUCCESS));
                        } catch (Exception e) {
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_CLEAR_ERROR, e));
                        }
                    }
                });
            }
        });
        // The dialog is shown after its listener is set, so the first click already starts the
        // removal.
        dialog.show();
    }

    private void showRemovePrivacyGroupDialog(final int index) {
        if (PatchProxy.isSupport(new Object[] {new Integer(index)}, this, changeQuickRedirect, false, 6011,
                new Class[] {int .class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {new Integer(index)}, this, changeQuickRedirect, false, 6011,
                    new Class[] {int .class}, Void.TYPE);
            return;
        }
        List<ListHandleBean> list = new ArrayList<>();
        // Same one-entry dialog as for friends, with the remove-group text and
        // PRIVACY_GROUP_REMOVE.
        list.add(new ListHandleBean(getString(R.string.af_remove_this_group), PRIVACY_GROUP_REMOVE));
        ListHandleDialog dialog = new ListHandleDialog(this, list);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
                if (PatchProxy.isSupport(new Object[] {parent, view, new Integer(position), new Long(id)}, this,
                        changeQuickRedirect, false, 6020,
                        new Class[] {AdapterView.class, View.class, int .class, long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[] {parent, view, new Integer(position), new Long(id)},
                            this, changeQuickRedirect, false, 6020,
                            new Class[] {AdapterView.class, View.class, int .class, long.class}, Void.TYPE);
                    return;
                }
                // Group removal by index follows the friend flow: serial executor, shared success
                // and error messages, and a full reload of both lists on success.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6021, new Class[0],
                                Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6021,
                                    new Class[0], Void.TYPE);
                            return;
                        }
                        try {
                            mPrivacySpaceVm.removeGroup(index);
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_CLEAR_SUCCESS));
                        } catch (Exception e) {
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_CLEAR_ERROR, e));
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    private void initGroupList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6012, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6012, new Class[0], Void.TYPE);
            return;
        }
        // Built over mPrivacySpaceVm.groups the same way as the friend list.
        mPrivacyGroupAdapter = new PrivacyGroupListAdapter<>(this, mPrivacySpaceVm.groups);
        ((ActivityPrivateSpaceBinding) mBinding).rcvPrivateGroupList.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityPrivateSpaceBinding) mBinding).rcvPrivateGroupList.setAdapter(mPrivacyGroupAdapter);

        // A long press hands the row's adapter index to showRemovePrivacyGroupDialog.
        mPrivacyGroupAdapter.setItemLongClick(new BaseRecyclerAdapter.ItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override public boolean onItemLongClick(View view, final int index) {
                if (PatchProxy.isSupport(new Object[] {view, new Integer(index)}, this, changeQuickRedirect, false,
                        6022, new Class[] {View.class, int .class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[] {view, new Integer(index)}, this,
                            changeQuickRedirect, false, 6022, new Class[] {View.class, int .class}, Boolean.TYPE))
                            .booleanValue();
                } else {
                    showRemovePrivacyGroupDialog(index);
                    return false;
                }
            }
        });

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[] {new Integer(requestCode), new Integer(resultCode), data}, this,
                changeQuickRedirect, false, 6013, new Class[] {int .class, int .class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {new Integer(requestCode), new Integer(resultCode), data}, this,
                    changeQuickRedirect, false, 6013, new Class[] {int .class, int .class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; resultCode and data are ignored, so returning from a
        // picker in any way, including back, reloads that list on the main thread.
        if (requestCode == 10000) {
            mPrivacySpaceVm.reloadFriends();
            mPrivacyFriendAdapter.notifyDataSetChanged();
            // The friend path also posts an AdvanceFunctionEvent of type 3 next to the
            // ConversationEvent; the group path posts only the ConversationEvent.
            EventBus.getDefault().post(new AdvanceFunctionEvent(3));
            EventBus.getDefault().post(new ConversationEvent());
        } else if (requestCode == 10001) {
            mPrivacySpaceVm.reloadGroups();
            mPrivacyGroupAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new ConversationEvent());
        }
    }

    @Override public boolean handleMessage(Message msg) {
        if (PatchProxy.isSupport(new Object[] {msg}, this, changeQuickRedirect, false, 6014, new Class[] {Message.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[] {msg}, this, changeQuickRedirect, false, 6014,
                    new Class[] {Message.class}, Boolean.TYPE)).booleanValue();
        } else {
            // On MSG_CLEAR_SUCCESS both lists are loaded again before notifyData decides section
            // visibility, and DeletePrivacySpaceEvent is posted for other EventBus subscribers.
            switch (msg.what) {
                case MSG_CLEAR_SUCCESS:
                    mPrivacySpaceVm.loadFriends();
                    mPrivacySpaceVm.loadGroups();
                    notifyData();
                    EventBus.getDefault().post(new DeletePrivacySpaceEvent());
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    }

    public static final int MSG_HANDEL_DELETE = 1;

}
