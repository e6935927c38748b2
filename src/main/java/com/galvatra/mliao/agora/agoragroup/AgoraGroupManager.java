/*
 * Runs one group call screen. The constructor builds the call and dial views. Depending on
 * mRequestType (1, 0 or 2) or the isSmallIn flag, it then sends start_call or join_call over XMPP,
 * or rings and waits with a 60-second answer timeout. Server replies come in through
 * onEventMainThread, which joins the RtcEngine channel with the returned token and merges member
 * status lists into mGroupInfo. A one-second polling runnable marks members whose timestamp is
 * stale and asks for call status. The host Activity must forward the join and accept callbacks and
 * call onDestroy to stop the tone, the timers and the posted runnables.
 */
package com.galvatra.mliao.agora.agoragroup;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.util.WebRtcTone;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.AgoraGroupResponse;
import com.google.gson.Gson;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AgoraGroupManager {

    private static final String TAG = "AgoraGroupManager";
    private AgoraGroupDataManager mDataManager;
    private AgoraGroupDialView mDialView;
    private RtcEngine mRtcEngine;//The RtcEngine instance
    private AgoraGroupCallView mCallView;
    private Activity mContext;
    private AgoraGroupInfo mGroupInfo;
    /**
     * Set true by onJoinChannelSuccess or setAnswer; the answer-timeout runnable does nothing once
     * this is true.
     */
    private boolean isAnswer;
    private MediaPlayer mMediaPlayer;
    private static final int HANDLE_TIME = 100;
    /**
     * Only used to post the timeout and polling runnables; it handles no messages of its own.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * When true, initView sends no request and shows the call view with the timer already running
     * from countTime.
     */
    private boolean isSmallIn;
    /**
     * elapsedRealtime base for the call timer; 0 means not started yet, so the first join or
     * accept fills it in.
     */
    private long countTime;

    /**
     * initView runs last because it reads every field assigned above.
     */
    public AgoraGroupManager(Activity context, RtcEngine rtcEngine, AgoraGroupInfo groupInfo,boolean isSmallIn ,long countTime) {
        mContext = context;
        mRtcEngine = rtcEngine;
        this.mGroupInfo = groupInfo;
        this.isSmallIn=isSmallIn;
        this.countTime=countTime;
        initView();
    }

    /**
     * Answer timeout, posted only for the invited case (type 0). If the call is still unanswered,
     * it toasts, sends stop_call and finishes the Activity 500 ms later.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(isAnswer){
                return;
            }
            ToastUtil.showLong(mContext,LanguageUtils.getString(R.string.agoraActivity_call_time_out_other));
            AgoraGroupSignaExtra extra=new AgoraGroupSignaExtra();
            extra.gid= JidFactory.deleteService(mGroupInfo.gid);
            BLog.e("----------自动挂断","发起挂断请求"+extra.toJson().toString());
            XmppManager.getInstance().getAgoraGroupAbout("stop_call",extra.toJson());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mContext.finish();
                }
            },500);


        }
    };

    /**
     * 判断是否接通
     * @return
     */
    public boolean isAnswer() {
        return isAnswer;
    }

    /**
     * 设置是否已经接通
     * @param answer
     */
    public void setAnswer(boolean answer) {
        isAnswer = answer;

        showCallView(isAnswer);
    }

    /**
     * Reports the local Agora uid to the server with update_status. For types 0 and 2 the ringtone
     * stops and the call timer starts here. The caller (type 1) waits for onUserAcceptVideo
     * instead.
     */
    public void onJoinChannelSuccess(int uid) {
        AgoraGroupSignaExtra extra=new AgoraGroupSignaExtra();
        extra.gid= JidFactory.deleteService(mGroupInfo.gid);
        extra.uid=""+uid;
        BLog.e(TAG,"加入成功 更新uid"+extra.toJson().toString());
        XmppManager.getInstance().getAgoraGroupAbout("update_status",extra.toJson());

        if (mGroupInfo.mRequestType != 1) {
            if(mMediaPlayer!=null){
                mMediaPlayer.stop();
            }
            if (mCallView != null) {
                // A resumed call keeps its earlier base; only a zero base is replaced with the
                // current elapsedRealtime.
                if(countTime==0){
                    countTime=SystemClock.elapsedRealtime();
                }
                mCallView.startCallTime(countTime);
            }
        }
        isAnswer = true;

    }

    /**
     * For the caller only, a remote accept stops the ringtone and starts the timer with the same
     * zero-base rule as onJoinChannelSuccess.
     */
    public void onUserAcceptVideo(int uid) {
        if (mGroupInfo.mRequestType == 1) {
            if(mMediaPlayer!=null){
                mMediaPlayer.stop();
            }
            if (mCallView != null) {
                if(countTime==0){
                    countTime=SystemClock.elapsedRealtime();
                }
                mCallView.startCallTime(countTime);
            }
        }
    }

    /**
     * 通过邀请和被邀请的状态 判断显示的界面
     */
    private void initView() {
        // The member polling starts in every branch, including the resumed one.
        mHandler.postDelayed(localRun, 1000);
        mCallView = new AgoraGroupCallView(mContext,mGroupInfo);
        mDialView = new AgoraGroupDialView(mContext,mGroupInfo);
        mDataManager = new AgoraGroupDataManager(mGroupInfo.gid);
        if(!isSmallIn) {
            // Type 1 starts the call: every non-local member jid is sent. For example, members [A
            // (local), B, C] send ["B","C"], and the starter ring (tone 1) plays.
            if (mGroupInfo.mRequestType == 1) {
                AgoraGroupSignaExtra extra=new AgoraGroupSignaExtra();
                extra.gid= JidFactory.deleteService(mGroupInfo.gid);
                extra.members =new ArrayList<String>();
                for(int i=0;i<mGroupInfo.getmUsersSize();i++){
                    if(!mGroupInfo.members.get(i).isLocalUser()){
                        extra.members.add(mGroupInfo.members.get(i).jid);
                    }
                }
                XmppManager.getInstance().getAgoraGroupAbout("start_call",extra.toJson());
                showCallView(true);
                mCallView.initList(mGroupInfo, mRtcEngine);
                //正在等待接通状态
                playVoice(false);

            } else if (mGroupInfo.mRequestType == 0) {
                //正在等待接通状态
                showCallView(false);
                // If nothing sets isAnswer within 60 seconds, runnable hangs up; tone 2 plays
                // meanwhile.
                mHandler.postDelayed(runnable, 60000);
                playVoice(false);
            } else if (mGroupInfo.mRequestType == 2) {
                // Type 2 joins a running call; the RTC channel is entered only when the join_call
                // reply brings its token.
                showCallView(true);
                mCallView.initList(mGroupInfo, mRtcEngine);
                AgoraGroupSignaExtra extra=new AgoraGroupSignaExtra();
                extra.gid= JidFactory.deleteService(mGroupInfo.gid);
                BLog.e("----------点击加入","发起加入请求"+extra.toJson().toString());
                XmppManager.getInstance().getAgoraGroupAbout("join_call",extra.toJson());

            }
        }else{
            // Resumed call: no signalling is sent, the timer continues from the passed countTime,
            // and the add and small controls are shown.
            BLog.e("----","countTime = "+countTime+"isSmallIn"+isSmallIn);
            showCallView(true);
            mCallView.initList(mGroupInfo,mRtcEngine);
            mCallView.startCallTime( countTime);
            mCallView.showAddAndSmail(View.VISIBLE);
        }

    }


    private void showCallView(boolean answer) {
        if (answer) {
            mCallView.show();
            mDialView.hide();
        } else {
            mDialView.show();
            mCallView.hide();
        }
    }

    private Runnable localRun = new Runnable() {
        @Override
        public void run() {
            // It reschedules itself before doing any work, so an exception below cannot stop the
            // polling, and such exceptions are discarded.
            mHandler.postDelayed(localRun, 1000);
            try {

                // Holds the mGroupInfo lock while iterating its members.
                synchronized (mGroupInfo) {
                    Iterator<UserStatusData> it = mGroupInfo.members.iterator();

                    while (it.hasNext()) {
                        final UserStatusData data = it.next();
                        long temp = System.currentTimeMillis();
                        // Compared with System.currentTimeMillis, so member timestamps must be
                        // wall-clock milliseconds. For example, a member last seen 61,000 ms ago
                        // gets status 0, and get_call_status is sent once for each stale member on
                        // every tick.
                        if (temp - data.timestamp > 60000) {
                            data.status = 0;
                            BLog.e("----------用户超时", "移除对象   currentTime = " + temp +"timestamp =="+data.timestamp);
                            AgoraGroupSignaExtra extra=new AgoraGroupSignaExtra();
                            extra.gid= JidFactory.deleteService(mGroupInfo.gid);
                            XmppManager.getInstance().getAgoraGroupAbout("get_call_status",extra.toJson());
                        }
                    }
                }
            } catch (Exception e) {
            }


        }
    };


    /**
     * Successful responses with data are dispatched by query type; failed responses that carry
     * result text only show it as a toast.
     */
    public void onEventMainThread(AgoraGroupResponse msg) {
        if (msg != null && msg.isState() && msg.getData() != null) {
            if ("start_call".equals(msg.getQuery_type())) {
                BLog.e(TAG, "创建群聊成功  token ==" + msg.getData().token + "   name ==" + msg.data);
                mGroupInfo.channel = msg.data.channel;
                mGroupInfo.token = msg.data.token;
                // Joins with uid 0 and records the channel and token on mGroupInfo; the data
                // manager timer starts only after the join request.
                mRtcEngine.joinChannel(msg.data.token, mGroupInfo.channel, "Extra Optional Data", 0);
                mDataManager.upDateTimer();
            } else if ("get_call_status".equals(msg.getQuery_type())) {
                if (msg.data.members != null) {
                    Gson gson = new Gson();
                    String str = gson.toJson(msg.data.members);
                    BLog.e(TAG, "当前用户的信息  =" + str + "  时间" + System.currentTimeMillis());
                    // One member or fewer left in the call: this side hangs up, drops the stored
                    // info and finishes the Activity after 500 ms.
                    if (msg.data.members.size() <= 1) {
                        ToastUtil.showLong(mContext,LanguageUtils.getString(R.string.hung_up_self));
                        AgoraGroupSignaExtra extra=new AgoraGroupSignaExtra();
                        extra.gid= JidFactory.deleteService(msg.data.gid);
                        BLog.e("----------点击挂断","发起挂断请求"+extra.toJson().toString());
                        XmppManager.getInstance().getAgoraGroupAbout("stop_call",extra.toJson());
                        BaseApp.removeInfo(msg.data.gid);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mContext.finish();
                            }
                        },500);

                    } else {
                        // Stores mGroupInfo in BaseApp before merging the new list into it.
                        BaseApp.putInfo(mGroupInfo.gid, mGroupInfo);
                        mergeData(msg.data.members);
                    }

                }
            }else if("join_call".equals(msg.getQuery_type())){
                BLog.e(TAG, "加入群聊  token ==      "+msg.getData().token+" name ==       "+msg.data);
                mGroupInfo.channel = msg.data.channel;
                mGroupInfo.token = msg.data.token;
                // Same join steps as start_call, but the channel is read from the reply rather
                // than from mGroupInfo.
                mRtcEngine.joinChannel(msg.data.token, msg.data.channel, "Extra Optional Data", 0);
                mDataManager.upDateTimer();
            }else if("update_status".equals(msg.getQuery_type())){
                BLog.e(TAG,"用户更新数据成功");
            }else if("invite".equals(msg.getQuery_type())){
                ToastUtil.showLong(mContext,LanguageUtils.getString(R.string.agoraAddActivity_invite));
            }
        } else if (msg != null && msg.getResult() != null) {
            ToastUtil.showLong(mContext,msg.getResult());
        }

    }

    /**
     * 合并服务端返回的成员状态
     */
    private synchronized void mergeData(List<UserStatusData> record) {
        boolean isIn = false;

        if (mustUpdate(mGroupInfo.members, record)) {
            BLog.e("---- 数据合并", " ------数据相同不更新");
            return;
        }
        mGroupInfo.members.clear();
        mGroupInfo.members.addAll(record);
        int count = 0;
        int serverSize = record.size();
        for (int i = 0; i < serverSize; i++) {
            UserModel friend = UserSql.queryUser(mGroupInfo.members.get(i).jid);
            if (friend != null) {
                mGroupInfo.members.get(i).mUserHead = friend.getHead();
                mGroupInfo.members.get(i).mUserName = friend.getNickName();
            }

            if(mGroupInfo.members.get(i).status==1){
                count=count+1;
            }
            if (mGroupInfo.members.get(i).isLocalUser()) {
                isIn = true;
            }
        }
        // The local user is absent from the server list, so this side sends stop_call and finishes
        // the Activity at once, without the 500 ms delay.
        if(!isIn){
            AgoraGroupSignaExtra extra=new AgoraGroupSignaExtra();
            extra.gid= JidFactory.deleteService(mGroupInfo.gid);
            BLog.e("----------自动挂断","发起挂断请求"+extra.toJson().toString());
            XmppManager.getInstance().getAgoraGroupAbout("stop_call",extra.toJson());
            mContext.finish();
        }else
            {
            // Fewer than two active members hides the add and small controls. For example, three
            // members with one at status 1 give count 1, so the controls are hidden.
            if(count<2){
                mCallView.showAddAndSmail(View.GONE);
            }else{
                mCallView.showAddAndSmail(View.VISIBLE);
            }
            // The view list is rebuilt only after members were replaced.
            BaseApp.putInfo(mGroupInfo.gid, mGroupInfo);
            mCallView.initList(mGroupInfo, mRtcEngine);
        }

    }

    /**
     * Returns true when nothing changed: equal sizes, every server jid present locally, and equal
     * status, open_camera and uid for each. Despite the name, true means skip the update.
     */
    private boolean mustUpdate(List<UserStatusData> localData,
                               List<UserStatusData> record) {
        int localSize = localData.size();
        int serveSize = record.size();
        BLog.e("---- 数据合并", " ------localSize ==" + localSize + "  serveSize =" + record.size());
        if (localSize == serveSize) {
            HashMap<String, UserStatusData> hashMap = new HashMap<String, UserStatusData>();
            for (int i = 0; i < localSize; i++) {
                // Keyed by jid, so with duplicate local jids the later entry wins.
                hashMap.put((localData.get(i).jid), localData.get(i));
            }
            for (int i = 0; i < serveSize; i++) {
                UserStatusData serverObj = record.get(i);
                if (!hashMap.containsKey(serverObj.jid)) {
                    return false;
                }
                UserStatusData locallyObj = hashMap.get(record.get(i).jid);
                // Copies each matched server timestamp into the local entry before comparing, even
                // when the result is false. This refresh is what keeps localRun from marking
                // unchanged members stale.
                locallyObj.timestamp = serverObj.timestamp;
                if (locallyObj.status != serverObj.status) {
                    BLog.e("----status 数据不同", "loaclData.status = " + locallyObj.status + "  serveData.status =" + serverObj.status);
                    return false;
                }else if(!locallyObj.open_camera.equals(serverObj.open_camera)){
                    BLog.e("----camera 数据不同","loaclData.open_camera = "+locallyObj.open_camera+"  serveData.open_camera ="+serverObj.open_camera);
                    return false;
                }else if(!locallyObj.uid.equals(serverObj.uid)){
                    BLog.e("----uid 数据不同","loaclData.uid = "+locallyObj.uid+"  serveData.uid ="+serverObj.uid);
                    return false;
                }
            }


            return true;
        } else {
            return false;
        }
    }

    /**
     * true reuses the current player for tone 3; otherwise the invited side (type 0) gets tone 2
     * and other types get tone 1, each with a new player.
     */
    private void playVoice(boolean isStartTancStop) {
        if (isStartTancStop) {
            mMediaPlayer = WebRtcTone.getTone(mContext, 3, mMediaPlayer);
        } else if (mGroupInfo.mRequestType == 0) {
            mMediaPlayer = WebRtcTone.getTone(mContext, 2, null);
        } else {
            mMediaPlayer = WebRtcTone.getTone(mContext, 1, null);
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * Stops the tone, the call timer and both posted runnables.
     */
    public void onDestroy() {

        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            }catch (Exception e){
                e.printStackTrace();
            }
            mMediaPlayer = null;
        }
        if (mCallView != null) {
            mCallView.stopCallTime();
        }
        if(mHandler!=null){
            mHandler.removeCallbacks(runnable);
            mHandler.removeCallbacks(localRun);
        }
        // The data manager timer keeps running while the small window is showing and is cancelled
        // only when it is not.
        if (!AgoraGroupSmallUtil.getInstance().isShow()&&mDataManager!=null) {
            mDataManager.cancleTimer();
            mDataManager=null;
        }
    }

}
