/*
 * Shows an upgrade prompt built from an UpgradeBean that cannot be cancelled with the back key or
 * an outside tap. The constructor inflates the layout and fills it from the bean through init and
 * setUpgradeBean, then blocks back and cancelling. The cancel and agree buttons each dismiss the
 * dialog, then notify an optional listener. Those listeners are read only at click time, so
 * setting them after construction still takes effect. An upgrade value of "1" hides the cancel
 * button, leaving only agree.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.UpgradeBean;
import com.galvatra.mliao.ui.BaseApp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UpgradeDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Read during construction by setUpgradeBean, so it must not be null when the constructor
     * runs.
     */
    private UpgradeBean bean;
    private CancelListener mCancelListener;
    private AgreeListener mAgreeListener;

    public interface CancelListener {
        void onCancel();
    }

    public interface AgreeListener {
        void onAgree();
    }

    public UpgradeDialog(Context context, UpgradeBean bean) {
        super(context, R.style.upgradDialog);
        this.bean = bean;
        mContext = context;
        init();
        // Installed after init, once the content already exists. setCancelable(false) below also
        // stops repeated back events, which this listener lets through.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog, new Integer(keyCode), event}, this, changeQuickRedirect, false, 2907, new Class[]{DialogInterface.class, int.class, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Swallow the back key so the dialog cannot be dismissed with it
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0;
            }
        });
        setCancelable(false);
    }

    private void init() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2905, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.dialog_upgrade);
        this.setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_upgrade_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2908, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // dismiss runs before the callback, so a listener that opens another screen or
                // dialog starts with this one already closed.
                dismiss();
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
            }
        });

        findViewById(R.id.dialog_upgrade_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2909, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismiss();
                if (mAgreeListener != null) {
                    mAgreeListener.onAgree();
                }
            }
        });
        setUpgradeBean();
    }

    private void setUpgradeBean() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2906, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The constant goes first in the string comparison, so a null upgrade value takes the else
        // branch instead of throwing.
        if ("1".equals(bean.getUpgrade())) {
            TextView promptView = findViewById(R.id.dialog_upgrade_prompt);
            // The prompt joins three string resources, with no separator added between them.
            promptView.setText(BaseApp.getInstance().getString(R.string.version_too_low) + BaseApp.getInstance().getString(R.string.latest) + BaseApp.getInstance().getString(R.string.version));
            // INVISIBLE rather than GONE keeps the cancel button's space in the layout.
            findViewById(R.id.dialog_upgrade_cancel).setVisibility(View.INVISIBLE);
        } else {
            TextView promptView = findViewById(R.id.dialog_upgrade_prompt);
            // If getNew_version returns null, Java string concatenation appends the word null.
            promptView.setText(BaseApp.getInstance().getString(R.string.latest_version_is) + bean.getNew_version());
            findViewById(R.id.dialog_upgrade_cancel).setVisibility(View.VISIBLE);
        }
        TextView contentView = findViewById(R.id.dialog_upgrade_content);
        contentView.setText(bean.getDescription());
        // measure(0, 0) passes UNSPECIFIED specs for both axes, which gives the text's
        // unconstrained height before the view is attached.
        contentView.measure(0, 0);
        // Heights are in pixels. For example, a description measuring 650 caps the scroll
        // container at 400, while one measuring 300 leaves the layout's own height untouched.
        if (contentView.getMeasuredHeight() > 400) {
            View view = findViewById(R.id.dialog_upgrade_content_scroll);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = 400;
            view.setLayoutParams(layoutParams);
        }

    }

    /**
     * May be called any time before a click. Passing null clears the callback, and the button then
     * only dismisses.
     */
    public void setCancelListener(CancelListener listener) {
        mCancelListener = listener;
    }

    public void setAgreeListener(AgreeListener listener) {
        mAgreeListener = listener;
    }
}
