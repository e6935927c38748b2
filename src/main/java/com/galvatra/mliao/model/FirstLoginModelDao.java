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
 * DAO for table "firstLogin".
*/
public class FirstLoginModelDao extends AbstractDao<FirstLoginModel, String> {

    /**
     * The table name is written out again as a literal in the create and drop SQL below. Renaming
     * it means changing those strings too.
     */
    public static final String TABLENAME = "firstLogin";
    /**
     * Every PatchProxy.proxy call in this class reads this hook. When a call comes back with
     * isSupported set, the method returns that result and skips the generated body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity FirstLoginModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * usrJid is ordinal 0 and the primary key, so the table holds at most one row per JID.
         * Each ordinal equals the cursor offset and is one less than the bind index.
         */
        public final static Property UsrJid = new Property(0, String.class, "usrJid", true, "USR_JID");
        /**
         * This is stored as INTEGER 1 or 0. On reading, any nonzero value becomes true.
         */
        public final static Property IsFirst = new Property(1, boolean.class, "isFirst", false, "IS_FIRST");
    }


    public FirstLoginModelDao(DaoConfig config) {
        super(config);
    }
    
    public FirstLoginModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The method is static, so no receiver is passed. The boolean argument travels boxed as a
        // Byte of 1 or 0.
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 3498, new Class[]{Database.class, boolean.class},
                Void.TYPE).isSupported) {
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // The column order must match the Properties ordinals and the offsets used by readKey
            // and readEntity.
            db.execSQL("CREATE TABLE " + constraint + "\"firstLogin\" (" +
                    "\"USR_JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: usrJid
                    "\"IS_FIRST\" INTEGER NOT NULL );"); // 1: isFirst
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 3499, new Class[]{Database.class, boolean.class},
                Void.TYPE).isSupported) {
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"firstLogin\"";
            db.execSQL(sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FirstLoginModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3500,
                new Class[]{DatabaseStatement.class, FirstLoginModel.class}, Void.TYPE)
                .isSupported) {
            // The statement is reused from entity to entity. Clearing it first makes any parameter
            // left unbound below NULL, rather than the previous entity's value.
            stmt.clearBindings();
 
            String usrJid = entity.getUsrJid();
            // A null usrJid leaves parameter 1 as NULL, which the NOT NULL primary key rejects on
            // insert.
            if (usrJid != null) {
                stmt.bindString(1, usrJid);
            }
            stmt.bindLong(2, entity.getIsFirst() ? 1L : 0L);
        }
    }

    /**
     * This overload must bind the same indices as the DatabaseStatement one above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FirstLoginModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3501,
                new Class[]{SQLiteStatement.class, FirstLoginModel.class}, Void.TYPE).isSupported) {
            stmt.clearBindings();
 
            String usrJid = entity.getUsrJid();
            if (usrJid != null) {
                stmt.bindString(1, usrJid);
            }
            stmt.bindLong(2, entity.getIsFirst() ? 1L : 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                        changeQuickRedirect, false, 3502, new Class[]{Cursor.class, int.class},
                        String.class);

        // Offset 0 is usrJid, the key column.
        return proxyResult.isSupported ? (String) proxyResult.result :
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FirstLoginModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                        changeQuickRedirect, false, 3503,
                        new Class[]{Cursor.class, int.class}, FirstLoginModel.class);

        // Column 1 should hold 0 or 1, but any nonzero value reads as true.
        return proxyResult.isSupported ? (FirstLoginModel) proxyResult.result :
                new FirstLoginModel(
                        (cursor.isNull(offset + 0) ? null
                                : cursor.getString(offset + 0)),// usrJid
                        cursor.getShort(offset + 1) != 0); // isFirst
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FirstLoginModel entity, int offset) {
        if (!PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this,
                changeQuickRedirect, false, 3504,
                new Class[]{Cursor.class, FirstLoginModel.class, int.class}, Void.TYPE)
                .isSupported) {
            entity.setUsrJid(cursor.isNull(offset + 0) ? null
                    : cursor.getString(offset + 0));
            entity.setIsFirst(cursor.getShort(offset + 1) != 0);
        }
    }

    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(FirstLoginModel entity, long rowId) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this,
                        changeQuickRedirect, false, 3505,
                        new Class[]{FirstLoginModel.class, long.class}, String.class);

        // The key is usrJid, not the SQLite rowid. So rowId is ignored and the entity is left
        // unchanged.
        return proxyResult.isSupported ? (String) proxyResult.result : entity.getUsrJid();
    }

    /** @inheritdoc */
    @Override
    public String getKey(FirstLoginModel entity) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3506,
                        new Class[]{FirstLoginModel.class}, String.class);

        // A null entity yields a null key instead of throwing.
        return proxyResult.isSupported ? (String) proxyResult.result : entity != null ? entity
                .getUsrJid() : null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FirstLoginModel entity) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3507,
                        new Class[]{FirstLoginModel.class}, boolean.class);

        // Unlike getKey, a null entity throws NullPointerException here.
        return proxyResult.isSupported ? (Boolean) proxyResult.result :
                entity.getUsrJid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // An existing row can be rewritten in place by its usrJid, for example to flip isFirst.
        return true;
    }
    
}
