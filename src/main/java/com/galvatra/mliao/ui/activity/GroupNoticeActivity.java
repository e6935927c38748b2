/*
 * Shows a group's announcements, fetched from an HTTP service on every resume, and lets the group
 * owner create new ones. onCreate checks the local group record to decide whether the current user
 * owns the group. Only an owner sees the create button in the empty view and the title bar's right
 * button, and both open GroupNoticeEditActivity. getList replaces the shared beans list with the
 * server's announcements and attaches the adapter and empty view once a response arrives. Tapping
 * an item opens GroupNoticeInfoActivity with that announcement.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupBulletinBean;
import com.galvatra.mliao.bean.GroupBulletinListBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.ui.adapter.GroupNoticeAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.widget.TitleLayout;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupNoticeActivity extends BaseActivity {

    private RecyclerView group_notice_list;
    private List<GroupBulletinBean> beans = new ArrayList<>();
    private GroupNoticeAdapter mAdapter;
    private View emptyView;
    private TitleLayout titleLayout;

    private String groupJid;
    /**
     * False unless the local group record names the current user as owner.
     */
    private boolean isGroupOwen;

    public static Intent createIntent(Context context, String groupJid) {
        Intent intent = new Intent(context, GroupNoticeActivity.class);
        intent.putExtra("groupJid", groupJid);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        titleLayout = (TitleLayout) findViewById(R.id.group_notice_title);
        Intent intent = this.getIntent();
        groupJid = intent.getStringExtra("groupJid");
        //判断是否群主，若不是群主，顶部隐藏添加按钮
        GroupModel groupModel = GroupSql.queryGroup(groupJid);
        // The owner test is a substring match of the user's jid within the owner jid. With no
        // local record the flag stays false and the non-owner layout is used.
        if (groupModel != null)
            if (groupModel.getOwnerJid().contains(Variables.getInstance().getJid()))
                isGroupOwen = true;
            else
                isGroupOwen = false;
        // Inflated without a parent, since the adapter hosts it once setEmptyView is called.
        emptyView = LayoutInflater.from(this).inflate(R.layout.group_notice_item_empty, null);
        if (isGroupOwen) {
            emptyView.findViewById(R.id.group_notice_empty_create).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.group_notice_empty_notice).setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.group_notice_empty_create).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(GroupNoticeEditActivity.createIntent(GroupNoticeActivity.this, groupJid));
                }
            });
            titleLayout.setRightVisibility(View.VISIBLE);
        } else {
            emptyView.findViewById(R.id.group_notice_empty_create).setVisibility(View.GONE);
            emptyView.findViewById(R.id.group_notice_empty_notice).setVisibility(View.GONE);
            titleLayout.setRightVisibility(View.GONE);
        }

        group_notice_list = (RecyclerView) findViewById(R.id.group_notice_list);
        group_notice_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupNoticeAdapter(R.layout.group_notice_item, beans);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes beans, the list the adapter was built on, so the two stay
                // in step.
                startActivity(GroupNoticeInfoActivity.createIntent(GroupNoticeActivity.this, groupJid, beans.get(position)));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also picks up announcements added in the edit screen once the user
        // returns.
        getList();
    }

    public void rightClick(View view) {
        startActivity(GroupNoticeEditActivity.createIntent(this, groupJid));
    }

    private void getList() {
        GroupBulletinBean bean = new GroupBulletinBean();
        // The service part of the jid is stripped, so the request uses only the group id.
        bean.group_id = JidFactory.deleteService(groupJid);
        Call<GroupBulletinListBean> call = RetrofitConfig.groupNotice().getGroupNotice(bean.group_id);

        call.enqueue(new Callback<GroupBulletinListBean>() {
            @Override
            public void onResponse(Call<GroupBulletinListBean> call, Response<GroupBulletinListBean> response) {
                // Only a 200 response with a non-null announcement list replaces beans. Clearing
                // first avoids duplicating entries on each resume.
                if (response.code() == 200) {
                    GroupBulletinListBean bulletinListBean = response.body();
                    if (bulletinListBean != null && bulletinListBean.get_announcement_lists != null) {
                        beans.clear();
                        beans.addAll(bulletinListBean.get_announcement_lists);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // This runs for every response code. The list has no adapter until the first
                // response, and a non-200 reply still attaches it with the earlier contents or the
                // empty view.
                mAdapter.setEmptyView(emptyView);
                group_notice_list.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(Call<GroupBulletinListBean> call, Throwable t) {
                // A network failure shows only the send-failure toast and leaves the list
                // unchanged.
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_send_fail));
            }
        });

    }
}
