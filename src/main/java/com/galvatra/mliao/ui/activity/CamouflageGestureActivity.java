/*
 * Settings screen for a double-drag-down camouflage gesture and a floating bubble option that
 * depends on it. init reads the stored gesture mode from the AdvanceFunctionManager singleton,
 * mirrors it into the two switches, and then attaches their listeners; BubbleFloatWindowManager
 * shows or removes the bubble window. Turning the bubble on needs the overlay permission. On
 * Android M and later, a confirm dialog leads to the system overlay settings screen, and the
 * outcome comes back through onActivityResult or through an ApplyPermissionSuccessEvent. Each of
 * these paths writes the bubble flag back to the manager and re-syncs the switch.
 */
package com.galvatra.mliao.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.event.ApplyPermissionSuccessEvent;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.AutoLockScreenManager;
import com.galvatra.mliao.global.BubbleFloatWindowManager;
import com.kyleduo.switchbutton.SwitchButton;

import de.greenrobot.event.EventBus;

@LayoutId(R.layout.activity_camouflage_gesture)
public class CamouflageGestureActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to recognise the return from the overlay permission screen.
     */
    private static final int OVERLAY_PERMISSION_REQ_CODE = 10001;

    private LinearLayout ll_2x_drag_gesture;
    private SwitchButton sb_2xdrag_down_switch;
    private SwitchButton sb_bubble_switch;

    @Override
    public void init() {
        super.init();

        ll_2x_drag_gesture = (LinearLayout) findViewById(R.id.ll_2x_drag_gesture);
        sb_2xdrag_down_switch = (SwitchButton) findViewById(R.id.sb_2xdrag_down_switch);
        sb_bubble_switch = (SwitchButton) findViewById(R.id.sb_bubble_switch);

        int gestureType = AdvanceFunctionManager.getInstance().getCamousflageGesture();
        switch (gestureType) {
            // -1 and 0 both mean the gesture is off. Any other value besides 1 leaves the layout's
            // default switch and visibility state untouched.
            case -1:
            case 0:
                sb_2xdrag_down_switch.setChecked(false);
                ll_2x_drag_gesture.setVisibility(View.GONE);
                sb_bubble_switch.setEnabled(false);
                break;
            case 1:
                sb_2xdrag_down_switch.setChecked(true);
                ll_2x_drag_gesture.setVisibility(View.VISIBLE);
                sb_bubble_switch.setEnabled(true);
                break;
        }

        // Attached only after the initial setChecked above, so loading the stored state does not
        // write it back or post an event.
        sb_2xdrag_down_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdvanceFunctionManager.getInstance().setCamousflageGesture(isChecked ? 1 : 0);
                // Re-syncs the bubble switch with the stored flag. If this changes its state, the
                // bubble listener attached below runs and may show the window or ask for
                // permission.
                sb_bubble_switch.setChecked(AdvanceFunctionManager.getInstance().getBubbleGesture());
                if (isChecked) {
                    ll_2x_drag_gesture.setVisibility(View.VISIBLE);
                    sb_bubble_switch.setEnabled(true);
                } else {
                    ll_2x_drag_gesture.setVisibility(View.GONE);
                    sb_bubble_switch.setEnabled(false);
                }
                // Posted on every toggle of the drag switch, on or off. The 7 is passed as it
                // stands.
                EventBus.getDefault().post(new AdvanceFunctionEvent(7));
            }
        });

        // The bubble is restored only when both the gesture and the stored bubble flag are on.
        // This runs before the bubble listener is attached, so these setChecked calls do not
        // persist anything or show the window a second time.
        boolean useBubbleGesture = sb_2xdrag_down_switch.isChecked()
                && AdvanceFunctionManager.getInstance().getBubbleGesture();
        if(useBubbleGesture) {
            if(BubbleFloatWindowManager.getInstance().hasPermission(this)) {
                sb_bubble_switch.setChecked(true);
                BubbleFloatWindowManager.getInstance().show(this, null);
            } else {
                sb_bubble_switch.setChecked(false);
                // 检测权限
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    BubbleFloatWindowManager.getInstance().showConfirmDialog(this, new BubbleFloatWindowManager.OnConfirmResult() {
                        @Override
                        public void confirmResult(boolean confirm) {
                            if(confirm) {
                                // 引导获取权限 activity  sb_bubble_switch状态变化
                                requestAlertWindowPermission();
                            }
                        }
                    });
                }
            }
        } else {
            sb_bubble_switch.setChecked(false);
        }

        // Checking with permission stores the flag and shows the window. Checking without
        // permission on M and later asks first. Unchecking stores false and removes the window.
        sb_bubble_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    if(BubbleFloatWindowManager.getInstance().hasPermission(CamouflageGestureActivity.this)) {
                        AdvanceFunctionManager.getInstance().setBubbleGesture(isChecked);
                        BubbleFloatWindowManager.getInstance().showFloatWindow(CamouflageGestureActivity.this, null);
                    } else {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            BubbleFloatWindowManager.getInstance().showConfirmDialog(CamouflageGestureActivity.this, new BubbleFloatWindowManager.OnConfirmResult() {
                                @Override
                                public void confirmResult(boolean confirm) {
                                    if (confirm) {
                                        // 引导获取权限 activity  开启按钮状态变化
                                        requestAlertWindowPermission();
                                    } else {
                                        // Declining the dialog reverts the switch. That re-enters
                                        // this listener with false, which stores false and calls
                                        // distory.
                                        sb_bubble_switch.setChecked(false);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    AdvanceFunctionManager.getInstance().setBubbleGesture(isChecked);
                    BubbleFloatWindowManager.getInstance().distory();
                }
            }
        });

        AutoLockScreenManager.getInstance().setApplicationBackstage(false);
    }

    /**
     * The resultCode is not used. Permission is rechecked directly after the user returns from the
     * settings screen, and the stored flag and switch follow that check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("CamouflageGesture", "requestCode:" + requestCode + " resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
                // 检测权限
                if (BubbleFloatWindowManager.getInstance().hasPermission(CamouflageGestureActivity.this)) {
                    BubbleFloatWindowManager.getInstance().show(CamouflageGestureActivity.this, null);
                    AdvanceFunctionManager.getInstance().setBubbleGesture(true);
                    sb_bubble_switch.setChecked(true);
                } else {
                    AdvanceFunctionManager.getInstance().setBubbleGesture(false);
                    sb_bubble_switch.setChecked(false);
                }
            }
        }
    }

    /**
     * If the drag gesture is off, the bubble switch is forced off whatever the event reports.
     * Otherwise the event's success decides the stored flag, the showing state, and whether the
     * window is shown or removed.
     */
    public void onEventMainThread(ApplyPermissionSuccessEvent event) {
        if(!sb_2xdrag_down_switch.isChecked()) {
            sb_bubble_switch.setChecked(false);
        } else {
            if(event.isSuccess()) {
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
    }

    /**
     * ACTION_MANAGE_OVERLAY_PERMISSION exists from API 23. Every caller is guarded by an SDK_INT
     * check for M.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestAlertWindowPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package URI opens the overlay page for this app instead of the general list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
