/*
 * Lets the user pick friends for a new group chat, showing the friend list with two header rows
 * and a horizontal strip of the members already picked. CreateGroupVm owns both lists, and the two
 * adapters share its friends and checks lists. Clicks in either list go back to the view model,
 * which calls the CreateGroupView methods here to refresh the strip, continue to group info or
 * open a chat. init wires the adapters before after() loads the friends, GroupResponse events are
 * forwarded to the view model, and a RESULT_OK from either child screen closes this one.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.databinding.ActivityCreateGroupBinding;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.SelectMembersAdapter;
import com.valdator.mchatmessenger.ui.adapter.SelectedUserAdapter;
import com.valdator.mchatmessenger.view.CreateGroupView;
import com.valdator.mchatmessenger.vm.CreateGroupVm;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_create_group)
public class CreateGroupActivity extends BaseActivity<ActivityCreateGroupBinding> implements CreateGroupView {
    /**
     * Request codes for the two child screens; onActivityResult treats RESULT_OK from either one
     * as the flow being finished and closes this screen.
     */
    private static final int INTENT_SELECT_GROUP_REQ = 1001;
    private static final int INTENT_CREATE_INFO_GROUP_REQ = 1002;

    private CreateGroupVm mVm;
    private SelectMembersAdapter mAdapter;
    private SelectedUserAdapter mSelectedUserAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The view model gets the current user's jid and this activity as its CreateGroupView, so
        // it can call back into the methods below.
        mVm = new CreateGroupVm(Variables.getInstance().getJid(), this);
        mBinding.setVm(mVm);

        // The adapter is given the view model's friends list directly, so entries the view model
        // adds later show up on the next notify.
        mAdapter = new SelectMembersAdapter(this, mVm.getFriends());
        mAdapter.setChildClickListener((parent, childView, position) -> mVm.clickChoice(position));
        mBinding.createGroupMembers.setAdapter(mAdapter);
        mBinding.createGroupMembers.setLayoutManager(new LinearLayoutManager(this));
        mBinding.createGroupMembers.addItemDecoration(new DividerItemDecoration(this));

        // The strip shares the view model's checks list, so refreshSelectList only needs to notify
        // and scroll.
        mSelectedUserAdapter = new SelectedUserAdapter(this, mVm.getChecks());
        mBinding.createGroupChoiceMembers.setAdapter(mSelectedUserAdapter);
        mBinding.createGroupChoiceMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSelectedUserAdapter.setItemClick((view, position) -> mVm.removeCheck(position));

        //添加头布局
        View view = LayoutInflater.from(this).inflate(R.layout.head_select_one_group, mBinding.createGroupMembers, false);
        // This header opens the group list in selection mode; if that screen returns RESULT_OK,
        // this screen finishes too.
        view.findViewById(R.id.tvSelectOneGroup).setOnClickListener(v1 -> startActivityForResult(GroupListActivity.createIntent(this, true),INTENT_SELECT_GROUP_REQ));
        mAdapter.addHeadView(view);
        //添加头布局
        View view1 = LayoutInflater.from(this).inflate(R.layout.head_close_group, mBinding.createGroupMembers, false);
        view1.findViewById(R.id.create_group).setOnClickListener(v -> startActivity(new Intent(this, CloseRangeGroupActivity.class)));
        mAdapter.addHeadView(view1);
        // The close-range group entry is hidden only when the user has privacy-space rights and
        // high camouflage mode is on; in every other case it is shown.
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                && AdvanceFunctionManager.getInstance().isHighCamouflageMode()){
            view1.findViewById(R.id.create_group).setVisibility(View.GONE);
        }else {
            view1.findViewById(R.id.create_group).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void after() {
        super.after();
        // Friends are loaded only here, after init has attached the adapter, and the list is then
        // redrawn once.
        mVm.initFriends();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSelectList() {
        mSelectedUserAdapter.notifyDataSetChanged();
        // Scrolls to the last chip so the newest pick stays in view.
        mBinding.createGroupChoiceMembers.scrollToPosition(mSelectedUserAdapter.getItemCount() - 1);
    }

    @Override
    public void toChatGroupActivity(String jid) {
        startActivity(ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), jid));
    }

    @Override
    public void toChatSingleActivity(String jid) {
        startActivity(ChatSingleActivity.createStartIntent(this, Variables.getInstance().getJid(),jid));
    }

    @Override
    public void startNextActivity(GroupBean<String> groupBean) {
        // The "group_perfect_info" flag lives in a preferences file named after the current jid
        // and defaults to true, so the info screen appears until CreateGroupInfoActivity stores
        // false after the user ticks skip; from then on the group is created directly.
        if (getSharedPreferences(Variables.getInstance().getJid(), Context.MODE_PRIVATE)
                .getBoolean("group_perfect_info", true))
            startActivityForResult(CreateGroupInfoActivity.createIntent(this, groupBean), INTENT_CREATE_INFO_GROUP_REQ);
        else mVm.requestCreateGroup(groupBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((INTENT_SELECT_GROUP_REQ == requestCode || INTENT_CREATE_INFO_GROUP_REQ == requestCode) && RESULT_OK == resultCode) {
            finishActivity();
        }
    }

    /**
     * Called on the main thread; every GroupResponse is passed on to the view model without
     * checking its action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse groupResponse) {
        mVm.receiveGroupResponse(groupResponse);
    }
}
