/*
 * Sends the user to this app's system notification settings when notifications are turned off, and
 * stores a shared-preferences flag once it has done so. isOpenNotificationSetting reads that flag
 * through getOpenToken and, if it is true, does nothing, so through that path the settings page is
 * opened at most once. OpenNotificationSetting does the actual check. If notifications are off it
 * launches the settings page with gotoSet and saves the flag; otherwise it runs the caller's
 * callback.
 */
package com.valdator.mchatmessenger.util.permission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.teltano.bxlib.log.BLog;

public class NotificationSetUtil {
    private OnNextLitener mOnNextLitener;
    private static final String IS_OPEN = "isopen";
    private static final String IS_OPEN_KEY = "isopenkey";

    public static void isOpenNotificationSetting(Context mContext) {

        // Nothing in this class ever writes false, so once the flag is true this method keeps
        // returning early even if notifications are later turned off again.
        if (getOpenToken(mContext)) {
            return;
        } else {
            // This callback only fires when notifications are already enabled, and here it only
            // logs.
            OpenNotificationSetting(mContext, new OnNextLitener() {
                @Override
                public void onNext() {
                    BLog.e("NotificationSetUtil"," NotificationSetUtil not open");
                }
            });
        }

    }

    //判断Notification是否打开
    public static void OpenNotificationSetting(Context mContext, OnNextLitener mOnNextLitener) {
        if (!NotificationSetUtil.isNotificationEnabled(mContext)) {
            NotificationSetUtil.gotoSet(mContext);
            // The flag is saved only after startActivity returns. If launching the settings page
            // throws, the flag stays unset.
            savaOpenToken(mContext, true);
        } else {
            if (mOnNextLitener != null)
                mOnNextLitener.onNext();
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    //跳往设置页面
    public static void gotoSet(Context context) {
        Intent intent = new Intent();
        // Both branches use the same settings action and differ only in their extras:
        // EXTRA_APP_PACKAGE on API 26 and above, and the plain "app_package" and "app_uid" keys
        // below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            //这种方案适用于 API 26 以下的版本
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // Required because the context may not be an Activity, and starting an activity from a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public void setOnNextLitener(OnNextLitener onNextLitener) {
        this.mOnNextLitener = onNextLitener;
    }

    public interface OnNextLitener {
        void onNext();
    }

    public static void savaOpenToken(Context context, boolean isopen) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IS_OPEN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_OPEN_KEY, isopen);
        // commit writes synchronously, so a following getOpenToken call sees the new value.
        editor.commit();
    }

    /**
     * This returns false when nothing has been saved yet, so a fresh install goes on to the
     * enabled check.
     */
    public static boolean getOpenToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IS_OPEN, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_OPEN_KEY, false);
    }

}
