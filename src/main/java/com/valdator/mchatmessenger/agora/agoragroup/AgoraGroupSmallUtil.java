/*
 * Manages one floating window, tagged "AgoraGroupSmallUtil", that shows a running call timer for a
 * group call and reopens the group call screen when tapped. showFloatWindow first checks overlay
 * permission, choosing a check by API level and ROM, and calls show only when the check passes;
 * show builds the window once and reuses its view while that window exists. applyPermission asks
 * the user through a confirm dialog and, on confirm, hands off to the matching ROM helper or the
 * system overlay settings screen. finish destroys the window and, when asked, also stops preview
 * and leaves the channel on the app's RTC engine. mGid holds the group of the last shown call for
 * the click handler and isShowFor.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.floatWindow.FloatWindow;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.permission.rom.HuaweiUtils;
import com.valdator.mchatmessenger.permission.rom.MeizuUtils;
import com.valdator.mchatmessenger.permission.rom.MiuiUtils;
import com.valdator.mchatmessenger.permission.rom.OppoUtils;
import com.valdator.mchatmessenger.permission.rom.QikuUtils;
import com.valdator.mchatmessenger.permission.rom.RomUtils;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.AgoraGroupActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.lang.reflect.Field;

public class AgoraGroupSmallUtil {
    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    private static AgoraGroupSmallUtil instance = new AgoraGroupSmallUtil();
    private final float WIDTH = 1 / 4f;
    private final float HEIGTH = 0.2f;
    private final String TAG = "AgoraGroupSmallUtil";
    /**
     * Kept between calls so a later show reuses the inflated view and its chronometer while the
     * tagged window still exists.
     */
    private View view;
    private Chronometer video_flaot_time;
    /**
     * Set by every show call and read at click time and by isShowFor; finish does not clear it.
     */
    private String mGid;

    /**
     * 单例模式。
     */
    public synchronized static AgoraGroupSmallUtil getInstance() {
        return instance;
    }

    /**
     * 浮窗是否显示
     *
     * @return 浮窗是否显示
     */
    public boolean isShow() {
        boolean showing = false;
        // When no window carries this tag, get returns null here and isShow reports false.
        if (FloatWindow.get("AgoraGroupSmallUtil") != null) {
            showing = FloatWindow.get("AgoraGroupSmallUtil").isShowing();
        }
        return showing;
    }

    /**
     * Whether the floating window shows the call of this group (its id with or without the service).
     */
    public boolean isShowFor(String gid) {
        // Both ids go through JidFactory.deleteService before comparing, so the same group written
        // with or without its service part matches; a hidden or absent window always gives false.
        return isShow() && TextUtils.equals(JidFactory.deleteService(gid), JidFactory.deleteService(mGid));
    }

    /**
     * 显示浮窗。
     */
    public boolean showFloatWindow(Activity activity, long defaultTime, String gid) {
        boolean shown = false;
        // When the check fails nothing is shown and false is returned; no permission request is
        // made from here.
        if (checkPermission(activity)) {
            show(activity, defaultTime, gid);
            shown = true;
        }
        return shown;
    }

    /**
     * 显示视频通话界面浮窗口
     */
    public void show(Activity activity, long defaultTime, final String gid) {
        // Stored first, so even a reused window opens the newest group, because the click handler
        // reads mGid when tapped rather than capturing it.
        mGid = gid;
        // The view and chronometer are inflated, from the application context rather than the
        // passed activity, only while no window with this tag exists; otherwise the shown ones
        // are reused.
        if (view == null || FloatWindow.get("AgoraGroupSmallUtil") == null) {
            view = View.inflate(BaseApp.getInstance(), R.layout.agora_group_float_window, null);
            video_flaot_time = (Chronometer) view.findViewById(R.id.video_flaot_time);
        }
        // Chronometer base values are in the elapsedRealtime timebase, so defaultTime must be on
        // that clock; each show restarts the ticking from it.
        video_flaot_time.setBase(defaultTime);
        video_flaot_time.start();
        // Only the first call builds the window. When one with this tag already exists, it is
        // only shown again if it is hidden.
        if (FloatWindow.get("AgoraGroupSmallUtil") == null) {
            // Built against the application context with the shared tag, so later get and destroy
            // calls find this same window; the click listener is attached right after.
            FloatWindow.with(BaseApp.getInstance()).setView(view).setWidth(0, WIDTH).setX(0, 0.75f).setHeight(1, 0.15f).setY(1, 0.25f).setDesktopShow(true).setFilter(true, AppCompatActivity.class).setMoveType(3).setTag("AgoraGroupSmallUtil").build();
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // The window is destroyed before the call screen opens, so the next show
                    // inflates a fresh view. If no intent comes back, the window is still gone and
                    // only a toast is shown.
                    FloatWindow.destroy("AgoraGroupSmallUtil");
                    // The chronometer base is passed on so the call screen can continue the same
                    // elapsed time.
                    Intent intent = AgoraGroupActivity.createIntent(BaseApp.getInstance(), video_flaot_time.getBase(), mGid);
                    if (intent == null) {
                        ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.hung_up_self));
                        return;
                    }
                    intent.setFlags(268435456);
                    BaseApp.getInstance().startActivity(intent);
                }
            });
            FloatWindow.get("AgoraGroupSmallUtil").show();
        } else if (!FloatWindow.get("AgoraGroupSmallUtil").isShowing()) {
            FloatWindow.get("AgoraGroupSmallUtil").show();
        }
    }

    /**
     * 销毁浮窗。
     */
    public void finish(boolean close) {
        // Preview and channel are stopped only when close is true and an engine exists; the window
        // is destroyed in every case.
        if (close && BaseApp.getInstance().getmRtcEngine() != null) {
            BaseApp.getInstance().getmRtcEngine().stopPreview();
            BaseApp.getInstance().getmRtcEngine().leaveChannel();
        }
        FloatWindow.destroy("AgoraGroupSmallUtil");
    }

    /**
     * 检查是否有显示浮窗口权限。
     */
    private boolean checkPermission(Context context) {
        // On API 23 and up every ROM goes through commonROMPermissionCheck, which still gives
        // Meizu its own check.
        if (Build.VERSION.SDK_INT >= 23) {
            return commonROMPermissionCheck(context);
        } else {
            if (RomUtils.checkIsMiuiRom()) {
                return miuiPermissionCheck(context);
            }
            if (RomUtils.checkIsMeizuRom()) {
                return meizuPermissionCheck(context);
            }
            if (RomUtils.checkIsHuaweiRom()) {
                return huaweiPermissionCheck(context);
            }
            if (RomUtils.checkIs360Rom()) {
                return qikuPermissionCheck(context);
            }
            if (RomUtils.checkIsOppoRom()) {
                return oppoROMPermissionCheck(context);
            }
            // Below API 23 an unlisted ROM reaches here, and unless it is Meizu the common check
            // returns true without asking the system.
            return commonROMPermissionCheck(context);
        }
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

    private boolean commonROMPermissionCheck(Context context) {
        if (RomUtils.checkIsMeizuRom()) {
            return meizuPermissionCheck(context);
        } else {
            // ret starts as true, so it stays true below API 23 and also when the reflective call
            // throws, after the error is logged.
            Boolean ret = Boolean.valueOf(true);
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    // Settings.canDrawOverlays is looked up by reflection and invoked as a static
                    // method, hence the null receiver.
                    ret = (Boolean) Settings.class.getDeclaredMethod("canDrawOverlays", new Class[]{Context.class}).invoke(null, new Object[]{context});
                } catch (Exception e) {
                    Log.e("AgoraGroupSmallUtil", Log.getStackTraceString(e));
                }
            }
            return ret.booleanValue();
        }
    }

    /**
     * Below API 23 on a ROM none of these checks match, nothing happens and no dialog is shown.
     */
    public void applyPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            commonROMPermissionApply(context);
        } else if (RomUtils.checkIsMiuiRom()) {
            miuiROMPermissionApply(context);
        } else if (RomUtils.checkIsMeizuRom()) {
            meizuROMPermissionApply(context);
        } else if (RomUtils.checkIsHuaweiRom()) {
            huaweiROMPermissionApply(context);
        } else if (RomUtils.checkIs360Rom()) {
            ROM360PermissionApply(context);
        } else if (RomUtils.checkIsOppoRom()) {
            oppoROMPermissionApply(context);
        }
    }

    /**
     * Like the other ROM methods below, this shows the confirm dialog; confirm calls the ROM
     * helper, cancel only logs.
     */
    private void ROM360PermissionApply(Context context) {
        showConfirmDialog(context, new OnConfirmResult() {

            public void confirmResult(boolean confirm) {
                if (confirm) {
                    QikuUtils.applyPermission(context);
                } else {
                    Log.e("AgoraGroupSmallUtil", "ROM:360, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    private void huaweiROMPermissionApply(Context context) {
        showConfirmDialog(context, new OnConfirmResult() {

            public void confirmResult(boolean confirm) {
                if (confirm) {
                    HuaweiUtils.applyPermission(context);
                } else {
                    Log.e("AgoraGroupSmallUtil", "ROM:huawei, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    private void meizuROMPermissionApply(Context context) {
        showConfirmDialog(context, new OnConfirmResult() {

            public void confirmResult(boolean confirm) {
                if (confirm) {
                    MeizuUtils.applyPermission(context);
                } else {
                    Log.e("AgoraGroupSmallUtil", "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    private void miuiROMPermissionApply(Context context) {
        showConfirmDialog(context, new OnConfirmResult() {

            public void confirmResult(boolean confirm) {
                if (confirm) {
                    MiuiUtils.applyMiuiPermission(context);
                } else {
                    Log.e("AgoraGroupSmallUtil", "ROM:miui, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    private void oppoROMPermissionApply(Context context) {
        showConfirmDialog(context, new OnConfirmResult() {

            public void confirmResult(boolean confirm) {
                if (confirm) {
                    OppoUtils.applyOppoPermission(context);
                } else {
                    Log.e("AgoraGroupSmallUtil", "ROM:miui, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    /**
     * Meizu takes its own path first; other ROMs below API 23 get no dialog.
     */
    private void commonROMPermissionApply(Context context) {
        if (RomUtils.checkIsMeizuRom()) {
            meizuROMPermissionApply(context);
        } else if (Build.VERSION.SDK_INT >= 23) {
            showConfirmDialog(context, new OnConfirmResult() {

                public void confirmResult(boolean confirm) {
                    if (confirm) {
                        try {
                            commonROMPermissionApplyInternal(context);
                        } catch (Exception e) {
                            Log.e("AgoraGroupSmallUtil", Log.getStackTraceString(e));
                        }
                    } else {
                        Log.d("AgoraGroupSmallUtil", "user manually refuse OVERLAY_PERMISSION");
                    }
                }
            });
        }
    }

    /**
     * Reads the overlay-settings action by reflection and targets it at this app through the
     * package URI; a missing field throws, which the only caller here catches and logs.
     */
    public static void commonROMPermissionApplyInternal(Context context) throws NoSuchFieldException, IllegalAccessException {
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(field.get(null).toString());
        intent.setFlags(268435456);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Uses the floatWindowUtil_dialog_msg string as the dialog message.
     */
    private void showConfirmDialog(Context context, OnConfirmResult result) {
        showConfirmDialog(context, LanguageUtils.getString(R.string.floatWindowUtil_dialog_msg), result);
    }

    private void showConfirmDialog(Context context, String message, final OnConfirmResult result) {
        // The dialog has an empty title and no/ok buttons; ok reports true and cancel reports
        // false to the callback.
        TipDialog.show(context, "", LanguageUtils.getString(R.string.floatWindowUtil_dialog_msg), LanguageUtils.getString(R.string.floatWindowUtil_dialog_no), LanguageUtils.getString(R.string.floatWindowUtil_dialog_ok), false, new TipDialog.ListenerDialog() {

            public void onConfirm() {
                result.confirmResult(true);
            }
        }, new TipDialog.ListenerCancelDialog() {

            public void onCancel() {
                result.confirmResult(false);
            }
        });
    }

    /**
     * Receives the user's choice from the confirm dialog: true for ok, false for cancel.
     */
    interface OnConfirmResult {
        void confirmResult(boolean confirm);
    }
}
