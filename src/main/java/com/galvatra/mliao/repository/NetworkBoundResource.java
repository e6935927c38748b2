/*
 * Combines a database LiveData and an optional network request into one MediatorLiveData of
 * Resource values. The constructor subscribes to loadFromDb() and, on its first emission, detaches
 * that source and asks shouldFetch. If a fetch is needed, processRequest runs, then createCall,
 * and the single response goes to processSuccess on success. On failure it is logged, passed to
 * onFetchFailed and published as an error Resource. Otherwise the database source is re-attached
 * and every emission goes through dbOnChange. Callers observe the outcome through asLiveData.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.galvatra.mliao.api.ApiResponse;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Return;

import java.util.Map;

import timber.log.Timber;

/**
 * 访问数据库和网络
 * 先访问数据库，并且观察数据库的变化;
 * 需要时
 * 通过API网络获取最新的数据
 */
public abstract class NetworkBoundResource<ResultType, RequestType extends Return> {

    /**
     * The one outward LiveData: sources are added to and removed from it, and whatever the
     * subclass sets on it is what asLiveData observers receive.
     */
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    private Map<String, Object> params;

    /**
     * 构造函数
     * 1. 从数据库中获取数据
     * 2. 观察数据的变化
     * 3. 再判断是否需要从网络获取
     */
    @MainThread
    public NetworkBoundResource(Map<String, Object> params) {
        this.params = params;

        // loadFromDb runs inside the superclass constructor, so fields a subclass assigns in its
        // own constructor are still unset when it is called.
        final LiveData<ResultType> dbSource = loadFromDb();// 从数据库中获取数据
        result.addSource(dbSource, new Observer() {
            //观察数据库的变化，此时数据还没有更新
            @Override
            public void onChanged(Object newData) {
                // Detaching after the first emission makes the fetch decision happen once; without
                // it every later database change would call shouldFetch again and could start
                // repeated network calls.
                result.removeSource(dbSource);//首先移除旧的水源
                // 判断是否需要重新获取网络数据
                if (shouldFetch((ResultType) newData)) {
                    // On this path the database source stays detached, so database changes reach
                    // result only through what processSuccess writes.
                    fetchFromNetwork();//从网络中获取最新的数据
                } else {
                    // Re-adding the same LiveData to an active mediator delivers its current value
                    // again, so dbOnChange gets the already-loaded data at once and then every
                    // later change.
                    result.addSource(dbSource, new Observer() {
                        @Override
                        public void onChanged(@Nullable Object newData) {
                            dbOnChange(result, (ResultType) newData);
                        }
                    });
                }
            }
        });
    }

    /**
     * 网络请求
     */
    private void fetchFromNetwork() {
        //从网络中获取最新的数据时不需要再监听数据库的变化了
        processRequest();
        // createCall is only reached after processRequest returns, so any preparation done there
        // comes before the request.
        final LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        //网络接口回调 result(MediatorLiveData)
        result.addSource(apiResponse, new Observer() {
            @Override
            public void onChanged(@Nullable Object newData) {
                // Removing the call source after one response keeps a single result from being
                // handled twice.
                result.removeSource(apiResponse);
                ApiResponse<RequestType> response = (ApiResponse<RequestType>) newData;
                // A successful status with a null body still takes the error branch, using
                // response.errorMessage.
                if (response.isSuccessful() && response.body != null) {
                    processResponse(result, response);
                } else {
                    Timber.e(response.errorMessage);
                    onFetchFailed();
                    result.setValue(Resource.<ResultType>error(response.errorMessage));
                }

            }
        });
    }

    /**
     * Called when the fetch fails. The child classes may want to reset components
     * like rate limiter.
     */
    public void onFetchFailed() {
    }

    /**
     * 返回LiveData
     */
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    /**
     * On success nothing is published here; observers see a value only if processSuccess sets one
     * on data.
     */
    @MainThread
    private void processResponse(MediatorLiveData<Resource<ResultType>> data, ApiResponse<RequestType> response) {
        processSuccess(data, response);
    }

    /**
     * 网络请求之前的操作
     */
    @NonNull
    @WorkerThread
    public void processRequest() {
    }

    /**
     * 请求成功时的数据处理
     * 从网络中获取结果并保存到数据库和最外层的LiveData里面
     */
    public abstract void processSuccess(@NonNull MediatorLiveData<Resource<ResultType>> data, ApiResponse<RequestType> response);

    /**
     * 判断是否需要重网络获取新数据，可以在这决定是否需要刷新数据
     */
    @MainThread
    public abstract boolean shouldFetch(@Nullable ResultType data);

    /**
     * 从数据库获取
     */
    @NonNull
    @MainThread
    public abstract LiveData<ResultType> loadFromDb();

    /**
     * 从网络获取
     * 从API中获取，一般约等于已经返回bean类型的数据
     */
    @MainThread
    @NonNull
    public abstract LiveData<ApiResponse<RequestType>> createCall();

    /**
     * 数据库数据变化时的操作
     * 当数据库数据变化时，相应更新外层的liveData
     */
    public abstract void dbOnChange(MediatorLiveData<Resource<ResultType>> result, ResultType newData);

}
