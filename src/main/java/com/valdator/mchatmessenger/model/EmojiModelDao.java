/*
 * Maps EmojiModel objects to rows of a four-column SQLite table keyed by a Long id, through
 * greenDAO's AbstractDao. Unlike the string-keyed DAOs, the key normally comes from SQLite. A null
 * id leaves the _id parameter unbound, SQLite assigns a rowid, and updateKeyAfterInsert writes it
 * back into the entity. The column order id, userJid, time, emoji is shared by createTable, both
 * bindValues overloads and both readEntity overloads.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class EmojiModelDao extends AbstractDao<EmojiModel, Long> {

    /**
     * createTable and dropTable quote this same name, so the constant and both SQL strings must
     * match character for character.
     */
    public static final String TABLENAME = " emoji";

    /**
     * Properties of entity EmojiModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Emoji = new Property(3, String.class, "emoji", false, "EMOJI");
    }


    public EmojiModelDao(DaoConfig config) {
        super(config);
    }

    public EmojiModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\" emoji\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"EMOJI\" TEXT UNIQUE );"); // 3: emoji
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\" emoji\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EmojiModel entity) {
        // Clearing first means a null id, userJid or emoji is left unbound and stored as NULL,
        // instead of reusing a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Reached only for a non-null id, which is unboxed to long. This path lets an insert
            // or update target a specific row.
            stmt.bindLong(1, id);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
        // time is a primitive long, so it is always bound, matching the NOT NULL column.
        stmt.bindLong(3, entity.getTime());
 
        String emoji = entity.getEmoji();
        if (emoji != null) {
            stmt.bindString(4, emoji);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EmojiModel entity) {
        // Same bindings as the DatabaseStatement overload, on a raw Android SQLiteStatement. The
        // two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
        stmt.bindLong(3, entity.getTime());
 
        String emoji = entity.getEmoji();
        if (emoji != null) {
            stmt.bindString(4, emoji);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns a boxed Long so a NULL key column maps to null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EmojiModel readEntity(Cursor cursor, int offset) {
        EmojiModel entity = new EmojiModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // emoji
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmojiModel entity, int offset) {
        // Refills an existing instance in place. NULL columns set id, userJid or emoji to null
        // instead of keeping their old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setEmoji(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(EmojiModel entity, long rowId) {
        // For example, if the insert yields rowId 12, the entity's id becomes 12 and 12 is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EmojiModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EmojiModel entity) {
        // A new entity has a null id and so returns false until it is inserted. Like the other
        // DAOs, it needs a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
