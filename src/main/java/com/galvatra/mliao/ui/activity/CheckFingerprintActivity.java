/*
 * Runs fingerprint authentication as soon as the screen opens and reacts to each outcome. On
 * success it posts a FingerprintResponse with state true on EventBus, opens
 * PrivateChatSessionActivity and closes. On failure it counts down from five attempts and closes
 * when none are left. The Handler starts a new authentication whenever it gets a message, and the
 * callback queues one after an error (30 s), a failure (1 s) or a success (30 s). finger() must
 * run before the first authenticate call, and onDestroy drops pending restarts and cancels the
 * signal.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.xmpp.response.FingerprintResponse;

import de.greenrobot.event.EventBus;

@LayoutId(R.layout.activity_fingerprint)
public class CheckFingerprintActivity extends BaseActivity {
    /**
     * Used only by the restart log line in the handler.
     */
    private final static String TAG = "FingerprintActivity";
    private FingerprintManagerCompat mFingerprintManager;
    /**
     * One signal is shared by every authenticate call. The click listener swaps it for a new one
     * once it has been cancelled.
     */
    private CancellationSignal mCancellationSignal;
    private ImageView imgFinger;
    private TextView tvHint;
    private TranslateAnimation animation;
    /**
     * Remaining attempts, lowered on each failed match. For example, 5 becomes 4 and a toast shows
     * 4; when it reaches 0 the screen closes.
     */
    private int count = 5;

    @Override
    public void init() {
        super.init();
        // Must come first, because the authenticate call at the end of init uses the manager and
        // the signal that finger() creates.
        finger();
        tvHint=(TextView)findViewById(R.id.tv_hint);

        // Moves the hint from 10 pixels above to 10 pixels below its y position read here, over
        // 1000 ms. It is attached to the hint on each failure.
        animation = new TranslateAnimation(
                tvHint.getX(), tvHint.getX(), tvHint.getY() - 10, tvHint.getY() + 10);
        animation.setDuration(1000);


        imgFinger = (ImageView) findViewById(R.id.img_fingerprint);
        imgFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only replaces a cancelled signal. It starts no scan itself; the next
                // authenticate call made by the handler reads the new field value.
                if (mCancellationSignal.isCanceled()) {
                    mCancellationSignal = new CancellationSignal();
                }
            }
        });
        // First attempt, with no crypto object and flags 0. Callbacks are delivered through
        // handler, so MyCallBack runs on the main thread and can touch the views.
        mFingerprintManager.authenticate(null, 0, mCancellationSignal, new MyCallBack(), handler);
    }

    private void finger() {
        mFingerprintManager = FingerprintManagerCompat.from(this);
        mCancellationSignal = new CancellationSignal();
    }

    @Override
    protected void onDestroy() {
        // Removes queued restart messages so handleMessage cannot call authenticate after
        // teardown, then stops any scan still running.
        handler.removeCallbacksAndMessages(null);
        mCancellationSignal.cancel();
        super.onDestroy();
    }

    public class MyCallBack extends FingerprintManagerCompat.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            // Queues a restart in 30000 ms. The empty message works because handleMessage ignores
            // its contents.
            handler.sendMessageDelayed(new Message(), 30000);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // A quick retry after one second, while the hint turns red and shakes.
            handler.sendMessageDelayed(new Message(), 1000);
            tvHint.setText(LanguageUtils.getString(R.string.checkFingerprintActivity_title));
            tvHint.setTextColor(getResources().getColor(R.color.delete_red));
            tvHint.setAnimation(animation);
            count--;
            // Counts down before the check, so the fifth failure reaches 0 and closes instead of
            // showing a toast.
            if (count>0){
                ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_start)+count+LanguageUtils.getString(R.string.checkFingerprintActivity_toast_end));
            }else {
                ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_desc));
                finish();
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);

        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // Queues a restart in 30 s, just as the error path does.
            handler.sendMessageDelayed(new Message(), 30000);
            ToastUtils.toast(LanguageUtils.getString(R.string.checkFingerprintActivity_toast_suc));
            // Tagged "fingerprint" with state true so EventBus subscribers learn that verification
            // passed before this screen closes.
            FingerprintResponse response = new FingerprintResponse("fingerprint");
            response.setState(true);
            EventBus.getDefault().post(response);
            finish();
            startActivity(new Intent(CheckFingerprintActivity.this,
                    PrivateChatSessionActivity.class));
        }
    }

    /**
     * Created with the default constructor, so it binds to the looper of the thread that builds
     * the activity. Every message, whatever it holds, starts a new authenticate call with a new
     * MyCallBack and the current signal.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BLog.i(TAG, "handleMessage: 重启指纹模块");
            mFingerprintManager.authenticate(null, 0, mCancellationSignal, new MyCallBack(), handler);
        }

    };
}
