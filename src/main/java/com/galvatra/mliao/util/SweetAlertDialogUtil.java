/*
 * Builds progress-style SweetAlertDialogs that share one bar color and can't be cancelled by the
 * user; fetchTitle also sets a title. Neither method shows the dialog, so the caller must call
 * show() and later dismiss it.
 */
package com.galvatra.mliao.util;

import android.content.Context;
import android.graphics.Color;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SweetAlertDialogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SweetAlertDialog fetchNormal(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 7499, new Class[]{Context.class}, SweetAlertDialog.class);
        if (proxyResult.isSupported) {
            return (SweetAlertDialog) proxyResult.result;
        }
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#D9232E"));
        // With cancelling turned off, the back key doesn't close the dialog, so the code holding
        // it has to dismiss it when its work ends.
        pDialog.setCancelable(false);
        return pDialog;
    }

    public static SweetAlertDialog fetchTitle(Context context, String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title}, null, changeQuickRedirect, true, 7500, new Class[]{Context.class, String.class}, SweetAlertDialog.class);
        if (proxyResult.isSupported) {
            return (SweetAlertDialog) proxyResult.result;
        }
        // Same setup as fetchNormal, plus the given title.
        SweetAlertDialog mDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        mDialog.getProgressHelper().setBarColor(Color.parseColor("#D9232E"));
        mDialog.setTitleText(title);
        mDialog.setCancelable(false);
        return mDialog;
    }
}
