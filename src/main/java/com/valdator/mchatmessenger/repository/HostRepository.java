/*
 * Fetches the host list from HostService through a NetworkBoundResource and exposes it as LiveData
 * of Resource. There is no cache: loadFromDb returns absent data, shouldFetch always returns true
 * and dbOnChange does nothing. As a result every call goes to the network, and the value comes
 * only from processSuccess.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdator.mchatmessenger.api.ApiResponse;
import com.valdator.mchatmessenger.api.HostReturn;
import com.valdator.mchatmessenger.api.HostService;
import com.valdator.mchatmessenger.util.AbsentLiveData;
import com.valdator.mchatmessenger.vo.HostBean;
import com.valdator.mchatmessenger.vo.Resource;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * usually obtain data from different data sources (NETWORK API, LOCAL CACHE DATABASE, etc.).
 * The Repository is the mediator between those data sources and other parts of the app
 */
@Singleton
public class HostRepository {
    private HostService apiService;

    @Inject
    public HostRepository(HostService apiService) {
        this.apiService = apiService;
    }

    /**
     * 从api获取Host列表
     */
    public LiveData<Resource<HostBean>> fetchHostList(final Map<String, Object> parameter) {
        // The parameter map is handed to NetworkBoundResource; createCall below does not pass it
        // to fetchHostList.
        return new NetworkBoundResource<HostBean, HostReturn<HostBean>>(parameter) {

            @Override
            protected void processSuccess(MediatorLiveData<Resource<HostBean>> resultLiveData,
                                          ApiResponse<HostReturn<HostBean>> response) {
                // Success needs a successful response, a non-null body and a non-null result, and
                // anything else posts an error Resource. postValue is used, so this may run off
                // the main thread.
                if (response.isSuccessful() && response.body != null && response.body.getResult() != null) {
                    resultLiveData.postValue(Resource.success(response.body.getResult()));
                } else {
                    resultLiveData.postValue(Resource.error(""));
                }
            }

            @Override
            protected void dbOnChange(MediatorLiveData<Resource<HostBean>> resultLiveData, HostBean data) {

            }

            @Override
            protected boolean shouldFetch(HostBean data) {
                return true;
            }

            @Override
            protected LiveData<HostBean> loadFromDb() {
                return AbsentLiveData.create();
            }

            @Override
            protected LiveData<ApiResponse<HostReturn<HostBean>>> createCall() {
                return apiService.fetchHostList();
            }
        }.asLiveData();
    }
}
