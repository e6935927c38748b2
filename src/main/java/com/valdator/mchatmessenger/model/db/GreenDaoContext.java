/*
 * Wraps a Context so databases opened through it are kept directly under the external storage root
 * instead of the app's default database directory. getDatabasePath builds the path as the root, a
 * separator and then the name. It creates the directory and an empty file when they are missing
 * and falls back to the default path when the file cannot be created. Both openOrCreateDatabase
 * overloads open whatever path getDatabasePath returns.
 */
package com.valdator.mchatmessenger.model.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;


import java.io.File;
import java.io.IOException;

public class GreenDaoContext extends ContextWrapper {


    public GreenDaoContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
            String dbDir = Environment.getExternalStorageDirectory().getPath();
            File baseFile = new File(dbDir);
            if (!baseFile.exists()) {
                baseFile.mkdirs();
            }
            StringBuffer buffer = new StringBuffer();
            buffer.append(baseFile.getPath());
            dbDir = buffer.toString();
            buffer.append(File.separator);
            buffer.append(name);
            String dbPath = buffer.toString();
            File dirFile = new File(dbDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // The flag becomes true when the file already exists or createNewFile succeeds. If
            // createNewFile returns false or throws IOException, the flag stays false and the
            // default database path from the wrapped context is returned.
            boolean isFileCreateSuccess = false;
            File dbFile = new File(dbPath);
            if (!dbFile.exists()) {
                try {
                    isFileCreateSuccess = dbFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                isFileCreateSuccess = true;
            }
            return (isFileCreateSuccess) ? dbFile :
            super.getDatabasePath(name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        // mode is ignored; the database is opened at the path chosen by getDatabasePath with only
        // the given factory.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Both mode and errorHandler are ignored, so this overload behaves the same as the one
        // above.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }
}
