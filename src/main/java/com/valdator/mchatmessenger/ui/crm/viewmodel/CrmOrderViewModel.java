/*
 * Supplies a list of CRM orders driven by the inherited status LiveData: each Integer pushed into
 * status is written into the inherited params map under the LIMIT key, and switchMap swaps in the
 * LiveData of a new repository fetch, so only the latest request's result reaches observers.
 */
package com.valdator.mchatmessenger.ui.crm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdator.mchatmessenger.base.BaseViewModel;
import com.valdator.mchatmessenger.repository.CrmRepository;
import com.valdator.mchatmessenger.vo.CrmOrder;
import com.valdator.mchatmessenger.vo.Resource;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class CrmOrderViewModel extends BaseViewModel<Integer, List<CrmOrder>, CrmRepository> {

    @Inject
    public CrmOrderViewModel(@Nullable CrmRepository repository) {
        super(repository);
    }

    @Override
    public LiveData<Resource<List<CrmOrder>>> initResult(CrmRepository repository) {
        return Transformations.switchMap(status, integer -> {
            // The map is not cleared here, so keys put earlier stay in it and are sent again with
            // each later fetch alongside the new LIMIT.
            params.put("LIMIT", integer);
            return repository.fetchCrmOrderList(params);
        });
    }


}
