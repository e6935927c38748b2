/*
 * Maps MsgSettingModel objects to and from the MsgSetting table through greenDAO's AbstractDao,
 * keyed by a Long row id. createTable and dropTable manage the schema, and the two bindValues
 * overloads write an entity into a prepared statement. readKey and the readEntity methods rebuild
 * data from a cursor row, and updateKeyAfterInsert copies the SQLite row id back into the entity.
 * The eight columns keep one order throughout: Property ordinals and cursor columns 0 to 7, and
 * statement parameters 1 to 8. Each method except isEntityUpdateable first hands its arguments to
 * PatchProxy.proxy and returns that result instead of running its body when it reports
 * isSupported.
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

public class MsgSettingModelDao
        extends AbstractDao<MsgSettingModel, Long> {
    /**
     * Never assigned in this class; every PatchProxy.proxy call below passes it along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The CREATE and DROP statements below spell out "MsgSetting" themselves and do not read this
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "MsgSetting";

    /**
     * Properties of entity MsgSettingModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is _id at ordinal 0; the boolean true marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property ChatJid = new Property(2, String.class, "chatJid", false, "CHAT_JID");
        /**
         * Boolean properties map to INTEGER columns holding 1 or 0.
         */
        public final static Property MuteNotification = new Property(3, boolean.class, "muteNotification", false, "MUTE_NOTIFICATION");
        public final static Property Is_hold = new Property(4, boolean.class, "is_hold", false, "IS_HOLD");
        public final static Property IsCancelPrompt = new Property(5, boolean.class, "isCancelPrompt", false, "IS_CANCEL_PROMPT");
        public final static Property IsScreenshotPrompt = new Property(6, boolean.class, "isScreenshotPrompt", false, "IS_SCREENSHOT_PROMPT");
        public final static Property IsBurnPrompt = new Property(7, boolean.class, "isBurnPrompt", false, "IS_BURN_PROMPT");
    }


    public MsgSettingModelDao(DaoConfig config) {
        super(config);
    }

    public MsgSettingModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The ifNotExists flag is boxed as a Byte 1 or 0 to fit the proxy's argument array.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3742, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // "IF NOT EXISTS " turns a repeated create on an existing table into a no-op instead of an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the row id and assigns one when an
        // insert leaves it NULL. The five flag columns are NOT NULL, and the unconditional
        // bindLong calls in bindValues always satisfy that.
        db.execSQL("CREATE TABLE " + constraint + "\"MsgSetting\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"CHAT_JID\" TEXT," + // 2: chatJid
                "\"MUTE_NOTIFICATION\" INTEGER NOT NULL ," + // 3: muteNotification
                "\"IS_HOLD\" INTEGER NOT NULL ," + // 4: is_hold
                "\"IS_CANCEL_PROMPT\" INTEGER NOT NULL ," + // 5: isCancelPrompt
                "\"IS_SCREENSHOT_PROMPT\" INTEGER NOT NULL ," + // 6: isScreenshotPrompt
                "\"IS_BURN_PROMPT\" INTEGER NOT NULL );"); // 7: isBurnPrompt
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3743, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without IF EXISTS, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MsgSetting\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MsgSettingModel entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3744, new Class[]{DatabaseStatement.class, MsgSettingModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first lets a null id or JID below end up as NULL instead of keeping a value
        // bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the next row id; a set id targets
        // that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(2, userJid);
        }

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(3, chatJid);
        }
        // Each flag is written as 1 or 0 (muteNotification true binds 1L to parameter 4), so these
        // five parameters are always bound.
        stmt.bindLong(4, entity.getMuteNotification() ? 1L : 0L);
        stmt.bindLong(5, entity.getIs_hold() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsCancelPrompt() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsScreenshotPrompt() ? 1L : 0L);
        stmt.bindLong(8, entity.getIsBurnPrompt() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MsgSettingModel entity) {
        // Same bindings as the DatabaseStatement overload but for Android's SQLiteStatement; both
        // must change together when a column is added.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 3745, new Class[]{SQLiteStatement.class, MsgSettingModel.class}, Void.TYPE).isSupported) {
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

        String chatJid = entity.getChatJid();
        if (chatJid != null) {
            stmt.bindString(3, chatJid);
        }
        stmt.bindLong(4, entity.getMuteNotification() ? 1L : 0L);
        stmt.bindLong(5, entity.getIs_hold() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsCancelPrompt() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsScreenshotPrompt() ? 1L : 0L);
        stmt.bindLong(8, entity.getIsBurnPrompt() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3746, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        // A NULL in the _id column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MsgSettingModel readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 3747, new Class[]{Cursor.class, Integer.TYPE}, MsgSettingModel.class);
        if (proxy.isSupported) {
            return (MsgSettingModel) proxy.result;
        }
        // Arguments go in the constructor's parameter order, which is also the column order
        // counted from offset.
        MsgSettingModel entity = new MsgSettingModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatJid
                cursor.getShort(offset + 3) != 0, // muteNotification
                cursor.getShort(offset + 4) != 0, // is_hold
                cursor.getShort(offset + 5) != 0, // isCancelPrompt
                cursor.getShort(offset + 6) != 0, // isScreenshotPrompt
                cursor.getShort(offset + 7) != 0 // isBurnPrompt
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MsgSettingModel entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 3748, new Class[]{Cursor.class, MsgSettingModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites every field of the given entity from the row, using the same offsets as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChatJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMuteNotification(cursor.getShort(offset + 3) != 0);
        entity.setIs_hold(cursor.getShort(offset + 4) != 0);
        entity.setIsCancelPrompt(cursor.getShort(offset + 5) != 0);
        entity.setIsScreenshotPrompt(cursor.getShort(offset + 6) != 0);
        entity.setIsBurnPrompt(cursor.getShort(offset + 7) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(MsgSettingModel entity, long rowId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 3749, new Class[]{MsgSettingModel.class, Long.TYPE}, Long.class);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        // Copies the SQLite-assigned row id into the entity; an entity inserted with a null id
        // that lands in row 42 afterwards returns 42 from getId and getKey.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(MsgSettingModel entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3750, new Class[]{MsgSettingModel.class}, Long.class);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgSettingModel entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3751, new Class[]{MsgSettingModel.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
