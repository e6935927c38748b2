/*
 * Built once with all four values through the constructor, with setters for later changes and no
 * empty constructor.
 */
package com.valdator.mchatmessenger.bean;

/**
 * A user's feedback: who sends it (jid, nickname, head url) and the text.
 */
public class UpOpinionBean {
    private String jid;
    private String nickname;
    private String head;
    /**
     * Neither head nor content is checked here for null, empty or length; whatever the caller
     * passes is kept as given.
     */
    private String content;

    public UpOpinionBean(String jid, String nickname, String head, String content) {
        this.jid = jid;
        this.nickname = nickname;
        this.head = head;
        this.content = content;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
