package com.galvatra.mliao.http;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * description : 定义http请求方式
 */

public interface TimeLimitFileApi {
    /**
     * 上传文件
     *
     * @param type     Content-Type
     * @param filename 上传地址
     * @param body     上传的内容
     * @param token    token
     * @param jid      jid
     * @return Call对象返回服务器处理后的结果对象
     */
    @Streaming
    @PUT
    Call<ResponseBody> upFile(@Header("Content-Type") String type, @Url String filename, @Body RequestBody body, @Query("token") String token, @Query("jid") String jid);
}
