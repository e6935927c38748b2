/*
 * Common base for binding fragments. Each instance is registered with the default EventBus from
 * onCreate to onDestroy, can opt into ImmersionBar system-bar styling, routes clicks on chosen
 * views through one debounced listener to onViewClick, and owns a single loading dialog that
 * cannot be cancelled by touch. Subclasses customise it by overriding isImmersionBar, onViewClick
 * and backDialog.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.dialog.LoadingDialog;
import com.valdator.mchatmessenger.listener.NoDoubleClickListener;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.teltano.bxlib.fragment.LibBindingFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends ViewDataBinding> extends LibBindingFragment<T> {

    private View.OnClickListener mListener;
    private LoadingDialog mLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus requires at least one @Subscribe method on the registered class, which
        // onEventMainThread provides; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        if (isImmersionBar()) {
            try {
                // Two separate passes: the first binds the toolbar and sets a white navigation
                // bar, the second switches to dark status and navigation icons; any exception is
                // printed and creation still continues.
                ImmersionBar.with(this)
                        .titleBar(R.id.toolbar)
                        .navigationBarColorInt(Color.WHITE)
                        .init();
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 0.2f) //dark color icon
                        .navigationBarDarkIcon(true, 0.2f)
                        .init();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (isImmersionBar()) {
            ImmersionBar.with(this).destroy();
        }
    }

    /**
     * Empty main-thread handler for BaseResponse events; subclasses override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResponse resVo) {
    }

    /**
     * Default false skips all ImmersionBar setup and teardown.
     */
    public boolean isImmersionBar() {
        return false;
    }


    protected void onViewClick(View v) {

    }


    protected void setViewClickListener(int resId) {
        // Returns silently when the id is not in parentView, so it must be called after the view
        // exists; every registered view shares one lazily created listener.
        View view = parentView.findViewById(resId);
        if (view == null) {
            return;
        }
        if (mListener == null) {
            mListener = new NoDoubleClickListener() {
                @Override
                public void realOnClick(View v) {
                    BaseFragment.this.onViewClick(v);
                }
            };
        }
        view.setOnClickListener(mListener);
    }



    protected void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
            // Key events on the dialog go to backDialog; returning true consumes the key.
            mLoading.setOnKeyListener((dialog, keyCode, event) -> backDialog());
        }
        // Reapplied on every show, so the dialog only closes through dismissLoading or a key that
        // backDialog handles.
        mLoading.setCancelable(false);
        mLoading.setCanceledOnTouchOutside(false);
        mLoading.show();
    }

    protected void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Default false leaves keys to the dialog, which is non-cancelable, so back does not close it.
     */
    public boolean backDialog() {
        return false;
    }
}
