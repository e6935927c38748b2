package com.valdator.mchatmessenger.model.upgrade;

import android.database.Cursor;

import com.valdator.mchatmessenger.model.DaoMaster;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves a greenDAO schema to the current version without losing the rows of the given DAOs: each
 * of their tables is copied aside, every table is dropped and created anew from DaoMaster, and
 * the copied rows come back in the columns that the old and the new table share. Tables of DAOs
 * not passed in are recreated empty.
 */
public class MigrationHelper {

    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    private static final MigrationHelper INSTANCE = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        for (String table : tables) {
            // A _TEMP left by an interrupted run is cleared first, otherwise CREATE TABLE would
            // fail on the existing name.
            db.execSQL("DROP TABLE IF EXISTS " + quote(table + TEMP_SUFFIX));
            // A DAO added in this version has no table yet, so no copy is made; the restore loop
            // then finds no snapshot and leaves the new table empty.
            if (tableExists(db, table)) {
                // CREATE TABLE AS SELECT copies column names and rows but no keys or constraints;
                // those come from the rebuilt table.
                db.execSQL("CREATE TABLE " + quote(table + TEMP_SUFFIX) + " AS SELECT * FROM " + quote(table));
            }
        }
        DaoMaster.dropAllTables(db, true);
        // Every table was just dropped, so creating without IF NOT EXISTS cannot collide.
        DaoMaster.createAllTables(db, false);
        for (String table : tables) {
            String temp = table + TEMP_SUFFIX;
            if (!tableExists(db, temp)) {
                continue;
            }
            restore(db, table, temp);
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    /**
     * Copies the shared columns back. A NOT NULL column the old table did not have gets 0, or ''
     * for text, since greenDAO declares no defaults.
     */
    private void restore(Database db, String table, String temp) {
        // Columns of the snapshot, that is the old schema. Any of them the new table lacks are
        // never selected, so their data is lost.
        List<String> oldColumns = columnNames(db, temp);
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                String value;
                // Example: old (_id, NAME), and the new table adds AGE INTEGER NOT NULL and a
                // nullable NOTE. This gives INSERT INTO "T" ("_id","NAME","AGE") SELECT
                // "_id","NAME",0 FROM "T_TEMP", and NOTE is left out and stays NULL.
                if (oldColumns.contains(name)) {
                    value = quote(name);
                } else if (cursor.getInt(notNullIndex) != 0) {
                    // Only a declared type equal to TEXT, ignoring case, gets ''; INTEGER, REAL,
                    // BLOB or any other declared type gets 0.
                    value = "TEXT".equalsIgnoreCase(cursor.getString(typeIndex)) ? "''" : "0";
                } else {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append(quote(name));
                select.append(value);
            }
        } finally {
            cursor.close();
        }
        // With no shared or required column there is nothing to insert; the caller still drops the
        // snapshot.
        if (into.length() == 0) {
            return;
        }
        String sql = "INSERT INTO " + quote(table) + " (" + into + ") SELECT " + select + " FROM " + quote(temp);
        BLog.i(TAG, sql);
        db.execSQL(sql);
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnNames(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
