/*
 * Shows the collected items for one chat and keeps them in step with the server over XMPP. On
 * start and on each pull-to-refresh it sends a "check" request with the earliest stored timestamp.
 * When the check reply arrives on the main thread with a true result, it sends a "query" for the
 * newest page. Load-more sends a "query" that starts from the last stored entry. Replies make the
 * view model reload from the local database and the adapter redraw. Group chats (type "1") also
 * send a group id derived from the chat JID.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.databinding.ActivityCollectBinding;
import com.valdator.mchatmessenger.dialog.DeleteDialog;
import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.ui.adapter.CollectAdapter;
import com.valdator.mchatmessenger.vm.CollectVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.CollectResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏内容
 */
@LayoutId(R.layout.activity_collect)
public class CollectActivity extends BaseActivity<ActivityCollectBinding> {

    /**
     * Intent extra key for the user JID; the chat JID and chat type use the literal keys
     * "targetJid" and "chatType", which before() reads back the same way.
     */
    private static String USERJID = "mUserJid";
    /**
     * Page size sent as the size field of every query, kept as a string because
     * CollectBean.setSize takes one.
     */
    public static String count = "20"; // 获取的个数

    /**
     * Chat type "1" is treated as a group chat everywhere in this class; any other value, or null,
     * sends no group id.
     */
    public static void start(Context context, String userJid, String chatJid, String chatType) {
        Intent intent = new Intent(context, CollectActivity.class);
        intent.putExtra(USERJID, userJid);
        intent.putExtra("targetJid", chatJid);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    protected String mChatJid;
    protected String mUserJid;
    protected String mType;
    protected CollectVm mCollectVm;
    private CollectAdapter mAdapter;
    private DeleteDialog mDialog;

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        mUserJid = intent.getStringExtra(USERJID);
        mChatJid = intent.getStringExtra("targetJid");
        mType = intent.getStringExtra("chatType");
        // The view model is created before check() so that it exists when init() binds it and when
        // replies to that request reach onEventMainThread.
        mCollectVm = new CollectVm(this, mUserJid, mChatJid);
        check();
    }

    @Override
    protected void init() {
        super.init();
        // Binding the view model comes first, and the adapter built in initList shares its
        // collects list.
        mBinding.setVm(mCollectVm);
        initDialog();
        initList();
    }

    @Override
    protected void after() {
        super.after();
    }

    private void initDialog() {
        mDialog = new DeleteDialog(this);
        mDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Confirm only sends the clear_out request and removes nothing locally; the list is
        // emptied only when a successful clear_out reply arrives.
        mDialog.setConfimClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                CollectBean bean = new CollectBean();
                bean.setChat_jid(mChatJid);
                if ("1".equals(mType)) {
                    // For groups the group id is derived from the chat JID through
                    // JidFactory.deleteService, the same way check, getQuery and getNextQuery do
                    // it.
                    String group_id = JidFactory.deleteService(mChatJid);
                    bean.setGroup_id(group_id);
                }
                XmppManager.getInstance().collection("clear_out", bean);
            }
        });
    }

    private void initList() {
        // The adapter holds mCollectVm.collects itself, so the reply handler only has to change
        // that list and call notifyDataSetChanged.
        mAdapter = new CollectAdapter(this, mCollectVm.collects);
        mBinding.collectList.setAdapter(mAdapter);

        mBinding.collectRefresh.setWaveColor(0xffffffff);
        mBinding.collectRefresh.setIsOverLay(false);
        mBinding.collectRefresh.setWaveShow(true);
        ViewGroup.LayoutParams layoutParams = mBinding.collectRefresh.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();

        // The refresh layout spans the full display width and five sixths of its height, so a
        // display 1920 px tall gives 1920 * 5 / 6 = 1600 px.
        layoutParams.width = display.getWidth();
        layoutParams.height = display.getHeight() * 5 / 6;
        mBinding.collectRefresh.setLayoutParams(layoutParams);

        mBinding.collectRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // With a 0 ms delay the work runs on a later pass of the message loop.
                // finishRefresh is called right after the request is sent, without waiting for the
                // check reply.
                mBinding.collectRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        check();
                        mBinding.collectRefresh.finishRefresh();
                    }
                }, 0);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more waits 2000 ms. It asks for the next page only when a last stored entry
                // exists and its tag is "1"; otherwise the spinner just stops.
                mBinding.collectRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CollectModel timeStampEnd = CollectSql.getTimeStampEnd(mUserJid, mChatJid);
                        if (timeStampEnd != null && timeStampEnd.getTag().equals("1")) {
                            getNextQuery();
                        }
                        mBinding.collectRefresh.finishRefreshLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void back(View view) {
        finish();
    }

    public void clear(View view) {
        // Opening the dialog sends nothing; the request goes out only from its confirm button.
        mDialog.show();
    }

    /**
     * 调用check功能
     */
    private void check() {
        // The check request carries the chat JID, the group id for groups, and the timestamp of
        // the first stored entry. With nothing stored, the timestamp is left unset.
        CollectBean bean = new CollectBean();
        bean.setChat_jid(mChatJid);
        if ("1".equals(mType)) {
            String group_id = JidFactory.deleteService(mChatJid);
            bean.setGroup_id(group_id);
        }
        CollectModel timeStampFrist = CollectSql.getTimeStampFrist(mUserJid, mChatJid);
        if (timeStampFrist != null) bean.setTimestamp(timeStampFrist.getTimeStamp());
        XmppManager.getInstance().collection("check", bean);
    }

    /**
     * 查询最新数据
     */
    private void getQuery() {
        // Asks for the newest page. When a first stored entry exists, its target JID is sent, and
        // the timestamp is the current time in milliseconds times 1,000,000 (for example 1,000 ms
        // becomes 1,000,000,000). When no entry is stored, neither field is set.
        CollectBean bean = new CollectBean();
        CollectModel timeStampFrist = CollectSql.getTimeStampFrist(mUserJid, mChatJid);
        if ("1".equals(mType)) {
            String group_id = JidFactory.deleteService(mChatJid);
            bean.setGroup_id(group_id);
        }
        if (timeStampFrist != null) {
            bean.setTarget_jid(timeStampFrist.getTargetJid());
            bean.setTimestamp(String.valueOf(System.currentTimeMillis() * 1000000L));
        }
        bean.setSize(count);
        bean.setChat_jid(mChatJid);
        XmppManager.getInstance().collection("query", bean);
    }

    /**
     * 调用获取上拉加载的数据
     */
    private void getNextQuery() {
        // Asks for the page after the last stored entry, sending that entry's target JID and
        // timestamp as the starting point. With nothing stored, both are left unset.
        CollectBean bean = new CollectBean();
        CollectModel timeStampEnd = CollectSql.getTimeStampEnd(mUserJid, mChatJid);
        if ("1".equals(mType)) {
            String group_id = JidFactory.deleteService(mChatJid);
            bean.setGroup_id(group_id);
        }
        if (timeStampEnd != null) {
            bean.setTarget_jid(timeStampEnd.getTargetJid());
            bean.setTimestamp(timeStampEnd.getTimeStamp());
        }
        bean.setSize(count);
        bean.setChat_jid(mChatJid);
        XmppManager.getInstance().collection("query", bean);
    }

    // 接收回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectResponse event) {
        String action = event.getAction();
        switch (action) {
            case "check": // 因为每次刷新都要伴随到check,所以就在这调方法
                // Only a successful reply whose result is the string "true" leads on to the query;
                // any other check reply ends here.
                if (event.isState() && event.getResult().equals("true")) { // 当check为true，则调用查询
                    getQuery();
                }
                break;
            case "query": // 刷新数据
                // A query reply reloads even when it failed. Unlike the delete and clear_out
                // branches, it does not clear the shared list before initDbCollect.
                mCollectVm.initDbCollect();
                mAdapter.notifyDataSetChanged();
                break;
            case "delete":
                if (event.isState()) {
                    // A successful delete empties the shared list, refills it from the database
                    // and redraws; a failed one leaves the list as it is.
                    mCollectVm.collects.clear();
                    mCollectVm.initDbCollect();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "clear_out":
                if (event.isState()) {
                    // Same clear, reload and redraw as delete, run after the clear-all request
                    // from the dialog succeeds.
                    mCollectVm.collects.clear();
                    mCollectVm.initDbCollect();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

}
