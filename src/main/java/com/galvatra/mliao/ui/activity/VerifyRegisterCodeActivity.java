/*
 * Verification screen for registration. A verify click sends the area code, phone and typed code
 * to VerifyRegisterPhoneVm. A LoginTokenBean result then has its jid and auto-login token passed
 * to handleLoginInfo, after which MainActivity is started. VerifyCodeActivity supplies the shared
 * data, state restore and resend, and this class adds the "register" code type, the button label
 * and the verify handling.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.LoginTokenBean;
import com.galvatra.mliao.vm.VerifyRegisterPhoneVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 注册-输入验证码页面
 */
@LayoutId(R.layout.activity_verify_register_code)
public class VerifyRegisterCodeActivity extends VerifyCodeActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This view model is separate from the base's InputVerificationVm; both are obtained per
     * activity through ViewModelProviders.
     */
    private VerifyRegisterPhoneVm mRegisterVm;

    /**
     * Fixes the target class to this screen, then delegates building the extras to the base.
     */
    public static Intent getStartIntent(Context context, String areaCode, String phone, int countDown) {
        if (PatchProxy.isSupport(new Object[]{context, areaCode, phone, countDown}, null, changeQuickRedirect, true, 6363, new Class[]{Context.class, String.class, String.class, int.class},
                Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, areaCode, phone, countDown}, null, changeQuickRedirect, true, 6363, new Class[]{Context.class, String.class, String.class, int.class},
                    Intent.class);
        } else {
            return VerifyCodeActivity.getStartIntent(context, areaCode, phone, countDown,
                    VerifyRegisterCodeActivity.class);
        }
    }

    @Override
    public String getVerifyButtonName() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6364, new Class[]{},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 6364,
                    new Class[]{}, String.class);
        } else {
            // The base init puts this action_register string on input_code_verify.
            return getString(R.string.action_register);
        }
    }

    @Override
    public String getVerifyCodeType() {
        // The code type used when the base handles a resend click.
        return "register";
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6365, new Class[]{Bundle.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6365, new Class[]{Bundle.class},
                    void.class);
        } else {
            // super.init runs first so that mData and the resend handling exist before this screen
            // adds its own observer and listener.
            super.init(savedInstanceState);
            mRegisterVm = ViewModelProviders.of(this).get(VerifyRegisterPhoneVm.class);
            // On a result, the jid and auto-login token go to handleLoginInfo before MainActivity
            // starts. This activity does not finish itself here.
            mRegisterVm.getVerifyCodeResult().observe(this, new LoadingObserver<LoginTokenBean>() {
                @Override
                public void onFinish(LoginTokenBean result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 6367, new Class[]{LoginTokenBean.class},
                            void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 6367, new Class[]{LoginTokenBean.class},
                                void.class);
                    } else {
                        VerifyRegisterCodeActivity.this.mRegisterVm.handleLoginInfo(result.getJid(), result.getAuto_login_token());
                        MainActivity.start(VerifyRegisterCodeActivity.this);
                    }
                }
            });
            // Registered here because the base registers only the resend view.
            setViewClickListener(R.id.input_code_verify);
        }
    }

    @Override
    public void onViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6366, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6366, new Class[]{View.class},
                    void.class);
        } else {
            // The base handles resend; this switch handles only the verify click.
            super.onViewClick(v);
            switch (v.getId()) {
                case R.id.input_code_verify:
                    // The area code and the phone are passed as two values, read from mData at
                    // click time, so whatever the bound fields hold at that moment is what gets
                    // submitted.
                    mRegisterVm.verifyCode(mData.areaCode.get(), mData.phone.get(),
                            mData.code.get());
                    break;
                default:
                    break;
            }
        }
    }

}
