/*
 * Serves official-account and CRM order lists to callers as LiveData of Resource. Each list is
 * built by an anonymous NetworkBoundResource subclass that receives the caller's params map.
 * fetchOfficialAccounts requests a network fetch every time. On a successful reply it tags and
 * merges the three service groups, posts the merged list, and reconciles the stored accounts for
 * the current jid with it on an AsyncTask thread. fetchCrmOrderList and
 * fetchOfficialAccountsLiveData only read through MessageDao LiveData queries keyed by params
 * entries, emitting changes as Resource values. All database work goes through the one injected
 * MessageDao.
 */
package com.valdator.mchatmessenger.repository;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.api.ApiResponse;
import com.valdator.mchatmessenger.api.CrmReturn;
import com.valdator.mchatmessenger.api.CrmService;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.AbsentLiveData;
import com.valdator.mchatmessenger.util.ConvertUtils;
import com.valdator.mchatmessenger.util.LiveDataCallAdapterFactory;
import com.valdator.mchatmessenger.util.OkHttpClientUtils;
import com.valdator.mchatmessenger.vo.CrmOrder;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.valdator.mchatmessenger.vo.OfficialAccountsList;
import com.valdator.mchatmessenger.vo.OfficialAccountsRequest;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Return;
import com.valdator.mchatmessenger.vo.Status;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public class CrmRepository {

    private CrmService apiService;

    /**
     * Shared DAO for every read and write here; the writes in fetchOfficialAccounts run off the
     * main thread via AsyncTask.execute.
     */
    private MessageDao messageDao;

    @Inject
    public CrmRepository(CrmService apiService,MessageDao messageDao) {
        this.apiService = apiService;
        this.messageDao = messageDao;
    }

    /**
     * status picks the emitted kind: LOADING yields Resource.success, any other value yields
     * Resource.refresh. params must hold an OfficialAccountsRequest under
     * "OFFICIAL_ACCOUNTS_REQUEST", which createCall reads.
     */
    public LiveData<Resource<List<OfficialAccount>>> fetchOfficialAccounts(Status status, Map<String,Object> params){
        return new NetworkBoundResource<List<OfficialAccount>,CrmReturn<OfficialAccountsList>>(params){

            @Override
            protected void processSuccess(@NonNull MediatorLiveData<Resource<List<OfficialAccount>>> result, ApiResponse<CrmReturn<OfficialAccountsList>> response) {
                BLog.i("Repository", "response ->" + JSON.toJSONString(response.body));
                // Only a body status of "0" counts as success; any other value posts
                // Resource.error with the response's errorMessage and leaves the database
                // untouched.
                if(response.body.getStatus().equals("0")) {

                    // The current user's jid is stamped on every account so the stored rows match
                    // the later per-jid queries.
                    String jid = Variables.getInstance().getJid();
                    // Groups are appended in order: order service, then mm service, then subscribe
                    // service; a null or empty group is skipped.
                    List<OfficialAccount> officialAccounts = new ArrayList<>();

                    if (response.body.getData().getOrder_service() != null && !response.body.getData().getOrder_service().isEmpty()) {
                        List<OfficialAccount> order_service = response.body.getData().getOrder_service();
                        for (int j = 0; j < order_service.size(); j++) {
                            order_service.get(j).setNeedShow(true);
                            order_service.get(j).setJid(jid);
                            // System.currentTimeMillis is read per entry, so entries from one
                            // reply can carry slightly different times.
                            order_service.get(j).setTime(System.currentTimeMillis());
                            // Classify type records the group of origin: 1 for order service, 2
                            // for mm service, 3 for subscribe service.
                            order_service.get(j).setClassifyType(1);
                        }
                        officialAccounts.addAll(order_service);
                    }

                    if (response.body.getData().getMm_service() != null && !response.body.getData().getMm_service().isEmpty()) {
                        List<OfficialAccount> mm_service = response.body.getData().getMm_service();
                        for (int j = 0; j < mm_service.size(); j++) {
                            mm_service.get(j).setNeedShow(true);
                            mm_service.get(j).setJid(jid);
                            mm_service.get(j).setTime(System.currentTimeMillis());
                            mm_service.get(j).setClassifyType(2);
                        }
                        officialAccounts.addAll(mm_service);
                    }

                    if (response.body.getData().getSubscribe_service() != null && !response.body.getData().getSubscribe_service().isEmpty()) {
                        List<OfficialAccount> subList = new ArrayList<>();
                        List<OfficialAccount> subscribe_service = response.body.getData().getSubscribe_service();
                        for (int j = 0; j < response.body.getData().getSubscribe_service().size(); j++) {
                            subscribe_service.get(j).setNeedShow(true);
                            subscribe_service.get(j).setJid(jid);
                            subscribe_service.get(j).setTime(System.currentTimeMillis());
                            subscribe_service.get(j).setClassifyType(3);
                            // Only subscribe entries get a crm user, formed as the account plus
                            // "@mc" (account "abc" gives "abc@mc"). They also get an image address
                            // rewritten by ConvertUtils.replaceFileHostAddress.
                            subscribe_service.get(j).setCrm_user(subscribe_service.get(j).getAccount()+"@mc");
                            String address = ConvertUtils.replaceFileHostAddress(subscribe_service.get(j).getImage());
                            subscribe_service.get(j).setImage(address);
                        }
                        officialAccounts.addAll(subscribe_service);
                    }


                    // An empty merge calls deleteAllAccount and then posts Resource.empty, both on
                    // the background thread, so observers see the empty state only after the
                    // clear.
                    if(officialAccounts.isEmpty()){

                        AsyncTask.execute(() -> {
                            messageDao.deleteAllAccount();

                            result.postValue(Resource.empty(null));
                        });


                    }else {

                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Reconciliation compares the reply with what is stored for this
                                // jid, relying on OfficialAccount equality in retainAll and
                                // removeAll.
                                List<OfficialAccount> accounts = messageDao.fetchOfficialAccounts(jid);
                                if(accounts != null && !accounts.isEmpty()){
                                    //有一样 response 比 dbResponse 小的情况
                                    List<OfficialAccount> temp = new ArrayList<>(officialAccounts);
                                    // temp becomes the accounts present in both lists. For
                                    // example, stored {A,B,C} and reply {B,C,D} give temp {B,C}: A
                                    // is deleted and D inserted, while B and C keep their stored
                                    // rows and are not rewritten with the new times.
                                    temp.retainAll(accounts);
                                    if(!temp.isEmpty()) {
                                        //存在重叠
                                        //先删除多余的
                                        accounts.removeAll(temp);
                                        if(!accounts.isEmpty()){
                                            messageDao.deleteOfficialAccounts(accounts);
                                        }
                                        //再将新得插入 （response 中 不一样的）
                                        List<OfficialAccount> newAccounts = new ArrayList<>(officialAccounts);
                                        newAccounts.removeAll(temp);
                                        if(!newAccounts.isEmpty()) {
                                            messageDao.insertOfficialAccounts(newAccounts);
                                        }
                                    }else{

                                        //不存在重叠
                                        messageDao.deleteAllAccount();
                                        messageDao.insertOfficialAccounts(officialAccounts);
                                    }
                                }else{

                                    // With no stored accounts for this jid, the reply is inserted
                                    // as is.
                                    messageDao.insertOfficialAccounts(officialAccounts);
                                }
                            }
                        });

                        // The list is posted right after the write is scheduled, without waiting
                        // for it, so observers can receive it before the database reflects it.
                        if(status == Status.LOADING){
                            result.postValue(Resource.success(officialAccounts));
                        }else{
                            result.postValue(Resource.refresh(officialAccounts));
                        }

                    }

                }else{

                    result.postValue(Resource.error(response.errorMessage));
                }

            }

            // Left empty because no database source is observed for this resource.
            @Override
            protected void dbOnChange(@NonNull MediatorLiveData<Resource<List<OfficialAccount>>> result, List<OfficialAccount> newData) {

            }

            @Override
            protected boolean shouldFetch(List<OfficialAccount> data) {

                // Requests a network fetch on every call, whatever data is passed in.
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<OfficialAccount>> loadFromDb() {

                // No database query backs this resource; the list comes only from the network
                // reply.
                return AbsentLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CrmReturn<OfficialAccountsList>>> createCall() {

                // A new Retrofit client is built on each call with the fixed base URL, Gson
                // conversion and LiveDataCallAdapterFactory, which matches the LiveData of
                // ApiResponse return type.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.messenger.example:15001")
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                        .build();

                // The cast throws ClassCastException if the params entry has another type; a
                // missing entry passes null to the service.
                return retrofit.create(CrmService.class)
                        .fetchOfficialAccount((OfficialAccountsRequest) params.get("OFFICIAL_ACCOUNTS_REQUEST"));

            }
        }.asLiveData();

    }
    /**
     * Reads stored CRM orders only. params must hold "JID" and "SENDER" as Strings and "LIMIT" as
     * an Integer.
     */
    public LiveData<Resource<List<CrmOrder>>> fetchCrmOrderList(Map<String,Object> params){
        return new NetworkBoundResource<List<CrmOrder>, com.valdator.mchatmessenger.vo.Return<String>>(params) {
            @Override
            protected void processSuccess(@NonNull MediatorLiveData<Resource<List<CrmOrder>>> result, ApiResponse<com.valdator.mchatmessenger.vo.Return<String>> response) {

            }

            @Override
            protected void dbOnChange(@NonNull MediatorLiveData<Resource<List<CrmOrder>>> result, List<CrmOrder> newData) {

                // A null or empty list becomes Resource.empty(null), so callers get an explicit
                // empty state.
                if(newData != null && !newData.isEmpty()){

                    result.setValue(Resource.success(newData));

                }else{

                    result.setValue(Resource.empty(null));
                }

            }

            @Override
            protected boolean shouldFetch(List<CrmOrder> data) {

                // Declines a network fetch; orders come only from the database query.
                return false;
            }

            @NonNull
            @Override
            protected LiveData<List<CrmOrder>> loadFromDb() {

                // Unboxing to int throws NullPointerException if "LIMIT" is absent.
                int limit = (Integer) params.get("LIMIT");

                return messageDao.fetchCrmOrder((String) params.get("JID"),(String) params.get("SENDER"),limit);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<com.valdator.mchatmessenger.vo.Return<String>>> createCall() {

                // No network call is defined for this resource, so null is returned.
                return null;
            }

        }.asLiveData();

    }

    /**
     * Observes the stored official accounts for params "JID", the same rows that
     * fetchOfficialAccounts writes.
     */
    public LiveData<Resource<List<OfficialAccount>>> fetchOfficialAccountsLiveData(Map<String,Object> params){

        return new NetworkBoundResource<List<OfficialAccount>, com.valdator.mchatmessenger.vo.Return<String>>(params) {
            @Override
            protected void processSuccess(@NonNull MediatorLiveData<Resource<List<OfficialAccount>>> result, ApiResponse<com.valdator.mchatmessenger.vo.Return<String>> response) {

            }

            @Override
            protected void dbOnChange(@NonNull MediatorLiveData<Resource<List<OfficialAccount>>> result, List<OfficialAccount> newData) {

                // Unlike the order list, a null or empty result emits nothing, so observers
                // receive no update for it.
                if(newData != null && !newData.isEmpty()){

                    result.setValue(Resource.success(newData));

                }
            }

            @Override
            protected boolean shouldFetch(List<OfficialAccount> data) {

                // Returns false, declining a network fetch for this resource.
                return false;
            }

            @NonNull
            @Override
            protected LiveData<List<OfficialAccount>> loadFromDb() {

                return messageDao.fetchOfficialAccountsLiveData((String) params.get("JID"));
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<com.valdator.mchatmessenger.vo.Return<String>>> createCall() {

                return null;
            }
        }.asLiveData();
    }

}
