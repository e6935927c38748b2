/*
 * Lets the user set an unlock pattern by drawing it twice, then reports the result to the rest of
 * the app. The first drawing of at least four cells is kept in mChosenPattern, and each later
 * drawing is compared with it. A match stores the byte array from LockPatternUtil.patternToHash in
 * ACache under the current user's jid and sets isLockPatternSuccess. The confirm button posts a
 * GestureResponse with state true over EventBus and closes the screen, but only once that flag is
 * set.
 */
package com.galvatra.mliao.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityCreateGestureBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.util.cache.ACache;
import com.galvatra.mliao.vm.GestureVm;
import com.galvatra.mliao.xmpp.response.GestureResponse;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_create_gesture)
public class CreateGestureActivity extends BaseActivity<ActivityCreateGestureBinding> {

    /**
     * Stays null until a drawing of four or more cells is accepted, and resetLockPattern sets it
     * back to null.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;
    /**
     * Time in milliseconds that a mismatched confirmation stays shown in red before the view
     * clears it.
     */
    private static final long DELAYTIME = 600l;
    /**
     * Becomes true only after a second drawing matches the first; confirm does nothing while it is
     * false.
     */
    private boolean isLockPatternSuccess = false;

    private ACache aCache;

    private static final String TAG = "CreateGestureActivity";

    @Override
    public void init() {
        super.init();

        GestureVm mVm = new GestureVm(this);
        mBinding.setVm(mVm);
        aCache = ACache.get(this);
        mBinding.lockPatternView.setOnPatternListener(
                patternListener
        );

    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels a pending clear from an earlier mismatch, so it cannot wipe the stroke now
            // being drawn.
            mBinding.lockPatternView.removePostClearPatternRunnable();
            mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // A first drawing of 5 cells is stored and gives CORRECT, while one of 3 cells gives
            // LESSERROR and stores nothing. Later drawings are checked with List.equals, so they
            // must have the same cells in the same order.
            if (mChosenPattern == null && pattern.size() >= 4) {
                // Keeps its own copy rather than the list object the view passed in.
                mChosenPattern = new ArrayList<>(pattern);
                updateStatus(Status.CORRECT, pattern);
            } else if (mChosenPattern == null && pattern.size() < 4) {
                updateStatus(Status.LESSERROR, pattern);
            } else if (mChosenPattern != null) {
                if (mChosenPattern.equals(pattern)) {
                    updateStatus(Status.CONFIRMCORRECT, pattern);
                    Log.i(TAG, "pattern confirmed");
                } else {
                    updateStatus(Status.CONFIRMERROR, pattern);
                }
            }
        }
    };

    /**
     * Message text and colour come from the status's resource ids. Only CONFIRMCORRECT uses
     * pattern, so the other statuses accept null.
     */
    private void updateStatus(Status status, List<LockPatternView.Cell> pattern) {
        mBinding.messageTv.setTextColor(getResources().getColor(
                status.colorId));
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
                // After DELAYTIME (600 ms) the red pattern is cleared, and the stored first
                // drawing is kept so the user can try the confirmation again.
                mBinding.lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CONFIRMCORRECT:
                // The pattern is saved before the success flag is set, so confirm can only run
                // after the cache write.
                saveChosenPattern(pattern);
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                setLockPatternSuccess(true);
                break;
        }
    }

    /**
     * 更新前面的 LockPatternIndicator
     */
    private void updateLockPatternIndicator() {
        if (mChosenPattern == null) return;
        mBinding.lockPatterIndicator.setIndicator(mChosenPattern);
    }

    /**
     * 重置
     */
    public void resetLockPattern(View view) {
        // With no stored pattern, the next drawing counts as a first drawing again.
        mChosenPattern = null;
        mBinding.lockPatterIndicator.setDefaultIndicator();
        updateStatus(Status.DEFAULT, null);
        mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);

    }

    /**
     * 确认 手势密码
     */
    public void confirm(View view) {
        if (isLockPatternSuccess()) {
            GestureResponse response = new GestureResponse("gesture");
            response.setState(true);
            EventBus.getDefault().post(response);
            finish();
        }

    }

    private void saveChosenPattern(List<LockPatternView.Cell> pattern) {
        byte[] value = LockPatternUtil.patternToHash(pattern);
        // Keyed by the current user's jid, so each account has its own cache entry.
        aCache.put(Variables.getInstance().getJid(), value);

    }

    public boolean isLockPatternSuccess() {
        return isLockPatternSuccess;
    }

    public void setLockPatternSuccess(boolean lockPatternSuccess) {
        isLockPatternSuccess = lockPatternSuccess;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * Each state pairs a message string resource with a text colour resource, which updateStatus
     * reads.
     */
    public enum Status {

        //默认的状态，刚开始的时候（初始化状态）
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),

        //第一次记录成功
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),

        //连接数少于4个，请重新输入
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),

        //两次不一致，请重新输入
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),

        //密码设置成功
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);


        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        public int strId;
        public int colorId;
    }

}
