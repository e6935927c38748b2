/*
 * Runs a fingerprint check through FingerprintManagerCompat and tells the rest of the app about a
 * successful match over EventBus before closing. init creates the manager and the cancellation
 * signal, then starts authentication with a MyCallBack and the shared handler. On an error or a
 * success the callback posts a delayed message, and handling that message calls authenticate again
 * with the current signal. onDestroy clears queued handler messages and cancels the signal, so no
 * restart or callback outlives the screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.response.FingerprintResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.EventBus;

@LayoutId(R.layout.activity_fingerprint)
public class FingerprintActivity extends BaseActivity {
    private static final String TAG = "FingerprintActivity";
    private ImageView imgFinger;
    private TextView tvHint;
    private TranslateAnimation animation;
    private FingerprintManagerCompat mFingerprintManager;
    private CancellationSignal mCancellationSignal;
    /**
     * Each message it receives restarts authentication with the same manager, signal and callback
     * type. The only messages come from the delayed posts in MyCallBack, 30000 ms after an error
     * or a success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BLog.i(TAG, "handleMessage: 重启指纹模块");
            mFingerprintManager.authenticate(null, 0, mCancellationSignal, new MyCallBack(), handler);
        }
    };

    @Override
    protected void init() {
        super.init();
        // finger must run before the authenticate call at the end of init, because it sets the
        // manager and the signal that call reads.
        finger();
        tvHint = (TextView) findViewById(R.id.tv_hint);
        // The animation runs from 10 px above to 10 px below the hint's Y at the time init runs.
        // It is attached to the hint only after a failed match.
        animation = new TranslateAnimation(tvHint.getX(), tvHint.getX(),
                tvHint.getY() - 10, tvHint.getY() + 10);
        animation.setDuration(1000);
        imgFinger = (ImageView) findViewById(R.id.img_fingerprint);
        imgFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a canceled signal is replaced here; a live one is kept as it is.
                if (mCancellationSignal.isCanceled()) {
                    mCancellationSignal = new CancellationSignal();
                }
            }
        });
        mFingerprintManager.authenticate(null, 0, mCancellationSignal, new MyCallBack(), handler);
    }

    private void finger() {
        mFingerprintManager = FingerprintManagerCompat.from(this);
        mCancellationSignal = new CancellationSignal();
    }

    @Override
    protected void onDestroy() {
        // Removing messages first stops a pending 30-second restart from calling authenticate
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
            mCancellationSignal.cancel();
        }
        super.onDestroy();
    }

    public class MyCallBack extends FingerprintManagerCompat.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            // Waits 30 seconds before the handler restarts authentication.
            handler.sendMessageDelayed(new Message(), 30000);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            tvHint.setText(getString(R.string.try_again_enter_fingerprint));
            tvHint.setTextColor(getResources().getColor(R.color.delete_red));
            // setAnimation attaches the prepared up-and-down animation to the hint after its text
            // turns to the retry message.
            tvHint.setAnimation(animation);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            handler.sendMessageDelayed(new Message(), 30000);
            ToastUtils.toast(getString(R.string.fingerprint_verification_successful));
            FingerprintResponse fingerprintResponse = new FingerprintResponse("fingerprint");
            fingerprintResponse.setState(true);
            EventBus.getDefault().post(fingerprintResponse);
            // Subscribers receive a FingerprintResponse with state true before this screen closes.
            FingerprintActivity.this.finish();
        }
    }
}
