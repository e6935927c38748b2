/*
 * Outgoing file content whose local path is known from the start and is stored in the inherited
 * localPath field.
 */
package com.valdator.mchatmessenger.data;

public class MsgSendFileData extends MsgFileData {

    public final String aesKey;

    public MsgSendFileData(long size, String name, String suffixName, String aesKey, String localPath) {
        super(size, name, suffixName, aesKey);
        this.localPath = localPath;
        this.aesKey = aesKey;
    }

}
