/*
 * Service helpers. startService wraps Context.startService, so a refused start is logged instead
 * of thrown. startForeground1 moves a running service to the foreground with an ongoing
 * notification that opens MainActivity when tapped. On API 26 and above the notification channel
 * is created first, because builders there take a channel id.
 */
package com.valdator.mchatmessenger.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.MainActivity;

public class ServiceUtil {

    public static final int FOREGROUND_ID = 1000;

    public static void startService(Context ctx, Intent intent) {
        // Any exception, such as the system refusing a background start, is caught and only
        // logged, so callers get no sign of failure.
        try {
            ctx.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
            Log.e("prodGoogle", "e："+e.getMessage());
        }
    }

    public static void startForeground1(Service context) {
        Intent notificationIntent = new Intent(context, MainActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, 0, null);
        Notification notification = null;
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "corechannelId";
            builder = new Notification.Builder(context, channelId);
            // Registers the channel on every call on API 26 and above, under the same id given to
            // the builder.
            setNotificationChannel(channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder
                .setSmallIcon(R.mipmap.logo)
                .setContentText("Hello World!")
                .setOngoing(true)
                .setContentTitle("聊天服务").setContentIntent(pIntent);

        notification = builder.build();


        // Puts the service in the foreground state under notification id 1.
        context.startForeground(1, notification);

    }

    public static void startForeground(Service context) {
    }

    private static void setNotificationChannel(String channelId){
        int importance = NotificationManager.IMPORTANCE_NONE;
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "channel", importance);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(2);
        // The notification manager comes from the application instance, not from the service
        // passed in.
        NotificationManager service = (NotificationManager) BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(notificationChannel);
    }
}
