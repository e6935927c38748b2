/*
 * Pairs an int version with a key string. No constructor fills them, so version defaults to 0 and
 * key to null until the setters run.
 */
package com.valdator.mchatmessenger.bean;

/**
 * A signing key for the warning reports, with the version the server knows it by.
 */
public class CustomKeyBean {
    private int version;
    private String key;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
