/*
 * Maps ChatBackgroundModel objects to rows of the chatBackground SQLite table through greenDAO.
 * Five nullable columns are used: the _id key and four text fields. When greenDAO saves an entity,
 * bindValues copies its fields into statement parameters 1 to 5. When it loads, readKey and the
 * two readEntity methods read columns offset+0 to offset+4 back into a new or existing
 * ChatBackgroundModel. After an insert, updateKeyAfterInsert stores the assigned row id in the
 * entity, and getKey and hasKey then report it. Column order is shared by Properties, createTable,
 * the binders and the readers, and it must match in every one of them.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatBackgroundModelDao extends AbstractDao<ChatBackgroundModel, Long> {

    public static final String TABLENAME = "chatBackground";

    /**
     * Properties of entity ChatBackgroundModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset+n and statement parameter n+1, so Properties must
         * follow the column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property ChatJid = new Property(2, String.class, "chatJid", false, "CHAT_JID");
        public final static Property PersonalBackground = new Property(3, String.class, "personalBackground", false, "PERSONAL_BACKGROUND");
        public final static Property AllBackground = new Property(4, String.class, "allBackground", false, "ALL_BACKGROUND");
    }


    public ChatBackgroundModelDao(DaoConfig config) {
        super(config);
    }

    public ChatBackgroundModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, which makes repeated calls on an existing table
        // harmless instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"chatBackground\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"CHAT_JID\" TEXT," + // 2: chatJid
                "\"PERSONAL_BACKGROUND\" TEXT," + // 3: personalBackground
                "\"ALL_BACKGROUND\" TEXT);"); // 4: allBackground
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes every stored background row; with ifExists false the call
        // fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"chatBackground\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChatBackgroundModel entity) {
        // Old parameters are cleared first so that fields skipped below because they are null end
        // up as NULL, not as the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id inserts NULL into the INTEGER PRIMARY KEY column, so SQLite picks the row
        // id, which updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Null text fields are skipped; an entity with a null id, chatJid "x" and every other
        // field null binds only parameter 3, and the rest stay NULL.
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(3, chatJid);
        }

        String personalBackground = entity.getPersonalBackground();
        if (personalBackground != null) {
            stmt.bindString(4, personalBackground);
        }

        String allBackground = entity.getAllBackground();
        if (allBackground != null) {
            stmt.bindString(5, allBackground);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChatBackgroundModel entity) {
        // Mirrors the DatabaseStatement binder above, and both must use the same parameter indexes
        // for the same fields.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(3, chatJid);
        }

        String personalBackground = entity.getPersonalBackground();
        if (personalBackground != null) {
            stmt.bindString(4, personalBackground);
        }

        String allBackground = entity.getAllBackground();
        if (allBackground != null) {
            stmt.bindString(5, allBackground);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; with offset 3, for example, the id comes from column 3 and
        // allBackground in readEntity from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ChatBackgroundModel readEntity(Cursor cursor, int offset) {
        // The argument order must match the ChatBackgroundModel constructor: id, userJid, chatJid,
        // personalBackground, allBackground.
        return new ChatBackgroundModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatJid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // personalBackground
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // allBackground
        );
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ChatBackgroundModel entity, int offset) {
        // Refills an existing object and overwrites every field, setting it to null where the
        // column is NULL, so no value from the object's earlier contents remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChatJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPersonalBackground(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAllBackground(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(ChatBackgroundModel entity, long rowId) {
        // Called after an insert; the entity keeps the new row id, so a later update or delete
        // targets that row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ChatBackgroundModel entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ChatBackgroundModel entity) {
        // The entity must not be null here; true means it already has a row id.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True tells greenDAO that this entity can be modified, for example to set its id after an
        // insert.
        return true;
    }

}
