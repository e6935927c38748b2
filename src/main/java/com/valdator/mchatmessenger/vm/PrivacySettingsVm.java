/*
 * Drives the gesture and fingerprint lock switches for the logged-in user. Three observable flags
 * feed the UI: whether the device has fingerprint hardware, and whether each lock is on, read from
 * the user's stored "1"/"0" strings. Turning a lock off writes "0" directly. Turning one on opens
 * its setup activity, and the result returns as an EventBus event that stores "1" for that lock
 * and "0" for the other. The constructor registers with EventBus, and unRegister is the paired
 * call that lets EventBus drop this object.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.activity.CreateGestureActivity;
import com.valdator.mchatmessenger.ui.activity.FingerprintActivity;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.cache.ACache;
import com.valdator.mchatmessenger.xmpp.response.FingerprintResponse;
import com.valdator.mchatmessenger.xmpp.response.GestureResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivacySettingsVm {
    public final ObservableBoolean isGesturesPwd = new ObservableBoolean(false);
    public final ObservableBoolean isFingerprintPwd = new ObservableBoolean(false);
    public final ObservableBoolean isShowFingerprintSet = new ObservableBoolean(false);
    private final UserModel mUser;
    private Activity mActivity;
    private ACache aCache;
    private FingerprintManagerCompat fingerprintManager;

    public PrivacySettingsVm(Activity activity) {
        this.mActivity = activity;
        // initPwd calls methods on this user right away, so a row must exist for the current jid
        // or construction throws a NullPointerException.
        mUser = UserSql.queryUser(Variables.getInstance().getJid());
        aCache = ACache.get(mActivity);

        checkFingerprintValidation();

        initPwd();

        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    public void unRegister(){
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    private void checkFingerprintValidation() {
        fingerprintManager = FingerprintManagerCompat.from(mActivity);
        boolean hardwareDetected = fingerprintManager.isHardwareDetected();
        if (!hardwareDetected) {
            isShowFingerprintSet.set(false);
        } else {
            isShowFingerprintSet.set(true);
        }
    }

    public void initPwd() {
        // Only the exact string "1" turns a flag on; an empty value leaves the flag at its initial
        // false.
        if (!TextUtils.isEmpty(mUser.getGesturesPwd())) {
            if (mUser.getGesturesPwd().equals("1")) {
                isGesturesPwd.set(true);
            } else {
                isGesturesPwd.set(false);
            }
        }
        if (!TextUtils.isEmpty(mUser.getFingerprintPwd())) {
            if (mUser.getFingerprintPwd().equals("1")) {
                isFingerprintPwd.set(true);
            } else {
                isFingerprintPwd.set(false);
            }
        }
    }

    public void gesturesPwd() {
        if (isGesturesPwd.get()) {
            mUser.setGesturesPwd("0");
            mUser.save();
            // Turning gestures off also removes this jid's entry from the ACache.
            aCache.remove(Variables.getInstance().getJid());
        } else {
            mActivity.startActivity(new Intent(mActivity, CreateGestureActivity.class));
        }
        // Flips the switch in both branches, so when enabling, it shows on as soon as the setup
        // activity starts, before any GestureResponse arrives.
        isGesturesPwd.set(!isGesturesPwd.get());
    }

    public void fingerprintPwd() {
        // With no enrolled fingerprint, neither branch runs and the switch keeps its state.
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            ToastUtils.toast(mActivity.getString(R.string.no_registered_fingerprints));
            return;
        }
        if (isFingerprintPwd.get()) {
            mUser.setFingerprintPwd("0");
            mUser.save();
        } else {
            mActivity.startActivity(new Intent(mActivity, FingerprintActivity.class));
        }
        isFingerprintPwd.set(!isFingerprintPwd.get());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final FingerprintResponse response) {
        switch (response.getAction()) {
            case "fingerprint":
                if (response.isState()) {
                    // Storing fingerprint as on also stores gestures as off, so after this event
                    // the two are not both stored as on; the observable flags are not changed
                    // here.
                    mUser.setFingerprintPwd("1");
                    mUser.setGesturesPwd("0");
                    mUser.save();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final GestureResponse response) {
        switch (response.getAction()) {
            case "gesture":
                if (response.isState()) {
                    mUser.setGesturesPwd("1");
                    mUser.setFingerprintPwd("0");
                    mUser.save();
                }
                break;
        }
    }
}
