/*
 * Keeps the moment feed shown by a MomentListView, with each MomentModel wrapped in a MomentVm in
 * the public `moments` list. initData first shows stored moments; refreshMoments and loadMoments
 * then ask the server and share one callback, which reads mReqState to choose between replacing
 * and appending. Every batch passes filterPrivacyFriend and then addData, which keeps only the
 * user's own moments and friends' moments and re-sorts the list. The same class counts unread
 * moment notices, handles the background image, and sends comment and delete actions to the
 * MomentVm with a matching id. mCall holds the latest request for cancelRequest.
 */
package com.valdator.mchatmessenger.vm;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ResponseBean;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.CommentModel;
import com.valdator.mchatmessenger.model.MomentBackgroundModel;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.MomentNoticeModel;
import com.valdator.mchatmessenger.model.ThumbModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.MomentNoticeSql;
import com.valdator.mchatmessenger.model.sql.MomentSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.helper.OssSimpleAsyncTask;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.MomentListView;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.PushResponse;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomentListVm extends BaseVm {
    /**
     * Marks whether the last feed request was a refresh or a load; mCallBack reads it to decide
     * whether to clear the list and which authorization hint to show.
     */
    private final static int REQ_STATE_REFRESH = 0;
    private final static int REQ_STATE_LOAD = 1;

    private final static String TAG = MomentListVm.class.getSimpleName();
    private MomentListView mView;
    /**
     * Both ids have their service part removed by JidFactory.deleteService and are sent with every
     * feed request.
     */
    protected String mTargetId = null;
    protected String mUserId;
    /**
     * Only the most recently started request is kept, so cancelRequest cannot reach earlier ones.
     */
    private Call mCall;
    /**
     * Each refresh or load overwrites this, and both use the same callback, so a reply is judged
     * by whichever state was set last.
     */
    private int mReqState;
    /**
     * Sorted with Collections.sort after every addData, so the order is MomentVm's natural
     * ordering. addMoment is the exception and inserts at the front.
     */
    public final ArrayList<MomentVm> moments = new ArrayList<>();
    /**
     * Every MomentVm built here gets this same ObservableField instance, so setting the token once
     * reaches all entries.
     */
    public final ObservableField<String> mCircleToken = new ObservableField<>();

    public MomentListVm(MomentListView view, String userId) {
        this(view, userId, null);
    }

    public MomentListVm(MomentListView view, String userId, String targetId) {
        this.mView = view;
        mTargetId = JidFactory.deleteService(targetId);
        mUserId = JidFactory.deleteService(userId);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Shows up to 20 stored moments, filtered the same way as server data, before any network
        // reply arrives.
        addData(filterPrivacyFriend(queryDbMoment()));
        mView.refreshMoment();
    }

    /**
     * 清除數據庫朋友圈的數據
     */
    protected void deleteDbMoment() {
        MomentSql.deleteMoments();
    }

    /**
     * 获取朋友圈的数据
     */
    protected List<MomentModel> queryDbMoment() {
        // At most 20 rows are read back from the moment table.
        return MomentSql.queryMoments(20);
    }

    /**
     * 添加数据
     */
    protected void addData(List<MomentModel> data) {
        // A null list counts as empty. The list is still re-sorted afterwards.
        int size = data == null ? 0 : data.size();
        for (int i = 0; i < size; i++) {
            String user_id = data.get(i).getUser_id();
            // Ids without "@mc" have it appended so they can be compared with full JIDs. For
            // example, "u1" becomes "u1@mc" and "u1@mc" stays as it is.
            if(!user_id.contains("@mc")){
                user_id = user_id + "@mc";
            }
            //已经是自己的,或者是好友的数据显示
            if (Variables.getInstance().getJid().contains(user_id) || FriendSql.isFriend(Variables.getInstance().getJid(), user_id)) {
                MomentVm momentVm = new MomentVm(data.get(i), mView);
                momentVm.mCircleToken = mCircleToken;
                moments.add(momentVm);
            }
        }
        Collections.sort(moments);
    }

    /**
     * 刷新朋友圈
     */
    public void refreshMoments(String circleToken) {
        mReqState = REQ_STATE_REFRESH;
        // A refresh asks from cursor 0 with flag 0. loadMoments instead sends the last entry's
        // create time and flag 1.
        Call<ResponseBean<List<MomentModel>>> call = RetrofitConfig.momentReq().loadMoments(
                circleToken, 0L, 0, mUserId ,mTargetId);
        call.enqueue(mCallBack);
        mCall = call;
    }

    /**
     * 过滤隐私好友的通知
     */
    private List<MomentNoticeModel> filterMonentNotices(List<MomentNoticeModel> momentNoticeModels){
        // Null or empty input gives a new empty list, so callers can use isEmpty without a null
        // check.
        if(momentNoticeModels == null || momentNoticeModels.size() == 0){
            return new ArrayList<>();
        }

        List<MomentNoticeModel> momentNoticeList = new ArrayList<>();

        for(MomentNoticeModel momentNoticeModel : momentNoticeModels){
            String targetJid = momentNoticeModel.getTargetJid();
            // A notice is dropped only when three things all hold: the user has the privacy-space
            // right, either camouflage mode is on, and the target is a privacy friend of the
            // current JID. Unlike moment ids, targetJid is used as stored.
            if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
                if(AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()){
                    if(AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid() ,targetJid)){
                        continue;
                    }
                }
            }

            momentNoticeList.add(momentNoticeModel);
        }

        return momentNoticeList;
    }

    public void refreshMomentNotice(){
        // Unread notices for the current JID are filtered first. An empty result hides the notice
        // bar; otherwise the bar shows the first notice's user and the total count. For example, 3
        // unread notices minus 1 privacy friend shows 2.
        List<MomentNoticeModel> momentNoticeList = MomentNoticeSql.queryUnRead(Variables.getInstance().getJid());
        momentNoticeList = filterMonentNotices(momentNoticeList);

        if (momentNoticeList.isEmpty()) mView.hideNotice();
        else mView.showNotice(UserSql.queryUser(momentNoticeList.get(0).getTargetJid()), momentNoticeList.size());
    }

    /**
     * 加载数据
     */
    public void loadMoments(String circleToken) {
        // The cursor is 0 for an empty list; otherwise it is the create time of the last entry in
        // sorted order. With 5 entries it is moments.get(4).getCreateTime().
        long cursor = moments.size() == 0 ? 0 : moments.get(moments.size() - 1).getCreateTime();
        mReqState = REQ_STATE_LOAD;
        Call<ResponseBean<List<MomentModel>>> call = RetrofitConfig.momentReq().loadMoments(circleToken, cursor, 1
                , mUserId ,mTargetId);
        call.enqueue(mCallBack);
        mCall = call;
    }

    /**
     * 删除朋友圈
     */
    public void deleteMoment(String circleToken, String momentId) {
        MomentVm vm = getMomentVm(momentId);
        // The Call returned by the moment's own delete is kept for cancelRequest. Taking the entry
        // out of the list is left to removeMoment.
        if (vm != null) mCall = vm.deleteMoment(circleToken);
    }

    /**
     * 把某一个节点删除掉
     */
    public void removeMoment(String id) {
        // The view is redrawn only when an entry with this id was found and removed.
        MomentVm vm = getMomentVm(id);
        if (vm != null) {
            moments.remove(vm);
            mView.refreshMoment();
        }
    }

    /**
     * 接收通知
     */
    public void receiveNotice(PushResponse pushResponse) {
        // Null pushes and pushes caused by the current user are ignored. Of the query types, only
        // "notice" is handled.
        if (pushResponse == null || Variables.getInstance().getJid().equals(pushResponse.getUserJid())) return;
         switch (pushResponse.getQueryType()) {
            case "notice": //保存本地并刷新提醒
                // The notice is stored as unread first, so the recount in refreshMomentNotice
                // includes it.
                MomentNoticeSql.save(Variables.getInstance().getJid(), pushResponse.getUserJid());
                refreshMomentNotice();
                break;
        }
    }

    /**
     * 网络请求回调
     */
    private Callback<ResponseBean<List<MomentModel>>> mCallBack = new Callback<ResponseBean<List<MomentModel>>>() {
        @Override
        public void onResponse(Call<ResponseBean<List<MomentModel>>> call, Response<ResponseBean<List<MomentModel>>> response) {
            ResponseBean<List<MomentModel>> responseBean = response.body();
            BLog.i(TAG, "朋友圈result：" + responseBean);
            // Retrofit gives a null body when the response cannot be read as success, and that
            // case shows the generic load failure.
            if (responseBean == null) {
                mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_get_data_fail));
                return;
            }
            // A refresh clears the list and the stored moments only when the reply brings the
            // first page (1000) or says there is none (1001); a failure code keeps them.
            if (mReqState == REQ_STATE_REFRESH && ("1000".equals(responseBean.getResponse_code())
                    || "1001".equals(responseBean.getResponse_code()))) {
                moments.clear();
                deleteDbMoment();
            }

            // Codes not listed here leave the list and the view untouched.
            switch (responseBean.getResponse_code()) {
                case "1000":
                    // The unfiltered result is stored. Privacy filtering is applied again on every
                    // read, including the one in initData.
                    MomentSql.saveMoment(responseBean.getResult());
                    /**
                     * 过滤隐私好友的数据
                     */
                    List<MomentModel> momentModels = filterPrivacyFriend(responseBean.getResult());
                    // After a refresh the list was just cleared, so this replaces it; after a load
                    // the new page is appended and then re-sorted.
                    addData(momentModels);
                    mView.refreshMoment();
                    break;
                case "5002":  //获取朋友圈数据失败
                case "1010":
                    mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_get_data_fail));
                    break;
                case "1001":
                    // Code "1001" only redraws. After a refresh this shows the now empty list.
                    mView.refreshMoment();
                    break;
                case "5003"://Token失效
                    // The same expired-token code gives a different hint key for refresh and for
                    // load, chosen by mReqState.
                    if (mReqState == REQ_STATE_REFRESH) mView.loadFail("circleRefresh_authorizationFailed");
                    else mView.loadFail("circleLoadMore_authorizationFailed");
                    break;
                case "5004"://请求太过频繁
                    mView.loadFail(LanguageUtils.getString(R.string.request_frequency_is_too_fast));
                    break;
            }
        }

        @Override
        public void onFailure(Call<ResponseBean<List<MomentModel>>> call, Throwable t) {
            // Every transport failure, not only a timeout, shows the timeout message.
            t.printStackTrace();
            mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_timeout));
        }
    };

    /**
     * 伪装模式下过滤隐私好友的朋友圈、评论和点赞
     */
    private List<MomentModel> filterPrivacyFriend(List<MomentModel> momentModels){
        // Returns a new list, but the MomentModel objects in it are the same ones passed in. Their
        // comment and thumb lists are replaced in place, and moments from privacy friends are left
        // out.
        if(momentModels == null || momentModels.size() == 0){
            return new ArrayList<>();
        }
        /**
         * 朋友圈
         */
        List<MomentModel> filterMomentModels = new ArrayList<>();
        for(MomentModel momentModel : momentModels){
            // A moment is hidden under the same three conditions as notices, after padding its
            // user id with "@mc".
            if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
                if(AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()){
                    String user_id = momentModel.getUser_id();
                    if(!user_id.contains("@mc")){
                        user_id = user_id + "@mc";
                    }
                    if(AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid() ,user_id   )){
                        continue;
                    }
                }
            }

            /**
             * 评论
             */
            List<CommentModel> filterCommentModels = new ArrayList<>();
            // The comment list is replaced only when it had entries, so a null comment list stays
            // null.
            List<CommentModel> commentModels = momentModel.getCommentlist();
            if(commentModels != null && commentModels.size() > 0){
                for(CommentModel commentModel : commentModels){
                    if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
                        if(AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()){
                            String user_id = commentModel.getUser_id();
                            if(!user_id.contains("@mc")){
                                user_id = user_id + "@mc";
                            }

                            if(AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid() ,user_id  )){
                                continue;
                            }
                        }
                    }
                    filterCommentModels.add(commentModel);
                }
                // The filtered list replaces the original even when nothing was removed.
                momentModel.setCommentlist(filterCommentModels);
            }

            /**
             * 点赞
             */
            List<ThumbModel> filterThumbModels = new ArrayList<>();
            // Thumbs use the same privacy test as comments. Unlike comments, the list is set in
            // every case, so a null thumb list becomes an empty one.
            List<ThumbModel> thumbModels = momentModel.getThumblist();
            if(thumbModels != null && thumbModels.size() > 0){
                for(ThumbModel thumbModel : thumbModels){
                    if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
                        if(AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()){
                            String user_id = thumbModel.getUser_id();
                            if(!user_id.contains("@mc")){
                                user_id = user_id + "@mc";
                            }
                            if(AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid() ,user_id  )){
                                continue;
                            }
                        }
                    }
                    filterThumbModels.add(thumbModel);
                }
            }
            momentModel.setThumblist(filterThumbModels);

            filterMomentModels.add(momentModel);
        }
        return filterMomentModels;
    }

    /**
     * 根据userId查询数据库,获取nickName
     */
    public String getUserNickName(String userId){
        // The id is turned into a JID without a resource before the lookup. An unknown user yields
        // "" rather than null.
        UserModel userModel = UserSql.queryUser(JidFactory.createJidNoResource(userId));
        return userModel == null ? "" : userModel.getNickName();
    }

    /**
     * 增加评论
     */
    public void commitComment(final String circleToken, final String content, final String momentId, final String replyUserId) {
        // An unknown or empty moment id does nothing. Otherwise the moment's own VM sends the
        // comment.
        MomentVm vm = getMomentVm(momentId);
        if (vm != null) vm.commitComment(circleToken, content, replyUserId);
    }

    /**
     * 删除评论
     */
    public void deleteComment(final String circleToken, final String momentId, final String commentId) {
        // Deletion is handed to the matching moment's VM, and nothing happens when no moment
        // matches.
        MomentVm vm = getMomentVm(momentId);
        if (vm != null) vm.deleteComment(circleToken, commentId);
    }

    /**
     * 根据id查询MomentVm
     */
    private MomentVm getMomentVm(String momentId) {
        // A linear scan that returns the first entry with an equal id. A null or empty id never
        // matches, so the result is null.
        for (int i = 0, size = moments.size(); i < size; i++) {
            if (!TextUtils.isEmpty(momentId) && momentId.equals(moments.get(i).getId())) return moments.get(i);
        }
        return null;
    }

    /**
     * 增加朋友圈
     */
    public void addMoment(MomentModel model) {
        // A new moment goes to the front without re-sorting and shares the list's token field.
        MomentVm vm = new MomentVm(model, mView);
        vm.mCircleToken = mCircleToken;
        moments.add(0, vm);
        mView.refreshMoment();
    }

    /**
     * 获取userId
     */
    public String getUserId() {
        return mUserId;
    }

    //region 背景墙
    /**
     * 更改背景,异步方式
     */
    public void upBackground(String authorization, String circleToken, final String imgPath) {
        // onDoing uploads the image and then makes a blocking change request. Its return string
        // tells onComplete what to show: null means a failure toast, "UNKNOWN" shows nothing,
        // "5003" shows the authorization hint, and anything else is the new background URL.
        new OssSimpleAsyncTask<Void, String>(new OssSimpleAsyncTask.IOssTaskListener<Void, String>() {

            @Override
            public void onPerExecute() {
                mView.showLoading();
            }

            @Override
            public String onDoing(AbsOssStorage ossStorage, Void... params) throws RuntimeException {
                File file = new File(imgPath);
                // A missing file returns null, which shows the change-failed toast.
                if (!file.exists()) {
                    return null;
                }
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("Content-Type", "image/jpeg");
                // The upload headers carry the image type and this list's user id.
                headerMap.put("userJid", mUserId);

                String url = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.CIRCLE_FRIENDS, headerMap, file.getAbsolutePath(), null);
                final MomentBackgroundModel model = new MomentBackgroundModel();
                model.setUser_id(mUserId);
                model.setBg(url);
                Call<ResponseBean> call = RetrofitConfig.momentReq().changeBackground(circleToken, model);
                // The blocking call is kept in mCall so cancelRequest can stop it while it runs.
                mCall = call;
                try {
                    retrofit2.Response<ResponseBean> backgroundRES = call.execute();
                    if (!backgroundRES.isSuccessful()) return null;
                    ResponseBean backgroundBean = backgroundRES.body();
                    if (backgroundBean == null) return null;
                    if ("1000".equals(backgroundBean.getResponse_code())) {
                        // The background record is saved locally only after the server accepts it
                        // with "1000".
                        model.save();
                        return model.getBg();
                    } else if ("5003".equals(backgroundBean.getResponse_code())) {
                        return "5003";
                    } else {
                        return "UNKNOWN";
                    }
                } catch (IOException e) {
                    // An I/O failure is rethrown as a RuntimeException and passed to onFailed,
                    // which returns null.
                    throw new RuntimeException("service", e);
                }
            }

            @Override
            public void onComplete(String imgPath) {
                mView.dismissLoading();
                // isEmpty also covers null, so a missing file, a bad response and a failed upload
                // all end up here.
                if (TextUtils.isEmpty(imgPath)) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_change_background_fial));
                } else {
                    if ("UNKNOWN".equals(imgPath)) {
                        return;
                    }
                    if ("5003".equals(imgPath)) {
                        mView.loadFail("circleChangeBg_authorizationFailed");
                    } else {
                        mView.refreshBackground(imgPath);
                        ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_change_background_suc));
                    }
                }
            }

            @Override
            public void onProgress(Integer integer) {

            }

            @Override
            public String onFailed(RuntimeException e) {
                return null;
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 更改背景
     */
    private void changeBackground(String circleToken, String imgPath) {
        // Sends an already uploaded image URL to the server. Loading is dismissed on success and
        // on failure, the record is saved only on "1000", and other codes give no feedback.
        final MomentBackgroundModel model = new MomentBackgroundModel();
        model.setUser_id(mUserId);
        model.setBg(imgPath);
        Call<ResponseBean> call = RetrofitConfig.momentReq().changeBackground(circleToken, model);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                mView.dismissLoading();
                ResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if ("1000".equals(responseBean.getResponse_code())) {
                        model.save();
                        mView.refreshBackground(model.getBg());
                        ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_change_background_suc));
                    } else if ("5003".equals(responseBean.getResponse_code())) {
                        mView.loadFail("circleChangeBg_authorizationFailed");
                    }
                } else ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_change_background_fial));
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                mView.dismissLoading();
                ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_vm_change_background_fial));
            }
        });
        mCall = call;
    }

    /**
     * 获取背景墙
     */
    public void getBackground(String circleToken) {
        // Fetches the background of the user this list was built for.
        getBackground(circleToken, mUserId);
    }

    /**
     * 获取背景
     *
     * @param userId 用户userId
     */
    protected void getBackground(String circleToken, String userId) {
        /**
         * 本地查一下
         */
        final MomentBackgroundModel bgLocal = MomentSql.queryBg(userId);
        // The stored background is shown at once, and the network reply can then replace and save
        // it. A missing network result keeps the stored one on screen.
        if (bgLocal != null) mView.refreshBackground(bgLocal.getBg());
        /**
         * 再获取网络
         */
        Call<ResponseBean<MomentBackgroundModel>> call = RetrofitConfig.momentReq().getBackground(circleToken, userId);
        call.enqueue(new Callback<ResponseBean<MomentBackgroundModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<MomentBackgroundModel>> call, Response<ResponseBean<MomentBackgroundModel>> response) {
                ResponseBean<MomentBackgroundModel> responseBean = response.body();
                if (responseBean != null) {
                    if ("1000".equals(responseBean.getResponse_code())) {
                        MomentBackgroundModel bgNet = responseBean.getResult();
                        if (bgNet != null) {
                            // The server's record overwrites the local one before the view is
                            // redrawn with it.
                            bgNet.save();
                            mView.refreshBackground(bgNet.getBg());
                        }
                    } else if ("5003".equals(responseBean.getResponse_code())) mView.loadFail("circleGetBg_authorizationFailed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<MomentBackgroundModel>> call, Throwable t) {
            }
        });
        // The background request becomes the one that cancelRequest will stop.
        mCall = call;
    }
    //endregion

    //region 取消请求
    public void cancelRequest() {
        // Cancels only the latest request held in mCall, and only if it is not already cancelled.
        if (mCall != null && !mCall.isCanceled()) mCall.cancel();
    }
    //endregion
}
