/*
 * Lists the members of one group with an alphabet side bar for jumping through them, and opens a
 * member's profile when one is tapped. In before, the group jid from the start intent and the
 * user's own jid build the view model. That way the model exists when init binds it and hands its
 * members list to the adapter. A successful member-list GroupResponse for this same group reloads
 * the members and refreshes the adapter.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityGroupMembersBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.FriendsAdapter;
import com.galvatra.mliao.vm.GroupMembersVm;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.xmpp.response.GroupResponse;

@LayoutId(R.layout.activity_group_members)
public class GroupMembersActivity extends BaseActivity<ActivityGroupMembersBinding> {

    private static final String TAG = "GroupMembersActivity";

    /**
     * The jid must be non-null, because onEventMainThread calls equals on it.
     */
    public static void start(Context context, @NonNull String targetJid) {
        Intent intent = new Intent(context, GroupMembersActivity.class);
        intent.putExtra("targetJid", targetJid);
        context.startActivity(intent);
    }

    private GroupMembersVm mVm;
    private FriendsAdapter adapter;
    private String mGroupJid;

    @Override
    public void before() {
        super.before();
        mGroupJid = getIntent().getStringExtra("targetJid");
        mVm = new GroupMembersVm(mGroupJid, Variables.getInstance().getJid(), this);

    }

    @Override
    public void init() {
        super.init();
        mBinding.setVm(mVm);
        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A null index leaves the list where it is.
                Integer position = adapter.getLetterIndex(s);
                if (position != null) {
                    mBinding.contactsFriendList.setSelection(position);
                }
            }
        });
        adapter = new FriendsAdapter(this, mVm.members);
        mBinding.contactsFriendList.setAdapter(adapter);
        adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View view, int position) {
                if (view.getId() == R.id.item_friends_container) {
                    // The position indexes mVm.members, the same list the adapter shows. The flag
                    // true and the group jid are passed along to the profile screen.
                    UserInfoActivity.start(GroupMembersActivity.this, mVm.members.get(position).getJid(), true, mGroupJid);
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(GroupResponse response) {
        // Responses that are for other groups, or that failed, are ignored.
        if (mGroupJid.equals(response.getGroupJid()) && response.isState()) {
            String action = response.getAction();
            switch (action) {
                case "get_members_v3":
                    mVm.initMembers();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
