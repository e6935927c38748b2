package com.valdator.mchatmessenger.pop;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.data.SoundRecordingData;
import com.valdator.mchatmessenger.listener.NoDoubleClickListener;
import com.valdator.mchatmessenger.mvvm.ChatVoiceBindingAdapter;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.MediaManager;
import com.valdator.mchatmessenger.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Drives a press-and-hold voice recording. down starts a recorder and a once-per-second timer that
 * updates the elapsed time in the bound SoundRecordingData. move turns finger offsets into cancel
 * or lock previews, and up decides whether to lock, cancel or finish. Once locked, gesture calls
 * are ignored and the popup's own cancel and send buttons end the recording instead. Each ending
 * goes through cancelRecord or completeRecord, which notify the OnRecordListener and dismiss;
 * dismiss stops the timer. The recording also completes by itself when the elapsed count reaches
 * 60.
 */
public class SoundRecordingPopWindow extends PopupWindow {
    private static final String TAG = "SoundRecordingPopWindow";
    private float mDownX;
    private OnRecordListener mListener;
    private MediaManager mManager;
    private Context mContext;
    private Timer mTimer;
    private int time;
    private SoundRecordingData mData;

    public SoundRecordingPopWindow(Context context) {
        super(context);
        mContext = context;

        mData = new SoundRecordingData();
        View inflate = View.inflate(context, R.layout.pop_sound_recording, null);
        // Shared listener for the cancel and send buttons, which are how a locked recording is
        // ended.
        NoDoubleClickListener clickListener = new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                switch (v.getId()) {
                    case R.id.chat_voice_cancel:
                        cancelRecord();
                        break;
                    case R.id.chat_voice_send:
                        completeRecord();
                        break;
                }
            }
        };
        inflate.findViewById(R.id.chat_voice_cancel).setOnClickListener(clickListener);
        inflate.findViewById(R.id.chat_voice_send).setOnClickListener(clickListener);

        // Binds mData under variable id 31; move, up and the timer later update this same object.
        ViewDataBinding binding = DataBindingUtil.bind(inflate);
        binding.setVariable(31, mData);
        setContentView(inflate);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new PaintDrawable(0));
    }

    public void setOnRecordListener(OnRecordListener recordListener) {
        mListener = recordListener;
    }

    /**
     * Saves the press position as the origin for the horizontal translation computed in move, then
     * starts recording.
     */
    public void down(float x) {
        Log.e("prodGoogle", "down");
        mDownX = x;
        startRecord();
    }

    @Override
    public void dismiss() {
        // Cancelling the timer here means every path that dismisses the popup also stops the
        // elapsed-time ticks.
        super.dismiss();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void move(float x, float y) {
        if (mData.getLock()) {
            return;
        }
        Log.e("prodGoogle", "move: x:"+x+"  y:"+y);
        // At most one preview can be true, since isPreCancel needs x < y and isPreLockAudio needs
        // y < x.
        mData.setPreCancel(isPreCancel(x, y));
        mData.setPreLock(isPreLockAudio(x, y));
        mData.setTranslationX(x - mDownX);

    }

    public void up() {
        Log.e("prodGoogle", "up");
        // A locked recording ignores the finger lifting; only the buttons or the 60-count limit
        // end it.
        if (mData.getLock()) {
            return;
        }
        // The lock preview is checked before the cancel preview; after both, a recording past one
        // counted tick is sent and anything shorter is discarded.
        if (mData.getPreLock()) {
            Log.e("prodGoogle", "setLock");
            mData.setLock(true);
        } else if (mData.getPreCancel()) {
            Log.e("prodGoogle", "precancel--- cancelRecord");
            cancelRecord();
        } else if (time > 1) {

            Log.e("prodGoogle", "completeRecord");
            completeRecord();
        } else {
            cancelRecord();
            Log.e("prodGoogle", "cancelRecord");
        }

    }


    private void startRecord() {
        // Drops any timer left from an earlier start so that two tasks never tick the same
        // counter.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // At 60 the task posts completeRecord to the main looper, because it dismisses the
                // popup and so must run on the UI thread. It returns before incrementing, so the
                // count stays at 60.
                if (time == 60) {
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    mHandler.post(() -> completeRecord()
                    );
                    return;
                }
                // Formats the current count and then increments it, so the displayed time trails
                // the counter by one.
                mData.setTime(ChatVoiceBindingAdapter.getAudioTime(time++));
            }
        }, 0, 1000);
        mManager = new MediaManager();
        // A failed start only shows a toast, and only when a current activity exists.
        boolean started = mManager.radioStart();
        if (!started && BaseApp.getInstance().getCurrentActivity() != null) {
            ToastUtil.showShort(BaseApp.getInstance().getCurrentActivity(),
                    BaseApp.getInstance().getCurrentActivity().getString(R.string.tip_recording_failed));
        }
    }

    /**
     * Notifies cancel before stopping the recorder; the stop result is discarded and the popup
     * closes.
     */
    private void cancelRecord() {
        if (mListener != null) {
            mListener.onCancel();
        }
        if (mManager != null) {
            mManager.radioStop();
        }
        dismiss();
    }

    /**
     * Public so callers can finish a locked recording. When a listener is set, it passes the
     * recorder's stop result to onComplete and then dismisses.
     */
    public void completeRecord() {
        if (mListener != null) {
            mListener.onComplete(mManager.radioStop());
        }
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        View contentView = getContentView();
        if (contentView != null) {
            View viewById = contentView.findViewById(R.id.chat_voice_img);
            Animation animation = AnimationUtils.loadAnimation(contentView.getContext(), R.anim.show_hidden);
            viewById.startAnimation(animation);
            View viewById2 = contentView.findViewById(R.id.chat_voice_up);
            Animation animation2 = AnimationUtils.loadAnimation(contentView.getContext(), R.anim.up_down);
            viewById2.startAnimation(animation2);
        }
    }

    private boolean isPreCancel(float x, float y) {
        // Example: x = -250 and y = -50 give true, as x is past -200 and more negative than y; x =
        // -150 gives false whatever y is.
        return x < -200 && x < y;
    }

    private boolean isPreLockAudio(float x, float y) {
        // Example: x = -50 and y = -150 give true; y = -80 gives false whatever x is.
        return y < -100 && y < x;
    }


    /**
     * onCancel reports a discarded recording, and onComplete receives the AudioBean returned by
     * the recorder's stop call.
     */
    public interface OnRecordListener {
        void onCancel();

        void onComplete(AudioBean audioBean);
    }
}
