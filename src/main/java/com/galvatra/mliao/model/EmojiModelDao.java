package com.galvatra.mliao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping of EmojiModel, keyed by a Long row id that SQLite assigns on insert when id is
 * null.
 */
public class EmojiModelDao extends AbstractDao<EmojiModel, Long> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The table name begins with a space. Any SQL must quote it exactly, as createTable and
     * dropTable do, or it names a different table.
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
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3488, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY aliases the SQLite rowid. EMOJI is UNIQUE, so a second row with
        // the same emoji fails with a constraint error, while several NULL emoji are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\" emoji\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"EMOJI\" TEXT UNIQUE );"); // 3: emoji
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3489, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\" emoji\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EmojiModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3490, new Class[]{DatabaseStatement.class, EmojiModel.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite picks the next rowid. A set id inserts
        // with exactly that rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
        // time is a primitive long, so it is always bound, matching TIME NOT NULL.
        stmt.bindLong(3, entity.getTime());
 
        String emoji = entity.getEmoji();
        if (emoji != null) {
            stmt.bindString(4, emoji);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EmojiModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3491, new Class[]{SQLiteStatement.class, EmojiModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // This binds the same way as the DatabaseStatement overload above, so both must change
        // together.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3492, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        // Reads the key from offset+0, boxed as Long, and returns null when the column is NULL.
        return result.isSupported ? (Long) result.result : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EmojiModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3493, new Class[]{Cursor.class, Integer.TYPE}, EmojiModel.class);
        if (result.isSupported) {
            return (EmojiModel) result.result;
        }
        // Only TIME is read without a null check, because it is the only NOT NULL non-key column.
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
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3494, new Class[]{Cursor.class, EmojiModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshes an existing instance in place, with the same offsets as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setEmoji(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(EmojiModel entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3495, new Class[]{EmojiModel.class, Long.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Copies the generated rowid into the entity so that later updates and deletes find the
        // row. For example, an insert that gets rowId 42 leaves entity.getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EmojiModel entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3496, new Class[]{EmojiModel.class}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EmojiModel entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3497, new Class[]{EmojiModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This needs a non-null entity. One not yet inserted has a null id and so no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // true lets the base DAO refresh an existing instance through readEntity(Cursor, entity,
        // offset).
        return true;
    }
    
}
