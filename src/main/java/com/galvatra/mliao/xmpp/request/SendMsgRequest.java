/*
 * Identifies a message to send only by its long id under the fixed action "sendMessage"; the
 * message body itself is not carried by this request.
 */
package com.galvatra.mliao.xmpp.request;

import com.meituan.robust.ChangeQuickRedirect;

public class SendMsgRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long msgId;


    public SendMsgRequest(long msgId) {
        super("sendMessage");
        this.msgId = msgId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
}
