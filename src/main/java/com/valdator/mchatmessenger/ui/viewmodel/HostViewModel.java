/*
 * Exposes host-list results as LiveData: each time the inherited status value changes, switchMap
 * drops the previous repository source and observes a new fetchHostList call made with the current
 * params.
 */
package com.valdator.mchatmessenger.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdator.mchatmessenger.base.BaseViewModel;
import com.valdator.mchatmessenger.repository.HostRepository;
import com.valdator.mchatmessenger.vo.HostBean;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Status;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class HostViewModel extends BaseViewModel<Status, HostBean, HostRepository> {
    @Inject
    public HostViewModel(@Nullable HostRepository repository) {
        super(repository);
    }

    @Override
    public LiveData<Resource<HostBean>> initResult(HostRepository repository) {
        // The emitted status value itself is ignored; only params shapes the request.
        return Transformations.switchMap(status, input -> repository.fetchHostList(params));
    }

}
