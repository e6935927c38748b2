/*
 * Maps MChatServiceModel objects to rows of the MChat_Service table for greenDAO's AbstractDao.
 * The key is the account string itself rather than a row id, so a plain insert of an account
 * already stored fails on the primary key, and nothing is written back to the entity after insert.
 * bindValues writes the five fields as parameters 1 to 5. readKey and readEntity read them back
 * from the cursor starting at offset, in the same order as Properties and the CREATE TABLE text.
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
 * DAO for table "MChat_Service".
 */
public class MChatServiceModelDao extends AbstractDao<MChatServiceModel, String> {

    public static final String TABLENAME = "MChat_Service";

    /**
     * Properties of entity MChatServiceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Account has ordinal 0 and the primary-key flag, which makes the String account the key
         * type of this DAO.
         */
        public final static Property Account = new Property(0, String.class, "account", true, "ACCOUNT");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Introduce = new Property(3, String.class, "introduce", false, "INTRODUCE");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
    }

    public MChatServiceModelDao(DaoConfig config) {
        super(config);
    }

    public MChatServiceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ACCOUNT is TEXT PRIMARY KEY NOT NULL and TYPE is INTEGER NOT NULL; the other three
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MChat_Service\" (" + //
                "\"ACCOUNT\" TEXT PRIMARY KEY NOT NULL ," + // 0: account
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGE\" TEXT," + // 2: image
                "\"INTRODUCE\" TEXT," + // 3: introduce
                "\"TYPE\" INTEGER NOT NULL );"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MChat_Service\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MChatServiceModel entity) {
        // Clearing first leaves any skipped parameter NULL; for a null account that NULL is
        // rejected by the NOT NULL key column.
        stmt.clearBindings();

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(1, account);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(4, introduce);
        }
        // type is a primitive int and is bound every time with no null check; bindLong widens it,
        // so type 3 binds as 3L.
        stmt.bindLong(5, entity.getType());
    }

    /**
     * Must stay in step with the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MChatServiceModel entity) {
        stmt.clearBindings();

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(1, account);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(4, introduce);
        }
        stmt.bindLong(5, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a String from the first column of this entity, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MChatServiceModel readEntity(Cursor cursor, int offset) {
        // type is read with getInt and no isNull check, which holds because its column is NOT
        // NULL; the four text columns give null when the row holds NULL.
        MChatServiceModel entity = new MChatServiceModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // account
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // introduce
            cursor.getInt(offset + 4) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MChatServiceModel entity, int offset) {
        entity.setAccount(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntroduce(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
     }

    @Override
    protected final String updateKeyAfterInsert(MChatServiceModel entity, long rowId) {
        // The rowId is ignored: the key is the account already set on the entity, so nothing
        // changes after an insert.
        return entity.getAccount();
    }

    @Override
    public String getKey(MChatServiceModel entity) {
        if(entity != null) {
            return entity.getAccount();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MChatServiceModel entity) {
        // True whenever account is non-null, even if no row with that account exists yet.
        return entity.getAccount() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
