/*
 * A Button that records a voice clip while it is long-pressed and can play that clip back. Every
 * touch goes to a GestureDetector. A long press refuses to start if a non-empty file already
 * exists at filePath; otherwise it asks for record permission and starts a MediaRecorder writing
 * to filePath. Lifting or cancelling the touch, or reaching maxDuration, stops recording, resets
 * the background and notifies mOnRecordEnd. startPlayRecord toggles playback of the same file, so
 * filePath must be set before either a long press or playback.
 */
package com.galvatra.mliao.ui.reserve;

import android.annotation.SuppressLint;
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

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;

import java.io.File;
import java.io.IOException;

@SuppressLint("AppCompatCustomView")
public class SoundRecord extends Button implements View.OnTouchListener {
    private Context mContext;
    private String filePath;
    private MediaPlayer player = null;
    private MediaRecorder recorder = null;
    private GestureDetector detector;
    private RecordGesture gesture;
    private Vibrator vibrator;
    /**
     * Milliseconds, so 60 * 1000 is 60 seconds; once reached, the OnInfoListener ends the
     * recording just as lifting the finger does.
     */
    private int maxDuration = 60 * 1000;
    /**
     * True from player start until playback is stopped by a second toggle or by completion;
     * startPlayRecord branches on it.
     */
    boolean isPlay;
    /**
     * Optional; null is allowed, and afterRecordEnd checks for it.
     */
    public onRecordEnd mOnRecordEnd;

    /**
     * onStart fires after the player has started; onEnd fires when playback is toggled off or
     * completes.
     */
    public interface onPlayEnd {
        void onStart();

        void onEnd();
    }

    public void setOnRecordEnd(onRecordEnd mOnRecordEnd) {
        this.mOnRecordEnd = mOnRecordEnd;
    }

    public interface onRecordEnd {
        void afterRecordEnd();
    }

    public SoundRecord(Context context) {
        super(context, null);
        this.mContext = context;
    }

    public SoundRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    public void setFilePath(String path) {
        filePath = path;
    }

    public String getFilePath() {
        return filePath;
    }


    @SuppressWarnings("deprecation")
    private void init(Context context) {
        // The vibrator gives a 100 ms pulse at the start and end of both recording and playback.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        gesture = new RecordGesture();
        detector = new GestureDetector(context, gesture);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the detector first so that it can recognise a long press; returning
        // true below consumes all events, so the button's own click handling never runs.
        detector.onTouchEvent(event);
        BLog.e("-------------","event.getAction() -------"+event.getAction());
        //表示抬起
        if(event.getAction() == 1 || event.getAction() == 3) {
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. Either one ends recording, and
            // afterRecordEnd runs only when a recorder is still active.
            stopSoundRecord();
        }
        return true;
    }

    public void showPermissionDialog(String msg) {
        PermissionDialog permissionDialog = new PermissionDialog(mContext);
        permissionDialog.setHint(msg);
        permissionDialog.show();
    }

    class RecordGesture extends GestureDetector.SimpleOnGestureListener {
        public boolean onSingleTapUp(MotionEvent motionEvent) {

            return super.onSingleTapUp(motionEvent);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            File file = new File(filePath);
            // An existing non-empty file counts as a finished recording, so a new long press shows
            // a toast instead of overwriting it.
            if (file != null && file.exists() && file.length() > 0) {
                ToastUtils.toast(LanguageUtils.getString(R.string.reserve_record_error));
            } else {
                // mContext must be an Activity for this cast. Recording starts only in the
                // onGranted callback; a denial shows the permission dialog instead.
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
    }

    private void beforePlayStart() {
        vibrator.vibrate(100);
    }

    private void afterPlayEnd() {
        vibrator.vibrate(100);
    }

    /**
     * A second call while playing stops and releases the player and reports onEnd. If
     * setDataSource or prepare throws, the error is only printed, isPlay stays false and onStart
     * is never called.
     */
    public void startPlayRecord(final onPlayEnd playEnd) {
        try {
            if (isPlay) {
                isPlay = false;
                stopPlayRecord();
                playEnd.onEnd();
            } else {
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
                // prepare is synchronous, so start follows at once.
                player.prepare();
                beforePlayStart();
                player.start();

                playEnd.onStart();
                isPlay = true;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The player field is not cleared, so each new playback builds a fresh MediaPlayer rather than
     * reusing this one.
     */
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

    private void startSoundRecord() {
        recorder = new MediaRecorder();
        // MediaRecorder needs the source, then the output format, then the encoder and output
        // file, all before prepare; reordering these calls makes the setters throw.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//声音源
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);//输出格式
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//音频编码
        recorder.setOutputFile(filePath);//输出文件路径
        //设置最大录音时长
        recorder.setMaxDuration(maxDuration);
        //录音到达指定时间后的事件监听
        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED == what
                        || MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED == what) {
                    stopSoundRecord();
                }

            }
        });
        // If prepare fails, the recorder field stays set, so the next up or cancel event still
        // releases it through stopSoundRecord.
        try {
            recorder.prepare();
            beforeRecordStart();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check and the reset to null make this idempotent: it runs on up or cancel and again
     * from onInfo, but afterRecordEnd fires once per recording, and an up event with no recording
     * does nothing.
     */
    private void stopSoundRecord() {
        if (recorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured, for example
                // after a very short press; catching it lets release and the end callback still
                // run.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
            afterRecordEnd();
        }
    }
}
