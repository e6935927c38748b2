/*
 * Shows short, long or custom-length toasts through one shared Toast, so a new message replaces
 * the one on screen instead of queueing. The first call creates that Toast with its context and
 * duration. Every later call only swaps the text and shows it again, so the first call's context
 * and duration stay in effect. hideToast cancels the Toast but leaves the field set, so the same
 * instance is reused afterwards.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    public static void showShort(Context context, CharSequence msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            // The duration argument is ignored in this branch, so showLong after an earlier
            // showShort still displays for the short time.
            toast.setText(msg);
        }

        toast.show();
    }

    public static void showShort(Context context, int msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }

        toast.show();
    }

    public static void showLong(Context context, CharSequence msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }

        toast.show();
    }

    public static void showLong(Context context, int msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }

        toast.show();
    }

    public static void show(Context context, CharSequence msg, int time) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, time);
        } else {
            toast.setText(msg);
        }

        toast.show();
    }

    public static void show(Context context, int msg, int time) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, time);
        } else {
            toast.setText(msg);
        }

        toast.show();
    }

    public static void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
