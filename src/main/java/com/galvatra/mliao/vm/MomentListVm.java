/*
 * Keeps an ordered, filtered list of moment view-models for a moments screen and syncs it with a
 * local store and a remote service. initData fills the list from stored moments. refreshMoments
 * and loadMoments request pages through Retrofit and share one callback. That callback reads
 * mReqState to decide whether to clear the list and store, then saves, privacy-filters and adds
 * the results, keeping only moments by the current user or friends. Actions on one moment are
 * found by id and passed to its MomentVm. The last call started is kept in mCall so cancelRequest
 * can stop it.
 */
package com.galvatra.mliao.vm;

import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ResponseBean;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.http.callback.HttpCallBack;
import com.galvatra.mliao.model.CommentModel;
import com.galvatra.mliao.model.MomentBackgroundModel;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.MomentNoticeModel;
import com.galvatra.mliao.model.ThumbModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.MomentNoticeSql;
import com.galvatra.mliao.model.sql.MomentSql;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.MomentListView;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.PushResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomentListVm extends BaseVm {

    private static final String TAG = MomentListVm.class.getSimpleName();
    /**
     * Receives every refresh, notice, loading and failure callback from this class and from each
     * MomentVm it creates.
     */
    private MomentListView mView;
    /**
     * Holds only the most recently started call; each new request overwrites it, so cancelRequest
     * reaches that one alone.
     */
    private Call mCall;
    /**
     * Set by refreshMoments so the shared callback clears the list and stored moments before
     * adding the new page.
     */
    private static final int REQ_STATE_REFRESH = 0x00;
    /**
     * 加载
     */
    private static final int REQ_STATE_LOAD = 0x01;

    /**
     * Written just before a page request is enqueued and read when its response arrives, so
     * overlapping requests both see whichever state was set last.
     */
    private int mReqState;

    /**
     * Sorted with Collections.sort after each addData; addMoment inserts at index 0 without
     * sorting, and loadMoments reads the last element as its paging cursor.
     */
    public final ArrayList<MomentVm> moments = new ArrayList<>();

    /**
     * Sent with every page request after JidFactory.deleteService; the two-argument constructor
     * passes null into deleteService.
     */
    protected String mTargetId = null;

    protected String mUserId;

    public MomentListVm(MomentListView view, String jid) {
        this(view, jid, null);
    }

    public MomentListVm(MomentListView view, String jid, String targetId) {
        this.mView = view;
        this.mTargetId = JidFactory.deleteService(targetId);
        this.mUserId = JidFactory.deleteService(jid);
    }

    /**
     * Appends the stored moments to the current list without clearing it first, then redraws.
     */
    public void initData() {
        List<MomentModel> moments = queryDbMoment();
        //过滤
        moments = filterPrivacyFriend(moments);
        addData(moments);
        mView.refreshMoment();
    }

    public void deleteDbMoment() {
        MomentSql.deleteMoments();
    }

    public List<MomentModel> queryDbMoment() {
        // The argument 20 is the count limit passed to the store query.
        return MomentSql.queryMoments(20);
    }

    /**
     * 过滤隐私朋友圈
     */
    private List<MomentModel> filterPrivacyFriend(List<MomentModel> originalList) {
        // Hiding applies only when the user has the privacy-space right and either camouflage mode
        // is on; otherwise every moment passes. For example, an author "u1" is checked as "u1@mc",
        // and if isPrivacyFriend is true the moment and all its comments and thumbs are dropped.
        if (originalList == null || originalList.size() == 0) {
            return new ArrayList<>();
        }
        List<MomentModel> filterList = new ArrayList<>();
        for (MomentModel momentModel : originalList) {
            if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {
                String userJid = momentModel.getUser_id();
                // An id is suffixed only when "@mc" appears nowhere in it, so "abc" becomes
                // "abc@mc" while "abc@mc" is left unchanged.
                if (!userJid.contains("@mc")) {
                    userJid = userJid + "@mc";
                }
                boolean isPrivacyFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), userJid);
                if (isPrivacyFriend) {
                    continue;
                }
            }
            /*评论*/
            List<CommentModel> commentList = new ArrayList<>();
            // A null or empty comment list is left as it is; only a non-empty one is replaced with
            // the filtered copy.
            List<CommentModel> commentModels = momentModel.getCommentlist();
            if (commentModels != null && commentModels.size() > 0) {
                for (CommentModel commentModel : commentModels) {
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {
                        String userJid = commentModel.getUser_id();
                        if (!userJid.contains("@mc")) {
                            userJid = userJid + "@mc";
                        }
                        boolean isPrivacyFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), userJid);
                        if (isPrivacyFriend) {
                            continue;
                        }
                    }
                    commentList.add(commentModel);
                }
                momentModel.setCommentlist(commentList);
            }
            /*点赞*/
            List<ThumbModel> thumbList = new ArrayList<>();
            List<ThumbModel> thumbModels = momentModel.getThumblist();
            if (thumbModels != null && thumbModels.size() > 0) {
                for (ThumbModel thumbModel : thumbModels) {
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {
                        String userJid = thumbModel.getUser_id();
                        if (!userJid.contains("@mc")) {
                            userJid = userJid + "@mc";
                        }
                        boolean isPrivacyFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), userJid);
                        if (isPrivacyFriend) {
                            continue;
                        }
                    }
                    thumbList.add(thumbModel);
                }
            }
            // Set outside the size check, so a null thumb list becomes an empty list even when
            // nothing is hidden.
            momentModel.setThumblist(thumbList);
            filterList.add(momentModel);
        }
        return filterList;
    }

    public void addData(List<MomentModel> moments) {
        // A null list counts as zero moments, so nothing is added but the list is still sorted.
        int size = moments == null ? 0 : moments.size();
        for (int i = 0; i < size; i++) {
            String userJid = moments.get(i).getUser_id();
            if (!userJid.contains("@mc")) {
                userJid = userJid + "@mc";
            }
            //自己或者是好友
            if (Variables.getInstance().getJid().contains(userJid) || FriendSql.isFriend(Variables.getInstance().getJid(), userJid)) {
                this.moments.add(new MomentVm(moments.get(i), mView));
            }
        }
        // Sorts the whole list after every add, so the order of moments within a server page does
        // not matter.
        Collections.sort(this.moments);
    }

    public void refreshMoments() {
        mReqState = REQ_STATE_REFRESH;
        // Passes 0L and 0 as the first two arguments, where loadMoments passes the last item's
        // create time and 1.
        Call<ResponseBean<List<MomentModel>>> call = RetrofitConfig.momentReq().loadMoments(0L, 0, mUserId, mTargetId);
        call.enqueue(mCallBack);
        mCall = call;
    }

    private List<MomentNoticeModel> filterMonentNotices(List<MomentNoticeModel> originalList) {
        if (originalList == null || originalList.size() == 0) {
            return new ArrayList<>();
        }
        List<MomentNoticeModel> filterList = new ArrayList<>();
        for (MomentNoticeModel notice : originalList) {
            String targetJid = notice.getTargetJid();
            if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {
                boolean isPrivacyFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), targetJid);
                if (isPrivacyFriend) {
                    continue;
                }
            }
            filterList.add(notice);
        }
        return filterList;
    }

    public void refreshMomentNotice() {
        List<MomentNoticeModel> originalList = MomentNoticeSql.queryUnRead(Variables.getInstance().getJid());
        //过滤
        List<MomentNoticeModel> models = filterMonentNotices(originalList);
        if (models.isEmpty()) {
            mView.hideNotice();
        } else {
            // The first remaining notice's user is shown together with the total count, so three
            // unread notices after filtering give showNotice(user of the first, 3).
            UserModel model = UserSql.queryUser(models.get(0).getTargetJid());
            mView.showNotice(model, models.size());
        }
    }

    public void loadMoments() {
        // An empty list gives a cursor of 0L, the same value a refresh sends, but with mode 1.
        long time = moments.size() == 0 ? 0L : moments.get(moments.size() - 1).getCreateTime();
        mReqState = REQ_STATE_LOAD;
        Call<ResponseBean<List<MomentModel>>> call = RetrofitConfig.momentReq().loadMoments(time, 1, mUserId, mTargetId);
        call.enqueue(mCallBack);
        mCall = call;
    }

    /**
     * Only starts the request through MomentVm and keeps its call for cancellation; the entry
     * stays in the list until removeMoment is called. Unknown ids are ignored.
     */
    public void deleteMoment(String id) {
        MomentVm momentVm = getMomentVm(id);
        if (momentVm != null) {
            mCall = momentVm.deleteMoment();
        }
    }

    /**
     * Removes the moment from memory only; stored moments are left as they are.
     */
    public void removeMoment(String id) {
        MomentVm momentVm = getMomentVm(id);
        if (momentVm != null) {
            moments.remove(momentVm);
            mView.refreshMoment();
        }
    }

    /**
     * Push handler: null pushes and pushes whose user jid equals the current jid are dropped. Only
     * the "notice" query type is handled; it stores an unread notice for the sender, then recounts
     * and redraws the banner.
     */
    public void receiveNotice(PushResponse response) {
        if (response == null) {
            return;
        }
        if (Variables.getInstance().getJid().equals(response.getUserJid())) {
            return;
        }
        switch (response.getQueryType()) {
            case "notice":
                //新通知
                MomentNoticeSql.save(Variables.getInstance().getJid(), response.getUserJid());
                refreshMomentNotice();
                break;
        }
    }

    /**
     * Shared by refresh and load. Code "1000" saves, filters and adds the page. Code "1001" only
     * redraws the current list. Code "1010" reports a failure. Any other code does nothing after
     * the clearing step.
     */
    private Callback<ResponseBean<List<MomentModel>>> mCallBack = new Callback<ResponseBean<List<MomentModel>>>() {
        @Override
        public void onResponse(Call<ResponseBean<List<MomentModel>>> call, Response<ResponseBean<List<MomentModel>>> response) {
            ResponseBean<List<MomentModel>> result = response.body();
            BLog.i(TAG, "朋友圈result：" + result);
            if (result != null) {
                // Clearing happens only once a body has arrived, so a failed or empty-bodied
                // refresh keeps the old list. A refresh answered with "1010" also keeps both the
                // list and the stored moments.
                if (mReqState == REQ_STATE_REFRESH && !"1010".equals(result.getResponse_code())) {
                    moments.clear();
                    deleteDbMoment();
                }
                switch (result.getResponse_code()) {
                    case "1000":
                        List<MomentModel> models = result.getResult();
                        // The unfiltered page is stored, so hidden moments stay in the store and
                        // are filtered again when initData reads them.
                        MomentSql.saveMoment(models);
                        List<MomentModel> filterList = filterPrivacyFriend(result.getResult());
                        addData(filterList);
                        mView.refreshMoment();
                        break;
                    case "1001":
                        mView.refreshMoment();
                        break;
                    case "1010":
                        mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_get_data_fail));
                        break;
                }
            } else {
                // Retrofit returns a null body for unsuccessful HTTP responses, so those show the
                // failure message and leave the list as it is.
                mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_get_data_fail));
            }
        }

        @Override
        public void onFailure(Call<ResponseBean<List<MomentModel>>> call, Throwable throwable) {
            throwable.printStackTrace();
            mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_timeout));
        }
    };

    public String getUserNickName(String jid) {
        // Strips the resource part before the lookup; returns an empty string when the user is not
        // stored.
        UserModel userModel = UserSql.queryUser(JidFactory.createJidNoResource(jid));
        String nickName = "";
        if (userModel != null) {
            nickName = userModel.getNickName();
        }
        return nickName;
    }

    /**
     * Does nothing when the moment id is not in the list; otherwise MomentVm sends the comment.
     */
    public void commitComment(String commentText, String momentId, String momentUserId) {
        MomentVm momentVm = getMomentVm(momentId);
        if (momentVm != null) {
            momentVm.commitComment(commentText, momentUserId);
        }
    }

    public void deleteComment(String momentId, String commentId) {
        MomentVm momentVm = getMomentVm(momentId);
        if (momentVm != null) {
            momentVm.deleteComment(commentId);
        }
    }

    /**
     * Linear search by id; a null or empty id never matches, so the result is null.
     */
    private MomentVm getMomentVm(String id) {
        for (int i = 0, size = moments.size(); i < size; i++) {
            if (!TextUtils.isEmpty(id) && id.equals(moments.get(i).getId())) {
                return moments.get(i);
            }
        }
        return null;
    }

    /**
     * A new moment goes to the front without the friend check, privacy filter or sort that addData
     * applies.
     */
    public void addMoment(MomentModel model) {
        moments.add(0, new MomentVm(model, mView));
        mView.refreshMoment();
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * Shows loading, uploads the image under a generated file name and, on success, sends the file
     * host plus that name to changeBackground. Every failure path dismisses loading and shows the
     * failure toast.
     */
    public void upBackground(String path) {
        mView.showLoading();
        final String name = PathUtils.createName();
        try {
            // The upload token comes from the stored UpFileSql record; an IOException thrown here
            // is handled like a failed upload.
            HttpManager.upImgFile(UpFileSql.query().getUpFileToken(), mUserId, name, path, new HttpCallBack<String>() {
                @Override
                public void success(String s) {
                    changeBackground(HostManager.getInstance().getFileHost() + name);
                }

                @Override
                public void fail(String s) {
                    mView.dismissLoading();
                    ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_change_background_fial));
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mView.dismissLoading();
            ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_change_background_fial));
        }
    }

    /**
     * Loading is dismissed on both response and failure.
     */
    private void changeBackground(String url) {
        final MomentBackgroundModel model = new MomentBackgroundModel();
        model.setUser_id(mUserId);
        model.setBg(url);
        Call<ResponseBean> call = RetrofitConfig.momentReq().changeBackground(model);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                mView.dismissLoading();
                ResponseBean responseBean = response.body();
                if (responseBean != null && "1000".equals(responseBean.getResponse_code())) {
                    // Saved only after the server accepts it, so the stored background matches
                    // what the server holds.
                    model.save();
                    mView.refreshBackground(model.getBg());
                    ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_change_background_suc));
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_change_background_fial));
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                mView.dismissLoading();
                ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_change_background_fial));
            }
        });
        mCall = call;
    }

    public void getBackground() {
        getBackground(mUserId);
    }

    /**
     * Shows the stored background at once if there is one, then replaces it with the server's on
     * code "1000". A failed request is ignored, so the stored image stays.
     */
    public void getBackground(String userId) {
        MomentBackgroundModel model = MomentSql.queryBg(userId);
        if (model != null) {
            mView.refreshBackground(model.getBg());
        }
        Call<ResponseBean<MomentBackgroundModel>> call = RetrofitConfig.momentReq().getBackground(userId);
        call.enqueue(new Callback<ResponseBean<MomentBackgroundModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<MomentBackgroundModel>> call, Response<ResponseBean<MomentBackgroundModel>> response) {
                ResponseBean<MomentBackgroundModel> model = response.body();
                if (model != null && "1000".equals(model.getResponse_code())) {
                    MomentBackgroundModel backgroundModel = model.getResult();
                    if (backgroundModel != null) {
                        backgroundModel.save();
                        mView.refreshBackground(backgroundModel.getBg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<MomentBackgroundModel>> call, Throwable t) {

            }
        });
        mCall = call;
    }

    /**
     * Skips a call that is null or already cancelled; only the call stored last is cancelled.
     */
    public void cancelRequest() {
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
        }
    }

}
