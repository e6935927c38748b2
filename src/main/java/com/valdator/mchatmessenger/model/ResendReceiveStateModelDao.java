/*
 * Maps ResendReceiveStateModel objects to rows of the resendReceiveState table for greenDAO's
 * AbstractDao, keyed by a Long _id. bindValues turns an entity into six statement parameters for
 * insert and update. readKey and the two readEntity methods turn a cursor row back into an entity.
 * The six columns keep one order across Properties, the CREATE TABLE text, the bind indexes and
 * the cursor offsets, so adding or moving a column means changing all of them together.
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
 * DAO for table "resendReceiveState".
 */
public class ResendReceiveStateModelDao extends AbstractDao<ResendReceiveStateModel, Long> {

    public static final String TABLENAME = "resendReceiveState";

    /**
     * Properties of entity ResendReceiveStateModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property ConversationId = new Property(2, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property TrackId = new Property(3, String.class, "trackId", false, "TRACK_ID");
        /**
         * ReceiveState and Timestamp use primitive types, matching their NOT NULL columns; _id and
         * the three string columns may hold NULL.
         */
        public final static Property ReceiveState = new Property(4, int.class, "receiveState", false, "RECEIVE_STATE");
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
    }

    public ResendReceiveStateModelDao(DaoConfig config) {
        super(config);
    }

    public ResendReceiveStateModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite makes it the row id and assigns one when the bound
        // value is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"resendReceiveState\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CONVERSATION_ID\" TEXT," + // 2: conversationId
                "\"TRACK_ID\" TEXT," + // 3: trackId
                "\"RECEIVE_STATE\" INTEGER NOT NULL ," + // 4: receiveState
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 5: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"resendReceiveState\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResendReceiveStateModel entity) {
        // Clearing first matters because null strings are skipped, not bound; after the clear they
        // insert as NULL instead of a value left from the last entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(3, conversationId);
        }

        String trackId = entity.getTrackId();
        if (trackId != null) {
            stmt.bindString(4, trackId);
        }
        // Both primitives are bound every time; receiveState 2 goes in as 2L at index 5, and
        // timestamp goes in at index 6.
        stmt.bindLong(5, entity.getReceiveState());
        stmt.bindLong(6, entity.getTimestamp());
    }

    /**
     * Binds exactly as the DatabaseStatement overload; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ResendReceiveStateModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(3, conversationId);
        }

        String trackId = entity.getTrackId();
        if (trackId != null) {
            stmt.bindString(4, trackId);
        }
        stmt.bindLong(5, entity.getReceiveState());
        stmt.bindLong(6, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ResendReceiveStateModel readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onwards: with offset 0, id comes from column 0 and
        // timestamp from column 5; the int and long columns skip the isNull check because the
        // schema makes them NOT NULL.
        ResendReceiveStateModel entity = new ResendReceiveStateModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // conversationId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // trackId
            cursor.getInt(offset + 4), // receiveState
            cursor.getLong(offset + 5) // timestamp
        );
        return entity;
    }

    /**
     * Fills an existing instance instead of creating one, using the same six offsets as the
     * constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, ResendReceiveStateModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConversationId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTrackId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReceiveState(cursor.getInt(offset + 4));
        entity.setTimestamp(cursor.getLong(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(ResendReceiveStateModel entity, long rowId) {
        // The returned rowId equals _id, so an entity inserted with a null id now carries the key
        // it was stored under.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ResendReceiveStateModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ResendReceiveStateModel entity) {
        // False only for an entity whose id is still null, such as a new one built with a null id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
