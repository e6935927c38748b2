/*
 * Intro screen shown before the private space settings: opening it clears AdvanceFunctionManager's
 * first-enter flag, its setting button moves on to PrivacySpaceMainActivity and closes this
 * screen, and the back icon just closes it.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @包名: com.galvatra.mliao.ui.activity
 * @说明: 进入私密空间前的提示对话框
 */
@LayoutId(R.layout.activity_advance_function_setting) public class PrivacySpaceSettingActivity extends BaseActivity {

    @Override public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6030, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6030, new Class[0],
                    Void.TYPE);
            return;
        }
        super.init();
        setViewClickListener(R.id.tv_setting);
        setViewClickListener(R.id.iv_back);
        // The flag is cleared as soon as the screen initialises, whether or not the user goes on
        // through the setting button.
        AdvanceFunctionManager.getInstance().setFirstEnterPrivacySpace(false);
    }

    @Override public void onViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6031, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6031,
                    new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_setting:
                toPrivacySpaceMain();
                break;
        }
    }

    private void toPrivacySpaceMain() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6032, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6032, new Class[0],
                    Void.TYPE);
        } else {
            startActivity(new Intent(this, PrivacySpaceMainActivity.class));
            // Finishing after the start removes this intro from the back stack, so back from the
            // main screen does not return here.
            finish();
        }
    }

    /**
     * Robust patch redirect consulted by every method guard above; it is static, so being declared
     * at the end does not matter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
