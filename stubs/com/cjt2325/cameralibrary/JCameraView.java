/* Stand-in for JCameraView (com.cjt2325.cameralibrary): a camera preview with a shutter button that
 * takes a photo on a tap and records a video while held, and a back button on its left. */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.IOException;

/**
 * Shows a camera preview with a shutter and a back button, and passes each photo or video straight
 * to the listener. The library's view also has flash, camera-switch and tap-to-focus controls, and
 * it first shows each capture with cancel and confirm buttons before calling captureSuccess or
 * recordSuccess.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    /** Shorter recordings are thrown away. */
    private static final long MIN_RECORD_MILLIS = 1500;
    private static final long LONG_PRESS_MILLIS = 400;

    private final SurfaceView surfaceView;
    private final TextView shutter;
    private final TextView message;
    private Camera camera;
    private boolean surfaceReady;
    private MediaRecorder recorder;
    private File videoFile;
    private long recordStart;

    private String saveVideoPath;
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality = 1600000;
    private JCameraListener listener;
    private ClickListener leftClickListener;

    private final Runnable startRecording = this::startRecording;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = getResources().getDisplayMetrics().density;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        int size = (int) (72 * density);
        shutter = new TextView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        circle.setStroke((int) (6 * density), 0xffcccccc);
        shutter.setBackground(circle);
        LayoutParams shutterParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = (int) (40 * density);
        addView(shutter, shutterParams);
        shutter.setOnTouchListener(this::onShutterTouch);

        TextView back = new TextView(context);
        back.setText("Back");
        back.setTextColor(Color.WHITE);
        back.setGravity(Gravity.CENTER);
        LayoutParams backParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.START);
        backParams.bottomMargin = shutterParams.bottomMargin;
        backParams.leftMargin = (int) (40 * density);
        addView(back, backParams);
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
    }

    /** The folder recorded videos are written to. */
    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    /** Which of BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER and BUTTON_STATE_BOTH the shutter does. */
    public void setFeatures(int features) {
        this.features = features;
    }

    /** The video bit rate in bits per second. */
    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }

    public void onResume() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        message.setText(camera == null ? "Camera unavailable" : "");
        startPreview();
    }

    public void onPause() {
        removeCallbacks(startRecording);
        if (recorder != null) {
            stopRecording(false);
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            message.setText("Camera unavailable");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private boolean onShutterTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (features != BUTTON_STATE_ONLY_CAPTURE) {
                    postDelayed(startRecording, features == BUTTON_STATE_ONLY_RECORDER ? 0 : LONG_PRESS_MILLIS);
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(startRecording);
                if (recorder != null) {
                    stopRecording(true);
                } else if (features != BUTTON_STATE_ONLY_RECORDER) {
                    takePicture();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startRecording);
                if (recorder != null) {
                    stopRecording(false);
                }
                return true;
            default:
                return true;
        }
    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        try {
            camera.takePicture(null, null, (data, cam) -> {
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null && listener != null) {
                    listener.captureSuccess(bitmap);
                }
                startPreview();
            });
        } catch (RuntimeException e) {
            message.setText("Taking the photo failed");
        }
    }

    private void startRecording() {
        if (camera == null || saveVideoPath == null) {
            return;
        }
        File dir = new File(saveVideoPath);
        if (!dir.exists() && !dir.mkdirs()) {
            message.setText("Cannot save videos to " + dir);
            return;
        }
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        try {
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncodingBitRate(mediaQuality);
            recorder.setOrientationHint(90);
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
            message.setText("Recording");
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            videoFile.delete();
            message.setText("Recording failed");
        }
    }

    private void stopRecording(boolean deliver) {
        boolean longEnough = SystemClock.elapsedRealtime() - recordStart >= MIN_RECORD_MILLIS;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        message.setText("");
        if (!deliver || !stopped || !longEnough) {
            videoFile.delete();
            if (deliver) {
                message.setText("Recording too short");
            }
            return;
        }
        Bitmap frame = firstFrame(videoFile);
        if (frame == null) {
            videoFile.delete();
            message.setText("Recording failed");
            return;
        }
        if (listener != null) {
            listener.recordSuccess(videoFile.getAbsolutePath(), frame);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
                // The camera was not unlocked.
            }
        }
    }

    private static Bitmap firstFrame(File video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // Nothing is held any more.
            }
        }
    }
}
