/*
 * A feedback form that switches to reporting a user when the intent flag "UserInfoActivity" is
 * true. Submitting needs a remind token. It is read from the current account's shared preferences
 * or, when none is cached, requested over XMPP; the answer comes back as an ObtainTokenResponse on
 * the EventBus main thread, which stores it. submit hands the current token to UpOpinionVm, and
 * the result comes back through submitSuccess or submitFail. An authorization failure starts a
 * fresh token request rather than showing an error.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.databinding.ActivityUpOpinionBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.UpOpinionView;
import com.valdator.mchatmessenger.vm.UpOpinionVm;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类的作用:意见反馈
 */
@LayoutId(R.layout.activity_up_opinion)
public class UpOpinionActivity extends BaseActivity<ActivityUpOpinionBinding> implements UpOpinionView{
    private UpOpinionVm mVm;
    private TitleLayout up_opinion_title;
    private EditText up_opinion_edit;
    public boolean isReport;
    public String userId;
    /**
     * mRemindToken stays empty until a cached or fetched token is loaded, and submit sends
     * whatever it holds. mCurrentRetryReq marks a token request that was started by an
     * authorization failure.
     */
    private String mRemindToken = "", mCurrentRetryReq = "";

    @Override
    protected void init() {
        super.init();
        up_opinion_title = findViewById(R.id.up_opinion_title);
        up_opinion_edit = findViewById(R.id.up_opinion_edit);
        isReport = getIntent().getBooleanExtra("UserInfoActivity", false);
        userId = getIntent().getStringExtra("UserId");
        if (isReport){
            up_opinion_title.setMidText(getString(R.string.dialogUserMore_layout_report_friend));
            up_opinion_edit.setHint(getString(R.string.report_hint));
        }
        mVm = new UpOpinionVm(this, this);
        mBinding.setVm(mVm);

        // The storage name is derived from the current JID, so each account keeps its own cached
        // token; the whole JSON is stored, not just the token.
        String token = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("remind_token","");
        if (!TextUtils.isEmpty(token)){
            ObtainTokenBean obtainTokenBean = JSON.parseObject(token, ObtainTokenBean.class);
            mRemindToken = obtainTokenBean.getToken();
        }else {
            showLoading();
            // The loading dialog stays up until onEventMainThread receives the token response.
            XmppManager.getInstance().getRemindAuthorizationToken();
        }
    }
    /**
     * The View argument is unused. The loading dialog stays up until the view model calls
     * submitSuccess or submitFail.
     */
    public void submit(View view){
        showLoading();
        mVm.submit(mRemindToken);
    }

    @Override
    public void submitSuccess() {
        dismissLoading();
        ToastUtils.toast(getString(R.string.submitted_successfully));
        finish();
    }

    @Override
    public void submitFail(String tips) {
        dismissLoading();
        // This exact error string means the token was rejected, so a new one is fetched; a later
        // submit then uses the refreshed token.
        if ("feedback_authorizationFailed".equals(tips)){
            mCurrentRetryReq = "feedback_authorizationFailed";
            showLoading();
            XmppManager.getInstance().getRemindAuthorizationToken();
        }else {
            ToastUtils.toast(tips);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        // The dialog is dismissed for every response of this type, including ones with a different
        // action.
        dismissLoading();
        if (response.isState()) {
            // Only the remind-token action is handled here; an empty JSON body leaves the current
            // token unchanged.
            if ("get_remind_toke".equals(response.getAction())) {
                String jsonContent = response.getJsonContent();
                if (!TextUtils.isEmpty(jsonContent)) {
                    ObtainTokenBean obtainTokenBean = JSON.parseObject(jsonContent, ObtainTokenBean.class);
                    mRemindToken = obtainTokenBean.getToken();
                    // The raw JSON is cached under the same key that init() reads, and commit
                    // writes it synchronously.
                    SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid())).putString("remind_token", jsonContent).commit();
                    ToastUtil.show(UpOpinionActivity.this, LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail), 0);
                    if (!TextUtils.isEmpty(mCurrentRetryReq)){
                        mCurrentRetryReq = "";
                    }
                }
            }
        } else {
            // A failed response leaves the old token in place and only shows a message.
            ToastUtil.show(UpOpinionActivity.this, getString(R.string.server_connection_failed_and_try_again_later), 0);
        }
    }
}
