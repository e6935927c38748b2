/*
 * Shows the contacts tab: a friend list that switches between alphabetical order, with a letter
 * side bar, and a grouped order. Above the list sit header rows for friend requests, groups,
 * official accounts and a special-care list. FriendVm receives this fragment as its
 * TabFriendsView, and the notify methods here redraw the list, the special-care section and the
 * request badge. XMPP responses and app events arrive on the main thread through EventBus and ask
 * the view model to reload friends or the request count. Taps open other screens, and long presses
 * open a dialog that adds or cancels special care through XmppManager.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseDataBindingAdapter;
import com.valdator.mchatmessenger.databinding.FragmentTabFriendsNewBinding;
import com.valdator.mchatmessenger.dialog.SpecialFocusDialog;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.event.DeletePrivacySpaceEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.activity.AddFriendActivity;
import com.valdator.mchatmessenger.ui.activity.CreateGroupActivity;
import com.valdator.mchatmessenger.ui.activity.FriendRequestActivity;
import com.valdator.mchatmessenger.ui.activity.GroupListActivity;
import com.valdator.mchatmessenger.ui.activity.ScanActivity;
import com.valdator.mchatmessenger.ui.activity.SearchsActivity;
import com.valdator.mchatmessenger.ui.activity.UserInfoActivity;
import com.valdator.mchatmessenger.ui.adapter.FriendsAdapterNew;
import com.valdator.mchatmessenger.ui.adapter.FriendsSortByGroupAdapter;
import com.valdator.mchatmessenger.ui.adapter.SpecialFriendsAdapter;
import com.valdator.mchatmessenger.ui.crm.OfficialAccountsActivity;
import com.valdator.mchatmessenger.view.TabFriendsView;
import com.valdator.mchatmessenger.vm.FriendVm;
import com.valdator.mchatmessenger.vm.ItemFriendVm;
import com.valdator.mchatmessenger.widget.InnerScrollListView;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;
import com.valdator.mchatmessenger.xmpp.response.ReqResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.valdator.mchatmessenger.xmpp.response.SetRemarksResponse;
import com.valdator.mchatmessenger.xmpp.response.SpecialFriendResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from the LayoutId annotation. Two list adapters share one RecyclerView and one
 * set of header views, and isSortByGroup decides which adapter is attached at any time.
 */
@LayoutId(R.layout.fragment_tab_friends_new)
public class TabFriendsFragmentNew extends BaseFragment<FragmentTabFriendsNewBinding> implements View.OnClickListener, TabFriendsView {

    private static final String TAG = "TabContactsFragment";

    private Activity mActivity;
    private FriendVm mFriendVm;
    /**
     * Built over mFriendVm.friends and attached when isSortByGroup is false. Only this adapter
     * supplies letter indexes to the side bar.
     */
    private FriendsAdapterNew<ItemFriendVm> mFriendAdapter;//好友列表
    /**
     * Also built over mFriendVm.friends, and attached instead of mFriendAdapter when isSortByGroup
     * is true.
     */
    private FriendsSortByGroupAdapter<ItemFriendVm> mFriendGroupAdapter;//好友列表分组
    private SpecialFriendsAdapter<ItemFriendVm> mSpecialFriendAdapter;//特别关心列表
    /**
     * Title row for the special-care section. notifySpecialFriendData hides it when the section
     * has no entries.
     */
    private TextView mTitleSpecial;

    private View containerFriend;//好友申请
    private View containerGroup;//群组列表
    private View containerOfficialAccounts;//官方账号

    /**
     * Badge inside containerFriend that shows the pending request count.
     */
    private TextView mApplyCount;
    private PopupWindow popupWindow;
    /**
     * Holds the special-care rows. It is added to the main list as its fifth header, so it scrolls
     * with the friends.
     */
    private InnerScrollListView specialFriendHeadView; //特别关心

    private boolean isSortByGroup = false; //是否 排序 分组

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        super.init(savedInstanceState, view);
        // Runs before mActivity is assigned, so initPopwindow uses getActivity() directly.
        initPopwindow();
        mActivity = getActivity();
        // Passing this fragment as the view means the view model's updates land in
        // notifyFriendData, notifySpecialFriendData and notifyApplyCount.
        mFriendVm = new FriendVm(Variables.getInstance().getJid(), mActivity, this);
        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getLetterIndex gives an index into the friend data. The header count is added to
                // turn it into a list position, e.g. index 0 with five headers scrolls to position
                // 5. A null result means no friend starts with that letter, and the list does not
                // move. Grouped rows have no letter order, so in grouped mode no letter moves it.
                Integer positon = mFriendAdapter.getLetterIndex(s);
                if (positon != null && !isSortByGroup) {
                    mBinding.contactsFriendList.scrollToPosition(positon + mFriendAdapter.getHeaderLayoutCount());
                }
            }
        });

        mBinding.contactsFriendAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAddFriend();
            }
        });


        // 初始化布局搜索 框
        mBinding.contactsSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchsActivity.class));

            }
        });
        mBinding.llFriendGroup.setOnClickListener(
                v -> {
                    // Flipping the flag changes the icon, and notifyFriendData then swaps in the
                    // other adapter and moves the headers to it.
                    isSortByGroup = !isSortByGroup;
                    mBinding.contactsFriendGroup.setImageResource(isSortByGroup ? R.mipmap.icon_friend_group_cascades : R.mipmap.icon_friend_group_list);
                    notifyFriendData();
                }
        );

        mBinding.setVm(mFriendVm);
        // Order matters here. The header views and the special-care section must exist before
        // initFriendList adds them as headers. Both adapters must exist before notifyFriendData,
        // because addHeadView clears headers on both.
        initHeadView();
        initSpecialFriendHead();//特别关心列表

        initFriendGroupList();
        initFriendList();//好友列表
        // Each init call attaches its own adapter. This call attaches the one that matches
        // isSortByGroup and sets the count and empty-state views.
        notifyFriendData();
        // The empty prompt shares onClick with the header rows and popup items and opens the
        // add-friend screen.
        mBinding.contactsAddEmptyPrompt.setOnClickListener(this);

    }

    /**
     * 通知列表刷新
     *
     */
    private void notifyAdapter() {
        // The view model builds the rows for the current mode. Calling setAdapter on each refresh
        // is what switches the RecyclerView between the two modes after a toggle.
        List<ItemFriendVm> friendGroupItems = mFriendVm.sortFriendGroup(isSortByGroup);
        if (isSortByGroup) {
            mFriendGroupAdapter.setNewData(friendGroupItems);
            mBinding.contactsFriendList.setAdapter(mFriendGroupAdapter);
            mFriendGroupAdapter.refreshData();
        } else {
            mFriendAdapter.setNewData(friendGroupItems);
            mBinding.contactsFriendList.setAdapter(mFriendAdapter);
            mFriendAdapter.refreshData();
        }
    }

    /**
     * 初始化头部
     */
    private void addHeadView(BaseDataBindingAdapter adapter) {
        // The same five header views are used by both adapters, and an Android view can have only
        // one parent. They are therefore removed from both adapters before being added to the
        // active one.
        mFriendGroupAdapter.removeAllHeaderView();
        mFriendAdapter.removeAllHeaderView();
        // Five headers in this order: requests, groups, official accounts, special-care title,
        // special-care list. This count is what the side bar scroll adds to a letter index.
        adapter.addHeaderView(containerFriend);
        adapter.addHeaderView(containerGroup);
        adapter.addHeaderView(containerOfficialAccounts);
        adapter.addHeaderView(mTitleSpecial);
        adapter.addHeaderView(specialFriendHeadView);
    }

    /**
     * 初始化特别关心 头部
     */
    private void initSpecialFriendHead() {
        mTitleSpecial = getTitleView();
        mTitleSpecial.setText(getString(R.string.special_care));
        mTitleSpecial.setBackgroundColor(getResources().getColor(R.color.bg_pri_session));
        specialFriendHeadView = new InnerScrollListView(mActivity);
        mSpecialFriendAdapter = new SpecialFriendsAdapter<>(mActivity, mFriendVm.specialFriends);
        // groupPosition indexes mFriendVm.specialFriends directly, because this list has no header
        // rows of its own.
        mSpecialFriendAdapter.setChildClickListener((parentView, v, groupPosition) -> {
            switch (v.getId()) {
                case R.id.item_friends_container:
                    toUserInfo(mFriendVm.specialFriends.get(groupPosition));
                    break;
            }
        });
        mSpecialFriendAdapter.setChildLongListener((parentView, v, groupPosition) -> {
            switch (v.getId()) {
                case R.id.item_friends_container:
                    // true marks the friend as already special, so the dialog offers to cancel
                    // special care.
                    showDialog(mFriendVm.specialFriends.get(groupPosition).getJid(), true);
                    break;
            }
            return true;
        });
        specialFriendHeadView.setAdapter(mSpecialFriendAdapter);
        notifySpecialFriendData();
    }

    /**
     * 初始化头部
     */
    private void initHeadView() {
        // The header rows are inflated without a parent because the adapters attach them. Their
        // clicks go to onClick.
        containerFriend = View.inflate(mActivity, R.layout.layout_tab_friends_apply, null);
        containerFriend.findViewById(R.id.tab_friends_apply).setOnClickListener(this);
        mApplyCount = (TextView) containerFriend.findViewById(R.id.tab_friends_count);
        containerGroup = View.inflate(mActivity, R.layout.layout_tab_friends_group, null);
        containerGroup.findViewById(R.id.tab_friends_group).setOnClickListener(this);

        containerOfficialAccounts=View.inflate(mActivity, R.layout.layout_tab_official_accounts, null);
        containerOfficialAccounts.findViewById(R.id.tab_official_accounts).setOnClickListener(this);
    }

    /**
     * 初始化好友列表
     */
    private void initFriendList() {
        mFriendAdapter = new FriendsAdapterNew<>(mFriendVm.friends);
        mFriendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_friends_container:
                    toUserInfo(mFriendAdapter.getItem(position));
                    break;
            }
        });
        mFriendAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_friends_container:
                    // Rows in the main lists always pass false, so the dialog offers to add
                    // special care.
                    showDialog(mFriendAdapter.getItem(position).getJid(), false);
                    break;
            }
            return true;
        });
        mFriendAdapter.addHeaderView(containerFriend);
        mFriendAdapter.addHeaderView(containerGroup);
        mFriendAdapter.addHeaderView(containerOfficialAccounts);
        mFriendAdapter.addHeaderView(mTitleSpecial);
        mFriendAdapter.addHeaderView(specialFriendHeadView);
        mBinding.contactsFriendList.setAdapter(mFriendAdapter);
    }

    /**
     * 初始化分组好友列表
     */
    private void initFriendGroupList() {
        mFriendGroupAdapter = new FriendsSortByGroupAdapter<>(mFriendVm.friends);
        mFriendGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_friends_container:
                    toUserInfo(mFriendGroupAdapter.getItem(position));
                    break;
            }
        });
        mFriendGroupAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_friends_container:
                    showDialog(mFriendGroupAdapter.getItem(position).getJid(), false);
                    break;
            }
            return true;
        });
        // This adapter stays attached only until initFriendList replaces it during init.
        mBinding.contactsFriendList.setAdapter(mFriendGroupAdapter);
    }

    private TextView getTitleView() {

        TextView mTitleFriend = new TextView(mActivity);
        // The text size is 13 sp. Padding is converted from dp: 16 on the left, 5 on top, 5 on the
        // right and none at the bottom.
        mTitleFriend.setTextSize(13);
        mTitleFriend.setPadding(DensityUtil.dp2px(16), DensityUtil.dp2px(5), DensityUtil.dp2px(5), 0);
        return mTitleFriend;
    }


    private void initPopwindow() {

        View root = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_add, null);
        // The final true makes the popup focusable. The transparent background drawable is set
        // together with it.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        // All three popup items route to onClick, which dismisses the popup before navigating.
        root.findViewById(R.id.add_friend).setOnClickListener(this);
        root.findViewById(R.id.create_group).setOnClickListener(this);
        root.findViewById(R.id.scan_it).setOnClickListener(this);

    }

    @Override
    protected void after() {
        super.after();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the pending request count again on every resume, so the badge is re-queried
        // whenever the tab becomes visible.
        mFriendVm.initReqCount();
    }


    //========================= 监听 XMPP 回应 ==============================================================


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReqResponse response) {
        // Failed responses are ignored for every action below.
        if (!response.isState()) {
            return;
        }

        if ("receiveFriendAdd".equals(response.getAction())) {
            mFriendVm.initReqCount();
        }
        // Blocking or unblocking a contact changes who appears in the list, so the friends are
        // reloaded in full.
        if ("add_black".equals(response.getAction()) || "cancel_black".equals(response.getAction())) {
            mFriendVm.initFriends();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendResponse response) {
        // Unlike the other handlers, this one passes the response on without checking its state,
        // and the view model handles it.
        mFriendVm.receiveFriendResponse(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpecialFriendResponse response) {
        // This is the reply to addConcern or cancelConcern from showDialog. A successful reply
        // reloads friends so both lists show the new special-care state.
        if (response.isState()) {
            mFriendVm.initFriends();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetRemarksResponse response) {
        if (response.isState()) {
            // A successful remark change reloads friends so the lists show the new remark.
            mFriendVm.initFriends();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse response) {
        if (response.isState()) {
            // A successful user search also triggers a full friend reload.
            mFriendVm.initFriends();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent event) {
        int type = event.getType();
        // Only types 1 to 5 trigger a reload, and every other type is ignored.
        if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
            // mFriendVm is assigned only in init, so this check skips events that arrive before
            // init runs.
            if (mFriendVm != null) {
                mFriendVm.initFriends();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePrivacySpaceEvent event) {
        // Reloads unconditionally, with no state check and no null check.
        mFriendVm.initFriends();
    }

    //=================== 按钮点击事件 ===================================================

    /**
     * 去好友申请列表
     */
    private void toReqFriendList() {
        FriendRequestActivity.start(mActivity);
    }


    /**
     * 去添加好友
     */
    private void toAddFriend() {
        AddFriendActivity.startActivity(mActivity);
    }


    /**
     * 群列表
     */
    private void toGroupList() {
        startActivity(GroupListActivity.createIntent(mActivity));
    }

    /**
     * 个人资料
     */
    private void toUserInfo(ItemFriendVm friendItem) {
        UserInfoActivity.start(mActivity, friendItem.getFriendGroupName(), friendItem.getJid());
    }

    /**
     * isSpecial picks both the button text and the request sent. The dialog closes as soon as the
     * request is issued, and the list is updated later by the SpecialFriendResponse handler.
     */
    private void showDialog(final String jid, final boolean isSpecial) {
        SpecialFocusDialog focusDialog = new SpecialFocusDialog(mActivity);
        focusDialog.setClickCancel(
                view -> focusDialog.dismiss()
        );
        focusDialog.setText(getString(isSpecial ? R.string.cancel_special_care : R.string.special_care));
        focusDialog.setSpecialClickListener(
                view -> {
                    if (isSpecial) {
                        XmppManager.getInstance().cancelConcern(jid);
                    } else {
                        XmppManager.getInstance().addConcern(jid);
                    }
                    focusDialog.dismiss();
                }
        );
        focusDialog.show();
    }

    @Override
    public void onClick(View view) {
        // One listener serves the header rows, the popup items and the empty prompt. An id that is
        // not listed does nothing.
        switch (view.getId()) {
            case R.id.tab_friends_apply:
                this.toReqFriendList();
                break;
            case R.id.tab_friends_group:
                this.toGroupList();
                break;
            case R.id.add_friend:
                // The popup is dismissed before the new screen starts so that it does not stay
                // open over the fragment.
                popupWindow.dismiss();
                this.toAddFriend();
                break;
            case R.id.create_group:
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), CreateGroupActivity.class));
                break;
            case R.id.scan_it:
                popupWindow.dismiss();
                ScanActivity.startScan(getActivity());
                break;
            case R.id.contacts_add_empty_prompt:
                this.toAddFriend();
                break;
            case R.id.tab_official_accounts:
                OfficialAccountsActivity.start(getActivity());
                break;

        }
    }


    @Override
    public void notifyFriendData() {
        notifyAdapter();
        // Holds the row count of whichever adapter is now attached.
        int size = 0;
        if (isSortByGroup) {
            addHeadView(mFriendGroupAdapter);
            size = mFriendGroupAdapter.getData().size();
        } else {
            addHeadView(mFriendAdapter);
            size = mFriendAdapter.getData().size();
        }
        // The count text uses size, which is read from the adapter after notifyAdapter replaces
        // its data.
        if (mFriendVm.friends.size() > 0) {
            // Emptiness is judged from mFriendVm.friends, but the shown count comes from the
            // adapter rows. For example, 12 rows display "12" followed by the
            // contacts_friends_count text.
            mBinding.contactsAddEmptyPrompt.setVisibility(View.GONE);
            mBinding.contactsFriendCount.setVisibility(View.VISIBLE);
            mBinding.contactsFriendCount.setText(size + getString(R.string.contacts_friends_count));
            mBinding.contactsSideBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.contactsFriendCount.setVisibility(View.GONE);
            // With no friends, the count is hidden and the add-friend prompt takes its place.
            mBinding.contactsAddEmptyPrompt.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void notifySpecialFriendData() {
        // Only the title is hidden when the section is empty. The adapter is still told to redraw,
        // so its rows match the current data.
        mTitleSpecial.setVisibility(mFriendVm.specialFriends.size() > 0 ? View.VISIBLE : View.GONE);
        mSpecialFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyApplyCount(int count) {
        if (count > 0) {
            // A count of 3, for example, shows "3" on the badge.
            mApplyCount.setText(String.valueOf(count));
            mApplyCount.setVisibility(View.VISIBLE);
        } else {
            // A count of zero or below hides the badge entirely.
            mApplyCount.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResponse response) {
        // Only "friend_request_pass" is handled. Accepting a request changes the pending count, so
        // the count is requested again.
        switch (response.getAction()) {
            case "friend_request_pass": {
                mFriendVm.initReqCount();
            }
            break;

        }
    }


}
