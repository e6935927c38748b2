/*
 * Creates or reuses a MediaPlayer for one of three call sounds: the device's default ringtone on
 * loop, a bundled waiting tone on loop, or a bundled hang-up tone played once. Each case returns a
 * prepared player that this method does not start. Any exception makes the method return null, and
 * an unknown type returns the passed player unchanged.
 */
package com.galvatra.mliao.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.galvatra.mliao.R;

public class WebRtcTone {

    public static final int PLAY_WAIT_REQUEST = 1;
    public static final int PLAY_WAIT_RECEIVE = 2;
    public static final int PLAY_HAND_UP = 3;

    public static MediaPlayer getTone(Context context, int type, @Nullable MediaPlayer mMediaPlayer) {
        MediaPlayer mediaPlayer = mMediaPlayer;
        try {
            switch (type) {
                case PLAY_WAIT_REQUEST:
                    // MediaPlayer.create returns an already prepared player, or null if creation
                    // fails. A null then throws at setLooping, and the catch turns that into a
                    // null return.
                    Uri ringUser = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
                    mediaPlayer = MediaPlayer.create(context, ringUser);
                    mediaPlayer.setLooping(true);
                    break;
                case PLAY_WAIT_RECEIVE:
                    // Always builds a fresh player; a player passed in is neither reused nor
                    // released here.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.reset();
                    Uri uriReceive = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw
                            .webrtc_wait_receiver);
                    mediaPlayer.setDataSource(context, uriReceive);
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(true);
                    break;
                case PLAY_HAND_UP:
                    // Only the hang-up case reuses the caller's player, and it is reset before the
                    // new data source is loaded.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    mediaPlayer.reset();
                    Uri uriHand = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw
                            .webrtc_handup);
                    mediaPlayer.setDataSource(context, uriHand);
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(false);
                    break;
            }
        } catch (Exception e) {
            // A failure returns null even when the caller supplied a player.
            mediaPlayer = null;
            e.printStackTrace();
        }

        return mediaPlayer;
    }
}
