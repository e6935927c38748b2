/*
 * Shows the username registration screen and also records the soft keyboard height.
 * RegisterUserVm's form data is bound to the layout. A register click is rejected when the name is
 * shorter than three characters, and a successful result stores the login jid and token and opens
 * the main screen. Each global layout pass measures the visible window height. The first value
 * becomes the baseline, and a later smaller height is saved as the keyboard height.
 */
package com.galvatra.mliao.ui.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.LoginTokenBean;
import com.galvatra.mliao.keeper.SoftKeyboardHeightKeeper;
import com.galvatra.mliao.ui.activity.MainActivity;
import com.galvatra.mliao.ui.activity.PhoneUserTransformActivity;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.RegisterUserVm;

@LayoutId(R.layout.fragment_register_user_name)
public class RegisterUserNameFragment extends LoadingFragment{

	/**
	 * Scoped to this fragment through ViewModelProviders, so it is the same instance across
	 * configuration changes.
	 */
	private RegisterUserVm mVm;

	private int mTotalHeight;

	@Override
	public void init(@Nullable Bundle savedInstanceState, View view) {
		super.init(savedInstanceState, view);
		mVm = ViewModelProviders.of(this).get(RegisterUserVm.class);
		setDeclarations();

		setViewClickListener(R.id.register_user_register);
		setViewClickListener(R.id.register_user_phone);
		mBinding.setVariable(29, mVm.getRegisterData());
		// On success the returned jid and auto-login token are passed to handleLoginInfo before
		// MainActivity is started.
		mVm.getRegisterResult().observe(this, new LoadingObserver<LoginTokenBean>() {
			@Override
			public void onFinish(LoginTokenBean loginTokenBean) {
				mVm.handleLoginInfo(loginTokenBean.getJid(), loginTokenBean.getAuto_login_token());
				MainActivity.start(getActivity());
			}
		});

		// Runs on every layout pass, so the keyboard height is saved again whenever the visible
		// area shrinks below the baseline.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				updateKeyboardHeight();
			}
		});
	}

	/**
	 * Example: a first call measuring 1920 sets the baseline; a later 1200 saves 720; 1920 or more
	 * saves nothing; the baseline changes only while it is zero.
	 */
	final void updateKeyboardHeight(){
		int w = computeUsableHeight();
		if (mTotalHeight == 0){
			mTotalHeight = w;
			return;
		}
		if ((mTotalHeight == w) || mTotalHeight < w){
			return;
		}

		saveSoftKeyboardHeight(mTotalHeight - w);
	}

	private void saveSoftKeyboardHeight(final int h) {
		SoftKeyboardHeightKeeper keeper = new SoftKeyboardHeightKeeper();
		keeper.setHeight(h);
	}

	private int computeUsableHeight() {
		Rect r = new Rect();
		// Uses parentView's visible display frame, which excludes the area covered by the
		// keyboard.
		parentView.getWindowVisibleDisplayFrame(r);
		return (r.bottom - r.top);
	}

	@Override
	public boolean backDialog() {
		// Cancels any pending registration before the base class handles back.
		mVm.cancel();
		return super.backDialog();
	}

	@Override
	public void onViewClick(View v) {
		super.onViewClick(v);
		switch (v.getId()){
			case R.id.register_user_phone:
				Activity activity = getActivity();
				// Switches to phone registration only when the host is a
				// PhoneUserTransformActivity; any other host ignores the click.
				if(activity instanceof PhoneUserTransformActivity ){
					((PhoneUserTransformActivity) activity).transformPhone();
				}
				break;
			case R.id.register_user_register:
				// Names shorter than three characters, such as "ab", get a toast and are not sent.
				if(mVm.getRegisterData().userName.get().length() < 3){
					ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_length_three));
				}else{
					mVm.register();
				}
				break;
		}
	}

	private void setDeclarations(){
		SpannableStringBuilder ssb = TextTransferUtil.getUserProtocol(getActivity());
		TextView textView = (TextView) mBinding.getRoot().findViewById(R.id.register_user_declarations);
		textView.setText(ssb);
		// LinkMovementMethod is needed for the link spans in the protocol text to respond to taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
