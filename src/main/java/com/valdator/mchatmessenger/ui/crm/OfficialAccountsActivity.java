/*
 * Shows the user's official accounts grouped under headers by classify type and opens each account
 * in the screen for its type. Loading is token driven: initView passes the user's JID to the view
 * model, and each token it emits goes to processToken. processToken either stores a service
 * request carrying that token in the params or asks XMPP for a new token. The accounts result goes
 * to the inherited processResource, while processSuccess turns a non-empty list into header and
 * account sections. The held token is deleted from the database in onStop.
 */
package com.valdator.mchatmessenger.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseListActivity;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.ui.activity.ChatServiceActivity;
import com.valdator.mchatmessenger.ui.crm.adapter.OfficialAccountsAdapter;
import com.valdator.mchatmessenger.ui.crm.viewmodel.OfficialAccountsViewModel;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.Logger;
import com.valdator.mchatmessenger.vo.CrmAccountToken;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.valdator.mchatmessenger.vo.OfficialAccountSection;
import com.valdator.mchatmessenger.vo.OfficialAccountsRequest;
import com.valdator.mchatmessenger.vo.Status;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class OfficialAccountsActivity
        extends BaseListActivity<OfficialAccount, OfficialAccountsAdapter, OfficialAccountsViewModel> {

    /**
     * Used only in onStop, to delete the held token on a background thread.
     */
    @Inject MessageDao messageDao;
    String jid;
    Status status = Status.LOADING;

    /**
     * Built from the first usable token and reused; later tokens only replace its token value.
     */
    OfficialAccountsRequest request;
    CrmAccountToken token;

    /**
     * Cleared and rebuilt on each non-empty success, then given to the adapter.
     */
    List<OfficialAccountSection> sections = new ArrayList<>();

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected OfficialAccountsAdapter getAdapter() {
        return new OfficialAccountsAdapter(R.layout.item_official_accounts, R.layout.item_official_accounts_top, null);
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        // Headers ignore taps. An account is first saved through NewsSql in the background. Type 1
        // then opens its order list, type 3 opens a service chat with the CRM user as the peer,
        // and any other type opens its access URL in WebViewActivity.
        return (adapter1, view, position) -> {
            OfficialAccountSection section = adapter.get().getItem(position);
            if (!section.isHeader) {
                AsyncTask.execute(() -> NewsSql.save(section.t));
                if (section.t.getClassifyType() == 1) {
                    CrmOrderActivity.start(this, section.t);
                } else if (section.t.getClassifyType() == 3) {
                    startActivity(ChatServiceActivity.createStartIntent(this, Variables.getInstance().getJid(), section.t.getCrm_user(),
                            section.t.getName(), section.t.getType(), section.t.getImage()));
                } else {
                    WebViewActivity.start(this, getString(R.string.mm_service), section.t.getAccess_url(), section.t);
                }
            }
        };
    }

    /**
     * Sets REFRESH and reloads, but loadData does nothing once a token is held.
     */
    @Override
    protected void refresh(){
        status = Status.REFRESH;
        loadData();
    }


    @Override
    protected Class<OfficialAccountsViewModel> getVmClass() {
        return OfficialAccountsViewModel.class;
    }

    @Override
    public String getName() {
        return LanguageUtils.getString(R.string.officialAccountsActivity_title);
    }

    /**
     * Runs only before a token is held: it puts the JID in params and passes it to setJid.
     */
    @Override
    protected void loadData() {
        if (token == null) {
            Timber.e("viewModule.setJid(jid)");
            viewModule.getParams().put("JID", jid);
            viewModule.setJid(jid);
        }
    }

    @Override
    public void initView() {
        super.initView();
        jid = Variables.getInstance().getJid();
        // Automatic loading is switched off, and loadData is called here directly after jid has
        // been read.
        setNeedLoadData(false);
        loadData();
    }

    @Override
    protected void initViewModule() {
        super.initViewModule();
        bindingView.get().srlList.setEnabled(false);
        bindingView.get().srlList.setRefreshing(false);
        viewModule.getToken().observe(this, token -> {
            processToken(token);
        });
        viewModule.getOfficialAccounts().observe(this, object -> {
            processResource(object);
        });
    }

    /**
     * A non-empty token string updates the request and stores it under OFFICIAL_ACCOUNTS_REQUEST.
     * A null token, or one with an empty string, starts a new fetch.
     */
    private void processToken(CrmAccountToken object) {
        token = object;
        if (token != null && !TextUtils.isEmpty(token.getToken())) {
            if (request == null) {
                request = new OfficialAccountsRequest();
                request.setType("get_service");
            }
            request.setToken(token.getToken());
            viewModule.getParams().put("OFFICIAL_ACCOUNTS_REQUEST", request);
        } else {
            fetchToken();
        }
    }

    /**
     * Removes this screen's token observers, then deletes the held token off the main thread. The
     * local copy keeps the null check and the delete on one value.
     */
    @Override
    protected void onStop() {
        super.onStop();
        viewModule.getToken().removeObservers(this);
        AsyncTask.execute(() -> {
            CrmAccountToken token = this.token;
            if (token != null) {
                messageDao.deleteCrmAccountToken(token);
            }
        });
    }

    /**
     * Does nothing when checkNetwork fails.
     */
    private void fetchToken() {
        Timber.e("fetchToken");
        if (checkNetwork()) {
            XmppManager.getInstance().fetchOfficialAccountsToken();
        }
    }

    @Override
    protected void processSuccess(List<OfficialAccount> data, int type) {
        if (data == null || data.size() == 0) return;
        Logger.e("","----------------------processSuccess");
        sections.clear();
        boolean crm = false;
        boolean other = false;
        boolean crm_mm = false;
        // Each classify type gets a header before its first account
        for (int i = 0 ;i < data.size();i ++) {
            if (data.get(i).getClassifyType() == 1) {
                if (!crm) {
                    OfficialAccountSection section = new OfficialAccountSection(true, LanguageUtils.getString(R.string.officialAccountsActivity_crm_order));
                    sections.add(section);
                    crm = true;
                }
                OfficialAccountSection section = new OfficialAccountSection(data.get(i));
                sections.add(section);
            } else if (data.get(i).getClassifyType() == 2) {
                if (!crm_mm) {
                    OfficialAccountSection section = new OfficialAccountSection(true, LanguageUtils.getString(R.string.officialAccountsActivity_crm_mm));
                    sections.add(section);
                    crm_mm = true;
                }
                OfficialAccountSection section = new OfficialAccountSection(data.get(i));
                sections.add(section);
            } else {
                if (!other) {
                    OfficialAccountSection section = new OfficialAccountSection(true, LanguageUtils.getString(R.string.officialAccountsActivity_title));
                    sections.add(section);
                    other = true;
                }
                if (data != null && data.size() > 0) {
                    OfficialAccountSection section = new OfficialAccountSection(data.get(i));
                    sections.add(section);
                }
            }
        }
        adapter.get().setNewData(sections);
        // Load-more and swipe refresh stay off; the whole list arrives in one result.
        bindingView.get().srlList.setEnabled(false);
        enableLoadmore(false);
    }

    /**
     * Refresh results and errors are ignored on this screen.
     */
    @Override
    protected void processRefresh(List<OfficialAccount> data, int type) {
    }
    @Override
    protected void processError(String error) {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OfficialAccountsActivity.class);
        context.startActivity(intent);
    }
}
