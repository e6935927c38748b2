/* Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2): what to compress and how. */
package com.mabeijianxi.smallvideorecord2.model;

public final class LocalMediaConfig {
    private final String videoPath;
    private final int captureThumbnailsTime;
    private final AutoVBRMode compressMode;
    private final int frameRate;
    private final float scale;

    private LocalMediaConfig(Buidler builder) {
        this.videoPath = builder.videoPath;
        this.captureThumbnailsTime = builder.captureThumbnailsTime;
        this.compressMode = builder.compressMode;
        this.frameRate = builder.frameRate;
        this.scale = builder.scale;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** The second of the video the thumbnail is taken at. */
    public int getCaptureThumbnailsTime() {
        return captureThumbnailsTime;
    }

    public AutoVBRMode getCompressMode() {
        return compressMode;
    }

    public int getFrameRate() {
        return frameRate;
    }

    /** The factor the picture is scaled by, 1 keeping its size. */
    public float getScale() {
        return scale;
    }

    public static class Buidler {
        private String videoPath;
        private int captureThumbnailsTime = 1;
        private AutoVBRMode compressMode = new AutoVBRMode();
        private int frameRate;
        private float scale = 1f;

        public Buidler setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            this.captureThumbnailsTime = seconds;
            return this;
        }

        public Buidler doH264Compress(AutoVBRMode mode) {
            this.compressMode = mode;
            return this;
        }

        public Buidler setFramerate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Buidler setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(this);
        }
    }
}
