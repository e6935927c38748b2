/*
 * Background service that periodically deletes messages and news entries according to stored
 * auto-delete settings. onCreate starts a Timer that ticks every 30 s. Each start command reloads
 * the current user's settings into one list per interval and sets the pause flag from the intent.
 * On each tick, delete() advances a cycling clock and purges records for every interval the clock
 * divides. querySetting and delete are synchronized, so a reload and a purge never interleave.
 */
package com.galvatra.mliao.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.DeleteSettingModel;
import com.galvatra.mliao.model.sql.DeleteSettingSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.util.ServiceUtil;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.response.MessageResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：自动删除消息记录
 */

public class DeleteMessageService extends Service {
    private static final String TAG = "DeleteMessageService";
    /**
     * 设置的时间间隔的单位
     */
    private static final int QUERY_TIME_INTERVAL = 30 * 1000;

    /**
     * 时间间隔，单位：毫秒
     */
    public static final int[] TIME_INTERVAL = new int[]{
            QUERY_TIME_INTERVAL, 2 * QUERY_TIME_INTERVAL, 4 * QUERY_TIME_INTERVAL
    };

    /**
     * （时间间隔个数）查询时间类型的个数
     */
    public static final int QUERY_TYPE_COUNT = TIME_INTERVAL.length;

    /**
     * While true, both the timer task and deleteMsg skip deletion.
     */
    private boolean mIsPause;

    private Timer mTimer;
    /**
     * 查询到的设置结果集合
     */
    private final ArrayList<List<DeleteSettingModel>> mDeleteList = new ArrayList<>(QUERY_TYPE_COUNT);
    /**
     * Elapsed milliseconds within one cycle; it wraps to 0 after passing the largest interval.
     */
    private int mCurrentTime = 0;

    private TimerTask mDeleteTask = new TimerTask() {
        @Override
        public void run() {
            if (!mIsPause) {
                delete();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        BLog.i(TAG, "onCreate");
        mTimer = new Timer();
        // A delay of 0 runs the first tick at once; mCurrentTime is 0 then, so that tick deletes
        // nothing.
        mTimer.schedule(mDeleteTask, 0, QUERY_TIME_INTERVAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceUtil.startForeground(this);
        }
        BLog.i(TAG, "onStartCommand");
        // Paused before the reload; with a null intent it stays paused, and the settings are not
        // reloaded.
        mIsPause = true;
        if (null != intent) {
            querySetting(Variables.getInstance().getJid());
            // Without the extra this defaults to false, which resumes deletion.
            mIsPause = intent.getBooleanExtra(IS_PAUSE, false);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BLog.i(TAG, "onDestroy");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            // The list is cleared only when a timer existed.
            mDeleteList.clear();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final String IS_PAUSE = "isPause";

    /**
     * 数据库里查询指定类型的设置、保存在mDeleteList里
     */
    private synchronized void querySetting(String userJid) {
        // An empty jid keeps the previously loaded settings.
        if (!TextUtils.isEmpty(userJid)) {
            mDeleteList.clear();
            for (int i = 0; i < QUERY_TYPE_COUNT; i++) {
                mDeleteList.add(DeleteSettingSql.query(userJid, TIME_INTERVAL[i]));
            }
            BLog.i(TAG, "querySetting 后 mDeleteList size：" + mDeleteList.size());
        }
    }

    /**
     * 删除该设置类型下到期需要删除的记录
     */
    private void deleteMsg(List<DeleteSettingModel> list) {
        if (!mIsPause) {
            BLog.i(TAG, "准备删除记录");
            int size = list.size();
            // After the loop this holds only the last model's target, so the broadcast names that
            // jid alone.
            String targetJid = "";
            for (int i = 0; i < size; i++) {
                DeleteSettingModel model = list.get(i);
                String userJid = model.getUserJid();
                targetJid = model.getTargetJid();
                MessageSql.delete(userJid, targetJid, true);
                NewsSql.delete(userJid, targetJid);
            }
            // Sends one broadcast per non-empty batch, not one per record.
            if (size > 0) {
                //发送删除记录成功广播
                MessageResponse response = new MessageResponse("deleteMessage",
                        true, 0L, targetJid);
                ResponseTransferBroadcast.sendBroadcast(response);
                BLog.i(TAG, "删除记录成功，发送广播");
            }
        }
    }

    private synchronized void delete() {
        BLog.i(TAG, "当前时间：" + mCurrentTime);
        int count = mDeleteList.size();
        BLog.i(TAG, "mDeleteList size：" + count);
        for (int i = 0; i < count; i++) {
            // Trace of the ticks: 0 (nothing), 30000 (slot 0), 60000 (slots 0 and 1), 90000 (slot
            // 0), 120000 (all three slots), then back to 0. Slot 0 therefore runs on 4 of every 5
            // ticks.
            if (mCurrentTime > 0 && mCurrentTime % TIME_INTERVAL[i] == 0) {
                BLog.i(TAG, "当前删除时间类型：" + TIME_INTERVAL[i]);
                deleteMsg(mDeleteList.get(i));
            }
        }
        mCurrentTime += QUERY_TIME_INTERVAL;
        // Going 120000 + 30000 = 150000 exceeds the largest interval, so the clock resets to 0.
        if (mCurrentTime > TIME_INTERVAL[QUERY_TYPE_COUNT - 1]) {
            mCurrentTime = 0;
        }
    }
}
