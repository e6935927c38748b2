/*
 * Exposes database-backed data as LiveData of Resource, and goes to the network only when
 * shouldFetch accepts the first database value. The constructor emits loading and reads loadFromDb
 * once. It then either streams database values as success, or calls createCall while showing
 * database values as loadingShowOld. On a successful response, processResponse and saveCallResult
 * run on the disk executor. A fresh loadFromDb source on the main thread then emits success or
 * error. Every change to the MediatorLiveData is made on the main thread, as the annotations
 * require.
 */
package com.valdator.mchatmessenger.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.api.ApiResponse;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vo.Resource;

import java.util.Objects;

public abstract class NewNetworkBoundResource<ResultType, RequestType> {
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    public static final String REQ_GET_FAILED_ERROR = "GET_FAILED";

    public NewNetworkBoundResource() {
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbResource = loadFromDb();
        result.addSource(dbResource, data -> {
            // Removing the source before any re-add matters, because MediatorLiveData rejects
            // adding a source that is already attached with a different observer.
            result.removeSource(dbResource);
            if (shouldFetch(data)) {
                fetchFromNetWork(dbResource);
            } else {
                result.addSource(dbResource, newData -> setValue(Resource.success(newData)));
            }
        });
    }

    private void setValue(Resource<ResultType> newValue) {
        // A value equal to the current one by Objects.equals is dropped, so repeated identical
        // database values do not notify observers again.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }

    }

    private void fetchFromNetWork(final LiveData<ResultType> dbResource) {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        result.addSource(dbResource, newData -> setValue(Resource.loadingShowOld(newData)));
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            result.removeSource(dbResource);
            if (response == null || !response.isSuccessful()) {
                onFetchFailed();
                String errorMsg = response == null ? "Unknown" : response.errorMessage;
                // errorMsg is captured once, so every later database change is re-emitted as an
                // error with that same message and the newest data.
                result.addSource(dbResource, newData -> setValue(Resource.error(errorMsg, newData)));
            } else {
                BaseApp.getAppExecutors().getDiskIO().execute((Runnable) () -> {
                    RequestType returnData = processResponse(response);
                    // If processResponse returns null, saveCallResult is skipped and code stays
                    // null, which ends in success.
                    String code = returnData == null ? null : saveCallResult(returnData);
                    BaseApp.getAppExecutors().getMainThread().execute((Runnable) () -> {
                        result.addSource(loadFromDb(), newData -> {
                            // When saveCallResult returns REQ_GET_FAILED_ERROR, the database data
                            // is still shown but wrapped as an error.
                            if (REQ_GET_FAILED_ERROR.equals(code)) {
                                setValue(Resource.error(LanguageUtils.getString(R.string.mark_fail), newData));
                            } else {
                                setValue(Resource.success(newData));
                            }
                        });

                    });
                });
            }
        });
    }


    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected RequestType processResponse(ApiResponse<RequestType> response) {
        return response.body;
    }

    @WorkerThread
    protected abstract String saveCallResult(@NonNull RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();

    @MainThread
    protected void onFetchFailed() {
    }

}
