/*
 * Posts an UpgradeBean to v1/check_version and parses the reply into the same bean type.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.UpgradeBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckVersionApi {
    @POST("v1/check_version")
    Call<UpgradeBean> upgrade(@Body UpgradeBean params);
}
