/*
 * Lets the user pick contacts from a searchable, letter-indexed list, either to create a group or
 * to add members to the target chat. AddMemberVm owns the candidate list (friends) and the picked
 * list (addList), and the two adapters are given those fields. Every tap therefore goes through
 * the view model first, and then both adapters are refreshed. Creating a group either detours
 * through CreateGroupInfoActivity or is requested straight away. The GroupResponse event then
 * closes the screen on success or shows a toast on failure.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.databinding.ActivityAddMemberBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.ChoiceMemberAdapter;
import com.valdator.mchatmessenger.ui.adapter.SelectedUserAdapter;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.AddMemberView;
import com.valdator.mchatmessenger.vm.AddMemberVm;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 获取已关注者列表界面 用于点击+进入邀请对象进行群创建创建
 * */
@LayoutId(R.layout.activity_add_member)
public class AddMemberActivity extends BaseActivity<ActivityAddMemberBinding> implements AddMemberView {

    private static final String TAG = "AddNewMemberActivity";
    /**
     * Holds the targetJid extra. init() also compares it with the choose_friends text, so start()
     * must supply it or the equals call throws.
     */
    private String mChatJid;

    private AddMemberVm mVm;

    private ChoiceMemberAdapter<ItemChoiceMemberVm> adapter;
    /**
     * Holds the latest search-box text; empty text restores the full list instead of filtering.
     */
    private String search;

    public static void start(Context context, String chatJid, String type) {
        Intent intent = new Intent(context, AddMemberActivity.class);
        intent.putExtra("targetJid", chatJid);
        intent.putExtra("chatType", type);
        context.startActivity(intent);
    }
    private SelectedUserAdapter mSelectedUserAdapter;
    private static final int INTENT_CREATE_INFO_GROUP_REQ = 1001;

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        mChatJid = intent.getStringExtra("targetJid");
        String chatType = intent.getStringExtra("chatType");
        // This activity implements AddMemberView, whose overridden methods below are the callbacks
        // the view model is given along with the current user's jid, target jid and chat type.
        mVm = AddMemberVm.getInstance(Variables.getInstance().getJid(),mChatJid,chatType,this,this);
    }

    @Override
    protected void init() {
        super.init();


        mBinding.setVariable(149,mVm);







        // When the targetJid extra equals the choose_friends text, that text becomes the title.
        if(mChatJid.equals(getString(R.string.choose_friends))){
            mBinding.contactsTitle.setMidText(getString(R.string.choose_friends));
        }
        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);

        // set sidebar listener
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(name -> {
            // This lambda runs only on a touch, after init() has assigned adapter further down. A
            // letter with no index leaves the list where it is.
            Integer integer = adapter.getLetterIndex(name);
            if (integer != null) {
                mBinding.contactsFriendList.setSelection(integer);
            }
        });

        // The list adapter is built over mVm.friends and the horizontal strip over mVm.addList. A
        // pick shows in both, so each handler below refreshes both adapters after changing state
        // through mVm.
        adapter = new ChoiceMemberAdapter<>(this,mVm.friends);
        mBinding.contactsFriendList.setAdapter(adapter);

        adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View childView, int position) {
                // Only taps on the row container toggle a pick; other child views are ignored.
                if (childView.getId()==R.id.item_friends_container) {
                    mVm.itemClick(position);
                    adapter.notifyDataSetChanged();
                    mSelectedUserAdapter.notifyDataSetChanged();;
                }
            }
        });
        adapter.notifyDataSetChanged();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerViewHead.setLayoutManager(manager);
        mSelectedUserAdapter = new SelectedUserAdapter(this,mVm.addList);
        mBinding.recyclerViewHead.setAdapter(mSelectedUserAdapter);
        mSelectedUserAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Removing an entry from the strip is done by the view model; the list is
                // refreshed too because the same pick is shown there.
                mVm.removeAddUser(position);
                adapter.notifyDataSetChanged();
                mSelectedUserAdapter.notifyDataSetChanged();;
            }
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
               search = s.toString();
               // Non-empty text filters through searchFriends, and clearing the box calls
               // initFriends to rebuild the full list. In both cases the adapter is handed
               // mVm.friends again before the refresh.
               if (!TextUtils.isEmpty(search)){
                   mVm.searchFriends(search);
               }else{
                   mVm.initFriends();
               }
                adapter.setData(mVm.friends);
               adapter.notifyDataSetChanged();
            }
        });



    }

    @Override
    public void startNextActivity(GroupBean<String> grp) {
        // The preference file is named by the current user's jid. An unset group_perfect_info
        // defaults to true, so the info screen is shown unless it was turned off.
        if (getSharedPreferences(Variables.getInstance().getJid(), MODE_PRIVATE).getBoolean("group_perfect_info", true)) {
            // Jump to perfect information
            startActivityForResult(CreateGroupInfoActivity.createIntent(this, grp), INTENT_CREATE_INFO_GROUP_REQ);
        } else {
            // The group is requested directly here, and the result arrives later as a
            // GroupResponse event.
            mVm.requestCreateGroup(grp);
        }
    }

    @Override
    public void finishActivity(){
        super.finishActivity();
        // The base finishActivity runs first and then this screen closes; onActivityResult uses
        // this when the info screen reports RESULT_OK.
        finish();
    };

    @Override
    public void createGroupSuccess(String jid) {
        dismissLoading();
        // Opens the new group's chat for the current user and finishes, so Back does not return to
        // the picker.
        startActivity(ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), jid));
        finish();
    }

    @Override
    public void createGroupFail() {
        dismissLoading();
        ToastUtils.toast(getString(R.string.failed_to_create_group));
    }

    @Override
    public void addMembersSuccess(String jid) {
        dismissLoading();
        finish();
    }

    @Override
    public void addMembersFail() {
        dismissLoading();
        ToastUtils.toast(getString(R.string.add_member_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When isReturn is set, the view model stays registered and the references are kept.
        if (isReturn)
            return;
        // Unregistering stops mVm from receiving EventBus events after the screen is gone; the
        // field and the binding's vm are then cleared.
        EventBus.getDefault().unregister(mVm);
        mVm = null;
        mBinding.setVm(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the group info screen closes the picker; any other result keeps the
        // current picks on screen.
        if (INTENT_CREATE_INFO_GROUP_REQ == requestCode && RESULT_OK == resultCode) {
            finishActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse response) {
        String action = response.getAction();
        // Only create_group_v2 and add_member_v2 are handled, and any other action is ignored. The
        // action must be non-null, since a switch on a String throws on null.
        switch (action) {
            case "create_group_v2":
                if (response.isState()) {
                    createGroupSuccess(response.getGroupJid());
                } else {
                    createGroupFail();
                }
                break;

            case "add_member_v2":
                if (response.isState()) {
                    addMembersSuccess(response.getGroupJid());
                } else {
                    addMembersFail();
                }
                break;
        }
    }
}
