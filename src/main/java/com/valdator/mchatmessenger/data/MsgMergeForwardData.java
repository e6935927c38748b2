/*
 * Holds the three parts as public final strings set once in the constructor, so a changed forward
 * needs a new object; data is kept as one string and not parsed here.
 */
package com.valdator.mchatmessenger.data;

/**
 * A merged forward message: its title, the summary lines shown in the bubble, and the forwarded
 * data that MergeForwardActivity opens.
 */
public class MsgMergeForwardData extends MsgContentData {
    public final String title;
    public final String content;
    public final String data;

    public MsgMergeForwardData(String title, String content, String data) {
        this.title = title;
        this.content = content;
        this.data = data;
    }
}
