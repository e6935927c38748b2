/*
 * Shows and changes the intrusion-guard email reminder setting, using a remind token that
 * authorizes its HTTP calls. On create the token is read from per-account preferences; if there is
 * none, a loading indicator is shown and a new token is requested over XMPP, and the
 * ObtainTokenResponse handler stores it and resumes the pending work. The state request fills the
 * switch and the email-status label, and toggling the switch sends a change request. A 401 from
 * either request starts the same token refresh, and mCurrentRetryReq records which request failed
 * so the handler knows whether to resend it.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.BaseHttpRequest;
import com.valdator.mchatmessenger.bean.EmailRemindRequest;
import com.valdator.mchatmessenger.bean.EmailRemindResponse;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.event.EmailSettingSuccessEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.BaseHttpCallBack;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_invasion_guard)
public class InvasionGuardActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_email_address;
    private TextView tv_fail_record;
    private SwitchButton sb_receive_email_remind;
    private TextView tv_email_set_status;
    private TitleLayout title_intrusion_guard;
    /**
     * Empty until a token is loaded from preferences or delivered by the token event; it is passed
     * as the first argument of both HTTP requests.
     */
    private String mRemindToken = "";
    /**
     * Names the request waiting on a token refresh, and empty means nothing is pending. It is set
     * before each token request and cleared once a token has been handled.
     */
    private String mCurrentRetryReq = "";

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        ll_email_address = findViewById(R.id.ll_email_address);
        ll_email_address.setOnClickListener(this);
        tv_fail_record = findViewById(R.id.tv_fail_record);
        tv_fail_record.setOnClickListener(this);
        sb_receive_email_remind = findViewById(R.id.sb_receive_email_remind);
        sb_receive_email_remind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set while getEmailRemindState applies the server value, so its setChecked calls
                // are not sent back to the server as change requests.
                if (ignoreChange) {
                    return;
                }
                changeEmailRemindState(isChecked);
            }
        });
        tv_email_set_status = findViewById(R.id.tv_email_set_status);
        title_intrusion_guard = findViewById(R.id.title_intrusion_guard);
        title_intrusion_guard.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * True only inside the success callback of the state request, which wraps its setChecked calls
     * with it.
     */
    private boolean ignoreChange;

    private void initData(){
        // With no token yet, the state fetch is skipped here and runs later from the token event,
        // through the pending-retry switch.
        if (!TextUtils.isEmpty(mRemindToken)) {
            getEmailRemindState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored value is the whole token JSON, written by the token handler under the same
        // key in storage named for the current JID, so later visits skip the XMPP round trip.
        String tokenStr = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid()))
                .getString("remind_token", "");
        if (!TextUtils.isEmpty(tokenStr)) {
            mRemindToken = JSON.parseObject(tokenStr, ObtainTokenBean.class).getToken();
        } else {
            // Marked as a state request so the token handler fetches the state once the token
            // arrives.
            mCurrentRetryReq = "invadeGuardNotifyState_authorizationFailed";
            showLoading();
            XmppManager.getInstance().getRemindAuthorizationToken();
        }
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_email_address:
                startActivity(new Intent(this, EmailSettingActivity.class));
                break;

            case R.id.tv_fail_record:
                startActivity(new Intent(this, IntrusionRecordsActivity.class));
                break;
        }
    }

    private boolean tempIsOpen = false;

    private void getEmailRemindState() {
        BaseHttpRequest request = new BaseHttpRequest(Variables.getInstance().getJid());

        RetrofitConfig.httpIntrusionReq().getEmailRemindState(mRemindToken, request)
                .enqueue(new BaseHttpCallBack<EmailRemindResponse>() {
                    @Override
                    public void onFail(String errCode) {
                        // A 401 means the token was rejected: a fresh one is requested and the
                        // token handler resends the state fetch. Any other code only shows a
                        // toast.
                        if ("401".equals(errCode)) {
                            mCurrentRetryReq = "invadeGuardNotifyState_authorizationFailed";
                            showLoading();
                            XmppManager.getInstance().getRemindAuthorizationToken();
                        } else {
                            ToastUtils.toast(getString(R.string.momentsActivity_vm_get_data_fail));
                        }
                    }

                    @Override
                    public void onSuccess(EmailRemindResponse data) {
                        // Raised before setChecked and lowered after it, so the switch listener
                        // ignores these updates. A null body leaves the views as they were.
                        ignoreChange = true;
                        if (data != null) {
                            String isOpen = data.getIs_open();
                            // Only "1" turns the switch on; any other value turns it off.
                            if (isOpen.equals("1")) {
                                sb_receive_email_remind.setChecked(true);
                            } else {
                                sb_receive_email_remind.setChecked(false);
                            }
                            // The label shows only whether an email is set, not the address
                            // itself.
                            if (TextUtils.isEmpty(data.getEmail())) {
                                tv_email_set_status.setText(getString(R.string.no_setting));
                            } else {
                                tv_email_set_status.setText(getString(R.string.af_has_set_can_modifiable));
                            }
                        }
                        ignoreChange = false;
                    }
                });
    }

    private void changeEmailRemindState(boolean open) {
        this.tempIsOpen = open;
        // The server takes the state as "1" for on and "0" for off, the same values
        // getEmailRemindState reads.
        EmailRemindRequest request = new EmailRemindRequest(Variables.getInstance().getJid(), open ? "1" : "0");
        RetrofitConfig.httpIntrusionReq().changeEmailRemindState(mRemindToken, request)
                .enqueue(new BaseHttpCallBack<String>() {
                    @Override
                    public void onFail(String errCode) {
                        // On a 401 the change is not resent. The token handler refreshes the token
                        // and asks the user to try again, and the switch keeps the position the
                        // user chose.
                        if ("401".equals(errCode)) {
                            mCurrentRetryReq = "invadeGuardNotifyChange_authorizationFailed";
                            showLoading();
                            XmppManager.getInstance().getRemindAuthorizationToken();
                        } else {
                            ToastUtils.toast(getString(R.string.momentsActivity_vm_get_data_fail));
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.toast(getString(R.string.create_gesture_confirm_correct));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmailSettingSuccessEvent response){
        // On this event the label is set straight to the has-been-set text, with no server fetch.
        tv_email_set_status.setText(getString(R.string.af_has_set_can_modifiable));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response){
        // The loading indicator was shown before each token request, so it is closed on success
        // and failure alike. A failed response leaves mCurrentRetryReq unchanged, so a later
        // successful token event still resumes the pending request.
        dismissLoading();
        if(response.isState()){
            // Only responses with this action carry the remind token. Other actions, or an empty
            // JSON body, change nothing here beyond closing the loading indicator.
            if ("get_remind_toke".equals(response.getAction())) {
                String obtainTokenResponseJson = response.getJsonContent();
                if (!TextUtils.isEmpty(obtainTokenResponseJson)) {
                    ObtainTokenBean data = JSON.parseObject(obtainTokenResponseJson, ObtainTokenBean.class);
                    mRemindToken = data.getToken();
                    // Saves the raw JSON rather than only the token, because onCreate parses it
                    // back into ObtainTokenBean.
                    SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()))
                            .putString("remind_token", obtainTokenResponseJson)
                            .commit();
                    // A failed state request is sent again with the new token. A failed change is
                    // not; the user is asked to retry, which will use the new token.
                    switch (mCurrentRetryReq) {
                        case "invadeGuardNotifyState_authorizationFailed":
                            getEmailRemindState();
                            break;
                        case "invadeGuardNotifyChange_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), Toast.LENGTH_SHORT);
                            break;
                    }
                    // Cleared so a later token event does not repeat the retry.
                    mCurrentRetryReq = "";
                }
            }
        } else {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), Toast.LENGTH_SHORT);
        }
    }

}
