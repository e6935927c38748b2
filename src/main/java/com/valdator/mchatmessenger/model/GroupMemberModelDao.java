/*
 * A greenDAO data-access class that maps GroupMemberModel to the groupMember table, with a Long
 * key in "_id". The column order 0-3 (id, gid, userJid, nickName) is shared by createTable, both
 * bindValues overloads, both readEntity overloads and the Properties constants, so a change to it
 * must be made in all of them. It also builds, on first use, one shared query that lists the
 * members whose gid equals a given value; later calls reuse it with a new parameter.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "groupMember".
*/
public class GroupMemberModelDao extends AbstractDao<GroupMemberModel, Long> {

    public static final String TABLENAME = "groupMember";
    /**
     * Built on the first call to _queryGroupModel_Members and reused afterwards; null until then.
     */
    private Query<GroupMemberModel> groupModel_MembersQuery;

    public GroupMemberModelDao(DaoConfig config) {
        super(config);
    }
    
    public GroupMemberModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {

        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Here "_id" is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the
        // id of a deleted highest row. No column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"groupMember\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GID\" TEXT," + // 1: gid
                "\"USER_JID\" TEXT," + // 2: userJid
                "\"NICK_NAME\" TEXT);"); // 3: nickName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"groupMember\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupMemberModel entity) {
        // Clearing first makes a null field bind NULL instead of a value left over from an earlier
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When the id is null, parameter 1 stays NULL and SQLite picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(2, gid);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(3, userJid);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GroupMemberModel entity) {
        // Same binding as the DatabaseStatement overload. Both overloads must keep the same
        // parameter order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(2, gid);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(3, userJid);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupMemberModel readEntity(Cursor cursor, int offset) {
        // Column offset+n feeds constructor argument n; for example, with offset 4 the nickname
        // comes from column 7.
        return new GroupMemberModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userJid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // nickName
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMemberModel entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(GroupMemberModel entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so it can later be updated or deleted
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupMemberModel entity) {
        // A null entity gives a null key instead of throwing.
        return entity!= null? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GroupMemberModel entity) {
        // Expects a non-null entity. A missing id means the entity has not been stored yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "members" to-many relationship of GroupModel. */
    public List<GroupMemberModel> _queryGroupModel_Members(String gid) {
        // The lock covers only the first build, so two threads cannot both create and assign the
        // shared query.
        synchronized (this) {
            if (groupModel_MembersQuery == null) {
                QueryBuilder<GroupMemberModel> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0. Each call fills it in with setParameter, so the
                // built query can be shared.
                queryBuilder.where(Properties.Gid.eq(null));
                groupModel_MembersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // cannot change another thread's pending query.
        Query<GroupMemberModel> query = groupModel_MembersQuery.forCurrentThread();
        query.setParameter(0, gid);
        return query.list();
    }

    /** Properties of entity GroupMemberModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index used in readEntity, and the last is the SQL
         * column name; Id maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Gid = new Property(1, String.class, "gid", false, "GID");
        public final static Property UserJid = new Property(2, String.class, "userJid", false, "USER_JID");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
    }

}
