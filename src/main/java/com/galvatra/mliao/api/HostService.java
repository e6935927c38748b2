/*
 * Retrofit declaration of a GET to /host whose HostReturn<HostBean> result arrives as LiveData.
 */
package com.galvatra.mliao.api;

import android.arch.lifecycle.LiveData;

import com.galvatra.mliao.vo.HostBean;

import retrofit2.http.GET;

public interface HostService {

    @GET("/host")
    LiveData<ApiResponse<HostReturn<HostBean>>> fetchHostList();

}
