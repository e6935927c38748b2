/*
 * Base screen for a paged list shown in a RecyclerView inside a swipe-to-refresh layout, fed by
 * Resource values from the view model. initView wires the refresh gesture and the adapter's
 * load-more callback to refresh() and loadMore(). Each Resource is then sent by its status to a
 * handler that stops the running spinner, replaces or appends adapter data and decides whether
 * more pages remain. Error and empty results branch on the status field, not on the resource, so
 * that field must name the request in flight.
 */
package com.valdator.mchatmessenger.base;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityBaseListBinding;
import com.valdator.mchatmessenger.di.Injectable;
import com.valdator.mchatmessenger.util.AutoActivityClearedValue;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Status;

import java.util.List;

public abstract class BaseListActivity<T, A extends BaseQuickAdapter, VM extends BaseViewModel>
        extends BaseViewModelActivity<T, ActivityBaseListBinding, VM> implements Injectable {
    /**
     * Holds the adapter tied to the activity's lifecycle; it is set only in initView, so every
     * handler below assumes initView has run.
     */
    public AutoActivityClearedValue<A> adapter;

    /**
     * Page counter starting at 1; processError steps it back when a load-more request fails.
     */
    protected int page = 1;

    protected int rows = 20;

    protected int count;

    /**
     * Kind of request in flight; processError and processEmpty branch on it, and the default
     * LOADING stands for the first full-screen load.
     */
    protected Status status = Status.LOADING;

    @Override
    protected void processResource(Object object) {
        // Unchecked cast of the observed value; the data is then handed on as a raw List of items.
        Resource<T> resource = (Resource<T>) object;
        switch (resource.status) {
            case SUCCESS:
                processSuccess((List) resource.data, resource.count);
                break;

            case ERROR:
                processError(resource.message);
                break;

            case EMPTY:
                processEmpty();
                break;

            case REFRESH:
                processRefresh((List) resource.data, resource.count);
                break;

            case LOADMORE:
                processLoadMore((List) resource.data, resource.count);
                break;
        }
    }

    @Override
    protected void processError(String message) {
        // A failed refresh or page load keeps the current list and only shows a toast, while a
        // failed first load replaces the screen with the error view.
        switch (status) {
            case REFRESH:
                hideRefresh();
                ToastUtil.showShort(this, message);
                break;

            case LOADMORE:
                // Rolls the counter back so a retry asks for the same page again, provided the
                // page was advanced before the request.
                page--;
                hideLoadMore();
                ToastUtil.showShort(this, message);
                break;

            case LOADING:
                showError(message);
                break;
        }
    }

    protected void processLoadMore(List<T> obj, int count) {
        hideLoadMore();
        adapter.get().addData(obj);
        enableLoadmore(count);
    }

    protected void processRefresh(List<T> obj, int count) {
        hideRefresh();
        adapter.get().setNewData(obj);
        enableLoadmore(count);
    }

    protected void processEmpty() {
        switch (status) {
            case REFRESH:
                hideRefresh();
                break;
            case LOADMORE:
                hideLoadMore();
                // An empty page means the end of the list, so further load-more triggers are
                // switched off.
                enableLoadmore(false);
                break;
            case LOADING:
                showEmpty();
                break;
        }
    }

    /**
     * First load: shows the content view, replaces the data and sets load-more from the total
     * count.
     */
    protected void processSuccess(List<T> obj, int count) {
        showContent();
        adapter.get().setNewData(obj);
        enableLoadmore(count);
    }

    @Override
    public void initView() {
        bindingView.get().srlList.setDistanceToTriggerSync(300);
        bindingView.get().srlList.setColorSchemeColors(getResources().getColor(R.color.red_d9));
        bindingView.get().srlList.setOnRefreshListener(() -> {
            // With no network the spinner is stopped at once and refresh() is not called.
            if (checkNetwork()) {
                bindingView.get().srlList.setRefreshing(true);
                refresh();
            } else {
                ToastUtil.showShort(this, getString(R.string.connect_network));
                bindingView.get().srlList.setRefreshing(false);
            }
        });

        A adapter = getAdapter();
        adapter.setOnItemClickListener(getOnItemClickListener());
        bindingView.get().rvList.setLayoutManager(getLayoutManager());
        bindingView.get().rvList.setAdapter(adapter);
        // The load-more listener is attached after the adapter is set on the RecyclerView, and it
        // is given that RecyclerView.
        this.adapter = new AutoActivityClearedValue<A>(this, adapter);
        this.adapter.get().setOnLoadMoreListener(() -> {
                    if (checkNetwork()) {
                        loadMore();
                    } else {
                        // When offline, the footer is put in its failed state instead of calling
                        // loadMore().
                        this.adapter.get().loadMoreFail();
                    }
                },
                bindingView.get().rvList);
    }

    public void enableLoadmore(boolean enable) {
        adapter.get().setEnableLoadMore(enable);
    }

    /**
     * Load-more stays on while fewer items are loaded than the total count: 20 items with a count
     * of 45 keeps it on, and once 45 items are loaded it turns off. A count of 0 always turns it
     * off.
     */
    public void enableLoadmore(int count) {
        if (adapter.get().getData().size() < count) {
            adapter.get().setEnableLoadMore(true);
        } else {
            adapter.get().setEnableLoadMore(false);
        }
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

    @Override
    public int setContent() {
        return R.layout.activity_base_list;
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract A getAdapter();

    protected abstract void refresh();

    /**
     * Does nothing here; paging subclasses override it, since the load-more listener calls it.
     */
    public void loadMore() {

    }

    protected abstract BaseQuickAdapter.OnItemClickListener getOnItemClickListener();
}
