/*
 * Screen for creating a group with people nearby. The CloseRangeGroupVm holds all state: the
 * keypad keys, the member list and the flow of requests. This activity only wires views to it and
 * forwards events. A three-column keypad sends key positions to the view model. A horizontal strip
 * shows the members it collects. GroupResponse, MessageResponse and SearchUserResponse events are
 * passed to it on the main thread. Location permission is asked for once setup is done; location
 * starts only if it is granted.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityCloseRangeGroupBinding;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.adapter.HeadAdapter;
import com.valdator.mchatmessenger.ui.adapter.InputKeyAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.view.CloseRangeGroupView;
import com.valdator.mchatmessenger.vm.CloseRangeGroupVm;
import com.valdator.mchatmessenger.widget.DividerGridItemDecoration;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 近距离建群页面
 */

@LayoutId(R.layout.activity_close_range_group)
public class CloseRangeGroupActivity extends BaseActivity<ActivityCloseRangeGroupBinding> implements CloseRangeGroupView {

    private HeadAdapter mHeadAdapter;
    private CloseRangeGroupVm mVm;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mVm = new CloseRangeGroupVm(this);
        mBinding.setVm(mVm);

        InputKeyAdapter adapter = new InputKeyAdapter(this, mVm.getInputKey());
        RecyclerView inputKeys = findViewById(R.id.close_range_input_key);
        // Three columns make the keys a phone-style grid; each tap passes only the key's position,
        // and the view model maps it to an action.
        inputKeys.setLayoutManager(new GridLayoutManager(this, 3));
        inputKeys.addItemDecoration(new DividerGridItemDecoration(this, GridLayoutManager.VERTICAL));
        inputKeys.setAdapter(adapter);
        adapter.setChildClickListener((parent, view, position) -> mVm.clickInputKey(position));

        RecyclerView members = findViewById(R.id.close_range_members);
        members.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter is built over the list from mVm.getMembers(), so refreshMembers redraws it
        // with a full notifyDataSetChanged.
        mHeadAdapter = new HeadAdapter<>(this, mVm.getMembers());
        members.setAdapter(mHeadAdapter);
    }

    /**
     * EventBus calls these on the main thread, so the view model may update bound views straight
     * from its response handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse res) {
        mVm.receiveResponse(res);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageResponse res) {
        mVm.receiveMsgNotice(res);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse res) {
        mVm.receiveUserResponse(res);
    }

    @Override
    public void refreshMembers() {
        mHeadAdapter.notifyDataSetChanged();
    }

    @Override
    public void toChatGroupActivity(String groupJid) {
        // Opens the group chat with the current user's jid and the new group's jid; this screen
        // itself is not finished here.
        startActivity(ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), groupJid));
    }

    @Override
    public void back(View view) {
        mVm.back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both the toolbar back and the hardware back key go to mVm.back(), and the key is
        // consumed, so the view model decides whether and how the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mVm.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void after() {
        super.after();
        // 1007 is the request code handed to PermissionUtils; without location permission the
        // feature cannot run, so a denial ends the screen.
        PermissionUtils.requestPermissions(this, PermissionUtils.LOCATION, 1007, new PermissionResult() {
            @Override
            public void onGranted() {
                mVm.initLocation(CloseRangeGroupActivity.this);
            }

            @Override
            public void onDenied() {
                PermissionDialog dialog = new PermissionDialog(CloseRangeGroupActivity.this);
                dialog.setHint(LanguageUtils.getString(R.string.permossion_location));
                // Dismissing the permission hint closes the activity, whichever way the dialog is
                // dismissed.
                dialog.setOnDismissListener(dialog1 -> finish());
                dialog.show();
            }
        });
    }
}
