/*
 * Maps AutoLockModel entities to the "autoLock" table through greenDAO's AbstractDao. It creates
 * and drops the table, binds the nine fields to statement parameters 1 to 9, and reads them back
 * from cursor columns in the same order. Booleans are stored as INTEGER 1 or 0, and the id column
 * doubles as SQLite's rowid, which is written back after each insert. Unlike the album DAO, it
 * keeps no session reference and has no join queries.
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
 * DAO for table "autoLock".
*/
public class AutoLockModelDao extends AbstractDao<AutoLockModel, Long> {

    public static final String TABLENAME = "autoLock";


    public AutoLockModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the superclass; no field here keeps it.
     */
    public AutoLockModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All five non-text columns are NOT NULL, matching the primitive int and boolean fields;
        // their order fixes the cursor indexes in readEntity and the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"autoLock\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"BG_IMG\" TEXT," + // 2: bgImg
                "\"LOCK_STATUS\" INTEGER NOT NULL ," + // 3: lockStatus
                "\"AUTO_LOCK_TIME\" INTEGER NOT NULL ," + // 4: autoLockTime
                "\"LOCK_VALID_TIME\" INTEGER NOT NULL ," + // 5: lockValidTime
                "\"IS_BACKS_AUTO_LOCK\" INTEGER NOT NULL ," + // 6: isBacksAutoLock
                "\"IS_SHAKE_LOCK_SCREEN\" INTEGER NOT NULL ," + // 7: isShakeLockScreen
                "\"IS_LOCK_SCREEN_RECEIVE_PUSH\" INTEGER NOT NULL );"); // 8: isLockScreenReceivePush
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"autoLock\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AutoLockModel entity) {
        // Cleared first so that a null id, userJid or bgImg on a reused statement becomes SQL NULL
        // rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Left unbound when null, so an insert lets SQLite choose the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
 
        String bgImg = entity.getBgImg();
        if (bgImg != null) {
            stmt.bindString(3, bgImg);
        }
        // Primitive fields are always bound, and the -1 defaults for the durations are stored as
        // is.
        stmt.bindLong(4, entity.getLockStatus());
        stmt.bindLong(5, entity.getAutoLockTime());
        stmt.bindLong(6, entity.getLockValidTime());
        // Booleans become 1 or 0; for example, true, false, true binds 1, 0, 1 to positions 7, 8
        // and 9.
        stmt.bindLong(7, entity.getIsBacksAutoLock() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsShakeLockScreen() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsLockScreenReceivePush() ? 1L: 0L);
    }

    /**
     * Android SQLiteStatement twin of the method above, with identical positions; edit both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AutoLockModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
 
        String bgImg = entity.getBgImg();
        if (bgImg != null) {
            stmt.bindString(3, bgImg);
        }
        stmt.bindLong(4, entity.getLockStatus());
        stmt.bindLong(5, entity.getAutoLockTime());
        stmt.bindLong(6, entity.getLockValidTime());
        stmt.bindLong(7, entity.getIsBacksAutoLock() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsShakeLockScreen() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsLockScreenReceivePush() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AutoLockModel readEntity(Cursor cursor, int offset) {
        // Only the first three columns are null-checked; the NOT NULL integers are read directly,
        // and any nonzero stored value reads back as true.
        AutoLockModel entity = new AutoLockModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bgImg
            cursor.getInt(offset + 3), // lockStatus
            cursor.getInt(offset + 4), // autoLockTime
            cursor.getInt(offset + 5), // lockValidTime
            cursor.getShort(offset + 6) != 0, // isBacksAutoLock
            cursor.getShort(offset + 7) != 0, // isShakeLockScreen
            cursor.getShort(offset + 8) != 0 // isLockScreenReceivePush
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AutoLockModel entity, int offset) {
        // In-place variant with the same indexes, used to refresh an existing instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBgImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLockStatus(cursor.getInt(offset + 3));
        entity.setAutoLockTime(cursor.getInt(offset + 4));
        entity.setLockValidTime(cursor.getInt(offset + 5));
        entity.setIsBacksAutoLock(cursor.getShort(offset + 6) != 0);
        entity.setIsShakeLockScreen(cursor.getShort(offset + 7) != 0);
        entity.setIsLockScreenReceivePush(cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AutoLockModel entity, long rowId) {
        // Stores the assigned rowid in the entity, so hasKey turns true after an insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AutoLockModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AutoLockModel entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows by key.
        return true;
    }
    
    /** Properties of entity AutoLockModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 follow createTable's column order, and Id is the only key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property BgImg = new Property(2, String.class, "bgImg", false, "BG_IMG");
        public final static Property LockStatus = new Property(3, int.class, "lockStatus", false, "LOCK_STATUS");
        public final static Property AutoLockTime = new Property(4, int.class, "autoLockTime", false, "AUTO_LOCK_TIME");
        public final static Property LockValidTime = new Property(5, int.class, "lockValidTime", false, "LOCK_VALID_TIME");
        public final static Property IsBacksAutoLock = new Property(6, boolean.class, "isBacksAutoLock", false, "IS_BACKS_AUTO_LOCK");
        public final static Property IsShakeLockScreen = new Property(7, boolean.class, "isShakeLockScreen", false, "IS_SHAKE_LOCK_SCREEN");
        public final static Property IsLockScreenReceivePush = new Property(8, boolean.class, "isLockScreenReceivePush", false, "IS_LOCK_SCREEN_RECEIVE_PUSH");
    }

}
