package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.galvatra.mliao.R;

/**
 * 提示打开权限界面窗口
 */

public class PermissionDialog extends Dialog implements View.OnClickListener {
    /**
     * Dialog asking the user to grant a permission. The "apply" button opens the system Settings
     * screen.
     */
    private TextView mHintText;

    /**
     * Create a dialog window that uses the default dialog frame style.
     *
     * @param context The Context the Dialog is to run it.  In particular, it
     *                uses the window manager and theme in this context to
     *                present its UI.
     */
    public PermissionDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public PermissionDialog(@NonNull Context context, String text) {
        // this(context) runs init first, so mHintText already exists when the text is set.
        this(context);
        mHintText.setText(text);
    }

    private void init() {
        setContentView(R.layout.dialog_permission);
        mHintText = (TextView) findViewById(R.id.permission_hint);
        findViewById(R.id.permission_apply).setOnClickListener(this);
        findViewById(R.id.permission_cancel).setOnClickListener(this);
    }

    public void setHint(String hint) {
        mHintText.setText(hint);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.permission_apply) {
            // Opens the general Settings screen, not this app's own details page.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            getContext().startActivity(intent);
        }
        // Both buttons close the dialog, whether or not Settings was opened.
        dismiss();
    }
}
