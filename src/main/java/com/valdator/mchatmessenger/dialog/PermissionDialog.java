/*
 * Explains a missing permission and offers apply and cancel buttons. Apply runs the custom
 * listener if one was given, otherwise it opens the system settings. Any click dismisses the
 * dialog. The constructors chain to the single-argument form, so init has created mHintText before
 * any hint is written.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdator.mchatmessenger.R;

public class PermissionDialog extends Dialog implements View.OnClickListener {
    private TextView mHintText;
    private View.OnClickListener mSureClick;

    public PermissionDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public PermissionDialog(@NonNull Context context, String hint) {
        this(context);
        // Safe to dereference here because this(context) has already run init.
        mHintText.setText(hint);
    }

    public PermissionDialog(@NonNull Context context, String hint, View.OnClickListener listener) {
        this(context, hint);
        mSureClick = listener;
    }

    private void init() {
        setContentView(R.layout.dialog_permission);
        mHintText = findViewById(R.id.permission_hint);
        findViewById(R.id.permission_apply).setOnClickListener(this);
        findViewById(R.id.permission_cancel).setOnClickListener(this);
    }

    public void setHint(String hint) {
        mHintText.setText(hint);
    }

    @Override
    public void onClick(View v) {
        // The cancel button, and any other view routed here, only dismisses the dialog.
        if (v.getId() == R.id.permission_apply) {
            if (mSureClick != null) {
                mSureClick.onClick(v);
            } else {
                // Without a custom action, open the system settings
                Intent intent = new Intent("android.settings.SETTINGS");
                // "android.settings.SETTINGS" is the value of Settings.ACTION_SETTINGS, which
                // opens the main settings screen rather than this app's details page.
                getContext().startActivity(intent);
            }

        }
        dismiss();
    }
}
