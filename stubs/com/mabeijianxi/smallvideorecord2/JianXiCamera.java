/* Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2): where processed videos go. */
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

public class JianXiCamera {
    private static String videoCachePath;
    private static boolean debug;

    private JianXiCamera() {
    }

    /** The folder that compressed videos and their thumbnails are written to; it is created. */
    public static void setVideoCachePath(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    /** debug turns on logging of the compression steps; logPath is not used by this stand-in. */
    public static void initialize(boolean isDebug, String logPath) {
        debug = isDebug;
    }

    static boolean isDebug() {
        return debug;
    }
}
