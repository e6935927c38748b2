/*
 * Shows a system notification for an incoming Firebase data message while the app is in the
 * background. onMessageReceived pulls one value out of the data payload and hands it to
 * showMessageNotification, which builds a high-priority notification with a custom sound and a tap
 * action. The tap action comes from createIntent. It asks isRunning whether an activity of this
 * app is on top of the most recent task, and reopens that activity or else starts
 * PreLoadingActivity in a fresh task. The other callbacks only call through to the base class,
 * apart from one log line in onMessageSent.
 */
package com.valdator.mchatmessenger.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.PreLoadingActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.teltano.bxlib.log.BLog;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    //收到推送消息时执行的回调
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        BLog.i("GOOGLE_PUSH", "remote data: " + remoteMessage.getData());
        // Only the value of the first entry that the map's iterator returns is used. With several
        // keys, which value that is depends on the map's iteration order, and the keys themselves
        // are never read.
        if (!remoteMessage.getData().isEmpty()) {
            Map.Entry<String, String> map = remoteMessage.getData().entrySet().iterator().next();
            String message = map.getValue();
            BLog.i("GOOGLE_PUSH", "parse message: " + message);
            showMessageNotification(message);
        }
    }

    //获取到token时执行的回调
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    //messages被删除时执行的回调
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    //消息发送成功时执行的回调
    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        BLog.e("push------------google", "onMessageSent" + s);
    }

    //消息发送失败时执行的回调
    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }


    //显示消息通知
    private void showMessageNotification(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        // Nothing is shown while the app reports itself in the foreground, so the message is
        // dropped rather than held back for later.
        if (BaseApp.getInstance().isAppForground()) {
            return;
        }
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 100, createIntent(), flag);
        String packageName = BaseApp.getInstance().getPackageName();
        Uri mathDtrone = Uri.parse("android.resource://" + packageName + "/" + R.raw.push_sound);
        Notification notification = new NotificationCompat.Builder(this, LanguageUtils.getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(mathDtrone, AudioManager.STREAM_NOTIFICATION)
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Hashing a random UUID gives each notification its own id in practice, so new messages
        // stack instead of replacing the previous one.
        int id = UUID.randomUUID().toString().hashCode();
        notificationManager.notify(id, notification);
    }


    //设置消息点击时进入界面的页面
    private Intent createIntent() {
        Intent intent = new Intent();
        // A non-null result means an activity of this app is on top, and that same activity is
        // brought forward with CLEAR_TOP; otherwise the task is cleared and PreLoadingActivity is
        // started.
        ComponentName componentName = isRunning();
        if (componentName != null) {
            intent.setComponent(componentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.setComponent(new ComponentName(this, PreLoadingActivity.class));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    //当前app是否在运行
    @Nullable
    private ComponentName isRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Only the most recent task is examined, and its top activity is returned only when it
        // belongs to this package. A null or empty list, a null top activity or another app's
        // activity all give null.
        List<ActivityManager.RunningTaskInfo> serviceInfos = manager.getRunningTasks(1);
        if (serviceInfos != null && !serviceInfos.isEmpty()) {
            ComponentName componentName = serviceInfos.get(0).topActivity;
            BLog.i("GOOGLE_PUSH", "componentName: " + (componentName == null ? "" : componentName.getPackageName()) + ", className: " + (componentName == null ? "" : componentName.getClassName()));
            if (componentName != null && getPackageName().equals(componentName.getPackageName())) {
                return componentName;
            }
        }
        return null;
    }
}
