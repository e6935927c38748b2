/*
 * Maps LoginInfoModel objects to rows of the loginInfo table for greenDAO's AbstractDao, which
 * calls the other methods. createTable and dropTable manage the schema. bindValues turns an entity
 * into statement parameters for insert and update, and readKey and the two readEntity methods turn
 * a cursor row back into an entity. Column order is shared by Properties, the CREATE TABLE text,
 * the bind indexes and the cursor offsets, so all four must change together.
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
 * DAO for table "loginInfo".
 */
public class LoginInfoModelDao extends AbstractDao<LoginInfoModel, Long> {

    public static final String TABLENAME = "loginInfo";

    /**
     * Properties of entity LoginInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the 0-based column position; it must match the offset used in
         * readEntity and the column position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property UserToken = new Property(2, String.class, "userToken", false, "USER_TOKEN");
    }

    public LoginInfoModelDao(DaoConfig config) {
        super(config);
    }

    public LoginInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the plain CREATE TABLE makes SQLite fail when loginInfo already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"loginInfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"USER_TOKEN\" TEXT);"); // 2: userToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"loginInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginInfoModel entity) {
        // Clearing first matters because a null field is skipped rather than bound; after the
        // clear that parameter is NULL instead of a value left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters count from 1, so property ordinal 0 (id) binds at index 1, userJid
            // at 2 and userToken at 3.
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(3, userToken);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload above; a change to one must be made in the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginInfoModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(3, userToken);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LoginInfoModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0 the row is read
        // from columns 0, 1 and 2, and with offset 3 from columns 3, 4 and 5.
        LoginInfoModel entity = new LoginInfoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userToken
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginInfoModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(LoginInfoModel entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the row id SQLite returns is the _id value; copying it
        // back makes an entity inserted with a null id carry its new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LoginInfoModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginInfoModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
