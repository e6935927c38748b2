/* Stand-in for Matisse (com.zhihu.matisse, not served): the kinds of media a picker or filter
 * deals with. */
package com.zhihu.matisse;

/**
 * Only four kinds here, unlike Matisse's longer list, which also holds file extensions.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    MP4("video/mp4");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
