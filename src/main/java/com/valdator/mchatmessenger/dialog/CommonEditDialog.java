/*
 * Centered dialog with an optional title and a single edit field, prefilled from the HTML hint and
 * text passed to newInstance through the fragment arguments. Listeners and button labels are plain
 * fields read once in initView, so they must be set before the view is built. The caller reads the
 * typed value with getEditText, which needs the binding and so works only once the view exists.
 * onStart makes the window as wide as the screen minus 80 dp, with a transparent background.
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

import androidx.annotation.Nullable;

import com.luck.picture.lib.tools.ScreenUtils;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseBindingDialogFragment;
import com.valdator.mchatmessenger.base.BaseViewModelNew;
import com.valdator.mchatmessenger.databinding.DialogCommonEditBinding;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.math.BigDecimal;

public class CommonEditDialog extends BaseBindingDialogFragment<DialogCommonEditBinding, BaseViewModelNew> {
    private String hint;
    private String text;
    private String title;
    @Nullable
    private View.OnClickListener onSureClickListener;
    @Nullable
    private View.OnClickListener onCancelClickListener;
    private String leftText;
    private String rightText;

    public static CommonEditDialog newInstance(String title, String hint,String text) {
        CommonEditDialog instance = new CommonEditDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        bundle.putString("text", text);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            hint = arguments.getString("hint");
            title = arguments.getString("title");
            text = arguments.getString("text");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_edit;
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

        if(!TextUtils.isEmpty(hint)){
            // Both hint and text go through Html.fromHtml, so markup is rendered; getEditText
            // returns the rendered characters, not the original markup.
            mBinding.etContent.setHint(Html.fromHtml(hint));
        }
        if(!TextUtils.isEmpty(text)){
            mBinding.etContent.setText(Html.fromHtml(text));
        }

        // The sure button never dismisses on its own; its listener must read the text and close
        // the dialog itself.
        mBinding.tvSure.setOnClickListener(onSureClickListener);
        if (onCancelClickListener != null) {
            // A custom cancel listener replaces the default dismiss entirely.
            mBinding.tvCancel.setOnClickListener(onCancelClickListener);
        } else {
            mBinding.tvCancel.setOnClickListener(v -> dismiss());
        }
        // Same three cases as in CommonDialog: non-empty text relabels the cancel button, exactly
        // "" hides it and blocks outside touch and back, and null keeps it visible. Here nothing
        // later changes those settings, and the back key is blocked only in the "" case.
        if (!TextUtils.isEmpty(leftText)) {
            mBinding.tvCancel.setVisibility(View.VISIBLE);
            mBinding.tvCancel.setText(leftText);
        } else if ("".equals(leftText)) {
            mBinding.tvCancel.setVisibility(View.GONE);
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
        } else {
            mBinding.tvCancel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightText)) {
            mBinding.tvSure.setText(rightText);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Example: a 1080 px wide screen at density 3 gives 1080 - 240 = 840 px wide.
        float screenWidth = (ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(80));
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

    public void setButtonText(String left, String right) {
        this.leftText = left;
        this.rightText = right;
    }

    public String getEditText(){
        // Returns the current contents without trimming, so surrounding whitespace is kept.
        return mBinding.etContent.getText().toString();
    }
}
