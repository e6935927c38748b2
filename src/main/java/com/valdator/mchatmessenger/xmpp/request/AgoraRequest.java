/*
 * Holds a one-to-one call request: an action, a query type and a name, plus a target and a set
 * flag that only the five-argument constructor fills.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class AgoraRequest extends BaseRequest {

    /**
     * Query types for creating a channel with its token and for fetching channel and signalling
     * tokens.
     */
    public static final String CREATE_CHANNEL_AND_TOKEN = "create_channel_and_token";
    public static final String GET_CHANNEL_TOKEN = "get_channel_token";
    public static final String GET_SIGNAL_TOKEN = "get_signal_token";

    /**
     * Call kinds and call outcome values, from placing an audio or video call through cancel,
     * finish, reject, timeout, accept and busy.
     */
    public static final String AGORA_AUDIO_CALL = "audio_call";
    public static final String AGORA_VIDEO_CALL = "video_call";
    public static final String AGORA_CANCLE_CALL = "cancel";
    public static final String AGORA_FINISH_CALL = "finish";
    public static final String AGORA_REJECT_CALL = "reject";
    public static final String AGORA_TIMEOUT_CALL = "timeout";
    public static final String AGORA_ACCEPT_CALL = "accept";
    public static final String AGORA_BUSY_CALL = "busy";
    private String query_type;
    private String to;
    private String name;
    private boolean isSet;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public boolean isSet() {
        return isSet;
    }

    public void setSet(boolean set) {
        isSet = set;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves to as null and isSet as false, for requests that need no target.
     */
    public AgoraRequest(String action, String query_type, String name) {
        super(action);
        this.query_type = query_type;
        this.name = name;
    }

    public AgoraRequest(String action, String query_type, String name, String to, boolean isSet) {
        super(action);
        this.query_type = query_type;
        this.name = name;
        this.to = to;
        this.isSet = isSet;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
