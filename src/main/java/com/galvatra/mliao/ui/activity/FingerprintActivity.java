/*
 * Runs a fingerprint check with FingerprintManagerCompat as soon as the screen opens. On success
 * it shows a toast, posts a FingerprintResponse with state true on the default EventBus and
 * closes. An authentication error queues a delayed handler message, and the handler then starts a
 * new authenticate call using the current mCancellationSignal field. A failed attempt turns the
 * hint red and attaches a short vertical shake animation. onDestroy drops queued messages and
 * cancels the signal so no restart or scan outlives the screen.
 */
package com.galvatra.mliao.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.xmpp.response.FingerprintResponse;

import de.greenrobot.event.EventBus;

@LayoutId(R.layout.activity_fingerprint)
public class FingerprintActivity extends BaseActivity {
    private final static String TAG = "FingerprintActivity";

    private FingerprintManagerCompat mFingerprintManager;
    private ImageView imgFinger;
    private TextView tvHint;
    private CancellationSignal mCancellationSignal;
    private TranslateAnimation animation;

    @Override
    public void init() {
        super.init();
        // finger() must run before the authenticate call at the end of init, because it sets both
        // the manager and the cancellation signal that call uses.
        finger();
        tvHint = findViewById(R.id.tv_hint);
        // The animation spans 20 px vertically, from getY() - 10 to getY() + 10, over 1000 ms. It
        // is only attached to the hint in onAuthenticationFailed.
        animation = new TranslateAnimation(tvHint.getX(), tvHint.getX(), tvHint.getY() - 10, tvHint.getY() + 10);
        animation.setDuration(1000);
        imgFinger = findViewById(R.id.img_fingerprint);
        imgFinger.setOnClickListener(v -> {
            // Only a cancelled signal is replaced; the handler reads the field, so its next
            // authenticate call picks up the new one.
            if (mCancellationSignal.isCanceled()) {
                mCancellationSignal = new CancellationSignal();
            }
        });
        MyCallBack myCallBack = new MyCallBack();
        // No crypto object, flags 0 and the screen's cancellation signal. Callbacks run on the handler
        // below.
        mFingerprintManager.authenticate(null, 0, mCancellationSignal, myCallBack, handler);
    }

    private void finger() {
        mFingerprintManager = FingerprintManagerCompat.from(this);
        mCancellationSignal = new CancellationSignal();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed first so a delayed restart cannot call authenticate after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
            mCancellationSignal.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each authenticate call gets a fresh instance, and every instance acts on the outer
     * activity's hint view and handler.
     */
    public class MyCallBack extends FingerprintManagerCompat.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            // 重启指纹模块是30s
            handler.sendMessageDelayed(new Message(), 30000);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            tvHint.setText(getString(R.string.try_again_enter_fingerprint));
            tvHint.setTextColor(getColor(R.color.delete_red));
            tvHint.setAnimation(animation);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // This delayed restart is discarded by onDestroy once finish() tears the screen down.
            handler.sendMessageDelayed(new Message(), 30000);
            ToastUtils.toast(getString(R.string.fingerprint_verification_successful));
            // Subscribers to FingerprintResponse on the default EventBus receive this event, built
            // with the string "fingerprint" and state true.
            FingerprintResponse fingerprintResponse = new FingerprintResponse("fingerprint");
            fingerprintResponse.setState(true);
            EventBus.getDefault().post(fingerprintResponse);
            finish();
        }
    }

    /**
     * Created without a Looper, so it binds to the thread that constructs the activity. Any
     * message, whatever its content, restarts authentication with a new callback; messages come
     * only from the two callbacks' delayed sends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BLog.i(TAG, "handleMessage: 重启指纹模块");
            MyCallBack myCallBack = new MyCallBack();
            mFingerprintManager.authenticate(null, 0, mCancellationSignal, myCallBack, handler);
        }
    };
}
