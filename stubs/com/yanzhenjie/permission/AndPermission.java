/* Stand-in for AndPermission (com.yanzhenjie.permission): entry point of permission requests. */
package com.yanzhenjie.permission;

import android.content.Context;

public class AndPermission {

    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        /** Installing an APK, which needs the unknown-sources permission from Android 8 on. */
        public InstallRequest install() {
            return new InstallRequest(context);
        }
    }
}
