/*
 * Lets the user draw and confirm an unlock gesture for one of four lock slots, chosen by the
 * "type_gesture" extra, and stores it as a hex-encoded hash in LockPswSql under the current
 * account's jid. Each drawing goes from patternListener to updateStatus, which shows a Status
 * message and, when the second drawing matches, calls saveChosenPattern. saveChosenPattern checks
 * the hash against the account's other slots before savePsw inserts or updates the row.
 * mChosenPattern holds the first drawing between the two draws, and resetLockPattern clears it.
 * The other buttons switch to the text-password screen for the matching slot or delete this slot's
 * stored entry.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityAfCreateGestureBinding;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.LockPswModel;
import com.galvatra.mliao.model.sql.LockPswSql;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.GestureVm;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_af_create_gesture)
public class AFCreateGestureActivity extends BaseActivity<ActivityAfCreateGestureBinding> {

    /**
     * First accepted drawing; it stays null until a drawing of at least four cells completes, and
     * is then compared with each later drawing until resetLockPattern sets it back to null.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;
    /**
     * Milliseconds a mismatched confirmation stays shown in error mode before
     * postClearPatternRunnable clears it.
     */
    private final static long DELAYTIME = 600;
    /**
     * Set to true only after a confirming drawing matches mChosenPattern; confirm finishes the
     * screen only when it is true.
     */
    private boolean isLockPatternSuccess = false;
    private LinearLayout ll_pattern_draw, ll_psw_switch;
    /**
     * Slot number 1 to 4; it is the pswType key for LockPswSql rows, selects the title, and maps
     * to password type gestureType + 4 when switching screens.
     */
    private int gestureType = 1; // 1普通解锁 2伪装解锁 3高级伪装 4帐号销毁
    private static final String TAG = "AFCreateGestureActivity";
    /**
     * Each constant pairs a message string with its text color; only LESSERROR and CONFIRMERROR
     * use red.
     */
    public enum Status {

        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),

        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),

        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),

        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),

        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        public int strId;
        public int colorId;
    }

    @Override
    public void init() {
        super.init();
        GestureVm mVm = new GestureVm(this);
        mBinding.setVm(mVm);
        // A missing extra gives slot 1.
        gestureType = getIntent().getIntExtra("type_gesture",1);
        mBinding.lockPatternView.setOnPatternListener(patternListener);
        // Before any drawing the hint area is hidden and the switch/delete row is shown;
        // onPatternStart swaps them.
        mBinding.llPatternDraw.setVisibility(View.INVISIBLE);
        mBinding.llPswSwitch.setVisibility(View.VISIBLE);
        setTitleText();
        setViewClickListener(R.id.tv_delete_gesture);
        setViewClickListener(R.id.tv_create_password);
    }

    private void setTitleText(){
         // A type outside 1 to 4 leaves the title as the layout set it.
         if (gestureType == 1){
            mBinding.gestureTitle.setMidText(getString(R.string.af_create_normal_unlock_psw));
        }else if (gestureType == 2){
            mBinding.gestureTitle.setMidText(getString(R.string.af_create_camouflage_unlock_psw));
        }else if (gestureType == 3){
             mBinding.gestureTitle.setMidText(getString(R.string.af_create_advance_camouflage_unlock_psw));
         }else if (gestureType == 4){
             mBinding.gestureTitle.setMidText(getString(R.string.af_create_destroy_unlock_psw));
         }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()){
            case R.id.tv_create_password:  // 创建密码
                // Each slot opens the text-password screen with type gestureType + 4, e.g. slot 3
                // passes 7, and finishes this screen; any other value does nothing.
                switch (gestureType){
                    case 1: //普通解锁密码/手势
                        Intent intent1 = new Intent(this,AFPasswordCreateActivity.class);
                        intent1.putExtra("type_password",5);
                        startActivity(intent1);
                        finish();
                        break;
                    case 2: //伪装解锁密码/手势
                        Intent intent2 = new Intent(this,AFPasswordCreateActivity.class);
                        intent2.putExtra("type_password",6);
                        startActivity(intent2);
                        finish();
                        break;
                    case 3: //高级伪装密码/手势
                        Intent intent3 = new Intent(this,AFPasswordCreateActivity.class);
                        intent3.putExtra("type_password",7);
                        startActivity(intent3);
                        finish();
                        break;
                    case 4: //帐号销毁密码/手势
                        Intent intent4 = new Intent(this,AFPasswordCreateActivity.class);
                        intent4.putExtra("type_password",8);
                        startActivity(intent4);
                        finish();
                        break;
                }
                break;
            case R.id.tv_delete_gesture:   //  删除手势密码
                // Removes only this account's row for this slot, then posts the same
                // AdvanceFunctionEvent(6) that follows a successful save.
                LockPswSql.delete(Variables.getInstance().getJid(),gestureType);
                EventBus.getDefault().post(new AdvanceFunctionEvent(6));
                break;
        }
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels a clear still pending from a mismatched confirmation, so it cannot wipe the
            // drawing that is starting.
            mBinding.lockPatternView.removePostClearPatternRunnable();
            mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            mBinding.llPatternDraw.setVisibility(View.VISIBLE);
            mBinding.llPswSwitch.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // A first drawing of four or more cells is copied and kept, and the user must then
            // draw it again; with three or fewer cells nothing is kept and LESSERROR asks for a
            // longer one.
            if (mChosenPattern == null && pattern.size() >= 4) {
                mChosenPattern = new ArrayList<LockPatternView.Cell>(pattern);
                updateStatus(Status.CORRECT, pattern);
                return;
            }
            if (mChosenPattern == null && pattern.size() < 4) {
                updateStatus(Status.LESSERROR, pattern);
                return;
            }
            if (mChosenPattern != null) {
                // Uses List.equals, so the second drawing must give an equal list, in the same
                // order and count; on a mismatch mChosenPattern is kept, so the user can retry the
                // confirmation without starting over.
                if (mChosenPattern.equals(pattern)) {
                    updateStatus(Status.CONFIRMCORRECT, pattern);
                } else {
                    updateStatus(Status.CONFIRMERROR, pattern);
                }
                return;
            }
        }
    };

    private void updateStatus(Status status, List<LockPatternView.Cell> pattern) {


        mBinding.messageTv.setTextColor(getResources().getColor(status.colorId));
        mBinding.messageTv.setText(status.strId);
        switch (status) {
            case DEFAULT:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;

            // Shows the first drawing on the small indicator and clears the main view for the
            // confirming draw.
            case CORRECT:
                updateLockPatternIndicator();
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;

            case LESSERROR:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;

            case CONFIRMERROR:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // Shows the error display, then clears it after DELAYTIME (600 ms).
                mBinding.lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;

            case CONFIRMCORRECT:
                // Saving runs before the success flag is set; if checkPswSame finds a clash,
                // nothing is stored and a toast names the other slot.
                saveChosenPattern(pattern);

                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                setLockPatternSuccess(true);
                break;
        }
    }

    private void updateLockPatternIndicator() {
        if (mChosenPattern == null)
            return;

        mBinding.lockPatterIndicator.setIndicator(mChosenPattern);

    }

    /**
     * Takes the View argument of a click handler and does not read it. Clearing mChosenPattern
     * makes the next drawing start the two-step flow again; the null pattern is not read, because
     * the DEFAULT branch ignores it.
     */
    public void resetLockPattern(View v) {
        mChosenPattern = null;
        mBinding.lockPatterIndicator.setDefaultIndicator();
        updateStatus(Status.DEFAULT, null);
        mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }


    /**
     * Does nothing until a confirmation has succeeded.
     */
    public void confirm(View v) {
        if (isLockPatternSuccess()) {
            finish();
        }
    }


    private void saveChosenPattern(List<LockPatternView.Cell> pattern) {
        // Only a hex string of the hash from LockPatternUtil.patternToHash is stored, not the
        // cells themselves.
        final byte[] bytes = LockPatternUtil.patternToHash(pattern);
        String pwd = encodeHex(bytes);
        boolean isSame = checkPswSame(pwd);
        // The row is saved and AdvanceFunctionEvent(6) posted only when no other slot holds the
        // same value.
        if (!isSame){
            savePsw(pwd);
            EventBus.getDefault().post(new AdvanceFunctionEvent(6));
        }
    }

    /**
     * Returns true and shows a toast naming the other slot when another slot of this account
     * already stores the same hash. Rows of this slot are skipped, so redrawing this slot's own
     * gesture is allowed. A null or empty result means no clash, and matching rows whose type is
     * not 1 to 4 are passed over.
     */
    private boolean checkPswSame(String psw){
        List<LockPswModel> models = LockPswSql.query(Variables.getInstance().getJid(),"type_gesture");
        if (models != null && models.size()>0){
            for (LockPswModel model : models){
                if (model.getPswType() != gestureType){
                    if (model.getLockPsw().equals(psw)){
                        if (model.getPswType() == 1){
                            ToastUtils.toast(String.format(getString(R.string.af_psw_cannot_same),getString(R.string.af_normal_password)));
                            return true;
                        } else if (model.getPswType() == 2){
                            ToastUtils.toast(String.format(getString(R.string.af_psw_cannot_same),getString(R.string.af_camouflage_password)));
                            return true;
                        } else if (model.getPswType() == 3){
                            ToastUtils.toast(String.format(getString(R.string.af_psw_cannot_same),getString(R.string.af_high_camouflage_password)));
                            return true;
                        } else if (model.getPswType() == 4) {
                            ToastUtils.toast(String.format(getString(R.string.af_psw_cannot_same),getString(R.string.af_account_destory_password)));
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void savePsw(String pwd){
        // Keeps one row per jid and slot: an existing row gets its value replaced; otherwise a new
        // row with jid, hash and type is saved.
        LockPswModel model = LockPswSql.query(Variables.getInstance().getJid(), gestureType);
        if (model != null) {
            model.setLockPsw(pwd);
            LockPswSql.save(model);
        } else {
            model = new LockPswModel();
            model.setJid(Variables.getInstance().getJid());
            model.setLockPsw(pwd);
            model.setPswType(gestureType);
            LockPswSql.save(model);
        }
    }

    /**
     * Writes two lowercase hex digits per byte, e.g. byte 0x0A masks to 10 and gives "0a", and
     * byte -1 masks to 255 and gives "ff"; the output is twice the byte count long.
     */
    private static String encodeHex(byte[] digest) {
        StringBuffer hash = new StringBuffer(digest.length * 2);
        for (int i = 0; i < digest.length; i++) {
            // Integer.toString drops leading zeros, so values below 16 need the added "0" to keep
            // two digits.
            if ((digest[i] & 0xFF) < 0x10) {
                hash.append("0");
            }
            hash.append(Integer.toString(digest[i] & 0xFF, 16));
        }
        return hash.toString();
    }

    public boolean isLockPatternSuccess() {
        return isLockPatternSuccess;
    }

    public void setLockPatternSuccess(boolean lockPatternSuccess) {
        isLockPatternSuccess = lockPatternSuccess;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; returning true for every key means no key reaches the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }
}
