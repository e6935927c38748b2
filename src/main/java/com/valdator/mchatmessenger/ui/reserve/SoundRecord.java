/*
 * A Button that records a voice clip to a caller-set file while it is held and can play that clip
 * back. onTouch feeds a GestureDetector, and a long press checks that the file is missing or
 * empty, asks for record permission and starts a MediaRecorder. Lifting or cancelling the touch
 * stops the recording, and so does the 60-second limit. Recording and playback each start and end
 * with a short vibration, and callers learn of the ends through onRecordEnd and onPlayEnd.
 * setFilePath must come before a long press or playback, because both use filePath.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.IOException;

public class SoundRecord extends Button implements View.OnTouchListener {

    public SoundRecord(Context context) {
        super(context, null);
        this.mContext = context;
    }

    /**
     * This constructor, used when inflating from layout XML, runs init to hook up the vibrator,
     * the gesture detector and the touch listener.
     */
    public SoundRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    class RecordGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {

            // A file that already holds data blocks a new recording with an error toast, so it is
            // never overwritten. A missing or zero-length file lets recording go ahead.
            File file = new File(filePath);
            if (file.exists() && file.length() > 0) {
                ToastUtils.toast(LanguageUtils.getString(R.string.reserve_record_error));
                return;
            }


            PermissionUtils.reqRecord((Activity) mContext, 1005, new PermissionResult() {
                @Override
                public void onGranted() {
                    startSoundRecord();
                }

                @Override
                public void onDenied() {
                    showPermissionDialog(LanguageUtils.getString(R.string.permossion_audio));
                }
            });
            super.onLongPress(e);
        }
    }

    private MediaPlayer player = null;

    private GestureDetector detector;
    private MediaRecorder recorder = null;
    private String filePath;
    /**
     * The maximum recording length in milliseconds, 1000 * 60 = 60000, is passed to
     * setMaxDuration.
     */
    private int maxDuration = 1000 * 60;//60s


    private Context mContext;
    private RecordGesture gesture;

    private Vibrator vibrator;

    private void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        gesture = new RecordGesture();
        detector = new GestureDetector(context, gesture);
        setOnTouchListener(this);
    }

    public interface onRecordEnd {
        void afterRecordEnd();
    }


    public onRecordEnd mOnRecordEnd;

    public void setOnRecordEnd(onRecordEnd onRecordEnd) {
        mOnRecordEnd = onRecordEnd;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the gesture detector first, so it can spot the long press that
        // starts recording.
        detector.onTouchEvent(event);
        BLog.e("-------------", "event.getAction() -------" + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // This runs on every up or cancel, but afterRecordEnd and its callback fire only when
            // a recorder is still active.
            stopSoundRecord();
        }
        // Returning true consumes every event, so the Button's own touch handling and click
        // listeners do not run.
        return true;
    }


    protected void showPermissionDialog(String hint) {
        PermissionDialog dialog = new PermissionDialog(mContext);
        dialog.setHint(hint);
        dialog.show();
    }

    private void beforePlayStart() {
        vibrator.vibrate(100);
    }

    private void afterPlayEnd() {
        vibrator.vibrate(100);
    }


    /**
     * Works as a toggle: a call while isPlay is true stops playback and reports onEnd instead of
     * starting again.
     */
    public void startPlayRecord(final onPlayEnd playEnd) {
        try {
            if(isPlay){
                isPlay = false;
                stopPlayRecord();
                playEnd.onEnd();
                return;
            }
            player = new MediaPlayer();
            player.setDataSource(filePath);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayRecord();
                    isPlay = false;
                    playEnd.onEnd();
                }
            });
            // prepare runs synchronously. If it or setDataSource throws IOException, the error is
            // only logged, isPlay stays false and neither callback fires.
            player.prepare();
            beforePlayStart();
            player.start();
            playEnd.onStart();
            // isPlay is set only after start and onStart. The completion listener or the next
            // toggle call clears it.
            isPlay = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    boolean isPlay;

    public interface onPlayEnd {
        void onEnd();

        void onStart();
    }

    private void stopPlayRecord() {
        player.stop();
        player.release();
        afterPlayEnd();
    }


    private void beforeRecordStart() {
        vibrator.vibrate(100);
        setBackgroundResource(R.drawable.reserve_audio_record_p);
    }

    private void afterRecordEnd() {
        vibrator.vibrate(100);
        setBackgroundResource(R.drawable.reserve_audio_record_n);
        if (mOnRecordEnd != null) {
            mOnRecordEnd.afterRecordEnd();
        }
    }

    /**
     * The recorder takes the microphone, writes a 3GP container with AMR narrowband to filePath,
     * and is capped at maxDuration.
     */
    private void startSoundRecord() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
        recorder.setMaxDuration(maxDuration);

        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED == what
                        || MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED == what) {
                    // Reaching the duration or size limit ends the recording the same way as
                    // lifting the finger.
                    stopSoundRecord();
                }
            }
        });
        try {
            recorder.prepare();
            beforeRecordStart();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopSoundRecord() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            // Clearing recorder makes later stop calls do nothing, so a limit stop followed by a
            // touch release ends the recording only once.
            recorder = null;
            afterRecordEnd();
        }
    }
}
