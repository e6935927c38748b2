/*
 * Asks the server for upgrade information, sending the installed versionName, and uploadVersion
 * skips the request once one has succeeded. A non-null response body sets isUpgrade, saves a
 * non-empty IP, keeps the bean in the Variables singleton and posts it on the default EventBus for
 * subscribers. On failure it logs the URL and sets upgrade "3" on any bean already stored.
 * uploadVersionImpl bypasses the check, and setIsUpgrade(false) lets uploadVersion request again.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.valdator.mchatmessenger.agora.AgoraEntiy;
import com.valdator.mchatmessenger.bean.UpgradeBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpManager;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgradeUtils {
    private static final String TAG = "UpgradeVm";
    public static boolean isUpgrade = false;

    public static void uploadVersion(Context context) {
        //已获取过更新信息则不再重复请求
        if (isUpgrade) {
            return;
        }
        uploadVersionImpl(context);
    }

    public static void uploadVersionImpl(Context context) {

        HttpManager.upgrade(new UpgradeBean(getVersion(context)), new Callback<UpgradeBean>() {
            @Override
            public void onResponse(Call<UpgradeBean> call, Response<UpgradeBean> response) {
                // Retrofit gives a null body for non-2xx responses, so those leave isUpgrade false
                // and the next uploadVersion tries again.
                UpgradeBean body = response.body();

                BLog.i(TAG, "更新信息：" + body);
                if (body != null) {
                    isUpgrade = true;
                    if (!body.getIp().isEmpty()) {
                        AgoraEntiy.saveIp(body.getIp());
                    }
                    Variables.getInstance().setBean(body);

                    EventBus.getDefault().post(body);//通知订阅者收到版本更新信息

                }
            }

            @Override
            public void onFailure(Call<UpgradeBean> call, Throwable t) {
                BLog.e(TAG, "url:" + call.request().url().url().toString() + "\n message:" + t.getMessage());
                // Only changes a bean kept from an earlier response; with none stored, the failure
                // is just logged.
                if (Variables.getInstance().getBean() != null)
                    Variables.getInstance().getBean().setUpgrade("3");
            }
        });
    }

    /**
     * 获取应用程序版本号
     *
     * @return 版本号
     */
    private static String getVersion(Context context) {
        // Stays "" if the package lookup fails, so the request is still sent, with an empty
        // version.
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static boolean isUpgrade() {
        return isUpgrade;
    }

    public static void setIsUpgrade(boolean isUpgrade) {
        UpgradeUtils.isUpgrade = isUpgrade;
    }
}
