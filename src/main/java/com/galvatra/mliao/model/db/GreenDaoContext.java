package com.galvatra.mliao.model.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;

public class GreenDaoContext extends ContextWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public GreenDaoContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 3901, new Class[]{String.class}, File.class);
        if (result.isSupported) {
            return (File) result.result;
        } else {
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
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, mode, factory}, this, changeQuickRedirect, false, 3902, new Class[]{String.class, int.class, SQLiteDatabase.CursorFactory.class}, SQLiteDatabase.class);
        if (result.isSupported) {
            return (SQLiteDatabase) result.result;
        }
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, mode, factory, errorHandler}, this, changeQuickRedirect, false, 3903, new Class[]{String.class, int.class, SQLiteDatabase.CursorFactory.class, DatabaseErrorHandler.class}, SQLiteDatabase.class);
        if (result.isSupported) {
            return (SQLiteDatabase) result.result;
        }
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }
}
