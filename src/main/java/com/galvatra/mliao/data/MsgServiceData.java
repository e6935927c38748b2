/*
 * Service-account content with a title, content, an image URL and a web URL, all final and set
 * once in the constructor.
 */
package com.galvatra.mliao.data;

/**
 * Description: MsgServiceData
 * 服务号
 *
 */

public class MsgServiceData extends MsgContentData {
    public final String title, content, imgUrl, webUrl;

    public MsgServiceData(String title, String content, String imgUrl, String webUrl) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.webUrl = webUrl;
    }
}
