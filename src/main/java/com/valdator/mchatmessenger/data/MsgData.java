/*
 * Pairs a batch of chat messages with a byte code telling how the batch arose, such as initial
 * load, paging up or down, receive, send or delete.
 */
package com.valdator.mchatmessenger.data;

import java.util.ArrayList;

public class MsgData {

    public static final byte INIT = 0;
    public static final byte PAGE_UP = 1;
    public static final byte RECEIVE = 3;
    public static final byte DELETE = 4;
    public static final byte SEND = 5;
    public static final byte CANCEL = 6;
    public static final byte NO_REPLY = 7;
    public static final byte LOAD_REPLY = 8;
    public static final byte PAGE_DOWN = 9;

    public final byte type;
    /**
     * The list reference is kept as given, so later changes by the caller show through.
     */
    public final ArrayList<ItemMsgData> msgList;

    public MsgData(byte type, ArrayList<ItemMsgData> msgList) {
        this.type = type;
        this.msgList = msgList;
    }

}
