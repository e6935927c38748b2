package com.valdator.mchatmessenger.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdator.mchatmessenger.api.ApiResponse;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Return;

import java.util.Map;

import timber.log.Timber;

/**
 * To be Deprecated @see {@link NewNetworkBoundResource}
 *
 * @param <ResultType>   数据库操作返回的类型的
 * @param <RequestType> 服务器的返回的类型
 */
@Deprecated
public abstract class NetworkBoundResource<ResultType, RequestType extends Return> {

    /**
     * The single output stream; sources are attached to it and detached from it as the load moves
     * from the database to the network.
     */
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    private Map<String, Object> params;

    /**
     * loadFromDb and shouldFetch run inside this constructor, so fields that a subclass sets in
     * its own constructor are not yet assigned when they are called.
     */
    public NetworkBoundResource(Map<String, Object> params) {
        this.params = params;
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // Detached before being added again because MediatorLiveData throws if the same source
            // is added with a different observer. Only the first database value decides whether to
            // fetch.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                // On this path the database source stays detached, so later database changes reach
                // result only through what processSuccess attaches.
                fetchFromNetwork();
            } else {
                result.addSource(dbSource, newData -> {
                    dbOnChange(result, newData);
                });
            }
        });
    }

    /**
     * 进行一些请求之前的一些配置工作
     * 比如 给data设置一个默认值
     * 或者 添加一个默认的key到parmas 里面，用于唯一标志一个葛群组
     */
    protected void processRequest() {
        // do nothing by default
    }

    private void fetchFromNetwork() {
        processRequest();
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        result.addSource(apiResponse, response -> {
            // Only the first response is handled; later emissions of the call are ignored.
            result.removeSource(apiResponse);
            {
                // A successful response with a null body takes the error branch.
                if (response.isSuccessful() && response.body != null) {
                    processResponse(result, response);
                } else {
                    Timber.e(response.errorMessage);
                    onFetchFailed();
                    result.setValue(Resource.error(response.errorMessage));
                }
            }
        });
    }

    protected void onFetchFailed() {
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    private void processResponse(MediatorLiveData<Resource<ResultType>> result, ApiResponse<RequestType> apiResponse) {
        processSuccess(result, apiResponse);
    }

    /**
     * result.addSource();
     * 把成功得到的Response装成result类型
     * 再发给viewmodel
     */
    protected abstract void processSuccess(MediatorLiveData<Resource<ResultType>> result, ApiResponse<RequestType> apiResponse);

    /**
     * 当数据发生变化的时候，需要增加
     * 比如 数据在网络请求过程中
     * 添加在数据库里面查询到的数据，装成Resource.loading
     * 如果成功得到数据了，则装成Resource.success
     * 这样去更新UI，保证数据的准确性。
     */
    protected abstract void dbOnChange(MediatorLiveData<Resource<ResultType>> result, ResultType newData);

    // called with the data in the database to decide whether to fetch
    // potentially updated data from the network
    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    // called to get the cached data from the database
    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    // called to create the API call.
    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();

}
