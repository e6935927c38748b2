/*
 * Shows a two-button confirm popup through XPopup and passes the button presses on to small
 * callback interfaces. Both show overloads first let PatchProxy take over the call. They then set
 * XPopup's primary colour from R.color.btn_main_p and build the popup from the given title,
 * content and button texts. The first overload reports only confirm, and the second also reports
 * cancel through ListenerCancelDialog.
 */
package com.galvatra.mliao.dialog;

import android.content.Context;

import com.galvatra.mliao.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TipDialog {
    /**
     * Every PatchProxy.proxy call below consults this hot-fix redirect. When a call reports
     * isSupported, the patched code has already run and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback for the confirm button. Callers may pass null, and the anonymous listeners check
     * for that before calling it.
     */
    public interface ListenerDialog {
        void onConfirm();
    }

    public interface ListenerCancelDialog {
        void onCancel();
    }

    /**
     * Confirm-only variant: it passes null as the cancel listener, so a cancel press reaches no
     * caller code.
     */
    public static void show(Context context, String title, String content, String cancel, String confirm, boolean isWhite, final ListenerDialog dialog) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object argument array the proxy
        // expects.
        if (PatchProxy.proxy(new Object[]{context, title, content, cancel, confirm, new Byte(isWhite ? (byte) 1 : (byte) 0), dialog}, null,
                changeQuickRedirect, true, 2900, new Class[]{Context.class, String.class, String.class, String.class, String.class, boolean.class, ListenerDialog.class}, Void.TYPE).isSupported) {
            return;
        }
        // setPrimaryColor is a static XPopup setting, so the colour applied here also holds for
        // later XPopup popups in the app.
        XPopup.setPrimaryColor(context.getResources().getColor(R.color.btn_main_p));
        // isWhite is handed unchanged to asConfirm as its last argument.
        new XPopup.Builder(context)
                .asConfirm(title, content, cancel, confirm,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2902, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // A null dialog is allowed, and the confirm press is then ignored
                                // here.
                                if (dialog != null) {
                                    dialog.onConfirm();
                                }
                            }
                        }, null, isWhite)
                .show();
    }

    /**
     * Builds the same popup as the other overload, plus a cancel listener that forwards to
     * dialog1. Either callback may be null.
     */
    public static void show(Context context, String title, String content, String cancel, String confirm, boolean isWhite, final ListenerDialog dialog, final ListenerCancelDialog dialog1) {
        if (PatchProxy.proxy(new Object[]{context, title, content, cancel, confirm, new Byte(isWhite ? (byte) 1 : (byte) 0), dialog, dialog1}, null,
                changeQuickRedirect, true, 2901, new Class[]{Context.class, String.class, String.class, String.class, String.class, boolean.class, ListenerDialog.class,
                        ListenerCancelDialog.class}, Void.TYPE).isSupported) {
            return;
        }
        XPopup.setPrimaryColor(context.getResources().getColor(R.color.btn_main_p));
        new XPopup.Builder(context)
                .asConfirm(title, content, cancel, confirm,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2903, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (dialog != null) {
                                    dialog.onConfirm();
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2904, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Null-checked like the confirm path, so a caller may supply a
                                // confirm handler without a cancel handler.
                                if (dialog1 != null) {
                                    dialog1.onCancel();
                                }
                            }
                        }, isWhite)
                .show();
    }

}
