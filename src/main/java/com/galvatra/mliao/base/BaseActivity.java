/*
 * Abstract activity that nests each subclass's data-bound layout inside a shared base layout with
 * a title bar, a back button and a load-state area. onCreate builds both bindings and calls the
 * hooks initViewModule, initView and setTitle in that order. It then either shows content, or
 * checks the network and calls showLoading plus the subclass's loadData. Subclasses report the
 * outcome through showContent, showEmpty, showError or showNetworkError, and the base layout's
 * retry callback goes through reload.
 */
package com.galvatra.mliao.base;

import android.arch.lifecycle.LifecycleActivity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityBaseBinding;
import com.galvatra.mliao.util.AppManager;
import com.galvatra.mliao.util.AutoActivityClearedValue;
import com.galvatra.mliao.util.CheckNetwork;
import com.galvatra.mliao.util.PerfectClickListener;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.vo.Resource;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

/**
 * activity基类
 */
public abstract class BaseActivity<SV extends ViewDataBinding> extends LifecycleActivity {

    /**
     * Binding of the shared base layout. Its container receives the subclass root, and every show
     * method writes a Resource into it.
     */
    protected AutoActivityClearedValue<ActivityBaseBinding> baseBinding;

    //内容部分
    protected AutoActivityClearedValue<SV> bindingView;

    /**
     * Loading animation, fetched on the first showLoading and reused afterwards. It stays null
     * until then, which hideLoading checks.
     */
    protected AutoActivityClearedValue<AnimationDrawable> mAnimationDrawable;

    //是否需要加载数据，默认为true,不需则指定false
    protected boolean needLoadData = true;

    /**
     * This only takes effect when called before onCreate reaches the needLoadData check, for
     * example from initViewModule or initView.
     */
    public void setNeedLoadData(boolean needLoadData) { this.needLoadData = needLoadData; }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 非任务栈根时，从桌面重复启动的入口直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Returning right after finish skips every later step, so this duplicate instance gets
            // no binding, no AppManager registration and no data load.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // 绑定基础布局
        ActivityBaseBinding activityBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        baseBinding = new AutoActivityClearedValue<>(this, activityBaseBinding);
        AppManager.getAppManager().addActivity(this);
        // 绑定子类的布局
        SV contentBinding = DataBindingUtil.inflate(getLayoutInflater(), setContent(), null, false);
        bindingView = new AutoActivityClearedValue<>(this, contentBinding);
        // 设置子类布局充满屏幕
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content was inflated with a null parent, so it has no layout params of its own and
        // gets match-parent params here.
        bindingView.get().getRoot().setLayoutParams(params);
        // 添加子类的布局到基类的容器中
        baseBinding.get().container.addView(bindingView.get().getRoot());
        // The base layout's retry callback runs reload, which checks the network again before
        // calling loadData.
        baseBinding.get().setCallback(this::reload);
        //返回
        baseBinding.get().setBack(new PerfectClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        // 初始化沉浸式，导航栏颜色为白色
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .navigationBarColorInt(Color.WHITE)
                .init();
        // 状态栏与导航栏使用深色图标
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f).init();
        // Both hooks run before the needLoadData check, so either one can still switch off the
        // initial load.
        initViewModule();
        initView();
        setTitle();
        // 判断是否需要加载数据
        if (needLoadData) {
            // When offline at start, neither showLoading nor loadData runs, and the user can retry
            // through reload.
            if (CheckNetwork.isNetworkConnected(this)) {
                //先判断网络再请求数据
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
     * 获取标题名称，复写根据业务需要
     */
    public abstract String getName();

    /**
     * 加载view
     */
    public abstract int setContent();

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 初始化
     */
    public void initViewModule() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate and passes this activity to AppManager,
        // which it was added to in onCreate.
        AppManager.getAppManager().finishActivity(this);
        ImmersionBar.with(this).destroy();
    }

    /**
     * titlebar名称
     */
    public void setTitle() {
        // getName is read each time setTitle runs, so a subclass can change the title and call
        // setTitle again.
        baseBinding.get().bar.tvTitle.setText(getName());
        baseBinding.get().executePendingBindings();
    }

    /**
     * 显示内容
     */
    public void showContent() {
        hideLoading();
        baseBinding.get().setResource(Resource.success(null));
        //立即执行binding
        baseBinding.get().executePendingBindings();
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        baseBinding.get().setResource(Resource.loading(null));
        baseBinding.get().executePendingBindings();
        // The drawable is looked up once and cached. The cast throws ClassCastException if the
        // load-state image does not hold an AnimationDrawable.
        if (mAnimationDrawable == null) {
            AnimationDrawable drawable = (AnimationDrawable) baseBinding.get().llLoadState.imgProgress.getDrawable();
            mAnimationDrawable = new AutoActivityClearedValue<>(this, drawable);
        }
        baseBinding.get().setResource(Resource.loading(null));
        mAnimationDrawable.get().start();
    }

    /**
     * 隐藏加载
     */
    public void hideLoading() {
        //停止动画播放
        if (mAnimationDrawable != null && mAnimationDrawable.get().isRunning()) {
            // Stopping only a running animation keeps hideLoading harmless before any showLoading
            // or after the animation has already stopped.
            mAnimationDrawable.get().stop();
        }
    }

    /**
     * 重载
     */
    public void reload() {
        // This uses the same network gate as onCreate but ignores needLoadData, so a retry always
        // loads when online.
        if (CheckNetwork.isNetworkConnected(this)) {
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
    }

    /**
     * 显示加载出错
     */
    public void showError(@Nullable String message) {
        // The toast is skipped for a null or empty message, but the error state is set in every
        // case.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(this, message);
        }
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
     * 跳转
     */
    public static void startActivity(Context context, Class c) {
        Intent intent = new Intent(context, c);
        context.startActivity(intent);
    }

    /**
     * 检测网络
     */
    public boolean checkNetwork() {
        // Unlike reload, this only reports the state: it shows the connect-network toast and
        // returns false when offline.
        if (CheckNetwork.isNetworkConnected(this)) {
            return true;
        } else {
            ToastUtil.showShort(BaseActivity.this, getString(R.string.connect_network));
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
