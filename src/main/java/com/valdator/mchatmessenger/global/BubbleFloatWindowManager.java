/*
 * Manages one floating bubble view, registered with FloatWindow under FLOAT_TAG, plus the overlay
 * permission checks and requests it needs. show builds the window through createFloatWin the first
 * time and later only re-shows it. A long press on the bubble tears it down, resets the advance
 * function mode to 0, opens MainActivity and posts two EventBus events. Permission requests are
 * routed by API level and ROM detection: below API 23 to ROM-specific utilities, otherwise to the
 * system overlay settings screen. Each request waits behind a confirmation dialog whose answer
 * comes back through OnConfirmResult. Apart from constants, the class holds no state of its own;
 * whether a bubble exists is read from FloatWindow's tag registry each time.
 */
package com.valdator.mchatmessenger.global;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.floatWindow.FloatWindow;
import com.valdator.mchatmessenger.agora.floatWindow.PermissionUtil;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.event.ConversationEvent;
import com.valdator.mchatmessenger.permission.rom.HuaweiUtils;
import com.valdator.mchatmessenger.permission.rom.MeizuUtils;
import com.valdator.mchatmessenger.permission.rom.MiuiUtils;
import com.valdator.mchatmessenger.permission.rom.OppoUtils;
import com.valdator.mchatmessenger.permission.rom.QikuUtils;
import com.valdator.mchatmessenger.permission.rom.RomUtils;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Description:浮窗管理类<br>
 */

public class BubbleFloatWindowManager {

    /**
     * Singleton that owns the one floating bubble registered in FloatWindow under FLOAT_TAG, plus
     * the overlay permission checks and requests.
     */
    private final String TAG = "BubbleFloat";
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final BubbleFloatWindowManager INSTANCE = new BubbleFloatWindowManager();

    public static BubbleFloatWindowManager getInstance() {
        return INSTANCE;
    }

    private BubbleFloatWindowManager() {
    }

    private final float WIDTH = 0.1f;
    private final float HEIGTH = 0.1f;
    /**
     * Key for every FloatWindow lookup, create and destroy in this class, so at most one bubble is
     * managed here at a time.
     */
    public final String FLOAT_TAG = "PRIVACY_BUBBLE";
    private static final int BUBBLE_WIDTH = 100;
    private static final int BUBBLE_HEIGHT = 100;

    /**
     * Returns false when no window is registered under the tag, otherwise that window's own
     * showing state.
     */
    public boolean isShow() {
        boolean isShow = false;
        if (FloatWindow.get(FLOAT_TAG) != null)
            isShow = FloatWindow.get(FLOAT_TAG).isShowing();
        return isShow;
    }

    public void showFloatWindow(final Context context, ImageView img) {
        show(context, img);
    }

    /**
     * When img is null, a new ImageView with the bubble drawable is used instead. The window is
     * built on the application context from BaseApp; the passed context is kept only for starting
     * MainActivity on long press. build registers the window under FLOAT_TAG, which show relies on
     * to fetch it right after this call.
     */
    private void createFloatWin(final Context context, ImageView img) {
        ImageView imageView;
        if (img == null) {
            imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.shape_camouflage_bubble);
        } else {
            imageView = img;
        }
        FloatWindow.with(BaseApp.getInstance())
                .setView(imageView)
                .setWidth(BUBBLE_WIDTH)
                .setHeight(BUBBLE_HEIGHT)
                .setX(0, 0.7f)
                .setY(1, 0.7f)
                .setFilter(true, AppCompatActivity.class)
                .setDesktopShow(true)
                .setHomeShow(false)
                .setMoveType(2)
                .setTag(FLOAT_TAG)
                .setLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Log.e("FloatLifecycle", "onlongClick");
                        // The bubble is destroyed only if it is currently showing; the mode reset,
                        // navigation and events below run either way.
                        if (isShow())
                            distory();
                        AdvanceFunctionManager.getInstance().setAdvanceFunctionMode(0);
                        context.startActivity(new Intent(context, MainActivity.class));
                        EventBus.getDefault().post(new AdvanceFunctionEvent(1));
                        EventBus.getDefault().post(new ConversationEvent());
                        // Returning true consumes the long press so no ordinary click is also
                        // delivered for it.
                        return true;
                    }
                })
                .build();
    }

    /**
     * There are three cases. With nothing registered, the window is created and then shown. If it
     * is registered but hidden, it is shown again. If it is already showing, nothing happens, so
     * repeated calls are harmless.
     */
    public void show(Context context, ImageView img) {
        if (FloatWindow.get(FLOAT_TAG) == null) {
            createFloatWin(context, img);
            FloatWindow.get(FLOAT_TAG).show();
        } else if (!FloatWindow.get(FLOAT_TAG).isShowing()) {
            FloatWindow.get(FLOAT_TAG).show();
        }
    }

    public void distory() {
        Log.e("FloatLifecycle", "distory");
        // A window that is registered but hidden is not destroyed here, so a later show re-shows
        // that same window instead of building a new one. Any exception from destroy is printed
        // and swallowed.
        if (FloatWindow.get(FLOAT_TAG) != null && FloatWindow.get(FLOAT_TAG).isShowing())
            try {
                FloatWindow.destroy(FLOAT_TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void hide() {
        // Hides without unregistering, so the tag lookup in show still finds this window.
        if (FloatWindow.get(FLOAT_TAG) != null)
            FloatWindow.get(FLOAT_TAG).hide();
    }

    /**
     * 是否有浮窗权限
     */
    public boolean hasPermission(Context context) {
        return PermissionUtil.hasPermission(context);
    }

    /**
     * Below API 23, the ROM checks run in a fixed order (MIUI, Meizu, Huawei, 360, Oppo) and the
     * first match decides the result. Other ROMs, and every device on API 23 or later, fall
     * through to commonROMPermissionCheck.
     */
    private boolean checkPermission(Context context) {
        //6.0 版本之后由于 google 增加了对悬浮窗权限的管理，所以方式就统一了
        if (Build.VERSION.SDK_INT < 23) {
            if (RomUtils.checkIsMiuiRom()) {
                return miuiPermissionCheck(context);
            } else if (RomUtils.checkIsMeizuRom()) {
                return meizuPermissionCheck(context);
            } else if (RomUtils.checkIsHuaweiRom()) {
                return huaweiPermissionCheck(context);
            } else if (RomUtils.checkIs360Rom()) {
                return qikuPermissionCheck(context);
            } else if (RomUtils.checkIsOppoRom()) {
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

    private boolean commonROMPermissionCheck(Context context) {
        // Meizu is checked with its own utility even on API 23 and later.
        if (RomUtils.checkIsMeizuRom()) {
            return meizuPermissionCheck(context);
        } else {
            // Starts as true, so below API 23 on an unmatched ROM, or when the reflective call
            // throws, permission is reported as granted.
            Boolean result = true;
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    Class clazz = Settings.class;
                    // Settings.canDrawOverlays is looked up by reflection and invoked statically,
                    // with a null receiver; it exists from API 23, which the guard above ensures.
                    Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                    result = (Boolean) canDrawOverlays.invoke(null, context);
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
            return result;
        }
    }

    public void applyPermission(Context context) {
        // Follows the same ROM order as checkPermission. Below API 23, a ROM that matches none of
        // the checks gets no request at all.
        if (Build.VERSION.SDK_INT < 23) {
            if (RomUtils.checkIsMiuiRom()) {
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
        } else {
            commonROMPermissionApply(context);
        }
    }

    /**
     * qiku
     *
     * @param context
     */
    private void ROM360PermissionApply(final Context context) {
        // Each ROM-specific request follows the same pattern: confirming in the dialog calls that
        // ROM's utility, and cancelling only logs.
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    QikuUtils.applyPermission(context);
                } else {
                    Log.e(FLOAT_TAG, "ROM:360, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    /**
     * huawei
     *
     * @param context
     */
    private void huaweiROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    HuaweiUtils.applyPermission(context);
                } else {
                    Log.e(TAG, "ROM:huawei, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });

    }

    /**
     * meizu
     *
     * @param context
     */
    private void meizuROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    MeizuUtils.applyPermission(context);
                } else {
                    Log.e(TAG, "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });

    }

    /**
     * xiaomi
     *
     * @param context
     */
    private void miuiROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    MiuiUtils.applyMiuiPermission(context);
                } else {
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
                } else {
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
        //这里也一样，魅族系统需要单独适配
        if (RomUtils.checkIsMeizuRom()) {
            meizuROMPermissionApply(context);
        } else {
            // applyPermission only reaches this method on API 23 or later, so this guard holds for
            // every call made from this class.
            if (Build.VERSION.SDK_INT >= 23) {
                showConfirmDialog(context, new OnConfirmResult() {
                    @Override
                    public void confirmResult(boolean confirm) {
                        if (confirm) {
                            try {
                                // Reflection failures while building or starting the settings
                                // intent are logged here instead of reaching the dialog callback.
                                commonROMPermissionApplyInternal(context);
                            } catch (Exception e) {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }
                        } else {
                            Log.d(TAG, "user manually refuse OVERLAY_PERMISSION");
                        }
                    }
                });
            }
        }
    }

    /**
     * Reads the ACTION_MANAGE_OVERLAY_PERMISSION action string by reflection. On an API level
     * where that field does not exist, NoSuchFieldException goes to the caller.
     */
    public static void commonROMPermissionApplyInternal(Context context) throws NoSuchFieldException, IllegalAccessException {
        Class clazz = Settings.class;
        Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

        Intent intent = new Intent(field.get(null).toString());
        // NEW_TASK lets the settings screen start even when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A "package:" URI opens the overlay permission page for this app rather than the general
        // list.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);

    }

    // 悬浮窗权限申请的回调
    public interface OnConfirmResult {
        /**
         * Called with true when the dialog is confirmed and false when it is cancelled.
         */
        void confirmResult(boolean confirm);
    }

    public void showConfirmDialog(Context context, OnConfirmResult result) {
        // Supplies the standard overlay permission prompt as the message.
        showConfirmDialog(context, LanguageUtils.getString(R.string.floatWindowUtil_dialog_msg), result);

    }

    private void showConfirmDialog(Context context, String message, final OnConfirmResult result) {
        // The dialog gets an empty title and the localized prompt, with the no and ok labels. The
        // two listeners translate its confirm and cancel actions into a single boolean for the
        // caller.
        TipDialog.show(context, "", LanguageUtils.getString(R.string.floatWindowUtil_dialog_msg),
                LanguageUtils.getString(R.string.floatWindowUtil_dialog_no),
                LanguageUtils.getString(R.string.floatWindowUtil_dialog_ok), false, new TipDialog.ListenerDialog() {
                    @Override
                    public void onConfirm() {
                        result.confirmResult(true);
                    }
                }, new TipDialog.ListenerCancelDialog() {
                    @Override
                    public void onCancel() {
                        result.confirmResult(false);
                    }
                });

    }
}
