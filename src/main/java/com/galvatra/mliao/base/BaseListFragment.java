/*
 * Fragment counterpart of the paged-list screen. initView wires the pull-to-refresh view srlList
 * and the RecyclerView rvList to an adapter from the subclass. processResource routes each
 * Resource by status to handlers that replace or append adapter data, then decide whether more
 * pages can load by comparing list size with the reported total. Unlike the activity version,
 * load-more starts disabled, and both enableLoadmore overloads call loadMoreEnd(true) when they
 * turn it off. processError and processEmpty choose their reaction from the status field.
 */
package com.galvatra.mliao.base;

import android.support.v7.widget.RecyclerView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.FragmentBaseListBinding;
import com.galvatra.mliao.util.AutoClearedValue;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Status;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public abstract class BaseListFragment<T, A extends BaseQuickAdapter, VM extends BaseViewModel>
        extends BaseViewModelFragment<T, FragmentBaseListBinding, VM> {
    /**
     * Assigned only in initView. Every handler below dereferences it, so processResource must not
     * be called before initView.
     */
    public AutoClearedValue<A> adapter;
    protected int page = 1;
    protected int rows = 20;
    protected int count;
    /**
     * Starts as LOADING, so a first-load error or empty result goes to showError or showEmpty.
     * Only REFRESH, LOADMORE and LOADING get a reaction in processError and processEmpty.
     */
    protected Status status = Status.LOADING;
    /**
     * PatchProxy receives this on every guarded call. When it reports isSupported, the method body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int setContent() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 299, new Class[0], Void.TYPE).isSupported) {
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
                ToastUtil.showShort(getActivity(), getString(R.string.connect_network));
                bindingView.get().srlList.setRefreshing(false);
            }
        });
        A adapter = getAdapter();
        adapter.setOnItemClickListener(getOnItemClickListener());
        bindingView.get().rvList.setLayoutManager(getLayoutManager());
        bindingView.get().rvList.setAdapter(adapter);
        this.adapter = new AutoClearedValue<>(this, adapter);

        this.adapter.get().setOnLoadMoreListener(() -> {
            if (checkNetwork()) {
                loadMore();
            } else {
                // Offline, the footer is put into its failed state instead of calling loadMore.
                this.adapter.get().loadMoreFail();
            }
        }, bindingView.get().rvList);
        // Load-more stays off until a handler turns it on, e.g. enableLoadmore(int) with 20 items
        // loaded and a total of 45.
        this.adapter.get().setEnableLoadMore(false);
    }

    public abstract A getAdapter();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract BaseQuickAdapter.OnItemClickListener getOnItemClickListener();

    public abstract void refresh();

    /**
     * Does nothing by default. The load-more listener above calls it when the adapter asks for
     * more and the network check passes.
     */
    public void loadMore() {

    }

    @Override
    public void processResource(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 300, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // data stays typed as T here and is cast to a raw List in each handler, so for SUCCESS,
        // REFRESH and LOADMORE it must be a List of the adapter's items. Other statuses are
        // ignored.
        Resource<T> res = (Resource<T>) o;
        switch (res.status) {
            case SUCCESS:
                processSuccess(res.data, res.count);
                break;
            case ERROR:
                processError(res.message);
                break;
            case EMPTY:
                processEmpty();
                break;
            case REFRESH:
                processRefresh(res.data, res.count);
                break;
            case LOADMORE:
                processLoadMore(res.data, res.count);
                break;
        }
    }


    public void processLoadMore(T data, int total) {
        if (PatchProxy.proxy(new Object[]{data, total}, this, changeQuickRedirect, false, 301, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        hideLoadMore();
        // Appends rather than replaces, so the size compared with total covers every page loaded
        // so far.
        adapter.get().addData((List) data);
        enableLoadmore(total);
    }

    public void processRefresh(T data, int total) {
        if (PatchProxy.proxy(new Object[]{data, total}, this, changeQuickRedirect, false, 302, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        hideRefresh();
        // Replaces the data, so earlier pages are dropped and the size check restarts from this
        // batch alone.
        adapter.get().setNewData((List) data);
        enableLoadmore(total);
    }

    @Override
    public void processError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 303, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (status) {
            case REFRESH:
                hideRefresh();
                ToastUtil.showShort(getActivity(), msg);
                break;
            case LOADMORE:
                // page drops by one, e.g. from 3 to 2, before the footer spinner is closed and the
                // message toasted.
                page--;
                hideLoadMore();
                ToastUtil.showShort(getActivity(), msg);
                break;
            case LOADING:
                showError(msg);
                break;
        }
    }

    public void processEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        switch (status) {
            case REFRESH:
                hideRefresh();
                break;
            case LOADMORE:
                hideLoadMore();
                // An empty load-more result means there is nothing further, so load-more is
                // switched off and the list is marked as ended.
                enableLoadmore(false);
                break;
            case LOADING:
                showEmpty();
                break;
        }
    }

    public void processSuccess(T data, int total) {
        if (PatchProxy.proxy(new Object[]{data, total}, this, changeQuickRedirect, false, 305, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showContent();
        adapter.get().setNewData((List) data);
        enableLoadmore(total);
    }

    public void enableLoadmore(boolean enable) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 306, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!enable) {
            // When disabling, loadMoreEnd(true) marks the list as fully loaded before the listener
            // is switched off. Enabling skips this step.
            adapter.get().loadMoreEnd(true);
        }
        adapter.get().setEnableLoadMore(enable);
    }

    public void enableLoadmore(int total) {
        if (PatchProxy.proxy(new Object[]{total}, this, changeQuickRedirect, false, 307, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: 20 loaded of 45 gives 20 < 45, so load-more stays on. 45 of 45 turns it off and
        // marks the end. A total of 0 or less always takes the else branch.
        int size = adapter.get().getData().size();
        if (size < total) {
            adapter.get().setEnableLoadMore(true);
        } else {
            adapter.get().setEnableLoadMore(false);
            adapter.get().loadMoreEnd(true);
        }
    }

    public boolean isShowContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 308, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // isShown is true only when the container and all its ancestors are visible, so this
        // reports whether the content area is actually displayed.
        return baseBinding.get().container.isShown();
    }

    public void hideRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bindingView.get().srlList.isRefreshing()) {
            bindingView.get().srlList.setRefreshing(false);
        }
    }

    public void hideLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // loadMoreComplete is only sent while a load is in progress, so a refresh or first load
        // leaves the footer alone.
        if (adapter.get().isLoading()) {
            adapter.get().loadMoreComplete();
        }
    }
}
