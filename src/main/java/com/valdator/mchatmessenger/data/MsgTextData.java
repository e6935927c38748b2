/*
 * Plain text message content fixed at construction; MsgReplyData builds on it.
 */
package com.valdator.mchatmessenger.data;

public class MsgTextData extends MsgContentData {

    public final String text;

    public MsgTextData(String text) {
        this.text = text;
    }
}
