/*
 * A greenDAO data-access class that maps GradeRightModel to the GradeRight table, with an
 * autoincrement Long key in "_id". createTable and dropTable manage the schema, bindValues copies
 * an entity's fields into statement parameters 1-8, and readKey and readEntity rebuild keys and
 * entities from cursor columns counted from an offset. The column order 0-7 is shared by the
 * CREATE TABLE text, both bindValues overloads, both readEntity overloads and the Properties
 * constants, so a column change has to be made in all of them together. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GradeRightModelDao extends AbstractDao<GradeRightModel, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GradeRight";

    public GradeRightModelDao(DaoConfig config) {
        super(config);
    }
    
    public GradeRightModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {

        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. ENABLE is the only NOT
        // NULL column, matching the primitive int field. RIGHT is quoted because it is an SQL
        // keyword.
        db.execSQL("CREATE TABLE " + constraint + "\"GradeRight\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"JID\" TEXT," + // 1: jid
                "\"GRADE\" TEXT," + // 2: grade
                "\"ENABLE\" INTEGER NOT NULL ," + // 3: enable
                "\"EXPIRE\" TEXT," + // 4: expire
                "\"ACTIVE_TIME\" TEXT," + // 5: active_time
                "\"EXPIRE_TIME\" TEXT," + // 6: expire_time
                "\"RIGHT\" TEXT);"); // 7: right
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GradeRight\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GradeRightModel entity) {
        // The statement is reused across entities. Clearing first makes a skipped null field bind
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When the id is null, parameter 1 stays NULL and SQLite assigns the next autoincrement
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }
        // There is no null check because enable is a primitive int.
        stmt.bindLong(4, entity.getEnable());
 
        String expire = entity.getExpire();
        if (expire != null) {
            stmt.bindString(5, expire);
        }
 
        String active_time = entity.getActive_time();
        if (active_time != null) {
            stmt.bindString(6, active_time);
        }
 
        String expire_time = entity.getExpire_time();
        if (expire_time != null) {
            stmt.bindString(7, expire_time);
        }
 
        String right = entity.getRight();
        if (right != null) {
            stmt.bindString(8, right);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GradeRightModel entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. Both
        // overloads must keep the same parameter order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }
        stmt.bindLong(4, entity.getEnable());
 
        String expire = entity.getExpire();
        if (expire != null) {
            stmt.bindString(5, expire);
        }
 
        String active_time = entity.getActive_time();
        if (active_time != null) {
            stmt.bindString(6, active_time);
        }
 
        String expire_time = entity.getExpire_time();
        if (expire_time != null) {
            stmt.bindString(7, expire_time);
        }
 
        String right = entity.getRight();
        if (right != null) {
            stmt.bindString(8, right);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key gives null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GradeRightModel readEntity(Cursor cursor, int offset) {
        // Column offset+n feeds constructor argument n. For example, with offset 8 the grade is
        // read from column 10 and enable from column 11.
        return new GradeRightModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // grade
            cursor.getInt(offset + 3), // enable
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // expire
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // active_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // expire_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // right
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GradeRightModel entity, int offset) {
        // Refreshes an existing instance in place with the same mapping. A NULL text column
        // overwrites the field with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Enable is read without a NULL check because the column is declared NOT NULL.
        entity.setEnable(cursor.getInt(offset + 3));
        entity.setExpire(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActive_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpire_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(GradeRightModel entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later update or delete calls can
        // find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GradeRightModel entity) {
        // A null entity gives a null key instead of throwing.
        return entity!= null? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GradeRightModel entity) {
        // Expects a non-null entity. An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true declares these entities updatable by the DAO.
        return true;
    }

    /** Properties of entity GradeRightModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index used in readEntity. The last is the SQL column
         * name, which is "_id" for the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Jid = new Property(1, String.class, "jid", false, "JID");
        public final static Property Grade = new Property(2, String.class, "grade", false, "GRADE");
        public final static Property Enable = new Property(3, int.class, "enable", false, "ENABLE");
        public final static Property Expire = new Property(4, String.class, "expire", false, "EXPIRE");
        public final static Property Active_time = new Property(5, String.class, "active_time", false, "ACTIVE_TIME");
        public final static Property Expire_time = new Property(6, String.class, "expire_time", false, "EXPIRE_TIME");
        public final static Property Right = new Property(7, String.class, "right", false, "RIGHT");
    }

}
