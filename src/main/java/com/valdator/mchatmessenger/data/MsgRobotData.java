/*
 * Card-style content with a title, text and image URL set once, plus an id that stays writable.
 */
package com.valdator.mchatmessenger.data;

public class MsgRobotData extends MsgContentData {

    public String id;
    public final String title;
    public final String text;
    public final String imgUrl;

    public MsgRobotData(String title, String text, String imgUrl, String id) {
        this.title = title;
        this.text = text;
        this.imgUrl = imgUrl;
        this.id = id;
    }

    /**
     * Leaves id null; the four-argument constructor sets it when the id is known.
     */
    public MsgRobotData(String title, String text, String imgUrl) {
        this.title = title;
        this.text = text;
        this.imgUrl = imgUrl;
    }

}
