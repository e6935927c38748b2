/*
 * Offers two ways to run Runnables off the calling thread: runTask hands work to the platform's
 * shared AsyncTask pool, while sendMsg uses a private pool built once in the static initializer.
 * Each public method first asks PatchProxy whether a replacement is installed and, if one is,
 * returns without running its own body.
 */
package com.galvatra.mliao.pool;

import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncManager {

    /**
     * Never assigned here; PatchProxy.proxy reads it to decide whether a replacement body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final Executor EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;

    public static final Executor THREAD_POOL_EXECUTOR;

    static {
        // The core size is clamped to 2..4: with 8 CPUs min(7,4)=4, and with 2 CPUs max(2,1)=2;
        // the maximum is 2*CPU+1, which is 17 for 8 CPUs. Threads above the core start only once
        // the 128-slot queue is full, and when every thread is busy and the queue is full the
        // default policy throws RejectedExecutionException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(Math.max(2, Math.min(CPU_COUNT - 1, 4)),
                CPU_COUNT * 2 + 1,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128),
                new ThreadFactory() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    // Starts at 1, so threads are named with #1, #2 and so on, per pool.
                    private final AtomicInteger mCount = new AtomicInteger(1);

                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 4264, new Class[]{Runnable.class}, Thread.class);
                        if (result.isSupported) {
                            return (Thread) result.result;
                        }
                        return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
                    }
                });
        // Lets even core threads exit after 30 idle seconds, so an idle pool can shrink to zero
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
    }

    public static void runTask(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 4262, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        EXECUTOR.execute(runnable);
    }

    public static void sendMsg(Runnable run) {
        if (PatchProxy.proxy(new Object[]{run}, null, changeQuickRedirect, true, 4263, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        THREAD_POOL_EXECUTOR.execute(run);
    }
}
