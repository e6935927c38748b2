/*
 * Helpers for starting services and for putting a service in the foreground with an ongoing
 * notification that opens MainActivity when tapped. On Android O and later the notification is
 * built against a channel. That channel is created through the application's NotificationManager
 * before the notification is posted.
 */
package com.galvatra.mliao.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.MainActivity;

public class ServiceUtil {
    public static final int FOREGROUND_ID = 1000;

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }

    @TargetApi(26)
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startForeground(Service service) {
    }

    public static void startForeground1(Service service) {
        String CHANNEL_ONE_ID = "corechannelId";
        int NOTIFICATION_ID = 1; // 唯一的通知标识
        Notification.Builder builder = null;
        Intent notificationIntent = new Intent(service, MainActivity.class);//点击后启动的activity
        PendingIntent pendIntent = PendingIntent.getActivity(service, 0, notificationIntent, 0, null);

        // From O the builder needs a channel id and the channel must exist before startForeground
        // posts the notification; older versions use the channel-less builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder = new Notification.Builder(service, CHANNEL_ONE_ID);
            setNotificationChannel(CHANNEL_ONE_ID);
        } else {
            builder = new Notification.Builder(service);
        }

        builder.setSmallIcon(R.mipmap.logo)
                .setContentText("Hello World!")
                .setOngoing(true)
                .setContentTitle("聊天服务")
                .setContentIntent(pendIntent);

        // Promotes the service to the foreground with this notification under ID 1.
        service.startForeground(NOTIFICATION_ID, builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void setNotificationChannel(String CHANNEL_ONE_ID) {
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                "channel", NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(2);
        // Reaches the notification service through the application instance rather than the
        // service; creating a channel whose id already exists does not add a second one.
        NotificationManager mNotificationManager = (NotificationManager) BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }
}
