/*
 * Validates a password change form and sends it over XMPP, choosing between two flows by whether a
 * phone number was supplied. With a phone, it calls findPassword for an account id built from the
 * stored area code and the phone, and only the new password is needed, entered twice. Without a
 * phone, it calls modifyPassword, which also requires the old password, and the old one must
 * differ from the new one. Any failed check shows a short toast and stops; on success a loading
 * indicator is shown.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.Toast;

import com.galvatra.mliao.R;
import com.galvatra.mliao.keeper.AccountKeeper;
import com.galvatra.mliao.ui.activity.BaseActivity;
import com.galvatra.mliao.xmpp.XmppManager;

public class ModifyPasswordVm extends BaseVm {
    public final ObservableField<String> oldPassword = new ObservableField<>();
    public final ObservableField<String> newPassword = new ObservableField<>();
    public final ObservableField<String> againPassword = new ObservableField<>();

    /**
     * Visibility flags for the three fields; all three start false.
     */
    public final ObservableBoolean showOld = new ObservableBoolean(false);
    public final ObservableBoolean showNew = new ObservableBoolean();
    public final ObservableBoolean showAgain = new ObservableBoolean();

    private BaseActivity mActivity;



    private String mPhone;
    private final AccountKeeper accountKeeper;

    public ModifyPasswordVm(BaseActivity context, String phone) {
        mActivity = context;
        mPhone = phone;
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
            // Both values are non-empty at this point, so equals cannot be called on null.
            if (!newPassword.get().equals(againPassword.get())) {
                toast(mActivity.getString(R.string.password_inconsistent));
                return;
            }

            // Builds the account id from the area code without '+', an underscore and the phone;
            // for example, area code "+86" and phone "1380000" give "86_1380000".
            XmppManager.getInstance().findPassword(accountKeeper.getAreaCode().replace("+", "") + "_" + mPhone, newPassword.get());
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
            // Checked last, once the new and repeat fields are known to match.
            if (oldPassword.get().equals(newPassword.get())) {
                toast(mActivity.getString(R.string.old_equally_new));
                return;
            }
            XmppManager.getInstance().modifyPassword(oldPassword.get(), newPassword.get());
            mActivity.showLoading();
        }
    }

    private void toast(String tips) {
        Toast.makeText(mActivity, tips, Toast.LENGTH_SHORT).show();
    }


}
