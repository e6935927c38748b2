/*
 * Fragment form of the paged list screen: a swipe-to-refresh layout around a RecyclerView whose
 * adapter is fed from Resource values. initView wires the refresh and load-more gestures to
 * refresh() and loadMore() and starts with load-more off. processResource then sends each Resource
 * by status to handlers that stop spinners, replace or append adapter data and work out whether
 * more pages exist. Here T is the whole payload, cast to a List when handed to the adapter. Error
 * and empty handling branch on the status field, which must name the request in flight.
 */
package com.valdator.mchatmessenger.base;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.FragmentBaseListBinding;
import com.valdator.mchatmessenger.util.AutoClearedValue;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Status;

import java.util.List;

public abstract class BaseListFragment<T, A extends BaseQuickAdapter, VM extends BaseViewModel>
        extends BaseViewModelFragment<T, FragmentBaseListBinding, VM> {
    /**
     * Lifecycle-bound holder for the adapter, set in initView; every handler calls get() on it.
     */
    public AutoClearedValue<A> adapter;

    protected int page = 1;

    protected int rows = 20;

    /**
     * Selects the branch in processError and processEmpty; LOADING stands for the first
     * full-screen load.
     */
    protected Status status = Status.LOADING;

    protected int count;

    @Override
    public void initView() {
        bindingView.get().srlList.setDistanceToTriggerSync(300);
        bindingView.get().srlList.setColorSchemeColors(getResources().getColor(R.color.red_d9));
        bindingView.get().srlList.setOnRefreshListener(() -> {
            // With no network the spinner is stopped and refresh() is skipped, and a toast is
            // shown in its place.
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
        this.adapter = new AutoClearedValue<A>(this, adapter);
        this.adapter.get().setOnLoadMoreListener(() -> {
                    if (checkNetwork()) {
                        loadMore();
                    } else {
                        // When offline, the footer is marked as failed rather than calling
                        // loadMore().
                        this.adapter.get().loadMoreFail();
                    }
                },
                bindingView.get().rvList);
        // Load-more stays off until the first result arrives and enableLoadmore(count) decides.
        this.adapter.get().setEnableLoadMore(false);
    }

    @Override
    protected void processResource(Object object) {
        Resource<T> resource = (Resource<T>) object;

        switch (resource.status) {
            case SUCCESS:
                processSuccess(resource.data, resource.count);
                break;

            case ERROR:
                processError(resource.message);
                break;

            case EMPTY:
                processEmpty();
                break;

            case REFRESH:
                processRefresh(resource.data, resource.count);
                break;

            case LOADMORE:
                processLoadMore(resource.data, resource.count);
                break;
        }
    }

    protected void processLoadMore(T obj, int count) {
        hideLoadMore();
        // The payload is cast to a raw List, so T must be a list type or this throws
        // ClassCastException.
        adapter.get().addData((List) obj);
        enableLoadmore(count);
    }

    protected void processRefresh(T obj, int count) {
        hideRefresh();
        adapter.get().setNewData((List) obj);
        enableLoadmore(count);
    }

    @Override
    protected void processError(String message) {
        switch (status) {
            case REFRESH:
                hideRefresh();
                ToastUtil.showShort(getActivity(), message);
                break;

            case LOADMORE:
                // Steps the page back so a retry requests the same page, provided it was advanced
                // before the request.
                page--;
                hideLoadMore();
                ToastUtil.showShort(getActivity(), message);
                break;

            case LOADING:
                showError(message);
                break;
        }
    }

    protected void processEmpty() {
        switch (status) {
            case REFRESH:
                hideRefresh();
                break;

            case LOADMORE:
                hideLoadMore();
                // An empty page ends paging; enableLoadmore(false) also marks the footer as
                // finished.
                enableLoadmore(false);
                break;

            case LOADING:
                showEmpty();
                break;
        }
    }

    protected void processSuccess(T obj, int count) {
        showContent();
        adapter.get().setNewData((List) obj);
        enableLoadmore(count);
    }

    public void enableLoadmore(boolean enable) {
        // Disabling first calls loadMoreEnd(true), so the footer shows as finished and hidden, not
        // just inactive.
        if (!enable) {
            adapter.get().loadMoreEnd(true);
        }
        adapter.get().setEnableLoadMore(enable);
    }

    public void enableLoadmore(int count) {
        // More pages exist while the adapter holds fewer items than count: 20 items with a count
        // of 35 keeps load-more on, and 40 items with a count of 40 ends it. A count of 0 or less
        // always ends it.
        if (adapter.get().getData().size() < count) {
            adapter.get().setEnableLoadMore(true);
        } else {
            adapter.get().setEnableLoadMore(false);
            adapter.get().loadMoreEnd(true);
        }
    }

    public boolean isShowContent() {
        // True only if the container and all its ancestors are visible.
        return baseBinding.get().container.isShown();
    }

    public void hideRefresh() {
        if (bindingView.get().srlList.isRefreshing()) {
            bindingView.get().srlList.setRefreshing(false);
        }
    }

    public void hideLoadMore() {
        if (adapter.get().isLoading()) {
            adapter.get().loadMoreComplete();
        }
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract A getAdapter();

    protected abstract void refresh();

    /**
     * No-op default; a paging subclass overrides it, since the load-more listener calls it.
     */
    public void loadMore() {

    }

    protected abstract BaseQuickAdapter.OnItemClickListener getOnItemClickListener();

    @Override
    public int setContent() {
        return R.layout.fragment_base_list;
    }
}
