/*
 * Password setting ViewModel. It keeps the password field and hands the request to SetPasswordRep,
 * whose LiveData is exposed as the result; onCleared is forwarded to the repository.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.data.SetPasswordData;
import com.valdator.mchatmessenger.repository.SetPasswordRep;

public class SetPasswordVm extends ViewModel {

    private SetPasswordRep mSetRep;
    private SetPasswordData mSetData;

    public SetPasswordVm() {
        mSetData = new SetPasswordData();
        mSetRep = new SetPasswordRep();
    }

    public SetPasswordData getSetPasswordData() {
        return mSetData;
    }

    public LiveData<LoadingData> getSetPasswordResult() {
        return mSetRep.getSetPasswordResult();
    }

    public void setPassword(String areaCode, String phone, String veriCode) {
        // The password comes from the form at call time; area code, phone and code are passed in
        // by the caller.
        mSetRep.setPassword(areaCode, phone, mSetData.psw.get(), veriCode);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mSetRep.onCleared();
    }
}
