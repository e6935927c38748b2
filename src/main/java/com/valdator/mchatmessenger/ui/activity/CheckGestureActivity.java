/*
 * Opens PrivateChatSessionActivity only after a drawn pattern matches the gesture bytes that
 * ACache stores under the current user's jid. The listener passes each completed pattern to
 * updateStatus. That method applies the Status message and color, switches the pattern's display
 * mode and counts failures. A correct pattern opens the private sessions and closes this screen,
 * while the fifth wrong one shows a toast and only closes it.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityCheckGestureBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.cache.ACache;
import com.valdator.mchatmessenger.vm.GestureVm;
import com.teltano.bxlib.annotation.LayoutId;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

/**
 * 手势校验
 */
@LayoutId(R.layout.activity_check_gesture)
public class CheckGestureActivity extends BaseActivity<ActivityCheckGestureBinding> {
    private static final long DELAYTIME = 600L;
    private ACache aCache;
    private byte[] gesturePassword;
    /**
     * Attempts left. It is decremented before the test, so the toasts read 4 down to 1 and the
     * fifth failure closes the screen.
     */
    private int count = 5;

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels a clear queued after an earlier error so the new pattern is not erased while
            // it is being drawn.
            mBinding.lockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            if (pattern != null) {
                if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                    updateStatus(Status.CORRECT);
                } else {
                    updateStatus(Status.ERROR);
                }
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        GestureVm gestureVm = new GestureVm(this);
        mBinding.setVm(gestureVm);
        aCache = ACache.get(this);
        // Gesture stored for the current jid, read once when the screen starts.
        gesturePassword = aCache.getAsBinary(Variables.getInstance().getJid());
        mBinding.lockPatternView.setOnPatternListener(patternListener);
        updateStatus(Status.DEFAULT);
    }

    private void updateStatus(Status status) {
        mBinding.messageTv.setText(status.strId);
        mBinding.messageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status) {
            case DEFAULT:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The wrong pattern stays in error mode for DELAYTIME, 600 ms, and is then
                // cleared.
                mBinding.lockPatternView.postClearPatternRunnable(DELAYTIME);
                count--;
                if (count > 0) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_start) + count + LanguageUtils.getString(R.string.checkFingerprintActivity_toast_end));
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_desc));
                    finish();
                }
                break;
            case CORRECT:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                loginGestureSuccess();
                break;
            default:
                break;
        }
    }

    /**
     * 手势认证成功
     */
    private void loginGestureSuccess() {
        ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_com));
        // The session screen is started before this one finishes.
        startActivity(new Intent(this, PrivateChatSessionActivity.class));
        finish();
    }

    /**
     * Each state pairs a message string with a text color resource, both read by updateStatus.
     */
    private enum Status {
        // 默认的状态
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        // 密码输入错误
        ERROR(R.string.gesture_error, R.color.red_f4333c),
        // 密码输入正确
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5);

        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;
        private int colorId;
    }
}
