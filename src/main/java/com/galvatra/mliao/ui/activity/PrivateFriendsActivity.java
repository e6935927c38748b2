/*
 * Shows the current user's friends, with a special-friends group above them and an alphabet side
 * bar for jumping. init builds a FriendVm and wires the SideBar to the main list. It then adds a
 * title and an InnerScrollListView as header views before giving the main list its adapter, so
 * header positions come before friend positions. Both adapters read the view model's
 * specialFriends and friends lists, and their handlers look up a jid by position to open a
 * ChatPriActivity or a dialog that marks or unmarks the friend through XmppManager. A successful
 * SpecialFriendResponse makes the view model reload the friends.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityPrivateFriendsBinding;
import com.galvatra.mliao.dialog.SpecialFocusDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.FriendsAdapter;
import com.galvatra.mliao.ui.adapter.SpecialFriendsAdapter;
import com.galvatra.mliao.view.TabFriendsView;
import com.galvatra.mliao.vm.FriendVm;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.galvatra.mliao.widget.InnerScrollListView;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.FriendResponse;
import com.galvatra.mliao.xmpp.response.SpecialFriendResponse;

@LayoutId(R.layout.activity_private_friends)
public class PrivateFriendsActivity extends BaseActivity<ActivityPrivateFriendsBinding>
        implements TabFriendsView {
    private FriendsAdapter<ItemFriendVm> mFriendAdapter;
    private SpecialFriendsAdapter<ItemFriendVm> mSpecialFriendAdapter;
    private FriendVm mFriendVm;
    private TextView mTitleSpecial;


    @Override
    public void init() {
        super.init();
        // The current user's jid comes from Variables; the activity is passed as both the context
        // and the TabFriendsView callback.
        mFriendVm = new FriendVm(Variables.getInstance().getJid(), this, this);
        // The side bar shows the touched letter in contactsLetter while the user drags.
        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                Integer position = mFriendAdapter.getLetterIndex(s);
                if (position != null) {
                    // List positions count the header views first, so the header count is added:
                    // letter index 3 with the title and the special list as 2 headers selects
                    // position 5.
                    mBinding.contactsFriendList.setSelection(position + mBinding.contactsFriendList.getHeaderViewsCount());
                }
            }
        });

        mBinding.setVm(mFriendVm);

        // Both headers are added before initFriendList calls setAdapter, which older ListView
        // versions required; this call also creates mTitleSpecial, which notifySpecialFriendData
        // reads.
        initSpecialFriendList();
        initFriendList();
    }

    private void initSpecialFriendList() {
        mTitleSpecial = getTitleView();
        mTitleSpecial.setText("\u7279\u522b\u5173\u5fc3");
        mBinding.contactsFriendList.addHeaderView(mTitleSpecial);

        // The special friends sit in their own list, which is added as a single header inside the
        // main list.
        InnerScrollListView list = new InnerScrollListView(this);
        mSpecialFriendAdapter = new SpecialFriendsAdapter<>(this, mFriendVm.specialFriends);
        mSpecialFriendAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parentView, View childView, int position) {
                if (childView.getId() == R.id.item_friends_container) {
                    // The position indexes mFriendVm.specialFriends, the same list the special
                    // adapter was built on.
                    toPrivateChat(mFriendVm.specialFriends.get(position).getJid());
                }
            }
        });
        mSpecialFriendAdapter.setChildLongListener(new AppBaseAdapter.ChildLongClickListener() {
            @Override
            public boolean childLongClick(View parentView, View childView, int position) {
                if (childView.getId() == R.id.item_friends_container) {
                    // true marks this friend as already special, so the dialog offers to remove
                    // the mark.
                    showDialog(mFriendVm.specialFriends.get(position).getJid(), true);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        list.setAdapter(mSpecialFriendAdapter);
        mBinding.contactsFriendList.addHeaderView(list);
        // Sets the title's visibility for the special list as it stands now.
        notifySpecialFriendData();
    }

    private void initFriendList() {
        mFriendAdapter = new FriendsAdapter<>(this, mFriendVm.friends);
        mFriendAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parentView, View childView, int position) {
                if (childView.getId() == R.id.item_friends_container) {
                    toPrivateChat(mFriendVm.friends.get(position).getJid());
                }
            }
        });
        mFriendAdapter.setChildLongListener(new AppBaseAdapter.ChildLongClickListener() {
            @Override
            public boolean childLongClick(View parentView, View childView, int position) {
                if (childView.getId() == R.id.item_friends_container) {
                    // false tells the dialog this friend is not yet special, so it offers to add
                    // the mark.
                    showDialog(mFriendVm.friends.get(position).getJid(), false);
                }
                return false;
            }
        });
        mBinding.contactsFriendList.setAdapter(mFriendAdapter);
        notifyFriendData();
    }

    private TextView getTitleView() {
        TextView title = new TextView(this);
        // setTextSize takes scaled pixels and setPadding takes raw pixels, so the 16 values are in
        // different units.
        title.setTextSize(16);
        title.setPadding(16, 0, 0 , 0);
        return title;
    }

    public void onEventMainThread(FriendResponse friendResponse) {
        // The view model updates its lists from the response and calls back through
        // TabFriendsView.
        mFriendVm.receiveFriendResponse(friendResponse);
    }

    public void onEventMainThread(SpecialFriendResponse specialFriendResponse) {
        // Only a successful change reloads the friends; a failed one leaves both lists as they
        // are.
        if (specialFriendResponse.isState()) {
            mFriendVm.initFriends();
        }
    }

    @Override
    public void notifyFriendData() {
    }

    @Override
    public void notifySpecialFriendData() {
        // The title is hidden when the special list is empty, so no bare heading shows above an
        // empty group.
        mTitleSpecial.setVisibility(mFriendVm.specialFriends.size() <= 0 ? View.GONE : View.VISIBLE);
        mSpecialFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyApplyCount(int count) {

    }

    private void toPrivateChat(String jid) {
        // Opens ChatPriActivity between the current user's jid and the chosen friend.
        Intent intent = ChatPriActivity.createStartIntent(this,
                Variables.getInstance().getJid(), jid);
        startActivity(intent);
    }

    /**
     * isSpecial picks both the dialog text and whether the confirm button calls cancelConcern or
     * addConcern.
     */
    private void showDialog(String jid, boolean isSpecial) {
        final SpecialFocusDialog focusDialog = new SpecialFocusDialog(this);
        focusDialog.setClickCancel(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focusDialog.dismiss();
            }
        });
        focusDialog.setText(isSpecial ? "\u53d6\u6d88\u7279\u522b\u5173\u5fc3" : "\u7279\u522b\u5173\u5fc3");
        focusDialog.setSpecialClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSpecial) {
                    XmppManager.getInstance().cancelConcern(jid);
                } else {
                    XmppManager.getInstance().addConcern(jid);
                }
                // The dialog closes as soon as the request is sent; the lists update only when the
                // SpecialFriendResponse arrives.
                focusDialog.dismiss();
            }
        });
        focusDialog.show();
    }
}
