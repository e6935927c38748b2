/*
 * Maps FriendRequestModel entities to the friend_req table for greenDAO. On write it turns each
 * entity into statement bindings; on read it builds or refills entities from cursor rows. The
 * eight columns keep one order everywhere: Property ordinals 0 to 7, bind indexes 1 to 8 and
 * cursor offsets offset+0 to offset+7. The _id key is an INTEGER PRIMARY KEY, so SQLite assigns it
 * on insert when it is left null, and updateKeyAfterInsert copies that row id back onto the
 * entity.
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
 * DAO for table "friend_req".
*/
public class FriendRequestModelDao extends AbstractDao<FriendRequestModel, Long> {

    public static final String TABLENAME = "friend_req";

    /**
     * Properties of entity FriendRequestModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key property; it is a Long so that an unsaved request can carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property From = new Property(1, String.class, "from", false, "FROM");
        public final static Property To = new Property(2, String.class, "to", false, "TO");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        /**
         * A primitive int, so it is always bound and never reads back as null, matching the NOT
         * NULL column.
         */
        public final static Property IsRead = new Property(4, int.class, "isRead", false, "IS_READ");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
    }


    public FriendRequestModelDao(DaoConfig config) {
        super(config);
    }
    
    public FriendRequestModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FROM and TO are SQL keywords, so the double quotes around each name are what let them
        // serve as column names.
        db.execSQL("CREATE TABLE " + constraint + "\"friend_req\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FROM\" TEXT," + // 1: from
                "\"TO\" TEXT," + // 2: to
                "\"TYPE\" TEXT," + // 3: type
                "\"IS_READ\" INTEGER NOT NULL ," + // 4: isRead
                "\"URL\" TEXT," + // 5: url
                "\"CONTENT\" TEXT," + // 6: content
                "\"TIME\" INTEGER NOT NULL );"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"friend_req\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FriendRequestModel entity) {
        // Clearing first means each nullable field skipped below binds as NULL, rather than
        // keeping a value from the previous entity on a reused statement.
        stmt.clearBindings();

        // A null id stays unbound, so on insert SQLite gives the INTEGER PRIMARY KEY column a new
        // row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(2, from);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        // isRead and time are primitives and are always bound, matching their NOT NULL columns.
        stmt.bindLong(5, entity.getIsRead());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FriendRequestModel entity) {
        // Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement path;
        // the two must stay in the same column order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(2, from);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getIsRead());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {

        // A NULL id column yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FriendRequestModel readEntity(Cursor cursor, int offset) {

        // isNull is checked first so that NULL text and id columns come back as null, while isRead
        // and time are read directly because their columns are NOT NULL. Example: with offset 2,
        // id comes from column 2 and time from column 9.
        return new FriendRequestModel(
                        (cursor.isNull(offset + 0) ? null
                                : cursor.getLong(offset + 0)),// id
                        (cursor.isNull(offset + 1) ? null
                                : cursor.getString(offset + 1)),// from
                        (cursor.isNull(offset + 2) ? null
                                : cursor.getString(offset + 2)),// to
                        (cursor.isNull(offset + 3) ? null
                                : cursor.getString(offset + 3)),// type
                        cursor.getInt(offset + 4), // isRead
                        (cursor.isNull(offset + 5) ? null
                                : cursor.getString(offset + 5)),// url
                        (cursor.isNull(offset + 6) ? null
                                : cursor.getString(offset + 6)),// content
                        cursor.getLong(offset + 7)); // time
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendRequestModel entity, int offset) {
        // Overwrites every field of an existing entity in place, in the same column order as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null
                : cursor.getLong(offset + 0));
        entity.setFrom(cursor.isNull(offset + 1) ? null
                : cursor.getString(offset + 1));
        entity.setTo(cursor.isNull(offset + 2) ? null
                : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null
                : cursor.getString(offset + 3));
        entity.setIsRead(cursor.getInt(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null
                : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null
                : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FriendRequestModel entity, long rowId) {

        // Example: an insert that SQLite stores as row 42 sets id to 42, so later update and
        // delete calls on that entity target that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FriendRequestModel entity) {

        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FriendRequestModel entity) {

        // greenDAO asks this to tell whether the entity carries a key; a null id answers false.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
