/*
 * Maps ChatStrangerSettingModel objects to rows of the ChatStrangerSetting SQLite table through
 * greenDAO's AbstractDao, keyed by a Long id. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's fields into prepared statement parameters, and readKey
 * and both readEntity methods rebuild values from cursor columns starting at a given offset. The
 * Properties ordinals, the column order in createTable, the 1-based bind indices and the cursor
 * offsets all follow one order, so changing a column means changing all four together.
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
 * DAO for table "ChatStrangerSetting".
*/
public class ChatStrangerSettingModelDao extends AbstractDao<ChatStrangerSettingModel, Long> {

    public static final String TABLENAME = "ChatStrangerSetting";

    /**
     * Properties of entity ChatStrangerSettingModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column "_id". Each ordinal equals the column's position
         * after the cursor offset and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property ChatJid = new Property(2, String.class, "chatJid", false, "CHAT_JID");
        /**
         * Primitive boolean, so the column is declared NOT NULL and stored as the integer 1 or 0.
         */
        public final static Property MaskingMessage = new Property(3, boolean.class, "maskingMessage", false, "MASKING_MESSAGE");
    }


    public ChatStrangerSettingModelDao(DaoConfig config) {
        super(config);
    }
    
    public ChatStrangerSettingModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so an insert that
        // leaves the id unbound lets the database pick the next row number.
        db.execSQL("CREATE TABLE " + constraint + "\"ChatStrangerSetting\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"CHAT_JID\" TEXT," + // 2: chatJid
                "\"MASKING_MESSAGE\" INTEGER NOT NULL );"); // 3: maskingMessage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ChatStrangerSetting\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChatStrangerSettingModel entity) {
        // Clearing first leaves every parameter NULL, so a null field skipped below is written as
        // SQL NULL rather than a value still bound from an earlier entity.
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
        // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(4, entity.getMaskingMessage() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChatStrangerSettingModel entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android statement; both
        // must stay in step when columns change.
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
        stmt.bindLong(4, entity.getMaskingMessage() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns start later in the cursor row, e.g. offset 3 reads
        // the id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatStrangerSettingModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, userJid, chatJid, maskingMessage; NULL
        // columns become null for the object fields.
        ChatStrangerSettingModel entity = new ChatStrangerSettingModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatJid
            cursor.getShort(offset + 3) != 0 // maskingMessage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatStrangerSettingModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChatJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMaskingMessage(cursor.getShort(offset + 3) != 0);
    }
     
    @Override
    public final Long updateKeyAfterInsert(ChatStrangerSettingModel entity, long rowId) {
        // rowId is the value SQLite stored in "_id", so it is copied into the entity; an entity
        // inserted with a null id that received row 7 now holds id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatStrangerSettingModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatStrangerSettingModel entity) {
        // A null id marks an entity that has no key yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
