/*
 * Text content that quotes an earlier message, holding its track id, sender name and text, while
 * the reply's own text goes to the parent. Only the replied name can change later, and setting it
 * sends no notification.
 */
package com.galvatra.mliao.data;

/**
 * Description: MsgReplyData
 * 回复
 *
 */

public class MsgReplyData extends MsgTextData {

    public final String repliedMsgTrackId;
    private String repliedName;
    public final String repliedText;

    public MsgReplyData(String trackId, String name, String repliedText, String text) {
        super(text);
        this.repliedMsgTrackId = trackId;
        this.repliedName = name;
        this.repliedText = repliedText;
    }

    public String getRepliedName() {
        return repliedName;
    }

    public void setRepliedName(String name) {
        this.repliedName = name;
    }
}
