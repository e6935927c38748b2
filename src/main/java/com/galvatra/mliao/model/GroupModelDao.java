/*
 * Maps GroupModel to the quoted table "group" for greenDAO. createTable and dropTable manage the
 * schema, both bindValues overloads copy an entity's ten fields into a prepared statement, and
 * readKey and readEntity rebuild a key or an entity from a cursor row. The Properties ordinal, the
 * CREATE TABLE order, the bind index minus one and the cursor offset all follow one column order,
 * so adding or moving a column means changing all four together. The key is the entity's own
 * String id, so inserts never assign it, and attachEntity passes this DAO's session on to each
 * entity. Each method except the constructors and isEntityUpdateable first asks PatchProxy.proxy
 * and returns its result when isSupported is set.
 */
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
 * DAO for table "group".
 */
public class GroupModelDao extends AbstractDao<GroupModel, String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The table name is an SQL keyword, so every statement here wraps it in double quotes.
     */
    public static final String TABLENAME = "group";

    /**
     * Properties of entity GroupModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and its offset in readEntity; only Id
         * is flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property GroupJid = new Property(1, String.class, "groupJid", false, "GROUP_JID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupNamePY = new Property(3, String.class, "groupNamePY", false, "GROUP_NAME_PY");
        public final static Property OwnerJid = new Property(4, String.class, "ownerJid", false, "OWNER_JID");
        public final static Property MemberVersion = new Property(5, String.class, "memberVersion", false, "MEMBER_VERSION");
        public final static Property GroupHead = new Property(6, String.class, "groupHead", false, "GROUP_HEAD");
        /**
         * The boolean columns are stored as INTEGER 0 or 1.
         */
        public final static Property IsHold = new Property(7, boolean.class, "isHold", false, "IS_HOLD");
        public final static Property Burn_time = new Property(8, long.class, "burn_time", false, "BURN_TIME");
        public final static Property IsSecurity = new Property(9, boolean.class, "isSecurity", false, "IS_SECURITY");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity then hands entities a null session.
     */
    private DaoSession daoSession;


    public GroupModelDao(DaoConfig config) {
        super(config);
    }
    
    public GroupModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean argument reaches the proxy boxed as a Byte of 1 or 0.
        if (!PatchProxy.proxy(new Object[]{db, new Byte((byte) (ifNotExists ? 1 : 0))}, (Object) null,
                changeQuickRedirect, true, 3579, new Class[]{Database.class, boolean.class},
                Void.TYPE).isSupported) {
            // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it
            // against an existing schema does nothing instead of failing. GROUP_JID is UNIQUE, so
            // a second row with the same non-null groupJid is rejected, while several NULLs are
            // allowed by SQLite.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE TABLE " + constraint + "\"group\" (" +//
                    "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                    "\"GROUP_JID\" TEXT UNIQUE ," + // 1: groupJid
                    "\"GROUP_NAME\" TEXT," + // 2: groupName
                    "\"GROUP_NAME_PY\" TEXT," + // 3: groupNamePY
                    "\"OWNER_JID\" TEXT," + // 4: ownerJid
                    "\"MEMBER_VERSION\" TEXT," + // 5: memberVersion
                    "\"GROUP_HEAD\" TEXT," + // 6: groupHead
                    "\"IS_HOLD\" INTEGER NOT NULL ," + // 7: isHold
                    "\"BURN_TIME\" INTEGER NOT NULL ," + // 8: burn_time
                    "\"IS_SECURITY\" INTEGER NOT NULL );"); // 9: isSecurity
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte((byte) (ifExists ? 1 : 0))}, (Object) null,
                changeQuickRedirect, true, 3580, new Class[]{Database.class, boolean.class},
                Void.TYPE).isSupported) {
            // Without ifExists, dropping a table that is not there raises an SQL error.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group\"";
            db.execSQL(sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                3581, new Class[]{DatabaseStatement.class, GroupModel.class}, Void.TYPE).isSupported) {
            // Null fields are simply not bound, so clearing first is what leaves their parameters
            // NULL on a reused statement rather than holding the previous entity's values.
            stmt.clearBindings();

            String id = entity.getId();
            if (id != null) {
                // Parameter indexes are 1-based, one above the column ordinal; a null id leaves ID
                // unbound, which its NOT NULL constraint rejects.
                stmt.bindString(1, id);
            }

            String groupJid = entity.getGroupJid();
            if (groupJid != null) {
                stmt.bindString(2, groupJid);
            }

            String groupName = entity.getGroupName();
            if (groupName != null) {
                stmt.bindString(3, groupName);
            }

            String groupNamePY = entity.getGroupNamePY();
            if (groupNamePY != null) {
                stmt.bindString(4, groupNamePY);
            }

            String ownerJid = entity.getOwnerJid();
            if (ownerJid != null) {
                stmt.bindString(5, ownerJid);
            }

            String memberVersion = entity.getMemberVersion();
            if (memberVersion != null) {
                stmt.bindString(6, memberVersion);
            }

            String groupHead = entity.getGroupHead();
            if (groupHead != null) {
                stmt.bindString(7, groupHead);
            }
            // These three come from primitives and are always bound: isHold and isSecurity as 1 or
            // 0, burn_time as is, so the NOT NULL INTEGER columns are always filled.
            stmt.bindLong(8, entity.getIsHold() ? 1L : 0L);
            stmt.bindLong(9, entity.getBurn_time());
            stmt.bindLong(10, entity.getIsSecurity() ? 1L : 0L);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GroupModel entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; the
        // two must be kept identical.
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                3582, new Class[]{SQLiteStatement.class, GroupModel.class}, Void.TYPE).isSupported) {
            stmt.clearBindings();

            String id = entity.getId();
            if (id != null) {
                stmt.bindString(1, id);
            }

            String groupJid = entity.getGroupJid();
            if (groupJid != null) {
                stmt.bindString(2, groupJid);
            }

            String groupName = entity.getGroupName();
            if (groupName != null) {
                stmt.bindString(3, groupName);
            }

            String groupNamePY = entity.getGroupNamePY();
            if (groupNamePY != null) {
                stmt.bindString(4, groupNamePY);
            }

            String ownerJid = entity.getOwnerJid();
            if (ownerJid != null) {
                stmt.bindString(5, ownerJid);
            }

            String memberVersion = entity.getMemberVersion();
            if (memberVersion != null) {
                stmt.bindString(6, memberVersion);
            }

            String groupHead = entity.getGroupHead();
            if (groupHead != null) {
                stmt.bindString(7, groupHead);
            }
            stmt.bindLong(8, entity.getIsHold() ? 1L : 0L);
            stmt.bindLong(9, entity.getBurn_time());
            stmt.bindLong(10, entity.getIsSecurity() ? 1L : 0L);
        }
    }

    @Override
    public final void attachEntity(GroupModel entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3583,
                new Class[]{GroupModel.class}, Void.TYPE).isSupported) {
            // The base attach runs first, then the entity gets the session so its getMembers,
            // delete, refresh and update can reach the database.
            super.attachEntity(entity);
            entity.__setDaoSession(daoSession);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 3584, new Class[]{Cursor.class, int.class},
                String.class);
        // The key sits in the first column of the row at offset; a NULL ID yields a null key.
        return patchProxyResult.isSupported ? (String) patchProxyResult.result
                : cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public GroupModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 3585, new Class[]{Cursor.class, int.class},
                GroupModel.class);
        // Builds the entity in constructor order. Text columns turn NULL into null, while the
        // INTEGER columns are read directly, and a boolean is true for any non-zero value, e.g.
        // IS_HOLD 1 gives true and 0 gives false.
        return patchProxyResult.isSupported ? (GroupModel) patchProxyResult.result
                : new GroupModel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getShort(offset + 7) != 0, cursor.getLong(offset + 8),
                cursor.getShort(offset + 9) != 0);
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupModel entity, int offset) {
        // Overwrites every column-backed field of an existing instance with the same offsets and
        // conversions as the constructing readEntity; the cached members list is left as it was.
        if (!PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this,
                changeQuickRedirect, false, 3586,
                new Class[]{Cursor.class, GroupModel.class, int.class}, Void.TYPE).isSupported) {
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
            entity.setGroupJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setGroupNamePY(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
            entity.setOwnerJid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
            entity.setMemberVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
            entity.setGroupHead(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
            entity.setIsHold(cursor.getShort(offset + 7) != 0);
            entity.setBurn_time(cursor.getLong(offset + 8));
            entity.setIsSecurity(cursor.getShort(offset + 9) != 0);
        }
    }

    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(GroupModel entity, long rowId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this,
                changeQuickRedirect, false, 3587, new Class[]{GroupModel.class, long.class},
                String.class);
        // The String key is chosen by the caller, so the SQLite rowId is ignored and the entity's
        // own id is returned unchanged.
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(GroupModel entity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect,
                false, 3588, new Class[]{GroupModel.class}, String.class);
        // A null entity yields a null key rather than an exception.
        return patchProxyResult.isSupported ? (String) patchProxyResult.result
                : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupModel entity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect,
                false, 3589, new Class[]{GroupModel.class}, Boolean.TYPE);
        // Unlike getKey this dereferences the entity, so it needs a non-null argument; an entity
        // whose id is null counts as having no key.
        return patchProxyResult.isSupported ? (Boolean) patchProxyResult.result
                : entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports to greenDAO that stored rows of this table may be updated in place.
        return true;
    }
    
}
