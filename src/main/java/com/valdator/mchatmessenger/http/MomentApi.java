/*
 * Retrofit declarations for the moments feed: loading posts and notices, fetching one post,
 * reading and setting the feed background, publishing and deleting posts, likes and comments. GET
 * calls pass their arguments as query parameters, and POST calls send a JSON body. Every call
 * except the first loadMoments carries the token in the authorization header. Several actions
 * share both a path and a body type, so on the wire only the body's field values tell them apart.
 */
package com.valdator.mchatmessenger.http;

import com.valdator.mchatmessenger.bean.ClearMomentNoticeBean;
import com.valdator.mchatmessenger.bean.CommitCommentBean;
import com.valdator.mchatmessenger.bean.PublishMomentBean;
import com.valdator.mchatmessenger.bean.ResponseBean;
import com.valdator.mchatmessenger.bean.ThumbMomentBean;
import com.valdator.mchatmessenger.model.CommentModel;
import com.valdator.mchatmessenger.model.MomentBackgroundModel;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.MomentNoticeContentModel;
import com.valdator.mchatmessenger.model.ThumbModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MomentApi {

    /**
     * This overload sends no token; the second overload adds the token and a friend_id filter on
     * the same path.
     */
    @GET("content")
    Call<ResponseBean<List<MomentModel>>> loadMoments(@Query("timestamp") long timeStamp, @Query("status") int status,
            @Query("user_id") String jid);

    @GET("content")
    Call<ResponseBean<List<MomentModel>>> loadMoments(@Header("authorization") String token,
                                                      @Query("timestamp") long timeStamp, @Query("status") int status,
                                                      @Query("user_id") String jid,@Query("friend_id") String friendId);

    @GET("user_line")
    Call<ResponseBean<List<MomentNoticeContentModel>>> loadMomentNotice(@Header("authorization") String token,
                                                      @Query("timestamp") long timeStamp, @Query("status") int status,
                                                      @Query("user_id") String jid);

    /**
     * Uses the same user_line path as loadMomentNotice, but queries by user_id and pub_id and
     * returns a single MomentModel; the POST to user_line clears notices.
     */
    @GET("user_line")
    Call<ResponseBean<MomentModel>> getMoment(@Header("authorization") String token,
                                              @Query("user_id") String friendId,
                                              @Query("pub_id") String pubId);

    /**
     * The friend's id is sent as user_id, in the same way as getMoment.
     */
    @GET("friend_bg")
    Call<ResponseBean<MomentBackgroundModel>> getBackground(@Header("authorization") String token,
                                                            @Query("user_id") String friendId);

    @Headers("Content-Type:application/json")
    @POST("friend_bg")
    Call<ResponseBean> changeBackground(@Header("authorization") String token, @Body MomentBackgroundModel data);

    @Headers("Content-Type:application/json")
    @POST("user_line")
    Call<ResponseBean> clearMomentNotice(@Header("authorization") String token, @Body ClearMomentNoticeBean data);

    @Headers("Content-Type:application/json")
    @POST("publish")
    Call<ResponseBean<MomentModel>> publishMoment(@Header("authorization") String token, @Body PublishMomentBean data);

    /**
     * Shares its path and PublishMomentBean body with publishMoment and declares a raw
     * ResponseBean with no payload type.
     */
    @Headers("Content-Type:application/json")
    @POST("publish")
    Call<ResponseBean> deleteMoment(@Header("authorization") String token, @Body PublishMomentBean data);

    @Headers("Content-Type:application/json")
    @POST("thumb")
    Call<ResponseBean<ThumbModel>> thumb(@Header("authorization") String token, @Body ThumbMomentBean data);

    /**
     * Uses the same path and ThumbMomentBean body as thumb; only thumb declares a ThumbModel
     * payload.
     */
    @Headers("Content-Type:application/json")
    @POST("thumb")
    Call<ResponseBean> cancelThumb(@Header("authorization") String token, @Body ThumbMomentBean data);

    @Headers("Content-Type:application/json")
    @POST("comment")
    Call<ResponseBean<CommentModel>> commitComment(@Header("authorization") String token, @Body CommitCommentBean data);
}
