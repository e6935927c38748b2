/*
 * Maps MsgSettingModel objects to the 13-column MsgSetting table through greenDAO's AbstractDao,
 * keyed by a nullable Long id. createTable and dropTable handle the schema; the two bindValues
 * overloads write the entity into statement positions 1 to 13, and the readEntity pair read it
 * from cursor columns offset to offset + 12. One order (id, userJid, chatJid, then the ten flags
 * from muteNotification to isVipNotDisturb) is shared by the CREATE TABLE text, both bindValues,
 * both readEntity methods, the entity constructor and the Properties ordinals, so a column added
 * or moved must change in every one of them. After an insert, updateKeyAfterInsert writes the
 * generated row id back into the entity.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MsgSettingModelDao extends AbstractDao<MsgSettingModel, Long> {

    public static final String TABLENAME = "MsgSetting";

    public MsgSettingModelDao(DaoConfig config) {
        super(config);
    }

    public MsgSettingModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * _id is INTEGER PRIMARY KEY, so an insert that leaves it NULL gets a new row id from SQLite;
     * only userJid and chatJid may be NULL, and all ten flag columns are INTEGER NOT NULL.
     * ifNotExists adds IF NOT EXISTS so a repeat call on an existing table is a no-op.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MsgSetting\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_JID\" TEXT," + // 1: userJid
                "\"CHAT_JID\" TEXT," + // 2: chatJid
                "\"MUTE_NOTIFICATION\" INTEGER NOT NULL ," + // 3: muteNotification
                "\"IS_HOLD\" INTEGER NOT NULL ," + // 4: is_hold
                "\"IS_CANCEL_PROMPT\" INTEGER NOT NULL ," + // 5: isCancelPrompt
                "\"IS_SCREENSHOT_PROMPT\" INTEGER NOT NULL ," + // 6: isScreenshotPrompt
                "\"IS_BURN_PROMPT\" INTEGER NOT NULL ," + // 7: isBurnPrompt
                "\"IS_ACTIVE_CANCEL_PROMPT\" INTEGER NOT NULL ," + // 8: isActiveCancelPrompt
                "\"IS_ACTIVE_SCREENSHOT_PROMPT\" INTEGER NOT NULL ," + // 9: isActiveScreenshotPrompt
                "\"IS_ACTIVE_BURN_PROMPT\" INTEGER NOT NULL ," + // 10: isActiveBurnPrompt
                "\"IS_ACTIVE_BURN_TIME\" INTEGER NOT NULL ," + // 11: isActiveBurnTime
                "\"IS_VIP_NOT_DISTURB\" INTEGER NOT NULL );"); // 12: isVipNotDisturb
    }


    /**
     * ifExists adds IF EXISTS so dropping an absent table raises no error; without it the
     * statement fails in that case.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MsgSetting\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgSettingModel entity) {
        // Bindings are cleared first because the same statement is reused; a null id, userJid or
        // chatJid is then skipped and binds as NULL instead of keeping the previous entity's
        // value.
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
        // Statement positions are 1-based, so the flag at cursor column n is bound at position n +
        // 1; for example isVipNotDisturb, column 12, goes to position 13. Each flag is stored as
        // 1L or 0L.
        stmt.bindLong(4, entity.getMuteNotification() ? 1L: 0L);
        stmt.bindLong(5, entity.getIs_hold() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsCancelPrompt() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsScreenshotPrompt() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsBurnPrompt() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsActiveCancelPrompt() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsActiveScreenshotPrompt() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsActiveBurnPrompt() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsActiveBurnTime() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsVipNotDisturb() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgSettingModel entity) {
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
        stmt.bindLong(4, entity.getMuteNotification() ? 1L: 0L);
        stmt.bindLong(5, entity.getIs_hold() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsCancelPrompt() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsScreenshotPrompt() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsBurnPrompt() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsActiveCancelPrompt() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsActiveScreenshotPrompt() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsActiveBurnPrompt() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsActiveBurnTime() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsVipNotDisturb() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MsgSettingModel readEntity(Cursor cursor, int offset) {
        // Flags are read with getShort != 0, so 1 gives true, 0 gives false, and any other
        // non-zero integer also reads as true.
        MsgSettingModel entity = new MsgSettingModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userJid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatJid
                cursor.getShort(offset + 3) != 0, // muteNotification
                cursor.getShort(offset + 4) != 0, // is_hold
                cursor.getShort(offset + 5) != 0, // isCancelPrompt
                cursor.getShort(offset + 6) != 0, // isScreenshotPrompt
                cursor.getShort(offset + 7) != 0, // isBurnPrompt
                cursor.getShort(offset + 8) != 0, // isActiveCancelPrompt
                cursor.getShort(offset + 9) != 0, // isActiveScreenshotPrompt
                cursor.getShort(offset + 10) != 0, // isActiveBurnPrompt
                cursor.getShort(offset + 11) != 0, // isActiveBurnTime
                cursor.getShort(offset + 12) != 0 // isVipNotDisturb
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MsgSettingModel entity, int offset) {
        // Fills an existing instance in place, field by field, with the same columns and
        // conversions as the constructor call in the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChatJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMuteNotification(cursor.getShort(offset + 3) != 0);
        entity.setIs_hold(cursor.getShort(offset + 4) != 0);
        entity.setIsCancelPrompt(cursor.getShort(offset + 5) != 0);
        entity.setIsScreenshotPrompt(cursor.getShort(offset + 6) != 0);
        entity.setIsBurnPrompt(cursor.getShort(offset + 7) != 0);
        entity.setIsActiveCancelPrompt(cursor.getShort(offset + 8) != 0);
        entity.setIsActiveScreenshotPrompt(cursor.getShort(offset + 9) != 0);
        entity.setIsActiveBurnPrompt(cursor.getShort(offset + 10) != 0);
        entity.setIsActiveBurnTime(cursor.getShort(offset + 11) != 0);
        entity.setIsVipNotDisturb(cursor.getShort(offset + 12) != 0);
    }

    /**
     * rowId is the row id SQLite returned for the insert, which equals _id because _id is the
     * INTEGER PRIMARY KEY; storing it lets later updates and deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MsgSettingModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgSettingModel entity) {
        // Returns null for a null entity; hasKey below has no such check and would throw
        // NullPointerException.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgSettingModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each Property takes the column ordinal used as the cursor index, the Java type, the field
     * name, a flag that is true only for the _id primary key, and the column name in the table.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserJid = new Property(1, String.class, "userJid", false, "USER_JID");
        public final static Property ChatJid = new Property(2, String.class, "chatJid", false, "CHAT_JID");
        public final static Property MuteNotification = new Property(3, boolean.class, "muteNotification", false, "MUTE_NOTIFICATION");
        public final static Property Is_hold = new Property(4, boolean.class, "is_hold", false, "IS_HOLD");
        public final static Property IsCancelPrompt = new Property(5, boolean.class, "isCancelPrompt", false, "IS_CANCEL_PROMPT");
        public final static Property IsScreenshotPrompt = new Property(6, boolean.class, "isScreenshotPrompt", false, "IS_SCREENSHOT_PROMPT");
        public final static Property IsBurnPrompt = new Property(7, boolean.class, "isBurnPrompt", false, "IS_BURN_PROMPT");
        public final static Property IsActiveCancelPrompt = new Property(8, boolean.class, "isActiveCancelPrompt", false, "IS_ACTIVE_CANCEL_PROMPT");
        public final static Property IsActiveScreenshotPrompt = new Property(9, boolean.class, "isActiveScreenshotPrompt", false, "IS_ACTIVE_SCREENSHOT_PROMPT");
        public final static Property IsActiveBurnPrompt = new Property(10, boolean.class, "isActiveBurnPrompt", false, "IS_ACTIVE_BURN_PROMPT");
        public final static Property IsActiveBurnTime = new Property(11, boolean.class, "isActiveBurnTime", false, "IS_ACTIVE_BURN_TIME");
        public final static Property IsVipNotDisturb = new Property(12, boolean.class, "isVipNotDisturb", false, "IS_VIP_NOT_DISTURB");
    }

}
