/*
 * Maps RightModel objects to rows of the userRight table for greenDAO's AbstractDao, keyed by a
 * Long _id, with jid, rightId and rightValue as nullable text columns. bindValues writes the four
 * fields as parameters 1 to 4. readKey and readEntity read them back from the cursor at offset to
 * offset + 3, and updateKeyAfterInsert copies the new row id into the entity. Nothing in the
 * schema makes jid or rightId unique, so the same pair can be stored in several rows.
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
 * DAO for table "userRight".
 */
public class RightModelDao extends AbstractDao<RightModel, Long> {

    public static final String TABLENAME = "userRight";

    /**
     * Properties of entity RightModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 0 to 3 must match the CREATE TABLE order and the offsets in readEntity.
         */
        public final static Property Jid = new Property(1, String.class, "jid", false, "JID");
        public final static Property RightId = new Property(2, String.class, "rightId", false, "RIGHT_ID");
        public final static Property RightValue = new Property(3, String.class, "rightValue", false, "RIGHT_VALUE");
    }

    public RightModelDao(DaoConfig config) {
        super(config);
    }

    public RightModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained; the three TEXT columns accept NULL and repeated values.
        db.execSQL("CREATE TABLE " + constraint + "\"userRight\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"JID\" TEXT," + // 1: jid
                "\"RIGHT_ID\" TEXT," + // 2: rightId
                "\"RIGHT_VALUE\" TEXT);"); // 3: rightValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"userRight\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RightModel entity) {
        // Clearing first makes any skipped null field bind as NULL rather than keep the value from
        // the previous call.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the property ordinal: id at ordinal 0 goes to 1,
            // and rightValue at ordinal 3 goes to 4.
            stmt.bindLong(1, id);
        }

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }

        String rightId = entity.getRightId();
        if (rightId != null) {
            stmt.bindString(3, rightId);
        }

        String rightValue = entity.getRightValue();
        if (rightValue != null) {
            stmt.bindString(4, rightValue);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RightModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }

        String rightId = entity.getRightId();
        if (rightId != null) {
            stmt.bindString(3, rightId);
        }

        String rightValue = entity.getRightValue();
        if (rightValue != null) {
            stmt.bindString(4, rightValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RightModel readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull because all four are nullable in the schema; with
        // offset 2, id is read from column 2 and rightValue from column 5.
        RightModel entity = new RightModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rightId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // rightValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RightModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRightId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRightValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(RightModel entity, long rowId) {
        // _id aliases the SQLite row id, so the returned rowId is the key; writing it back means a
        // later update of the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RightModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RightModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
