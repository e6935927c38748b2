/*
 * Checks a requested user id locally, then submits it over XMPP and reports the outcome through a
 * LiveData. The response handler only acts on the response whose id matches the last request.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.util.LoadingDataUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.SetUserIdResponse;

public class SetUserIdRep extends XmppRepository{
    private MutableLiveData<LoadingData> mResult = new MutableLiveData<>();
    private String uuid;

    public SetUserIdRep() {
    }

    public MutableLiveData<LoadingData> getSetUserIdResult() {
        return mResult;
    }

    public void setUserId(String userId) {
        // A null or empty id, or one under three characters such as "ab", fails with code 801
        // before anything is sent.
        if (TextUtils.isEmpty(userId) || userId.length() < 3) {
            mResult.setValue(LoadingDataUtils.getErr("801"));
            return;
        }
        // Ids made only of ASCII digits fail with code 802, so "12345" is rejected while "ab1"
        // passes.
        char[] account = userId.toCharArray();
        boolean is_Num = true;
        for (char temp : account) {
            if (temp < '0' || temp > '9') {
                is_Num = false;
                break;
            }
        }
        if (is_Num) {
            mResult.setValue(LoadingDataUtils.getErr("802"));
            return;
        }
        mResult.setValue(LoadingDataUtils.getLoading());
        uuid = XmppManager.getInstance().setUserId(userId);
    }

    public void onEventMainThread(final SetUserIdResponse res) {
        // A response arriving before any request was sent is ignored, since the id is still empty.
        if (!TextUtils.isEmpty(uuid) && uuid.equals(res.getUuid())) {
            if (res.isState()) {
                mResult.setValue(LoadingDataUtils.getFinish());
            } else {
                mResult.setValue(LoadingDataUtils.getErr(res.getErrCode()));
            }
        }
    }
}
