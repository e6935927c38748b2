/*
 * Lets the user search addresses by keyword and hands the tapped one back to the screen that
 * opened it. A MapSearchVm is built from the search backend returned by createSearch and from this
 * activity as its view. AddressAdapter is given the VM's addresses list itself, so each VM
 * callback only has to refresh the adapter. Tapping a row returns that element under "address"
 * with result code 1004 and finishes. Scrolling while the last row is visible asks the VM for more
 * results.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityMapSearchBinding;
import com.galvatra.mliao.map.SearchKeyword;
import com.galvatra.mliao.map.gaode.SearchKeywordGaoDe;
import com.galvatra.mliao.ui.adapter.AddressAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.SearchKeywordView;
import com.galvatra.mliao.vm.MapSearchVm;
import com.galvatra.mliao.widget.DividerItemDecoration;

/**
 * 搜索地图地址
 *
 */
@LayoutId(R.layout.activity_map_search)
public class MapSearchActivity extends BaseActivity<ActivityMapSearchBinding> implements SearchKeywordView {

    /**
     * Result code that callers compare against. The row click passes the literal 1004, which
     * equals this value.
     */
    public static final int RESULT_SUCCESS = 1004;
    private MapSearchVm mVm;
    private AddressAdapter mAddressAdapter;

    /**
     * Uses request code 1001, but MapSendActivity.onActivityResult checks only the result code, so
     * the request code is not used there.
     */
    public static void start(Activity ac, Class<?> clazz) {
        ac.startActivityForResult(new Intent(ac, clazz), 1001);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The VM has to exist before the adapter, because the adapter is built over mVm.addresses.
        mVm = new MapSearchVm(createSearch(), this);
        mBinding.setVm(mVm);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.mapSearchAddresses.setLayoutManager(layoutManager);
        mAddressAdapter = new AddressAdapter(this, mVm.addresses);
        // -1 matches no row position, since positions start at 0.
        mAddressAdapter.setCheckIndex(-1);
        mBinding.mapSearchAddresses.setAdapter(mAddressAdapter);
        mAddressAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent();
                // MapSendActivity reads this extra back with getSerializableExtra and casts it to
                // AddressBean.
                intent.putExtra("address", mVm.addresses.get(position));
                setResult(1004, intent);
                finish();
            }
        });
        mBinding.mapSearchAddresses.addItemDecoration(new DividerItemDecoration(this));
        mBinding.mapSearchAddresses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll callback while the last row is visible, so loadMore can be
                // called several times in one scroll. For example, with 20 addresses it fires
                // whenever position 19 is on screen. With an empty list both sides are -1.
                if (layoutManager.findLastVisibleItemPosition() == mVm.addresses.size() - 1) {
                    mVm.loadMore();
                }
            }
        });
    }

    /**
     * Factory for the search backend. It is public and overridable, so a subclass can return
     * another SearchKeyword.
     */
    public SearchKeyword createSearch() {
        return new SearchKeywordGaoDe(this);
    }

    @Override
    public void notifyData() {
        // Refreshes the list without touching the loading indicator.
        mAddressAdapter.notifyDataSetChanged();
    }

    /**
     * Takes a View so it can act as a click handler. The loading indicator shown here is dismissed
     * by onSearchSuccess or onSearchFail.
     */
    public void searchKeyword(View view) {
        showLoading();
        mVm.searchKeyword();
    }

    @Override
    public void onSearchSuccess() {
        dismissLoading();
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchFail() {
        dismissLoading();
        // On failure the list is left as it was and only a toast is shown.
        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_search_fail));
    }
}
