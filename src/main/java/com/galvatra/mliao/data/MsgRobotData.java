/*
 * Helper message content with a title, text and image URL fixed at creation, and an id that stays
 * writable.
 */
package com.galvatra.mliao.data;

/**
 * Description: MsgRobotData
 * 小助手消息
 *
 */

public class MsgRobotData extends MsgContentData {
    public final String title;
    public final String text;
    public final String imgUrl;
    public String id;

    /**
     * Leaves id null; the four-argument form sets it when it is known.
     */
    public MsgRobotData(String title, String text, String imgUrl) {
        this.title = title;
        this.text = text;
        this.imgUrl = imgUrl;
    }

    public MsgRobotData(String title, String text, String imgUrl, String id) {
        this.title = title;
        this.text = text;
        this.imgUrl = imgUrl;
        this.id = id;
    }
}
