/*
 * Opens a portrait camera screen that returns either a still photo or a recorded video to its
 * caller. A captured photo is saved to the photo directory and its path is returned. A recorded
 * video returns its own path, a saved image of its first frame as a preview, and its duration read
 * from the file. Both results go back through setResult using the extra keys below, and TAKE_PHOTO
 * tells which kind was returned. The camera view is paused and resumed along with the activity,
 * and the left button closes without a result.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.galvatra.mliao.R;
import com.galvatra.mliao.util.PathUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhotoActivity extends Activity {
    /**
     * Extra keys the caller reads from the returned intent; VIDEO_DURATION is set only for videos.
     */
    public final static String PHOTO_PATH = "photo_path";
    public final static String TAKE_PHOTO = "take_photo";
    public final static String VIDEO_PATH = "video_path";
    public final static String VIDEO_DURATION = "video_duration";

    private JCameraView mJCameraView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏
        setContentView(R.layout.activity_take_photo);
        initView();
        initListener();
    }

    public void initView() {
        mJCameraView = (JCameraView) findViewById(R.id.cameraview);
        File videoFile = new File(PathUtils.VIDEO_SAVE_DIR);
        // The video directory is created before the camera library is told to save there.
        if (!videoFile.exists()) {
            videoFile.mkdirs();
        }
        mJCameraView.setSaveVideoPath(PathUtils.VIDEO_SAVE_DIR);
        //设置拍摄功能与视频质量
        mJCameraView.setFeatures(259);
        mJCameraView.setMediaQuality(1600000);
    }

    public void initListener() {
        mJCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String path = saveBitmap(bitmap, PathUtils.PHOTO_SAVE_DIR);
                Intent intent = new Intent();
                intent.putExtra(TAKE_PHOTO, true);
                // VIDEO_PATH is set empty for photos so the caller always finds the key.
                intent.putExtra(VIDEO_PATH, "");
                intent.putExtra(PHOTO_PATH, path);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                String path = saveBitmap(firstFrame, PathUtils.PHOTO_SAVE_DIR);

                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(url);
                // Duration in milliseconds as a string, or null if the file's metadata lacks it.
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Intent intent = new Intent();
                intent.putExtra(TAKE_PHOTO, false);
                intent.putExtra(VIDEO_PATH, url);
                intent.putExtra(PHOTO_PATH, path);
                intent.putExtra(VIDEO_DURATION, duration);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mJCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the activity's lifecycle so the camera view resumes and pauses with it.
        if (mJCameraView != null) {
            mJCameraView.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mJCameraView != null) {
            mJCameraView.onPause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Writes bm into a new, unused file under path and returns its absolute path, or an empty
     * string if opening or writing the file throws.
     */
    public String saveBitmap(Bitmap bm, String path) {
        String imgPath = "";
        // currentThreadTimeMillis is this thread's CPU time, not wall time, so names can repeat; a
        // numbered suffix is added until the name is free.
        File file = new File(path, "mchat" + SystemClock.currentThreadTimeMillis() + ".jpeg");
        // Example: if mchat120.jpeg exists, the next try is mchat120_1.jpeg, then mchat120_2.jpeg;
        // the clock is re-read on each pass, so the number may also change.
        int suffix = 1;
        while (file.exists()) {
            file = new File(path, "mchat" + SystemClock.currentThreadTimeMillis() + "_" + suffix++ + ".jpeg");
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // The path is set only after the write and close succeed, so any exception returns the
            // empty string.
            imgPath = file.getAbsolutePath();
            return imgPath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imgPath;
    }
}
