/*
 * Maps FriendModel objects to rows of the "friend" SQLite table and back, and adds "deep" loads
 * that join each friend row to its user row in one query. Each column's index is the same in four
 * places: the Properties ordinals, the column order in createTable, the bind positions in
 * bindValues (ordinal plus one) and the cursor offsets in readEntity. Deep loads build one cached
 * SELECT, read the friend columns first and then the user columns after them, and attach the user
 * through FriendModel.setFriend. The deep queries and attachEntity need the DaoSession, which only
 * the two-argument constructor sets.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "friend".
 */
public class FriendModelDao extends AbstractDao<FriendModel, Long> {

    /**
     * Table name shared by createTable, dropTable and the hand-written FROM clause in
     * getSelectDeep.
     */
    public static final String TABLENAME = "friend";
    /**
     * Properties of entity FriendModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the row; changing one means changing
         * createTable, both bindValues overloads and both readEntity methods to match.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property RgId = new Property(2, String.class, "rgId", false, "RG_ID");
        public final static Property FriendGroupName = new Property(3, String.class, "friendGroupName", false, "FRIEND_GROUP_NAME");
        public final static Property FriendJid = new Property(4, String.class, "friendJid", false, "FRIEND_JID");
        public final static Property MemoName = new Property(5, String.class, "memoName", false, "MEMO_NAME");
        public final static Property MemoNameLetter = new Property(6, String.class, "memoNameLetter", false, "MEMO_NAME_LETTER");
        public final static Property MemoNamePY = new Property(7, String.class, "memoNamePY", false, "MEMO_NAME_PY");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property IsSpecialFriend = new Property(9, String.class, "isSpecialFriend", false, "IS_SPECIAL_FRIEND");
        public final static Property IsBlack = new Property(10, String.class, "isBlack", false, "IS_BLACK");
        public final static Property NickName = new Property(11, String.class, "nickName", false, "NICK_NAME");
        public final static Property NickNameLetter = new Property(12, String.class, "nickNameLetter", false, "NICK_NAME_LETTER");
        public final static Property NickNamePY = new Property(13, String.class, "nickNamePY", false, "NICK_NAME_PY");
        /**
         * Declared as boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsSecurity = new Property(14, boolean.class, "isSecurity", false, "IS_SECURITY");
    }

    /**
     * Used to reach UserModelDao for deep loads and handed to each loaded entity; it stays null
     * under the one-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT prefix, built on first use by getSelectDeep and reused after that.
     */
    private String selectDeep;

    public FriendModelDao(DaoConfig config) {
        super(config);
    }

    public FriendModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is instead of causing an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"friend\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT NOT NULL ," + // 1: userJid
                "\"RG_ID\" TEXT," + // 2: rgId
                "\"FRIEND_GROUP_NAME\" TEXT," + // 3: friendGroupName
                "\"FRIEND_JID\" TEXT NOT NULL ," + // 4: friendJid
                "\"MEMO_NAME\" TEXT," + // 5: memoName
                "\"MEMO_NAME_LETTER\" TEXT," + // 6: memoNameLetter
                "\"MEMO_NAME_PY\" TEXT," + // 7: memoNamePY
                "\"TYPE\" TEXT NOT NULL ," + // 8: type
                "\"IS_SPECIAL_FRIEND\" TEXT," + // 9: isSpecialFriend
                "\"IS_BLACK\" TEXT," + // 10: isBlack
                "\"NICK_NAME\" TEXT," + // 11: nickName
                "\"NICK_NAME_LETTER\" TEXT," + // 12: nickNameLetter
                "\"NICK_NAME_PY\" TEXT," + // 13: nickNamePY
                "\"IS_SECURITY\" INTEGER NOT NULL );"); // 14: isSecurity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"friend\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendModel entity) {
        // Clearing first makes every parameter that is skipped below bind as NULL, rather than
        // keep a value from the last entity bound to this reused statement.
        stmt.clearBindings();

        // A null id is left unbound, so NULL goes into the INTEGER PRIMARY KEY and SQLite picks
        // the row id; updateKeyAfterInsert then copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // USER_JID, FRIEND_JID and TYPE are bound without a null check because their columns are
        // NOT NULL; Android's bindString throws IllegalArgumentException on null.
        stmt.bindString(2, entity.getUserJid());

        String rgId = entity.getRgId();
        if (rgId != null) {
            stmt.bindString(3, rgId);
        }

        String friendGroupName = entity.getFriendGroupName();
        if (friendGroupName != null) {
            stmt.bindString(4, friendGroupName);
        }
        stmt.bindString(5, entity.getFriendJid());

        String memoName = entity.getMemoName();
        if (memoName != null) {
            stmt.bindString(6, memoName);
        }

        String memoNameLetter = entity.getMemoNameLetter();
        if (memoNameLetter != null) {
            stmt.bindString(7, memoNameLetter);
        }

        String memoNamePY = entity.getMemoNamePY();
        if (memoNamePY != null) {
            stmt.bindString(8, memoNamePY);
        }
        stmt.bindString(9, entity.getType());

        String isSpecialFriend = entity.getIsSpecialFriend();
        if (isSpecialFriend != null) {
            stmt.bindString(10, isSpecialFriend);
        }

        String isBlack = entity.getIsBlack();
        if (isBlack != null) {
            stmt.bindString(11, isBlack);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(12, nickName);
        }

        String nickNameLetter = entity.getNickNameLetter();
        if (nickNameLetter != null) {
            stmt.bindString(13, nickNameLetter);
        }

        String nickNamePY = entity.getNickNamePY();
        if (nickNamePY != null) {
            stmt.bindString(14, nickNamePY);
        }
        // Position 15 holds isSecurity as 1 for true and 0 for false, the same encoding readEntity
        // decodes with != 0.
        stmt.bindLong(15, entity.getIsSecurity() ? 1L : 0L);
    }

    /**
     * Same bindings as the Database overload above, for the platform SQLiteStatement; the two must
     * stay identical position by position.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUserJid());

        String rgId = entity.getRgId();
        if (rgId != null) {
            stmt.bindString(3, rgId);
        }

        String friendGroupName = entity.getFriendGroupName();
        if (friendGroupName != null) {
            stmt.bindString(4, friendGroupName);
        }
        stmt.bindString(5, entity.getFriendJid());

        String memoName = entity.getMemoName();
        if (memoName != null) {
            stmt.bindString(6, memoName);
        }

        String memoNameLetter = entity.getMemoNameLetter();
        if (memoNameLetter != null) {
            stmt.bindString(7, memoNameLetter);
        }

        String memoNamePY = entity.getMemoNamePY();
        if (memoNamePY != null) {
            stmt.bindString(8, memoNamePY);
        }
        stmt.bindString(9, entity.getType());

        String isSpecialFriend = entity.getIsSpecialFriend();
        if (isSpecialFriend != null) {
            stmt.bindString(10, isSpecialFriend);
        }

        String isBlack = entity.getIsBlack();
        if (isBlack != null) {
            stmt.bindString(11, isBlack);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(12, nickName);
        }

        String nickNameLetter = entity.getNickNameLetter();
        if (nickNameLetter != null) {
            stmt.bindString(13, nickNameLetter);
        }

        String nickNamePY = entity.getNickNamePY();
        if (nickNamePY != null) {
            stmt.bindString(14, nickNamePY);
        }
        stmt.bindLong(15, entity.getIsSecurity() ? 1L : 0L);
    }

    @Override
    protected final void attachEntity(FriendModel entity) {
        super.attachEntity(entity);
        // Gives the entity the session so its getFriend, refresh, update and delete can work;
        // without it they throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row, so this reads offset + 0, or null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FriendModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the 15-argument constructor, whose parameter order matches the column
        // order; NOT NULL columns are read without an isNull check.
        FriendModel entity = new FriendModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // userJid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rgId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // friendGroupName
                cursor.getString(offset + 4), // friendJid
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // memoName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // memoNameLetter
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // memoNamePY
                cursor.getString(offset + 8), // type
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isSpecialFriend
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // isBlack
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // nickName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nickNameLetter
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // nickNamePY
                cursor.getShort(offset + 14) != 0 // isSecurity
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Unlike the constructor above, the two JID setters pass the stored value through
        // JidFactory.deleteResource, so reading into an existing entity may store a different JID
        // than building a new one.
        entity.setUserJid(cursor.getString(offset + 1));
        entity.setRgId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFriendGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFriendJid(cursor.getString(offset + 4));
        entity.setMemoName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMemoNameLetter(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMemoNamePY(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.getString(offset + 8));
        entity.setIsSpecialFriend(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsBlack(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNickName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNickNameLetter(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNickNamePY(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // A nonzero value such as 1 becomes true, and 0 becomes false.
        entity.setIsSecurity(cursor.getShort(offset + 14) != 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FriendModel entity, long rowId) {
        // After an insert, the SQLite row id becomes the entity's id, so later update or delete
        // calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FriendModel entity) {
        // Gives null for a null entity, whereas hasKey below calls getId on it directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FriendModel entity) {
        // A null id means the entity has not yet been inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update() write changed fields back to an existing row.
        return true;
    }

    /** Builds the SELECT joining each friend row with its user row. */
    protected String getSelectDeep() {
        // Built once and cached; it depends on the column lists of both DAOs, which do not change
        // at run time.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // User columns follow the 15 friend columns, which is why loadCurrentDeep starts
            // reading the user at offset getAllColumns().length.
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserModelDao().getAllColumns());
            builder.append(" FROM friend T");
            // LEFT JOIN keeps friend rows that have no matching user; their user columns come back
            // as NULL.
            builder.append(" LEFT JOIN user T0 ON T.\"FRIEND_JID\"=T0.\"JID\"");
            // Trailing space lets callers append "WHERE ..." directly, as loadDeep and queryDeep
            // do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected FriendModel loadCurrentDeep(Cursor cursor, boolean lock) {
        FriendModel entity = loadCurrent(cursor, 0, lock);
        // With 15 friend columns, the user columns start at index 15.
        int offset = getAllColumns().length;

        // A null result means no user was read at that offset, and then the friend is left unset
        // and getFriend will load it itself later.
        UserModel friend = loadCurrentOther(daoSession.getUserModelDao(), cursor, offset);
        if (friend != null) {
            // setFriend also sets friendJid and the resolved key, so a later getFriend returns
            // this object without another query.
            entity.setFriend(friend);
        }

        return entity;
    }

    public FriendModel loadDeep(Long key) {
        // The WHERE clause below binds one key value, so the table needs exactly one primary key
        // column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as a bound string argument for T."_id"=? rather than put into the SQL
        // text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // Reached when the cursor holds more than one row for one primary key.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true because this single load does not already hold the identity
            // scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new FriendModel objects. */
    public List<FriendModel> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<FriendModel> list = new ArrayList<FriendModel>(count);

        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and given room for count
            // entries, so each row is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // The loop runs only when moveToFirst succeeded; an empty cursor gives an
                    // empty list.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    protected List<FriendModel> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed in finally even when reading a row throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<FriendModel> queryDeep(String where, String... selectionArg) {
        // where is added right after the SELECT prefix with nothing in between, so it must begin
        // with its own keyword, for example "WHERE T.\"USER_JID\"=?", and each ? is bound from
        // selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
