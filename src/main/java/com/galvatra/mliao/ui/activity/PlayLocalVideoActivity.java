/*
 * Previews a locally picked video and lets the user confirm it. The LocalMedia arrives in the
 * "localMedia" extra; its path is used as the video source and its compressed path as the
 * thumbnail. Pressing send returns the same object under the same key with RESULT_OK, while other
 * exits leave no result. Playback is released on pause.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.widget.MyJZVideoPlayerStandard;
import com.luck.picture.lib.entity.LocalMedia;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PlayLocalVideoActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The "localMedia" key here must match the one read in initView and the one used in the result
     * intent.
     */
    public static Intent getStartIntent(Context context, LocalMedia media){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, media}, null, changeQuickRedirect, true, 5960, new Class[]{Context.class, LocalMedia.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent i = new Intent(context, PlayLocalVideoActivity.class);
        i.putExtra("localMedia", media);
        return i;
    }
    private MyJZVideoPlayerStandard standard;
    private String picturePath;
    private String videoPath;
    private TextView textView;
    private LocalMedia media;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5961, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_play_local_video);
            initView();
        }
    }

    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5962, new Class[0], Void.TYPE).isSupported) {
            // Without media, both paths stay null and are still passed to the thumbnail loader and
            // the player.
            media = getIntent().getParcelableExtra("localMedia");
            if (media != null) {
                videoPath = media.getPath();
                picturePath = media.getCompressPath();
            }
            standard = (MyJZVideoPlayerStandard) findViewById(R.id.play_video);
            standard.mRetryLayout.setVisibility(View.INVISIBLE);
            ImgBindingAdapter.loadThumbnail(standard.thumbImageView, picturePath);
            standard.setUp(videoPath, 2);
            // The back button finishes without calling setResult, so by platform default the
            // caller receives RESULT_CANCELED.
            standard.backButton.setOnClickListener(e -> {
                finish();
            });
            textView = (TextView) findViewById(R.id.send_img);
            // Hand the selected media back to the caller
            textView.setOnClickListener(v -> {
                // The result carries the same media object that came in.
                Intent intent = new Intent();
                intent.putExtra("localMedia", media);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5963, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Releasing on pause stops playback once the screen is no longer in front.
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity handles back only when JZVideoPlayer.backPress() returns false; a true
        // result means the player took the press.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5964, new Class[0], Void.TYPE).isSupported && !JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
