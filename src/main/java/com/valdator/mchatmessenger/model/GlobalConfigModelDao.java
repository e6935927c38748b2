/*
 * Maps GlobalConfigModel to the GLOBAL_CONFIG_MODEL SQLite table through greenDAO's AbstractDao: a
 * nullable row id, a user jid, a long burn-after-reading time and three boolean switches.
 * bindValues turns entity fields into statement parameters, readEntity turns cursor columns back
 * into fields, and updateKeyAfterInsert stores the rowid that SQLite assigns. The Properties
 * ordinals, createTable column order, bind indexes and cursor offsets must stay aligned across all
 * of them.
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
 * DAO for table "GLOBAL_CONFIG_MODEL".
 */
public class GlobalConfigModelDao extends AbstractDao<GlobalConfigModel, Long> {

    public static final String TABLENAME = "GLOBAL_CONFIG_MODEL";

    /**
     * Properties of entity GlobalConfigModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        /**
         * Primitive long and boolean properties map to NOT NULL columns, so these four always have
         * a stored value.
         */
        public final static Property BurnAfterReadingTime = new Property(2, long.class, "burnAfterReadingTime", false, "BURN_AFTER_READING_TIME");
        /**
         * SQLite has no boolean type, so each switch is stored as an INTEGER holding 1 or 0.
         */
        public final static Property OpenGlobalBurnKeepLocal = new Property(3, boolean.class, "openGlobalBurnKeepLocal", false, "OPEN_GLOBAL_BURN_KEEP_LOCAL");
        public final static Property OpenGlobalRetreat = new Property(4, boolean.class, "openGlobalRetreat", false, "OPEN_GLOBAL_RETREAT");
        public final static Property OpenGlobalScreenshots = new Property(5, boolean.class, "openGlobalScreenshots", false, "OPEN_GLOBAL_SCREENSHOTS");
    }

    public GlobalConfigModelDao(DaoConfig config) {
        super(config);
    }

    public GlobalConfigModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and USER_JID may be NULL; a NULL _id on insert makes SQLite choose the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"GLOBAL_CONFIG_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"BURN_AFTER_READING_TIME\" INTEGER NOT NULL ," + // 2: burnAfterReadingTime
                "\"OPEN_GLOBAL_BURN_KEEP_LOCAL\" INTEGER NOT NULL ," + // 3: openGlobalBurnKeepLocal
                "\"OPEN_GLOBAL_RETREAT\" INTEGER NOT NULL ," + // 4: openGlobalRetreat
                "\"OPEN_GLOBAL_SCREENSHOTS\" INTEGER NOT NULL );"); // 5: openGlobalScreenshots
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GLOBAL_CONFIG_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GlobalConfigModel entity) {
        // Clears the reused statement first, so a null id or userJid binds as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
        // Primitive getters can't return null, so these four are bound unconditionally, which
        // matches the NOT NULL columns.
        stmt.bindLong(3, entity.getBurnAfterReadingTime());
        stmt.bindLong(4, entity.getOpenGlobalBurnKeepLocal() ? 1L: 0L);
        stmt.bindLong(5, entity.getOpenGlobalRetreat() ? 1L: 0L);
        stmt.bindLong(6, entity.getOpenGlobalScreenshots() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GlobalConfigModel entity) {
        // Must bind exactly like the DatabaseStatement variant above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
        stmt.bindLong(3, entity.getBurnAfterReadingTime());
        stmt.bindLong(4, entity.getOpenGlobalBurnKeepLocal() ? 1L: 0L);
        stmt.bindLong(5, entity.getOpenGlobalRetreat() ? 1L: 0L);
        stmt.bindLong(6, entity.getOpenGlobalScreenshots() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's starting offset; a NULL there becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GlobalConfigModel readEntity(Cursor cursor, int offset) {
        // The primitive-backed columns are read without a NULL check, relying on NOT NULL; the
        // flags read as true for any nonzero value, so a stored 2 also gives true.
        GlobalConfigModel entity = new GlobalConfigModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.getLong(offset + 2), // burnAfterReadingTime
            cursor.getShort(offset + 3) != 0, // openGlobalBurnKeepLocal
            cursor.getShort(offset + 4) != 0, // openGlobalRetreat
            cursor.getShort(offset + 5) != 0 // openGlobalScreenshots
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GlobalConfigModel entity, int offset) {
        // Refreshes an existing instance in place, with the same column mapping as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBurnAfterReadingTime(cursor.getLong(offset + 2));
        entity.setOpenGlobalBurnKeepLocal(cursor.getShort(offset + 3) != 0);
        entity.setOpenGlobalRetreat(cursor.getShort(offset + 4) != 0);
        entity.setOpenGlobalScreenshots(cursor.getShort(offset + 5) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(GlobalConfigModel entity, long rowId) {
        // SQLite's new rowid becomes the entity's id: rowId 5 makes getId() return 5, and 5 is
        // returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GlobalConfigModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GlobalConfigModel entity) {
        // Requires a non-null entity, unlike getKey; it returns false until the first insert gives
        // the entity an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run updates on existing rows of this table.
        return true;
    }

}
