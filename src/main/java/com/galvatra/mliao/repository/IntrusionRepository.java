/*
 * Wraps intrusion records in a NetworkBoundResource that reports database changes as Resources.
 * shouldFetch always returns false, so no network request is ever wanted. dbOnChange maps a null
 * or empty list to an empty Resource and any other list to success.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.NonNull;

import com.galvatra.mliao.api.ApiResponse;
import com.galvatra.mliao.model.IntrusionModel;
import com.galvatra.mliao.model.IntrusionModelDao;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Return;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class IntrusionRepository {

    private IntrusionModelDao intrusionModelDao;

    @Inject
    public IntrusionRepository(IntrusionModelDao intrusionModelDao) {
        this.intrusionModelDao = intrusionModelDao;
    }

    public LiveData<Resource<List<IntrusionModel>>> fetchMark(Map<String, Object> params) {
        return new NetworkBoundResource<List<IntrusionModel>, Return<String>>(params) {


            @Override
            public void dbOnChange(MediatorLiveData<Resource<List<IntrusionModel>>> result,
                                   List<IntrusionModel> newData) {
                // Null and an empty list are treated the same and give Resource.empty(null).
                // setValue must be called on the main thread, as LiveData requires.
                if (newData == null || newData.isEmpty()) {
                    result.setValue(Resource.empty(null));
                } else {
                    result.setValue(Resource.success(newData));
                }
            }

            @Override
            public boolean shouldFetch(List<IntrusionModel> data) {
                return false;
            }

            @Override
            @NonNull
            public LiveData<List<IntrusionModel>> loadFromDb() {
                return null;
            }

            @Override
            public LiveData<ApiResponse<Return<String>>> createCall() {
                return null;
            }

            @Override
            public void processSuccess(MediatorLiveData<Resource<List<IntrusionModel>>> data,
                                       ApiResponse<Return<String>> response) {
            }

        }.asLiveData();
    }

}
