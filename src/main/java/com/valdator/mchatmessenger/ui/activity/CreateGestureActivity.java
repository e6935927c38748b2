/*
 * Creates a lock pattern in two passes and saves it for the current user. The first completed
 * pattern of at least 4 cells is kept in mChosenPattern; the next pattern must equal it. A match
 * stores the pattern's hash in ACache under the user's JID and sets the success flag. updateStatus
 * maps each Status to its message, colour and view mode. confirm then posts a GestureResponse and
 * closes the page, but only after a successful match; resetLockPattern starts over from the first
 * pass.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityCreateGestureBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.util.cache.ACache;
import com.valdator.mchatmessenger.vm.GestureVm;
import com.valdator.mchatmessenger.xmpp.response.GestureResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建或修改图案的页面
 */
@LayoutId(R.layout.activity_create_gesture)
public class CreateGestureActivity extends BaseActivity<ActivityCreateGestureBinding> {
    private static final String TAG = "CreateGestureActivity";
    /**
     * Time in milliseconds that a mismatched confirmation stays on screen in error mode before it
     * is cleared.
     */
    private static final long DELAYTIME = 600L;
    /**
     * Null until a valid first pattern is drawn; this null check decides whether a completed
     * pattern is the first pass or the confirmation.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;
    private boolean isLockPatternSuccess=false;
    /**
     * Each state pairs the message resource shown in messageTv with its text colour; the error
     * states use red.
     */
    public enum Status {
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct,
                R.color.grey_a5a5a5);

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
        public int strId;
        public int colorId;
    }

    private ACache aCache;
    @Override
    protected void init() {
        super.init();
        GestureVm vm = new GestureVm(this);
        mBinding.setVm(vm);
        aCache=ACache.get(this);
        mBinding.lockPatternView.setOnPatternListener(patternListener);
    }

    /**
     * Initialised at declaration, so it already exists when init attaches it to the view.
     */
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels any clear still scheduled from a failed confirmation, so it cannot wipe the
            // pattern now being drawn.
            mBinding.lockPatternView.removePostClearPatternRunnable();
            mBinding.lockPatternView
                    .setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {

            // For example, a first pattern of 3 cells gives LESSERROR and keeps mChosenPattern
            // null, while 4 or more cells are stored as the first pattern.
            if (mChosenPattern == null && pattern.size() >= 4) {
                // Stores its own copy, independent of the list the view passes.
                mChosenPattern = new ArrayList<>(pattern);
                updateStatus(Status.CORRECT, pattern);
            } else if (mChosenPattern == null && pattern.size() < 4) {
                updateStatus(Status.LESSERROR, pattern);
            } else if (mChosenPattern != null) {
                // List.equals compares the two patterns cell by cell in order, so the same cells
                // in a different order do not match.
                if (mChosenPattern.equals(pattern)) {
                    updateStatus(Status.CONFIRMCORRECT, pattern);
                } else {
                    updateStatus(Status.CONFIRMERROR, pattern);
                }
            }
        }
    };


    /**
     * Update the current ui state.
     */
    private void updateStatus(Status status, List<LockPatternView.Cell> pattern) {
        mBinding.messageTv.setTextColor(getResources().getColor((status.colorId)));
        mBinding.messageTv.setText(status.strId);

        switch (status) {
            case DEFAULT:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                // Shows the accepted first pattern in the small indicator above the grid.
                updateLockPatternIndicator();
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The failed attempt is shown in error mode and cleared after DELAYTIME.
                // mChosenPattern is kept, so the user can try the confirmation again.
                mBinding.lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CONFIRMCORRECT:
                // The hash is saved before the success flag is set, so confirm never reports
                // success without a stored pattern.
                saveChosenPattern(pattern);
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                setLockPatternSuccess(true);
                break;
            default:
                break;
        }
    }

    /**
     * update Lock Pattern Indicator
     */
    private void updateLockPatternIndicator() {
        if (mChosenPattern == null) {
            return;
        }
        mBinding.lockPatterIndicator.setIndicator(mChosenPattern);
    }

    /**
     * reset玩家手势
     */
    public void resetLockPattern(View view) {
        // Clearing the first pattern sends the next completed pattern back through the first-pass
        // branch.
        mChosenPattern = null;
        mBinding.lockPatterIndicator.setDefaultIndicator();
        updateStatus(Status.DEFAULT, null);
        mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    /**
     * 确定手势
     */
    public void confirm(View view){
        // Does nothing until a confirmation has matched. On success it posts
        // GestureResponse("gesture") with state true for its subscribers and closes the page.
        if (isLockPatternSuccess()){
            GestureResponse response=new GestureResponse("gesture");
            response.setState(true);
            EventBus.getDefault().post(response);
            finish();
        }
    }

    /**
     * save locker pattern
     */
    private void saveChosenPattern(List<LockPatternView.Cell> cells) {
        // Only the hash of the cells is stored, keyed by the current user's JID, and a later save
        // for the same user replaces it.
        byte[] bytes = LockPatternUtil.patternToHash(cells);
        aCache.put(Variables.getInstance().getJid(),bytes);
    }

    public boolean isLockPatternSuccess() {
        return isLockPatternSuccess;
    }

    public void setLockPatternSuccess(boolean lockPatternSuccess) {
        isLockPatternSuccess = lockPatternSuccess;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        // Every key press is reported as handled; back additionally closes the page.
        return true;
    }

}
