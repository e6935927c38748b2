/*
 * Sends one-to-one call signals as XMPP IQs through XmppManager and screens incoming call offers.
 * Every outgoing signal shares send and content and differs only in the query type. The single
 * instance also remembers the channel of the last offer it acted on; that channel filters the
 * caller's repeated offers and limits a busy reply to once per call.
 */
package com.valdator.mchatmessenger.agora;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.ActivityStack;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupSmallUtil;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.activity.AgoraActivity;
import com.valdator.mchatmessenger.ui.activity.AgoraGroupActivity;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.request.AgoraRequest;
import com.valdator.mchatmessenger.xmpp.response.AgoraResponse;

/**
 * One-to-one call signalling over the bx:agora IQ: each signal goes to the peer as a set IQ whose
 * query type names it ("audio_call", "accept", "finish", ...) and whose content carries the
 * channel, key, token and call type. Incoming calls that no call screen is handling are routed
 * here.
 */
public class AgoraIQUtil {
    private static final String TAG = "AgoraIQUtil";
    /**
     * Created with the class, so every caller shares mChinnelId.
     */
    private static final AgoraIQUtil INSTANCE = new AgoraIQUtil();

    /**
     * Channel of the last incoming call handled here. The caller repeats its call signal every
     * second, so a signal for this channel is a repeat.
     */
    private String mChinnelId = "";

    private AgoraIQUtil() {
    }

    public static AgoraIQUtil getInstance() {
        return INSTANCE;
    }

    public void setmChinnelId(String channelId) {
        // null is stored as "", so the equals check in onEventMainThread never sees null.
        mChinnelId = channelId == null ? "" : channelId;
    }

    public String getmChinnelId() {
        return mChinnelId;
    }

    public void agoraAudioCall(String jid, String channel, String key, String callType, String token) {
        // Each public signal method below only fixes the query type; its arguments pass through to
        // send unchanged.
        send(AgoraRequest.AGORA_AUDIO_CALL, jid, channel, key, callType, token);
    }

    public void agoraVideoCall(String jid, String channel, String key, String callType, String token) {
        send(AgoraRequest.AGORA_VIDEO_CALL, jid, channel, key, callType, token);
    }

    public void agoraAcceptCall(String jid, String channel, String key, String callType, String token) {
        send(AgoraRequest.AGORA_ACCEPT_CALL, jid, channel, key, callType, token);
    }

    public void agoraRejectCall(String jid, String channel, String key, String callType, String token) {
        send(AgoraRequest.AGORA_REJECT_CALL, jid, channel, key, callType, token);
    }

    public void agoraCancleCall(String jid, String channel, String key, String callType, String token) {
        send(AgoraRequest.AGORA_CANCLE_CALL, jid, channel, key, callType, token);
    }

    public void agoraFinishCall(String jid, String channel, String key, String callType, String token) {
        send(AgoraRequest.AGORA_FINISH_CALL, jid, channel, key, callType, token);
    }

    public void agoraTimeoutCall(String jid, String channel, String key, String callType, String token) {
        send(AgoraRequest.AGORA_TIMEOUT_CALL, jid, channel, key, callType, token);
    }

    public void agoraBusyCall(String jid, String channel, String key, String callType, String token) {
        send(AgoraRequest.AGORA_BUSY_CALL, jid, channel, key, callType, token);
    }

    private void send(String queryType, String jid, String channel, String key, String callType, String token) {
        // Without a peer jid nothing is sent, and the signal is only logged.
        if (TextUtils.isEmpty(jid)) {
            BLog.e(TAG, queryType + ": no peer");
            return;
        }
        XmppManager.getInstance().getAgoraAboutNew(queryType, content(channel, key, callType, token), jid);
    }

    /**
     * Signal content, read by the peer as AgoraResponse.AGoraData.
     */
    static String content(String channel, String key, String callType, String token) {
        // Each null field becomes "", so the peer always finds all four keys. For example, channel
        // c, key null, type audio and token t give
        // {"channel":"c","key":"","token":"t","type":"audio"}.
        JsonObject json = new JsonObject();
        json.addProperty("channel", channel == null ? "" : channel);
        json.addProperty("key", key == null ? "" : key);
        json.addProperty("token", token == null ? "" : token);
        json.addProperty("type", callType == null ? "" : callType);
        return json.toString();
    }

    /**
     * Incoming call signal seen by the main screen. The call screen, when open, answers calls
     * itself (mutual calls and busy replies). Otherwise a call during another call gets a busy
     * reply, and any other new call opens the call screen as the callee.
     */
    public void onEventMainThread(Activity activity, AgoraResponse response) {
        if (response == null) {
            return;
        }
        String queryType = response.getQuery_type();
        // Only audio and video call offers are handled; accepts, rejects and every other query
        // type are ignored here.
        if (!AgoraRequest.AGORA_AUDIO_CALL.equals(queryType) && !AgoraRequest.AGORA_VIDEO_CALL.equals(queryType)) {
            return;
        }
        AgoraResponse.AGoraData data = response.getData();
        // An offer needs both a channel and a sender to be answered.
        if (data == null || TextUtils.isEmpty(data.channel) || TextUtils.isEmpty(response.getFrom())) {
            return;
        }
        // A repeat of the offer already handled stops here, before the activity stack is even
        // read.
        if (data.channel.equals(mChinnelId)) {
            return;
        }
        Activity current = ActivityStack.currentActivity();
        if (current instanceof AgoraActivity) {
            // Returns before mChinnelId changes, so offers seen by an open call screen are not
            // recorded here.
            return;
        }
        // The query type picks the call type sent back or passed on: an audio call offer gives
        // "audio", and a video call offer gives "video".
        String callType = AgoraRequest.AGORA_AUDIO_CALL.equals(queryType) ? "audio" : "video";
        // Recorded before either branch, so the repeats of an offer answered busy get no second
        // busy reply.
        mChinnelId = data.channel;
        // The user counts as busy while either floating call window is shown or a group call
        // screen is current.
        if (FloatWindowUtil.getInstance().isShow() || AgoraGroupSmallUtil.getInstance().isShow()
                || current instanceof AgoraGroupActivity) {
            BLog.i(TAG, "busy, call from " + response.getFrom());
            // The busy reply reuses the caller's channel, key and token.
            agoraBusyCall(response.getFrom(), data.channel, data.key, callType, data.token);
            return;
        }
        // Opens the call screen as callee, passing this user's jid, the caller's jid and the whole
        // response. activity must be non-null here.
        activity.startActivity(AgoraActivity.createIntent(activity, Variables.getInstance().getJid(),
                response.getFrom(), AgoraActivity.TYPE_RECEIVE, callType, response));
    }
}
