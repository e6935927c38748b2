/*
 * Shows the contact list used to start private chats. A "special care" header section of specially
 * followed friends sits above the full friend list, and a letter sidebar jumps through the list.
 * Both sections read their data from FriendVm and open a ChatPriActivity on tap. A long press
 * offers to add or remove the special-care mark through XmppManager. A successful
 * SpecialFriendResponse makes the vm reload its friends.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityPrivateFriendsBinding;
import com.valdator.mchatmessenger.dialog.SpecialFocusDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.FriendsAdapter;
import com.valdator.mchatmessenger.ui.adapter.SpecialFriendsAdapter;
import com.valdator.mchatmessenger.view.TabFriendsView;
import com.valdator.mchatmessenger.vm.FriendVm;
import com.valdator.mchatmessenger.vm.ItemFriendVm;
import com.valdator.mchatmessenger.widget.InnerScrollListView;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;
import com.valdator.mchatmessenger.xmpp.response.SpecialFriendResponse;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_private_friends)
public class PrivateFriendsActivity extends BaseActivity<ActivityPrivateFriendsBinding> implements TabFriendsView {

    private FriendsAdapter<ItemFriendVm> mFriendAdapter;
    private SpecialFriendsAdapter<ItemFriendVm> mSpecialFriendAdapter;
    private FriendVm mFriendVm;
    private TextView mTitleSpecial;

    @Override
    protected void init() {
        super.init();
        // The vm must exist before the sidebar listener and the two list builders run, because
        // they use its lists.
        mFriendVm = new FriendVm(Variables.getInstance().getJid(), this, this);
        //设置右侧[A-Z]快速跳转
        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        //设置右侧触摸监听
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                Integer position = mFriendAdapter.getLetterIndex(s);
                if (position != null) {
                    // ListView positions count the header views too, so their number is added. For
                    // example, with the title and the special-care list as 2 headers and a letter
                    // index of 5, this selects position 7.
                    mBinding.contactsFriendList.setSelection(position + mBinding.contactsFriendList.getHeaderViewsCount());
                }
            }
        });
        mBinding.setVm(mFriendVm);
        initSpecialFriendList();
        initFriendList();
    }

    /**
     * Adds the title and the special-care list as header views. initFriendList runs after this, so
     * both headers are in place before setAdapter is called on the ListView.
     */
    private void initSpecialFriendList() {
        mTitleSpecial = getTitleView();
        mTitleSpecial.setText("特别关心");
        mBinding.contactsFriendList.addHeaderView(mTitleSpecial);
        final InnerScrollListView view = new InnerScrollListView(this);
        mSpecialFriendAdapter = new SpecialFriendsAdapter<>(this, mFriendVm.specialFriends);
        mSpecialFriendAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View v, int position) {
                if (v.getId() == R.id.item_friends_container) {
                    // The position indexes specialFriends, not the main friends list.
                    toPrivateChat(mFriendVm.specialFriends.get(position).getJid());
                }
            }
        });
        mSpecialFriendAdapter.setChildLongListener(new AppBaseAdapter.ChildLongClickListener() {
            @Override
            public boolean childLongClick(View parent, View v, int position) {
                if (v.getId() == R.id.item_friends_container) {
                    // true marks the dialog as acting on a friend who is already specially
                    // followed, so it offers to cancel.
                    showDialog(mFriendVm.specialFriends.get(position).getJid(), true);
                }
                // Returns true for any child long press, even when the pressed view is not the
                // item container.
                return true;
            }
        });
        view.setAdapter(mSpecialFriendAdapter);
        mBinding.contactsFriendList.addHeaderView(view);
        // Sets the title's visibility for the current special-friend count.
        notifySpecialFriendData();
    }

    private void initFriendList() {
        mFriendAdapter = new FriendsAdapter<>(this, mFriendVm.friends);
        mFriendAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View v, int position) {
                if (v.getId() == R.id.item_friends_container) {
                    toPrivateChat(mFriendVm.friends.get(position).getJid());
                }
            }
        });
        mFriendAdapter.setChildLongListener(new AppBaseAdapter.ChildLongClickListener() {
            @Override
            public boolean childLongClick(View parent, View v, int position) {
                if (v.getId() == R.id.item_friends_container) {
                    // false makes the dialog offer to add the special-care mark.
                    showDialog(mFriendVm.friends.get(position).getJid(), false);
                }
                return true;
            }
        });

        mBinding.contactsFriendList.setAdapter(mFriendAdapter);
        notifyFriendData();
    }

    /**
     * setTextSize(float) uses sp, so the size is 16sp. setPadding uses pixels, so the left padding
     * is 16px.
     */
    private TextView getTitleView() {
        TextView textView = new TextView(this);
        textView.setTextSize(16);
        textView.setPadding(16, 0, 0, 0);
        return textView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendResponse response) {
        mFriendVm.receiveFriendResponse(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpecialFriendResponse response) {
        if (response.isState()) {
            mFriendVm.initFriends();
        }
    }

    @Override
    public void notifyApplyCount(int count) {

    }

    @Override
    public void notifyFriendData() {
    }

    @Override
    public void notifySpecialFriendData() {
        // The title is hidden when no friend is specially followed, so an empty section takes no
        // space.
        mTitleSpecial.setVisibility(mFriendVm.specialFriends.size() > 0 ? View.VISIBLE : View.GONE);
        mSpecialFriendAdapter.notifyDataSetChanged();
    }

    private void toPrivateChat(String itemJid) {
        // The chat is opened with the current user's jid and the chosen friend's jid.
        Intent intent = ChatPriActivity.createStartIntent(
                this,
                Variables.getInstance().getJid(),
                itemJid);
        startActivity(intent);
    }

    /**
     * isSpecial decides both the dialog text and which XmppManager call runs. The dialog closes
     * after either call is made. This class does not wait for a result. The SpecialFriendResponse
     * handler reloads the lists.
     */
    private void showDialog(final String jid, final boolean isSpecial) {
        final SpecialFocusDialog focusDialog = new SpecialFocusDialog(this);
        focusDialog.setClickCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusDialog.dismiss();
            }
        });
        focusDialog.setText(isSpecial ? "取消特别关心" : "特别关心");
        focusDialog.setSpecialClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSpecial) {
                    XmppManager.getInstance().cancelConcern(jid);
                } else {
                    XmppManager.getInstance().addConcern(jid);
                }
                focusDialog.dismiss();
            }
        });
        focusDialog.show();
    }
}
