/*
 * Maps UserGroupVersionModel objects to the GroupVersion table through greenDAO's AbstractDao,
 * keeping one row for each userJid string, which is the primary key. bindValues and readEntity
 * move the two fields to and from statement parameters and cursor columns in the order set by
 * createTable. The key is text rather than a row id, so updateKeyAfterInsert leaves the entity as
 * it is, and hasKey counts a null JID as having no key.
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
 * DAO for table "GroupVersion".
 */
public class UserGroupVersionModelDao extends AbstractDao<UserGroupVersionModel, String> {

    public static final String TABLENAME = "GroupVersion";

    /**
     * Properties of entity UserGroupVersionModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * USER_JID is both the key and the user's identity, so two entities with the same JID
         * refer to the same row.
         */
        public final static Property UserJid = new Property(0, String.class, "userJid", true, "USER_JID");
        public final static Property GroupVersion = new Property(1, String.class, "groupVersion", false, "GROUP_VERSION");
    }


    public UserGroupVersionModelDao(DaoConfig config) {
        super(config);
    }

    public UserGroupVersionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL matters because SQLite otherwise allows NULL in a TEXT primary key; an entity
        // with a null userJid leaves parameter 1 unbound, and its insert fails on this constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"GroupVersion\" (" +
                "\"USER_JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userJid
                "\"GROUP_VERSION\" TEXT);"); // 1: groupVersion
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GroupVersion\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserGroupVersionModel entity) {
        // Clearing first stores a null groupVersion as SQL NULL instead of a value left from an
        // earlier bind.
        stmt.clearBindings();

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(1, userJid);
        }

        String groupVersion = entity.getGroupVersion();
        if (groupVersion != null) {
            stmt.bindString(2, groupVersion);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserGroupVersionModel entity) {
        // Binds exactly as the DatabaseStatement overload does, so the two must be changed
        // together.
        stmt.clearBindings();

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(1, userJid);
        }

        String groupVersion = entity.getGroupVersion();
        if (groupVersion != null) {
            stmt.bindString(2, groupVersion);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the string in the first of this entity's columns, read relative to offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserGroupVersionModel readEntity(Cursor cursor, int offset) {
        // isNull is checked first so that SQL NULL becomes Java null in both fields.
        UserGroupVersionModel entity = new UserGroupVersionModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userJid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // groupVersion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserGroupVersionModel entity, int offset) {
        entity.setUserJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final String updateKeyAfterInsert(UserGroupVersionModel entity, long rowId) {
        // rowId is ignored: the key is the JID the caller set before the insert, not SQLite's
        // internal rowid.
        return entity.getUserJid();
    }

    @Override
    public String getKey(UserGroupVersionModel entity) {
        if (entity != null) {
            return entity.getUserJid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserGroupVersionModel entity) {
        // A null JID means the entity has no key, and it cannot be stored because the column is
        // NOT NULL.
        return entity.getUserJid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
