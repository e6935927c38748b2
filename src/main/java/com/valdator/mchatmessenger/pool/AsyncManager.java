/*
 * Builds two identically configured thread pools once, in a static initializer, and exposes them
 * for background work. runTask feeds one pool; sendMsg and both callMsg overloads feed the other,
 * with callMsg returning a Future for the result. Because the pools are separate, work queued on
 * one never waits for threads of the other. Both pools share the same sizing, queue bound and
 * thread naming.
 */
package com.valdator.mchatmessenger.pool;

import android.os.AsyncTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncManager {

    private static final Executor EXECUTOR;
    private static final int CPU_COUNT;

    public static final ExecutorService THREAD_POOL_EXECUTOR;
    public static final Executor THREAD_TASK_EXECUTOR;

    static {
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;
        ThreadPoolExecutor threadPoolExecutor;
        int poolSize = 2;
        int maxPoolSize = CPU_COUNT * 2 + 1;
        int keepAliveSeconds = 30;
        // Core size is max(2, min(CPUs-1, 4)) and the maximum is CPUs*2+1: with 8 CPUs that gives
        // 4 core and 17 max, and with 2 CPUs it gives 2 core and 5 max. Threads beyond the core
        // count start only once the 128-slot queue is full. If the queue is full and every max
        // thread is busy, execute throws RejectedExecutionException under the default policy.
        threadPoolExecutor = new ThreadPoolExecutor(Math.max(poolSize,Math.min(CPU_COUNT - 1, 4)), maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(128), new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                // Threads are named from a per-pool counter that starts at 1, so both pools
                // produce the same names.
                return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
            }
        });
        // Lets even core threads exit after 30 idle seconds, so an idle pool can shrink to zero
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;


        ThreadPoolExecutor executor;
        int poolSize2 = 2;
        int maxPoolSize2 = CPU_COUNT * 2 + 1;
        int keepAliveSeconds2 = 30;
        executor = new ThreadPoolExecutor(Math.max(poolSize2,Math.min(CPU_COUNT - 1, 4)), maxPoolSize2, keepAliveSeconds2, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(128), new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
            }
        });
        executor.allowCoreThreadTimeOut(true);
        THREAD_TASK_EXECUTOR = executor;
    }


    public static void runTask(Runnable r) {

        THREAD_TASK_EXECUTOR.execute(r);
    }

    public static void sendMsg(Runnable r) {
        THREAD_POOL_EXECUTOR.execute(r);
    }

    public static Future<?> callMsg(Runnable r) {
        return THREAD_POOL_EXECUTOR.submit(r);
    }

    /**
     * The returned Future's get yields the Callable's value, or rethrows its exception wrapped in
     * ExecutionException.
     */
    public static <T> Future<T> callMsg(Callable<T> r) {
        return THREAD_POOL_EXECUTOR.submit(r);
    }

}
