/*
 * Maps GroupToModel objects to the SQLite table "groupTo" with greenDAO, keyed by a Long id stored
 * in the "_id" column. bindValues writes an entity's four fields into parameters 1 to 4, and the
 * two readEntity overloads read columns offset to offset+3 back into an entity. An entity inserted
 * with no id gets the row id SQLite assigns, written back through updateKeyAfterInsert. Unlike the
 * group DAO, it keeps no session of its own.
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
 * DAO for table "groupTo".
*/
public class GroupToModelDao extends AbstractDao<GroupToModel, Long> {

    public static final String TABLENAME = "groupTo";

    /**
     * Properties of entity GroupToModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * "_id" INTEGER PRIMARY KEY is an alias for SQLite's rowid, which is what lets a row
         * inserted with a null id get a number assigned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ToJid = new Property(1, String.class, "toJid", false, "TO_JID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property MessageId = new Property(3, long.class, "messageId", false, "MESSAGE_ID");
    }


    public GroupToModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes to the base class only; this DAO has no field to keep it.
     */
    public GroupToModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"groupTo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TO_JID\" TEXT," + // 1: toJid
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"MESSAGE_ID\" INTEGER NOT NULL );"); // 3: messageId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"groupTo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupToModel entity) {
        // Resetting to NULL first means a null id, toJid or nickName, whose bind is skipped, goes
        // in as NULL. A NULL id then makes SQLite choose the rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String toJid = entity.getToJid();
        if (toJid != null) {
            stmt.bindString(2, toJid);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        // messageId is a primitive and is always bound, matching its NOT NULL column, so a value
        // never set is stored as 0.
        stmt.bindLong(4, entity.getMessageId());
    }

    /**
     * This must bind exactly as the DatabaseStatement overload above, in the same parameter order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupToModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String toJid = entity.getToJid();
        if (toJid != null) {
            stmt.bindString(2, toJid);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        stmt.bindLong(4, entity.getMessageId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Four columns are read from offset onward. With offset 0, _id is column 0 and MESSAGE_ID is
     * column 3.
     */
    @Override
    public GroupToModel readEntity(Cursor cursor, int offset) {
        GroupToModel entity = new GroupToModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // toJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.getLong(offset + 3) // messageId
        );
        return entity;
    }
     
    /**
     * This refills an existing entity from the same four columns, so it must stay in step with the
     * constructing overload above.
     */
    @Override
    public void readEntity(Cursor cursor, GroupToModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessageId(cursor.getLong(offset + 3));
     }
    
    /**
     * The SQLite row id is copied into the entity. For example, an entity inserted with a null id
     * that receives rowId 42 afterwards returns 42 from getId(), which getKey and hasKey then
     * report.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupToModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupToModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Only a non-null id counts as a key. An object built with the two-argument constructor has
     * none until an insert sets it.
     */
    @Override
    public boolean hasKey(GroupToModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
