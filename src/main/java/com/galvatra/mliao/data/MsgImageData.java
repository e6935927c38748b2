/*
 * Image content holding a URL in videoUrl and a thumbnail width and height, all fixed once built.
 */
package com.galvatra.mliao.data;

/**
 * Description: MsgImageData
 * 图片
 *
 */

public class MsgImageData extends MsgContentData {
    public final String videoUrl;
    public final int thumbWidth;
    public final int thumbHeight;

    public MsgImageData(String url, int width, int height) {
        this.videoUrl = url;
        this.thumbWidth = width;
        this.thumbHeight = height;
    }
}
