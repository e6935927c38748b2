/*
 * Shows the user's saved collection items and loads them page by page over XMPP. When the activity
 * starts, it reads the user JID, chat JID and chat type from the launching intent and sends a
 * first "query_myself" request. It then builds a SendCollectVm, whose collects list backs the
 * adapter. Pull-to-refresh repeats that first request. Load-more asks for the page that starts at
 * the end timestamp read from CollectSql for this user. Replies arrive as EventBus CollectResponse
 * events on the main thread, which call initDbAllCollect on the view model and then notify the
 * adapter.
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
import com.valdator.mchatmessenger.databinding.ActivitySendCollectBinding;
import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.ui.adapter.SendCollectAdapter;
import com.valdator.mchatmessenger.vm.SendCollectVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.CollectResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_send_collect)
public class SendCollectActivity extends BaseActivity<ActivitySendCollectBinding> {
    protected SendCollectVm mSendCollectVm;
    protected String mUserJid;
    protected String mChatJid;
    protected String mType;
    private SendCollectAdapter mAdapter;
    private static String USERJID = "mUserJid";
    private static String CHATJID = "mChatJid";
    /**
     * Page size sent as a string with every request; being public static, a change here affects
     * every instance and every later query.
     */
    public static String count = "20";

    /**
     * The chat type travels under the literal key "chatType" rather than a constant, and before()
     * reads the same literal, so the two must change together.
     */
    public static void start(Context context, String userJid, String chatJid, String type) {
        Intent intent = new Intent(context, SendCollectActivity.class);
        intent.putExtra(USERJID, userJid);
        intent.putExtra(CHATJID, chatJid);
        intent.putExtra("chatType", type);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        mUserJid = intent.getStringExtra(USERJID);
        mChatJid = intent.getStringExtra(CHATJID);
        mType = intent.getStringExtra("chatType");
        // Sends the first page request as soon as the extras are read, before the view model and
        // adapter are built in the steps that follow.
        getQuery();
        mSendCollectVm = new SendCollectVm(this, mUserJid, mChatJid, mType);
    }

    @Override
    protected void init() {
        super.init();
        mBinding.setVm(mSendCollectVm);
        initList();
    }

    @Override
    protected void after() {
        super.after();
    }

    private void initList() {
        // The adapter is handed the view model's collects list itself, so notifyDataSetChanged
        // only shows new rows if that same list object is filled in place.
        mAdapter = new SendCollectAdapter(this, mSendCollectVm.collects);
        mBinding.collectList.setAdapter(mAdapter);
        //材料浪
        mBinding.collectRefresh.setWaveColor(0xffffffff);
        mBinding.collectRefresh.setIsOverLay(false);
        mBinding.collectRefresh.setWaveShow(true);
        ViewGroup.LayoutParams layoutParams = mBinding.collectRefresh.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        // Width is the full display width and height is five sixths of it, for example a 1920 px
        // tall display gives 5 * 1920 / 6 = 1600 px; multiplying before dividing keeps integer
        // precision (5 * 1000 / 6 = 833, but 5 * (1000 / 6) = 830).
        layoutParams.width = display.getWidth();//定义宽度
        layoutParams.height = 5 * display.getHeight() / 6;//定义高度
        mBinding.collectRefresh.setLayoutParams(layoutParams);
        mBinding.collectRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // With zero delay this runs on the next main-loop pass, and finishRefresh is
                // called right after the request is sent, so the spinner stops before any reply
                // arrives.
                mBinding.collectRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getQuery();
                        mBinding.collectRefresh.finishRefresh();
                    }
                }, 0);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more waits 2000 ms before asking for the next page, then closes the
                // load-more indicator whether or not a request was sent.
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

    private void getQuery() {
        CollectBean collectBean = new CollectBean();
        // The current time in milliseconds times 1,000,000 gives nanoseconds, so 1,000 ms becomes
        // 1,000,000,000; present-day values stay well under the long limit, and "now" as the start
        // point asks for the newest items.
        collectBean.setTimestamp(String.valueOf(System.currentTimeMillis() * 1000000));
        collectBean.setSize(count);
        XmppManager.getInstance().collection("query_myself", collectBean);
    }

    //加载更多
    private void getNextQuery() {
        CollectBean collectBean = new CollectBean();
        // The next page starts from the end timestamp that CollectSql returns for this user; when
        // it returns null, no request is sent at all.
        CollectModel collectModel = CollectSql.getAllTimeStampEnd(mUserJid);
        if (collectModel != null) {
            collectBean.setTimestamp(collectModel.getTimeStamp());
            collectBean.setSize(count);
            XmppManager.getInstance().collection("query_myself", collectBean);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectResponse response) {
        // Only the "query_myself" action is handled; responses with any other action are ignored
        // here.
        switch (response.getAction()) {

            case "query_myself":
                mSendCollectVm.initDbAllCollect();
                mAdapter.notifyDataSetChanged();
                break;

        }
    }

}
