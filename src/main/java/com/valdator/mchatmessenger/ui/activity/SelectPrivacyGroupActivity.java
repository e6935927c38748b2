/*
 * Lets the user pick group chats for the privacy space, with the same two-list layout as the
 * friend picker. PrivacyGroupVm owns the selectable groups and the checked ones, and each adapter
 * is bound to one of those lists. Row and chip taps only forward a position to clickChoice or
 * removeCheck, and the view model calls back refreshSelectList when the checks change or
 * backToPrivacySpace when done. Groups are loaded in after(), once both adapters exist.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivitySelectPrivacyGroupBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.ChoosePrivacyGroupAdapter;
import com.valdator.mchatmessenger.ui.adapter.SelectedGroupAdapter;
import com.valdator.mchatmessenger.view.SelectPrivacyGroupView;
import com.valdator.mchatmessenger.vm.ItemChoiceGroupVm;
import com.valdator.mchatmessenger.vm.PrivacyGroupVm;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.activity_select_privacy_group)
public class SelectPrivacyGroupActivity
        extends BaseActivity<ActivitySelectPrivacyGroupBinding>
        implements SelectPrivacyGroupView {
    private PrivacyGroupVm mVm;
    private ChoosePrivacyGroupAdapter mAdapter;
    private SelectedGroupAdapter mSelectedGroupAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The view model is built for the signed-in user's jid and reports back to this activity.
        mVm = new PrivacyGroupVm(Variables.getInstance().getJid(),this);
        mBinding.setVm(mVm);
        mAdapter = new ChoosePrivacyGroupAdapter(this,mVm.getGroups());
        // A tap on a group row hands its position to the view model, which toggles its choice.
        mAdapter.setChildClickListener((parent, view, position) -> {
            mVm.clickChoice(position);
        });
        mBinding.selectablePrivacyGroups.setAdapter(mAdapter);
        mBinding.selectablePrivacyGroups.setLayoutManager(new LinearLayoutManager(this));
        mBinding.selectablePrivacyGroups.addItemDecoration(new DividerItemDecoration(this));

        mSelectedGroupAdapter = new SelectedGroupAdapter(this,mVm.getChecks());
        mBinding.selectPrivacyGroupChoiceMembers.setAdapter(mSelectedGroupAdapter);
        mBinding.selectPrivacyGroupChoiceMembers.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        // Tapping a selected group in the strip removes it by its index in getChecks().
        mSelectedGroupAdapter.setItemClick((view, position) -> mVm.removeCheck(position));
    }

    @Override
    protected void after() {
        super.after();
        // The group list is filled after init, so the adapter is notified once the data is in
        // place.
        mVm.initGroups();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void backToPrivacySpace(List<ItemChoiceGroupVm> data) {
        // The choice is saved already: hands RESULT_OK and the start intent to the screen that
        // started this one, then closes the screen.
        this.setResult(RESULT_OK,getIntent());
        finish();
    }

    @Override
    public void refreshSelectList() {
        mSelectedGroupAdapter.notifyDataSetChanged();
        // Scrolls the strip to its last item so the latest choice is visible; for example, three
        // chosen groups scroll to index 2.
        mBinding.selectPrivacyGroupChoiceMembers.scrollToPosition(mSelectedGroupAdapter.getItemCount() - 1);
    }
}
