/*
 * Base screen for paged lists. It binds the pull-to-refresh view srlList and the RecyclerView
 * rvList to an adapter, layout manager and click listener from the subclass, and the subclass's
 * refresh and loadMore do the loading. processResource routes each Resource by status. SUCCESS and
 * REFRESH replace the adapter data and LOADMORE appends to it; each then recomputes from list size
 * against the reported total whether more pages exist. processError and processEmpty react
 * according to the status field.
 */
package com.galvatra.mliao.base;

import android.support.v7.widget.RecyclerView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityBaseListBinding;
import com.galvatra.mliao.di.Injectable;
import com.galvatra.mliao.util.AutoActivityClearedValue;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Status;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class BaseListActivity<T, A extends BaseQuickAdapter, VM extends BaseViewModel>
        extends BaseViewModelActivity<T, ActivityBaseListBinding, VM> implements Injectable {
    /**
     * Assigned only in initView. Every handler, enableLoadmore and hideLoadMore dereferences it,
     * so they must not run before initView.
     */
    public AutoActivityClearedValue<A> adapter;
    protected int page = 1;
    protected int rows = 20;
    protected int count;
    /**
     * processError and processEmpty branch on this field rather than on the Resource. It starts as
     * LOADING, so a first-load error or empty result shows the full-page error or empty view. Only
     * REFRESH, LOADMORE and LOADING get a reaction there; any other value does nothing.
     */
    protected Status status = Status.LOADING;
    /**
     * PatchProxy receives this on every guarded call. When it reports isSupported, the method body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int setContent() {
        return R.layout.activity_base_list;
    }


    public abstract A getAdapter();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract BaseQuickAdapter.OnItemClickListener getOnItemClickListener();

    public abstract void refresh();

    /**
     * Does nothing by default. The load-more listener set in initView calls it when the adapter
     * asks for more and checkNetwork passes.
     */
    public void loadMore() {

    }

    @Override
    public void processResource(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 284, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast: for SUCCESS, REFRESH and LOADMORE, res.data must be a List of T, or the
        // List cast below throws ClassCastException. Statuses without a case here are ignored.
        Resource<T> res = (Resource<T>) o;
        switch (res.status) {
            case SUCCESS:
                processSuccess((List<T>) res.data, res.count);
                break;
            case ERROR:
                processError(res.message);
                break;
            case EMPTY:
                processEmpty();
                break;
            case REFRESH:
                processRefresh((List<T>) res.data, res.count);
                break;
            case LOADMORE:
                processLoadMore((List<T>) res.data, res.count);
                break;
        }
    }

    @Override
    public void processError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 285, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (status) {
            case REFRESH:
                hideRefresh();
                ToastUtil.showShort(this, msg);
                break;
            case LOADMORE:
                // page drops by one, e.g. from 3 to 2, before the footer spinner is closed and the
                // message toasted.
                page--;
                hideLoadMore();
                ToastUtil.showShort(this, msg);
                break;
            case LOADING:
                showError(msg);
                break;
        }
    }

    public void processLoadMore(List<T> data, int total) {
        if (PatchProxy.proxy(new Object[]{data, total}, this, changeQuickRedirect, false, 286, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        hideLoadMore();
        // Appends rather than replaces, so the size that enableLoadmore compares with total counts
        // every page loaded so far.
        adapter.get().addData(data);
        enableLoadmore(total);
    }

    public void processRefresh(List<T> data, int total) {
        if (PatchProxy.proxy(new Object[]{data, total}, this, changeQuickRedirect, false, 287, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        hideRefresh();
        // Replaces the data, so earlier pages are dropped and the size check restarts from this
        // batch alone.
        adapter.get().setNewData(data);
        enableLoadmore(total);
    }

    public void processEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        switch (status) {
            case REFRESH:
                hideRefresh();
                break;
            case LOADMORE:
                hideLoadMore();
                // An empty load-more result means there is nothing further, so the load-more
                // listener is switched off.
                enableLoadmore(false);
                break;
            case LOADING:
                showEmpty();
                break;
        }
    }

    public void processSuccess(List<T> data, int total) {
        if (PatchProxy.proxy(new Object[]{data, total}, this, changeQuickRedirect, false, 289, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showContent();
        adapter.get().setNewData(data);
        enableLoadmore(total);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bindingView.get().srlList.setDistanceToTriggerSync(300);
        bindingView.get().srlList.setColorSchemeColors(getResources().getColor(R.color.red_d9));
        bindingView.get().srlList.setOnRefreshListener(() -> {
            // Without a network the spinner is stopped at once and the user is told to connect.
            // refresh() runs only when checkNetwork passes.
            if (checkNetwork()) {
                bindingView.get().srlList.setRefreshing(true);
                refresh();
            } else {
                ToastUtil.showShort(BaseListActivity.this, getString(R.string.connect_network));
                bindingView.get().srlList.setRefreshing(false);
            }
        });

        A adapter = getAdapter();
        adapter.setOnItemClickListener(getOnItemClickListener());
        bindingView.get().rvList.setLayoutManager(getLayoutManager());
        bindingView.get().rvList.setAdapter(adapter);
        this.adapter = new AutoActivityClearedValue<>(this, adapter);

        this.adapter.get().setOnLoadMoreListener(() -> {
            if (checkNetwork()) {
                loadMore();
            } else {
                // Offline, the footer is put into its failed state instead of calling loadMore.
                this.adapter.get().loadMoreFail();
            }
        }, bindingView.get().rvList);
    }

    public void enableLoadmore(boolean enable) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 291, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        adapter.get().setEnableLoadMore(enable);
    }

    public void enableLoadmore(int total) {
        if (PatchProxy.proxy(new Object[]{total}, this, changeQuickRedirect, false, 292, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with 20 items shown and total 45, 20 < 45, so load-more stays on. With 45 of 45
        // it is turned off. A total of 0 or less always turns it off.
        int size = adapter.get().getData().size();
        if (size < total) {
            adapter.get().setEnableLoadMore(true);
        } else {
            adapter.get().setEnableLoadMore(false);
        }
    }

    public void hideRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bindingView.get().srlList.isRefreshing()) {
            bindingView.get().srlList.setRefreshing(false);
        }
    }

    public void hideLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // loadMoreComplete is only sent while a load is in progress, so a refresh or first load
        // leaves the footer alone.
        if (adapter.get().isLoading()) {
            adapter.get().loadMoreComplete();
        }
    }
}
