/*
 * Holds one msg_id. The no-argument constructor leaves it null for filling by setter; the other
 * constructor sets it at once.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The track id of a message to resend.
 */
public class MessageIdBean {
    private String msg_id;

    public MessageIdBean() {
    }

    public MessageIdBean(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
