package com.galvatra.mliao.ui.fragment;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.galvatra.mliao.base.BaseViewModel;
import com.galvatra.mliao.repository.CrmRepository;
import com.galvatra.mliao.vo.OfficialAccount;
import com.galvatra.mliao.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class TabNewsFragmentViewModel extends BaseViewModel<String, List<OfficialAccount>, CrmRepository> {
    @Inject
    public TabNewsFragmentViewModel(CrmRepository repository){
        super(repository);
    }

    @Override
    public LiveData<Resource<List<OfficialAccount>>> initResult(CrmRepository repository) {
        // Each jid posted to status replaces the previous fetch. The jid is written into the
        // shared params map under "JID" before the repository is called.
        return Transformations.switchMap(status, jid -> {
            params.put("JID",jid);
            return repository.fetchOfficialAccountsLiveData(params);
        });
    }
}
