/*
 * Probes microphone access by actually starting an AMR recording into a temporary file, then
 * stopping, releasing and deleting it whatever happened.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;

import java.io.File;

public class RecordAudioTest {
    /**
     * 判断是否有录音权限
     */
    public static boolean test(Context context) {
        boolean isHasPermission = false;
        File audioFile = null;
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            // 准备好录音文件
            audioFile = File.createTempFile("permission", "test");
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            // 开始录音
            mediaRecorder.prepare();
            mediaRecorder.start();
            isHasPermission = true;

        } catch (Exception e) {
            // 抛出异常则意味着没有获得录音权限
            isHasPermission = !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
            // The finally block still runs after this return, so the recorder is released and the
            // temporary file removed.
            return isHasPermission;
        } finally {
            try {
                // 停止录音并删除录音文件
                try {
                    // stop can throw when start never ran; it is caught here so release and
                    // deletion still happen.
                    mediaRecorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaRecorder.release();
                if (audioFile != null && audioFile.exists()) {
                    audioFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isHasPermission;
    }
}
