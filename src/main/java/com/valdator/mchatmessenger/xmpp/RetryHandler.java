/*
 * Counts and times reconnect attempts: recordRetry opens an attempt, retryFail or retrySuccess
 * closes it, needRety caps attempts at four, and getRetryInterval gives the wait before the next
 * one.
 */
package com.valdator.mchatmessenger.xmpp;

import android.util.Log;

import com.valdator.mchatmessenger.model.sql.FirstLoginSql;

public class RetryHandler {

    public static final int INTERVAL_TIME = 3 * 1000;//3秒钟

    public static final int MAX_RECONNECT_TIME = 4;//最多重连次数


    public static final int FIRST_LOGIN_INTERVAL_TIME = 1 * 500;

    private int retryInterval; //重连间隔时间
    private int retryCount;   //重连次数
    private long currentTimestamp;  //重连点时间

    private static final int REREQUEST_CDN_TIME = 15 * 1000;

    private boolean isConnecting;

    public void recordRetry() {
        currentTimestamp = System.currentTimeMillis();
        retryCount++; //每次都保持加1
        isConnecting = true;
    }

    public void retrySuccess() {
        this.currentTimestamp = 0;
        this.retryCount = 0;
        this.retryInterval = 0;
        isConnecting = false;
    }

    public void retryFail() {
        isConnecting = false;
        // A zero timestamp means no attempt is open, so a second retryFail in a row adds nothing.
        if (this.currentTimestamp == 0) {
            return;
        }
        // Accumulates time spent in failed attempts; for example, an attempt started 1200 ms ago
        // adds 1200.
        retryInterval += (System.currentTimeMillis() - this.currentTimestamp);
        this.currentTimestamp = 0;

    }

    public boolean needRety() {
        // After four recordRetry calls without retrySuccess or reset, this returns false.
        return retryCount < MAX_RECONNECT_TIME;
    }

    /**
     * Unlike retrySuccess, this leaves isConnecting unchanged.
     */
    public void reset() {
        retryInterval = 0;
        retryCount = 0;
        currentTimestamp = 0;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public void setConnecting(boolean connecting) {
        isConnecting = connecting;
    }


    /**
     * Does not read the accumulated retryInterval field: it returns 500 ms while
     * FirstLoginSql.isUserExist() is false, otherwise 3000 ms.
     */
    public int getRetryInterval() {
        if (!FirstLoginSql.isUserExist()) { //没有登录,没有读取到自己用户信息
            return FIRST_LOGIN_INTERVAL_TIME;
        } else {
            Log.e("MChat_com", "RetryInterval:");
            return INTERVAL_TIME;
        }
    }
}
