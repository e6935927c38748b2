/*
 * Holds one friend request record: sender and receiver jids, a type string for its state, a read
 * flag, a url, a content text and a time. It only carries data, through plain getters and setters
 * that check nothing.
 */
package com.valdator.mchatmessenger.model;

/**
 * A friend request between two jids, with its state (type) and whether it has been read.
 */
public class FriendRequestModel extends BaseModel {
    /**
     * An object type, so it can stay null while the record has no key.
     */
    private Long id;
    private String from;
    private String to;
    private String type;
    /**
     * Kept as an int, not a boolean, and 0 until it is set.
     */
    private int isRead;
    private String url;
    private String content;
    private long time;

    public FriendRequestModel() {
    }

    /**
     * Leaves id null and isRead and time at 0, so a request built this way has no key and needs
     * its time set separately.
     */
    public FriendRequestModel(String from, String to, String type, String url, String content) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.url = url;
        this.content = content;
    }

    /**
     * Sets every field, including the id, for a record that already exists.
     */
    public FriendRequestModel(Long id, String from, String to, String type, int isRead, String url, String content, long time) {
        this.id = id;
        this.from = from;
        this.to = to;
        this.type = type;
        this.isRead = isRead;
        this.url = url;
        this.content = content;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
