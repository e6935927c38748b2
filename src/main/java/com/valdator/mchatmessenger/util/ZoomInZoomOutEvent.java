/*
 * A plain event object. The constructors set only type and, optionally, isVideo, and every other
 * field is filled in through setters. ZOOM_OUT, ZOOM_OUT_SUCCESS, ZOOM_OUT_FAIL and ZOOM_SET are
 * the int values 1 to 4.
 */
package com.valdator.mchatmessenger.util;

/**
 * 音视频通话窗口缩放事件
 */
public class ZoomInZoomOutEvent {

    public static final int ZOOM_OUT = 1;
    public static final int ZOOM_OUT_SUCCESS = 2;
    public static final int ZOOM_OUT_FAIL = 3;
    public static final int ZOOM_SET = 4;


    private int mType;
    private String mChatJid;
    private String mUserJid;
    private String mCallType;
    private long time;
    /**
     * Kept apart from mType: the constructors and getType/setType use this field,
     * getmType/setmType use mType, and neither updates the other.
     */
    int type;
    /**
     * type and isVideo have package access, so classes in this package can also read and write
     * them directly.
     */
    boolean isVideo;
    private boolean isOffer;

    public ZoomInZoomOutEvent(int type) {
        this.type = type;
    }

    public ZoomInZoomOutEvent(int type, boolean isVideo) {
        this.type = type;
        this.isVideo = isVideo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isOffer() {
        return isOffer;
    }

    public void setOffer(boolean offer) {
        isOffer = offer;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getmChatJid() {
        return mChatJid;
    }

    public void setmChatJid(String mChatJid) {
        this.mChatJid = mChatJid;
    }

    public String getmUserJid() {
        return mUserJid;
    }

    public void setmUserJid(String mUserJid) {
        this.mUserJid = mUserJid;
    }

    public String getmCallType() {
        return mCallType;
    }

    public void setmCallType(String mCallType) {
        this.mCallType = mCallType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
