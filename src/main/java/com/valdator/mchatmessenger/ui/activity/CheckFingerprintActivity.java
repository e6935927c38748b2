/*
 * Starts fingerprint authentication as soon as the screen opens, with callbacks delivered on the
 * activity's handler. Any message that reaches the handler starts a fresh authentication with a
 * new MyCallBack. A restart is queued 1 s after a failed match and 30 s after an error or a
 * success. Failed matches turn the hint red and count down from five, and the screen closes at
 * zero. A success posts a FingerprintResponse with state true on EventBus, closes the screen and
 * opens PrivateChatSessionActivity.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.response.FingerprintResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 指纹验证页面
 */
@LayoutId(R.layout.activity_fingerprint)
public class CheckFingerprintActivity extends BaseActivity {
    private ImageView imgFinger;
    private CancellationSignal mCancellationSignal;
    private FingerprintManagerCompat mFingerprintManager;
    private TextView tvHint;
    private TranslateAnimation animation;
    /**
     * Shared by every MyCallBack instance, so the count carries across restarts; five failures in
     * total close the screen.
     */
    private int count = 5;

    private static final String TAG = "FingerprintActivity";

    @Override
    protected void init() {
        super.init();
        // Creates the manager and the signal that the authenticate call below needs.
        finger();
        tvHint = findViewById(R.id.tv_hint);
        // Moves the hint 20 px vertically, from y-10 to y+10 around the position read during init,
        // over one second; attached after each failed match.
        animation = new TranslateAnimation(tvHint.getX(), tvHint.getX(), tvHint.getY() - 10, tvHint.getY() + 10);
        animation.setDuration(1000);
        imgFinger = findViewById(R.id.img_fingerprint);
        imgFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces a cancelled signal with a fresh one but does not restart
                // authentication; the next handler restart reads the new field.
                if (mCancellationSignal.isCanceled()) {
                    mCancellationSignal = new CancellationSignal();
                }
            }
        });
        // No crypto object, flags 0 and the screen's cancellation signal. Callbacks arrive on handler.
        mFingerprintManager.authenticate(null, 0, mCancellationSignal, new MyCallBack(), handler);

    }

    //生成指纹管理器
    private void finger() {
        //从指纹管理器状态获取指纹管理器实例
        mFingerprintManager = FingerprintManagerCompat.from(this);
        //获取认证取消信号
        mCancellationSignal = new CancellationSignal();
    }

    @Override
    protected void onDestroy() {
        // Removes every queued restart so authenticate is not called after destruction, then
        // cancels any scan in progress.
        handler.removeCallbacksAndMessages(null);
        mCancellationSignal.cancel();
        super.onDestroy();
    }

    public class MyCallBack extends FingerprintManagerCompat.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            handler.sendMessageDelayed(new Message(), 30000);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            handler.sendMessageDelayed(new Message(), 1000);
            tvHint.setText(LanguageUtils.getString(R.string.checkFingerprintActivity_title));
            tvHint.setTextColor(getResources().getColor(R.color.delete_red));
            tvHint.setAnimation(animation);
            // After the first failure count is 4 and the toast shows 4; the fifth failure brings
            // it to 0 and closes the screen.
            count--;
            if (count > 0) {
                ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_start) + count + LanguageUtils.getString(R.string.checkFingerprintActivity_toast_end));
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_desc));
                finish();
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
        }

        //成功
        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // The 30 s restart queued here is normally removed by onDestroy once finish takes
            // effect.
            handler.sendMessageDelayed(new Message(), 30000);
            ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_suc));
            FingerprintResponse fingerprintResponse = new FingerprintResponse("fingerprint");
            fingerprintResponse.setState(true);
            EventBus.getDefault().post(fingerprintResponse);
            finish();
            startActivity(new Intent(CheckFingerprintActivity.this, PrivateChatSessionActivity.class));
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BLog.i(TAG, "handleMessage: 重启指纹模块");
            mFingerprintManager.authenticate(null, 0, mCancellationSignal, new MyCallBack(), this);
        }
    };
}
