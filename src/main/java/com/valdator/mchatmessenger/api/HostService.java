/*
 * Declares a Retrofit GET on /host whose wrapped host list arrives as LiveData.
 */
package com.valdator.mchatmessenger.api;

import androidx.lifecycle.LiveData;

import com.valdator.mchatmessenger.vo.HostBean;

import retrofit2.http.GET;

public interface HostService {
    @GET("/host")
    LiveData<ApiResponse<HostReturn<HostBean>>> fetchHostList();
}
