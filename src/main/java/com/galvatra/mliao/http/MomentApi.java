/*
 * Retrofit declaration of the moments endpoints: background, notices, moment lists, publishing and
 * deletion, likes and comments. Reads are GETs with query parameters, and writes are POSTs with a
 * JSON body. Each method returns a call wrapping ResponseBean, typed with a payload or left raw.
 * Several methods share a path and differ only in their parameters or body: user_line serves both
 * the notice list and a single moment, content serves both list variants, and publish and thumb
 * each back two methods.
 */
package com.galvatra.mliao.http;

import com.galvatra.mliao.bean.ClearMomentNoticeBean;
import com.galvatra.mliao.bean.CommitCommentBean;
import com.galvatra.mliao.bean.PublishMomentBean;
import com.galvatra.mliao.bean.ResponseBean;
import com.galvatra.mliao.bean.ThumbMomentBean;
import com.galvatra.mliao.model.CommentModel;
import com.galvatra.mliao.model.MomentBackgroundModel;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.MomentNoticeContentModel;
import com.galvatra.mliao.model.ThumbModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getBackground and changeBackground share the friend_bg path, and only the HTTP method separates
 * the read from the write. publishMoment and deleteMoment, and likewise thumb and cancelThumb,
 * post the same bean type to the same path, so their requests differ only in the bean's field
 * values. Callers must fill the bean to match the method they call. Both loadMoments overloads
 * send timestamp, status and user_id; the second also sends friend_id.
 */
public interface MomentApi {

    /**
     * get background
     *
     * @param userId
     * @return
     */
    @GET("friend_bg")
    Call<ResponseBean<MomentBackgroundModel>> getBackground(@Query("user_id") String userId);

    /**
     * 更改背景图
     *
     * @param momentBackgroundModel
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("friend_bg")
    Call<ResponseBean> changeBackground(@Body MomentBackgroundModel momentBackgroundModel);


    /**
     * 请求朋友圈通知列表
     *
     * @param timeStamp
     * @param status
     * @param userId
     * @return
     */
    @GET("user_line")
    Call<ResponseBean<List<MomentNoticeContentModel>>> loadMomentNotice(@Query("timestamp") long timeStamp,
                                                                        @Query("status") int status,
                                                                        @Query("user_id") String userId);

    /**
     * 请求某个朋友圈
     *
     * @param pubId
     * @return
     */
    @GET("user_line")
    Call<ResponseBean<MomentModel>> getMoment(@Query("pub_id") String pubId);

    /**
     * 清除朋友圈通知列表
     *
     * @param clearMomentNoticeRequestBean
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("user_line")
    Call<ResponseBean> clearMomentNotice(@Body ClearMomentNoticeBean clearMomentNoticeRequestBean);


    /**
     * 请求朋友圈列表
     *
     * @param timeStamp
     * @param status
     * @param userId
     * @return
     */
    @GET("content")
    Call<ResponseBean<List<MomentModel>>> loadMoments(@Query("timestamp") long timeStamp,
                                                      @Query("status") int status,
                                                      @Query("user_id") String userId);


    /**
     * 请求某个人更多朋友圈
     *
     * @param timeStamp
     * @param status
     * @param userId
     * @param friendId
     * @return
     */
    @GET("content")
    Call<ResponseBean<List<MomentModel>>> loadMoments(@Query("timestamp") long timeStamp,
                                                      @Query("status") int status,
                                                      @Query("user_id") String userId,
                                                      @Query("friend_id") String friendId);


    /**
     * 发表朋友圈
     *
     * @param publishMomentBean
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("publish")
    Call<ResponseBean<MomentModel>> publishMoment(@Body PublishMomentBean publishMomentBean);

    /**
     * 删除朋友圈
     *
     * @param deleteMomentBean
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("publish")
    Call<ResponseBean> deleteMoment(@Body PublishMomentBean deleteMomentBean);

    /**
     * 点赞朋友圈
     * 点赞的时候，status = 0；取消赞，则 status = 1；
     *
     * @param thumbMomentBean
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("thumb")
    Call<ResponseBean<ThumbModel>> thumb(@Body ThumbMomentBean thumbMomentBean);

    /**
     * 取消赞
     *
     * @param thumbMomentBean
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("thumb")
    Call<ResponseBean> cancelThumb(@Body ThumbMomentBean thumbMomentBean);

    /**
     * 评论
     *
     * @param commentBean
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("comment")
    Call<ResponseBean<CommentModel>> commitComment(@Body CommitCommentBean commentBean);
}
