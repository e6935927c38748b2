/* Stand-in for the Agora RTC SDK (io.agora.rtc): what the engine reports, on its own event thread
 * (not the main thread). Override the callbacks wanted; the others do nothing. */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Call figures given on leaving a channel. */
    public static class RtcStats {
        /** Seconds in the channel. */
        public int totalDuration;
        /** Users in the channel when it was left, this one included. */
        public int users;
    }

    /** This engine joined channel as uid. */
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /** This engine got back into channel after losing its connection. */
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /** This engine left its channel. */
    public void onLeaveChannel(RtcStats stats) {
    }

    /** Another user is (or came) into the channel. */
    public void onUserJoined(int uid, int elapsed) {
    }

    /** Another user left (Constants.USER_OFFLINE_QUIT) or dropped out (USER_OFFLINE_DROPPED). */
    public void onUserOffline(int uid, int reason) {
    }

    /** Another user's audio started (state 2, decoding) or stopped (state 0). */
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    /** Another user's video started (state 2, decoding) or stopped (state 0). */
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    /** Another user stopped or resumed sending video. */
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onError(int err) {
    }

    public void onConnectionLost() {
    }
}
