/*
 * Hub screen for the private-space feature: its rows open the camouflage gesture screen, the
 * private space list and the lock password chooser, and the back icon finishes it. A label shows
 * the camouflage gesture setting from AdvanceFunctionManager, written once in init and again
 * whenever a type 7 AdvanceFunctionEvent arrives on the main thread.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Extends the raw BaseActivity type with no binding class, so the label is looked up with
 * findViewById.
 */
@LayoutId(R.layout.activity_privacy_space_main) public class PrivacySpaceMainActivity extends BaseActivity {

    private TextView security_bind_num;
    /**
     * Robust patch redirect shared by this class's method guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6023, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6023, new Class[0],
                    Void.TYPE);
            return;
        }
        super.init();
        setViewClickListener(R.id.ll_camousflage_gesture);
        setViewClickListener(R.id.iv_back);
        setViewClickListener(R.id.item_privacy_space);
        setViewClickListener(R.id.item_create_camouflage_password);
        // The label must be found before setGestureType runs, since that method writes its text.
        security_bind_num = (TextView) findViewById(R.id.security_bind_num);
        setGestureType();
    }

    @Override public void onViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6024, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6024,
                    new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.onViewClick(v);
        // Each registered id leads to one action; any other id gets only the base class handling.
        switch (v.getId()) {
            case R.id.ll_camousflage_gesture:
                toCamouflageGesture();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.item_privacy_space:
                toPrivacySpace();
                break;
            case R.id.item_create_camouflage_password:
                toCreateCamouflagePassword();
                break;
        }
    }

    private void toCreateCamouflagePassword() {
        // This guard uses if/else rather than an early return; either the patched code or the
        // intent start runs, never both.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6025, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6025, new Class[0],
                    Void.TYPE);
        } else {
            Intent intent = new Intent(this, LockPasswordSelectActivity.class);
            startActivity(intent);
        }
    }

    private void toPrivacySpace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6026, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6026, new Class[0],
                    Void.TYPE);
        } else {
            // Opens the private space list; this hub stays on the back stack beneath it.
            startActivity(new Intent(PrivacySpaceMainActivity.this, PrivacySpaceActivity.class));
        }
    }

    private void toCamouflageGesture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6027, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6027, new Class[0],
                    Void.TYPE);
            return;
        }
        Intent intent = new Intent(PrivacySpaceMainActivity.this, CamouflageGestureActivity.class);
        startActivity(intent);
    }

    /**
     * EventBus calls this on the main thread by its method name; only events of type 7 refresh the
     * label and all other types are ignored.
     */
    public void onEventMainThread(AdvanceFunctionEvent event) {
        if (PatchProxy.isSupport(new Object[] {event}, this, changeQuickRedirect, false, 6028,
                new Class[] {AdvanceFunctionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] {event}, this, changeQuickRedirect, false, 6028,
                    new Class[] {AdvanceFunctionEvent.class}, Void.TYPE);
            return;
        }
        if (event.mType == 7) {
            setGestureType();
        }
    }

    private void setGestureType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6029, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6029, new Class[0],
                    Void.TYPE);
            return;
        }
        // A gesture of 0 or -1 shows the no_setting text and 1 shows the af_2x_drag_down text; any
        // other value leaves the label's previous text in place, such as its layout default right
        // after init.
        int gesture = AdvanceFunctionManager.getInstance().getCamousflageGesture();
        if (gesture == 0 || gesture == -1) {
            security_bind_num.setText(getString(R.string.no_setting));
        } else if (gesture == 1) {
            security_bind_num.setText(getString(R.string.af_2x_drag_down));
        }
    }
}
