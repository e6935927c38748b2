/*
 * Lists the current user's collected items from a CollectVm, with pull-to-refresh and load-more
 * that each send a query_myself collection request over XMPP. Requests only send. The list is
 * rebuilt when a CollectResponse arrives on the main thread: the VM's collects are reloaded from
 * the local database and the adapter is notified. A first query is sent in before(), ahead of
 * binding the VM and building the adapter in init().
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
import com.valdator.mchatmessenger.databinding.ActivityAllCollectBinding;
import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.ui.adapter.CollectAdapter;
import com.valdator.mchatmessenger.vm.CollectVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.CollectResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_all_collect)
public class AllCollectActivity extends BaseActivity<ActivityAllCollectBinding>{

    protected String mUserJid;
    protected CollectVm mCollectVm;
    private  CollectAdapter mAdapter;
    private static String USERJID="mUserJid";
    /**
     * Page size sent with each request, kept as a string because CollectBean.setSize takes one.
     */
    public static String count="20";
    public static void start(Context context, String mUserJid) {
        Intent intent=new Intent(context, AllCollectActivity.class);
        intent.putExtra(USERJID,mUserJid);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        mUserJid=getIntent().getStringExtra(USERJID);
        mCollectVm=new CollectVm(this,mUserJid,null);
        getQuery();
    }

    @Override
    protected void init() {
        super.init();
        mBinding.setVm(mCollectVm);

        initList();
    }

    @Override
    protected void after() {
        super.after();

    }

    private void initList() {
        // The adapter shares mCollectVm.collects, so the event handler only has to refill that
        // list and notify.
        mAdapter=new CollectAdapter(this,mCollectVm.collects);
        mBinding.collectList.setAdapter(mAdapter);
        mBinding.collectRefresh.setWaveColor( 0xffffffff);
        mBinding.collectRefresh.setIsOverLay(false);
        mBinding.collectRefresh.setWaveShow(true);
        ViewGroup.LayoutParams p = mBinding.collectRefresh.getLayoutParams();
        Display display = this.getWindowManager().getDefaultDisplay();
        // Forces the refresh layout to the full display width and five sixths of its height. A
        // 1920 px display gives 1920*5/6 = 1600 px, and multiplying first keeps integer division
        // from truncating early.
        p.width = display.getWidth();
        p.height = display.getHeight() * 5/6;
        mBinding.collectRefresh.setLayoutParams(p);
        mBinding.collectRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Refresh sends the request at once and ends the spinner without waiting for the
                // response. Load-more does the same after a 2000 ms delay.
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
    public void back(View v) {
        finish();
    }

    private void getQuery(){
        CollectBean collectBean=new CollectBean();
        // Cursor for the newest page: the current millisecond time scaled by one million, giving
        // nanoseconds. For example, 1000 ms becomes 1000000000.
        collectBean.setTimestamp(String.valueOf(System.currentTimeMillis()*1000000l));
        collectBean.setSize(count);
        XmppManager.getInstance().collection("query_myself",collectBean);
    }
    private void getNextQuery(){
        CollectBean collectBean=new CollectBean();
        // The stored end timestamp of the local collects is the cursor for the next page. If none
        // is stored, no request is sent and load-more just finishes.
        CollectModel collectModel=CollectSql.getAllTimeStampEnd(mUserJid);
        if (collectModel!=null){
            collectBean.setTimestamp(collectModel.getTimeStamp());
            collectBean.setSize(count);
            XmppManager.getInstance().collection("query_myself",collectBean);
        }
   }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectResponse response) {
        switch (response.getAction()) {
            // A delete reloads only when the server reports success, and empties collects first.
            // Query results reload without that clear.
            case "delete":
                if (response.isState()) {
                    mCollectVm.collects.clear();
                    mCollectVm.initDbAllCollect();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "query_myself":
                mCollectVm.initDbAllCollect();
                mAdapter.notifyDataSetChanged();
                break;

        }

    }

}
