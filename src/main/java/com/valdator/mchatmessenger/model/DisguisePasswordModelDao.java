/*
 * Maps DisguisePasswordModel objects to rows of a five-column SQLite table through greenDAO's
 * AbstractDao, keyed by the jid string. createTable fixes the column order jid, loginType, TEL,
 * NICK_NAME_PY, password. Both bindValues overloads follow that order as statement parameters 1 to
 * 5, and both readEntity overloads follow it as cursor columns offset+0 to offset+4. Any added or
 * reordered column has to be changed in the Properties ordinals, the CREATE statement and all four
 * of these methods at once.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DisguisePasswordModelDao extends AbstractDao<DisguisePasswordModel, String> {

    public static final String TABLENAME = "DisguisePassword";

    /**
     * Properties of entity DisguisePasswordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Jid = new Property(0, String.class, "jid", true, "JID");
        public final static Property LoginType = new Property(1, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property TEL = new Property(2, String.class, "TEL", false, "TEL");
        /**
         * The column name differs from the field name, with each underscore doubled. Raw SQL must
         * use NICK__NAME__PY, while QueryBuilder code can go through this Property.
         */
        public final static Property NICK_NAME_PY = new Property(3, String.class, "NICK_NAME_PY", false, "NICK__NAME__PY");
        public final static Property Password = new Property(4, String.class, "password", false, "PASSWORD");
    }


    public DisguisePasswordModelDao(DaoConfig config) {
        super(config);
    }

    public DisguisePasswordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only JID and LOGIN_TYPE are NOT NULL. The other three TEXT columns accept NULL, which is
        // what bindValues produces for a null field.
        db.execSQL("CREATE TABLE " + constraint + "\"DisguisePassword\" (" +
                "\"JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: jid
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 1: loginType
                "\"TEL\" TEXT," + // 2: TEL
                "\"NICK__NAME__PY\" TEXT," + // 3: NICK_NAME_PY
                "\"PASSWORD\" TEXT);"); // 4: password
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DisguisePassword\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DisguisePasswordModel entity) {
        // Clearing first makes every null string field end up as SQL NULL instead of keeping the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }
        // loginType is a primitive int, so it is bound every time, matching its NOT NULL column.
        stmt.bindLong(2, entity.getLoginType());
 
        String TEL = entity.getTEL();
        if (TEL != null) {
            stmt.bindString(3, TEL);
        }
 
        String NICK_NAME_PY = entity.getNICK_NAME_PY();
        if (NICK_NAME_PY != null) {
            stmt.bindString(4, NICK_NAME_PY);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DisguisePasswordModel entity) {
        // Binds exactly as the DatabaseStatement overload does, but on a raw Android
        // SQLiteStatement, so the two must be kept in step.
        stmt.clearBindings();
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }
        stmt.bindLong(2, entity.getLoginType());
 
        String TEL = entity.getTEL();
        if (TEL != null) {
            stmt.bindString(3, TEL);
        }
 
        String NICK_NAME_PY = entity.getNICK_NAME_PY();
        if (NICK_NAME_PY != null) {
            stmt.bindString(4, NICK_NAME_PY);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the jid at the first column of this entity's block. For example, with offset
        // 2 it is read from cursor column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DisguisePasswordModel readEntity(Cursor cursor, int offset) {
        // Argument order must match the five-argument DisguisePasswordModel constructor, and each
        // nullable column becomes null when the cursor holds NULL.
        DisguisePasswordModel entity = new DisguisePasswordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // jid
            cursor.getInt(offset + 1), // loginType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TEL
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NICK_NAME_PY
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // password
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DisguisePasswordModel entity, int offset) {
        // Refills an existing instance in place. A NULL column sets the field to null rather than
        // leaving its old value.
        entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLoginType(cursor.getInt(offset + 1));
        entity.setTEL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNICK_NAME_PY(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(DisguisePasswordModel entity, long rowId) {
        // The key is the jid the entity already carries, and the SQLite rowId is not used.
        return entity.getJid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DisguisePasswordModel entity) {
        if(entity != null) {
            return entity.getJid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DisguisePasswordModel entity) {
        // Dereferences entity directly, so unlike getKey it needs a non-null entity.
        return entity.getJid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
