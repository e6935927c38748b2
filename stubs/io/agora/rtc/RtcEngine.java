/* Stand-in for the Agora RTC SDK (io.agora.rtc): a voice/video engine whose channels live in this
 * process. Engines that join the same channel name see each other: the joiner gets
 * onJoinChannelSuccess, then for each user already there onUserJoined and the user's audio (and
 * video, when on) as decoding; those users get the same about the joiner. Leaving tells the others
 * onUserOffline(uid, USER_OFFLINE_QUIT) and the leaver onLeaveChannel. Users whose encryption
 * settings differ join but cannot decode each other; leaving a channel turns encryption off. No media flows: the renderer views stay
 * blank. Events come on the engine's event thread, never on the main thread. */
package io.agora.rtc;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.SurfaceView;

import io.agora.rtc.internal.EncryptionConfig;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class RtcEngine {
    private static final Object LOCK = new Object();
    /** Channel name to the engines in it, in joining order. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static Handler eventHandler;

    private final Context context;
    private final IRtcEngineEventHandler handler;

    private String channel;
    private int uid;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean previewing;
    private boolean frontCamera = true;
    private String encryptionKey;
    private EncryptionConfig.EncryptionMode encryptionMode;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final SparseArray<VideoCanvas> remoteCanvases = new SparseArray<>();
    private final SparseArray<Boolean> remoteVideoMuted = new SparseArray<>();

    private RtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = handler;
    }

    /** A new engine reporting to handler; throws when the context, app id or handler is missing. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        // appId is only checked for being non-empty, so engines with different app ids share
        // channels by name; the SDK keeps channels apart per app id.
        if (context == null || TextUtils.isEmpty(appId) || handler == null) {
            throw new IllegalArgumentException("RtcEngine needs a context, an app id and an event handler");
        }
        if (eventHandler == null) {
            HandlerThread thread = new HandlerThread("RtcEngine-events");
            thread.start();
            eventHandler = new Handler(thread.getLooper());
        }
        // Each call makes a new engine, so one process can hold several; the SDK supports creating
        // only one RtcEngine per app.
        return new RtcEngine(context, handler);
    }

    /** A view to show a user's video in, for setupLocalVideo or setupRemoteVideo. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private void post(Runnable event) {
        eventHandler.post(event);
    }

    // ---- channel ----

    /**
     * Joins channel as uid (0: one is picked). Returns 0, -2 for a missing channel name, or -17 when
     * this engine is in a channel already.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        // token and optionalInfo are ignored here; the SDK authenticates the join with the token.
        if (TextUtils.isEmpty(channelName)) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        final List<RtcEngine> others;
        synchronized (LOCK) {
            if (channel != null) {
                return Constants.ERR_JOIN_CHANNEL_REJECTED;
            }
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            int newUid = optionalUid;
            while (newUid == 0 || uidTaken(members, newUid)) {
                newUid = 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            }
            others = new ArrayList<>(members);
            members.add(this);
            channel = channelName;
            uid = newUid;
            joinedAt = SystemClock.elapsedRealtime();
        }
        final String joined = channelName;
        final int myUid = uid;
        // elapsed is always 0 in this stub's events; the SDK reports milliseconds since
        // joinChannel was called.
        post(() -> handler.onJoinChannelSuccess(joined, myUid, 0));
        for (RtcEngine other : others) {
            announce(other, this);
            announce(this, other);
        }
        return Constants.ERR_OK;
    }

    private static boolean uidTaken(List<RtcEngine> members, int uid) {
        for (RtcEngine member : members) {
            if (member.uid == uid) {
                return true;
            }
        }
        return false;
    }

    /** Tells listener that user is in the channel, with the streams it can decode from it. */
    private static void announce(RtcEngine listener, RtcEngine user) {
        final int userUid = user.uid;
        final boolean decodable = canDecode(listener, user);
        final boolean audio = decodable && !user.localAudioMuted;
        final boolean video = decodable && user.videoEnabled && !user.localVideoMuted
                && !listener.remoteVideoMuted.get(userUid, false);
        listener.post(() -> {
            listener.handler.onUserJoined(userUid, 0);
            if (audio) {
                listener.handler.onRemoteAudioStateChanged(userUid, Constants.REMOTE_AUDIO_STATE_DECODING,
                        Constants.REMOTE_AUDIO_REASON_REMOTE_UNMUTED, 0);
            }
            if (video) {
                listener.handler.onRemoteVideoStateChanged(userUid, Constants.REMOTE_VIDEO_STATE_DECODING,
                        Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, 0);
            }
        });
    }

    private static boolean canDecode(RtcEngine a, RtcEngine b) {
        return Objects.equals(a.encryptionKey, b.encryptionKey)
                && (a.encryptionKey == null || a.encryptionMode == b.encryptionMode);
    }

    /** The engines sharing this engine's channel, this one left out. */
    private List<RtcEngine> peers() {
        synchronized (LOCK) {
            List<RtcEngine> peers = new ArrayList<>();
            List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
            if (members != null) {
                for (RtcEngine member : members) {
                    if (member != this) {
                        peers.add(member);
                    }
                }
            }
            return peers;
        }
    }

    /** Leaves the channel (if in one). Returns 0. */
    public int leaveChannel() {
        final List<RtcEngine> others;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        synchronized (LOCK) {
            if (channel == null) {
                return Constants.ERR_OK;
            }
            others = peers();
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
            stats.users = others.size() + 1;
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            channel = null;
            // as the SDK does: built-in encryption ends with the channel, to be enabled again before the next
            encryptionKey = null;
            encryptionMode = null;
        }
        final int leftUid = uid;
        for (RtcEngine other : others) {
            other.post(() -> other.handler.onUserOffline(leftUid, Constants.USER_OFFLINE_QUIT));
        }
        post(() -> handler.onLeaveChannel(stats));
        remoteCanvases.clear();
        remoteVideoMuted.clear();
        return Constants.ERR_OK;
    }

    // ---- audio and video ----

    public int enableVideo() {
        setVideoEnabled(true);
        return Constants.ERR_OK;
    }

    public int disableVideo() {
        setVideoEnabled(false);
        return Constants.ERR_OK;
    }

    private void setVideoEnabled(boolean enabled) {
        boolean wasSending = videoEnabled && !localVideoMuted;
        videoEnabled = enabled;
        boolean sending = videoEnabled && !localVideoMuted;
        if (wasSending != sending) {
            final int myUid = uid;
            final int state = sending ? Constants.REMOTE_VIDEO_STATE_DECODING : Constants.REMOTE_VIDEO_STATE_STOPPED;
            for (RtcEngine other : peers()) {
                if (canDecode(other, this) && !other.remoteVideoMuted.get(myUid, false)) {
                    other.post(() -> other.handler.onRemoteVideoStateChanged(myUid, state, 0, 0));
                }
            }
        }
    }

    /** Stops (or resumes) sending video; the others are told through onUserMuteVideo. */
    public int muteLocalVideoStream(boolean muted) {
        // Peers get only onUserMuteVideo here; the SDK also reports onRemoteVideoStateChanged to
        // them, stopped with reason REMOTE_MUTED.
        if (localVideoMuted != muted) {
            localVideoMuted = muted;
            final int myUid = uid;
            for (RtcEngine other : peers()) {
                other.post(() -> other.handler.onUserMuteVideo(myUid, muted));
            }
        }
        return Constants.ERR_OK;
    }

    /** Stops (or resumes) sending the microphone. */
    public int muteLocalAudioStream(boolean muted) {
        // Only the flag changes, which join announcements read later; the SDK also tells peers at
        // once through onRemoteAudioStateChanged, stopped with reason REMOTE_MUTED.
        localAudioMuted = muted;
        return Constants.ERR_OK;
    }

    /** Stops (or resumes) receiving one user's video: its video state changes are not reported. */
    public int muteRemoteVideoStream(int uid, boolean muted) {
        remoteVideoMuted.put(uid, muted);
        return Constants.ERR_OK;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(enabled);
        }
        return Constants.ERR_OK;
    }

    public int switchCamera() {
        // Only a flag flips here; the SDK switches between the front and rear cameras.
        frontCamera = !frontCamera;
        return Constants.ERR_OK;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return Constants.ERR_OK;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return Constants.ERR_OK;
    }

    public int startPreview() {
        previewing = true;
        return Constants.ERR_OK;
    }

    public int stopPreview() {
        previewing = false;
        return Constants.ERR_OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return Constants.ERR_OK;
    }

    /** Encrypts this engine's media; users can decode each other only with the same key and mode. */
    public int enableEncryption(boolean enabled, EncryptionConfig config) {
        if (enabled && (config == null || TextUtils.isEmpty(config.encryptionKey))) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        encryptionKey = enabled ? config.encryptionKey : null;
        encryptionMode = enabled ? config.encryptionMode : null;
        return Constants.ERR_OK;
    }
}
