/*
 * Drives one group-call screen: the constructor builds the call and dial views, then, unless
 * restored from the minimized window, either sends start_call, shows the incoming dial view with a
 * 60-second auto-hangup, or sends join_call, depending on mRequestType. Server replies arrive in
 * onEventMainThread, where start_call and join_call replies join the RTC channel and
 * get_call_status replies are merged into mGroupInfo.members. A one-second loop on mHandler
 * watches those members for stale timestamps and asks the server for fresh status. onDestroy stops
 * the tone, the call timer and both handler loops.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.RtcUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.WebRtcTone;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.AgoraGroupResponse;
import com.teltano.bxlib.log.BLog;

import io.agora.rtc.RtcEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 负责管理AgoraGROUP 通话状态和数据
 */
public class AgoraGroupManager {
    private static final String TAG = "AgoraGroupManager";
    private static final int HANDLE_TIME = 100;
    private Activity mContext;//上下文
    private AgoraGroupCallView mCallView;//群通话的view
    private AgoraGroupDialView mDialView;//群呼叫的view;
    /**
     * Set by setAnswer or by a successful channel join; the 60-second timeout runnable hangs up
     * only while this is still false.
     */
    private boolean isAnswer;//是否已接通
    /**
     * When true, initView sends no signalling and goes straight to the call view, resuming the
     * timer from countTime.
     */
    private boolean isSmallIn;//是否是最小化进入的
    /**
     * Base value from SystemClock.elapsedRealtime for the call timer; 0 means not started yet, so
     * the first join or accept fills it in.
     */
    private long countTime;//通话开始时间
    private RtcEngine mRtcEngine;//音视频的核心类
    private MediaPlayer mMediaPlayer;
    private AgoraGroupDataManager mDataManager;
    private AgoraGroupInfo mGroupInfo;

    /**
     * initView runs at the end, so all fields it reads must already be assigned; building the
     * manager already posts handler work and may send an XMPP request.
     */
    public AgoraGroupManager(Activity mContext, RtcEngine mRtcEngine, AgoraGroupInfo mGroupInfo, boolean isSmallIn, long countTime) {
        this.mContext = mContext;
        this.mRtcEngine = mRtcEngine;
        this.mGroupInfo = mGroupInfo;
        this.isSmallIn = isSmallIn;
        this.countTime = countTime;
        initView();
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    /**
     * Passing true swaps to the call view, false back to the dial view; either way the participant
     * list is rebuilt from mGroupInfo.
     */
    public void setAnswer(boolean answer) {
        isAnswer = answer;
        showCallView(answer);
        mCallView.initList(mGroupInfo, mRtcEngine);
    }

    /**
     * 加入频道成功回调
     *
     * @param uid
     */
    public void onJoinChannelSuccess(int uid) {
        //更新用户数据
        AgoraGroupSignaExtra agoraGroupSignaExtra = new AgoraGroupSignaExtra();
        // The group jid is sent with its service part removed by JidFactory.deleteService, as in
        // every request built here.
        agoraGroupSignaExtra.gid = JidFactory.deleteService(mGroupInfo.gid);
        agoraGroupSignaExtra.uid = uid + "";
        BLog.e(TAG, "加入成功 更新uid" + agoraGroupSignaExtra.toJson().toString());
        XmppManager.getInstance().getAgoraGroupAbout("update_status", agoraGroupSignaExtra.toJson());
        // For anyone other than the caller (type 1), joining means the call is live, so the
        // ringtone stops and the timer starts; the caller instead starts them in
        // onUserAcceptVideo.
        if (mGroupInfo.mRequestType != 1) {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
            if (mCallView != null) {
                // Keeps a non-zero base, so a call restored from minimized with countTime 5000
                // still counts from 5000 rather than restarting at zero.
                if (countTime == 0)
                    countTime = SystemClock.elapsedRealtime();
                mCallView.startCallTime(countTime);
            }

        }
        // Marking the call answered here stops the pending timeout runnable from hanging up when
        // it fires.
        isAnswer = true;
    }

    /**
     * 对方切换到了视频状态
     */
    public void onUserAcceptVideo(int uid) {
        //切换成功之后的回调，用来更新界面
        if (mGroupInfo.mRequestType == 1) {
            // Only the caller reaches this, stopping its ringback tone when another user's
            // callback arrives.
            if (mMediaPlayer != null) mMediaPlayer.stop();

            if (mCallView != null) {
                if (countTime == 0)
                    countTime = SystemClock.elapsedRealtime();
                mCallView.startCallTime(countTime);
            }
        }
    }

    /**
     * Bound to the looper of the constructing thread; the override adds nothing, so the handler
     * only runs the posted runnables.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Posted 60 seconds after an incoming call shows its dial view; if still unanswered it shows a
     * timeout toast, sends stop_call and finishes the activity 500 ms later.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isAnswer) {
                ToastUtil.showLong(mContext, LanguageUtils.getString(R.string.agoraActivity_call_time_out_other));
                AgoraGroupSignaExtra agoraGroupSignaExtra = new AgoraGroupSignaExtra();
                agoraGroupSignaExtra.gid = JidFactory.deleteService(mGroupInfo.gid);
                BLog.e("----------自动挂断", "发起挂断请求" + agoraGroupSignaExtra.toJson().toString());
                XmppManager.getInstance().getAgoraGroupAbout("stop_call", agoraGroupSignaExtra.toJson());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                    }
                }, 500L);
            }
        }
    };


    /**
     * Reposts itself before doing any work, so it keeps running once a second even when the body
     * throws, until onDestroy removes it.
     */
    private Runnable localRun = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(localRun, 1000);
            try {
                synchronized (mGroupInfo) {
                    for (UserStatusData userStatusData : mGroupInfo.members) {
                        long currentTime = System.currentTimeMillis();
                        // A member is stale when more than 60,000 ms have passed since its
                        // timestamp: timestamp 1000 with current 61000 is not stale, 61001 is;
                        // each stale member sends its own get_call_status request on every tick.
                        if (currentTime - userStatusData.timestamp > 60 * 1000) {
                            //移出本地数据 查询一下
                            userStatusData.status = 0;
                            BLog.e("----------用户超时", "移除对象   currentTime = " + currentTime + "timestamp ==" + userStatusData.timestamp);
                            AgoraGroupSignaExtra agoraGroupSignaExtra = new AgoraGroupSignaExtra();
                            agoraGroupSignaExtra.gid = JidFactory.deleteService(mGroupInfo.gid);
                            XmppManager.getInstance().getAgoraGroupAbout("get_call_status", agoraGroupSignaExtra.toJson());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    };


    private void initView() {
        // Starts the staleness loop before anything else, so it runs in every branch, including
        // the restore from minimized.
        mHandler.postDelayed(localRun, 1000);
        mCallView = new AgoraGroupCallView(mContext, mGroupInfo);
        mDialView = new AgoraGroupDialView(mContext, mGroupInfo);
        //创建一个数据管理者
        mDataManager = new AgoraGroupDataManager(mGroupInfo.gid);
        if (!isSmallIn) {
            // Type 1 is the caller: it sends start_call with every member's jid except its own,
            // then shows the call view and plays tone 1.
            if (mGroupInfo.mRequestType == 1) {
                AgoraGroupSignaExtra agoraGroupSignaExtra = new AgoraGroupSignaExtra();
                agoraGroupSignaExtra.gid = JidFactory.deleteService(mGroupInfo.gid);
                agoraGroupSignaExtra.members = new ArrayList<>();
                //当前如果是发起方需要设置一个用户列表
                for (int i = 0; i < mGroupInfo.getmUsersSize(); i++) {
                    if (!mGroupInfo.members.get(i).isLocalUser()) {
                        agoraGroupSignaExtra.members.add(mGroupInfo.members.get(i).jid);
                    }
                }
                //群发起人,发起呼叫
                XmppManager.getInstance().getAgoraGroupAbout("start_call", agoraGroupSignaExtra.toJson());
                showCallView(true);
                mCallView.initList(mGroupInfo, mRtcEngine);
                playVoice(false);

            } else if (mGroupInfo.mRequestType == 0) {
                //当前是接收方
                showCallView(false);
                mHandler.postDelayed(runnable, 1000 * 60);
                playVoice(false);
            } else if (mGroupInfo.mRequestType == 2) {
                showCallView(true);
                mCallView.initList(mGroupInfo, mRtcEngine);
                AgoraGroupSignaExtra agoraGroupSignaExtra = new AgoraGroupSignaExtra();
                agoraGroupSignaExtra.gid = JidFactory.deleteService(mGroupInfo.gid);
                BLog.e("----------点击加入", "发起加入请求" + agoraGroupSignaExtra.toJson().toString());

                XmppManager.getInstance().getAgoraGroupAbout("join_call", agoraGroupSignaExtra.toJson());
            }
        } else {
            //从最小化恢复,直接显示通话界面
            BLog.e("----", "countTime = " + countTime + "isSmallIn" + isSmallIn);
            showCallView(true);
            mCallView.initList(mGroupInfo, mRtcEngine);
            mCallView.startCallTime(countTime);
            // The add and minimize controls are shown at once on restore; the next mergeData hides
            // them again if fewer than two members are active.
            mCallView.showAddAndSmail(View.VISIBLE);
        }
    }

    /**
     * Keeps exactly one of the two views visible at a time.
     */
    private void showCallView(boolean isShow) {
        if (isShow) {
            mCallView.show();
            mDialView.hide();
        } else {
            mDialView.show();
            mCallView.hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgoraGroupResponse response) {
        // Acts only on a successful reply that carries data; a failed reply with a result string
        // just shows that string as a toast.
        if (response != null && response.isState() && response.getData() != null) {
            if ("start_call".equals(response.getQuery_type())) {
                //当前类型是 创建类型的请求
                BLog.e(TAG, "创建群聊成功   name ==" + response.data);
                //把自己主动加入频道内
                mGroupInfo.channel = response.data.channel;
                mGroupInfo.token = response.data.token;
                // The data manager timer is updated only when joinChannel returns 0; any other
                // code leaves it untouched and nothing retries.
                if (RtcUtils.joinChannel(new WeakReference<>(mContext),mRtcEngine,response.data.token,mGroupInfo.channel,false) == 0) {
                    //更新定时器信息
                    mDataManager.upDateTimer();
                }
            } else if ("get_call_status".equals(response.getQuery_type())) {
                //当前类型是 更新群聊数据的请求
                if (response.data.members != null && TextUtils.equals(JidFactory.deleteService(mGroupInfo.gid), JidFactory.deleteService(response.data.gid))) {
                    //更新当前界面
                    BLog.e(TAG, "当前用户的信息  =" + new Gson().toJson(response.data.members) + "  时间" + System.currentTimeMillis());
                    //只剩一人时结束通话
                    if (response.data.members.size() <= 1) {
                        ToastUtil.showLong(mContext, LanguageUtils.getString(R.string.hung_up_self));
                        AgoraGroupSignaExtra agoraGroupSignaExtra = new AgoraGroupSignaExtra();
                        agoraGroupSignaExtra.gid = JidFactory.deleteService(response.data.gid);
                        BLog.e("----------点击挂断", "发起挂断请求" + agoraGroupSignaExtra.toJson().toString());
                        XmppManager.getInstance().getAgoraGroupAbout("stop_call", agoraGroupSignaExtra.toJson());
                        BaseApp.removeInfo(response.data.gid);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mContext.finish();
                            }
                        }, 500L);
                    } else {
                        // Stores mGroupInfo in BaseApp before merging, and mergeData stores it
                        // again after updating the members.
                        BaseApp.putInfo(mGroupInfo.gid, mGroupInfo);
                        mergeData(response.data.members);
                    }
                }
            } else if ("join_call".equals(response.getQuery_type())) {
                //当前加入聊天成功
                BLog.e(TAG, "加入群聊   name ==       " + response.data);
                mGroupInfo.channel = response.data.channel;
                mGroupInfo.token = response.data.token;
                // Unlike start_call, this joins the channel named in the reply rather than the one
                // copied into mGroupInfo.
                if (RtcUtils.joinChannel(new WeakReference<>(mContext),mRtcEngine,response.data.token,response.data.channel,false) == 0) {
                    //更新定时器信息
                    mDataManager.upDateTimer();
                }
            } else if ("update_status".equals(response.getQuery_type())) {
                //用户更新自己的信息
                BLog.e(TAG, "用户更新数据成功");

            } else if ("invite".equals(response.getQuery_type())) {
                ToastUtil.showLong(mContext, LanguageUtils.getString(R.string.agoraAddActivity_invite));
            }
        } else if (response != null && response.getResult() != null) {
            ToastUtil.showLong(mContext, response.getResult());
        }
    }

    /**
     * 合并服务器的数据
     *
     * @param members
     */
    private synchronized void mergeData(List<UserStatusData> members) {
        if (mustUpdate(mGroupInfo.members, members)) {
            BLog.e("---- 数据合并", " ------数据相同不更新");
            return;
        }
        mGroupInfo.members.clear();
        mGroupInfo.members.addAll(members);
        int localNum = 0;//参与通话的用户数
        int num = members.size();
        int i = 0;
        boolean hasLocalUser = false;
        for (i = 0; i < num; i++) {
            //查询用户的头像和昵称
            UserModel userModel = UserSql.queryUser(mGroupInfo.members.get(i).jid);
            if (userModel != null) {
                mGroupInfo.members.get(i).mUserHead = userModel.getHead();
                mGroupInfo.members.get(i).mUserName = userModel.getNickName();
            }
            if (mGroupInfo.members.get(i).status == 1) {
                localNum++;
            }
            if (mGroupInfo.members.get(i).isLocalUser()) {
                hasLocalUser = true;
            }
        }
        // The local user missing from the server list means it was removed, so it sends stop_call
        // and finishes at once, without the 500 ms delay used elsewhere.
        if (!hasLocalUser) {
            //自己被踢出了
            AgoraGroupSignaExtra agoraGroupSignaExtra = new AgoraGroupSignaExtra();
            agoraGroupSignaExtra.gid = JidFactory.deleteService(mGroupInfo.gid);
            BLog.e("----------自动挂断", "发起挂断请求" + agoraGroupSignaExtra.toJson().toString());
            XmppManager.getInstance().getAgoraGroupAbout("stop_call", agoraGroupSignaExtra.toJson());
            mContext.finish();
        } else {
            // Counts only members with status 1: three listed members with one active gives 1,
            // which hides the add and minimize controls.
            if (localNum < 2) {
                //只有一个人在线
                mCallView.showAddAndSmail(View.GONE);
            } else {
                mCallView.showAddAndSmail(View.VISIBLE);
            }

            BaseApp.putInfo(mGroupInfo.gid, mGroupInfo);
            mCallView.initList(mGroupInfo, mRtcEngine);
        }
    }

    /**
     * 判断数据是否更新
     *
     * @param local
     * @param serve
     * @return false 更新  true 不更新
     */

    private boolean mustUpdate(List<UserStatusData> local, List<UserStatusData> serve) {
        int mLocalSize = local.size();
        int mServerSize = serve.size();
        BLog.e("---- 数据合并", " ------localSize ==" + mLocalSize + "  serveSize =" + serve.size());
        if (mLocalSize != mServerSize) {
            return false;
        } else {
            Map<String, UserStatusData> mMaps = new HashMap<>();
            for (int i = 0; i < mLocalSize; i++) {
                // Local entries are keyed by jid, so a duplicate jid keeps only its last entry.
                mMaps.put(local.get(i).jid, local.get(i));
            }
            for (int i = 0; i < mServerSize; i++) {
                UserStatusData serveData = serve.get(i);
                if (!mMaps.containsKey(serveData.jid)) {
                    return false;
                } else {
                    UserStatusData loaclData = mMaps.get(serve.get(i).jid);
                    loaclData.timestamp = serveData.timestamp;
                    if (loaclData.status != serveData.status) {
                        BLog.e("----status 数据不同", "loaclData.status = " + loaclData.status + "  serveData.status =" + serveData.status);
                        return false;
                    }
                    if (!loaclData.open_camera.equals(serveData.open_camera)) {
                        BLog.e("----camera 数据不同", "loaclData.open_camera = " + loaclData.open_camera + "  serveData.open_camera =" + serveData.open_camera);
                        return false;
                    }
                    if (!loaclData.uid.equals(serveData.uid)) {
                        BLog.e("----uid 数据不同", "loaclData.uid = " + loaclData.uid + "  serveData.uid =" + serveData.uid);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * A true argument picks tone 3 and passes the current player back to WebRtcTone; otherwise the
     * receiver gets tone 2 and other request types get tone 1, each with no player passed in.
     */
    private void playVoice(boolean isHandUp) {
        if (isHandUp) {
            mMediaPlayer = WebRtcTone.getTone(mContext, 3, mMediaPlayer);
        } else {
            if (mGroupInfo.mRequestType == 0) {
                mMediaPlayer = WebRtcTone.getTone(mContext, 2, null);
            } else {
                mMediaPlayer = WebRtcTone.getTone(mContext, 1, null);
            }

        }
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * Removes both runnables, but cancels the data manager timer only when the minimized window is
     * not showing, so a minimized call keeps its timer.
     */
    public void onDestroy() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer = null;
        }
        if (mCallView != null) {
            mCallView.stopCallTime();
        }

        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeCallbacks(localRun);
        }
        if (!AgoraGroupSmallUtil.getInstance().isShow()) {
            //没有最小化才取消
            if (mDataManager != null) {
                mDataManager.cancleTimer();
                mDataManager = null;
            }
        }

    }
}
