/*
 * Maps GroupToModel to the "groupTo" table for greenDAO. createTable and dropTable manage the
 * schema, both bindValues overloads copy the four fields into a prepared statement, and readKey
 * and readEntity rebuild a key or an entity from a cursor row. Properties ordinals, CREATE TABLE
 * order, bind indexes minus one and cursor offsets follow one column order and must change
 * together. The key lives in _id, an INTEGER PRIMARY KEY that SQLite uses as the row id, so an
 * entity inserted with a null id gets a number from the database, which updateKeyAfterInsert
 * writes back. Each method except the constructors and isEntityUpdateable first asks
 * PatchProxy.proxy and returns its result when isSupported is set.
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
 * DAO for table "groupTo".
 */
public class GroupToModelDao extends AbstractDao<GroupToModel, Long> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "groupTo";

    /**
     * Properties of entity GroupToModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id rather than ID; each ordinal is also the column's cursor
         * offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ToJid = new Property(1, String.class, "toJid", false, "TO_JID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property MessageId = new Property(3, long.class, "messageId", false, "MESSAGE_ID");
    }


    public GroupToModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; unlike GroupModelDao, this class keeps no reference
     * to it.
     */
    public GroupToModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte((byte) (ifNotExists ? 1 : 0))}, (Object) null,
                changeQuickRedirect, true, 3590, new Class[]{Database.class, boolean.class},
                Void.TYPE).isSupported) {
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert with no
            // id bound gets a new number chosen by SQLite. MESSAGE_ID is NOT NULL, matching the
            // primitive long it stores.
            db.execSQL("CREATE TABLE " + constraint + "\"groupTo\" (" +//
                    "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                    "\"TO_JID\" TEXT," + // 1: toJid
                    "\"NICK_NAME\" TEXT," + // 2: nickName
                    "\"MESSAGE_ID\" INTEGER NOT NULL );"); // 3: messageId
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte((byte) (ifExists ? 1 : 0))}, (Object) null,
                changeQuickRedirect, true, 3591, new Class[]{Database.class, boolean.class},
                Void.TYPE).isSupported) {
            // Without ifExists, dropping a table that is not there raises an SQL error.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"groupTo\"";
            db.execSQL(sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupToModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                3592, new Class[]{DatabaseStatement.class, GroupToModel.class}, Void.TYPE).isSupported) {
            // Null fields are skipped below, so clearing first is what leaves them NULL on a
            // reused statement instead of holding the previous entity's values.
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                // A null id leaves parameter 1 NULL, which for this rowid column means the insert
                // picks the key.
                stmt.bindLong(1, id);
            }

            String toJid = entity.getToJid();
            if (toJid != null) {
                stmt.bindString(2, toJid);
            }

            String nickName = entity.getNickName();
            if (nickName != null) {
                stmt.bindString(3, nickName);
            }
            // messageId is a primitive and is always bound, as 0 if it was never set.
            stmt.bindLong(4, entity.getMessageId());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GroupToModel entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; the
        // two must stay identical.
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                3593, new Class[]{SQLiteStatement.class, GroupToModel.class}, Void.TYPE).isSupported) {
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            String toJid = entity.getToJid();
            if (toJid != null) {
                stmt.bindString(2, toJid);
            }

            String nickName = entity.getNickName();
            if (nickName != null) {
                stmt.bindString(3, nickName);
            }
            stmt.bindLong(4, entity.getMessageId());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 3594, new Class[]{Cursor.class, int.class},
                Long.class);
        // The key is the first column of the row at offset; NULL gives null, otherwise the long
        // value.
        return patchProxyResult.isSupported ? (Long) patchProxyResult.result
                : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public GroupToModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 3595, new Class[]{Cursor.class, int.class},
                GroupToModel.class);
        // messageId is read without a NULL check because its column is NOT NULL.
        return patchProxyResult.isSupported ? (GroupToModel) patchProxyResult.result
                : new GroupToModel(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                        cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                        cursor.getLong(offset + 3));
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupToModel entity, int offset) {
        if (!PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this,
                changeQuickRedirect, false, 3596,
                new Class[]{Cursor.class, GroupToModel.class, int.class}, Void.TYPE).isSupported) {
            // Overwrites all four fields of an existing instance with the same offsets and
            // conversions as the constructing readEntity.
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setToJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setMessageId(cursor.getLong(offset + 3));
        }
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(GroupToModel entity, long rowId) {
        // The entity is changed in place: if SQLite reports rowId 5, the entity's id becomes 5 and
        // 5 is returned. An entity that already had id 7 gets rowId 7 back, since _id is the
        // rowid.
        Long keyValueRetured = null;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this,
                changeQuickRedirect, false, 3597, new Class[]{GroupToModel.class, long.class}, Long.class);
        if (patchProxyResult.isSupported) {
            keyValueRetured = (Long) patchProxyResult.result;
        } else {
            entity.setId(rowId);
            keyValueRetured = rowId;
        }
        return keyValueRetured;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(GroupToModel entity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect,
                false, 3598, new Class[]{GroupToModel.class}, Long.class);
        // A null entity yields a null key rather than an exception.
        return patchProxyResult.isSupported ? (Long) patchProxyResult.result
                : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupToModel entity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect,
                false, 3599, new Class[]{GroupToModel.class}, Boolean.TYPE);
        // Dereferences the entity, so it needs a non-null argument; an entity whose id is null
        // counts as having no key until it is inserted.
        return patchProxyResult.isSupported ? (Boolean) patchProxyResult.result
                : entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
