/*
 * Exposes the official accounts for one jid as a MediatorLiveData fed by sources that all switch
 * on the jid set through setJid. When the device is offline at construction, a one-shot source
 * first fills the mediator from the local database. Separately, the stored CRM account token for
 * the jid is observed, and each non-empty token starts a remote fetch whose results are posted
 * into the same mediator. Nothing loads until setJid is called, and since a mediator only pulls
 * from its sources while observed, callers must observe getOfficialAccounts.
 */
package com.valdator.mchatmessenger.ui.crm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdator.mchatmessenger.base.BaseViewModel;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.repository.CrmRepository;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.CheckNetwork;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.vo.CrmAccountToken;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Status;

import java.util.List;

import javax.inject.Inject;

public class OfficialAccountsViewModel extends BaseViewModel<Status, List<OfficialAccount>, CrmRepository> {
    private final MutableLiveData<String> jid;
    private final MediatorLiveData<Resource<List<OfficialAccount>>> officialAccounts;
    /**
     * Kept as a field so getToken returns the same switchMap result the mediator observes.
     */
    private LiveData<CrmAccountToken> token;
    /**
     * The current remote-fetch source, remembered so the next token emission can detach it before
     * adding a new one.
     */
    private LiveData<Resource<List<OfficialAccount>>> accountsSource;

    @Inject
    public OfficialAccountsViewModel(CrmRepository repository, MessageDao messageDao) {
        super(repository);
        jid = new MutableLiveData<>();
        officialAccounts = new MediatorLiveData<>();
        // 无网络时先从本地数据库加载
        if (!CheckNetwork.isNetworkConnected(BaseApp.getInstance())) {
            LiveData<List<OfficialAccount>> data = Transformations.switchMap(jid,
                    s -> messageDao.fetchOfficialAccountsLiveData(s));
            officialAccounts.addSource(data, accounts -> {
                // Removed on its first emission, so later database changes are not mirrored; a
                // null or empty list posts nothing and leaves the mediator waiting for the remote
                // fetch.
                officialAccounts.removeSource(data);
                if (accounts != null && !accounts.isEmpty()) {
                    officialAccounts.setValue(Resource.success(accounts));
                }
            });
        }
        token = Transformations.switchMap(jid, s -> messageDao.fetchCrmAccountToken(s));
        officialAccounts.addSource(token, t -> {
            // A null or empty token skips the remote fetch. Every non-empty token emission calls
            // fetchOfficialAccounts again, and its result replaces the previous source.
            if (t != null && !t.getToken().isEmpty()) {
                if (accountsSource != null) {
                    officialAccounts.removeSource(accountsSource);
                }
                // Detaching the old source first keeps results from two fetches from both being
                // posted into the mediator.
                accountsSource = repository.fetchOfficialAccounts(Status.LOADING, params);
                officialAccounts.addSource(accountsSource,
                        resource -> officialAccounts.postValue(resource));
            }
        });
    }

    public void setJid(String jid) {
        this.jid.setValue(jid);
    }

    public LiveData<CrmAccountToken> getToken() {
        return token;
    }

    public MutableLiveData<Resource<List<OfficialAccount>>> getOfficialAccounts() {
        return officialAccounts;
    }

    @Override
    public LiveData<Resource<List<OfficialAccount>>> initResult(CrmRepository repository) {
        // No status-driven result is built; callers read the accounts from getOfficialAccounts
        // instead.
        return null;
    }

    /**
     * Returns true when connected; otherwise shows a short toast with the connect_network string
     * and returns false.
     */
    protected boolean checkNetwork() {
        if (CheckNetwork.isNetworkConnected(BaseApp.getInstance())) {
            return true;
        }
        ToastUtil.showShort(BaseApp.getInstance(),
                LanguageUtils.getString(com.valdator.mchatmessenger.R.string.connect_network));
        return false;
    }
}
