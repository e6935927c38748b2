/*
 * Holds push-service setup and the stored push tokens. registerPush initializes Firebase and
 * asynchronously saves the returned instance-id token. The sava and get methods write and read one
 * token per provider in the push_token SharedPreferences file. sendStartPusn and sendStopPusn tell
 * the chat server, through XmppManager, to start or stop sending to the Google token, and initOppo
 * registers with the OPPO push SDK when the device supports it. A start request sent before
 * registerPush's callback has saved a token carries whatever token was stored earlier, or an empty
 * string.
 */
package com.valdator.mchatmessenger.receiver;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushCallback;
import com.heytap.mcssdk.mode.SubscribeResult;
import com.valdator.mchatmessenger.keeper.PushKeeper;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.teltano.bxlib.log.BLog;

import java.util.List;

public class PushReigister {
    private static final String MI_APPID = "YOUR_MI_APP_ID";
    private static final String MI_APPKEY = "YOUR_MI_APP_KEY";

    /**
     * Key and secret passed to the OPPO SDK in initOppo.
     */
    private static final String OPPO_APPKEY = "YOUR_OPPO_APP_KEY";
    private static final String OPPO_APPSECRET = "YOUR_OPPO_APP_SECRET";

    /**
     * Name of the SharedPreferences file shared by all token getters and setters; the three fields
     * below are the keys inside it.
     */
    public static String PUSH_TOKEN = "push_token";
    public static String PUSH_XIAOMI_KEY = "push_xiaomi_key";
    public static String PUSH_GOOGLE_KEY = "push_google_key";
    public static String PUSH_HW_KEY = "push_hw_key";

    public static void registerPush() {
        BLog.e("push --- hw", "-----------registerPush");
        // Exceptions thrown while starting Firebase or issuing the request are swallowed without
        // logging.
        try {
            FirebaseApp.initializeApp(BaseApp.getInstance());
            // The token arrives later on the listener, so registerPush returns before anything is
            // saved.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            // A failed task is only logged and the stored Google token is left
                            // unchanged, as it also is when the token comes back empty.
                            if (!task.isSuccessful()) {
                                BLog.e("push---google token", "error ==" + task.isSuccessful());
                                return;
                            }
                            String token = task.getResult().getToken();
                            if (!TextUtils.isEmpty(token)) {
                                BLog.e("push---google token", "token ==" + token);
                                PushReigister.savaGoogleToken(BaseApp.getInstance(), token);
                            }

                        }
                    });
        } catch (Exception e) {
        }
    }

    public static void savaXiaoMiToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences(PUSH_TOKEN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PUSH_XIAOMI_KEY, token);
        // commit writes synchronously on the calling thread and its success flag is ignored; the
        // HW and Google variants below follow the same pattern with their own key.
        editor.commit();
    }

    public static void savaGoogleToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences(PUSH_TOKEN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PUSH_GOOGLE_KEY, token);
        editor.commit();
    }

    public static void savaHWToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences(PUSH_TOKEN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PUSH_HW_KEY, token);
        editor.commit();
    }

    public static void sendStartPusn(Context context) {
        String pushType = PushKeeper.getINSTANCE().getPushType();
        // All three push-type branches make the same call, sending the stored Google token with
        // type other, and only when AppUtils allows Google push.
        if (pushType.equals("system")) {
            //系统push
            if (AppUtils.isCanUseGoolePush()){
                XmppManager.getInstance().startAndroidPush(PushReigister.getGoogleToken(context), "other", "start_android_send");
            }
        } else if (pushType.equals("default")) {
            if (AppUtils.isCanUseGoolePush()){
                XmppManager.getInstance().startAndroidPush(PushReigister.getGoogleToken(context), "other", "start_android_send");
            }
        } else {
            if (AppUtils.isCanUseGoolePush()){
                XmppManager.getInstance().startAndroidPush(PushReigister.getGoogleToken(context), "other", "start_android_send");
            }
        }
    }

    public static void sendStopPusn(Context context) {
        // A stop request goes out only when a Google token is stored, and it carries empty token
        // and type strings.
        if (!TextUtils.isEmpty(getGoogleToken(context))) {
            XmppManager.getInstance().startAndroidPush("", "", "stop_android_send");
        }
    }

    public static String getXiaoMiToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PUSH_TOKEN, Context.MODE_PRIVATE);
        // Returns an empty string when no token has been saved under this key; the other getters
        // behave the same.
        return sp.getString(PUSH_XIAOMI_KEY, "");
    }

    public static String getHWToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PUSH_TOKEN, Context.MODE_PRIVATE);
        return sp.getString(PUSH_HW_KEY, "");
    }

    public static String getGoogleToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PUSH_TOKEN, Context.MODE_PRIVATE);
        return sp.getString(PUSH_GOOGLE_KEY, "");
    }

    public static void initOppo() {

        // On devices without OPPO push support only a log line is written.
        if (PushManager.isSupportPush(BaseApp.getInstance())) {
            BLog.e("push---oppo", "-------支持oppo推送-----");
            PushManager.getInstance().register(BaseApp.getInstance(), OPPO_APPKEY, OPPO_APPSECRET, new PushCallback() {
                 @Override
                 public void onRegister(int code, String registerID) {
                     BLog.e("push---oppo", "responseCode =" + code + "    registerID" + registerID);
                 }

                 // The remaining callbacks have empty bodies, so status, alias, account, tag and
                 // push-time results are discarded.
                 @Override
                 public void onUnRegister(int code) {

                 }

                 @Override
                 public void onGetPushStatus(int code, int status) {

                 }

                 @Override
                 public void onGetNotificationStatus(int code, int status) {

                 }

                 @Override
                 public void onGetAliases(int code, List<SubscribeResult> list) {

                 }

                 @Override
                 public void onSetAliases(int code, List<SubscribeResult> list) {

                 }

                 @Override
                 public void onUnsetAliases(int code, List<SubscribeResult> list) {

                 }

                 @Override
                 public void onGetUserAccounts(int code, List<SubscribeResult> list) {

                 }

                 @Override
                 public void onSetUserAccounts(int code, List<SubscribeResult> list) {

                 }

                 @Override
                 public void onUnsetUserAccounts(int code, List<SubscribeResult> list) {

                 }

                 @Override
                 public void onGetTags(int code, List<SubscribeResult> list) {

                 }

                 @Override
                 public void onSetTags(int code, List<SubscribeResult> list) {

                 }

                 @Override
                 public void onUnsetTags(int code, List<SubscribeResult> list) {

                 }

                 @Override
                 public void onSetPushTime(int code, String s) {

                 }
             });
        } else {
            BLog.e("push---oppo", "-------不支持oppo推送-----");
        }
    }
}
