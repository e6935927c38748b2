/*
 * Background service that deletes chat messages and news entries according to the current
 * account's timed-delete settings. A Timer fires every 30 s, and each tick advances a shared
 * counter. Settings are grouped by interval (30 s, 1 min, 2 min), and a group is applied when the
 * counter is a positive multiple of its interval. onStartCommand reloads the settings and sets the
 * pause flag from the intent, and both the timer task and deleteMsg do nothing while paused. After
 * a group is deleted, a broadcast notifies other components.
 */
package com.valdator.mchatmessenger.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.DeleteSettingModel;
import com.valdator.mchatmessenger.model.sql.DeleteSettingSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.util.ServiceUtil;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时删除消息服务
 */

public class DeleteMessageService extends Service {

    private final static String TAG = "DeleteMessageService";
    private Timer mTimer;
    /**
     * Index i here matches index i of mDeleteList, and the last entry sets the length of the
     * counter cycle.
     */
    public final static int[] TIME_INTERVAL = {1000 * 30, 1000 * 60, 1000 * 60 * 2};
    public final static int QUERY_TYPE_COUNT = TIME_INTERVAL.length;
    private final static int QUERY_TIME_INTERVAL = 1000 * 30; //查询时间间隔
    private final ArrayList<List<DeleteSettingModel>> mDeleteList = new ArrayList<>(QUERY_TYPE_COUNT);
    private int mCurrentTime = 0; //当前时间，单位毫秒，执行一次，+30s
    public final static String IS_PAUSE = "isPause";
    private boolean mIsPause;

    /**
     * Runs on the Timer's own thread, not the main thread.
     */
    private TimerTask mDeleteTask = new TimerTask() {
        @Override
        public void run() {
            if (mIsPause) {
                return;
            }
            delete();
        }
    };

    /**
     * Synchronized with querySetting so the lists are not rebuilt while they are being iterated.
     */
    private synchronized void delete() {
        BLog.i(TAG, "当前时间：" + mCurrentTime);
        int size = mDeleteList.size();
        BLog.i(TAG, "mDeleteList size：" + size);
        try {
            // Loops over the loaded list size rather than QUERY_TYPE_COUNT, so nothing is deleted
            // before querySetting has filled the list.
            for (int i = 0; i < size; i++) {
                // Trace: a counter of 30000 matches index 0 only; 60000 matches 0 and 1; 120000
                // matches all three. A counter of 0 matches nothing because of the >0 check.
                if (mCurrentTime > 0 && (mCurrentTime % TIME_INTERVAL[i]) == 0) {
                    BLog.i(TAG, "当前删除时间类型：" + TIME_INTERVAL[i]);
                    deleteMsg(mDeleteList.get(i));
                }
            }
            mCurrentTime += QUERY_TIME_INTERVAL;
            // After 120000 is processed the counter becomes 150000, exceeds 120000 and wraps to 0,
            // so the next tick deletes nothing and the cycle restarts.
            if (mCurrentTime > TIME_INTERVAL[QUERY_TYPE_COUNT - 1]) {
                mCurrentTime = 0;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BLog.i(TAG, "onCreate");
        mTimer = new Timer();
        // A zero delay runs the first tick immediately, which only advances the counter.
        mTimer.schedule(mDeleteTask, 0, QUERY_TIME_INTERVAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceUtil.startForeground(this);
        }
        BLog.i(TAG, "onStartCommand");
        // The service starts paused, and a null intent leaves it paused with its previous
        // settings.
        mIsPause = true;
        if (intent != null) {
            // Settings are reloaded before the pause flag from the intent takes effect.
            querySetting(Variables.getInstance().getJid());
            mIsPause = intent.getBooleanExtra(IS_PAUSE, false);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BLog.i(TAG, "onDestroy");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            // The lists are cleared only when a timer existed.
            mDeleteList.clear();
        }

    }

    /**
     * 查当前账号的消息超时设置
     */
    private synchronized void querySetting(String userJid) {
        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        // Rebuilds one list per interval, in TIME_INTERVAL order, so the indexes line up with
        // delete().
        mDeleteList.clear();
        for (int i = 0; i < QUERY_TYPE_COUNT; i++) {
            mDeleteList.add(DeleteSettingSql.query(userJid, TIME_INTERVAL[i]));
        }
        BLog.i(TAG, "querySetting 后 mDeleteList size：" + mDeleteList.size());
    }

    /**
     * 找到对应该时间类型的删除设置
     * 根据设置删除记录
     */

    private void deleteMsg(List<DeleteSettingModel> deleteModels) {
        if (mIsPause) {
            return;
        }
        BLog.i(TAG, "准备删除记录");
        int size = deleteModels.size();
        // Ends up holding the target of the last setting processed, and that target is the one
        // carried by the broadcast.
        String targetJid = "";
        for (int i = 0; i < size; i++) {
            DeleteSettingModel deleteSettingModel = deleteModels.get(i);
            String userJid = deleteSettingModel.getUserJid();
             targetJid = deleteSettingModel.getTargetJid();
            // Messages and news are both removed for each user and target pair in the group.
            MessageSql.delete(userJid, targetJid, true);
            NewsSql.delete(userJid, targetJid);
        }
        // An empty group sends no broadcast.
        if (size > 0) {
            //删除后，发送广播
            ResponseTransferBroadcast.sendBroadcast(new MessageResponse("deleteMessage", true, 0, targetJid));
            BLog.i(TAG, "删除记录成功，发送广播");
        }
    }


}
