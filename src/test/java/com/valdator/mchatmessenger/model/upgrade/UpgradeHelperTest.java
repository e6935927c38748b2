/*
 * Tests UpgradeHelper, which creates or migrates the app's greenDAO database. One test checks that
 * the app's own session has every DAO's table, empty and at the current schema version. Another
 * hand-builds a version 80 file: it creates the current tables, then drops, recreates and fills
 * some of them. It opens the file through the helper and checks what was kept, added, cleared,
 * deduplicated and rewritten. A third shows that a version below 42 is rebuilt empty instead of
 * migrated.
 */
package com.valdator.mchatmessenger.model.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.DaoMaster;
import com.valdator.mchatmessenger.model.DaoSession;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.ui.BaseApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The greenDAO schema as UpgradeHelper creates and upgrades it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theProgramsStartCreatesATableForEveryDaoOfTheSession() {
        // The session BaseApp hands out must already have an empty table for every DAO, and the
        // file must carry the schema's current version.
        DaoSession session = BaseApp.getDaoSession();
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            assertEquals(dao.getTablename(), 0, dao.count());
        }
        SQLiteDatabase db = (SQLiteDatabase) session.getDatabase().getRawDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
    }

    /**
     * A version 80 database: the news table still lacks the later columns, two tables do not
     * exist yet, track ids are not unique yet and a message was stored twice, and the heads point
     * at the old image host.
     */
    @Test
    public void upgradeKeepsTheRowsAndMendsTheOldData() {
        // Builds the current schema and then reshapes it by hand: two tables dropped, news
        // recreated without its later columns, and message recreated with TRACK_ID no longer
        // unique.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old.db"), null);
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        old.execSQL("DROP TABLE \"resendReceiveState\"");
        old.execSQL("DROP TABLE \"friendGroup\"");
        old.execSQL("DROP TABLE \"news\"");
        old.execSQL("CREATE TABLE \"news\" (\"_id\" INTEGER PRIMARY KEY, \"TYPE\" INTEGER NOT NULL,"
                + " \"USER_JID\" TEXT, \"CHAT_JID\" TEXT, \"TOP_TIME\" INTEGER NOT NULL,"
                + " \"UN_READ\" INTEGER NOT NULL, \"TIME\" INTEGER NOT NULL, \"IS_AT\" INTEGER NOT NULL,"
                + " \"GROUP_JID\" TEXT)");
        // Copies message's own CREATE statement from sqlite_master and strips only the UNIQUE, so
        // every other column stays as the current schema has it. With the constraint left in, the
        // second "twice" insert would be rejected.
        Cursor create = old.rawQuery("SELECT sql FROM sqlite_master WHERE name = 'message'", null);
        create.moveToFirst();
        String messageTable = create.getString(0).replace("\"TRACK_ID\" TEXT UNIQUE", "\"TRACK_ID\" TEXT");
        create.close();
        old.execSQL("DROP TABLE \"message\"");
        old.execSQL(messageTable);
        // Row 7 with 3 unread. The upgrade must keep its id, chat and count, and give the privacy
        // flag it adds the value 0.
        old.execSQL("INSERT INTO \"news\" VALUES (7, 1, 'me@mc', 'ann@mc', 0, 3, 1000, 0, NULL)");
        old.execSQL("INSERT INTO \"user\" (\"JID\", \"NICK_NAME\", \"HEAD\") VALUES"
                + " ('ann@mc', 'Ann', 'https://cdn.legacy.example/ann.png')");
        DaoSession oldSession = new DaoMaster(new StandardDatabase(old)).newSession();
        // Three rows, two of them with the same track id. Afterwards two remain, one "twice" and
        // then the "once", so only the duplicate goes.
        for (String trackId : new String[]{"twice", "twice", "once"}) {
            MessageModel message = new MessageModel();
            message.setTrackId(trackId);
            oldSession.getMessageModelDao().insert(message);
        }
        // A burn row stored before the upgrade; the count of 0 afterwards shows the upgrade
        // empties that table.
        oldSession.getBurnModelDao().insert(new BurnModel(null, "me@mc", "ann@mc", 10, 0, "0"));
        // Version 80 tells the helper to run its steps from there up to the current schema
        // version.
        old.setVersion(80);
        old.close();

        UpgradeHelper helper = new UpgradeHelper(app, "old.db");
        // Opening the writable database through the helper runs the upgrade; the assertions then
        // read through a session on the result.
        DaoSession session = new DaoMaster(helper.getWritableDb()).newSession();

        NewsModel news = session.getNewsModelDao().load(7L);
        assertEquals("ann@mc", news.getChatJid());
        assertEquals(3, news.getUnRead());
        assertEquals(0, news.getPrivacySessionFlag());
        assertEquals(0, session.getResendReceiveStateModelDao().count());
        assertEquals(0, session.getFriendGroupModelDao().count());
        assertEquals(0, session.getBurnModelDao().count());
        assertEquals(2, session.getMessageModelDao().count());
        assertEquals("twice", session.getMessageModelDao().loadAll().get(0).getTrackId());
        assertEquals("once", session.getMessageModelDao().loadAll().get(1).getTrackId());
        // The head must now point at the current image host, with the rest of its path kept.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT \"HEAD\" FROM \"user\" WHERE \"JID\" = ?", new String[]{"ann@mc"});
        assertTrue(cursor.moveToFirst());
        assertEquals("https://cdn.current.example/ann.png", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void databaseOlderThan42StartsEmpty() {
        // A version 41 file with a bare news table and one row. The helper rebuilds instead of
        // migrating, so the row is gone and every DAO's table exists and is empty.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("ancient.db"), null);
        old.execSQL("CREATE TABLE \"news\" (\"_id\" INTEGER PRIMARY KEY, \"CHAT_JID\" TEXT)");
        old.execSQL("INSERT INTO \"news\" VALUES (1, 'ann@mc')");
        old.setVersion(41);
        old.close();

        DaoSession session = new DaoMaster(new UpgradeHelper(app, "ancient.db").getWritableDb()).newSession();

        assertEquals(0, session.getNewsModelDao().count());
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            assertEquals(dao.getTablename(), 0, dao.count());
        }
    }
}
