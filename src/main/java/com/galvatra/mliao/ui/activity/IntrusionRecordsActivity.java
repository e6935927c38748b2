/*
 * Shows a pull-to-refresh, load-more list of intrusion records held by an IntrusionRecordsVm built
 * for the current user's jid, and lets the user open a record's location on a map or clear all
 * records. The adapter is built from the view model's intrusions list. The view model reports back
 * through the IntrusionRecordView methods, which stop both refresh indicators and notify the
 * adapter. Data is requested by initData after init and by refresh on every onStart, and the
 * title's right button asks for confirmation before clearing.
 */
package com.galvatra.mliao.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.listener.ContainerViewChangeListener;
import com.galvatra.mliao.ui.adapter.IntrusionRecordsAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.IntrusionRecordView;
import com.galvatra.mliao.vm.IntrusionRecordsVm;
import com.galvatra.mliao.widget.DividerItemDecoration;
import com.galvatra.mliao.widget.NoHeadItemDecoration;
import com.galvatra.mliao.widget.TitleLayout;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

@LayoutId(R.layout.activity_intrusion_records)
public class IntrusionRecordsActivity extends BaseActivity implements IntrusionRecordView {
    private IntrusionRecordsVm mVm;
    private MaterialRefreshLayout mRefreshLayout;
    private IntrusionRecordsAdapter mAdapter;
    private TitleLayout intrusion_records_title;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);

        intrusion_records_title = (TitleLayout) findViewById(R.id.intrusion_records_title);

        // Created before the adapter because the adapter needs mVm.intrusions; the activity passes
        // itself as the view callback the view model reports to.
        mVm = new IntrusionRecordsVm(this, Variables.getInstance().getJid());
        intrusion_records_title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
        RecyclerView recycler = findViewById(R.id.activity_intrusion_records_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new NoHeadItemDecoration(this));
        // Built from the view model's intrusions list and indexed by the same positions in the
        // click handler, so list changes made by the view model show up once refresh or
        // refreshMore calls notifyDataSetChanged.
        mAdapter = new IntrusionRecordsAdapter(this, mVm.intrusions);
        mAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                LatLng startLatLng = new LatLng(22.540266, 113.934703);
                AddressBean bean = new AddressBean();
                // An empty latitude or longitude string falls back to the fixed coordinate used
                // here, so the map always gets a position; a value like "22.5" becomes 22.5, while
                // any other non-numeric text makes Double.valueOf throw NumberFormatException.
                bean.setLatitude(mVm.intrusions.get(position).getLatitude().equals("") ? 22.540266 : Double.valueOf(mVm.intrusions.get(position).getLatitude()));
                bean.setLongitude(mVm.intrusions.get(position).getLongitude().equals("") ? 113.934703 : Double.valueOf(mVm.intrusions.get(position).getLongitude()));
                // The record's place name becomes the street shown with the map position.
                bean.setStreet(mVm.intrusions.get(position).getPlace_name());
                GaoDeMapActivity.start(IntrusionRecordsActivity.this, bean);

            }
        });
        mAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {

            @Override
            public void childOnClick(View view, View v, int position) {
                switch (v.getId()) {

                }
            }
        });
        recycler.setAdapter(mAdapter);
        // The divider is added after the NoHeadItemDecoration, and RecyclerView applies
        // decorations in the order they were added.
        recycler.addItemDecoration(new DividerItemDecoration(this));

        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.activity_intrusion_records);
        // Pull-down restarts the list through mVm.refresh and pull-up appends through mVm.load;
        // refresh, refreshMore and loadFail each stop both indicators, so whichever of them is
        // called ends either gesture.
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mVm.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                mVm.load();
            }
        });
        // Enables the pull-up gesture so onRefreshLoadMore can fire.
        mRefreshLayout.setLoadMore(true);
        View container = findViewById(R.id.activity_moments_container);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerViewChangeListener(this, container) {
            @Override
            public void onSizeChange(int w, int h) {
            }
        });
    }

    @Override
    public void after() {
        super.after();
        // Runs after init, while onStart also calls refresh, so on first launch both initData and
        // refresh are requested.
        mVm.initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the screen becomes visible again, so records added while another
        // screen was in front appear.
        mVm.refresh();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to finishActivity, and returning true stops any further
        // handling of the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void refreshMore() {
        // Both finish calls are made whichever gesture started the request, since either indicator
        // may be spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void loadFail(String err) {
        // Stops the indicators before showing the message so the list is usable again after a
        // failure.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        ToastUtils.toast(err);
    }

    @Override
    public void refresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean backDialog() {
        // Cancels the view model's pending request before the base class handles the back dialog.
        mVm.cancelRequest();
        return super.backDialog();
    }

    private void showConfirmDialog() {
        // mVm.clear runs only from onConfirm, so closing the dialog any other way leaves the
        // records untouched.
        TipDialog.show(this, "", LanguageUtils.getString(R.string.af_confirm_clear_intrusin_records), LanguageUtils.getString(R.string.cancel), LanguageUtils.getString(R.string.confirm), false, new TipDialog.ListenerDialog() {
            @Override
            public void onConfirm() {
                mVm.clear();
            }
        });
    }
}
