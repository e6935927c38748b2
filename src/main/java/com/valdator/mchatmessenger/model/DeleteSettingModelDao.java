/*
 * Maps DeleteSettingModel to the deleteSetting table for greenDAO. Properties gives each column's
 * ordinal, Java type and name, and createTable and dropTable manage the table plus an index on
 * USER_JID. bindValues writes fields into statement positions 1 to 4, and readEntity reads them
 * back from cursor columns offset to offset+3. Column order in Properties, CREATE TABLE, bind
 * positions and cursor offsets must stay in step, so changing one means changing all.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "deleteSetting".
*/
public class DeleteSettingModelDao extends AbstractDao<DeleteSettingModel, Long> {

    public static final String TABLENAME = "deleteSetting";
    /**
     * Properties of entity DeleteSettingModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the primary key; ordinal 0 matches cursor column offset+0 and bind position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property TargetJid = new Property(2, String.class, "targetJid", false, "TARGET_JID");
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
    }


    public DeleteSettingModelDao(DaoConfig config) {
        super(config);
    }
    
    public DeleteSettingModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both statements, so with ifNotExists false either one throws
        // if its table or index already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias for the SQLite rowid, so a row inserted with no
        // id gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"deleteSetting\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"TARGET_JID\" TEXT," + // 2: targetJid
                "\"TIME\" INTEGER NOT NULL );"); // 3: time
        // The index speeds lookups by USER_JID; SQLite drops it together with the table in
        // dropTable.
        db.execSQL("CREATE INDEX " + constraint + "IDX_deleteSetting_USER_JID ON deleteSetting" +
                " (\"USER_JID\" ASC);");
    }
    
    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"deleteSetting\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeleteSettingModel entity) {
        // Clearing first makes any null field left unbound below go in as NULL, rather than a
        // value left from an earlier entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite picks the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String targetJid = entity.getTargetJid();
        if (targetJid != null) {
            stmt.bindString(3, targetJid);
        }
        // time is primitive and is always bound.
        stmt.bindLong(4, entity.getTime());
    }

    /**
     * Same binding for Android's SQLiteStatement; keep both overloads identical when columns
     * change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DeleteSettingModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String targetJid = entity.getTargetJid();
        if (targetJid != null) {
            stmt.bindString(3, targetJid);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in the cursor: with offset 5, _id is
        // column 5 and TIME is column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeleteSettingModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the four columns. TIME is read with getInt and no null check
        // because the column is NOT NULL.
        DeleteSettingModel entity = new DeleteSettingModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetJid
                cursor.getInt(offset + 3) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeleteSettingModel entity, int offset) {
        // Overwrites an existing instance in place instead of creating one, using the same column
        // offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
    }
    
    @Override
    public final Long updateKeyAfterInsert(DeleteSettingModel entity, long rowId) {
        // Writes the rowid from the insert back into the entity, so hasKey turns true and later
        // updates or deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeleteSettingModel entity) {
        // Returns null for a null entity, while hasKey dereferences its argument and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeleteSettingModel entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table by key.
        return true;
    }
    
}
