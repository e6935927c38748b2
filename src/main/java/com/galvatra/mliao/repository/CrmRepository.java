/*
 * Exposes official accounts and CRM orders as LiveData of Resource, each built as an anonymous
 * NetworkBoundResource that supplies the database query, the fetch decision and the result
 * handling. fetchOfficialAccounts asks for a network fetch for any data, tags the returned
 * accounts and syncs them into MessageDao on a background thread. The other two methods only
 * observe DAO queries. Request parameters arrive in a Map and are read by fixed string keys inside
 * the callbacks, so callers must put values of the expected types under those keys.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.galvatra.mliao.api.ApiResponse;
import com.galvatra.mliao.api.CrmReturn;
import com.galvatra.mliao.api.CrmService;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.util.AbsentLiveData;
import com.galvatra.mliao.util.LiveDataCallAdapterFactory;
import com.galvatra.mliao.vo.CrmOrder;
import com.galvatra.mliao.vo.OfficialAccount;
import com.galvatra.mliao.vo.OfficialAccountsList;
import com.galvatra.mliao.vo.OfficialAccountsRequest;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Return;
import com.galvatra.mliao.vo.Status;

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
    private MessageDao messageDao;

    @Inject
    public CrmRepository(CrmService apiService, MessageDao messageDao) {
        this.apiService = apiService;
        this.messageDao = messageDao;
    }

    /**
     * status says whether this is a first load or a reload: LOADING yields a success resource, and
     * any other value yields a refresh resource.
     */
    public LiveData<Resource<List<OfficialAccount>>> fetchOfficialAccounts(Status status, Map<String,Object> params) {
        return new NetworkBoundResource<List<OfficialAccount>, CrmReturn<OfficialAccountsList>>(params) {
            @Override
            public void dbOnChange(MediatorLiveData<Resource<List<OfficialAccount>>> result, List<OfficialAccount> newData) {
            }

            @Override
            public boolean shouldFetch(List<OfficialAccount> data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<List<OfficialAccount>> loadFromDb() {
                // The database side is left empty here, so dbOnChange has nothing to handle and
                // results are posted from processSuccess.
                return AbsentLiveData.create();
            }

            @Override
            public void processSuccess(MediatorLiveData<Resource<List<OfficialAccount>>> data, ApiResponse<CrmReturn<OfficialAccountsList>> response) {
                // Any status other than "0" is reported as an error that carries the response's
                // errorMessage.
                if (!response.body.getStatus().equals("0")) {
                    data.postValue(Resource.error(response.errorMessage));
                } else {
                    String jid = Variables.getInstance().getJid();
                    List<OfficialAccount> accounts = new ArrayList<>();
                    // Each non-empty group is tagged with the current jid, the fetch time,
                    // needShow set to true and a type code: 1 for order_service, 2 for mm_service
                    // and 3 for subscribe_service. The groups are then appended in that order.
                    if (response.body.getData().getOrder_service() != null && !response.body.getData().getOrder_service().isEmpty()) {
                        List<OfficialAccount> order = response.body.getData().getOrder_service();
                        for (int i = 0; i < order.size(); i++) {
                            order.get(i).setNeedShow(true);
                            order.get(i).setJid(jid);
                            order.get(i).setTime(System.currentTimeMillis());
                            order.get(i).setType(1);
                        }
                        accounts.addAll(order);
                    }
                    if (response.body.getData().getMm_service() != null && !response.body.getData().getMm_service().isEmpty()) {
                        List<OfficialAccount> mm = response.body.getData().getMm_service();
                        for (int i = 0; i < mm.size(); i++) {
                            mm.get(i).setNeedShow(true);
                            mm.get(i).setJid(jid);
                            mm.get(i).setTime(System.currentTimeMillis());
                            mm.get(i).setType(2);
                        }
                        accounts.addAll(mm);
                    }
                    if (response.body.getData().getSubscribe_service() != null && !response.body.getData().getSubscribe_service().isEmpty()) {
                        List<OfficialAccount> subscribe = new ArrayList<>();
                        List<OfficialAccount> sb = response.body.getData().getSubscribe_service();
                        for (int i = 0; i < response.body.getData().getSubscribe_service().size(); i++) {
                            sb.get(i).setNeedShow(true);
                            sb.get(i).setJid(jid);
                            sb.get(i).setTime(System.currentTimeMillis());
                            sb.get(i).setType(3);
                            // Subscribe accounts also get crm_user, built by appending "@mc" to
                            // their account.
                            sb.get(i).setCrm_user(sb.get(i).getAccount() + "@mc");
                        }
                        accounts.addAll(sb);
                    }
                    // When the server returns no accounts at all, every stored account is deleted
                    // and then the empty resource is posted, both on a background thread.
                    if (accounts.isEmpty()) {
                        AsyncTask.execute(() -> {
                            messageDao.deleteAllAccount();
                            data.postValue(Resource.empty(null));
                        });
                    } else {
                        // Sync the stored official accounts with the fetched ones
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                List<OfficialAccount> oldItems = messageDao.fetchOfficialAccounts(jid);
                                if (oldItems != null && !oldItems.isEmpty()) {
                                    // retainAll and removeAll match items by
                                    // OfficialAccount.equals, so what counts as the same account
                                    // depends on that method. Example: stored {A, B} and fetched
                                    // {B, C} give the intersection {B}, so A is deleted, C is
                                    // inserted and B is left untouched.
                                    List<OfficialAccount> intersectData = new ArrayList<>(accounts);
                                    intersectData.retainAll(oldItems);
                                    // With no overlap, all stored accounts are deleted and the
                                    // full fetched list is inserted instead of a diff.
                                    if (intersectData.isEmpty()) {
                                        messageDao.deleteAllAccount();
                                        messageDao.insertOfficialAccounts(accounts);
                                    } else {
                                        oldItems.removeAll(intersectData);
                                        if (!oldItems.isEmpty()) {
                                            messageDao.deleteOfficialAccounts(oldItems);
                                        }
                                        List<OfficialAccount> newItems = new ArrayList<>(accounts);
                                        newItems.removeAll(intersectData);
                                        if (!newItems.isEmpty()) {
                                            messageDao.insertOfficialAccounts(newItems);
                                        }
                                    }
                                } else {
                                    // Nothing is stored yet for this jid, so the whole fetched
                                    // list is inserted.
                                    messageDao.insertOfficialAccounts(accounts);
                                }
                            }
                        });
                        // This post runs right after the sync is queued, so observers may receive
                        // the list before the database writes finish.
                        if (status == Status.LOADING) {
                            data.postValue(Resource.success(accounts));
                        } else {
                            data.postValue(Resource.refresh(accounts));
                        }
                    }
                }
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<CrmReturn<OfficialAccountsList>>> createCall() {
                // A Retrofit client with a Gson converter and a LiveData call adapter is built on
                // every call. The request body is the object stored under
                // "OFFICIAL_ACCOUNTS_REQUEST", and a value of another type there throws
                // ClassCastException.
                return new Retrofit.Builder()
                        .baseUrl("https://chat-server.example:15001")
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(new LiveDataCallAdapterFactory()).build()
                        .create(CrmService.class)
                        .fetchOfficialAccount((OfficialAccountsRequest) params.get("OFFICIAL_ACCOUNTS_REQUEST"));
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<CrmOrder>>> fetchCrmOrderList(Map<String,Object> params) {
        return new NetworkBoundResource<List<CrmOrder>, Return<String>>(params) {
            @Override
            public void dbOnChange(MediatorLiveData<Resource<List<CrmOrder>>> result, List<CrmOrder> newData) {
                // A null or empty query result is reported as empty, not as success.
                if (newData == null || newData.isEmpty()) {
                    result.setValue(Resource.empty(null));
                } else {
                    result.setValue(Resource.success(newData));
                }
            }

            @Override
            public boolean shouldFetch(List<CrmOrder> data) {
                // Returns false for any data, so the orders come from the DAO query through
                // dbOnChange.
                return false;
            }

            @NonNull
            @Override
            public LiveData<List<CrmOrder>> loadFromDb() {
                // LIMIT must hold an Integer; the cast unboxes it, so a missing key throws
                // NullPointerException. The value goes to the DAO together with the JID and SENDER
                // strings.
                int page = (int) params.get("LIMIT");
                return messageDao.fetchCrmOrder((String) params.get("JID"), (String) params.get("SENDER"), page);
            }

            @Override
            public void processSuccess(MediatorLiveData<Resource<List<CrmOrder>>> result, ApiResponse<Return<String>> response) {
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<Return<String>>> createCall() {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<OfficialAccount>>> fetchOfficialAccountsLiveData(Map<String,Object> params) {
        return new NetworkBoundResource<List<OfficialAccount>, Return<String>>(params) {
            @Override
            public void dbOnChange(MediatorLiveData<Resource<List<OfficialAccount>>> result, List<OfficialAccount> newData) {
                // A null or empty result posts nothing, so observers keep the last value they
                // received.
                if (newData != null && !newData.isEmpty()) {
                    result.setValue(Resource.success(newData));
                }
            }

            @Override
            public boolean shouldFetch(List<OfficialAccount> data) {
                // Returns false for any data; the accounts are observed straight from the DAO
                // query for the given JID.
                return false;
            }

            @NonNull
            @Override
            public LiveData<List<OfficialAccount>> loadFromDb() {
                return messageDao.fetchOfficialAccountsLiveData((String) params.get("JID"));
            }

            @Override
            public void processSuccess(MediatorLiveData<Resource<List<OfficialAccount>>> result, ApiResponse<Return<String>> response) {
            }

            @Override
            public LiveData<ApiResponse<Return<String>>> createCall() {
                return null;
            }
        }.asLiveData();
    }

}
