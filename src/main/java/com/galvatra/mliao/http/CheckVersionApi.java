/*
 * Retrofit declaration that POSTs an UpgradeBean to check_version and parses the reply into
 * another UpgradeBean.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.bean.UpgradeBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckVersionApi {
    @POST("check_version")
    Call<UpgradeBean> upgrade(@Body UpgradeBean upgradeBean);
}
