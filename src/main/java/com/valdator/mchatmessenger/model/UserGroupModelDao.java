/*
 * Maps UserGroupModel objects to rows of the UserGroup table through greenDAO's AbstractDao, with
 * a nullable Long key in _id and two text columns. bindValues writes the fields to statement
 * parameters in column order, readKey and readEntity read them back from a cursor starting at a
 * given offset, and updateKeyAfterInsert copies SQLite's row id into the entity. The deep methods
 * build one cached SELECT that left-joins the "group" table on GID. They then split each joined
 * row: the leading columns become the UserGroupModel and the rest become its GroupModel, read
 * through the session's group DAO. Deep loading and attachEntity depend on the session passed to
 * the two-argument constructor.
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
 * DAO for table "UserGroup".
 */
public class UserGroupModelDao extends AbstractDao<UserGroupModel, Long> {

    /**
     * The literals in createTable, dropTable and getSelectDeep repeat this name instead of reading
     * it, so a rename has to touch all of them.
     */
    public static final String TABLENAME = "UserGroup";

    /**
     * Properties of entity UserGroupModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 must match the column order in createTable, the parameter indexes in
         * bindValues and the cursor offsets in readEntity; the true flag marks _id as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property Gid = new Property(2, String.class, "gid", false, "GID");
    }

    /**
     * Set only by the two-argument constructor and left null by the one-argument one, yet
     * getSelectDeep, loadCurrentDeep and attachEntity all use it.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to getSelectDeep and reused afterwards, since the column lists it
     * holds never change.
     */
    private String selectDeep;

    public UserGroupModelDao(DaoConfig config) {
        super(config);
    }

    public UserGroupModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement can run on every database open without failing when
        // the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UserGroup\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"GID\" TEXT);"); // 2: gid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserGroup\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserGroupModel entity) {
        // Clearing first leaves a null field bound as SQL NULL rather than as a value from an
        // earlier entity; a null id lets SQLite pick the key, because _id is INTEGER PRIMARY KEY.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based and follow the createTable column order: 1 for _id, 2
            // for USER_JID, 3 for GID.
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(3, gid);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserGroupModel entity) {
        // Binds exactly as the DatabaseStatement overload does, but for Android's own statement
        // type, so the two must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(3, gid);
        }
    }

    @Override
    public final void attachEntity(UserGroupModel entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, then hands it this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same reader work on joined rows, where this entity's columns may not
        // begin at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserGroupModel readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes Java null instead of the 0
        // that getLong would return.
        UserGroupModel entity = new UserGroupModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // gid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserGroupModel entity, int offset) {
        // Refills an existing instance in place, using the same column order and null handling as
        // the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(UserGroupModel entity, long rowId) {
        // The SQLite rowid returned by the insert becomes the id, because an INTEGER PRIMARY KEY
        // column is the rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserGroupModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserGroupModel entity) {
        // An entity whose id is null is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // T is the alias for UserGroup and T0 for group; all three UserGroup columns come
            // first, so the group columns start at cursor index 3.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getGroupModelDao().getAllColumns());
            builder.append(" FROM UserGroup T");
            // The left join keeps UserGroup rows whose GID matches no group row, and for those the
            // T0 columns are all NULL.
            builder.append(" LEFT JOIN \"group\" T0 ON T.\"GID\"=T0.\"ID\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    public UserGroupModel loadCurrentDeep(Cursor cursor, boolean lock) {
        UserGroupModel entity = loadCurrent(cursor, 0, lock);

        // Equals the number of UserGroup columns, 3 here, which is where the T0 columns begin.
        int offset = getAllColumns().length;

        GroupModel group = loadCurrentOther(daoSession.getGroupModelDao(), cursor, offset);
        entity.setGroup(group);

        return entity;
    }

    public UserGroupModel loadDeep(Long key) {
        // assertSinglePk requires exactly one key column, because the WHERE clause below binds
        // only one argument.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder for each key column of alias T, here
        // T."_id".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // _id is unique, so a second row can only come from the join, for example when two
                // group rows share the same ID.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new UserGroupModel objects. */
    public List<UserGroupModel> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<UserGroupModel> list = new ArrayList<UserGroupModel>(count);

        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and sized for count entries,
            // which is why loadCurrentDeep is called with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps a failed read from leaving the scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    public List<UserGroupModel> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed whether loading succeeds or throws, so callers must not use it
            // afterwards.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<UserGroupModel> queryDeep(String where, String... selectionArg) {
        // The where text is appended raw after the trailing space of getSelectDeep, so it must
        // begin with a keyword such as WHERE and may refer to the aliases T and T0; values belong
        // in selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
