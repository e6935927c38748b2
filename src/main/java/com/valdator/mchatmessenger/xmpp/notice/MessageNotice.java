/*
 * Turns incoming chat messages and friend requests into system notifications, and plays the local
 * message sound or vibrates for them. sendNotice and sendRequestNotice read the user's global
 * message settings, and for chats the per-chat mute setting. They build a title, a preview text
 * and a launch intent, then hand these to sendNotification, which always posts on one fixed
 * notification id. vibration and voice give only the haptic or audio cue for a chat and post
 * nothing. sendRequestNotice and voice share one lazily prepared MediaPlayer held in a static
 * field.
 */
package com.valdator.mchatmessenger.xmpp.notice;

import android.app.ActivityManager;
import android.app.Notification;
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
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.RobotMessageBean;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.MessageSetModel;
import com.valdator.mchatmessenger.model.MsgSettingModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.model.sql.MessageSetSql;
import com.valdator.mchatmessenger.model.sql.MsgSettingSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.FriendRequestActivity;
import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.util.BadgeUtil;

import java.io.IOException;
import java.util.List;

public class MessageNotice {
    /**
     * Shared by sendRequestNotice and voice. It is created and prepared with the raw msg resource
     * on first use, then reused by calling start() again. It is set back to null after an
     * IOException, so the next call builds it anew.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Posts one notification for an incoming message. It posts nothing when notifications are off
     * for the logged-in user, the chat is muted, the app is in the foreground, the brand matches, or
     * the body type has no preview text.
     */
    public static void sendNotice(MessageModel messageModel) {

        // A null settings row means defaults: notifications are accepted, and further down sound
        // and vibration are both on.
        MessageSetModel messageSetModel = MessageSetSql.queryUser(LoginInfoSql.query().getUserJid());
        if (messageSetModel != null) {
            if (!messageSetModel.getIsAcceptMsgNotify()) {
                return;
            }
        }

        // Per-chat settings are keyed by the receiving user's jid and the chat jid; a missing row
        // means the chat is not muted.
        MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(messageModel.getUserJid(),messageModel.getChatJid());
        if (msgSettingModel!=null){
            if (msgSettingModel.getMuteNotification()){
                //屏蔽消息群组 不通知栏显示
                return;
            }
        }

        //判断当前app是否前台运行
        Context mContext = BaseApp.getInstance();
        // If the app is in the foreground, the message is already on screen and no notification
        // is posted.
        if (BaseApp.getInstance().isAppForground()) {
            return;
        }

        //品牌含 "h" 或 "mi" 的机型不发送通知
        if (!TextUtils.isEmpty(Build.BRAND)){
            // Both sides are lowercased, so the match ignores case and hits the letters anywhere
            // in the brand string.
            if (Build.BRAND.toLowerCase().contains("h".toLowerCase()) ||
                    Build.BRAND.toLowerCase().contains("mi".toLowerCase())){
                return;
            }
        }

        String title = "";
        String content = "";
        String bodyType = messageModel.getBodyType();
        // bodyType must be non-null, because a string switch on null throws NullPointerException.
        // Any body type not listed returns without a notification.
        switch (bodyType) {
            case MessageModel.BODY_TEXT:
                content = messageModel.getText();
                break;
            case MessageModel.BODY_AUDIO:
                content = "[语音]";
                break;
            case MessageModel.BODY_LOCATION:
                content = "[位置]";
                break;
            case MessageModel.BODY_IMAGE:
                content = "[图片]";
                break;
            case MessageModel.BODY_FILE:
                content = "[文件]";
                break;
            case MessageModel.BODY_ROBOT_TEXT:
            case MessageModel.BODY_ROBOT_IMG:
                // Robot bodies carry JSON in data, and its title becomes the preview. A missing
                // bean or an empty title still posts, with empty preview text.
                RobotMessageBean robotMessage = JSON.parseObject(messageModel.getData(), RobotMessageBean.class);
                if (robotMessage != null && !TextUtils.isEmpty(robotMessage.getTitle())) {
                    content = robotMessage.getTitle();
                } else {
                    content = "";
                }
                break;
            case MessageModel.BODY_SECURITY_REMINDER:
                content = "[安全提醒]";
                break;
            default:
                return;
        }

        UserModel userModel = null;
        // For group chats the title is the group name and the prefix user is the sender. For
        // one-to-one chats both come from the chat partner. A failed lookup leaves title as "" and
        // skips the prefix.
        if (MessageModel.CHAT_GROUP.equals(messageModel.getChatType())) {
            GroupModel groupModel = GroupSql.queryGroup(messageModel.getChatJid());
            if (groupModel!=null){
                title =groupModel.getGroupName();
            }
            userModel = UserSql.queryUser(messageModel.getSender());
        } else {
            userModel = UserSql.queryUser(messageModel.getChatJid());
            if (userModel!=null){
                title =userModel.getNickName();
            }
        }
        // The nickname is prefixed only when the robot field is empty; e.g. nickname "Ann" with an
        // image body gives "Ann:[图片]".
        if (userModel != null && TextUtils.isEmpty(messageModel.getRobot())) {
            //非机器人消息
            content = userModel.getNickName() + ":" + content;
        }

        // Tapping opens MainActivity with action "toMsg" and the message id as the "msgId" extra.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setAction("toMsg");
        intent.putExtra("msgId", messageModel.getId());


        // With no settings row, both cues are on, matching the defaults used for the early return
        // above.
        boolean isVoice = messageSetModel == null || messageSetModel.getIsopenVoice();
        boolean isVibration =  messageSetModel == null || messageSetModel.getIsvibration();
        sendNotification(title, content, R.mipmap.logo, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo),
                isVoice,isVibration, 0, intent);
    }


    /**
     * Alerts for a friend request to userJid. When allowed, it vibrates and plays the message
     * sound right away, then posts a fixed system notification whose defaults may add sound and
     * vibration again. Unlike sendNotice, it posts regardless of foreground state or brand.
     */
    public static void sendRequestNotice(String userJid) {

        MessageSetModel messageSetModel = MessageSetSql.queryUser(userJid);
        if (messageSetModel != null) {
            if (!messageSetModel.getIsAcceptMsgNotify()) {
                return;
            }
        }

        // 震动
        if (messageSetModel==null || messageSetModel.getIsvibration()){
            Vibrator vibrator = (Vibrator) BaseApp.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(400);
            }
        }

        //声音
        if (messageSetModel== null|| messageSetModel.getIsopenVoice()) {
            try {
                // The player is built and prepared only once; later calls go straight to start().
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.reset();
                    //加载当前音频本地资源
                    Context mContext = BaseApp.getInstance();
                    Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.msg);
                    mediaPlayer.setDataSource(mContext, uri);
                    //准备工作
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(false);
                }
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                // Dropping the failed player makes the next call prepare a new one.
                mediaPlayer = null;
            }
        }

        //判断当前app是否前台运行
        Context mContext = BaseApp.getInstance();
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the top task. If its top activity belongs to this
        // package, the tap opens FriendRequestActivity directly; otherwise it opens MainActivity
        // with the same action.
        List<ActivityManager.RunningTaskInfo> mRunningTaskInfos = mActivityManager.getRunningTasks(1);
        Intent intent;
        //判断当前app是否前台运行
        if (mRunningTaskInfos != null && !mRunningTaskInfos.isEmpty() && mRunningTaskInfos.get(0).topActivity != null
                && mContext.getPackageName().equals(mRunningTaskInfos.get(0).topActivity.getPackageName())) {
            intent = new Intent(mContext, FriendRequestActivity.class);
        } else {
            intent = new Intent(mContext, MainActivity.class);
        }
        intent.setAction("toFriendRequest");


        //通知
        sendNotification("系统消息", "收到添加好友请求", R.mipmap.logo, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo),
                messageSetModel==null || messageSetModel.getIsopenVoice(),
                messageSetModel==null || messageSetModel.getIsvibration(),
                0, intent);
    }


    /**
     * Builds and posts one notification on the message channel that BaseApp creates at start.
     * count is passed to the badge, and both callers pass 0.
     */
    private static void sendNotification(String title, String content, int smallIcon, Bitmap largeIcon, boolean isVoice,boolean isVibration, int count, Intent intent) {
        Context mContext = BaseApp.getInstance();
        // The channel id comes from the default_notification_channel_id string resource.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, mContext.getString(R.string.default_notification_channel_id));
        mBuilder.setContentTitle(title);// 设置通知栏标题
        mBuilder.setContentText(content); // 设置通知栏显示内容
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(smallIcon);
        mBuilder.setLargeIcon(largeIcon);
        int flag = PendingIntent.FLAG_IMMUTABLE;
        if (Build.VERSION.SDK_INT >= 31) {//android 12需添加PendingIntent.FLAG_MUTABLE
            flag = PendingIntent.FLAG_MUTABLE;
        }
        // FLAG_UPDATE_CURRENT puts this intent's extras (e.g. msgId) into an existing match.
        PendingIntent pi = PendingIntent.getActivity(mContext, 1, intent, flag | PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 1 is the same on every call, so intents equal in action and target share
        // one PendingIntent. Extras are not part of that match, so a second "toMsg" notification
        // replaces the msgId of the first.
        mBuilder.setContentIntent(pi);

        Notification notification = mBuilder.build();

        // Defaults are ORed into the built Notification, so sound and vibration follow the
        // caller's flags while lights are always added.
        if(isVoice){
            notification.defaults |= Notification.DEFAULT_SOUND; // 使用默认的声音
        }
        if (isVibration){
            notification.defaults |= Notification.DEFAULT_VIBRATE; // 使用默认的震动
        }
        notification.defaults |= Notification.DEFAULT_LIGHTS; // 使用默认的灯光闪烁
        BadgeUtil.setBadgeCount(notification, mContext, count);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is always 10, so each new notification replaces the one shown before, and at most
        // one from this class is visible at a time.
        notificationManager.notify(10, notification);
    }

    /**
     * Vibrates for 400 ms for a chat. Both jids must be non-empty. Unlike sendNotice, a missing
     * settings row here means no vibration, and a muted chat also returns without vibrating.
     */
    public static void vibration(String userJid, String chatJid) {
        if (!TextUtils.isEmpty(userJid) && !TextUtils.isEmpty(chatJid)){
            MessageSetModel messageSetModel = MessageSetSql.queryUser(userJid);
            if (messageSetModel == null || !messageSetModel.getIsvibration()){
                return;
            }
            MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(userJid,chatJid);
            if (msgSettingModel!=null){
                if (msgSettingModel.getMuteNotification()){
                    //免打扰
                    return;
                }
            }

            Vibrator vibrator = (Vibrator) BaseApp.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(400);
            }
        }
    }

    /**
     * Plays the message sound for a chat under the same rules as vibration: non-empty jids, a
     * settings row with sound on, and an unmuted chat.
     */
    public static void voice(String userJid, String chatJid) {
        if (!TextUtils.isEmpty(userJid) && !TextUtils.isEmpty(chatJid)){
            MessageSetModel messageSetModel = MessageSetSql.queryUser(userJid);
            if (messageSetModel == null || !messageSetModel.getIsopenVoice()){
                return;
            }
            MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(userJid,chatJid);
            if (msgSettingModel!=null){
                if (msgSettingModel.getMuteNotification()){
                    //免打扰
                    return;
                }
            }
            try {
                // The player is prepared before the foreground check, so it is built even on calls
                // where nothing plays.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.reset();
                    //加载当前音频本地资源
                    Context mContext = BaseApp.getInstance();
                    Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.msg);
                    mediaPlayer.setDataSource(mContext, uri);
                    //准备工作
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(false);
                }
                // Sound plays only while the app is in the foreground.
                if (BaseApp.getInstance().isAppForground()){
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer = null;
            }
        }
    }
}
