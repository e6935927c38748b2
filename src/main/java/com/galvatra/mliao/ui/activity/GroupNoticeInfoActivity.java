/*
 * Shows one group bulletin and lets the group owner edit or delete it. onCreate binds the views
 * and reads the groupJid and bean extras. It then looks the group up locally to decide ownership
 * and to show the owner's avatar and nickname, and shows or hides the owner-only controls.
 * initDate then fetches a fresh copy of the bulletin by id and fills in the time, top marker,
 * title and content. The edit link passes the current bean to GroupNoticeEditActivity and closes
 * this screen. The title bar's right button sends a delete request and closes the screen on a 200
 * reply.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupBulletinBean;
import com.galvatra.mliao.bean.GroupBulletinListBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.listener.PerfectClickListener;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.widget.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupNoticeInfoActivity extends BaseActivity {
    private String groupJid;
    private GroupBulletinBean bean;
    /**
     * Stays false when the group has no local row, which keeps the edit and delete controls
     * hidden.
     */
    private boolean isGroupOwen;
    private TitleLayout titleLayout;
    private CircleImageView notice_info_head;
    private TextView notice_info_name;
    private TextView notice_info_time;
    private TextView notice_info_top;
    private TextView notice_info_title;
    private TextView notice_info_content;
    private TextView notice_info_edit;

    /**
     * The bean must be non-null, because initDate reads bean.id straight away.
     */
    public static Intent createIntent(Context context, String groupJid, GroupBulletinBean bean) {
        Intent intent = new Intent(context, GroupNoticeInfoActivity.class);
        intent.putExtra("groupJid", groupJid);
        intent.putExtra("bean", bean);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice_info);
        titleLayout = (TitleLayout) findViewById(R.id.title);
        notice_info_head = (CircleImageView) findViewById(R.id.notice_info_head);
        notice_info_name = (TextView) findViewById(R.id.notice_info_name);
        notice_info_time = (TextView) findViewById(R.id.notice_info_time);
        notice_info_top = (TextView) findViewById(R.id.notice_info_top);
        notice_info_title = (TextView) findViewById(R.id.notice_info_title);
        notice_info_content = (TextView) findViewById(R.id.notice_info_content);
        notice_info_edit = (TextView) findViewById(R.id.notice_info_edit);
        notice_info_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current bean, which is the server copy once initDate has replaced it.
                // Finishing here means backing out of the editor does not return to this possibly
                // outdated view.
                startActivity(GroupNoticeEditActivity.createIntent(GroupNoticeInfoActivity.this, groupJid, bean));
                finish();
            }
        });

        titleLayout.setRightClickListener(new PerfectClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                rightClick(null);
            }
        });
        // Read after the listeners are attached. This works because the listeners only read
        // groupJid and bean when clicked.
        groupJid = getIntent().getStringExtra("groupJid");
        bean = (GroupBulletinBean) getIntent().getSerializableExtra("bean");
        GroupModel group = GroupSql.queryGroup(groupJid);
        if (group != null) {
            // A substring test: the user counts as owner when the owner jid contains the current
            // jid. For example, an owner jid "u1@server" and a current jid "u1@server" match.
            if (group.getOwnerJid().contains(Variables.getInstance().getJid())) {
                isGroupOwen = true;
            } else {
                isGroupOwen = false;
            }
            // The avatar and name shown belong to the group owner in the local user table. If that
            // row is missing, the header keeps its layout defaults.
            UserModel useModel = UserSql.queryUser(group.getOwnerJid());
            if (useModel != null) {
                Drawable defaultHead = UserInfoUtils.getHeadDrawable(this, useModel);
                ImgBindingAdapter.loadHeadThumb(notice_info_head, useModel.getHead(), defaultHead);
                notice_info_name.setText(useModel.getNickName());
            }
        }
        // The title bar's right button is the delete action, which runs rightClick.
        if (isGroupOwen) {
            titleLayout.setRightVisibility(View.VISIBLE);
            notice_info_edit.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setRightVisibility(View.GONE);
            notice_info_edit.setVisibility(View.GONE);
        }
        initDate();
    }

    private void initDate() {
        // Retrofit on Android runs these callbacks on the main thread, so the views can be updated
        // directly inside them.
        Call<GroupBulletinListBean> call = RetrofitConfig.groupNotice().getGroupNoticeInfo(bean.id);
        call.enqueue(new Callback<GroupBulletinListBean>() {
            @Override
            public void onResponse(Call<GroupBulletinListBean> call, Response<GroupBulletinListBean> response) {
                if (response.code() == 200) {
                    GroupBulletinListBean groupBulletinBean = response.body();
                    // An empty or missing list is treated as the bulletin having been deleted on
                    // the server. The owner controls are hidden, and the passed-in bean is still
                    // displayed.
                    if (groupBulletinBean != null && groupBulletinBean.get_announcement_info != null && groupBulletinBean.get_announcement_info.size() > 0) {
                        bean = groupBulletinBean.get_announcement_info.get(0);
                    } else {
                        ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_del));
                        titleLayout.setRightVisibility(View.GONE);
                        notice_info_edit.setVisibility(View.GONE);
                    }
                }
                // Fields are filled for any code; without a fresh copy they show the passed-in
                // bean.
                notice_info_time.setText(getTodayDateTime("" + bean.inserted_time));
                if ("1".equals(bean.top)) {
                    notice_info_top.setVisibility(View.VISIBLE);
                } else {
                    notice_info_top.setVisibility(View.GONE);
                }
                notice_info_title.setText(bean.title);
                notice_info_content.setText(bean.content);
            }

            @Override
            public void onFailure(Call<GroupBulletinListBean> call, Throwable t) {
                // A network failure gets the same handling as a deleted bulletin: the same toast,
                // hidden controls, and the passed-in values shown.
                ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_del));
                titleLayout.setRightVisibility(View.GONE);
                notice_info_edit.setVisibility(View.GONE);
                notice_info_time.setText(getTodayDateTime("" + bean.inserted_time));
                if ("1".equals(bean.top)) {
                    notice_info_top.setVisibility(View.VISIBLE);
                } else {
                    notice_info_top.setVisibility(View.GONE);
                }
                notice_info_title.setText(bean.title);
                notice_info_content.setText(bean.content);
            }
        });
    }

    /**
     * Returns "" for an empty input. Otherwise it parses the string as epoch milliseconds and
     * formats it in the device time zone as "yyyy/MM/dd HH:mm". For example, "60000" comes out one
     * minute after the epoch.
     */
    public String getTodayDateTime(String date) {
        String today = "";
        if (TextUtils.isEmpty(date)) {
            return today;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        today = formatter.format(new Date(Long.valueOf(date)));
        return today;
    }

    public void rightClick(View view) {
        // The delete request carries only the author and id; every other field keeps the bean's
        // defaults.
        GroupBulletinBean bulletinBean = new GroupBulletinBean();
        bulletinBean.author = bean.author;
        bulletinBean.id = bean.id;
        String announcementId = bean.id;
        Call<Void> call = RetrofitConfig.groupNotice().deleteGroupNotice(bulletinBean);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The screen closes only on an exact 200; any other code keeps the bulletin on
                // screen.
                if (response.code() == 200) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_del_suc));
                    finish();
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_del_fail));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_del_fail));
            }
        });
    }
}
