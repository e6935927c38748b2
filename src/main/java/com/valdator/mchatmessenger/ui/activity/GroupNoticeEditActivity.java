/*
 * Lets the user write a new group notice or change an existing one, then posts it to the notice
 * service over Retrofit. onCreate picks the mode from whether a "bean" extra is present and fills
 * the form in edit mode. It also loads a per-user token from SharedPreferences, or asks
 * XmppManager for one. A title-bar tap runs rightClick, which checks the form, fills the bean and
 * calls requestGroupNotice. A server reply of type "401" starts a new token fetch, and
 * onEventMainThread stores the token and asks the user to tap again, because the request is not
 * resent.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.BaseRequestBean;
import com.valdator.mchatmessenger.bean.GroupBulletinBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.listener.NoDoubleTwoClickListener;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupNoticeEditActivity extends BaseActivity {

    private static final String TAG = "GroupNoticeEditActivity";

    /**
     * Opens the editor for a new notice: with no "bean" extra, onCreate starts from an empty
     * GroupBulletinBean and the save goes through sendGroupNotice.
     */
    public static Intent createIntent(Context context, String groupJid) {
        Intent intent = new Intent(context, GroupNoticeEditActivity.class);
        intent.putExtra("groupJid", groupJid);
        return intent;
    }

    /**
     * Opens the editor on an existing notice. The bean's presence alone puts the screen in edit
     * mode, so the save goes through editGroupNotice and keeps the bean's fields that rightClick
     * does not overwrite, such as its id.
     */
    public static Intent createIntent(Context context, String groupJid, GroupBulletinBean bean) {
        Intent intent = new Intent(context, GroupNoticeEditActivity.class);
        intent.putExtra("groupJid", groupJid);
        intent.putExtra("bean", bean);
        return intent;
    }

    private EditText group_edit_title;
    private EditText group_edit_content;
    private SwitchButton group_edit_top;
    private GroupBulletinBean bean;
    private boolean isEdit = false;
    private String groupJid;
    /**
     * True while a send or edit request is in flight. It is set just before the request and
     * cleared in both callbacks, so the title button ignores taps until the reply arrives.
     */
    private boolean isClick;
    private TitleLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_edit);
        // The bean doubles as the mode flag and as the object that is sent, so it is never null
        // after this block.
        bean = (GroupBulletinBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            isEdit = true;
        } else {
            isEdit = false;
            bean = new GroupBulletinBean();
        }
        isClick = false;
        groupJid = getIntent().getStringExtra("groupJid");
        group_edit_title = (EditText) findViewById(R.id.group_edit_title);
        group_edit_content = (EditText) findViewById(R.id.group_edit_content);
        group_edit_top = (SwitchButton) findViewById(R.id.group_edit_top);
        if (isEdit) {
            group_edit_title.setText(bean.title);
            group_edit_content.setText(bean.content);
            // Only the exact string "1" marks a pinned notice; null or any other value leaves the
            // switch off.
            if ("1".equals(bean.top)) {
                group_edit_top.setChecked(true);
            } else {
                group_edit_top.setChecked(false);
            }
        }
        titleLayout = (TitleLayout) findViewById(R.id.group_notice_edit_title);
        titleLayout.setRightClickListener(new NoDoubleTwoClickListener() {
            @Override
            public void realOnClick(View view) {
                // The listener's own double-tap filter covers quick repeats, and this flag also
                // blocks taps during a slow network call.
                if (!isClick) {
                    rightClick(null);
                }
            }
        });
        // The cache holds the whole token reply as JSON under "remind_token", in storage named
        // after the current user's JID, so each account keeps its own token.
        String remindToken = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("remind_token", "");
        if (!TextUtils.isEmpty(remindToken)) {
            ObtainTokenBean obtainTokenBean = JSON.parseObject(remindToken, ObtainTokenBean.class);
            mRemindToken = obtainTokenBean.getToken();
        } else {
            // The fetch is asynchronous: the reply comes back as an ObtainTokenResponse in
            // onEventMainThread, which stores the token and clears the loading dialog.
            showLoading();
            XmppManager.getInstance().getRemindAuthorizationToken();
        }
    }

    /**
     * Checks the trimmed title before the content, so a form with both empty shows only the title
     * message. It copies the form into the bean and submits it. The View argument is unused, and
     * the title listener passes null.
     */
    public void rightClick(View view) {
        String editTitle = group_edit_title.getText().toString().trim();
        if (TextUtils.isEmpty(editTitle)) {
            Toast.makeText(this, LanguageUtils.getString(R.string.group_notice_edit_title_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        String editContent = group_edit_content.getText().toString().trim();
        if (TextUtils.isEmpty(editContent)) {
            Toast.makeText(this, LanguageUtils.getString(R.string.group_notice_edit_content_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean top = group_edit_top.isChecked();
        bean.title = editTitle;
        bean.content = editContent;
        // group_id is derived from groupJid through JidFactory.deleteService, while jid and author
        // both hold the current user's JID as is.
        bean.group_id = JidFactory.deleteService(groupJid);
        bean.jid = Variables.getInstance().getJid();
        // Prefers the nickname from the local user table and falls back to the one held in
        // Variables when the user has no stored record.
        UserModel user = UserSql.queryUser(Variables.getInstance().getJid());
        if (user != null)
            bean.nickname = user.getNickName();
        else
            bean.nickname = Variables.getInstance().getNickName();
        bean.author = Variables.getInstance().getJid();
        if (top)
            bean.top = "1";
        else
            bean.top = "0";
        // The time is set on the client when the user submits, as decimal milliseconds in a
        // string. GroupNoticeInfoActivity parses this string back with Long.valueOf.
        bean.inserted_time = System.currentTimeMillis() + "";
        // Set only after validation passes, so a rejected form leaves the button active.
        isClick = true;
        requestGroupNotice();
    }

    /**
     * Sent with every notice request and replaced whenever onEventMainThread receives a new token.
     */
    private String mRemindToken = "";
    /**
     * Names the request the server rejected for authorization. It is non-empty only between a
     * "401" reply and the arrival of the next token.
     */
    private String mCurrentRetryReq = "";

    /**
     * 请求发布群公告
     */
    private void requestGroupNotice() {
        Call<BaseRequestBean> requestCall;
        if (isEdit) {
            requestCall = RetrofitConfig.groupNotice().editGroupNotice(mRemindToken, bean);
        } else {
            requestCall = RetrofitConfig.groupNotice().sendGroupNotice(mRemindToken, bean);
        }
        requestCall.enqueue(new Callback<BaseRequestBean>() {
            @Override
            public void onResponse(Call<BaseRequestBean> call, Response<BaseRequestBean> response) {
                // Cleared first, so every reply (success, "401" or error code) lets the title
                // button work again.
                isClick = false;
                if (response.code() == 200) {
                    try {
                        // This local shadows the notice field, so inside the callback `bean` is
                        // the server's reply and not the notice.
                        BaseRequestBean bean = response.body();
                        BLog.i(TAG, "sendGroupNotice bean: " + bean.toString());
                        // A 200 reply whose type is "401" means the token was refused. The notice
                        // is not resent; a new token is fetched, and the user is told to retry
                        // once it arrives.
                        if (bean != null && "401".equals(bean.getType())) {
                            mCurrentRetryReq = isEdit ? "groupNoticeEdit_authorizationFailed" : "groupNoticeSend_authorizationFailed";
                            showLoading();
                            XmppManager.getInstance().getRemindAuthorizationToken();
                        } else {
                            if (isEdit) {
                                ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_suc));
                            } else {
                                ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_add_suc));
                            }
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (isEdit) {
                            ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_suc));
                        } else {
                            ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_add_suc));
                        }
                        finish();
                    }
                } else {
                    // On a non-200 reply the screen stays open with the typed text intact, so the
                    // user can tap again.
                    if (isEdit) {
                        ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_faile));
                    } else {
                        ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_add_faile));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseRequestBean> call, Throwable t) {
                isClick = false;
                if (isEdit) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_faile));
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_add_faile));
                }
            }
        });
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        // The loading dialog is dismissed for every token event, including failures and other
        // actions, so the dialog raised in onCreate or after a "401" does not stay up.
        dismissLoading();
        if (response.isState()) {
            if ("get_remind_toke".equals(response.getAction())) {
                String remindToken = response.getJsonContent();
                if (!TextUtils.isEmpty(remindToken)) {
                    ObtainTokenBean obtainTokenBean = JSON.parseObject(remindToken, ObtainTokenBean.class);
                    mRemindToken = obtainTokenBean.getToken();
                    SharedPreferences.Editor editor = SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
                    // The raw JSON is cached, not just the token, because onCreate parses this
                    // same JSON on the next visit.
                    editor.putString("remind_token", remindToken).commit();
                    // The user sees the retry prompt only when a request was refused, and the tag
                    // is then reset so the next token event shows no prompt.
                    if ("groupNoticeSend_authorizationFailed".equals(mCurrentRetryReq) || "groupNoticeEdit_authorizationFailed".equals(mCurrentRetryReq)) {
                        ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), Toast.LENGTH_SHORT);
                        mCurrentRetryReq = "";
                    }
                }
            }
        } else {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), Toast.LENGTH_SHORT);
        }
    }

}
