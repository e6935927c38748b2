/*
 * Maps OfflineModel to the SQLite table offline_message through greenDAO's AbstractDao, with the
 * jid string as the primary key. createTable and dropTable issue the DDL. bindValues writes fields
 * to statement positions 1–12, while readKey and both readEntity overloads read cursor columns
 * offset+0 to offset+11. Properties describes the same columns for queries. The DDL column list,
 * the bind positions, the cursor indexes and the Property ordinals all follow one order. Changing
 * any one of them alone would put values into the wrong fields.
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
 * The key type is String, so rows are identified by jid and not by SQLite's row id.
 */
public class OfflineModelDao extends AbstractDao<OfflineModel, String> {

    public static final String TABLENAME = "offline_message";

    /**
     * Without ifExists the statement is a plain DROP TABLE, which SQLite rejects when the table is
     * absent. With it, a missing table is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = new StringBuilder();
        sql.append("DROP TABLE ");
        String prefix;
        if (ifExists) {
            prefix = "IF EXISTS ";
        } else {
            prefix = "";
        }
        sql.append(prefix);
        sql.append("\"offline_message\"");
        db.execSQL(sql.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineModel entity) {
        // Null fields are skipped rather than bound. Clearing first makes a skipped position NULL
        // instead of a value left over from an earlier use of the same statement.
        stmt.clearBindings();
        String jid = entity.getJid();
        // Positions are 1-based, so jid at 1 pairs with cursor index offset+0. A null jid stays
        // unbound and hits the JID NOT NULL primary key constraint.
        if (jid != null) stmt.bindString(1, jid);
        // The int fields are primitives and are always bound, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getMsg_id());
        stmt.bindLong(3, entity.getMsg_pri_id());
        stmt.bindLong(4, entity.getMsg_state_id());

        String partner_id = entity.getPartner_id();
        if (partner_id != null) stmt.bindString(5, partner_id);

        String lastTime = entity.getLastTime();
        if (lastTime != null) stmt.bindString(6, lastTime);

        String userJid = entity.getUserJid();
        if (userJid != null) stmt.bindString(7, userJid);

        stmt.bindLong(8, entity.getUnReadCount());

        // getDeliver_timestamp never returns null, so this check always passes and an unset value
        // is stored as "". The same holds for the next three timestamps.
        String deliver_timestamp = entity.getDeliver_timestamp();
        if (deliver_timestamp != null) stmt.bindString(9, deliver_timestamp);

        String read_timestamp = entity.getRead_timestamp();
        if (read_timestamp != null) stmt.bindString(10, read_timestamp);

        String self_read_timestamp = entity.getSelf_read_timestamp();
        if (self_read_timestamp != null) stmt.bindString(11, self_read_timestamp);

        String last_timestamp = entity.getLast_timestamp();
        if (last_timestamp != null) stmt.bindString(12, last_timestamp);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineModel entity) {
        stmt.clearBindings();
        String jid = entity.getJid();
        if (jid != null) stmt.bindString(1, jid);
        stmt.bindLong(2, entity.getMsg_id());
        stmt.bindLong(3, entity.getMsg_pri_id());
        stmt.bindLong(4, entity.getMsg_state_id());

        String partner_id = entity.getPartner_id();
        if (partner_id != null) stmt.bindString(5, partner_id);

        String lastTime = entity.getLastTime();
        if (lastTime != null) stmt.bindString(6, lastTime);

        String userJid = entity.getUserJid();
        if (userJid != null) stmt.bindString(7, userJid);

        stmt.bindLong(8, entity.getUnReadCount());

        String deliver_timestamp = entity.getDeliver_timestamp();
        if (deliver_timestamp != null) stmt.bindString(9, deliver_timestamp);

        String read_timestamp = entity.getRead_timestamp();
        if (read_timestamp != null) stmt.bindString(10, read_timestamp);

        String self_read_timestamp = entity.getSelf_read_timestamp();
        if (self_read_timestamp != null) stmt.bindString(11, self_read_timestamp);

        String last_timestamp = entity.getLast_timestamp();
        if (last_timestamp != null) stmt.bindString(12, last_timestamp);

    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        int index = offset + 0;
        if (cursor.isNull(index)) return null;
        return cursor.getString(index);
    }

    @Override
    public OfflineModel readEntity(Cursor cursor, int offset) {
        OfflineModel model = new OfflineModel(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getInt(
                        offset + 1),
                cursor.getInt(
                        offset + 2),
                cursor.getInt(
                        offset + 3),
                cursor.isNull(
                        offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(
                        offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(
                        offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(
                        offset + 7),
                cursor.isNull(
                        offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(
                        offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(
                        offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(
                        offset + 11) ? null : cursor.getString(offset + 11));
        return model;
    }

    @Override
    public void readEntity(Cursor cursor, OfflineModel entity, int offset) {
        entity.setJid(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMsg_id(
                cursor.getInt(offset + 1));
        entity.setMsg_pri_id(
                cursor.getInt(offset + 2));
        entity.setMsg_state_id(
                cursor.getInt(offset + 3));
        entity.setPartner_id(
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastTime(
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserJid(
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnReadCount(
                cursor.getInt(offset + 7));
        entity.setDeliver_timestamp(
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRead_timestamp(
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSelf_read_timestamp(
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLast_timestamp(
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final String updateKeyAfterInsert(OfflineModel offlineModel, long rowId) {
        return offlineModel.getJid();
    }

    public OfflineModelDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public OfflineModelDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    @Override
    public String getKey(OfflineModel entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) return entity.getJid();
        return null;
    }

    @Override
    public boolean hasKey(OfflineModel entity) {
        // The entity must be non-null, because getJid is called without a check.
        return entity.getJid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO apply values read back from the table to entity instances.
        return true;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ");
        String prefix;
        if (ifNotExists) {
            prefix = "IF NOT EXISTS ";
        } else {
            prefix = "";
        }
        sql.append(prefix);
        // Column order here is the order the bind positions and cursor indexes assume. Only JID is
        // the key, and the four integer columns are NOT NULL while the text columns may be NULL.
        sql.append("\"offline_message\" (\"JID\" TEXT PRIMARY KEY NOT NULL ,\"MSG_ID\" INTEGER NOT NULL ,\"MSG_PRI_ID\" INTEGER NOT NULL ,\"MSG_STATE_ID\" INTEGER NOT NULL ,\"PARTNER_ID\" TEXT,\"LAST_TIME\" TEXT,\"USER_JID\" TEXT,\"UN_READ_COUNT\" INTEGER NOT NULL ,\"DELIVER_TIMESTAMP\" TEXT,\"READ_TIMESTAMP\" TEXT,\"SELF_READ_TIMESTAMP\" TEXT,\"LAST_TIMESTAMP\" TEXT);");
        db.execSQL(sql.toString());
    }


    /**
     * Each Property's first argument is its column index, and true marks Jid as the primary key.
     * The names match the columns created in createTable.
     */
    public static class Properties {

        public static final Property Jid = new Property(0, String.class, "jid", true, "JID");
        public static final Property Msg_id = new Property(1, Integer.TYPE, "msg_id", false, "MSG_ID");
        public static final Property Msg_pri_id = new Property(2, Integer.TYPE, "msg_pri_id", false, "MSG_PRI_ID");
        public static final Property Msg_state_id = new Property(3, Integer.TYPE, "msg_state_id", false, "MSG_STATE_ID");
        public static final Property Partner_id = new Property(4, String.class, "partner_id", false, "PARTNER_ID");
        public static final Property LastTime = new Property(5, String.class, "lastTime", false, "LAST_TIME");
        public static final Property UserJid = new Property(6, String.class, "userJid", false, "USER_JID");
        public static final Property UnReadCount = new Property(7, Integer.TYPE, "unReadCount", false, "UN_READ_COUNT");
        public static final Property Deliver_timestamp = new Property(8, String.class, "deliver_timestamp", false, "DELIVER_TIMESTAMP");
        public static final Property Read_timestamp = new Property(9, String.class, "read_timestamp", false, "READ_TIMESTAMP");
        public static final Property Self_read_timestamp = new Property(10, String.class, "self_read_timestamp", false, "SELF_READ_TIMESTAMP");
        public static final Property Last_timestamp = new Property(11, String.class, "last_timestamp", false, "LAST_TIMESTAMP");
    }
}
