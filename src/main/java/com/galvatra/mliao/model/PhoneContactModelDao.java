/*
 * Maps PhoneContactModel objects to rows of the phoneContact SQLite table through greenDAO's
 * AbstractDao, keyed by the phone string. createTable and dropTable manage the schema. bindValues
 * writes phone, name and jid into statement parameters 1 to 3, and readKey and readEntity read
 * them back from cursor columns offset+0 to offset+2. Because of this, the createTable column
 * order, the bind indexes, the cursor offsets and the Properties ordinals must all stay in step.
 * Every method except the constructors and isEntityUpdateable first calls PatchProxy.proxy, and
 * when that reports isSupported it returns the proxy's result instead of running its own body.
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

/**
 * DAO for table "phoneContact".
 */
public class PhoneContactModelDao extends AbstractDao<PhoneContactModel, String> {
    /**
     * Shared by every PatchProxy.proxy call in this class: the static methods pass null as the
     * target and true as the static flag, and the instance methods pass this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "phoneContact";

    public PhoneContactModelDao(DaoConfig config) {
        super(config);
    }

    public PhoneContactModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean reaches the proxy boxed as a Byte of 1 or 0. When the proxy reports
        // isSupported, no table is created here.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3772, new Class[]{Database.class, boolean.class}, Void.TYPE).isSupported)
            return;
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PHONE is the primary key and NOT NULL, so a row whose phone is null is rejected by
        // SQLite, while NAME and JID accept NULL. With ifNotExists true, running this against an
        // existing table does nothing instead of raising an SQL error.
        db.execSQL("CREATE TABLE " + constraint + "\"phoneContact\" (" +
                "\"PHONE\" TEXT PRIMARY KEY NOT NULL ," + // 0: phone
                "\"NAME\" TEXT," + // 1: name
                "\"JID\" TEXT);"); // 2: jid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3773, new Class[]{Database.class, boolean.class}, Void.TYPE).isSupported)
            return;
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"phoneContact\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PhoneContactModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3774, new Class[]{DatabaseStatement.class, PhoneContactModel.class}, Void.TYPE).isSupported)
            return;
        // The statement is reused for each row, so clearing it first makes every field skipped
        // below bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        // Parameter indexes start at 1 and follow the createTable column order: 1 phone, 2 name, 3
        // jid.
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(3, jid);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for callers that pass the platform
     * SQLiteStatement directly. When columns change, keep the two overloads identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PhoneContactModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3775, new Class[]{SQLiteStatement.class, PhoneContactModel.class}, Void.TYPE).isSupported)
            return;
        stmt.clearBindings();

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(3, jid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, offset}, this, changeQuickRedirect, false, 3776, new Class[]{Cursor.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The key is the phone column found at offset. The offset lets the entity's columns start
        // anywhere in a wider result row; for example, offset 3 reads phone from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PhoneContactModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, offset}, this, changeQuickRedirect, false, 3777, new Class[]{Cursor.class, int.class}, PhoneContactModel.class);
        if (proxyResult.isSupported) {
            return (PhoneContactModel) proxyResult.result;
        }
        // Column offset+0 is phone, +1 is name and +2 is jid. A SQL NULL is turned into a null
        // field by the isNull check before getString is called.
        PhoneContactModel entity = new PhoneContactModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phone
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // jid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhoneContactModel entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, offset}, this, changeQuickRedirect, false, 3778, new Class[]{Cursor.class, PhoneContactModel.class, int.class}, Void.TYPE).isSupported)
            return;
        // Overwrites all three fields of an existing instance, including its key, with the row at
        // offset.
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String updateKeyAfterInsert(PhoneContactModel entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, rowId}, this, changeQuickRedirect, false, 3779, new Class[]{PhoneContactModel.class, long.class}, String.class);
        // The key is the phone string the entity already holds, so the rowId passed in is ignored
        // and the entity is left unchanged.
        return proxyResult.isSupported ? (String) proxyResult.result : entity.getPhone();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(PhoneContactModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3780, new Class[]{PhoneContactModel.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhoneContactModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3781, new Class[]{PhoneContactModel.class}, boolean.class);
        // An entity counts as keyed only when its phone is non-null.
        return proxyResult.isSupported ? (boolean) proxyResult.result : entity.getPhone() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Marks entities as updatable, which permits in-place refresh through the three-argument
        // readEntity.
        return true;
    }

    /**
     * Properties of entity PhoneContactModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and equals both the cursor offset and the bind
         * index minus one. The true flag marks PHONE as the primary key.
         */
        public final static Property Phone = new Property(0, String.class, "phone", true, "PHONE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Jid = new Property(2, String.class, "jid", false, "JID");
    }

}
