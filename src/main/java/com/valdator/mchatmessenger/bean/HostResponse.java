/*
 * Holds the encrypted host payload and its timestamp as strings. This class does no decoding or
 * decryption; it only carries both values.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The host list as the host service sends it: data is the base64 of the list encrypted with the
 * timestamp (see HostManager).
 */
public class HostResponse {
    private String timestamp;
    private String data;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
