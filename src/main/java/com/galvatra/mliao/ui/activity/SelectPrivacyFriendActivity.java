/*
 * Lets the user choose friends for a privacy setting. PrivacyFriendVm owns the full friend list
 * and the checked list. One adapter draws each list. Tapping a friend row calls clickChoice, and
 * tapping a chip in the horizontal selected strip calls removeCheck. The view model calls back
 * refreshSelectList after selection changes and backToPrivacySpace to finish.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivitySelectPrivacyFriendBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.SelectMembersExAdapter;
import com.galvatra.mliao.ui.adapter.SelectedUserExAdapter;
import com.galvatra.mliao.view.SelectPrivacyFriendView;
import com.galvatra.mliao.vm.ItemChoiceMemberExVm;
import com.galvatra.mliao.vm.PrivacyFriendVm;
import com.galvatra.mliao.widget.DividerItemDecoration;

import java.util.List;

@LayoutId(R.layout.activity_select_privacy_friend)
public class SelectPrivacyFriendActivity extends BaseActivity<ActivitySelectPrivacyFriendBinding>
        implements SelectPrivacyFriendView {

    private PrivacyFriendVm mVm;
    private SelectMembersExAdapter mAdapter;
    private SelectedUserExAdapter mSelectedUserAdapter;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The view model is created for the signed-in user's jid and gets this activity as its
        // callback view.
        mVm = new PrivacyFriendVm(Variables.getInstance().getJid(), this);
        mBinding.setVm(mVm);

        // Both adapters wrap the view model's lists, so changes show only after the matching
        // notify call.
        mAdapter = new SelectMembersExAdapter(this, mVm.getFriends());
        mAdapter.setChildClickListener((viewGroup, view, i) -> {
            // The child click index is handed straight to the view model, which decides whether to
            // check or uncheck.
            mVm.clickChoice(i);
        });
        mBinding.selectPrivacyFriendMembers.setAdapter(mAdapter);
        mBinding.selectPrivacyFriendMembers.setLayoutManager(new LinearLayoutManager(this));
        mBinding.selectPrivacyFriendMembers.addItemDecoration(new DividerItemDecoration(this));

        mSelectedUserAdapter = new SelectedUserExAdapter(this, mVm.getChecks());
        mBinding.selectPrivacyFriendChoiceMembers.setAdapter(mSelectedUserAdapter);
        mBinding.selectPrivacyFriendChoiceMembers
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSelectedUserAdapter.setItemClick((view, i) -> {
            mVm.removeCheck(i);
        });
    }

    @Override
    public void after() {
        super.after();
        // Friends are loaded in after(), once init has bound the adapter, and the list is then
        // redrawn.
        mVm.initFriends();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void backToPrivacySpace(List<ItemChoiceMemberExVm> check) {
        // The launching intent is returned unchanged.
        Intent _intent = getIntent();
        // Hands RESULT_OK and the launching intent to the screen that started this one for
        // request code 10000, then closes the screen.
        setResult(RESULT_OK, _intent);
        finish();
    }

    @Override
    public void refreshSelectList() {
        mSelectedUserAdapter.notifyDataSetChanged();
        // Scrolls to the last chip. With 3 selected users it scrolls to index 2.
        mBinding.selectPrivacyFriendChoiceMembers.scrollToPosition(mSelectedUserAdapter.getItemCount() - 1);
    }
}
