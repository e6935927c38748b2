/*
 * Records microphone audio to an AMR-NB file named through PathUtils and returns an AudioBean
 * holding the path and the duration in seconds. radioStart and radioStop are synchronized and
 * share isStart, mRecorder, mAudioBean and startTime. Both stopping paths go through stop(), which
 * tears down the recorder and clears isStart. getMaxAmplitude reads the live recorder and returns
 * 0 when none exists.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import com.valdator.mchatmessenger.bean.AudioBean;
import com.teltano.bxlib.log.BLog;

import timber.log.Timber;

public class MediaManager {

    private static final String TAG = "MediaManager";
    private MediaRecorder mRecorder;
    /**
     * True only between a successful start and the next stop().
     */
    private boolean isStart;
    private AudioBean mAudioBean;

    private Context mContext;


    private long startTime;


    /**
     * 开始录音
     */
    public synchronized boolean radioStart() {
        Log.e("prodGoogle", "radioStart");


        // A second start while recording returns true at once and keeps the current file and start
        // time.
        if (isStart) {
            return true;
        }


        mAudioBean = new AudioBean(PathUtils.createName());
        mRecorder =
                new MediaRecorder();
        // The audio source, output format, output file and encoder are set in this order, all
        // before prepare(), as MediaRecorder requires.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        //设置输出文件的格式：AMR_NB
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setOutputFile(mAudioBean.getPath());

        //设置音频文件的编码：AMR_NB
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            mRecorder.prepare();
            Log.e("prodGoogle", "start");

            mRecorder.start();


            // 准备结束
            isStart = true;
            // 记录开始录音时间
            startTime = System.currentTimeMillis();
            BLog.i(TAG, "开始录音时间：" + startTime);
        } catch (Exception e) {
            e.printStackTrace();

            Log.e("prodGoogle", e.getMessage());

            // A failed start leaves mRecorder assigned; the stop() reached through a later
            // radioStop releases it.
            isStart = false;
            return false;
        }

        return true;
    }

    /**
     * Resets before releasing and clears the field, but unlike stop() it neither calls stop() on
     * the recorder nor clears isStart.
     */
    void releaseMediaRecorder() {
        if (mRecorder != null) {
            mRecorder.setOnErrorListener(null);
            mRecorder.setOnInfoListener(null);
            mRecorder.setPreviewDisplay(null);
            mRecorder.reset();      //You can reuse the object by going back to setAudioSource() step
            mRecorder.release();    //Now the object cannot be reused
            mRecorder = null;
        }
    }

    /**
     * 正常结束录音
     */
    public synchronized AudioBean radioStop() {
        Log.e("prodGoogle", "radioStop");


        // Stopping without an active recording still runs stop(), which releases any recorder left
        // by a failed start, and then returns null.
        if (!isStart) {
            BLog.i(TAG, "没有开始录音");
            //释放资源
            stop();


            return null;
        }
        long endTime = System.currentTimeMillis();
        // Integer division truncates, e.g. 1900 ms gives 1 and 800 ms gives 0.
        long time = (endTime - startTime) / 1000;


        //释放资源
        stop();


        BLog.i(TAG, "语音存放地址:" + mAudioBean.getPath());
        //返回录音信息，时长至少1秒
        mAudioBean.setTime(time > 0 ? time : 1);
        AudioBean temp = mAudioBean;
        // Clearing the field hands the bean to the caller, so a later stop cannot return the same
        // bean again.
        mAudioBean = null;
        return temp;
    }


    /**
     * 释放资源，中途取消录音
     */
    private void stop() {
        Log.e("prodGoogle", "stop");
        Timber.e("stop");
        if (mRecorder != null) {
            mRecorder.setOnErrorListener(null);
            mRecorder.setOnInfoListener(null);
            mRecorder.setPreviewDisplay(null);
            // stop() and release() each have their own try block, so a stop() that throws still
            // lets release() run.
            try {
                //stop()可能抛出运行时异常
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("prodGoogle", "stop:" + e.getMessage());
            }
            try {
                mRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("prodGoogle", "release:" + e.getMessage());
            }
            mRecorder = null;
        }


        // isStart is cleared even when no recorder existed.
        isStart = false;

    }

    public int getMaxAmplitude() {


        if (mRecorder == null)
            return 0;

        return mRecorder.getMaxAmplitude();
    }
}
