/*
 * Pairs a message list with a byte telling what produced it, one of the constants here, whose
 * values skip 2.
 */
package com.galvatra.mliao.data;

import java.util.ArrayList;

/**
 * Description: MsgData
 * 消息处理
 *
 */

public class MsgData {
    public static final byte INIT = 0;
    public static final byte LOAD_MORE = 1;
    public static final byte RECEIVE = 3;
    public static final byte DELETE = 4;
    public static final byte SEND = 5;
    public static final byte CANCEL = 6;
    public static final byte NO_REPLY = 7;
    public static final byte LOAD_REPLY = 8;
    public final byte type;
    /**
     * The reference is final, but the list itself can still be changed by whoever holds it.
     */
    public final ArrayList<ItemMsgData> msgList;

    public MsgData(byte type, ArrayList<ItemMsgData> list) {
        this.type = type;
        msgList = list;
    }
}
