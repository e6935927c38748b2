/*
 * Abstract fragment that inflates a shared base layout, nests the subclass's data-bound content in
 * its container, and switches load states by writing Resource values into the base binding.
 * onCreateView builds both bindings. onActivityCreated then calls initViewModel and initView, and
 * either shows content or, when online, starts the loading animation and calls loadData. Results
 * come back through showContent, showEmpty, showError or showNetworkError, and the retry callback
 * runs reload.
 */
package com.galvatra.mliao.base;

import android.arch.lifecycle.LifecycleFragment;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.FragmentBaseBinding;
import com.galvatra.mliao.util.AutoClearedValue;
import com.galvatra.mliao.util.CheckNetwork;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.vo.Resource;

public abstract class BaseFragment<SV extends ViewDataBinding> extends LifecycleFragment {

    protected AutoClearedValue<FragmentBaseBinding> baseBinding;

    //内容部分
    protected AutoClearedValue<SV> bindingView;

    //当前Fragment是否可见
    protected boolean mIsVisible = false;

    /**
     * The holder is created in showLoading and created again whenever it is missing or returns
     * null.
     */
    protected AutoClearedValue<AnimationDrawable> mAnimationDrawable;

    //是否需要加载数据，默认为true,不需则指定false
    private boolean needLoadData = true;

    /**
     * To skip the initial load, call this before onActivityCreated checks it, for example from
     * initViewModel or initView.
     */
    public void setNeedLoadData(boolean needLoadData) { this.needLoadData = needLoadData;}

    public boolean isNeedLoadData() { return needLoadData;}


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 绑定基础布局
        FragmentBaseBinding fragmentBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        baseBinding = new AutoClearedValue<>(this, fragmentBaseBinding);
        // 绑定子类的布局
        SV contentBinding = DataBindingUtil.inflate(inflater, setContent(), null, false);
        bindingView = new AutoClearedValue<>(this, contentBinding);
        baseBinding.get().setCallback(this::reload);
        // 添加子类的布局到基类的容器中
        baseBinding.get().container.addView(bindingView.get().getRoot());
        // The content root was inflated with a null parent, so addView gave it the container's
        // default layout params. Only the base root is returned as the fragment's view.
        return baseBinding.get().getRoot();
    }

    /**
     * 加载view
     */
    public abstract int setContent();



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These run after the view exists, so both hooks can use the bindings.
        initViewModel();
        initView();
        if (needLoadData) {
            // When offline at start, checkNetwork shows the connect-network toast and the
            // network-error state is also set.
            if (checkNetwork()) {
                showLoading();
                loadData();
            } else {
                showNetworkError();
            }
        } else {
            showContent();
        }
    }

    /**
     * 初始化
     */
    public abstract void initView();

    /**
     * Empty hook for subclasses, called before initView.
     */
    public void initViewModel() {
    }

    /**
     * 显示内容
     */
    public void showContent() {
        hideLoading();
        baseBinding.get().setResource(Resource.success(null));
        baseBinding.get().executePendingBindings();
    }

    /**
     * 显示刷新
     */
    public void showRefresh() {

    }

    /**
     * 显示load more
     */
    public void showLoadMore() {

    }

    /**
     * 显示加载
     */
    public void showLoading() {
        // The animation starts before the loading Resource is written.
        if (mAnimationDrawable== null||mAnimationDrawable.get()==null) {
            AnimationDrawable drawable = (AnimationDrawable) baseBinding.get().llLoadState.imgProgress.getDrawable();
            mAnimationDrawable = new AutoClearedValue<>(this, drawable);
        }
        mAnimationDrawable.get().start();

        baseBinding.get().setResource(Resource.loading(null));
        baseBinding.get().executePendingBindings();
    }

    /**
     * 隐藏加载
     */
    public void hideLoading() {
        //停止动画播放
        if (mAnimationDrawable != null && mAnimationDrawable.get() != null && mAnimationDrawable.get().isRunning()) {
            // Each link in the condition is checked, so this does nothing when no animation exists
            // or it is not running.
            mAnimationDrawable.get().stop();
        }
    }

    /**
     * 重试
     */
    public void reload() {
        // This ignores needLoadData and, unlike checkNetwork, shows no toast when offline.
        if (CheckNetwork.isNetworkConnected(getActivity())) {
            //先判断网络再请求数据
            showLoading();
            loadData();
        } else {
            showNetworkError();
        }
    }

    /**
     * 显示加载网络出错
     */
    public void showNetworkError() {
        baseBinding.get().setResource(Resource.network(getString(R.string.connect_network)));
        baseBinding.get().executePendingBindings();
    }

    /**
     * 显示加载出错
     */
    public void showError(String message) {
        // No toast is shown here; the message only goes into the error Resource.
        baseBinding.get().setResource(Resource.error(message));
        //立即执行binding
        baseBinding.get().executePendingBindings();
    }

    /**
     * 显示内容加载为空
     */
    public void showEmpty() {
        baseBinding.get().setResource(Resource.empty(null));
        baseBinding.get().executePendingBindings();
    }


    /**
     * 加载数据
     */
    public void loadData() {
    }

    /**
     * 检测网络
     */
    public boolean checkNetwork() {
        if (CheckNetwork.isNetworkConnected(getActivity())) {
            return true;
        } else {
            ToastUtil.showShort(getActivity(), getString(R.string.connect_network));
        }
        return false;
    }
}
