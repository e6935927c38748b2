/*
 * Text message content that quotes an earlier message, keeping its track id and text fixed; the
 * quoted sender's name can be updated later, and the reply's own text is held by MsgTextData.
 */
package com.valdator.mchatmessenger.data;

public class MsgReplyData extends MsgTextData {

    public final String repliedMsgTrackId;
    public final String repliedText;


    private String repliedName;


    public MsgReplyData(String repliedMsgTrackId, String repliedName, String repliedText, String text) {
        super(text);
        this.repliedMsgTrackId = repliedMsgTrackId;
        this.repliedName = repliedName;
        this.repliedText = repliedText;
    }


    public String getRepliedName() {
        return repliedName;
    }

    public void setRepliedName(String repliedName) {
        this.repliedName = repliedName;
    }
}
