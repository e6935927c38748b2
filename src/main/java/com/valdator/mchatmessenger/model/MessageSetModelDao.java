/*
 * Maps MessageSetModel objects to rows of the messageSet table through greenDAO's AbstractDao,
 * keyed by the jid string. createTable and dropTable build and remove the schema. bindValues
 * writes an entity's fields into the positional parameters of a statement, and readKey and the two
 * readEntity methods turn a cursor row back into fields, starting at a given column offset.
 * Properties ordinal n, statement parameter n+1 and cursor column offset+n must all name the same
 * field, so adding or reordering a column means changing every one of them together.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MessageSetModelDao extends AbstractDao<MessageSetModel, String> {

    public static final String TABLENAME = "messageSet";

    // Properties
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, whether it is the primary key,
         * and column name; only Jid is marked as key, matching the TEXT PRIMARY KEY column in
         * createTable.
         */
        public final static Property Jid = new Property(0, String.class, "jid", true, "JID");
        public final static Property IsAcceptMsgNotify = new Property(1, boolean.class, "isAcceptMsgNotify", false, "IS_ACCEPT_MSG_NOTIFY");
        public final static Property IsShowMsgDetails = new Property(2, boolean.class, "isShowMsgDetails", false, "IS_SHOW_MSG_DETAILS");
        public final static Property Isvibration = new Property(3, boolean.class, "isvibration", false, "ISVIBRATION");
        public final static Property IsopenVoice = new Property(4, boolean.class, "isopenVoice", false, "ISOPEN_VOICE");
    }


    public MessageSetModelDao(DaoConfig config) {
        super(config);
    }
    
    public MessageSetModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name; with ifNotExists
        // true the statement begins CREATE TABLE IF NOT EXISTS "messageSet", so running it against
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The four flag columns can be INTEGER NOT NULL because bindValues binds every one of them
        // as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"messageSet\" (" + //
                "\"JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: jid
                "\"IS_ACCEPT_MSG_NOTIFY\" INTEGER NOT NULL ," + // 1: isAcceptMsgNotify
                "\"IS_SHOW_MSG_DETAILS\" INTEGER NOT NULL ," + // 2: isShowMsgDetails
                "\"ISVIBRATION\" INTEGER NOT NULL ," + // 3: isvibration
                "\"ISOPEN_VOICE\" INTEGER NOT NULL );"); // 4: isopenVoice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"messageSet\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MessageSetModel entity) {
        // Clearing first matters when a compiled statement is reused: a null jid is left unbound,
        // and without the clear it would keep the previous entity's key instead of becoming NULL.
        stmt.clearBindings();
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }
        // Booleans are stored as 1 for true and 0 for false; readEntity reverses this mapping.
        stmt.bindLong(2, entity.getIsAcceptMsgNotify() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsShowMsgDetails() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsvibration() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsopenVoice() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MessageSetModel entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }
        stmt.bindLong(2, entity.getIsAcceptMsgNotify() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsShowMsgDetails() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsvibration() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsopenVoice() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the JID column is read, so a row whose JID is NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageSetModel readEntity(Cursor cursor, int offset) {
        // Any nonzero stored value reads as true, so a flag stored as 1 or as 2 gives true and
        // only 0 gives false.
        return new MessageSetModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // jid
            cursor.getShort(offset + 1) != 0, // isAcceptMsgNotify
            cursor.getShort(offset + 2) != 0, // isShowMsgDetails
            cursor.getShort(offset + 3) != 0, // isvibration
            cursor.getShort(offset + 4) != 0 // isopenVoice
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageSetModel entity, int offset) {
        // Fills an existing instance in place instead of allocating one, using the same column
        // offsets as the constructor form above.
        entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsAcceptMsgNotify(cursor.getShort(offset + 1) != 0);
        entity.setIsShowMsgDetails(cursor.getShort(offset + 2) != 0);
        entity.setIsvibration(cursor.getShort(offset + 3) != 0);
        entity.setIsopenVoice(cursor.getShort(offset + 4) != 0);
    }
     
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(MessageSetModel entity, long rowId) {
        // The key is the jid the caller set, so the SQLite rowId produced by the insert is ignored
        // and the entity is left unchanged.
        return entity.getJid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MessageSetModel entity) {
        // A null entity gives a null key rather than an exception; hasKey below has no such check
        // and needs a non-null entity.
        return entity != null ? entity.getJid() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MessageSetModel entity) {
        return entity.getJid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true marks entities of this type as mutable for the base class, consistent
        // with the setters used by the in-place readEntity.
        return true;
    }
  
}
