/*
 * Debug helpers for load-testing chat and local search. sendText drives a shared static Timer that
 * sends an increasing number as text every 100 ms. getMessageCount times a message query on a
 * background thread. DBHelper and searchFts build a separate SQLite FTS4 table and log how many
 * rows it holds and how long a MATCH query takes.
 */
package com.galvatra.mliao.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.vm.ChatMsgVm;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TestSendMsgUtil {
    private static final String TAG = TestSendMsgUtil.class.getSimpleName();

    private static final String userJid = "username_testuser0001@mc";
    private static final String chatJid = "username_testchat0001@mc";

    public TestSendMsgUtil() {

    }

    /**
     * Counter shared by every sendText task; it is static, so it keeps its value between calls.
     */
    private static int text = 0;
    /**
     * One timer for the whole class; cancelling it stops every task scheduled on it.
     */
    private static Timer timer = new Timer();

    public static void sendMsg() {

    }

    /**
     * After a one-second delay, sends "0", "1" and so on every 100 ms; after "5000" is sent the
     * counter becomes 5001 and the timer is cancelled, giving 5001 messages.
     */
    public static void sendText(final ChatMsgVm chatMsgVm) {

        TimerTask testText = new TimerTask() {
            @Override
            public void run() {
                chatMsgVm.sendText("" + text);
                BLog.d(TAG, "TestSendMsgUtil sendText: " + text);
                text++;
                if (text > 5000) {
                    timer.cancel();
                }
            }
        };
        timer.schedule(testText, 1000, 100);
    }

    /**
     * Runs the query off the calling thread and logs its duration in milliseconds, then the number
     * of rows when the result is not null.
     */
    public static void getMessageCount(final String userjid, final String chatJid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                List<MessageModel> messageModels = MessageSql.queryMessages(userjid, chatJid, 100000, 0);
                long time2 = System.currentTimeMillis();
                BLog.d(TAG, "queryMessages time:" + (time2 - time));
                if (messageModels != null) {
                    BLog.d(TAG, "TestSendMsgUtil getMessageCount: " + messageModels.size());
                }
            }
        }).start();

    }


    public static void testDB() {

    }

    /**
     * Opens "test_search.db" at schema version 6; getWritableDatabase calls onCreate on first use
     * and onUpgrade whenever the stored version is lower.
     */
    static class DBHelper extends SQLiteOpenHelper {

        private static final String TAG = DBHelper.class.getSimpleName();

        public DBHelper(Context context) {
            super(context, "test_search.db", null, 6);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            BLog.d(TAG, "version:" + db.getVersion());
            createTable(db);
        }

        /**
         * Creates a full-text virtual table with a single msg column and the unicode61 tokenizer;
         * IF NOT EXISTS keeps a repeated call harmless.
         */
        private void createTable(SQLiteDatabase db) {
            BLog.d(TAG, "createTable :" + db.getVersion());
            StringBuilder ftsMessageSql = new StringBuilder();
            ftsMessageSql.append("CREATE VIRTUAL TABLE IF NOT EXISTS ").append("ftsmessage")
                    .append(" USING fts4(msg,tokenize");
            ftsMessageSql.append("=").append("unicode61);");
            db.execSQL(ftsMessageSql.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            BLog.d(TAG, "onUpgrade :" + db.getVersion());
            String dropTable = "DROP TABLE IF EXISTS ftsmessage ";
            db.execSQL(dropTable);
            createTable(db);
        }
    }

    /**
     * Logs the table's total row count, then the number of rows matching the term "10" and the
     * time taken.
     */
    public static void searchFts() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" SELECT * FROM ftsmessage WHERE ftsmessage MATCH ? ");
        DBHelper dbHelper = new DBHelper(BaseApp.getInstance());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String justCounts = "SELECT * FROM ftsmessage";
        Cursor cursor1 = database.rawQuery(justCounts, null);

        BLog.d(TAG, "search total:" + cursor1.getCount());
        cursor1.close();

        Cursor cursor = database.rawQuery(stringBuilder.toString(), new String[]{"10"});
        // The timer wraps getCount because an Android SQLite cursor runs its query when the rows
        // are first counted or read, not in rawQuery.
        long startTime = System.currentTimeMillis();
        int resCount = cursor.getCount();
        long time = System.currentTimeMillis() - startTime;
        BLog.d(TAG, "search count:" + resCount + ",time:" + time);
        cursor.close();
    }
}
