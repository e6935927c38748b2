/*
 * Shows an upgrade prompt built from an UpgradeBean, with agree and cancel buttons whose actions
 * are reported through two callback interfaces. When the bean's upgrade flag is "1", the cancel
 * button is hidden, so only agree remains. Otherwise the newest version number is shown and the
 * user may decline. Declining records that version through ReserveUtil. Back presses and outside
 * taps are blocked, so only the buttons decide what happens next.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.UpgradeBean;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;
import com.valdator.mchatmessenger.util.LanguageUtils;

public class UpgradeDialog extends Dialog {

    private CancelListener mCancelListener;
    private AgreeListener mAgreeListener;
    private Context mContext;
    private UpgradeBean bean;
    public UpgradeDialog(Context context, UpgradeBean bean) {
        super(context, R.style.upgradDialog);
        // Must be assigned before init(), because setUpgradeBean reads it.
        this.bean = bean;
        mContext = context;
        init();
        setOnKeyListener((dialog, keyCode, event) -> {
            // Consumes the first back press; repeated back events are passed on, but
            // setCancelable(false) below still keeps them from closing the dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        });
        setCancelable(false);
    }

    private void init() {
        setContentView(R.layout.dialog_upgrade);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_upgrade_cancel).setOnClickListener(v -> {
            // Records the declined version before dismissing, then notifies the listener.
            ReserveUtil.putVersion(mContext, bean.getNew_version());
            dismiss();
            if (mCancelListener != null) {
                mCancelListener.onCancel();
            }
        });
        // Agree does not dismiss the dialog, so the listener must close it or start the upgrade
        // itself.
        findViewById(R.id.dialog_upgrade_agree).setOnClickListener(v -> {
            if (mAgreeListener != null) {
                mAgreeListener.onAgree();
            }
        });
        setUpgradeBean();
    }

    private void setUpgradeBean() {
        // "1" marks a forced upgrade; any other value, including null, takes the optional branch.
        if ("1".equals(bean.getUpgrade())) {
            ((TextView) findViewById(R.id.dialog_upgrade_prompt)).setText(LanguageUtils.getString(R.string.version_too_low)+  LanguageUtils.getString(R.string.latest)+ LanguageUtils.getString(R.string.version));
            findViewById(R.id.dialog_upgrade_cancel).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.dialog_upgrade_prompt)).setText(LanguageUtils.getString(R.string.latest_version_is) + bean.getNew_version());
            findViewById(R.id.dialog_upgrade_cancel).setVisibility(View.VISIBLE);
        }
        TextView contentTV = ((TextView) findViewById(R.id.dialog_upgrade_content));
        contentTV.setText(bean.getDescription());
        // Measuring with unspecified size (0, 0) gives the text's full natural height before
        // layout.
        contentTV.measure(0, 0);
        // Long descriptions cap the scroll container at 400px so it scrolls instead of growing the
        // dialog. Shorter text keeps the layout's own height.
        if (contentTV.getMeasuredHeight() > 400) {
            View contentScroll = findViewById(R.id.dialog_upgrade_content_scroll);
            ViewGroup.LayoutParams layoutParams = contentScroll.getLayoutParams();
            layoutParams.height = 400;
            contentScroll.setLayoutParams(layoutParams);
        }
    }

    public void setCancelListener(CancelListener le) {
        this.mCancelListener = le;
    }

    public void setAgreeListener(AgreeListener le) {
        this.mAgreeListener = le;
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface AgreeListener {
        void onAgree();
    }
}
