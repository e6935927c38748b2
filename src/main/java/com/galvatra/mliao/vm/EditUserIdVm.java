/*
 * Backs the user-id edit screen. save passes the bound text straight to SetUserIdRep without any
 * local check, and the repository's LiveData reports the outcome. On success, afterSaveSuccess
 * deletes one category of local news entries for the signed-in JID, and onCleared releases the
 * repository.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;

import com.galvatra.mliao.data.BaseEditData;
import com.galvatra.mliao.data.EditUserIdData;
import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.repository.SetUserIdRep;

public class EditUserIdVm extends BaseEditVm {
    private SetUserIdRep mRep;
    private EditUserIdData mData;

    public EditUserIdVm() {
        mRep = new SetUserIdRep();
        mData = new EditUserIdData();
    }

    @Override
    public LiveData<LoadingData> getSaveResult() {
        // Fetched from the repository on each call rather than cached in a field.
        return mRep.getSetUserIdResult();
    }

    @Override
    public void save() {
        mRep.setUserId(mData.content.get());
    }

    @Override
    public void afterSaveSuccess() {
        NewsSql.delete(Variables.getInstance().getJid(), 11);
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
