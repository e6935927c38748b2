/*
 * Logging and log-file helpers built on BLog and UploadLogManager. While the IS_DEBUG switch is
 * on, e sends each message both to BLog under the tag FileLogger and to the manager's file. The
 * other helpers format a millisecond timestamp and look up the manager's log file.
 */
package com.valdator.mchatmessenger.util;

import com.valdator.mchatmessenger.global.UploadLogManager;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogger {

    private static final boolean IS_DEBUG = true;

    public static void e(String data) {
        if (IS_DEBUG) {
            BLog.e("FileLogger", data);
            // A newline is appended so that successive messages land on separate lines in the
            // saved file.
            UploadLogManager.getInstance().saveToken2File(data + "\n");
        }
    }

    public static String getDate2String(long dateTime) {
        Date date = new Date(dateTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(date);
    }

    public static File getELogFile() {
        File file = new File(UploadLogManager.getInstance().getLogPath());
        BLog.i("LOG_FILE_PATH", "fetch Log file path: " + file.getAbsolutePath());
        // Callers must handle null here, because the path is only logged and checked, never
        // created.
        if (!file.exists()) {
            return null;
        }
        return file;
    }
}
