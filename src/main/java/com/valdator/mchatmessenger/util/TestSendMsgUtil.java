/*
 * Manual test helpers for chat messaging and search. sendText floods a view model with numbered
 * text messages from a timer, and getMessageCount times a message query. testDB copies stored
 * message texts into a full-text search table kept by the nested SQLite helper, and searchFts
 * counts and queries that table. Database work runs on AsyncManager, on a new thread or, for
 * searchFts, on the caller's thread.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.vm.ChatMsgVm;
import com.teltano.bxlib.log.BLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TestSendMsgUtil {

    private static final String TAG = "TestSendMsgUtil";
    private final static String userJid = "username_example_user"+ "@mc";
    private final static String chatJid = "username_example_chat"+ "@mc";
    /**
     * Counter shared by every sendText task and never reset, so it also limits later calls.
     */
    private static int text = 0;
    /**
     * One timer for all sendText calls; after it is cancelled, Timer.schedule throws
     * IllegalStateException.
     */
    private static Timer timer = new Timer();

    public static void sendMsg() {
    }

    /**
     * For every conversation of the current user, inserts each non-empty message text 1000 times.
     * Texts longer than ten characters are cut to their first eight, so nine- and ten-character
     * texts stay whole.
     */
    public static void testDB(){
        AsyncManager.runTask(new Runnable() {
            @Override
            public void run() {
                DBHelper dbHelper = new DBHelper(BaseApp.getInstance());
                List<NewsModel> list = NewsSql.queryAll(Variables.getInstance().getJid());
                if (list!=null&&list.size()>0){
                    for (int i = 0; i < list.size(); i++) {
                        NewsModel newsModel = list.get(i);
                        List<MessageModel> messageModels = MessageSql.queryMessages(Variables.getInstance().getJid(), newsModel.getChatJid(), 100000, 0, "0");
                        if (messageModels !=null&&messageModels.size()>0){
                            for (int j = 0; j < messageModels.size(); j++) {
                                String text = messageModels.get(j).getText();
                                if (!TextUtils.isEmpty(text)){
                                    if (text.length()>10) {
                                        text = text.substring(0, 8);
                                    }
                                    for (int i1 = 0; i1 < 1000; i1++) {
                                        String sql = " INSERT INTO ftsmessage(msg) VALUES(?);";
                                        // Each insert is its own statement, with no enclosing
                                        // transaction.
                                        dbHelper.getWritableDatabase().execSQL(sql, new Object[]{text});
                                    }
                                }
                            }
                        }
                    }
                }
                try {
                    // An IllegalStateException from either call is only printed.
                    if (dbHelper.getReadableDatabase().isOpen()){
                        dbHelper.close();
                    }
                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                }
            }
        });
    }



    /**
     * Sends the counter as text 1 s after the call and then every 100 ms. A first call sends 0
     * through 5000, which is 5001 messages, and cancels the timer once the counter passes 5000.
     */
    public static void sendText(final ChatMsgVm chatMsgVm) {
        TimerTask task = new TimerTask() {
            public void run() {
                chatMsgVm.sendText( ""+ text);
                BLog.d(TAG, "TestSendMsgUtil sendText: " + text);
                text++;
                if (text > 5000) {
                    timer.cancel();
                }
            }
        };
        timer.schedule(task, 1000, 100);
    }

    /**
     * On a new thread, times one query of up to 100000 messages, then logs the elapsed ms and the
     * row count.
     */
    public static void getMessageCount(String userjid, String chatJid) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                long l = System.currentTimeMillis();
                List<MessageModel> messageModels = MessageSql.queryMessages(userjid,  chatJid, 100000, 0);
                long l1 = System.currentTimeMillis();
                BLog.e(TAG, "queryMessages time:" +(l1 - l));
                if (messageModels != null) {
                    BLog.e(TAG, "TestSendMsgUtil getMessageCount: " + messageModels.size());
                }

            }
        }).start();


    }

    /**
     * Leaves the helper open. starTime is taken after rawQuery, and getCount runs before the
     * subtraction in the log string, so the logged time covers only getCount, where the cursor
     * fills its window.
     */
    public static void searchFts(){
        DBHelper dbHelper = new DBHelper(BaseApp.getInstance());
        SQLiteDatabase readableDatabase = dbHelper.getWritableDatabase();
        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM ftsmessage", null);
        BLog.e(TAG, "search total:" + cursor.getCount());
        cursor.close();
        String sql = " SELECT * FROM ftsmessage WHERE ftsmessage MATCH ? ";
        Cursor cursor1 = readableDatabase.rawQuery(sql,
                new String[]{"已"});
        long starTime = System.currentTimeMillis();
        BLog.e(TAG, "search count:" + cursor1.getCount() + ",time:"+ (System.currentTimeMillis()-starTime));
        cursor1.close();
    }


    /**
     * Opens test_search.db at schema version 6, holding one FTS4 virtual table tokenized with
     * unicode61.
     */
    static class DBHelper extends SQLiteOpenHelper {

        private static final  String TAG = "DBHelper";
        public DBHelper( Context context) {
            super(context, "test_search.db", null, 6);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            BLog.e(TAG,"version:" + db.getVersion());
            createTable(db);
        }

        private void createTable(SQLiteDatabase db){
            BLog.e(TAG,"createTable :" + db.getVersion());
            String sql = "CREATE VIRTUAL TABLE IF NOT EXISTS ftsmessage USING fts4(msg,tokenize=unicode61);";
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            BLog.e(TAG,"onUpgrade :" + db.getVersion());
            // An upgrade drops and recreates the table, discarding every indexed row.
            db.execSQL("DROP TABLE IF EXISTS ftsmessage ");
            createTable(db);
        }
    }

}
