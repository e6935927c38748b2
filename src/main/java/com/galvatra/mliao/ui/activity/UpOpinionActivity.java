/*
 * Sends user feedback. submit shows the loading dialog and hands off to UpOpinionVm, which reports
 * back through submitSuccess or submitFail. Both dismiss the loading dialog. Success shows a fixed
 * message and closes the screen, while failure shows the given message and keeps the form open.
 */
package com.galvatra.mliao.ui.activity;

import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityUpOpinionBinding;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.UpOpinionView;
import com.galvatra.mliao.vm.UpOpinionVm;

@LayoutId(R.layout.activity_up_opinion)
public class UpOpinionActivity extends BaseActivity<ActivityUpOpinionBinding> implements UpOpinionView {

	private UpOpinionVm mVm;

	@Override
	public void init() {
		super.init();
		mVm = new UpOpinionVm(this,this);
		mBinding.setVm(mVm);
	}

	public void submit(View view) {
		showLoading();
		mVm.submit();
	}

	@Override
	public void submitSuccess() {
		dismissLoading();
		ToastUtils.toast(getString(R.string.submitted_successfully));
		finish();
	}

	@Override
	public void submitFail(String msg) {
		dismissLoading();
		ToastUtils.toast(msg);
	}
}
