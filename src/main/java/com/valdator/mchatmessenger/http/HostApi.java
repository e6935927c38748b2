/*
 * Fetches the host list with a GET on the relative path data, parsed into HostResponse.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.HostResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HostApi {

    @GET("data")
    Call<HostResponse> fetchHostList();

}
