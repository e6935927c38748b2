/*
 * Maps CommentModel objects to the MomentComment table through greenDAO's AbstractDao, using a
 * String id as the primary key. Schema creation and removal, binding entity fields into
 * statements, and rebuilding entities from cursors all rely on one column order: id, user_id,
 * reply_user_id, pub_id, content, create_time. Because the key is text and not a rowid alias, the
 * database does not generate it. Callers must set the id before an insert, and
 * updateKeyAfterInsert only hands back the entity's own id.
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
 * DAO for table "MomentComment".
*/
public class CommentModelDao extends AbstractDao<CommentModel, String> {

    public static final String TABLENAME = "MomentComment";

    /**
     * Properties of entity CommentModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named "ID" rather than "_id"; ordinal 0 means readKey and readEntity
         * read it from the first column at the given offset.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Reply_user_id = new Property(2, String.class, "reply_user_id", false, "REPLY_USER_ID");
        public final static Property Pub_id = new Property(3, String.class, "pub_id", false, "PUB_ID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        /**
         * Primitive long, so never null; the column is NOT NULL and is read with getLong without a
         * null check.
         */
        public final static Property Create_time = new Property(5, long.class, "create_time", false, "CREATE_TIME");
    }


    public CommentModelDao(DaoConfig config) {
        super(config);
    }
    
    public CommentModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TEXT PRIMARY KEY NOT NULL: an insert whose id was left unbound writes NULL here, which
        // SQLite rejects with a constraint error instead of generating a key.
        db.execSQL("CREATE TABLE " + constraint + "\"MomentComment\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"REPLY_USER_ID\" TEXT," + // 2: reply_user_id
                "\"PUB_ID\" TEXT," + // 3: pub_id
                "\"CONTENT\" TEXT," + // 4: content
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 5: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MomentComment\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CommentModel entity) {
        // Clearing means fields skipped because they are null go in as SQL NULL, not as values
        // left from the previous entity on a reused statement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String reply_user_id = entity.getReply_user_id();
        if (reply_user_id != null) {
            stmt.bindString(3, reply_user_id);
        }
 
        String pub_id = entity.getPub_id();
        if (pub_id != null) {
            stmt.bindString(4, pub_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        // Bound without a null check as parameter 6 because the primitive getter cannot return
        // null.
        stmt.bindLong(6, entity.getCreate_time());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CommentModel entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter; a new column must be
        // added to both.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String reply_user_id = entity.getReply_user_id();
        if (reply_user_id != null) {
            stmt.bindString(3, reply_user_id);
        }
 
        String pub_id = entity.getPub_id();
        if (pub_id != null) {
            stmt.bindString(4, pub_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getCreate_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key as text; a NULL key column yields null rather than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments in column order; NULL in any of the five text columns becomes
        // null, while create_time is always read as a long.
        CommentModel entity = new CommentModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reply_user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pub_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getLong(offset + 5) // create_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentModel entity, int offset) {
        // Refills an existing entity in place instead of creating a new one, with the same null
        // handling as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReply_user_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPub_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.getLong(offset + 5));
    }
     
    @Override
    public final String updateKeyAfterInsert(CommentModel entity, long rowId) {
        // rowId is ignored because the key is the text id bound before the insert, not SQLite's
        // internal row number; a comment inserted with id "c1" returns "c1" whatever row it landed
        // in.
        return entity.getId();
    }
    
    @Override
    public String getKey(CommentModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentModel entity) {
        // True only when a text id is set; since the database never fills this key in, an entity
        // without one has no key to look it up by.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
