/*
 * Sends the installed app's version name to the server's upgrade endpoint through HttpManager.
 * When a reply with a body arrives, it is stored in the Variables singleton and posted on the
 * default EventBus. A static flag is set after the first such reply, and uploadVersion then skips
 * every later request, while uploadVersionImpl sends each time it is called. If a request fails
 * and a reply is already stored, that reply's upgrade field is set to "3"; with nothing stored, a
 * failure is only logged.
 */
package com.galvatra.mliao.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.UpgradeBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.HttpManager;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgradeUtils {

    private static final String TAG = "UpgradeVm";

    /**
     * Public and mutable. It is set to true only when a reply with a body arrives, and nothing in
     * this class sets it back to false.
     */
    public static boolean isUpgrade = false;

    public static void uploadVersion(Context context){
        // Once a reply has been stored, later calls return without any network request.
        if (isUpgrade) {
            return;
        }
        UpgradeBean bean = new UpgradeBean(getVersion(context));
        HttpManager.upgrade(bean, new Callback<UpgradeBean>() {
            @Override
            public void onResponse(Call<UpgradeBean> call, Response<UpgradeBean> response) {
                UpgradeBean bean1 = response.body();

                BLog.i(TAG, "更新信息：" + bean1);
                // Retrofit leaves the body null for non-2xx responses, so such a reply leaves the
                // flag unset and a later call will retry.
                if (bean1 != null) {
                    setIsUpgrade(true);
                    Variables.getInstance().setBean(bean1);
                    // Subscribers receive the same object that was just stored in Variables.
                    EventBus.getDefault().post(bean1);
                }
            }

            @Override
            public void onFailure(Call<UpgradeBean> call, Throwable t) {
                BLog.e(TAG, "url:" + call.request().url().url().toString() + "\n message:" + t.getMessage());
                // Only a reply stored by an earlier request can be marked; a failure of the very
                // first request changes nothing.
                if (Variables.getInstance().getBean() != null) {
                    Variables.getInstance().getBean().setUpgrade("3");
                }
            }
        });
    }

    /**
     * 调接口
     * @param context
     */
    public static void uploadVersionImpl(Context context){
        // Has the same request and callbacks as uploadVersion but no isUpgrade guard, so it always
        // hits the network.
        UpgradeBean bean = new UpgradeBean(getVersion(context));
        HttpManager.upgrade(bean, new Callback<UpgradeBean>() {
            @Override
            public void onResponse(Call<UpgradeBean> call, Response<UpgradeBean> response) {
                UpgradeBean bean1 = response.body();

                BLog.i(TAG, "更新信息：" + bean1);
                if (bean1 != null) {
                    setIsUpgrade(true);
                    Variables.getInstance().setBean(bean1);
                    EventBus.getDefault().post(bean1);
                }
            }

            @Override
            public void onFailure(Call<UpgradeBean> call, Throwable t) {
                BLog.e(TAG, "url:" + call.request().url().url().toString() + "\n message:" + t.getMessage());
                if (Variables.getInstance().getBean() != null) {
                    Variables.getInstance().getBean().setUpgrade("3");
                }
            }
        });
    }

    /**
     * 获取客户端版本号
     */
    private static String getVersion(Context context) {
        // Stays empty if the package lookup throws, and the request is then built with that empty
        // string.
        String version = "";

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName; //版本号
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
