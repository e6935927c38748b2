/*
 * Keeps one float window under a fixed tag, with a GL surface and a call icon stacked in one frame
 * so that only one of them is visible at a time. showFloatWindow builds the window on first use;
 * later calls reuse it and only switch which view shows. dismissWindow destroys it and drops both
 * views, so the next show builds afresh. The window lives in FloatWindow under TAG and the views
 * live in this singleton, and both are cleared together.
 */
package com.valdator.mchatmessenger.permission;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.valdator.mchatmessenger.agora.FloatWindowUtil;
import com.valdator.mchatmessenger.agora.floatWindow.FloatWindow;
import com.valdator.mchatmessenger.agora.floatWindow.PermissionUtil;
import com.valdator.mchatmessenger.util.FloatWindowClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Float window of a WebRTC call moved out of its screen: the remote video on a GL surface for a
 * video call, a call icon for an audio call. A tap posts {@link FloatWindowClickEvent} so the
 * call screen is reopened.
 */
public class FloatWindowManager {
    private static final String TAG = "WebrtcFloatWindow";
    /**
     * Fractions handed to FloatWindow against its WIDTH and HEIGHT references; the video window is
     * taller than the audio one.
     */
    private static final float WIDTH = 0.25f;
    private static final float VIDEO_HEIGHT = 0.2f;
    private static final float AUDIO_HEIGHT = 0.15f;
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    /**
     * Created with the window and nulled by dismissWindow, so both are null whenever no window
     * exists.
     */
    private GLSurfaceView mGlSurfaceView;
    private ImageView mAudioView;

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean isShow() {
        return FloatWindow.get(TAG) != null && FloatWindow.get(TAG).isShowing();
    }

    /**
     * Shows the window if the overlay permission is granted.
     *
     * @return false, with nothing shown, when the permission is missing
     */
    public boolean showFloatWindow(Context context, boolean isVideo) {
        if (!PermissionUtil.hasPermission(context)) {
            return false;
        }
        // The application context outlives any activity, so the window does not keep the caller's
        // activity alive.
        Context app = context.getApplicationContext();
        // The height is fixed here at build time. A window first built for audio keeps 0.15 even
        // if a later call shows video, since only visibility changes then.
        if (FloatWindow.get(TAG) == null) {
            FrameLayout root = new FrameLayout(app);
            root.setBackgroundColor(0xFF000000);
            mGlSurfaceView = new GLSurfaceView(app);
            root.addView(mGlSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            mAudioView = new ImageView(app);
            mAudioView.setImageResource(android.R.drawable.sym_action_call);
            root.addView(mAudioView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            root.setOnClickListener(v -> EventBus.getDefault().post(new FloatWindowClickEvent()));
            FloatWindow.with(app)
                    .setView(root)
                    .setWidth(FloatWindow.WIDTH, WIDTH)
                    .setHeight(FloatWindow.HEIGHT, isVideo ? VIDEO_HEIGHT : AUDIO_HEIGHT)
                    .setX(FloatWindow.WIDTH, 1 - WIDTH)
                    .setY(0)
                    .setDesktopShow(true)
                    .setFilter(true, AppCompatActivity.class)
                    .setMoveType(FloatWindow.MOVE_SLIDE)
                    .setTag(TAG)
                    .build();
        }
        // Visibility is set before show so the window never appears with the wrong view.
        showView(isVideo);
        FloatWindow.get(TAG).show();
        return true;
    }

    private void showView(boolean isVideo) {
        // The null checks let setAudioView run before any window exists or after dismissWindow
        // without failing.
        if (mGlSurfaceView != null) {
            mGlSurfaceView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        }
        if (mAudioView != null) {
            mAudioView.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Surface the remote video is drawn on while the call is in the window; null before
     * showFloatWindow.
     */
    public GLSurfaceView getGlSurfaceView() {
        return mGlSurfaceView;
    }

    /**
     * Switches the window to the audio look after the call dropped its video.
     */
    public void setAudioView() {
        showView(false);
    }

    public void applyPermission(Context context) {
        FloatWindowUtil.getInstance().applyPermission(context);
    }

    public void dismissWindow() {
        FloatWindow.destroy(TAG);
        mGlSurfaceView = null;
        mAudioView = null;
    }
}
