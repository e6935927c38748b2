/*
 * Maps FirstLoginModel entities to the firstLogin table for greenDAO: one row per user JID with a
 * boolean first-login flag stored as INTEGER. Property ordinals, the 1-based bind indexes and the
 * 0-based cursor offsets all follow the same column order, USR_JID then IS_FIRST. The key is the
 * JID string itself, so an insert takes it from the entity rather than from the SQLite row id.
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
 * DAO for table "firstLogin".
*/
public class FirstLoginModelDao extends AbstractDao<FirstLoginModel, String> {

    public static final String TABLENAME = "firstLogin";

    /**
     * Properties of entity FirstLoginModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks USR_JID as the primary-key column.
         */
        public final static Property UsrJid = new Property(0, String.class, "usrJid", true, "USR_JID");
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
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "firstLogin" (...), so
        // repeated schema setup leaves an existing table alone.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"firstLogin\" (" +
                "\"USR_JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: usrJid
                "\"IS_FIRST\" INTEGER NOT NULL );"); // 1: isFirst
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"firstLogin\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FirstLoginModel entity) {
        // Clearing first matters because a null usrJid skips its bind; otherwise the slot would
        // keep the previous entity's value. Left unbound it is NULL, which the NOT NULL primary
        // key refuses.
        stmt.clearBindings();

        String usrJid = entity.getUsrJid();
        if (usrJid != null) {
            stmt.bindString(1, usrJid);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(2, entity.getIsFirst() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FirstLoginModel entity) {
        stmt.clearBindings();

        String usrJid = entity.getUsrJid();
        if (usrJid != null) {
            stmt.bindString(1, usrJid);
        }
        stmt.bindLong(2, entity.getIsFirst() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {

        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FirstLoginModel readEntity(Cursor cursor, int offset) {

        // Every column index is shifted by offset; for example, offset 3 reads usrJid from column
        // 3 and isFirst from column 4. A non-zero stored value turns back into true.
        return new FirstLoginModel(
                        (cursor.isNull(offset + 0) ? null
                                : cursor.getString(offset + 0)),// usrJid
                        cursor.getShort(offset + 1) != 0); // isFirst
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FirstLoginModel entity, int offset) {
        entity.setUsrJid(cursor.isNull(offset + 0) ? null
                : cursor.getString(offset + 0));
        entity.setIsFirst(cursor.getShort(offset + 1) != 0);
    }

    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(FirstLoginModel entity, long rowId) {

        // rowId is ignored because the text key is already on the entity.
        return entity.getUsrJid();
    }

    /** @inheritdoc */
    @Override
    public String getKey(FirstLoginModel entity) {

        return entity != null ? entity
                .getUsrJid() : null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FirstLoginModel entity) {

        // An entity without a JID counts as having no key.
        return entity.getUsrJid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
