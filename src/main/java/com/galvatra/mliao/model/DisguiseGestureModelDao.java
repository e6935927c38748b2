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
 * greenDAO mapping of DisguiseGestureModel onto table DisguiseGesture, one row per jid. The column
 * order in createTable, the Properties ordinals, the bind indices and the cursor offsets must all
 * stay in step.
 */
public class DisguiseGestureModelDao extends AbstractDao<DisguiseGestureModel, String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "DisguiseGesture";

    /**
     * Properties of entity DisguiseGestureModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 means this is read at cursor column offset+0 and bound at index 1. The true
         * flag marks it as the primary key.
         */
        public final static Property Jid = new Property(0, String.class, "jid", true, "JID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
    }


    public DisguiseGestureModelDao(DaoConfig config) {
        super(config);
    }

    public DisguiseGestureModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If a hot patch registered in changeQuickRedirect claims this method, its result stands
        // and the body below is skipped. The same guard opens every method in these DAOs.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3468, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // JID is TEXT PRIMARY KEY NOT NULL, so each jid has at most one row and a row without a
        // jid cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"DisguiseGesture\" (" +
                "\"JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: jid
                "\"TYPE\" INTEGER NOT NULL );"); // 1: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3469, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DisguiseGesture\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DisguiseGestureModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3470, new Class[]{DatabaseStatement.class, DisguiseGestureModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Statements are reused across rows. Clearing resets every parameter to NULL, so a value
        // from the previous entity cannot survive in a slot skipped below.
        stmt.clearBindings();
 
        String jid = entity.getJid();
        // A null jid leaves parameter 1 as NULL, which the NOT NULL key rejects when the statement
        // runs.
        if (jid != null) {
            stmt.bindString(1, jid);
        }
        // type is a primitive int, so it is always bound, matching TYPE NOT NULL.
        stmt.bindLong(2, entity.getType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DisguiseGestureModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3471, new Class[]{SQLiteStatement.class, DisguiseGestureModel.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }
        stmt.bindLong(2, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3472, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        // offset is where this entity's columns start in the cursor. The key is column offset+0,
        // and it is null when that column is NULL.
        return result.isSupported ? (String) result.result : cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DisguiseGestureModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3473, new Class[]{Cursor.class, Integer.TYPE}, DisguiseGestureModel.class);
        if (result.isSupported) {
            return (DisguiseGestureModel) result.result;
        }
        DisguiseGestureModel entity = new DisguiseGestureModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // jid
            cursor.getInt(offset + 1) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DisguiseGestureModel entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3474, new Class[]{Cursor.class, DisguiseGestureModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites the fields of an existing instance in place, using the same column order as
        // the constructor path above.
        entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(DisguiseGestureModel entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3475, new Class[]{DisguiseGestureModel.class, Long.TYPE}, String.class);
        // The key is the caller-supplied jid, so rowId is ignored and nothing is written back into
        // the entity.
        return result.isSupported ? (String) result.result : entity.getJid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DisguiseGestureModel entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3476, new Class[]{DisguiseGestureModel.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if(entity != null) {
            return entity.getJid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DisguiseGestureModel entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3477, new Class[]{DisguiseGestureModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Unlike getKey, this needs a non-null entity.
        return entity.getJid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // true lets the base DAO refresh an existing instance through readEntity(Cursor, entity,
        // offset).
        return true;
    }
    
}
