/*
 * Exposes the host list as LiveData. Each time the inherited status LiveData emits, switchMap
 * calls fetchHostList with the inherited params and moves observers to the LiveData that call
 * returns, dropping the previous one.
 */
package com.galvatra.mliao.ui.viewmodel;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.galvatra.mliao.base.BaseViewModel;
import com.galvatra.mliao.repository.HostRepository;
import com.galvatra.mliao.vo.HostBean;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Status;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class HostViewModel extends BaseViewModel<Status,HostBean,HostRepository> {

    @Inject
    public HostViewModel(@Nullable HostRepository repository) {
        super(repository);
    }
    @android.support.annotation.Nullable
    @Override
    public LiveData<Resource<HostBean>> initResult(final HostRepository repository) {
        return Transformations.switchMap(status, new Function() {
            @Override
            public Object apply(Object input) {
                // The emitted status value is ignored and only the current params decide what is
                // fetched, so params should be updated before status is changed.
                return repository.fetchHostList(params);
            }
        });
    }
}
