/*
 * Acts as the hub screen of the privacy space. It opens the camouflage password setup, the privacy
 * space list and the camouflage gesture screen, and it shows which camouflage gesture is set. The
 * gesture label is filled in init and refreshed whenever an AdvanceFunctionEvent of type 7 arrives
 * on the main thread.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 隐秘空间
 */
@LayoutId(R.layout.activity_privacy_space_main)
public class PrivacySpaceMainActivity extends BaseActivity {

    /**
     * Holds the gesture label. It must be found in init before setGestureType runs, because
     * setGestureType writes to it.
     */
    private TextView security_bind_num;

    @Override
    protected void init() {
        super.init();
        setViewClickListener(R.id.ll_camousflage_gesture);
        setViewClickListener(R.id.iv_back);
        setViewClickListener(R.id.item_privacy_space);
        setViewClickListener(R.id.item_create_camouflage_password);
        security_bind_num = findViewById(R.id.security_bind_num);
        setGestureType();
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // A click on any other view does nothing here beyond what the base class does.
        switch (view.getId()) {
            case R.id.item_create_camouflage_password:
                toCreateCamouflagePassword();
                break;
            case R.id.item_privacy_space:
                toPrivacySpace();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_camousflage_gesture:
                toCamouflageGesture();
                break;
        }
    }

    private void toCreateCamouflagePassword() {
        startActivity(new Intent(PrivacySpaceMainActivity.this, LockPasswordSelectActivity.class));
    }

    private void toPrivacySpace() {
        startActivity(new Intent(PrivacySpaceMainActivity.this, PrivacySpaceActivity.class));
    }

    private void toCamouflageGesture() {
        // 伪装手势滑动
        startActivity(new Intent(PrivacySpaceMainActivity.this, CamouflageGestureActivity.class));
    }

    /**
     * Runs on the main thread, so the label can be updated directly. Event types other than 7 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent event) {
        if (event.mType == 7) {
            setGestureType();
        }
    }

    /**
     * Gesture 0 or -1 shows the "not set" text, and 1 shows the double drag-down text. Any other
     * value leaves the label as it is.
     */
    private void setGestureType() {
        int gesture = AdvanceFunctionManager.getInstance().getCamousflageGesture();
        if (gesture == 0 || gesture == -1) {
            security_bind_num.setText(getString(R.string.no_setting));
        } else if (gesture == 1) {
            security_bind_num.setText(getString(R.string.af_2x_drag_down));
        }
    }
}
