/*
 * Holds one masking setting for a pair of user and chat identifiers, with an optional id, as plain
 * mutable fields that have getters and setters.
 */
package com.valdator.mchatmessenger.model;


/**
 * 屏蔽陌生人消息
 */
public class ChatStrangerSettingModel extends BaseModel {

    private Long id;

    private String userJid;

    private String chatJid;

    /**
     * An object made with the no-argument constructor starts with false, the default value of a
     * boolean.
     */
    private boolean maskingMessage;//是否打开屏蔽陌生人消息

    /**
     * Arguments are stored as given with no checks, so null identifiers and a null id are
     * accepted.
     */
    public ChatStrangerSettingModel(Long id, String userJid, String chatJid, boolean maskingMessage) {

        this.id = id;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.maskingMessage = maskingMessage;
    }

    public ChatStrangerSettingModel(){

    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return this.userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getChatJid() {
        return this.chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    public boolean getMaskingMessage() {
        return this.maskingMessage;
    }

    public void setMaskingMessage(boolean maskingMessage) {
        this.maskingMessage = maskingMessage;
    }
}
