/*
 * Abstract base for the verification-code screens: it keeps area code, phone, typed code and a
 * countdown in an InputVerificationData owned by InputVerificationVm, and binds that data into the
 * layout. Callers build the launch Intent with getStartIntent. init fills the data from a saved
 * Bundle when one exists and otherwise from the Intent extras, and onSaveInstanceState writes the
 * same four values back under the same keys. A resend click calls the view model with the
 * subclass's getVerifyCodeType, and a finished send sets the countdown to 60 and shows a toast.
 * Subclasses supply the code type and the verify button label, and they handle the verify click
 * themselves.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.InputVerificationData;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.InputVerificationVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 验证码界面
 */

public abstract class VerifyCodeActivity extends LoadingActivity {
    /**
     * These keys are shared by the launch Intent extras and the saved-state Bundle. INPUT_CODE
     * appears only in the Bundle, because the typed code is never put into the Intent.
     */
    private static final String PHONE = "phone";
    private static final String COUNT_DOWN = "countDown";
    private static final String AREA_CODE = "areaCode";
    private static final String INPUT_CODE = "inputCode";
    /**
     * PatchProxy.isSupport checks this static holder. When it reports a patch for a method, that
     * method returns or runs the patch through accessDispatch instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is protected so that subclasses can read areaCode, phone and code when they
     * submit. It stays null until init has run, and onSaveInstanceState dereferences it without a
     * check.
     */
    protected InputVerificationData mData;
    /**
     * This field is private, so each subclass obtains its own view model for verifying while this
     * one handles resend and cancel.
     */
    private InputVerificationVm mVm;

    /**
     * Builds the launch Intent for whichever subclass is passed as clazz. countDown is the
     * starting countdown, and init uses 60 if this extra is absent.
     */
    public static Intent getStartIntent(Context context, String areaCode, String phone, int countDown,
                                        Class<?> clazz) {
        if (PatchProxy.isSupport(new Object[]{context, areaCode, phone, countDown, clazz}, null, changeQuickRedirect, true, 6352, new Class[]{Context.class, String.class, String.class, int.class, Class.class},
                Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, areaCode, phone, countDown, clazz}, null, changeQuickRedirect, true, 6352, new Class[]{Context.class, String.class, String.class, int.class, Class.class},
                    Intent.class);
        } else {
            Intent intent = new Intent(context, clazz);
            intent.putExtra(AREA_CODE, areaCode);
            intent.putExtra(PHONE, phone);
            intent.putExtra(COUNT_DOWN, countDown);
            return intent;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, 6353, new Class[]{Bundle.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{outState}, this, changeQuickRedirect, false, 6353, new Class[]{Bundle.class},
                    void.class);
        } else {
            // All four values are written so that init can rebuild them after the process is
            // recreated, when the ViewModel itself no longer exists.
            outState.putString(AREA_CODE, mData.areaCode.get());
            outState.putString(PHONE, mData.phone.get());
            outState.putString(INPUT_CODE, mData.code.get());
            outState.putInt(COUNT_DOWN, mData.countDown.get());
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6354, new Class[]{Bundle.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6354, new Class[]{Bundle.class},
                    void.class);
        } else {
            super.init(savedInstanceState);
            // ViewModelProviders returns the same InputVerificationVm for this activity across
            // configuration changes, so mData keeps its values on rotation even before the Bundle
            // is read.
            mVm = ViewModelProviders.of(this).get(InputVerificationVm.class);
            mData = mVm.getInputCodeData();
            // Saved state takes precedence over the Intent. On recreation the Bundle holds the
            // latest typed code and countdown, while the Intent still holds only the launch
            // values.
            if (savedInstanceState != null) {
                mData.code.set(savedInstanceState.getString(INPUT_CODE));
                mData.phone.set(savedInstanceState.getString(PHONE));
                mData.areaCode.set(savedInstanceState.getString(AREA_CODE));
                // The defaults differ: 0 when the Bundle lacks the key, and 60 when the Intent
                // lacks the extra. For example, getStartIntent(ctx, areaCode, phone, 30, cls)
                // starts the countdown at 30 on first launch.
                mData.countDown.set(savedInstanceState.getInt(COUNT_DOWN, 0));
            } else {
                Intent intent = getIntent();
                mData.phone.set(intent.getStringExtra(PHONE));
                mData.areaCode.set(intent.getStringExtra(AREA_CODE));
                mData.countDown.set(intent.getIntExtra(COUNT_DOWN, 60));
            }

            // data binding variable id of the verification data
            mBinding.setVariable(29, mData);
            // The send result is observed for this activity's lifecycle. When a send finishes, the
            // handler calls dismissLoading, sets countDown back to 60 and toasts the localized
            // success string.
            mVm.getSendCodeResult().observe(this, new LoadingObserver() {
                @Override
                public void onFinish(Object result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 6357, new Class[]{Object.class},
                            void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 6357, new Class[]{Object.class},
                                void.class);
                    } else {
                        VerifyCodeActivity.this.dismissLoading();
                        VerifyCodeActivity.this.mData.countDown.set(60);
                        ToastUtils.toast(LanguageUtils.getString(R.string.verifyCodeActivity_send_succ));
                    }
                }
            });
            // Only the resend view is registered here; subclasses register input_code_verify and
            // any other views they handle.
            setViewClickListener(R.id.input_code_resend);

            TextView verify = (TextView) findViewById(R.id.input_code_verify);
            // The label comes from the subclass, so one button id serves every verification
            // screen.
            verify.setText(getVerifyButtonName());
        }
    }

    @Override
    public void onViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6355, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6355, new Class[]{View.class},
                    void.class);
        } else {
            switch (v.getId()) {
                case R.id.input_code_resend:
                    // The subclass's type string goes with the resend, for example "login" from
                    // VerifyLoginCodeActivity. Subclasses call super.onViewClick first, so this
                    // case still runs for them.
                    mVm.resend(getVerifyCodeType());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The type string passed to mVm.resend when the resend view is clicked.
     */
    public abstract String getVerifyCodeType();

    /**
     * The text put on input_code_verify during init.
     */
    public abstract String getVerifyButtonName();

    @Override
    public boolean backDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6356, new Class[]{},
                boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 6356,
                    new Class[]{}, boolean.class);
        } else {
            // The view model's cancel runs before the inherited back handling decides the return
            // value.
            mVm.cancel();
            return super.backDialog();
        }
    }
}
