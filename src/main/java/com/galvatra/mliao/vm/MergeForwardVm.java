/*
 * ViewModel that fetches merged-forward message data for a user through a repository created per
 * instance, and releases that repository when the ViewModel is cleared.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.data.MergeForwardData;
import com.galvatra.mliao.repository.ShowMergeForwardRep;

public class MergeForwardVm extends ViewModel {
    private ShowMergeForwardRep mRep;

    public MergeForwardVm(String userJid) {
        mRep = new ShowMergeForwardRep(userJid);
    }


    public LiveData<MergeForwardData> getShowForwardList(String userJid) {
        return mRep.getForwardData(userJid);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mRep.onCleared();
    }
}
