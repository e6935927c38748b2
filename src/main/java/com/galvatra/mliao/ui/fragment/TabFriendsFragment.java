/*
 * Contacts tab: one ListView holds, as header views, entries for friend requests, groups and
 * official accounts, a special-care title, and a nested list of special friends, with the main
 * friend list as its adapter below them. FriendVm holds the friend and special-friend lists and
 * gets this fragment as its TabFriendsView; the notify methods here refresh the adapters, the
 * empty prompt, the friend count and the request badge. Event-bus handlers react to friend,
 * remark, blacklist, special-care and privacy-space events, mostly by asking the VM to reload
 * friends. The VM must exist before the adapters, since both adapters are built from its lists.
 */
package com.galvatra.mliao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.FragmentTabFriendsBinding;
import com.galvatra.mliao.dialog.SpecialFocusDialog;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.event.DeletePrivacySpaceEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.activity.AddFriendActivity;
import com.galvatra.mliao.ui.activity.CreateGroupActivity;
import com.galvatra.mliao.ui.activity.FriendRequestActivity;
import com.galvatra.mliao.ui.activity.GroupListActivity;
import com.galvatra.mliao.ui.activity.ScanActivity;
import com.galvatra.mliao.ui.activity.SearchsActivity;
import com.galvatra.mliao.ui.activity.UserInfoActivity;
import com.galvatra.mliao.ui.adapter.FriendsAdapter;
import com.galvatra.mliao.ui.adapter.SpecialFriendsAdapter;
import com.galvatra.mliao.ui.crm.OfficialAccountsActivity;
import com.galvatra.mliao.view.TabFriendsView;
import com.galvatra.mliao.vm.FriendVm;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.galvatra.mliao.widget.InnerScrollListView;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.FriendResponse;
import com.galvatra.mliao.xmpp.response.ReqResponse;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;
import com.galvatra.mliao.xmpp.response.SetRemarksResponse;
import com.galvatra.mliao.xmpp.response.SpecialFriendResponse;

/**
 * 联系人界面
 */
@LayoutId(R.layout.fragment_tab_friends)
public class TabFriendsFragment extends BaseFragment<FragmentTabFriendsBinding> implements View.OnClickListener, TabFriendsView{

    private static final String TAG = "TabContactsFragment";
    private Activity mActivity;
    /**
     * Add menu with add-friend, create-group and scan entries; it is built in initPopwindow, and
     * onClick dismisses it before acting on any of its entries.
     */
    private PopupWindow popupWindow;
    /**
     * mTitleSpecial is the special-care header title, shown only while special friends exist;
     * mApplyCount is the pending-request badge inside the apply header.
     */
    private TextView mTitleSpecial, mApplyCount;
    private FriendVm mFriendVm;
    private FriendsAdapter<ItemFriendVm> mFriendAdapter;
    private SpecialFriendsAdapter<ItemFriendVm> mSpecialFriendAdapter;

    @Override
    public void init(Bundle savedInstanceState, View mRootView) {
        super.init(savedInstanceState, mRootView);
        // initPopwindow calls getActivity() itself, so running it before mActivity is assigned is
        // harmless.
        initPopwindow();
        mActivity = getActivity();

        // The VM is bound to the current user's JID and receives this fragment as its view
        // callback.
        mFriendVm = new FriendVm(Variables.getInstance().getJid(), mActivity, this);

        // The side bar previews the touched letter in contactsLetter.
        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getLetterIndex returns null when no friend is listed under that letter, and the
                // touch is then ignored.
                Integer position = mFriendAdapter.getLetterIndex(s);
                if (position != null){
                    int selectionIndex = position;
                    // The letter index counts friend rows only, so the header count is added. With
                    // the five headers added in init (apply, group, official, special title,
                    // special list), index 0 maps to list position 5.
                    mBinding.contactsFriendList.setSelection(selectionIndex + mBinding.contactsFriendList.getHeaderViewsCount());
                }
            }
        });

        mBinding.contactsFriendAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAddFriend();
            }
        });

        mBinding.contactsSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchsActivity.class));
            }
        });

        mBinding.setVm(mFriendVm);
        mBinding.setFragment(this);

        // All header views are added before initFriendList calls setAdapter; on Android versions
        // before KitKat, addHeaderView after setAdapter throws.
        initFunctionList();
        initSpecialFriendList();
        initFriendList();
        mBinding.contactsAddEmptyPrompt.setOnClickListener(this);
    }

    /**
     * Three fixed entry headers, each routed through this fragment's onClick by view id.
     */
    private void initFunctionList() {
        View contactLayout = View.inflate(mActivity, R.layout.layout_tab_friends_apply, null);
        contactLayout.findViewById(R.id.tab_friends_apply).setOnClickListener(this);
        mApplyCount = (TextView) contactLayout.findViewById(R.id.tab_friends_count);
        mBinding.contactsFriendList.addHeaderView(contactLayout);

        View groupLayout = View.inflate(mActivity, R.layout.layout_tab_friends_group, null);
        groupLayout.findViewById(R.id.tab_friends_group).setOnClickListener(this);
        mBinding.contactsFriendList.addHeaderView(groupLayout);

        //公众平台入口
        View officeLayout = View.inflate(mActivity, R.layout.layout_tab_official_accounts, null);
        officeLayout.findViewById(R.id.tab_official_accounts).setOnClickListener(this);
        mBinding.contactsFriendList.addHeaderView(officeLayout);
    }

    /**
     * Special friends get their own InnerScrollListView placed as one header of the main list, so
     * they scroll with it. Their positions are therefore independent of the main list's headers.
     */
    private void initSpecialFriendList() {
        mTitleSpecial = getTitleView();
        mTitleSpecial.setText(getString(R.string.special_care));
        mTitleSpecial.setBackgroundColor(getResources().getColor(R.color.bg_pri_session));
        mBinding.contactsFriendList.addHeaderView(mTitleSpecial);

        InnerScrollListView specialListview = new InnerScrollListView(mActivity);
        mSpecialFriendAdapter = new SpecialFriendsAdapter<>(mActivity, mFriendVm.specialFriends);
        mSpecialFriendAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View group, View child, int position) {
                if (child.getId() == R.id.item_friends_container){
                    // position indexes mFriendVm.specialFriends directly.
                    toUserInfo(mFriendVm.specialFriends.get(position).getJid());
                }
            }
        });
        mSpecialFriendAdapter.setChildLongListener(new AppBaseAdapter.ChildLongClickListener() {
            @Override
            public boolean childLongClick(View group, View child, int position) {
                if (child.getId() == R.id.item_friends_container){
                    // true tells the dialog the friend is already special, so it offers to cancel
                    // special care.
                    showDialog(mFriendVm.specialFriends.get(position).getJid(), true);
                }
                return false;
            }
        });
        specialListview.setAdapter(mSpecialFriendAdapter);
        mBinding.contactsFriendList.addHeaderView(specialListview);
        // Hides the special-care title at once if the VM has no special friends yet.
        notifySpecialFriendData();
    }

    private void initFriendList() {
        mFriendAdapter = new FriendsAdapter<>(mActivity, mFriendVm.friends);
        mFriendAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View group, View child, int position) {
                if (child.getId() == R.id.item_friends_container){
                    // position is used directly as an index into mFriendVm.friends, with no header
                    // offset.
                    toUserInfo(mFriendVm.friends.get(position).getJid());
                }
            }
        });
        mFriendAdapter.setChildLongListener(new AppBaseAdapter.ChildLongClickListener() {
            @Override
            public boolean childLongClick(View group, View child, int position) {
                if (child.getId() == R.id.item_friends_container){
                    // false makes the dialog offer to add this friend to special care.
                    showDialog(mFriendVm.friends.get(position).getJid(), false);
                }
                return false;
            }
        });
        mBinding.contactsFriendList.setAdapter(mFriendAdapter);
        // Sets the empty prompt, count and side bar for the initial data.
        notifyFriendData();
    }

    /**
     * 获取title
     */
    private TextView getTitleView(){
        // setTextSize(float) is in sp, while setPadding is in raw pixels, so the 16 px left inset
        // varies with screen density.
        TextView tv = new TextView(mActivity);
        tv.setTextSize(10f);
        tv.setPadding(16, 0, 0, 0);
        return tv;
    }

    private void initPopwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_add, null);
        // The last argument makes the popup focusable, so it takes key events such as back.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A transparent background drawable is set because on older Android versions a PopupWindow
        // without one does not dismiss on outside touches.
        popupWindow.setBackgroundDrawable(dw);

        contentView.findViewById(R.id.add_friend).setOnClickListener(this);
        contentView.findViewById(R.id.create_group).setOnClickListener(this);
        contentView.findViewById(R.id.scan_it).setOnClickListener(this);
    }

    @Override
    public void after() {
        super.after();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the pending-request badge each time the tab returns to the foreground.
        mFriendVm.initReqCount();
    }

    public void onEventMainThread(ReqResponse response){
        // Failed responses are ignored. A received friend request refreshes the badge, and a
        // blacklist add or remove reloads the friend list.
        if (response.isState()){
            if ("receiveFriendAdd".equals(response.getAction())){
                mFriendVm.initReqCount();
            }

            if ("add_black".equals(response.getAction()) || "cancel_black".equals(response.getAction())){
                mFriendVm.initFriends();
            }
        }
    }

    //收到好友请求发生变化
    public void onEventMainThread(FriendResponse response){
        // Request-list changes are handed to the VM unfiltered, including failed responses.
        mFriendVm.receiveFriendResponse(response);
    }

    public void onEventMainThread(SpecialFriendResponse response){
        // A successful special-care change, whether from showDialog or elsewhere, reloads friends;
        // this is how the dialog's action reaches the UI.
        if (response.isState()){
            mFriendVm.initFriends();
        }
    }

    public void onEventMainThread(SetRemarksResponse response){
        if (response.isState()){
            mFriendVm.initFriends();
        }
    }

    public void onEventMainThread(SearchUserResponse response){
        if (response.isState()){
            mFriendVm.initFriends();
        }
    }

    /**
     * Event types 1 to 5 reload friends and other types are ignored. The null check covers events
     * that arrive before init has built the VM.
     */
    public void onEventMainThread(AdvanceFunctionEvent event){
        switch(event.getType()){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                if(mFriendVm!=null)
                    mFriendVm.initFriends();
                break;
        }
    }



    /**
     * Deleting the privacy space changes which friends are visible, so the list is reloaded.
     */
    public void onEvent(DeletePrivacySpaceEvent event){
        mFriendVm.initFriends();
    }


    /**
     * 跳转到好友请求列表
     */
    private void toReqFriendList(){
        FriendRequestActivity.start(mActivity);
    }

    /**
     * 跳转至添加好友
     */
    private void toAddFriend() {
        AddFriendActivity.startActivity(mActivity);
    }

    /**
     * 跳转至群组列表
     */
    private void toGroupList(){
        GroupListActivity.start(mActivity);
    }

    /**
     * 好友详情
     */
    private void toUserInfo(String jid){
        UserInfoActivity.start(mActivity, jid);
    }

    /**
     * 显示dialog
     */
    private void showDialog(final String jid, final boolean isSpecial){
        // showDialog builds a one-action dialog whose label and action follow isSpecial; cancel
        // simply dismisses.
        final SpecialFocusDialog focusDialog = new SpecialFocusDialog(mActivity);
        focusDialog.setClickCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusDialog.dismiss();
            }
        });
        focusDialog.setText(isSpecial ? getString(R.string.cancel_special_care) : getString(R.string.special_care));
        focusDialog.setSpecialClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSpecial) {
                    // The request goes out through XMPP and the list is not changed here; it
                    // updates when a successful SpecialFriendResponse triggers initFriends.
                    XmppManager.getInstance().cancelConcern(jid);
                }else {
                    XmppManager.getInstance().addConcern(jid);
                }
                focusDialog.dismiss();
            }
        });
        focusDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Popup entries dismiss the popup first; header and empty-prompt entries navigate
        // directly. Unknown ids do nothing.
        switch (v.getId()){
            case R.id.add_friend:
                popupWindow.dismiss();
                toAddFriend();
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
                toAddFriend();
                break;
            case R.id.tab_friends_apply:
                toReqFriendList();
                break;
            case R.id.tab_friends_group:
                toGroupList();
                break;
            case R.id.tab_official_accounts:
                OfficialAccountsActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void notifyFriendData() {
        // notifyFriendData refreshes the main adapter, then switches between the empty prompt and
        // the count and side bar.
        mFriendAdapter.notifyDataSetChanged();
        if (mFriendVm.friends.size() > 0) {
            mBinding.contactsAddEmptyPrompt.setVisibility(View.GONE);
            mBinding.contactsFriendCount.setVisibility(View.VISIBLE);
            // The count comes from the adapter rather than the VM list, e.g. 12 friends gives "12"
            // followed by the contacts_friends_count string.
            mBinding.contactsFriendCount.setText(mFriendAdapter.getCount() + getString(R.string.contacts_friends_count));
            mBinding.contactsSideBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.contactsFriendCount.setVisibility(View.GONE);
            mBinding.contactsAddEmptyPrompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifySpecialFriendData() {
        // The title is hidden with no special friends, but the nested list header stays in place.
        mTitleSpecial.setVisibility(mFriendVm.specialFriends.size() > 0 ? View.VISIBLE : View.GONE);
        mSpecialFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyApplyCount(int count) {
        // A positive count shows it on the badge, e.g. 3 shows "3"; zero or a negative count hides
        // the badge.
        if (count > 0){
            mApplyCount.setText(String.valueOf(count));
            mApplyCount.setVisibility(View.VISIBLE);
        }else{
            mApplyCount.setVisibility(View.GONE);
        }
    }
}
