/*
 * Installed once through the singleton's init, it chains in front of whatever default handler
 * existed. On each uncaught exception it builds a report in memory and writes it under the
 * crash-log directory taken from PathNewUtils. It always passes the exception on afterwards, so
 * the platform's usual crash handling still runs.
 */
package com.valdator.mchatmessenger.util;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to its own file in the crash-log directory, then hands it on to
 * the handler that was installed before. The upload-log job sends those files.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static CrashHandler sInstance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler();
        }
        return sInstance;
    }

    /**
     * Installs this handler for the process; PathNewUtils must be initialised first.
     */
    public void init() {
        // The check keeps a second init from storing this handler as its own predecessor, which
        // would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * @return the directory crash logs are written to
     */
    public String getPath() {
        return PathNewUtils.getDirPath(PathNewUtils.DirType.CRASH_LOG).getAbsolutePath();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure while saving is only logged, so the previous handler is reached either way.
        try {
            saveCrash(ex);
        } catch (Exception e) {
            Log.e(TAG, "saving crash failed", e);
        }
        // With no earlier handler the exception stops here, and the thread simply ends.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrash(Throwable ex) throws Exception {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        pw.println("time=" + new Date());
        pw.println("MODEL=" + Build.MANUFACTURER + ":" + Build.MODEL);
        pw.println("SDK_INT=" + Build.VERSION.SDK_INT);
        ex.printStackTrace(pw);
        pw.close();
        File dir = new File(getPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Millisecond precision with Locale.US digits keeps names of the form
        // crash_yyyyMMdd_HHmmss_SSS.log distinct for two crashes within one second.
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".log";
        try (FileWriter out = new FileWriter(new File(dir, name))) {
            out.write(writer.toString());
        }
    }
}
