/*
 * Retrofit calls for group announcements, each sending the given authorization header. Add, edit
 * and delete post a GroupBulletinBean and return a BaseRequestBean. List and detail are GETs with
 * query parameters and return a GroupBulletinListBean.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.BaseRequestBean;
import com.valdator.mchatmessenger.bean.GroupBulletinBean;
import com.valdator.mchatmessenger.bean.GroupBulletinListBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GroupNoticeApi {

    @POST("v1/announcement/add_announcement")
    Call<BaseRequestBean> sendGroupNotice(@Header("authorization") String authorization, @Body GroupBulletinBean groupBulletinBean);

    @POST("v1/announcement/delete_announcement")
    Call<BaseRequestBean> deleteGroupNotice(@Header("authorization") String authorization, @Body GroupBulletinBean groupBulletinBean);

    /**
     * The query key group_id is filled from the argument named jid, and the key jid from mUserId.
     */
    @GET("v1/announcement/get_announcement_lists")
    Call<GroupBulletinListBean> getGroupNotice(@Header("authorization") String authorization,@Query("group_id") String jid,@Query("jid") String mUserId);

    @POST("v1/announcement/edit_announcement")
    Call<BaseRequestBean> editGroupNotice(@Header("authorization") String authorization, @Body GroupBulletinBean groupBulletinBean);

    /**
     * The detail call reuses the list bean type and selects the announcement by its id.
     */
    @GET("v1/announcement/get_announcement_info")
    Call<GroupBulletinListBean> getGroupNoticeInfo(@Header("authorization") String authorization,@Query("id") String id,@Query("jid") String mUserId);

}
