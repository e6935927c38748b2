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
 * Maps UserKeyModel to the "UserKey" table, keyed by the jid string. Column positions 0 (JID) and
 * 1 (PUBLIC_KEY) must match Properties, the bind indexes and the cursor offsets below.
 */
public class UserKeyModelDao extends AbstractDao<UserKeyModel, String> {

    public static final String TABLENAME = "UserKey";
    public static ChangeQuickRedirect changeQuickRedirect;

    public UserKeyModelDao(DaoConfig config) {
        super(config);
    }
    
    public UserKeyModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If a Robust patch assigned to changeQuickRedirect handles this call, its result replaces
        // the whole body. The boolean is handed over boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3877, new Class[]{Database.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "UserKey" (...),
        // so running it on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UserKey\" (" +
                "\"JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: jid
                "\"PUBLIC_KEY\" TEXT);"); // 1: publicKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3878, new Class[]{Database.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserKey\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserKeyModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3879, new Class[]{DatabaseStatement.class, UserKeyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null field is skipped rather than bound. Clearing first makes that parameter NULL
        // instead of keeping the value from the previous entity bound to the same statement.
        stmt.clearBindings();
 
        String jid = entity.getJid();
        // A null jid leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert.
        if (jid != null) {
            stmt.bindString(1, jid);
        }
 
        String publicKey = entity.getPublicKey();
        if (publicKey != null) {
            stmt.bindString(2, publicKey);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserKeyModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3880, new Class[]{SQLiteStatement.class, UserKeyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }
 
        String publicKey = entity.getPublicKey();
        if (publicKey != null) {
            stmt.bindString(2, publicKey);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3881, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // offset is the cursor column where this entity's columns begin. For example, offset 3
        // reads jid from column 3 and publicKey from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserKeyModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3882, new Class[]{Cursor.class, Integer.TYPE}, UserKeyModel.class);
        if (result.isSupported) {
            return (UserKeyModel) result.result;
        }
        UserKeyModel entity = new UserKeyModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // jid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // publicKey
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserKeyModel entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3883, new Class[]{Cursor.class, UserKeyModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPublicKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final String updateKeyAfterInsert(UserKeyModel entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3884, new Class[]{UserKeyModel.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The key is the caller-supplied jid, so the SQLite rowId is ignored.
        return entity.getJid();
    }
    
    @Override
    public String getKey(UserKeyModel entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3885, new Class[]{UserKeyModel.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null entity yields a null key here. hasKey below has no such check and throws
        // NullPointerException on null.
        if(entity != null) {
            return entity.getJid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserKeyModel entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3886, new Class[]{UserKeyModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return entity.getJid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    public static class Properties {
        /**
         * The true flag marks jid as the primary key. Ordinals and column names must stay in step
         * with createTable.
         */
        public final static Property Jid = new Property(0, String.class, "jid", true, "JID");
        public final static Property PublicKey = new Property(1, String.class, "publicKey", false, "PUBLIC_KEY");
    }

}
