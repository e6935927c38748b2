/*
 * Lets the user pick members to remove from a group chat whose jid arrives in the "targetJid"
 * extra. DeleteMemberVm holds the members list shown in the main list and the selectedList shown
 * in a horizontal strip. A tap in either list goes to the view model, and then both adapters are
 * notified, because one change alters both views. A side bar jumps to a letter and the search box
 * filters the members. The removal result comes back as a GroupResponse over EventBus with the
 * action "delete_member_v2".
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
import com.valdator.mchatmessenger.databinding.ActivityMemberManageBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.ChoiceMemberAdapter;
import com.valdator.mchatmessenger.ui.adapter.SelectedUserAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.DeleteMemberVm;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_member_manage)
public class DeleteMemberActivity extends BaseActivity<ActivityMemberManageBinding> {
    private static final String TAG = "DeleteMemberActivity";

    private String mChatJid;
    private DeleteMemberVm mVm;
    private ChoiceMemberAdapter<ItemChoiceMemberVm> adapter;
    private SelectedUserAdapter mSelectedUserAdapter;
    private String search;

    public static void start(Context ctx, String jid) {
        Intent intent = new Intent(ctx, DeleteMemberActivity.class);
        intent.putExtra("targetJid", jid);
        ctx.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        // Read in before() so that mChatJid is already set when init builds the view model.
        mChatJid = getIntent().getStringExtra("targetJid");
    }

    @Override
    protected void init() {
        super.init();
        // The view model gets the group's jid and the current user's jid.
        mVm = new DeleteMemberVm(mChatJid, Variables.getInstance().getJid(), this, this);
        mBinding.setVm(mVm);
        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getLetterIndex returns null when no index is known for the letter, and in that
                // case the list stays where it is.
                Integer position = adapter.getLetterIndex(s);
                if (position != null) mBinding.contactsFriendList.setSelection(position);
            }
        });
        adapter = new ChoiceMemberAdapter<>(this, mVm.members);
        mBinding.contactsFriendList.setAdapter(adapter);
        adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View childView, int position) {
                // Only taps on the row container toggle a member; other child views are ignored.
                if (R.id.item_friends_container == childView.getId()) {
                    mVm.itemClick(position);
                    adapter.notifyDataSetChanged();
                    mSelectedUserAdapter.notifyDataSetChanged();
                }
            }
        });
        //数据刷新
        adapter.notifyDataSetChanged();
        //适配已选择列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerViewHead.setLayoutManager(layoutManager);
        //设置Adapter
        mSelectedUserAdapter = new SelectedUserAdapter(this, mVm.selectedList);
        mBinding.recyclerViewHead.setAdapter(mSelectedUserAdapter);
        mSelectedUserAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Removing a chip also clears that member's check in the main list, so both
                // adapters are redrawn.
                mVm.removeSelectedList(position);
                adapter.notifyDataSetChanged();
                mSelectedUserAdapter.notifyDataSetChanged();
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
                // Non-empty text filters the members, and clearing the box calls init to restore
                // the full list; setData then gives the adapter whatever list mVm.members now
                // refers to.
                search = s.toString();
                if (!TextUtils.isEmpty(search)) {
                    mVm.searchFriends(search);
                } else {
                    mVm.init();
                }
                adapter.setData(mVm.members);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When isReturn is set, cleanup is skipped; otherwise the view model is unregistered from
        // EventBus and detached from the binding.
        if (isReturn) {
            return;
        }
        EventBus.getDefault().unregister(mVm);
        mVm = null;
        mBinding.setVm(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse groupResponse) {
        // Other group actions are ignored. On success the screen closes with a success toast; on
        // failure, a result text that contains "1037" gets its own message and any other failure
        // gets the generic one.
        if ("delete_member_v2".equals(groupResponse.getAction())) {
            dismissLoading();
            if (groupResponse.isState()) {
                finish();
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_del_rember_suc));
            } else {
                if (!TextUtils.isEmpty(groupResponse.getResult()) && groupResponse.getResult().contains("1037")) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.group_delete_error_1037));
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_del_rember_fail));
                }
            }
        }
    }
}
