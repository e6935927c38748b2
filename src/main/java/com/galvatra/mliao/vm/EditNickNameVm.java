/*
 * Backs the nickname edit screen. save checks the bound text and sends it to the server through
 * SetUserInfoRep, whose result LiveData doubles as the save result. After success,
 * afterSaveSuccess deletes one category of local news entries and writes the new nickname into the
 * cached user row. onCleared releases the repository.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.data.BaseEditData;
import com.galvatra.mliao.data.EditNickNameData;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.repository.SetUserInfoRep;
import com.galvatra.mliao.util.LoadingDataUtils;

public class EditNickNameVm extends BaseEditVm {
    private SetUserInfoRep mRep;
    private EditNickNameData mData;

    private MutableLiveData<LoadingData> mResult;

    public EditNickNameVm() {
        mRep = new SetUserInfoRep();
        mData = new EditNickNameData();

        // The repository's own LiveData is cached here, so local validation errors and server
        // results reach observers on the same stream.
        mResult = mRep.getSetUserResult();
    }

    @Override
    public LiveData<LoadingData> getSaveResult() {
        return mResult;
    }

    @Override
    public void save() {
        // An empty entry never reaches the server, and observers get an error LoadingData with
        // code "902" instead. Because this uses setValue, save must be called on the main thread.
        if (TextUtils.isEmpty(mData.content.get())) {
            mResult.setValue(LoadingDataUtils.getErr("902"));
            return;
        }

        // Only the nickname is filled in, so the request carries just that field.
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setNickname(mData.content.get());
        mRep.setUserInfo(userInfoBean);
    }

    @Override
    public void afterSaveSuccess() {
        String userJid = Variables.getInstance().getJid();
        NewsSql.delete(userJid, 10);
        // The local user row is updated only if it exists, and the server is not contacted again.
        UserModel userModel = UserSql.queryUser(userJid);
        if (userModel != null) {
            userModel.setNickName(mData.content.get());
            userModel.save();
        }
    }

    @Override
    public BaseEditData getData() {
        return mData;
    }

    @Override
    public void onCleared() {
        super.onCleared();

        mRep.onCleared();
    }
}
