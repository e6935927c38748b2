/*
 * Supplies two executors: a single background thread that runs tasks one at a time in the order
 * they were submitted, and one that posts tasks to the main looper.
 */
package com.valdator.mchatmessenger.exceutors;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for database and file work (one thread, in order) and for the main thread.
 */
public class AppExecutors {
    private final Executor diskIO;
    private final Executor mainThread;

    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(), new MainThreadExecutor());
    }

    /**
     * Takes any pair of executors in place of the defaults.
     */
    public AppExecutors(Executor diskIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.mainThread = mainThread;
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posting queues the task behind pending main-thread messages, so it runs later even
            // when execute is called on the main thread.
            mainThreadHandler.post(command);
        }
    }
}
