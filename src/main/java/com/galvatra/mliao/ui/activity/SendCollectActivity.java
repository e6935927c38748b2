/*
 * Shows the user's saved collection items so one can be sent into a chat, and pages them in from
 * the server. before() reads the user, chat and chat-type extras, sends a first query and builds
 * SendCollectVm. init() binds the vm and sets up the list and its pull-to-refresh. Pulling down
 * asks again for the newest page. Pulling up asks for the page that starts at the timestamp of the
 * last stored item. No query returns data directly. Each sends a "query_myself" request, and when
 * the matching CollectResponse arrives, the vm reloads every collect from the local database and
 * the adapter redraws.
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
import com.galvatra.mliao.databinding.ActivitySendCollectBinding;
import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.sql.CollectSql;
import com.galvatra.mliao.ui.adapter.SendCollectAdapter;
import com.galvatra.mliao.vm.SendCollectVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.CollectResponse;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

@LayoutId(R.layout.activity_send_collect)
public class SendCollectActivity extends BaseActivity<ActivitySendCollectBinding> {

    /**
     * These extra keys are shared by start() and before(), so changing one without the other loses
     * the value.
     */
    private static String USERJID = "mUserJid";
    private static String CHATJID = "mChatJid";
    /**
     * This is the page size for both the first and the next-page query, and it is sent as a
     * string.
     */
    public static String count = "20";


    protected String mUserJid;
    protected String mChatJid;
    protected String mType;
    private SendCollectAdapter mAdapter;

    protected SendCollectVm mSendCollectVm;

    public static void start(Context context, String userJid, String chatJid, String type){
        Intent it = new Intent(context, SendCollectActivity.class);
        it.putExtra(USERJID, userJid);
        it.putExtra(CHATJID, chatJid);
        it.putExtra("chatType", type);
        context.startActivity(it);
    }

    @Override
    public void before() {
        super.before();
        Intent it = getIntent();
        mUserJid = it.getStringExtra(USERJID);
        mChatJid = it.getStringExtra(CHATJID);
        mType = it.getStringExtra("chatType");
        getQuery();
        mSendCollectVm = new SendCollectVm(this, mUserJid, mChatJid, mType);
    }

    @Override
    public void init() {
        super.init();
        mBinding.setVm(mSendCollectVm);
        initList();
    }

    @Override
    public void after() {
        super.after();
    }

    private void initList() {
        mAdapter = new SendCollectAdapter(this, mSendCollectVm.collects);
        mBinding.collectList.setAdapter(mAdapter);
        mBinding.collectRefresh.setWaveColor(0xffffffff);
        mBinding.collectRefresh.setIsOverLay(false);
        mBinding.collectRefresh.setWaveShow(true);
        ViewGroup.LayoutParams layoutParams = mBinding.collectRefresh
                .getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        //为获取屏幕宽、高
        layoutParams.width = display.getWidth();
        // The refresh layout is sized to the whole screen width and five sixths of its height. For
        // example, a 1920-pixel-high display gives 1920*5/6 = 1600.
        layoutParams.height = display.getHeight()*5/6;
        mBinding.collectRefresh.setLayoutParams(layoutParams);
        mBinding.collectRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // The refresh indicator is closed right after the request is sent, not when data
                // arrives. The list updates later, in onEventMainThread.
                mBinding.collectRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getQuery();
                        mBinding.collectRefresh.finishRefresh();
                    }
                }, 0);
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more waits 2000 ms before sending its request and closing the indicator.
                mBinding.collectRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getNextQuery();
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

    private void getQuery() {
        CollectBean bean = new CollectBean();
        // Multiplying by 1,000,000 turns the current milliseconds into nanoseconds. Current times,
        // around 1.7e12 ms, become about 1.7e18, which still fits in a long.
        bean.setTimestamp(String.valueOf(System.currentTimeMillis() * 1000000));
        bean.setSize(count);
        XmppManager.getInstance().collection("query_myself", bean);
    }

    private void getNextQuery(){
        CollectBean bean = new CollectBean();
        // The next page starts at the timestamp of the stored item this query returns. If nothing
        // is stored, no request is sent, but the load-more indicator is still closed.
        CollectModel collect = CollectSql.getAllTimeStampEnd(mUserJid);
        if (collect !=null) {
            bean.setTimestamp(collect.getTimeStamp());
            bean.setSize(count);
            XmppManager.getInstance().collection("query_myself", bean);
        }
    }

    public void onEventMainThread(CollectResponse response) {
        // Only "query_myself" responses cause a reload, and every other action is ignored.
        switch (response.getAction()) {
            case "query_myself":
                mSendCollectVm.initDbAllCollect();
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

}
