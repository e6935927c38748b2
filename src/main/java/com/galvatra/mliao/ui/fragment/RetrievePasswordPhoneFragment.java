/*
 * Asks for a phone number to recover a password, reusing the base code-sending flow with type
 * "find" and then opening the code verification screen with that phone.
 */
package com.galvatra.mliao.ui.fragment;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.activity.VerifyRetrieveCodeActivity;

@LayoutId(R.layout.fragment_retrieve_password_phone)
public class RetrievePasswordPhoneFragment extends SendVerifyCodeFragment {

	@Override
	public void sendCodeSuccess() {
		startActivity(VerifyRetrieveCodeActivity.getStartIntent(getActivity(),
				mInputData.getAreaCode(), mInputData.phone.get(), 60));
	}

	@Override
	public String getVerifyCodeType() {
		return "find";
	}
}
