/* Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2): prepares a local video for
 * sending: writes it into the video cache folder with a JPEG thumbnail taken at the configured
 * second. The library re-encodes with its bundled FFmpeg; this stand-in has no encoder, so the
 * video keeps its encoding, and the frame rate and bit-rate mode of the config are not applied. */
package com.mabeijianxi.smallvideorecord2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class LocalMediaCompress {
    private static final String TAG = "LocalMediaCompress";

    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    /**
     * Runs on the calling thread. The result names the files written; isSucceed is false (and the
     * files may be missing) when the source cannot be read or the cache folder written.
     */
    public OnlyCompressOverBean startCompress() {
        OnlyCompressOverBean result = new OnlyCompressOverBean();
        String cacheDir = JianXiCamera.getVideoCachePath();
        String source = config.getVideoPath();
        if (cacheDir == null || source == null) {
            return result;
        }
        File dir = new File(cacheDir, String.valueOf(System.currentTimeMillis()));
        File video = new File(dir, dir.getName() + ".mp4");
        File thumbnail = new File(dir, dir.getName() + ".jpg");
        result.setVideoPath(video.getAbsolutePath());
        result.setPicPath(thumbnail.getAbsolutePath());
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            Files.copy(new File(source).toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
            writeThumbnail(source, thumbnail);
            result.setSucceed(true);
        } catch (IOException | RuntimeException e) {
            if (JianXiCamera.isDebug()) {
                Log.e(TAG, "compress " + source + " failed", e);
            }
        }
        return result;
    }

    private void writeThumbnail(String source, File thumbnail) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(source);
            frame = retriever.getFrameAtTime(config.getCaptureThumbnailsTime() * 1000000L,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            retriever.release();
        }
        if (frame == null) {
            throw new IOException("no frame in " + source);
        }
        float scale = config.getScale();
        if (scale > 0 && scale != 1f) {
            frame = Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                    Math.max(1, Math.round(frame.getHeight() * scale)), true);
        }
        try (OutputStream out = new FileOutputStream(thumbnail)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
