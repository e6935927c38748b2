/*
 * Retrofit declarations for fetching offline messages across several protocol versions.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.OfflineMessageBean;
import com.valdator.mchatmessenger.bean.OfflineMessageBeanNew;
import com.valdator.mchatmessenger.bean.OfflineNewMessageBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The first two calls send the same five query parameters and differ only in path. The v3 private
 * and group calls and the v4 call post an OfflineBean body instead, and v4 is parsed into
 * OfflineMessageBeanNew rather than OfflineNewMessageBean. No call here adds a token header;
 * OfflineBean carries its own token field.
 */
public interface OfflineApi {

    /**
     * 查询离线包
     */
    @GET("get_user_offline")
    Call<OfflineMessageBean> fetchOfflineMessage(
            @Query("jid") String jid,
            @Query("resource") String resource,
            @Query("msg_id") int msgId,
            @Query("msg_state_id") int msgStateId,
            @Query("private_msg_id") int privateMsgId);

    /**
     * 查询离线包
     */
    @GET("get_user_offline/v2")
    Call<OfflineMessageBean> fetchOfflineMessageV2(
            @Query("jid") String jid,
            @Query("resource") String resource,
            @Query("msg_id") int msgId,
            @Query("msg_state_id") int msgStateId,
            @Query("private_msg_id") int privateMsgId);

    /**
     * 查询离线包
     */
    @POST("get_user_offline/v3")
    Call<OfflineNewMessageBean> fetchOfflineMessage_v3(@Body OfflineBean bean);

    /**
     * 查询群离线包
     */
    @POST("get_user_group_offline/v3")
    Call<OfflineNewMessageBean> fetchGroupOfflineMessage_v3(@Body OfflineBean bean);

    /**
     * 查询离线包 v4
     */
    @POST("uom/v4")
    Call<OfflineMessageBeanNew> fetchOfflineMessage_v4(@Body OfflineBean bean);

}
