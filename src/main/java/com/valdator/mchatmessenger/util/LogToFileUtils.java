/*
 * init fixes the file under files/log once, and every write appends one line to it; before init,
 * writes are dropped. Both methods are synchronized on the class, so lines from different threads
 * never interleave.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends time-stamped lines to a log file in the app's files directory. The file is started
 * afresh once it grows past MAX_SIZE.
 */
public class LogToFileUtils {
    private static final String TAG = "LogToFileUtils";
    private static final String LOG_NAME = "mchat_log.txt";
    private static final long MAX_SIZE = 2 * 1024 * 1024;
    private static File sLogFile;

    private LogToFileUtils() {
    }

    public static synchronized void init(Context context) {
        File dir = new File(context.getFilesDir(), "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        sLogFile = new File(dir, LOG_NAME);
    }

    public static File getLogFile() {
        return sLogFile;
    }

    /**
     * Does nothing before init.
     */
    public static synchronized void write(Object msg) {
        if (sLogFile == null) {
            return;
        }
        // The size is checked before appending, so the file can pass 2 MiB (2,097,152 bytes) by
        // one line before the next write deletes it and starts a new one.
        if (sLogFile.length() > MAX_SIZE) {
            sLogFile.delete();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(sLogFile, true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "write failed", e);
        }
    }
}
