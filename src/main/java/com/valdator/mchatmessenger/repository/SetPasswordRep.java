/*
 * Asks the XMPP layer to set a new password for a phone number and reports the outcome through
 * LiveData. setPassword publishes state 1, starts the request and keeps the uuid it returns. The
 * EventBus handler runs on the main thread and accepts only the RetrievePasswordResponse that
 * carries that uuid. It then publishes state 0 on success, or state -1 with the error code turned
 * into a string.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.RetrievePasswordResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetPasswordRep extends XmppRepository {
    private MutableLiveData<LoadingData> mSetPasswordResult=new MutableLiveData<>();

    public LiveData<LoadingData> getSetPasswordResult(){
        return mSetPasswordResult;
    }
    /**
     * One LoadingData instance is reused for every state change, so each setValue publishes the
     * same object after its fields have been changed.
     */
    private LoadingData mResult=new LoadingData();
    private String uuid;

    public void setPassword(String areaCode,String phone,String password,String type){
        mResult.setState((byte) 1);
        mSetPasswordResult.setValue(mResult);
        uuid=XmppManager.getInstance()
                .retrievePassword(TextTransferUtil.transAreaCode(areaCode,phone),password,type);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RetrievePasswordResponse request){
        // Ignores responses to other requests, and any response that arrives before setPassword
        // has stored a uuid.
        if(!TextUtils.isEmpty(uuid)&&uuid.equals(request.getUuid())){
            if(request.isState()){
                mResult.setState((byte) 0);
            }else{
                mResult.setState((byte) -1);
                mResult.setErr(String.valueOf(request.getErrCode()));
            }
            mSetPasswordResult.setValue(mResult);
        }
    }
}
