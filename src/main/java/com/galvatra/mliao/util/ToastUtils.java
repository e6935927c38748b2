/*
 * Shows toasts through one shared Toast. toast and toastLong cancel the previous one and build a
 * new one on the application instance, so quick repeat calls replace each other instead of
 * queueing. toastErrorCode turns a server error code string into a localized message in two steps,
 * first from the string to an index and then from the index to a string resource, and shows it
 * through toast. toastDeleteSuccess makes its own toast from the given Activity and leaves the
 * shared field alone.
 */
package com.galvatra.mliao.util;

import android.app.Activity;
import android.widget.Toast;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.BaseApp;

public class ToastUtils {
    /**
     * The last toast from toast or toastLong, kept so the next call can cancel it.
     */
    private static Toast mToast;

    /**
     * toast显示短时间，避免重复创建多个重复的Toast
     */
    public static void toast(String text) {
        if (mToast != null) {
            mToast.cancel();
        }

        // Built on the application instance, so callers need not pass a context.
        mToast = Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Toast显示长时间，避免重复创建多个重复的Toast
     */
    public static void toastLong(String str) {
        if (mToast != null) {
            mToast.cancel();
        }

        mToast = Toast.makeText(BaseApp.getInstance(), str, Toast.LENGTH_LONG);
        mToast.show();
    }

    public static void toastErrorCode(final String errorCode) {
        // -1 stands for an unknown code and falls to the default message; "1234", for example,
        // gives -1 and the default text. A null errorCode makes the string switch throw
        // NullPointerException.
        int code = -1;
        switch (errorCode) {
            case "602": // 无效文件
                code = 0;
                break;
            case "600": // 文件错误
                code = 1;
                break;
            case "601": // 重新发送文件时文件不存在
                code = 2;
                break;
            case "802": // 注册账号纯数字
                code = 3;
                break;
            case "801": // 注册账号过短
                code = 4;
                break;
            case "400": // 服务器错误
                code = 5;
                break;
            case "900": // 网络错误
                code = 6;
                break;
            case "901": // 解析错误
                code = 7;
                break;
            case "902": // 昵称不能为空
                code = 8;
                break;
            case "1001": // 账号已注册
                code = 9;
                break;
            case "1002": // 账号未注册
                code = 10;
                break;
            case "800": // 账号已登录
                code = 11;
                break;
            case "1003": // 手机号已被绑定
                code = 12;
                break;
            case "1004": // 密码错误
                code = 13;
                break;
            case "1007": // 验证码错误
                code = 14;
                break;
            case "1012": // 验证码发送太频繁
                code = 15;
                break;
            case "1014": // 名额已满
                code = 16;
                break;
            // This code and the ones after it have no inline note; their meaning comes only from
            // the message resource they pick below.
            case "500":
                code = 17;
                break;
            case "1011":
                code = 18;
                break;
            case "503":
                code = 19;
                break;
            case "1016":
                code = 20;
                break;
            case "1021":
                code = 21;
                break;
            case "1020":
                code = 22;
                break;
        }

        String toastStr;
        // The indices here must match those set above; 18 and 19 ("1011" and "503") share one
        // resource, while 5 and 17 use two different ones.
        switch (code) {
            case 0:
                toastStr = LanguageUtils.getString(R.string.toast_utils_file_invalid);
                break;
            case 1:
                toastStr = LanguageUtils.getString(R.string.toast_utils_file_err);
                break;
            case 2:
                toastStr = LanguageUtils.getString(R.string.toast_utils_file_resend_err);
                break;
            case 3:
                toastStr = LanguageUtils.getString(R.string.toast_utils_account_all_number);
                break;
            case 4:
                toastStr = LanguageUtils.getString(R.string.toast_utils_account_too_short);
                break;
            case 5:
                toastStr = LanguageUtils.getString(R.string.toast_utils_server_err);
                break;
            case 6:
                toastStr = LanguageUtils.getString(R.string.toast_utils_net_err);
                break;
            case 7:
                toastStr = LanguageUtils.getString(R.string.toast_utils_parsing_err);
                break;
            case 8:
                toastStr = LanguageUtils.getString(R.string.toast_utils_nick_name_null);
                break;
            case 9:
                toastStr = LanguageUtils.getString(R.string.toast_utils_registered);
                break;
            case 10:
                toastStr = LanguageUtils.getString(R.string.toast_utils_no_registered);
                break;
            case 11:
                toastStr = LanguageUtils.getString(R.string.toast_utils_alerady_login);
                break;
            case 12:
                toastStr = LanguageUtils.getString(R.string.toast_utils_phone_bound);
                break;
            case 13:
                toastStr = LanguageUtils.getString(R.string.toast_utils_password_err);
                break;
            case 14:
                toastStr = LanguageUtils.getString(R.string.toast_utils_code_err);
                break;
            case 15:
                toastStr = LanguageUtils.getString(R.string.toast_utils_code_too_soon);
                break;
            case 16:
                toastStr = LanguageUtils.getString(R.string.toast_utils_validation_full);
                break;
            case 17:
                toastStr = LanguageUtils.getString(R.string.toast_utils_server_error);
                break;
            case 18:
                toastStr = LanguageUtils.getString(R.string.toast_utils_format_error);
                break;
            case 19:
                toastStr = LanguageUtils.getString(R.string.toast_utils_format_error);
                break;
            case 20:
                toastStr = LanguageUtils.getString(R.string.toast_utils_mobile_phone_blacklist);
                break;
            case 21:
                toastStr = LanguageUtils.getString(R.string.toast_utils_alerady_set_user_id);
                break;
            case 22:
                toastStr = LanguageUtils.getString(R.string.toast_utils_id_user_id_exist);
                break;
            default:
                toastStr = LanguageUtils.getString(R.string.toast_utils_default);
                break;
        }

        // Goes through toast, so it replaces any shared toast already showing.
        ToastUtils.toast(toastStr);
    }

    /**
     * 提示删除成功
     */
    public static void toastDeleteSuccess(Activity activity) {
        // This toast is not stored in mToast, so a later toast or toastLong call will not cancel
        // it.
        Toast.makeText(activity, LanguageUtils.getString(R.string.toast_utils_del_suc), Toast.LENGTH_SHORT).show();
    }
}
