/*
 * Keeps a newest-first list of intrusion records for a view. initData fills the list from the
 * database, and refresh and load fetch pages from an HTTP endpoint. Both network requests share
 * mCallBack, which uses the identity of the call to decide whether a reply replaces the list or is
 * appended to it. clear sends a separate request and, when it succeeds, empties both the database
 * table and the list. Every request is stored in mCall, so cancelRequest can stop only the most
 * recent one.
 */
package com.valdator.mchatmessenger.vm;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.BaseHttpRequest;
import com.valdator.mchatmessenger.bean.BaseHttpResponse;
import com.valdator.mchatmessenger.bean.FailRecordsRequest;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.IntrusionModel;
import com.valdator.mchatmessenger.model.IntrusionSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.StringUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.IntrusionRecordView;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntrusionRecordsVm extends BaseVm {
    private static final String TAG = "IntrusionRecordsVm";

    private static final int REQ_STATE_REFRESH = 0; // 刷新
    private static final int REQ_STATE_LOAD = 1; // 加载

    protected String mTargetId = null;
    protected String mUserId;

    /**
     * Read by the view after each refresh(). addData re-sorts it by create_time, newest first,
     * every time new records are added.
     */
    public final ArrayList<IntrusionModel> intrusions = new ArrayList<>();

    private IntrusionRecordView mView;
    /**
     * Holds the most recent request of any kind (refresh, load or clear), so an earlier request
     * can no longer be cancelled once a newer one starts.
     */
    private Call mCall;
    /**
     * Holds only the latest refresh call. mCallBack compares each reply's call against it by
     * reference, so a reply from an older refresh that was superseded is treated as a load and
     * appended.
     */
    private Call mRefreshCall;

    private int mReqState;

    public IntrusionRecordsVm(IntrusionRecordView view, String uid) {
        this(view, uid, null);
    }

    public IntrusionRecordsVm(IntrusionRecordView view, String uid, String targetId) {
        mView = view;
        mTargetId = JidFactory.deleteService(targetId);
        mUserId = JidFactory.deleteService(uid);
    }

    public void initData(){
        List<IntrusionModel> dbIntrusionModel = queryDbIntrusion();
        // A null or empty query returns early: the list stays untouched and the view is not
        // redrawn.
        if (dbIntrusionModel == null || dbIntrusionModel.size() <= 0) return;
        // 按创建时间倒序排列
        Collections.sort(dbIntrusionModel, new Comparator<IntrusionModel>() {
            @Override
            public int compare(IntrusionModel o1, IntrusionModel o2) {
                if (StringUtils.isLong(o1.getCreate_time()) && StringUtils.isLong(o2.getCreate_time())){
                    long o1_i = Long.parseLong(o1.getCreate_time());
                    long o2_i = Long.parseLong(o2.getCreate_time());
                    return Long.compare(o2_i, o1_i);
                }else {
                    return 0;
                }
            }
        });
        addData(dbIntrusionModel);

        mView.refresh();
    }

    protected List<IntrusionModel> queryDbIntrusion(){
        return IntrusionSql.query(20);
    }

    protected void deleteDbMoment(){
        IntrusionSql.deleteIntrusinss();
    }

    protected List<IntrusionModel> queryDb(){
        return IntrusionSql.query(20);
    }

    protected void addData(List<IntrusionModel> list) {
        // A null list counts as zero items. The sort below still runs over the records already
        // listed.
        int count = list == null ? 0 : list.size();
        for (int i = 0; i < count; i++) {
            IntrusionModel model = list.get(i);
            this.intrusions.add(model);
        }


        // Re-sorting the whole list merges an appended page into the existing records by
        // create_time. Collections.sort is stable, so records that tie keep the order in which
        // they were added.
        Collections.sort(intrusions, new Comparator<IntrusionModel>() {
            @Override
            public int compare(IntrusionModel o1, IntrusionModel o2) {
                if (!StringUtils.isLong(o1.getCreate_time())){
                    return 0;
                }
                if (!StringUtils.isLong(o2.getCreate_time())){
                    return 0;
                }

                long o1_i = Long.parseLong(o1.getCreate_time());
                long o2_i = Long.parseLong(o2.getCreate_time());
                return Long.compare(o2_i, o1_i);
            }
        });
    }

    public void refresh(String token) {
        mReqState = REQ_STATE_REFRESH;
        FailRecordsRequest failRecordsRequest=new FailRecordsRequest();
        // An empty id requests the first page.
        failRecordsRequest.setId("");
        failRecordsRequest.setJid(Variables.getInstance().getJid());
        Call<BaseHttpResponse<List<IntrusionModel>>> call = RetrofitConfig.httpIntrusionReq().getFailureRecord(token,failRecordsRequest);
        // The call is recorded before it is enqueued, so the callback can recognise this reply as
        // a refresh.
        mRefreshCall = call;
        call.enqueue(mCallBack);
        mCall = call;
    }

    public void load(String token) {
        String timestamp;
        // The paging cursor is the id of the last record in the list, which is the oldest by
        // create_time. With an empty list, the cursor is "", the same value refresh sends.
        if (intrusions.size() == 0){
            timestamp ="";
        }else {
            timestamp = intrusions.get(intrusions.size() - 1).getId();
        }

        // The callback tells a refresh reply by its call, not by mReqState, which reflects the
        // latest request started.
        mReqState = REQ_STATE_LOAD;
        FailRecordsRequest failRecordsRequest=new FailRecordsRequest();
        failRecordsRequest.setId(timestamp);
        failRecordsRequest.setJid(Variables.getInstance().getJid());
        Call<BaseHttpResponse<List<IntrusionModel>>> call = RetrofitConfig.httpIntrusionReq().getFailureRecord(token,failRecordsRequest);
        call.enqueue(mCallBack);
        mCall = call;
    }

    public void clear(String token) {
        // clear also sets the load state; a list response still pending is told by its call, so a
        // refresh reply still replaces the list.
        mReqState = REQ_STATE_LOAD;
        BaseHttpRequest clearFailureRecordRequest=new BaseHttpRequest(Variables.getInstance().getJid());
        Call<BaseHttpResponse<String>> call = RetrofitConfig.httpIntrusionReq().clearFailureRecord(token,clearFailureRecordRequest);
        call.enqueue(new Callback<BaseHttpResponse<String>>() {
            @Override
            public void onResponse(Call<BaseHttpResponse<String>> call, Response<BaseHttpResponse<String>> response) {
                // Any successful HTTP reply whose status is not "401" clears the records,
                // including one with a null body.
                if (response.isSuccessful()) {
                    BaseHttpResponse<String> responseBody = response.body();
                    if (responseBody != null && "401".equals(responseBody.getStatus())) {
                        mView.loadFail("invadeGuardClearRecordMore_authorizationFailed");
                        return;
                    }
                    // Deletes the database rows before the in-memory list, so a later initData
                    // cannot reload the cleared records.
                    IntrusionSql.deleteIntrusinss();
                    intrusions.clear();
                    mView.refresh();
                    ToastUtils.toast(LanguageUtils.getString(R.string.tip_clear_success));
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.tip_clear_fail));
                }
            }

            @Override
            public void onFailure(Call<BaseHttpResponse<String>> call, Throwable t) {
                ToastUtils.toast(LanguageUtils.getString(R.string.tip_clear_fail));
            }
        });
        mCall = call;
    }

    private Callback<BaseHttpResponse<List<IntrusionModel>>> mCallBack = new Callback<BaseHttpResponse<List<IntrusionModel>>>() {
        @Override
        public void onResponse(Call<BaseHttpResponse<List<IntrusionModel>>> call, Response<BaseHttpResponse<List<IntrusionModel>>> response) {
            BaseHttpResponse<List<IntrusionModel>> httpResponse = response.body();
            // Retrofit gives a null body for unsuccessful HTTP codes. That case, like an empty
            // body, is reported as a generic failure and leaves the list unchanged.
            if (httpResponse == null) {
                mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_get_data_fail));
                return;
            }
            int reqState = call == mRefreshCall ? REQ_STATE_REFRESH : REQ_STATE_LOAD;
            // The list is cleared before the status is checked. A refresh reply with status 1010,
            // 401 or an unlisted status therefore still empties the list, and an unlisted status
            // does not notify the view at all.
            if (reqState == REQ_STATE_REFRESH) IntrusionRecordsVm.this.intrusions.clear();
            switch (httpResponse.getStatus()) {
                case "200":
                    // The page is written to the database and then appended. Status 1001 only
                    // redraws, which shows an empty list after a refresh.
                    IntrusionSql.saveIntrusions(httpResponse.getData());
                    addData(httpResponse.getData());
                    mView.refresh();
                    break;
                case "1001":
                    mView.refresh();
                    break;
                case "1010":    // 请求失败
                    mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_get_data_fail));
                    break;
                case "401": //授权失败
                    // The view receives separate keys for an authorisation failure on refresh and
                    // on load more.
                    if (reqState == REQ_STATE_REFRESH) {
                        mView.loadFail("invadeGuardRecordRefresh_authorizationFailed");
                    } else {
                        mView.loadFail("invadeGuardRecordLoadMore_authorizationFailed");
                    }
                    break;
            }
        }

        @Override
        public void onFailure(Call<BaseHttpResponse<List<IntrusionModel>>> call, Throwable t) {
            t.printStackTrace();
            // A network error or timeout leaves the list unchanged.
            mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_timeout));
        }
    };


    public String getUserId() {
        return mUserId;
    }

    public void cancelRequest() {
        // Only the latest request stored in mCall is cancelled.
        if (mCall != null && !mCall.isCanceled()) mCall.cancel();
    }
}
