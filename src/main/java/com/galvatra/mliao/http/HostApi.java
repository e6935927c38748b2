/*
 * Retrofit declaration of a GET to the relative path host whose reply is parsed into a HostReturn
 * of HostBean.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.api.HostReturn;
import com.galvatra.mliao.vo.HostBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HostApi {
    /**
     * 获得服务器列表
     */
    @GET("host")
    Call<HostReturn<HostBean>> fetchHostList();
}
