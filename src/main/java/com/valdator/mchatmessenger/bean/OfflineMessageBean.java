/*
 * Holds an offline message reply as plain fields with getters and setters; the status and response
 * code stay strings, so any check on them compares text rather than numbers.
 */
package com.valdator.mchatmessenger.bean;

import java.util.List;

/**
 * The reply of the first offline message service versions: status, response code and the
 * messages as XML stanzas.
 */
public class OfflineMessageBean {
    private String status;
    private String response_code;
    /**
     * Each entry is one stanza in text form, stored as given, so a null or empty list reaches
     * callers unchanged.
     */
    private List<String> messages;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }
}
