/*
 * Declares the message-sending actions: sending, delivery receipts, read receipts, resending and
 * cancelling. Each method takes its own request type and is tagged through @Action with an action
 * name.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.xmpp.request.ChatResendRequest;
import com.valdator.mchatmessenger.xmpp.request.SendCancelMsgRequest;
import com.valdator.mchatmessenger.xmpp.request.SendMsgRequest;
import com.valdator.mchatmessenger.xmpp.request.SendReadMsgRequest;
import com.valdator.mchatmessenger.xmpp.request.SendReceiveMsgRequest;

/**
 * 发送消息相关接口
 */

public interface SendMsg {

    @Action("sendMessage")
    void sendMsg(SendMsgRequest request);

    /**
     * The doubled parentheses leave the value a plain string.
     */
    @Action(("sendReceiveMsg"))
    void receiveMsg(SendReceiveMsgRequest request);

    @Action("sendReadMsg")
    void readMsg(SendReadMsgRequest request);

    @Action("chatResend")
    void chatResend(ChatResendRequest request);
    @Action("sendCancelMessage")
    void sendCancelMsg(SendCancelMsgRequest request);

}
