/*
 * Maps NewsModel objects to rows of the SQLite table "news" for greenDAO. It creates and drops the
 * table, binds an entity's twelve fields into insert or update statements, and rebuilds entities
 * from cursor rows. Every step uses the same column order, set by the ordinals in Properties, so
 * the SQL column list, the bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal)
 * must change together. The long id is the key: after an insert, the SQLite row id becomes the
 * entity's id. Each method that calls PatchProxy hands the call to it first and runs its own body
 * only when the proxy result is not supported.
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

public class NewsModelDao extends AbstractDao<NewsModel, Long> {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; whenever the proxy reports its
     * result as supported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "news";

    /**
     * Column descriptors used in queries; the first argument is the column position and the last
     * the SQL column name, and only Id is marked as the primary key.
     */
    public static class Properties {
        /**
         * Maps to "_id" INTEGER PRIMARY KEY, which SQLite uses as the row id, so a null id lets
         * the database pick one on insert.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Type = new Property(1, Integer.TYPE, "type", false, "TYPE");
        public static final Property UserJid = new Property(2, String.class, "userJid", false, "USER_JID");
        public static final Property ChatJid = new Property(3, String.class, "chatJid", false, "CHAT_JID");
        public static final Property TopTime = new Property(4, Long.TYPE, "topTime", false, "TOP_TIME");
        public static final Property UnRead = new Property(5, Integer.TYPE, "unRead", false, "UN_READ");
        public static final Property Time = new Property(6, Long.TYPE, "time", false, "TIME");
        /**
         * Booleans are stored as INTEGER 0 or 1 and turned back into true or false on read.
         */
        public static final Property IsAt = new Property(7, Boolean.TYPE, "isAt", false, "IS_AT");
        public static final Property GroupJid = new Property(8, String.class, "groupJid", false, "GROUP_JID");
        public static final Property PrivacySessionFlag = new Property(9, Integer.TYPE, "privacySessionFlag", false, "PRIVACY_SESSION_FLAG");
        public static final Property IsForceVisble = new Property(10, Boolean.TYPE, "isForceVisble", false, "IS_FORCE_VISBLE");
        public static final Property ForceVisbleTime = new Property(11, Long.TYPE, "forceVisbleTime", false, "FORCE_VISBLE_TIME");
    }

    public NewsModelDao(DaoConfig config) {
        super(config);
    }

    public NewsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Adds IF NOT EXISTS when ifNotExists is true, so running it on an existing table does
     * nothing. Apart from _id and the three JID text columns, every column is NOT NULL, which is
     * why readEntity reads them without null checks.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3752, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"news\" (\"_id\" INTEGER PRIMARY KEY ,\"TYPE\" INTEGER NOT NULL ,\"USER_JID\" TEXT,\"CHAT_JID\" TEXT,\"TOP_TIME\" INTEGER NOT NULL ,\"UN_READ\" INTEGER NOT NULL ,\"TIME\" INTEGER NOT NULL ,\"IS_AT\" INTEGER NOT NULL ,\"GROUP_JID\" TEXT,\"PRIVACY_SESSION_FLAG\" INTEGER NOT NULL ,\"IS_FORCE_VISBLE\" INTEGER NOT NULL ,\"FORCE_VISBLE_TIME\" INTEGER NOT NULL );");
        }
    }

    /**
     * With ifExists false, dropping a missing table makes execSQL fail; true adds IF EXISTS so
     * that case is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (!PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3753, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            db.execSQL(new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"news\"").toString());
        }
    }

    /**
     * Binds the entity into greenDAO's statement wrapper at index ordinal + 1; for example, isAt
     * true binds 1 at index 8 and false binds 0.
     */
    public final void bindValues(DatabaseStatement stmt, NewsModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3754, new Class[]{DatabaseStatement.class, NewsModel.class}, Void.TYPE).isSupported) {
            // Clearing first matters because null id and JID fields are skipped, not bound;
            // cleared parameters are NULL, so a value bound for the previous entity cannot carry
            // over into this row.
            stmt.clearBindings();
            Long id = entity.getId();
            // A null id stays NULL, so an insert gets a fresh row id from SQLite.
            if (id != null) {
                stmt.bindLong(1, id);
            }
            stmt.bindLong(2, (long) entity.getType());
            String userJid = entity.getUserJid();
            if (userJid != null) {
                stmt.bindString(3, userJid);
            }
            String chatJid = entity.getChatJid();
            if (chatJid != null) {
                stmt.bindString(4, chatJid);
            }
            stmt.bindLong(5, entity.getTopTime());
            stmt.bindLong(6, (long) entity.getUnRead());
            stmt.bindLong(7, entity.getTime());
            stmt.bindLong(8, entity.getIsAt() ? 1 : 0);
            String groupJid = entity.getGroupJid();
            if (groupJid != null) {
                stmt.bindString(9, groupJid);
            }
            stmt.bindLong(10, (long) entity.getPrivacySessionFlag());
            stmt.bindLong(11, entity.getIsForceVisble() ? 1 : 0);
            stmt.bindLong(12, entity.getForceVisbleTime());
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * must stay identical.
     */
    public final void bindValues(SQLiteStatement stmt, NewsModel entity) {
        if (!PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3755, new Class[]{SQLiteStatement.class, NewsModel.class}, Void.TYPE).isSupported) {
            stmt.clearBindings();
            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }
            stmt.bindLong(2, (long) entity.getType());
            String userJid = entity.getUserJid();
            if (userJid != null) {
                stmt.bindString(3, userJid);
            }
            String chatJid = entity.getChatJid();
            if (chatJid != null) {
                stmt.bindString(4, chatJid);
            }
            stmt.bindLong(5, entity.getTopTime());
            stmt.bindLong(6, (long) entity.getUnRead());
            stmt.bindLong(7, entity.getTime());
            stmt.bindLong(8, entity.getIsAt() ? 1 : 0);
            String groupJid = entity.getGroupJid();
            if (groupJid != null) {
                stmt.bindString(9, groupJid);
            }
            stmt.bindLong(10, (long) entity.getPrivacySessionFlag());
            stmt.bindLong(11, entity.getIsForceVisble() ? 1 : 0);
            stmt.bindLong(12, entity.getForceVisbleTime());
        }
    }

    /**
     * Reads only the key column at the start of the entity's columns; a NULL _id gives null, not
     * 0.
     */
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3756, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * Builds a new NewsModel with constructor arguments in column order, each read at offset +
     * ordinal. With offset 3, for example (entity columns after three others in a joined query),
     * TIME comes from column 9 and IS_AT from column 10, where any non-zero value means true.
     */
    public NewsModel readEntity(Cursor cursor, int offset) {
        NewsModel newsModel;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3757, new Class[]{Cursor.class, Integer.TYPE}, NewsModel.class);
        if (proxyResult.isSupported) {
            newsModel = (NewsModel) proxyResult.result;
        } else {
            newsModel = new NewsModel(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getInt(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.getLong(offset + 4), cursor.getInt(offset + 5), cursor.getLong(offset + 6), cursor.getShort(offset + 7) != (short) 0, cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.getInt(offset + 9), cursor.getShort(offset + 10) != (short) 0, cursor.getLong(offset + 11));
        }
        return newsModel;
    }

    /**
     * Overwrites every field of an existing entity from the row, using the same offsets and
     * conversions as the two-argument readEntity.
     */
    public void readEntity(Cursor cursor, NewsModel entity, int offset) {
        if (!PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3758, new Class[]{Cursor.class, NewsModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            boolean z;
            boolean z2 = false;
            entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
            entity.setType(cursor.getInt(offset + 1));
            entity.setUserJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setChatJid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
            entity.setTopTime(cursor.getLong(offset + 4));
            entity.setUnRead(cursor.getInt(offset + 5));
            entity.setTime(cursor.getLong(offset + 6));
            // A stored 0 reads as false, any other value as true.
            if (cursor.getShort(offset + 7) != (short) 0) {
                z = true;
            } else {
                z = false;
            }
            entity.setIsAt(z);
            entity.setGroupJid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
            entity.setPrivacySessionFlag(cursor.getInt(offset + 9));
            if (cursor.getShort(offset + 10) != (short) 0) {
                z2 = true;
            }
            entity.setIsForceVisble(z2);
            entity.setForceVisbleTime(cursor.getLong(offset + 11));
        }
    }

    /**
     * Because _id is the SQLite row id, the rowId from the insert is the new key; it is written
     * into the entity and also returned.
     */
    public final Long updateKeyAfterInsert(NewsModel entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3759, new Class[]{NewsModel.class, Long.TYPE}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    /**
     * Returns null for a null entity instead of dereferencing it.
     */
    public Long getKey(NewsModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3760, new Class[]{NewsModel.class}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        return entity != null ? entity.getId() : null;
    }

    /**
     * True only once the entity has an id; an unsaved entity with a null id reports no key.
     */
    public boolean hasKey(NewsModel entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3761, new Class[]{NewsModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return entity.getId() != null;
    }

    /**
     * Reports that entities may be changed in place, as updateKeyAfterInsert and the
     * three-argument readEntity do.
     */
    public final boolean isEntityUpdateable() {
        return true;
    }
}
