/*
 * Phone-number registration screen built on SendVerifyCodeFragment. A protocol checkbox must be
 * ticked before the inherited nextStep runs, the declaration text carries clickable links, and
 * another button switches to a different registration mode. On every layout pass it measures the
 * visible window and stores any drop in height as the soft keyboard height. When the base class
 * reports a sent code, it opens VerifyRegisterCodeActivity with the area code, the phone number
 * and 60.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.keeper.SoftKeyboardHeightKeeper;
import com.valdator.mchatmessenger.ui.activity.PhoneUserTransformActivity;
import com.valdator.mchatmessenger.ui.activity.VerifyRegisterCodeActivity;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.fragment_register_phone)
public class RegisterPhoneFragment extends SendVerifyCodeFragment {
    /**
     * Visible height from the first layout pass, used as the baseline for the keyboard-height
     * comparisons.
     */
    private int mTotalHeight;
    /**
     * Starts false, so the user must tap iv_agree before registering.
     */
    private boolean isAgree = false;
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.register_phone_other_way) {
            otherRegister();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState, final View rootView) {
        super.init(savedInstanceState, rootView);
        setViewClickListener(R.id.register_phone_other_way);
        setDeclarations();
        // Example: a baseline of 1800 that drops to 1000 when the keyboard opens saves 800. A
        // larger height is ignored. The baseline assumes the keyboard is closed on the first pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int distanceHeight = computeUsableHeight();
            if (mTotalHeight == 0) {
                mTotalHeight = distanceHeight;
            } else if (mTotalHeight != distanceHeight) {
                if (mTotalHeight > distanceHeight) {
                    saveSoftKeyboardHeight(mTotalHeight - distanceHeight);
                }
            }
        });
        ImageView iv_protocol = mBinding.getRoot().findViewById(R.id.iv_agree);
        mBinding.getRoot().findViewById(R.id.iv_agree).setOnClickListener(v->{
            isAgree=!isAgree;
            iv_protocol.setSelected(isAgree);
        });
    }

    private void saveSoftKeyboardHeight(int height) {
        new SoftKeyboardHeightKeeper().setHeight(height);
    }
    private int computeUsableHeight() {
        Rect r = new Rect();
        parentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    @Override
    public void sendCodeSuccess() {
        startActivity(VerifyRegisterCodeActivity.getStartIntent(getActivity(), mInputData.getAreaCode(),
                mInputData.phone.get(), 60));
    }

    private void setDeclarations() {
        SpannableStringBuilder builder = TextTransferUtil.getUserProtocol(getActivity());
        TextView declarationTV = mBinding.getRoot().findViewById(R.id.register_phone_declarations);
        declarationTV.setText(builder);
        // Without LinkMovementMethod the clickable spans in the protocol text would not react to
        // taps.
        declarationTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void otherRegister() {
        FragmentActivity activity = getActivity();
        // Only PhoneUserTransformActivity can switch modes; under any other host the tap does
        // nothing.
        if (activity instanceof PhoneUserTransformActivity) {
            ((PhoneUserTransformActivity) activity).transformUser();
        }
    }
    @Override
    public void nextStep() {
        // The inherited next step runs only after the user agrees; otherwise a long toast asks for
        // agreement.
        if (isAgree) {
            super.nextStep();
        }else{
            ToastUtils.toastLong (getString(R.string.str_agree_protocol_tips));
        }
    }

    @Override
    public String getVerifyCodeType() {
        return "register";
    }
}
