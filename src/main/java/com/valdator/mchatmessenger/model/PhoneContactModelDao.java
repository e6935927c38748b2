/*
 * Maps PhoneContactModel to the SQLite table phoneContact through greenDAO's AbstractDao, keyed by
 * the phone string. The three columns are phone, name and jid, in that order. bindValues writes
 * them to positions 1–3, and the readers take cursor columns offset+0 to offset+2. createTable
 * creates the columns and Properties indexes them in the same order, so all four must change
 * together.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PhoneContactModelDao extends AbstractDao<PhoneContactModel, String> {

    public static final String TABLENAME = "phoneContact";

    /**
     * Without ifExists, SQLite rejects the drop when the table does not exist.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = new StringBuilder();
        sql.append("DROP TABLE ");
        String prefix;
        if (ifExists) {
            prefix = "IF EXISTS ";
        } else {
            prefix = "";
        }
        sql.append(prefix);
        sql.append("\"phoneContact\"");
        db.execSQL(sql.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneContactModel entity) {
        // Null fields are left unbound, so clearing first turns them into NULL rather than a value
        // from an earlier use of the statement. A null phone then violates the PHONE NOT NULL
        // primary key.
        stmt.clearBindings();
        String phone = entity.getPhone();
        if (phone != null) stmt.bindString(1, phone);

        String name = entity.getName();
        if (name != null) stmt.bindString(2, name);

        String jid = entity.getJid();
        if (jid != null) stmt.bindString(3, jid);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneContactModel entity) {
        stmt.clearBindings();
        String phone = entity.getPhone();
        if (phone != null) stmt.bindString(1, phone);
        String name = entity.getName();
        if (name != null) stmt.bindString(2, name);

        String jid = entity.getJid();
        if (jid != null) stmt.bindString(3, jid);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        int index = offset + 0;
        if (cursor.isNull(index)) return null;
        return cursor.getString(index);
    }

    @Override
    public PhoneContactModel readEntity(Cursor cursor, int offset) {
        // Arguments go in column order: phone, name, jid. All three are Strings, so a reordered
        // constructor would compile and mix them up.
        PhoneContactModel model = new PhoneContactModel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        return model;
    }

    @Override
    public void readEntity(Cursor cursor, PhoneContactModel entity, int offset) {
        // This overload refreshes an existing entity in place, including its phone key.
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(PhoneContactModel phoneContactModel, long rowId) {
        // The phone string is the key, so the SQLite row id is not used.
        return phoneContactModel.getPhone();
    }

    public PhoneContactModelDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public PhoneContactModelDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    @Override
    public String getKey(PhoneContactModel entity) {
        // A null entity gives a null key.
        if (entity != null) return entity.getPhone();
        return null;
    }

    @Override
    public boolean hasKey(PhoneContactModel entity) {
        // The entity must be non-null, because getPhone is called on it directly.
        return entity.getPhone() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ");
        String prefix;
        if (ifNotExists) {
            prefix = "IF NOT EXISTS ";
        } else {
            prefix = "";
        }
        sql.append(prefix);
        // Only PHONE is NOT NULL, as the primary key. NAME and JID may be NULL, which the readers
        // map back to null.
        sql.append("\"phoneContact\" (\"PHONE\" TEXT PRIMARY KEY NOT NULL ,\"NAME\" TEXT,\"JID\" TEXT);");
        db.execSQL(sql.toString());
    }

    /**
     * Phone is set in its declaration, and Name and Jid in the static block. All three are
     * assigned when the class initialises, with column indexes 0, 1 and 2.
     */
    public static class Properties
    {
        public static final Property Phone = new Property(0, String.class, "phone", true, "PHONE");
        public static final Property Name;
        public static final Property Jid;

        static
        {
            Name = new Property(1, String.class, "name", false, "NAME");
            Jid = new Property(2, String.class, "jid", false, "JID");
        }
    }
}
