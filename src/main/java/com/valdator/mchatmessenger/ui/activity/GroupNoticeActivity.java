/*
 * Shows a group's announcements, fetched over Retrofit with a reminder token, and lets the group
 * owner create new ones. onCreate decides ownership from the local group record, prepares the
 * empty view and the list, and loads the token from per-user preferences or requests it over XMPP.
 * onResume fetches the list whenever a token is held. The ObtainTokenResponse handler saves a
 * newly issued token and fetches again, which also covers the server's "401" reply. getList
 * replaces the contents of beans and attaches the adapter with its empty view.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBulletinBean;
import com.valdator.mchatmessenger.bean.GroupBulletinListBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.ui.adapter.GroupNoticeAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupNoticeActivity extends BaseActivity {
    private TitleLayout titleLayout;
    private String groupJid;
    private boolean isGroupOwen;
    private GroupNoticeAdapter mAdapter;
    private RecyclerView group_notice_list;

    /**
     * beans is the list handed to GroupNoticeAdapter and read on item clicks; getList refills it
     * in place rather than reassigning it.
     */
    private List<GroupBulletinBean> beans = new ArrayList<>();

    /**
     * An empty token means none is known yet; onResume skips the fetch until one arrives.
     */
    private String mRemindToken = "";

    public static Intent createIntent(Context context, String chatJid) {
        Intent intent = new Intent(context, GroupNoticeActivity.class);
        intent.putExtra("groupJid", chatJid);
        return intent;
    }

    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        titleLayout = findViewById(R.id.group_notice_title);
        groupJid = getIntent().getStringExtra("groupJid");

        GroupModel coreGroup = GroupSql.queryGroup(groupJid);

        // If the group is not in the local database, isGroupOwen keeps its default false and the
        // screen behaves as it does for a plain member.
        if (coreGroup != null) {
            // Ownership is a substring test: the own JID only has to appear somewhere inside the
            // stored owner JID.
            if (coreGroup.getOwnerJid().contains(Variables.getInstance().getJid())) {
                isGroupOwen = true;
            } else {
                isGroupOwen = false;
            }
        }

        emptyView = LayoutInflater.from(this).inflate(R.layout.group_notice_item_empty, null);
        // Owners see the create button and hint in the empty view plus the title's right action,
        // both leading to GroupNoticeEditActivity; members see neither.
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
        group_notice_list = findViewById(R.id.group_notice_list);

        group_notice_list.setLayoutManager(new LinearLayoutManager(GroupNoticeActivity.this));
        mAdapter = new GroupNoticeAdapter(R.layout.group_notice_item, beans);
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(GroupNoticeInfoActivity.createIntent(GroupNoticeActivity.this, groupJid, beans.get(position))));


        // The token lives under "remind_token" in storage named from the current user's JID, so
        // each account reads its own entry.
        String jsonToken = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("remind_token", "");
        if (!TextUtils.isEmpty(jsonToken)) {
            ObtainTokenBean tokenBean = JSON.parseObject(jsonToken, ObtainTokenBean.class);
            mRemindToken = tokenBean.getToken();
        } else {
            // With no stored token, the loading view stays up until onEventMainThread receives the
            // token response and dismisses it.
            showLoading();
            XmppManager.getInstance().getRemindAuthorizationToken();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mRemindToken))
            getList();
    }

    public void rightClick(View view) {
        startActivity(GroupNoticeEditActivity.createIntent(GroupNoticeActivity.this, groupJid));
    }

    private void getList() {
        GroupBulletinBean groupNoticeBean = new GroupBulletinBean();
        groupNoticeBean.group_id = JidFactory.deleteService(groupJid);
        RetrofitConfig.groupNotice().getGroupNotice(mRemindToken, groupNoticeBean.group_id, Variables.getInstance().getJid()).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    GroupBulletinListBean listBean = (GroupBulletinListBean) response.body();
                    if (listBean != null) {
                        // A "401" result inside a 200 response triggers a new token request; the
                        // response handler then stores the token and calls getList again.
                        if ("401".equals(listBean.result)) {
                            showLoading();
                            XmppManager.getInstance().getRemindAuthorizationToken();
                        } else if (listBean.get_announcement_lists != null) {
                            // The list is replaced only when the server sends announcement data; a
                            // null list leaves the previous notices on screen.
                            beans.clear();
                            beans.addAll(listBean.get_announcement_lists);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // These run for every response, including non-200 codes and the "401" case, so the
                // RecyclerView gets its adapter and empty view only once the first response
                // arrives.
                mAdapter.setEmptyView(emptyView);
                group_notice_list.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A network failure only shows a toast, and the adapter is not attached on this
                // path.
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_send_fail));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ObtainTokenResponse message) {
        // Loading is dismissed for every token response, successful or not, before the state is
        // checked.
        dismissLoading();
        if (message.isState()) {
            // 提醒加群服务端返回的 TOKEN
            if ("get_remind_toke".equals(message.getAction())) {
                String token = message.getJsonContent();
                // An empty token payload changes nothing: no save, no fetch and no toast.
                if (!TextUtils.isEmpty(token)) {
                    ObtainTokenBean tokenBean = JSON.parseObject(token, ObtainTokenBean.class);
                    mRemindToken = tokenBean.getToken();
                    // The raw JSON is stored, matching what onCreate parses. The list is then
                    // loaded with the new token.
                    SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()))
                            .putString("remind_token", token).commit();
                    getList();
                    ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), Toast.LENGTH_SHORT);
                }
            }
        } else {
            // A failed token response leaves mRemindToken unchanged, so the list stays unloaded
            // until a later response brings a token.
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), Toast.LENGTH_SHORT);
        }
    }
}
