/*
 * Maps OfflineModel objects to the SQLite table "offline_message" for greenDAO, keyed by the text
 * JID column rather than a row id. It creates and drops the table, binds the eight fields into
 * statements and rebuilds entities from cursor rows, all in the column order given by the
 * Properties ordinals. Because the entity supplies its own key, an insert's row id is ignored and
 * the jid is returned as the key. Each method that calls PatchProxy hands the call to it first and
 * runs its own body only when the proxy result is not supported.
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

public class OfflineModelDao extends AbstractDao<OfflineModel, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "offline_message";

    /**
     * Declared out of column order. The first constructor argument, not the position in this list,
     * gives the column, so LastTime is column 5 and UserJid column 6.
     */
    public static class Properties {
        /**
         * JID is the TEXT primary key, so each jid identifies at most one row, and a second row
         * with the same jid conflicts with the key.
         */
        public static final Property Jid = new Property(0, String.class, "jid", true, "JID");
        public static final Property LastTime = new Property(5, String.class, "lastTime", false, "LAST_TIME");
        public static final Property Msg_id = new Property(1, Integer.TYPE, "msg_id", false, "MSG_ID");
        public static final Property Msg_pri_id = new Property(2, Integer.TYPE, "msg_pri_id", false, "MSG_PRI_ID");
        public static final Property Msg_state_id = new Property(3, Integer.TYPE, "msg_state_id", false, "MSG_STATE_ID");
        public static final Property Partner_id = new Property(4, String.class, "partner_id", false, "PARTNER_ID");
        public static final Property UnReadCount = new Property(7, Integer.TYPE, "unReadCount", false, "UN_READ_COUNT");
        public static final Property UserJid = new Property(6, String.class, "userJid", false, "USER_JID");
    }

    public OfflineModelDao(DaoConfig config) {
        super(config);
    }

    public OfflineModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * JID is TEXT PRIMARY KEY NOT NULL; PARTNER_ID, LAST_TIME and USER_JID are the only other
     * columns that may hold NULL. IF NOT EXISTS is added when ifNotExists is true.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3762, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"offline_message\" (\"JID\" TEXT PRIMARY KEY NOT NULL ,\"MSG_ID\" INTEGER NOT NULL ,\"MSG_PRI_ID\" INTEGER NOT NULL ,\"MSG_STATE_ID\" INTEGER NOT NULL ,\"PARTNER_ID\" TEXT,\"LAST_TIME\" TEXT,\"USER_JID\" TEXT,\"UN_READ_COUNT\" INTEGER NOT NULL );");
        }
    }

    /**
     * With ifExists true the statement becomes DROP TABLE IF EXISTS, so a missing table is not an
     * error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3763, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            db.execSQL(new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"offline_message\"").toString());
        }
    }

    /**
     * Binds fields at index ordinal + 1, for example unReadCount at 8. A null jid leaves index 1
     * NULL, which the NOT NULL key rejects, so an entity needs a jid before it is inserted.
     */
    public final void bindValues(DatabaseStatement stmt, OfflineModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3764, new Class[]{DatabaseStatement.class, OfflineModel.class}, Void.TYPE).isSupported) {
            // Needed so that skipped null strings end up NULL instead of keeping values from the
            // statement's previous use.
            stmt.clearBindings();
            String jid = entity.getJid();
            if (jid != null) {
                stmt.bindString(1, jid);
            }
            stmt.bindLong(2, (long) entity.getMsg_id());
            stmt.bindLong(3, (long) entity.getMsg_pri_id());
            stmt.bindLong(4, (long) entity.getMsg_state_id());
            String partner_id = entity.getPartner_id();
            if (partner_id != null) {
                stmt.bindString(5, partner_id);
            }
            String lastTime = entity.getLastTime();
            if (lastTime != null) {
                stmt.bindString(6, lastTime);
            }
            String userJid = entity.getUserJid();
            if (userJid != null) {
                stmt.bindString(7, userJid);
            }
            stmt.bindLong(8, (long) entity.getUnReadCount());
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; keep both in
     * step.
     */
    public final void bindValues(SQLiteStatement stmt, OfflineModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3765, new Class[]{SQLiteStatement.class, OfflineModel.class}, Void.TYPE).isSupported) {
            stmt.clearBindings();
            String jid = entity.getJid();
            if (jid != null) {
                stmt.bindString(1, jid);
            }
            stmt.bindLong(2, (long) entity.getMsg_id());
            stmt.bindLong(3, (long) entity.getMsg_pri_id());
            stmt.bindLong(4, (long) entity.getMsg_state_id());
            String partner_id = entity.getPartner_id();
            if (partner_id != null) {
                stmt.bindString(5, partner_id);
            }
            String lastTime = entity.getLastTime();
            if (lastTime != null) {
                stmt.bindString(6, lastTime);
            }
            String userJid = entity.getUserJid();
            if (userJid != null) {
                stmt.bindString(7, userJid);
            }
            stmt.bindLong(8, (long) entity.getUnReadCount());
        }
    }

    /**
     * Reads the JID at the start of the entity's columns; a NULL gives null.
     */
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3766, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Constructs the entity by position from columns offset + 0 through offset + 7, so the
     * constructor's argument order must match the table. With offset 0, for example, column 5
     * (LAST_TIME) becomes lastTime, the sixth argument.
     */
    public OfflineModel readEntity(Cursor cursor, int offset) {
        OfflineModel offlineModel;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3767, new Class[]{Cursor.class, Integer.TYPE}, OfflineModel.class);
        if (proxyResult.isSupported) {
            offlineModel = (OfflineModel) proxyResult.result;
        } else {
            offlineModel = new OfflineModel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), cursor.getInt(offset + 1), cursor.getInt(offset + 2), cursor.getInt(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.getInt(offset + 7));
        }
        return offlineModel;
    }

    /**
     * Overwrites all eight fields of an existing entity from the row at the same offsets. Nullable
     * text columns may become null, while integer columns are read directly because they are NOT
     * NULL.
     */
    public void readEntity(Cursor cursor, OfflineModel entity, int offset) {
        if (!PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3768, new Class[]{Cursor.class, OfflineModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
            entity.setMsg_id(cursor.getInt(offset + 1));
            entity.setMsg_pri_id(cursor.getInt(offset + 2));
            entity.setMsg_state_id(cursor.getInt(offset + 3));
            entity.setPartner_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
            entity.setLastTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
            entity.setUserJid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
            entity.setUnReadCount(cursor.getInt(offset + 7));
        }
    }

    /**
     * The key is not an integer row id, so rowId is not stored; the key after insert is whatever
     * jid the entity already held.
     */
    public final String updateKeyAfterInsert(OfflineModel entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3769, new Class[]{OfflineModel.class, Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return entity.getJid();
    }

    /**
     * A null entity yields a null key instead of being dereferenced.
     */
    public String getKey(OfflineModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3770, new Class[]{OfflineModel.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return entity != null ? entity.getJid() : null;
    }

    /**
     * An entity counts as keyed as soon as its jid is set, whether or not it has been saved.
     */
    public boolean hasKey(OfflineModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3771, new Class[]{OfflineModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return entity.getJid() != null;
    }

    /**
     * Entities may be changed in place, as the three-argument readEntity does.
     */
    public final boolean isEntityUpdateable() {
        return true;
    }
}
