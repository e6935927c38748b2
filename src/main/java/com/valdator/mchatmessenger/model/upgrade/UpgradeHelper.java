/*
 * Upgrades the greenDAO database when an older schema version is opened. Versions below 42 are
 * dropped and recreated from scratch. Every other version first gets the data fixes whose gates it
 * meets, then all listed DAO classes are passed to MigrationHelper. The gates add up: an old
 * version of 80 runs the message dedupe, the burn table rebuild and the host rewrite, in that
 * order. Version 91 runs only the host rewrite. Creating a fresh database is left to the parent's
 * onCreate.
 */
package com.valdator.mchatmessenger.model.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valdator.mchatmessenger.model.AlbumModelDao;
import com.valdator.mchatmessenger.model.AutoLockModelDao;
import com.valdator.mchatmessenger.model.BurnModelDao;
import com.valdator.mchatmessenger.model.CallsModelDao;
import com.valdator.mchatmessenger.model.CollectModelDao;
import com.valdator.mchatmessenger.model.CommentModelDao;
import com.valdator.mchatmessenger.model.DaoMaster;
import com.valdator.mchatmessenger.model.DeleteSettingModelDao;
import com.valdator.mchatmessenger.model.FirstLoginModelDao;
import com.valdator.mchatmessenger.model.FriendModelDao;
import com.valdator.mchatmessenger.model.FriendRequestModelDao;
import com.valdator.mchatmessenger.model.GroupMemberModelDao;
import com.valdator.mchatmessenger.model.GroupModelDao;
import com.valdator.mchatmessenger.model.GroupToModelDao;
import com.valdator.mchatmessenger.model.ImgModelDao;
import com.valdator.mchatmessenger.model.LockPswModelDao;
import com.valdator.mchatmessenger.model.LoginInfoModelDao;
import com.valdator.mchatmessenger.model.MessageModelDao;
import com.valdator.mchatmessenger.model.MomentModelDao;
import com.valdator.mchatmessenger.model.MomentNoticeContentModelDao;
import com.valdator.mchatmessenger.model.MomentNoticeModelDao;
import com.valdator.mchatmessenger.model.MsgSettingModelDao;
import com.valdator.mchatmessenger.model.NewsModelDao;
import com.valdator.mchatmessenger.model.PhoneContactModelDao;
import com.valdator.mchatmessenger.model.PrivacySpaceConfigModelDao;
import com.valdator.mchatmessenger.model.RightModelDao;
import com.valdator.mchatmessenger.model.SecretKeyModelDao;
import com.valdator.mchatmessenger.model.ThumbModelDao;
import com.valdator.mchatmessenger.model.UpFileModelDao;
import com.valdator.mchatmessenger.model.UserGroupModelDao;
import com.valdator.mchatmessenger.model.UserGroupVersionModelDao;
import com.valdator.mchatmessenger.model.UserKeyModelDao;
import com.valdator.mchatmessenger.model.UserModelDao;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.greendao.database.Database;

/**
 * Only onUpgrade is overridden, so opening and creating the database follow DaoMaster.OpenHelper
 * unchanged.
 */
public class UpgradeHelper extends DaoMaster.OpenHelper {

    private static final String TAG = "UpgradeHelper";

    /**
     * Both constructors hand their arguments straight to the parent; name is the database name the
     * helper opens.
     */
    public UpgradeHelper(Context context, String name) {
        super(context, name);
    }

    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Each column gets two REPLACE statements, one per old host string, so a value holding either
     * host is rewritten. WHERE 1=1 matches every row. Columns that are NULL stay NULL, because
     * SQLite's REPLACE returns NULL for a NULL input. The group table name is backquoted because
     * GROUP is an SQL keyword.
     */
    private static final String[] upgradeCdnSqls = new String[]{
            "UPDATE user SET HEAD=REPLACE(HEAD ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE user SET HEAD=REPLACE(HEAD ,'images.legacy.example','images.current.example') WHERE 1=1",
            "UPDATE user SET HEAD_ORIGINAL=REPLACE(HEAD_ORIGINAL ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE user SET HEAD_ORIGINAL=REPLACE(HEAD_ORIGINAL ,'images.legacy.example','images.current.example') WHERE 1=1",
            "UPDATE message SET THUMB_URL=REPLACE(THUMB_URL ,'images.legacy.example','images.current.example') WHERE 1=1",
            "UPDATE message SET THUMB_URL=REPLACE(THUMB_URL ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE message SET ORIGINAL_URL=REPLACE(ORIGINAL_URL ,'images.legacy.example','images.current.example') WHERE 1=1",
            "UPDATE message SET ORIGINAL_URL=REPLACE(ORIGINAL_URL ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE message SET VOICE_URL=REPLACE(VOICE_URL ,'images.legacy.example','images.current.example') WHERE 1=1",
            "UPDATE message SET VOICE_URL=REPLACE(VOICE_URL ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE message SET VIDEO_URL=REPLACE(VIDEO_URL ,'images.legacy.example','images.current.example') WHERE 1=1",
            "UPDATE message SET VIDEO_URL=REPLACE(VIDEO_URL ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE message SET FILE_URL=REPLACE(FILE_URL ,'images.legacy.example','images.current.example') WHERE 1=1",
            "UPDATE message SET FILE_URL=REPLACE(FILE_URL ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE MChat_Service SET image=REPLACE(image ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE MChat_Service SET image=REPLACE(image ,'images.legacy.example','images.current.example') WHERE 1=1",
            "UPDATE MomentImg SET THUMBNAIL=REPLACE(THUMBNAIL ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE MomentImg SET THUMBNAIL=REPLACE(THUMBNAIL ,'images.legacy.example','images.current.example') WHERE 1=1",
            "UPDATE MomentImg SET ORIGINAL=REPLACE(ORIGINAL ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE MomentImg SET ORIGINAL=REPLACE(ORIGINAL ,'images.legacy.example','images.current.example') WHERE 1=1",
            "UPDATE `group` SET GROUP_HEAD=REPLACE(GROUP_HEAD ,'cdn.legacy.example','cdn.current.example') WHERE 1=1",
            "UPDATE `group` SET GROUP_HEAD=REPLACE(GROUP_HEAD ,'images.legacy.example','images.current.example') WHERE 1=1"
    };

    /**
     * Runs the statements in array order with no catch of its own. The first statement that throws
     * stops the loop, and the exception reaches the caller.
     */
    private void updateImageCdn(Database db) {
        for (String sql : upgradeCdnSqls) {
            db.execSQL(sql);
        }
    }

    /**
     * newVersion is not read; the steps below depend only on oldVersion.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The return skips the migration step, because onCreate has just built every table in the
        // current schema.
        if (oldVersion < 42) {
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
            return;
        }
        String sql;
        // In this example, rows with rowid 1 and 2 have track id 'a' and row 3 has 'b'. The
        // subquery yields only 'a', and the lowest rowid per track is 1 for 'a' and 3 for 'b', so
        // only row 2 is deleted. Rows whose track id is NULL are kept. count() ignores NULL, and
        // NULL never matches IN.
        if (oldVersion <= 83) {
            // keep only the first copy of each message whose track id occurs more than once
            sql = "delete from message where " + MessageModelDao.Properties.TrackId.columnName
                    + " in (select " + MessageModelDao.Properties.TrackId.columnName + " from message"
                    + " group by " + MessageModelDao.Properties.TrackId.columnName + " having count("
                    + MessageModelDao.Properties.TrackId.columnName + ")>1)"
                    + " and rowid not in (select min(rowid) from message group by "
                    + MessageModelDao.Properties.TrackId.columnName + ")";
            BLog.i(TAG, "删除语句：" + sql);
            db.execSQL(sql);
        }
        // The burn table is emptied by drop and recreate before migration, so its old rows do not
        // survive an upgrade from 90 or lower.
        if (oldVersion <= 90) {
            BurnModelDao.dropTable(db, true);
            BurnModelDao.createTable(db, true);
        }
        // Any exception from the host rewrite is swallowed, so the upgrade still reaches the
        // migration step. One cause is a table absent in this schema.
        if (oldVersion <= 92) {
            try {
                updateImageCdn(db);
            } catch (Exception e) {
            }
        }
        // Runs on every upgrade from 42 upward, whatever the gates above did; a DAO missing from
        // this list is not passed to the migration.
        MigrationHelper.getInstance().migrate(db, AlbumModelDao.class, BurnModelDao.class,
                CallsModelDao.class, CollectModelDao.class, CommentModelDao.class, DeleteSettingModelDao.class,
                FirstLoginModelDao.class, FriendModelDao.class, FriendRequestModelDao.class,
                GroupMemberModelDao.class, GroupModelDao.class, GroupToModelDao.class,
                ImgModelDao.class, LoginInfoModelDao.class, MessageModelDao.class,
                MomentModelDao.class, MomentNoticeContentModelDao.class, MomentNoticeModelDao.class,
                NewsModelDao.class, PhoneContactModelDao.class, SecretKeyModelDao.class, ThumbModelDao.class,
                UpFileModelDao.class, UserGroupModelDao.class, UserGroupVersionModelDao.class,
                UserKeyModelDao.class, UserModelDao.class, MsgSettingModelDao.class,
                LockPswModelDao.class, PrivacySpaceConfigModelDao.class, AutoLockModelDao.class, RightModelDao.class);
    }


}
