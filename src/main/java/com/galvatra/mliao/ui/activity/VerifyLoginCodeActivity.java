/*
 * Verification screen whose verify button submits the code through VerifyLoginCodeVm. On success
 * it saves the returned jid and auto-login token and then opens MainActivity. VerifyCodeActivity
 * supplies the shared data, state restore and resend. This subclass adds an other-way button that
 * just finishes, forces the countdown to 0 after the base init, and reports "login" as its code
 * type.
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
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.vm.VerifyLoginCodeVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 验证码界面
 */
@LayoutId(R.layout.activity_verify_login_code)
public class VerifyLoginCodeActivity extends VerifyCodeActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is a separate field from the base class's private mVm: this view model verifies and
     * saves login info, while the base one resends and cancels.
     */
    private VerifyLoginCodeVm mVm;

    /**
     * Fixes the target class, so callers pass only the area code, the phone and the starting
     * countdown.
     */
    public static Intent getStartIntent(Context context, String areaCode, String phone, int countDown) {
        if (PatchProxy.isSupport(new Object[]{context, areaCode, phone, countDown}, null, changeQuickRedirect, true, 6358, new Class[]{Context.class, String.class, String.class, int.class},
                Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, areaCode, phone, countDown}, null, changeQuickRedirect, true, 6358, new Class[]{Context.class, String.class, String.class, int.class},
                    Intent.class);
        } else {
            return VerifyCodeActivity.getStartIntent(context, areaCode, phone, countDown,
                    VerifyLoginCodeActivity.class);
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6359, new Class[]{Bundle.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6359, new Class[]{Bundle.class},
                    void.class);
        } else {
            super.init(savedInstanceState);
            mVm = ViewModelProviders.of(this).get(VerifyLoginCodeVm.class);
            // This runs after super.init, so it replaces whatever value the base restored from the
            // Bundle or the Intent. The screen therefore starts with countdown 0, including after
            // recreation.
            mData.countDown.set(0);
            // The base registers only resend, so both of this screen's own buttons are registered
            // here.
            setViewClickListener(R.id.login_phone_code_other_way);
            setViewClickListener(R.id.input_code_verify);
            // On a verify result, the jid and auto-login token from LoginTokenBean are saved
            // before MainActivity is started. This activity is not finished here.
            mVm.getVerifyResult().observe(this, new LoadingObserver<LoginTokenBean>() {
                @Override
                public void onFinish(LoginTokenBean result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 6362, new Class[]{LoginTokenBean.class},
                            void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 6362, new Class[]{LoginTokenBean.class},
                                void.class);
                    } else {
                        VerifyLoginCodeActivity.this.mVm.saveLoginInfo(result.getJid(), result.getAuto_login_token());
                        MainActivity.start(VerifyLoginCodeActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6360, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6360, new Class[]{View.class},
                    void.class);
        } else {
            // The base runs first so that a resend click still reaches its handler; the base
            // ignores the ids below.
            super.onViewClick(v);
            switch (v.getId()) {
                case R.id.login_phone_code_other_way:
                    // The other-way button only closes this screen and starts nothing else.
                    finish();
                    break;
                case R.id.input_code_verify:
                    // Unlike the register and retrieve screens, this view model receives one value
                    // built by TextTransferUtil.transAreaCode from the area code and the phone,
                    // plus the typed code.
                    mVm.verifyCode(TextTransferUtil.transAreaCode(mData.areaCode.get(), mData.phone.get()),
                            mData.code.get());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getVerifyCodeType() {
        // The type string sent with a resend from the base handler. Unlike the other methods, this
        // one has no patch check.
        return "login";
    }

    @Override
    public String getVerifyButtonName() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6361, new Class[]{},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 6361,
                    new Class[]{}, String.class);
        } else {
            // The label placed on input_code_verify by the base init.
            return getString(R.string.confirm);
        }
    }
}
