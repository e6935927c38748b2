/*
 * Maps SecretKeyModel objects to rows of the SecretKey table for greenDAO's AbstractDao, keyed by
 * the jid string instead of a row id. bindValues writes the five fields as parameters 1 to 5, and
 * readKey and the two readEntity methods read them back from the cursor starting at offset. All
 * five are strings, kept in the same column order in Properties, the CREATE TABLE text, the bind
 * indexes and the cursor offsets. Since the key comes from the entity, nothing is written back to
 * it after an insert.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SecretKey".
 */
public class SecretKeyModelDao extends AbstractDao<SecretKeyModel, String> {

    public static final String TABLENAME = "SecretKey";

    /**
     * Properties of entity SecretKeyModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag on Jid is what makes String the key type of this DAO.
         */
        public final static Property Jid = new Property(0, String.class, "jid", true, "JID");
        public final static Property RasPublicKey = new Property(1, String.class, "rasPublicKey", false, "RAS_PUBLIC_KEY");
        public final static Property RasPrivateKey = new Property(2, String.class, "rasPrivateKey", false, "RAS_PRIVATE_KEY");
        public final static Property EccPublicKey = new Property(3, String.class, "eccPublicKey", false, "ECC_PUBLIC_KEY");
        public final static Property EccPrivateKey = new Property(4, String.class, "eccPrivateKey", false, "ECC_PRIVATE_KEY");
    }

    public SecretKeyModelDao(DaoConfig config) {
        super(config);
    }

    public SecretKeyModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // JID is TEXT PRIMARY KEY NOT NULL, so each jid has at most one row and a null jid cannot
        // be stored; the four key columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SecretKey\" (" + //
                "\"JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: jid
                "\"RAS_PUBLIC_KEY\" TEXT," + // 1: rasPublicKey
                "\"RAS_PRIVATE_KEY\" TEXT," + // 2: rasPrivateKey
                "\"ECC_PUBLIC_KEY\" TEXT," + // 3: eccPublicKey
                "\"ECC_PRIVATE_KEY\" TEXT);"); // 4: eccPrivateKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails when the table is absent; dropping the table also
        // removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SecretKey\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecretKeyModel entity) {
        // Clearing first makes a skipped null field bind as NULL rather than keep the previous
        // entity's value; a null jid then runs into the NOT NULL key.
        stmt.clearBindings();

        String jid = entity.getJid();
        if (jid != null) {
            // SQLite parameters start at 1, so ordinal 0 (jid) is index 1 and ordinal 4
            // (eccPrivateKey) is index 5.
            stmt.bindString(1, jid);
        }

        String rasPublicKey = entity.getRasPublicKey();
        if (rasPublicKey != null) {
            stmt.bindString(2, rasPublicKey);
        }

        String rasPrivateKey = entity.getRasPrivateKey();
        if (rasPrivateKey != null) {
            stmt.bindString(3, rasPrivateKey);
        }

        String eccPublicKey = entity.getEccPublicKey();
        if (eccPublicKey != null) {
            stmt.bindString(4, eccPublicKey);
        }

        String eccPrivateKey = entity.getEccPrivateKey();
        if (eccPrivateKey != null) {
            stmt.bindString(5, eccPrivateKey);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload; any change must go into both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SecretKeyModel entity) {
        stmt.clearBindings();

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }

        String rasPublicKey = entity.getRasPublicKey();
        if (rasPublicKey != null) {
            stmt.bindString(2, rasPublicKey);
        }

        String rasPrivateKey = entity.getRasPrivateKey();
        if (rasPrivateKey != null) {
            stmt.bindString(3, rasPrivateKey);
        }

        String eccPublicKey = entity.getEccPublicKey();
        if (eccPublicKey != null) {
            stmt.bindString(4, eccPublicKey);
        }

        String eccPrivateKey = entity.getEccPrivateKey();
        if (eccPrivateKey != null) {
            stmt.bindString(5, eccPrivateKey);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SecretKeyModel readEntity(Cursor cursor, int offset) {
        // With offset 0 the five strings come from columns 0 to 4; each NULL column gives a null
        // field.
        SecretKeyModel entity = new SecretKeyModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // jid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rasPublicKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rasPrivateKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // eccPublicKey
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // eccPrivateKey
        );
        return entity;
    }

    /**
     * Overwrites all five fields of the given instance, jid included, from the same offsets.
     */
    @Override
    public void readEntity(Cursor cursor, SecretKeyModel entity, int offset) {
        entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRasPublicKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRasPrivateKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEccPublicKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEccPrivateKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final String updateKeyAfterInsert(SecretKeyModel entity, long rowId) {
        // rowId is not used; the returned key is the jid already on the entity.
        return entity.getJid();
    }

    @Override
    public String getKey(SecretKeyModel entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getJid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SecretKeyModel entity) {
        // True whenever jid is non-null, whether or not a row with that jid exists.
        return entity.getJid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
