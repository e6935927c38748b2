/*
 * Shows the signed-in user's collected messages for one chat and keeps the local copy in step with
 * the server. Each request goes through XmppManager.collection as an action string ("check",
 * "query" or "clear_out") plus a CollectBean. The server's CollectResponse returns to
 * onEventMainThread, which reloads CollectVm.collects from the local database and redraws the
 * adapter that shares that list. Opening the screen and pulling down both send "check", and a
 * positive reply to it triggers a "query" for the latest page. Pulling up requests the next page,
 * starting from the record that CollectSql.getTimeStampEnd returns.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.databinding.ActivityCollectBinding;
import com.galvatra.mliao.dialog.DeleteDialog;
import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.sql.CollectSql;
import com.galvatra.mliao.ui.adapter.CollectAdapter;
import com.galvatra.mliao.vm.CollectVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.CollectResponse;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 收藏Acitivty
 */
@LayoutId(R.layout.activity_collect)
public class CollectActivity extends BaseActivity<ActivityCollectBinding> {
    /**
     * userjid is stored under the key held in USERJID, so before() must read it with the same key.
     * type travels as "chatType" and is compared with "1" to decide whether a group id is sent.
     */
    public static void start(Context context, String userjid, String chatJid, String type) {
        if (PatchProxy.proxy(new Object[]{context, userjid, chatJid, type}, null, changeQuickRedirect, true, 5256, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CollectActivity.class);
        intent.putExtra(USERJID, userjid);
        intent.putExtra("targetJid", chatJid);
        intent.putExtra("chatType", type);
        context.startActivity(intent);
    }

    /**
     * 每次获取的数量
     */
    public static String count = "20";

    /**
     * Intent extra key for the user jid, shared by start() and before().
     */
    private static String USERJID = "mUserJid";
    protected String mUserJid;
    protected String mChatJid;
    protected String mType;
    protected CollectVm mCollectVm;
    private DeleteDialog mDialog;
    private CollectAdapter mAdapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void before() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5257, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.before();
        Intent intent = getIntent();
        mUserJid = intent.getStringExtra(USERJID);
        mChatJid = intent.getStringExtra("targetJid");
        mType = intent.getStringExtra("chatType");
        // The view model needs both jids, so it is built here, before init() binds it and before
        // check() sends the first request.
        mCollectVm = new CollectVm(this, mUserJid, mChatJid);
        // The first sync request goes out as soon as the jids are read, on every launch of the
        // screen.
        check();
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.init();
        mBinding.setVm(mCollectVm);
        initDialog();
        initList();
    }

    @Override
    public void after() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.after();
    }

    private void initDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A single dialog is created once and reused; clear(View) only shows it.
        mDialog = new DeleteDialog(this);
        mDialog.setCancelClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5268, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                mDialog.dismiss();
            }
        });
        mDialog.setConfimClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5269, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                mDialog.dismiss();
                CollectBean bean = new CollectBean();
                bean.setChat_jid(mChatJid);
                // For chatType "1" the bean also carries a group id, derived from the chat jid by
                // JidFactory.deleteService. check(), getQuery() and getNextQuery() repeat the same
                // rule.
                if ("1".equals(mType)) {
                    bean.setGroup_id(JidFactory.deleteService(mChatJid));
                }
                // Only the request is sent here. The local list is emptied later, when a
                // "clear_out" response arrives with a true state.
                XmppManager.getInstance().collection("clear_out", bean);
            }
        });
    }

    private void initList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is built over mCollectVm.collects itself, so every change to that list must
        // be followed by notifyDataSetChanged().
        mAdapter = new CollectAdapter(this, mCollectVm.collects);
        mBinding.collectList.setAdapter(mAdapter);
        mBinding.collectRefresh.setWaveColor(0xffffffff);
        // 设置水波效果
        mBinding.collectRefresh.setIsOverLay(false);
        mBinding.collectRefresh.setWaveShow(true);
        // 动态设置控件大小
        ViewGroup.LayoutParams layoutParams = mBinding.collectRefresh.getLayoutParams();
        Display display = this.getWindowManager().getDefaultDisplay();
        layoutParams.width = display.getWidth();// 宽度设为屏幕宽度
        // Example: on a 1080 by 1920 screen the layout becomes 1080 wide and 1920 * 5 / 6 = 1600
        // high. Integer division drops any remainder.
        layoutParams.height = display.getHeight() * 5 / 6;// 高度
        mBinding.collectRefresh.setLayoutParams(layoutParams);
        mBinding.collectRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                if (PatchProxy.proxy(new Object[]{materialRefreshLayout}, this, changeQuickRedirect, false, 5270, new Class[]{MaterialRefreshLayout.class}, void.class).isSupported) {
                    return;
                }
                // The refresh indicator closes right after check() is sent, without waiting for
                // the server. The reply updates the list later through onEventMainThread.
                mBinding.collectRefresh.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5272, new Class[0], void.class).isSupported) {
                            return;
                        }
                        // 刷新结束
                        check();
                        mBinding.collectRefresh.finishRefresh();
                    }
                }, 0);
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                if (PatchProxy.proxy(new Object[]{materialRefreshLayout}, this, changeQuickRedirect, false, 5271, new Class[]{MaterialRefreshLayout.class}, void.class).isSupported) {
                    return;
                }
                super.onRefreshLoadMore(materialRefreshLayout);
                // After a 2000 ms delay, the next page is requested only if the last stored record
                // exists and has tag "1". The load-more indicator is closed either way.
                mBinding.collectRefresh.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5273, new Class[0], void.class).isSupported) {
                            return;
                        }
                        CollectModel model = CollectSql.getTimeStampEnd(mUserJid, mChatJid);
                        if (model != null && model.getTag().equals("1")) {
                            getNextQuery();
                        }
                        // 刷新结束
                        mBinding.collectRefresh.finishRefreshLoadMore();
                    }
                }, 2000);
            }
        });

    }

    @Override
    public void back(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5262, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        finish();
    }

    /**
     * 清空消息
     */
    public void clear(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5263, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        mDialog.show();
    }

    /**
     * 向服务器请求获取最新的收藏消息的时间戳
     */
    private void check() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CollectBean bean = new CollectBean();
        bean.setChat_jid(mChatJid);
        if ("1".equals(mType)) {
            bean.setGroup_id(JidFactory.deleteService(mChatJid));
        }
        // If nothing is stored yet for this user and chat, no timestamp is set and the request
        // goes without one.
        CollectModel model = CollectSql.getTimeStampFrist(mUserJid, mChatJid);
        if (model != null) {
            bean.setTimestamp(model.getTimeStamp());
        }
        XmppManager.getInstance().collection("check", bean);

    }

    /**
     * 向服务器请求最新的收藏数据
     */
    private void getQuery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CollectBean bean = new CollectBean();
        CollectModel model = CollectSql.getTimeStampFrist(mUserJid, mChatJid);
        if ("1".equals(mType)) {
            bean.setGroup_id(JidFactory.deleteService(mChatJid));
        }
        // Without a stored record, neither target jid nor timestamp is sent, only size and chat
        // jid. The timestamp is the current time in milliseconds times 1,000,000. Example:
        // 1,700,000,000,000 ms gives 1.7e18, which still fits in a long (limit about 9.22e18).
        if (model != null) {
            bean.setTarget_jid(model.getTargetJid());
            bean.setTimestamp(String.valueOf(System.currentTimeMillis() * 1000000L));
        }
        bean.setSize(count);
        bean.setChat_jid(mChatJid);
        XmppManager.getInstance().collection("query", bean);
    }

    /**
     * 向服务器请求数据库中最下面的时间戳之后的数据
     */
    private void getNextQuery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CollectBean bean = new CollectBean();
        CollectModel model = CollectSql.getTimeStampEnd(mUserJid, mChatJid);
        if ("1".equals(mType)) {
            bean.setGroup_id(JidFactory.deleteService(mChatJid));
        }
        // The page starts from the record returned by getTimeStampEnd, using its target jid and
        // timestamp. Without such a record, only size, chat jid and any group id are sent.
        if (model != null) {
            bean.setTarget_jid(model.getTargetJid());
            bean.setTimestamp(model.getTimeStamp());
        }
        bean.setSize(count);
        bean.setChat_jid(mChatJid);
        XmppManager.getInstance().collection("query", bean);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CollectResponse response) {
        int anInt;
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5267, new Class[]{CollectResponse.class}, void.class).isSupported) {
            return;
        }
        String action = response.getAction();
        // The action string is first mapped to a code: 0 to 3 for the four known actions, and -1
        // for anything else, which the second switch ignores.
        switch (action) {
            // 请求最新时间戳
            case "check":
                anInt = 0;
                break;
            // 请求收藏数据
            case "query":
                anInt = 1;
                break;
            case "delete":
                anInt = 2;
                break;
            // 清空
            case "clear_out":
                anInt = 3;
                break;
            default:
                anInt = -1;
                break;
        }
        switch (anInt) {
            case 0:
                // A "check" reply leads to a "query" only when the state is set and the result
                // text equals "true".
                if (response.isState() && response.getResult().equals("true")) {
                    getQuery();
                }
                break;
            case 1:
                // A "query" reply calls initDbCollect on the current list without clearing it,
                // then redraws.
                mCollectVm.initDbCollect();
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                // With a true state, a delete reply clears the list, reloads it from the database
                // and redraws. With a false state the list is left as it is.
                if (response.isState()) {
                    mCollectVm.collects.clear();
                    mCollectVm.initDbCollect();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                // A "clear_out" reply is handled the same way as delete: the list is rebuilt only
                // when the state is true.
                if (response.isState()) {
                    mCollectVm.collects.clear();
                    mCollectVm.initDbCollect();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
        }
    }
}
