/*
 * Shows a CRM account binding request passed in the intent and, when the bind button is pressed,
 * sends it as JSON over XMPP. The reply comes back through EventBus as a BindCrmAccountResponse.
 * On success the activity builds an OfficialAccount from the returned result, saves it through
 * NewsSql and the MessageDao, and finishes. The reply reaches this screen only between the
 * EventBus registration in onCreate and its removal in onDestroy, so the request and its answer
 * must both fall within the activity's lifetime.
 */
package com.valdator.mchatmessenger.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseActivity;
import com.valdator.mchatmessenger.databinding.ActivityBindAccountBinding;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.di.Injectable;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.listener.PerfectClickListener;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.util.JsonUtil;
import com.valdator.mchatmessenger.util.NetworkUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vo.BindCrmAccountRequestVo;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.BindCrmAccountResponse;
import com.orhanobut.hawk.Hawk;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BindAccountActivity extends BaseActivity<ActivityBindAccountBinding> implements Injectable {

    /**
     * Read from the intent in initView; bindAccount serializes it, so it must be set before the
     * bind button can act.
     */
    BindCrmAccountRequestVo bind;
    @Inject MessageDao messageDao;

    /**
     * Offline, this shows a toast and stops. Otherwise the request becomes JSON, and class "1"
     * goes to the order binding call while any other class goes to the MM binding call.
     */
    private void bindAccount() {
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.toast(getString(R.string.connect_network_hint));
            return;
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Timber.e(bind.getSignature());
        String data = gson.toJson(bind);
        if (bind.getClassX().equals("1")) {
            Timber.e(data);
            XmppManager.getInstance().bindOrderAccount(data);
        } else {
            XmppManager.getInstance().bindMMAccount(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the same intent as start but returns it for the caller to launch.
     */
    public static Intent createIntent(Context context, BindCrmAccountRequestVo response) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.putExtra("BIND_REQUEST", response);
        return intent;
    }

    public static void start(Context context, BindCrmAccountRequestVo response) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.putExtra("BIND_REQUEST", response);
        context.startActivity(intent);
    }

    /**
     * MAIN thread mode runs this handler, and so the failure toast, on the UI thread whatever
     * thread posts the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindCrmAccountResponse bindCrmAccountResponse) {
        if (bindCrmAccountResponse.isState()) {
            try {
                // The result string is parsed back into a request object; any exception in this
                // block is caught below and only printed, leaving the screen open.
                BindCrmAccountRequestVo vo = JsonUtil.toBean(bindCrmAccountResponse.getResult(), BindCrmAccountRequestVo.class);
                if (vo != null && vo.getData() != null) {
                    OfficialAccount account = new OfficialAccount();
                    account.setCrm_user(vo.getData().getAccount());
                    // Class "1" marks an order account (type 1). Any other class gives type 2,
                    // whose access URL, when present, is also stored in Hawk under the CRM user
                    // name.
                    if (vo.getClassX().equals("1")) {
                        account.setClassifyType(1);
                    } else {
                        account.setClassifyType(2);
                        if (!TextUtils.isEmpty(vo.getData().getAccess_url())) {
                            account.setAccess_url(vo.getData().getAccess_url());
                            Hawk.put(account.getCrm_user(), account.getAccess_url());
                        }
                    }
                    // The owner JID is the current user's JID passed through
                    // JidFactory.deleteResource.
                    account.setJid(JidFactory.deleteResource(Variables.getInstance().getJid()));
                    account.setNeedShow(true);
                    account.setTime(System.currentTimeMillis());
                    // Both writes run off the main thread, in this order, before finish is called.
                    AsyncTask.execute(() -> {
                        NewsSql.save(account);
                        messageDao.insertOfficialAccount(account);
                        finish();
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.toast(getString(R.string.toastUtils_bind_fail));
        }
    }

    @Override
    public String getName() {
        return getString(R.string.crm_account_bind_confirm);
    }

    @Override
    public int setContent() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initView() {
        setNeedLoadData(false);
        // A missing extra closes the screen at once; otherwise the request is bound to the layout
        // and clicks go through PerfectClickListener.
        bind = (BindCrmAccountRequestVo) getIntent().getSerializableExtra("BIND_REQUEST");
        if (bind != null) {
            bindingView.get().setItem(bind);
            bindingView.get().setClick(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Only the bind button sends; every other view wired to this listener closes
                    // the screen.
                    if (v.getId() == R.id.btn_bind) {
                        bindAccount();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void loadData() {
    }
}
