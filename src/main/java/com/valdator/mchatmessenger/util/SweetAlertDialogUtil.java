/*
 * Builds progress dialogs with a fixed bar colour, with or without a title; callers must show the
 * returned dialog and dismiss it later.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.graphics.Color;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetAlertDialogUtil {

    public static SweetAlertDialog fetchNormal(Context context){
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#D9232E"));
        // Not cancelable, so a back press cannot close it; only code can dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static SweetAlertDialog fetchTitle(Context context,String title){
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#D9232E"));
        dialog.setTitleText(title);
        dialog.setCancelable(false);
        return dialog;
    }
}
