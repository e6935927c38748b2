/*
 * Ties the front camera of CameraUtils to the life of this surface. Creation opens the camera.
 * Every size change opens it again if needed and starts the preview in the holder. Destruction
 * releases it.
 */
package com.valdator.mchatmessenger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valdator.mchatmessenger.util.CameraUtils;

/**
 * Preview surface of the front camera that the intruder photo is taken with: the shared camera of
 * CameraUtils is opened while the surface exists, previews into it, and is released with it.
 * Without the camera permission the camera stays closed and nothing is shown.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this registration none of the camera calls below would run.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraUtils.openFrontalCamera(CameraUtils.DESIRED_PREVIEW_FPS);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Opens the camera if the permission arrived after the surface was created.
        CameraUtils.openFrontalCamera(CameraUtils.DESIRED_PREVIEW_FPS);
        // Runs on every size change, after the open call above, so the preview is started on an
        // opened camera.
        CameraUtils.startPreviewDisplay(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Released here so the camera is not held once the surface is gone.
        CameraUtils.releaseCamera();
    }
}
