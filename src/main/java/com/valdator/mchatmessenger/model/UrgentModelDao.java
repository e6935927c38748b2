/*
 * Maps UrgentModel entities to and from rows of the urgent table through greenDAO's AbstractDao,
 * keyed by a nullable Long id in _id. createTable and dropTable run the DDL. The bindValues
 * overloads write ten fields into statement slots 1 to 10, and readKey and the readEntity
 * overloads read them back from cursor columns starting at an offset. Booleans travel as INTEGER 0
 * or 1 in both directions. The Property ordinals, CREATE TABLE columns, bind indexes and cursor
 * offsets must stay in the same order.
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
 * DAO for table "urgent".
 */
public class UrgentModelDao extends AbstractDao<UrgentModel, Long> {

    public static final String TABLENAME = "urgent";

    /**
     * Properties of entity UrgentModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position and the value added to offset when reading; only
         * Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property TotalId = new Property(2, String.class, "totalId", false, "TOTAL_ID");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Delaytime = new Property(4, int.class, "delaytime", false, "DELAYTIME");
        /**
         * These five are declared boolean but stored as INTEGER columns holding 0 or 1, converted
         * in bindValues and readEntity.
         */
        public final static Property HidePrivate = new Property(5, boolean.class, "hidePrivate", false, "HIDE_PRIVATE");
        public final static Property HideAll = new Property(6, boolean.class, "hideAll", false, "HIDE_ALL");
        public final static Property AutoSend = new Property(7, boolean.class, "autoSend", false, "AUTO_SEND");
        public final static Property SignOut = new Property(8, boolean.class, "signOut", false, "SIGN_OUT");
        public final static Property Destroy = new Property(9, boolean.class, "destroy", false, "DESTROY");
    }


    public UrgentModelDao(DaoConfig config) {
        super(config);
    }

    public UrgentModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_JID and TOTAL_ID allow NULL, while every column from TIME on is NOT NULL to match
        // the primitive fields; INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"urgent\" (" +//
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"TOTAL_ID\" TEXT," + // 2: totalId
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"DELAYTIME\" INTEGER NOT NULL ," + // 4: delaytime
                "\"HIDE_PRIVATE\" INTEGER NOT NULL ," + // 5: hidePrivate
                "\"HIDE_ALL\" INTEGER NOT NULL ," + // 6: hideAll
                "\"AUTO_SEND\" INTEGER NOT NULL ," + // 7: autoSend
                "\"SIGN_OUT\" INTEGER NOT NULL ," + // 8: signOut
                "\"DESTROY\" INTEGER NOT NULL );"); // 9: destroy
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"urgent\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UrgentModel entity) {
        // Statements are reused, so bindings are cleared first: a null userJid or totalId then
        // goes in as NULL rather than a previous entity's value.
        stmt.clearBindings();

        // An UrgentModel built with the no-arg constructor still carries id 1, so 1 is bound here
        // rather than leaving the key for SQLite to pick.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String totalId = entity.getTotalId();
        if (totalId != null) {
            stmt.bindString(3, totalId);
        }
        stmt.bindLong(4, entity.getTime());
        // The int delay value is widened to long for binding and read back with getInt.
        stmt.bindLong(5, entity.getDelaytime());
        // Each switch is bound as 1 for true and 0 for false; for example, hideAll true and
        // signOut false put 1 in slot 7 and 0 in slot 9.
        stmt.bindLong(6, entity.getHidePrivate() ? 1L : 0L);
        stmt.bindLong(7, entity.getHideAll() ? 1L : 0L);
        stmt.bindLong(8, entity.getAutoSend() ? 1L : 0L);
        stmt.bindLong(9, entity.getSignOut() ? 1L : 0L);
        stmt.bindLong(10, entity.getDestroy() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UrgentModel entity) {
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

        String totalId = entity.getTotalId();
        if (totalId != null) {
            stmt.bindString(3, totalId);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getDelaytime());
        stmt.bindLong(6, entity.getHidePrivate() ? 1L : 0L);
        stmt.bindLong(7, entity.getHideAll() ? 1L : 0L);
        stmt.bindLong(8, entity.getAutoSend() ? 1L : 0L);
        stmt.bindLong(9, entity.getSignOut() ? 1L : 0L);
        stmt.bindLong(10, entity.getDestroy() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of this entity's block, at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UrgentModel readEntity(Cursor cursor, int offset) {
        // Arguments follow UrgentModel's constructor order exactly; each boolean is true for any
        // nonzero stored value, not only 1.
        UrgentModel entity = new UrgentModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // totalId
                cursor.getLong(offset + 3), // time
                cursor.getInt(offset + 4), // delaytime
                cursor.getShort(offset + 5) != 0, // hidePrivate
                cursor.getShort(offset + 6) != 0, // hideAll
                cursor.getShort(offset + 7) != 0, // autoSend
                cursor.getShort(offset + 8) != 0, // signOut
                cursor.getShort(offset + 9) != 0 // destroy
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UrgentModel entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setDelaytime(cursor.getInt(offset + 4));
        entity.setHidePrivate(cursor.getShort(offset + 5) != 0);
        entity.setHideAll(cursor.getShort(offset + 6) != 0);
        entity.setAutoSend(cursor.getShort(offset + 7) != 0);
        entity.setSignOut(cursor.getShort(offset + 8) != 0);
        entity.setDestroy(cursor.getShort(offset + 9) != 0);
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UrgentModel entity, long rowId) {
        // The row id from the insert becomes the entity's id, so later updates and deletes address
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UrgentModel entity) {
        // A null entity gives a null key here instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UrgentModel entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows can be updated in place through this DAO.
        return true;
    }

}
