/*
 * Backs the privacy settings switches for gesture and fingerprint locks. The constructor loads the
 * current user through UserSql, shows the fingerprint row only when the device has fingerprint
 * hardware, copies the stored flags into the observables and registers on the default EventBus, so
 * unRegister must be called when the screen closes. Switching a lock off writes "0" to the user at
 * once; switching it on opens the gesture or fingerprint setup activity, whose success arrives as
 * an event that stores "1" for that lock and "0" for the other.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.activity.CreateGestureActivity;
import com.galvatra.mliao.ui.activity.FingerprintActivity;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.cache.ACache;
import com.galvatra.mliao.xmpp.response.FingerprintResponse;
import com.galvatra.mliao.xmpp.response.GestureResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class PrivacySettingsVm {

    /**
     * When this static holds a patch that supports a method, the PatchProxy check returns early
     * and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These two flags mirror the user's stored "1" or "0" values and drive the two switches.
     */
    public final ObservableBoolean isGesturesPwd = new ObservableBoolean(false);
    public final ObservableBoolean isFingerprintPwd = new ObservableBoolean(false);
    private final UserModel mUser;

    private Activity mActivity;
    private ACache aCache;

    /**
     * True only when fingerprint hardware is detected; enrolled fingerprints are checked later, on
     * click.
     */
    public final ObservableBoolean isShowFingerprintSet = new ObservableBoolean(false);

    private FingerprintManagerCompat fingerprintManager;

    public PrivacySettingsVm(Activity activity) {
        mActivity = activity;
        mUser = UserSql.queryUser(Variables.getInstance().getJid());
        aCache = ACache.get(mActivity);
        // Order matters: fingerprintManager is assigned here and read later by fingerprintPwd, and
        // initPwd needs mUser loaded above.
        checkFingerprintValidation();
        initPwd();

        // Registration lets the onEventMainThread methods receive setup results; it stays until
        // unRegister is called.
        EventBus.getDefault().register(this);
    }

    public void unRegister() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8359, new Class[0], void.class).isSupported) {
            return;
        }

        EventBus.getDefault().unregister(this);
    }

    private void checkFingerprintValidation() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8360, new Class[0], void.class).isSupported) {
            return;
        }

        fingerprintManager = FingerprintManagerCompat.from(mActivity);
        if (fingerprintManager.isHardwareDetected()) {
            isShowFingerprintSet.set(true);
        } else {
            isShowFingerprintSet.set(false);
        }
    }

    public void initPwd() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8361, new Class[0], void.class).isSupported) {
            return;
        }

        // An empty or null stored value leaves the flag unchanged, false at construction; "1"
        // turns it on and any other text turns it off.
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
    //手势密码
    public void gesturesPwd() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8362, new Class[0], void.class).isSupported) {
            return;
        }

        // Reads the switch state before the click: if it was on, the gesture lock is turned off
        // and saved, and the cache entry keyed by the user's jid is removed.
        if (isGesturesPwd.get()) {
            mUser.setGesturesPwd("0");
            mUser.save();
            aCache.remove(Variables.getInstance().getJid());
        } else {
            // Turning on is left to CreateGestureActivity; the stored value becomes "1" only when
            // a successful GestureResponse arrives.
            mActivity.startActivity(new Intent(mActivity, CreateGestureActivity.class));
        }

        // The switch flips in both branches, so it shows on as soon as the setup activity starts,
        // before setup reports back.
        isGesturesPwd.set(!isGesturesPwd.get());
    }
    //指纹密码
    public void fingerprintPwd() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8363, new Class[0], void.class).isSupported) {
            return;
        }

        // Without enrolled fingerprints a toast is shown and the method returns before the switch
        // is flipped.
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

        // Flips in both branches, as in gesturesPwd.
        isFingerprintPwd.set(!isFingerprintPwd.get());
    }

    public void onEventMainThread(FingerprintResponse fingerprintResponse) {
        if (PatchProxy.proxy(new Object[]{fingerprintResponse}, this, changeQuickRedirect, false, 8364,
                new Class[]{FingerprintResponse.class}, void.class).isSupported) {
            return;
        }

        // Only a "fingerprint" action with a true state changes anything; enabling it also stores
        // the gesture lock as "0". The observable flags are not changed here.
        switch (fingerprintResponse.getAction()) {
            case "fingerprint":
                if (fingerprintResponse.isState()) {
                    mUser.setFingerprintPwd("1");
                    mUser.setGesturesPwd("0");
                    mUser.save();
                }
                break;
        }
    }

    public void onEventMainThread(GestureResponse gestureResponse) {
        if (PatchProxy.proxy(new Object[]{gestureResponse}, this, changeQuickRedirect, false, 8365,
                new Class[]{GestureResponse.class}, void.class).isSupported) {
            return;
        }

        // Only a "gesture" action with a true state changes anything; enabling it also stores the
        // fingerprint lock as "0", and the observables are left as they are.
        switch (gestureResponse.getAction()) {
            case "gesture":
                if (gestureResponse.isState()) {
                    mUser.setGesturesPwd("1");
                    mUser.setFingerprintPwd("0");
                    mUser.save();
                }
                break;
        }
    }
}
