/*
 * Maps FriendGroupModel to the friendGroup SQLite table through greenDAO's AbstractDao. The
 * Properties ordinals, the createTable column order, the 1-based indexes in bindValues and the
 * readEntity offsets all describe the same four columns, so they must change together. Writes go
 * through bindValues and reads through readEntity. Each insert ends in updateKeyAfterInsert, which
 * copies the new row id into the entity.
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
 * DAO for table "friendGroup".
 */
public class FriendGroupModelDao extends AbstractDao<FriendGroupModel, Long> {

    public static final String TABLENAME = "friendGroup";

    /**
     * Properties of entity FriendGroupModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 here is cursor offset +0 and bind index 1; the true flag marks it as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJId = new Property(1, String.class, "userJId", false, "USER_JID");
        public final static Property Rgid = new Property(2, String.class, "rgid", false, "RGID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    }

    public FriendGroupModelDao(DaoConfig config) {
        super(config);
    }

    public FriendGroupModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, _id INTEGER PRIMARY KEY is the rowid, so an insert with no id bound lets
        // SQLite pick the next number; the other three columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"friendGroup\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJId
                "\"RGID\" TEXT," + // 2: rgid
                "\"NAME\" TEXT);"); // 3: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"friendGroup\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendGroupModel entity) {
        // Statements are reused between entities, so clearing first makes every skipped null field
        // go in as NULL rather than keep a value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJId = entity.getUserJId();
        if (userJId != null) {
            stmt.bindString(2, userJId);
        }

        String rgid = entity.getRgid();
        if (rgid != null) {
            stmt.bindString(3, rgid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendGroupModel entity) {
        // Mirrors the DatabaseStatement variant above; both must bind the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJId = entity.getUserJId();
        if (userJId != null) {
            stmt.bindString(2, userJId);
        }

        String rgid = entity.getRgid();
        if (rgid != null) {
            stmt.bindString(3, rgid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 relative to offset holds the key; offset is where this entity's columns start
        // in the row, so with offset 3 the id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FriendGroupModel readEntity(Cursor cursor, int offset) {
        FriendGroupModel entity = new FriendGroupModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rgid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FriendGroupModel entity, int offset) {
        // Overwrites an existing instance in place, so code holding that object sees the row's
        // current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRgid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(FriendGroupModel entity, long rowId) {
        // The rowId from SQLite is the new _id: an entity inserted with a null id that gets row 12
        // then returns 12 from getId().
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FriendGroupModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendGroupModel entity) {
        // Dereferences entity, so callers must pass a non-null one; an entity that has not yet
        // been inserted has a null id and reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
