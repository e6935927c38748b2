package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;

import com.valdator.mchatmessenger.data.BaseEditData;
import com.valdator.mchatmessenger.data.EditUserIdData;
import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.repository.SetUserIdRep;

/**
 * @Description:  Modify user id code logic
 */

public class EditUserIdVm extends BaseEditVm {
    /**
     * User id editor. save() passes the text on unchecked, so any validation happens in
     * SetUserIdRep.
     */
    private SetUserIdRep mRep = new SetUserIdRep();
    private EditUserIdData mData = new EditUserIdData();
    @Override
    public LiveData<LoadingData> getSaveResult() {
        return mRep.getSetUserIdResult();
    }

    @Override
    public void save() {
        mRep.setUserId(mData.content.get());
    }

    @Override
    public void afterSaveSuccess() {
        // Clears this user's NewsSql entries of kind 11 once the change is accepted, and keeps the
        // new id in the local copy of the signed-in user, as the nickname editor does.
        NewsSql.delete(Variables.getInstance().getJid(), 11);
        UserModel model = UserSql.queryUser(Variables.getInstance().getJid());
        if (model != null) {
            model.setUser_id(mData.content.get());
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
