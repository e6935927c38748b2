/*
 * Confirms deletion of the current account. The user is verified by password when the stored
 * profile has an empty phone number, otherwise by an SMS code. Requesting a code first runs a
 * PhoneVerifyHelper check; its success sends an "unregister" code through SendVerifyCodeVm and
 * starts a 60-second resend countdown. The view model's LiveData then drives loading, success and
 * failure, including limited automatic retries. After input checks, a confirmation dialog calls
 * XmppManager.unregister, and the UnregisterResponse event either clears the local session and
 * returns to login or shows the server's message.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.databinding.ActivityAccountLogoutPhoneAuthBinding;
import com.valdator.mchatmessenger.dialog.CommonDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.helper.PhoneVerifyHelper;
import com.valdator.mchatmessenger.vm.SendVerifyCodeVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.response.UnregisterResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.utils.ActivityStack;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_account_logout_phone_auth)
public class AccountLogoutPhoneAuthActivity extends BaseActivity<ActivityAccountLogoutPhoneAuthBinding> {

    /**
     * Both come from the launching intent and are passed unchanged to unregister.
     */
    private String reason;
    private String suggestion;

    private UserModel mUser;
    /**
     * Used as the area code when the stored tel has no "_" separator.
     */
    private String area = "86";
    private String phone = "";
    /**
     * Set only after a code is sent successfully; in phone mode logoutConfirm refuses to proceed
     * until it is true.
     */
    private boolean isGetCode = false;
    // 是否使用密码验证
    private boolean byPassword = false;
    // 获取验证码最多重试两次
    private int retry = 2;

    /**
     * Created lazily in verifyWyCode and destroyed in onDestroy.
     */
    private PhoneVerifyHelper mPhoneVerifyHelper;

    @Override
    protected void init() {
        reason = getIntent().getStringExtra("reason");
        suggestion = getIntent().getStringExtra("suggestion");
        mUser = UserSql.queryUser(Variables.getInstance().getJid());
        if (mUser == null) {
            // With no user row there is nothing to verify; returning skips initData.
            finishActivity();
            return;
        }
        // An empty tel switches to password mode, which reuses etCode as a password field.
        if(mUser.getTel().isEmpty()) {
            showPassword();
            byPassword = true;
        }else{
            showPhone();
            byPassword = false;
        }
        initData();
    }

    private void showPassword(){
        mBinding.securityTitle.setMidText(LanguageUtils.getString(R.string.verify_password));
        mBinding.tvHeadPhone.setVisibility(View.GONE);
        mBinding.tvGetCode.setVisibility(View.GONE);
        mBinding.tvPhone.setVisibility(View.GONE);
        mBinding.vLine.setVisibility(View.GONE);
        mBinding.etCode.setVisibility(View.VISIBLE);
        mBinding.etCode.setHint(LanguageUtils.getString(R.string.prompt_password));
        // The code field becomes a password field limited to 30 characters, with masked text
        // input.
        mBinding.etCode.setFilters(new InputFilter[] { new InputFilter.LengthFilter(30) });
        mBinding.etCode.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    private void showPhone(){
        String tel = mUser.getTel();
        // tel is stored as "area_phone"; for example, "44_12345678901" gives area "44" and phone
        // "12345678901".
        if (tel.contains("_")) {
            area = tel.split("_")[0]; // 区号
            phone = tel.split("_")[1]; // 手机号
        }else{
            phone = tel;
        }
        // Only numbers longer than 10 characters are masked. The code keeps the first 3
        // characters, inserts "****", then keeps the rest from index 8, so "12345678901" shows as
        // "+44 123****901". Shorter numbers leave tvPhone unchanged.
        if (phone.length() > 10) {
            String upPhone = "+" + area+" "+phone.substring(0, 3) + "****" + phone.substring(8);
            mBinding.tvPhone.setText(getString(R.string.account_logout_phone_number_bind, upPhone));
        }
    }

    private void initData() {
        // The view model is scoped to this activity.
        sendVerifyCodeVm = new ViewModelProvider(this).get(SendVerifyCodeVm.class);
        sendVerifyCodeVm.getSendCodeResult().observe(this, new Observer<LoadingData>() {
            @Override
            public void onChanged(@Nullable LoadingData loadingData) {
                if (loadingData == null) {
                    return;
                }
                // State 0 means sent, 1 means in progress and -1 means failed; any other state is
                // ignored.
                switch (loadingData.getState()) {
                    case 0:
                        onFinish();
                        break;
                    case 1:
                        onLoading();
                        break;
                    case -1:
                        String err = loadingData.getErr();
                        onFail(err);
                        break;
                }
            }

            public void onFinish() {
                dismissLoading();
                isGetCode = true;
                ToastUtils.toastLong(getString(R.string.account_logout_send_phone));
            }

            public void onFail(String err) {
                dismissLoading();
                ToastUtils.toastErrorCode(err);
                // Cancelling and then calling onFinish directly resets the get-code button at
                // once, instead of waiting out the countdown.
                mTimer.cancel();
                mTimer.onFinish();

                // 错误码为 1060 或 1061 时自动重试
                if (!TextUtils.isEmpty(err)) {
                    // Each 1060 or 1061 error reruns verification while retry is above zero, so a
                    // manual request gets at most two automatic reruns.
                    if (("1060".equals(err) || "1061".equals(err)) && (retry>0)) {
                        retry--;
                        verifyWyCode();
                    }
                }
            }

            public void onLoading() {
                showLoading();
            }
        });
    }

    /**
     * Each manual request restores the full retry allowance before verifying.
     */
    public void getCode(View view) {
        retry = 2;
        verifyWyCode();
    }

    /**
     * The helper is built once and reused; each call to create starts a new check. Only a
     * successful check sends the code, and a failed check does nothing.
     */
    private synchronized void verifyWyCode() {
        if (mPhoneVerifyHelper == null) {
            mPhoneVerifyHelper = new PhoneVerifyHelper(new PhoneVerifyHelper.OnValidListener() {
                @Override
                public void onSuccess(boolean validateSuccess, String validate) {
                    if (validateSuccess) {
                        sendVerifyCodeVm.sendCode("unregister", area, phone, validate);
                        // The countdown starts as soon as the send is requested, before the result
                        // arrives.
                        restartTimeCount();
                    }
                }
            });
        }
        mPhoneVerifyHelper.create(this);
    }

    public void logoutConfirm(View view) {
        String password = mBinding.etCode.getText().toString();
        // Password mode needs a non-empty password. Phone mode needs a code to have been requested
        // and a non-empty code entered.
        if (byPassword) {
            if (TextUtils.isEmpty(password)) {
                ToastUtils.toastLong(getString(R.string.prompt_password));
                return;
            }
        }else {
            if (!isGetCode) {
                ToastUtils.toastLong(getString(R.string.tip_please_gain_code));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.toastLong(getString(R.string.account_logout_input_code));
                return;
            }
        }
        // The dialog is built once and reused. Cancel sets result 10 and finishes the activity;
        // confirm calls logout.
        if (logoutDialog==null){
            logoutDialog = CommonDialog.newInstance(getString(R.string.account_logout_notice), getString(R.string.account_logout_dialog_content));
            logoutDialog.setButtonText(getString(R.string.account_logout_no), getString(R.string.account_logout_confirm));
            logoutDialog.setOnCancelClickListener(view1 -> {
                setResult(10);
                logoutDialog.dismiss();
                finishActivity();
            });
            logoutDialog.setOnSureClickListener(view1 -> logout());
        }
        // Dismissing an already added dialog before showing it again keeps the same fragment from
        // being added twice.
        if(logoutDialog.isAdded()){
            logoutDialog.dismiss();
        }
        logoutDialog.show(getSupportFragmentManager(), "logoutDialog");
    }

    private CommonDialog logoutDialog;

    private void logout() {
        logoutDialog.dismiss();
        String password = mBinding.etCode.getText().toString();
        // In phone mode the code field is checked again at confirm time; password mode relies on
        // the check in logoutConfirm.
        if(!byPassword) {
            if (TextUtils.isEmpty(password)) {
                ToastUtils.toastLong(getString(R.string.prompt_password));
                return;
            }
        }
        // byPassword tells the call whether the text is a password or an SMS code.
        XmppManager.getInstance().unregister(byPassword,password,reason,suggestion);
    }

    //计算重新请求时间的定时器
    private CountDownTimer mTimer;

    protected SendVerifyCodeVm sendVerifyCodeVm;

    /*
     * 启动倒计时timer
     */
    private void restartTimeCount() {
        // Cancelling any running timer keeps two countdowns from writing to the same label.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mBinding.tvGetCode.setEnabled(false);
        //倒计时时间为 1分钟
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                mBinding.tvGetCode.setText(String.valueOf(getString(R.string.account_logout_time_reacquire, String.valueOf(millisUntilFinished / 1000))));
                mBinding.tvGetCode.setTextColor(ContextCompat.getColor(getApplication(), R.color.gray_99));
                mBinding.tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mBinding.tvGetCode.setText(R.string.account_logout_get_code);
                mBinding.tvGetCode.setTextColor(ContextCompat.getColor(getApplication(), R.color.black_33));
                mBinding.tvGetCode.setEnabled(true);
            }
        };
        mTimer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnregisterResponse response) {
        if (response.isState()) {
            // Local news rows are deleted while the jid is still set; loginOut clears it
            // afterwards.
            NewsSql.delete(Variables.getInstance().getJid());
            loginOut();
        } else {
            ToastUtils.toastLong(response.getResult());
        }
    }

    /**
     * In order, this leaves XMPP, opens login and finishes the activity stack. It then clears
     * auto-lock rows, the jid, AES keys, the roster version, the private key and two Hawk entries.
     */
    private void loginOut() {
        XmppManager.getInstance().exit();
        startActivity(new Intent(this, LoginActivity.class));
        ActivityStack.finishAllActivity();
        AutoLockSql.deleteAll();
        Variables.getInstance().setJid("");
        // aesKey can already be null, so it is cleared only when present and then set to null.
        if (Variables.getInstance().aesKey != null) {
            Variables.getInstance().aesKey.clear();
        }
        XmppService.rosterVer = "";
        ReserveUtil.putRosterVersion(BaseApp.getInstance(), "");
        Variables.getInstance().clearPrivateKey();
        Variables.getInstance().aesKey = null;
        Hawk.delete("Login_For_bidden");
        Hawk.delete("marks_load_version");
    }

    @Override
    protected void onDestroy() {
        // The helper is released and nulled before the base class is torn down.
        if (mPhoneVerifyHelper != null) {
            mPhoneVerifyHelper.destroy();
            mPhoneVerifyHelper = null;
        }
        super.onDestroy();
    }
}
