/* Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2): variable bit rate chosen by
 * the encoder for a quality level (a constant rate factor, lower is better; 28 by default). */
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode {
    private final int crf;

    public AutoVBRMode() {
        this(28);
    }

    public AutoVBRMode(int crf) {
        this.crf = crf;
    }

    public int getCrf() {
        return crf;
    }
}
