/*
 * Maps ImgModel entities to rows of the MomentImg SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id. The Properties ordinals, the column order in createTable, the 1-based bind
 * indexes and the cursor offsets all follow one order: id, thumbnail, original, width, height,
 * momentId. Writes run through bindValues, which reads the entity's getters, and reads run through
 * the readEntity overloads and readKey. After an insert, updateKeyAfterInsert copies the new row
 * id into the entity so that later updates and deletes can find it.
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
 * DAO for table "MomentImg".
*/
public class ImgModelDao extends AbstractDao<ImgModel, Long> {

    public static final String TABLENAME = "MomentImg";

    /**
     * Properties of entity ImgModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal, which is also its cursor offset
         * from the start of the row; only Id is marked as the primary key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Thumbnail = new Property(1, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Original = new Property(2, String.class, "original", false, "ORIGINAL");
        /**
         * The int properties map to NOT NULL columns, so they are always bound and read without a
         * null check.
         */
        public final static Property ThuWidth = new Property(3, int.class, "thuWidth", false, "THU_WIDTH");
        public final static Property ThuHeight = new Property(4, int.class, "thuHeight", false, "THU_HEIGHT");
        public final static Property MomentId = new Property(5, String.class, "momentId", false, "MOMENT_ID");
    }


    public ImgModelDao(DaoConfig config) {
        super(config);
    }
    
    public ImgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY is SQLite's rowid alias, so a row inserted with a NULL id is
        // given a new number automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"MomentImg\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"THUMBNAIL\" TEXT," + // 1: thumbnail
                "\"ORIGINAL\" TEXT," + // 2: original
                "\"THU_WIDTH\" INTEGER NOT NULL ," + // 3: thuWidth
                "\"THU_HEIGHT\" INTEGER NOT NULL ," + // 4: thuHeight
                "\"MOMENT_ID\" TEXT);"); // 5: momentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MomentImg\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ImgModel entity) {
        // Clearing first keeps a reused statement from carrying over values from an earlier
        // entity; fields skipped below stay unbound, and SQLite treats an unbound parameter as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // getThumbnail returns the replaceUrl form, so that form, not the raw field, is what gets
        // stored.
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(2, thumbnail);
        }
 
        String original = entity.getOriginal();
        if (original != null) {
            stmt.bindString(3, original);
        }
        // Width and height are always bound, as 0 when never set, which satisfies the NOT NULL
        // columns.
        stmt.bindLong(4, entity.getThuWidth());
        stmt.bindLong(5, entity.getThuHeight());
 
        String momentId = entity.getMomentId();
        if (momentId != null) {
            stmt.bindString(6, momentId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ImgModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(2, thumbnail);
        }
 
        String original = entity.getOriginal();
        if (original != null) {
            stmt.bindString(3, original);
        }
        stmt.bindLong(4, entity.getThuWidth());
        stmt.bindLong(5, entity.getThuHeight());
 
        String momentId = entity.getMomentId();
        if (momentId != null) {
            stmt.bindString(6, momentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which begins at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImgModel readEntity(Cursor cursor, int offset) {
        // Nullable text and key columns are checked with isNull first, and the NOT NULL int
        // columns are read directly.
        return new ImgModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // thumbnail
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // original
            cursor.getInt(offset + 3), // thuWidth
            cursor.getInt(offset + 4), // thuHeight
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // momentId
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImgModel entity, int offset) {
        // Refreshes an existing entity in place, field by field, using the same offsets as the
        // constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setThumbnail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOriginal(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThuWidth(cursor.getInt(offset + 3));
        entity.setThuHeight(cursor.getInt(offset + 4));
        entity.setMomentId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ImgModel entity, long rowId) {
        // Because _id aliases the rowid, the rowId returned by the insert is the row's primary
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ImgModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ImgModel entity) {
        // A false result means the entity has no id yet, so it has not been inserted or loaded.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
