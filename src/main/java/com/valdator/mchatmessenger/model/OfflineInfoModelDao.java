/*
 * Maps OfflineInfoModel to the SQLite table offlineInfo for greenDAO, following the same scheme as
 * NewsModelDao. Column positions 0 to 3 are shared by Properties, the CREATE TABLE text, the
 * cursor offsets and the 1-based bind slots. All four columns are nullable, so every value is
 * null-checked on write and on read. Because the model's id starts at 1, inserts normally carry an
 * explicit key instead of letting SQLite choose one.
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
 * DAO for table "offlineInfo".
 */
public class OfflineInfoModelDao extends AbstractDao<OfflineInfoModel, Long> {

    /**
     * Also hard-coded, quoted, in createTable and dropTable.
     */
    public static final String TABLENAME = "offlineInfo";

    /**
     * Properties of entity OfflineInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the key and the cursor offset of _id; each ordinal is one less than
         * its bind slot.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property OfflineToken = new Property(2, String.class, "offlineToken", false, "OFFLINE_TOKEN");
        public final static Property Expire = new Property(3, String.class, "expire", false, "EXPIRE");
    }


    public OfflineInfoModelDao(DaoConfig config) {
        super(config);
    }
    
    public OfflineInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS "offlineInfo" and
        // does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the news table, no column is NOT NULL; _id is INTEGER PRIMARY KEY and so aliases
        // the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"offlineInfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"OFFLINE_TOKEN\" TEXT," + // 2: offlineToken
                "\"EXPIRE\" TEXT);"); // 3: expire
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"offlineInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineInfoModel entity) {
        // Clears first so that a null field leaves NULL in its slot rather than the value bound
        // for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With the default id of 1 this binds 1; only an id set to null leaves the slot NULL and
        // lets SQLite assign the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
 
        String offlineToken = entity.getOfflineToken();
        if (offlineToken != null) {
            stmt.bindString(3, offlineToken);
        }
 
        String expire = entity.getExpire();
        if (expire != null) {
            stmt.bindString(4, expire);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineInfoModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
 
        String offlineToken = entity.getOfflineToken();
        if (offlineToken != null) {
            stmt.bindString(3, offlineToken);
        }
 
        String expire = entity.getExpire();
        if (expire != null) {
            stmt.bindString(4, expire);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OfflineInfoModel readEntity(Cursor cursor, int offset) {
        // Every column is null-checked, so a row of all NULL values yields an entity whose four
        // fields are null, with the default id of 1 replaced by null.
        OfflineInfoModel entity = new OfflineInfoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // offlineToken
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // expire
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OfflineInfoModel entity, int offset) {
        // Overwrites all four fields of the given instance, so a null _id replaces the default 1
        // with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOfflineToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpire(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OfflineInfoModel entity, long rowId) {
        // Stores the rowid returned by the insert, which equals the bound id when one was given,
        // for example 1 for a default instance.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OfflineInfoModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfflineInfoModel entity) {
        // True for a default-constructed instance, since id starts at 1 rather than null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
