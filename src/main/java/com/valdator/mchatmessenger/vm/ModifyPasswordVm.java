/*
 * Checks the password form and starts one of two XMPP requests: a reset keyed by phone number when
 * a phone is given, or a change that needs the old password. Each check stops at the first failure
 * with a short toast. On success the activity's loading indicator is shown, and the request's
 * outcome is not handled here.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.keeper.AccountKeeper;
import com.valdator.mchatmessenger.ui.activity.BaseActivity;
import com.valdator.mchatmessenger.util.CheckMatchUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;

public class ModifyPasswordVm extends BaseVm {

    private BaseActivity mActivity;
    /**
     * A non-empty phone selects the reset flow, which never reads oldPassword.
     */
    private String mPhone;
    private final AccountKeeper accountKeeper;

    public final ObservableField<String> oldPassword = new ObservableField<>();
    public final ObservableField<String> newPassword = new ObservableField<>();
    public final ObservableField<String> againPassword = new ObservableField<>();

    /**
     * Visibility flags for the three fields; all of them start false.
     */
    public final ObservableBoolean showOld = new ObservableBoolean(false);
    public final ObservableBoolean showNew = new ObservableBoolean();
    public final ObservableBoolean showAgain = new ObservableBoolean();

    public ModifyPasswordVm(BaseActivity activity, String phone) {
        this.mActivity = activity;
        this.mPhone = phone;
        accountKeeper = new AccountKeeper();
    }

    public void replacePassword() {
        if (!TextUtils.isEmpty(mPhone)) {
            if (TextUtils.isEmpty(newPassword.get())) {
                toast(mActivity.getString(R.string.new_password_empty));
                return;
            }

            if (TextUtils.isEmpty(againPassword.get())) {
                toast(mActivity.getString(R.string.new_password_empty_again));
                return;
            }

            // get() is non-null here because the emptiness checks above return otherwise.
            if (!newPassword.get().equals(againPassword.get())) {
                toast(mActivity.getString(R.string.password_inconsistent));
                return;
            }

            // againPassword equals newPassword at this point, so either one could be checked.
            boolean checkPassword = CheckMatchUtils.checkPasswordLegality(againPassword.get());
            if (!checkPassword) {
                toast(mActivity.getString(R.string.registerUserNameFragment_pwd_tip));
                return;
            }

            // 执行找回密码
            XmppManager.getInstance().findPassword(accountKeeper.getAreaCode().replace("+","")+"_"+mPhone,newPassword.get());
            mActivity.showLoading();
        } else {
            if (TextUtils.isEmpty(oldPassword.get())) {
                toast(mActivity.getString(R.string.old_password_empty));
                return;
            }

            if (TextUtils.isEmpty(newPassword.get())) {
                toast(mActivity.getString(R.string.new_password_empty));
                return;
            }

            if (TextUtils.isEmpty(againPassword.get())) {
                toast(mActivity.getString(R.string.new_password_empty_again));
                return;
            }

            if (!newPassword.get().equals(againPassword.get())) {
                toast(mActivity.getString(R.string.password_inconsistent));
                return;
            }
             // The change flow rejects a new password that equals the old one.
             if (oldPassword.get().equals(newPassword.get()))
            {
                toast(mActivity.getString(R.string.old_equally_new));
                return;
            }
            //check new password
            boolean checkPassword = CheckMatchUtils.checkPasswordLegality(againPassword.get());
            if (!checkPassword) {
                // Uses a different hint string from the reset flow.
                toast(mActivity.getString(R.string.toast_utils_account_pwd_format_hint));
                return;
            }

            XmppManager.getInstance().modifyPassword(oldPassword.get(),newPassword.get());
            mActivity.showLoading();
        }
    }

    private void toast(String str) {
        Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
    }
}
