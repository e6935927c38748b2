/*
 * Previews a locally picked video before sending. It plays the LocalMedia from the intent with a
 * thumbnail, and the send button returns that same media with RESULT_OK. Playback is released on
 * pause, and the player gets the first chance to handle back.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JZVideoPlayer;

import com.luck.picture.lib.entity.LocalMedia;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.widget.MyJZVideoPlayerStandard;

public class PlayLocalVideoActivity extends AppCompatActivity {

    private MyJZVideoPlayerStandard standard;
    private String videoPath, picturePath;
    private LocalMedia media;
    private TextView textView;
    public static Intent getStartIntent(Context context, LocalMedia localMedia) {
        Intent intent = new Intent(context, PlayLocalVideoActivity.class);
        intent.putExtra("localMedia", localMedia);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_local_video);
        initView();
    }

    public void initView() {
        // With no media in the intent both paths stay null and are still passed to the thumbnail
        // loader and to the player.
        media = getIntent().getParcelableExtra("localMedia");
        if (media != null) {
            videoPath  = media.getPath();
            // The compressed path is used only as the thumbnail image shown before playback.
            picturePath = media.getCompressPath();
        }
        standard = (MyJZVideoPlayerStandard) findViewById(R.id.play_video);
        standard.mRetryLayout.setVisibility(View.INVISIBLE);
        ImgBindingAdapter.loadThumbnail(standard.thumbImageView,picturePath);

        standard.setUp(videoPath, 2);
        standard.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textView=(TextView)findViewById(R.id.send_img);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The caller gets back the same LocalMedia it passed in, under the same
                // "localMedia" key used by getStartIntent.
                intent.putExtra("localMedia", media);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback whenever the screen is left or covered.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player library reports that it handled back, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
