/*
 * Shows a CRM account bind request passed in through the Intent and, on confirmation, sends it as
 * JSON over XMPP. The activity registers with EventBus in onCreate and unregisters in onDestroy,
 * so a BindCrmAccountResponse posted in between reaches onEventMainThread. A successful response
 * is parsed into an OfficialAccount and handed to SaveOfficialAccountTask on the AsyncTask pool,
 * which calls back into saveOfficialAccount to store it and close the screen. A failed response
 * only shows a toast.
 */
package com.galvatra.mliao.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseActivity;
import com.galvatra.mliao.databinding.ActivityBindAccountBinding;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.di.Injectable;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.listener.PerfectClickListener;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.util.JsonUtil;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.NetworkUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vo.BindCrmAccountRequestVo;
import com.galvatra.mliao.vo.OfficialAccount;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.BindCrmAccountResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class BindAccountActivity extends BaseActivity<ActivityBindAccountBinding> implements Injectable {
    /**
     * Each method first calls PatchProxy.proxy with this redirect and its own index; when the
     * result isSupported, that result replaces the method body and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by BindAccountActivity_MembersInjector before use; read only in saveOfficialAccount.
     */
    @Inject
    MessageDao messageDao;
    /**
     * Read from the BIND_REQUEST extra in initView; a null request ends the activity there, so
     * bindAccount can assume it is set.
     */
    BindCrmAccountRequestVo bind;


    /**
     * Sends nothing without a connected network. The reply comes back later as a
     * BindCrmAccountResponse event, not as a return value.
     */
    private void bindAccount() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.toast(getString(R.string.connect_network_hint));
            return;
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String content = gson.toJson(bind);
        // "1" binds an order account, anything else an MM account
        if (bind.getClassX().equals("1")) {
            XmppManager.getInstance().bindOrderAccount(content);
        } else {
            XmppManager.getInstance().bindMMAccount(content);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
            if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6709, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without this registration the bind response
        // would never reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the same Intent as start but does not launch it, for callers that start it
     * themselves.
     */
    public static Intent createIntent(Context context,BindCrmAccountRequestVo bind) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context,bind}, null, changeQuickRedirect, true, 6711, new Class[]{Context.class,BindCrmAccountRequestVo.class}, Intent.class);
            if (result.isSupported){
            return (Intent) result.result;
        }else {
            Intent intent = new Intent(context, BindAccountActivity.class);
            intent.putExtra("BIND_REQUEST", bind);
            return intent;
        }
    }

    public static void start(Context context,BindCrmAccountRequestVo bind) {
            if (PatchProxy.proxy(new Object[]{context,bind}, null, changeQuickRedirect, true, 6712, new Class[]{Context.class,BindCrmAccountRequestVo.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.putExtra("BIND_REQUEST", bind);
        context.startActivity(intent);
    }
    /**
     * Runs on the main thread for each response posted while registered. The result JSON is parsed
     * back into a request object; any exception in that block is printed and dropped, so the
     * screen stays open.
     */
    public void onEventMainThread(BindCrmAccountResponse bindCrmAccountResponse) {
            if (PatchProxy.proxy(new Object[]{bindCrmAccountResponse}, this, changeQuickRedirect, false, 6713, new Class[]{BindCrmAccountResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bindCrmAccountResponse.isState()) {
            try {
                BindCrmAccountRequestVo crmBind = JsonUtil.toBean(bindCrmAccountResponse.getResult(), BindCrmAccountRequestVo.class);
                if (crmBind != null && crmBind.getData() != null) {
                    OfficialAccount officialAccount = new OfficialAccount();
                    officialAccount.setCrm_user(crmBind.getData().getAccount());
                    // Class "1" gives type 1. Any other class gives type 2, and only then is a
                    // non-empty access URL kept, both on the account and in Hawk under the CRM
                    // user name as key.
                    if (crmBind.getClassX().equals("1")) {
                        officialAccount.setType(1);
                    } else {
                        officialAccount.setType(2);
                        if (!TextUtils.isEmpty(crmBind.getData().getAccess_url())) {
                            officialAccount.setAccess_url(crmBind.getData().getAccess_url());
                            Hawk.put(officialAccount.getCrm_user(), officialAccount.getAccess_url());
                        }
                    }
                    // The account is stored under the current user's JID after
                    // JidFactory.deleteResource.
                    officialAccount.setJid(JidFactory.deleteResource(Variables.getInstance().getJid()));
                    officialAccount.setNeedShow(true);
                    officialAccount.setTime(System.currentTimeMillis());
                    // Storage runs on an AsyncTask pool thread, not on the main thread.
                    AsyncTask.execute(new SaveOfficialAccountTask(this, officialAccount));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_bind_fail));
        }
    }

    /**
     * Called on the pool thread by SaveOfficialAccountTask: it writes the account to NewsSql and
     * to messageDao in that order, then finishes the activity.
     */
    final void saveOfficialAccount(OfficialAccount officialAccount) {
        NewsSql.save(officialAccount);
        messageDao.insertOfficialAccount(officialAccount);
        finish();
    }


    @Override
    public int setContent() {
        return R.layout.activity_bind_account;
    }

    @Override
    public String getName() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6714, new Class[0], String.class);
            if (result.isSupported){
            return (String) result.result;
        }else {
            return getString(R.string.crm_account_bind_confirm);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setNeedLoadData(false);
        // With no request there is nothing to show, so the else branch finishes the activity at
        // once.
        bind = (BindCrmAccountRequestVo) getIntent().getSerializableExtra("BIND_REQUEST");
        if (bind != null) {
            bindingView.get().setItem(bind);
            bindingView.get().setClick(new PerfectClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNoDoubleClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6717, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The bind button sends the request; any other view given this listener closes
                    // the screen.
                    if (v.getId() == R.id.btn_bind){
                        bindAccount();
                    }else {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }

    }

    @Override
    public void loadData() {

    }
}
