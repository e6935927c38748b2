/*
 * Exposes a CRM order list that reloads whenever the inherited status value changes. Each Integer
 * emitted there is written into the shared params under "LIMIT", and a fresh repository fetch is
 * switched in, so only the latest fetch feeds the result.
 */
package com.galvatra.mliao.ui.crm.viewmodel;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.galvatra.mliao.base.BaseViewModel;
import com.galvatra.mliao.repository.CrmRepository;
import com.galvatra.mliao.vo.CrmOrder;
import com.galvatra.mliao.vo.Resource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class CrmOrderViewModel extends
        BaseViewModel<Integer, List<CrmOrder>, CrmRepository> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Inject
    public CrmOrderViewModel(@Nullable CrmRepository repository) {
        super(repository);
    }

    @Override
    public LiveData<Resource<List<CrmOrder>>> initResult(CrmRepository repository) {
        // When a patch registered in changeQuickRedirect handles this call, its result is returned
        // instead of running the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{repository}, this, changeQuickRedirect, false, 6779, new Class[]{CrmRepository.class}, LiveData.class);
        if (result.isSupported) {
            return (LiveData<Resource<List<CrmOrder>>>) result.result;
        }
        return Transformations.switchMap(status, (Function<Integer, LiveData<Resource<List<CrmOrder>>>>) limit -> {
            // The limit is stored before the fetch so the fetch receives params that already hold
            // it; for example, a status of 20 sets LIMIT to 20 and then fetches.
            params.put("LIMIT", limit);
            return repository.fetchCrmOrderList(params);
        });
    }
}
