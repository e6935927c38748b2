/*
 * Tracks reconnection attempts for the XMPP connection. recordRetry opens an attempt: it stamps
 * the time, increments the count and marks a connection as in progress. retryFail or retrySuccess
 * then closes that attempt. retryFail adds the attempt's elapsed milliseconds to retryInterval,
 * while retrySuccess and reset zero the counters, and needRety caps attempts at
 * MAX_RECONNECT_TIME. The Robust PatchProxy guards let an active patch replace a method body.
 */
package com.galvatra.mliao.xmpp;

import android.util.Log;

import com.galvatra.mliao.model.sql.FirstLoginSql;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RetryHandler {
    public static final int MAX_RECONNECT_TIME = 4;//最大值为4
    public static final int INTERVAL_TIME = 3000;//重连间隔时间
    public static final int FIRST_LOGIN_INTERVAL_TIME = 500;//重连间隔时间
    private static final int REREQUEST_CDN_TIME = 15000;//重新请求CDN时间
    public static ChangeQuickRedirect changeQuickRedirect;
    private int retryInterval;
    private long currentTimestamp;
    /**
     * Counts attempts since the last success or reset; only recordRetry increases it.
     */
    private int retryCount;
    private boolean isConnecting;

    public void recordRetry() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8829, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        currentTimestamp = System.currentTimeMillis();
        retryCount++;
        isConnecting = true;

    }

    public void retrySuccess() {
        currentTimestamp = 0;
        retryCount = 0;
        retryInterval = 0;
        isConnecting = false;

    }

    public void retryFail() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8830, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        isConnecting = false;
        // This only counts if recordRetry opened an attempt that is still open, so a repeated
        // retryFail changes nothing. retryCount is counted once per attempt, in recordRetry.
        if (0 != currentTimestamp) {
            retryInterval = retryInterval + (int) (System.currentTimeMillis() - currentTimestamp);
            currentTimestamp = 0;
        }
    }

    /**
     * Returns true while retryCount is 0 to 3. After the fourth recordRetry with no success or
     * reset in between, retryCount is 4 and this returns false.
     */
    public boolean needRety() {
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

    public int getRetryInterval() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8831, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Returns 500 ms while FirstLoginSql reports no stored user, and 3000 ms once one exists.
        if (!FirstLoginSql.isUserExist()) {
            return FIRST_LOGIN_INTERVAL_TIME;//首次登录时使用较短的重连间隔

        } else {
            Log.e("MChat_com", "RetryInterval:");
            return INTERVAL_TIME;
        }
    }
}
