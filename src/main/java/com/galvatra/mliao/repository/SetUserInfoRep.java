/*
 * Publishes a loading state, then sends the user profile over XMPP with the "set_information"
 * action. The matching response becomes finish, or an error built from the response's numeric
 * code.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.util.LoadingDataUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.SetUserResponse;

public class SetUserInfoRep extends XmppRepository{
    private MutableLiveData<LoadingData> mResult = new MutableLiveData<>();
    private String uuid;

    public SetUserInfoRep() {
    }

    public MutableLiveData<LoadingData> getSetUserResult() {
        return mResult;
    }

    public void setUserInfo(UserInfoBean bean){
        mResult.setValue(LoadingDataUtils.getLoading());
        uuid = XmppManager.getInstance().setUserInfo(bean, "set_information");
    }

    public void onEventMainThread(SetUserResponse res){
        // Only the response carrying the id returned by the last setUserInfo call is used; others,
        // or any that arrive before a request, are dropped.
        if (!TextUtils.isEmpty(uuid) && uuid.equals(res.getUuid())) {
            if (res.isState()) {
                mResult.setValue(LoadingDataUtils.getFinish());
            } else {
                mResult.setValue(LoadingDataUtils.getErr(String.valueOf(res.getCode())));
            }
        }
    }
}
