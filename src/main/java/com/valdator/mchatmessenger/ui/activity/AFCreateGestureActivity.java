/*
 * Lets the user draw a gesture twice to set one of four gesture unlock passwords, delete it, or
 * switch to the numeric password screen; the type comes from the "type_gesture" extra. The pattern
 * listener feeds each drawing into updateStatus, and a matching confirmation goes through
 * saveChosenPattern, which checks it against the account's other stored gestures and then sends it
 * with XmppManager.setVipGlobalInfoConfig. The server reply arrives as a VipGlobalConfigResponse
 * on the main thread, where the local LockPswSql row is saved or removed and the screen closes.
 * When opened with MODE_START_VIP_SET_LOCK, the delete and back controls are hidden, the back key
 * is swallowed and RESULT_OK is passed back to the caller.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityAfCreateGestureBinding;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.AutoLockScreenManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.LockPswModel;
import com.valdator.mchatmessenger.model.sql.LockPswSql;
import com.valdator.mchatmessenger.ui.StartConstant;
import com.valdator.mchatmessenger.util.LockGestureUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.GestureVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.VipGlobalConfigResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.star.lockpattern.widget.LockPatternView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 创建手势锁
 * 手势锁
 */
@LayoutId(R.layout.activity_af_create_gesture)
public class AFCreateGestureActivity extends BaseActivity<ActivityAfCreateGestureBinding> {
    /**
     * Passed to postClearPatternRunnable so a mismatched confirmation drawing stays on screen
     * briefly before it is cleared.
     */
    private static final long DELAYTIME = 600L;
    /**
     * Request code for opening the numeric password screen; onActivityResult acts on it only in
     * start mode.
     */
    public static final int REQ_CREATE_PSW = 1000;
    /**
     * First valid drawing (at least 4 cells), null until one is made; each later drawing is
     * compared to it with List.equals.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;
    /**
     * Set to true only by the CONFIRMCORRECT branch of updateStatus; confirm() closes the screen
     * only once it is true.
     */
    private boolean isLockPatternSuccess = false;
    private LinearLayout ll_pattern_draw;
    private LinearLayout ll_psw_switch;
    // 1 普通密码，2 伪装密码，3 高级伪装密码，4 销毁密码
    private int gestureType = 1;
    private static final String TAG = "AFCreateGestureActivity";
    /**
     * True when the caller passed MODE_START_VIP_SET_LOCK; the user then has to finish here and
     * the caller gets RESULT_OK.
     */
    private boolean isFromStartVipSet;

    @Override
    protected void init() {
        super.init();
        GestureVm vm = new GestureVm(this);
        mBinding.setVm(vm);
        // Defaults to 1 (normal password) when the extra is absent; values outside 1–4 match none
        // of the switch cases in this class.
        gestureType = getIntent().getIntExtra("type_gesture", 1);
        isFromStartVipSet = getIntent().getBooleanExtra(StartConstant.MODE_START_VIP_SET_LOCK, false);
        mBinding.lockPatternView.setOnPatternListener(patternListener);
        // The drawing hint stays hidden and the password switch stays visible until the first
        // touch, when onPatternStart swaps them.
        mBinding.llPatternDraw.setVisibility(View.INVISIBLE);
        mBinding.llPswSwitch.setVisibility(View.VISIBLE);
        // In start mode, deleting and going back are hidden so the user cannot leave before a
        // password is set.
        if (isFromStartVipSet) {
            mBinding.tvDeleteGesture.setVisibility(View.GONE);
            mBinding.gestureTitle.setLeftVisibility(View.GONE);
        } else {
            mBinding.tvDeleteGesture.setVisibility(View.VISIBLE);
            mBinding.gestureTitle.setLeftVisibility(View.VISIBLE);
        }
        setTitleText();
        // Clicks on these two views are routed to onViewClick.
        setViewClickListener(R.id.tv_delete_gesture);
        setViewClickListener(R.id.tv_create_password);
    }

    private void setTitleText() {
        if (gestureType == 1) {
            mBinding.gestureTitle.setMidText(getString(R.string.af_create_normal_unlock_psw));
        } else if (gestureType == 2) {
            mBinding.gestureTitle.setMidText(getString(R.string.af_create_camouflage_unlock_psw));
        } else if (gestureType == 3) {
            mBinding.gestureTitle.setMidText(getString(R.string.af_create_advance_camouflage_unlock_psw));
        } else if (gestureType == 4) {
            mBinding.gestureTitle.setMidText(getString(R.string.af_create_destroy_unlock_psw));
        }
    }

    /**
     * 检测有没有设置其他密码
     *
     * @return false 同时设置了其他密码，不能取消普通密码
     */
    private boolean checkHasOtherPsw() {
        // Fetches every stored gesture password of the current account. The first row with type 2,
        // 3 or 4 triggers a toast naming it and returns false. Type 1 rows and unknown types are
        // skipped, and a null or empty list returns true.
        List<LockPswModel> lockPswModels = LockPswSql.query(Variables.getInstance().getJid(), "type_gesture");
        if (lockPswModels != null && lockPswModels.size() > 0) {
            for (LockPswModel model : lockPswModels) {
                if (model.getPswType() == 1) {
                    continue;
                } else if (model.getPswType() == 2) {
                    ToastUtils.toast(String.format(getString(R.string.tip_please_delet_psw), getString(R.string.af_camouflage_password)));
                    return false;
                } else if (model.getPswType() == 3) {
                    ToastUtils.toast(String.format(getString(R.string.tip_please_delet_psw), getString(R.string.af_high_camouflage_password)));
                    return false;
                } else if (model.getPswType() == 4) {
                    ToastUtils.toast(String.format(getString(R.string.tip_please_delet_psw), getString(R.string.af_account_destory_password)));

                    return false;
                }
            }
        }
        return true;
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_delete_gesture:
                //删除密码
                if (gestureType == 1 && !checkHasOtherPsw()) {
                    return;
                }
                showLoading();
                Map<String, Object> map = new HashMap<>();
                // An empty gesture value is the delete request; onEventMainThread reads an empty
                // gesture in the reply as a deletion.
                map.put("gesture", "");
                // Each type maps to the same server command that updatePwdToServer uses.
                switch (gestureType) {
                    case 1:
                        XmppManager.getInstance().setVipGlobalInfoConfig("set_unlock_password", map);
                        break;
                    case 2:
                        XmppManager.getInstance().setVipGlobalInfoConfig("set_fake_password", map);
                        break;
                    case 3:
                        XmppManager.getInstance().setVipGlobalInfoConfig("set_senior_fake_password", map);
                        break;
                    case 4:
                        XmppManager.getInstance().setVipGlobalInfoConfig("set_destroy_password", map);
                        break;
                }
                break;
            case R.id.tv_create_password:
                // 数字密码类型：5 普通，6 伪装，7 高级伪装，8 销毁
                switch (gestureType) {
                    case 1:
                        Intent intent = new Intent(this, AFPasswordCreateActivity.class);
                        if (isFromStartVipSet) {
                            intent.putExtra("type_password", 5);
                            intent.putExtra(StartConstant.MODE_START_VIP_SET_LOCK, isFromStartVipSet);
                            startActivityForResult(intent, REQ_CREATE_PSW);
                        } else {
                            intent.putExtra("type_password", 5);
                            intent.putExtra(StartConstant.MODE_START_VIP_SET_LOCK, isFromStartVipSet);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    case 2:
                        Intent intentCam = new Intent(this, AFPasswordCreateActivity.class);
                        intentCam.putExtra("type_password", 6);
                        startActivity(intentCam);
                        finish();
                        break;
                    case 3:
                        Intent intentCamHigh = new Intent(this, AFPasswordCreateActivity.class);
                        intentCamHigh.putExtra("type_password", 7);
                        startActivity(intentCamHigh);
                        finish();
                        break;
                    case 4:
                        Intent intentClear = new Intent(this, AFPasswordCreateActivity.class);
                        if (isFromStartVipSet) {
                            intentClear.putExtra("type_password", 8);
                            intentClear.putExtra(StartConstant.MODE_START_VIP_SET_LOCK, isFromStartVipSet);
                            startActivityForResult(intentClear, REQ_CREATE_PSW);
                        } else {
                            intentClear.putExtra("type_password", 8);
                            startActivity(intentClear);
                            finish();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, or a result outside start mode, leaves this screen open.
        if (requestCode == REQ_CREATE_PSW && resultCode == Activity.RESULT_OK) {
            if (isFromStartVipSet) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VipGlobalConfigResponse configResponse) {
        dismissLoading();
        if (configResponse.isState()) {
            if (gestureType == 1
                    || gestureType == 2
                    || gestureType == 3
                    || gestureType == 4
            ) {
                //是否是删除密码 即上传时候密码参数为空，如果是删除密码过来的密码更新通知，那么密码参数是空，那么表示需要删除此密码，否则重新覆盖密码
                //保存item，提示设置成功
                ToastUtil.show(this, getString(R.string.toastUtils_set_suc), 0);
                // The value saved locally is the gesture string that the server sends back.
                if (TextUtils.isEmpty(configResponse.getVipUnlockEntity().gesture)) {
                    //说明是删除密码的指令，所以不需要设置密码，直接删除即可;因为是服务器返回的指令，那么本地数据直接删除，不需要通过逻辑判断
                    LockPswModel lockPswModel = LockPswSql.query(Variables.getInstance().getJid(), gestureType);
                    // If no row is found, a delete by account and type is still issued; otherwise
                    // the found row deletes itself.
                    if (lockPswModel == null) {
                        LockPswSql.delete(Variables.getInstance().getJid(), gestureType);
                    } else {
                        lockPswModel.delete();
                    }
                } else {
                    savePsw(configResponse.getVipUnlockEntity().gesture);
                }
            }
            // Posted after each successful reply, whether it was a delete or a save.
            EventBus.getDefault().post(new AdvanceFunctionEvent(6));
            if (isFromStartVipSet) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        } else {
            ToastUtil.show(this, getString(R.string.mark_fail), 0);
        }
    }


    /**
     * Each state pairs a message string with a text color, and updateStatus applies both to
     * messageTv.
     */
    public enum Status {
        //默认的状态，刚开始的时候（初始化）
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),

        //第一次记录成功
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),

        //连接的点数小于4（二次记录）
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),

        //二次记录的图案不一致
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),

        //二次记录一致
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        public int strId;
        public int colorId;
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels a clear still pending from a mismatched confirmation, so it cannot wipe the
            // drawing that is starting now.
            mBinding.lockPatternView.removePostClearPatternRunnable();
            mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            mBinding.llPatternDraw.setVisibility(View.VISIBLE);
            mBinding.llPswSwitch.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // Traced: a first drawing of 3 cells gives LESSERROR and mChosenPattern stays null. A
            // first drawing of 5 cells is copied into a new list and gives CORRECT. After that,
            // any drawing, even a short one, is compared and gives CONFIRMCORRECT or CONFIRMERROR.
            if (mChosenPattern == null && pattern.size() >= 4) {
                mChosenPattern = new ArrayList<LockPatternView.Cell>(pattern);
                updateStatus(Status.CORRECT, pattern);
            } else if (mChosenPattern == null && pattern.size() < 4) {
                updateStatus(Status.LESSERROR, pattern);
            } else if (mChosenPattern != null) {
                if (mChosenPattern.equals(pattern)) {
                    updateStatus(Status.CONFIRMCORRECT, pattern);
                } else {
                    updateStatus(Status.CONFIRMERROR, pattern);
                }
            }
        }
    };

    /**
     * Applies the state's message and color, then resets or marks the pattern view to match that
     * state.
     */
    private void updateStatus(Status status, List<LockPatternView.Cell> pattern) {
        mBinding.messageTv.setTextColor(getResources().getColor(status.colorId));
        mBinding.messageTv.setText(status.strId);
        switch (status) {
            case DEFAULT:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                updateLockPatternIndicator();
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The mismatched drawing is shown in error mode and then cleared. mChosenPattern
                // is kept, so the next drawing is another confirmation attempt.
                mBinding.lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CONFIRMCORRECT:
                // True means the gesture equals another stored type. In start mode that restarts
                // from the first drawing; outside start mode it falls through and still sets
                // success.
                if (saveChosenPattern(pattern)) {
                    if (isFromStartVipSet) {
                        // 与其他密码相同，重新绘制
                        mChosenPattern = null;
                        mBinding.lockPatterIndicator.setDefaultIndicator();
                        updateStatus(Status.DEFAULT, null);
                        mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                        return;
                    }
                }
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                setLockPatternSuccess(true);
                break;
            default:
                break;
        }
    }


    private void updateLockPatternIndicator() {
        // Guards against being called before a first drawing is accepted.
        if (mChosenPattern == null) return;
        mBinding.lockPatterIndicator.setIndicator(mChosenPattern);
    }

    /**
     * Drops the first drawing so the next one starts over. The start-mode duplicate case in
     * updateStatus uses the same steps.
     */
    public void resetLockPattern(View v) {
        mChosenPattern = null;
        mBinding.lockPatterIndicator.setDefaultIndicator();
        updateStatus(Status.DEFAULT, null);
        mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    public void confirm(View v) {
        // Does nothing until a matching confirmation has been made.
        if (isLockPatternSuccess()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


    /**
     * Hashes the pattern and returns true only if it duplicates another type. Otherwise it returns
     * false, either after refusing for a missing lock password or after sending the request.
     * Nothing is saved locally here; saving waits for the server reply.
     */
    private boolean saveChosenPattern(List<LockPatternView.Cell> pattern) {
        String patternHexString = LockGestureUtils.patternToHash(pattern);
        if (!checkPswSame(patternHexString)) {
            // Types 2–4 need AutoLockScreenManager to report a lock password first.
            if (gestureType != 1 && !AutoLockScreenManager.getInstance().hasSettLockPsw()) {
                //没有设置锁屏密码，不能设置 普通密码以为的密码
                ToastUtils.toast(getString(R.string.tip_please_set_lock_psw));
                return false;
            }
            updatePwdToServer(pattern);
        } else {
            return true;
        }
        return false;
    }

    /**
     * 检测是否两个密码相等，做到四个手势解锁密码互斥，除了提示，该方法同时处理密码不允许互斥的逻辑
     *
     * @param patternHexString
     * @return 是否密码相等，true 不能进行设置下一步，false可以进行下一步设置，错误提示已在方法里提示
     */
    private boolean checkPswSame(String patternHexString) {
        // Rows of the type being set are skipped. The first other row whose stored value equals
        // the hash triggers a toast naming that row's type and returns true. A matching row with a
        // type outside 1–4 does not stop the loop.
        List<LockPswModel> lockPswModels = LockPswSql.query(Variables.getInstance().getJid(), "type_gesture");
        if (lockPswModels != null && lockPswModels.size() > 0) {
            for (LockPswModel model : lockPswModels) {
                if (model.getPswType() == gestureType) {
                    //同一个类型密码不一样无所谓
                    continue;
                }
                if (model.getLockPsw().equals(patternHexString)) {
                    if (model.getPswType() == 1) {
                        ToastUtils.toast(String.format(getString(R.string.af_psw_cannot_same), getString(R.string.af_normal_password)));
                        return true;
                    } else if (model.getPswType() == 2) {
                        ToastUtils.toast(String.format(getString(R.string.af_psw_cannot_same), getString(R.string.af_camouflage_password)));
                        return true;
                    } else if (model.getPswType() == 3) {
                        ToastUtils.toast(String.format(getString(R.string.af_psw_cannot_same), getString(R.string.af_high_camouflage_password)));
                        return true;
                    } else if (model.getPswType() == 4) {
                        ToastUtils.toast(String.format(getString(R.string.af_psw_cannot_same), getString(R.string.af_account_destory_password)));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 保存密码
     *
     * @param patternHexString
     */
    private void savePsw(String patternHexString) {
        // Updates this account's row for the type if it exists, otherwise creates one with
        // account, value and type.
        LockPswModel lockPswModel = LockPswSql.query(Variables.getInstance().getJid(), gestureType);
        if (lockPswModel != null) {
            lockPswModel.setLockPsw(patternHexString);
            LockPswSql.save(lockPswModel);
        } else {
            LockPswModel model = new LockPswModel();
            model.setJid(Variables.getInstance().getJid());
            model.setLockPsw(patternHexString);
            model.setPswType(gestureType);
            LockPswSql.save(model);
        }
    }

    private void updatePwdToServer(List<LockPatternView.Cell> pattern) {
        StringBuilder patternHexBuilder = new StringBuilder();
        // Cell indexes are joined in drawing order with no separator; for example, cells 0, 1, 2,
        // 5 give "0125".
        for (LockPatternView.Cell cell : pattern) {
            patternHexBuilder.append(cell.getIndex());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("gesture", patternHexBuilder.toString());
        // Stays empty for types outside 1–4.
        String cmdType = "";
        switch (gestureType) {
            case 1:
                cmdType = "set_unlock_password";
                break;
            case 2:
                cmdType = "set_fake_password";
                break;
            case 3:
                cmdType = "set_senior_fake_password";
                break;
            case 4:
                cmdType = "set_destroy_password";
                break;
        }
        // The loading shown here is dismissed only in onEventMainThread.
        showLoading();
        XmppManager.getInstance().setVipGlobalInfoConfig(cmdType, map);
    }

    /**
     * Writes each byte as two lowercase hex digits; for example, byte 10 gives "0a" and byte -1
     * gives "ff".
     */
    private static String encodeHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer(bytes.length * 2);

        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 255 maps the signed byte to 0–255, and values below 16 get a leading
            // zero so each byte takes two characters.
            if ((bytes[i] & 255) < 16) {
                buffer.append("0");
            }

            buffer.append(Integer.toString(bytes[i] & 255, 16));
        }

        return buffer.toString();
    }

    public boolean isLockPatternSuccess() {
        return isLockPatternSuccess;
    }

    public void setLockPatternSuccess(boolean lockPatternSuccess) {
        isLockPatternSuccess = lockPatternSuccess;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns true, so no key event reaches the default handling. Back is ignored in
        // start mode and closes the screen otherwise.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isFromStartVipSet) {
                    // 必须设置完成，不允许返回
                    return true;
                }
                finish();
                break;
        }
        return true;
    }
}
