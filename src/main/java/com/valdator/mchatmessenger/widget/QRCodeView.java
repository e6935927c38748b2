/*
 * Owns one Camera and a SurfaceView preview, and runs decoding as a loop. A one-shot preview
 * callback delivers a single frame, the frame is decoded on a worker thread, and the result is
 * posted back to the main thread, where an empty result re-arms the callback. mSpotting is checked
 * at each step, so stopSpot ends the loop even while a frame is being decoded. The camera and the
 * surface become ready independently, and whichever comes second starts the preview. Callers pair
 * startCamera or startSpot with stopCamera, and call onDestroy when finished with the view.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera scanner: shows the back camera's preview and, while spotting, hands preview frames one at
 * a time to processData on a worker thread until one of them yields a text, which goes to the
 * delegate on the main thread. Spotting then stops; startSpot scans again.
 */
public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "QRCodeView";

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first delivered frame and shut down in onDestroy. Its single thread decodes
     * frames one at a time and in order.
     */
    private ExecutorService mDecoder;
    private Delegate mDelegate;
    /**
     * Null while closed and after a failed open.
     */
    private Camera mCamera;
    /**
     * Set by the surface callbacks. It tells startCamera whether to start the preview now or leave
     * that to surfaceCreated.
     */
    private boolean mSurfaceReady;
    /**
     * True from startSpot until a code is found or stopSpot is called.
     */
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Decodes one preview frame (NV21, width x height); null or empty when it holds no code.
     */
    protected abstract String processData(byte[] data, int width, int height);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        // An already open camera is kept, so repeated calls, e.g. from startSpot, do not reopen
        // it.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(backCameraId());
            // Rotates only the on-screen preview by 90 degrees. The frame bytes given to
            // processData keep the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            if (mSurfaceReady) {
                startPreview(getPreviewHolder());
            }
        } catch (Exception e) {
            // Any failure, including having no camera at all, leaves mCamera null and tells the
            // delegate.
            Log.e(TAG, "open camera: " + e.getMessage());
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        // Clears mSpotting first, so a decode result that arrives after the camera is released is
        // dropped.
        stopSpot();
        if (mCamera != null) {
            mCamera.stopPreview();
            // The callback is cleared before release so no frame is delivered to this view
            // afterwards.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Opens the camera if needed and scans frames until a code is found or stopSpot is called.
     */
    public void startSpot() {
        startCamera();
        if (mCamera == null) {
            return;
        }
        mSpotting = true;
        // A one-shot callback delivers one frame and then detaches, so at most one frame waits for
        // decoding. onFrameDecoded arms it again after an empty result.
        mCamera.setOneShotPreviewCallback(this);
    }

    public void stopSpot() {
        mSpotting = false;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        if (mDecoder != null) {
            mDecoder.shutdownNow();
            mDecoder = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A frame delivered after stopSpot is ignored.
        if (!mSpotting || data == null) {
            return;
        }
        // processData needs the frame's width and height to read the buffer, so they are taken
        // from the current preview size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        if (mDecoder == null) {
            mDecoder = Executors.newSingleThreadExecutor();
        }
        // The frame buffer is used on the worker thread while the camera keeps running on the main
        // thread.
        mDecoder.execute(() -> {
            String result = processData(data, width, height);
            // The result is posted to the main looper, so the delegate and all camera calls stay
            // on the main thread.
            mMainHandler.post(() -> onFrameDecoded(result));
        });
    }

    private void onFrameDecoded(String result) {
        // Spotting stopped while this frame was being decoded, so the result is dropped.
        if (!mSpotting) {
            return;
        }
        if (TextUtils.isEmpty(result)) {
            // The camera may have been closed while the frame was being decoded.
            if (mCamera != null) {
                mCamera.setOneShotPreviewCallback(this);
            }
            return;
        }
        // Cleared before the delegate runs, so the delegate can call startSpot to scan again.
        mSpotting = false;
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    private SurfaceHolder getPreviewHolder() {
        // Child 0 is the SurfaceView added in the constructor. A child inserted at index 0 would
        // break this cast.
        return ((SurfaceView) getChildAt(0)).getHolder();
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            // Failures are only logged. The delegate is not told, and the preview stays off until
            // the next surface change.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // Re-arms the one-shot callback while spotting, so a restarted preview keeps scanning.
            if (mSpotting) {
                mCamera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            Log.e(TAG, "start preview: " + e.getMessage());
        }
    }

    private static int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        // With no back-facing camera, id 0 is used whatever way it faces. With no camera at all,
        // opening it fails and startCamera reports the error.
        return 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera != null) {
            // The preview is stopped and restarted on the new surface after a size or format
            // change.
            mCamera.stopPreview();
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open. surfaceCreated restarts the preview when a new surface arrives.
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
