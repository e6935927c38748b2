/*
 * Intrusion-guard settings screen: it fetches the user's email-reminder state, shows it on a
 * switch and an email-status label, and sends a change request whenever the user flips the switch.
 * The ignoreChange flag is raised while the fetched state is applied, so programmatic setChecked
 * calls are not sent back as change requests. Tapping the email row or the failure-record text
 * opens EmailSettingActivity or IntrusionRecordsActivity, and an EmailSettingSuccessEvent marks
 * the email as set.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.BaseHttpRequest;
import com.galvatra.mliao.bean.BaseHttpResponse;
import com.galvatra.mliao.bean.EmailRemindRequest;
import com.galvatra.mliao.bean.EmailRemindResponse;
import com.galvatra.mliao.event.EmailSettingSuccessEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.BaseHttpCallBack;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.widget.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;

import retrofit2.Call;

@LayoutId(R.layout.activity_invasion_guard)
public class InvasionGuardActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_fail_record;
    private SwitchButton sb_receive_email_remind;
    private TextView tv_email_set_status;
    private TitleLayout title_intrusion_guard;

    /**
     * True only while onSuccess of the state fetch applies the result, letting the switch listener
     * tell fetched updates from user taps; without it, loading the state would immediately post it
     * back to the server.
     */
    private boolean ignoreChange;

    private LinearLayout ll_email_address;

    @Override
    public void init() {
        // Views are bound before the fetch starts because its callback writes to the switch and
        // label.
        initView();
        initData();
    }

    private void initView() {
        ll_email_address = (LinearLayout) findViewById(R.id.ll_email_address);
        ll_email_address.setOnClickListener(this);
        tv_fail_record = (TextView) findViewById(R.id.tv_fail_record);
        tv_fail_record.setOnClickListener(this);
        sb_receive_email_remind = (SwitchButton) findViewById(R.id.sb_receive_email_remind);
        sb_receive_email_remind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!ignoreChange)
                    changeEmailRemindState(isChecked);
            }
        });
        tv_email_set_status = (TextView) findViewById(R.id.tv_email_set_status);
        title_intrusion_guard = (TitleLayout) findViewById(R.id.title_intrusion_guard);
        title_intrusion_guard.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        getEmailRemindState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_email_address:
                startActivity(new Intent(this, EmailSettingActivity.class));
                break;
            case R.id.tv_fail_record:
                startActivity(new Intent(this, IntrusionRecordsActivity.class));
                break;
        }
    }

    private void getEmailRemindState() {
        // The fetch sends only the current user's jid.
        BaseHttpRequest baseHttpRequest = new BaseHttpRequest(Variables.getInstance().getJid());
        Call<BaseHttpResponse<EmailRemindResponse>> mCall = RetrofitConfig.httpIntrusionReq().getEmailRemindState(baseHttpRequest);
        mCall.enqueue(new BaseHttpCallBack<EmailRemindResponse>() {
            @Override
            public void onFail(String err) {
                ToastUtils.toast(getString(R.string.momentsActivity_vm_get_data_fail));
            }

            @Override
            public void onSuccess(EmailRemindResponse response) {
                // Set before both setChecked calls and cleared after them, so the listener skips
                // these programmatic changes.
                ignoreChange = true;
                // A null response leaves the switch and label as they were.
                if (null != response) {
                    // Only the exact string "1" turns the switch on; any other value, such as "0",
                    // turns it off.
                    if (response.getIs_open().equals("1"))
                        sb_receive_email_remind.setChecked(true);
                    else
                        sb_receive_email_remind.setChecked(false);
                    if (TextUtils.isEmpty(response.getEmail()))  //如果认证邮箱为空
                        tv_email_set_status.setText(getString(R.string.no_setting));
                    else
                        tv_email_set_status.setText(getString(R.string.af_has_set_can_modifiable));
                }
                ignoreChange = false;

            }
        });
    }

    private void changeEmailRemindState(boolean position) {
        // The switch position becomes "1" for on and "0" for off, the same values read back in
        // getEmailRemindState.
        EmailRemindRequest request = new EmailRemindRequest(Variables.getInstance().getJid(), (position ? "1" : "0"));
        Call<BaseHttpResponse<String>> mCall = RetrofitConfig.httpIntrusionReq().changeEmailRemindState(request);
        mCall.enqueue(new BaseHttpCallBack<String>() {
            @Override
            public void onFail(String err) {
                // The switch keeps the user's new position whether this request succeeds or fails.
                ToastUtils.toast(getString(R.string.momentsActivity_vm_get_data_fail));
            }

            @Override
            public void onSuccess(String response) {
                ToastUtils.toast(getString(R.string.create_gesture_confirm_correct));
            }
        });
    }

    public void onEventMainThread(EmailSettingSuccessEvent event) {
        // Updates only the label, without refetching, so the switch stays as it is.
        tv_email_set_status.setText(getString(R.string.af_has_set_can_modifiable));
    }
}
