/*
 * Changes the user's password in one of two modes chosen by the phone extra. With a phone number
 * the old-password field is hidden and the button reads submit; without one the old password is
 * also asked for. The server's answer arrives as a RegisterRes event on the main thread. On
 * success the stored login is deleted, the XMPP service stopped, and a non-cancelable dialog sends
 * the user back to login.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityModifyPasswordBinding;
import com.valdator.mchatmessenger.dialog.CommonDialog;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vm.ModifyPasswordVm;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.response.RegisterRes;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.utils.ActivityStack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_modify_password)
public class ModifyPasswordActivity extends BaseActivity<ActivityModifyPasswordBinding> {

	private static String PHONE = "phone";
	private String phone;

	public static void start(Context context, String phone){
		Intent intent = new Intent(context, ModifyPasswordActivity.class);
		intent.putExtra(PHONE, phone);
		context.startActivity(intent);
	}

	@Override
	protected void before() {
		super.before();
		// Read in before so that the view model and initView in init already see it.
		phone = getIntent().getStringExtra(PHONE);
	}

	@Override
	protected void init() {
		super.init();
		mBinding.setVm(new ModifyPasswordVm(this, phone));
		initView();
		initEvent();
	}

	private void initView() {
		if(!TextUtils.isEmpty(phone)){
			mBinding.modifyPasswordOld.setVisibility(View.GONE);
			mBinding.oldCheckBox.setVisibility(View.GONE);
			mBinding.confirm.setText(getString(R.string.submit));
		}else{
			mBinding.modifyPasswordOld.setVisibility(View.VISIBLE);
			mBinding.oldCheckBox.setVisibility(View.VISIBLE);
			mBinding.confirm.setText(getString(R.string.confirm_replacement));
		}
	}

	private void initEvent() {
		mBinding.modifyPasswordTitle.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ModifyPasswordActivity.this.finish();
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(RegisterRes response) {
		// Only responses tagged "modifyPassword" are handled; other RegisterRes events are ignored
		// here.
		if ("modifyPassword".equals(response.getAction())) {
			dismissLoading();
			if (TextUtils.isEmpty(response.getResult())) {//网络中断或者服务器异常
				Toast.makeText(this, LanguageUtils.getString(R.string.toastUtils_network_error), Toast.LENGTH_SHORT).show();
				return;
			}
			if (response.isState()) {
				// Deleting the saved login and stopping the service force a fresh login with the
				// new password.
				LoginInfoSql.delete();
				stopService(new Intent(this,XmppService.class));
				CommonDialog dialog = CommonDialog.newInstance(getString(R.string.reminder),
						getString(R.string.str_password_update_tips));
				dialog.setButtonText("",getString(R.string.confirm));
				dialog.setOnSureClickListener(view -> {
					dialog.dismiss();
					startActivity(new Intent(this, LoginActivity.class));
					// The login screen is started before every activity on the stack is finished.
					ActivityStack.finishAllActivity();
				});
				dialog.show(getSupportFragmentManager(),"passwrodDialog");
				// Runs the pending show transaction now, so getDialog below returns the created
				// dialog instead of null.
				getSupportFragmentManager().executePendingTransactions();
				// Both settings leave the confirm button as the only way out of the dialog.
				dialog.getDialog().setCancelable(false);
				dialog.getDialog().setCanceledOnTouchOutside(false);
			} else {
				// On failure the result text from the server is shown as the message.
				Toast.makeText(this, response.getResult(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
