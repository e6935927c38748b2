/*
 * Maps MomentPushModel objects to and from the MomentPush table through greenDAO's AbstractDao,
 * keyed by the user JID text column. createTable and dropTable manage the schema, bindValues
 * writes an entity into a prepared statement, and readKey and the readEntity methods rebuild keys
 * and entities from a cursor row. Every step uses the same column order: USER_JID is cursor column
 * 0 and statement parameter 1, and PUSH_JID is column 1 and parameter 2. Before doing its own
 * work, each method except isEntityUpdateable hands its arguments to PatchProxy.proxy and returns
 * the proxy's result instead whenever that result reports isSupported.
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

public class MomentPushModelDao
        extends AbstractDao<MomentPushModel, String> {
    /**
     * Never assigned in this class; every PatchProxy.proxy call below passes it along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The CREATE and DROP statements below spell out "MomentPush" themselves and do not read this
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "MomentPush";

    /**
     * Properties of entity MomentPushModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the cursor ordinal and the boolean marks the primary key,
         * so userJid is both column 0 and the entity key.
         */
        public final static Property UserJid = new Property(0, String.class, "userJid", true, "USER_JID");
        /**
         * Ordinal 1 is the amount readEntity adds to offset to reach PUSH_JID.
         */
        public final static Property PushJid = new Property(1, String.class, "pushJid", false, "PUSH_JID");
    }


    public MomentPushModelDao(DaoConfig config) {
        super(config);
    }

    public MomentPushModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte 1 or 0 so it fits the Object array; if the proxy reports
        // isSupported, no table is created here.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3732, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true, repeating the create on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_JID is a TEXT PRIMARY KEY NOT NULL, so each user JID has at most one row and a
        // second insert with the same JID violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"MomentPush\" (" + //
                "\"USER_JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userJid
                "\"PUSH_JID\" TEXT);"); // 1: pushJid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3733, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MomentPush\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MomentPushModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3734, new Class[]{DatabaseStatement.class, MomentPushModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null fields are skipped below, so clearing first makes them bind as NULL instead of
        // keeping a value left from the previous entity.
        stmt.clearBindings();

        String userJid = entity.getUserJid();
        // Statement parameters are 1-based, unlike cursor columns; a null userJid leaves parameter
        // 1 NULL, which the NOT NULL primary key rejects.
        if (userJid != null) {
            stmt.bindString(1, userJid);
        }

        String pushJid = entity.getPushJid();
        if (pushJid != null) {
            stmt.bindString(2, pushJid);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MomentPushModel entity) {
        // Same bindings as the DatabaseStatement overload but for Android's SQLiteStatement; both
        // must change together when a column is added.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3735, new Class[]{SQLiteStatement.class, MomentPushModel.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(1, userJid);
        }

        String pushJid = entity.getPushJid();
        if (pushJid != null) {
            stmt.bindString(2, pushJid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3736, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // offset is where this entity's columns start in the row, so the key is at offset + 0, and
        // a NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MomentPushModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3737, new Class[]{Cursor.class, Integer.TYPE}, MomentPushModel.class);
        if (proxy.isSupported) {
            return (MomentPushModel) proxy.result;
        }
        // Arguments follow the column order, userJid then pushJid, which must match the
        // constructor's parameter order.
        MomentPushModel entity = new MomentPushModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userJid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // pushJid
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MomentPushModel entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3738, new Class[]{Cursor.class, MomentPushModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites the given entity in place with the same column mapping as the constructor
        // call above.
        entity.setUserJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPushJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String updateKeyAfterInsert(MomentPushModel entity, long rowId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3739, new Class[]{MomentPushModel.class, Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The key is the USER_JID text, so the SQLite rowId is ignored and the entity's own JID is
        // returned.
        return entity.getUserJid();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(MomentPushModel entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3740, new Class[]{MomentPushModel.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getUserJid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MomentPushModel entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3741, new Class[]{MomentPushModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only a non-null userJid counts as a key.
        return entity.getUserJid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Declares that entities of this type can be refreshed in place, which readEntity(cursor,
        // entity, offset) supports.
        return true;
    }

}
