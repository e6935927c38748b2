/*
 * Backs a screen listing moment notices. The constructor passes the user's jid to
 * MomentNoticeSql.readAll, then fills the public notices list from the local MomentSql cache after
 * the privacy-friend filter. refreshNotice and loadMore share one callback, and the mReqState they
 * set tells it whether to replace or append the list. deleteNotice and clearList ask the server
 * first and change the list, the cache and the view only on code "1000". Every request is kept in
 * mCall so that cancelRequest can stop the most recent one.
 */
package com.valdator.mchatmessenger.vm;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ClearMomentNoticeBean;
import com.valdator.mchatmessenger.bean.ResponseBean;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.MomentNoticeContentModel;
import com.valdator.mchatmessenger.model.sql.MomentNoticeSql;
import com.valdator.mchatmessenger.model.sql.MomentSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.view.MomentNoticeView;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomentNoticeVm extends BaseVm {
    private static final int REQ_STATE_REFRESH = 0;
    private static final int REQ_STATE_LOAD = 1;
    private static final String TAG = "MomentNoticeVm";

    /**
     * Holds only the latest request, because each request method overwrites it, so earlier
     * in-flight calls cannot be cancelled through it.
     */
    private Call mCall;
    private MomentNoticeView mView;
    /**
     * Set before each list request is enqueued and read by mCallBack when the response arrives.
     */
    private int mReqState;
    public final ArrayList<ItemMomentNoticeVm> notices;
    private String userId;

    public MomentNoticeVm(MomentNoticeView view) {
        notices = new ArrayList<>();
        mView = view;
        // The jid with its service part removed, used both for the local notice query and as the
        // server-side user id.
        userId = JidFactory.deleteService(Variables.getInstance().getJid());
        MomentNoticeSql.readAll(Variables.getInstance().getJid());
        List<MomentNoticeContentModel> momentNoticeModels = filterPrivacyFriend(MomentSql.queryNotice(userId));
        addData(momentNoticeModels);
    }

    /**
     * Returns a new list and never the input: empty for null or empty input. A notice is dropped
     * only when either camouflage mode is on, privacy-space rights are held, and its reply user is
     * a privacy friend of the current jid.
     */
    private List<MomentNoticeContentModel> filterPrivacyFriend(List<MomentNoticeContentModel> momentModels) {
        if (momentModels == null || momentModels.size() == 0) {
            return new ArrayList<>();
        }
        List<MomentNoticeContentModel> ret = new ArrayList<>();
        for (MomentNoticeContentModel model : momentModels) {
            if ((AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()) &&
                    AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
                // Privacy friends are looked up by full jid, so append the service suffix if missing
                String replyUserId = model.getReply_user_id();
                // For example, a reply user id "u1" becomes "u1@mc", while "u1@mc" is left as it
                // is.
                if (!replyUserId.contains("@mc")){
                    replyUserId = replyUserId + "@mc";
                }

                if (AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), replyUserId)) {
                    continue;
                }
            }
            ret.add(model);
        }
        return ret;
    }


    private Callback<ResponseBean<List<MomentNoticeContentModel>>> mCallBack = new Callback<ResponseBean<List<MomentNoticeContentModel>>>() {
        @Override
        public void onResponse(Call<ResponseBean<List<MomentNoticeContentModel>>> call, Response<ResponseBean<List<MomentNoticeContentModel>>> response) {
            ResponseBean<List<MomentNoticeContentModel>> responseBean = response.body();
            // A response with no body returns early, so the view is not refreshed.
            if (responseBean == null) {
                return;
            }
            if ("1000".equals(responseBean.getResponse_code())) {
                // A refresh replaces everything, so the in-memory list and the cached notices are
                // both wiped before the new page is appended. A load-more appends to the existing
                // list.
                if (mReqState == REQ_STATE_REFRESH) {
                    notices.clear();
                    MomentSql.deleteMomentNotice();
                }
                List<MomentNoticeContentModel> contentModelList = responseBean.getResult();
                List<MomentNoticeContentModel> momentNoticeModels = filterPrivacyFriend(contentModelList);
                addData(momentNoticeModels);
                // The unfiltered result is cached, so hidden notices stay stored and are filtered
                // again whenever the constructor reads the cache.
                MomentSql.saveMomentNotice(responseBean.getResult());
            } else if ("1001".equals(responseBean.getResponse_code())) {
                // Code "1001" clears the cache but leaves the in-memory list untouched.
                MomentSql.deleteMomentNotice();
            } else if ("5003".equals(responseBean.getResponse_code())) {
                if (mReqState == REQ_STATE_REFRESH) {
                    mView.hint("circleRefreshMomentNotify_authorizationFailed");
                } else {
                    mView.hint("circleLoadMoreMomentNotify_authorizationFailed");
                }
            } else {
                BLog.i(TAG, LanguageUtils.getString(R.string.momentNoticeActivity_clean_error));
            }
            // Reached for every non-null body whatever its code, so the view redraws even after an
            // error hint.
            mView.refreshNotice();
        }

        @Override
        public void onFailure(Call<ResponseBean<List<MomentNoticeContentModel>>> call, Throwable t) {
            // A transport failure reports through loadFail rather than hint.
            mView.loadFail(LanguageUtils.getString(R.string.momentNoticeActivity_network_error));
        }
    };

    public void refreshNotice(String token) {
        mReqState = REQ_STATE_REFRESH;
        Call<ResponseBean<List<MomentNoticeContentModel>>> call = RetrofitConfig.momentReq()
                .loadMomentNotice(token, 0L, 0,userId);
        call.enqueue(mCallBack);
        this.mCall = call;
    }

    public void loadMore(String token) {
        // Uses the createTime of the first item as the paging cursor, falling back to 0 on an
        // empty list, and sends mode 1.
        long timeId= notices.isEmpty() ? 0L : notices.get(0).getCreateTime();
        mReqState = REQ_STATE_LOAD;
        Call<ResponseBean<List<MomentNoticeContentModel>>> call = RetrofitConfig.momentReq().loadMomentNotice(token, timeId, 1,userId);
        call.enqueue(mCallBack);
        this.mCall = call;
    }

    private void addData(List<MomentNoticeContentModel> moments) {
        int size = moments == null ? 0 : moments.size();
        for (int i = 0; i < size; i++) {
            notices.add(new ItemMomentNoticeVm(moments.get(i)));
        }
    }

    public void deleteNotice(String token, int position) {
        // position must be a valid index into notices, otherwise get throws before any request is
        // made. The item is captured here so the later removal finds it even if the list has
        // shifted.
        ItemMomentNoticeVm vm = notices.get(position);
        Call<ResponseBean> call = RetrofitConfig.momentReq().clearMomentNotice(token,
                new ClearMomentNoticeBean(JidFactory.deleteService(Variables.getInstance().getJid()), vm.getId()));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if ("1000".equals(responseBean.getResponse_code())) {
                        // Removes by reference rather than by index, because positions may have
                        // changed while the request was in flight.
                        notices.remove(vm);
                        MomentSql.deleteNoticeFromId(vm.getId());
                        mView.refreshNotice();
                    } else if ("5003".equals(responseBean.getResponse_code())) {
                        mView.hint("circleDelMomentNotify_authorizationFailed");
                    }
                } else {
                    // A null body shows the clean-error hint, while codes other than "1000" and
                    // "5003" are silently ignored.
                    mView.hint(LanguageUtils.getString(R.string.momentNoticeActivity_clean_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                mView.hint(LanguageUtils.getString(R.string.momentNoticeActivity_network_error));
            }
        });
        this.mCall = call;
    }

    public void clearList(String token) {
        Call<ResponseBean> call =RetrofitConfig.momentReq().clearMomentNotice(token,
                new ClearMomentNoticeBean(JidFactory.deleteService(Variables.getInstance().getJid())));
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseBean = response.body();
                // Any response other than code "1000", including a null body, leaves local data
                // unchanged and shows the clean-error hint.
                if (responseBean != null && "1000".equals(responseBean.getResponse_code())) {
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
        this.mCall = call;
    }

    public void cancelRequest() {
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
        }
    }


    /**
     * position indexes the same notices list the view is built from, and an out-of-range value
     * throws.
     */
    public MomentModel getMoments(int position) {
        return notices.get(position).getMoments();
    }
}
