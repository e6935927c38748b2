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
 * DAO for table "GroupVersion".
 */
public class UserGroupVersionModelDao extends AbstractDao<UserGroupVersionModel, String> {
    /**
     * The table holds one row per user: USER_JID is the text primary key and cannot be NULL.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "GroupVersion";

    /**
     * Properties of entity UserGroupVersionModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. bindValues uses ordinal + 1 as the parameter index, and readEntity
         * reads offset + ordinal.
         */
        public final static Property UserJid = new Property(0, String.class, "userJid", true, "USER_JID");
        public final static Property GroupVersion = new Property(1, String.class, "groupVersion", false, "GROUP_VERSION");
    }


    public UserGroupVersionModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is passed only to the base class; this DAO keeps no reference and gives none to
     * entities.
     */
    public UserGroupVersionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3867, new Class[]{Database.class, boolean.class}, Void.TYPE).isSupported) {
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE TABLE " + constraint + "\"GroupVersion\" (" +
                    "\"USER_JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userJid
                    "\"GROUP_VERSION\" TEXT);"); // 1: groupVersion
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3868, new Class[]{Database.class, boolean.class}, Void.TYPE).isSupported) {
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GroupVersion\"";
            db.execSQL(sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserGroupVersionModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3869, new Class[]{DatabaseStatement.class, UserGroupVersionModel.class}, Void.TYPE).isSupported) {
            // The statement is reused, so clearing makes an unset field bind as NULL rather than
            // keep the previous value.
            stmt.clearBindings();

            // A null userJid is left unbound, so the NOT NULL primary key rejects the insert.
            String userJid = entity.getUserJid();
            if (userJid != null) {
                stmt.bindString(1, userJid);
            }

            // A null groupVersion is stored as NULL.
            String groupVersion = entity.getGroupVersion();
            if (groupVersion != null) {
                stmt.bindString(2, groupVersion);
            }
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserGroupVersionModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3870, new Class[]{SQLiteStatement.class, UserGroupVersionModel.class}, Void.TYPE).isSupported) {
            // Same binding as the DatabaseStatement overload; keep the two in step.
            stmt.clearBindings();

            String userJid = entity.getUserJid();
            if (userJid != null) {
                stmt.bindString(1, userJid);
            }

            String groupVersion = entity.getGroupVersion();
            if (groupVersion != null) {
                stmt.bindString(2, groupVersion);
            }
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3871, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A NULL key column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserGroupVersionModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3872, new Class[]{Cursor.class, Integer.TYPE}, UserGroupVersionModel.class);
        if (proxyResult.isSupported) {
            return (UserGroupVersionModel) proxyResult.result;
        }
        UserGroupVersionModel entity = new UserGroupVersionModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userJid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // groupVersion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserGroupVersionModel entity, int offset) {
        if (!PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3873, new Class[]{Cursor.class, UserGroupVersionModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            entity.setUserJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
            entity.setGroupVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        }
    }

    @Override
    public final String updateKeyAfterInsert(UserGroupVersionModel entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3874, new Class[]{UserGroupVersionModel.class, Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The key is the caller-supplied userJid, so the SQLite rowId is ignored and nothing is
        // written back to the entity.
        return entity.getUserJid();
    }

    @Override
    public String getKey(UserGroupVersionModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3875, new Class[]{UserGroupVersionModel.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (entity != null) {
            return entity.getUserJid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserGroupVersionModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3876, new Class[]{UserGroupVersionModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A null entity throws NullPointerException here, whereas getKey returns null for it.
        return entity.getUserJid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
