/*
 * Shows the user's hidden friends and hidden groups as two lists and lets the user add to them,
 * remove single entries or clear everything. Both RecyclerView adapters are built over the friends
 * and groups lists held in PrivacySpaceVm, so each change goes through the view model and then an
 * adapter refresh. Removals and the full clear run one at a time on AsyncTask.SERIAL_EXECUTOR, in
 * the order they were submitted. Each of them then posts a message to mHandler, which runs on the
 * main looper, so the lists are reloaded and redrawn on the UI thread. Adding entries goes through
 * two picker activities, and their results come back in onActivityResult.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.databinding.ActivityPrivateSpaceBinding;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.event.ConversationEvent;
import com.valdator.mchatmessenger.event.DeletePrivacySpaceEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.PrivacyFriendAdapter;
import com.valdator.mchatmessenger.ui.adapter.PrivacyGroupListAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.view.PrivacySpaceView;
import com.valdator.mchatmessenger.vm.ItemFriendVm;
import com.valdator.mchatmessenger.vm.PrivacySpaceVm;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐秘空间
 */
@LayoutId(R.layout.activity_private_space)
public class PrivacySpaceActivity extends BaseActivity<ActivityPrivateSpaceBinding>
        implements PrivacySpaceView, Handler.Callback {

    /**
     * Built in init and bound to the layout. The adapters and the background tasks all read and
     * change the lists this object holds.
     */
    public PrivacySpaceVm mPrivacySpaceVm;
    private PrivacyFriendAdapter<ItemFriendVm> mPrivacyFriendAdapter;
    private PrivacyGroupListAdapter mPrivacyGroupAdapter;
    private static final int PRIVACY_FRIEND_REMOVE = 1;
    private static final int PRIVACY_GROUP_REMOVE = 1;
    private ListHandleDialog dialog;

    /**
     * A message code that nothing in this class sends or checks.
     */
    public static final int MSG_HANDEL_DELETE = 1;

    /**
     * Created on the main looper with this activity as its callback, so handleMessage always runs
     * on the UI thread even when a background task sends the message.
     */
    private Handler mHandler;

    /**
     * Called through PrivacySpaceView and from handleMessage. Each section container is hidden
     * when its list is null or empty, and its adapter is refreshed only when the section is
     * visible.
     */
    @Override
    public void notifyData() {
        if (mPrivacySpaceVm.friends == null || mPrivacySpaceVm.friends.size() == 0) {
            // 隐藏
            mBinding.llPrivacyFriend.setVisibility(View.GONE);
        } else {
            mBinding.llPrivacyFriend.setVisibility(View.VISIBLE);
            mPrivacyFriendAdapter.notifyDataSetChanged();
        }

        if (mPrivacySpaceVm.groups == null || mPrivacySpaceVm.groups.size() == 0) {
            // 隐藏
            mBinding.llPrivacyGroup.setVisibility(View.GONE);
        } else {
            mBinding.llPrivacyGroup.setVisibility(View.VISIBLE);
            mPrivacyGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void init() {
        super.init();
        // The constructor gets the current user's jid and this activity twice. The adapters below
        // use the vm's lists, so the vm must exist before initFriendList and initGroupList run.
        mPrivacySpaceVm = new PrivacySpaceVm(Variables.getInstance().getJid(), this, this);
        mBinding.setVm(mPrivacySpaceVm);
        initFriendList();
        initGroupList();

        // Set up after the lists are built but before any removal can be started. Every background
        // task sends its result through this handler.
        mHandler = new Handler(Looper.getMainLooper(), this);

        // Both add rows are sent to onViewClick, which opens the matching picker.
        setViewClickListener(R.id.rl_add_private_friend);
        setViewClickListener(R.id.rl_add_private_group);
    }

    /**
     * The dialog has an empty title and a cancel button. Only the confirm choice runs execClear.
     */
    private void showConfirmDialog() {
        TipDialog.show(this,
                "",
                LanguageUtils.getString(R.string.af_confirm_clear_privacy_space),
                LanguageUtils.getString(R.string.cancel),
                LanguageUtils.getString(R.string.confirm),
                false,
                this::execClear);
    }

    /**
     * Takes a View and is not called anywhere in this class.
     */
    public void clear(View view) {
        showConfirmDialog();
    }

    /**
     * Runs mPrivacySpaceVm.clear() off the UI thread. Because the executor is serial, a clear
     * never overlaps a pending removal. On success the lists are reloaded through
     * MSG_CLEAR_SUCCESS. If clear() throws, the exception goes back as the message object.
     */
    private void execClear() {
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mPrivacySpaceVm.clear();
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_CLEAR_SUCCESS));
                } catch (Exception e) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_CLEAR_ERROR, e));
                }
            }
        });
    }

    @Override
    protected void onViewClick(View target) {
        super.onViewClick(target);
        if (target.getId() == R.id.rl_add_private_friend) {
            Intent intent = new Intent(this, SelectPrivacyFriendActivity.class);
            // The request code 10000 tells onActivityResult to reload friends. 10001 below does
            // the same for groups.
            startActivityForResult(intent, 10000);
            overridePendingTransition(R.anim.activity_open_from_bottom, 0);
        } else if (target.getId() == R.id.rl_add_private_group) {
            Intent intent = new Intent(this, SelectPrivacyGroupActivity.class);
            startActivityForResult(intent, 10001);
            overridePendingTransition(R.anim.activity_open_from_bottom, 0);

        }
    }

    private void initFriendList() {
        mPrivacyFriendAdapter = new PrivacyFriendAdapter<>(this, mPrivacySpaceVm.friends);
        mBinding.rcvPrivateFriendList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcvPrivateFriendList.setAdapter(mPrivacyFriendAdapter);
        // A long press passes the adapter position to the remove dialog. That position is used
        // later as the index into the vm's friends list.
        mPrivacyFriendAdapter.setItemLongClick(new BaseRecyclerAdapter.ItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, int position) {
                showRemovePrivacyFriendDialog(position);
                return false;
            }
        });
    }

    /**
     * The dialog has a single entry, so any click on it means "remove". The index was captured at
     * long-press time. The removal runs on the serial executor and then follows the same success
     * path as a full clear, which reloads both lists.
     */
    private void showRemovePrivacyFriendDialog(final int index) {
        List<ListHandleBean> beans = new ArrayList<>();
        beans.add(new ListHandleBean(getString(R.string.af_remove_this_friend), PRIVACY_FRIEND_REMOVE));
        ListHandleDialog dialog = new ListHandleDialog(this, beans);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 删除
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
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
        dialog.show();
    }

    /**
     * Works like showRemovePrivacyFriendDialog but calls removeGroup with the long-pressed group
     * position.
     */
    private void showRemovePrivacyGroupDialog(final int index) {
        List<ListHandleBean> beans = new ArrayList<>();
        beans.add(new ListHandleBean(getString(R.string.af_remove_this_group), PRIVACY_GROUP_REMOVE));
        ListHandleDialog dialog = new ListHandleDialog(this, beans);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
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
        // Built over mPrivacySpaceVm.groups, in the same way as the friend adapter.
        mPrivacyGroupAdapter = new PrivacyGroupListAdapter<>(this, mPrivacySpaceVm.groups);
        mBinding.rcvPrivateGroupList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcvPrivateGroupList.setAdapter(mPrivacyGroupAdapter);
        mPrivacyGroupAdapter.setItemLongClick(new BaseRecyclerAdapter.ItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, int position) {
                showRemovePrivacyGroupDialog(position);
                return false;
            }
        });
    }

    /**
     * The list is reloaded whatever the result code is, so even a cancelled picker causes a reload
     * and refresh. A friend change posts AdvanceFunctionEvent(3) as well as ConversationEvent. A
     * group change posts only ConversationEvent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            mPrivacySpaceVm.reloadFriends();
            mPrivacyFriendAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new AdvanceFunctionEvent(3));
            EventBus.getDefault().post(new ConversationEvent());
        } else if (requestCode == 10001) {
            mPrivacySpaceVm.reloadGroups();
            mPrivacyGroupAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new ConversationEvent());
        }
    }

    /**
     * MSG_CLEAR_SUCCESS (2) is the only code handleMessage acts on.
     */
    private static final int MSG_CLEAR_ERROR = 1;
    private static final int MSG_CLEAR_SUCCESS = 2;

    @Override
    public boolean handleMessage(Message msg) {
        // Success after a clear or a single removal reloads both lists, whichever one changed.
        // notifyData then updates section visibility, and DeletePrivacySpaceEvent tells other
        // EventBus subscribers about the change.
        if (msg.what == MSG_CLEAR_SUCCESS) {
            mPrivacySpaceVm.loadFriends();
            mPrivacySpaceVm.loadGroups();
            notifyData();
            EventBus.getDefault().post(new DeletePrivacySpaceEvent());
        }
        return false;
    }
}
