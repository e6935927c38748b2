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
 * DAO for table "upFile".
 */
public class UpFileModelDao extends AbstractDao<UpFileModel, Long> {

    /**
     * When a patch is installed here and reports a method as supported, each guarded method below
     * returns the patch result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "upFile";

    /**
     * Properties of entity UpFileModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the column order in createTable and the cursor offsets in
         * readEntity. Bind indexes are ordinal plus one, so Time binds at 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property UpFileToken = new Property(2, String.class, "upFileToken", false, "UP_FILE_TOKEN");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }


    public UpFileModelDao(DaoConfig config) {
        super(config);
    }

    public UpFileModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is passed to the patch as a Byte, 1 or 0. With ifNotExists true, an existing
        // table is left alone instead of raising an error.
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3824, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE TABLE " + constraint + "\"upFile\" (" +//
                    "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                    "\"USER_JID\" TEXT," + // 1: userJid
                    "\"UP_FILE_TOKEN\" TEXT," + // 2: upFileToken
                    "\"TIME\" INTEGER NOT NULL );"); // 3: time
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3825, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"upFile\"";
            db.execSQL(sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UpFileModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3826, new Class[]{DatabaseStatement.class, UpFileModel.class}, Void.TYPE).isSupported) {
            // Statements are reused between rows, so earlier bindings must be cleared. A field
            // skipped below because it is null is then bound as SQL NULL.
            stmt.clearBindings();

            Long id = entity.getId();
            // A null id leaves _id unbound, so SQLite picks a new row id on insert.
            if (id != null) {
                stmt.bindLong(1, id);
            }

            String userJid = entity.getUserJid();
            if (userJid != null) {
                stmt.bindString(2, userJid);
            }

            String upFileToken = entity.getUpFileToken();
            if (upFileToken != null) {
                stmt.bindString(3, upFileToken);
            }
            // TIME is NOT NULL and the field is a primitive, so it is always bound, including 0.
            stmt.bindLong(4, entity.getTime());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UpFileModel entity) {
        // Binds the same values as the DatabaseStatement overload. Keep the two in step.
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3827, new Class[]{SQLiteStatement.class, UpFileModel.class}, Void.TYPE).isSupported) {
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            String userJid = entity.getUserJid();
            if (userJid != null) {
                stmt.bindString(2, userJid);
            }

            String upFileToken = entity.getUpFileToken();
            if (upFileToken != null) {
                stmt.bindString(3, upFileToken);
            }
            stmt.bindLong(4, entity.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3828, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        } else {
            // The key is column 0 relative to offset. For example, offset 5 reads cursor column 5.
            return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        }
    }

    /** @inheritdoc */
    @Override
    public UpFileModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3829, new Class[]{Cursor.class, Integer.TYPE}, UpFileModel.class);
        if (proxyResult.isSupported) {
            return (UpFileModel) proxyResult.result;
        } else {
            // Argument order must follow UpFileModel's constructor. TIME is read without a null
            // check because the column cannot hold null.
            UpFileModel entity = new UpFileModel( //
                    cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                    cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                    cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // upFileToken
                    cursor.getLong(offset + 3) // time
            );
            return entity;
        }
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UpFileModel entity, int offset) {
        if (!PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3830, new Class[]{Cursor.class, UpFileModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setUpFileToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setTime(cursor.getLong(offset + 3));
        }
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UpFileModel entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3831, new Class[]{UpFileModel.class, Long.TYPE}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        } else {
            // _id is an INTEGER PRIMARY KEY and so aliases SQLite's rowid. The new row id becomes
            // the entity's key.
            entity.setId(rowId);
            return rowId;
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UpFileModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3832, new Class[]{UpFileModel.class}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        } else {
            // A null entity yields a null key rather than an exception.
            if (entity != null) {
                return entity.getId();
            } else {
                return null;
            }
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UpFileModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3833, new Class[]{UpFileModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Unlike getKey, a null entity here throws NullPointerException.
            return entity.getId() != null;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
