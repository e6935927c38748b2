/*
 * Holds one emoji record, keyed by a nullable id and tied to a user jid, with a long time value.
 * It only carries data, through plain getters and setters that check nothing.
 */
package com.valdator.mchatmessenger.model;

/**
 * An emoji the user sent, with the time it was last used.
 */
public class EmojiModel extends BaseModel {
    private Long id;
    private String userJid;
    /**
     * A primitive long, so the no-argument constructor leaves it at 0 until it is set.
     */
    private long time;
    private String emoji;

    public EmojiModel() {
    }

    public EmojiModel(Long id, String userJid, long time, String emoji) {
        this.id = id;
        this.userJid = userJid;
        this.time = time;
        this.emoji = emoji;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
