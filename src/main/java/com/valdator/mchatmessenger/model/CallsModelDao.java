/*
 * Maps CallsModel objects to rows of the SQLite table "calls" through greenDAO's AbstractDao,
 * keyed by a nullable Long id. createTable and dropTable manage the schema, bindValues copies an
 * entity into a prepared statement for insert or update, and readEntity and readKey rebuild
 * entities and keys from a cursor. All of these share one column order (id, loginJid, userJid,
 * chatJid, time, timeLong, bodyType), which must also match the Properties ordinals and the
 * CallsModel constructor's parameter order. updateKeyAfterInsert stores SQLite's new row id in the
 * entity so that later updates find the row.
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
 * DAO for table "calls".
 */
public class CallsModelDao extends AbstractDao<CallsModel, Long> {

    /**
     * Name of the backing table, which must match the quoted "calls" in the DDL below.
     */
    public static final String TABLENAME = "calls";

    /**
     * Properties of entity CallsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's 0-based position in the cursor and one less than its bind
         * index; the true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LoginJid = new Property(1, String.class, "loginJid", false, "LOGIN_JID");
        public final static Property UserJid = new Property(2, String.class, "userJid", false, "USER_JID");
        public final static Property ChatJid = new Property(3, String.class, "chatJid", false, "CHAT_JID");
        /**
         * Time is a primitive long, so its column is NOT NULL, unlike TimeLong, which is stored as
         * nullable text.
         */
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property TimeLong = new Property(5, String.class, "timeLong", false, "TIME_LONG");
        public final static Property BodyType = new Property(6, String.class, "bodyType", false, "BODY_TYPE");
    }


    public CallsModelDao(DaoConfig config) {
        super(config);
    }

    public CallsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "calls" (...), which leaves an
        // existing table untouched instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY lets SQLite fill in the row id when the insert binds no id;
        // only TIME is NOT NULL among the other columns.
        db.execSQL("CREATE TABLE " + constraint + "\"calls\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LOGIN_JID\" TEXT," + // 1: loginJid
                "\"USER_JID\" TEXT," + // 2: userJid
                "\"CHAT_JID\" TEXT," + // 3: chatJid
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"TIME_LONG\" TEXT," + // 5: timeLong
                "\"BODY_TYPE\" TEXT);"); // 6: bodyType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"calls\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CallsModel entity) {
        // Clearing is required because null fields are skipped; otherwise a reused statement would
        // carry the previous entity's value at that index instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 as NULL, letting SQLite choose the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String loginJid = entity.getLoginJid();
        if (loginJid != null) {
            stmt.bindString(2, loginJid);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(3, userJid);
        }

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(4, chatJid);
        }
        // TIME has ordinal 4 so it goes to index 5; being a primitive it is always bound, whereas
        // timeLong at index 6 may be left NULL.
        stmt.bindLong(5, entity.getTime());

        String timeLong = entity.getTimeLong();
        if (timeLong != null) {
            stmt.bindString(6, timeLong);
        }

        String bodyType = entity.getBodyType();
        if (bodyType != null) {
            stmt.bindString(7, bodyType);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CallsModel entity) {
        // Identical mapping to the DatabaseStatement overload, for the platform SQLiteStatement;
        // any column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String loginJid = entity.getLoginJid();
        if (loginJid != null) {
            stmt.bindString(2, loginJid);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(3, userJid);
        }

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(4, chatJid);
        }
        stmt.bindLong(5, entity.getTime());

        String timeLong = entity.getTimeLong();
        if (timeLong != null) {
            stmt.bindString(6, timeLong);
        }

        String bodyType = entity.getBodyType();
        if (bodyType != null) {
            stmt.bindString(7, bodyType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, returning null for SQL NULL rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CallsModel readEntity(Cursor cursor, int offset) {
        // Arguments are read in constructor order starting at offset, e.g. offset 7 reads id from
        // column 7 and bodyType from column 13; only TIME is read without an isNull check, because
        // its column cannot hold NULL.
        CallsModel entity = new CallsModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // loginJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userJid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chatJid
            cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // timeLong
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // bodyType
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CallsModel entity, int offset) {
        // Overwrites every field of the given entity in place, using the same offsets as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLoginJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChatJid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setTimeLong(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBodyType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(CallsModel entity, long rowId) {
        // Stores the row id SQLite returned so the entity now has a key and later updates address
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CallsModel entity) {
        // Returns null for a null entity rather than throwing.
        Long l = null;
        if (entity != null) {
            l = entity.getId();
        }
        return l;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CallsModel entity) {
        // A null entity throws NullPointerException here, unlike getKey; false means only that the
        // id is still unset.
        boolean z = true;
        if (entity.getId() == null) {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // true lets the AbstractDao base update rows of this table and reload them into existing
        // entities.
        return true;
    }

}
