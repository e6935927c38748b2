/*
 * Shows failed-access records fetched from the server through getFailureRecord and cached in
 * IntrusionSql. They are kept in the public intrusions list, sorted newest first by create_time,
 * and an IntrusionRecordView is told to refresh or to show a failure message. initData fills the
 * list from the local cache. refresh asks for the first page, and load asks for the page after the
 * last item's id. Both share one callback, which tells a refresh from a load by comparing the call
 * with mRefreshCall. clear asks the server to drop the records and, on success, wipes the table
 * and the list. mCall tracks the newest request for cancelRequest.
 */
package com.galvatra.mliao.vm;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.BaseHttpRequest;
import com.galvatra.mliao.bean.BaseHttpResponse;
import com.galvatra.mliao.bean.FailRecordsRequest;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.IntrusionModel;
import com.galvatra.mliao.model.IntrusionSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.StringUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.IntrusionRecordView;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntrusionRecordsVm extends BaseVm{

    private static final String TAG = IntrusionRecordsVm.class.getSimpleName();

    /**
     * The view reads this list directly. addData re-sorts it after every append, so it stays
     * ordered newest first.
     */
    public final ArrayList<IntrusionModel> intrusions = new ArrayList<>();
    protected String mTargetId = null;
    protected String mUserId = null;
    private IntrusionRecordView mView;
    /**
     * The most recently sent request of any kind. cancelRequest only cancels this one.
     */
    private Call mCall;
    /**
     * The latest refresh call. The callback compares against it by identity to decide whether a
     * response replaces the list.
     */
    private Call mRefreshCall;

    private static final int REQ_STATE_REFRESH = 0;
    private static final int REQ_STATE_LOAD = 1;
    private int mReqState;

    /**
     * Both ids are passed through JidFactory.deleteService before they are stored. The
     * two-argument constructor passes null as targetId.
     */
    public IntrusionRecordsVm(IntrusionRecordView view, String jid, String targetId){
        mView = view;
        mTargetId = JidFactory.deleteService(targetId);
        mUserId = JidFactory.deleteService(jid);
    }

    public IntrusionRecordsVm(IntrusionRecordView view, String jid) {
        this(view,jid,null);
    }

    /**
     * Takes the cached rows, sorts them newest first and appends them to intrusions before
     * refreshing the view. A null or empty result leaves both the list and the view untouched.
     */
    public void initData() {
        List<IntrusionModel> intrusionList = queryDbIntrusion();
        if (intrusionList != null && intrusionList.size() > 0) {
            Collections.sort(intrusionList, new Comparator<IntrusionModel>() {
                @Override
                public int compare(IntrusionModel o1, IntrusionModel o2) {
                    // Two records are ordered only when both create_time strings parse as long,
                    // larger first. For times 500 and 300 it returns -1, so 500 comes first. Any
                    // pair with a non-numeric time compares as equal.
                    if (StringUtils.isLong(o1.getCreate_time()) && StringUtils.isLong(o2.getCreate_time())) {
                        long c1 = Long.parseLong(o1.getCreate_time());
                        long c2 = Long.parseLong(o2.getCreate_time());
                        return c2 > c1 ? 1 : (c2 < c1 ? -1 : 0);
                    }
                    return 0;
                }
            });
            addData(intrusionList);
            mView.refresh();
        }
    }

    /**
     * Runs the same IntrusionSql.query(20) call as queryDb.
     */
    public List<IntrusionModel> queryDbIntrusion() {

        return IntrusionSql.query(20);
    }

    public void deleteDbMoment() {
        IntrusionSql.deleteIntrusinss();
    }

    public List<IntrusionModel> queryDb() {
        return IntrusionSql.query(20);
    }

    /**
     * A null list adds nothing but still re-sorts the existing entries. Each page is merged in and
     * then the whole list is sorted again, so pages that arrive in any order still end up newest
     * first.
     */
    public void addData(List<IntrusionModel> intrusionList){
        int addCount = intrusionList==null?0:intrusionList.size();
        for(int i = 0; i < addCount; i++){
            IntrusionModel news = intrusionList.get(i);
            this.intrusions.add(news);
        }
        Collections.sort(intrusions, new Comparator<IntrusionModel>() {

            @Override
            public int compare(IntrusionModel o1, IntrusionModel o2) {
                boolean b1 = StringUtils.isLong(o1.getCreate_time());
                if(b1){
                    boolean b2 = StringUtils.isLong(o2.getCreate_time());
                    if(b2){
                        long l1 = Long.parseLong(o1.getCreate_time());
                        long l2 = Long.parseLong(o2.getCreate_time());
                        return l2 > l1 ? 1 : (l2 < l1 ? -1 : 0);
                    }
                }
                return 0;
            }
        });
    }

    public void refresh(){
        // The shared callback recognises this call and replaces the list instead of appending to it.
        // The empty id asks for the first page.
        mReqState = REQ_STATE_REFRESH;

        FailRecordsRequest indrusionData = new FailRecordsRequest();
        indrusionData.setId("");
        indrusionData.setJid(Variables.getInstance().getJid());

        Call<BaseHttpResponse<List<IntrusionModel>>> call = RetrofitConfig.httpIntrusionReq().
                getFailureRecord(indrusionData);

        // This is set before enqueue so that the identity check in the callback already sees this
        // call when the response arrives. A later refresh replaces it, and any response to an
        // older refresh is then appended as if it were a load.
        mRefreshCall = call;
        call.enqueue(mCallBack);
        mCall = call;
    }

    public void load(){
        // The next page is keyed by the id of the last item, which after sorting is the oldest. An
        // empty list sends "", the same id that refresh sends.
        String id = intrusions.size()==0?"":intrusions.get(intrusions.size() - 1).getId();
        mReqState = REQ_STATE_LOAD;
        FailRecordsRequest indrusionData = new FailRecordsRequest();
        indrusionData.setId(id);
        indrusionData.setJid(Variables.getInstance().getJid());
        Call<BaseHttpResponse<List<IntrusionModel>>> call = RetrofitConfig.httpIntrusionReq().
                getFailureRecord(indrusionData);
        // load never touches mRefreshCall, so its response is always appended to the list.
        call.enqueue(mCallBack);
        mCall = call;
    }

    /**
     * One callback serves refresh, load and the state set by clear. A response replaces the list
     * only when it answers the latest refresh call.
     */
    private Callback<BaseHttpResponse<List<IntrusionModel>>> mCallBack = new Callback<BaseHttpResponse<List<IntrusionModel>>>() {

        @Override
        public void onResponse(Call<BaseHttpResponse<List<IntrusionModel>>> call,
                               Response<BaseHttpResponse<List<IntrusionModel>>> response) {
            BaseHttpResponse<List<IntrusionModel>> bean = response.body();
            // Retrofit returns a null body for non-2xx responses. The failure is reported and the
            // list is left as it was.
            if (bean == null) {
                mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_get_data_fail));
                return;
            }
            // The state is worked out from the call itself rather than from mReqState, so
            // responses that arrive out of order are still handled by what they answer.
            int reqState = call == mRefreshCall ? REQ_STATE_REFRESH : REQ_STATE_LOAD;
            if(reqState == REQ_STATE_REFRESH){
                // The list is cleared before the status is checked. A refresh answered with "1001"
                // therefore shows an empty list, and one answered with "1010" shows an empty list
                // together with the failure message.
                intrusions.clear();

            }
            String status = bean.getStatus();
            int code = -1;
            // Maps "200" to 0, which saves and appends the data, "1001" to 1, which only
            // refreshes, and "1010" to 2, which reports failure. Any other status leaves code at
            // -1 and nothing further happens.
            switch (status){
                case "200":
                    code = 0;
                    break;
                case "1001":
                    code = 1;
                    break;
                case "1010":
                    code = 2;
                    break;
            }
            switch (code){
                case 0:
                    // The data is written to the local table before it is merged in memory, so a
                    // later initData shows it from the cache.
                    IntrusionSql.saveIntrusions(bean.getData());
                    addData(bean.getData());
                    mView.refresh();
                    break;
                case 1:
                    mView.refresh();
                    break;
                case 2:
                    mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_get_data_fail));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(Call<BaseHttpResponse<List<IntrusionModel>>> call, Throwable t) {
            // Retrofit also calls onFailure for cancelled calls, so cancelRequest on a pending
            // page shows this timeout message.
            t.printStackTrace();
            mView.loadFail(LanguageUtils.getString(R.string.momentsActivity_vm_timeout));
        }

    };

    @Override
    public void clear() {
        // Any later load response on the shared callback is appended rather than replacing the list.
        mReqState = REQ_STATE_LOAD;
        // The request carries only the current user's jid, taken from Variables.
        BaseHttpRequest request = new BaseHttpRequest(Variables.getInstance().getJid());
        Call<BaseHttpResponse<String>> call = RetrofitConfig.httpIntrusionReq().clearFailureRecord(request);
        call.enqueue(new Callback<BaseHttpResponse<String>>() {
            @Override
            public void onResponse(Call<BaseHttpResponse<String>> call, Response<BaseHttpResponse<String>> response) {
                // Only a 200 status in the body wipes both the table and the list.
                BaseHttpResponse<String> bean = response.body();
                if (bean == null || !"200".equals(bean.getStatus())) {
                    ToastUtils.toast(BaseApp.getInstance().getString(R.string.tip_clear_fail));
                    return;
                }
                IntrusionSql.deleteIntrusinss();
                IntrusionRecordsVm.this.intrusions.clear();
                mView.refresh();

                ToastUtils.toast(BaseApp.getInstance().getString(R.string.tip_clear_success));
            }

            @Override
            public void onFailure(Call<BaseHttpResponse<String>> call, Throwable t) {
                ToastUtils.toast(BaseApp.getInstance().getString(R.string.tip_clear_fail));
            }
        });
        // mCall now points at the clear request, so cancelRequest aborts it rather than a page
        // load still in flight.
        mCall = call;
    }

    public String getUserId() {

        return mUserId;
    }

    public void cancelRequest() {
        // Does nothing when no request has been sent or the newest one is already cancelled.
        // Earlier calls that mCall no longer points at keep running.
        if (mCall == null || mCall.isCanceled()) {
            return;
        }
        mCall.cancel();
    }
}
