/*
 * Verification screen for password retrieval. A verify click sends the area code, phone and typed
 * code to VerifyRetrieveCodeVm. When the result finishes, the screen starts SetPasswordActivity
 * with the same area code and phone and the byte 1. VerifyCodeActivity supplies the shared data,
 * state restore and resend, and this class adds the "find" code type, the confirm label and the
 * verify handling.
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
import com.galvatra.mliao.vm.VerifyRetrieveCodeVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 找回密码-输入验证码页面
 */
@LayoutId(R.layout.activity_verify_retrieve_code)
public class VerifyRetrieveCodeActivity extends VerifyCodeActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This field is separate from the base class's private view model, which handles resend and
     * cancel.
     */
    private VerifyRetrieveCodeVm mVm;

    /**
     * Fixes the target class to this screen, then delegates building the extras to the base.
     */
    public static Intent getStartIntent(Context context, String areaCode, String phone, int countDown) {
        if (PatchProxy.isSupport(new Object[]{context, areaCode, phone, countDown}, null, changeQuickRedirect, true, 6368, new Class[]{Context.class, String.class, String.class, int.class},
                Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, areaCode, phone, countDown}, null, changeQuickRedirect, true, 6368, new Class[]{Context.class, String.class, String.class, int.class},
                    Intent.class);
        } else {
            return VerifyCodeActivity.getStartIntent(context, areaCode, phone, countDown,
                    VerifyRetrieveCodeActivity.class);
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6369, new Class[]{Bundle.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6369, new Class[]{Bundle.class},
                    void.class);
        } else {
            super.init(savedInstanceState);
            // Obtained after super.init, so mData is already filled from the Bundle or the Intent.
            mVm = ViewModelProviders.of(this).get(VerifyRetrieveCodeVm.class);
            // This observer is raw, and it receives whatever object the verify result carries.
            mVm.getVerifyResult().observe(this, new LoadingObserver() {
                @Override
                public void onFinish(Object result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 6372, new Class[]{Object.class},
                            void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 6372, new Class[]{Object.class},
                                void.class);
                    } else {
                        // Unlike the login and register observers, this one first runs the
                        // inherited LoadingObserver.onFinish before navigating.
                        super.onFinish(result);
                        // The next screen receives the area code and phone read from mData at the
                        // time the result arrives, plus the byte 1. This activity stays in the
                        // back stack.
                        VerifyRetrieveCodeActivity.this.startActivity(SetPasswordActivity.getStartIntent(VerifyRetrieveCodeActivity.this,
                                VerifyRetrieveCodeActivity.this.mData.areaCode.get(),
                                VerifyRetrieveCodeActivity.this.mData.phone.get(), (byte) 1));
                    }
                }
            });
            // Registered here because the base registers only the resend view.
            setViewClickListener(R.id.input_code_verify);
        }
    }

    @Override
    public void onViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6370, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6370, new Class[]{View.class},
                    void.class);
        } else {
            // The base handles resend; this switch handles only the verify click.
            super.onViewClick(v);
            switch (v.getId()) {
                case R.id.input_code_verify:
                    // The three values are read from mData at click time and passed separately, as
                    // on the register screen.
                    mVm.verifyCode(mData.areaCode.get(), mData.phone.get(), mData.code.get());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getVerifyButtonName() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6371, new Class[]{},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 6371,
                    new Class[]{}, String.class);
        } else {
            // The confirm string placed on input_code_verify by the base init.
            return getString(R.string.confirm);
        }
    }

    @Override
    public String getVerifyCodeType() {
        // The type string sent with a resend from the base handler. Unlike the other methods, this
        // one has no patch check.
        return "find";
    }
}
