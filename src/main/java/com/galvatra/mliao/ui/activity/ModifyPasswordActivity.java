/*
 * Screen for setting a new password: launched with a phone number it hides the old-password field
 * and acts as a reset, otherwise it asks for the old password too. The phone is read from the
 * intent in before() and handed to ModifyPasswordVm in init(). The result comes back later as a
 * RegisterRes through onEventMainThread, and a successful result logs the user out.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.utils.ActivityStack;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityModifyPasswordBinding;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.vm.ModifyPasswordVm;
import com.galvatra.mliao.xmpp.XmppService;
import com.galvatra.mliao.xmpp.response.RegisterRes;

/**
 * 重置密码
 */
@LayoutId(R.layout.activity_modify_password)
public class ModifyPasswordActivity extends BaseActivity<ActivityModifyPasswordBinding> {

    private String phone;
    /**
     * Intent extra key, written by start() and read back in before().
     */
    private static String PHONE = "phone";

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        Intent intent = getIntent();
        // Null when launched without the extra; null and empty both lead initView to the
        // change-with-old-password mode.
        phone = intent.getStringExtra(PHONE);
    }

    @Override
    public void init() {
        super.init();
        // Relies on before() having run first, since the view model needs the phone read there.
        mBinding.setVm(new ModifyPasswordVm(this, phone));
        initView();
        initEvent();
    }

    private void initView() {

        // A non-empty phone means reset mode, so the old-password input and its toggle are removed
        // from layout and the button reads as submit.
        if (!TextUtils.isEmpty(phone)) {
            mBinding.modifyPasswordOld.setVisibility(View.GONE);
            mBinding.oldCheckBox.setVisibility(View.GONE);
            mBinding.confirm.setText(getString(R.string.submit));
        } else {
            mBinding.modifyPasswordOld.setVisibility(View.VISIBLE);
            mBinding.oldCheckBox.setVisibility(View.VISIBLE);
            mBinding.confirm.setText(getString(R.string.confirm_replacement));
        }
    }

    private void initEvent() {

        mBinding.modifyPasswordTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onEventMainThread(RegisterRes res) {

        // Only responses tagged with this action are handled; other RegisterRes events are ignored
        // here.
        if ("modifyPassword".equals(res.getAction())) {
            dismissLoading();
            // An empty result text is shown as a network error; otherwise the server's message is
            // shown as-is.
            if (TextUtils.isEmpty(res.getResult())) {
                Toast.makeText(this, LanguageUtils.getString(R.string.toastUtils_network_error), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, res.getResult(), Toast.LENGTH_SHORT).show();
            // On success the stored login record is deleted, the XMPP service stopped, the login
            // screen started and the activities tracked by ActivityStack finished, so the user
            // must sign in again with the new password.
            if (res.isState()) {
                //注销
                LoginInfoSql.delete();
                stopService(new Intent(this, XmppService.class));
                startActivity(new Intent(this, LoginActivity.class));
                ActivityStack.finishAllActivity();
            }
        }
    }
}
