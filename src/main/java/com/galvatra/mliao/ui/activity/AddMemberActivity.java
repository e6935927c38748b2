/*
 * Member picker for creating a group or adding people to a chat. AddMemberVm holds the friend list
 * and the list of chosen users, and this activity puts one adapter over each. It also wires a
 * letter side bar for jumping and a search field that refilters the friends. Each tap changes
 * view-model state and then refreshes both adapters. onEventMainThread maps GroupResponse results
 * to the AddMemberView callbacks, which hide the loading indicator and then navigate, finish or
 * toast.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityAddMemberBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.ChoiceMemberAdapter;
import com.galvatra.mliao.ui.adapter.SelectedUserAdapter;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.AddMemberView;
import com.galvatra.mliao.vm.AddMemberVm;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.xmpp.response.GroupResponse;

import de.greenrobot.event.EventBus;

/**
 * 添加成员页面
 */
@LayoutId(R.layout.activity_add_member)
public class AddMemberActivity extends BaseActivity<ActivityAddMemberBinding> implements AddMemberView {
    private static final String TAG = "AddNewMemberActivity";
    /**
     * search holds the latest text in the search field. mChatJid is the "targetJid" extra.
     */
    private String search, mChatJid;
    private SelectedUserAdapter mSelectedUserAdapter;
    private ChoiceMemberAdapter<ItemChoiceMemberVm> adapter;
    private AddMemberVm mVm;

    /**
     * The "targetJid" and "chatType" extras are read back in before().
     */
    public static void start(Context context, String targetJid, String chatType) {
        Intent intent = new Intent(context, AddMemberActivity.class);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        Intent intent = getIntent();
        mChatJid = intent.getStringExtra("targetJid");
        String type = intent.getStringExtra("chatType");
        // The view model is built in before() so that init() can bind it and read its lists. This
        // activity is passed as the two trailing arguments.
        mVm = AddMemberVm.getInstance(Variables.getInstance().getJid(), mChatJid, type, this, this);
    }

    @Override
    public void init() {
        super.init();
        // 133: data binding variable id of the view model
        mBinding.setVariable(133, mVm);
        // targetJid must be non-null here. When a caller passes the choose_friends string instead
        // of a JID, the title changes to match.
        if (mChatJid.equals(getString(R.string.choose_friends))) {
            mBinding.contactsTitle.setMidText(getString(R.string.choose_friends));
        }
        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getLetterIndex returns null when no entry matches the letter, and then the list
                // stays where it is. The adapter is assigned below, but this callback only runs on
                // a touch after init() has finished.
                Integer integer = adapter.getLetterIndex(s);
                if (integer != null) {
                    mBinding.contactsFriendList.setSelection(integer);
                }
            }
        });
        // The adapter is given mVm.friends, the same list the view model edits.
        adapter = new ChoiceMemberAdapter<>(this, mVm.friends);
        mBinding.contactsFriendList.setAdapter(adapter);
        adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View view, View childView, int position) {
                // Only taps on the row container toggle a selection.
                if (childView.getId() == R.id.item_friends_container) {
                    mVm.itemClick(position);
                    // Both adapters are refreshed, because the friend rows and the selected-user
                    // strip are both drawn from view-model state that itemClick changes.
                    adapter.notifyDataSetChanged();
                    mSelectedUserAdapter.notifyDataSetChanged();
                }
            }
        });
        adapter.notifyDataSetChanged();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The chosen users are shown as a horizontal strip of heads above the list.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerViewHead.setLayoutManager(manager);
        mSelectedUserAdapter = new SelectedUserAdapter(this, mVm.addList);
        mBinding.recyclerViewHead.setAdapter(mSelectedUserAdapter);
        mSelectedUserAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a head removes that user from the chosen list. Both adapters are then
                // redrawn so the friend rows match.
                mVm.removeAddUser(position);
                adapter.notifyDataSetChanged();
                mSelectedUserAdapter.notifyDataSetChanged();
            }
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                search = editable.toString();
                // Non-empty text filters the friends by search. Empty text calls initFriends to
                // restore the full list.
                if (!TextUtils.isEmpty(search)) {
                    mVm.searchFriends(search);
                } else {
                    mVm.initFriends();
                }
                // mVm.friends is passed again so the adapter shows whatever list the view model
                // now holds.
                adapter.setData(mVm.friends);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void finishActivity() {
        // Runs the base handling first, then closes this screen.
        super.finishActivity();
        finish();
    }

    @Override
    public void createGroupSuccess(String groupjid) {
        dismissLoading();
        // On success, opens the new group chat for the current user's JID and then finishes, so
        // going back skips the picker.
        Intent intent = ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), groupjid);
        startActivity(intent);
        finish();
    }

    @Override
    public void createGroupFail() {
        dismissLoading();
        ToastUtils.toast(getString(R.string.failed_to_create_group));
    }

    @Override
    public void addMembersSuccess(String groupjid) {
        dismissLoading();
        finish();
    }

    @Override
    public void addMembersFail() {
        dismissLoading();
        ToastUtils.toast(getString(R.string.add_member_failed));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only when isReturn is false is the view model unregistered from EventBus and released,
        // and the binding cleared.
        if (!isReturn) {
            EventBus.getDefault().unregister(mVm);
            mVm = null;
            mBinding.setVm(null);
        }
    }

    public void onEventMainThread(GroupResponse groupResponse) {
        // The action string picks the flow, and isState picks success or failure. Any other action
        // is ignored.
        switch (groupResponse.getAction()) {
            case "create_group_v2":
                if (groupResponse.isState()) {
                    createGroupSuccess(groupResponse.getGroupJid());
                } else {
                    createGroupFail();
                }
                break;
            case "add_member_v2":
                if (groupResponse.isState()) {
                    addMembersSuccess(groupResponse.getGroupJid());
                } else {
                    addMembersFail();
                }
                break;
        }
    }
}
