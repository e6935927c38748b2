package com.galvatra.mliao.util;

import android.content.Context;
import android.widget.Toast;

/**
 * All methods share one Toast. Its context and duration come from the first call, and later calls
 * only change the text, so showLong after showShort still shows for the short duration.
 */
public class ToastUtil {

    private static Toast toast;

    /**
     * 显示时间短的 toast，如果当前 toast 存在，则更改内容
     *
     * @param cx
     * @param msg
     */
    public static void showShort(Context cx, CharSequence msg) {
        if (toast == null) {
            toast = Toast.makeText(cx, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 显示时间短的 toast，如果当前 toast 存在，则更改内容
     *
     * @param cx
     * @param resId
     */
    public static void showShort(Context cx, int resId) {
        if (toast == null) {
            toast = Toast.makeText(cx, resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }

    /**
     * 显示时间长的 toast，如果当前 toast 存在，则更改内容
     *
     * @param cx
     * @param msg
     */
    public static void showLong(Context cx, CharSequence msg) {
        if (toast == null) {
            toast = Toast.makeText(cx, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 显示时间长的 toast，如果当前 toast 存在，则更改内容
     *
     * @param cx
     * @param resId
     */
    public static void showLong(Context cx, int resId) {
        if (toast == null) {
            toast = Toast.makeText(cx, resId, Toast.LENGTH_LONG);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }

    /**
     * 显示自定义的toast
     *
     * @param cx       上下文
     * @param msg      提示内容
     * @param duration 显示时间，Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void show(Context cx, CharSequence msg, int duration) {
        if (toast == null) {
            // duration applies only when the Toast is first created.
            toast = Toast.makeText(cx, msg, duration);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 显示自定义的toast
     *
     * @param cx       上下文
     * @param resId    提示内容res
     * @param duration 显示时间，Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void show(Context cx, int resId, int duration) {
        if (toast == null) {
            toast = Toast.makeText(cx, resId, duration);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }

    /**
     * 隐藏当前 toast
     */
    public static void hideToast() {
        if (toast != null) {
            // The instance is kept after cancel, so the next show reuses it.
            toast.cancel();
        }
    }

}
