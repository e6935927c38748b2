/*
 * Lists every collected item of one user, whose jid arrives as an intent extra, and pages through
 * them in fixed-size requests. Each request goes out through XmppManager.collection with action
 * "query_myself". The reply arrives in onEventMainThread, which rebuilds the view model's list
 * from the local database and refreshes the adapter. The adapter and the view model share the same
 * collects list, so the screen always reflects whatever that list holds. Pull-to-refresh asks
 * again from the current time, and load-more continues from the end timestamp stored for this
 * user.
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
import com.galvatra.mliao.databinding.ActivityAllCollectBinding;
import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.sql.CollectSql;
import com.galvatra.mliao.ui.adapter.CollectAdapter;
import com.galvatra.mliao.vm.CollectVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.CollectResponse;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

@LayoutId(R.layout.activity_all_collect)
public class AllCollectActivity extends BaseActivity<ActivityAllCollectBinding> {

    protected CollectVm mCollectVm;
    /**
     * Page size for every request, both the first page and each next page; it is sent as a string
     * because CollectBean takes it that way.
     */
    public static String count = "20";// 全部收藏每次拉取的数目
    protected String mUserJid;
    /**
     * userJid的key
     */
    private static String USERJID = "mUserJid";
    private CollectAdapter mAdapter;

    public static void start(Context context, String userJid) {
        Intent intent = new Intent(context, AllCollectActivity.class);
        intent.putExtra(USERJID, userJid);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        Intent intent = getIntent();
        mUserJid = intent.getStringExtra(USERJID);
        // The view model is built here with the jid from the intent, and init and initList read
        // it, so this must run before them; the first page request is sent at once.
        mCollectVm = new CollectVm(this, mUserJid, null);
        getQuery();
    }

    @Override
    public void init() {
        super.init();
        mBinding.setVm(mCollectVm);
        initList();
    }

    @Override
    public void after() {
        super.after();
    }

    private void initList() {
        // The adapter gets the view model's own collects list, so the list is never copied and
        // notifyDataSetChanged shows whatever the view model has put in it.
        mAdapter = new CollectAdapter(this, mCollectVm.collects);
        mBinding.collectList.setAdapter(mAdapter);
        mBinding.collectRefresh.setWaveColor(0xffffffff);
        mBinding.collectRefresh.setIsOverLay(false);
        mBinding.collectRefresh.setWaveShow(true);
        ViewGroup.LayoutParams layoutParams = mBinding.collectRefresh.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // The refresh layout is sized to the full display width and five sixths of its height, so
        // a 1080 by 1920 display gives 1080 by 1600.
        int height = display.getHeight() * 5 / 6;
        layoutParams.width = width;
        layoutParams.height = height;
        mBinding.collectRefresh.setLayoutParams(layoutParams);
        mBinding.collectRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A zero delay only posts to the view's queue; finishRefresh runs straight after
                // the request is sent, and the list itself changes later in onEventMainThread.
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
                // After two seconds the next page is requested; when no stored end timestamp
                // exists, nothing is sent but the load-more indicator still stops.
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

    /**
     * 查询单人全部收藏
     */
    private void getQuery() {
        CollectBean bean = new CollectBean();
        // The current time in milliseconds is multiplied by one million; about 1.7e12 becomes
        // 1.7e18, still below the long limit of about 9.2e18.
        bean.setTimestamp(String.valueOf(System.currentTimeMillis() * 1000000));
        bean.setSize(count);
        XmppManager.getInstance().collection("query_myself", bean);
    }

    /**
     * 获取下一页
     */
    private void getNextQuery() {
        CollectBean bean = new CollectBean();
        // The next page starts from the end timestamp stored locally for this user; a null model
        // means no request is sent.
        CollectModel model = CollectSql.getAllTimeStampEnd(mUserJid);
        if (model != null) {
            bean.setTimestamp(model.getTimeStamp());
            bean.setSize(count);
            XmppManager.getInstance().collection("query_myself", bean);
        }
    }

    /**
     * 收藏的回调监听
     *
     * @param response
     */
    public void onEventMainThread(CollectResponse response) {
        // A query reply reloads from the database without clearing the list, while a delete clears
        // and reloads only when its state is true; a failed delete or any other action changes
        // nothing.
        switch (response.getAction()) {
            case "query_myself":
                mCollectVm.initDbAllCollect();
                mAdapter.notifyDataSetChanged();
                break;
            case "delete":
                if (response.isState()) {
                    mCollectVm.collects.clear();
                    mCollectVm.initDbAllCollect();
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
