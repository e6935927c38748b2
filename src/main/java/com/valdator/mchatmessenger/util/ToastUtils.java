/*
 * Shows toasts with the application instance as context, cancelling the previous toast first so
 * quick calls replace each other rather than stack. toastErrorCode turns an error code string into
 * a localized message looked up through LanguageUtils and shows it with the same short toast.
 * toastDeleteSuccess shows a fixed message on its own Toast created from the given Activity.
 */
package com.valdator.mchatmessenger.util;

import android.app.Activity;
import android.widget.Toast;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.BaseApp;

public class ToastUtils {
    /**
     * Last toast made by toast or toastLong; it is kept only so the next call can cancel it.
     */
    private static Toast mToast;

    /**
     * Cancelling before creating makes the old message vanish at once; the new toast then becomes
     * the one a later call cancels.
     */
    public static void toast(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        // BaseApp.getInstance() supplies the context, so callers need not pass one.
        mToast = Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void toastLong(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * @param errCode 错误码
     */
    public static void toastErrorCode(String errCode) {
        String msg;
        // A switch on a String compares with equals, so codes must match exactly: "0400" or "400 "
        // goes to the default case. A null errCode throws NullPointerException before any case is
        // tried.
        switch (errCode) {
            case "400":
                msg = LanguageUtils.getString(R.string.toast_utils_server_err);
                break;
            case "500":
                msg = LanguageUtils.getString(R.string.toast_utils_server_error);
                break;
            // "503" and "1011" map to the same format-error message.
            case "503":
                msg = LanguageUtils.getString(R.string.toast_utils_format_error);
                break;
            case "600":
                msg = LanguageUtils.getString(R.string.toast_utils_file_err);
                break;
            case "601":
                msg = LanguageUtils.getString(R.string.toast_utils_file_resend_err);
                break;
            case "602":
                msg = LanguageUtils.getString(R.string.toast_utils_file_invalid);
                break;
            case "800":
                msg = LanguageUtils.getString(R.string.toast_utils_alerady_login);
                break;
            case "801":
                msg = LanguageUtils.getString(R.string.toast_utils_account_too_short);
                break;
            case "802":
                msg = LanguageUtils.getString(R.string.toast_utils_account_all_number);
                break;
            case "803":
                msg = LanguageUtils.getString(R.string.toast_utils_account_has_underscore);
                break;
            case "804":
                msg = LanguageUtils.getString(R.string.toastUtils_length_hint);
                break;
            case "805":
                msg = LanguageUtils.getString(R.string.af_password_hint);
                break;
            case "806":
                msg = LanguageUtils.getString(R.string.toast_utils_account_pwd_format_error);
                break;
            case "900":
                msg = LanguageUtils.getString(R.string.toast_utils_net_err);
                break;
            case "901":
                msg = LanguageUtils.getString(R.string.toast_utils_parsing_err);
                break;
            case "902":
                msg = LanguageUtils.getString(R.string.toast_utils_nick_name_null);
                break;
            case "1001":
                msg = LanguageUtils.getString(R.string.toast_utils_registered);
                break;
            case "1002":
                msg = LanguageUtils.getString(R.string.toast_utils_no_registered);
                break;
            case "1003":
                msg = LanguageUtils.getString(R.string.toast_utils_phone_bound);
                break;
            case "1004":
                msg = LanguageUtils.getString(R.string.toast_utils_password_err);
                break;
            case "1007":
                msg = LanguageUtils.getString(R.string.toast_utils_code_err);
                break;
            case "1011":
                msg = LanguageUtils.getString(R.string.toast_utils_format_error);
                break;
            case "1012":
                msg = LanguageUtils.getString(R.string.toast_utils_code_too_soon);
                break;
            case "1014":
                msg = LanguageUtils.getString(R.string.toast_utils_validation_full);
                break;
            case "1016":
                msg = LanguageUtils.getString(R.string.toast_utils_mobile_phone_blacklist);
                break;
            case "1020":
                msg = LanguageUtils.getString(R.string.toast_utils_id_user_id_exist);
                break;
            case "1021":
                msg = LanguageUtils.getString(R.string.toast_utils_alerady_set_user_id);
                break;
            case "1028":
                msg = LanguageUtils.getString(R.string.register_too_often);
                break;
            case "1060":
                msg = LanguageUtils.getString(R.string.validation_timeout);
                break;
            case "1061":
                msg = LanguageUtils.getString(R.string.validation_error);
                break;
            // Both codes share one message by falling through.
            case "10003":
            case "10004":
                msg = LanguageUtils.getString(R.string.account_suspended);
                break;
            // "10006" returns without showing anything.
            case "10006":
                return;
            case "10400":
                msg = LanguageUtils.getString(R.string.register_no_permission);
                break;
            case "10401":
                msg = LanguageUtils.getString(R.string.resultCode_REGISTER_FAIL);
                break;
            // A non-numeric code is matched the same way as the numeric ones.
            case "operation_failed":
                msg = LanguageUtils.getString(R.string.mark_fail);
                break;
            // Unknown codes stay visible to the user: "777" shows the default text followed by
            // "(777)".
            default:
                msg = LanguageUtils.getString(R.string.toast_utils_default) + "(" + errCode + ")";
                break;
        }
        // Goes through toast, so an error message also cancels any short or long toast already
        // showing.
        toast(msg);


    }

    public static void toastDeleteSuccess(Activity context) {
        // A local Toast with the Activity context, not stored in mToast, so a later toast call
        // does not cancel it and it does not cancel the current one.
        Toast toast = Toast.makeText(context, LanguageUtils.getString(R.string.toast_utils_del_suc), Toast.LENGTH_SHORT);
        toast.show();
    }

}
