/*
 * Declares the message-sending operations, each bound by @Action to one ActionValue string and
 * taking a request object of its own type.
 */
package com.galvatra.mliao.xmpp.proxy;

import com.galvatra.mliao.xmpp.request.ChatResendRequest;
import com.galvatra.mliao.xmpp.request.SendCancelMsgRequest;
import com.galvatra.mliao.xmpp.request.SendMsgRequest;
import com.galvatra.mliao.xmpp.request.SendReadMsgRequest;
import com.galvatra.mliao.xmpp.request.SendReceiveMsgRequest;

/**
 * Because each method expects a different request class, a wrong-class extra under a matching
 * action fails at invoke time with IllegalArgumentException, which ActionProxy catches and prints.
 */
public interface SendMsg {
    /**
     * 消息重发
     * action {@link ActionValue#CHAT_RESEND}
     */
    @Action(ActionValue.CHAT_RESEND)
    public void chatResend(ChatResendRequest action);
    /**
     * 发送撤消消息
     * action {@link ActionValue#SEND_CANCEL_MESSAGE}
     */
    @Action(ActionValue.SEND_CANCEL_MESSAGE)
    public void sendCancelMsg(SendCancelMsgRequest action);
    /**
     * 发送消息
     * action {@link ActionValue#SEND_MESSAGE}
     */
    @Action(ActionValue.SEND_MESSAGE)
    public void sendMsg(SendMsgRequest action);
    /**
     * 发送读消息回复
     * action {@link ActionValue#SEND_READ_MSG}
     */
    @Action(ActionValue.SEND_READ_MSG)
    public void readMsg(SendReadMsgRequest action);
    /**
     * 发送消息回复
     * action {@link ActionValue#SEND_RECEIVE_MSG}
     */
    @Action(ActionValue.SEND_RECEIVE_MSG)
    public void receiveMsg(SendReceiveMsgRequest action);
}
