/*
 * Maps LockPswModel to the lockPsw SQLite table through greenDAO's AbstractDao: a rowid-backed id,
 * a jid, a lockPsw string and an int pswType. bindValues writes the fields to statement
 * parameters, readEntity reads them back from a cursor, and updateKeyAfterInsert copies the
 * assigned rowid into the entity. Properties ordinals, createTable column order, bind indexes and
 * cursor offsets must stay aligned.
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
 * DAO for table "lockPsw".
 */
public class LockPswModelDao extends AbstractDao<LockPswModel, Long> {

    public static final String TABLENAME = "lockPsw";

    /**
     * Properties of entity LockPswModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Jid = new Property(1, String.class, "jid", false, "JID");
        public final static Property LockPsw = new Property(2, String.class, "lockPsw", false, "LOCK_PSW");
        /**
         * pswType is a primitive int, so its column is NOT NULL and it is always bound and read.
         */
        public final static Property PswType = new Property(3, int.class, "pswType", false, "PSW_TYPE");
    }

    public LockPswModelDao(DaoConfig config) {
        super(config);
    }

    public LockPswModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY is the rowid alias, so an insert with no id gets the next
        // number; JID and LOCK_PSW accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"lockPsw\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"JID\" TEXT," + // 1: jid
                "\"LOCK_PSW\" TEXT," + // 2: lockPsw
                "\"PSW_TYPE\" INTEGER NOT NULL );"); // 3: pswType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"lockPsw\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LockPswModel entity) {
        // Clears the reused statement first, so a null id, jid or lockPsw binds as NULL rather
        // than keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }

        String lockPsw = entity.getLockPsw();
        if (lockPsw != null) {
            stmt.bindString(3, lockPsw);
        }
        // Bound even when 0, since the column is NOT NULL and an int has no null state.
        stmt.bindLong(4, entity.getPswType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LockPswModel entity) {
        // Mirrors the DatabaseStatement variant above; both must use the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }

        String lockPsw = entity.getLockPsw();
        if (lockPsw != null) {
            stmt.bindString(3, lockPsw);
        }
        stmt.bindLong(4, entity.getPswType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LockPswModel readEntity(Cursor cursor, int offset) {
        // Builds a new instance from four columns starting at offset; a NULL jid or lockPsw
        // becomes null, while pswType is read directly.
        LockPswModel entity = new LockPswModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lockPsw
            cursor.getInt(offset + 3) // pswType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LockPswModel entity, int offset) {
        // Overwrites an existing instance in place, such as when reloading it, using the same
        // offsets as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLockPsw(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPswType(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(LockPswModel entity, long rowId) {
        // SQLite's new rowid becomes the id: rowId 3 makes getId() return 3, and 3 is returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LockPswModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LockPswModel entity) {
        // Requires a non-null entity, unlike getKey; it returns false until an insert assigns an
        // id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
