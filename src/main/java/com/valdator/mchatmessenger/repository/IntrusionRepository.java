/*
 * Wraps a NetworkBoundResource for intrusion records that never asks to fetch from the network.
 * The published value therefore depends on dbOnChange, which turns database data into a success
 * Resource or an empty one. The DAO is supplied by constructor injection.
 */
package com.valdator.mchatmessenger.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdator.mchatmessenger.api.ApiResponse;
import com.valdator.mchatmessenger.model.IntrusionModel;
import com.valdator.mchatmessenger.model.IntrusionModelDao;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Return;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class IntrusionRepository {
    private IntrusionModelDao intrusionModelDao;
    @Inject
    public IntrusionRepository(IntrusionModelDao intrusionModelDao) {
        this.intrusionModelDao = intrusionModelDao;
    }
    public LiveData<Resource<List<IntrusionModel>>> fetchMark(final Map<String,Object> parameter){
        return new NetworkBoundResource<List<IntrusionModel>, Return<String>>(parameter) {

            // Returning false for any data means the network call is never requested for this
            // resource.
            @Override
            protected boolean shouldFetch(List<IntrusionModel> data) {
                return false;
            }

            @Override
            protected LiveData<List<IntrusionModel>> loadFromDb() {
                return null;
            }

            @Override
            protected LiveData<ApiResponse<Return<String>>> createCall() {
                return null;
            }

            @Override
            protected void processSuccess(MediatorLiveData<Resource<List<IntrusionModel>>> resultLiveData, ApiResponse<Return<String>> response) {

            }

            @Override
            protected void dbOnChange(MediatorLiveData<Resource<List<IntrusionModel>>> resultLiveData, List<IntrusionModel> data) {
                // A null or empty list yields Resource.empty(null), and any non-empty list yields
                // a success Resource. setValue is used here, so this callback must run on the main
                // thread.
                if (data != null && !data.isEmpty()) {
                    resultLiveData.setValue(Resource.success(data));
                } else {
                    resultLiveData.setValue(Resource.empty(null));
                }

            }
        }.asLiveData();
    }
}
