/*
 * Asks the user to redraw their stored unlock gesture and either dismisses itself on a match or
 * logs the user out after repeated misses. init loads the saved pattern bytes keyed by the current
 * user's jid and attaches a listener. Each completed drawing is compared and routed through
 * updateStatus. That method sets the message text and colour from the Status enum and then acts:
 * on an error it counts down and may log out, and on success it closes the screen.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.utils.ActivityStack;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityCheckGestureBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.cache.ACache;
import com.galvatra.mliao.vm.GestureVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

/**
 * 描述：手势密码校验界面
 */
@LayoutId(R.layout.activity_check_gesture)
public class CheckAFGestureActivity extends BaseActivity<ActivityCheckGestureBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 输错后清除图案前的停留时间(ms)
     */
    private static final long DELAYTIME = 600L;

    /**
     * Loaded once in init from ACache, using the logged-in jid as the key, and compared against
     * every completed pattern.
     */
    private byte[] gesturePassword;
    /**
     * Remaining attempts. Each wrong pattern decrements it before the check, so with a start of 5
     * the toasts show 4, 3, 2, 1 and the fifth miss reaches 0 and logs out.
     */
    private int count = 5;
    private ACache aCache;

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.init();
        GestureVm mVm = new GestureVm(this);
        mBinding.setVm(mVm);
        aCache = ACache.get(this);
        gesturePassword = aCache.getAsBinary(Variables.getInstance().getJid());
        // updateStatus(DEFAULT) is called after the listener is attached, so the view starts in
        // its neutral display mode with the default prompt.
        mBinding.lockPatternView.setOnPatternListener(patternListener);
        updateStatus(Status.DEFAULT);
        mBinding.checkGestureTitle.setMidText(getString(R.string.af_unlock_gesture));
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPatternStart() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5203, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // Cancels a clear still pending from a previous error, so the 600 ms delayed clear
            // cannot wipe a new drawing the user has just begun.
            mBinding.lockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            if (PatchProxy.proxy(new Object[]{pattern}, this, changeQuickRedirect, false, 5204, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null pattern is ignored and costs no attempt.
            if (pattern == null) {
                return;
            }
            if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                updateStatus(Status.CORRECT);
            } else {
                updateStatus(Status.ERROR);
            }
        }
    };

    private void updateStatus(Status status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 5200, new Class[]{Status.class}, Void.TYPE).isSupported) {
            return;
        }
        mBinding.messageTv.setText(status.strId);
        mBinding.messageTv.setTextColor(getResources().getColor(status.colorId));

        switch (status) {
            case DEFAULT:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The wrong pattern stays visible in error mode for DELAYTIME before it is
                // cleared.
                mBinding.lockPatternView.postClearPatternRunnable(DELAYTIME);
                count--;
                if (count > 0) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_start) + count + LanguageUtils.getString(R.string.checkFingerprintActivity_toast_end));
                } else {//输错5次，退出登录
                    loginOut();
                }
                break;
            case CORRECT:
                mBinding.lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                loginGestureSuccess();
                break;
        }
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5201, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The XMPP session is ended first, then the login screen is started, and finally every
        // activity tracked by ActivityStack is finished, leaving only the login screen.
        XmppManager.getInstance().exit();
        startActivity(new Intent(this, LoginActivity.class));
        ActivityStack.finishAllActivity();
    }

    private void loginGestureSuccess() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5202, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_com));
        // Finishing only this screen returns the user to whatever activity lay beneath it.
        finish();
    }

    /**
     * Each state pairs a message string resource with a text colour resource, and updateStatus
     * applies both before running the state's own action.
     */
    private enum Status {
        //默认的状态
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        //密码输入错误
        ERROR(R.string.gesture_error, R.color.red_f4333c),
        //密码输入与之前设置一样
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5);

        public static ChangeQuickRedirect changeQuickRedirect;
        private int strId;
        private int colorId;

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }
}
