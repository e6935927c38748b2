/*
 * ViewModel that builds a ShowMergeForwardRep for one user jid, hands out that repository's
 * LiveData for a given forward payload, and passes the clearing call on to the repository when the
 * ViewModel is destroyed.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.MergeForwardData;
import com.valdator.mchatmessenger.repository.ShowMergeForwardRep;

public class MergeForwardVm extends ViewModel {

    private ShowMergeForwardRep mRep;
    public MergeForwardVm(String userJid) {
        mRep = new ShowMergeForwardRep(userJid);
    }

    public LiveData<MergeForwardData> getShowForwardList(String forwardData) {
        return mRep.getForwardData(forwardData);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mRep.onCleared();
    }
}
