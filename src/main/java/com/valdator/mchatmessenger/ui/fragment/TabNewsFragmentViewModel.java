/*
 * Turns each JID posted to status into a request for that account's official accounts from
 * CrmRepository, exposed as LiveData of a Resource list.
 */
package com.valdator.mchatmessenger.ui.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdator.mchatmessenger.base.BaseViewModel;
import com.valdator.mchatmessenger.repository.CrmRepository;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.valdator.mchatmessenger.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class TabNewsFragmentViewModel extends BaseViewModel<String, List<OfficialAccount>, CrmRepository> {
    @Inject
    public TabNewsFragmentViewModel(CrmRepository repository){
        super(repository);
    }

    @Override
    public LiveData<Resource<List<OfficialAccount>>> initResult(CrmRepository repository) {
        // switchMap drops the previous request's LiveData when a new JID arrives. The JID is
        // stored under "JID" in the shared params map before the fetch.
        return Transformations.switchMap(status, jid -> {
            params.put("JID",jid);
            return repository.fetchOfficialAccountsLiveData(params);
        });
    }
}
