/*
 * Shows the contacts tab as one list view whose header rows come first: a friend-request row with
 * a pending-count badge, a group-list row, an official-accounts row, a "special care" title and a
 * nested list of special friends. The alphabetical friend list follows these rows. A FriendVm
 * built with the current jid owns the friends and specialFriends lists that both adapters read
 * from. The view model reports changes back through the TabFriendsView callbacks notifyFriendData,
 * notifySpecialFriendData and notifyApplyCount. Main-thread EventBus handlers react to XMPP
 * responses by asking the view model to reload friends or the request count. A long press opens a
 * dialog that adds or cancels special concern through XmppManager.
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
import com.valdator.mchatmessenger.databinding.FragmentTabFriendsBinding;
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
import com.valdator.mchatmessenger.ui.adapter.FriendsAdapter;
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
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.fragment_tab_friends)
public class TabFriendsFragment extends BaseFragment<FragmentTabFriendsBinding> implements View.OnClickListener,TabFriendsView {

    private static final String TAG = "TabContactsFragment";
    //好友
    private FriendsAdapter<ItemFriendVm> mFriendAdapter;
    //特别关心
    private SpecialFriendsAdapter<ItemFriendVm> mSpecialFriendAdapter;
    /**
     * Title header above the special-friends list; notifySpecialFriendData shows it only while
     * specialFriends is non-empty.
     */
    private TextView mTitleSpecial;

    private FriendVm mFriendVm;
    private Activity mActivity;
    /**
     * Badge inside the friend-request header that shows the pending request count and is hidden
     * when the count is zero or less.
     */
    private TextView mApplyCount;

    /**
     * Add menu with add-friend, create-group and scan entries; onClick dismisses it before
     * starting any of those screens.
     */
    private PopupWindow popupWindow;

    @Override
    protected void init(Bundle savedInstanceState, View mContainer) {
        // Order matters here: mActivity must be set before FriendVm is built, and the view model
        // must exist before the list setup because the adapters and notify methods read its lists.
        super.init(savedInstanceState,mContainer);
        initPopwindow();
        mActivity = getActivity();

        mFriendVm = new FriendVm(Variables.getInstance().getJid(), mActivity,this);

        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getLetterIndex gives a position inside the friend adapter, or null when no
                // friend sits under that letter, in which case nothing scrolls.
                Integer index = mFriendAdapter.getLetterIndex(s);
                if (index!=null)
                    mBinding.contactsFriendList.setSelection(index+mBinding.contactsFriendList.getHeaderViewsCount());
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

        // Hands the view model and this fragment to the layout's binding expressions.
        mBinding.setVm(mFriendVm);
        mBinding.setFragment(this);




        // Headers appear in the order they are added, so function rows come before the
        // special-friends block, and all headers are added before setAdapter in initFriendList,
        // which older ListView versions require.
        initFunctionList();
        initSpecialFriendList();
        initFriendList();

        //好友为空
        mBinding.contactsAddEmptyPrompt.setOnClickListener(this);

    }

    //头部按钮列表
    private void initFunctionList(){
        // Inflated with no parent, so the ListView supplies the layout params when it is added as
        // a header.
        View friendReq = View.inflate(mActivity, R.layout.layout_tab_friends_apply, null);
        friendReq.findViewById(R.id.tab_friends_apply).setOnClickListener(this);

        mApplyCount = friendReq.findViewById(R.id.tab_friends_count);

        // The first header added, so this row sits at the top of the list.
        mBinding.contactsFriendList.addHeaderView(friendReq);


        View groupView = View.inflate(mActivity, R.layout.layout_tab_friends_group, null);
        groupView.findViewById(R.id.tab_friends_group).setOnClickListener(this);
        mBinding.contactsFriendList.addHeaderView(groupView);
        /**公众号**/
        View official = View.inflate(mActivity, R.layout.layout_tab_official_accounts, null);
        official.findViewById(R.id.tab_official_accounts).setOnClickListener(this);
        // Its clicks go to onClick, which starts OfficialAccountsActivity.
        mBinding.contactsFriendList.addHeaderView(official);
    }

    //特别关心好友
    private void initSpecialFriendList(){
        mTitleSpecial = getTitleView();
        mTitleSpecial.setText(getString(R.string.special_care));
        // The background colour sets this title apart from the friend rows below it.
        mTitleSpecial.setBackgroundColor(getResources().getColor(R.color.bg_pri_session));

        mBinding.contactsFriendList.addHeaderView(mTitleSpecial);

        // A list nested inside a header row; InnerScrollListView is used so the special friends
        // show inside the scrolling outer list.
        InnerScrollListView innerListView = new InnerScrollListView(mActivity);

        mSpecialFriendAdapter = new SpecialFriendsAdapter<>(mActivity,mFriendVm.specialFriends);
        mSpecialFriendAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View v, View childView, int pos) {
                switch (childView.getId()) {
                    case R.id.item_friends_container:
                        // pos indexes mFriendVm.specialFriends directly, so the adapter's
                        // positions must match that list's order.
                        toUserInfo(mFriendVm.specialFriends.get(pos).getJid());
                        break;
                }
            }
        });
        mSpecialFriendAdapter.setChildLongListener(new AppBaseAdapter.ChildLongClickListener() {
            @Override
            public boolean childLongClick(View v, View childView, int pos) {
                switch (childView.getId()){
                    case R.id.item_friends_container:
                        // true marks the friend as already special, so the dialog offers to cancel
                        // the concern.
                        showDialog(mFriendVm.specialFriends.get(pos).getJid(),true);
                        break;
                }
                // Returning true consumes the long press for every child view, even ids the switch
                // does not match.
                return true;
            }
        });
        innerListView.setAdapter(mSpecialFriendAdapter);
        mBinding.contactsFriendList.addHeaderView(innerListView);

        // Sets the title's first visibility from whatever specialFriends holds right now.
        notifySpecialFriendData();
    }

    //好友
    private void initFriendList(){
        mFriendAdapter = new FriendsAdapter<>(mActivity, mFriendVm.friends);
        mFriendAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View v, View childView, int pos) {
                switch (childView.getId()) {
                    case R.id.item_friends_container:
                        toUserInfo(mFriendVm.friends.get(pos).getJid());
                        break;
                }
            }
        });
        mFriendAdapter.setChildLongListener(new AppBaseAdapter.ChildLongClickListener() {
            @Override
            public boolean childLongClick(View v, View childView, int pos) {
                switch (childView.getId()) {
                    case R.id.item_friends_container:
                        // false because ordinary friends are not yet special, so the dialog offers
                        // to add the concern.
                        showDialog(mFriendVm.friends.get(pos).getJid(),false);
                        break;
                }
                return true;
            }
        });
        // Set after every header has been added in the two methods before this one.
        mBinding.contactsFriendList.setAdapter(mFriendAdapter);

        // Sets the first count and empty-prompt state before any reload arrives.
        notifyFriendData();
    }


    private TextView getTitleView(){
        TextView titleView = new TextView(mActivity);
        // setTextSize(float) is in sp, while setPadding below is in raw pixels, so the 16 px left
        // inset differs in size across screen densities.
        titleView.setTextSize(10);
        titleView.setPadding(16,0,0,0);
        return titleView;
    }


    //initPopwindow
    private void initPopwindow() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_add, null);
        // The final true makes the popup focusable, so it takes touches and back presses while it
        // is open.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A transparent background drawable lets touches outside the popup dismiss it on older
        // platform versions.
        popupWindow.setBackgroundDrawable(dw);
        popView.findViewById(R.id.add_friend).setOnClickListener(this);
        popView.findViewById(R.id.create_group).setOnClickListener(this);
        popView.findViewById(R.id.scan_it).setOnClickListener(this);

    }

    @Override
    protected void after() {
        super.after();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the pending-request count each time the tab becomes visible again, for example
        // on return from FriendRequestActivity.
        mFriendVm.initReqCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReqResponse response){
        // Failed responses are ignored, so neither reload below runs.
        if (!response.isState()) return;
        if ("receiveFriendAdd".equals(response.getAction())){
            mFriendVm.initReqCount();
        }
        // Adding someone to the blacklist or taking them off changes who is listed, so the whole
        // friend list is reloaded.
        if ("add_black".equals(response.getAction()) ||"cancel_black".equals(response.getAction())){
            mFriendVm.initFriends();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendResponse response){
        // Passed on without a state check; the view model decides what to do with it.
        mFriendVm.receiveFriendResponse(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpecialFriendResponse response){
        if (response.isState()){
            // The dialog's addConcern or cancelConcern call ends here: a successful reply reloads
            // friends, and the special list then updates through notifySpecialFriendData.
            mFriendVm.initFriends();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetRemarksResponse response){
        if (response.isState())
            mFriendVm.initFriends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse response){
        if (response.isState())
            mFriendVm.initFriends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent event) {
        int type = event.getType();
        // Only types 1 to 5 reload the list; any other type is ignored.
        if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
            // Guards against the event arriving before init has created the view model.
            if (mFriendVm != null) {
                mFriendVm.initFriends();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePrivacySpaceEvent event) {
        // Unlike the handler above, this one has no null check on mFriendVm.
        mFriendVm.initFriends();
    }
    /**############ UI response start ############**/

    //跳转好友申请记录
    private void toReqFriendList(){
        FriendRequestActivity.start(mActivity);
    }

    //添加好友界面
    private void toAddFriend(){
        AddFriendActivity.startActivity(mActivity);
    }

    //群列表
    private void toGroupList(){
        startActivity(GroupListActivity.createIntent(mActivity));
    }

    private void toUserInfo(String userId) {
        UserInfoActivity.start(mActivity, userId);
    }

    private void showDialog(final String jid, final boolean isConcern){
        final SpecialFocusDialog focusDialog = new SpecialFocusDialog(mActivity);
        focusDialog.setClickCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusDialog.dismiss();
            }
        });

        // isConcern picks both the label shown and which XmppManager call the button makes.
        focusDialog.setText(getString(isConcern ?R.string.cancel_special_care:R.string.special_care));
        focusDialog.setSpecialClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConcern)
                    XmppManager.getInstance().cancelConcern(jid);
                else
                    XmppManager.getInstance().addConcern(jid);
                // Dismissed right after the request is sent; the lists change later through the
                // SpecialFriendResponse handler, not here.
                focusDialog.dismiss();
            }
        });

        focusDialog.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_friends_apply:
                toReqFriendList();
                break;
            case R.id.tab_friends_group:
                toGroupList();
                break;
            // Popup entries dismiss the popup first, so it is not left open behind the new screen.
            case R.id.add_friend:
                popupWindow.dismiss();
                toAddFriend();
                break;
            // The empty-list prompt leads to the same add-friend screen as the popup entry, but
            // there is no popup to dismiss.
            case R.id.contacts_add_empty_prompt:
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
            case R.id.tab_official_accounts:
                //官方账号
                OfficialAccountsActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void notifyFriendData() {
        mFriendAdapter.notifyDataSetChanged();
        if (mFriendVm.friends.size() > 0) {
            mBinding.contactsAddEmptyPrompt.setVisibility(View.GONE);
            mBinding.contactsFriendCount.setVisibility(View.VISIBLE);
            // The count comes from the adapter and is joined to the resource suffix, so 12 friends
            // shows "12" followed by that text.
            mBinding.contactsFriendCount.setText(mFriendAdapter.getCount()+getString(R.string.contacts_friends_count));
            mBinding.contactsSideBar.setVisibility(View.VISIBLE);
        }else{
            mBinding.contactsFriendCount.setVisibility(View.GONE);
            // With no friends, the add prompt replaces the count line.
            mBinding.contactsAddEmptyPrompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifySpecialFriendData() {
        // Only the title is hidden; the nested list itself just shows no rows when specialFriends
        // is empty.
        mTitleSpecial.setVisibility(mFriendVm.specialFriends.size()>0?View.VISIBLE:View.GONE);
        mSpecialFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyApplyCount(int applyCount) {
        if (applyCount>0){
            // A count of 3, for example, shows "3" and makes the badge visible.
            mApplyCount.setText(String.valueOf(applyCount));
            mApplyCount.setVisibility(View.VISIBLE);
        }else
            mApplyCount.setVisibility(View.GONE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResponse response){
        // Only "friend_request_pass" is handled: once a request is accepted the pending count is
        // reloaded, and every other action is ignored.
        switch (response.getAction()){
            case "friend_request_pass":

                mFriendVm.initReqCount();
                break;
        }
    }

}
