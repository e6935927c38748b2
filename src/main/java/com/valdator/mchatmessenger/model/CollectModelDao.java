/*
 * Maps CollectModel objects to rows of the collect table for greenDAO. Properties fixes each
 * field's ordinal and column name. createTable writes the columns in that same order, bindValues
 * fills parameter ordinal plus one, and both readEntity methods read column offset plus ordinal.
 * All of these, and CollectModel's constructor, must change together when a column is added or
 * moved. The id column is SQLite's row id, so an insert without an id gets one assigned, and
 * updateKeyAfterInsert copies it back into the entity.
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
 * DAO for table "collect".
 */
public class CollectModelDao extends AbstractDao<CollectModel, Long> {

    /**
     * Table name for queries built on this DAO; createTable and dropTable write it literally
     * rather than reading this constant.
     */
    public static final String TABLENAME = "collect";

    /**
     * Properties of entity CollectModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and marked as primary key; its column is _id, while the others are the
         * upper-cased field names with underscores.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property ChatJid = new Property(2, String.class, "chatJid", false, "CHAT_JID");
        public final static Property TargetJid = new Property(3, String.class, "targetJid", false, "TARGET_JID");
        public final static Property TimeStamp = new Property(4, String.class, "timeStamp", false, "TIME_STAMP");
        public final static Property BodyType = new Property(5, String.class, "bodyType", false, "BODY_TYPE");
        public final static Property Group_id = new Property(6, String.class, "group_id", false, "GROUP_ID");
        public final static Property Body = new Property(7, String.class, "body", false, "BODY");
        public final static Property Is_brief = new Property(8, String.class, "is_brief", false, "IS_BRIEF");
        public final static Property Send_time = new Property(9, String.class, "send_time", false, "SEND_TIME");
        public final static Property Msg_id = new Property(10, String.class, "msg_id", false, "MSG_ID");
        public final static Property Tag = new Property(11, String.class, "tag", false, "TAG");
        public final static Property Head = new Property(12, String.class, "head", false, "HEAD");
        public final static Property Name = new Property(13, String.class, "name", false, "NAME");
    }

    public CollectModelDao(DaoConfig config) {
        super(config);
    }

    public CollectModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so inserting NULL there yields
        // a new unique id; the other columns have no NOT NULL or default, so any field may be
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"collect\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"CHAT_JID\" TEXT," + // 2: chatJid
                "\"TARGET_JID\" TEXT," + // 3: targetJid
                "\"TIME_STAMP\" TEXT," + // 4: timeStamp
                "\"BODY_TYPE\" TEXT," + // 5: bodyType
                "\"GROUP_ID\" TEXT," + // 6: group_id
                "\"BODY\" TEXT," + // 7: body
                "\"IS_BRIEF\" TEXT," + // 8: is_brief
                "\"SEND_TIME\" TEXT," + // 9: send_time
                "\"MSG_ID\" TEXT," + // 10: msg_id
                "\"TAG\" TEXT," + // 11: tag
                "\"HEAD\" TEXT," + // 12: head
                "\"NAME\" TEXT);"); // 13: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table throws; with it, the call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"collect\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectModel entity) {
        // Clears values left from any earlier use of this statement; because null fields are
        // skipped below, a stale value would otherwise be written in their place.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which binds NULL and lets SQLite assign the row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            // The parameter index is the Properties ordinal plus one, since SQLite parameters
            // count from 1; userJid has ordinal 1, so it binds to 2.
            stmt.bindString(2, userJid);
        }

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(3, chatJid);
        }

        String targetJid = entity.getTargetJid();
        if (targetJid != null) {
            stmt.bindString(4, targetJid);
        }

        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(5, timeStamp);
        }

        String bodyType = entity.getBodyType();
        if (bodyType != null) {
            stmt.bindString(6, bodyType);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(7, group_id);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(8, body);
        }

        String is_brief = entity.getIs_brief();
        if (is_brief != null) {
            stmt.bindString(9, is_brief);
        }

        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(10, send_time);
        }

        String msg_id = entity.getMsg_id();
        if (msg_id != null) {
            stmt.bindString(11, msg_id);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(12, tag);
        }

        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(13, head);
        }

        String name = entity.getName();
        if (name != null) {
            // name is the last column, ordinal 13, so it binds to parameter 14.
            stmt.bindString(14, name);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's statement type; any
     * change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectModel entity) {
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

        String targetJid = entity.getTargetJid();
        if (targetJid != null) {
            stmt.bindString(4, targetJid);
        }

        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(5, timeStamp);
        }

        String bodyType = entity.getBodyType();
        if (bodyType != null) {
            stmt.bindString(6, bodyType);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(7, group_id);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(8, body);
        }

        String is_brief = entity.getIs_brief();
        if (is_brief != null) {
            stmt.bindString(9, is_brief);
        }

        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(10, send_time);
        }

        String msg_id = entity.getMsg_id();
        if (msg_id != null) {
            stmt.bindString(11, msg_id);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(12, tag);
        }

        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(13, head);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(14, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull keeps a NULL id as null instead of whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollectModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so other columns may come
        // before them; each value sits at offset plus its ordinal, for example body at offset + 7.
        CollectModel entity = new CollectModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatJid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // targetJid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // timeStamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bodyType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // group_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // body
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // is_brief
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // send_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msg_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // head
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectModel entity, int offset) {
        // Refills an existing entity in place and overwrites every field, so a field becomes null
        // wherever the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChatJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTargetJid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimeStamp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBodyType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBody(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_brief(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSend_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsg_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHead(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }

    @Override
    protected final Long updateKeyAfterInsert(CollectModel entity, long rowId) {
        // rowId is the value SQLite assigned, which equals _id through the INTEGER PRIMARY KEY
        // alias; storing it lets the same object be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectModel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectModel entity) {
        // Dereferences entity, so it must not be null; true means the entity has an id, whether
        // assigned by insert or set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because CollectModel has setters, so the DAO may write into entities, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }

}
