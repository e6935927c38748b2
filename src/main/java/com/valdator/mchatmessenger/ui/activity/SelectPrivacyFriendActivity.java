/*
 * Lets the user pick friends for the privacy space from a vertical list, with the chosen ones
 * shown in a horizontal strip. PrivacyFriendVm owns both lists, and the two adapters are bound to
 * getFriends() and getChecks(). Taps therefore only call clickChoice or removeCheck, and the view
 * model answers through refreshSelectList or backToPrivacySpace. Friends are loaded in after(),
 * once both adapters are attached.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivitySelectPrivacyFriendBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.SelectMembersExAdapter;
import com.valdator.mchatmessenger.ui.adapter.SelectedUserExAdapter;
import com.valdator.mchatmessenger.view.SelectPrivacyFriendView;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm;
import com.valdator.mchatmessenger.vm.PrivacyFriendVm;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.activity_select_privacy_friend)
public class SelectPrivacyFriendActivity
        extends BaseActivity<ActivitySelectPrivacyFriendBinding>
        implements SelectPrivacyFriendView {
    private PrivacyFriendVm mVm;
    private SelectMembersExAdapter mAdapter;
    private SelectedUserExAdapter mSelectedUserAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The view model is keyed by the signed-in user's jid and takes this activity as its view
        // callback.
        mVm = new PrivacyFriendVm(Variables.getInstance().getJid(),this);
        mBinding.setVm(mVm);
        mAdapter = new SelectMembersExAdapter(this,mVm.getFriends());
        // A tap on a friend row hands its position to the view model, which decides whether it
        // becomes checked.
        mAdapter.setChildClickListener((parent, view, position) -> {
            mVm.clickChoice(position);
        });
        mBinding.selectPrivacyFriendMembers.setAdapter(mAdapter);
        mBinding.selectPrivacyFriendMembers.setLayoutManager(new LinearLayoutManager(this));
        mBinding.selectPrivacyFriendMembers.addItemDecoration(new DividerItemDecoration(this));

        mSelectedUserAdapter = new SelectedUserExAdapter(this,mVm.getChecks());
        mBinding.selectPrivacyFriendChoiceMembers.setAdapter(mSelectedUserAdapter);
        mBinding.selectPrivacyFriendChoiceMembers.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        // Tapping a chip in the strip removes that choice by its position in getChecks().
        mSelectedUserAdapter.setItemClick((view, position) -> mVm.removeCheck(position));
    }

    @Override
    protected void after() {
        super.after();
        // Friends are loaded only after init has attached the adapter, and the adapter is then
        // refreshed because the list was filled in place.
        mVm.initFriends();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void backToPrivacySpace(List<ItemChoiceMemberExVm> data) {
        // 返回到隐私空间
        // The choice is saved already: hands RESULT_OK and the start intent to the screen that
        // started this one, then closes the screen.
        this.setResult(RESULT_OK,getIntent());
        finish();
    }

    @Override
    public void refreshSelectList() {
        // 刷新选择的好友列表
        mSelectedUserAdapter.notifyDataSetChanged();
        // Keeps the newest choice in view: with five chips, for example, the strip scrolls to
        // index 4.
        mBinding.selectPrivacyFriendChoiceMembers.scrollToPosition(mSelectedUserAdapter.getItemCount() - 1);
    }
}
