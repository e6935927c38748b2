package com.galvatra.mliao.http;

import com.galvatra.mliao.bean.OfflineMessageBean;
import com.galvatra.mliao.bean.OfflineNewMessageBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The query keys differ from the parameter names: msg_index is sent as msg_id, group_state_index
 * as msg_state_id, and private_msg_state as private_msg_id. v1 and v2 take the same queries and
 * differ only by path. The v3 calls POST an OfflineBean body instead, and private and group
 * messages come back as the same OfflineNewMessageBean type.
 */
public interface OfflineApi {
    /**
     * 获取离线消息
     *
     * @param jid            	jid
     * @param source            resource
     * @param msg_index         id of private msg
     * @param group_state_index id of group msg state
     * @param private_msg_state id of private msg state
     * @return call
     */
    @GET("get_user_offline")
    Call<OfflineMessageBean> fetchOfflineMessage(@Query("jid") String jid,
                                                 @Query("resource") String source,
                                                 @Query("msg_id") int msg_index,
                                                 @Query("msg_state_id") int group_state_index,
                                                 @Query("private_msg_id") int private_msg_state);

    /**
     * 获取离线消息 v2版本
     *
     * @param jid            jid
     * @param source            resource
     * @param msg_index         id of private msg
     * @param group_state_index id of group msg state
     * @param private_msg_state id of private msg state
     * @return call
     */
    @GET("get_user_offline/v2")
    Call<OfflineMessageBean> fetchOfflineMessageV2(@Query("jid") String jid,
                                                 @Query("resource") String source,
                                                 @Query("msg_id") int msg_index,
                                                 @Query("msg_state_id") int group_state_index,
                                                 @Query("private_msg_id") int private_msg_state);

    /**
     * 获取离线消息 v3版本
     *
     * @param offlineBean   请求类
     * @return call
     */
    @POST("get_user_offline/v3")
    Call<OfflineNewMessageBean> fetchOfflineMessage_v3(@Body OfflineBean offlineBean);

    /**
     * 获取群离线消息 v3版本
     *
     * @return call
     */
    @POST("get_user_group_offline/v3")
    Call<OfflineNewMessageBean> fetchGroupOfflineMessage_v3(@Body OfflineBean offlineBean);
}
