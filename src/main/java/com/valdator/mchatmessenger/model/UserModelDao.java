package com.valdator.mchatmessenger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "user".
 */
public class UserModelDao extends AbstractDao<UserModel, String> {

    public static final String TABLENAME = "user";

    /**
     * Properties of entity UserModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Jid = new Property(0, String.class, "jid", true, "JID");
        public final static Property Head = new Property(1, String.class, "head", false, "HEAD");
        public final static Property HeadOriginal = new Property(2, String.class, "headOriginal", false, "HEAD_ORIGINAL");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property NickNamePY = new Property(4, String.class, "nickNamePY", false, "NICK_NAME_PY");
        public final static Property Age = new Property(5, String.class, "age", false, "AGE");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property Province = new Property(7, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(8, String.class, "city", false, "CITY");
        public final static Property Video = new Property(9, String.class, "video", false, "VIDEO");
        public final static Property Voice = new Property(10, String.class, "voice", false, "VOICE");
        public final static Property Motto = new Property(11, String.class, "motto", false, "MOTTO");
        public final static Property Onlinelv = new Property(12, String.class, "onlinelv", false, "ONLINELV");
        public final static Property Onlineexp = new Property(13, String.class, "onlineexp", false, "ONLINEEXP");
        public final static Property Background = new Property(14, String.class, "background", false, "BACKGROUND");
        public final static Property Tag = new Property(15, String.class, "tag", false, "TAG");
        public final static Property Lick = new Property(16, String.class, "lick", false, "LICK");
        public final static Property Credit = new Property(17, String.class, "credit", false, "CREDIT");
        public final static Property Id = new Property(18, String.class, "id", false, "ID");
        public final static Property Tel = new Property(19, String.class, "tel", false, "TEL");
        public final static Property NoSearch = new Property(20, String.class, "noSearch", false, "NO_SEARCH");
        public final static Property GesturesPwd = new Property(21, String.class, "gesturesPwd", false, "GESTURES_PWD");
        public final static Property FingerprintPwd = new Property(22, String.class, "fingerprintPwd", false, "FINGERPRINT_PWD");
        public final static Property User_id = new Property(23, String.class, "user_id", false, "USER_ID");
    }

    public UserModelDao(DaoConfig config) {
        super(config);
    }

    public UserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"user\" (" + //
                "\"JID\" TEXT PRIMARY KEY NOT NULL ," + // 0: jid
                "\"HEAD\" TEXT," + // 1: head
                "\"HEAD_ORIGINAL\" TEXT," + // 2: headOriginal
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"NICK_NAME_PY\" TEXT," + // 4: nickNamePY
                "\"AGE\" TEXT," + // 5: age
                "\"SEX\" TEXT," + // 6: sex
                "\"PROVINCE\" TEXT," + // 7: province
                "\"CITY\" TEXT," + // 8: city
                "\"VIDEO\" TEXT," + // 9: video
                "\"VOICE\" TEXT," + // 10: voice
                "\"MOTTO\" TEXT," + // 11: motto
                "\"ONLINELV\" TEXT," + // 12: onlinelv
                "\"ONLINEEXP\" TEXT," + // 13: onlineexp
                "\"BACKGROUND\" TEXT," + // 14: background
                "\"TAG\" TEXT," + // 15: tag
                "\"LICK\" TEXT," + // 16: lick
                "\"CREDIT\" TEXT," + // 17: credit
                "\"ID\" TEXT," + // 18: id
                "\"TEL\" TEXT," + // 19: tel
                "\"NO_SEARCH\" TEXT," + // 20: noSearch
                "\"GESTURES_PWD\" TEXT," + // 21: gesturesPwd
                "\"FINGERPRINT_PWD\" TEXT," + // 22: fingerprintPwd
                "\"USER_ID\" TEXT);"); // 23: user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserModel entity) {
        stmt.clearBindings();

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }

        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(2, head);
        }

        String headOriginal = entity.getHeadOriginal();
        if (headOriginal != null) {
            stmt.bindString(3, headOriginal);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }

        String nickNamePY = entity.getNickNamePY();
        if (nickNamePY != null) {
            stmt.bindString(5, nickNamePY);
        }

        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(6, age);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(8, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, video);
        }

        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(11, voice);
        }

        String motto = entity.getMotto();
        if (motto != null) {
            stmt.bindString(12, motto);
        }

        String onlinelv = entity.getOnlinelv();
        if (onlinelv != null) {
            stmt.bindString(13, onlinelv);
        }

        String onlineexp = entity.getOnlineexp();
        if (onlineexp != null) {
            stmt.bindString(14, onlineexp);
        }

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(15, background);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(16, tag);
        }

        String lick = entity.getLick();
        if (lick != null) {
            stmt.bindString(17, lick);
        }

        String credit = entity.getCredit();
        if (credit != null) {
            stmt.bindString(18, credit);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(19, id);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(20, tel);
        }

        String noSearch = entity.getNoSearch();
        if (noSearch != null) {
            stmt.bindString(21, noSearch);
        }

        String gesturesPwd = entity.getGesturesPwd();
        if (gesturesPwd != null) {
            stmt.bindString(22, gesturesPwd);
        }

        String fingerprintPwd = entity.getFingerprintPwd();
        if (fingerprintPwd != null) {
            stmt.bindString(23, fingerprintPwd);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(24, user_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserModel entity) {
        stmt.clearBindings();

        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }

        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(2, head);
        }

        String headOriginal = entity.getHeadOriginal();
        if (headOriginal != null) {
            stmt.bindString(3, headOriginal);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }

        String nickNamePY = entity.getNickNamePY();
        if (nickNamePY != null) {
            stmt.bindString(5, nickNamePY);
        }

        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(6, age);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(8, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, video);
        }

        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(11, voice);
        }

        String motto = entity.getMotto();
        if (motto != null) {
            stmt.bindString(12, motto);
        }

        String onlinelv = entity.getOnlinelv();
        if (onlinelv != null) {
            stmt.bindString(13, onlinelv);
        }

        String onlineexp = entity.getOnlineexp();
        if (onlineexp != null) {
            stmt.bindString(14, onlineexp);
        }

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(15, background);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(16, tag);
        }

        String lick = entity.getLick();
        if (lick != null) {
            stmt.bindString(17, lick);
        }

        String credit = entity.getCredit();
        if (credit != null) {
            stmt.bindString(18, credit);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(19, id);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(20, tel);
        }

        String noSearch = entity.getNoSearch();
        if (noSearch != null) {
            stmt.bindString(21, noSearch);
        }

        String gesturesPwd = entity.getGesturesPwd();
        if (gesturesPwd != null) {
            stmt.bindString(22, gesturesPwd);
        }

        String fingerprintPwd = entity.getFingerprintPwd();
        if (fingerprintPwd != null) {
            stmt.bindString(23, fingerprintPwd);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(24, user_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserModel readEntity(Cursor cursor, int offset) {
        UserModel entity = new UserModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // jid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // head
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headOriginal
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickNamePY
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // age
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // province
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // city
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // video
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // voice
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // motto
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // onlinelv
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // onlineexp
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // background
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tag
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // lick
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // credit
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // id
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tel
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // noSearch
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // gesturesPwd
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // fingerprintPwd
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // user_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserModel entity, int offset) {
        entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHead(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadOriginal(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickNamePY(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAge(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProvince(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVoice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMotto(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOnlinelv(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOnlineexp(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBackground(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLick(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCredit(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTel(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNoSearch(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGesturesPwd(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFingerprintPwd(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUser_id(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }

    @Override
    protected final String updateKeyAfterInsert(UserModel entity, long rowId) {
        return entity.getJid();
    }

    @Override
    public String getKey(UserModel entity) {
        if(entity != null) {
            return entity.getJid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserModel entity) {
        return entity.getJid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
