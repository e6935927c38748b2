/*
 * Maps BurnModel objects to rows of the SQLite table "burn" through greenDAO's AbstractDao, keyed
 * by a nullable Long id. The static createTable and dropTable methods manage the schema.
 * bindValues writes an entity into a prepared statement, and readEntity and readKey read it back
 * from a cursor. All of these share one column order: the Properties ordinals, the CREATE TABLE
 * column list, the 1-based bind indexes and the 0-based cursor offsets must stay aligned, so
 * adding or moving a column means changing each of them together.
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
 * DAO for table "burn".
 */
public class BurnModelDao extends AbstractDao<BurnModel, Long> {

    /**
     * Table name, which must match the quoted name written into the DDL in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "burn";

    /**
     * Properties of entity BurnModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal equals its column's 0-based position: readEntity adds it to the
         * cursor offset and bindValues binds it at ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property ChatJid = new Property(2, String.class, "chatJid", false, "CHAT_JID");
        /**
         * BurnTime and GroupBurnTime are primitive longs, so their columns are NOT NULL and they
         * are bound and read without a null check.
         */
        public final static Property BurnTime = new Property(3, long.class, "burnTime", false, "BURN_TIME");
        public final static Property GroupBurnTime = new Property(4, long.class, "groupBurnTime", false, "GROUP_BURN_TIME");
        public final static Property ChatType = new Property(5, String.class, "chatType", false, "CHAT_TYPE");
    }


    public BurnModelDao(DaoConfig config) {
        super(config);
    }

    public BurnModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "burn" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite assigns the row id when none is bound; the text
        // columns accept NULL, the two time columns do not.
        db.execSQL("CREATE TABLE " + constraint + "\"burn\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"CHAT_JID\" TEXT," + // 2: chatJid
                "\"BURN_TIME\" INTEGER NOT NULL ," + // 3: burnTime
                "\"GROUP_BURN_TIME\" INTEGER NOT NULL ," + // 4: groupBurnTime
                "\"CHAT_TYPE\" TEXT);"); // 5: chatType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"burn\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BurnModel entity) {
        // Clearing is needed because a null field skips its bind; without it a reused statement
        // would keep the previous entity's value at that index instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 as NULL, so an insert lets SQLite pick the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(3, chatJid);
        }
        // Indexes are 1-based, e.g. BURN_TIME at ordinal 3 is bound at index 4 and GROUP_BURN_TIME
        // at ordinal 4 at index 5.
        stmt.bindLong(4, entity.getBurnTime());
        stmt.bindLong(5, entity.getGroupBurnTime());

        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(6, chatType);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BurnModel entity) {
        // Same mapping as the DatabaseStatement variant above, for the platform SQLiteStatement;
        // the two must be edited together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(3, chatJid);
        }
        stmt.bindLong(4, entity.getBurnTime());
        stmt.bindLong(5, entity.getGroupBurnTime());

        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(6, chatType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first column of the entity's range; SQL NULL becomes a null Long
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BurnModel readEntity(Cursor cursor, int offset) {
        // The offset lets the entity start anywhere in a wider cursor, e.g. offset 6 reads id from
        // column 6 and chatType from column 11; nullable columns go through isNull, the two NOT
        // NULL longs are read directly.
        BurnModel entity = new BurnModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatJid
            cursor.getLong(offset + 3), // burnTime
            cursor.getLong(offset + 4), // groupBurnTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // chatType
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BurnModel entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChatJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBurnTime(cursor.getLong(offset + 3));
        entity.setGroupBurnTime(cursor.getLong(offset + 4));
        entity.setChatType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BurnModel entity, long rowId) {
        // Writes the new row id into the entity so hasKey then returns true and later updates hit
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BurnModel entity) {
        // A null entity yields a null key instead of throwing.
        Long l = null;
        if (entity != null) {
            l = entity.getId();
        }
        return l;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BurnModel entity) {
        // Unlike getKey, a null entity here throws NullPointerException; the result is false only
        // when the id is null.
        boolean z = true;
        if (entity.getId() == null) {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells the AbstractDao base that rows of this table may be updated and
        // reloaded into existing entities.
        return true;
    }

}
