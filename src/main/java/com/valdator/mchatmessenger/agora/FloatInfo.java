/*
 * Serializable snapshot of a call shown in the float window. Setters fill it when the call
 * shrinks, and getters read it back to rebuild the call screen; the class does no checking of its
 * own.
 */
package com.valdator.mchatmessenger.agora;

import java.io.Serializable;

/**
 * State of a one-to-one call moved into the float window, enough to reopen the call screen.
 */
public class FloatInfo implements Serializable {
    /**
     * The explicit version ID stops serialization from computing one from the class layout.
     */
    private static final long serialVersionUID = 1L;
    private int mType;
    private String mUserJid;
    private String mChatJid;
    private String mCallType;
    private String mChannelId;
    private int mUid;
    private long mTime;
    private boolean mZoomIn;
    private String token;
    private String key;

    /**
     * The getters and setters mirror the fields one to one with no validation; null strings are
     * stored and returned as given.
     */
    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getmUserJid() {
        return mUserJid;
    }

    public void setmUserJid(String mUserJid) {
        this.mUserJid = mUserJid;
    }

    public String getmChatJid() {
        return mChatJid;
    }

    public void setmChatJid(String mChatJid) {
        this.mChatJid = mChatJid;
    }

    public String getmCallType() {
        return mCallType;
    }

    public void setmCallType(String mCallType) {
        this.mCallType = mCallType;
    }

    public String getmChannelId() {
        return mChannelId;
    }

    public void setmChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }

    public int getmUid() {
        return mUid;
    }

    public void setmUid(int mUid) {
        this.mUid = mUid;
    }

    /**
     * @return the chronometer base of the call (elapsedRealtime at its start)
     */
    public long getmTime() {
        return mTime;
    }

    /**
     * Expects the same time base that getmTime documents, so a chronometer started from it keeps
     * counting from the call's start.
     */
    public void setmTime(long mTime) {
        this.mTime = mTime;
    }

    public boolean ismZoomIn() {
        return mZoomIn;
    }

    public void setmZoomIn(boolean mZoomIn) {
        this.mZoomIn = mZoomIn;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
