/*
 * Shows a blocking privacy-consent dialog that the user must answer before continuing. Two links
 * open an in-app agreement screen, each passing a different policy address under the
 * "agreement_url" extra. Tapping agree runs whatever listener the host supplied. Tapping disagree
 * closes the dialog and finishes the host activity. The window is centered, 60dp narrower than the
 * screen, and cannot be cancelled with back or an outside tap.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseBindingDialogFragment;
import com.valdator.mchatmessenger.base.BaseViewModelNew;
import com.valdator.mchatmessenger.databinding.DialogUmengPrivacyBinding;
import com.valdator.mchatmessenger.ui.activity.UserAgreementActivity;
import com.valdator.mchatmessenger.util.CommonUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class UmengPrivacyDialog extends BaseBindingDialogFragment<DialogUmengPrivacyBinding, BaseViewModelNew> {

    /**
     * Read only once, in initView, so it must be set before the view is built; a listener set
     * later is never attached to the agree button.
     */
    private View.OnClickListener onAgreeOnClickListener;

    public static UmengPrivacyDialog newInstance() {
        Bundle args = new Bundle();
        UmengPrivacyDialog fragment = new UmengPrivacyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_umeng_privacy;
    }

    @Override
    protected void initView() {
        // Both protocol links reuse the same activity and differ only in the URL passed under
        // "agreement_url".
        mBinding.tvUserProtocol.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), UserAgreementActivity.class);
            intent.putExtra("agreement_url", "https://www.umeng.com/page/policy");
            startActivity(intent);
        });
        mBinding.tvAmapProtocol.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), UserAgreementActivity.class);
            intent.putExtra("agreement_url", "https://lbs.amap.com/pages/privacy");
            startActivity(intent);
        });
        // With no listener set, the agree button does nothing.
        if (onAgreeOnClickListener != null) {
            mBinding.tvAgree.setOnClickListener(onAgreeOnClickListener);
        }
        mBinding.tvDisagree.setOnClickListener(v -> {
            Activity activity = getActivity();
            // When the fragment is detached there is no activity to finish, so the tap is ignored
            // and the dialog stays open.
            if (activity != null) {
                dismiss();
                activity.finish();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 设置宽度 或者 android:layout_gravity="center"
        layoutParams.width = CommonUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(60);
        window.setAttributes(layoutParams); // 设置 LayoutParams
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set on every start, so back and outside taps never dismiss it; only the two buttons
        // close it.
        getDialog().setCancelable(false);
    }

    public void setOnAgreeOnClickListener(View.OnClickListener onAgreeOnClickListener) {
        this.onAgreeOnClickListener = onAgreeOnClickListener;
    }
}
