/*
 * Lists the members of one group, with a letter sidebar for jumping through the list and taps that
 * open a member's user info. before reads the group JID and creates GroupMembersVm, so the view
 * model exists when init binds it and hands mVm.members and the owner JID to FriendsAdapter.
 * Successful get_members_v3 GroupResponse events for this group reload the members and refresh the
 * list.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityGroupMembersBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.FriendsAdapter;
import com.valdator.mchatmessenger.vm.GroupMembersVm;
import com.valdator.mchatmessenger.widget.SideBar;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_group_members)
public class GroupMembersActivity extends BaseActivity<ActivityGroupMembersBinding> {
    private static final String TAG = "GroupMembersActivity";

    private GroupMembersVm mVm;
    private FriendsAdapter adapter;

    private String mGroupJid;

    /**
     * The group JID travels under the "targetJid" extra, which before reads back.
     */
    public static void start(Context context, String groupJid) {
        Intent intent = new Intent(context, GroupMembersActivity.class);
        intent.putExtra("targetJid", groupJid);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        mGroupJid = getIntent().getStringExtra("targetJid");
        mVm = new GroupMembersVm(mGroupJid, Variables.getInstance().getJid(), this);
    }

    @Override
    protected void init() {
        super.init();

        mBinding.setVm(mVm);

        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // adapter is assigned later in init, but this listener only runs on touch, after
                // init has finished; a null index leaves the list where it is.
                Integer position = adapter.getLetterIndex(s);
                if (position != null) {
                    mBinding.contactsFriendList.setSelection(position);
                }
            }
        });

        adapter = new FriendsAdapter(this, mVm.members, mVm.getmOwnerJid());
        mBinding.contactsFriendList.setAdapter(adapter);

        adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View v, View child, int position) {
                // Only taps on the item container view open UserInfoActivity, passing the member's
                // JID, true and this group's JID.
                if (child.getId() == R.id.item_friends_container) {
                    UserInfoActivity.start(GroupMembersActivity.this, mVm.members.get(position).getJid(), true, mGroupJid);
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final GroupResponse message) {
        // Events carrying another group's JID are dropped before the state and action are checked.
        if (!mGroupJid.equals(message.getGroupJid())) {
            return;
        }
        if (message.isState()) {
            switch (message.getAction()) {
                case "get_members_v3":
                    mVm.initMembers();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
