/*
 * Maps MomentNoticeContentModel objects to the MomentNoticeContent table for greenDAO's
 * AbstractDao. Rows are keyed by a string ID the caller supplies, not by the SQLite rowid. The two
 * bindValues methods write the nine fields into parameters 1 to 9 in Properties order, and readKey
 * and both readEntity methods read them back from cursor columns offset to offset+8. Nullable text
 * fields are stored and read as SQL NULL, while operation_type and create_time are always written
 * and read as numbers.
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
 * DAO for table "MomentNoticeContent".
*/
public class MomentNoticeContentModelDao extends AbstractDao<MomentNoticeContentModel, String> {
	/**
	 * Must match the quoted table name used in the createTable and dropTable SQL.
	 */
	public static final String TABLENAME = "MomentNoticeContent";


	/**
	 * Properties of entity MomentNoticeContentModel.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	*/
	public static class Properties {
		/**
		 * A string primary key on column "ID". Unlike a rowid alias, the database never generates
		 * this value, so it must be set before insert.
		 */
		public final static Property Id = new Property(0, String.class, "id", true, "ID");
		public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
		public final static Property Reply_user_id = new Property(2, String.class, "reply_user_id", false, "REPLY_USER_ID");
		public final static Property Pub_id = new Property(3, String.class, "pub_id", false, "PUB_ID");
		public final static Property Type_id = new Property(4, String.class, "type_id", false, "TYPE_ID");
		/**
		 * Primitive fields backed by INTEGER NOT NULL columns, so they are never null in the
		 * entity or in the table.
		 */
		public final static Property Operation_type = new Property(5, int.class, "operation_type", false, "OPERATION_TYPE");
		public final static Property Create_time = new Property(6, long.class, "create_time", false, "CREATE_TIME");
		public final static Property MomentId = new Property(7, String.class, "momentId", false, "MOMENT_ID");
		public final static Property CommentId = new Property(8, String.class, "commentId", false, "COMMENT_ID");
	}
	

	public MomentNoticeContentModelDao(DaoConfig config) {
		super(config);
	}
	
	public MomentNoticeContentModelDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {

        // With ifNotExists true, creating a table that already exists is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because ID is TEXT PRIMARY KEY NOT NULL, inserting an entity whose id is null leaves
        // parameter 1 NULL, and the constraint rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"MomentNoticeContent\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"REPLY_USER_ID\" TEXT," + // 2: reply_user_id
                "\"PUB_ID\" TEXT," + // 3: pub_id
                "\"TYPE_ID\" TEXT," + // 4: type_id
                "\"OPERATION_TYPE\" INTEGER NOT NULL ," + // 5: operation_type
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: create_time
                "\"MOMENT_ID\" TEXT," + // 7: momentId
                "\"COMMENT_ID\" TEXT);"); // 8: commentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {

                // With ifExists false, dropping a missing table makes execSQL fail.
                String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MomentNoticeContent\"";
        db.execSQL(sql);
    }

	@Override
	public final void bindValues(DatabaseStatement stmt, MomentNoticeContentModel entity) {

        // Resets all nine parameters to NULL, so each null field skipped below is stored as NULL
        // rather than as a value from an earlier bind.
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
 
        String type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindString(5, type_id);
        }
        // Both primitives are bound unconditionally. operation_type is an int widened to long, and
        // create_time is bound as it is.
        stmt.bindLong(6, entity.getOperation_type());
        stmt.bindLong(7, entity.getCreate_time());
 
        String momentId = entity.getMomentId();
        if (momentId != null) {
            stmt.bindString(8, momentId);
        }
 
        String commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindString(9, commentId);
        }
    }

    /**
     * Android SQLiteStatement variant. It must keep the same nine-parameter order and null checks
     * as the DatabaseStatement version.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MomentNoticeContentModel entity) {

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

        String type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindString(5, type_id);
        }
        stmt.bindLong(6, entity.getOperation_type());
        stmt.bindLong(7, entity.getCreate_time());

        String momentId = entity.getMomentId();
        if (momentId != null) {
            stmt.bindString(8, momentId);
        }

        String commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindString(9, commentId);
        }
    }

	@Override
    public String readKey(Cursor cursor, int offset) {

        // Returns the string key at column offset+0, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MomentNoticeContentModel readEntity(Cursor cursor, int offset) {

        // Arguments follow Properties order. For example, offset 0 reads id from column 0,
        // operation_type from 5 and commentId from 8.
        MomentNoticeContentModel entity = new MomentNoticeContentModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reply_user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pub_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type_id
            cursor.getInt(offset + 5), // operation_type
            cursor.getLong(offset + 6), // create_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // momentId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // commentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MomentNoticeContentModel entity, int offset) {

        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReply_user_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPub_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt and getLong are used without a null check because both columns are NOT NULL.
        entity.setOperation_type(cursor.getInt(offset + 5));
        entity.setCreate_time(cursor.getLong(offset + 6));
        entity.setMomentId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCommentId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(MomentNoticeContentModel entity, long rowId) {

        // The rowId is ignored because the key is the entity's own string id, which is returned
        // unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MomentNoticeContentModel entity) {

        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MomentNoticeContentModel entity) {

        // True once a string id is set. The database never fills it in, so a new entity reports
        // false until the caller assigns one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true because the entity has the setters that the in-place readEntity uses.
        return true;
    }
    
}
