/*
 * Drives a verification-code check. verifyCode joins area code and phone through TextTransferUtil
 * and forwards them with the code to the repository, whose result LiveData getVerifyResult
 * exposes.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.repository.VerifyRetrieveRep;
import com.galvatra.mliao.util.TextTransferUtil;

/**
 * 输入验证码页
 */

public class VerifyRetrieveCodeVm extends ViewModel {

    private VerifyRetrieveRep mRep;

    public VerifyRetrieveCodeVm() {
        mRep = new VerifyRetrieveRep();
    }

    public LiveData<LoadingData> getVerifyResult() {
        return mRep.getVerifyResult();
    }

    public void verifyCode(String areaCode, String phone, String code) {
        mRep.verifyCode(TextTransferUtil.transAreaCode(areaCode, phone), code);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mRep.onCleared();
    }
}
