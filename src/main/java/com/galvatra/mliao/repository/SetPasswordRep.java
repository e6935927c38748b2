/*
 * Sends a password reset request over XMPP and reports its progress through one LiveData.
 * setPassword publishes state 1, sends the request and keeps its id. The response handler then
 * publishes state 0 on success, or -1 with the error code, but only for the response whose id
 * matches.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.RetrievePasswordResponse;

public class SetPasswordRep extends XmppRepository {
    private MutableLiveData<LoadingData> mSetPasswordResult = new MutableLiveData<>();
    /**
     * One LoadingData instance is reused and republished for every state change, so observers
     * always receive the same object.
     */
    private LoadingData mResult = new LoadingData();
    private String uuid;

    public SetPasswordRep() {
    }

    public LiveData<LoadingData> getSetPasswordResult() {
        return mSetPasswordResult;
    }

    public void setPassword(String countryCode, String phone, String password, String verifyCode) {
        mResult.setState((byte) 1);
        mSetPasswordResult.setValue(mResult);
        phone = TextTransferUtil.transAreaCode(countryCode, phone);
        uuid = XmppManager.getInstance().retrievePassword(phone, password, verifyCode);
    }

    public void onEventMainThread(RetrievePasswordResponse res) {
        if (!TextUtils.isEmpty(uuid) && uuid.equals(res.getUuid())) {
            if (res.isState()) {
                mResult.setState((byte) 0);
            } else {
                mResult.setState((byte) -1);
                mResult.setErr(String.valueOf(res.getErrCode()));
            }
            mSetPasswordResult.setValue(mResult);
        }
    }
}
