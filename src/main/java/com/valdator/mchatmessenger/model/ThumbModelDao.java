package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MomentThumb".
 */
public class ThumbModelDao extends AbstractDao<ThumbModel, String> {

    public static final String TABLENAME = "MomentThumb";

    /**
     * Properties of entity ThumbModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Pub_id = new Property(2, String.class, "pub_id", false, "PUB_ID");
        public final static Property Create_time = new Property(3, long.class, "create_time", false, "CREATE_TIME");
    }

    public ThumbModelDao(DaoConfig config) {
        super(config);
    }

    public ThumbModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MomentThumb\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"PUB_ID\" TEXT," + // 2: pub_id
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 3: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MomentThumb\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThumbModel entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String pub_id = entity.getPub_id();
        if (pub_id != null) {
            stmt.bindString(3, pub_id);
        }
        stmt.bindLong(4, entity.getCreate_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThumbModel entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String pub_id = entity.getPub_id();
        if (pub_id != null) {
            stmt.bindString(3, pub_id);
        }
        stmt.bindLong(4, entity.getCreate_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ThumbModel readEntity(Cursor cursor, int offset) {
        ThumbModel entity = new ThumbModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pub_id
            cursor.getLong(offset + 3) // create_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ThumbModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPub_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.getLong(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(ThumbModel entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(ThumbModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ThumbModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
