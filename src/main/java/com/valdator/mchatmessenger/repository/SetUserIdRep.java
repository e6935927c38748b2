/*
 * Checks a requested user id locally, then asks the XMPP layer to set it and reports the result
 * through LiveData. An id that fails the checks produces an error at once, and no request is sent.
 * Otherwise the returned uuid is kept. The main-thread EventBus handler matches the
 * SetUserIdResponse with that uuid before publishing finish or the server's error code.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.util.LoadingDataUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.SetUserIdResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetUserIdRep extends XmppRepository {
    private MutableLiveData<LoadingData> mResult=new MutableLiveData<>();
    private String uuid;
    public MutableLiveData<LoadingData> getSetUserIdResult(){
        return mResult;
    }
    public void setUserId(String userId){
        // Null, empty or fewer than three characters yields error 801; for example, "ab" stops
        // here.
        if(TextUtils.isEmpty(userId)||userId.length()<3){
            mResult.setValue(LoadingDataUtils.getErr("801"));
            return;
        }
        char[] chars=userId.toCharArray();
        // An id made only of ASCII digits, such as "12345", gets error 802. "a1234" passes,
        // because the loop stops at the first non-digit.
        boolean isNumberId=true;
        for(char c:chars){
            if(!(c>='0'&&c<='9')){
                isNumberId=false;
                break;
            }
        }
        if(isNumberId){
            mResult.setValue(LoadingDataUtils.getErr("802"));
            return;
        }
        mResult.setValue(LoadingDataUtils.getLoading());
        uuid= XmppManager.getInstance().setUserId(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetUserIdResponse request){
        // Only the response whose uuid matches the last request sent is handled; all others are
        // dropped.
        if(!TextUtils.isEmpty(uuid)&&uuid.equals(request.getUuid())){
            if(request.isState()){
                mResult.setValue(LoadingDataUtils.getFinish());
            }else{
                mResult.setValue(LoadingDataUtils.getErr(request.getErrCode()));
            }
        }
    }
}
