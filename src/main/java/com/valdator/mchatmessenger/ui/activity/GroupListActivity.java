/*
 * Shows the signed-in user's groups in a list with a footer that counts them, and opens a group
 * chat on tap. init builds GroupListVm for the own JID and binds its groups to
 * ChoiceGroupListAdapter. after asks the XMPP layer for the groups, and the GroupResponse handler
 * reloads the view model and refreshes the list and footer when a get-groups action succeeds. The
 * isFromCreate flag hides the title's right action and makes a tap report RESULT_OK before the
 * screen closes.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityGroupListBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.ChoiceGroupListAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vm.GroupListVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_group_list)
public class GroupListActivity extends BaseActivity<ActivityGroupListBinding> {

    private GroupListVm mVm;

    private ChoiceGroupListAdapter mAdapter;
    private TextView mGroupCount;

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    /**
     * isFromCreate is stored as a boolean extra; the one-argument overload passes false.
     */
    public static Intent createIntent(Context context, boolean isFromCreate) {
        Intent intent = new Intent(context, GroupListActivity.class);
        intent.putExtra("isFromCreate", isFromCreate);
        return intent;
    }

    @Override
    protected void init() {
        super.init();

        mVm = new GroupListVm(Variables.getInstance().getJid());
        mBinding.setVm(mVm);

        boolean isFromCreate = getIntent().getBooleanExtra("isFromCreate", false);
        mBinding.titleLayout.setRightVisibility(isFromCreate ? View.GONE : View.VISIBLE);
        // The adapter is created from mVm.groups, so mVm must be built first; later refreshes only
        // call notifyDataSetChanged.
        mAdapter = new ChoiceGroupListAdapter(this, mVm.groups);
        mBinding.lvGroupList.setAdapter(mAdapter);
        mBinding.lvGroupList.setOnItemClickListener((parent, view, position, id) -> {
            // The footer view also takes a position. With three groups, the count footer is
            // position 3, which equals the size and is ignored here.
            if (position >= mVm.groups.size()) {
                return;
            }
            startActivity(ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(),
                    mVm.groups.get(position).getGroup().getGroupJid()));
            if (isFromCreate) {
                setResult(RESULT_OK);
            }
            finishActivity();
        });
        // The footer is added once here; afterwards setGroupCount only toggles its visibility and
        // text.
        mGroupCount = new TextView(this);
        mGroupCount.setTextColor(Color.parseColor("#999999"));
        mGroupCount.setTextSize(18);
        mGroupCount.setBackgroundColor(Color.WHITE);
        mGroupCount.setGravity(Gravity.CENTER);
        mGroupCount.setPadding(0, 30, 0, 30);
        mBinding.lvGroupList.addFooterView(mGroupCount);
        setGroupCount();

    }

    private void setGroupCount() {
        if (mVm.groups.size() == 0) {
            mGroupCount.setVisibility(View.GONE);
        } else {
            mGroupCount.setVisibility(View.VISIBLE);
            // The count is prefixed to the localized text, so 5 groups give "5" followed by the
            // groupListActivity_desc string.
            mGroupCount.setText(mVm.groups.size() + LanguageUtils.getString(R.string.groupListActivity_desc));
        }
    }

    public void createGroup(View view) {
        AddMemberActivity.start(this, getString(R.string.choose_friends), "0");
    }

    @Override
    protected void after() {
        super.after();
        // The group list arrives asynchronously as a GroupResponse handled in onEventMainThread.
        XmppManager.getInstance().getUserGroupV3("1");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final GroupResponse message) {
        Log.e("grouplist", "grouplist:" + new Gson().toJson(message));
        // Only successful responses with the v2 or v3 get-groups action refresh the view model,
        // the list and the footer count; other actions are ignored.
        if (message.isState()) {
            switch (message.getAction()) {
                case "get_groups_v2":
                case "get_groups_v3":
                    mVm.initGroups();
                    mAdapter.notifyDataSetChanged();
                    setGroupCount();
                    break;
            }
        }
    }

}
