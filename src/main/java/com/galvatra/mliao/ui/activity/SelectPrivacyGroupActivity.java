/*
 * Lets the user pick privacy groups for the signed-in account from a vertical list, while a
 * horizontal strip shows the groups picked so far. PrivacyGroupVm holds both lists and gets this
 * activity as its SelectPrivacyGroupView, so it can ask for the strip to refresh or for the screen
 * to close with a result. The activity only wires two RecyclerView adapters to the vm's lists and
 * forwards taps. A tap on a child view of a list row goes to clickChoice, and a tap on a strip
 * item goes to removeCheck. init() builds the adapters and after() loads the groups, so groups are
 * never loaded before a list exists to show them.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivitySelectPrivacyGroupBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.ChoosePrivacyGroupAdapter;
import com.galvatra.mliao.ui.adapter.SelectedGroupAdapter;
import com.galvatra.mliao.view.SelectPrivacyGroupView;
import com.galvatra.mliao.vm.ItemChoiceGroupVm;
import com.galvatra.mliao.vm.PrivacyGroupVm;
import com.galvatra.mliao.widget.DividerItemDecoration;

import java.util.List;

@LayoutId(R.layout.activity_select_privacy_group)
public class SelectPrivacyGroupActivity extends BaseActivity<ActivitySelectPrivacyGroupBinding> implements SelectPrivacyGroupView {
    private PrivacyGroupVm mVm;
    private ChoosePrivacyGroupAdapter mAdapter;
    private SelectedGroupAdapter mSelectedGroupAdapter;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mVm = new PrivacyGroupVm(Variables.getInstance().getJid(), this);
        mBinding.setVm(mVm);

        // The adapter is built on the list that getGroups() returns. The notifyDataSetChanged call
        // in after() redraws from that same list once initGroups has run.
        mAdapter = new ChoosePrivacyGroupAdapter(this, mVm.getGroups());
        mAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View child, int position) {
                // The position is the adapter position of the row whose child was tapped, and the
                // vm decides whether that checks or unchecks the group.
                mVm.clickChoice(position);
            }
        });
        mBinding.selectablePrivacyGroups.setAdapter(mAdapter);
        mBinding.selectablePrivacyGroups.setLayoutManager(new LinearLayoutManager(this));
        mBinding.selectablePrivacyGroups.addItemDecoration(new DividerItemDecoration(this));


        mSelectedGroupAdapter = new SelectedGroupAdapter(this, mVm.getChecks());
        mBinding.selectPrivacyGroupChoiceMembers.setAdapter(mSelectedGroupAdapter);
        mBinding.selectPrivacyGroupChoiceMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSelectedGroupAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View parent, int position) {
                // Removing by strip position lets the vm drop the group from its checked list. The
                // vm then calls refreshSelectList to redraw the strip.
                mVm.removeCheck(position);
            }
        });
    }

    @Override
    public void after() {
        super.after();
        // Groups load only here, after init() has attached the adapter. The following notify makes
        // the list show what initGroups produced.
        mVm.initGroups();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void backToPrivacySpace(List<ItemChoiceGroupVm> checkedGroups) {
        Intent intent = getIntent();
        // Hands RESULT_OK and the launching intent to the screen that started this one for
        // request code 10001, then closes the screen.
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void refreshSelectList() {
        mSelectedGroupAdapter.notifyDataSetChanged();
        // The strip scrolls to its last item so the group picked most recently stays visible. If
        // the strip is empty, this passes -1.
        mBinding.selectPrivacyGroupChoiceMembers.scrollToPosition(mSelectedGroupAdapter.getItemCount() - 1);
    }

}
