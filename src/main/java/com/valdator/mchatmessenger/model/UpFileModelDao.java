/*
 * Maps UpFileModel entities to and from rows of the upFile table through greenDAO's AbstractDao,
 * keyed by a nullable Long id held in the _id column. createTable and dropTable run the DDL. The
 * two bindValues overloads write an entity's four fields into statement slots 1 to 4, and readKey
 * and the readEntity overloads read them back from cursor columns starting at a given offset. The
 * Property ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets must
 * stay in the same order, so a new field has to go into the same position in each.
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
 * DAO for table "upFile".
 */
public class UpFileModelDao extends AbstractDao<UpFileModel, Long> {

    public static final String TABLENAME = "upFile";

    /**
     * Properties of entity UpFileModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position and is the value added to offset in readEntity;
         * only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property UpFileToken = new Property(2, String.class, "upFileToken", false, "UP_FILE_TOKEN");
        /**
         * Time is a primitive long, so it matches the NOT NULL column and is bound without a null
         * check.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }


    public UpFileModelDao(DaoConfig config) {
        super(config);
    }

    public UpFileModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so an insert with no bound id
        // gets a fresh row id, which updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"upFile\" (" +//
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"UP_FILE_TOKEN\" TEXT," + // 2: upFileToken
                "\"TIME\" INTEGER NOT NULL );"); // 3: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"upFile\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UpFileModel entity) {
        // Statements are reused, so bindings are cleared first: a null field skipped below then
        // goes in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one more than the Property ordinal, so id goes to slot 1
            // and time to slot 4.
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String upFileToken = entity.getUpFileToken();
        if (upFileToken != null) {
            stmt.bindString(3, upFileToken);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UpFileModel entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // both must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String upFileToken = entity.getUpFileToken();
        if (upFileToken != null) {
            stmt.bindString(3, upFileToken);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of this entity's block, at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UpFileModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; text columns become null when NULL, while
        // time is read directly because its column is NOT NULL.
        UpFileModel entity = new UpFileModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // upFileToken
                cursor.getLong(offset + 3) // time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UpFileModel entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpFileToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UpFileModel entity, long rowId) {
        // The row id produced by the insert becomes the entity's id, so later updates and deletes
        // address that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UpFileModel entity) {
        // A null entity gives a null key here instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UpFileModel entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
