/*
 * Maps PrivacySpaceConfigModel objects to rows of the privacySpaceConfig SQLite table through
 * greenDAO's AbstractDao, keyed by a Long _id. bindValues writes the seven fields to statement
 * parameters 1 to 7, and readEntity reads them back from cursor columns offset+0 to offset+6. Both
 * follow the createTable column order and the Properties ordinals, so adding or moving a column
 * means changing all four together. Only id and userJid may be NULL; the int and boolean fields
 * are always bound, with the boolean stored as 1 or 0.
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
 * DAO for table "privacySpaceConfig".
 */
public class PrivacySpaceConfigModelDao extends AbstractDao<PrivacySpaceConfigModel, Long> {

    public static final String TABLENAME = "privacySpaceConfig";

    public PrivacySpaceConfigModelDao(DaoConfig config) {
        super(config);
    }

    public PrivacySpaceConfigModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert with no id
        // gets one assigned. The five remaining integer columns are NOT NULL, and bindValues
        // always supplies them.
        db.execSQL("CREATE TABLE " + constraint + "\"privacySpaceConfig\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"STATUS\" INTEGER NOT NULL ," + // 2: status
                "\"CAMOUSFLAGE_GESTURE_TYPE\" INTEGER NOT NULL ," + // 3: camousflageGestureType
                "\"CAMOUSFLAGE_BUBBLE_TYPE\" INTEGER NOT NULL ," + // 4: camousflageBubbleType
                "\"IS_FIRST_ENTER_PRIVACY\" INTEGER NOT NULL ," + // 5: isFirstEnterPrivacy
                "\"LAST_STATUS\" INTEGER NOT NULL );"); // 6: lastStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"privacySpaceConfig\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PrivacySpaceConfigModel entity) {
        // Clearing first leaves parameters 1 and 2 as NULL when id or userJid is null, instead of
        // holding a value from the previous row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound lets the INTEGER PRIMARY KEY take a new rowid on insert.
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getCamousflageGestureType());
        stmt.bindLong(5, entity.getCamousflageBubbleType());
        // Booleans are stored as integers; for example, a first-entry flag of true is bound as 1.
        stmt.bindLong(6, entity.getIsFirstEnterPrivacy() ? 1L : 0L);
        stmt.bindLong(7, entity.getLastStatus());
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement; both must bind the
     * same indexes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PrivacySpaceConfigModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getCamousflageGestureType());
        stmt.bindLong(5, entity.getCamousflageBubbleType());
        stmt.bindLong(6, entity.getIsFirstEnterPrivacy() ? 1L : 0L);
        stmt.bindLong(7, entity.getLastStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from column offset and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PrivacySpaceConfigModel readEntity(Cursor cursor, int offset) {
        // Only id and userJid are checked for NULL, since the other columns are declared NOT NULL.
        // Column offset+5 becomes true for any non-zero value, for example a stored 1.
        PrivacySpaceConfigModel entity = new PrivacySpaceConfigModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                cursor.getInt(offset + 2), // status
                cursor.getInt(offset + 3), // camousflageGestureType
                cursor.getInt(offset + 4), // camousflageBubbleType
                cursor.getShort(offset + 5) != 0, // isFirstEnterPrivacy
                cursor.getInt(offset + 6) // lastStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PrivacySpaceConfigModel entity, int offset) {
        // Refreshes every field of an existing instance from the row, including its id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setCamousflageGestureType(cursor.getInt(offset + 3));
        entity.setCamousflageBubbleType(cursor.getInt(offset + 4));
        entity.setIsFirstEnterPrivacy(cursor.getShort(offset + 5) != 0);
        entity.setLastStatus(cursor.getInt(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(PrivacySpaceConfigModel entity, long rowId) {
        // Writes the assigned rowid back into the entity and uses it as the key. For example, a
        // model inserted with a null id that receives rowid 5 leaves with getId() returning 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PrivacySpaceConfigModel entity) {
        // A null entity has a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PrivacySpaceConfigModel entity) {
        // A model counts as keyed only once it holds an id, for example after updateKeyAfterInsert
        // has run.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows existing instances to be refreshed through the three-argument readEntity.
        return true;
    }

    /**
     * Properties of entity PrivacySpaceConfigModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the readEntity cursor offset and the bindValues index minus one. Id
         * is the primary key and maps to the column _id, not ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property CamousflageGestureType = new Property(3, int.class, "camousflageGestureType", false, "CAMOUSFLAGE_GESTURE_TYPE");
        public final static Property CamousflageBubbleType = new Property(4, int.class, "camousflageBubbleType", false, "CAMOUSFLAGE_BUBBLE_TYPE");
        public final static Property IsFirstEnterPrivacy = new Property(5, boolean.class, "isFirstEnterPrivacy", false, "IS_FIRST_ENTER_PRIVACY");
        public final static Property LastStatus = new Property(6, int.class, "lastStatus", false, "LAST_STATUS");
    }

}
