/*
 * Fetches the host list from the network on every request, with no local copy. Through
 * NetworkBoundResource, the database side is an absent LiveData and shouldFetch always says yes.
 * The service response is turned into a success or error Resource. The repository holds only the
 * injected HostService, and each call builds a new resource object.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.NonNull;

import com.galvatra.mliao.api.ApiResponse;
import com.galvatra.mliao.api.HostReturn;
import com.galvatra.mliao.api.HostService;
import com.galvatra.mliao.util.AbsentLiveData;
import com.galvatra.mliao.vo.HostBean;
import com.galvatra.mliao.vo.Resource;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 域名提供
 */
@Singleton
public class HostRepository {

    private HostService apiService;

    @Inject
    public HostRepository(HostService apiService) {
        this.apiService = apiService;
    }

    public LiveData<Resource<HostBean>> fetchHostList(Map<String, Object> params) {
        // The params map goes only to the NetworkBoundResource constructor; fetchHostList on the
        // service takes no arguments.
        return new NetworkBoundResource<HostBean, HostReturn<HostBean>>(params) {

            @Override
            @NonNull
            public LiveData<HostBean> loadFromDb() {
                return AbsentLiveData.create();
            }

            @Override
            public boolean shouldFetch(HostBean data) {
                return true;
            }

            @Override
            @NonNull
            public LiveData<ApiResponse<HostReturn<HostBean>>> createCall() {
                return apiService.fetchHostList();
            }

            @Override
            public void processSuccess(MediatorLiveData<Resource<HostBean>> result, ApiResponse
                    <HostReturn<HostBean>> response) {
                // Success needs a successful response, a body and a non-null result; anything else
                // posts an error with an empty message. postValue may be called from any thread
                // and delivers on the main thread.
                if (response.isSuccessful() && response.body != null && response.body.getResult() !=
                        null) {
                    result.postValue(Resource.success(response.body.getResult()));
                } else {
                    result.postValue(Resource.<HostBean>error(""));
                }
            }

            @Override
            public void dbOnChange(MediatorLiveData<Resource<HostBean>> result, HostBean newData) {

            }
        }.asLiveData();
    }
}
