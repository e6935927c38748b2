/*
 * Lists official accounts grouped under section headers and opens the one the user taps. initView
 * reads the current jid from Variables, and loadData sends it to the view model. The view model's
 * token LiveData feeds processToken, which either asks XMPP for a fresh token or puts a
 * "get_service" request carrying the token into the view model params. The account list LiveData
 * goes to the base class's processResource, and the processSuccess override rebuilds the sectioned
 * list from that data. onStop detaches the token observer and deletes the held token from the
 * database on a background thread.
 */
package com.galvatra.mliao.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseListActivity;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.ui.activity.ChatServiceActivity;
import com.galvatra.mliao.ui.crm.adapter.OfficialAccountsAdapter;
import com.galvatra.mliao.ui.crm.viewmodel.OfficialAccountsViewModel;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.Logger;
import com.galvatra.mliao.vo.CrmAccountToken;
import com.galvatra.mliao.vo.OfficialAccount;
import com.galvatra.mliao.vo.OfficialAccountSection;
import com.galvatra.mliao.vo.OfficialAccountsRequest;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Status;
import com.galvatra.mliao.xmpp.XmppManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class OfficialAccountsActivity extends BaseListActivity<OfficialAccount, OfficialAccountsAdapter,
        OfficialAccountsViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts as LOADING; refresh switches it to REFRESH before it calls loadData.
     */
    Status status = Status.LOADING;

    /**
     * Latest token delivered by the view model, possibly null. A non-null value makes loadData
     * return early, and it is the value onStop deletes.
     */
    CrmAccountToken token;
    /**
     * Created on the first usable token and then reused, so later tokens only replace its token
     * value.
     */
    OfficialAccountsRequest request;
    /**
     * Set in initView before the first loadData call, which sends it to the view model.
     */
    String jid;
    @Inject
    MessageDao messageDao;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6741, new Class[0],
                RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        return new LinearLayoutManager(this);
    }

    @Override
    public OfficialAccountsAdapter getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6742, new Class[0],
                OfficialAccountsAdapter.class);
        if (result.isSupported) {
            return (OfficialAccountsAdapter) result.result;
        }
        // Uses separate layouts for account rows and header rows and starts with no data;
        // processSuccess supplies the sections later.
        return new OfficialAccountsAdapter(R.layout.item_official_accounts, R.layout.item_official_accounts_top,
                null);
    }

    @Override
    public BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6743, new Class[0],
                BaseQuickAdapter.OnItemClickListener.class);
        if (result.isSupported) {
            return (BaseQuickAdapter.OnItemClickListener) result.result;
        }
        return (baseQuickAdapter, view, i) -> {
            handleItemClick(baseQuickAdapter, view, i);
        };
    }

    private void handleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i indexes the sections list, which includes the header rows, so a header tap is
        // ignored.
        OfficialAccountSection section = adapter.get().getItem(i);
        if (section.isHeader) {
            return;
        }
        // The save runs on AsyncTask's shared executor, so navigation does not wait for it to
        // finish.
        AsyncTask.execute(() -> saveNews(section));
        // Routing by type: 1 opens the CRM order screen and 3 opens a chat with the account's
        // crm_user. Every other type, including 2, opens access_url in WebViewActivity under the
        // mm_service title.
        if (section.t.getType() == 1) {
            CrmOrderActivity.start(this, section.t);
        } else if (section.t.getType() == 3) {
            Intent intent = ChatServiceActivity.createStartIntent(this,
                    Variables.getInstance().getJid(), section.t.getCrm_user(), section.t.getName());
            startActivity(intent);
        } else {
            WebViewActivity.start(this, getString(R.string.mm_service), section.t
                    .getAccess_url(), section.t);
        }
    }

    private static void saveNews(OfficialAccountSection section) {
        NewsSql.save(section.t);
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6744, new Class[0], void.class).isSupported) {
            return;
        }
        status = Status.REFRESH;
        loadData();
    }

    @Override
    public Class<OfficialAccountsViewModel> getVmClass() {
        return OfficialAccountsViewModel.class;
    }

    @Override
    public String getName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6745, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LanguageUtils.getString(R.string.officialAccountsActivity_title);
    }

    List<OfficialAccountSection> sections = new ArrayList<>();

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6746, new Class[0], void.class).isSupported) {
            return;
        }
        // Once any token object is held, even one with an empty token string, refresh and loadData
        // stop resending the jid.
        if (token != null) {
            return;
        }
        Timber.e("viewModule.setJid(jid)");
        // The jid goes both into the params under "JID" and through setJid.
        viewModule.getParams().put("JID", jid);
        viewModule.setJid(jid);
    }

    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6753, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, OfficialAccountsActivity.class));
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6747, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        // The jid must be read before loadData runs, since loadData sends this field.
        jid = Variables.getInstance().getJid();
        setNeedLoadData(false);
        loadData();
    }

    @Override
    public void initViewModule() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6748, new Class[0], void.class).isSupported) {
            return;
        }
        super.initViewModule();
        // Swipe refresh is turned off here, and processSuccess keeps it off.
        bindingView.get().srlList.setEnabled(false);
        bindingView.get().srlList.setRefreshing(false);
        viewModule.getToken().observe(OfficialAccountsActivity.this, o -> onTokenChanged(o));
        viewModule.getOfficialAccounts().observe(OfficialAccountsActivity.this, o -> onListChanged(o));
    }

    final void onTokenChanged(CrmAccountToken o) {
        processToken(o);
    }

    final void onListChanged(Resource o) {
        processResource(o);
    }

    private void processToken(CrmAccountToken resource) {
        if (PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 6749,
                new Class[]{CrmAccountToken.class}, void.class).isSupported) {
            return;
        }
        token = resource;
        // The token is stored before it is checked. An object with an empty token string still
        // triggers fetchToken, yet it also makes loadData return early and is what onStop deletes.
        if (token == null || TextUtils.isEmpty(token.getToken())) {
            fetchToken();
        } else {
            if (request == null) {
                request = new OfficialAccountsRequest();
                // The type is set only when the request is created; later tokens change only the
                // token value.
                request.setType("get_service");
            }
            request.setToken(token.getToken());
            viewModule.getParams().put("OFFICIAL_ACCOUNTS_REQUEST", request);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6750, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();
        // Only the token observer is removed; the account list observer stays attached.
        viewModule.getToken().removeObservers(this);
        // DAO deletion happens off the main thread; the token field is read when the task runs,
        // not when onStop is called.
        AsyncTask.execute(() -> deleteToken());
    }

    final void deleteToken() {
        if (token != null) {
            messageDao.deleteCrmAccountToken(token);
        }
    }

    private void fetchToken() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6751, new Class[0], void.class).isSupported) {
            return;
        }
        Timber.e("fetchToken");
        // The token request is sent over XMPP only when checkNetwork returns true; otherwise
        // nothing happens until another token update arrives.
        if (checkNetwork()) {
            XmppManager.getInstance().fetchOfficialAccountsToken();
        }
    }

    @Override
    public void processRefresh(List<OfficialAccount> data, int size) {

    }

    @Override
    public void processSuccess(List<OfficialAccount> data, int size) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(size)}, this, changeQuickRedirect, false, 6752,
                new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        // Null or empty data leaves the existing sections and adapter contents unchanged.
        if (data == null || data.size() == 0) {
            return;
        }
        Logger.e("", "----------------------processSuccess");
        // The section list is rebuilt from scratch on every successful load.
        sections.clear();
        // Each flag adds its group's header once, just before the first account of that type, and
        // accounts keep their input order. For example, types [1,2,1] produce the CRM-order
        // header, the type 1 account, the MM header, the type 2 account, and then the second type
        // 1 account under the MM header.
        boolean isCrmOrdder = false, isMM = false, isSB = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 1) {
                if (!isCrmOrdder) {
                    isCrmOrdder = true;
                    OfficialAccountSection t = new OfficialAccountSection(true,
                            LanguageUtils.getString(R.string.officialAccountsActivity_crm_order));
                    sections.add(t);
                }
                OfficialAccountSection t = new OfficialAccountSection(data.get(i));
                sections.add(t);
            } else if (data.get(i).getType() == 2) {
                if (!isMM) {
                    isMM = true;
                    OfficialAccountSection t = new OfficialAccountSection(true,
                            LanguageUtils.getString(R.string.officialAccountsActivity_crm_mm));
                    sections.add(t);
                }
                OfficialAccountSection t = new OfficialAccountSection(data.get(i));
                sections.add(t);
            } else {
                if (!isSB) {
                    isSB = true;
                    OfficialAccountSection t = new OfficialAccountSection(true,
                            LanguageUtils.getString(R.string.officialAccountsActivity_galvatra));
                    sections.add(t);
                }
                if (data != null && data.size() > 0) {
                    OfficialAccountSection t = new OfficialAccountSection(data.get(i));
                    sections.add(t);
                }
            }
        }

        adapter.get().setNewData(sections);
        bindingView.get().srlList.setEnabled(false);
        // After each successful load, load-more is switched off along with swipe refresh.
        enableLoadmore(false);
    }

    @Override
    public void processError(String message) {

    }
}
