/*
 * Checks a drawn lock pattern against pattern bytes cached under the current user's JID. A match
 * opens PrivateChatSessionActivity and closes this screen; a mismatch shows an error and counts
 * down from five attempts. The LockPatternView listener sends each completed pattern into
 * updateStatus. updateStatus sets the message text and colour from the Status value, then runs
 * that state's action.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityCheckGestureBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.cache.ACache;
import com.galvatra.mliao.vm.GestureVm;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

@LayoutId(R.layout.activity_check_gesture)
public class CheckGestureActivity extends BaseActivity<ActivityCheckGestureBinding> {

    private ACache aCache;
    private byte[] gesturePassword;
    /**
     * Remaining attempts. Each ERROR lowers it, and at 0 the screen closes.
     */
    private int count = 5;

    @Override
    public void init() {
        super.init();
        GestureVm mVm=new GestureVm(this);
        mBinding.setVm(mVm);
        aCache = ACache.get(this);

        // Read once in init, so a pattern saved while this screen is open is not seen until the
        // activity is created again.
        gesturePassword = aCache.getAsBinary(Variables.getInstance().getJid());

        mBinding.lockPatternView.setOnPatternListener(patternListener);
        // Starts from the neutral message and an undecorated pattern view.
        updateStatus(Status.DEFAULT);
    }

    /**
     * 更新状态
     */
    private void updateStatus(Status status) {
        // Text and colour come straight from the resource ids stored in the Status value.
        mBinding.messageTv.setText(status.strId);
        mBinding.messageTv.setTextColor(getResources().getColor(status.colorId));

        switch (status) {
            case DEFAULT:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // Clears the red pattern after DELAYTIME (600 ms). onPatternStart cancels that
                // clear if the user starts drawing sooner.
                mBinding.lockPatternView.postClearPatternRunnable(DELAYTIME);
                count--;
                // The count drops before the check. For example, the fifth wrong pattern takes it
                // from 1 to 0, shows the final toast and finishes.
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
        }
    }

    /**
     * Delay in milliseconds before an error pattern is cleared.
     */
    private final static long DELAYTIME = 600L;

    /**
     * 密码状态
     */
    private enum Status {
        //默认的状态
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),

        //密码输入错误
        ERROR(R.string.gesture_error, R.color.red_f4333c),

        //密码输入正确
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5);

        /**
         * Each state pairs a string resource with a colour resource for the message line.
         */
        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;
        private int colorId;

    }

    /**
     * 手势监听
     */
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // Stops a pending clear so it cannot wipe the pattern the user is drawing now.
            mBinding.lockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {

            // A null pattern changes nothing: no status update and no lost attempt.
            if (pattern != null) {
                // Compared against the bytes read from the cache in init.
                if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                    updateStatus(Status.CORRECT);
                } else {
                    updateStatus(Status.ERROR);
                }
            }

        }
    };

    //验证成功
    private void loginGestureSuccess() {
        ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_com));
        // Opens the chat session first, then removes this screen from the back stack.
        startActivity(new Intent(CheckGestureActivity.this,
                PrivateChatSessionActivity.class));
        finish();
    }
}
