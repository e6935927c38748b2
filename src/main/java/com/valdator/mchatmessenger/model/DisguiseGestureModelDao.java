/*
 * Maps DisguiseGestureModel objects to rows of a two-column SQLite table through greenDAO's
 * AbstractDao, keyed by the jid string. createTable and dropTable manage the schema. The
 * bindValues pair writes an entity's fields into a prepared statement, and readKey and the
 * readEntity methods rebuild entities from a cursor. Column positions are shared by all of these:
 * jid is cursor column 0 and statement parameter 1, and type is column 1 and parameter 2. A change
 * to the table must therefore be made in every method together.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DisguiseGestureModelDao extends AbstractDao<DisguiseGestureModel, String> {

    public static final String TABLENAME = "DisguiseGesture";

    /**
     * Properties of entity DisguiseGestureModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks jid as the primary key, which is why the DAO's key type is
         * String.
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
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DisguiseGesture\" (" +
                "\"JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: jid
                "\"TYPE\" INTEGER NOT NULL );"); // 1: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DisguiseGesture\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DisguiseGestureModel entity) {
        // The statement is reused between entities, so clearing comes first. A null jid is then
        // simply left unbound and becomes NULL, which the NOT NULL key rejects. Without the clear,
        // the previous entity's value would stay bound instead.
        stmt.clearBindings();
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }
        // type is a primitive int, so it is bound every time and can never be NULL, matching the
        // NOT NULL column.
        stmt.bindLong(2, entity.getType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DisguiseGestureModel entity) {
        stmt.clearBindings();
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }
        stmt.bindLong(2, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor: with offset 0 the key is read
        // from column 0, and with offset 3 it is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DisguiseGestureModel readEntity(Cursor cursor, int offset) {
        DisguiseGestureModel entity = new DisguiseGestureModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // jid
            cursor.getInt(offset + 1) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DisguiseGestureModel entity, int offset) {
        entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(DisguiseGestureModel entity, long rowId) {
        // The key is the jid already set on the entity. The SQLite rowId is ignored because this
        // table has no integer key.
        return entity.getJid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DisguiseGestureModel entity) {
        if(entity != null) {
            return entity.getJid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DisguiseGestureModel entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null entity.
        return entity.getJid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
