/*
 * Turns incoming chat messages and friend requests into Android status-bar notifications, and
 * plays the alert vibration or sound for chats. Each public entry point first reads a
 * MessageSetModel and, for chats, the per-conversation MsgSettingModel, and returns early when
 * notifications are off or the chat is muted. A missing MessageSetModel counts as alerts enabled
 * in sendNotice and sendRequestNotice, but as disabled in vibration and voice. Notices are posted
 * through sendNotification, which reuses one notification id. Sound comes from one static
 * MediaPlayer shared by sendRequestNotice and voice.
 */
package com.galvatra.mliao.xmpp.notice;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.RobotMessageBean;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.MessageSetModel;
import com.galvatra.mliao.model.MsgSettingModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.model.sql.MessageSetSql;
import com.galvatra.mliao.model.sql.MsgSettingSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.FriendRequestActivity;
import com.galvatra.mliao.ui.activity.MainActivity;
import com.galvatra.mliao.util.BadgeUtil;

import java.io.IOException;
import java.util.List;

/**
 * All members are static; the class holds no per-instance state.
 */
public class MessageNotice {

    /**
     * Built on the first sendRequestNotice or voice call and reused afterwards; set back to null
     * when loading the sound fails, so the next call builds it again.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * 发送消息通知
     */
    public static void sendNotice(MessageModel model) {
        //消息通知配置
        MessageSetModel setModel = MessageSetSql.queryUser(LoginInfoSql.query().getUserJid());
        // Only an explicit opt-out stops here; with no saved settings the notice goes ahead.
        if (setModel != null && !setModel.getIsAcceptMsgNotify()) {
            //不接收消息通知
            return;
        }
        // Per-conversation mute, keyed by the message's own user JID and chat JID.
        MsgSettingModel settingModel = MsgSettingSql.queryMsgSetting(model.getUserJid(), model.getChatJid());
        if (settingModel != null && settingModel.getMuteNotification()) {
            //屏蔽消息不接收消息通知
            return;
        }
        // Stays empty for a robot message whose data has no title.
        String contentStr = "";
        BaseApp app = BaseApp.getInstance();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // A notice is built only when the app's process is not in the foreground.
        if (!isAppForeground(am, app.getPackageName())) {
            // A notice is built only when Build.BRAND is empty or its lowercase form contains
            // neither "h" nor "mi". For example, "Nova" passes, while "Orchid" (contains h) and
            // "Atomic" (contains mi) get no notice.
            if (TextUtils.isEmpty(Build.BRAND) || (!Build.BRAND.toLowerCase().contains("h")
                    && !Build.BRAND.toLowerCase().contains("mi"))) {
                // The body type code picks the preview text. Only type "0" uses the message text
                // itself, and any code not listed ends the method with no notice.
                switch (model.getBodyType()) {
                    case "0":
                        contentStr = model.getText();
                        break;
                    case "4":
                        contentStr = "[图片]";
                        break;
                    case "1":
                        contentStr = "[语音]";
                        break;
                    case "3":
                        contentStr = "[位置]";
                        break;
                    case "5":
                        contentStr = "[文件]";
                        break;
                    case "22":
                    case "21":
                        // Types 21 and 22 carry a JSON RobotMessageBean in the data field, and its
                        // title becomes the preview when it is not empty.
                        RobotMessageBean robotMessageBean = JSON.parseObject(model.getData(), RobotMessageBean.class);
                        if (robotMessageBean != null) {
                            if (!TextUtils.isEmpty(robotMessageBean.getTitle())) {
                                contentStr = robotMessageBean.getTitle();
                            }
                        }
                        break;
                    default:
                        return;
                }
                UserModel userModel = null;
                String nickName = "";
                // Chat type "1" is handled as a group: the title is the group name and the sender
                // is looked up for the prefix. Otherwise the chat JID itself is the user, and
                // their nickname is the title.
                if ("1".equals(model.getChatType())) {
                    GroupModel groupModel = GroupSql.queryGroup(model.getChatJid());
                    if (groupModel != null) {
                        nickName = groupModel.getGroupName();
                    }
                    userModel = UserSql.queryUser(model.getSender());
                } else {
                    userModel = UserSql.queryUser(model.getChatJid());
                    if (userModel != null) {
                        nickName = userModel.getNickName();
                    }
                }
                // Non-robot messages get the sender's nickname as a prefix; for example, "nick"
                // and "hi" give "nick:hi". When no user is found, the bare preview is shown.
                if (userModel != null && TextUtils.isEmpty(model.getRobot())) {
                    contentStr = userModel.getNickName() + ":" + contentStr;
                }
                // MainActivity receives action "toMsg" with the message id as extra "msgId".
                Intent intent = new Intent(app, MainActivity.class);
                intent.setAction("toMsg");
                intent.putExtra("msgId", model.getId());
                // Sound and vibration default to on when no MessageSetModel exists; the badge
                // number passed is 0.
                sendNotification(nickName, contentStr,
                        R.mipmap.logo, BitmapFactory.decodeResource(app.getResources(), R.mipmap.logo),
                        setModel == null || setModel.getIsopenVoice(),
                        setModel == null || setModel.getIsvibration(),
                        0, intent);
            }
        }
    }

    /**
     * 发送添加好友请求通知
     */
    public static void sendRequestNotice(String userJid) {
        // Settings are read for the given JID, not for the logged-in user as in sendNotice.
        MessageSetModel setModel = MessageSetSql.queryUser(userJid);
        if (setModel != null && !setModel.getIsAcceptMsgNotify()) {
            //不接收消息通知
            return;
        }
        // Vibration (400 ms) and sound run here directly, and the notification below also asks for
        // default sound and vibration when the same flags are set.
        if (setModel == null || setModel.getIsvibration()) {
            Vibrator vibrator = (Vibrator) BaseApp.getInstance().getSystemService(
                    Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate((long) 400);
            }
        }
        if (setModel == null || setModel.getIsopenVoice()) {
            try {
                // The first use loads the raw notice sound and prepares it synchronously; later
                // calls only call start again.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.reset();
                    Context context = BaseApp.getInstance();
                    Uri uri = Uri.parse("android.resource://"
                            + context.getPackageName() + "/"
                            + R.raw.notice);
                    mediaPlayer.setDataSource(context, uri);
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(false);
                }
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                // Dropping the player after a failed load makes the next call build a new one.
                mediaPlayer = null;
            }
        }
        BaseApp app = BaseApp.getInstance();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested; the package of its top activity decides whether the app
        // is in front.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        Intent intent;
        if (list != null && !list.isEmpty() && list.get(0).topActivity != null
                && app.getPackageName().equals(list.get(0).topActivity.getPackageName())) {
            //应用在前台 直接启动到好友请求列表
            intent = new Intent(app, FriendRequestActivity.class);
        } else {
            //应用不在前台 跳转到首页 提示有好友请求
            intent = new Intent(app, MainActivity.class);
        }
        // Both target activities receive action "toFriendRequest".
        intent.setAction("toFriendRequest");
        sendNotification("系统消息", "收到添加好友请求",
                R.mipmap.logo, BitmapFactory.decodeResource(app.getResources(), R.mipmap.logo),
                setModel == null || setModel.getIsopenVoice(),
                setModel == null || setModel.getIsvibration(),
                0, intent);
    }

    /**
     * True only when some process at foreground importance has a name exactly equal to the
     * package; a null process list counts as background.
     */
    private static boolean isAppForeground(ActivityManager am, String packageName) {
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * All notices share id 10, so each one replaces the one before. On Android 8+ they are posted
     * on the message channel, created here before each notify (creating it again changes nothing).
     */
    private static void sendNotification(
            String title, String text, int icon, Bitmap iconBitmap,
            boolean isVoice, boolean isVibration, int number, Intent intent) {
        BaseApp app = BaseApp.getInstance();
        // The channel id given here is the one registered below on Android 8 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, app.getString(R.string.default_notification_channel_id));
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setAutoCancel(true);
        builder.setSmallIcon(icon);
        builder.setLargeIcon(iconBitmap);
        // Request code 1: when a matching PendingIntent already exists, its extras are replaced
        // with the new ones.
        PendingIntent pIntent = PendingIntent.getActivity(app, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pIntent);
        Notification notification = builder.build();

        // These default flags are set on the already built Notification; on Android 8 and later,
        // the channel's own settings decide sound and vibration.
        if (isVoice) {
            // 默认提示音
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (isVibration) {
            // 默认振动
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        //呼吸闪光
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        // Badge count comes from number; both callers in this class pass 0.
        BadgeUtil.setBadgeCount(notification, app, number);

        NotificationManager nManager = (NotificationManager) app
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nManager.createNotificationChannel(new NotificationChannel(app.getString(R.string.default_notification_channel_id),
                    app.getString(R.string.notification_message_name), NotificationManager.IMPORTANCE_HIGH));
        }
        nManager.notify(10, notification);
    }

    /**
     * Vibrates for 400 ms for a chat event unless a JID is empty, vibration is not enabled in
     * saved settings, or the conversation is muted. Unlike sendNotice, having no saved settings
     * means no vibration.
     */
    public static void vibration(String userJid, String chatJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(chatJid)) {
            return;
        }
        MessageSetModel setModel = MessageSetSql.queryUser(userJid);
        if (setModel == null || !setModel.getIsvibration()) {
            return;
        }
        MsgSettingModel settingModel = MsgSettingSql.queryMsgSetting(userJid, chatJid);
        if (settingModel != null && settingModel.getMuteNotification()) {
            //屏蔽消息不接收消息通知
            return;
        }
        Vibrator vibrator = (Vibrator) BaseApp.getInstance().getSystemService(
                Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate((long) 400);
        }
    }

    /**
     * Plays the notice sound under the same checks as vibration, using the sound flag instead; it
     * uses the same static player as sendRequestNotice.
     */
    public static void voice(String userJid, String chatJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(chatJid)) {
            return;
        }
        MessageSetModel setModel = MessageSetSql.queryUser(userJid);
        if (setModel == null || !setModel.getIsopenVoice()) {
            return;
        }
        MsgSettingModel settingModel = MsgSettingSql.queryMsgSetting(userJid, chatJid);
        if (settingModel != null && settingModel.getMuteNotification()) {
            //屏蔽消息不接收消息通知
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.reset();
                Context context = BaseApp.getInstance();
                Uri uri = Uri.parse("android.resource://"
                        + context.getPackageName() + "/"
                        + R.raw.notice);
                mediaPlayer.setDataSource(context, uri);
                mediaPlayer.prepare();
                mediaPlayer.setLooping(false);
            }
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the player after a failed load lets the next call retry from scratch.
            mediaPlayer = null;
        }
    }
}
