/*
 * Names a voice recording and holds its length. The full path is resolved from the name through
 * PathUtils on every call, so it follows that directory.
 */
package com.valdator.mchatmessenger.bean;

import com.valdator.mchatmessenger.util.PathUtils;

/**
 * A voice recording: its file name in the voice directory and its length in seconds.
 */
public class AudioBean {
    private String name;
    /**
     * Stays 0 until setTime gives the length.
     */
    private long time;

    public AudioBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The recording's file in the voice directory.
     */
    public String getPath() {
        return PathUtils.getVoicePath(name);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
