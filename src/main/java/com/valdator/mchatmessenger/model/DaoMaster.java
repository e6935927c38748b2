/*
 * Ties the app's entity DAOs to one SQLite schema at version 104 for greenDAO. Static
 * createAllTables and dropAllTables build or remove each DAO's table. The constructor registers
 * each DAO class so its config lands in daoConfigMap, and newSession hands that map to a
 * DaoSession. The nested OpenHelper creates all tables when Android first creates the database
 * file, and DevOpenHelper answers a version rise by dropping and recreating them. A new entity
 * must be added to all three lists, which keep the same DAO order, and newDevSession chains
 * helper, master and session in the order each needs the one before.
 */
package com.valdator.mchatmessenger.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 104): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to each OpenHelper. When a database file stores a lower
     * version, opening it through DevOpenHelper runs onUpgrade: for example, a file at 103 opened
     * at 104 loses all its tables and rows.
     */
    public static final int SCHEMA_VERSION = 104;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each CREATE throws if its table is already there, so that mode
        // suits only an empty database, as in onCreate. True lets the call be repeated on a
        // database that already has some or all tables.
        AlbumModelDao.createTable(db, ifNotExists);
        AutoLockModelDao.createTable(db, ifNotExists);
        BurnModelDao.createTable(db, ifNotExists);
        CallsModelDao.createTable(db, ifNotExists);
        CamousflagePswModelDao.createTable(db, ifNotExists);
        ChatBackgroundModelDao.createTable(db, ifNotExists);
        ChatStrangerSettingModelDao.createTable(db, ifNotExists);
        CollectModelDao.createTable(db, ifNotExists);
        CommentModelDao.createTable(db, ifNotExists);
        DeleteSettingModelDao.createTable(db, ifNotExists);
        DisguiseGestureModelDao.createTable(db, ifNotExists);
        DisguisePasswordModelDao.createTable(db, ifNotExists);
        EmojiModelDao.createTable(db, ifNotExists);
        FirstLoginModelDao.createTable(db, ifNotExists);
        FriendGroupModelDao.createTable(db, ifNotExists);
        FriendModelDao.createTable(db, ifNotExists);
        FriendRequestModelDao.createTable(db, ifNotExists);
        GlobalConfigModelDao.createTable(db, ifNotExists);
        GradeRightModelDao.createTable(db, ifNotExists);
        GroupMemberModelDao.createTable(db, ifNotExists);
        GroupModelDao.createTable(db, ifNotExists);
        GroupToModelDao.createTable(db, ifNotExists);
        ImgModelDao.createTable(db, ifNotExists);
        IntrusionModelDao.createTable(db, ifNotExists);
        LockPswModelDao.createTable(db, ifNotExists);
        LoginInfoModelDao.createTable(db, ifNotExists);
        MChatServiceModelDao.createTable(db, ifNotExists);
        MessageModelDao.createTable(db, ifNotExists);
        MessageSetModelDao.createTable(db, ifNotExists);
        MomentBackgroundModelDao.createTable(db, ifNotExists);
        MomentModelDao.createTable(db, ifNotExists);
        MomentNoticeContentModelDao.createTable(db, ifNotExists);
        MomentNoticeModelDao.createTable(db, ifNotExists);
        MomentPushModelDao.createTable(db, ifNotExists);
        MsgSettingModelDao.createTable(db, ifNotExists);
        NewsModelDao.createTable(db, ifNotExists);
        OfflineInfoModelDao.createTable(db, ifNotExists);
        OfflineModelDao.createTable(db, ifNotExists);
        PhoneContactModelDao.createTable(db, ifNotExists);
        PrivacySpaceConfigModelDao.createTable(db, ifNotExists);
        ResendReceiveStateModelDao.createTable(db, ifNotExists);
        RightModelDao.createTable(db, ifNotExists);
        SecretKeyModelDao.createTable(db, ifNotExists);
        ThumbModelDao.createTable(db, ifNotExists);
        UpFileModelDao.createTable(db, ifNotExists);
        UrgentModelDao.createTable(db, ifNotExists);
        UserGroupModelDao.createTable(db, ifNotExists);
        UserGroupVersionModelDao.createTable(db, ifNotExists);
        UserKeyModelDao.createTable(db, ifNotExists);
        UserModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, as onUpgrade passes, tables that an older schema never had are
        // skipped. With false the first missing table throws and the drops after it do not run.
        AlbumModelDao.dropTable(db, ifExists);
        AutoLockModelDao.dropTable(db, ifExists);
        BurnModelDao.dropTable(db, ifExists);
        CallsModelDao.dropTable(db, ifExists);
        CamousflagePswModelDao.dropTable(db, ifExists);
        ChatBackgroundModelDao.dropTable(db, ifExists);
        ChatStrangerSettingModelDao.dropTable(db, ifExists);
        CollectModelDao.dropTable(db, ifExists);
        CommentModelDao.dropTable(db, ifExists);
        DeleteSettingModelDao.dropTable(db, ifExists);
        DisguiseGestureModelDao.dropTable(db, ifExists);
        DisguisePasswordModelDao.dropTable(db, ifExists);
        EmojiModelDao.dropTable(db, ifExists);
        FirstLoginModelDao.dropTable(db, ifExists);
        FriendGroupModelDao.dropTable(db, ifExists);
        FriendModelDao.dropTable(db, ifExists);
        FriendRequestModelDao.dropTable(db, ifExists);
        GlobalConfigModelDao.dropTable(db, ifExists);
        GradeRightModelDao.dropTable(db, ifExists);
        GroupMemberModelDao.dropTable(db, ifExists);
        GroupModelDao.dropTable(db, ifExists);
        GroupToModelDao.dropTable(db, ifExists);
        ImgModelDao.dropTable(db, ifExists);
        IntrusionModelDao.dropTable(db, ifExists);
        LockPswModelDao.dropTable(db, ifExists);
        LoginInfoModelDao.dropTable(db, ifExists);
        MChatServiceModelDao.dropTable(db, ifExists);
        MessageModelDao.dropTable(db, ifExists);
        MessageSetModelDao.dropTable(db, ifExists);
        MomentBackgroundModelDao.dropTable(db, ifExists);
        MomentModelDao.dropTable(db, ifExists);
        MomentNoticeContentModelDao.dropTable(db, ifExists);
        MomentNoticeModelDao.dropTable(db, ifExists);
        MomentPushModelDao.dropTable(db, ifExists);
        MsgSettingModelDao.dropTable(db, ifExists);
        NewsModelDao.dropTable(db, ifExists);
        OfflineInfoModelDao.dropTable(db, ifExists);
        OfflineModelDao.dropTable(db, ifExists);
        PhoneContactModelDao.dropTable(db, ifExists);
        PrivacySpaceConfigModelDao.dropTable(db, ifExists);
        ResendReceiveStateModelDao.dropTable(db, ifExists);
        RightModelDao.dropTable(db, ifExists);
        SecretKeyModelDao.dropTable(db, ifExists);
        ThumbModelDao.dropTable(db, ifExists);
        UpFileModelDao.dropTable(db, ifExists);
        UrgentModelDao.dropTable(db, ifExists);
        UserGroupModelDao.dropTable(db, ifExists);
        UserGroupVersionModelDao.dropTable(db, ifExists);
        UserKeyModelDao.dropTable(db, ifExists);
        UserModelDao.dropTable(db, ifExists);
    }

    /**
     * Opens the named database writable through DevOpenHelper, so a first open creates all tables
     * and an open after a version rise wipes them. The session uses the Session identity scope,
     * and each call builds a new helper and master.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android database in greenDAO's StandardDatabase adapter and delegates to the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // super stores db and the schema version. Each registerDaoClass below then adds a
        // DaoConfig for one DAO to daoConfigMap, which every session built by newSession receives.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlbumModelDao.class);
        registerDaoClass(AutoLockModelDao.class);
        registerDaoClass(BurnModelDao.class);
        registerDaoClass(CallsModelDao.class);
        registerDaoClass(CamousflagePswModelDao.class);
        registerDaoClass(ChatBackgroundModelDao.class);
        registerDaoClass(ChatStrangerSettingModelDao.class);
        registerDaoClass(CollectModelDao.class);
        registerDaoClass(CommentModelDao.class);
        registerDaoClass(DeleteSettingModelDao.class);
        registerDaoClass(DisguiseGestureModelDao.class);
        registerDaoClass(DisguisePasswordModelDao.class);
        registerDaoClass(EmojiModelDao.class);
        registerDaoClass(FirstLoginModelDao.class);
        registerDaoClass(FriendGroupModelDao.class);
        registerDaoClass(FriendModelDao.class);
        registerDaoClass(FriendRequestModelDao.class);
        registerDaoClass(GlobalConfigModelDao.class);
        registerDaoClass(GradeRightModelDao.class);
        registerDaoClass(GroupMemberModelDao.class);
        registerDaoClass(GroupModelDao.class);
        registerDaoClass(GroupToModelDao.class);
        registerDaoClass(ImgModelDao.class);
        registerDaoClass(IntrusionModelDao.class);
        registerDaoClass(LockPswModelDao.class);
        registerDaoClass(LoginInfoModelDao.class);
        registerDaoClass(MChatServiceModelDao.class);
        registerDaoClass(MessageModelDao.class);
        registerDaoClass(MessageSetModelDao.class);
        registerDaoClass(MomentBackgroundModelDao.class);
        registerDaoClass(MomentModelDao.class);
        registerDaoClass(MomentNoticeContentModelDao.class);
        registerDaoClass(MomentNoticeModelDao.class);
        registerDaoClass(MomentPushModelDao.class);
        registerDaoClass(MsgSettingModelDao.class);
        registerDaoClass(NewsModelDao.class);
        registerDaoClass(OfflineInfoModelDao.class);
        registerDaoClass(OfflineModelDao.class);
        registerDaoClass(PhoneContactModelDao.class);
        registerDaoClass(PrivacySpaceConfigModelDao.class);
        registerDaoClass(ResendReceiveStateModelDao.class);
        registerDaoClass(RightModelDao.class);
        registerDaoClass(SecretKeyModelDao.class);
        registerDaoClass(ThumbModelDao.class);
        registerDaoClass(UpFileModelDao.class);
        registerDaoClass(UrgentModelDao.class);
        registerDaoClass(UserGroupModelDao.class);
        registerDaoClass(UserGroupVersionModelDao.class);
        registerDaoClass(UserKeyModelDao.class);
        registerDaoClass(UserModelDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches loaded entities per session, so loading the same key
        // twice in one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example IdentityScopeType.None to get a fresh
        // object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        /**
         * The version comes from SCHEMA_VERSION, so the helper and the DaoMaster agree on it.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * factory supplies the cursor class Android uses for queries on this database.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Android calls onCreate only when the database file has no schema yet, so tables are
            // created without IF NOT EXISTS.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {

        /**
         * Same as OpenHelper; only the upgrade path differs.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // An upgrade discards every row in every table. Drops use IF EXISTS so tables absent
            // in the old version do not fail, and newVersion here is SCHEMA_VERSION because the
            // helper was built with it.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // onCreate creates tables with ifNotExists false, which succeeds only because every
            // table was dropped just before.
            onCreate(db);
        }
    }

}
