/*
 * Wraps an UpdateFileBean with the request time and the token; there are two timestamps, the outer
 * one for the request and data.timestamp for the link, and they are separate values.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Asks the resource service to renew a file link, at the given time (seconds) with the upload
 * token.
 */
public class UpdateFileRequestBean {
    private UpdateFileBean data;
    private String timestamp;
    private String token;

    /**
     * All three values are set together here; there is no empty constructor, so every request is
     * built whole.
     */
    public UpdateFileRequestBean(UpdateFileBean data, String timestamp, String token) {
        this.data = data;
        this.timestamp = timestamp;
        this.token = token;
    }

    public UpdateFileBean getData() {
        return data;
    }

    public void setData(UpdateFileBean data) {
        this.data = data;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
