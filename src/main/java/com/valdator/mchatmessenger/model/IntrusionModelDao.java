/*
 * Maps IntrusionModel to the intrusion SQLite table through greenDAO's AbstractDao, keyed by a
 * String id instead of an auto-assigned number. Thirteen text columns and an int hasUpload flag
 * pass from entity to statement through bindValues and from cursor to entity through readEntity.
 * The text columns are userJid, user_name, place_name, create_time, fail_type, reason, two
 * screenshot fields, the image and thumbnail paths, longitude and latitude. Because the caller
 * supplies the key, updateKeyAfterInsert does not use the SQLite rowid. Properties ordinals,
 * createTable column order, 1-based bind indexes and readEntity offsets must stay aligned, so
 * adding a column means changing all of them.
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
 * DAO for table "intrusion".
 */
public class IntrusionModelDao extends AbstractDao<IntrusionModel, String> {

    /**
     * createTable and dropTable spell out the same literal rather than reading this constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "intrusion";

    /**
     * Properties of entity IntrusionModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a String in column ID rather than _id, so it is not the SQLite rowid alias.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property Place_name = new Property(3, String.class, "place_name", false, "PLACE_NAME");
        /**
         * create_time, longitude and latitude are String properties, so they are stored and
         * compared as text, not as numbers.
         */
        public final static Property Create_time = new Property(4, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Fail_type = new Property(5, String.class, "fail_type", false, "FAIL_TYPE");
        public final static Property Reason = new Property(6, String.class, "reason", false, "REASON");
        public final static Property Screenshot_normal = new Property(7, String.class, "screenshot_normal", false, "SCREENSHOT_NORMAL");
        public final static Property Screenshot_small = new Property(8, String.class, "screenshot_small", false, "SCREENSHOT_SMALL");
        public final static Property ImagePath = new Property(9, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property ThumbNailPath = new Property(10, String.class, "thumbNailPath", false, "THUMB_NAIL_PATH");
        public final static Property Longitude = new Property(11, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(12, String.class, "latitude", false, "LATITUDE");
        /**
         * The only primitive property, and so the only non-key column declared NOT NULL.
         */
        public final static Property HasUpload = new Property(13, int.class, "hasUpload", false, "HAS_UPLOAD");
    }

    public IntrusionModelDao(DaoConfig config) {
        super(config);
    }

    public IntrusionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every row must carry its own unique non-null string key, and HAS_UPLOAD must be
        // non-null; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"intrusion\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"USER_NAME\" TEXT," + // 2: user_name
                "\"PLACE_NAME\" TEXT," + // 3: place_name
                "\"CREATE_TIME\" TEXT," + // 4: create_time
                "\"FAIL_TYPE\" TEXT," + // 5: fail_type
                "\"REASON\" TEXT," + // 6: reason
                "\"SCREENSHOT_NORMAL\" TEXT," + // 7: screenshot_normal
                "\"SCREENSHOT_SMALL\" TEXT," + // 8: screenshot_small
                "\"IMAGE_PATH\" TEXT," + // 9: imagePath
                "\"THUMB_NAIL_PATH\" TEXT," + // 10: thumbNailPath
                "\"LONGITUDE\" TEXT," + // 11: longitude
                "\"LATITUDE\" TEXT," + // 12: latitude
                "\"HAS_UPLOAD\" INTEGER NOT NULL );"); // 13: hasUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"intrusion\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntrusionModel entity) {
        // Statements are reused between entities, so clearing first makes each skipped null field
        // go in as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL key column refuses, so the id must
        // be set before insert.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }

        String place_name = entity.getPlace_name();
        if (place_name != null) {
            stmt.bindString(4, place_name);
        }

        // create_time is bound as the text it holds; this DAO neither parses nor checks its
        // format.
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(5, create_time);
        }

        String fail_type = entity.getFail_type();
        if (fail_type != null) {
            stmt.bindString(6, fail_type);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(7, reason);
        }

        String screenshot_normal = entity.getScreenshot_normal();
        if (screenshot_normal != null) {
            stmt.bindString(8, screenshot_normal);
        }

        String screenshot_small = entity.getScreenshot_small();
        if (screenshot_small != null) {
            stmt.bindString(9, screenshot_small);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(10, imagePath);
        }

        String thumbNailPath = entity.getThumbNailPath();
        if (thumbNailPath != null) {
            stmt.bindString(11, thumbNailPath);
        }

        // longitude and latitude also go in as strings, so their precision and format are whatever
        // the entity holds.
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(12, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }
        // hasUpload is an int and can't be null, so it is bound unconditionally to match the NOT
        // NULL column.
        stmt.bindLong(14, entity.getHasUpload());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IntrusionModel entity) {
        // Must bind the same fourteen indexes as the DatabaseStatement variant above.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }

        String place_name = entity.getPlace_name();
        if (place_name != null) {
            stmt.bindString(4, place_name);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(5, create_time);
        }

        String fail_type = entity.getFail_type();
        if (fail_type != null) {
            stmt.bindString(6, fail_type);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(7, reason);
        }

        String screenshot_normal = entity.getScreenshot_normal();
        if (screenshot_normal != null) {
            stmt.bindString(8, screenshot_normal);
        }

        String screenshot_small = entity.getScreenshot_small();
        if (screenshot_small != null) {
            stmt.bindString(9, screenshot_small);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(10, imagePath);
        }

        String thumbNailPath = entity.getThumbNailPath();
        if (thumbNailPath != null) {
            stmt.bindString(11, thumbNailPath);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(12, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }
        stmt.bindLong(14, entity.getHasUpload());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The string key is read from the entity's first column: with offset 0 that is column 0,
        // with offset 5 it is column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public IntrusionModel readEntity(Cursor cursor, int offset) {
        // Builds a new instance from fourteen consecutive columns starting at offset. SQL NULL
        // becomes Java null for the thirteen strings, while hasUpload is read without a NULL check
        // because its column is NOT NULL.
        IntrusionModel entity = new IntrusionModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // place_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // create_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fail_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // reason
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // screenshot_normal
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // screenshot_small
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imagePath
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // thumbNailPath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // longitude
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latitude
            cursor.getInt(offset + 13) // hasUpload
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntrusionModel entity, int offset) {
        // Fills an existing instance in place with the same offsets as the constructor path above,
        // so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlace_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreate_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFail_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReason(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScreenshot_normal(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScreenshot_small(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImagePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setThumbNailPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLongitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHasUpload(cursor.getInt(offset + 13));
     }

    @Override
    protected final String updateKeyAfterInsert(IntrusionModel entity, long rowId) {
        // The rowid is ignored because the key is the entity's own string id, and returning that
        // id tells greenDAO the new row's key; an entity with id "a1" returns "a1" whatever rowid
        // SQLite assigned.
        return entity.getId();
    }

    @Override
    public String getKey(IntrusionModel entity) {
        // Tolerates a null entity, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IntrusionModel entity) {
        // Requires a non-null entity; an entity whose id was never set reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows updates of existing rows, which are located by the string key.
        return true;
    }

}
