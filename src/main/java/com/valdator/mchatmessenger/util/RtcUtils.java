/*
 * Joins an RTC channel with a fallback. A missing engine is recreated through the application
 * object, and some error codes trigger one retry, either on a recreated engine or after leaving
 * the channel. When an attempt ends in an error, a short toast is shown if the context is still
 * alive, and the raw code is returned.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;

import com.valdator.mchatmessenger.ui.BaseApp;

import io.agora.rtc.RtcEngine;

import java.lang.ref.WeakReference;

public final class RtcUtils {

    private RtcUtils() {
    }

    /**
     * isRetry is false on the first call and true on the recursive one, so recursion stops after
     * one retry; returns 0 on success, otherwise the last error code.
     */
    public static int joinChannel(WeakReference<Context> contextWeakReference, RtcEngine rtcEngine, String rtcToken, String channel, boolean isRetry) {
        if (rtcEngine == null) {
            rtcEngine = BaseApp.getInstance().recreateRtcEngine();
        }
        if (rtcEngine == null) {
            // The context is held weakly, so a toast appears only if it has not been collected.
            if (contextWeakReference.get() != null) {
                ToastUtil.showShort(contextWeakReference.get(), "rtc error: -3");
            }
            return -3;
        }

        int errorCode = rtcEngine.joinChannel(rtcToken, channel, "Extra Optional Data", 0);
        switch (errorCode) {
            case 0:
                return errorCode;
            case -7:
            case -3:
                // 引擎未初始化或未就绪，重新创建引擎后重试
                rtcEngine = BaseApp.getInstance().recreateRtcEngine();
                if (rtcEngine == null) {
                    if (contextWeakReference.get() != null) {
                        ToastUtil.showShort(contextWeakReference.get(), "rtc error: " + errorCode);
                    }
                } else if (!isRetry) {
                    // Java passes the reference by value, so the caller's own engine variable is
                    // not replaced by this call.
                    return joinChannel(contextWeakReference, rtcEngine, rtcToken, channel, true);
                }
                // Reached after a toast when recreation fails, or silently when this is already
                // the retry.
                return errorCode;
            case -17:
            case -5:
                // 加入频道被拒绝，先离开频道再重试
                if (!isRetry) {
                    rtcEngine.leaveChannel();
                    return joinChannel(contextWeakReference, rtcEngine, rtcToken, channel, true);
                } else {
                    return errorCode;
                }
            case -2:
                if (contextWeakReference.get() != null) {
                    ToastUtil.showShort(contextWeakReference.get(), "errorCode: " + errorCode);
                }
                return errorCode;
            default:
                if (contextWeakReference.get() != null) {
                    ToastUtil.showShort(contextWeakReference.get(), "rtc error: " + errorCode);
                }
                return errorCode;
        }
    }

}
