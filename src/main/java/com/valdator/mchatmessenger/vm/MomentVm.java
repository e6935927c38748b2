/*
 * Holds the bound view state of one feed post: the author's avatar and nickname, text, images,
 * date, a clickable like line and the visible comments. initMoment copies a MomentModel, looks
 * people up in UserSql, and keeps only likes and comments from the current user or from friends.
 * Like, unlike, comment and delete each send a token-carrying Retrofit request, show loading first
 * and dismiss it in every callback, then on success change the local lists and tell the MomentView
 * to refresh; deletions also remove the row through MomentSql. compareTo orders posts newest
 * first.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CommitCommentBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.bean.PublishMomentBean;
import com.valdator.mchatmessenger.bean.ResponseBean;
import com.valdator.mchatmessenger.bean.ThumbMomentBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.CommentModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.ThumbModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.MomentSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.view.MomentView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 朋友圈数据
 */
public class MomentVm extends BaseVm implements Comparable<MomentVm>{
    private static final String TAG = MomentVm.class.getSimpleName();
    /**
     * The current user's id, which is the login JID with its service part removed by
     * JidFactory.deleteService; it is sent as user_id in requests and compared with like user ids
     * to find the user's own like.
     */
    private String mUserId;
    /** 内容 */
    private String mContent;
    /**
     * Cleared and refilled on each initMoment; stays empty when the model has no URL list.
     */
    private List<ImgModel> mAlbums = new ArrayList<>();
    /** 创建时间，排序用的*/
    private long mCreateTime;
    /**
     * Time of the last accepted like tap; clickThumb ignores taps that come within 1000 ms of it.
     */
    private long mLastThumbTime;
    /** 日期*/
    private String mDate;
    /**
     * These three keep their earlier values, null on first init, when the author is not found in
     * UserSql.
     */
    private String mHead;
    private String mNickName;
    private Drawable mDefaultHead;
    /**
     * Likes shown for this post, filtered in initMoment; thumb appends the server's new like and
     * cancelThumb removes the user's own.
     */
    private ArrayList<ThumbModel> mThumbList = new ArrayList<>();
    /**
     * The same builder instance is cleared and refilled by initThumb rather than replaced, so
     * getThumbContent always hands out this object.
     */
    private SpannableStringBuilder mThumb = new SpannableStringBuilder();
    /** 评论内容 */
    public final ObservableArrayList<MomentCommentVm> comments = new ObservableArrayList<>();
    private boolean isDelete;//是否显示删除按钮
    /**
     * Set by initMoment when the user's own like is found and by thumb or cancelThumb on success;
     * clickThumb reads it to choose between liking and unliking.
     */
    private boolean isThumb;//是否显示取消赞
    public ObservableField<String> mCircleToken = new ObservableField<>();
    /**
     * getId and getUserId read from this model and return an empty string while it is null.
     */
    protected MomentModel mBean;
    private MomentView mView;
    /**
     * Each kind of request keeps its pending call so a new one of the same kind cancels it first;
     * the callbacks set the field back to null.
     */
    private Call<ResponseBean<ThumbModel>> mThumbCall;
    private Call<ResponseBean> mCancelThumbCall;
    private Call<ResponseBean<CommentModel>> mCommentCall;
    private Call<ResponseBean<CommentModel>> mDeleteCommentCall;
    /**
     * Shared by every name span in the like line, so taps on any names within 1000 ms of the
     * previous tap are dropped.
     */
    private long lastClickThumbUserTime;

    /**
     * mView is stored before initMoment runs because the MomentCommentVm objects built there
     * receive it.
     */
    public MomentVm(MomentModel bean, MomentView view) {
        super();
        mUserId = JidFactory.deleteService(Variables.getInstance().getJid());
        this.mView = view;
        initMoment(bean);
    }

    /**
     * A null model leaves every field as it was, including data from an earlier call.
     */
    protected void initMoment(MomentModel bean) {
        if (bean == null) {
            return;
        }
        mBean = bean;
        //创建时间
        mCreateTime = bean.getCreate_time();
        //内容
        mContent = bean.getContent();
        //日期
        mDate = TimeUtils.getChatTime((int)(mCreateTime / 1000));
        mAlbums.clear();
        //图片
        if (bean.getUrl() != null) {
            mAlbums.addAll(bean.getUrl());
        }
        //头像昵称
        String authorFullJid = JidFactory.createJidNoResource(bean.getUser_id());
        //判断是否是自己发表的,并改变删除按钮的显示
        String myJid = Variables.getInstance().getJid();
        // The delete button shows when the login JID contains the author's bare JID.
        isDelete = myJid.contains(authorFullJid);
        UserModel user = UserSql.queryUser(authorFullJid);
        if (user != null) {
            mHead = user.getHead();
            mNickName = user.getNickName();
            mDefaultHead = UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), user);
        }
        //朋友圈点赞展示列表
        mThumbList.clear();
        // Like user ids may lack the "@mc" suffix, so it is added to a local copy before comparing
        // with the login JID and asking FriendSql; the stored ThumbModel keeps its original id. A
        // like is kept when it is the current user's or the liker is a friend.
        List<ThumbModel> thumblist = bean.getThumblist();
        if (thumblist != null && thumblist.size() > 0) {
            List<ThumbModel> list = new ArrayList<>();
            for (ThumbModel item : thumblist) {
                String uid = item.getUser_id();
                if (!uid.contains("@mc")) {
                    uid = uid + "@mc";
                }
                if (Variables.getInstance().getJid().contains(uid)) {
                    list.add(item);
                } else {
                    boolean isFriend = FriendSql.isFriend(Variables.getInstance().getJid(), uid);
                    if (isFriend) {
                        list.add(item);
                    }
                }
            }
            mThumbList.addAll(list);
        }
        //取消赞是否显示
        int thumbCount = mThumbList == null ? 0 : mThumbList.size();
        for (int i = 0; i < thumbCount; i++) {
            if (!isThumb) {
                ThumbModel item = mThumbList.get(i);
                if (item.getUser_id().equals(JidFactory.deleteService(myJid))) {
                    setThumb(true);
                }
            }
        }
        // The like text is rebuilt only after mThumbList holds its final filtered contents.
        initThumb();
        //评论
        comments.clear();
        // A comment is kept when the current user wrote it; a friend's comment is kept only when
        // it replies to nobody, to the current user or to another friend, so a friend's reply to a
        // stranger is hidden.
        List<CommentModel> commentlist = bean.getCommentlist();
        int commentCount = commentlist == null ? 0 : commentlist.size();
        for (int i = 0; i < commentCount; i++) {
            String uid = commentlist.get(i).getUser_id();
            if (!TextUtils.isEmpty(uid) && !uid.contains("@mc")) {
                uid = uid + "@mc";
            }
            String replyuid = commentlist.get(i).getReply_user_id();
            if (!TextUtils.isEmpty(replyuid) && !replyuid.contains("@mc")) {
                replyuid = replyuid + "@mc";
            }
            if (Variables.getInstance().getJid().contains(uid)) {
                comments.add(new MomentCommentVm(commentlist.get(i), mView));
            } else {
                boolean isFriend = FriendSql.isFriend(Variables.getInstance().getJid(), uid);
                if (isFriend) {
                    boolean isReplyUserFriend = FriendSql.isFriend(Variables.getInstance().getJid(),
                            replyuid);
                    if (isReplyUserFriend || TextUtils.isEmpty(replyuid) || Variables.getInstance().getJid().contains(replyuid)) {
                        comments.add(new MomentCommentVm(commentlist.get(i), mView));
                    }
                }
            }
        }
    }

    /** 点赞 */
    public void clickThumb() {
        //获取TOKEN
        String tokenJson = SpUtils.get(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid())).getString("friends_circle_token","");
        if (!TextUtils.isEmpty(tokenJson)) {
            ObtainTokenBean tokenBean = JSON.parseObject(tokenJson,ObtainTokenBean.class);
            String token = tokenBean.getToken();
            //防止点击过快 发表的赞和取消的赞顺序混乱
            if (System.currentTimeMillis() - mLastThumbTime < 1000) {
                return;
            }
            mLastThumbTime = System.currentTimeMillis();
            // isThumb decides the request, so a tap on a liked post sends an unlike.
            if (isThumb()) {
                cancelThumb(token);
            } else {
                thumb(token);
            }
        }else{
            XmppManager.getInstance().getFriendsCircleAuthorizationToken();
            ToastUtil.show(BaseApp.getInstance(), LanguageUtils.getString(R.string.acquiring_permission_please_try_again_later), Toast.LENGTH_SHORT);
        }
    }

    /**
     * On success the author is notified over XMPP, the returned ThumbModel is appended, and the
     * button state and like text are rebuilt before the view refreshes.
     */
    private void thumb(String token) {
        ThumbMomentBean bean = new ThumbMomentBean();
        bean.setDo_type("thumb");
        bean.setPub_id(getId());
        bean.setUser_id(mUserId);
        mView.showLoading();
        if (mThumbCall != null && !mThumbCall.isCanceled()) {
            mThumbCall.cancel();
        }
        mThumbCall = RetrofitConfig.momentReq().thumb(token, bean);
        mThumbCall.enqueue(new Callback<ResponseBean<ThumbModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<ThumbModel>> call, Response<ResponseBean<ThumbModel>> response) {
                mView.dismissLoading();
                ResponseBean<ThumbModel> rsp = response.body();
                BLog.i(TAG, "点赞：" + rsp);
                // A body whose result is null is treated like a missing body and shows the failure
                // hint; codes other than "1000" and "5003" show nothing and change nothing.
                if (rsp != null && rsp.getResult() != null) {
                    if ("1000".equals(rsp.getResponse_code())) {
                        XmppManager.getInstance().pushNotice(JidFactory.createJidNoResource(getUserId()));
                        mThumbList.add(rsp.getResult());
                        setThumb(true);
                        initThumb();
                        mView.refreshThumb();
                    } else if ("5003".equals(rsp.getResponse_code())) {
                        mView.onHint("circleLike_authorizationFailed");
                    }
                } else {
                    mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_like_fail));
                }
                mThumbCall = null;
            }
            @Override
            public void onFailure(Call<ResponseBean<ThumbModel>> call, Throwable t) {
                mView.dismissLoading();
                mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_timeout));
                mThumbCall = null;
            }
        });
    }

    /**
     * Sends the server id of the first like whose user id equals mUserId; when the user has no
     * like in the list, nothing is sent and no loading is shown.
     */
    private void cancelThumb(String token) {
        int cancelLen = mThumbList.size();
        for (int i = 0; i < cancelLen; i++) {
            if (mUserId.equals(mThumbList.get(i).getUser_id())) {
                final ThumbModel thumbVm = mThumbList.get(i);
                if (thumbVm == null) return;
                ThumbMomentBean bean = new ThumbMomentBean();
                bean.setDo_type("del_thumb");
                bean.setId(thumbVm.getId());
                mView.showLoading();
                if (mCancelThumbCall != null && !mCancelThumbCall.isCanceled()) {
                    mCancelThumbCall.cancel();
                }
                mCancelThumbCall = RetrofitConfig.momentReq().cancelThumb(token, bean);
                mCancelThumbCall.enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        mView.dismissLoading();
                        ResponseBean rsp = response.body();
                        if (rsp != null) {
                            if ("1000".equals(rsp.getResponse_code())) {
                                // The like leaves both the list and local storage by its id before
                                // the text is rebuilt.
                                mThumbList.remove(thumbVm);
                                MomentSql.deleteThumb(thumbVm.getId());
                                setThumb(false);
                                initThumb();
                                mView.refreshThumb();
                            } else if ("5003".equals(rsp.getResponse_code())) {
                                mView.onHint("circleUnLike_authorizationFailed");
                            }
                        } else {
                            mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_unlike_fail));
                        }
                        mCancelThumbCall = null;
                    }

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                        mView.dismissLoading();
                        mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_timeout));
                        mCancelThumbCall = null;
                    }
                });
                // At most one like is removed per call.
                break;
            }
        }
    }

    /**
     * Builds the like line from the first ten entries only, each name a blue ClickableSpan that
     * opens that user's page; entries missing from UserSql still use up one of the ten slots, so
     * fewer names can appear.
     */
    private void initThumb() {
        mThumb.clear();
        int len = mThumbList.size();
        if (len == 0) {
            notifyPropertyChanged(135);
            return;
        }
        for (int i = 0; i < len; i++) {
            if (i < 10) {
                String thumbJid = JidFactory.createJidNoResource(mThumbList.get(i).getUser_id());
                UserModel user = UserSql.queryUser(thumbJid);
                if (user != null) {
                    final String jid = user.getJid();
                    SpannableString thumbUserName = new SpannableString(user.getNickName());
                    thumbUserName.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#36a9ce"));
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            // Same 1000 ms throttle as clickThumb, but using
                            // lastClickThumbUserTime, so opening a profile and liking are
                            // throttled separately.
                            long cur = System.currentTimeMillis();
                            long intervalTime = cur - lastClickThumbUserTime;
                            if (intervalTime < 1000) return;
                            lastClickThumbUserTime = cur;
                            mView.toUserActivity(jid);
                        }
                    }, 0, thumbUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mThumb.append(thumbUserName);
                    // A separator follows every name and the last one is cut off below: names A
                    // and B give "A、B、", then "A、B".
                    mThumb.append("、");
                }
            } else {
                break;
            }
        }
        // No liker was found locally; returning here also avoids deleting from an empty builder.
        if (mThumb.length() == 0) {
            notifyPropertyChanged(135);
            return;
        }
        mThumb.delete(mThumb.length() - 1, mThumb.length());

        if (len >= 10) {
            SpannableString otherThumb = new SpannableString(LanguageUtils.getString(R.string.momentsActivity_vm_thumb_start) + len + LanguageUtils.getString(R.string.momentsActivity_vm_thumb_end));
            otherThumb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#999999"));
                }

                @Override
                public void onClick(@NonNull View widget) {

                }
            }, 0, otherThumb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Every exit path notifies the same binding property id, so the bound text redraws even
        // when it became empty.
        notifyPropertyChanged(135);
    }

    /**
     * Returns the live builder that initThumb later clears and refills.
     */
    @Bindable
    public SpannableStringBuilder getThumbContent() {
        return mThumb;
    }

    /** 删除说说 */
    public Call deleteMoment(String circleToken) {
        mView.showLoading();
        PublishMomentBean momentBean = new PublishMomentBean(mUserId, getId());
        Call<ResponseBean> call = RetrofitConfig.momentReq().deleteMoment(circleToken, momentBean);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                mView.dismissLoading();
                ResponseBean rsp = response.body();
                if (rsp != null) {
                    if ("1000".equals(rsp.getResponse_code())) {
                        MomentSql.deleteMoment(getId());
                        mView.deleteMoment(getId());
                        mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_del_suc));
                    } else if ("5003".equals(rsp.getResponse_code())) {
                        mView.onHint("deleteCircleMoment_authorizationFailed");
                    }
                } else {
                    mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_del_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                mView.dismissLoading();
                mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_timeout));
            }
        });
        return call;
    }

    /** 确认删除说说 */
    public void askDeleteMoment() {
        mView.askDeleteMoment(getId());
    }

    /** 提交评论 */
    public void commitComment(String token, String content, final String replyuid) {
        CommitCommentBean bean = new CommitCommentBean();
        bean.setDo_type("comment");
        bean.setContent(content);
        bean.setReply_user_id(replyuid);
        bean.setUser_id(mUserId);
        bean.setPub_id(getId());
        mView.showLoading();
        if (mCommentCall != null && !mCommentCall.isCanceled()) {
            mCommentCall.cancel();
        }
        mCommentCall = RetrofitConfig.momentReq().commitComment(token, bean);
        mCommentCall.enqueue(new Callback<ResponseBean<CommentModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<CommentModel>> call, Response<ResponseBean<CommentModel>> response) {
                mView.dismissLoading();
                ResponseBean<CommentModel> rsp = response.body();
                BLog.i(TAG, "评论：" + rsp);
                if (rsp != null) {
                    if ("1000".equals(rsp.getResponse_code())) {
                        if (TextUtils.isEmpty(replyuid)) {
                            XmppManager.getInstance().pushNotice(JidFactory.createJidNoResource(getUserId()));
                        } else {
                            XmppManager.getInstance().pushNotice(JidFactory.createJidNoResource(replyuid));
                        }
                        comments.add(new MomentCommentVm(rsp.getResult(),mView));
                        mView.refreshComment();
                    } else if ("5003".equals(rsp.getResponse_code())) {
                        mView.onHint("commentCircleComment_authorizationFailed");
                    }
                } else {
                    mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_comment_fail));
                }
                mCommentCall = null;
            }

            @Override
            public void onFailure(Call<ResponseBean<CommentModel>> call, Throwable t) {
                mView.dismissLoading();
                mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_timeout));
                mCommentCall = null;
            }
        });
    }

    /** 删除评论 */
    public void deleteComment(final String circleToken, final String commentId) {
        CommitCommentBean bean = new CommitCommentBean();
        bean.setDo_type("del_comment");
        bean.setId(commentId);
        bean.setUser_id(mUserId);
        mView.showLoading();
        if (mDeleteCommentCall != null && !mDeleteCommentCall.isCanceled()) {
            mDeleteCommentCall.cancel();
        }
        mDeleteCommentCall = RetrofitConfig.momentReq().commitComment(circleToken, bean);
        mDeleteCommentCall.enqueue(new Callback<ResponseBean<CommentModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<CommentModel>> call, Response<ResponseBean<CommentModel>> response) {
                mView.dismissLoading();

                ResponseBean<CommentModel> rsp = response.body();
                BLog.i(TAG, "删除评论评论：" + rsp);
                if (rsp != null) {
                    if ("1000".equals(rsp.getResponse_code())) {
                        // The comment leaves the bound list and local storage only after the
                        // server returns "1000".
                        removeComment(commentId);
                        MomentSql.deleteComment(commentId);
                        mView.refreshComment();
                    } else if ("5003".equals(rsp.getResponse_code())) {
                        mView.onHint("deleteCircleComment_authorizationFailed");
                    }
                } else {
                    mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_del_comment_fail));
                }
                mDeleteCommentCall = null;
            }

            @Override
            public void onFailure(Call<ResponseBean<CommentModel>> call, Throwable t) {
                mView.dismissLoading();
                mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_timeout));
                mDeleteCommentCall = null;
            }
        });
    }

    /**
     * Removes only the first comment with a matching id; an empty id is ignored.
     */
    private void removeComment(String commentId) {
        if (TextUtils.isEmpty(commentId)) return;
        int len = comments.size();
        for (int i = 0; i < len; i++) {
            if (commentId.equals(comments.get(i).getId())) {
                comments.remove(i);
                break;
            }
        }
    }

    public String getHead() {
        return mHead;
    }

    public Drawable getDefaultHead() {
        return mDefaultHead;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getContent() {
        return mContent;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public List<ImgModel> getAlbums() {
        return mAlbums;
    }

    public MomentModel getMomentBean() {
        return mBean;
    }

    public boolean isDelete() {
        return isDelete;
    }

    @Bindable
    public boolean isThumb() {
        return isThumb;
    }

    /**
     * Notifies the binding property so the like button state redraws.
     */
    public void setThumb(boolean thumb) {
        isThumb = thumb;
        notifyPropertyChanged(134);
    }

    /**
     * Returns "" before a model is set, so a request built then carries an empty pub_id.
     */
    public String getId() {
        return (mBean == null) ? "" : mBean.getId();
    }

    public String getUserId() {
        return (mBean == null) ? "" : mBean.getUser_id();
    }

    /**
     * Arguments are swapped so later posts sort first: with this at 200 and o at 100,
     * Long.compare(100, 200) is -1, placing this first.
     */
    @Override
    public int compareTo(MomentVm o) {
        return Long.compare(o.mCreateTime, mCreateTime);
    }
}
