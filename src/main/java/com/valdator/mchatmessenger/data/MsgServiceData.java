/*
 * Service message content: a title, body text, image URL and web URL, each set once in the
 * constructor.
 */
package com.valdator.mchatmessenger.data;

public class MsgServiceData extends MsgContentData {

    public final String title;
    public final String content;
    public final String imgUrl;
    public final String webUrl;


    public MsgServiceData(String title, String content, String imgUrl, String webUrl) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.webUrl = webUrl;
    }

}
