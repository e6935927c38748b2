/*
 * Plain carrier of one call signal, filled in through the constructor and read straight from its
 * public mutable fields; nothing checks or copies the values.
 */
package com.valdator.mchatmessenger.agora;

/**
 * Call signal for the call screen: a signal code, the channel it belongs to, the peer account and
 * the signal's extra text.
 */
public class AgoraSignaEvent {
    public int type;
    public String channel;
    public String account;
    public String extra;

    public AgoraSignaEvent(int type, String channel, String account, String extra) {
        this.type = type;
        this.channel = channel;
        this.account = account;
        this.extra = extra;
    }
}
