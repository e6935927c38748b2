/*
 * Lists intrusion records for the signed-in user with pull-to-refresh and load-more. It lets the
 * user open a record's location on a map and clear all records after confirmation. Every
 * view-model request carries a remind authorization token: onCreate takes it from per-user shared
 * preferences if cached, and otherwise asks the XMPP manager for one and waits for an
 * ObtainTokenResponse on the event bus. The view model reports back through refresh(), loadFail()
 * and refreshMore(), which stop the refresh indicators and redraw the adapter. Authorization
 * failures reported to loadFail() trigger a new token request, which the token handler stores.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.listener.ContainerViewChangeListener;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.adapter.IntrusionRecordsAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.view.IntrusionRecordView;
import com.valdator.mchatmessenger.vm.IntrusionRecordsVm;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;
import com.valdator.mchatmessenger.widget.NoHeadItemDecoration;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入侵记录
 *
 */
@LayoutId(R.layout.activity_intrusion_records)
public class IntrusionRecordsActivity extends BaseActivity implements IntrusionRecordView {
    private TitleLayout intrusion_records_title;
    private IntrusionRecordsAdapter mAdapter;
    private IntrusionRecordsVm mVm;
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Empty until a token is read from preferences or received; onStart skips its refresh while it
     * is empty.
     */
    private String mRemindToken = "";
    /**
     * Holds the authorization-failure reason that caused the current token request, or "" when
     * none did. The token handler uses it to choose between a retry prompt and an automatic
     * refresh.
     */
    private String mCurrentRetryReq = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        intrusion_records_title = findViewById(R.id.intrusion_records_title);
        // The view model gets the current user's JID. Its intrusions list is shared with the
        // adapter, so the screen changes only after the view model updates that list and a
        // callback redraws.
        mVm = new IntrusionRecordsVm(this, Variables.getInstance().getJid());
        intrusion_records_title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.activity_intrusion_records_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new NoHeadItemDecoration(this));
        mAdapter = new IntrusionRecordsAdapter(this, mVm.intrusions);
        mAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // Location permission is requested first with request code 1007, and the map opens
                // only once it is granted.
                PermissionUtils.requestPermissions(IntrusionRecordsActivity.this, PermissionUtils.LOCATION, 1007, new PermissionResult() {
                    @Override
                    public void onGranted() {
                        AddressBean addressBean = new AddressBean();
                        // Coordinates arrive as strings. An empty string falls back to fixed
                        // default coordinates; otherwise the string is parsed as a double.
                        addressBean.setLatitude(mVm.intrusions.get(position).getLatitude().equals("") ? 22.540266 : Double.parseDouble(mVm.intrusions.get(position).getLatitude()));
                        addressBean.setLongitude(mVm.intrusions.get(position).getLongitude().equals("") ? 113.934703 : Double.parseDouble(mVm.intrusions.get(position).getLongitude()));
                        addressBean.setStreet(mVm.intrusions.get(position).getPlace_name());
                        GoogleMapRecActivity.start(IntrusionRecordsActivity.this, addressBean);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.toast(LanguageUtils.getString(R.string.permossion_album));
                    }
                });
            }
        });
        mAdapter.setChildClickListener((parent, childView, position) -> childView.getId());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this));

        mRefreshLayout = findViewById(R.id.activity_intrusion_records);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Both gestures pass the current token, so a pull before any token arrives sends
                // an empty one.
                mVm.refresh(mRemindToken);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                mVm.load(mRemindToken);
            }
        });
        mRefreshLayout.setLoadMore(true);

        View parent = findViewById(R.id.activity_moments_container);
        ContainerViewChangeListener containerViewChangeListener = new ContainerViewChangeListener(this, parent) {
            @Override
            public void onSizeChange(int newWidth, int newHeight) {
            }
        };
        parent.getViewTreeObserver().addOnGlobalLayoutListener(containerViewChangeListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached value is the whole token JSON, stored per user JID under "remind_token", and
        // only its token field is kept in memory.
        String myRemindToken = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("remind_token", "");
        if (!TextUtils.isEmpty(myRemindToken)) {
            ObtainTokenBean tokenBean = JSON.parseObject(myRemindToken, ObtainTokenBean.class);
            mRemindToken = tokenBean.getToken();
        } else {
            // With no cached token, the loading indicator stays up until the ObtainTokenResponse
            // handler dismisses it.
            showLoading();
            XmppManager.getInstance().getRemindAuthorizationToken();
        }
    }

    @Override
    protected void after() {
        super.after();
        mVm.initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the list reloads each time the screen becomes
        // visible with a token in hand.
        if (!TextUtils.isEmpty(mRemindToken)) {
            mVm.refresh(mRemindToken);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here, so finishActivity handles leaving instead of the default key
            // handling.
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void refreshMore() {
        this.mRefreshLayout.finishRefresh();
        this.mRefreshLayout.finishRefreshLoadMore();
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * {@link IntrusionRecordView#loadFail}
     */
    @Override
    public void loadFail(String reason) {
        this.mRefreshLayout.finishRefresh();
        this.mRefreshLayout.finishRefreshLoadMore();
        // The three authorization-failure reasons share one path: the reason is remembered and a
        // fresh token is requested. Every other reason is shown as a toast.
        switch (reason) {
            case "invadeGuardRecordRefresh_authorizationFailed":
            case "invadeGuardRecordLoadMore_authorizationFailed":
            case "invadeGuardClearRecordMore_authorizationFailed":
                mCurrentRetryReq = reason;
                showLoading();
                XmppManager.getInstance().getRemindAuthorizationToken();
                break;
            default:
                ToastUtils.toast(reason);
                break;
        }
    }

    /**
     * {@link IntrusionRecordView#refresh()}
     */
    @Override
    public void refresh() {
        this.mRefreshLayout.finishRefresh();
        this.mRefreshLayout.finishRefreshLoadMore();
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean backDialog() {
        // Pending view-model requests are cancelled before the base class handles the back action.
        mVm.cancelRequest();
        return super.backDialog();
    }

    private void showConfirmDialog() {
        TipDialog.show(this, "", LanguageUtils.getString(R.string.af_confirm_clear_intrusin_records),
                LanguageUtils.getString(R.string.cancel), LanguageUtils.getString(R.string.confirm),
                false, () -> {
                    // The clear uses the token held when the user confirms, not the one held when
                    // the dialog opened.
                    mVm.clear(mRemindToken);
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        dismissLoading();
        if (response.isState()) {
            // Only the remind-token action is handled; a successful response with another action
            // only dismisses loading.
            if ("get_remind_toke".equals(response.getAction())) {
                String jsonContent = response.getJsonContent();
                if (!TextUtils.isEmpty(jsonContent)) {
                    ObtainTokenBean tokenBean = JSON.parseObject(jsonContent, ObtainTokenBean.class);
                    mRemindToken = tokenBean.getToken();
                    // SP 存储
                    SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid())).putString("remind_token", jsonContent).commit();

                    // After an authorization failure the user is asked to retry, and the failed
                    // request is not repeated; a first-time token triggers a refresh at once.
                    // Example: a refresh failing with
                    // "invadeGuardRecordRefresh_authorizationFailed" gets a new token, shows the
                    // retry toast, then resets the marker to "".
                    switch (mCurrentRetryReq) {
                        case "invadeGuardRecordRefresh_authorizationFailed":
                        case "invadeGuardRecordLoadMore_authorizationFailed":
                        case "invadeGuardClearRecordMore_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), Toast.LENGTH_SHORT);
                            break;
                        default:
                            mVm.refresh(mRemindToken);
                            break;
                    }
                    mCurrentRetryReq = "";
                }
            }
        } else {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), Toast.LENGTH_SHORT);
        }
    }
}
