/* Stand-in for the HeyTap (OPPO) push SDK (com.heytap.mcssdk): push works only on phones with the
 * HeyTap push service; elsewhere it is reported unsupported, and registering fails with
 * ERROR_SERVICE_UNAVAILABLE. The stand-in does not speak the service's protocol, so it registers
 * nowhere. */
package com.heytap.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.heytap.mcssdk.callback.PushCallback;

public class PushManager {
    public static final int ERROR_SERVICE_UNAVAILABLE = -2;

    private static final String[] SERVICE_PACKAGES = {"com.heytap.mcs", "com.coloros.mcs"};
    private static final PushManager INSTANCE = new PushManager();

    private PushCallback callback;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Whether this phone has the HeyTap push service installed. */
    public static boolean isSupportPush(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String name : SERVICE_PACKAGES) {
            try {
                packageManager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // Not this one.
            }
        }
        return false;
    }

    /** Registers for push; the callback's onRegister tells the outcome, on the main thread. */
    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        this.callback = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.callback != null) {
                // Fails even where isSupportPush is true, and the key and secret go unused; the
                // real SDK sends them to the service and reports a register id.
                this.callback.onRegister(ERROR_SERVICE_UNAVAILABLE, null);
            }
        });
    }
}
