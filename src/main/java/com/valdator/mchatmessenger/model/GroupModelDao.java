/*
 * Maps GroupModel objects to rows of the SQLite table "group" with greenDAO, keyed by the string
 * id. createTable and dropTable manage the schema. The two bindValues overloads write an entity's
 * 25 fields into statement parameters 1 to 25, and the two readEntity overloads turn cursor
 * columns back into an entity. The Properties ordinals, the column order in createTable, the bind
 * indices and the cursor offsets all follow one order, so adding or moving a column means changing
 * every one of them together. Booleans are stored as INTEGER 1 or 0, and nullable strings map to
 * SQL NULL in both directions.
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
 * DAO for table "group".
*/
public class GroupModelDao extends AbstractDao<GroupModel, String> {

    /**
     * This name matches the quoted identifier in createTable and dropTable. Because group is an
     * SQL keyword, any raw statement that names this table has to keep it in double quotes.
     */
    public static final String TABLENAME = "group";

    /**
     * Properties of entity GroupModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes the ordinal, Java type, field name, primary-key flag and column
         * name. Id is the only key, and it is a String, matching the TEXT PRIMARY KEY column and
         * the String key type of this DAO.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * The column is UNIQUE, so inserting a second row with the same non-null groupJid fails
         * with a constraint error. SQLite still lets several rows hold NULL here.
         */
        public final static Property GroupJid = new Property(1, String.class, "groupJid", false, "GROUP_JID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupNamePY = new Property(3, String.class, "groupNamePY", false, "GROUP_NAME_PY");
        public final static Property OwnerJid = new Property(4, String.class, "ownerJid", false, "OWNER_JID");
        public final static Property MemberVersion = new Property(5, String.class, "memberVersion", false, "MEMBER_VERSION");
        public final static Property GroupHead = new Property(6, String.class, "groupHead", false, "GROUP_HEAD");
        /**
         * Primitive boolean, long and int properties map to NOT NULL INTEGER columns, because
         * bindValues always binds a value for them, whatever the entity holds.
         */
        public final static Property IsHold = new Property(7, boolean.class, "isHold", false, "IS_HOLD");
        public final static Property Burn_time = new Property(8, long.class, "burn_time", false, "BURN_TIME");
        public final static Property Forbid_set_name = new Property(9, boolean.class, "forbid_set_name", false, "FORBID_SET_NAME");
        public final static Property Forbid_add_member = new Property(10, boolean.class, "forbid_add_member", false, "FORBID_ADD_MEMBER");
        public final static Property Forbid_make_friend = new Property(11, boolean.class, "forbid_make_friend", false, "FORBID_MAKE_FRIEND");
        public final static Property Forbid_talking = new Property(12, boolean.class, "forbid_talking", false, "FORBID_TALKING");
        public final static Property Forbid_calling = new Property(13, boolean.class, "forbid_calling", false, "FORBID_CALLING");
        public final static Property Vip_not_burn = new Property(14, boolean.class, "vip_not_burn", false, "VIP_NOT_BURN");
        public final static Property Vip_not_msg_cancle_notice = new Property(15, boolean.class, "vip_not_msg_cancle_notice", false, "VIP_NOT_MSG_CANCLE_NOTICE");
        public final static Property Vip_not_screenshot_notice = new Property(16, boolean.class, "vip_not_screenshot_notice", false, "VIP_NOT_SCREENSHOT_NOTICE");
        public final static Property Admins = new Property(17, String.class, "admins", false, "ADMINS");
        public final static Property Group_information_version = new Property(18, String.class, "group_information_version", false, "GROUP_INFORMATION_VERSION");
        public final static Property Setting_version = new Property(19, String.class, "setting_version", false, "SETTING_VERSION");
        public final static Property Group_type = new Property(20, int.class, "group_type", false, "GROUP_TYPE");
        public final static Property Parent_gid = new Property(21, String.class, "parent_gid", false, "PARENT_GID");
        public final static Property Is_top = new Property(22, boolean.class, "is_top", false, "IS_TOP");
        public final static Property Robot = new Property(23, String.class, "robot", false, "ROBOT");
        public final static Property IsSecurity = new Property(24, boolean.class, "isSecurity", false, "IS_SECURITY");
    }

    /**
     * This is the session handed to each attached entity. Only the two-argument constructor sets
     * it; after the one-argument constructor it stays null and attachEntity passes null on.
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
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the index each cursor read uses: ID is column 0, IS_HOLD is
        // column 7 and IS_SECURITY is column 24.
        db.execSQL("CREATE TABLE " + constraint + "\"group\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"GROUP_JID\" TEXT UNIQUE ," + // 1: groupJid
                "\"GROUP_NAME\" TEXT," + // 2: groupName
                "\"GROUP_NAME_PY\" TEXT," + // 3: groupNamePY
                "\"OWNER_JID\" TEXT," + // 4: ownerJid
                "\"MEMBER_VERSION\" TEXT," + // 5: memberVersion
                "\"GROUP_HEAD\" TEXT," + // 6: groupHead
                "\"IS_HOLD\" INTEGER NOT NULL ," + // 7: isHold
                "\"BURN_TIME\" INTEGER NOT NULL ," + // 8: burn_time
                "\"FORBID_SET_NAME\" INTEGER NOT NULL ," + // 9: forbid_set_name
                "\"FORBID_ADD_MEMBER\" INTEGER NOT NULL ," + // 10: forbid_add_member
                "\"FORBID_MAKE_FRIEND\" INTEGER NOT NULL ," + // 11: forbid_make_friend
                "\"FORBID_TALKING\" INTEGER NOT NULL ," + // 12: forbid_talking
                "\"FORBID_CALLING\" INTEGER NOT NULL ," + // 13: forbid_calling
                "\"VIP_NOT_BURN\" INTEGER NOT NULL ," + // 14: vip_not_burn
                "\"VIP_NOT_MSG_CANCLE_NOTICE\" INTEGER NOT NULL ," + // 15: vip_not_msg_cancle_notice
                "\"VIP_NOT_SCREENSHOT_NOTICE\" INTEGER NOT NULL ," + // 16: vip_not_screenshot_notice
                "\"ADMINS\" TEXT," + // 17: admins
                "\"GROUP_INFORMATION_VERSION\" TEXT," + // 18: group_information_version
                "\"SETTING_VERSION\" TEXT," + // 19: setting_version
                "\"GROUP_TYPE\" INTEGER NOT NULL ," + // 20: group_type
                "\"PARENT_GID\" TEXT," + // 21: parent_gid
                "\"IS_TOP\" INTEGER NOT NULL ," + // 22: is_top
                "\"ROBOT\" TEXT," + // 23: robot
                "\"IS_SECURITY\" INTEGER NOT NULL );"); // 24: isSecurity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group\"";
        db.execSQL(sql);
    }

    /**
     * Parameter i+1 gets the field of Property ordinal i, because statement parameters count from
     * 1 while ordinals and cursor columns count from 0. For example, isHold has ordinal 7 and is
     * bound at 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupModel entity) {
        // Clearing first resets every parameter to NULL. A null string field skips its bind below,
        // so it is written as NULL instead of keeping the value bound for an earlier entity on the
        // same reused statement.
        stmt.clearBindings();
 
        // The id has to be set before insert. If it stays NULL, the insert fails the NOT NULL
        // constraint on the ID primary key.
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
        // true is stored as 1 and false as 0. readEntity turns any non-zero value back into true.
        stmt.bindLong(8, entity.getIsHold() ? 1L: 0L);
        // burn_time is bound as its full long value with no conversion, and it is read back with
        // getLong.
        stmt.bindLong(9, entity.getBurn_time());
        stmt.bindLong(10, entity.getForbid_set_name() ? 1L: 0L);
        stmt.bindLong(11, entity.getForbid_add_member() ? 1L: 0L);
        stmt.bindLong(12, entity.getForbid_make_friend() ? 1L: 0L);
        stmt.bindLong(13, entity.getForbid_talking() ? 1L: 0L);
        stmt.bindLong(14, entity.getForbid_calling() ? 1L: 0L);
        stmt.bindLong(15, entity.getVip_not_burn() ? 1L: 0L);
        stmt.bindLong(16, entity.getVip_not_msg_cancle_notice() ? 1L: 0L);
        stmt.bindLong(17, entity.getVip_not_screenshot_notice() ? 1L: 0L);
 
        String admins = entity.getAdmins();
        if (admins != null) {
            stmt.bindString(18, admins);
        }
 
        String group_information_version = entity.getGroup_information_version();
        if (group_information_version != null) {
            stmt.bindString(19, group_information_version);
        }
 
        String setting_version = entity.getSetting_version();
        if (setting_version != null) {
            stmt.bindString(20, setting_version);
        }
        stmt.bindLong(21, entity.getGroup_type());
 
        String parent_gid = entity.getParent_gid();
        if (parent_gid != null) {
            stmt.bindString(22, parent_gid);
        }
        stmt.bindLong(23, entity.getIs_top() ? 1L: 0L);
 
        String robot = entity.getRobot();
        if (robot != null) {
            stmt.bindString(24, robot);
        }
        stmt.bindLong(25, entity.getIsSecurity() ? 1L: 0L);
    }

    /**
     * This binds the same values as the DatabaseStatement overload, but on a plain Android
     * SQLiteStatement. The two must be changed together, or rows written through one path would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupModel entity) {
        // The reset to NULL is needed here for the same reason as above: skipped binds for null
        // strings must not carry over earlier values.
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
        stmt.bindLong(8, entity.getIsHold() ? 1L: 0L);
        stmt.bindLong(9, entity.getBurn_time());
        stmt.bindLong(10, entity.getForbid_set_name() ? 1L: 0L);
        stmt.bindLong(11, entity.getForbid_add_member() ? 1L: 0L);
        stmt.bindLong(12, entity.getForbid_make_friend() ? 1L: 0L);
        stmt.bindLong(13, entity.getForbid_talking() ? 1L: 0L);
        stmt.bindLong(14, entity.getForbid_calling() ? 1L: 0L);
        stmt.bindLong(15, entity.getVip_not_burn() ? 1L: 0L);
        stmt.bindLong(16, entity.getVip_not_msg_cancle_notice() ? 1L: 0L);
        stmt.bindLong(17, entity.getVip_not_screenshot_notice() ? 1L: 0L);
 
        String admins = entity.getAdmins();
        if (admins != null) {
            stmt.bindString(18, admins);
        }
 
        String group_information_version = entity.getGroup_information_version();
        if (group_information_version != null) {
            stmt.bindString(19, group_information_version);
        }
 
        String setting_version = entity.getSetting_version();
        if (setting_version != null) {
            stmt.bindString(20, setting_version);
        }
        stmt.bindLong(21, entity.getGroup_type());
 
        String parent_gid = entity.getParent_gid();
        if (parent_gid != null) {
            stmt.bindString(22, parent_gid);
        }
        stmt.bindLong(23, entity.getIs_top() ? 1L: 0L);
 
        String robot = entity.getRobot();
        if (robot != null) {
            stmt.bindString(24, robot);
        }
        stmt.bindLong(25, entity.getIsSecurity() ? 1L: 0L);
    }

    /**
     * super.attachEntity runs first, and only then does the entity receive this DAO's session
     * through __setDaoSession.
     */
    @Override
    protected final void attachEntity(GroupModel entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Only the key column at offset is read, and null is returned when that column is SQL NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * offset is the index of this entity's first column in the cursor, so the same code reads a
     * plain query (offset 0) or a wider joined row. With offset 10, id comes from column 10 and
     * isSecurity from column 34. Booleans are decoded as "non-zero means true", matching the 1/0
     * written by bindValues.
     */
    @Override
    public GroupModel readEntity(Cursor cursor, int offset) {
        GroupModel entity = new GroupModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupNamePY
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ownerJid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // memberVersion
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupHead
            cursor.getShort(offset + 7) != 0, // isHold
            cursor.getLong(offset + 8), // burn_time
            cursor.getShort(offset + 9) != 0, // forbid_set_name
            cursor.getShort(offset + 10) != 0, // forbid_add_member
            cursor.getShort(offset + 11) != 0, // forbid_make_friend
            cursor.getShort(offset + 12) != 0, // forbid_talking
            cursor.getShort(offset + 13) != 0, // forbid_calling
            cursor.getShort(offset + 14) != 0, // vip_not_burn
            cursor.getShort(offset + 15) != 0, // vip_not_msg_cancle_notice
            cursor.getShort(offset + 16) != 0, // vip_not_screenshot_notice
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // admins
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // group_information_version
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // setting_version
            cursor.getInt(offset + 20), // group_type
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // parent_gid
            cursor.getShort(offset + 22) != 0, // is_top
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // robot
            cursor.getShort(offset + 24) != 0 // isSecurity
        );
        return entity;
    }
     
    /**
     * Instead of building a new object, this overwrites every field of an existing entity through
     * its setters. It reads the same columns at the same offsets as the constructing overload, so
     * the two must stay in step.
     */
    @Override
    public void readEntity(Cursor cursor, GroupModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupNamePY(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOwnerJid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMemberVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupHead(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsHold(cursor.getShort(offset + 7) != 0);
        entity.setBurn_time(cursor.getLong(offset + 8));
        entity.setForbid_set_name(cursor.getShort(offset + 9) != 0);
        entity.setForbid_add_member(cursor.getShort(offset + 10) != 0);
        entity.setForbid_make_friend(cursor.getShort(offset + 11) != 0);
        entity.setForbid_talking(cursor.getShort(offset + 12) != 0);
        entity.setForbid_calling(cursor.getShort(offset + 13) != 0);
        entity.setVip_not_burn(cursor.getShort(offset + 14) != 0);
        entity.setVip_not_msg_cancle_notice(cursor.getShort(offset + 15) != 0);
        entity.setVip_not_screenshot_notice(cursor.getShort(offset + 16) != 0);
        entity.setAdmins(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGroup_information_version(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSetting_version(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setGroup_type(cursor.getInt(offset + 20));
        entity.setParent_gid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIs_top(cursor.getShort(offset + 22) != 0);
        entity.setRobot(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsSecurity(cursor.getShort(offset + 24) != 0);
     }
    
    /**
     * The key is the text id the caller supplied, so the SQLite rowId from the insert is ignored
     * and the entity is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(GroupModel entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity gives a null key here instead of an exception.
     */
    @Override
    public String getKey(GroupModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * This checks only that the id is non-null; it does not look up whether a row with that id
     * exists.
     */
    @Override
    public boolean hasKey(GroupModel entity) {
        return entity.getId() != null;
    }

    /**
     * This is always true, so the base DAO treats GroupModel instances as objects it may change.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
