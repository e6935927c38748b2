/*
 * Models one WebRTC signalling message sent from one jid to another, with the type string choosing
 * which fields matter. Offer and answer messages carry an SDP description. ICE messages carry a
 * candidate split into sdpMid, sdpMLineIndex and sdp. Init messages carry a callType of audio or
 * video. The third constructor builds an ICE message from an org.webrtc IceCandidate, and
 * toIceCandidate turns it back into one, so both ends round-trip the same three values.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.webrtc.IceCandidate;

public class SdpBean implements Serializable {
    /**
     * Values for the type field, compared as strings; TYPE_ICE is upper case while the others are
     * lower case, so matching must use the exact spelling.
     */
    public static final String TYPE_INIT = "init";
    public static final String TYPE_OFFER = "offer";
    public static final String TYPE_ANSWER = "answer";
    public static final String TYPE_ICE = "ICE";
    public static final String TYPE_REFUSE = "refuse";
    public static final String TYPE_HANDLED = "handled";
    public static final String TYPE_BUSY = "busy";
    public static final String TYPE_LEAVE = "leave";
    public static final String TYPE_BEFORE_TO_AUDIO = "before_to_audio";
    public static final String TYPE_AFTER_TO_AUDIO = "after_to_audio";
    public static final String TYPE_BEFORE_TO_VIDEO = "before_to_video";
    public static final String TYPE_CAMERA_FRONT = "camera_front";
    public static final String TYPE_CAMERA_BACK = "camera_back";

    /**
     * Values for callType, which the field comment ties to init messages.
     */
    public static final String CALL_TYPE_AUDIO = "audio";
    public static final String CALL_TYPE_VIDEO = "video";

    /**
     * Static Robust patch hook that toIceCandidate checks before running its own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 发送方jid
     */
    private String sender;
    /**
     * 接收方jid
     */
    private String receive;
    /**
     * 信息类型 1、ice 2、offer 3、answer 4、init
     */
    private String type;
    /**
     * ice sdpMid
     */
    private String sdpMid;
    /**
     * ice sdpMLineIndex
     */
    private int sdpMLineIndex;
    /**
     * ice,offer,answer sdp描述
     */
    private String sdp;

    /**
     * init 时呼叫请求类型:视频或者音频
     */
    private String callType;

    /**
     * Leaves sdpMLineIndex at 0 and every String field null, so a bean filled only by setters
     * still converts with index 0 unless setSdpMLineIndex is called.
     */
    public SdpBean() {
    }

    /**
     * Form for messages that are not ICE, such as offer or answer: sdpMid stays null,
     * sdpMLineIndex stays 0 and callType stays null until set.
     */
    public SdpBean(String sender, String receive, String type, String sdp) {
        this.sender = sender;
        this.receive = receive;
        this.type = type;
        this.sdp = sdp;
    }

    /**
     * Copies the candidate's three fields and fixes type to TYPE_ICE regardless of the caller; a
     * null iceCandidate throws NullPointerException on the first field read.
     */
    public SdpBean(String sender, String receive, IceCandidate iceCandidate) {
        this.sender = sender;
        this.receive = receive;
        this.sdpMid = iceCandidate.sdpMid;
        this.sdpMLineIndex = iceCandidate.sdpMLineIndex;
        this.sdp = iceCandidate.sdp;
        this.type = TYPE_ICE;
    }

    public IceCandidate toIceCandidate() {
        // An installed Robust patch can supply the candidate instead; otherwise a new IceCandidate
        // is built from the stored fields, e.g. sdpMid "0", index 0 and the candidate line give
        // back what the ICE constructor received.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 354,
                new Class[0], IceCandidate.class);
        if (proxyResult.isSupported) {
            return (IceCandidate) proxyResult.result;
        }
        return new IceCandidate(sdpMid, sdpMLineIndex, sdp);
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
