/*
 * Shows one group notice and lets the group owner edit or delete it. onCreate reads the group JID
 * and the notice from the intent and decides ownership from the local group record. It shows the
 * owner's avatar and name, loads a per-user token, then calls initDate to fetch a fresh copy of
 * the notice and draw it. The edit button hands the notice to GroupNoticeEditActivity, and the
 * title button deletes it. A "401" from either call starts a token fetch, and onEventMainThread
 * stores the token and prompts the user to retry.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.BaseRequestBean;
import com.valdator.mchatmessenger.bean.GroupBulletinBean;
import com.valdator.mchatmessenger.bean.GroupBulletinListBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.listener.PerfectClickListener;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupNoticeInfoActivity extends BaseActivity {

    /**
     * Both extras are required: onCreate looks the group up by groupJid, and initDate reads
     * bean.id and the bean's fields without a null check.
     */
    public static Intent createIntent(Context context, String groupJid, GroupBulletinBean bean) {
        Intent intent = new Intent(context, GroupNoticeInfoActivity.class);
        intent.putExtra("groupJid", groupJid);
        intent.putExtra("bean", bean);
        return intent;
    }

    private TitleLayout titleLayout;
    private CircleImageView notice_info_head;
    private TextView notice_info_name;
    private TextView notice_info_time;
    private TextView notice_info_top;
    private TextView notice_info_title;
    private TextView notice_info_content;
    private TextView notice_info_edit;
    private GroupBulletinBean bean;
    private String groupJid;
    /**
     * Stays false when the group is not in the local database, which hides the edit and delete
     * controls.
     */
    private boolean isGroupOwen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
            public void onClick(View view) {
                // Passes the bean as it is at tap time, which after initDate may be the server's
                // copy. This screen closes so that, after editing, the user does not come back to
                // stale content.
                startActivity(GroupNoticeEditActivity.createIntent(GroupNoticeInfoActivity.this,groupJid,bean));
                finish();
            }
        });
        // Delete runs at once, with no confirmation step. PerfectClickListener only filters
        // repeated quick taps.
        titleLayout.setRightClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                rightClick(null);
            }
        });
        // The extras are read after the listeners are set up. This order works because the
        // listeners read groupJid and bean only when tapped, after onCreate has returned.
        groupJid = getIntent().getStringExtra("groupJid");
        bean = (GroupBulletinBean) getIntent().getSerializableExtra("bean");
        GroupModel groupModel = GroupSql.queryGroup(groupJid);
        if (groupModel!=null){
            // This is a substring test on the owner JID, not an equality check, so an owner value
            // that contains the current JID within a longer string also counts as the owner.
            if (groupModel.getOwnerJid().contains(Variables.getInstance().getJid())){
                isGroupOwen = true;
            }else {
                isGroupOwen = false;
            }
            // The header shows the group owner's avatar and nickname, not the notice author's. If
            // the owner has no local user record, the layout defaults stay.
            UserModel friend = UserSql.queryUser(groupModel.getOwnerJid());
            if (friend != null) {
                Drawable drawable = UserInfoUtils.getHeadDrawable(this,friend);
                ImgBindingAdapter.loadHeadThumb(notice_info_head, friend.getHead(), drawable);
                notice_info_name.setText(friend.getNickName());
            }
        }
        if (isGroupOwen){
            titleLayout.setRightVisibility(View.VISIBLE);
            notice_info_edit.setVisibility(View.VISIBLE);
        }else {
            titleLayout.setRightVisibility(View.GONE);
            notice_info_edit.setVisibility(View.GONE);
        }
        // The same per-user cache that GroupNoticeEditActivity reads and writes: the token reply's
        // JSON under "remind_token".
        String remindToken = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("remind_token", "");
        if (!TextUtils.isEmpty(remindToken)) {
            ObtainTokenBean obtainTokenBean = JSON.parseObject(remindToken, ObtainTokenBean.class);
            mRemindToken = obtainTokenBean.getToken();
        } else {
            showLoading();
            XmppManager.getInstance().getRemindAuthorizationToken();
        }
        // Runs right after the token step, without waiting for a token fetch started above to
        // finish.
        initDate();
    }

    /**
     * Fetches the notice by id for the current user. The reply decides which bean is shown and
     * whether the owner controls stay visible. The view is always drawn from the field bean once
     * the reply is handled.
     */
    private void initDate() {
        RetrofitConfig.groupNotice().getGroupNoticeInfo(mRemindToken, bean.id, Variables.getInstance().getJid()).enqueue(new Callback<GroupBulletinListBean>() {
            @Override
            public void onResponse(Call<GroupBulletinListBean> call, Response<GroupBulletinListBean> response) {
                if (response.code() == 200) {
                    GroupBulletinListBean bulletinListBean = response.body();
                    if (bulletinListBean != null) {
                        // This reply carries the "401" in its result field, while the delete reply
                        // carries it in its type.
                        if ("401".equals(bulletinListBean.result)) {
                            mCurrentRetryReq = "groupNoticeInfo_authorizationFailed";
                            showLoading();
                            XmppManager.getInstance().getRemindAuthorizationToken();
                        } else if (bulletinListBean.get_announcement_info != null && bulletinListBean.get_announcement_info.size() > 0) {
                            // The first entry replaces the intent's bean, so both rendering and a
                            // later delete use the server's copy.
                            bean = bulletinListBean.get_announcement_info.get(0);
                        } else {
                            // An empty or missing list shows the group_notice_edit_del message and
                            // hides edit and delete, but the notice from the intent is still drawn
                            // below.
                            ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_del));
                            titleLayout.setRightVisibility(View.GONE);
                            notice_info_edit.setVisibility(View.GONE);
                        }
                    }
                }
                // Rendering runs for any reply, even a non-200 one or a null body, so the intent
                // bean is shown if no fresh copy arrived.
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
     * Returns "" for empty text. Otherwise it reads the text as epoch milliseconds and formats it
     * with the device's default time zone. Text that is not a number makes Long.valueOf throw
     * NumberFormatException.
     */
    public String getTodayDateTime(String time) {
        if (TextUtils.isEmpty(time)) return "";
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(Long.valueOf(time)));
    }

    /**
     * The View argument is unused, and the title listener passes null.
     */
    public void rightClick(View view) {
        requestDelGroupNotice();
    }

    /**
     * 删除群公告
     */
    private void requestDelGroupNotice() {
        // The delete body holds only the notice id, its author, and the requesting user's JID, not
        // the whole notice.
        GroupBulletinBean groupBulletinBean = new GroupBulletinBean();
        groupBulletinBean.author = bean.author;
        groupBulletinBean.id = bean.id;
        groupBulletinBean.jid = Variables.getInstance().getJid();
        String noticeId = bean.id;
        RetrofitConfig.groupNotice().deleteGroupNotice(mRemindToken, groupBulletinBean).enqueue(new Callback<BaseRequestBean>() {
            @Override
            public void onResponse(Call<BaseRequestBean> call, Response<BaseRequestBean> response) {
                if (response.code() == 200) {
                    try {
                        BaseRequestBean bean = response.body();
                        // This local shadows the notice field. A "401" type starts a token fetch
                        // and leaves the screen open; any other 200 body counts as deleted and
                        // closes the screen.
                        if (bean != null && "401".equals(bean.getType())) {
                            mCurrentRetryReq = "groupNoticeDelete_authorizationFailed";
                            showLoading();
                            XmppManager.getInstance().getRemindAuthorizationToken();
                        } else {
                            ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_del_suc));
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_del_suc));
                        finish();
                    }
                } else {
                    // A non-200 reply or a network failure keeps the screen open, so the user can
                    // try the delete again.
                    ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_del_fail));
                }
            }

            @Override
            public void onFailure(Call<BaseRequestBean> call, Throwable t) {
                ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_del_fail));
            }
        });

    }

    private String mRemindToken = "";
    private String mCurrentRetryReq = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        // Dismissed for every token event, matching the showLoading calls in onCreate and in both
        // "401" branches.
        dismissLoading();
        if (response.isState()) {
            if ("get_remind_toke".equals(response.getAction())) {
                String remindToken = response.getJsonContent();
                if (!TextUtils.isEmpty(remindToken)) {
                    ObtainTokenBean obtainTokenBean = JSON.parseObject(remindToken, ObtainTokenBean.class);
                    mRemindToken = obtainTokenBean.getToken();
                    SharedPreferences.Editor editor = SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
                    // The raw JSON is stored so that onCreate on this screen or the edit screen
                    // can parse it next time.
                    editor.putString("remind_token", remindToken).commit();
                    // mCurrentRetryReq is never null, since it starts as "" and is only set to
                    // literals, so switching on it cannot throw.
                    switch (mCurrentRetryReq) {
                        case "groupNoticeDelete_authorizationFailed":
                        case "groupNoticeInfo_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), Toast.LENGTH_SHORT);
                            break;
                        default:
                            break;
                    }
                    // Cleared after every stored token, whether or not a retry was pending.
                    mCurrentRetryReq = "";
                }
            }
        } else {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), Toast.LENGTH_SHORT);
        }
    }

}
