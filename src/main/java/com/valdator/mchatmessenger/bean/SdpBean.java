/*
 * A Serializable message that carries WebRTC call signalling from a sender to a receiver: session
 * descriptions, ICE candidates, and control states named by the TYPE_ string constants. The ICE
 * constructor flattens an org.webrtc IceCandidate into plain fields, and toIceCandidate builds one
 * back on the receiving side. This lets a candidate travel through any transport that moves plain
 * fields.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;

import org.webrtc.IceCandidate;

public class SdpBean implements Serializable {
    public static final String TYPE_INIT = "init";
    public static final String TYPE_OFFER = "offer";
    public static final String TYPE_ICE = "ICE";
    public static final String TYPE_HANDLED = "handled";
    public static final String TYPE_ANSWER = "answer";
    public static final String TYPE_BEFORE_TO_VIDEO = "before_to_video";
    public static final String TYPE_CAMERA_FRONT = "camera_front";
    public static final String TYPE_CAMERA_BACK = "camera_back";
    public static final String TYPE_BEFORE_TO_AUDIO = "before_to_audio";
    public static final String TYPE_AFTER_TO_AUDIO = "after_to_audio";
    public static final String TYPE_REFUSE = "refuse";
    public static final String TYPE_LEAVE = "leave";
    public static final String TYPE_BUSY = "busy";

    /**
     * Values for callType, kept apart from the TYPE_ values that go into type.
     */
    public static final String CALL_TYPE_AUDIO = "audio";
    public static final String CALL_TYPE_VIDEO = "video";


    private String sender;
    private String receive;
    private String type;
    private String sdpMid;
    /**
     * Stays 0 unless the ICE constructor or the setter sets it, so a bean that is not ICE converts
     * with index 0.
     */
    private int sdpMLineIndex;
    /**
     * Shared slot: the four-argument constructor stores its sdp text here, while the ICE
     * constructor stores the candidate's sdp string.
     */
    private String sdp;
    private  String callType;
    public SdpBean(){

    }

    public SdpBean(String sender, String receive, String type, String sdp) {
        this.sender = sender;
        this.receive = receive;
        this.type = type;
        this.sdp = sdp;
    }

    /**
     * Copies the candidate's three fields and forces type to TYPE_ICE. callType stays null, and a
     * null iceCandidate throws NullPointerException.
     */
    public SdpBean(String sender, String receive, IceCandidate iceCandidate) {
        this.sender = sender;
        this.receive = receive;
        sdpMid = iceCandidate.sdpMid;
        sdpMLineIndex = iceCandidate.sdpMLineIndex;
        sdp = iceCandidate.sdp;
        type = TYPE_ICE;
    }

    /**
     * Builds a new IceCandidate from sdpMid, sdpMLineIndex and sdp, which reverses the ICE
     * constructor. For example, a bean built from a candidate with mid "0" and index 0 returns a
     * candidate with the same three values.
     */
    public IceCandidate toIceCandidate(){
        return new IceCandidate(sdpMid,sdpMLineIndex,sdp);
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSdpMid() {
        return sdpMid;
    }

    public void setSdpMid(String sdpMid) {
        this.sdpMid = sdpMid;
    }

    public int getSdpMLineIndex() {
        return sdpMLineIndex;
    }

    public void setSdpMLineIndex(int sdpMLineIndex) {
        this.sdpMLineIndex = sdpMLineIndex;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }


}
