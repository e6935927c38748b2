/*
 * Groups the local paths and remote urls of one image's thumbnail and original; it does not extend
 * BaseModel and only carries values.
 */
package com.valdator.mchatmessenger.model;

/**
 * An image to show: the local thumbnail and original files, if cached, and their urls.
 */
public class ImageBean {
    /**
     * Pairs with thumbUrl: one is the local copy, the other its remote address.
     */
    private String thumbnail;
    private String original;
    private String thumbUrl;
    private String originalUrl;

    /**
     * The only constructor, so all four values are given up front; nothing is checked and any of
     * them may be null.
     */
    public ImageBean(String thumbnail, String original, String thumbUrl, String originalUrl) {
        this.thumbnail = thumbnail;
        this.original = original;
        this.thumbUrl = thumbUrl;
        this.originalUrl = originalUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
