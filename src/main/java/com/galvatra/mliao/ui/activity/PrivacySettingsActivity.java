/*
 * Privacy settings screen that creates a PrivacySettingsVm in init and binds it to the layout, has
 * it run initPwd on every resume, and has it unRegister on destroy unless the inherited isReturn
 * flag is set. Each method first offers the call to the Robust patch redirect.
 */
package com.galvatra.mliao.ui.activity;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityPrivacySettingsBinding;
import com.galvatra.mliao.vm.PrivacySettingsVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @包名: com.galvatra.mliao.ui.activity
 * @说明: 隐私设置
 */
@LayoutId(R.layout.activity_privacy_settings)
public class PrivacySettingsActivity extends BaseActivity<ActivityPrivacySettingsBinding> {
    private PrivacySettingsVm mVm;
    private static final String TAG = "PrivacySettingsActivity";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init() {
        // When the Robust redirect supports this method, the patched code runs instead and the
        // return skips the original body; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6000, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6000, new Class[0], Void.TYPE);
            return;
        }
        super.init();
        mVm = new PrivacySettingsVm(this);
        mBinding.setVm(mVm);
    }

    @Override public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6001, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6001, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Called on each resume, not only after init, so whatever initPwd loads is read again
        // whenever the screen returns to the foreground.
        mVm.initPwd();
        BLog.i(TAG, "-------PrivacySettingsActivity-------");
    }

    @Override public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6002, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6002, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (!isReturn)
            mVm.unRegister();
    }
}
