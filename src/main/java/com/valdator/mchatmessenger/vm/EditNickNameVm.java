/*
 * Lets the user change their nickname. save() checks the typed text and sends it through
 * SetUserInfoRep, whose result LiveData is also the one returned by getSaveResult(). Once the
 * caller sees success, it calls afterSaveSuccess() to bring the locally stored user in line.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.data.BaseEditData;
import com.valdator.mchatmessenger.data.EditNickNameData;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.repository.SetUserInfoRep;
import com.valdator.mchatmessenger.util.LoadingDataUtils;

/**
 * @Description: Modify Nickname code logic
 */

public class EditNickNameVm extends BaseEditVm {

    private SetUserInfoRep mRep = new SetUserInfoRep();
    private EditNickNameData mData = new EditNickNameData();
    private MutableLiveData<LoadingData> mResult = mRep.getSetUserResult();

    @Override
    public LiveData<LoadingData> getSaveResult() {
        return mResult;
    }
    @Override
    public void save() {
        // An empty entry posts error code 902 on the shared result LiveData, so observers handle
        // it the same way as a server failure. setValue must be called on the main thread.
        if (TextUtils.isEmpty(mData.content.get())){
            mResult.setValue(LoadingDataUtils.getErr("902"));
            return;
        }
        UserInfoBean infoBean = new UserInfoBean();
        infoBean.setNickname(mData.content.get());
        mRep.setUserInfo(infoBean);
    }

    @Override
    public void afterSaveSuccess() {
        String jid = Variables.getInstance().getJid();
        NewsSql.delete(jid, 10);
        UserModel model = UserSql.queryUser(jid);
        // When no local record exists for the jid, nothing is saved and only the NewsSql deletion
        // takes effect.
        if (model != null){
            model.setNickName(mData.content.get());
            model.save();
        }
    }

    @Override
    public BaseEditData getData() {
        return mData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mRep.onCleared();
    }
}
