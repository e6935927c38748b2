/*
 * Phone-number login screen. init binds InputPhoneData to the layout, registers clicks that
 * onViewClick dispatches, renders the protocol text, and wires the agreement toggle. The area
 * picker returns through onActivityResult and updates the bound data. The next step opens
 * LoginPhonePswActivity only after the user has toggled agreement on. A global layout listener
 * measures the soft keyboard's height and saves it.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.InputPhoneData;
import com.valdator.mchatmessenger.databinding.ActivityLoginPhoneBinding;
import com.valdator.mchatmessenger.keeper.SoftKeyboardHeightKeeper;
import com.valdator.mchatmessenger.ui.activity.CountryActivity;
import com.valdator.mchatmessenger.ui.activity.LoginPhonePswActivity;
import com.valdator.mchatmessenger.ui.activity.PhoneUserTransformActivity;
import com.valdator.mchatmessenger.util.KeyboardUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_login_phone)
public class LoginPhoneFragment extends BaseFragment<ActivityLoginPhoneBinding> {
    private ImageView ivAgree;
    /**
     * Bound to the layout, so the area fields and phone field shown on screen read from and write
     * to this object.
     */
    private InputPhoneData mInputData = new InputPhoneData();
    /**
     * Lets onActivityResult tell the country picker's result apart from other results.
     */
    private static final int REQ_AREA_CODE = 305;
    /**
     * Starts false, so the next step is blocked until the agreement icon is tapped.
     */
    private boolean isAgree = false;

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        super.init(savedInstanceState, rootView);
        mBinding.setData(mInputData);

        setViewClickListener(R.id.login_phone_other_way);
        setViewClickListener(R.id.input_phone_next_step);
        setViewClickListener(R.id.input_phone_area);
        setViewClickListener(R.id.input_phone_area_code);

        // 监听键盘弹出，全局布局变化，
        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The first layout pass records the full visible height as the baseline. Later, a
            // smaller height means the keyboard is covering part of the window, and the difference
            // is saved. For example, with a baseline of 1920 and a current height of 1200, 720 is
            // saved. Larger heights are ignored, and the baseline is never updated.
            int usableHeightNow = computeUsableHeight();
                if (mTotalHeight == 0) {
                    mTotalHeight = usableHeightNow;
                } else if (mTotalHeight != usableHeightNow) {
                    if (mTotalHeight > usableHeightNow) {
                        saveSoftKeyboardHeight(mTotalHeight - usableHeightNow);
                    }
                }
        });
        setDeclarations();
        ivAgree = mBinding.getRoot().findViewById(R.id.iv_agree);
        mBinding.getRoot().findViewById(R.id.iv_agree).setOnClickListener(v -> {
            isAgree = !isAgree;
            ivAgree.setSelected(isAgree);
        });
    }

    /**
     * Zero means the baseline height has not been captured yet.
     */
    private int mTotalHeight;

    private void saveSoftKeyboardHeight(int thisTime) {
        SoftKeyboardHeightKeeper softKeyboardHeightKeeper = new SoftKeyboardHeightKeeper();
        softKeyboardHeightKeeper.setHeight(thisTime);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mBinding.getRoot().getWindowVisibleDisplayFrame(r);
        // Height of the part of the window not covered by system decorations or the keyboard.
        return r.bottom - r.top;
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.login_phone_other_way:
                FragmentActivity activity = getActivity();
                // Does nothing unless the host activity is PhoneUserTransformActivity.
                if (activity instanceof PhoneUserTransformActivity) {
                    ((PhoneUserTransformActivity) activity).transformUser();
                }
                break;
            case R.id.input_phone_area:
            // The area label and the area code both open the same country picker.
            case R.id.input_phone_area_code:
                startActivityForResult(new Intent(getActivity(), CountryActivity.class), REQ_AREA_CODE);
                break;
            case R.id.input_phone_next_step:
                // The keyboard is closed through the agree icon's window before either branch
                // runs.
                KeyboardUtils.hideKeyboard(getActivity(), ivAgree);
                if (isAgree) {
                    // The area code and phone go to the password screen as entered, with no check
                    // here.
                    startActivity(LoginPhonePswActivity.getStartIntent(getActivity(), mInputData.getAreaCode(), mInputData.phone.get()));
                } else {
                    ToastUtils.toastLong(getString(R.string.str_agree_protocol_tips));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and missing data are ignored. A picked country
        // arrives as the "area" and "areaCode" extras.
        if (REQ_AREA_CODE == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            String area = data.getStringExtra("area");
            String areaCode = data.getStringExtra("areaCode");
            mInputData.setArea(area, areaCode);
        }
    }

    private void setDeclarations() {
        SpannableStringBuilder protocol = TextTransferUtil.getUserProtocol(getActivity());
        TextView loginPhoneDeclarations = mBinding.getRoot().findViewById(R.id.login_phone_declarations);
        loginPhoneDeclarations.setText(protocol);
        // LinkMovementMethod is what makes the clickable spans in the protocol text respond to
        // taps.
        loginPhoneDeclarations.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
