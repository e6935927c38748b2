/*
 * Prepares a MediaPlayer for one of three call tones and returns it for the caller to start and
 * release. PLAY_WAIT_REQUEST loads the default ringtone and loops. PLAY_WAIT_RECEIVE always builds
 * a new player from an app resource and loops. PLAY_HAND_UP reuses the passed player if there is
 * one and plays a resource once. Any other mode returns the passed player unchanged, and any
 * exception returns null.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

public class WebRtcTone {

    public static final int PLAY_WAIT_REQUEST = 1;
    public static final int PLAY_WAIT_RECEIVE = 2;
    public static final int PLAY_HAND_UP = 3;


    public static MediaPlayer getTone(Context context, int mode, MediaPlayer mPlayer) {
        try {
            switch (mode) {
                case PLAY_WAIT_REQUEST:
                    // MediaPlayer.create returns a player that is already prepared; the passed
                    // player is not released here.
                    mPlayer = MediaPlayer.create(context, RingtoneManager.getActualDefaultRingtoneUri(context,
                            RingtoneManager.TYPE_RINGTONE));
                    mPlayer.setLooping(true);
                    return mPlayer;

                case PLAY_HAND_UP:
                    if (mPlayer == null) {
                        mPlayer = new MediaPlayer();
                    }
                    mPlayer.reset();
                    mPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/2131755014"));
                    mPlayer.prepare();
                    mPlayer.setLooping(false);
                    return mPlayer;

                case PLAY_WAIT_RECEIVE:
                    mPlayer = new MediaPlayer();
                    mPlayer.reset();
                    mPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/2131755023"));
                    mPlayer.prepare();
                    mPlayer.setLooping(true);
                    return mPlayer;
            }

            return mPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
