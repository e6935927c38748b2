/*
 * Static helpers that build XPopup confirm dialogs tinted with btn_main_p and pass the title,
 * hint, button texts and the only flag straight to asConfirm. Confirm and cancel callbacks are
 * null-checked, so callers may pass null listeners.
 */
package com.valdator.mchatmessenger.dialog;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.valdator.mchatmessenger.R;

public class TipDialog {
    public static void showNew(Context context, String title, String hintStr, String cancelStr, String confirmStr, boolean only, ListenerDialog listener) {
        // Sets XPopup's shared primary color, which is not per popup, so each helper resets it
        // before building.
        XPopup.setPrimaryColor(context.getResources().getColor(R.color.btn_main_p));
        // Unlike the show overloads, this one ignores back press and outside touches, so only the
        // buttons close it.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(title, hintStr, cancelStr, confirmStr,
                        () -> {
                            if (listener != null) {
                                listener.onConfirm();
                            }
                        }, null, only)
                .show();
    }

    /**
     * No cancel callback is given, so cancel only closes the popup.
     */
    public static void show(Context context, String title, String hintStr, String cancelStr, String confirmStr, boolean only, ListenerDialog listener) {
        XPopup.setPrimaryColor(context.getResources().getColor(R.color.btn_main_p));
        new XPopup.Builder(context)
                .asConfirm(title, hintStr, cancelStr, confirmStr,
                        () -> {
                            if (null != listener) {
                                listener.onConfirm();
                            }
                        }, null, only)
                .show();

    }

    /**
     * Same as the overload above, plus a cancel callback that runs listenerCancel when it is not
     * null.
     */
    public static void show(Context context, String title, String hintStr, String cancelStr, String confirmStr, boolean only, ListenerDialog listener, ListenerCancelDialog listenerCancel) {
        XPopup.setPrimaryColor(context.getResources().getColor(R.color.btn_main_p));
        new XPopup.Builder(context)
                .asConfirm(title, hintStr, cancelStr, confirmStr,
                        () -> {
                            if (null != listener) {
                                listener.onConfirm();
                            }
                        }, () -> {
                    if (null != listenerCancel) {
                        listenerCancel.onCancel();
                    }
                }, only)
                .show();

    }

    public interface ListenerDialog {
        void onConfirm();
    }

    public interface ListenerCancelDialog {
        void onCancel();
    }
}
