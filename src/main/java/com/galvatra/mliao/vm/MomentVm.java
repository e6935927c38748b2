/*
 * Wraps one moment (a post with text, images, likes and comments) as a bindable view model that
 * turns the model's data into display values and runs the like, unlike, comment and delete
 * requests against the server. initMoment fills the fields from the model and local user and
 * friend tables, keeping only likes and comments from the current user or their friends. Each
 * network action shows loading on the MomentView, sends an asynchronous Retrofit call, then on a
 * "1000" response updates the local lists, the database and the view. A response with any other
 * code, or a failed call, shows a hint instead. Instances sort newest first by creation time.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.CommitCommentBean;
import com.galvatra.mliao.bean.PublishMomentBean;
import com.galvatra.mliao.bean.ResponseBean;
import com.galvatra.mliao.bean.ThumbMomentBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.CommentModel;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.ThumbModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.MomentSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.view.MomentView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one moment's display state, which the constructor and initMoment fill and the request
 * callbacks change later. MomentView receives loading, hint and refresh calls.
 */
public class MomentVm extends BaseVm implements Comparable<MomentVm> {
    private static final String TAG = MomentVm.class.getSimpleName();
    protected MomentModel mBean;
    private String mHead;
    private Drawable mDefaultHead;
    private String mNickName;
    private String mContent;
    private String mDate;
    private long mCreateTime;
    private List<ImgModel> mAlbums;
    private boolean isThumb;
    private boolean isDelete;
    /**
     * Only the filtered likes are kept here; initThumb builds the clickable name text in mThumb
     * from this list.
     */
    private ArrayList<ThumbModel> mThumbList = new ArrayList<>();
    private SpannableStringBuilder mThumb = new SpannableStringBuilder();
    /**
     * Observable, so adding or removing an item here updates any list bound to it, with no
     * separate notify call.
     */
    public final ObservableArrayList<MomentCommentVm> comments = new ObservableArrayList<>();

    private MomentView mView;
    /**
     * Time of the last accepted like click, used by clickThumb to drop clicks less than one second
     * apart.
     */
    private long mLastThumbTime;
    /**
     * The current user's jid with the service part removed; every request is sent with this as its
     * user id.
     */
    private String mUserId;

    /**
     * One field per request kind: a new request of the same kind cancels the old one, and each
     * callback sets its field back to null.
     */
    private Call<ResponseBean<ThumbModel>> mThumbCall;
    private Call<ResponseBean> mCancelThumbCall;
    private Call<ResponseBean<CommentModel>> mCommentCall;
    private Call<ResponseBean<CommentModel>> mDeleteCommentCall;

    /**
     * Kept apart from mLastThumbTime, so clicks on liker names and clicks on the like button are
     * throttled separately.
     */
    private long lastClickThumbUserTime;

    public MomentVm(MomentModel bean, MomentView view) {
        mAlbums = new ArrayList<>();
        // Read once here, so a later change of the logged-in jid does not update this instance.
        mUserId = JidFactory.deleteService(Variables.getInstance().getJid());
        mView = view;
        // The view must be set before initMoment, because the comment view models built there take
        // mView.
        initMoment(bean);
    }

    /**
     * 动态赋值转换
     */
    public void initMoment(MomentModel bean) {
        // A null model leaves every field as it was, so getId and getUserId still return "" if the
        // constructor got null.
        if (bean == null) {
            return;
        }
        mBean = bean;
        mCreateTime = bean.getCreate_time();
        mContent = bean.getContent();
        //动态时间
        mDate = TimeUtils.getChatTime((int) (mCreateTime / 1000));
        //图片
        mAlbums.clear();
        if (bean.getUrl() != null) {
            mAlbums.addAll(bean.getUrl());
        }

        //发布者信息
        String publishJid = JidFactory.createJidNoResource(bean.getUser_id());
        String userJid = Variables.getInstance().getJid();

        // The delete option is shown only when the logged-in jid contains the publisher's
        // resource-less jid, which marks the moment as the current user's own.
        isDelete = userJid.contains(publishJid);

        //个人头像，名字
        UserModel user = UserSql.queryUser(publishJid);
        // If the publisher is not in the local user table, head, nickname and default head keep
        // their earlier values, or null on the first call.
        if (user != null) {
            mHead = user.getHead();
            mNickName = user.getNickName();
            mDefaultHead = UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), user);
        }

        //是否点赞（只显示自己好友或自己的赞）
        mThumbList.clear();
        List<ThumbModel> thumbModels = bean.getThumblist();
        if (thumbModels != null && thumbModels.size() > 0) {
            List<ThumbModel> filterThumbs = new ArrayList<>();
            for (ThumbModel model : thumbModels) {
                String friendJid = model.getUser_id();
                // Server ids may come without the "@mc" suffix, so it is added before comparing
                // with local jids. For example, "abc" becomes "abc@mc", while "abc@mc" stays the
                // same.
                if (!friendJid.contains("@mc")) {
                    friendJid = friendJid + "@mc";
                }
                // A like is kept if it is the current user's own like or comes from a friend in
                // the local friend table; likes from anyone else are not shown.
                if (Variables.getInstance().getJid().contains(friendJid) || FriendSql.isFriend(Variables.getInstance().getJid(), friendJid))
                    filterThumbs.add(model);

            }
            mThumbList.addAll(filterThumbs);
        }
        int count = mThumbList == null ? 0 : mThumbList.size();
        for (int i = 0; i < count; i++) {
            // The liked flag is set at most once, because of the isThumb check, so bound views get
            // a single change notice even if the user id shows up twice.
            if (!isThumb && mThumbList.get(i).getUser_id().equals(JidFactory.deleteService(userJid))) {
                setThumb(true);
            }
        }
        // Builds the name text only after filtering, so the text and the liked flag both come from
        // the same list.
        initThumb();

        //评论 删除别人不是自己好友的评论
        this.comments.clear();
        // This local list is the model's comment list and hides the observable field of the same
        // name, so the field is named with this. throughout.
        List<CommentModel> comments = bean.getCommentlist();
        count = comments == null ? 0 : comments.size();
        for (int i = 0; i < count; i++) {
            String friendJid = comments.get(i).getUser_id();
            if (!TextUtils.isEmpty(friendJid)) {
                // The same "@mc" normalising as for likes, skipped for empty ids so that an empty
                // reply id still counts as "no reply target" below.
                if (!friendJid.contains("@mc")) {
                    friendJid = friendJid + "@mc";
                }
            }

            String reply_user_id = comments.get(i).getReply_user_id();
            if (!TextUtils.isEmpty(reply_user_id)) {
                if (!reply_user_id.contains("@mc")) {
                    reply_user_id = reply_user_id + "@mc";
                }
            }

            // 自己的评论，或者好友的评论且回复对象为好友、自己或无回复对象
            if (Variables.getInstance().getJid().contains(friendJid) || FriendSql.isFriend(Variables.getInstance().getJid(), friendJid)
                    && (FriendSql.isFriend(Variables.getInstance().getJid(), reply_user_id) || TextUtils.isEmpty(reply_user_id) || Variables.getInstance().getJid().contains(reply_user_id))) {
                this.comments.add(new MomentCommentVm(comments.get(i), mView));
            }

        }
    }

    /**
     * 点击点赞按钮
     */
    public void clickThumb() {
        // Drops a click if one was accepted less than 1000 ms earlier. For example, clicks at 5000
        // and 5600 ms: the second is ignored because 600 < 1000.
        if (System.currentTimeMillis() - mLastThumbTime < 1000) {
            return;
        }
        mLastThumbTime = System.currentTimeMillis();
        // The local liked flag decides the request, so the button works as a toggle.
        if (isThumb()) {
            cancelThumb();
        } else {
            thumb();
        }
    }

    /**
     * 点赞
     */
    private void thumb() {
        ThumbMomentBean thumbMomentBean = new ThumbMomentBean();
        thumbMomentBean.setDo_type("thumb");
        thumbMomentBean.setPub_id(getId());
        thumbMomentBean.setUser_id(mUserId);
        mView.showLoading();
        // Cancels a like request still running so that only the newest call's result changes the
        // list.
        if (mThumbCall != null && !mThumbCall.isCanceled()) {
            mThumbCall.cancel();
        }
        mThumbCall = RetrofitConfig.momentReq().thumb(thumbMomentBean);
        mThumbCall.enqueue(new Callback<ResponseBean<ThumbModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<ThumbModel>> call, Response<ResponseBean<ThumbModel>> response) {
                mView.dismissLoading();
                ResponseBean<ThumbModel> responseBean = response.body();
                BLog.i(TAG, "点赞：" + responseBean);
                if (responseBean != null && "1000".equals(responseBean.getResponse_code())
                        && responseBean.getResult() != null) {
                    // Success needs both the "1000" code and a non-null result, because the
                    // returned like is appended to mThumbList and later read by initThumb.
                    XmppManager.getInstance().pushNotice(JidFactory.createJidNoResource(getUserId()));
                    // The server's like object is stored, so its id is there for a later unlike
                    // request.
                    mThumbList.add(responseBean.getResult());
                    setThumb(true);
                    initThumb();
                    mView.refreshThumb();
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
     * 取消点赞
     */
    private void cancelThumb() {
        // Finds the current user's like by comparing the like's user id with mUserId, which has no
        // service suffix.
        int size = mThumbList.size();
        for (int i = 0; i < size; i++) {
            if (mUserId.equals(mThumbList.get(i).getUser_id())) {
                // Kept final so the callback removes this exact object even if the list changes
                // while the request is running.
                final ThumbModel thumbVm = mThumbList.get(i);
                if (thumbVm == null) {
                    break;
                }
                // Unliking sends only the like's id, not the moment id.
                ThumbMomentBean thumbMomentBean = new ThumbMomentBean();
                thumbMomentBean.setDo_type("del_thumb");
                thumbMomentBean.setId(thumbVm.getId());
                mView.showLoading();
                if (mCancelThumbCall != null && !mCancelThumbCall.isCanceled()) {
                    mCancelThumbCall.cancel();
                }
                mCancelThumbCall = RetrofitConfig.momentReq().cancelThumb(thumbMomentBean);
                mCancelThumbCall.enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        mView.dismissLoading();
                        ResponseBean responseBean = response.body();
                        if (responseBean != null && "1000".equals(responseBean.getResponse_code())) {
                            // The like is removed from memory and from MomentSql only after the
                            // server agrees. On failure the local state is left unchanged.
                            mThumbList.remove(thumbVm);
                            MomentSql.deleteThumb(thumbVm.getId());
                            setThumb(false);
                            initThumb();
                            mView.refreshThumb();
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
                // Only the first matching like is sent. If none matches, no request is made and no
                // loading is shown.
                break;
            }
        }
    }

    /**
     * 初始化点赞用户列表
     */
    private void initThumb() {
        // The builder is cleared and refilled in place, so getThumbContent always returns the same
        // object and views are told to re-read it.
        mThumb.clear();
        int size = mThumbList.size();
        if (size == 0) {
            notifyPropertyChanged(122);
        } else {
            // Shows at most the first 10 likers. Likers missing from the local user table are
            // skipped, so fewer names than likes can appear.
            for (int i = 0; i < size && i < 10; i++) {
                UserModel user = UserSql.queryUser(JidFactory.createJidNoResource(mThumbList.get(i).getUser_id()));
                if (user != null) {
                    // Captured per name so that each span opens its own user's page.
                    final String jid = user.getJid();
                    //分别为不同段落设置点击监听
                    SpannableString spannableString = new SpannableString(user.getNickName());
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#36a9ce"));
                        }

                        @Override
                        public void onClick(View view) {
                            long time = System.currentTimeMillis();
                            // One shared timestamp throttles clicks on all liker names of this
                            // moment to one per second.
                            if (time - lastClickThumbUserTime >= 1000) {
                                lastClickThumbUserTime = time;
                                mView.toUserActivity(jid);
                            }
                        }
                    }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mThumb.append(spannableString);
                    // A separator follows every name and the last one is removed below. For
                    // example, "A、B、" becomes "A、B".
                    mThumb.append("、");
                }
            }
            // All likers may be missing from the user table, which leaves the text empty; views
            // are still notified so they can hide the row.
            if (mThumb.length() == 0) {
                notifyPropertyChanged(122);
            } else {
                mThumb.delete(mThumb.length() - 1, mThumb.length());

                if (size >= 10) {
                    SpannableString spannableString = new SpannableString(LanguageUtils.getString(R.string.momentsActivity_vm_thumb_start) + size + LanguageUtils.getString(R.string.momentsActivity_vm_thumb_end));
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#999999"));
                        }

                        @Override
                        public void onClick(View widget) {

                        }
                    }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }


                notifyPropertyChanged(122);
            }
        }
    }

    /**
     * 销毁本动态
     */
    public Call deleteMoment() {
        // No field tracks this call, so it is returned for the caller to keep or cancel.
        mView.showLoading();
        Call<ResponseBean> call = RetrofitConfig.momentReq().deleteMoment(new PublishMomentBean(mUserId, getId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                mView.dismissLoading();
                ResponseBean responseBean = response.body();
                if (responseBean != null && "1000".equals(responseBean.getResponse_code())) {
                    // The moment is removed from the local table first, then from the view through
                    // its id, only after the server confirms.
                    MomentSql.deleteMoment(getId());
                    mView.deleteMoment(getId());
                    mView.onHint(LanguageUtils.getString(R.string.momentsActivity_vm_del_suc));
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

    /**
     * 提示删除
     */
    public void askDeleteMoment() {
        // Only asks the view to confirm; deleteMoment must be called afterwards to send the
        // request.
        mView.askDeleteMoment(getId());
    }

    /**
     * 提交评论
     */
    public void commitComment(final String comment, final String replyUserId) {
        CommitCommentBean commitCommentBean = new CommitCommentBean();
        commitCommentBean.setDo_type("comment");
        commitCommentBean.setContent(comment);
        // An empty or null reply id means a plain comment on the moment and not a reply.
        commitCommentBean.setReply_user_id(replyUserId);
        commitCommentBean.setUser_id(mUserId);
        commitCommentBean.setPub_id(getId());
        mView.showLoading();
        if (mCommentCall != null && !mCommentCall.isCanceled()) {
            mCommentCall.cancel();
        }
        mCommentCall = RetrofitConfig.momentReq().commitComment(commitCommentBean);
        mCommentCall.enqueue(new Callback<ResponseBean<CommentModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<CommentModel>> call, Response<ResponseBean<CommentModel>> response) {
                mView.dismissLoading();
                ResponseBean<CommentModel> responseBean = response.body();
                BLog.i(TAG, "评论：" + responseBean);
                if (responseBean != null && "1000".equals(responseBean.getResponse_code())) {
                    // The notice goes to the user being replied to when there is one, and
                    // otherwise to the moment's publisher.
                    if (TextUtils.isEmpty(replyUserId)) {
                        XmppManager.getInstance().pushNotice(JidFactory.createJidNoResource(getUserId()));
                    } else {
                        XmppManager.getInstance().pushNotice(JidFactory.createJidNoResource(replyUserId));
                    }
                    // The comment returned by the server is added without the friend filter from
                    // initMoment, because the current user wrote it.
                    comments.add(new MomentCommentVm(responseBean.getResult(), mView));
                    mView.refreshComment();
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

    /**
     * 删除评论
     *
     * @param id 评论id
     */
    public void deleteComment(final String id) {
        CommitCommentBean commitCommentBean = new CommitCommentBean();
        // Deleting uses the same commitComment endpoint as posting, told apart by the
        // "del_comment" type and the comment id.
        commitCommentBean.setDo_type("del_comment");
        commitCommentBean.setId(id);
        commitCommentBean.setUser_id(mUserId);
        mView.showLoading();
        if (mDeleteCommentCall != null && !mDeleteCommentCall.isCanceled()) {
            mDeleteCommentCall.cancel();
        }
        mDeleteCommentCall = RetrofitConfig.momentReq().commitComment(commitCommentBean);
        mDeleteCommentCall.enqueue(new Callback<ResponseBean<CommentModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<CommentModel>> call, Response<ResponseBean<CommentModel>> response) {
                mView.dismissLoading();
                ResponseBean<CommentModel> responseBean = response.body();
                BLog.i(TAG, "删除评论评论：" + responseBean);
                if (responseBean != null && "1000".equals(responseBean.getResponse_code())) {
                    // The comment is removed from the bound list and from MomentSql only after the
                    // server confirms.
                    removeComment(id);
                    MomentSql.deleteComment(id);
                    mView.refreshComment();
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
     * 移除评论
     */
    private void removeComment(String id) {
        // An empty id can match nothing, so the scan is skipped.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        int size = comments.size();
        for (int i = 0; i < size; i++) {
            // Removes only the first comment with this id. The break also ends the loop before the
            // cached size could pass the shortened list.
            if (id.equals(comments.get(i).getId())) {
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

    public void setThumb(boolean thumb) {
        isThumb = thumb;
        // Notifies bound views every time, even when the value does not change.
        notifyPropertyChanged(121);
    }

    @Bindable
    public SpannableStringBuilder getThumbContent() {
        return mThumb;
    }

    public String getId() {
        // Returns "" when no model was ever set, so request builders and the view never get null
        // from here.
        return mBean == null ? "" : mBean.getId();
    }

    public String getUserId() {
        return mBean == null ? "" : mBean.getUser_id();
    }

    @Override
    public int compareTo(@NonNull MomentVm o) {
        // The arguments are swapped so that newer moments sort first. For example, a moment at 100
        // compared with one at 200 gives a positive result, so it is placed after it.
        return Long.compare(o.mCreateTime, mCreateTime);
    }
}
