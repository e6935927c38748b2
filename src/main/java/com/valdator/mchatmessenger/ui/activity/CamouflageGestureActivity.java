/*
 * Settings screen for the two-finger drag-down camouflage gesture, a floating bubble that depends
 * on it, and a link to LockPswManagerActivity. The gesture switch stores 1 or 0 in
 * AdvanceFunctionManager and shows or hides the gesture section. It also enables the bubble switch
 * when on, disables it when off, and posts AdvanceFunctionEvent(7). Turning the bubble on needs
 * the overlay permission: with it the bubble is saved and shown, and without it a confirm dialog
 * can send the user to system settings. onActivityResult or an ApplyPermissionSuccessEvent then
 * sets the stored flag and the switch to match the outcome.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.event.ApplyPermissionSuccessEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.BubbleFloatWindowManager;
import com.valdator.mchatmessenger.model.LockPswModel;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_camouflage_gesture)
public class CamouflageGestureActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_create_camouflage_unlock_psw, ll_create_advance_camouflage_unlock_psw, ll_2x_drag_gesture;
    private LinearLayout ll_manage_unlock_password;
    private TextView tv_create_camouflage_psw;
    private TextView tv_create_advance_camouflage_psw, tv_create_camouflage_psw_status, tv_create_high_camouflage_psw_status;
    private SwitchButton sb_2xdrag_down_switch, sb_bubble_switch;
    private List<LockPswModel> mLockPsws;
    /**
     * Request code for the overlay settings screen; onActivityResult rechecks hasPermission rather
     * than reading resultCode.
     */
    private final static int OVERLAY_PERMISSION_REQ_CODE = 10001;

    @Override
    protected void init() {
        super.init();
        initView();
        initData();
    }

    private void initView() {
        ll_2x_drag_gesture = findViewById(R.id.ll_2x_drag_gesture);
        sb_2xdrag_down_switch = findViewById(R.id.sb_2xdrag_down_switch);
        sb_bubble_switch = findViewById(R.id.sb_bubble_switch);

        //管理解锁密码
        ll_manage_unlock_password = findViewById(R.id.ll_manage_unlock_password);
        ll_manage_unlock_password.setOnClickListener(this);

        // Restores the stored gesture state before the listener is attached, so this setChecked
        // neither fires onCheckedChanged nor posts an event.
        sb_2xdrag_down_switch.setChecked(AdvanceFunctionManager.getInstance().getCamousflageGesture() == 1);

        sb_2xdrag_down_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdvanceFunctionManager.getInstance().setCamousflageGesture(isChecked ? 1 : 0);
                // The bubble switch is reset to the stored flag on every toggle. By then the
                // bubble listener below is attached, so a change here can start the bubble
                // permission flow.
                sb_bubble_switch.setChecked(AdvanceFunctionManager.getInstance().getBubbleGesture());
                if (isChecked) {
                    ll_2x_drag_gesture.setVisibility(View.VISIBLE);
                    sb_bubble_switch.setEnabled(true);
                } else {
                    ll_2x_drag_gesture.setVisibility(View.GONE);
                    sb_bubble_switch.setEnabled(false);
                }
                EventBus.getDefault().post(new AdvanceFunctionEvent(7));
            }
        });


        // On open, the bubble is shown only if the gesture is on, the stored bubble flag is set
        // and the overlay permission is held. Without the permission the switch shows off and the
        // user is asked to grant it. This runs before the bubble listener is attached, so these
        // setChecked calls do not re-enter it.
        if (sb_2xdrag_down_switch.isChecked() && AdvanceFunctionManager.getInstance().getBubbleGesture()) {
           if (BubbleFloatWindowManager.getInstance().hasPermission(this)){
               sb_bubble_switch.setChecked(true);
               BubbleFloatWindowManager.getInstance().show(this,null);
           }else{
               sb_bubble_switch.setChecked(false);
               BubbleFloatWindowManager.getInstance().showConfirmDialog(this, new BubbleFloatWindowManager.OnConfirmResult() {
                   @Override
                   public void confirmResult(boolean isConfirm) {
                       if(isConfirm){
                           requestAlertWindowPermission();
                       }
                   }
               });
           }
        }else{
            sb_bubble_switch.setChecked(false);
        }

        sb_bubble_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on saves the flag only when the permission exists; otherwise saving
                // waits for onActivityResult. A declined dialog flips the switch back, which
                // re-enters this listener with isChecked false, clearing the flag and tearing down
                // the float window.
                if (isChecked) {
                    if (BubbleFloatWindowManager.getInstance().hasPermission(CamouflageGestureActivity.this)){
                        AdvanceFunctionManager.getInstance().setBubbleGesture(isChecked);
                        BubbleFloatWindowManager.getInstance().showFloatWindow(CamouflageGestureActivity.this, null);
                    }else {
                        BubbleFloatWindowManager.getInstance().showConfirmDialog(CamouflageGestureActivity.this, new BubbleFloatWindowManager.OnConfirmResult() {
                            @Override
                            public void confirmResult(boolean isConfirm) {
                                if (isConfirm) {
                                    requestAlertWindowPermission();
                                } else {
                                    sb_bubble_switch.setChecked(false);
                                }
                            }
                        });
                    }
                } else {
                    // Turning off clears the stored flag and tears down the float window.
                    AdvanceFunctionManager.getInstance().setBubbleGesture(isChecked);
                    BubbleFloatWindowManager.getInstance().distory();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_manage_unlock_password:
                toManagerLockPsw();
                break;
        }
    }

    private void toManagerLockPsw() {
        Intent intent = new Intent(this, LockPswManagerActivity.class);
        intent.putExtra(LockPswManagerActivity.class.getSimpleName(), true);
        startActivity(intent);
    }

    private void initData() {
        setPswSetStatus();
        initLanguate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("CamouflageGesture", "requestCode:" + requestCode + " resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OVERLAY_PERMISSION_REQ_CODE:
                // With the permission, the bubble is shown and the flag and switch are turned on;
                // without it, both are turned off. If the switch state changes, setChecked also
                // fires the bubble listener, which on true finds the permission and calls
                // showFloatWindow as well.
                if (BubbleFloatWindowManager.getInstance().hasPermission(this)) {
                    BubbleFloatWindowManager.getInstance().show(this,null);
                    AdvanceFunctionManager.getInstance().setBubbleGesture(true);
                    sb_bubble_switch.setChecked(true);
                } else {
                    AdvanceFunctionManager.getInstance().setBubbleGesture(false);
                    sb_bubble_switch.setChecked(false);
                }
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApplyPermissionSuccessEvent response) {
        // While the gesture is off the bubble cannot be on, so the switch is forced off and the
        // rest of the event is ignored.
        if (!sb_2xdrag_down_switch.isChecked()) {
            sb_bubble_switch.setChecked(false);
            return;
        }
        // The stored flag, showing state, float window and switch are all set from the one result
        // so they agree.
        if (response.isSuccess()) {
            AdvanceFunctionManager.getInstance().setBubbleGesture(true);
            AdvanceFunctionManager.getInstance().setShowing(true);
            BubbleFloatWindowManager.getInstance().show(this, null);
            sb_bubble_switch.setChecked(true);
        } else {
            AdvanceFunctionManager.getInstance().setBubbleGesture(false);
            AdvanceFunctionManager.getInstance().setShowing(false);
            BubbleFloatWindowManager.getInstance().distory();
            sb_bubble_switch.setChecked(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent response) {
    }

    private void initLanguate() {
    }

    private void setPswSetStatus() {
    }

    /**
     * Opens the system overlay-permission screen for this package; the outcome comes back to
     * onActivityResult under OVERLAY_PERMISSION_REQ_CODE.
     */
    private void requestAlertWindowPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
