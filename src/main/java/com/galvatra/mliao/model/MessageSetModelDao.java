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
 * Maps MessageSetModel to the "messageSet" table, keyed by the string jid. The key never comes
 * from SQLite, so the jid must be set before an insert.
 */
public class MessageSetModelDao extends AbstractDao<MessageSetModel, String> {
    /**
     * Each method below first offers its call to PatchProxy. If a patch reports the call as
     * supported, the patch's result is returned in place of the generated body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "messageSet";

    // Properties
    public static class Properties {
        /**
         * Ordinals 0–4 must match the column order in createTable and the offset+N reads below.
         * Bind indexes are ordinal + 1, so jid binds at 1 and isopenVoice at 5.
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
        // The boolean argument is boxed as a Byte 1 or 0 for the dispatcher. The table is created
        // only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3681, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // The four flags are stored as INTEGER 0/1 and are all NOT NULL, so a stored row
            // always has every flag.
            db.execSQL("CREATE TABLE " + constraint + "\"messageSet\" (" + //
                    "\"JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: jid
                    "\"IS_ACCEPT_MSG_NOTIFY\" INTEGER NOT NULL ," + // 1: isAcceptMsgNotify
                    "\"IS_SHOW_MSG_DETAILS\" INTEGER NOT NULL ," + // 2: isShowMsgDetails
                    "\"ISVIBRATION\" INTEGER NOT NULL ," + // 3: isvibration
                    "\"ISOPEN_VOICE\" INTEGER NOT NULL );"); // 4: isopenVoice
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3682, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"messageSet\"";
            db.execSQL(sql);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MessageSetModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3683, new Class[]{DatabaseStatement.class, MessageSetModel.class}, Void.TYPE).isSupported) {
            // Clear the bindings first, because a null jid is skipped rather than bound. Without
            // this, a jid bound for a previous entity would stay on the statement.
            stmt.clearBindings();
     
            String jid = entity.getJid();
            // A null jid leaves parameter 1 as NULL, which the NOT NULL primary key rejects on
            // insert.
            if (jid != null) {
                stmt.bindString(1, jid);
            }
            // true binds 1 and false binds 0. The read side treats any nonzero value as true.
            stmt.bindLong(2, entity.getIsAcceptMsgNotify() ? 1L: 0L);
            stmt.bindLong(3, entity.getIsShowMsgDetails() ? 1L: 0L);
            stmt.bindLong(4, entity.getIsvibration() ? 1L: 0L);
            stmt.bindLong(5, entity.getIsopenVoice() ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MessageSetModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3684, new Class[]{SQLiteStatement.class, MessageSetModel.class}, Void.TYPE).isSupported) {
            // Mirrors the DatabaseStatement overload; the two must bind the same indexes and
            // values.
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
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3685, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        // The key is the first column of this entity, at offset + 0 within the cursor row.
        return proxyResult.isSupported ? (String) proxyResult.result : cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageSetModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3686, new Class[]{Cursor.class, Integer.TYPE}, MessageSetModel.class);
        if (proxyResult.isSupported) {
            return (MessageSetModel) proxyResult.result;
        }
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
        if (!PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3687, new Class[]{Cursor.class, MessageSetModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
            entity.setIsAcceptMsgNotify(cursor.getShort(offset + 1) != 0);
            entity.setIsShowMsgDetails(cursor.getShort(offset + 2) != 0);
            entity.setIsvibration(cursor.getShort(offset + 3) != 0);
            entity.setIsopenVoice(cursor.getShort(offset + 4) != 0);
        }
    }
     
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(MessageSetModel entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3688, new Class[]{MessageSetModel.class, Long.TYPE}, String.class);
        // The SQLite row id is ignored; the key is always the jid the caller set.
        return proxyResult.isSupported ? (String) proxyResult.result : entity.getJid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MessageSetModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3689, new Class[]{MessageSetModel.class}, String.class);
        // A null entity yields a null key instead of throwing.
        return proxyResult.isSupported ? (String) proxyResult.result : entity != null ? entity.getJid() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MessageSetModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3690, new Class[]{MessageSetModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // An entity counts as having a key only when its jid is non-null.
        return entity.getJid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
  
}
