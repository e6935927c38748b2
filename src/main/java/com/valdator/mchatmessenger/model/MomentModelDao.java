/*
 * Maps MomentModel objects to the Moment table through greenDAO's AbstractDao, keyed by a String
 * id that the caller supplies. createTable and dropTable manage the schema. bindValues puts id,
 * user_id, content and create_time into statement parameters 1 to 4, and readKey and the two
 * readEntity methods read the same fields from cursor columns offset to offset+3. The field order
 * in Properties, the CREATE statement, the binders and the readers must match.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MomentModelDao extends AbstractDao<MomentModel, String> {

    public static final String TABLENAME = "Moment";

    // Properties
    public static class Properties {
        /**
         * Id is the key and a String, so the row id produced by an insert is never used as the
         * key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * create_time is a primitive long, so it cannot be absent, and its column is NOT NULL to
         * match.
         */
        public final static Property Create_time = new Property(3, long.class, "create_time", false, "CREATE_TIME");
    }


    public MomentModelDao(DaoConfig config) {
        super(config);
    }
    
    public MomentModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID and CREATE_TIME are NOT NULL, while USER_ID and CONTENT accept NULL for missing
        // values.
        db.execSQL("CREATE TABLE " + constraint + "\"Moment\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"CONTENT\" TEXT," + // 2: content
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 3: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Moment\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MomentModel entity) {
        // Without clearing, a null user_id or content would keep the value bound for the previous
        // entity when the statement is reused; after clearing they become NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        // Bound without a null check because the getter returns a primitive; a create_time of 0 is
        // stored as 0, not NULL.
        stmt.bindLong(4, entity.getCreate_time());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MomentModel entity) {
        // Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; keep the two
        // identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getCreate_time());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MomentModel readEntity(Cursor cursor, int offset) {
        // create_time is read with getLong and no null check, matching its NOT NULL column, while
        // each string column maps NULL to null.
        return new MomentModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getLong(offset + 3) // create_time
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MomentModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.getLong(offset + 3));
    }
     
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(MomentModel entity, long rowId) {
        // Returns the id already on the entity; the rowId argument is ignored because the key is
        // the TEXT ID column.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MomentModel entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MomentModel entity) {
        // Reports whether the caller set an id; an entity with a null id has no key to look it up
        // by.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
  
}
