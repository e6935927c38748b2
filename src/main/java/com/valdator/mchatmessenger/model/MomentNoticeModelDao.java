/*
 * Maps MomentNoticeModel objects to rows of the MomentNotice SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. The static createTable and dropTable build and remove
 * the schema. bindValues writes an entity's fields into a prepared statement at positions 1 to 4,
 * and readKey and the readEntity pair read them back from a cursor at offset to offset + 3.
 * Statement positions, cursor columns and the Properties ordinals follow one order (id, userJid,
 * targetJid, isRead), so a column added or moved must change all of them together. After an
 * insert, updateKeyAfterInsert copies the row id SQLite assigned into the entity.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MomentNoticeModelDao extends AbstractDao<MomentNoticeModel, Long> {

    public static final String TABLENAME = "MomentNotice";

    public MomentNoticeModelDao(DaoConfig config) {
        super(config);
    }

    public MomentNoticeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a call on a
     * database that already has the table does nothing instead of failing; _id is INTEGER PRIMARY
     * KEY, so SQLite fills it with a new row id when an insert leaves it NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MomentNotice\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"TARGET_JID\" TEXT," + // 2: targetJid
                "\"IS_READ\" INTEGER NOT NULL );"); // 3: isRead
    }


    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MomentNotice\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MomentNoticeModel entity) {
        // Bindings are cleared first because a statement can be reused across entities; a null
        // field below is simply not bound, and without this clear it would keep the prior entity's
        // value instead of going in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String targetJid = entity.getTargetJid();
        if (targetJid != null) {
            stmt.bindString(3, targetJid);
        }
        // isRead is always bound, as 1 or 0, because its column is INTEGER NOT NULL, unlike the
        // nullable fields above.
        stmt.bindLong(4, entity.getIsRead() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MomentNoticeModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String targetJid = entity.getTargetJid();
        if (targetJid != null) {
            stmt.bindString(3, targetJid);
        }
        stmt.bindLong(4, entity.getIsRead() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MomentNoticeModel readEntity(Cursor cursor, int offset) {
        MomentNoticeModel entity = new MomentNoticeModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetJid
                cursor.getShort(offset + 3) != 0 // isRead
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MomentNoticeModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Refills an existing instance in place, with the same column order and conversions as the
        // constructor call in the other readEntity.
        entity.setIsRead(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(MomentNoticeModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MomentNoticeModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MomentNoticeModel entity) {
        // Unlike getKey, this assumes entity is non-null; a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property TargetJid = new Property(2, String.class, "targetJid", false, "TARGET_JID");
        public final static Property IsRead = new Property(3, boolean.class, "isRead", false, "IS_READ");
    }

}
