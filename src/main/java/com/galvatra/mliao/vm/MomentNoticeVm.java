/*
 * Holds the moment-notice list that a MomentNoticeView shows. The constructor marks stored notices
 * as read and fills the list from the local database, passed through the privacy filter.
 * refreshNotice and loadMore fetch a page from the server through one shared callback. That
 * callback reads mReqState to decide whether to replace or append, caches the server list locally,
 * and asks the view to redraw. deleteNotice and clearList call the server first and change the
 * list and database only on reply code "1000". The latest request is kept in mCall so
 * cancelRequest can stop it.
 */
package com.galvatra.mliao.vm;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ClearMomentNoticeBean;
import com.galvatra.mliao.bean.ResponseBean;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.MomentNoticeContentModel;
import com.galvatra.mliao.model.sql.MomentNoticeSql;
import com.galvatra.mliao.model.sql.MomentSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.view.MomentNoticeView;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomentNoticeVm extends BaseVm {
    private static final String TAG = MomentNoticeVm.class.getSimpleName();
    /**
     * mReqState is set to one of these values just before a request is enqueued, and mCallBack
     * reads it when the reply arrives.
     */
    private static final int REQ_STATE_LOAD = 1;
    private static final int REQ_STATE_REFRESH = 0;

    /**
     * Positions in this list are the positions the view passes to deleteNotice and getMoments.
     */
    public final ArrayList<ItemMomentNoticeVm> notices = new ArrayList<>();

    private MomentNoticeView mView;
    private Call mCall;
    private int mReqState;
    private String userId;

    public MomentNoticeVm(MomentNoticeView view) {
        mView = view;
        // The jid with its service part removed via deleteService; this form is the user id sent
        // to the server and used for database queries, while readAll takes the full jid.
        userId = JidFactory.deleteService(Variables.getInstance().getJid());
        MomentNoticeSql.readAll(Variables.getInstance().getJid());
        List<MomentNoticeContentModel> originalContentModels = MomentSql.queryNotice(userId);
        List<MomentNoticeContentModel> contentModels = filterPrivacyFriend(originalContentModels);
        addData(contentModels);
    }

    /**
     * 过滤掉隐私的好友
     */
    private List<MomentNoticeContentModel> filterPrivacyFriend(List<MomentNoticeContentModel> originalContentModels){
        if (originalContentModels == null || originalContentModels.size() == 0){
            return new ArrayList<>();
        }
        List<MomentNoticeContentModel> contentModels = new ArrayList<>();
        for(MomentNoticeContentModel moment : originalContentModels){
            // Notices are hidden only when a camouflage mode is on and the privacy space right is
            // held; otherwise every notice is kept.
            if((AdvanceFunctionManager.getInstance().isCamouflageMode()
                    || AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                    && AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
                String userId = moment.getReply_user_id();
                // Puts the reply user id into the "@mc" form passed to isPrivacyFriend, so "123"
                // becomes "123@mc" and "123@mc" stays unchanged.
                if(!userId.contains("@mc")){
                    userId = userId + "@mc";
                }
                boolean isFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), userId);
                if(isFriend){
                    continue;
                }
            }
            contentModels.add(moment);
        }
        return contentModels;
    }

    public void refreshNotice() {
        mReqState = REQ_STATE_REFRESH;
        Call<ResponseBean<List<MomentNoticeContentModel>>> call = RetrofitConfig.momentReq().
                loadMomentNotice(0, 0, userId);
        call.enqueue(mCallBack);
        mCall = call;
    }

    public void loadMore() {
        // With an empty list the cursor stays 0, the same value refreshNotice sends.
        long max_trace_id = 0;
        if (!notices.isEmpty()) {
            // The create time of the first item is the cursor, sent with flag 1; refreshNotice
            // sends 0 and 0 instead.
            max_trace_id = notices.get(0).getCreateTime();
        }
        mReqState = REQ_STATE_LOAD;
        Call<ResponseBean<List<MomentNoticeContentModel>>> call = RetrofitConfig.momentReq().
                loadMomentNotice(max_trace_id, 1, userId);
        call.enqueue(mCallBack);
        mCall = call;
    }

    private void addData(List<MomentNoticeContentModel> result) {
        int size = result == null ? 0 : result.size();
        for (int i = 0; i < size; i++) {
            notices.add(new ItemMomentNoticeVm(result.get(i)));
        }
    }

    public void deleteNotice(int position) {
        // The item is captured now so that the later removal targets this object, even if
        // positions shift before the reply arrives.
        final ItemMomentNoticeVm vm = notices.get(position);
        Call<ResponseBean> call = RetrofitConfig.momentReq().
                clearMomentNotice(new ClearMomentNoticeBean(JidFactory.deleteService(Variables.getInstance().
                        getJid()), vm.getId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean result = response.body();
                if (result != null && "1000".equals(result.getResponse_code())) {
                    notices.remove(vm);
                    MomentSql.deleteNoticeFromId(vm.getId());
                    mView.refreshNotice();
                } else {
                    mView.hint(LanguageUtils.getString(R.string.momentNoticeActivity_clean_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                mView.hint(LanguageUtils.getString(R.string.momentNoticeActivity_network_error));
            }
        });
        // This call becomes the one cancelRequest stops.
        mCall = call;
    }

    public void clearList() {
        Call<ResponseBean> call = RetrofitConfig.momentReq().
                clearMomentNotice(new ClearMomentNoticeBean(JidFactory.deleteService(Variables.
                        getInstance().getJid())));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean result = response.body();
                if (result != null && "1000".equals(result.getResponse_code())) {
                    notices.clear();
                    MomentSql.deleteMomentNotice();
                    mView.refreshNotice();
                } else {
                    mView.hint(LanguageUtils.getString(R.string.momentNoticeActivity_clean_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                mView.hint(LanguageUtils.getString(R.string.momentNoticeActivity_network_error));
            }
        });
        mCall = call;
    }

    private Callback<ResponseBean<List<MomentNoticeContentModel>>> mCallBack
            = new Callback<ResponseBean<List<MomentNoticeContentModel>>>() {
        @Override
        public void onResponse(Call<ResponseBean<List<MomentNoticeContentModel>>> call,
                               Response<ResponseBean<List<MomentNoticeContentModel>>> response) {
            ResponseBean<List<MomentNoticeContentModel>> result = response.body();
            if (result != null) {
                if ("1000".equals(result.getResponse_code())) {
                    // A refresh drops the current list and the stored notices so the new page
                    // replaces them; a load appends the page after the existing items.
                    if (mReqState == REQ_STATE_REFRESH) {
                        notices.clear();
                        MomentSql.deleteMomentNotice();
                    }
                    List<MomentNoticeContentModel> originalContentModels = result.getResult();
                    List<MomentNoticeContentModel> contentModels = filterPrivacyFriend(originalContentModels);
                    addData(contentModels);
                    // The unfiltered server list is stored, so privacy-hidden notices stay in the
                    // database, and the filter is applied again each time they are read.
                    MomentSql.saveMomentNotice(result.getResult());
                } else if ("1001".equals(result.getResponse_code())) {
                    // Code "1001" empties the stored notices but leaves the in-memory list as it
                    // is.
                    MomentSql.deleteMomentNotice();
                } else {
                    BLog.i(TAG, LanguageUtils.getString(R.string.momentNoticeActivity_clean_error));
                }
                // The view redraws for any non-null body, whatever the code; a null body produces
                // no view call at all.
                mView.refreshNotice();
            }
        }

        @Override
        public void onFailure(Call<ResponseBean<List<MomentNoticeContentModel>>> call, Throwable t) {
            // A network failure on refresh or load goes to loadFail, while delete and clear
            // failures use hint.
            mView.loadFail(LanguageUtils.getString(R.string.momentNoticeActivity_network_error));
        }
    };

    public void cancelRequest() {
        // Only the most recently stored call is cancelled; before any request mCall is null and
        // nothing happens.
        if (null != mCall && !mCall.isCanceled()) {
            mCall.cancel();
        }
    }

    public MomentModel getMoments(int position) {
        // position must be a valid index into notices, or get throws.
        return notices.get(position).getMoments();
    }
}
