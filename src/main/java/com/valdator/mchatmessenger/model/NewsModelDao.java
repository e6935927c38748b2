/*
 * Maps NewsModel to the SQLite table news for greenDAO. Properties ties each field to a column
 * position and name, createTable and dropTable issue the DDL, bindValues writes an entity into an
 * insert or update statement, and the readEntity overloads rebuild one from a cursor row. Column
 * positions 0 to 14 are shared by the DDL, the cursor offsets and the 1-based bind slots (column n
 * is bound at n+1), so adding or moving a column means changing all of them together. A null id is
 * left unbound so SQLite assigns the key, which updateKeyAfterInsert copies back onto the entity.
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
 * DAO for table "news".
 */
public class NewsModelDao extends AbstractDao<NewsModel, Long> {

    /**
     * The same table name is hard-coded, quoted, in createTable and dropTable, so a rename has to
     * touch all three places.
     */
    public static final String TABLENAME = "news";

    /**
     * Properties of entity NewsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal equals the cursor offset used in readEntity and is one less than the bind slot
         * in bindValues; Id is the only property flagged as key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property UserJid = new Property(2, String.class, "userJid", false, "USER_JID");
        public final static Property ChatJid = new Property(3, String.class, "chatJid", false, "CHAT_JID");
        public final static Property TopTime = new Property(4, long.class, "topTime", false, "TOP_TIME");
        public final static Property UnRead = new Property(5, int.class, "unRead", false, "UN_READ");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property IsAt = new Property(7, boolean.class, "isAt", false, "IS_AT");
        public final static Property GroupJid = new Property(8, String.class, "groupJid", false, "GROUP_JID");
        /**
         * PrivacySessionFlag sits at 9, before IsForceVisble and ForceVisbleTime, which is why the
         * NewsModel full constructor takes them in that order.
         */
        public final static Property PrivacySessionFlag = new Property(9, int.class, "privacySessionFlag", false, "PRIVACY_SESSION_FLAG");
        public final static Property IsForceVisble = new Property(10, boolean.class, "isForceVisble", false, "IS_FORCE_VISBLE");
        public final static Property ForceVisbleTime = new Property(11, long.class, "forceVisbleTime", false, "FORCE_VISBLE_TIME");
        public final static Property PublicType = new Property(12, int.class, "publicType", false, "PUBLIC_TYPE");
        public final static Property IsVipNoDisturbState = new Property(13, String.class, "isVipNoDisturbState", false, "IS_VIP_NO_DISTURB_STATE");
        public final static Property IsNoDisturbState = new Property(14, String.class, "isNoDisturbState", false, "IS_NO_DISTURB_STATE");
    }


    public NewsModelDao(DaoConfig config) {
        super(config);
    }
    
    public NewsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS "news" and does
        // nothing when the table exists; with false, SQLite raises an error if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL INTEGER columns (booleans as 0/1) and String fields to
        // nullable TEXT. Because _id is INTEGER PRIMARY KEY, it aliases the SQLite rowid, so a
        // NULL id on insert gets a fresh key.
        db.execSQL("CREATE TABLE " + constraint + "\"news\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"USER_JID\" TEXT," + // 2: userJid
                "\"CHAT_JID\" TEXT," + // 3: chatJid
                "\"TOP_TIME\" INTEGER NOT NULL ," + // 4: topTime
                "\"UN_READ\" INTEGER NOT NULL ," + // 5: unRead
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"IS_AT\" INTEGER NOT NULL ," + // 7: isAt
                "\"GROUP_JID\" TEXT," + // 8: groupJid
                "\"PRIVACY_SESSION_FLAG\" INTEGER NOT NULL ," + // 9: privacySessionFlag
                "\"IS_FORCE_VISBLE\" INTEGER NOT NULL ," + // 10: isForceVisble
                "\"FORCE_VISBLE_TIME\" INTEGER NOT NULL ," + // 11: forceVisbleTime
                "\"PUBLIC_TYPE\" INTEGER NOT NULL ," + // 12: publicType
                "\"IS_VIP_NO_DISTURB_STATE\" TEXT," + // 13: isVipNoDisturbState
                "\"IS_NO_DISTURB_STATE\" TEXT);"); // 14: isNoDisturbState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"news\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsModel entity) {
        // Statements are reused across entities, and null Strings below are skipped rather than
        // bound; clearing first makes each skipped slot bind NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, so SQLite assigns the rowid on insert;
            // updateKeyAfterInsert then stores it on the entity.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(3, userJid);
        }
 
        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(4, chatJid);
        }
        stmt.bindLong(5, entity.getTopTime());
        stmt.bindLong(6, entity.getUnRead());
        // Binds getTime(), not the raw time field, so when the privacy override applies the TIME
        // column receives forceVisbleTime. With time 900, forceVisbleTime 500, privacySessionFlag
        // 1 and isForceVisble true, 500 is written, and after a reload time is 500.
        stmt.bindLong(7, entity.getTime());
        // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.getIsAt() ? 1L: 0L);
 
        String groupJid = entity.getGroupJid();
        if (groupJid != null) {
            stmt.bindString(9, groupJid);
        }
        stmt.bindLong(10, entity.getPrivacySessionFlag());
        stmt.bindLong(11, entity.getIsForceVisble() ? 1L: 0L);
        stmt.bindLong(12, entity.getForceVisbleTime());
        stmt.bindLong(13, entity.getPublicType());
 
        String isVipNoDisturbState = entity.getIsVipNoDisturbState();
        if (isVipNoDisturbState != null) {
            stmt.bindString(14, isVipNoDisturbState);
        }
 
        String isNoDisturbState = entity.getIsNoDisturbState();
        if (isNoDisturbState != null) {
            stmt.bindString(15, isNoDisturbState);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(3, userJid);
        }
 
        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(4, chatJid);
        }
        stmt.bindLong(5, entity.getTopTime());
        stmt.bindLong(6, entity.getUnRead());
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getIsAt() ? 1L: 0L);
 
        String groupJid = entity.getGroupJid();
        if (groupJid != null) {
            stmt.bindString(9, groupJid);
        }
        stmt.bindLong(10, entity.getPrivacySessionFlag());
        stmt.bindLong(11, entity.getIsForceVisble() ? 1L: 0L);
        stmt.bindLong(12, entity.getForceVisbleTime());
        stmt.bindLong(13, entity.getPublicType());
 
        String isVipNoDisturbState = entity.getIsVipNoDisturbState();
        if (isVipNoDisturbState != null) {
            stmt.bindString(14, isVipNoDisturbState);
        }
 
        String isNoDisturbState = entity.getIsNoDisturbState();
        if (isNoDisturbState != null) {
            stmt.bindString(15, isNoDisturbState);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewsModel readEntity(Cursor cursor, int offset) {
        // offset is the position of the _id column in the cursor row, so this also works when the
        // entity's columns start after other columns. String columns are null-checked, while
        // primitive columns are read directly because the DDL marks them NOT NULL. Values are
        // passed by position, so their order must match the NewsModel constructor.
        NewsModel entity = new NewsModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userJid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chatJid
            cursor.getLong(offset + 4), // topTime
            cursor.getInt(offset + 5), // unRead
            cursor.getLong(offset + 6), // time
            cursor.getShort(offset + 7) != 0, // isAt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // groupJid
            cursor.getInt(offset + 9), // privacySessionFlag
            cursor.getShort(offset + 10) != 0, // isForceVisble
            cursor.getLong(offset + 11), // forceVisbleTime
            cursor.getInt(offset + 12), // publicType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // isVipNoDisturbState
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // isNoDisturbState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsModel entity, int offset) {
        // Refills an existing instance, overwriting all fifteen fields, id included, from the
        // cursor row at the same offsets as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setUserJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChatJid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTopTime(cursor.getLong(offset + 4));
        entity.setUnRead(cursor.getInt(offset + 5));
        // Only the raw time is restored; getTime may still return forceVisbleTime once the privacy
        // fields below are set.
        entity.setTime(cursor.getLong(offset + 6));
        entity.setIsAt(cursor.getShort(offset + 7) != 0);
        entity.setGroupJid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrivacySessionFlag(cursor.getInt(offset + 9));
        entity.setIsForceVisble(cursor.getShort(offset + 10) != 0);
        entity.setForceVisbleTime(cursor.getLong(offset + 11));
        entity.setPublicType(cursor.getInt(offset + 12));
        entity.setIsVipNoDisturbState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsNoDisturbState(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NewsModel entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so hasKey becomes true and later
        // update or delete calls can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewsModel entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
