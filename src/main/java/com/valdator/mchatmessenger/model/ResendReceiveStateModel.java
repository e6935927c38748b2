/*
 * Holds one pending receipt row for ResendReceiveStateModelDao: a nullable Long id, the userId,
 * conversationId and trackId strings, an int receiveState and a long timestamp. The fields are set
 * as given with no range or null checks.
 */
package com.valdator.mchatmessenger.model;

/**
 * A delivered or read receipt that still has to be sent for a conversation.
 */
public class ResendReceiveStateModel extends BaseModel {
    /**
     * Left null for a new row, so the DAO takes SQLite's row id after insert and sets it here.
     */
    private Long id;
    private String userId;
    private String conversationId;
    private String trackId;
    /**
     * Primitive, like timestamp, so it reads 0 until set and is always written to its NOT NULL
     * column.
     */
    private int receiveState;
    private long timestamp;

    public ResendReceiveStateModel() {
    }

    public ResendReceiveStateModel(Long id, String userId, String conversationId, String trackId, int receiveState, long timestamp) {
        this.id = id;
        this.userId = userId;
        this.conversationId = conversationId;
        this.trackId = trackId;
        this.receiveState = receiveState;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
