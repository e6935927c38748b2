/*
 * Holds the official accounts for one user id set through setJid and merges two feeds into
 * officialAccounts. If the device is offline when the view model is built, the first cached list
 * for that id from MessageDao is shown. Separately, the stored CRM token for the id is watched,
 * and each non-empty token starts a new repository fetch whose resources replace whatever is
 * shown. The mediator only reacts to these feeds while officialAccounts itself is observed.
 */
package com.galvatra.mliao.ui.crm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseViewModel;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.repository.CrmRepository;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.CheckNetwork;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.vo.CrmAccountToken;
import com.galvatra.mliao.vo.OfficialAccount;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Status;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import javax.inject.Inject;

public class OfficialAccountsViewModel extends
        BaseViewModel<Status, List<OfficialAccount>, CrmRepository> {
    /**
     * Single input for the cached-list and token queries; each new value re-runs both through
     * switchMap.
     */
    private final MutableLiveData<String> jid = new MutableLiveData<>();
    private LiveData<CrmAccountToken> token;
    /**
     * Merged output; its sources are observed only while it has active observers.
     */
    private final MediatorLiveData<Resource<List<OfficialAccount>>> officialAccounts = new MediatorLiveData<>();
    /**
     * The current repository source, kept so that the next non-empty token can detach it before
     * adding a new one.
     */
    private LiveData<Resource<List<OfficialAccount>>> accountsSource;
    @Inject
    public OfficialAccountsViewModel(CrmRepository repository, MessageDao messageDao) {
        super(repository);
        // Connectivity is checked only here; if the device is online at construction, the cache
        // feed is never added, even if the network drops later.
        if (!CheckNetwork.isNetworkConnected(BaseApp.getInstance())) {
            // Offline: show the cached accounts once
            LiveData<List<OfficialAccount>> update = Transformations.switchMap(this.jid, jid -> messageDao.fetchOfficialAccountsLiveData(jid));
            officialAccounts.addSource(update, data -> {
                // Detaching on the first emission means that a null or empty first result leaves
                // the list unset and no later cache change is shown.
                officialAccounts.removeSource(update);
                if (data != null && !data.isEmpty()) {
                    officialAccounts.setValue(Resource.success(data));
                }
            });
        }
        token = Transformations.switchMap(this.jid, jid -> messageDao.fetchCrmAccountToken(jid));
        // Each token emission with a non-empty token replaces the previous repository source. Every
        // resource it yields is posted and replaces any cached list.
        officialAccounts.addSource(token, token -> {
            if (token != null && !token.getToken().isEmpty()) {
                if (accountsSource != null) {
                    officialAccounts.removeSource(accountsSource);
                }
                // Each fetch receives Status.LOADING and the inherited params.
                accountsSource = repository.fetchOfficialAccounts(Status.LOADING, params);
                officialAccounts.addSource(accountsSource, resource -> {
                    // postValue hands the value to the main thread, so if several resources arrive
                    // before it runs, only the last is delivered.
                    officialAccounts.postValue(resource);
                });
            }
        });
    }

    @Override
    public LiveData<Resource<List<OfficialAccount>>> initResult(CrmRepository repository) {
        // Yields no LiveData here; the list is exposed through getOfficialAccounts.
        return null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be called on the main thread, since setValue requires it; the call is skipped when a
     * patch handles it.
     */
    public void setJid(String jid) {
        if (!PatchProxy.proxy(new Object[]{jid}, this, changeQuickRedirect, false, 6783, new Class[]{String.class}, void.class).isSupported) {
            this.jid.setValue(jid);
        }
    }

    public LiveData<CrmAccountToken> getToken() {
        return token;
    }

    public MutableLiveData<Resource<List<OfficialAccount>>> getOfficialAccounts() {
        return officialAccounts;
    }

    /**
     * Returns true when connected; otherwise it shows the connect_network string as a short toast
     * and returns false, unless a patch supplies the answer.
     */
    public boolean checkNetwork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6784, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (CheckNetwork.isNetworkConnected(BaseApp.getInstance())) {
            return true;
        } else {
            ToastUtil.showShort(BaseApp.getInstance(), BaseApp.getInstance().getString(R.string.connect_network));
            return false;
        }
    }
}
