/*
 * Maps AlbumModel entities to the album table. The static methods create or drop the table. The
 * bindValues and readEntity pairs move the four columns between an entity and a statement or a
 * cursor row, and the key methods read and set the _id primary key. The deep methods build a
 * SELECT that left-joins each album row to its message row by MSG_ID, then read both column blocks
 * from one cursor row, album columns first and message columns right after. The DaoSession given
 * to the constructor is attached to loaded entities and supplies the message DAO for the join.
 * Most methods first offer their call to PatchProxy and return its result when it reports
 * isSupported.
 */
package com.galvatra.mliao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

public class AlbumModelDao extends AbstractDao<AlbumModel, Long> {

    public static final String TABLENAME = "album";
    /**
     * Passed to each PatchProxy.proxy call in this class; the static methods pass null as the
     * target object, the instance methods pass this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Deep SELECT text, built lazily by getSelectDeep and null until its first call.
     */
    private String selectDeep;

    /**
     * Properties of entity AlbumModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: bindValues binds it at position + 1 and the
         * readers read it at offset + position. Id is the only primary key and lives in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property TargetJid = new Property(2, String.class, "targetJid", false, "TARGET_JID");
        /**
         * MsgId is a primitive long, so its column is NOT NULL and it is bound and read without a
         * null check.
         */
        public final static Property MsgId = new Property(3, long.class, "msgId", false, "MSG_ID");
    }

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it null.
     */
    private DaoSession daoSession;


    public AlbumModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so attachEntity can hand it to entities and the deep queries can reach the
     * message DAO.
     */
    public AlbumModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte 1 or 0 for the proxy call; when the proxy reports
        // isSupported, no table is created here.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3335, new Class[]{Database.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "album" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties positions, the bind indexes and the
        // cursor offsets used below.
        db.execSQL("CREATE TABLE " + constraint + "\"album\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"TARGET_JID\" TEXT," + // 2: targetJid
                "\"MSG_ID\" INTEGER NOT NULL );"); // 3: msgId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3336, new Class[]{Database.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // For example, ifExists true gives DROP TABLE IF EXISTS "album"; without it, SQLite
        // reports an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"album\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AlbumModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3337, new Class[]{DatabaseStatement.class, AlbumModel.class}, void.class).isSupported) {
            return;
        }
        // Clearing first matters because a null id or JID skips its bind, and that parameter must
        // then be NULL, not a value left over from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the INTEGER PRIMARY KEY
        // itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
 
        String targetJid = entity.getTargetJid();
        if (targetJid != null) {
            stmt.bindString(3, targetJid);
        }
        // msgId is bound in every case, matching the NOT NULL column.
        stmt.bindLong(4, entity.getMsgId());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for an Android SQLiteStatement; the two
     * must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AlbumModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3338, new Class[]{SQLiteStatement.class, AlbumModel.class}, void.class).isSupported) {
            return;
        }
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }
 
        String targetJid = entity.getTargetJid();
        if (targetJid != null) {
            stmt.bindString(3, targetJid);
        }
        stmt.bindLong(4, entity.getMsgId());
    }

    @Override
    public final void attachEntity(AlbumModel entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3339, new Class[]{AlbumModel.class}, void.class).isSupported) {
            return;
        }
        super.attachEntity(entity);
        // Hands the DAO's session to the entity so its getMsg, delete, refresh and update can
        // work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3340, new Class[]{Cursor.class, int.class}, Long.class);
        // The key is the column at offset; a NULL there gives a null key rather than 0.
        return proxyResult.isSupported ? (Long) proxyResult.result : cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /** @inheritdoc */
    @Override
    public AlbumModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3341, new Class[]{Cursor.class, int.class}, AlbumModel.class);
        if (proxyResult.isSupported) {
            return (AlbumModel) proxyResult.result;
        }
        // Every column is read relative to offset, so the same reader works when the album columns
        // do not start at 0.
        AlbumModel entity = new AlbumModel( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetJid
                cursor.getLong(offset + 3) // msgId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlbumModel entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3342, new Class[]{Cursor.class, AlbumModel.class, int.class}, void.class).isSupported) {
            return;
        }
        // Overwrites all four fields of an existing entity, using the same column order as the
        // overload that builds a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgId((long)cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AlbumModel entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3343, new Class[]{AlbumModel.class, long.class}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // Receives the SQLite rowid of the new row; because _id is INTEGER PRIMARY KEY the rowid
        // is the key, so rowId 42 sets id 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlbumModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3344, new Class[]{AlbumModel.class}, Long.class);
        // A null entity and an entity without an id both give null.
        return proxyResult.isSupported ? (Long) proxyResult.result : entity != null? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AlbumModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3345, new Class[]{AlbumModel.class}, boolean.class);
        // An entity has a key only when its id is non-null.
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Lets update calls be made for this entity.
        return true;
    }
    
    public String getSelectDeep() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3346, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Built once and reused. The trailing space lets callers append WHERE or another clause
        // directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Album columns take alias T and come first, then the message columns under alias T0;
            // loadCurrentDeep depends on this order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMessageModelDao().getAllColumns());
            builder.append(" FROM album T");
            // LEFT JOIN keeps albums whose MSG_ID matches no message row, and their message
            // columns come back NULL.
            builder.append(" LEFT JOIN message T0 ON T.\"MSG_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public AlbumModel loadCurrentDeep(Cursor cursor, boolean lock) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3347, new Class[]{Cursor.class, boolean.class}, AlbumModel.class);
        if (proxyResult.isSupported) {
            return (AlbumModel) proxyResult.result;
        }
        // Reads the album block starting at column 0, passing the caller's lock flag on.
        AlbumModel entity = loadCurrent(cursor, 0, lock);

        // The message block starts right after the album block: with four album columns it begins
        // at offset 4.
        int offset = getAllColumns().length;

        MessageModel msg = loadCurrentOther(daoSession.getMessageModelDao(), cursor, offset);
        // When loadCurrentOther returns null, for example for an unmatched LEFT JOIN row, setMsg
        // is skipped, since setMsg rejects null.
        if (msg != null) {
            entity.setMsg(msg);
        }
 
        return entity;    
    }
 
    public AlbumModel loadDeep(Long key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 3348, new Class[]{Long.class}, AlbumModel.class);
        if (proxyResult.isSupported) {
            return (AlbumModel) proxyResult.result;
        }
        // Requires a single primary key column. A null key returns null without running a query.
        assertSinglePk();
        if (key == null) {
            return null;
        }
 
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the key condition on T's primary key column with a ? placeholder, which is
        // filled from keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
         
        String[] keyArray = new String[]{ key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
         
        try {
            // No row gives null. More than one row for one key throws IllegalStateException with
            // the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true, unlike loadAllDeepFromCursor, which takes the identity scope lock
            // once itself and passes false for each row.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
     
    /** Reads all available rows from the given cursor and returns a list of new AlbumModel objects. */
    public List<AlbumModel> loadAllDeepFromCursor(Cursor cursor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 3349, new Class[]{Cursor.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The list is sized to the cursor count. An empty cursor returns an empty list without
        // touching the identity scope.
        int count = cursor.getCount();
        List<AlbumModel> list = new ArrayList<AlbumModel>(count);

        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop, with room reserved for count
                // entries, so each row passes lock false; the finally block unlocks even if a row
                // fails.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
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
     
    public List<AlbumModel> loadDeepAllAndCloseCursor(Cursor cursor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 3350, new Class[]{Cursor.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        try {
            // Closes the cursor whether loading succeeds or throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
     

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<AlbumModel> queryDeep(String where, String... selectionArg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{where, selectionArg}, this, changeQuickRedirect, false, 3351, new Class[]{String.class, String[].class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // where is appended right after the trailing space of the deep SELECT, so it should start
        // with a clause keyword and may use the aliases T and T0, e.g. queryDeep("WHERE T.USER_JID
        // = ?", jid).
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 

}
