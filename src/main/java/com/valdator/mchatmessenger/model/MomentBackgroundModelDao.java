/*
 * Maps MomentBackgroundModel objects to the MomentBackground table through greenDAO's AbstractDao,
 * keyed by a Long stored in the SQLite _id column. createTable and dropTable manage the schema.
 * bindValues copies id, user_id and bg into statement parameters 1 to 3, and readKey and
 * readEntity read them back from cursor columns offset to offset+2. A new entity may have no id:
 * the insert lets SQLite choose the row id, and updateKeyAfterInsert writes it back into the
 * entity.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MomentBackgroundModelDao extends AbstractDao<MomentBackgroundModel, Long> {

    public static final String TABLENAME = "MomentBackground";

    // Properties
    public static class Properties {
        /**
         * Id is the primary key mapped to _id; its Long type allows null for an entity that has
         * not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Bg = new Property(2, String.class, "bg", false, "BG");
    }


    public MomentBackgroundModelDao(DaoConfig config) {
        super(config);
    }
    
    public MomentBackgroundModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes the column SQLite's rowid, so inserting NULL there gets a
        // fresh id; USER_ID and BG have no NOT NULL and may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MomentBackground\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"BG\" TEXT);"); // 2: bg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MomentBackground\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MomentBackgroundModel entity) {
        // Clearing first turns every field skipped below into NULL instead of a value left over
        // from the statement's last use; a null id therefore becomes NULL and SQLite assigns the
        // row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(3, bg);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MomentBackgroundModel entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; change both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(3, bg);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MomentBackgroundModel readEntity(Cursor cursor, int offset) {
        // Each column is null-checked because all three are nullable; a row (7, NULL, "x") gives
        // id 7, user_id null and bg "x".
        return new MomentBackgroundModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // bg
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MomentBackgroundModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }
     
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MomentBackgroundModel entity, long rowId) {
        // Stores the rowid SQLite assigned, for example 42, in the entity so that later updates
        // and deletes find the row by id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MomentBackgroundModel entity) {
        // Null-safe for the entity itself, and returns null for an entity that has not been
        // inserted yet.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MomentBackgroundModel entity) {
        // A false result means the entity has no id yet, as before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
  
}
