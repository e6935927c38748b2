/*
 * A request value whose four values go in through the constructor and come out through getters
 * only; there are no setters to change them later.
 */
package com.valdator.mchatmessenger.bean;

public class ReqClearApiBean {
    private String userId;
    private String nickname;
    /**
     * Numeric kind of the request; the class puts no range or allowed set on it.
     */
    private int type;
    private String content;
    public ReqClearApiBean(String userId, String nickname, int type, String content) {
        this.userId = userId;
        this.nickname = nickname;
        this.type = type;
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public String toString() {
        // Quotes the three string fields but not type, and a null string prints as 'null' inside
        // the quotes.
        return "ReqClearApiBean{" +
                "userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                '}';
    }
}
