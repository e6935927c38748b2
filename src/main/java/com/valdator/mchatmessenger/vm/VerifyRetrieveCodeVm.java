/*
 * Checks the verification code for account retrieval. The area code is merged into the number
 * before the repository call, and the outcome is reported through getVerifyResult.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.repository.VerifyRetrieveRep;
import com.valdator.mchatmessenger.util.TextTransferUtil;

public class VerifyRetrieveCodeVm extends ViewModel {

    private VerifyRetrieveRep mRep;

    public VerifyRetrieveCodeVm() {
        mRep = new VerifyRetrieveRep();
    }

    public LiveData<LoadingData> getVerifyResult() {
        return mRep.getVerifyResult();
    }

    public void verifyCode(String areaCode, String mobile, String code) {
        mobile = TextTransferUtil.transAreaCode(areaCode, mobile);
        mRep.verifyCode(mobile, code);
    }

    /**
     * When the view model is discarded, clearing is forwarded to the repository.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mRep.onCleared();
    }
}
