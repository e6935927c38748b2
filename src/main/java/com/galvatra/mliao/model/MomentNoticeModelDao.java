/*
 * Maps MomentNoticeModel objects to rows of the MomentNotice SQLite table through the hooks that
 * greenDAO's AbstractDao calls. createTable and dropTable manage the schema. The two bindValues
 * methods write an entity into statement parameters 1 to 4, and readKey and both readEntity
 * methods rebuild values from cursor columns that start at a given offset. Properties fixes the
 * order: ordinal n is table column n, bind parameter n+1 and cursor column offset+n. Each method
 * other than the constructors and isEntityUpdateable first passes its arguments to
 * PatchProxy.proxy, and when the result reports isSupported it returns that result instead of
 * running its own body.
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
 * DAO for table "MomentNotice".
*/
public class MomentNoticeModelDao extends AbstractDao<MomentNoticeModel, Long> {
	/**
	 * Must match the quoted table name in the createTable and dropTable SQL, because those strings
	 * do not read this constant.
	 */
	public static final String TABLENAME = "MomentNotice";

	/**
	 * Starts null because nothing here assigns it, and it is handed to every PatchProxy.proxy call
	 * in this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Properties of entity MomentNoticeModel.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	*/
	public static class Properties {
		/**
		 * Ordinals 0 to 3 must follow the column order in createTable and the cursor indexes in
		 * readEntity. Id is the only property flagged as primary key, and it maps to "_id".
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
		public final static Property TargetJid = new Property(2, String.class, "targetJid", false, "TARGET_JID");
		/**
		 * A primitive boolean held in an INTEGER NOT NULL column as 1 or 0.
		 */
		public final static Property IsRead = new Property(3, boolean.class, "isRead", false, "IS_READ");
	}
	

	public MomentNoticeModelDao(DaoConfig config) {
		super(config);
	}
	
	public MomentNoticeModelDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// The boolean goes into the argument array as a Byte, 1 or 0. A supported result skips
		// creating the table entirely.
		if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3722, new Class[]{Database.class, boolean.class}, void.class).isSupported) {
			return;
		}

        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid, so a row inserted
        // with a NULL id gets the next rowid as its key.
        db.execSQL("CREATE TABLE " + constraint + "\"MomentNotice\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"TARGET_JID\" TEXT," + // 2: targetJid
                "\"IS_READ\" INTEGER NOT NULL );"); // 3: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
		if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3723, new Class[]{Database.class, boolean.class}, void.class).isSupported) {
			return;
		}

                // With ifExists false, dropping a table that is not there makes execSQL fail.
                String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MomentNotice\"";
        db.execSQL(sql);
    }

	@Override
	public final void bindValues(DatabaseStatement stmt, MomentNoticeModel entity) {
		if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3724, new Class[]{DatabaseStatement.class, MomentNoticeModel.class}, void.class).isSupported) {
			return;
		}

        // Clearing first resets every parameter to NULL. A field skipped below for being null is
        // then stored as NULL rather than as a value left from an earlier bind on the same
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the rowid on insert.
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
        // isRead is always bound, true as 1 and false as 0, which meets the NOT NULL constraint.
        stmt.bindLong(4, entity.getIsRead() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement version but for Android's SQLiteStatement. Parameter
     * order and null handling must stay identical in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MomentNoticeModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3725, new Class[]{SQLiteStatement.class, MomentNoticeModel.class}, void.class).isSupported) {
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
        stmt.bindLong(4, entity.getIsRead() ? 1L: 0L);
    }

	@Override
    public Long readKey(Cursor cursor, int offset) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3726, new Class[]{Cursor.class, int.class}, Long.class);
		if (result.isSupported) {
			return (Long) result.result;
		}

        // Reads only the key column. With offset 4 it reads cursor column 4 and returns null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MomentNoticeModel readEntity(Cursor cursor, int offset) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3727, new Class[]{Cursor.class, int.class}, MomentNoticeModel.class);
		if (result.isSupported) {
			return (MomentNoticeModel) result.result;
		}

        // Arguments follow Properties order. For example, offset 2 reads id from column 2, userJid
        // from 3, targetJid from 4 and isRead from 5.
        MomentNoticeModel entity = new MomentNoticeModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetJid
            cursor.getShort(offset + 3) != 0 // isRead
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MomentNoticeModel entity, int offset) {
		if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3728, new Class[]{Cursor.class, MomentNoticeModel.class, int.class}, void.class).isSupported) {
			return;
		}

        // Refreshes an existing object in place, using the same column order and null handling as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
        entity.setIsRead(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MomentNoticeModel entity, long rowId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3729, new Class[]{MomentNoticeModel.class, long.class}, Long.class);
		if (result.isSupported) {
			return (Long) result.result;
		}

        // Because _id aliases the rowid, the rowId from the insert is the row's key. An entity
        // inserted with a null id that lands in row 12 gets id 12, which later updates and deletes
        // use.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MomentNoticeModel entity) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3730, new Class[]{MomentNoticeModel.class}, Long.class);
		if (result.isSupported) {
			return (Long) result.result;
		}

        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MomentNoticeModel entity) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3731, new Class[]{MomentNoticeModel.class}, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

        // Stays false until the caller sets an id or updateKeyAfterInsert copies the rowid into
        // the entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true because the entity has the setters that the in-place readEntity and
        // updateKeyAfterInsert call.
        return true;
    }
    
}
