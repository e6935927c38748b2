/*
 * Maps CamousflagePswModel objects to rows of the CamousflagePsw SQLite table through greenDAO,
 * which calls these overrides when it saves or loads entities. On save, bindValues fills statement
 * parameters 1 to 4 in the same order as the Properties ordinals and the CREATE TABLE columns. On
 * load, readKey and readEntity read those columns back from a cursor, starting at a given offset.
 * After an insert, updateKeyAfterInsert writes the new row id into the entity. The column order is
 * shared by createTable, Properties, both bindValues and both readEntity methods, so a change to
 * one must be made in all of them.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

//伪装密码
public class CamousflagePswModelDao extends AbstractDao<CamousflagePswModel, Long> {

    public static final String TABLENAME = "CamousflagePsw";

    /**
     * Properties of entity CamousflagePswModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor column positions used when reading, and each plus one is
         * the statement parameter index used when binding; only Id is marked as the primary key,
         * stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Jid = new Property(1, String.class, "jid", false, "JID");
        public final static Property LoginType = new Property(2, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
    }


    public CamousflagePswModelDao(DaoConfig config) {
        super(config);
    }

    public CamousflagePswModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CamousflagePsw\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"JID\" TEXT," + // 1: jid
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 2: loginType
                "\"PASSWORD\" TEXT);"); // 3: password
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CamousflagePsw\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CamousflagePswModel entity) {
        // Old parameters are cleared first so that a field skipped below because it is null is
        // written as NULL instead of keeping a value bound earlier.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so an insert stores NULL into the INTEGER PRIMARY KEY column
        // and SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
        // Login type is a primitive int, so it is always bound, which matches the NOT NULL column.
        stmt.bindLong(3, entity.getLoginType());

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CamousflagePswModel entity) {
        // Same binding as the DatabaseStatement version above, and the parameter indexes in the
        // two methods must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
        stmt.bindLong(3, entity.getLoginType());

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset plus 0; with offset 5, for example, the id is read from column 5
        // and readEntity reads the password from column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CamousflagePswModel readEntity(Cursor cursor, int offset) {
        // The constructor arguments must come in the order id, jid, loginType, password to line up
        // with columns 0 to 3.
        return new CamousflagePswModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jid
                cursor.getInt(offset + 2), // loginType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // password
        );
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CamousflagePswModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No null check here, because the NOT NULL column always holds a value.
        entity.setLoginType(cursor.getInt(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(CamousflagePswModel entity, long rowId) {
        // greenDAO calls this after an insert, and storing rowId makes hasKey return true for this
        // entity from then on.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(CamousflagePswModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(CamousflagePswModel entity) {
        // Unlike getKey, this needs a non-null entity; true means the entity already carries a row
        // id.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True tells greenDAO that the entity's fields can be set, which it relies on when writing
        // the row id back after an insert.
        return true;
    }

}
