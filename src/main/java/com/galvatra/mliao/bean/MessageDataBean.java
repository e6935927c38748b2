/*
 * Wraps a list of MessageIdBean under msg; the constructor stores the given list reference, not a
 * copy.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MessageDataBean {
    public MessageDataBean() {

    }

    public MessageDataBean(List<MessageIdBean> msg) {
        this.msg = msg;
    }

    private List<MessageIdBean> msg;

    public List<MessageIdBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MessageIdBean> msg) {
        this.msg = msg;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
