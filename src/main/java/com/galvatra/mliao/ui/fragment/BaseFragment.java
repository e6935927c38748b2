/*
 * Base for the app's data-binding fragments. It registers each instance with the default EventBus
 * while it exists, and mirrors the fragment callbacks into its own LifecycleRegistry so it can
 * serve as a LifecycleOwner. It sets up immersive bars unless isImmersionBar rules the device out.
 * Subclasses wire clicks through setViewClickListener and onViewClick, and show or hide one reused
 * loading dialog.
 */
package com.galvatra.mliao.ui.fragment;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.bxlib.fragment.LibBindingFragment;
import com.galvatra.mliao.R;
import com.galvatra.mliao.dialog.LoadingDialog;
import com.galvatra.mliao.listener.NoDoubleClickListener;
import com.galvatra.mliao.xmpp.response.BaseResponse;
import com.gyf.barlibrary.ImmersionBar;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment<T extends ViewDataBinding> extends LibBindingFragment<T> implements LifecycleOwner{
	private LoadingDialog mLoading;

	private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration lasts until onDestroy unregisters; the empty onEventMainThread below gives
		// every subclass a BaseResponse handler to receive on.
		EventBus.getDefault().register(this);
		mRegistry.markState(Lifecycle.State.CREATED);
		mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
		if(isImmersionBar()){
			try {
				// Two configuration passes: the first pads for the toolbar and makes the
				// navigation bar white, the second asks for dark status and navigation icons; any
				// exception is printed so a bar failure does not stop creation.
				ImmersionBar.with(this).titleBar(R.id.toolbar)
						.navigationBarColorInt(Color.WHITE)
						.init();
				ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
						.navigationBarDarkIcon(true, 0.2f)
						.init();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}



	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		mRegistry.markState(Lifecycle.State.DESTROYED);
		mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
		// Uses the same device check as onCreate, so destroy runs only where init was attempted.
		if(isImmersionBar()){
			ImmersionBar.with(this).destroy();
		}
	}

	// Immersive bars are skipped on some brands running Android 9
	public boolean isImmersionBar(){
		boolean isImmersion = true;
        // && binds tighter than ||, so this reads as three brand-and-release pairs; e.g. brand
        // "oppo" with release "9" gives false, while any brand with release "8.1" gives true.
        if((!TextUtils.isEmpty(Build.BRAND)&&Build.BRAND.toLowerCase().contains("h"))
				&&(!TextUtils.isEmpty(Build.VERSION.RELEASE)&&Build.VERSION.RELEASE.toLowerCase().contains("9"))
                ||(!TextUtils.isEmpty(Build.BRAND)&&Build.BRAND.toLowerCase().contains("oppo"))
                &&(!TextUtils.isEmpty(Build.VERSION.RELEASE)&&Build.VERSION.RELEASE.toLowerCase().contains("9"))
                ||(!TextUtils.isEmpty(Build.BRAND)&&Build.BRAND.toLowerCase().contains("vi"))
                &&(!TextUtils.isEmpty(Build.VERSION.RELEASE)&&Build.VERSION.RELEASE.toLowerCase().contains("9"))){
            isImmersion = false;
        }
         return isImmersion;
	}



	public void onEventMainThread(BaseResponse baseResponse){}

	private View.OnClickListener mListener;
	public void setViewClickListener(@IdRes int id) {
		View view = parentView.findViewById(id);
		if (view != null) {
			// One listener is built lazily and shared by every view passed in; an id not found in
			// parentView is ignored.
			if (mListener == null) {
				mListener = new NoDoubleClickListener() {
					@Override
					public void realOnClick(View v) {
						onViewClick(v);
					}
				};
			}
			view.setOnClickListener(mListener);
		}
	}

	public void onViewClick(View v) {
	}

	public void showLoading() {
		if (mLoading == null) {
			mLoading = new LoadingDialog(getActivity());
			// Key presses on the dialog go to backDialog; returning false leaves them to the
			// dialog, which, being non-cancelable, does not close on back.
			mLoading.setOnKeyListener((dialog, keyCode, event) -> backDialog());
		}
		mLoading.setCancelable(false);
		mLoading.setCanceledOnTouchOutside(false);
		mLoading.show();
	}

	public void dismissLoading() {
		if (mLoading != null) {
			mLoading.dismiss();
		}
	}

	public boolean backDialog(){
		return false;
	}



	@Override
	public Lifecycle getLifecycle() {
		return mRegistry;
	}

	@Override
	public void onResume() {
		super.onResume();
		mRegistry.markState(Lifecycle.State.RESUMED);
		mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
	}

	@Override
	public void onPause() {
		super.onPause();
		mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
	}

	@Override
	public void onStart() {
		super.onStart();
		mRegistry.markState(Lifecycle.State.STARTED);
		mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
	}

	@Override
	public void onStop() {
		super.onStop();
		mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
	}
}
