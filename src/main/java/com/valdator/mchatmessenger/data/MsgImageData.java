/*
 * Image or video message content: a video URL and the thumbnail's width and height, all set once
 * in the constructor.
 */
package com.valdator.mchatmessenger.data;

public class MsgImageData extends MsgContentData {

    public final String videoUrl;

    public final int thumbWidth;
    public final int thumbHeight;

    public MsgImageData(String videoUrl, int thumbWidth, int thumbHeight) {
        this.videoUrl = videoUrl;

        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }
}
