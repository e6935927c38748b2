/*
 * Service that runs a version upgrade check. startUpgrade builds an intent with ACTION_UPGRADE and
 * starts the service through ServiceUtil. onStartCommand dispatches that action to
 * UpgradeUtils.uploadVersion. On Android O and later it first promotes itself to the foreground.
 * Intents that are null or carry no action return the default result without doing any work.
 */
package com.valdator.mchatmessenger.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.valdator.mchatmessenger.util.ServiceUtil;
import com.valdator.mchatmessenger.util.UpgradeUtils;

/**
 * 描述：版本更新
 */

public class UpgradeService extends Service {
    private static final String TAG = "UpgradeService";
    public static final String ACTION_UPGRADE = "upgrade";


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Static entry point for callers; it sets the action that onStartCommand dispatches on.
     */
    public static void startUpgrade(Context context) {
        Intent service = new Intent(context, UpgradeService.class);
        service.setAction(ACTION_UPGRADE);
        ServiceUtil.startService(context, service);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This runs before the early return, so the service is promoted on O and later even for
        // null or action-less intents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceUtil.startForeground(this);
        }

        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }
        // A string switch; any action other than ACTION_UPGRADE is ignored.
        switch (intent.getAction()) {
            case ACTION_UPGRADE:
                UpgradeUtils.uploadVersion(this);
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
