/*
 * Sets up the password-retrieval phone step: codes are requested with type "find", and a
 * successful send opens VerifyRetrieveCodeActivity with the chosen area code and phone.
 */
package com.valdator.mchatmessenger.ui.fragment;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.activity.VerifyRetrieveCodeActivity;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.fragment_retrieve_password_phone)
public class RetrievePasswordPhoneFragment extends SendVerifyCodeFragment {
    @Override
    public void sendCodeSuccess() {
        startActivity(VerifyRetrieveCodeActivity.getStartIntent(
                getActivity(), mInputData.getAreaCode(), mInputData.phone.get(), 60));
    }

    @Override
    public String getVerifyCodeType() {
        return "find";
    }
}
