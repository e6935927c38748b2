/*
 * Shows the signed-in user's groups in a list with a footer giving their count, and opens a group
 * chat when a row is tapped. init builds the view model for the user's jid, binds it, and backs
 * the adapter with the model's groups list, which openGroupChat and setGroupCount also read. after
 * asks the XMPP manager for the user's groups. When a successful GroupResponse for the group or
 * member list arrives, the view model reloads its groups and the adapter and footer are refreshed.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityGroupListBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.ChoiceGroupListAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.vm.GroupListVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.GroupResponse;

@LayoutId(R.layout.activity_group_list)
public class GroupListActivity extends BaseActivity<ActivityGroupListBinding> {
    private GroupListVm mVm;
    private ChoiceGroupListAdapter mAdapter;
    private TextView mGroupCount;

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        mVm = new GroupListVm(Variables.getInstance().getJid());
        mBinding.setVm(mVm);
        mAdapter = new ChoiceGroupListAdapter(this, mVm.groups);
        mBinding.lvGroupList.setAdapter(mAdapter);
        mBinding.lvGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                openGroupChat(parent, view, position, id);
            }
        });
        // footer showing the number of groups
        mGroupCount = new TextView(this);
        mGroupCount.setTextColor(Color.parseColor("#999999"));
        mGroupCount.setTextSize(18);
        mGroupCount.setBackgroundColor(Color.WHITE);
        mGroupCount.setGravity(Gravity.CENTER);
        mGroupCount.setPadding(0, 30, 0, 30);
        mBinding.lvGroupList.addFooterView(mGroupCount);
        setGroupCount();
    }

    final void openGroupChat(AdapterView parent, View view, int position, long id) {
        // The footer is a list row too. With 3 groups it sits at position 3, so this check keeps a
        // footer tap from indexing past the list.
        if (position < mVm.groups.size()) {
            Intent intent = ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), mVm.groups.get(position).getGroup().getGroupJid());
            startActivity(intent);
        }
    }

    private void setGroupCount() {
        // With no groups the footer is hidden. Otherwise it shows the count followed by the
        // localized description, for example 3 followed by that string.
        if (mVm.groups.size() == 0)
            mGroupCount.setVisibility(View.GONE);
        else {
            mGroupCount.setVisibility(View.VISIBLE);
            mGroupCount.setText(mVm.groups.size() + LanguageUtils.getString(R.string.groupListActivity_desc));
        }
    }

    public void createGroup(View view) {
        AddMemberActivity.start(this, getString(R.string.choose_friends), "0");
    }

    @Override
    public void after() {
        super.after();
        // The results come back later through onEventMainThread, which fills the list.
        XmppManager.getInstance().getUserGroup("1");
    }

    public void onEventMainThread(GroupResponse response) {
        // Failed responses are dropped, and only the two list-fetching actions trigger a refresh.
        if (!response.isState())
            return;
        String action = response.getAction();
        switch (action) {
            case "get_groups_v2":
            case "get_members_v3":
                mVm.initGroups();
                mAdapter.notifyDataSetChanged();
                setGroupCount();
                break;
        }
    }
}
