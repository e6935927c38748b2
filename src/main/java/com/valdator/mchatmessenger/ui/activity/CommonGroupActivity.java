/*
 * Shows the groups the current user shares with another user; both the groups and that user's
 * model arrive as intent extras. The other user's sex picks the title wording and is also passed
 * to the adapter. Tapping a group looks it up by id in the local group table. If it is found, the
 * group chat opens, result code 100 is set for the caller and this screen finishes; if not, the
 * tap does nothing.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CommonGroupListBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.ui.adapter.CommonGroupListAdapter;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 共同群组
 **/
@LayoutId(R.layout.activity_common_group)
public class CommonGroupActivity extends BaseActivity {

    /**
     * Result code the caller receives, through startActivityForResult with request code 0, when a
     * group chat was opened from here.
     */
    public static final int RESULT_CODE_FINISH_ALL_ACT_BEFORE = 100;
    private final List<CommonGroupListBean.GroupInfoBean> mGroups = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TitleLayout mTitle;

    public static void start(Activity activity, List<CommonGroupListBean.GroupInfoBean> groups, UserModel user) {
        Intent i = new Intent(activity, CommonGroupActivity.class);
        // The list is copied into a typed array, so it travels as one Serializable extra and can
        // be cast back to GroupInfoBean[] in onCreate.
        CommonGroupListBean.GroupInfoBean[] groupInfoBeans = new CommonGroupListBean.GroupInfoBean[groups.size()];
        groups.toArray(groupInfoBeans);
        i.putExtra("groups", groupInfoBeans);
        i.putExtra("user", user);
        activity.startActivityForResult(i, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up before the adapter and title are set below.
        bindView();

        CommonGroupListBean.GroupInfoBean[] groups = (CommonGroupListBean.GroupInfoBean[]) getIntent().getSerializableExtra("groups");
        UserModel user = (UserModel) getIntent().getSerializableExtra("user");

        mGroups.addAll(Arrays.asList(groups));
        // A sex value of "0" sets isSex to true and selects the common_groups_with_he title; any
        // other value selects common_groups_with_she.
        boolean isSex = user.getSex().equals("0");
        CommonGroupListAdapter adapter = new CommonGroupListAdapter(R.layout.item_common_group_list, mGroups, isSex);
        adapter.setOnItemClickListener((a, v, p) -> {
            // The position indexes mGroups, the same list the adapter shows.
            GroupModel groupModel = GroupSql.queryGroupFromId(mGroups.get(p).getGid());
            if (groupModel != null) {
                startActivity(ChatGroupActivity.createStartIntent(CommonGroupActivity.this, Variables.getInstance().getJid(), groupModel.getGroupJid()));
                setResult(RESULT_CODE_FINISH_ALL_ACT_BEFORE);
                finish();
            }
        });
        mRecyclerView.setAdapter(adapter);
        if (isSex) {
            mTitle.setMidText(getString(R.string.common_groups_with_he));
        } else {
            mTitle.setMidText(getString(R.string.common_groups_with_she));
        }
    }

    public void bindView() {
        mRecyclerView = findViewById(R.id.rv_list);
        mTitle = findViewById(R.id.title);
    }
}
