/*
 * Retrofit declarations for group announcements. Two GETs fetch a list by the group_id query or
 * one item by the id query, and both parse into GroupBulletinListBean. Three POSTs add, edit or
 * delete an announcement from a GroupBulletinBean body and parse the reply into BaseRequestBean.
 * All paths are relative to the base URL under announcement/.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.bean.BaseRequestBean;
import com.galvatra.mliao.bean.GroupBulletinBean;
import com.galvatra.mliao.bean.GroupBulletinListBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GroupNoticeApi {
    /**
     * 查看群通知
     *
     * @param group_id 群号
     * @return 返回群通知
     */
    @GET("announcement/get_announcement_lists")
    Call<GroupBulletinListBean> getGroupNotice(@Query("group_id") String group_id);

    /**
     * 发送群公告
     *
     * @param groupBulletinBean 群公告bean
     */
    @POST("announcement/add_announcement")
    Call<BaseRequestBean> sendGroupNotice(@Body GroupBulletinBean groupBulletinBean);

    /**
     * 编辑群公告
     *
     * @param groupBulletinBean 群公告bean
     */
    @POST("announcement/edit_announcement")
    Call<BaseRequestBean> editGroupNotice(@Body GroupBulletinBean groupBulletinBean);

    /**
     * 删除群公告
     *
     * @param groupBulletinBean 群公告bean
     */
    @POST("announcement/delete_announcement")
    Call<BaseRequestBean> deleteGroupNotice(@Body GroupBulletinBean groupBulletinBean);

    /**
     * 查看单条群通知
     *
     * @param id 公告id
     * @return 返回群通知
     */
    @GET("announcement/get_announcement_info")
    Call<GroupBulletinListBean> getGroupNoticeInfo(@Query("id") String id);
}
