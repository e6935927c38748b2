/*
 * Base fragment that wraps subclass content in the fragment_base frame, whose load-state area is
 * driven by Resource values in the same way as BaseActivity. onCreateView inflates the frame and
 * the content and adds the content to the frame's container. onActivityCreated then calls
 * initViewModel and initView, and, depending on needLoadData, either shows loading and calls
 * loadData, shows the network error, or shows content. Bindings and the progress animation are
 * held in AutoClearedValue wrappers tied to this fragment, and the frame's retry callback runs
 * reload.
 */
package com.valdator.mchatmessenger.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.FragmentBaseBinding;
import com.valdator.mchatmessenger.util.AutoClearedValue;
import com.valdator.mchatmessenger.util.CheckNetwork;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.vo.Resource;

public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {
    protected AutoClearedValue<SV> bindingView;
    protected AutoClearedValue<FragmentBaseBinding> baseBinding;
    protected boolean mIsVisible = false;
    protected AutoClearedValue<AnimationDrawable> mAnimationDrawable;
    /**
     * Read only in onActivityCreated after initView, so it must be set before that call or inside
     * initView.
     */
    private boolean needLoadData = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBaseBinding base = DataBindingUtil.inflate(inflater,R.layout.fragment_base,container,false);
        baseBinding = new AutoClearedValue<>(this,base);
        // Inflated with no parent and added with addView(View), so the content gets the
        // container's default layout params rather than its XML root params.
        SV viewDataBinding = DataBindingUtil.inflate(inflater,setContent(),null,false);
        bindingView = new AutoClearedValue<>(this, viewDataBinding);

        baseBinding.get().setCallback(() -> reload());
        baseBinding.get().container.addView(bindingView.get().getRoot());

        return baseBinding.get().getRoot();
    }

    public void setNeedLoadData(boolean needLoadData) {
        this.needLoadData = needLoadData;
    }

    public boolean isNeedLoadData() {
        return needLoadData;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewModel();
        initView();

        if(needLoadData){
            // Going through checkNetwork means an offline start shows both a toast and the
            // network-error state.
            if (checkNetwork()) {
                showLoading();
                loadData();
            } else {
                showNetworkError();
            }
        }else {
            showContent();
        }
    }

    public abstract int setContent();

    /**
     * Init view Model
     */
    protected void initViewModel() {
    }

    /**
     * A no-op by default, unlike BaseActivity, so a subclass that leaves needLoadData true but
     * does not override it stays in the loading state.
     */
    protected void loadData() {
    }

    public abstract void initView();

    protected void showContent() {
        hideLoading();
        baseBinding.get().setResource(Resource.success(null));
        baseBinding.get().executePendingBindings();
    }

    protected void showLoading() {
        // The drawable is fetched again when the wrapper or its value is null, for example after
        // the fragment's view has been recreated; the animation is started before the loading
        // state is set.
        if (mAnimationDrawable == null || mAnimationDrawable.get() == null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) baseBinding.get().llLoadState.imgProgress.getDrawable();
            mAnimationDrawable = new AutoClearedValue<>(this, animationDrawable);
        }
        mAnimationDrawable.get().start();
        baseBinding.get().setResource(Resource.loading(null));
        baseBinding.get().executePendingBindings();
    }

    protected void hideLoading() {
        if (mAnimationDrawable != null && mAnimationDrawable.get() != null) {
            if (mAnimationDrawable.get().isRunning()) {
                mAnimationDrawable.get().stop();
            }
        }
    }
    /**
     * Empty hooks for subclasses with paging or pull-to-refresh.
     */
    protected void showLoadMore() {
    }
    protected void showRefresh(){
    }

    protected void reload() {
        // Calls CheckNetwork directly, so a failed retry shows only the error state and no toast.
        if (CheckNetwork.isNetworkConnected(getActivity())) {
            showLoading();
            loadData();
        } else {
            showNetworkError();
        }
    }

    protected void showNetworkError() {
        baseBinding.get().setResource(Resource.network(getString(R.string.connect_network)));
        baseBinding.get().executePendingBindings();
    }

    /**
     * Unlike BaseActivity.showError, no toast is shown here; only the state changes.
     */
    protected void showError(String msg) {
        baseBinding.get().setResource(Resource.error(msg));
        baseBinding.get().executePendingBindings();
    }

    protected void showEmpty() {
        baseBinding.get().setResource(Resource.empty(null));
        baseBinding.get().executePendingBindings();
    }

    protected boolean checkNetwork() {
        if (CheckNetwork.isNetworkConnected(getActivity())) {
            return true;
        }
        ToastUtil.showShort(getActivity(), getString(R.string.connect_network));
        return false;
    }
}
