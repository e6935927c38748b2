/*
 * Shows message settings through a MessageSetVm built with this activity, and closes the screen on
 * back.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityMessageSettingBinding;
import com.valdator.mchatmessenger.vm.MessageSetVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_message_setting)
public class MessageSettingActivity extends BaseActivity<ActivityMessageSettingBinding>{

	private MessageSetVm mVm;

	@Override
	protected void init() {
		super.init();
		mVm = new MessageSetVm(this);
		mBinding.setVm(mVm);
	}

	@Override
	public void back(View v) {
		finish();
	}
}
