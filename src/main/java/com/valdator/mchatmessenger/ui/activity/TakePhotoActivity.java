/*
 * A portrait camera screen built on JCameraView that can take a photo or record a video. A photo,
 * or the first frame of a video, is written as an image file in the photo directory. The result
 * intent reports which kind of capture happened through TAKE_PHOTO, along with the file paths and,
 * for video, the duration. The left button closes the screen with no result, and onResume and
 * onPause are passed on to the camera view.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.content.pm.ActivityInfo;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.PathNewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhotoActivity extends Activity {

    /**
     * The result extras: TAKE_PHOTO is true for a still and false for a video, VIDEO_PATH is empty
     * for a still, and VIDEO_DURATION is set only for a video.
     */
    public static final String TAKE_PHOTO = "take_photo";
    public static final String VIDEO_PATH = "video_path";
    public static final String PHOTO_PATH = "photo_path";
    public static final String VIDEO_DURATION = "video_duration";
    private JCameraView mJCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_take_photo);
        initView();
        initListener();
    }

    public void initView() {
        mJCameraView = (JCameraView) findViewById(R.id.cameraview);

        //设置视频保存路径
        File modelDir = PathNewUtils.getDirPath(PathNewUtils.DirType.VIDEO);
        // The video directory is created before its path is handed to the camera view, so
        // recordings have somewhere to be written.
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        mJCameraView.setSaveVideoPath(PathNewUtils.getDirPath(PathNewUtils.DirType.VIDEO).getAbsolutePath());

        mJCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        mJCameraView.setMediaQuality(1600000);
    }

    public void initListener() {
        mJCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // saveBitmap returns an empty string if writing fails, so PHOTO_PATH can be empty
                // even though the result is RESULT_OK.
                String photoPath = saveBitmap(bitmap, PathNewUtils.getDirPath(PathNewUtils.DirType.PHOTO).getAbsolutePath());
                Intent intent = new Intent();
                intent.putExtra(TAKE_PHOTO, true);
                intent.putExtra(VIDEO_PATH, "");
                intent.putExtra(PHOTO_PATH, photoPath);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // The recording's first frame is saved as an image, and its path goes out as
                // PHOTO_PATH next to the video.
                String photo = saveBitmap(firstFrame, PathNewUtils.getDirPath(PathNewUtils.DirType.PHOTO).getAbsolutePath());
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(url);
                // The duration is a string of milliseconds read from the recorded file, or null
                // when the file carries no duration metadata.
                String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
                Intent intent = new Intent();
                intent.putExtra(TAKE_PHOTO,false);
                intent.putExtra(VIDEO_PATH, url);
                intent.putExtra(PHOTO_PATH, photo);
                intent.putExtra(VIDEO_DURATION, duration);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mJCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                TakePhotoActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are passed on to the camera view so it follows the activity's
        // lifecycle.
        if (mJCameraView != null) {
            mJCameraView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mJCameraView != null) {
            mJCameraView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the absolute path of the new file, or an empty string when the file cannot be opened
     * or written; dir must already exist.
     */
    public String saveBitmap(Bitmap bm, String dir) { //保存照片到本地
        // The name uses the thread's CPU time, so names can repeat; a numbered suffix is added
        // until the name is free.
        File f = new File(dir, "mchat" + SystemClock.currentThreadTimeMillis() + ".jpeg");
        // Names are tried in order, for example mchat<time>_1.jpeg and then mchat<time>_2.jpeg,
        // with the time read again on each try.
        int suffix = 1;
        while (f.exists()) {
            f = new File(dir, "mchat" + SystemClock.currentThreadTimeMillis() + "_" + suffix++ + ".jpeg");
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // Quality 100 is the top of Bitmap.compress's 0–100 range.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The stream is flushed and closed before the path is returned, so the caller never
            // receives a half-written file.
            out.flush();
            out.close();
            return f.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
