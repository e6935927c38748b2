/*
 * Maps UserKeyModel entities to a SQLite table named UserKey through greenDAO, with two TEXT
 * columns: JID as the primary key and PUBLIC_KEY. createTable and dropTable manage the schema. The
 * bindValues overloads write an entity's jid and publicKey to statement parameters 1 and 2.
 * readKey and both readEntity methods read the same two columns back from a cursor, starting at a
 * given offset. The key is the jid string rather than a SQLite row id, so the Properties indices,
 * the column order and the bind positions must stay in step.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserKeyModelDao extends AbstractDao<UserKeyModel, String> {

    public static final String TABLENAME = "UserKey";

    public UserKeyModelDao(DaoConfig config) {
        super(config);
    }
    
    public UserKeyModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the SQL becomes CREATE TABLE IF NOT EXISTS "UserKey" (...), so
        // calling it again on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UserKey\" (" +
                "\"JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: jid
                "\"PUBLIC_KEY\" TEXT);"); // 1: publicKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserKey\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserKeyModel entity) {
        // Clearing first matters because null fields are skipped rather than bound. A reused
        // statement then sends NULL for those parameters instead of the previous entity's value.
        stmt.clearBindings();
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }
 
        String publicKey = entity.getPublicKey();
        if (publicKey != null) {
            stmt.bindString(2, publicKey);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserKeyModel entity) {
        // This does the same clearing and binding as the DatabaseStatement overload, for a raw
        // Android SQLiteStatement.
        stmt.clearBindings();
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }
 
        String publicKey = entity.getPublicKey();
        if (publicKey != null) {
            stmt.bindString(2, publicKey);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row; the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserKeyModel readEntity(Cursor cursor, int offset) {
        UserKeyModel entity = new UserKeyModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // jid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // publicKey
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserKeyModel entity, int offset) {
        // Refills an existing entity in place rather than allocating a new one, reading the same
        // columns as the constructor-based overload.
        entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPublicKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final String updateKeyAfterInsert(UserKeyModel entity, long rowId) {
        // rowId is ignored because the primary key is the jid string, which the entity already
        // holds before the insert.
        return entity.getJid();
    }
    
    @Override
    public String getKey(UserKeyModel entity) {
        if(entity != null) {
            return entity.getJid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserKeyModel entity) {
        return entity.getJid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    public static class Properties {
        /**
         * Each Property index must match its column position in createTable. Its bind position is
         * that index plus one, so Jid 0 binds at 1 and PublicKey 1 binds at 2.
         */
        public final static Property Jid = new Property(0, String.class, "jid", true, "JID");
        public final static Property PublicKey = new Property(1, String.class, "publicKey", false, "PUBLIC_KEY");
    }

}
