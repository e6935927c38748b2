/*
 * Maps MomentPushModel objects to the two-column MomentPush table through greenDAO's AbstractDao,
 * keyed by the userJid string rather than a numeric id. bindValues writes userJid and pushJid to
 * statement positions 1 and 2, and readKey and readEntity read them from cursor columns offset and
 * offset + 1, matching the Properties ordinals. Because the key is text, an insert does not
 * generate it: the caller must set userJid before inserting.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MomentPushModelDao extends AbstractDao<MomentPushModel, String> {

    public static final String TABLENAME = "MomentPush";

    public MomentPushModelDao(DaoConfig config) {
        super(config);
    }

    public MomentPushModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // userJid is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row with no userJid, and a
        // second row with the same userJid conflicts with the first.
        db.execSQL("CREATE TABLE " + constraint + "\"MomentPush\" (" +
                "\"USER_JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userJid
                "\"PUSH_JID\" TEXT);"); // 1: pushJid
    }


    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MomentPush\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MomentPushModel entity) {
        // Clearing first makes any null field go in as NULL rather than a value left bound from an
        // earlier entity on the same reused statement.
        stmt.clearBindings();

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(1, userJid);
        }

        String pushJid = entity.getPushJid();
        if (pushJid != null) {
            stmt.bindString(2, pushJid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MomentPushModel entity) {
        stmt.clearBindings();

        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(1, userJid);
        }

        String pushJid = entity.getPushJid();
        if (pushJid != null) {
            stmt.bindString(2, pushJid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MomentPushModel readEntity(Cursor cursor, int offset) {
        MomentPushModel entity = new MomentPushModel(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userJid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // pushJid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MomentPushModel entity, int offset) {
        entity.setUserJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPushJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The SQLite rowId is ignored because the table's key is the userJid text the entity already
     * carries; the entity is left unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(MomentPushModel entity, long rowId) {
        return entity.getUserJid();
    }

    @Override
    public String getKey(MomentPushModel entity) {
        if (entity != null) {
            return entity.getUserJid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MomentPushModel entity) {
        // A null userJid means the entity has no key yet; entity itself must be non-null or this
        // throws NullPointerException.
        return entity.getUserJid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        public final static Property UserJid = new Property(0, String.class, "userJid", true, "USER_JID");
        public final static Property PushJid = new Property(1, String.class, "pushJid", false, "PUSH_JID");
    }

}
