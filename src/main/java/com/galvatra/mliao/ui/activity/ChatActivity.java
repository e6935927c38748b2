/*
 * Abstract chat screen that connects a message list, a text input bar, a bottom function panel,
 * voice recording and voice playback to a ChatMsgVm that each subclass supplies. init reads the
 * user, chat and type ids from the Intent, builds the view model and the views, and then after()
 * starts the first load. From then on, LiveData observers push new message lists into Msg2Adapter
 * and pick a scroll position. The soft keyboard and the function panel share one height and the
 * flags mOpenSoftKeyboard and mShowFunc, which a global layout listener keeps in step. A proximity
 * sensor switches voice playback between two audio types and holds a screen-off wake lock, and
 * while that lock is held, back navigation is blocked. Most methods first offer the call to
 * PatchProxy when changeQuickRedirect is set.
 */
package com.galvatra.mliao.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.bean.GroupBulletinBean;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.data.ChatFuncData;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.ItemMsgData;
import com.galvatra.mliao.data.MsgAudioData;
import com.galvatra.mliao.data.MsgContentData;
import com.galvatra.mliao.data.MsgLocationData;
import com.galvatra.mliao.data.MsgMergeForwardData;
import com.galvatra.mliao.data.MsgPersonalData;
import com.galvatra.mliao.data.MsgRecFileData;
import com.galvatra.mliao.data.MsgReplyData;
import com.galvatra.mliao.data.MsgRobotData;
import com.galvatra.mliao.data.MsgTextData;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.dialog.MsgHandleDialog;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.event.DeleteMessageEvent;
import com.galvatra.mliao.event.DissmissDialogEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.keeper.SoftKeyboardHeightKeeper;
import com.galvatra.mliao.listener.MsgChildClickListener;
import com.galvatra.mliao.manager.VoicePlayManager;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.mvvm.MsgBindingAdapter;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.pop.BurnTimePopWindow;
import com.galvatra.mliao.pop.MoreMsgCheckPopWindow;
import com.galvatra.mliao.pop.SoundRecordingPopWindow;
import com.galvatra.mliao.task.DownFileTask;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.adapter.Msg2Adapter;
import com.galvatra.mliao.ui.fragment.MsgFuncAlbumFragment;
import com.galvatra.mliao.ui.fragment.MsgFuncBurnFragment;
import com.galvatra.mliao.ui.fragment.MsgFuncFaceFragment;
import com.galvatra.mliao.ui.fragment.MsgFuncMoreFragment;
import com.galvatra.mliao.util.ImageSaveUtils;
import com.galvatra.mliao.util.ImageUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.MsgUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ScreenShotListenManager;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.vm.ChatMsgVm;
import com.galvatra.mliao.widget.MyRefreshHead;
import com.galvatra.mliao.widget.TitleLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 页面名称   ChatActivity
 * 页面功能   聊天详情页面
 */
public abstract class ChatActivity extends BaseActivity implements SensorEventListener {
    /**
     * When this static field is non-null, each guarded method passes its arguments to
     * PatchProxy.proxy and returns at once if the result reports isSupported, using that result in
     * place of its own body. When it is null, the normal bodies always run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = ChatActivity.class.getSimpleName();

    /**
     * Keys for the Intent extras. createStartIntent writes them and init reads them, so both sides
     * must use the same strings.
     */
    private static final String USER_JID = "userJid";
    private static final String CHAT_JID = "chatJid";
    private static final String CHAT_TYPE = "chatType";
    protected static final String AF_TYPE = "afType";

    /**
     * Request codes that onActivityResult switches on, so each must stay distinct. REQ_FORWARD is
     * passed when the forward screen is started, but onActivityResult has no branch for it, so its
     * result reaches the default case.
     */
    private static final int REQ_FILE = 5001;
    private static final int REQ_DOWN_FILE = 5002;
    private static final int REQ_FORWARD = 5010;
    private static final int REQ_CAMERA = 5011;//拍摄照片或视频

    //头
    private TitleLayout mTitle;
    //页面根容器
    private ViewGroup mContainer;
    //背景视图
    private ImageView mBackgroundView;
    //编辑框外层容器
    private View mEditContainer;
    //输入区域
    private EditText mEdit;
    //消息列表
    protected RecyclerView mMsgList;
    //存储数据
    protected String mUserJid;
    /**
     * The conversation id used as the key for the adapter, the function fragments, file selection,
     * the group notice screen and the add-friend screen.
     */
    protected String mChatJid;
    protected String mChatType;
    //软键盘开关状态
    private boolean mOpenSoftKeyboard;
    //功能区域开关状态
    private boolean mShowFunc;
    //软键盘高度
    private int mSoftKeyboardHeight;
    //软键盘关闭时页面可见区域的高度
    private int mTotalHeight;
    //功能区域背景
    private View mFuncContainer;
    //功能选择数据
    private ChatFuncData mFuncData;
    //当前显示fragment
    private Fragment mCurrentFragment;
    //功能汇总页面
    private Fragment mFuncMoreFragment;
    //相册页面
    private Fragment mFuncPhoneFragment;
    //表情页面
    private Fragment mFuncFaceFragment;
    //适配器
    protected Msg2Adapter mMsgAdapter;


    /**
     * Comes from the subclass's createChatMsgVm in init and receives every load, send, delete and
     * collect call. It is null until init has run.
     */
    private ChatMsgVm mMsgVm;


    /*回复消息*/
    private TextView mRevertNickName, mRevertContent;
    /**
     * Visibility of this container doubles as the reply flag, and its tag holds the
     * ItemMsgContentData being replied to. sendText checks for GONE to choose between a plain send
     * and a reply send.
     */
    private View mRevertContainer;

    //最近播放的对话信息
    private int mLastPlayPosition = -1;
    //传感器
    private SensorManager mSensorManager;
    //距离传感器
    private Sensor mSensor;
    //电源管理器
    private PowerManager mPowerManager;
    //唤锁
    private PowerManager.WakeLock mWakeLock;
    private boolean EarMode = false;

    //录音工具
    private SoundRecordingPopWindow mSoundPop;
    //录音音频权限
    private boolean mAudioPermission;

    //摄像头权限
    private boolean mOpenCamera;
    //保存从文件页面返回时对应的数据，用于在onActivityResult中重新刷新下载文件状态
    private MsgRecFileData mTempFileData;
    //截屏
    private ScreenShotListenManager manager;
    //多选消息时使用的气泡
    private MoreMsgCheckPopWindow mMoreMsgCheckPopWindow;
    /**
     * At most one burn-time popup is kept. showBurnTime dismisses the old one before creating a
     * new one, and dismissBurnTime clears it each time the message list is refreshed.
     */
    private BurnTimePopWindow mBurnTimePop;
    /**
     * Created lazily once and then reused for every new SoundRecordingPopWindow, so every
     * recording shares the same cancel and complete handling.
     */
    private SoundRecordingPopWindow.OnRecordListener mRecordListener;

    /**
     * 当前页面信息创建启动Intent
     *
     */
    public static Intent createStartIntent(String userJid, String chatJid, String chatType) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid, chatJid, chatType}, null, changeQuickRedirect, true, 4926, new Class[]{String.class, String.class, String.class}, Intent.class);
            if (result.isSupported) {
                return (Intent) result.result;
            }
        }
        // Only the three extras are set. No component or action is set here, so the caller has to
        // supply a target before starting the Intent.
        Intent i = new Intent();
        i.putExtra(USER_JID, userJid);
        i.putExtra(CHAT_JID, chatJid);
        i.putExtra(CHAT_TYPE, chatType);
        return i;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4927, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.init(savedInstanceState);
        // A missing extra leaves the matching field null, and createMsgAdapter and the function
        // fragments later receive that null.
        Intent i = getIntent();
        mUserJid = i.getStringExtra(USER_JID);
        mChatJid = i.getStringExtra(CHAT_JID);
        mChatType = i.getStringExtra(CHAT_TYPE);
        // The view model has to exist before initView, because initListView observes its message
        // LiveData and calls loadMsg on pull-to-refresh. The saved keyboard height has to be read
        // before initView as well, because the panel is sized from it.
        mMsgVm = createChatMsgVm();
        mSoftKeyboardHeight = new SoftKeyboardHeightKeeper().getHeight();
        initView();
        // The title is created after the views. mTitle is first used by onRefreshUnRead, which
        // runs only once after() begins observing the unread count.
        mTitle = createTitle();
        // mFuncData is bound into the layout, so the setFuncState calls in the clickFunc methods
        // and the burn-time setters below update the bound views.
        mFuncData = mMsgVm.getChatFuncData();
        //绑定功能选择数据
        mBinding.setVariable(29, mFuncData);

        // Copies both burn times into the bound function data whenever the view model publishes a
        // new value. A null value is skipped and the previous times are kept.
        mMsgVm.getBurn().observe(this, (burn) -> {
            if (burn != null) {
                mFuncData.setGroupBurnTime(burn.getGroupBurnTime());
                mFuncData.setBurnTime(burn.getBurnTimeEx());
            }
        });
        // The link listener is stored statically on MsgBindingAdapter. It is set to null in
        // onDestroy so the static field does not keep referring to this Activity.
        MsgBindingAdapter.setLinkClickListener(mLinkClickListener);
        // From now until onDestroy, each screenshot reported by the manager sends a notice through
        // sendTextScreen. The path of the captured image is not used.
        manager = ScreenShotListenManager.newInstance(this);
        manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onShot(String imagePath) {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{imagePath}, this, changeQuickRedirect, false, 5037, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                mMsgVm.sendTextScreen();
            }
        });
        manager.startListen();
        // This runs again in every onResume. Each call builds a new wake lock and registers the
        // sensor listener again.
        registerProximitySensorListener();
    }

    public ChatMsgVm getChatMsgVm() {
        return mMsgVm;
    }

    private void onRefreshUnRead(int value) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 4928, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Maps the unread count to the title's left text. For example, 0 gives an empty string, 7
        // gives "7" and 150 gives "99+". A negative value falls through to the last branch and is
        // shown as is.
        if (value == 0) {
            mTitle.setLeftText("");
        } else if (value > 99) {
            mTitle.setLeftText("99+");
        } else {
            mTitle.setLeftText(String.valueOf(value));
        }
    }

    private void setChatBackground() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty path, or a path whose file no longer exists, falls back to the bundled bg_chat
        // drawable. Because this runs in every onResume, a background changed on another screen
        // appears when the user returns.
        String path = mMsgVm.getBackground();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                Drawable drawable = ImageUtils.decodeFile(file);
                mBackgroundView.setImageDrawable(drawable);
                return;
            }
        }
        mBackgroundView.setImageResource(R.drawable.bg_chat);
    }

    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        setChatBackground();
        registerProximitySensorListener();
    }

    @Override
    public void onPause() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Hides the keyboard, stops sensor events while paused and pauses any voice that is
        // playing. onResume registers the sensor again.
        if (mOpenSoftKeyboard) {
            hideSoftKeyboard();
        }
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        VoicePlayManager.getInstance().pauseVoice();
    }

    @Override
    public void onStop() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Runs on every stop, including when another Activity opened from here, such as a file,
        // camera or forward screen, fully covers this one.
        mMsgVm.readMsg();
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sensor and voice are shut down first, and then the static link listener and the
        // screenshot listener are detached. That way no callback reaches this Activity after
        // super.onDestroy.
        resetSensor();
        MsgBindingAdapter.setLinkClickListener(null);
        manager.stopListen();
        manager.setListener(null);
        // A recording popup that is still open is dismissed and told to complete before the
        // reference is dropped.
        if (mSoundPop != null) {
            mSoundPop.dismiss();
            mSoundPop.completeRecord();
            mSoundPop = null;
        }
        super.onDestroy();
    }

    private void resetSensor() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unregisters the listener and drops the sensor, power manager and wake lock references.
        // registerProximitySensorListener creates them again.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        mSensorManager = null;
        mSensor = null;
        mPowerManager = null;
        mWakeLock = null;
        VoicePlayManager.getInstance().pauseVoice();
    }

    private void initView() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list and adapter are built first, because the click and scroll helpers used by the
        // rest of the setup rely on mMsgList and mMsgAdapter.
        initListView();
        mBackgroundView = findViewById(R.id.new_chat_background);
        mRevertContainer = findViewById(R.id.new_chat_revert);
        mRevertNickName = findViewById(R.id.new_chat_revert_nickname);
        mRevertContent = findViewById(R.id.new_chat_revert_content);
        mFuncContainer = findViewById(R.id.new_chat_func_container);
        // The function panel gets the last known keyboard height, so the panel and the keyboard
        // take up the same space when the user switches between them.
        ViewGroup.LayoutParams params = mFuncContainer.getLayoutParams();
        params.height = mSoftKeyboardHeight;
        mFuncContainer.setLayoutParams(params);
        mEditContainer = findViewById(R.id.new_chat_edit_container);
        mEdit = findViewById(R.id.new_chat_edit);
        // Returning false lets the EditText still take focus and place the cursor after touchEdit
        // has opened the keyboard.
        mEdit.setOnTouchListener((v, event) -> {
            touchEdit();
            return false;
        });
        mContainer = findViewById(R.id.new_chat_container);

        // Infers the keyboard state from layout changes. The first call records the full visible
        // height as a baseline, so it assumes the keyboard is closed at that moment. The same
        // height as the baseline means the keyboard is closed. A smaller height means it is open,
        // and the difference is its height: for example, a baseline of 1800 and a visible height
        // of 1100 gives 700, which is saved if it differs from the stored height.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = computeUsableHeight();
            if (mTotalHeight == 0) {
                mTotalHeight = height;
            } else if (mTotalHeight == height) {
                onCloseSoftKeyboard();
            } else {
                int softHeight = mTotalHeight - height;
                if (mSoftKeyboardHeight != softHeight) {
                    saveSoftKeyboardHeight(softHeight);
                }
                onOpenSoftKeyboard();
            }
        });
        // Registers these ids for click handling, and onViewClick switches on the same ids, so a
        // new button needs an entry both here and there.
        setViewClickListener(R.id.new_chat_burn);
        setViewClickListener(R.id.new_chat_send);
        setViewClickListener(R.id.new_chat_func_file);
        setViewClickListener(R.id.new_chat_func_more);
        setViewClickListener(R.id.new_chat_func_photo);
        setViewClickListener(R.id.new_chat_func_camera);
        setViewClickListener(R.id.new_chat_func_face);
        setViewClickListener(R.id.new_chat_revert_cancel);

        // The record button uses a raw touch listener instead of a click, because recording
        // follows the press, move and release of a single gesture.
        findViewById(R.id.new_chat_func_record).setOnTouchListener(mSoundRecordTouch);
        initSmallVideo();
    }

    private void initListView() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pulling down calls loadMsg to fetch more history. Load-more at the bottom is turned off,
        // so only the header refresh loads messages.
        SmartRefreshLayout refresh = findViewById(R.id.new_chat_refresh);
        refresh.setRefreshHeader(new MyRefreshHead(this));
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> mMsgVm.loadMsg());
        refresh.setEnableScrollContentWhenRefreshed(false);
        refresh.setEnableAutoLoadMore(false);
        // Every emission dismisses the loading dialog and the burn popup and ends the refresh
        // animation. Item 0 is captured before the data is replaced, so a history load can keep
        // the user's place.
        mMsgVm.getMsgObserve().observe(this, msgData -> {
            dismissLoading();
            dismissBurnTime();
            refresh.finishRefresh();
            if (msgData != null) {
                ItemMsgData beforeData = mMsgAdapter.getItemData(0);
                mMsgAdapter.setData(msgData.msgList);
                mMsgAdapter.notifyDataSetChanged();
                // Types 0, 3 and 5 scroll to the newest item. Type 1 finds the old first item in
                // the new list and puts the item just above it at the top: if 20 older messages
                // were prepended, the old first item is now at 20 and the list is offset to 19. If
                // it is not found, indexOf gives -1 and the offset becomes 0. Any other type
                // refreshes the list without scrolling.
                switch (msgData.type) {
                    case 0:
                    case 3:
                    case 5:
                        if (mMsgAdapter.getItemCount() > 0) {
                            mMsgList.scrollToPosition(mMsgAdapter.getItemCount() - 1);
                        }
                        break;
                    case 1:
                        int position = mMsgAdapter.getData().indexOf(beforeData);
                        mMsgList.scrollToPosition(position);
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mMsgList.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(position > 0 ? position - 1 : 0, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        mMsgList = findViewById(R.id.new_chat_list);
        mMsgList.setLayoutManager(new LinearLayoutManager(this));
        mMsgAdapter = createMsgAdapter();
        mMsgList.setAdapter(mMsgAdapter);
        // A long press opens the message action dialog only outside multi-select mode. The cast
        // assumes that every long-pressable item is an ItemMsgContentData.
        mMsgAdapter.setChildLongListener((parent, childView, position1) -> {
            boolean isOpen = mMsgAdapter.isOpenCheck();
            if (!isOpen) {
                ItemMsgData tempData = mMsgAdapter.getItemData(position1);
                showHandleDialog((ItemMsgContentData) tempData);
            }
            return false;
        });
        // In multi-select mode, a single tap toggles selection of an in-range item and redraws the
        // list. When clickCheckMsg refuses the item, a toast is shown instead. Outside that mode,
        // the tap goes to onOnceClickItem.
        mMsgAdapter.setChildClickListener(new MsgChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOnceClick(View parent, View childView, int position) {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{parent, childView, new Integer(position)}, this, changeQuickRedirect, false, 5038, new Class[]{View.class, View.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mMsgAdapter.isOpenCheck()) {
                    if (position >= 0 && position < mMsgAdapter.getItemCount()) {
                        boolean checkResult = mMsgAdapter.clickCheckMsg(mMsgAdapter.getItemData(position));
                        if (checkResult) {
                            mMsgAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_check_click));
                        }
                    }
                } else {
                    onOnceClickItem(childView, position);
                }
            }

            @Override
            public void onDoubleClick(View parent, View childView, int position) {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{parent, childView, new Integer(position)}, this, changeQuickRedirect, false, 5039, new Class[]{View.class, View.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                onDoubleClickItem(childView, position);
            }
        });

        // Touching the list closes the keyboard first, or else the open function panel. It returns
        // false so the list still scrolls.
        mMsgList.setOnTouchListener((v, event) -> {
            if (mOpenSoftKeyboard) {
                hideSoftKeyboard();
            } else if (mShowFunc) {
                setFuncNone();
            }
            return false;
        });
    }

    public Msg2Adapter createMsgAdapter() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4937, new Class[0], Msg2Adapter.class);
            if (result.isSupported) {
                return (Msg2Adapter) result.result;
            }
        }
        // Subclasses may override this to supply another adapter. Here it is given this Activity,
        // null and the chat id.
        return new Msg2Adapter(this, null, mChatJid);
    }

    @Override
    public void onViewClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4938, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.new_chat_send:
                //发送消息事件
                sendText();
                break;
            case R.id.new_chat_burn:
                //点击焚毁
                clickFuncBurn();
                break;
            case R.id.new_chat_func_camera:
                takePicture();
                break;
            case R.id.new_chat_func_face:
                clickFuncFace();
                break;
            case R.id.new_chat_func_file:
                setFuncNone();
                hideSoftKeyboard();
                // The panel and keyboard are closed before the file picker opens. Its selection
                // comes back through onActivityResult under REQ_FILE.
                startActivityForResult(FileListActivity.createIntent(this, mChatJid, mChatType), REQ_FILE);
                break;
            case R.id.new_chat_func_more:
                clickFuncMore();
                break;
            case R.id.new_chat_func_photo:
                // Album permissions are requested with code 1006. When granted, the album panel
                // toggles open. When denied, the permission dialog explains what is needed.
                PermissionUtils.requestPermissions(this, PermissionUtils.ALBUM, 1006, new PermissionResult() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted() {
                        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5040, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        clickFuncAlbum();
                    }

                    @Override
                    public void onDenied() {
                        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5041, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        showPermissionDialog(LanguageUtils.getString(R.string.permossion_album));
                    }
                });

                break;
            case R.id.new_chat_revert_cancel:
                closeRevert();
                break;
            default:
                break;
        }
    }

    /**
     * 表情页面删除功能
     */
    public void deleteLast() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends a DEL key-down event so the EditText removes one character the way the keyboard's
        // delete key does, which lets the face panel delete without its own text handling.
        mEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * 在光标所在位置添加表情
     */
    public void addFace(@NonNull String face) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{face}, this, changeQuickRedirect, false, 4940, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inserts at the start of the current selection. Any selected text is not replaced; the
        // face goes in front of it.
        int index = mEdit.getSelectionStart();
        Editable edit = mEdit.getEditableText();
        edit.insert(index, face);
    }

    private void takePicture() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mOpenCamera blocks repeated taps while the permission request or the camera screen is
        // pending. It is cleared on denial, or in onActivityResult under REQ_CAMERA.
        if (mOpenCamera) {
            return;
        }
        mOpenCamera = true;
        PermissionUtils.reqWebRtc(this, 1001, new PermissionResult() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5042, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(ChatActivity.this, TakePhotoActivity.class);
                startActivityForResult(intent, REQ_CAMERA);
            }

            @Override
            public void onDenied() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5043, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showPermissionDialog(LanguageUtils.getString(R.string.permossion_camera));
                mOpenCamera = false;
            }
        });
    }

    @Override
    public void finishActivity() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4942, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each back press removes one layer in this order: first the keyboard or function panel,
        // then multi-select mode, and only after that does the screen close.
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
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4943, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        // While the proximity wake lock is held, every key is consumed, so keys pressed while the
        // screen is off near the ear do nothing.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            return true;
        }
        // Back stops voice playback and goes through finishActivity, so it follows the same
        // layer-by-layer closing as the title back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VoicePlayManager.getInstance().pauseVoice();
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选择相册图片
     */
    public void sendAlbum(List<LocalMedia> list) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4944, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // After sending, clickFuncAlbum toggles the panel. When the album panel is showing (state
        // 2), that closes it.
        mMsgVm.sendAlbum(list);
        clickFuncAlbum();
    }

    public void sendDragAlbum(List<LocalMedia> list) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4945, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends the dragged media without changing the function panel.
        mMsgVm.sendAlbum(list);
    }

    public void sendLocalVideo(LocalMedia localMedia) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{localMedia}, this, changeQuickRedirect, false, 4946, new Class[]{LocalMedia.class}, Void.TYPE).isSupported) {
            return;
        }
        // Paths that contain whitespace are rejected with a toast before anything is sent. A null
        // localMedia skips this check and goes straight to the view model.
        if (localMedia != null && !TextUtils.isEmpty(localMedia.getPath()) && containSpace(localMedia.getPath())) {
            ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.toastUtils_error_file));
            return;
        }
        // The loading dialog stays up until the message observer fires again or a
        // DissmissDialogEvent arrives.
        showLoading();
        mMsgVm.sendLocalVideo(localMedia);
        clickFuncAlbum();
    }

    public boolean containSpace(String name) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 4947, new Class[]{String.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        // True if the name contains any whitespace. For example, "my clip.mp4" gives true and
        // "clip.mp4" gives false. The pattern is compiled again on every call.
        return Pattern.compile("\\s+").matcher(name).find();
    }

    /**
     * 消息处理
     */
    private void showHandleDialog(ItemMsgContentData data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4948, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // MsgUtils builds the available actions for this message id. A null list shows no dialog.
        List<ListHandleBean> list = MsgUtils.getListHandleBean(data.msgId);
        if (list != null) {
            MsgHandleDialog dialog = new MsgHandleDialog(this, list, data.msgId, (parent, view, position, id) -> {
                // Each menu entry's type picks the action, so the types produced by
                // MsgUtils.getListHandleBean have to match these cases.
                switch (list.get(position).getType()) {
                    case 1:
                        //删除
                        mMsgVm.deleteMsg(data);
                        EventBus.getDefault().post(new DeleteMessageEvent());
                        ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_message_del));
                        break;
                    case 2:
                        //复制
                        String text;
                        // Item types 290 and 30 hold MsgRobotData, and every other type is cast to
                        // MsgTextData. Copy must therefore be offered only for items whose content
                        // is one of these two classes.
                        if (data.getItemType() == 290 || data.getItemType() == 30) {
                            text = ((MsgRobotData) data.getContent()).text;
                        } else {
                            text = ((MsgTextData) data.getContent()).text;
                        }
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setPrimaryClip(ClipData.newPlainText(null, text));
                            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_copy));
                        }
                        break;
                    case 3:
                        //转发
                        toForwardList(data.msgId, (byte) 0);
                        break;
                    case 4:
                        //撤回
                        if (MsgUtils.cancelMsg(data.getMsgTime())) {
                            showCancelDialog(data);
                        } else {
                            ToastUtils.toast(BaseApp.getInstance().getString(R.string.irrevocable));
                        }
                        break;
                    case 5:
                        //标记
                        collect(data.msgId);
                        break;
                    case 6:
                        //回复
                        showRevert(data);
                        break;
                    case 7:
                        mMsgVm.deleteMsg(data);
                        ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_message_cancle));
                        break;
                    case 8:
                        //多选
                        openCheck(data);
                        break;
                    case 9:
                        //取消标记
                        cancelCollect(data.msgId);
                        break;
                    default:
                        break;
                }
            });
            // The keyboard is hidden before the dialog is shown so that the dialog is not shown
            // beside an open keyboard.
            hideSoftKeyboard();
            dialog.show();
        }
    }

    /**
     * 撤回提示框，只在第一次撤回时提示
     */
    private void showCancelDialog(ItemMsgContentData data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4949, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag key is "first_cancle" plus the current account's jid, so each account sees the
        // confirmation once. The flag is saved before the user answers, so cancelling that first
        // dialog still suppresses it later. commit writes synchronously.
        SharedPreferences sharedP = getSharedPreferences("is_first_cancle", Context.MODE_PRIVATE);
        boolean isFirstCancle = sharedP.getBoolean("first_cancle" + Variables.getInstance().getJid(), false);
        if (!isFirstCancle) {
            SharedPreferences.Editor editor = sharedP.edit();
            editor.putBoolean("first_cancle" + Variables.getInstance().getJid(), true);
            editor.commit();
            TipDialog.show(this, "", LanguageUtils.getString(R.string.chatActivity_message_dialog_cancle), LanguageUtils.getString(R.string.chatActivity_dialog_cancle), LanguageUtils.getString(R.string.chatActivity_dialog_ok), false,
                    () -> {
                        mMsgVm.tackBack(data);
                    });
        } else {
            mMsgVm.tackBack(data);
        }
    }

    /**
     * 标记消息
     */
    private void collect(long msgId) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, 4950, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each call observes a new LiveData from the view model. Only a non-null true result shows
        // the success toast, and null or false shows the failure toast.
        mMsgVm.collect(msgId).observe(this, (result) -> {
            ToastUtils.toast(LanguageUtils.getString(result != null && result ? R.string.mark_success : R.string.mark_fail));
        });
    }

    /**
     * 标记消息取消
     */
    private void cancelCollect(long msgId) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, 4951, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mMsgVm.cancelCollect(msgId).observe(this, (result) -> {
            ToastUtils.toast(LanguageUtils.getString(result != null && result ? R.string.mark_cancel : R.string.mark_fail));
        });
    }

    @Override
    public void after() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.after();
        // Starts the first message load, which can only run after init has built the adapter and
        // its observer. It also begins observing the unread count for the title.
        mMsgVm.loadMsg();
        mMsgVm.getUnReadCount().observe(this, this::onRefreshUnRead);
    }

    /**
     * 设置焚毁时间
     */
    public boolean setBurnTime(long time) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 4953, new Class[]{Long.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        // The function panel is closed before the view model's result is returned.
        // setGroupBurnTime below does not close the panel.
        setFuncNone();
        return mMsgVm.setBurnTime(time);
    }

    /**
     * 设置群焚毁时间
     */
    public boolean setGroupBurnTime(long time) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 4954, new Class[]{Long.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        return mMsgVm.setGroupBurnTime(time);
    }

    /**
     * 转发消息到联系人列表
     */
    public void toForwardList(long msgId, byte mergerType) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Long(msgId), new Byte(mergerType)}, this, changeQuickRedirect, false, 4955, new Class[]{Long.TYPE, Byte.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Wraps a single id in a list so both overloads open the forward screen the same way.
        ArrayList<Long> idList = new ArrayList<>();
        idList.add(msgId);
        toForwardList(idList, mergerType);
    }

    /**
     * 转发消息到联系人列表
     */
    public void toForwardList(ArrayList<Long> list, byte mergerType) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{list, new Byte(mergerType)}, this, changeQuickRedirect, false, 4956, new Class[]{ArrayList.class, Byte.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The forward screen opens with a slide-up animation and no exit animation for this
        // screen.
        startActivityForResult(ForwardActivity.createStartIntent(this, list, mergerType), REQ_FORWARD);
        overridePendingTransition(R.anim.activity_open_from_bottom, 0);
    }

    /**
     * 点击编辑框
     */
    private void touchEdit() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the keyboard is requested, a GONE panel becomes INVISIBLE so its space stays
        // reserved while the keyboard appears. The list then jumps to the newest message.
        showSoftKeyboard();
        if (mFuncContainer.getVisibility() == View.GONE) {
            mFuncContainer.setVisibility(View.INVISIBLE);
        }
        scrollToBottom();
    }

    /**
     * 点击了功能区域
     */
    private void touchFunc() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Before a panel opens, the keyboard is closed. onCloseSoftKeyboard then finds mShowFunc
        // set and leaves the panel area in place.
        if (mOpenSoftKeyboard) {
            hideSoftKeyboard();
        }
    }

    /**
     * 关闭功能区域
     */
    public void setFuncNone() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4959, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when the state is already 0. Otherwise it hides the keyboard, resets the
        // state and removes the current fragment.
        if (mFuncData.getFuncState() != 0) {
            touchFunc();
            mFuncData.setFuncState((byte) 0);
            hideFunc();
        }
    }

    /**
     * 更多功能的点击事件
     */
    private void clickFuncMore() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tapping the same button twice closes the panel. State 1 marks the "more" panel, whose
        // fragment is created once and reused.
        if (mFuncData.getFuncState() == 1) {
            setFuncNone();
        } else {
            touchFunc();
            mFuncData.setFuncState((byte) 1);
            if (mFuncMoreFragment == null) {
                mFuncMoreFragment = createMsgFuncMoreFragment();
            }
            setFuncFragment(mFuncMoreFragment);
            showFunc();
        }
    }

    public MsgFuncMoreFragment createMsgFuncMoreFragment() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4961, new Class[0], MsgFuncMoreFragment.class);
            if (result.isSupported) {
                return (MsgFuncMoreFragment) result.result;
            }
        }
        MsgFuncMoreFragment moreFunc = new MsgFuncMoreFragment();
        // The fragment receives the user, chat and type ids, plus null for the last argument of
        // startBundle.
        Bundle bundle = MsgFuncMoreFragment.startBundle(mUserJid, mChatJid, mChatType, null);
        moreFunc.setArguments(bundle);
        return moreFunc;
    }

    /**
     * 点击相册的功能事件
     */
    private void clickFuncAlbum() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same toggle pattern as the other panels, with state 2 for the album. Its fragment is
        // cached after the first open.
        if (mFuncData.getFuncState() == 2) {
            setFuncNone();
        } else {
            touchFunc();
            mFuncData.setFuncState((byte) 2);
            if (mFuncPhoneFragment == null) {
                mFuncPhoneFragment = new MsgFuncAlbumFragment();
            }
            setFuncFragment(mFuncPhoneFragment);
            showFunc();
        }
    }

    /**
     * 点击焚毁的功能按钮
     */
    private void clickFuncBurn() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4963, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // State 3 marks the burn panel. Unlike the other panels, it builds a new fragment every
        // time so that it starts from the current burn time in mFuncData.
        if (mFuncData.getFuncState() == 3) {
            setFuncNone();
        } else {
            touchFunc();
            mFuncData.setFuncState((byte) 3);
            MsgFuncBurnFragment funcBurnFragment = new MsgFuncBurnFragment();
            funcBurnFragment.setArguments(MsgFuncBurnFragment.startBundle(mFuncData.getBurnTime(), mChatJid));
            setFuncFragment(funcBurnFragment);
            showFunc();
        }
    }

    /**
     * 点击表情的功能事件
     */
    private void clickFuncFace() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4964, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // State 4 marks the face panel. Its fragment is cached, like the album and "more"
        // fragments.
        if (mFuncData.getFuncState() == 4) {
            setFuncNone();
        } else {
            touchFunc();
            mFuncData.setFuncState((byte) 4);
            if (mFuncFaceFragment == null) {
                mFuncFaceFragment = new MsgFuncFaceFragment();
            }
            setFuncFragment(mFuncFaceFragment);
            showFunc();
        }
    }

    /**
     * 设置想显示的功能fragment
     */
    private void setFuncFragment(@NonNull Fragment fragment) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 4965, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fragment is remembered so hideFunc can remove it. replace is committed
        // asynchronously, so the fragment is attached a little later.
        mCurrentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.new_chat_func_container, fragment)
                .commit();
    }

    /**
     * 将消息列表滚动到最底部
     */
    private void scrollToBottom() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4966, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing on an empty list. Otherwise it jumps without animation to the last item.
        int count = mMsgAdapter.getItemCount();
        if (count > 0) {
            mMsgList.scrollToPosition(count - 1);
        }
    }

    /**
     * 显示功能区域
     */
    private void showFunc() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4967, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing if the panel is already showing, so switching between panels only swaps the
        // fragment and does not scroll again.
        if (mShowFunc) {
            return;
        }
        mShowFunc = true;
        mFuncContainer.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    /**
     * 隐藏功能区域
     */
    private void hideFunc() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The panel is set to GONE and its fragment removed. Cached fragments are added again by
        // setFuncFragment the next time they are shown.
        mShowFunc = false;
        mFuncContainer.setVisibility(View.GONE);
        if (mCurrentFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mCurrentFragment)
                    .commit();
            mCurrentFragment = null;
        }
    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyboard() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Focus is requested before showSoftInput so the keyboard attaches to mEdit. SHOW_FORCED
        // asks for the keyboard even when the system would not open it on its own.
        mEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4970, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only hides when the input method is active, using the edit field's window token.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘由关到开时的回调
     */
    private void onOpenSoftKeyboard() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout listener fires on every layout pass, so this flag makes the body run only
        // once each time the keyboard opens. An open panel is closed, and its area is kept as
        // INVISIBLE space behind the keyboard.
        if (mOpenSoftKeyboard) {
            return;
        }
        setFuncNone();
        mOpenSoftKeyboard = true;
        if (mFuncContainer.getVisibility() == View.GONE) {
            mFuncContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 软键盘由开到关闭时的回调
     */
    private void onCloseSoftKeyboard() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4972, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reserved space collapses only if no panel took over. When the user switches from the
        // keyboard to a panel, mShowFunc is already true and the VISIBLE panel remains.
        if (mOpenSoftKeyboard) {
            mOpenSoftKeyboard = false;
            if (!mShowFunc) {
                mFuncContainer.setVisibility(View.GONE);
            }
        }
    }

    private int computeUsableHeight() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4973, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
        }
        // Height of the window's visible frame, which shrinks by the keyboard's height while the
        // keyboard is open.
        Rect r = new Rect();
        mContainer.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * 保存软键盘高度
     */
    private void saveSoftKeyboardHeight(int keyboardHeight) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(keyboardHeight)}, this, changeQuickRedirect, false, 4974, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The height is stored for later launches, where init reads it back, and the panel is
        // resized so it matches the keyboard.
        mSoftKeyboardHeight = keyboardHeight;
        new SoftKeyboardHeightKeeper().setHeight(keyboardHeight);
        ViewGroup.LayoutParams params = mFuncContainer.getLayoutParams();
        params.height = mSoftKeyboardHeight;
        mFuncContainer.setLayoutParams(params);
    }

    /*聊天消息类*/

    /**
     * 开启多选消息处理功能
     */
    private void openCheck(ItemMsgData data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4975, new Class[]{ItemMsgData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any pending reply is closed, then multi-select mode opens with the long-pressed message
        // already selected.
        closeRevert();
        mMsgAdapter.openCheck();
        hideSoftKeyboard();
        setFuncNone();
        mMsgAdapter.clickCheckMsg(data);
        mMsgAdapter.notifyDataSetChanged();
        mMoreMsgCheckPopWindow = new MoreMsgCheckPopWindow(this);
        // The edit bar keeps its place as an INVISIBLE area the height of the popup, so the last
        // messages stay above the popup window.
        ViewGroup.LayoutParams params = mEditContainer.getLayoutParams();
        params.height = mMoreMsgCheckPopWindow.getContentViewHeight();
        mEditContainer.setLayoutParams(params);
        mEditContainer.setVisibility(View.INVISIBLE);
        mMoreMsgCheckPopWindow.showAtLocation(mContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Delete passes the adapter's current selection. Forward reads the selection again when
        // tapped.
        mMoreMsgCheckPopWindow.setDeleteListener((v) -> {
            moreMsgDelete(mMsgAdapter.getCheckMsg());
        });
        mMoreMsgCheckPopWindow.setForwardListener((v) -> {
            moreMsgForward();
        });
    }

    /**
     * 关闭多选消息处理功能
     */
    private void closeCheck() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns the edit bar to wrap-content height and makes it visible again, undoing
        // openCheck, and dismisses the action popup if there is one.
        mMsgAdapter.closeCheck();
        mMsgAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams params = mEditContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mEditContainer.setLayoutParams(params);
        mEditContainer.setVisibility(View.VISIBLE);
        if (mMoreMsgCheckPopWindow != null) {
            mMoreMsgCheckPopWindow.dismiss();
            mMoreMsgCheckPopWindow = null;
        }
    }

    /**
     * 多选消息删除
     */
    private void moreMsgDelete(ArrayList<ItemMsgData> data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4977, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty selection only shows a toast. Otherwise deletion waits for the confirm
        // button, and closeCheck runs only after the delete.
        if (data == null || data.size() == 0) {
            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_message_delete));
        } else {
            TipDialog.show(this, "", LanguageUtils.getString(R.string.chatActivity_dialog_title), LanguageUtils.getString(R.string.chatActivity_dialog_cancle), LanguageUtils.getString(R.string.chatActivity_dialog_ok), false,
                    () -> {
                        mMsgVm.deleteMsg(data);
                        closeCheck();
                    });
        }
    }

    /**
     * 多选消息转发
     */
    private void moreMsgForward() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4978, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ArrayList<ItemMsgData> msgId = mMsgAdapter.getCheckMsg();
        if (msgId == null || msgId.isEmpty()) {
            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_message_forward));
        } else {
            final ArrayList<ListHandleBean> handleBeans = new ArrayList<>();
            //0：逐条转发，1：合并转发
            handleBeans.add(new ListHandleBean(LanguageUtils.getString(R.string.chatActivity_toast_message_forward_one), 0));
            handleBeans.add(new ListHandleBean(LanguageUtils.getString(R.string.chatActivity_toast_message_forward_all), 1));
            ListHandleDialog dialog = new ListHandleDialog(this, handleBeans, (v, child, position, id) -> {
                // Position 0 chooses one-by-one forwarding and any other position chooses merged
                // forwarding. Items of type 26 are left out of the ids. If every selected item is
                // left out, the forward screen still opens, with an empty list.
                byte forwardType = position == 0 ? (byte) 0 : (byte) 1;
                final ArrayList<Long> msgIdList = new ArrayList<>();
                for (int i = 0; i < msgId.size(); i++) {
                    // The cast assumes every selected item is an ItemMsgContentData.
                    ItemMsgContentData data = (ItemMsgContentData) msgId.get(i);
                    if (data == null || data.getItemType() != 26) {
                        msgIdList.add(msgId.get(i).msgId);
                    }
                }
                toForwardList(msgIdList, forwardType);
                closeCheck();
            });
            dialog.show();
        }
    }

    /**
     * item中子view的点击事件
     */
    public void onOnceClickItem(View view, int position) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 4979, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Dispatches by the id of the tapped child view. Most branches cast the item and its
        // content to the class that this view id belongs to.
        switch (view.getId()) {
            case R.id.item_lin_revert:
                //点击消息回复
                toRevertItem((ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            case R.id.item_msg_announ_content:
            case R.id.item_msg_group_announce:
                //点击群公告
                toNoticeDetail(position);
                break;
            case R.id.item_msg_background:
                //点击消息背景
                if (mOpenSoftKeyboard) {
                    hideSoftKeyboard();
                } else if (mShowFunc) {
                    setFuncNone();
                }
                break;
            case R.id.item_msg_burn_show:
                //点击焚毁时间
                try {
                    showBurnTime(view, (ItemMsgContentData) mMsgAdapter.getItemData(position));
                } catch (Exception e) {
                }
                break;
            case R.id.item_msg_forward_container:
                //点击转发消息
                MsgMergeForwardData data = (MsgMergeForwardData) ((ItemMsgContentData) mMsgAdapter.getItemData(position)).getContent();
                startActivity(MergeForwardActivity.createStartIntent(this, data.data));
                break;
            case R.id.item_msg_head:
                //点击自己的头像
                toSelfInfo((ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            case R.id.item_msg_hint:
                //点击提示消息，非好友时跳转添加好友
                ItemMsgData itemData = mMsgAdapter.getItemData(position);
                if (itemData != null) {
                    // Only for item type 14 whose name equals the "not friend" string and whose
                    // contact is not a mutual friend does the tap open the add-friend screen for
                    // this chat.
                    if (itemData.getItemType() == 14) {
                        if (LanguageUtils.getString(R.string.msgAdapter_not_friend).equals(itemData.getItemName()) && !FriendSql.isBothFriend(Variables.getInstance().getJid(), itemData.getChatJid())) {
                            SendAddFriendTextActivity.start(this, mChatJid);
                        }
                    }
                }
                break;
            case R.id.item_msg_img:
                //点击图片进入大图界面
                showImage(view, (ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            case R.id.item_msg_location_container:
                //点击地理位置消息
                AddressBean addressBean = ((MsgLocationData) ((ItemMsgContentData) mMsgAdapter.getItemData(position)).getContent()).bean;
                //0：高德地图，1：谷歌地图
                switch (addressBean.getMapType()) {
                    case 0:
                        GaoDeMapActivity.start(this, addressBean);
                        break;
                    case 1:
                        GoogleMapRecActivity.start(this, addressBean);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.item_msg_personal_container:
                //点击个人名片消息
                MsgPersonalData personalData = (MsgPersonalData) ((ItemMsgContentData) mMsgAdapter.getItemData(position)).getContent();
                UserInfoActivity.start(this, personalData.jid);
                break;
            // A tap on someone else's avatar falls through to the reminder case, so both go to the
            // subclass's toUserInfo.
            case R.id.item_msg_rec_head:
                //点击别人的头像
            case R.id.item_msg_remind_content:
                //点击提醒类型的消息
                toUserInfo((ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            case R.id.item_msg_send_state:
                mMsgVm.resend(mMsgAdapter.getItemData(position));
                break;
            case R.id.item_msg_video_img:
            case R.id.item_msg_video_play:
                //点击视频消息
                startActivity(PlayVideoActivity.getStartIntent(this, mMsgAdapter.getItemData(position).msgId));
                break;
                case R.id.iv_robot:
                showRobotImage((MsgRobotData) ((ItemMsgContentData) mMsgAdapter.getItemData(position)).getContent());
                break;
            case R.id.msg_audio_cancel:
                //取消音频下载
                ItemMsgContentData itemAudioData = (ItemMsgContentData) mMsgAdapter.getItemData(position);
                MsgAudioData msgAudioData = (MsgAudioData) itemAudioData.getContent();
                // The same button cancels a download that is running by clearing its downing flag,
                // and otherwise starts the download through the view model.
                if (msgAudioData.getDowning()) {
                    msgAudioData.setDowning(false);
                } else {
                    mMsgVm.downAudio(itemAudioData);
                }
                break;
            case R.id.msg_audio_play:
                //消息语音的点击事件
                ItemMsgData itemMsgData = mMsgAdapter.getItemData(position);
                // The position is remembered so onSensorChanged can replay this item through the
                // earpiece when the phone is held near.
                mLastPlayPosition = position;
                playVoice((MsgAudioData) ((ItemMsgContentData) itemMsgData).getContent(), itemMsgData.msgId);
                break;
            case R.id.msg_file_cancel_up:
                //取消上传
                mMsgVm.cancelUp((ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            case R.id.msg_file_container:
                //点击文件的容器，跳转文件主页
                ItemMsgContentData msgContentdata = (ItemMsgContentData) mMsgAdapter.getItemData(position);
                Intent i = DownFileActivity.createStartIntent(this, msgContentdata.msgId);
                // Only received files are kept, because refreshDownFile updates their download
                // flags from the result of the file screen.
                if (!msgContentdata.send) {//暂时保存接收的文件数据，返回后在onActivityResult中根据下载信息更新此数据
                    mTempFileData = (MsgRecFileData) msgContentdata.getContent();
                }
                startActivityForResult(i, REQ_DOWN_FILE);
                break;
            case R.id.msg_file_down:
                //开启或取消下载文件
                cancelOrDownFile((ItemMsgContentData) mMsgAdapter.getItemData(position));
                break;
            default:
                break;
        }
    }

    /**
     * Only MsgRobotData content opens the notice detail. Other content types, or a null item, do
     * nothing.
     */
    private void toNoticeDetail(int position) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4980, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ItemMsgContentData data = (ItemMsgContentData) mMsgAdapter.getItemData(position);
        if (data != null) {
            MsgContentData content = data.getContent();
            if (content != null) {
                if (content instanceof MsgRobotData) {
                    MsgRobotData msgRobotData = (MsgRobotData) content;
                    if (msgRobotData != null) {
                        GroupBulletinBean groupBulletinBean = new GroupBulletinBean();
                        groupBulletinBean.title = msgRobotData.title;
                        groupBulletinBean.content = msgRobotData.text;
                        groupBulletinBean.group_id = mChatJid;// 群号
                        // The message time is converted from milliseconds to whole seconds. For
                        // example, 5000 becomes "5".
                        groupBulletinBean.inserted_time = String.valueOf(data.getMsgTime() / 1000);// 通知时间，单位秒
                        groupBulletinBean.id = msgRobotData.id;
                        startActivity(GroupNoticeInfoActivity.createIntent(this, mChatJid, groupBulletinBean));
                    }
                }
            }
        }
    }

    /**
     * item中子view双击事件
     */
    public void onDoubleClickItem(View view, int position) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 4981, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_msg_text:
                // A double tap on a text bubble collects the message only if it is not already
                // collected. Double-tapping again does not remove it.
                if (position >= 0 && position < mMsgAdapter.getItemCount()) {
                    long msgId = mMsgAdapter.getItemData(position).msgId;
                    if (!mMsgVm.hasCollect(msgId)) {
                        collect(msgId);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 播放消息语音接口
     */
    private void playVoice(MsgAudioData data, long msgId) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{data, new Long(msgId)}, this, changeQuickRedirect, false, 4982, new Class[]{MsgAudioData.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first play marks the message as played both on the item and through the view model,
        // and later plays skip this step.
        if (!data.getPlayed()) {
            data.setPlayed(true);
            mMsgVm.setAudioPlayed(msgId);
        }
        // Playback starts with audio type 0, the same type the sensor chooses when nothing is
        // near, and resumes from the item's saved progress.
        VoicePlayManager.getInstance().setAudioPlayType(0);
        VoicePlayManager.getInstance().startPlay(data.getVoicePath(), data.getProgress(), new VoicePlayManager.VoicePlayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5044, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Each callback copies the player's state into the item's MsgAudioData, so the
                // item's bound views follow play, progress and stop. Completion also resets the
                // progress to 0 so the next play starts from the beginning.
                BLog.i(TAG, "VoicePlayListener onStart");
                data.setPlaying(true);
            }

            @Override
            public void onProgress(int progress) {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 5045, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                BLog.i(TAG, "VoicePlayListener onProgress:" + String.valueOf(progress));
                data.setProgress(progress);
            }

            @Override
            public void onCompletion() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5046, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                BLog.i(TAG, "VoicePlayListener onCompletion");
                data.setPlaying(false);
                data.setProgress(0);
            }

            @Override
            public void onPause() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5047, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                BLog.i(TAG, "VoicePlayListener onPause");
                data.setPlaying(false);
            }
        });
    }

    /**
     * 打开消息图片的容器
     */
    private void showImage(View view, ItemMsgContentData data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{view, data}, this, changeQuickRedirect, false, 4983, new Class[]{View.class, ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tapped view, both ids and the message id are passed, so the album screen opens at
        // this image.
        AlbumActivity.start(view, this, mUserJid, mChatJid, data.msgId);
    }


    //显示robot大图
    private void  showRobotImage(MsgRobotData imgData) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{imgData}, this, changeQuickRedirect, false, 4984, new Class[]{MsgRobotData.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same image URL is passed for both of createStartIntent's image arguments.
        startActivity(ImageActivity.createStartIntent(this, imgData.imgUrl, imgData.imgUrl));
    }

    /**
     * 开启或者取消下载文件
     */
    private void cancelOrDownFile(ItemMsgContentData data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4985, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view model decides whether this call starts or cancels the download, and the
        // listener below updates the same fileData.
        MsgRecFileData fileData = (MsgRecFileData) data.getContent();
        mMsgVm.cancelOrDownFile(fileData, createDownListener(fileData));
    }

    /**
     * 创建下载监听事件
     */
    private DownFileTask.DownFileStateListener createDownListener(MsgRecFileData fileData) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{fileData}, this, changeQuickRedirect, false, 4986, new Class[]{MsgRecFileData.class}, DownFileTask.DownFileStateListener.class);
            if (result.isSupported) {
                return (DownFileTask.DownFileStateListener) result.result;
            }
        }
        // Copies the download's events into fileData. Progress is cast from long to int, and
        // success, cancel and failure each clear the doing flag. Only success marks the file as
        // downloaded.
        return new DownFileTask.DownFileStateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgress(long progress) {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Long(progress)}, this, changeQuickRedirect, false, 5048, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                fileData.setProgress((int) progress);
            }

            @Override
            public void onCancel() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5049, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                fileData.setDoing(false);
            }

            @Override
            public void onSuccess(String path) {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 5050, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                fileData.setDoing(false);
                fileData.setDown(true);
            }

            @Override
            public void onFail() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5051, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                fileData.setDoing(false);
                ToastUtils.toast("下载失败");
            }
        };
    }

    /**
     * 回复一条消息
     */
    private void showRevert(ItemMsgContentData data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4987, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tag holds the message being replied to until closeRevert or sendText clears it.
        mRevertContainer.setVisibility(View.VISIBLE);
        mRevertContainer.setTag(data);
        mRevertNickName.setText(data.getSenderName());
        String content = "";
        // Text and reply items show their own text, the audio, video, image and file types show a
        // fixed label, and any other type shows the generic chats string.
        switch (data.getItemType()) {
            case 15:
                //文本
                MsgTextData textData = (MsgTextData) data.getContent();
                content = textData.text;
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
                //回复
                MsgReplyData replyData = (MsgReplyData) data.getContent();
                content = replyData.text;
                break;
            default:
                content = LanguageUtils.getString(R.string.chats);
                break;
        }
        mRevertContent.setText(content);
    }

    /**
     * 关闭回复
     */
    private void closeRevert() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing both the tag and the visibility returns sendText to plain sends.
        mRevertContainer.setTag(null);
        mRevertContainer.setVisibility(View.GONE);
    }

    /**
     * 发送消息
     */
    private void sendText() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the reply bar is showing, sendReply gets the original item and the preview text
        // shown in the bar, and then the bar is closed.
        if (mRevertContainer.getVisibility() == View.GONE) {
            mMsgVm.sendText();
        } else {
            ItemMsgContentData tmpData = (ItemMsgContentData) mRevertContainer.getTag();
            mMsgVm.sendReply(tmpData, mRevertContent.getText().toString());
            closeRevert();
        }
    }

    /*焚毁类*/
    private void showBurnTime(View clickView, ItemMsgContentData data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{clickView, data}, this, changeQuickRedirect, false, 4990, new Class[]{View.class, ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only one burn popup is kept, so an open one is dismissed before the new one is created.
        if (mBurnTimePop != null && mBurnTimePop.isShowing()) {
            mBurnTimePop.dismiss();
        }
        mBurnTimePop = new BurnTimePopWindow(this);
        mBurnTimePop.setItemMsgData(data);
        // The popup is shifted left by half the tapped view's width and up by twice its height, so
        // it appears above the tapped view.
        mBurnTimePop.showAsDropDown(clickView, -clickView.getWidth() / 2, -clickView.getHeight() * 2, Gravity.TOP);
    }

    private void dismissBurnTime() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mBurnTimePop != null) {
            mBurnTimePop.dismiss();
            mBurnTimePop = null;
        }
    }

    /*
     * 查看回复消息原文
     * */
    private void toRevertItem(ItemMsgContentData data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4992, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty tracking id means the original cannot be found, so only the hint is shown.
        MsgReplyData replyData = (MsgReplyData) data.getContent();
        String trackId = replyData.repliedMsgTrackId;
        if (TextUtils.isEmpty(trackId)) {
            showNoRevertHint();
            return;
        }
        int count = mMsgAdapter.getItemCount();
        // Searches the loaded items linearly, skipping type 14 and items that are not content
        // items, for one whose trackId matches the reply's repliedMsgTrackId.
        for (int i = 0; i < count; i++) {
            ItemMsgData itemData = mMsgAdapter.getItemData(i);
            if (itemData.getItemType() != 14) {
                if (itemData instanceof ItemMsgContentData) {
                    //消息id相同
                    if (trackId.equals(((ItemMsgContentData) itemData).trackId)) {
                        final int pos = i;
                        mMsgList.smoothScrollToPosition(pos);
                        // The highlight waits 300 ms so the smooth scroll can bring the row on
                        // screen. If the row is still not laid out, findViewByPosition returns
                        // null and nothing animates.
                        new Handler().postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5052, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                View childView = mMsgList.getLayoutManager().findViewByPosition(pos);
                                if (childView != null) {
                                    RelativeLayout contentView = childView.findViewById(R.id.item_msg_content);
                                    if (contentView != null) {
                                        Animation animation = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.activity_chat_item_sel_bg);
                                        contentView.startAnimation(animation);
                                    }
                                }
                            }
                        }, 300);
                        return;
                    }
                }
            }
        }
        //如果当前数据里面找不到要查看的原文，那么加载原文所在的消息
        mMsgVm.loadRepliedMsg(replyData).observe(this, msgData -> {
            if (msgData != null && msgData.type != 7) {
                mMsgAdapter.setData(msgData.msgList);
                mMsgAdapter.notifyDataSetChanged();
                mMsgList.smoothScrollToPosition(0);
            } else {
                showNoRevertHint();
            }
        });
    }

    /**
     * 显示无法查看回复消息气泡
     */
    private void showNoRevertHint() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PopupWindow pop = new PopupWindow(this);
        // The hint view is measured before showing so the popup's height can be set to the view's
        // measured height. The popup is full width and drops from under the title.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_prompt, mContainer, false);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        pop.setContentView(contentView);
        pop.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(contentView.getMeasuredHeight());
        pop.setFocusable(true);
        pop.showAsDropDown(mTitle);

        Handler handler = new Handler(Looper.getMainLooper());
        // The hint closes itself after 1500 ms on the main looper.
        handler.postDelayed(() -> {
                    pop.dismiss();
                    mContainer.removeView(contentView);
                }
                , 1500);
    }

    /**
     * Supplies the view model. It is called from init before any views exist, so it must not use
     * them.
     */
    public abstract ChatMsgVm createChatMsgVm();

    /**
     * 创建头部，用于显示未读条数
     */
    public abstract TitleLayout createTitle();

    /**
     * Called when another user's avatar or a reminder message is tapped.
     */
    public abstract void toUserInfo(ItemMsgContentData data);

    public void toSelfInfo(ItemMsgContentData data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5001, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the current account's profile, using the global jid and not any id from the
        // message.
        UserInfoActivity.start(this, Variables.getInstance().getJid());
    }

    /**
     * 录音相关方法
     **/

    private void startRecord(View v, MotionEvent e) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{v, e}, this, changeQuickRedirect, false, 4994, new Class[]{View.class, MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Before recording, the keyboard and the function panel are closed. The edit bar becomes
        // INVISIBLE so the recording popup can sit over it.
        if (mOpenSoftKeyboard) {
            hideSoftKeyboard();
        }
        setFuncNone();
        mSoundPop = createSoundRecordPop();
        mEditContainer.setVisibility(View.INVISIBLE);
        scrollToBottom();
        mSoundPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The press's x position is passed to the popup's down method.
        mSoundPop.down(e.getX());
    }

    /**
     * A press is ignored while a recording popup is already showing. Without permission the press
     * only asks for it, and the user has to press again to record. Move and release are forwarded
     * to the popup when there is one. Returning true keeps the whole gesture coming to this
     * listener.
     */
    private View.OnTouchListener mSoundRecordTouch = (v, e) -> {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("record_audio", "action:" + e.getAction());
                if (mSoundPop != null && mSoundPop.isShowing()) {
                    return false;
                }
                if (mAudioPermission) {
                    try {
                        // Any exception while starting the recording is ignored, and the press
                        // does nothing.
                        startRecord(v, e);
                    } catch (Exception e1) {
                    }
                } else {
                    reqRecordPermission();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSoundPop != null) {
                    mSoundPop.move(e.getX(), e.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e("record_audio", "action:" + e.getAction());
                if (mSoundPop != null) {
                    mSoundPop.up();
                }
                break;
            default:
                break;
        }
        return true;
    };


    private void reqRecordPermission() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mAudioPermission starts false on each new Activity, and only this callback sets it, so
        // the first press on each chat screen goes through the request with code 1005.
        PermissionUtils.reqRecord(this, 1005, new PermissionResult() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5053, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mAudioPermission = true;
            }

            @Override
            public void onDenied() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5054, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mAudioPermission = false;
                showPermissionDialog(LanguageUtils.getString(R.string.permossion_audio));
            }
        });
    }

    private SoundRecordingPopWindow createSoundRecordPop() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4996, new Class[0], SoundRecordingPopWindow.class);
            if (result.isSupported) {
                return (SoundRecordingPopWindow) result.result;
            }
        }
        // Each recording gets a new popup, but the listener below is shared among them.
        SoundRecordingPopWindow pop = new SoundRecordingPopWindow(this);
        if (mRecordListener == null) {
            mRecordListener = new SoundRecordingPopWindow.OnRecordListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancel() {
                    if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5031, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Both outcomes clear mSoundPop and show the edit bar again. Only a completed
                    // recording with a non-null AudioBean is sent.
                    mSoundPop = null;
                    mEditContainer.setVisibility(View.VISIBLE);
                    scrollToBottom();
                }

                @Override
                public void onComplete(AudioBean info) {
                    if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 5032, new Class[]{AudioBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mEditContainer.setVisibility(View.VISIBLE);
                    scrollToBottom();
                    mSoundPop = null;
                    if (info != null) {
                        mMsgVm.sendAudio(info.getPath(), info.getTime());
                    }
                }
            };
        }
        pop.setOnRecordListener(mRecordListener);
        return pop;
    }

    public void showPermissionDialog(String ms) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{ms}, this, changeQuickRedirect, false, 4997, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final PermissionDialog permissionDialog = new PermissionDialog(this);
        permissionDialog.setHint(ms);
        permissionDialog.show();
    }

    /**
     * 重新刷新已经下载完成的文件状态
     */
    private void refreshDownFile(int result) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(result)}, this, changeQuickRedirect, false, 4998, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only acts when a received file was opened from the list, and clears mTempFileData at the
        // end either way.
        if (mTempFileData != null) {
            DownFileTask task = DownFileTask.getDownFileTask(mTempFileData.getFileUrl());
            // If a download task still exists for the file URL, a new listener for the kept file
            // data is attached to it, and the result code is not used.
            if (task != null) {
                task.setStateListener(createDownListener(mTempFileData));
            } else {
                // Otherwise the result code decides the flags: 0, 2 and 4 mean not downloaded, 1
                // means in progress, 3 means done, and any other code leaves the flags unchanged.
                switch (result) {
                    case 0:
                    case 2:
                    case 4:
                        //未下载
                        mTempFileData.setDoing(false);
                        mTempFileData.setDown(false);
                        break;
                    case 1:
                        //下载中
                        mTempFileData.setDoing(true);
                        mTempFileData.setDown(false);
                        break;
                    case 3:
                        //下载完成
                        mTempFileData.setDoing(false);
                        mTempFileData.setDown(true);
                        break;
                    default:
                        break;
                }
            }
            mTempFileData = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4999, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_FILE:
                // A successful file pick sends the list under the "checkList" extra.
                if (resultCode == RESULT_OK) {
                    mMsgVm.sendFile((ArrayList) data.getSerializableExtra("checkList"));
                }
                break;
            case REQ_DOWN_FILE:
                refreshDownFile(resultCode);
                break;
            case REQ_CAMERA://拍摄照片或视频
                // Cleared first so the camera can open again whatever the result was.
                mOpenCamera = false;
                if (resultCode == RESULT_OK) {
                    try {
                        String photoPath = data.getStringExtra("photo_path");
                        String videoPath = data.getStringExtra("video_path");
                        boolean isPhoto = data.getBooleanExtra("take_photo", true);
                        // "take_photo" defaults to true. A photo is saved and then sent only if
                        // ImageSaveUtils returns a model.
                        if (isPhoto) {
                            ImgModel model = ImageSaveUtils.saveCameraImage(photoPath);
                            if (model != null) {
                                mMsgVm.sendImage(model.getThumbnail(), model.getOriginal(), model.getThuWidth(), model.getThuHeight());
                            }


                        } else {
                            // A video sends the saved photo as its thumbnail. The "video_duration"
                            // string is parsed as a float and truncated, so "12.8" becomes 12, and
                            // both files must exist before the loading dialog appears.
                            ImgModel model = ImageSaveUtils.saveCameraImage(photoPath);
                            File photoFile = new File(photoPath);
                            File videoFile = new File(videoPath);
                            int duration = 0;
                            String durationS = data.getStringExtra("video_duration");
                            if (!TextUtils.isEmpty(durationS)) {
                                duration = Float.valueOf(durationS).intValue();
                            }
                            if (photoFile.exists() && videoFile.exists()) {
                                showLoading();
                                mMsgVm.sendVideo(videoPath, videoFile.getName(), duration, String.valueOf(videoFile.length()),
                                        model.getThumbnail(), model.getOriginal(), model.getThuWidth(), model.getThuHeight());
                            }
                        }

                    } catch (Exception e) {
                        // Any failure while handling the camera result is logged, and nothing is
                        // sent.
                        BLog.e(TAG, "打开相机，处理相片失败");
                        BLog.e(TAG, e.toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    public void initSmallVideo() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 设置视频缓存路径
        try {
            // Sets the cache directory for recorded video before the recorder is initialised. Any
            // exception here is ignored.
            JianXiCamera.setVideoCachePath(PathUtils.VIDEO_SAVE_DIR);
            // 初始化拍摄
            JianXiCamera.initialize(false, null);
        } catch (Exception e) {
        }
    }

    private void registerProximitySensorListener() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Builds a new wake lock that turns the screen off while something is near, without
            // acquiring it, and registers for proximity readings at the normal rate. Any failure
            // is printed and leaves the sensor unregistered.
            mPowerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
            mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5003, new Class[]{SensorEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e(TAG, "onSensorChanged---" + event.accuracy);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            // When a Bluetooth A2DP or wired headset is in use, proximity changes are ignored
            // completely.
            if (audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn()) {//如果连接了蓝牙或者耳机，都不处理
                return;
            }
            boolean isPlaying = VoicePlayManager.getInstance().getmPlayer().isPlaying();
            Log.e(TAG, "onSensorChanged isPlaying:" + isPlaying);
            if (isPlaying) {
                // Many proximity sensors report only 0 or their maximum range, so a reading at or
                // above the maximum counts as nothing near: playback goes back to type 0 and the
                // screen is turned back on.
                float distance = event.values[0];
                Log.e(TAG, "onSensorChanged distance:" + distance + " mode:" + audioManager.getMode());
                if (distance >= mSensor.getMaximumRange()) {
                    VoicePlayManager.getInstance().setAudioPlayType(0);
                    setScreenOn();
                } else {//靠近时切换为听筒模式，重新播放最近点击的语音
                    // When something is near and a voice was tapped earlier, the player switches
                    // to type 1 and replays that item from the beginning, and then the screen-off
                    // lock is acquired.
                    if (mLastPlayPosition != -1) {
                        VoicePlayManager.getInstance().setAudioPlayType(1);
                        ItemMsgData itemmgData = mMsgAdapter.getItemData(mLastPlayPosition);
                        ItemMsgContentData data = (ItemMsgContentData) itemmgData;
                        MsgContentData contentData = data.getContent();
                        if (contentData != null && contentData instanceof MsgAudioData) {
                            final MsgAudioData audioData = (MsgAudioData) contentData;
                            Log.e("ChatActivity", "progress:" + audioData.getProgress());
                            VoicePlayManager.getInstance().replayVoice(audioData.getVoicePath(), 0, new VoicePlayManager.VoicePlayListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onStart() {
                                    if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5033, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    audioData.setPlaying(true);
                                }

                                @Override
                                public void onProgress(int progress) {
                                    if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 5034, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    Log.e("ChatActivity", "onProgress progress:" + progress);
                                    audioData.setProgress(progress);
                                }

                                @Override
                                public void onCompletion() {
                                    if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5035, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    audioData.setPlaying(false);
                                    audioData.setProgress(0);
                                }

                                @Override
                                public void onPause() {
                                    if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5036, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    audioData.setPlaying(false);
                                }
                            });
                            setScreenOff();
                        }
                    }
                }
            } else {
                // When nothing is playing but the audio mode is not normal, playback goes back to
                // type 0 and the screen is turned back on. Any wake lock still held is then
                // released.
                if (audioManager == null || audioManager.getMode() != AudioManager.MODE_NORMAL) {
                    VoicePlayManager.getInstance().setAudioPlayType(0);
                    setScreenOn();
                    if (mWakeLock != null && mWakeLock.isHeld()) {
                        mWakeLock.release();
                        mWakeLock = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setScreenOn() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With reference counting turned off, one release clears the lock however many times it
        // was acquired. The reference is then dropped, and setScreenOff creates a new one when
        // needed.
        if (mWakeLock != null) {
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    private void setScreenOff() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Creates a new lock if setScreenOn dropped the old one, then acquires it with no timeout.
        // It stays held until setScreenOn or the sensor's not-playing branch releases it.
        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        mWakeLock.acquire();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int arg1) {
    }

    /**
     * Handles taps on links in message text. Phone numbers need the CALL_PHONE permission,
     * requested with code 1008, before the dialog appears.
     */
    private TextTransferUtil.LinkClickListener mLinkClickListener = new TextTransferUtil.LinkClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void clickPhone(final String phone) {
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 5027, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            PermissionUtils.requestPermissions(ChatActivity.this, PermissionUtils.CALL_PHONE, 1008, new PermissionResult() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGranted() {
                    if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5029, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    TextTransferUtil.showDialog(ChatActivity.this, phone);
                }

                @Override
                public void onDenied() {
                    if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5030, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    showPermissionDialog(LanguageUtils.getString(R.string.permossion_call));
                }
            });
        }

        @Override
        public void clickUrl(String url) {
            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5028, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                if (!TextUtils.isEmpty(url)) {
                    String lowerUrl = url.toLowerCase();
                    if (!lowerUrl.contains("http://")) {
                        if (!lowerUrl.contains("https://")) {
                            url = "http://" + url;
                        }
                    }
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void back(View view) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title back button is ignored while the proximity wake lock is held, matching
        // onKeyDown.
        if ((mWakeLock == null || !mWakeLock.isHeld())) {
            VoicePlayManager.getInstance().pauseVoice();
            finishActivity();
        }
    }


    /**
     * Called by EventBus on the main thread when a DissmissDialogEvent is posted and this Activity
     * is registered. It shows the send-failed toast and closes the loading dialog.
     */
    public void onEventMainThread(DissmissDialogEvent event) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5007, new Class[]{DissmissDialogEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.toast(LanguageUtils.getString(R.string.send_failed));
        dismissLoading();
    }

}
