/*
 * Empty base, under BaseData, that the message content types extend.
 */
package com.valdator.mchatmessenger.data;

public class MsgContentData extends BaseData {


    public MsgContentData() {
    }

}
