/*
 * Centered message dialog with an optional title, an HTML-formatted message and two buttons. Title
 * and message are passed through the fragment arguments set by newInstance and are read back in
 * onCreate. Listeners and button labels are plain fields, so they must be set before initView
 * builds the view and are not kept when the fragment is recreated. initView hides empty parts and
 * wires the buttons. onStart makes the window as wide as the screen minus 70 dp, with a
 * transparent background.
 */
package com.valdator.mchatmessenger.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.luck.picture.lib.tools.ScreenUtils;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseBindingDialogFragment;
import com.valdator.mchatmessenger.base.BaseViewModelNew;
import com.valdator.mchatmessenger.databinding.CommonDialogBinding;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.math.BigDecimal;

public class CommonDialog extends BaseBindingDialogFragment<CommonDialogBinding, BaseViewModelNew> {
    private String msg;
    private String title;
    private View.OnClickListener onSureClickListener;
    private View.OnClickListener onCancelClickListener;
    private String leftText;
    private String rightText;
    /**
     * Per instance. Set only by the three-argument factory and kept in the arguments, so it
     * survives recreation. Instances made by the two-argument factory get false.
     */
    private boolean mIsOutsideCanceled;

    public static CommonDialog newInstance(String title, String msg) {
        CommonDialog instance = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        instance.setArguments(bundle);
        return instance;
    }

    public static CommonDialog newInstance(String title, String msg, boolean isOutsideCanceled) {
        CommonDialog instance = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        instance.setArguments(bundle);
        bundle.putBoolean("isOutsideCanceled", isOutsideCanceled);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            msg = arguments.getString("msg");
            title = arguments.getString("title");
            mIsOutsideCanceled = arguments.getBoolean("isOutsideCanceled");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setVisibility(View.GONE);
        } else {
            mBinding.tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(msg)) {
            mBinding.tvContent.setVisibility(View.GONE);
        } else {
            // The message is parsed as HTML, so any markup in msg is rendered rather than shown
            // literally.
            mBinding.tvContent.setText(Html.fromHtml(msg));
        }
        // The sure button does not dismiss by itself; a listener that wants the dialog closed must
        // call dismiss, and with no listener the click does nothing.
        mBinding.tvSure.setOnClickListener(onSureClickListener);
        if (onCancelClickListener != null) {
            // A custom cancel listener replaces the default dismiss, so it has to close the dialog
            // itself.
            mBinding.tvCancel.setOnClickListener(onCancelClickListener);
        } else {
            mBinding.tvCancel.setOnClickListener(v -> dismiss());
        }
        // There are three cases for leftText. Non-empty text becomes the cancel label. Exactly ""
        // hides the cancel button and blocks outside touch and the back key. null, meaning
        // setButtonText was never called, keeps the default cancel button visible.
        if (!TextUtils.isEmpty(leftText)) {
            mBinding.tvCancel.setVisibility(View.VISIBLE);
            mBinding.tvCancel.setText(leftText);
        } else if ("".equals(leftText)) {
            mBinding.tvCancel.setVisibility(View.GONE);
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(false);
                // Returning true for KEYCODE_BACK consumes the key, so back does not close the
                // dialog.
                getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
        } else {
            mBinding.tvCancel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightText)) {
            mBinding.tvSure.setText(rightText);
        }
        // Runs last, so it overrides the outside-touch setting from the "" branch. For example,
        // the three-argument factory with true re-enables outside cancel even when the cancel
        // button is hidden. It also installs the back-key blocker whenever the dialog exists.
        setCanceledOnTouchOutside(mIsOutsideCanceled);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Example: a 1080 px wide screen at density 3 gives 1080 - 210 = 870 px; intValue then
        // drops any fraction.
        float screenWidth = (ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(70));
        attributes.width = new BigDecimal(screenWidth).intValue();
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnSureClickListener(View.OnClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }


    private void setCanceledOnTouchOutside(boolean isOutsideCanceled) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(isOutsideCanceled);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    /**
     * Must be called before the view is built, because initView reads these fields only once.
     */
    public void setButtonText(String left, String right) {
        this.leftText = left;
        this.rightText = right;
    }
}
