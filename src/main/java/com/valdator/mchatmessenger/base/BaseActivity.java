/*
 * Base activity that places a subclass's data-bound layout inside the shared activity_base frame,
 * which has a toolbar and a load-state area driven by Resource values. attachBaseContext wraps the
 * context through Language2Utils before anything else runs. onCreate registers the activity with
 * AppManager and inflates the content into the frame's container. It then calls initViewModule,
 * initView and setTitle in that order, and finally chooses among loading plus loadData, the
 * network-error state and plain content. Subclasses report outcomes through showContent,
 * showError, showEmpty and showNetworkError, and the frame's retry callback runs reload. Bindings
 * and the progress animation are held in AutoActivityClearedValue wrappers tied to this activity.
 */
package com.valdator.mchatmessenger.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityBaseBinding;
import com.valdator.mchatmessenger.util.AppManager;
import com.valdator.mchatmessenger.util.AutoActivityClearedValue;
import com.valdator.mchatmessenger.util.CheckNetwork;
import com.valdator.mchatmessenger.util.Language2Utils;
import com.valdator.mchatmessenger.util.PerfectClickListener;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.vo.Resource;
import com.teltano.bxlib.log.BLog;

public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Read only once, in onCreate after initView returns, so a subclass must change it no later
     * than inside initView for it to take effect.
     */
    protected boolean needLoadData = true;

    public void setNeedLoadData(boolean needLoadData) {
        this.needLoadData = needLoadData;
    }

    protected AutoActivityClearedValue<SV> bindingView;
    protected AutoActivityClearedValue<ActivityBaseBinding> baseBinding;
    protected AutoActivityClearedValue<AnimationDrawable> mAnimationDrawable;

    @Override
    protected void attachBaseContext(Context newBase) {
        BLog.i("LOCALE_CHANGE", "base/BaseActivity: " + newBase);
        // Only a non-null context is passed through the locale helper; a null one goes to super
        // unchanged.
        if (newBase != null) {
            newBase = Language2Utils.getAttachBaseContext(newBase);
        }
        super.attachBaseContext(newBase);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root instance started by the launcher with ACTION_MAIN means the task already
        // exists, so this duplicate finishes and returns before it registers with AppManager or
        // sets any layout.
        if (!this.isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // The frame layout must be set first, because every later step reaches views through
        // baseBinding.
        ActivityBaseBinding base = DataBindingUtil.setContentView(this, R.layout.activity_base);
        baseBinding = new AutoActivityClearedValue<>(this, base);
        AppManager.getAppManager().addActivity(this);

        // The content is inflated with no parent, so its XML root layout params are not applied;
        // the next two lines give it explicit MATCH_PARENT params for the RelativeLayout
        // container.
        SV viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), setContent(), null, false);
        bindingView = new AutoActivityClearedValue<>(this, viewDataBinding);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.get().getRoot().setLayoutParams(layoutParams);
        baseBinding.get().container.addView(bindingView.get().getRoot());
        // Wires the frame's retry action to reload, which checks the network again before calling
        // loadData.
        baseBinding.get().setCallback(() -> BaseActivity.this.reload());
        baseBinding.get().setBack(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // The first chain binds the toolbar as the title bar and sets a white navigation bar; the
        // second switches the status and navigation bar icons to dark.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .navigationBarColorInt(Color.WHITE)
                .init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
        // Order matters: view models exist before initView uses them, and needLoadData is checked
        // only after initView, as BaseFragmentActivity relies on.
        initViewModule();
        initView();
        setTitle();
        // Three outcomes: loading then loadData when online, the network-error state when offline,
        // or straight to content when no load is wanted.
        if(needLoadData){
            if (CheckNetwork.isNetworkConnected(this)) {
                showLoading();
                loadData();
            } else {
                showNetworkError();
            }
        }else {
            showContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from AppManager's tracking to balance the addActivity call in
        // onCreate.
        AppManager.getAppManager().finishActivity(this);
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change passes its locale to Language2Utils, which may restart the app
        // for a new language.
        Language2Utils.localeChangeAndRestartApp(this,newConfig.locale);
    }

    /**
     * @return layout resource id of the content
     */
    public abstract int setContent();

    protected void initViewModule() {
    }

    protected abstract void initView();

    protected abstract void loadData();

    public abstract String getName();


    protected void setTitle() {

        // The toolbar title comes from the subclass's getName.
        baseBinding.get().bar.tvTitle.setText(getName());
        baseBinding.get().executePendingBindings();

    }

    /**
     * The animation is stopped before the state switches to success, so the spinner does not keep
     * running while hidden.
     */
    protected void showContent() {
        hideLoading();
        baseBinding.get().setResource(Resource.success(null));
        baseBinding.get().executePendingBindings();
    }

    /**
     * The progress drawable is fetched and cast to AnimationDrawable only on the first call, then
     * reused; the layout's imgProgress must therefore hold an AnimationDrawable.
     */
    protected void showLoading() {
        baseBinding.get().setResource(Resource.loading(null));
        baseBinding.get().executePendingBindings();
        if (mAnimationDrawable == null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) baseBinding.get().llLoadState.imgProgress.getDrawable();
            mAnimationDrawable = new AutoActivityClearedValue<>(this, animationDrawable);
        }
        baseBinding.get().setResource(Resource.loading(null));
        mAnimationDrawable.get().start();
    }

    /**
     * Does nothing if showLoading never ran, because the drawable wrapper is still null.
     */
    protected void hideLoading() {
        if (mAnimationDrawable != null) {
            if (mAnimationDrawable.get().isRunning()) {
                mAnimationDrawable.get().stop();
            }
        }

    }
    protected void reload() {
        if (CheckNetwork.isNetworkConnected(this)) {
            showLoading();
            loadData();
        } else {
            showNetworkError();
        }
    }

    /**
     * Unlike the other state setters, this one does not call executePendingBindings, so the change
     * is applied at the next binding pass rather than at once.
     */
    protected void showNetworkError() {
        baseBinding.get().setResource(Resource.network(getString(R.string.connect_network)));

    }

    protected void showError(String msg) {

        // A toast appears only for a non-empty message, but the error state is set even when the
        // message is null or empty.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
        baseBinding.get().setResource(Resource.error(msg));
        baseBinding.get().executePendingBindings();

    }

    protected void showEmpty() {
        baseBinding.get().setResource(Resource.empty(null));
        baseBinding.get().executePendingBindings();
    }




    /**
     * Starts the given class with a bare Intent and no extras or flags.
     */
    public static void startActivity(Context context, Class mClass) {
        Intent intent = new Intent(context, mClass);
        context.startActivity(intent);

    }

    /**
     * Unlike reload, this check also shows a toast when offline, and it leaves the load state
     * untouched.
     */
    protected boolean checkNetwork() {
        if (CheckNetwork.isNetworkConnected(this)) {
            return true;
        }
        ToastUtil.showShort(this, getString(R.string.connect_network));
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
