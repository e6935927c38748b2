/*
 * Wraps one list of MessageIdBean entries in the field msg; the list is held as passed, without
 * copying.
 */
package com.valdator.mchatmessenger.bean;

import java.util.List;

/**
 * 消息请求的Bean
 */

public class MessageDataBean {
    private List<MessageIdBean> msg;

    public MessageDataBean() {

    }

    public MessageDataBean(List<MessageIdBean> msg) {
        this.msg = msg;
    }

    public List<MessageIdBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MessageIdBean> msg) {
        this.msg = msg;
    }
}
