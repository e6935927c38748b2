/*
 * Binds the password form and sends it to a repository, which saves it and publishes the outcome
 * as LiveData. The caller supplies area code, phone and type; onCleared is passed down to the
 * repository.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.data.SetPasswordData;
import com.galvatra.mliao.repository.SetPasswordRep;

/**
 * 设置密码VM
 */
public class SetPasswordVm extends ViewModel {
    private SetPasswordData mSetData = new SetPasswordData();
    private SetPasswordRep mSetRep = new SetPasswordRep();

    public SetPasswordData getSetPasswordData() {
        return mSetData;
    }

    /**
     * 设置密码的结果
     */
    public LiveData<LoadingData> getSetPasswordResult() {
        return mSetRep.getSetPasswordResult();
    }

    /**
     * 保存密码
     */
    public void setPassword(String areaCode, String phone, String type) {
        // The password is read from the bound field when this is called.
        mSetRep.setPassword(areaCode, phone, mSetData.psw.get(), type);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mSetRep.onCleared();
    }
}
