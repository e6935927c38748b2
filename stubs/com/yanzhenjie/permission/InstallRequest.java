/* Stand-in for AndPermission (com.yanzhenjie.permission): installs an APK once the app may install
 * packages, asking the user to allow it first where needed. */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallRequest implements RequestExecutor {
    private final Context context;
    private File file;
    private Rationale<File> rationale;
    private Action<File> granted;
    private Action<File> denied;

    InstallRequest(Context context) {
        this.context = context;
    }

    public InstallRequest file(File file) {
        this.file = file;
        return this;
    }

    public InstallRequest rationale(Rationale<File> rationale) {
        this.rationale = rationale;
        return this;
    }

    public InstallRequest onGranted(Action<File> granted) {
        this.granted = granted;
        return this;
    }

    public InstallRequest onDenied(Action<File> denied) {
        this.denied = denied;
        return this;
    }

    /**
     * Installs at once when allowed; otherwise shows the rationale (or, without one, sends the user
     * to the setting that allows it).
     */
    public void start() {
        if (canInstall()) {
            install();
        } else if (rationale != null) {
            rationale.showRationale(context, file, this);
        } else {
            execute();
        }
    }

    private boolean canInstall() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    /** Opens the setting that lets this app install packages; start again once the user is back. */
    @Override
    public void execute() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            install();
            return;
        }
        // This opens the setting and returns at once; neither onGranted nor onDenied follows the
        // user's choice. AndPermission instead waits for the user to come back, then installs or
        // reports denial.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + context.getPackageName()));
        if (!launch(intent)) {
            cancel();
        }
    }

    @Override
    public void cancel() {
        if (denied != null) {
            denied.onAction(file);
        }
    }

    private void install() {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            cancel();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (launch(intent)) {
            if (granted != null) {
                granted.onAction(file);
            }
        } else {
            cancel();
        }
    }

    private boolean launch(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
