/*
 * Screen for choosing friends to form a group. It shows a vertical friend list with a header entry
 * that opens CloseRangeGroupActivity, and a horizontal strip of the users already chosen. Taps in
 * the list go to the view model's clickChoice, and taps in the strip go to removeCheck. The view
 * model calls back through CreateGroupView to refresh the strip or to open a group or single chat.
 * Friends are loaded in after(), and GroupResponse events are passed on to the view model.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityCreateGroupBinding;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.SelectMembersAdapter;
import com.galvatra.mliao.ui.adapter.SelectedUserAdapter;
import com.galvatra.mliao.view.CreateGroupView;
import com.galvatra.mliao.vm.CreateGroupVm;
import com.galvatra.mliao.widget.DividerItemDecoration;
import com.galvatra.mliao.xmpp.response.GroupResponse;

@LayoutId(R.layout.activity_create_group)
public class CreateGroupActivity extends BaseActivity<ActivityCreateGroupBinding> implements CreateGroupView {

    private CreateGroupVm mVm;
    private SelectMembersAdapter mAdapter;
    private SelectedUserAdapter mSelectedUserAdapter;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Built with the current user's jid and this activity as its view. It must exist before
        // the adapters, because they take its friend and check lists.
        mVm = new CreateGroupVm(Variables.getInstance().getJid(), this);
        mBinding.setVm(mVm);

        mAdapter = new SelectMembersAdapter(this, mVm.getFriends());
        mAdapter.setChildClickListener((parent, childView, position) -> {
            mVm.clickChoice(position);
        });
        mBinding.createGroupMembers.setAdapter(mAdapter);
        mBinding.createGroupMembers.setLayoutManager(new LinearLayoutManager(this));
        mBinding.createGroupMembers.addItemDecoration(new DividerItemDecoration(this));

        // Shows the view model's check list, so that list is what refreshSelectList redraws.
        mSelectedUserAdapter = new SelectedUserAdapter(this, mVm.getChecks());
        mBinding.createGroupChoiceMembers.setAdapter(mSelectedUserAdapter);
        mBinding.createGroupChoiceMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSelectedUserAdapter.setItemClick((itemView, position) -> mVm.removeCheck(position));
        View headView = LayoutInflater.from(this).inflate(R.layout.head_close_group, mBinding.createGroupMembers, false);
        headView.findViewById(R.id.create_group).setOnClickListener(v -> {
            Intent intent = new Intent(this, CloseRangeGroupActivity.class);
            startActivity(intent);
        });
        mAdapter.addHeadView(headView);

        // The close-range entry is hidden only when the privacy-space right and high camouflage
        // mode both hold; otherwise it is shown.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && AdvanceFunctionManager.getInstance().isHighCamouflageMode()) {
            headView.findViewById(R.id.create_group).setVisibility(View.GONE);
        } else {
            headView.findViewById(R.id.create_group).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void after() {
        super.after();
        // The friend list is loaded here, and the adapter is then told to redraw.
        mVm.initFriends();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSelectList() {
        mSelectedUserAdapter.notifyDataSetChanged();
        // Scrolls to the last item so the newest choice is in view. With an empty strip, the
        // position passed is -1.
        mBinding.createGroupChoiceMembers.scrollToPosition(mSelectedUserAdapter.getItemCount() - 1);
    }

    @Override
    public void toChatGroupActivity(String groupId) {
        // Both chat screens are opened with the current user's jid as the owner.
        Intent intent = ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), groupId);
        startActivity(intent);
    }

    @Override
    public void toChatSingleActivity(String jid) {
        Intent intent = ChatSingleActivity.createStartIntent(this, Variables.getInstance().getJid(), jid);
        startActivity(intent);
    }

    /**
     * The method name follows greenrobot EventBus's convention for main-thread delivery. The
     * response is handed to the view model unchanged.
     */
    public void onEventMainThread(GroupResponse response) {
        mVm.receiveGroupResponse(response);
    }
}
