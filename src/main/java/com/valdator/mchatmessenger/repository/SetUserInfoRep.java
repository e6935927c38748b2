/*
 * Sends a user profile update over XMPP with the action "set_information" and reports the outcome
 * through LiveData. setUserInfo publishes a loading state and remembers the request uuid. The
 * main-thread EventBus handler ignores any SetUserResponse that carries another uuid. On success
 * it publishes finish; on failure it publishes the numeric response code, turned into a string, as
 * the error.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.util.LoadingDataUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.SetUserResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetUserInfoRep extends XmppRepository {

    private MutableLiveData<LoadingData> mResult=new MutableLiveData<>();

    public MutableLiveData<LoadingData> getSetUserResult(){
        return mResult;
    }

    /**
     * Overwritten by each call, so only the most recent request's response is reported.
     */
    private String uuid;

    public void setUserInfo(UserInfoBean info){
        mResult.setValue(LoadingDataUtils.getLoading());
        uuid= XmppManager.getInstance().setUserInfo(info, "set_information");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetUserResponse response){
        if(!TextUtils.isEmpty(uuid)&&uuid.equals(response.getUuid())){
            if(response.isState()){
                mResult.setValue(LoadingDataUtils.getFinish());
            }else{
                mResult.setValue(LoadingDataUtils.getErr(String.valueOf((response.getCode()))));
            }
        }
    }
}
