/* Stand-in for the Agora RTC SDK (io.agora.rtc): constants the engine reports with. */
package io.agora.rtc;

public class Constants {
    /** onUserOffline reasons: the user left the channel, or was not heard from for a while. */
    public static final int USER_OFFLINE_QUIT = 0;
    public static final int USER_OFFLINE_DROPPED = 1;

    /** onRemoteAudioStateChanged / onRemoteVideoStateChanged states. */
    public static final int REMOTE_AUDIO_STATE_STOPPED = 0;
    public static final int REMOTE_AUDIO_STATE_DECODING = 2;
    public static final int REMOTE_VIDEO_STATE_STOPPED = 0;
    public static final int REMOTE_VIDEO_STATE_DECODING = 2;

    /** Reasons given with those states. */
    public static final int REMOTE_AUDIO_REASON_REMOTE_UNMUTED = 6;
    public static final int REMOTE_AUDIO_REASON_REMOTE_OFFLINE = 7;
    public static final int REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED = 6;
    public static final int REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE = 7;

    /** joinChannel results. */
    public static final int ERR_OK = 0;
    /**
     * Negative here; the SDK declares its error constants positive (ERR_INVALID_ARGUMENT is 2) and
     * its methods return them negated, as -2.
     */
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_NOT_INITIALIZED = -7;
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private Constants() {
    }
}
