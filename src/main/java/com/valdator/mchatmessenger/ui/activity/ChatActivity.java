/*
 * Runs an abstract chat screen: subclasses supply the view model, the title bar and the step to a
 * partner's profile, and this class wires the message list, input box, bottom function panel,
 * voice recording and playback, and burn-after-reading settings. init reads the account, partner
 * and chat type from the intent and builds the view model; the view model's live data then pushes
 * message lists, burn settings and toasts back into the views. Panel state is shared between
 * ChatFuncData's funcState (0 none, 1 more, 2 album, 3 burn, 4 face), mShowFunc and
 * mOpenSoftKeyboard, and an open keyboard is detected from changes in the container's visible
 * height. Server replies for burn time, upload token, recall and friend removal reach the
 * @Subscribe handlers on the main thread, and a proximity sensor moves voice playback between
 * speaker and earpiece.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.bean.GroupBulletinBean;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.data.ChatFuncData;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.ItemMsgData;
import com.valdator.mchatmessenger.data.MsgAudioData;
import com.valdator.mchatmessenger.data.MsgContentData;
import com.valdator.mchatmessenger.data.MsgData;
import com.valdator.mchatmessenger.data.MsgLocationData;
import com.valdator.mchatmessenger.data.MsgMergeForwardData;
import com.valdator.mchatmessenger.data.MsgPersonalData;
import com.valdator.mchatmessenger.data.MsgRecFileData;
import com.valdator.mchatmessenger.data.MsgReplyData;
import com.valdator.mchatmessenger.data.MsgRobotData;
import com.valdator.mchatmessenger.data.MsgTextData;
import com.valdator.mchatmessenger.dialog.CommonDialog;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.dialog.MsgHandleDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.event.DeleteMessageEvent;
import com.valdator.mchatmessenger.event.DissmissDialogEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.keeper.SoftKeyboardHeightKeeper;
import com.valdator.mchatmessenger.listener.MsgChildClickListener;
import com.valdator.mchatmessenger.manager.ChatDraftManager;
import com.valdator.mchatmessenger.manager.VoicePlayManager;
import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.MsgSettingModel;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.MsgSettingSql;
import com.valdator.mchatmessenger.mvvm.MsgBindingAdapter;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.pop.BurnTimePopWindow;
import com.valdator.mchatmessenger.pop.MoreMsgCheckPopWindow;
import com.valdator.mchatmessenger.pop.SoundRecordingPopWindow;
import com.valdator.mchatmessenger.task.DownFileTask;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.adapter.Msg2Adapter;
import com.valdator.mchatmessenger.ui.fragment.MsgFuncAlbumFragment;
import com.valdator.mchatmessenger.ui.fragment.MsgFuncBurnFragment;
import com.valdator.mchatmessenger.ui.fragment.MsgFuncFaceFragment;
import com.valdator.mchatmessenger.ui.fragment.MsgFuncMoreFragment;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.ImageUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.MsgUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.ScreenShotListenManager;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.ChatMsgVm;
import com.valdator.mchatmessenger.widget.MyLoadMoreHead;
import com.valdator.mchatmessenger.widget.MyRefreshHead;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.SessionBurnTimeResponse;
import com.valdator.mchatmessenger.xmpp.response.SyncSingleChatBurnTimeResponse;
import com.teltano.bxlib.log.BLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 聊天室
 */
public abstract class ChatActivity extends BaseActivity implements SensorEventListener {

    /**
     * Extra keys shared by the createStartIntent builders and init; a caller building its own
     * intent must use the same keys, or init reads null strings and a zero time.
     */
    private static final String CHAT_TYPE = "chatType";
    private static final String CHAT_JID = "chatJid";
    private static final String USER_JID = "userJid";
    public static final String CHAT_TIME = "chatTime";
    public static final String EXTRA_TO_HISTORY_MSG = "EXTRA_TO_HISTORY_MSG";
    protected static final String AF_TYPE = "afType";
    public static final String TAG = ChatActivity.class.getSimpleName();
    /** 选择文件响应码 */
    private static final int REQ_FILE = 5001;
    /** 下载文件响应码 */
    private static final int REQ_DOWN_FILE = 5002;
    /** 转发消息响应码 */
    private static final int REQ_FORWARD = 5010;
    /** 拍照响应码 */
    private static final int REQ_CAMERA = 5011;
    /**
     * Rebuilt from resources on every init so the labels follow the current language. The order is
     * relied on by the delete dialog in showHandleDialog, whose which index 0, 1 and 2 pick local,
     * remote and both deletion; index 3 (cancel) falls to the default branch and does nothing.
     */
    private static String[] DELETE_DIALOG_HINT;
    /**
     * Effective burn time from the last burn live-data value, after the global fallback. The
     * setSessionBurnTime success handler applies this field to the view model.
     */
    private long burnTimeEx = 0L;
    private volatile int burnSetCount = 0;

    // 传感器
    private SensorManager mSensorManager = null;
    // 电源锁
    private PowerManager.WakeLock mWakeLock = null;
    // 电源管理
    private PowerManager mPowerManager = null;
    /**
     * Proximity sensor from registerProximitySensorListener; its maximum range is the "far"
     * threshold in onSensorChanged.
     */
    private Sensor mSensor = null;
    private boolean EarMode = false;

    /** 聊天对象账号 */
    protected String mChatJid;
    /** 对话框类型：单聊、服务号、群聊  0：单聊  1：群聊  3：服务号  100：小助手推送 */
    protected String mChatType;
    /** 聊天消息列表 UI 实现  */
    protected RecyclerView mMsgList;
    /**  聊天消息列表适配器 UI 实现 */
    protected Msg2Adapter mMsgAdapter;

    /** 当前用户账号 */
    protected String mUserJid;
    /**
     * Exists only while multi-select is open: created in openCheck, dismissed and set to null in
     * closeCheck.
     */
    private MoreMsgCheckPopWindow mMoreMsgCheckPopWindow;

    /**
     * Called from every onResume, so a background chosen on another screen shows on return. The
     * custom image is used only when the path is non-empty and the file exists; otherwise the
     * default drawable is set, which also clears a background whose file was deleted.
     */
    private void setChatBackground() {
        String s = mMsgVm.getBackground();
        if (!TextUtils.isEmpty(s)) {
            File f = new File(s);
            if (f.exists()) {
                mBackgroundView.setImageDrawable(ImageUtils.decodeFile(f));
                return;
            }
        }
        mBackgroundView.setImageResource(R.drawable.bg_chat);
    }
    /**
     * Builds only the extras; no component is set, so the caller sets the target class before
     * starting it. Without CHAT_TIME, init reads startTime as 0.
     */
    protected static Intent createStartIntent(String userJid, String chatJid, String chatType){
        Intent intent = new Intent();
        intent.putExtra(USER_JID, userJid);
        intent.putExtra(CHAT_JID, chatJid);
        intent.putExtra(CHAT_TYPE, chatType);
        return intent;
    }

    /**
     *
     * @param userJid 用户账号
     * @param chatJid  聊天对象账号
     * @param chatType 对话框类型：单聊、服务号、群聊  0：单聊  1：群聊  3：服务号  100：小助手推送
     * @param time  消息创建时间
     */
    protected static Intent createStartIntent(String userJid, String chatJid, String chatType,long time){
        // The time becomes startTime, which the first load in after() and every load-more pass to
        // loadMsg.
        Intent intent = new Intent();
        intent.putExtra(USER_JID, userJid);
        intent.putExtra(CHAT_JID, chatJid);
        intent.putExtra(CHAT_TYPE, chatType);
        intent.putExtra(CHAT_TIME, time);
        return intent;
    }

    /**
     * Returns the view model that init creates through createChatMsgVm; before init it is null.
     */
    public ChatMsgVm getChatMsgVm() {
        return mMsgVm;
    }

    /**
     * 恢复草稿消息
     * @param text 草稿消息
     */
    protected void onRestoreDraft(String text){
        // Writes into the shared ChatFuncData text rather than the EditText; onResume calls it
        // only for a draft that is not blank.
        getChatMsgVm().getChatFuncData().setText(text);
    }
    /**
     *  存储草稿消息
     * @return 要存储的草稿消息
     */
    protected String onStoreDraft() {
     // Read in onPause; a null result skips storing, while an empty string is still passed to the
     // draft manager.
     return getChatMsgVm().getChatFuncData().getText();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Built before anything else so the delete dialog labels exist before any message can be
        // long-pressed.
        DELETE_DIALOG_HINT = new String[] {
                getResources().getString(R.string.delete_local_messages),
                getResources().getString(R.string.delete_the_other_party_s_message),
                getResources().getString(R.string.delete_the_other_party_s_and_local_messages),
                getResources().getString(R.string.cancel)};
        Intent intent = getIntent();
        mUserJid = intent.getStringExtra(USER_JID);
        mChatJid = intent.getStringExtra(CHAT_JID);
        mChatType = intent.getStringExtra(CHAT_TYPE);
        // Missing extras default to 0 and false, which means the latest messages without the
        // history mode.
        startTime = intent.getLongExtra(CHAT_TIME,0);
        // History mode turns on load-more in initListView, scrolls to the top instead of the
        // bottom on the first list, and flips the refresh flag of the first loadMsg in after().
        mToHistoryMsg = intent.getBooleanExtra(EXTRA_TO_HISTORY_MSG, false);
        // The order matters: the view model must exist before initView, because initListView
        // observes its message live data, and the stored keyboard height must be read before
        // initView sizes the function container to it.
        mMsgVm = createChatMsgVm();
        mSoftKeyboardHeight = new SoftKeyboardHeightKeeper().getHeight();
        initView();
        // The title is created after the views, and onRefreshUnRead and showNoRevertHint depend on
        // it.
        mTitle = createTitle();

        mFuncData = mMsgVm.getChatFuncData();
        // 绑定功能布局数据（数据绑定变量 id 31）
        mBinding.setVariable(31, mFuncData);
        // When the view model reports that no burn time is set yet, the server is asked for the
        // session value (isSet false, so the 0 is ignored); the reply reaches the
        // SessionBurnTimeResponse handler, which writes it back through setBurnTime.
        mMsgVm.getHasBurn().observe(this, hasBurnSet -> {
            BLog.i(TAG, "GET_BURN_TIME>>> check need: " + !hasBurnSet);
            if (!hasBurnSet) {
                BLog.i(TAG, "GET_BURN_TIME>>> begin get brun time...");
                sessionBurnTime(0L, false);
            }
        });

        // Null values are skipped. The group burn time is copied first because clickFuncBurn
        // refuses to open the burn panel while it is non-zero.
        mMsgVm.getBurn().observe(this, burnModel -> {
            if(burnModel == null){
                return;
            }
            mFuncData.setGroupBurnTime(burnModel.getGroupBurnTime());
            // 判断本地设置
            MsgSettingModel settingModel = MsgSettingSql.queryMsgSetting(mUserJid, mChatJid);
            // Fallback rule: a session value of 0 or less is replaced by the account's global
            // burn-after-reading time, unless this chat has a local setting flagged active by
            // setBurnTime. For example, session 0 with no local row takes the global value, while
            // session 0 with an active local flag stays 0.
            burnTimeEx = burnModel.getBurnTimeEx();
            if (burnTimeEx <= 0 && (settingModel == null || !settingModel.getIsActiveBurnTime())) {
                GlobalConfigModel globalConfigModel = GlobalConfigSql.querySingle(Variables.getInstance().getJid());
                if (globalConfigModel != null) {
                    burnTimeEx = globalConfigModel.getBurnAfterReadingTime();
                }
            }
            BLog.i("offlineBurnSet", "ChatAct>>> brunTimeEx: " + burnTimeEx + ", burn model: " + burnModel.toString());
            mFuncData.setBurnTime(burnTimeEx);
        });
        // The toast event is a pair: first names the case, second carries an optional limit text.
        // An empty type shows nothing and an unknown type is ignored.
        mMsgVm.getShowToast().observe(this, result -> {
            String type = result.first;
            if (TextUtils.isEmpty(type)) {
                return;
            }
            if ("BIG_FILE".equals(type)) {
                // When no limit text arrives, the format argument falls back to 100 * 1024 * 1024
                // = 104857600 bytes.
                Toast.makeText(ChatActivity.this, getString(R.string.send_file_limit_size, TextUtils.isEmpty(result.second) ? 100 * 1024 * 1024 : result.second), Toast.LENGTH_SHORT).show();
            } else if ("BIG_SELF".equals(type)) {
                Toast.makeText(ChatActivity.this, getString(R.string.send_file_limit_size_20m), Toast.LENGTH_SHORT).show();
            } else if ("ONLY_DOWNLOAD".equals(type)) {
                Toast.makeText(ChatActivity.this, getString(R.string.send_file_limit_try_tomorrow), Toast.LENGTH_SHORT).show();
            } else if("FILE_EXPIRY".equals(type)){
                Toast.makeText(ChatActivity.this,getString(R.string.toast_utils_file_invalid) , Toast.LENGTH_SHORT).show();
            }
        });
        // The link listener is static on MsgBindingAdapter, so onDestroy sets it back to null to
        // drop this activity.
        MsgBindingAdapter.setLinkClickListener(mLinkClickListener);

        // Screenshots are noticed for the whole app lifetime of this screen; the callback ignores
        // shots while the app is in the background and otherwise asks the view model to send its
        // screenshot text.
        manager = ScreenShotListenManager.newInstance(this);
        manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                // 截屏了
                if(!BaseApp.getInstance().isAppForground()){
                    return;
                }
                mMsgVm.sendTextScreen();
            }
        });
        manager.startListen();
        // Registered here and again in each onResume, because onPause unregisters the listener.
        registerProximitySensorListener();
        // The upload token is cached as the full JSON reply in per-account preferences. When
        // nothing is cached, a loading view covers the screen until the ObtainTokenResponse
        // handler stores the token and dismisses it; otherwise the token is parsed straight from
        // the cached JSON.
        final SharedPreferences sp = SpUtils.get(ChatActivity.this, SpUtils.getStorageName(Variables.getInstance().getJid()));
        String token = sp.getString("upload_file_token", "");
        if (TextUtils.isEmpty(token)) {
            // 当前用户还没获取文件上传token
            showLoading();
            XmppManager.getInstance().getUpFileAuthorizationToken();
        } else {
            ObtainTokenBean obtainTokenBean = JSON.parseObject(token, ObtainTokenBean.class);
            mUploadToken = obtainTokenBean.getToken();
        }
    }

    /**
     * Shows the unread count beside the back button: 0 clears it, 150 shows "99+", 42 shows "42".
     */
    private void onRefreshUnRead(int unReadCount){
        if(unReadCount == 0){
            mTitle.setLeftText("");
        }else if(unReadCount > 99){
            mTitle.setLeftText("99+");
        }else{
            mTitle.setLeftText(String.valueOf(unReadCount));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setChatBackground();
        registerProximitySensorListener();
        //草稿恢复
        String key = mChatType.equals("3") ? "private_" + mChatJid : mChatJid;
        // The draft key repeats the rule used in onPause (chat type "3" is prefixed with
        // "private_"), so both must stay in step or drafts will not be found.
        String draftStr =  ChatDraftManager.getInstance().getDraft(key);
        // Blank drafts such as "   " are not restored, so the input keeps whatever it holds.
        if(draftStr != null && !draftStr.trim().isEmpty()){
            onRestoreDraft(draftStr);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard before the screen leaves, then stops sensor events and voice playback
        // so the earpiece switch cannot fire while this screen is in the background.
        if (mOpenSoftKeyboard) {
            hideSoftKeyboard();
        }
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        VoicePlayManager.getInstance().pauseVoice();
        //草稿缓存
        String draftStr = onStoreDraft();
        // The key is built the same way as in onResume; an empty input is still stored.
        if(draftStr != null){
            String key = mChatType.equals("3") ? "private_" + mChatJid : mChatJid;
            ChatDraftManager.getInstance().storeDraft(key,draftStr);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the conversation as read whenever the screen stops being visible, not only on
        // exit.
        mMsgVm.readMsg();
    }

    @Override
    protected void onDestroy() {
        // Sensor, static link listener and screenshot listener are released before
        // super.onDestroy. An open recording popup is dismissed and its recording completed so the
        // recorder does not keep running.
        resetSensor();
        MsgBindingAdapter.setLinkClickListener(null);
        manager.stopListen();
        manager.setListener(null);
        if (mSoundPop != null) {
            mSoundPop.dismiss();
            mSoundPop.completeRecord();
            mSoundPop = null;
        }
        super.onDestroy();
    }


    /**
     * Unregisters the proximity listener and drops the power and sensor references;
     * registerProximitySensorListener creates them again. Voice playback is paused as well.
     */
    private void resetSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        mSensorManager = null;
        mSensor = null;
        mPowerManager = null;
        mWakeLock = null;
        VoicePlayManager.getInstance().pauseVoice();
    }

    /**
     * Views are looked up after initListView, which needs the view model first.
     */
    private void initView() {
        initListView();
        mBackgroundView = (ImageView) findViewById(R.id.new_chat_background);
        mRevertContainer = findViewById(R.id.new_chat_revert);
        mRevertNickName = (TextView) findViewById(R.id.new_chat_revert_nickname);
        mRevertContent = (TextView) findViewById(R.id.new_chat_revert_content);

        mFuncContainer = findViewById(R.id.new_chat_func_container);
        ViewGroup.LayoutParams funcLP = mFuncContainer.getLayoutParams();
        // The function panel takes the stored keyboard height, so switching between keyboard and
        // panel keeps the list bottom in place.
        funcLP.height = mSoftKeyboardHeight;
        mFuncContainer.setLayoutParams(funcLP);

        mEditContainer = findViewById(R.id.new_chat_edit_container);
        mEdit = (EditText) findViewById(R.id.new_chat_edit);
        // Returning false lets the EditText handle the touch as well, so cursor placement still
        // works.
        mEdit.setOnTouchListener((view, motionEvent) -> {
            touchEdit();
            return false;
        });

        mContainer = (ViewGroup) findViewById(R.id.new_chat_container);
        // Keyboard detection by height: the first layout stores the full visible height; a later
        // equal height means the keyboard closed, a smaller one means it opened. For example, full
        // 2200 and usable 1400 give a keyboard of 800, saved only when it differs from the stored
        // value.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int usableHeight = computeUsableHeight();
            if (mTotalHeight == 0) {
                mTotalHeight = usableHeight;
            } else if (mTotalHeight == usableHeight) {
                onCloseSoftKeyboard();
            } else {
                if (mSoftKeyboardHeight != mTotalHeight - usableHeight) {
                    saveSoftKeyboardHeight(mTotalHeight - usableHeight);
                }
                onOpenSoftKeyboard();
            }
        });
        // These ids are routed to onViewClick.
        setViewClickListener(R.id.new_chat_burn);
        setViewClickListener(R.id.new_chat_send);
        setViewClickListener(R.id.new_chat_func_file);
        setViewClickListener(R.id.new_chat_func_more);
        setViewClickListener(R.id.new_chat_func_photo);
        setViewClickListener(R.id.new_chat_func_camera);
        setViewClickListener(R.id.new_chat_func_face);
        setViewClickListener(R.id.new_chat_revert_cancel);
        // Recording uses a touch listener rather than a click, because it needs down, move and up
        // events.
        findViewById(R.id.new_chat_func_record).setOnTouchListener(mSoundRecordTouch);
        initSmallVideo();
    }

    private void initListView() {
        SmartRefreshLayout refresh = (SmartRefreshLayout) findViewById(R.id.new_chat_refresh);
        // 设置下拉刷新、加载更多的Header、Footer
        refresh.setRefreshHeader(new MyRefreshHead(this));
        // Pull-down loads from time 0 with true; pull-up loads from startTime with false; both
        // replies come back through the message live data.
        refresh.setRefreshFooter(new MyLoadMoreHead(this));

        // Load-more is enabled only in history mode; updateChatMessageListOld turns it off once a
        // short page arrives.
        refresh.setEnableLoadMore(mToHistoryMsg);
        refresh.setOnLoadMoreListener(refreshlayout -> {
            // 加载更多
            mMsgVm.loadMsg(startTime,false);
        });
        refresh.setOnRefreshListener(refreshlayout -> {
            // 下拉刷新
            mMsgVm.loadMsg(0, true);
        });
        // 禁止内容刷新时的回弹
        refresh.setEnableScrollContentWhenRefreshed(false);
        // Load-more runs only on an explicit pull-up, not when the list simply reaches its end.
        refresh.setEnableAutoLoadMore(false);

        // Every list the view model publishes goes through updateChatMessageListOld, which also
        // ends the refresh and load-more spinners.
        mMsgVm.getMsgObserve().observe(this,msgData -> {
            updateChatMessageListOld(refresh,msgData);
        });
        mMsgList = (RecyclerView) findViewById(R.id.new_chat_list);
        mMsgList.setLayoutManager(new LinearLayoutManager(this));
        mMsgAdapter = createMsgAdapter();
        // Item animations are off, since most updates replace the whole list; six off-screen rows
        // are kept to cut rebinds.
        mMsgList.setItemAnimator(null);
        mMsgList.setItemViewCacheSize(6);
        mMsgList.setAdapter(mMsgAdapter);
        // Long press opens the action dialog only outside multi-select; it returns false in both
        // cases.
        mMsgAdapter.setChildLongListener((v, itemView, position) -> {
            if (mMsgAdapter.isOpenCheck()) {
                return false;
            }
            showHandleDialog((ItemMsgContentData) mMsgAdapter.getItemData(position));
            return false;
        });
        mMsgAdapter.setChildClickListener(new MsgChildClickListener() {
            @Override
            public void onOnceClick(View v, View itemView, int position) {
                // In multi-select, taps toggle the checked state; positions outside the list are
                // ignored, and when clickCheckMsg refuses the message a toast explains it and the
                // row is not redrawn.
                if (mMsgAdapter.isOpenCheck()) {
                    if (position < 0 || position >= mMsgAdapter.getItemCount()) {
                        return;
                    }
                    if (mMsgAdapter.clickCheckMsg(mMsgAdapter.getItemData(position))) {
                        mMsgAdapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_check_click));
                    }
                } else {
                    onOnceClickItem(itemView, position);
                }
            }

            @Override
            public void onDoubleClick(View v, View itemView, int position) {
                onDoubleClickItem(itemView, position);
            }
        });
        // 聊天列表点击时按软键盘或功能布局处理
        mMsgList.setOnTouchListener((v, event) -> {
            // A tap on the list closes the keyboard, or else the open panel; returning false
            // leaves scrolling and item clicks working.
            if (mOpenSoftKeyboard) {
                hideSoftKeyboard();
            } else if (mShowFunc) {
                setFuncNone();
            }
            return false;
        });
    }
    /**
     * 设置当聊天界面下拉刷新、加载更多时
     * 聊天界面停留位置
     */
    private void updateChatMessageListOld(SmartRefreshLayout refresh, MsgData msgData) {
        // Spinners and the burn popup are closed even when the result is null, so a failed load
        // never leaves a spinner running.
        dismissLoading();
        dismissBurnTime();
        refresh.finishLoadMore();
        refresh.finishRefresh();
        if (msgData == null) {
            return;
        }
        // The old first item is read before the data is replaced, so type 1 can find where the
        // previous top message now sits.
        ItemMsgData itemMsgData = mMsgAdapter.getItemData(0);
        mMsgAdapter.setData(msgData.msgList);
        mMsgAdapter.notifyDataSetChanged();
        // Scroll target by result type: 3, 5 and 0 (outside history mode) jump to the last row; 0
        // in history mode goes to the top; 1 keeps the old top in view; 9 only checks the page
        // size.
        switch (msgData.type) {
            case 0:
                if (mToHistoryMsg) {
                    mMsgList.smoothScrollToPosition(0);
                    break;
                }
                // fall through
            case 3:
            case 5:
                if (mMsgAdapter.getItemCount() > 0) {
                    mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
                }
                break;
            case 1:
                // For type 1, if the old top is now at index 20, the list is placed at 19 so one
                // newer-loaded message shows above it; when it is not found, indexOf returns -1
                // and the offset call uses 0.
                int index = mMsgAdapter.getData().indexOf(itemMsgData);
                mMsgList.scrollToPosition(index);
                ((LinearLayoutManager) mMsgList.getLayoutManager())
                        .scrollToPositionWithOffset(index > 0 ? index - 1 : 0, 0);
                break;
            case 9:
                // A page of fewer than 40 messages means no more history, so pull-up is turned
                // off; 40 messages or more keep it on.
                if (msgData.msgList.size() < 40) {
                    refresh.setEnableLoadMore(false);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 聊天界面下拉刷新、滑动加载更多时
     * 显示的停留位置和起始的记录
     */
    private void updateChatMessageList(SmartRefreshLayout refresh, MsgData msgData) {
        // Same scroll rules as updateChatMessageListOld, but reports changes as inserted ranges
        // instead of a full refresh.
        dismissLoading();
        dismissBurnTime();
        refresh.finishLoadMore();
        refresh.finishRefresh();
        if (msgData == null) {
            return;
        }
        ItemMsgData itemMsgData = mMsgAdapter.getItemData(0);
        // Counts are taken before setData: the old size is the start of appended ranges, and a
        // null new list counts as 0.
        int listSize1 = mMsgAdapter.getData() != null ? mMsgAdapter.getData().size() : 0;
        // 防止msgData.msgList为空指针
        int listSize = msgData.msgList != null ? msgData.msgList.size() : 0;
        mMsgAdapter.setData(msgData.msgList);
        switch (msgData.type) {
            case 0:
                // Type 0 reports the whole new list as inserted at position 0.
                mMsgAdapter.notifyItemRangeInserted(0, listSize);
                if(mToHistoryMsg) {
                    mMsgList.smoothScrollToPosition(0);
                    break;
                }
                // fall through
            case 3:
            case 5:
                // Here the range starts at the old count and its length is the full new list size;
                // with 30 old rows and a new list of 70, that is (30, 70).
                mMsgAdapter.notifyItemRangeInserted(listSize1, listSize);

                if (mMsgAdapter.getItemCount() > 0) {
                    mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
                }
                break;
            case 1:
                // Type 1 reports the full new list as inserted at the top, then restores the old
                // top message as in updateChatMessageListOld.
                mMsgAdapter.notifyItemRangeInserted(0, listSize);
                int index = mMsgAdapter.getData().indexOf(itemMsgData);
                mMsgList.scrollToPosition(index);
                ((LinearLayoutManager) mMsgList.getLayoutManager())
                        .scrollToPositionWithOffset(index > 0 ? index - 1 : 0, 0);
                break;
            case 9:
                mMsgAdapter.notifyItemRangeInserted(listSize1, listSize);
                if (msgData.msgList.size() < 40) {
                    refresh.setEnableLoadMore(false);
                }
                break;
            default:
                // Any other type falls back to a full refresh.
                mMsgAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Overridable factory; the adapter starts with no data and fills in on the first live-data
     * value.
     */
    public Msg2Adapter createMsgAdapter() {
        return new Msg2Adapter(this, null, mChatJid);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.new_chat_burn:
                clickFuncBurn();
                break;
            case R.id.new_chat_func_camera:
                takePicture();
                break;
            case R.id.new_chat_func_face:
                clickFuncFace();
                break;
            case R.id.new_chat_func_file:
                // Panel and keyboard are closed before the file picker opens; the picked files
                // come back in onActivityResult under REQ_FILE.
                setFuncNone();
                hideSoftKeyboard();
                Intent fileIntent = FileListActivity.createIntent(ChatActivity.this, mChatJid, mChatType);
                startActivityForResult(fileIntent, REQ_FILE);
                break;
            case R.id.new_chat_func_more:
                clickFuncMore();
                break;
            case R.id.new_chat_func_photo:
                 // From SDK 33 the newer album permission set is requested; once granted,
                 // clickFuncAlbum toggles the album panel, and on denial a dialog offers the app
                 // settings.
                 PermissionUtils.requestPermissions(this, Build.VERSION.SDK_INT>=33 ?PermissionUtils.ALBUM_NEW:PermissionUtils.ALBUM, 1006, new PermissionResult() {
                    @Override
                    public void onGranted() {
                        clickFuncAlbum();
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(LanguageUtils.getString(R.string.permossion_album));
                    }
                });

                break;
            case R.id.new_chat_revert_cancel:
                closeRevert();
                break;
            case R.id.new_chat_send:
                sendText();
                break;
            default:
                break;
        }
    }

    // 删除
    public void deleteLast() {

        // Simulates a Backspace key press, so the EditText applies its own deletion rules at the
        // cursor.
        mEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

    }

    // 插入表情
    public void addFace(String face) {
        // Inserts at the selection start; a selected range is kept and the face text goes in
        // before it.
        int index = mEdit.getSelectionStart();
        Editable editable = mEdit.getEditableText();
        editable.insert(index, face);
    }

    // 拍照、录像

    private void takePicture() {
        // The flag blocks a second camera start from fast double taps; it is cleared on permission
        // denial and when REQ_CAMERA returns.
        if (mOpenCamera) {
            return;
        }
        mOpenCamera = true;
          PermissionUtils.reqWebRtc(this, 1001, new PermissionResult() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(ChatActivity.this, TakePhotoActivity.class);
                startActivityForResult(intent, REQ_CAMERA);
            }

            @Override
            public void onDenied() {
                showPermissionDialog(LanguageUtils.getString(R.string.permossion_camera));
                mOpenCamera = false;
            }
        });

    }

    @Override
    public void finishActivity() {
        // Back goes through three stages: first keyboard or panel are closed, then multi-select is
        // left, and only then does the screen close.
        if (mOpenSoftKeyboard || mFuncData.getFuncState() != 0) {
            hideSoftKeyboard();
            setFuncNone();
        } else {
            if (mMsgAdapter.isOpenCheck()) {
                closeCheck();
            } else {
                super.finishActivity();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the proximity wake lock is held (earpiece playback), every key is consumed so the
        // covered screen cannot be used by accident. Back also pauses voice before closing.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                VoicePlayManager.getInstance().pauseVoice();
                finishActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 发送图片和视频
     *
     * @param list
     * @param isFull
     */
    public void sendAlbum(List<LocalMedia> list, boolean isFull) {
        // After sending, clickFuncAlbum is called while funcState is 2, which closes the album
        // panel.
        mMsgVm.sendAlbum(list, isFull,this);
        clickFuncAlbum();
    }

    /**
     * 发送图片和视频
     *
     * @param list
     * @param isFull
     */
    public void sendDragAlbum(List<LocalMedia> list, boolean isFull) {
        // Unlike sendAlbum, the panel state is left alone.
        mMsgVm.sendAlbum(list, isFull,this);
    }

    /**
     * 发送本地视频
     */
    public void sendLocalVideo(LocalMedia localMedia) {

        // Paths with whitespace are rejected with a toast; a null or empty path skips the check
        // and still goes on to the loading view and the view model.
        if (localMedia == null || TextUtils.isEmpty(localMedia.getPath())) {
            ;
        } else {
            boolean b = containSpace(localMedia.getPath());
            if (b) {
                ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.toastUtils_error_file));
                return;
            }
        }
        showLoading();
        mMsgVm.sendLocalVideo(localMedia);
        clickFuncAlbum();
    }

    public boolean containSpace(String text) {
        // True when the text holds any whitespace, for example "/a b.mp4"; "/ab.mp4" gives false.
        Pattern pattern = Pattern.compile("\\s+");
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    private void showHandleDialog(ItemMsgContentData data) {
        BLog.d("DBug", "ItemMsgContentData ->" + data.toString());
        // The list of actions comes from MsgUtils for this message; null means no dialog.
        List<ListHandleBean> list = MsgUtils.getListHandleBean(data.msgId);
        if (list == null) {
            return;
        }

        MsgHandleDialog dialog = new MsgHandleDialog(this, list, data.msgId,
                (parent, view, position, id) -> {
                    // Each action is chosen by the bean's type, not by its row position, so the
                    // list can drop entries without shifting them.
                    switch (list.get(position).getType()) {
                        case 1:
                            // Only single chats (type "0") with a super VIP get the three-way
                            // delete; all other cases delete locally and post DeleteMessageEvent.
                            if(AdvanceFunctionManager.getInstance().hasSuperVip() && "0".equals(mChatType)) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
                                builder.setItems(DELETE_DIALOG_HINT, (dialog1, which) -> {
                                    // The chosen delete type (1, 2 or 3) is saved on the stored
                                    // message before acting; mm may be null for a message not in
                                    // the database, and then only the action runs.
                                    MessageModel mm = MessageSql.queryFromId(data.msgId);
                                    switch (which){
                                        case 0:
                                            if(mm != null){
                                                mm.setDeleteMsgType(1);
                                                mm.save();
                                            }
                                            mMsgVm.deleteMsg(data);
                                            EventBus.getDefault().post(new DeleteMessageEvent());
                                            break;
                                        case 1:
                                            if(mm != null){
                                                mm.setDeleteMsgType(2);
                                                mm.save();
                                            }
                                            mMsgVm.tackBack(data, false, true, false);
                                            break;
                                        case 2:
                                            if(mm != null){
                                                mm.setDeleteMsgType(3);
                                                mm.save();
                                            }
                                            // Kept so that when the server confirms the recall and
                                            // asks for local deletion, the MessageResponse handler
                                            // deletes this same message.
                                            itemMsg = data;
                                            mMsgVm.tackBack(data, false, true, true);
                                            break;
                                        default:
                                            break;
                                    }


                                });
                                builder.create().show();
                            }else{
                                mMsgVm.deleteMsg(data);
                                EventBus.getDefault().post(new DeleteMessageEvent());
                            }

                            break;
                        case 2:
                            String text;
                            // Item types 290 and 30 hold robot content; all others are read as
                            // plain text.
                            if(data.getItemType() == 290 || data.getItemType() == 30){
                                text = ((MsgRobotData)data.getContent()).text;
                            }else{
                                text = ((MsgTextData)data.getContent()).text;
                            }

                            ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            if (manager != null) {
                                manager.setPrimaryClip(ClipData.newPlainText(null, text));
                                ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_copy));
                            }
                            break;
                        // Forwards a single message with forward type 0.
                        case 3:
                            // 转发
                            toForwardList(data.msgId, (byte) 0);
                            break;
                        case 4:
                            // Super VIP users can always recall; others only while
                            // MsgUtils.cancelMsg accepts the message time, otherwise a toast says
                            // it cannot be recalled.
                            if(AdvanceFunctionManager.getInstance().hasSuperVip()) {
                                showCancelDialog(data);
                                return;
                            }
                            if (MsgUtils.cancelMsg(data.getMsgTime())) {
                                showCancelDialog(data);
                                return;
                            }
                            ToastUtils.toast(LanguageUtils.getString(R.string.irrevocable));
                            break;
                        case 5:
                            // 收藏
                            collect(data.msgId);
                            break;
                        case 6:
                            // 答复
                            showRevert(data);
                            break;
                        // Upload is cancelled before the message is deleted.
                        case 7:
                            // 取消上传，删除消息
                            mMsgVm.cancelUpNew(data);
                            mMsgVm.deleteMsg(data);
                            break;
                        case 8:
                            // 多选
                            openCheck(data);
                            break;
                        case 9:
                            // 取消收藏
                            cancelCollect(data.msgId);
                            break;
                        default:
                            break;
                    }
                });
        // The keyboard is closed before the dialog appears, so it does not cover the dialog.
        hideSoftKeyboard();
        dialog.show();
    }
    /**
     * Message waiting for a server-confirmed recall before its local deletion.
     */
    private ItemMsgContentData itemMsg ;
    private void showCancelDialog(ItemMsgContentData data) {
        SharedPreferences sharedPreferences = getSharedPreferences("is_first_cancle",
                Context.MODE_PRIVATE);
        // The tip shows once per account; the flag is committed before the dialog appears, so
        // dismissing it without confirming still suppresses it next time.
        boolean isFirstCancle = sharedPreferences.getBoolean("first_cancle" + Variables.getInstance().getJid(), false);
        if (!isFirstCancle) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("first_cancle" + Variables.getInstance().getJid(), true);
            editor.commit();
            TipDialog.show(this, "",
                    LanguageUtils.getString(R.string.chatActivity_message_dialog_cancle),
                    LanguageUtils.getString(R.string.chatActivity_dialog_cancle),
                    LanguageUtils.getString(R.string.chatActivity_dialog_ok), false, () -> {
                mMsgVm.tackBack(data);
            });
        } else {
            mMsgVm.tackBack(data);
        }
    }

    private void collect(long msgId) {
        // Null from the live data counts as failure.
        mMsgVm.collect(msgId).observe(this,
                b -> ToastUtils.toast(LanguageUtils.getString(b != null && b ?
                        R.string.mark_success : R.string.mark_fail)));
    }

    private void cancelCollect(long msgId) {
        mMsgVm.cancelCollect(msgId).observe(this,
                b -> ToastUtils.toast(LanguageUtils.getString(b != null && b ?
                        R.string.mark_cancel : R.string.mark_fail)));
    }

    @Override
    protected void after() {
        super.after();
        mMsgVm.loadMsg(startTime,!mToHistoryMsg);
        //未读消息
        mMsgVm.getUnReadCount().observe(this,unReadCount->{
            onRefreshUnRead(unReadCount);
        });
    }

    public void setVipNotDisturb(boolean isVipNotDisturb) {
        // The settings row is created on first use; the same get-or-create pattern is repeated in
        // setMuteNotification and setBurnTime.
        MsgSettingModel model = MsgSettingSql.queryMsgSetting(mUserJid, mChatJid);
        if (model == null) {
            model = new MsgSettingModel();
            model.setUserJid(mUserJid);
            model.setChatJid(mChatJid);
        }
        model.setIsVipNotDisturb(isVipNotDisturb);
        model.save();
        BLog.d(TAG, "setVipNotDisturb: " + isVipNotDisturb);
        setFuncNone();
    }

    public void setMuteNotification(boolean isMuteNotification){
        MsgSettingModel model = MsgSettingSql.queryMsgSetting(mUserJid, mChatJid);
        if (model == null) {
            model = new MsgSettingModel();
            model.setUserJid(mUserJid);
            model.setChatJid(mChatJid);
        }
        model.setMuteNotification(isMuteNotification);
        model.save();
        BLog.d(TAG, "isMuteNotification: " + isMuteNotification);
        setFuncNone();
    }

    /**
     * Marks the local setting active so the burn observer stops replacing a zero value with the
     * global default; the time itself goes to the view model, whose result is returned.
     */
    public boolean setBurnTime(long burnTime) {
        MsgSettingModel model = MsgSettingSql.queryMsgSetting(mUserJid, mChatJid);
        if (model == null) {
            model = new MsgSettingModel();
            model.setUserJid(mUserJid);
            model.setChatJid(mChatJid);
        }
        // 标记已主动设置阅后即焚时间
        model.setIsActiveBurnTime(true);
        model.save();
        BLog.d(TAG, "setBurnTime: " + burnTime);
        setFuncNone();

        return mMsgVm.setBurnTime(burnTime);
    }

    public void setSessionBurnTime(long burnTime) {
        // Sends the value to the server; the reply is handled in the SessionBurnTimeResponse
        // handler.
        sessionBurnTime(burnTime, true);
    }
    private void sessionBurnTime(long burnTime, boolean isSet) {
        JSONObject params = new JSONObject();
        params.put("partner_id", mChatJid);
        String chatType = "0";
        // Maps the screen's chat type to the server session type: "0"→"0", "3"→"1", "1"→"2",
        // "100"→"3"; any other value stays "0".
        if (mChatType.equals("0")) {
            chatType = "0";
        } else if (mChatType.equals("3")) {
            chatType = "1";
        } else if (mChatType.equals("1")) {
            chatType = "2";
        } else if (mChatType.equals("100")) {
            chatType = "3";
        }
        params.put("session_type", chatType);
        // Setting adds burn_time as a string, for example 30 becomes "30"; a read sends only
        // partner and session type.
        if (isSet) {
            params.put("burn_time", String.valueOf(burnTime));
            XmppManager.getInstance().setSessionBurnTime(params.toJSONString());
        } else {
            XmppManager.getInstance().getSessionBurnTime(params.toJSONString());
        }
    }

    public boolean setGroupBurnTime(long burnTime) {
        // Group burn time goes straight to the view model, without the local settings row.
        return mMsgVm.setGroupBurnTime(burnTime);
    }

    protected void toForwardList(long msgId, byte type) {
        // Wraps one id in a list so single and batch forwarding share one path.
        ArrayList<Long> list = new ArrayList<>();
        list.add(msgId);
        toForwardList(list, type);
    }

    protected void toForwardList(ArrayList<Long> msgId, byte type) {
        // The result returns under REQ_FORWARD, which onActivityResult ignores.
        Intent intent = ForwardActivity.createStartIntent(this, msgId, type);
        startActivityForResult(intent, REQ_FORWARD);
        overridePendingTransition(R.anim.activity_open_from_bottom, 0);
    }

    private void touchEdit() {
        showSoftKeyboard();
        // INVISIBLE still takes layout space, so the bottom area keeps the keyboard's height while
        // the keyboard appears.
        if (mFuncContainer.getVisibility() == View.GONE) {
            mFuncContainer.setVisibility(View.INVISIBLE);
        }
        scrollToBottom();
    }

    private void touchFunc() {
        // Opening a panel first closes the keyboard, since both share the same bottom space.
        if (mOpenSoftKeyboard) {
            hideSoftKeyboard();
        }
    }

    protected void setFuncNone() {
        // Returns early when no panel is open, so callers can call it freely.
        if (mFuncData.getFuncState() == 0) {
            return;
        }
        touchFunc();
        mFuncData.setFuncState((byte) 0);
        hideFunc();
    }

    private void clickFuncMore() {
        // Toggle: tapping the open panel's button closes it. The fragment is kept and reused.
        if (mFuncData.getFuncState() == 1) {
            setFuncNone();
            return;
        }
        touchFunc();
        mFuncData.setFuncState((byte) 1);
        if (mFuncMoreFragment == null) {
            mFuncMoreFragment = createMsgFuncMoreFragment();
        }
        setFuncFragment(mFuncMoreFragment);
        showFunc();
    }

    /**
     * Overridable so subclasses can pass other arguments; the last start argument is null here.
     */
    protected MsgFuncMoreFragment createMsgFuncMoreFragment() {
        MsgFuncMoreFragment f = new MsgFuncMoreFragment();
        f.setArguments(MsgFuncMoreFragment.startBundle(mUserJid, mChatJid, mChatType, null));
        return f;
    }

    private void clickFuncAlbum() {
        // Same toggle and reuse pattern as clickFuncMore, with state 2.
        if (mFuncData.getFuncState() == 2) {
            setFuncNone();
            return;
        }
        touchFunc();
        mFuncData.setFuncState((byte) 2);
        if (mFuncPhoneFragment == null) {
            mFuncPhoneFragment = new MsgFuncAlbumFragment();
        }
        setFuncFragment(mFuncPhoneFragment);
        showFunc();
    }

    private void clickFuncBurn() {
        // While a group burn time is set, the per-user burn panel cannot open.
        if(mFuncData.getGroupBurnTime() != 0){
            return;
        }
        if (mFuncData.getFuncState() == 3) {
            setFuncNone();
            return;
        }
        touchFunc();
        mFuncData.setFuncState((byte) 3);
        // Made new on each opening because its arguments carry the current burn time and chat id.
        MsgFuncBurnFragment fragment = new MsgFuncBurnFragment();
        fragment.setArguments(MsgFuncBurnFragment.startBundle(mFuncData.getBurnTime(),mChatJid));
        setFuncFragment(fragment);
        showFunc();
    }

    private void clickFuncFace() {
        // Same toggle and reuse pattern as clickFuncMore, with state 4.
        if (mFuncData.getFuncState() == 4) {
            setFuncNone();
            return;
        }
        touchFunc();
        mFuncData.setFuncState((byte) 4);
        if (mFuncFaceFragment == null) {
            mFuncFaceFragment = new MsgFuncFaceFragment();
        }
        setFuncFragment(mFuncFaceFragment);
        showFunc();
    }

    private void setFuncFragment(Fragment fragment) {
        // Remembered so hideFunc can remove it; replace drops whatever panel was shown before.
        mCurrentFragment = fragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.new_chat_func_container, fragment)
                .commit();
    }

    private void scrollToBottom() {
        // Does nothing on an empty list, since scrollToPosition(-1) is avoided.
        int count = mMsgAdapter.getItemCount();
        if (count > 0) {
            mMsgList.scrollToPosition(count - 1);
        }
    }

    private void showFunc() {
        // Already showing: no second scroll.
        if(mShowFunc){
            return;
        }
        mShowFunc = true;
        mFuncContainer.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    private void hideFunc() {
        // The fragment is removed but its field is kept, so the cached face, album and more panels
        // are reused next time.
        mShowFunc = false;
        mFuncContainer.setVisibility(View.GONE);
        if (mCurrentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mCurrentFragment).commit();
            mCurrentFragment = null;
        }
    }

    private void showSoftKeyboard() {
        mEdit.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_FORCED asks the system to show the keyboard even for a programmatic request.
            manager.showSoftInput(mEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    private void hideSoftKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hiding is skipped when the input manager is not active.
        if (manager != null && manager.isActive()) {
            manager.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        }
    }

    private void onOpenSoftKeyboard() {
        // Runs once per opening; the layout listener calls it on every resize while the keyboard
        // is up.
        if (mOpenSoftKeyboard) {
            return;
        }

        // The keyboard replaces any open panel; the container becomes INVISIBLE to keep the space.
        setFuncNone();
        mOpenSoftKeyboard = true;
          if (mFuncContainer.getVisibility() == View.GONE) {
            mFuncContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void onCloseSoftKeyboard() {
        // Runs once per closing, for the same reason.
        if (!mOpenSoftKeyboard) {
            return;
        }

        mOpenSoftKeyboard = false;
        // 隐藏软键盘，功能布局未显示时收起
        if(!mShowFunc){
            mFuncContainer.setVisibility(View.GONE);
        }
    }

    private int computeUsableHeight() {
        // Height of the visible window area; for example top 80 and bottom 2280 give 2200. It
        // shrinks by the keyboard height when the keyboard is up.
        Rect r = new Rect();
        mContainer.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    private void saveSoftKeyboardHeight(int height) {
        // Kept in memory, saved for later sessions and applied to the panel height at once.
        mSoftKeyboardHeight = height;
        new SoftKeyboardHeightKeeper().setHeight(height);
        ViewGroup.LayoutParams lp = mFuncContainer.getLayoutParams();
        lp.height = mSoftKeyboardHeight;
        mFuncContainer.setLayoutParams(lp);
    }

    private void openCheck(ItemMsgData item) {
        // The reply bar, keyboard and panel close first, then the long-pressed message is checked
        // so the selection starts with it.
        closeRevert();
        mMsgAdapter.openCheck();
        hideSoftKeyboard();
        setFuncNone();
        mMsgAdapter.clickCheckMsg(item);
        mMsgAdapter.notifyDataSetChanged();
        mMoreMsgCheckPopWindow = new MoreMsgCheckPopWindow(this);
        // The input area stays INVISIBLE with the popup's height, so the list bottom stays above
        // the popup.
        ViewGroup.LayoutParams lp = mEditContainer.getLayoutParams();
        lp.height = mMoreMsgCheckPopWindow.getContentViewHeight();
        mEditContainer.setLayoutParams(lp);
        mEditContainer.setVisibility(View.INVISIBLE);
        mMoreMsgCheckPopWindow.showAtLocation(mContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mMoreMsgCheckPopWindow.setDeleteListener(v -> moreMsgDelete(mMsgAdapter.getCheckMsg()));
        mMoreMsgCheckPopWindow.setForwardListener(v -> moreMsgForward());
    }

    private void closeCheck() {
        // Undoes openCheck: full refresh to hide the check boxes, input area back to wrap content
        // and visible, popup removed.
        mMsgAdapter.closeCheck();
        mMsgAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = mEditContainer.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mEditContainer.setLayoutParams(lp);
        mEditContainer.setVisibility(View.VISIBLE);
        if (mMoreMsgCheckPopWindow != null) {
            mMoreMsgCheckPopWindow.dismiss();
            mMoreMsgCheckPopWindow = null;
        }
    }

    private void moreMsgDelete(final ArrayList<ItemMsgData> list) {
        // Null or empty selection only shows a toast; otherwise deletion waits for confirmation
        // and then leaves multi-select.
        if (list == null || list.size() == 0) {
            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_message_delete));
            return;
        }
        TipDialog.show(this, "", LanguageUtils.getString(R.string.chatActivity_dialog_title),
                LanguageUtils.getString(R.string.chatActivity_dialog_cancle),
                LanguageUtils.getString(R.string.chatActivity_dialog_ok), false,
                () -> {
                    mMsgVm.deleteMsg(list);
                    closeCheck();
                });
    }

    private void moreMsgForward() {
        // An empty selection shows a toast and nothing else.
        ArrayList<ItemMsgData> list = mMsgAdapter.getCheckMsg();
        if (list == null || list.isEmpty()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_message_forward));
            return;
        }
        final ArrayList<ItemMsgData> finalList = list;
        ArrayList<ListHandleBean> handleList = new ArrayList<>();
        handleList.add(new ListHandleBean(LanguageUtils.getString(R.string.chatActivity_toast_message_forward_one), 0));
        handleList.add(new ListHandleBean(LanguageUtils.getString(R.string.chatActivity_toast_message_forward_all), 1));

        new ListHandleDialog(this, handleList, (parent, view, position, id) -> {
            // Position 0 gives forward type 0, any other position type 1.
            byte type = (byte) ((position == 0) ? 0 : 1);
            ArrayList<Long> array = new ArrayList<>();
            int size = finalList.size();
            for (int i = 0; i < size; i++) {
                // Item type 26 is left out of the forwarded ids; with 3 checked messages, one of
                // type 26, two ids are forwarded. Multi-select closes once the list is passed on.
                ItemMsgContentData itemMsg = (ItemMsgContentData)finalList.get(i);
                //过滤合并转发消息
                if(itemMsg == null || itemMsg.getItemType() != 26){
                    array.add(finalList.get(i).msgId);
                }
            }
            toForwardList(array, type);
            closeCheck();
        }).show();
    }

    protected void onOnceClickItem(View itemView, int position) {
        // Chooses the action by the id of the tapped child view inside the row.
        switch (itemView.getId()) {
            case R.id.item_lin_revert:
                toRevertItem((ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            case R.id.item_msg_background:
                if (mOpenSoftKeyboard) {
                    hideSoftKeyboard();
                } else if (mShowFunc) {
                    setFuncNone();
                }
                break;
            case R.id.item_msg_burn_show:
                try {
                    // Errors while opening the burn popup are ignored.
                    showBurnTime(itemView, (ItemMsgContentData) mMsgAdapter.getItemData(position));
                } catch (Exception e) {
                }
                break;
            case R.id.item_msg_head:
                toSelfInfo((ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            case R.id.item_msg_rec_head:
                // Heads whose chat jid ends with "assistant.mc" do nothing.
                if(((ItemMsgContentData)mMsgAdapter.getItemData(position)).getChatJid().endsWith("assistant.mc")) return;
                toUserInfo((ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            case R.id.item_msg_send_state:
                mMsgVm.resend(mMsgAdapter.getItemData(position));
                break;
            case R.id.msg_audio_play:
                ItemMsgData audioMsg = mMsgAdapter.getItemData(position);
                // mLastPlayPosition -1 means nothing was played yet, so the tapped message starts
                // at once.
                if (mLastPlayPosition == -1) {
                    mLastPlayPosition = position;
                    playVoice((MsgAudioData) ((ItemMsgContentData)audioMsg).getContent(),
                            audioMsg.msgId);
                } else {
                    // Same row again: playing pauses and resets the progress to 0; paused plays on
                    // from the stored progress.
                    if (mLastPlayPosition == position) {
                        MsgAudioData content = (MsgAudioData) ((ItemMsgContentData)audioMsg).getContent();
                        if (content.getPlaying()) {
                            VoicePlayManager.getInstance().pauseVoice();
                            content.setPlaying(false);
                            content.setProgress(0);
                        } else {
                            // 播放当前点击的语音消息
                            playVoice(content, audioMsg.msgId);
                        }
                    } else {
                        // 语音消息按钮切换播放对象时
                        VoicePlayManager.getInstance().pauseVoice();
                        // Another row: playback stops, the old row is reset only if it is still in
                        // range and holds audio content, then the new one starts and becomes the
                        // last position.
                        ItemMsgData lastMsg = mLastPlayPosition < mMsgAdapter.getItemCount()
                                ? mMsgAdapter.getItemData(mLastPlayPosition) : null;
                        if (lastMsg instanceof ItemMsgContentData
                                && ((ItemMsgContentData) lastMsg).getContent() instanceof MsgAudioData) {
                            MsgAudioData content = (MsgAudioData) ((ItemMsgContentData) lastMsg).getContent();
                            content.setPlaying(false);
                            content.setProgress(0);
                        }

                        mLastPlayPosition = position;
                        // 播放当前点击的语音消息
                        playVoice((MsgAudioData) ((ItemMsgContentData)audioMsg).getContent(),
                                audioMsg.msgId);
                    }
                }
                break;
            // Both notice views fall through to toNoticeDetail.
            case R.id.item_msg_announ_content:
                // 群组公告列表点击item跳公告详情
            case R.id.item_msg_group_announce:
                // 聊天界面公告，点击跳公告详情
                toNoticeDetail(position);
                break;
            case R.id.item_msg_personal_container:
                MsgPersonalData personalData = (MsgPersonalData) ((ItemMsgContentData) mMsgAdapter.getItemData(position)).getContent();
                UserInfoActivity.start(this, personalData.jid);
                break;
            case R.id.item_msg_hint:
                ItemMsgData content = mMsgAdapter.getItemData(position);
                // A hint row of type 14 whose name matches the not-friend string opens the
                // add-friend screen for this chat.
                if(content!=null && content.getItemType()== 14 && LanguageUtils.getString(R.string.msgAdapter_not_friend).equals(content.getItemName())){
                    SendAddFriendTextActivity.start(this, mChatJid);
                }
                break;
            case R.id.item_msg_img:
                showImage(itemView, (ItemMsgContentData)mMsgAdapter.getItemData(position));
                break;
            case R.id.item_msg_video_play:
            case R.id.item_msg_video_img:
                startActivity(PlayVideoActivity.getStartIntent(this, mMsgAdapter.getItemData(position).msgId));
                break;
            case R.id.msg_audio_cancel:
                ItemMsgContentData itemMsg = (ItemMsgContentData) mMsgAdapter.getItemData(position);
                MsgAudioData content1 = (MsgAudioData) itemMsg.getContent();
                boolean isDowning = content1.getDowning();
                // Tapping while downloading clears the download flag; otherwise it asks the view
                // model to download the audio.
                if (isDowning) {
                    content1.setDowning(false);
                } else {
                    mMsgVm.downAudio(itemMsg);
                }
                break;
            case R.id.ivFileUpCancel:
                mMsgVm.cancelUpNew((ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            case R.id.item_msg_remind_content:
                toUserInfo((ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            case R.id.msg_file_container:
                ItemMsgContentData contentData = (ItemMsgContentData) mMsgAdapter.getItemData(position);
                Intent intent = DownFileActivity.createStartIntent(ChatActivity.this, contentData.msgId);
                // Only received files are remembered, so refreshDownFile can update their state
                // when REQ_DOWN_FILE returns.
                if (!contentData.send) {
                    mTempFileData = (MsgRecFileData) contentData.getContent();
                }
                startActivityForResult(intent, REQ_DOWN_FILE);
                break;
            case R.id.iv_robot:
                MsgRobotData robotData = (MsgRobotData) ((ItemMsgContentData) mMsgAdapter.getItemData(position)).getContent();
                showRobotImage(robotData);

                break;
            case R.id.item_msg_location_container:
                // The location opens only after the location permission is granted; the item is
                // looked up again inside the callback.
                PermissionUtils.requestPermissions(this, PermissionUtils.LOCATION, 1007, new PermissionResult() {
                    @Override
                    public void onGranted() {
                        MsgLocationData locationData = (MsgLocationData) (
                                (ItemMsgContentData) mMsgAdapter.getItemData(position)
                        ).getContent();
                        AddressBean addressBean = locationData.bean;
                        GoogleMapRecActivity.start(ChatActivity.this, addressBean);
                    }
                    @Override
                    public void onDenied() {
                        ToastUtils.toast(LanguageUtils.getString(R.string.permossion_album));
                    }
                });

                break;
            case R.id.item_msg_forward_container:
                MsgMergeForwardData mergeData = (MsgMergeForwardData) (
                        (ItemMsgContentData) mMsgAdapter.getItemData(position)
                ).getContent();
                // Opens the merged messages from their stored data.
                startActivity(MergeForwardActivity.createStartIntent(ChatActivity.this,mergeData.data));
                break;
            default:
                break;
        }
    }

    private void toNoticeDetail(int position){
        // Only robot content becomes a notice; other content types do nothing.
        ItemMsgContentData contentData = (ItemMsgContentData) mMsgAdapter.getItemData(position);
        if(contentData == null) return;

        MsgContentData contentChild = contentData.getContent();
        if (contentChild!=null && contentChild instanceof  MsgRobotData) {
            MsgRobotData contentRobot = (MsgRobotData) contentChild;
            if(contentRobot == null) return;

            GroupBulletinBean bean = new GroupBulletinBean();
            bean.title = contentRobot.title;
            bean.content = contentRobot.text;
            bean.group_id = mChatJid;
            // The message time is in milliseconds and becomes seconds: 1234567890123 gives
            // "1234567890".
            bean.inserted_time = String.valueOf(contentData.getMsgTime()/1000);
            bean.id = contentRobot.id;
            bean.jid = Variables.getInstance().getJid();
            startActivity(GroupNoticeInfoActivity.createIntent(this,mChatJid,bean));
        }
    }

    /**
     * Empty hook for account links; the link listener trims the id and calls it, and subclasses
     * override it.
     */
    protected void clickUserHead(String name) {
    }

    protected void onDoubleClickItem(View itemView, int position) {
        // Double-tapping text collects it once; already collected messages are left alone.
        if (itemView.getId() == R.id.item_msg_text) {
            if (position < 0 || position >= mMsgAdapter.getItemCount()) {
                return;
            }
            long msgId = mMsgAdapter.getItemData(position).msgId;
            if (!mMsgVm.hasCollect(msgId)) {
                collect(msgId);
            }
        }
    }

    private void playVoice(MsgAudioData data, long msgId) {
        // The played flag is set once in memory and in storage; playback always starts on the
        // speaker and resumes from the stored progress.
        if (!data.getPlayed()) {
            data.setPlayed(true);
            mMsgVm.setAudioPlayed(msgId);
        }
        // 0：外放
        VoicePlayManager.getInstance().setAudioPlayType(0);
        // The listener writes state back into the message data, so the row shows playing and
        // progress.
        VoicePlayManager.getInstance().startPlay(
                data.getVoicePath(), data.getProgress(),
                new VoicePlayManager.VoicePlayListener() {
                    @Override
                    public void onStart() {
                        BLog.i(TAG, "VoicePlayListener onStart");
                        data.setPlaying(true);
                    }

                    @Override
                    public void onProgress(int progress) {
                        BLog.i(TAG, "VoicePlayListener onProgress:"+progress);
                        data.setProgress(progress);
                    }

                    @Override
                    public void onCompletion() {
                        BLog.i(TAG, "VoicePlayListener onCompletion");
                        data.setPlaying(false);
                        data.setProgress(0);
                    }

                    @Override
                    public void onPause() {
                        BLog.i(TAG, "VoicePlayListener onPause");
                        data.setPlaying(false);
                    }
                });
    }

    private void showImage(View v, ItemMsgContentData item) {
        // Opens the album viewer for this chat starting at the tapped message.
        AlbumActivity.start(v, this, mUserJid, mChatJid, item.msgId);
    }

    private void showRobotImage(MsgRobotData robotData) {
        // The robot image url is passed as both arguments.
        Intent intent = ImageActivity.createStartIntent(this,
                robotData.imgUrl, robotData.imgUrl);
        startActivity(intent);
    }

    @Deprecated
    private void cancelOrDownFile(ItemMsgContentData item) {
        MsgRecFileData content = (MsgRecFileData) item.getContent();
        if (content.getDoing()) {
            mMsgVm.cancelOrDownFile(item.msgId, content, createDownListener(content));
        } else {
            if (content.getDown()) {
                return;
            }
            if (!NetworkUtils.isConnected()) {
                com.blankj.utilcode.util.ToastUtils.showLong(R.string.network_no);
                return;
            }
            // Files of at least 20 * 1024 * 1024 = 20971520 bytes off Wi-Fi need confirmation
            // before downloading.
            if (content.size >= (20 * 1024 * 1024)
                    && !NetworkUtils.isWifiConnected()) {
                // 20M
                CommonDialog commonDialog;
                {
                    commonDialog = CommonDialog.newInstance(
                            getString(R.string.reminder),
                            getString(R.string.str_file_too_big_tips));
                    commonDialog.setButtonText(
                            getString(R.string.cancel),
                            getString(R.string.str_continue_anyway));
                    commonDialog.setOnSureClickListener(
                            v -> {
                                commonDialog.dismiss();
                                // 弹出reminder弹窗，点击继续则接着下载
                                mMsgVm.cancelOrDownFile(item.msgId, content, createDownListener(content));
                            });
                    commonDialog.show(ChatActivity.this.getSupportFragmentManager(),
                            "downloadDialog");
                }
            } else {
                // 进入此流程，需要确认下sd卡剩余空间
                long availableSize = SDCardUtils.getExternalAvailableSize();
                // Downloads only when free external space is larger than the file; equal or less
                // shows the storage dialog.
                if (availableSize > content.size) {
                    mMsgVm.cancelOrDownFile(item.msgId, content, createDownListener(content));
                } else {
                    // Not enough free space
                    showFileBigTipsDialog();
                }
            }
        }
    }

    private void showFileBigTipsDialog() {
        // Single-button dialog: the cancel text is empty and confirm just closes it.
        CommonDialog commonDialog;
        {
            commonDialog = CommonDialog.newInstance(
                    this.getString(R.string.reminder),
                    this.getString(R.string.str_not_enough_storage_space));
            commonDialog.setButtonText(
                    "", this.getString(R.string.picture_confirm));
            commonDialog.setOnSureClickListener(
                    v -> {
                        commonDialog.dismiss();
                    });
            commonDialog.show(this.getSupportFragmentManager(),
                    "bigFileDialog");
        }
    }

    /**
     * Each callback posts to the UI thread before touching the data, since progress is reported
     * from the download task.
     */
    private DownFileTask.DownFileStateListener createDownListener(final MsgRecFileData data) {
        return new DownFileTask.DownFileStateListener() {
            @Override
            public void onProgress(long progress) {
                ChatActivity.this.runOnUiThread(() -> data.setProgress((int) progress));
            }

            @Override
            public void onCancel() {
                ChatActivity.this.runOnUiThread(() -> data.setDoing(false));
            }

            @Override
            public void onSuccess(String path) {
                ChatActivity.this.runOnUiThread(() -> {
                    data.setDoing(false);
                    data.setDown(true);
                    data.setLocalPath(path);
                });
            }

            @Override
            public void onFail(String error) {
                // Error "404" shows the invalid-file toast; every other error shows the general
                // download failure.
                ChatActivity.this.runOnUiThread(() -> {
                    data.setDoing(false);
                    ToastUtils.toast(
                            "404".equals(error) ? LanguageUtils.getString(R.string.toast_utils_file_invalid) :
                                    LanguageUtils.getString(R.string.toastUtils_download_fail));
                });
            }
        };
    }

    private void showRevert(ItemMsgContentData data) {
        mRevertContainer.setVisibility(View.VISIBLE);
        // The tag holds the message being answered; sendText reads it back.
        mRevertContainer.setTag(data);
        mRevertNickName.setText(data.getSenderName());
        String content;
        // Preview text by item type: 15 and 23 show their text, 16, 17, 19 and 20 show a type
        // label, all others a general label.
        switch (data.getItemType()) {
            case 15:
                content = ((MsgTextData)data.getContent()).text;
                break;
            case 16:
                content = LanguageUtils.getString(R.string.chatActivity_vm_audio);
                break;
            case 17:
                content = LanguageUtils.getString(R.string.chatActivity_vm_video);
                break;
            case 19:
                content = LanguageUtils.getString(R.string.chatActivity_vm_image);
                break;
            case 20:
                content = LanguageUtils.getString(R.string.chatActivity_vm_file);
                break;
            case 23:
                content = ((MsgReplyData)data.getContent()).text;
                break;
            default:
                content = LanguageUtils.getString(R.string.chats);
                break;
        }
        mRevertContent.setText(content);
    }

    private void closeRevert() {
        // Clearing the tag and hiding the bar puts sendText back on the plain path.
        mRevertContainer.setTag(null);
        mRevertContainer.setVisibility(View.GONE);
    }

    private void sendText() {
        // A hidden reply bar means a plain message; otherwise the reply carries the tagged message
        // and the preview text, and the bar closes.
        if (mRevertContainer.getVisibility() == View.GONE) {
            mMsgVm.sendText();
        } else {
            ItemMsgContentData item = (ItemMsgContentData) mRevertContainer.getTag();
            mMsgVm.sendReply(item, mRevertContent.getText().toString());
            closeRevert();
        }
    }

    /** 显示阅后即焚剩余时间弹窗 */
    private void showBurnTime(View v, ItemMsgContentData item) {
        // Only one popup exists at a time; an open one is closed first.
        if (mBurnTimePop != null && mBurnTimePop.isShowing()) {
            mBurnTimePop.dismiss();
        }
        mBurnTimePop = new BurnTimePopWindow(this);
        mBurnTimePop.setItemMsgData(item);
        // Placed half the view's width to the left and two view heights up from its anchor.
        mBurnTimePop.showAsDropDown(v, -v.getWidth() / 2, -v.getHeight() * 2, Gravity.TOP);
    }

    private void dismissBurnTime() {
        // Called on each list update, since the row the popup points at may move.
        if (mBurnTimePop != null) {
            mBurnTimePop.dismiss();
            mBurnTimePop = null;
        }
    }

    /** 定位到被回复的消息，列表中没有时从本地加载 */
    private void toRevertItem(ItemMsgContentData item) {
        MsgReplyData reply = (MsgReplyData) item.getContent();
        String trackId = reply.repliedMsgTrackId;
        // Without a track id there is nothing to find, so the hint shows at once.
        if (TextUtils.isEmpty(trackId)) {
            showNoRevertHint();
            return;
        }
        int count = mMsgAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ItemMsgData itemData = mMsgAdapter.getItemData(i);
            // Searches the shown rows by track id, skipping type 14 rows, and stops at the first
            // match.
            if (itemData.getItemType() != 14 && itemData instanceof ItemMsgContentData
                    && trackId.equals(((ItemMsgContentData) itemData).trackId)) {
                mMsgList.smoothScrollToPosition(i);
                // The highlight is posted 300 ms later so the scroll has time to bring the row on
                // screen; a row still off-screen has no view and is skipped.
                final int pos = i;
                // 滚动完成后高亮被回复的消息
                new Handler().postDelayed(() -> {
                    View view = mMsgList.getLayoutManager().findViewByPosition(pos);
                    if (view != null) {
                        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.item_msg_content);
                        if (layout != null) {
                            layout.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this,
                                    R.anim.activity_chat_item_sel_bg));
                        }
                    }
                }, 300);
                return;
            }
        }
        // Not in the list: the view model loads the replied message. Null or type 7 means none was
        // found; otherwise the list is replaced and scrolled to the top.
        mMsgVm.loadRepliedMsg(reply).observe(this, msgData -> {
            if (msgData != null && msgData.type != 7) {
                mMsgAdapter.setData(msgData.msgList);
                mMsgAdapter.notifyDataSetChanged();
                mMsgList.smoothScrollToPosition(0);
            } else {
                showNoRevertHint();
            }
        });
    }

    /** 被回复的消息不存在时的提示 */
    private void showNoRevertHint() {
        // Measuring with 0, 0 (unspecified) gives the content's natural height for the window; the
        // transparent background removes the frame.
        PopupWindow window = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_prompt, mContainer, false);
        view.measure(0, 0);
        window.setContentView(view);
        window.setBackgroundDrawable(new PaintDrawable(0));
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(view.getMeasuredHeight());
        window.setFocusable(true);
        window.showAsDropDown(mTitle);
        // The prompt closes itself after 1500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            window.dismiss();
            mContainer.removeView(view);
        }, 1500);
    }

    /**
     * Set while the camera flow runs, so a second tap is ignored.
     */
    private boolean mOpenCamera;
    private ImageView mBackgroundView;
    /**
     * Screenshot listener started in init and stopped in onDestroy.
     */
    private ScreenShotListenManager manager;
    /**
     * Start time from the intent, used by the first load and by load-more.
     */
    private long startTime;
    /** 回复对象昵称 */
    private TextView mRevertNickName;
    /** 内容 */
    private TextView mRevertContent;
    /** 功能布局是否显示 */
    private boolean mShowFunc;
    /**
     * Its visibility decides the send path, and its tag holds the message being answered.
     */
    private View mRevertContainer;
    /** 表情功能 */
    private Fragment mFuncFaceFragment;
    /** 相册功能 */
    private Fragment mFuncPhoneFragment;
    /** 更多功能 */
    private Fragment mFuncMoreFragment;
    /** 当前显示的功能布局Fragment */
    private Fragment mCurrentFragment;

    /** 软键盘高度值 */
    private int mSoftKeyboardHeight;
    /** 阅后即焚时间弹窗 */
    private BurnTimePopWindow mBurnTimePop;
    /**
     * Height follows the keyboard height; GONE when nothing is shown, INVISIBLE to reserve space,
     * VISIBLE with a panel.
     */
    private View mFuncContainer;
    private TitleLayout mTitle;
    private ViewGroup mContainer;
    /**
     * 0 until the first layout, which stores the full visible height.
     */
    private int mTotalHeight;
    /** 功能布局数据 */
    private ChatFuncData mFuncData;
    private ChatMsgVm mMsgVm;
    /**
     * History mode from the intent.
     */
    private boolean mToHistoryMsg;

    /** 录音弹窗 */
    private SoundRecordingPopWindow mSoundPop;
    /**
     * Received file whose download screen is open, cleared after refreshDownFile.
     */
    private MsgRecFileData mTempFileData;


    /**
     * Link taps from message text: accounts go to clickUserHead, phones to a dialog, urls to an
     * ACTION_VIEW intent.
     */
    private TextTransferUtil.LinkClickListener mLinkClickListener = new TextTransferUtil.LinkClickListener() {
        @Override
        public void clickUser(String accountId) {
            String s = accountId.trim();
            clickUserHead(s);
        }

        @Override
        public void clickPhone(String phone) {
            TextTransferUtil.showDialog(ChatActivity.this, phone);
        }

        @Override
        public void clickUrl(String path) {
            try {
                if(TextUtils.isEmpty(path)){
                    return;
                }
                String lowerCasePath = path.toLowerCase();
                if(!lowerCasePath.contains("http://") && !lowerCasePath.contains("https://")){
                    path = "http://" + path;
                }
                Uri uri = Uri.parse(path);
                // 创建 Intent，并设置动作和数据
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // 启动 Activity
                startActivity(intent);
            } catch (Exception e) {
                // Failures such as no app for the url are printed and ignored.
                e.printStackTrace();
            }

        }
    };
    private View mEditContainer;
    private EditText mEdit;
    /** 选择了录音权限 */
    private boolean mAudioPermission;
    /** 软键盘是否打开 */
    private boolean mOpenSoftKeyboard;

    /** 录音回调 */
    private SoundRecordingPopWindow.OnRecordListener mRecordListener;

    /**
     * Subclasses open the partner's profile for a tapped head or remind text.
     */
    public abstract void toUserInfo(ItemMsgContentData msgContentData);
    public void toSelfInfo(ItemMsgContentData msgContentData){
        // Opens the current account's own profile.
        UserInfoActivity.start(this, Variables.getInstance().getJid());
    }

    public abstract ChatMsgVm createChatMsgVm();

    public abstract TitleLayout createTitle();

    public void initSmallVideo() {
        try {
            // Video recording caches in the app's video folder; setup failures are ignored.
            JianXiCamera.setVideoCachePath(PathNewUtils.getDirPath(
                            PathNewUtils.DirType.VIDEO).getAbsolutePath());
            JianXiCamera.initialize(false, null);
        } catch (Exception e) {

        }
    }

    /** 注册距离感应器Listener */
    private void registerProximitySensorListener() {
        try {
            mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // A new wake lock is created on each registration but not acquired; setScreenOff
            // acquires it.
            mWakeLock = mPowerManager.newWakeLock(32, TAG);
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            // Any failure is printed and leaves the sensor unregistered.
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);    // 注册传感器，第一个参数为距离感应器监听器，第二个是传感器，第三个值是显示频率
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            // With Bluetooth audio or wired headphones the sensor is ignored.
            boolean isOpen = audioManager.isBluetoothA2dpOn();
            if (isOpen || audioManager.isWiredHeadsetOn()) {
                return;
            }
            // When nothing is playing and the audio mode is not normal, the speaker is selected
            // and the wake lock is released and dropped.
            if (!VoicePlayManager.getInstance().getmPlayer().isPlaying()) {
                if (audioManager == null || audioManager.getMode() != AudioManager.MODE_NORMAL) {
                    VoicePlayManager.getInstance().setAudioPlayType(0);
                    setScreenOn();
                    if (mWakeLock != null && mWakeLock.isHeld()) {
                        mWakeLock.release();
                        mWakeLock = null;
                    }
                }
                return;
            }
            // 手机靠近时变换 听筒模式 手机离开时变成 外放模式
            float distance = event.values[0];
            Log.e(TAG, "onSensorChanged distance:" + distance + " mode:" + audioManager.getMode());

            // A reading at or above the maximum range means far: for a maximum of 5.0, 5.0 is far
            // and 0.0 near. Far returns to the speaker and wakes the screen.
            if (distance >= mSensor.getMaximumRange()) {
                VoicePlayManager.getInstance().setAudioPlayType(0);
                setScreenOn();
            } else {
                // Near with nothing played does nothing; otherwise playback switches to the
                // earpiece type and restarts the last message from 0.
                if (mLastPlayPosition == -1) {
                    return;
                }
                VoicePlayManager.getInstance().setAudioPlayType(1);
                ItemMsgData audioMsg = mMsgAdapter.getItemData(mLastPlayPosition);
                // Skips rows that no longer hold audio, for example after the list changed.
                if (!(((ItemMsgContentData)audioMsg).getContent() instanceof MsgAudioData)) {
                    return;
                }
                final MsgAudioData audioData = (MsgAudioData) ((ItemMsgContentData)audioMsg).getContent();
                Log.e("ChatActivity", "progress:" + audioData.getProgress());
                VoicePlayManager.getInstance().replayVoice(
                        audioData.getVoicePath(), 0,
                        new VoicePlayManager.VoicePlayListener() {
                            @Override
                            public void onStart() {
                                audioData.setPlaying(true);
                            }

                            @Override
                            public void onProgress(int progress) {
                                Log.e("ChatActivity", "onProgress progress:" + progress);
                                audioData.setProgress(progress);
                            }

                            @Override
                            public void onCompletion() {
                                audioData.setPlaying(false);
                                audioData.setProgress(0);
                            }

                            @Override
                            public void onPause() {
                                audioData.setPlaying(false);
                            }
                        });

                // The screen is kept off by the wake lock while the phone is near.
                setScreenOff();
            }
        } catch (Exception e) {
            // on error
            e.printStackTrace();
        }
    }

    private void setScreenOn() {
        // Turning off reference counting lets one release free the lock however often it was
        // acquired; the lock is then dropped.
        if (mWakeLock != null) {
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release(); // 释放设备电源锁
            mWakeLock = null;
        }

    }

    private void setScreenOff() {
        // A new lock is created if onSensorChanged or setScreenOn dropped the old one.
        if (mWakeLock == null) {
            // 获得系统电源服务的一个实例
            mWakeLock = mPowerManager.newWakeLock(32, TAG);

        }
        mWakeLock.acquire();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    @Override
    public void back(View view) {
        // Back is ignored while the proximity lock is held, as in onKeyDown.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            return;
        }
        VoicePlayManager.getInstance().pauseVoice();
        finishActivity();
    }

    /**
     * Adapter position of the last played voice message; -1 until one is played.
     */
    private int mLastPlayPosition = -1;
    private void startRecord(View v, MotionEvent event) {
        // Keyboard and panel close, the input hides and the list goes to the bottom before the
        // popup appears at the press point.
        if (mOpenSoftKeyboard) {
            hideSoftKeyboard();
        }
        setFuncNone();
        mSoundPop = createSoundRecordPop();
        mEditContainer.setVisibility(View.INVISIBLE);
        scrollToBottom();
        mSoundPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mSoundPop.down(event.getX());
    }

    private View.OnTouchListener mSoundRecordTouch = (v, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("record_audio", "action:" + event.getAction());
                // A second press while the popup is open is passed on, not handled.
                if (mSoundPop != null && mSoundPop.isShowing()) {
                    return false;
                }
                // Without permission the first press only requests it; recording starts on a later
                // press once granted.
                if (mAudioPermission) {
                    try {
                        startRecord(v, event);
                    } catch (Exception e) {

                    }
                } else {
                        reqRecordPermission();
                }
                break;
            // Cancel and up both end the gesture through up().
            case MotionEvent.ACTION_CANCEL:
                if (mSoundPop != null) {
                    mSoundPop.up();
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e("record_audio", "action:" + event.getAction());
                if (mSoundPop != null) {
                    mSoundPop.up();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSoundPop != null) {
                    // Finger movement goes to the popup, which uses the position while recording.
                    mSoundPop.move(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        // Always true, so the button gets every event of the gesture.
        return true;
    };

    private void reqRecordPermission() {
       // The result only sets the flag; denial also offers the settings dialog.
       PermissionUtils.reqRecord(this, 1005, new PermissionResult() {
            @Override
            public void onGranted() {
                mAudioPermission = true;
            }

            @Override
            public void onDenied() {
                mAudioPermission = false;
                showPermissionDialog(LanguageUtils.getString( R.string.permossion_audio));
            }
        });

    }

    private SoundRecordingPopWindow createSoundRecordPop() {
        SoundRecordingPopWindow popupWindow = new SoundRecordingPopWindow(this);
        // One listener is kept and shared by every popup created here.
        if (mRecordListener == null) {
            mRecordListener = new SoundRecordingPopWindow.OnRecordListener() {
                @Override
                public void onCancel() {
                    // Both outcomes clear the popup field and show the input again; a completed
                    // recording sends its path and time only when the bean is not null.
                    mSoundPop = null;
                    mEditContainer.setVisibility(View.VISIBLE);
                    scrollToBottom();
                }

                @Override
                public void onComplete(AudioBean bean) {
                    mEditContainer.setVisibility(View.VISIBLE);
                    scrollToBottom();
                    mSoundPop = null;
                    if (bean != null) {
                        mMsgVm.sendAudio(bean.getPath(), bean.getTime());
                    }
                }
            };
        }
        popupWindow.setOnRecordListener(mRecordListener);
        return popupWindow;
    }

    /** 跳转应用详情设置界面 */
    protected void showPermissionDialog(String str) {
        // The dialog's button opens this app's system settings page.
        new PermissionDialog(this, str, v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }).show();

    }

    /** 根据下载页返回结果刷新文件消息的下载状态 */
    private void refreshDownFile(int resultCode) {
        // Nothing happens unless a received file's download screen was opened.
        if (mTempFileData == null) {
            return;
        }
        // A live task for the file url gets a new listener and shows as running; without one the
        // result code decides: 1 running, 3 done, 0, 2 and 4 idle, any other unchanged.
        DownFileTask task = DownFileTask.getDownFileTask(mTempFileData.getFileUrl());
        if (task != null) {
            mTempFileData.setDoing(true);
            mTempFileData.setDown(false);
            task.setStateListener(createDownListener(mTempFileData));
        } else {
            switch (resultCode) {
                case 1:
                    mTempFileData.setDoing(true);
                    mTempFileData.setDown(false);
                    break;
                case 3:
                    mTempFileData.setDoing(false);
                    mTempFileData.setDown(true);
                    break;
                case 0:
                case 2:
                case 4:
                    mTempFileData.setDoing(false);
                    mTempFileData.setDown(false);
                    break;
                default:
                    break;
            }
        }
        // Cleared in every case so a later result cannot update the wrong message.
        mTempFileData = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_FILE:
                // Only a confirmed pick sends; the checked files arrive as a serializable list.
                if (resultCode != RESULT_OK) {
                    return;
                }
                ArrayList list = (ArrayList) data.
                        getSerializableExtra("checkList");
                mMsgVm.sendFile(list);
                break;
            case REQ_DOWN_FILE:
                refreshDownFile(resultCode);
                break;
            case REQ_CAMERA:
                // Cleared for any result, so the camera can open again.
                mOpenCamera = false;
                if (resultCode == RESULT_OK) {
                    try {
                        String imgPath = data.getStringExtra("photo_path");
                        String videoPath = data.getStringExtra("video_path");
                        boolean isPhoto = data.getBooleanExtra("take_photo", true);
                        if (isPhoto) {
                            // Photos are compressed into the photo folder; GIF and empty paths are
                            // filtered out, and files below 2000 KB are left as they are.
                            // Compression errors are ignored.
                            Luban.with(ChatActivity.this)
                                    .load(imgPath)
                                    .ignoreBy(2000)
                                    .setTargetDir(PathNewUtils.getDirPath(PathNewUtils.DirType.PHOTO).getAbsolutePath())
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {

                                            // 压缩成功后发送图片

                                            BLog.e(TAG, "压缩之后的图片 ========" + file.getAbsolutePath().toString());
                                            try {
                                                ImgModel imgModel = ImageSaveUtils.saveCameraImage(file.getAbsolutePath().toString());

                                                // Saving returns null on failure, and then nothing
                                                // is sent.
                                                if (imgModel == null) {
                                                    return;
                                                }
                                                mMsgVm.sendImage(imgModel.getThumbnail(), imgModel.getOriginal(),
                                                        imgModel.getThuWidth(), imgModel.getThuHeight());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                    }).launch();

                        } else {
                            // 对照片存储进行处理操作
                            ImgModel imgModel = ImageSaveUtils.saveCameraImage(imgPath);
                            File file = new File(imgPath);
                            File videoFile = new File(videoPath);
                            String dur = data.getStringExtra("video_duration");
                            // Duration arrives as a decimal string and is cut to an int: "12.7"
                            // gives 12; no duration gives 0.
                            int duration = 0;
                            if (!TextUtils.isEmpty(dur)) {
                                Float dur_t = Float.valueOf(dur);
                                duration = dur_t.intValue();
                            }
                            // Both the cover image and the video must exist, otherwise nothing is
                            // sent.
                            if (!file.exists() || !videoFile.exists()) {
                                return;
                            }
                            // 对视频文件进行处理操作
                            showLoading();
                            mMsgVm.sendVideo(videoPath, videoFile.getName(),duration,String.valueOf(videoFile.length()), imgModel.getThumbnail(), imgModel.getOriginal(),
                                    imgModel.getThuWidth(), imgModel.getThuHeight());

                        }

                    } catch (Exception e) {

                        BLog.e(TAG,"打开相机，处理相片失败");
                        BLog.e(TAG,e.toString());
                    }


                }

                break;
            // Forwarding needs no follow-up here.
            case ChatActivity.REQ_FORWARD:

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DissmissDialogEvent dialogEvent) {
        // The send failure toast also closes the loading view.
        ToastUtils.toast( LanguageUtils.getString(R.string.send_failed));
        dismissLoading();
    }

    // 删除好友
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendResponse response) {
        // Closes the chat when the friend is deleted.
        if ("deleteFriend".equals(response.getAction())) {
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SessionBurnTimeResponse response) throws JSONException {
        BLog.i(TAG, "SessionBurnTimeResponse>>> action: " + response.getAction());
        // A set reply on success applies burnTimeEx; failure changes nothing.
        if ("setSessionBurnTime".equals(response.getAction())) {
            if(response.isState()){
                mMsgVm.setBurnTime(burnTimeEx);
            }
        } else if ("getSessionBurnTime".equals(response.getAction())) {
            BLog.i(TAG, "GET_BURN_TIME>>> response.state: " + response.isState() + ", result: " + response.getResult());
            if (response.isState()) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.getResult());
                    // The burn_time string becomes a long, for example "30" gives 30; parse
                    // failures are printed and ignored.
                    String burnTimeStr = jsonObject.getString("burn_time");
                    long burnTime = Long.parseLong(burnTimeStr);
                    mMsgVm.setBurnTime(burnTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageResponse response) {
        BLog.i("FetchOfflineMsg", "chat act response>>> " + response.toString());
        // Deletes the message remembered in itemMsg once the recall is confirmed and local
        // deletion is requested, then tells other screens.
        if ("sendCancelMessage".equals(response.getAction())) {
            // 撤销消息成功后，本地消息删除
            if(response.isDeleteLocalMsg()){
                mMsgVm.deleteMsg(itemMsg);
                EventBus.getDefault().post(new DeleteMessageEvent());
            }
        }

    }

    // 文件上传Token
    private String mUploadToken = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        // Loading closes for any reply. Only the exact action string is stored; the full JSON is
        // saved so init can parse it next time.
        dismissLoading();
        if (response.isState()) {
            if("get_upload_files_toke".equals(response.getAction())) {
                final String jsonContent = response.getJsonContent();
                if (!TextUtils.isEmpty(jsonContent)) {
                    ObtainTokenBean obtainTokenBean = JSON.parseObject(jsonContent, ObtainTokenBean.class);
                    mUploadToken = obtainTokenBean.getToken();
                    SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid())).putString("upload_file_token", jsonContent).commit();
                }
            }

        } else {
            ToastUtil.show(ChatActivity.this, getString(R.string.server_connection_failed_and_try_again_later),0);
        }
    }

    /**
     * Subscribes to the event but takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncSingleChatBurnTimeResponse response) throws JSONException {

    }

}
