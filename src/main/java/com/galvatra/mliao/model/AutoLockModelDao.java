/*
 * Maps AutoLockModel entities to rows of the autoLock SQLite table for greenDAO. Properties fixes
 * each field's column name and position, createTable and dropTable manage the schema, bindValues
 * writes an entity into an insert or update statement, and readKey and readEntity rebuild entities
 * from a cursor. Column order must agree across all of these: Properties ordinal n is column n in
 * the CREATE TABLE, cursor position offset+n and bind index n+1. Every method except
 * isEntityUpdateable first passes its arguments to PatchProxy, and returns the proxy's result
 * instead of running its own body when that result reports isSupported. Booleans are stored as
 * INTEGER 1 or 0.
 */
package com.galvatra.mliao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 应用锁相关模型
 */

public class AutoLockModelDao extends AbstractDao<AutoLockModel, Long> {

    /**
     * Static hook handed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "autoLock";
    /**
     * Properties of entity AutoLockModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id; the Long type lets it be null so
         * SQLite can assign the rowid on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property BgImg = new Property(2, String.class, "bgImg", false, "BG_IMG");
        /**
         * From here on the primitive types (int, boolean) map to the NOT NULL columns in
         * createTable.
         */
        public final static Property LockStatus = new Property(3, int.class, "lockStatus", false, "LOCK_STATUS");
        public final static Property AutoLockTime = new Property(4, int.class, "autoLockTime", false, "AUTO_LOCK_TIME");
        public final static Property LockValidTime = new Property(5, int.class, "lockValidTime", false, "LOCK_VALID_TIME");

        //返回后自动锁屏
        public final static Property IsBacksAutoLock = new Property(6, boolean.class, "isBacksAutoLock", false, "IS_BACKS_AUTO_LOCK");
        //摇一摇锁屏
        public final static Property IsShakeLockScreen = new Property(7, boolean.class, "isShakeLockScreen", false, "IS_SHAKE_LOCK_SCREEN");
        //锁屏时是否可收到推送
        public final static Property IsLockScreenReceivePush = new Property(8, boolean.class, "isLockScreenReceivePush", false, "IS_LOCK_SCREEN_RECEIVE_PUSH");
    }

    public AutoLockModelDao(DaoConfig config) {
        super(config);
    }
    public AutoLockModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When the proxy result reports isSupported, no table is created here.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3353, new Class[]{Database.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "autoLock" (...),
        // so running it against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"autoLock\" (" +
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
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3354, new Class[]{Database.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With ifExists true this gives DROP TABLE IF EXISTS "autoLock"; with false, a missing
        // table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"autoLock\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AutoLockModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3355, new Class[]{DatabaseStatement.class, AutoLockModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first resets every parameter to NULL. The null id, userJid and bgImg values are
        // skipped below, so without this a reused statement would keep the previous entity's
        // values for those columns.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound (NULL), so SQLite's INTEGER PRIMARY KEY assigns a new rowid,
        // which updateKeyAfterInsert then copies back into the entity.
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
        // Bind indexes are 1-based, one more than the Properties ordinal: LockStatus has ordinal 3
        // and binds at index 4.
        stmt.bindLong(4, entity.getLockStatus());
        stmt.bindLong(5, entity.getAutoLockTime());
        stmt.bindLong(6, entity.getLockValidTime());
        // Booleans are written as 1 or 0 into the INTEGER columns; readEntity maps any non-zero
        // value back to true.
        stmt.bindLong(7, entity.getIsBacksAutoLock() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsShakeLockScreen() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsLockScreenReceivePush() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AutoLockModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3356, new Class[]{SQLiteStatement.class, AutoLockModel.class}, Void.TYPE).isSupported) {
            return;
        }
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3357, new Class[]{Cursor.class, int.class}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // Column offset+0 holds _id; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AutoLockModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3358, new Class[]{Cursor.class, int.class}, AutoLockModel.class);
        if (proxyResult.isSupported) {
            return (AutoLockModel) proxyResult.result;
        }
        // Cursor positions are offset plus the Properties ordinal, so the constructor's argument
        // order must match the table's column order. Only the three nullable columns are checked
        // with isNull; the NOT NULL columns are read directly.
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
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3359, new Class[]{Cursor.class, AutoLockModel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills an existing instance in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBgImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLockStatus(cursor.getInt(offset + 3));
        entity.setAutoLockTime(cursor.getInt(offset + 4));
        entity.setLockValidTime(cursor.getInt(offset + 5));
        // A stored 1 reads as true and a stored 0 as false.
        entity.setIsBacksAutoLock(cursor.getShort(offset + 6) != 0);
        entity.setIsShakeLockScreen(cursor.getShort(offset + 7) != 0);
        entity.setIsLockScreenReceivePush(cursor.getShort(offset + 8) != 0);
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AutoLockModel entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3360, new Class[]{AutoLockModel.class, long.class}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // Copies the rowid SQLite assigned into the entity, so later update and delete calls can
        // find its row; the same rowId is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AutoLockModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3361, new Class[]{AutoLockModel.class}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AutoLockModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3362, new Class[]{AutoLockModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only an entity whose id is non-null counts as having a key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be updated in place.
        return true;
    }

}
