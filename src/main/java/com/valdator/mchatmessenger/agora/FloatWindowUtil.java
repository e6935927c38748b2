/*
 * Keeps a single floating call window for an Agora RTC call and the permission flow around it. The
 * overlay permission is checked per ROM below Android 6.0 and through Settings.canDrawOverlays
 * otherwise. The window is built once from the video_float_window layout and reused: for video
 * calls it binds fresh local and remote render surfaces, and for other calls it shows an image
 * instead. Tapping the window destroys it and reopens the call screen. The singleton keeps the
 * engine, call info, call report, caller type and token between show and hangUp or distory, so
 * showFloatWindow must run before hangUp has anything to report.
 */
package com.valdator.mchatmessenger.agora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teltano.bxlib.log.BLog;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.floatWindow.AgoraUpdate;
import com.valdator.mchatmessenger.agora.floatWindow.FloatWindow;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.permission.rom.HuaweiUtils;
import com.valdator.mchatmessenger.permission.rom.MeizuUtils;
import com.valdator.mchatmessenger.permission.rom.MiuiUtils;
import com.valdator.mchatmessenger.permission.rom.OppoUtils;
import com.valdator.mchatmessenger.permission.rom.QikuUtils;
import com.valdator.mchatmessenger.permission.rom.RomUtils;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.AgoraActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FloatWindowUtil {
    /**
     * Created when the class loads, so getInstance hands every caller the same object and the
     * state kept below.
     */
    private static FloatWindowUtil instance = new FloatWindowUtil();

    public static synchronized FloatWindowUtil getInstance() {
        return instance;
    }

    /**
     * With setX(0, 0.75f) in the builder, this width ratio of 0.25 and that x ratio add up to 1.0.
     */
    private final float WIDTH = 0.25f;// 只是比例值
    private final float HEIGTH = 0.2f;

    private final String TAG = "FloatWindowUtil";

    /**
     * These views are inflated once and reused by later show calls; they are rebuilt only when
     * view is null or no window is registered under TAG.
     */
    private View view;
    private RelativeLayout video_float_layout;
    private FrameLayout video_float_remote_layout;
    private FrameLayout video_float_local_layout;
    private ImageView video_float_image;
    private Chronometer video_flaot_time;

    /**
     * Holds the latest call passed to show; both the click listener and hangUp read it, and
     * distory does not reset it.
     */
    private FloatInfo info;

    /**
     * Replaced on every show call and cleared only by distory(true).
     */
    private RtcEngine mRtcEngine;

    /**
     * The report, the caller type and the token are set only by showFloatWindow, so a direct
     * show(...) call leaves the previous values in place.
     */
    private AgoraUpdate agoraUpdate;
    private int type;
    private String remindToken;

    /**
     * Returns false when no window has been built under TAG, for example after distory or after a
     * tap on the window.
     */
    public boolean isShow() {
        if (FloatWindow.get(TAG) != null)
            return FloatWindow.get(TAG).isShowing();
        else
            return false;
    }

    /**
     * Shows the window only if the overlay permission is already present and returns whether it
     * did. On false, nothing is created, and the caller can ask with applyPermission. The call
     * report, the caller type and the token are kept for hangUp.
     */
    public boolean showFloatWindow(Activity activity, RtcEngine mRtcEngine, FloatInfo info, AgoraUpdate agoraUpdate,
                                   int type, String remindToken) {

        boolean b = false;
        // The report, type and token are stored only after the permission check passes; on false,
        // earlier values stay.
        if (checkPermission(activity)) {
            this.agoraUpdate = agoraUpdate;
            this.type = type;
            this.remindToken = remindToken;
            show(activity, mRtcEngine, info);
            b = true;
        }

        return b;
    }

    /**
     * Shows the window again after hide(); does nothing when there is none.
     */
    public void show() {
        if (FloatWindow.get(TAG) != null && !FloatWindow.get(TAG).isShowing()) {
            FloatWindow.get(TAG).show();
        }
    }

    public void hide() {
        if (FloatWindow.get(TAG) != null) {
            FloatWindow.get(TAG).hide();
        }
    }

    /**
     * Skips the permission check, so callers that use this directly must already hold the overlay
     * permission.
     */
    public void show(Activity activity, RtcEngine mRtcEngine, FloatInfo info) {
        this.mRtcEngine = mRtcEngine;
        // A missing window under TAG means a new one will be built below, so a fresh view is
        // inflated for it instead of reusing the old one.
        if (view == null || FloatWindow.get(TAG) == null) {
            // Inflated against the application context rather than the passed activity.
            view = View.inflate(BaseApp.getInstance(), com.valdator.mchatmessenger.R.layout.video_float_window, null);
            video_float_layout = (RelativeLayout) view.findViewById(com.valdator.mchatmessenger.R.id.video_float_layout);
            video_float_remote_layout = (FrameLayout) view.findViewById(com.valdator.mchatmessenger.R.id.video_float_remote_layout);
            video_float_local_layout = (FrameLayout) view.findViewById(com.valdator.mchatmessenger.R.id.video_float_local_layout);
            video_float_image = (ImageView) view.findViewById(com.valdator.mchatmessenger.R.id.video_float_image);
            video_flaot_time = (Chronometer) view.findViewById(com.valdator.mchatmessenger.R.id.video_flaot_time);
        }
        // Chronometer displays SystemClock.elapsedRealtime() minus its base, so getmTime must be
        // in that timebase; a base 90000 ms in the past shows 01:30 instead of restarting at zero.
        video_flaot_time.setBase(info.getmTime());
        video_flaot_time.start();

        this.info = info;

        if (FloatWindow.get(TAG) == null) {
            // Any call type other than exactly "video", including null, gets the shorter 0.15
            // height.
            float height = HEIGTH;
            if (!"video".equals(this.info.getmCallType())) {
                height = 0.15f;
            }
            // Registering under TAG is what lets every other method find this window again through
            // FloatWindow.get(TAG).
            FloatWindow
                    .with(BaseApp.getInstance())
                    .setView(view)
                    .setWidth(0, WIDTH)
                    .setX(0, 0.75f)
                    .setHeight(1, height)
                    .setY(0)
                    .setDesktopShow(true)
                    .setFilter(true, AppCompatActivity.class)
                    .setMoveType(3)
                    .setTag(TAG)
                    .build();
            // The listener is attached only when the window is first built, but it reads
            // FloatWindowUtil.this.info at click time, so it opens the call passed to the latest
            // show.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Destroying first means the next show call finds no window under TAG and
                    // builds a new one.
                    FloatWindow.destroy(TAG);
                    Intent intent = AgoraActivity.createIntent(BaseApp.getInstance(), FloatWindowUtil.this.info);
                    BaseApp.getInstance().startActivity(intent);
                }
            });

            FloatWindow.get(TAG).show();
        }
        else {
            // An existing window is only made visible again; its size and listener stay as first
            // built.
            if (!FloatWindow.get(TAG).isShowing())
                FloatWindow.get(TAG).show();
        }


        // For video calls, new render surfaces are created and bound on every call, replacing
        // whatever the layouts held before.
        if ("video".equals(this.info.getmCallType())) {
            video_float_layout.setVisibility(View.VISIBLE);
            video_float_image.setVisibility(View.INVISIBLE);
            if (video_float_remote_layout.getChildCount() >= 1) {
                video_float_remote_layout.removeAllViews();
            }
            SurfaceView surfaceViewSmall = RtcEngine.CreateRendererView(activity.getBaseContext());
            // Media-overlay z-order places the local surface above the remote SurfaceView, so the
            // small preview stays visible over the remote picture.
            surfaceViewSmall.setZOrderMediaOverlay(true);
            video_float_local_layout.removeAllViews();
            video_float_local_layout.addView(surfaceViewSmall);
            // The local canvas uses uid 0, while the remote canvas below is bound to info's uid.
            mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceViewSmall, VideoCanvas.RENDER_MODE_HIDDEN, 0));

            SurfaceView surfaceView = RtcEngine.CreateRendererView(activity.getBaseContext());
            video_float_remote_layout.addView(surfaceView);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, this.info.getmUid()));

        }
        else {
            // Non-video calls hide the video container and show the image in its place.
            video_float_layout.setVisibility(View.INVISIBLE);
            video_float_image.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sends the finish signal for the last call passed to show() and the call report the call
     * screen left to the window. This does nothing if show() never ran; distory does not clear
     * info.
     */
    public void hangUp() {
        // The finish signal goes to the chat jid and channel of the last info; because info is
        // never cleared, a second hangUp sends it again.
        if (info != null) {
            AgoraIQUtil.getInstance().agoraFinishCall(info.getmChatJid(), info.getmChannelId(), info.getKey(),
                    info.getmCallType(), info.getToken());
        }
        if (agoraUpdate != null) {
            // The end time is in whole seconds as text: 1700000000123 ms becomes "1700000000".
            agoraUpdate.end_time = (System.currentTimeMillis() / 1000) + "";
            // The report is sent only when a start time was recorded; type 0 is passed as true and
            // any other type as false.
            if (!TextUtils.isEmpty(agoraUpdate.start_time)) {
                agoraUpdate.update(remindToken, type == 0);
            }
            // Cleared on both paths, so a later hangUp cannot send the same report twice.
            agoraUpdate = null;
        }
    }

    /**
     * With false, only the window is removed and the engine stays in the channel; with true,
     * preview stops, the channel is left and the engine is dropped.
     */
    public void distory(boolean hangup) {
        if (hangup) {
            if (mRtcEngine != null) {
                BLog.e("--------", "mRtcEngine.leaveChannel()");
                mRtcEngine.stopPreview();
                mRtcEngine.leaveChannel();
            }

            mRtcEngine = null;
        }
        // 移除悬浮窗口
        FloatWindow.destroy(TAG);
    }

    /**
     * 检测是否有悬浮窗权限
     */

    private boolean checkPermission(Context context) {
        // 6.0 以下按各 ROM 分别检测，其余走通用检测
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android 6.0, the first matching ROM check wins; a ROM not in this list falls
            // through to the common check.
            if (RomUtils.checkIsMiuiRom()) {
                return miuiPermissionCheck(context);
            }
            else if (RomUtils.checkIsMeizuRom()) {
                return meizuPermissionCheck(context);
            }
            else if (RomUtils.checkIsHuaweiRom()) {
                return huaweiPermissionCheck(context);
            }
            else if (RomUtils.checkIs360Rom()) {
                return qikuPermissionCheck(context);
            }
            else if (RomUtils.checkIsOppoRom()) {
                return oppoROMPermissionCheck(context);
            }
        }
        return commonROMPermissionCheck(context);
    }

    private boolean huaweiPermissionCheck(Context context) {
        return HuaweiUtils.checkFloatWindowPermission(context);
    }

    private boolean miuiPermissionCheck(Context context) {
        return MiuiUtils.checkFloatWindowPermission(context);
    }

    private boolean meizuPermissionCheck(Context context) {
        return MeizuUtils.checkFloatWindowPermission(context);
    }

    private boolean qikuPermissionCheck(Context context) {
        return QikuUtils.checkFloatWindowPermission(context);
    }

    private boolean oppoROMPermissionCheck(Context context) {
        return OppoUtils.checkFloatWindowPermission(context);
    }

    /**
     * On Android 6.0 and above, Meizu still uses its own check; below 6.0, any other ROM is
     * treated as permitted.
     */
    private boolean commonROMPermissionCheck(Context context) {
        // 魅族系统单独适配
        if (RomUtils.checkIsMeizuRom()) {
            return meizuPermissionCheck(context);
        }
        else {
            Boolean result = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If the reflective lookup or call throws, result keeps its starting value of
                // true.
                try {
                    Class clazz = Settings.class;
                    Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                    result = (Boolean) canDrawOverlays.invoke(null, context);
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
            return result;
        }
    }


    /**
     * Below Android 6.0, a ROM not in this list gets no request at all.
     */
    public void applyPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtils.checkIsMiuiRom()) {
                miuiROMPermissionApply(context);
            }
            else if (RomUtils.checkIsMeizuRom()) {
                meizuROMPermissionApply(context);
            }
            else if (RomUtils.checkIsHuaweiRom()) {
                huaweiROMPermissionApply(context);
            }
            else if (RomUtils.checkIs360Rom()) {
                ROM360PermissionApply(context);
            }
            else if (RomUtils.checkIsOppoRom()) {
                oppoROMPermissionApply(context);
            }
        }
        else
            commonROMPermissionApply(context);
    }

    /**
     * 各个ROM的权限申请
     *
     * @param context
     */

    private void ROM360PermissionApply(final Context context) {
        // Each ROM-specific request first asks in a dialog and opens that ROM's permission screen
        // only after the user confirms.
        showConfirmDialog(context, new OnConfirmResult() {

            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    QikuUtils.applyPermission(context);
                }
                else {
                    Log.e(TAG, "ROM:360, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });

    }

    private void huaweiROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {

            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    HuaweiUtils.applyPermission(context);
                }
                else {
                    Log.e(TAG, "ROM:huawei, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });

    }

    private void meizuROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {

            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    MeizuUtils.applyPermission(context);
                }
                else {
                    Log.e(TAG, "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });

    }

    private void miuiROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {

            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    MiuiUtils.applyMiuiPermission(context);
                }
                else {
                    Log.e(TAG, "ROM:miui, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });

    }

    private void oppoROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {

            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    OppoUtils.applyOppoPermission(context);
                }
                else {
                    Log.e(TAG, "ROM:miui, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });

    }

    /**
     * 通用 rom 权限申请
     *
     * @param context
     */

    private void commonROMPermissionApply(final Context context) {
        // 魅族系统单独适配
        if (RomUtils.checkIsMeizuRom()) {
            // Meizu goes through its own request even on Android 6.0 and above.
            meizuROMPermissionApply(context);
        }
        else {
            // Reached from applyPermission only on Android 6.0 and above, so this branch always
            // runs there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showConfirmDialog(context, new OnConfirmResult() {

                    @Override
                    public void confirmResult(boolean confirm) {
                        if (confirm) {
                            try {
                                // Failures from the reflective lookup or from starting the
                                // settings screen are logged here and go no further.
                                commonROMPermissionApplyInternal(context);
                            } catch (Exception e) {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }
                        }
                        else {
                            Log.d(TAG, "user manually refuse OVERLAY_PERMISSION");
                        }
                    }
                });
            }
        }
    }

    /**
     * The intent action comes from the Settings constant read by reflection. The "package:" URI
     * points the settings screen at this app. Starting from a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void commonROMPermissionApplyInternal(Context context) throws NoSuchFieldException, IllegalAccessException {
        Class clazz = Settings.class;
        Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

        Intent intent = new Intent(field.get(null).toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    private void showConfirmDialog(Context context, OnConfirmResult result) {
        // Every permission request shares the floatWindowUtil_dialog_msg text.
        showConfirmDialog(context, LanguageUtils.getString(R.string.floatWindowUtil_dialog_msg), result);
    }

    private void showConfirmDialog(Context context, String message, OnConfirmResult result) {
        // The dialog has an empty title and the no and ok labels; the first callback reports true
        // and the second reports false to result.
        TipDialog.show(context, "", LanguageUtils.getString(R.string.floatWindowUtil_dialog_msg), LanguageUtils.getString(R.string.floatWindowUtil_dialog_no), LanguageUtils.getString(R.string.floatWindowUtil_dialog_ok), false, () -> result.confirmResult(true), () -> result.confirmResult(false));
    }

    /**
     * Carries the user's answer from the dialog to each ROM's request code.
     */
    interface OnConfirmResult {
        void confirmResult(boolean confirm);
    }
}
