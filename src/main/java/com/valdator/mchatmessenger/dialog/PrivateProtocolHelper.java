/*
 * Decides whether the privacy dialog must be shown by comparing the date saved in Hawk with
 * PROTOCOL_DATE, and saves the date when the user agrees. Raising PROTOCOL_DATE makes anyone who
 * agreed to an older date see the dialog again.
 */
package com.valdator.mchatmessenger.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.hawk.Hawk;

public class PrivateProtocolHelper {
    public static int PROTOCOL_DATE = 20230719;
    public static String PROTOCOL_DATE_STR = "2023/07/19";
    /**
     * One dialog is kept across calls and reused; its agree listener dismisses it through this
     * static field.
     */
    private static PrivateProtocolDialog protocolDialog;

    public static void saveProtocolDate(int date) {
        Hawk.put("hawk_protocol_date", date);
    }

    public static boolean showProtocolDialog(AppCompatActivity context) {
        // A missing key reads as 0, so a first run always shows the dialog.
        int protocolDate = Hawk.get("hawk_protocol_date", 0);
        // Stored 0 gives 20230719 > 0, so the dialog is shown and true is returned; after agree
        // the stored 20230719 is not greater, so false.
        if (PrivateProtocolHelper.PROTOCOL_DATE > protocolDate) {
            if (protocolDialog == null) {
                protocolDialog = PrivateProtocolDialog.newInstance();
                protocolDialog.setOnAgreeOnClickListener(v -> {
                    PrivateProtocolHelper.saveProtocolDate(PrivateProtocolHelper.PROTOCOL_DATE);
                    protocolDialog.dismiss();
                });
            }
            protocolDialog.show(context.getSupportFragmentManager(), "UmengPrivacyDialog");
            return true;
        }
        return false;
    }
}
