/*
 * Serves as the shared base for screens that collect a phone number and send a verification code.
 * The next-step button resets a retry budget of two and runs a PhoneVerifyHelper check; when it
 * passes, the helper's message and the subclass's code type go to the view model's sendCode. A
 * successful send calls the subclass's sendCodeSuccess, while failures "1060" or "1061" rerun the
 * check while retries remain. Tapping the area field opens CountryActivity, and its result updates
 * the shared input data.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.InputPhoneData;
import com.valdator.mchatmessenger.ui.activity.CountryActivity;
import com.valdator.mchatmessenger.util.helper.PhoneVerifyHelper;
import com.valdator.mchatmessenger.vm.SendVerifyCodeVm;

public abstract class SendVerifyCodeFragment extends LoadingFragment {
    /**
     * Request code that marks the CountryActivity result in onActivityResult.
     */
    private static final int REQ_AREA = 1000;
    protected SendVerifyCodeVm sendVerifyCodeVm;

    /**
     * Same object the view model holds and the layout is bound to; subclasses read the area code
     * and phone from it.
     */
    protected InputPhoneData mInputData;

    @Override
    protected void init(Bundle savedInstanceState, View parent) {
        super.init(savedInstanceState, parent);
        sendVerifyCodeVm = new ViewModelProvider(this).get(SendVerifyCodeVm.class);
        mInputData = sendVerifyCodeVm.getInputPhoneData();
        mBinding.setVariable(63, mInputData);
        setViewClickListener(R.id.input_phone_area);
        setViewClickListener(R.id.input_phone_area_code);
        setViewClickListener(R.id.input_phone_next_step);
        sendVerifyCodeVm.getSendCodeResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(Object s) {
                super.onFinish(s);
                sendCodeSuccess();
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                // These error codes trigger a new verification while retries remain
                if (!TextUtils.isEmpty(s)) {
                    if ("1060".equals(s) || "1061".equals(s)) {
                        // Trace: nextStep sets retry to 2; the first two matching failures rerun
                        // the check (2→1, 1→0); a third failure only runs the default onFail.
                        if (retry > 0) {
                            retry--;
                            verifyWyCode();
                        }
                    }
                }
            }
        });

    }


    private int retry = 2;

    public void nextStep() {
        // Each user-initiated attempt gets the full two reruns, whatever earlier attempts used.
        retry = 2;
        verifyWyCode();
    }

    @Override
    public boolean backDialog() {
        sendVerifyCodeVm.cancel();
        return super.backDialog();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.input_phone_area:
            case R.id.input_phone_area_code:
                chooseAreaCode();
                break;
            case R.id.input_phone_next_step:
                nextStep();
                break;

        }
    }

    private void chooseAreaCode() {
        Intent startIntent = new Intent(getActivity(), CountryActivity.class);
        startActivityForResult(startIntent, REQ_AREA);
    }

    private PhoneVerifyHelper mPhoneVerifyHelper;

    private synchronized void verifyWyCode() {
        // The helper is built once and reused, so retries and repeated taps share one listener.
        if (mPhoneVerifyHelper == null) {
            mPhoneVerifyHelper = new PhoneVerifyHelper(new PhoneVerifyHelper.OnValidListener() {
                @Override
                public void onSuccess(boolean isPass, String message) {
                    // A failed check sends nothing; a passing one forwards the helper's message as
                    // sendCode's second argument.
                    if (isPass) {
                        sendVerifyCodeVm.sendCode(getVerifyCodeType(), message);
                    }

                }
            });
        }
        // create runs on every call, including each retry, not only when the helper is first
        // built.
        mPhoneVerifyHelper.create(getContext());
    }

    abstract public void sendCodeSuccess();

    abstract public String getVerifyCodeType();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and the matching request code are required; a null intent leaves the
        // area unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_AREA) {
            if (data != null) {
                mInputData.setArea(data.getStringExtra("area"), data.getStringExtra("areaCode"));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mPhoneVerifyHelper != null) {
            // Releasing the helper and clearing the field means a later verifyWyCode would build a
            // fresh one.
            mPhoneVerifyHelper.destroy();
            mPhoneVerifyHelper = null;
        }
        super.onDestroy();
    }
}
