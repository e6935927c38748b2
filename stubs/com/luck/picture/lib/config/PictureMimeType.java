/* Stand-in for PictureSelector (com.luck.picture.lib): which media a gallery lists. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int ALL = 0;

    private PictureMimeType() {
    }

    /** Pictures and videos. */
    public static int ofAll() {
        return ALL;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }
}
