/*
 * Per-key throttle: shouldFetch answers true at most once per timeout window for each key and
 * records that moment. reset forgets a key so its next call is allowed at once.
 */
package com.valdator.mchatmessenger.util;

import android.os.SystemClock;
import androidx.collection.ArrayMap;

import java.util.concurrent.TimeUnit;

public class RateLimiter<KEY> {
    private final long timeout;
    private ArrayMap<KEY, Long> timestamps = new ArrayMap<>();

    public RateLimiter(int timeout, TimeUnit timeUnit) {
        this.timeout = timeUnit.toMillis(timeout);
    }

    public synchronized boolean shouldFetch(KEY key) {
        Long lastFetched = timestamps.get(key);
        long now = now();
        if (lastFetched == null) {
            timestamps.put(key, now);
            return true;
        }
        // Strictly greater: with a 10 s timeout and a fetch at 0, a call at 10000 ms is refused
        // and one at 10001 ms is allowed.
        if (now - lastFetched > timeout) {
            timestamps.put(key, now);
            return true;
        }
        return false;
    }

    private long now() {
        // Uptime clock, so changes to wall-clock time do not shift the windows.
        return SystemClock.uptimeMillis();
    }

    public synchronized void reset(KEY key) {
        timestamps.remove(key);
    }
}
