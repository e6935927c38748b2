/*
 * Maps AlbumModel entities to the "album" SQLite table through greenDAO's AbstractDao. It creates
 * and drops the table, binds entity fields to statement parameters, and reads them back from
 * cursor columns in a fixed order: id, userJid, targetJid, msgId. Besides plain single-table
 * reads, it offers "deep" loads that LEFT JOIN each album row to its message row through MSG_ID
 * and attach the resulting MessageModel to the album. Deep loading needs the DaoSession passed to
 * the two-argument constructor, because both the cached join SQL and the message reading go
 * through that session's MessageModelDao.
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
 * DAO for table "album".
*/
public class AlbumModelDao extends AbstractDao<AlbumModel, Long> {

    public static final String TABLENAME = "album";

    /**
     * Join query prefix, built once by getSelectDeep on first use and reused after that.
     */
    private String selectDeep;
    /**
     * Null when the one-argument constructor is used; attachEntity and all the deep-loading
     * methods read it.
     */
    private DaoSession daoSession;


    public AlbumModelDao(DaoConfig config) {
        super(config);
    }
    
    public AlbumModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor indexes used by readEntity, the parameter positions
        // in bindValues and the Properties ordinals, so all of them must change together.
        db.execSQL("CREATE TABLE " + constraint + "\"album\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"TARGET_JID\" TEXT," + // 2: targetJid
                "\"MSG_ID\" INTEGER NOT NULL );"); // 3: msgId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"album\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlbumModel entity) {
        // Statements are reused across entities, so bindings are cleared first; otherwise a null
        // field would keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so an insert stores NULL in the INTEGER PRIMARY KEY column and
        // SQLite picks the next rowid.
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
        // msgId is a primitive and its column is NOT NULL, so it is bound on every call, including
        // a value of 0.
        stmt.bindLong(4, entity.getMsgId());
    }

    /**
     * Binds the same way as the DatabaseStatement overload, but for Android's own statement type;
     * the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlbumModel entity) {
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
    protected final void attachEntity(AlbumModel entity) {
        super.attachEntity(entity);
        // Gives the entity the session held by this DAO, which is null if the one-argument
        // constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlbumModel readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor; it is 0 for plain queries and
        // lets the same reader work on wider joined rows.
        AlbumModel entity = new AlbumModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetJid
            cursor.getLong(offset + 3) // msgId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlbumModel entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgId(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AlbumModel entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so hasKey becomes true and
        // later updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlbumModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlbumModel entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds SELECT with the four album columns under alias T, followed by all message columns
     * under alias T0, then FROM album T LEFT JOIN message T0 ON T.MSG_ID=T0._id. It ends in a
     * space so callers can append a WHERE clause directly, and loadCurrentDeep relies on the album
     * columns coming first.
     */
    protected String getSelectDeep() {
        if(selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMessageModelDao().getAllColumns());
            builder.append(" FROM album T");
            builder.append(" LEFT JOIN message T0 ON T.\"MSG_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected AlbumModel loadCurrentDeep(Cursor cursor, boolean lock) {
        AlbumModel entity = loadCurrent(cursor, 0, lock);
        // The message columns begin right after the album ones, so with four album columns the
        // message row is read from index 4 onward.
        int offset = getAllColumns().length;
 
        // The LEFT JOIN keeps albums whose MSG_ID matches no message; the message read can then
        // yield null, and msg is left as it was.
        MessageModel msg = loadCurrentOther(daoSession.getMessageModelDao(), cursor, offset);
         if(msg != null) {
            entity.setMsg(msg);
        }
 
        return entity;    
    }

    public AlbumModel loadDeep(Long key) {
        // Throws unless the table has exactly one primary-key column, since the WHERE clause below
        // binds a single value.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the T-qualified primary-key equality with a ? placeholder, which keyArray fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null, and more than one row throws with the row count; only a single
            // row is turned into an entity.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Locks the identity scope for this one row, unlike the batch loader, which holds the
            // lock itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new AlbumModel objects. */
    public List<AlbumModel> loadAllDeepFromCursor(Cursor cursor) {
        // The row count presizes the list and reserves room in the identity scope before any row
        // is read.
        int count = cursor.getCount();
        List<AlbumModel> list = new ArrayList<AlbumModel>(count);
       
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, so each row loads with lock
            // false; the finally block unlocks it even if a row fails.
            if (identityScope != null) {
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
        // An empty cursor yields an empty list and never touches the identity scope.
        return list;
    }
    
    /**
     * Closes the cursor whether reading succeeds or throws.
     */
    protected List<AlbumModel> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<AlbumModel> queryDeep(String where, String... selectionArg) {
        // where is appended to the join SELECT as is, so it must carry its own WHERE keyword and
        // use the T and T0 aliases, for example WHERE T."USER_JID"=? with the jid as its argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /** Properties of entity AlbumModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column order of createTable and the cursor indexes in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property TargetJid = new Property(2, String.class, "targetJid", false, "TARGET_JID");
        public final static Property MsgId = new Property(3, long.class, "msgId", false, "MSG_ID");
    }


}
