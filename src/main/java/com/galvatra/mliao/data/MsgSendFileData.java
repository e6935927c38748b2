/*
 * Sent file content whose localPath comes straight from the caller; aesKey is also stored in this
 * class's own field next to the parent's copy.
 */
package com.galvatra.mliao.data;

/**
 * Description: MsgSendFileData
 * 发送的文件类型消息
 *
 */
public class MsgSendFileData extends MsgFileData {
    public final String aesKey;

    public MsgSendFileData(long size, String name, String suffixName, String aesKey, String localPath) {
        super(size, name, suffixName, aesKey);
        this.localPath = localPath;
        this.aesKey = aesKey;
    }
}
