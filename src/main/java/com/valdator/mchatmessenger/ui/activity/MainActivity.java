package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.AgoraIQUtil;
import com.valdator.mchatmessenger.agora.FloatWindowUtil;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraCallingUtil;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupInfo;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupSmallUtil;
import com.valdator.mchatmessenger.bean.AesGcmTokenBean;
import com.valdator.mchatmessenger.bean.BaseRequestBean;
import com.valdator.mchatmessenger.bean.CustomKeyBean;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.bean.ReqClearApiBean;
import com.valdator.mchatmessenger.bean.SdpBean;
import com.valdator.mchatmessenger.bean.SecureCrtRequest;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.databinding.ActivityMainBinding;
import com.valdator.mchatmessenger.dialog.ListHandleCancelDialog;
import com.valdator.mchatmessenger.dialog.LoadingDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.dialog.PrivateProtocolHelper;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.event.OfflineMsgLoadingEvent;
import com.valdator.mchatmessenger.event.OnPhoneStateChangeEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.AutoLockScreenManager;
import com.valdator.mchatmessenger.global.BubbleFloatWindowManager;
import com.valdator.mchatmessenger.global.LocationManager;
import com.valdator.mchatmessenger.global.UploadIntrusionManager;
import com.valdator.mchatmessenger.global.UploadLogManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.manager.ChatDraftManager;
import com.valdator.mchatmessenger.model.AutoLockModel;
import com.valdator.mchatmessenger.model.FirstLoginModel;
import com.valdator.mchatmessenger.model.FriendRequestModel;
import com.valdator.mchatmessenger.model.LoginInfoModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UrgentModel;
import com.valdator.mchatmessenger.model.UserGroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.sql.FirstLoginSql;
import com.valdator.mchatmessenger.model.sql.FriendRequestSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.model.sql.MessageSetSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UrgentSql;
import com.valdator.mchatmessenger.model.sql.UserGroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.permission.FloatWindowManager;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.receiver.MyPhoneBroadcastListener;
import com.valdator.mchatmessenger.receiver.PushReigister;
import com.valdator.mchatmessenger.service.DeleteMessageService;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.fragment.TabFinderFragment;
import com.valdator.mchatmessenger.ui.fragment.TabFriendsFragmentNew;
import com.valdator.mchatmessenger.ui.fragment.TabMineFragment;
import com.valdator.mchatmessenger.ui.fragment.TabNewsFragment;
import com.valdator.mchatmessenger.ui.fragment.TabRecentCallsFragment;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;
import com.valdator.mchatmessenger.ui.reserve.UrgentEvent;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.util.Constant;
import com.valdator.mchatmessenger.util.CustomTokenUtils;
import com.valdator.mchatmessenger.util.FloatWindowClickEvent;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.NetworkUtil;
import com.valdator.mchatmessenger.util.PeerConnectionObserverEvent;
import com.valdator.mchatmessenger.util.RadioGroupTabUtil;
import com.valdator.mchatmessenger.util.SdpObserverEvent;
import com.valdator.mchatmessenger.util.SdpObserverImpl;
import com.valdator.mchatmessenger.util.ServiceUtil;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.TabEvent;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.UpgradeUtils;
import com.valdator.mchatmessenger.util.WebRtcTone;
import com.valdator.mchatmessenger.util.ZoomInZoomOutEvent;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.proxy.ResultCode;
import com.valdator.mchatmessenger.xmpp.response.AgoraGroupResponse;
import com.valdator.mchatmessenger.xmpp.response.AgoraResponse;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupVersionResponse;
import com.valdator.mchatmessenger.xmpp.response.LoginResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.OfflineTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.SdpResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.valdator.mchatmessenger.xmpp.response.ServerTimestampsResponse;
import com.valdator.mchatmessenger.xmpp.response.SetUserResponse;
import com.valdator.mchatmessenger.xmpp.response.SpecialFriendResponse;
import com.valdator.mchatmessenger.xmpp.utils.OfflineMsgUtils;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.ActivityStack;
import com.orhanobut.hawk.Hawk;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoTrack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 类描述：主界面
 */

@LayoutId(R.layout.activity_main)
@SuppressWarnings("all")
public class MainActivity extends UpgradeActivity<ActivityMainBinding>
        implements Runnable,HasAndroidInjector{

    private static final  String TAG=MainActivity.class.getSimpleName();

    public static final String ACTION_MSG = "toMsg";

    public static final String ACTION_REQUEST = "toFriendRequest";

    public static final String IMAGE_SHARE = "image_share";

    public static void start(Context context){
        context.startActivity(new Intent(context,MainActivity.class));
        // The new activity is started before the rest of the stack is finished.
        ActivityStack.finishAllActivity();
    }

    public static void start(Context context,boolean isFromLogin){
        Intent intent = new Intent(context, MainActivity.class);
        // Read in onCreate. When true, auto-lock start-up is skipped.
        intent.putExtra("isFromLogin", isFromLogin);
        context.startActivity(intent);
        ActivityStack.finishAllActivity();
    }

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    private MediaPlayer mMediaPlayer;

    private static final int REQ_EDIT_USER_NAME=3003;

    private static final int REQ_SET_DESTROY_PSW=10002;

    private Handler handler=new Handler(Looper.getMainLooper());

    private ObservableInt mUnReadCount=new ObservableInt();

    private ObservableInt mUnReadFriendCount=new ObservableInt();

    private ObservableInt mMomentNoticeCount = new ObservableInt();

    private ObservableBoolean mMomentNotice = new ObservableBoolean();
    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private String jid="jid";
    private String mChatJid;
    private String mUserJid;
    private String mCallType;
    private int mType;
    private long time;//网络断开时，记录的通话时间
    private boolean isOffer;//上一个页面的状态是否是主动拨打类型
    private boolean isNeedShowRed = false;
    private boolean isMobileConnected = false;
    RadioGroupTabUtil tabUtil;
    @Override
    protected void before() {
        super.before();
        OssStorageHelper.getInstance().registerEventBus();
        // Without stored login info, jid keeps its default and no chat draft store is set up.
        LoginInfoModel loginInfoModel=LoginInfoSql.query();
        if (loginInfoModel!=null){
            jid=loginInfoModel.getUserJid();
            ChatDraftManager.init(jid);
        }
        Variables.getInstance().setJid(jid);
        AdvanceFunctionManager.getInstance().queryAdvanceFunctionData();
        //悬浮按钮
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                && AdvanceFunctionManager.getInstance().isNormalMode() && AdvanceFunctionManager.getInstance().getBubbleGesture()){
            // When the bubble conditions hold but overlay permission is missing, the bubble is
            // neither shown nor destroyed.
            if (BubbleFloatWindowManager.getInstance().hasPermission(MainActivity.this)){
                BubbleFloatWindowManager.getInstance().show(MainActivity.this,null);
            }
        }else {
            BubbleFloatWindowManager.getInstance().distory();
        }
        //监听电话
        mReceiver=new MyPhoneBroadcastListener();
        // Registered here and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        registerReceiver(mReceiver, filter);
        //监听消息焚毁
        Intent intent = new Intent(this, DeleteMessageService.class);
        intent.putExtra("userJid",jid);
        ServiceUtil.startService(this, intent);
        //保存消息设置
        MessageSetSql.save();
        //判断是否需要处理通讯录版本号
        int versionCode = getVersionCode(this);
        //如果达到条件，就重置通讯录版本号为空
        if(versionCode>292){
            // The stored version defaults to 0, so a first run past 292 also resets the roster
            // version. For example, an upgrade from 290 to 300 resets it once. 300 is then stored
            // and later launches skip the reset.
            if(Hawk.get("AppVersionCode", 0)<=292){
                ReserveUtil.putRosterVersion(BaseApp.getInstance(), "");
            }
            // The stored version is written only when the current one is above 292.
            Hawk.put("AppVersionCode",versionCode);
        }
        //拉取好友列表
        XmppManager.getInstance().getFriends();
        //读取文件服务token
        String uploadTokenStr = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("upload_file_token", "");
        //获取自定义密钥
        String custom_all_keys = Hawk.get("custom_all_keys", "");
        // The first run seeds and saves the key list from Constant.keys. Later runs read the saved
        // JSON, which the server key list may have replaced.
        if(TextUtils.isEmpty(custom_all_keys)){
            Hawk.put("custom_all_keys", JSON.toJSONString(Constant.keys));
            keyBeanList= new ArrayList<>(Arrays.asList(Constant.keys));
        }else{
            keyBeanList=JSON.parseArray(custom_all_keys, CustomKeyBean.class);
        }
        //弹出隐私协议弹窗
        PrivateProtocolHelper.showProtocolDialog(this);
    }

    public int getVersionCode(Context mContext) {
        // Stays 0 when the lookup fails, so the version check in before() does nothing.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager packageManager=mContext.getPackageManager();
            PackageInfo packageInfo=packageManager.getPackageInfo(mContext.getPackageName(),0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private BroadcastReceiver mReceiver;

    /**
     * 检测userId包含大写字母
     * @param userId 用户id
     * @return true包含大写字母
     */
    private Boolean checkJidUppercase(String userId){
        // True when at least one ASCII capital is present. For example, "abc" gives false and
        // "aBc" gives true.
        return userId.matches(".*[A-Z]+.*");
    }

    /**
     * 修改用户名弹窗
     * @param userId 当前用户id
     */
    private void alterUserId(String userId){
        View view = getLayoutInflater().inflate(R.layout.dialog_alert_user_name,null);
        EditText etUserName = view.findViewById(R.id.etUserName);
        etUserName.setHint(userId);
        AlertDialog dialog = new AlertDialog.Builder(this,R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setCancelable(false)
                .setView(view).create();
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialog.cancel();
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            String userName = etUserName.getText().toString();
            if (userName!=null && !userName.isEmpty()){
                // Input must be at least 6 characters. Empty or short input keeps the dialog open.
                if (userName.length()<6){
                    Toast.makeText(this,getString(R.string.user_name_needs_to_be_greater_than_six_digits),Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading();
                // Kept for the SetUserResponse handler, which writes the new id locally only when
                // the server accepts it.
                usernameAfterModify = userName;
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setUser_id(userName);
                XmppManager.getInstance().setUserInfo(userInfoBean, "set_user_id");
                dialog.cancel();
            }else {
                Toast.makeText(this,getString(R.string.please_enter_username),Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    private boolean isVip;
    /**
     * 设置vip保险箱密码
     */
    private void checkVipSet(){
        boolean hasRights = AdvanceFunctionManager.getInstance().hasMenuAdvanceFunctionRights();
        Log.e("prodGoogle","isVip:"+hasRights);
        if (hasRights){
            SharedPreferences sharedPreferences = getSharedPreferences("vip_config", MODE_PRIVATE);
            // The done flag is stored per jid. onActivityResult sets it once both passwords exist.
            boolean isSet = sharedPreferences.getBoolean("is_set_lock"+Variables.getInstance().getJid(), false);
            Log.e("prodGoogle","isSet:"+isSet);
            if (!isSet){
                // The lock password comes first. The destroy password is asked for only after the
                // lock password exists.
                if (!AutoLockScreenManager.getInstance().hasSettLockPsw()){
                    goToSettingLockPsw();
                }else if (!AutoLockScreenManager.getInstance().hasSettDestroyPsw()){
                    gotoSettingDestroyPsw();
                }
            }
        }
    }

    private void goToSettingLockPsw(){
        Intent intent =new Intent(MainActivity.this,AFCreateGestureActivity.class);
        intent.putExtra("type_gesture",1);
        intent.putExtra("type_password", 5);
        intent.putExtra("start_vip_set_lock", true);
        startActivityForResult(intent,REQ_SET_LOCK_PSW);
    }

    private void gotoSettingDestroyPsw(){
        Intent intent =new Intent(MainActivity.this,AFCreateGestureActivity.class);
        intent.putExtra("type_gesture",4);
        intent.putExtra("type_password", 8);
        intent.putExtra("start_vip_set_lock", true);
        startActivityForResult(intent,REQ_SET_DESTROY_PSW);
    }

    private static final int REQ_SET_LOCK_PSW=10001;

    @Override
    protected void init() {
        super.init();
        // Fragment order must match the tab buttons. Index 0, messages, is selected first.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new TabNewsFragment());//消息
        list.add(new TabRecentCallsFragment());
        list.add(new TabFriendsFragmentNew());//通讯录
        list.add(new TabFinderFragment());//主页 原发现
        list.add(new TabMineFragment());//我的
        tabUtil = new RadioGroupTabUtil(list, getSupportFragmentManager(), mBinding.mainTabGroup, R.id.main_container, mBinding.mainTabMessage,0);
        // Every tab change shows the protocol dialog again.
        tabUtil.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                PrivateProtocolHelper.showProtocolDialog(MainActivity.this);
            }
        });
        mBinding.setCount(mUnReadCount);
        mBinding.setFriendCount(mUnReadFriendCount);
        mBinding.setMomentNoticeCount(mMomentNoticeCount);
        mBinding.setMomentNotice(mMomentNotice);
        Variables.getInstance().setNetWork(NetworkUtil.isNetworkConnected(this));
        setTabLayout();
        try {
            PushReigister.registerPush();
        } catch (Exception e) {

        }
        //上传入侵者照片
        UploadIntrusionManager.getInstance().upload();
        // The VIP state is taken once here. The AdvanceFunctionEvent handler only re-checks it for
        // type 9 when this was false.
        isVip = AdvanceFunctionManager.getInstance().hasMenuAdvanceFunctionRights();
        if (isVip){
            checkVipSet();
        }
        // Public IP lookup is network work, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppUtils.GetNetIp();
            }
        }).start();
        // The loading dialog appears 800 ms after init, and polling starts at the same moment.
        mTimerHandler.postDelayed(() -> {
            createOrShowOfflineMsgDialog();
            mTimerHandler.sendEmptyMessage(MainActivity.LOAD_OFFLINE_MSG);
        }, 800);
        getNewToken();
    }


    /**
     * 拉取最新token
     */
    private void getNewToken(){
        //获取好友圈token
        XmppManager.getInstance().getFriendsCircleAuthorizationToken();
        //获取提醒token
        XmppManager.getInstance().getRemindAuthorizationToken();
        //获取上传文件token
        XmppManager.getInstance().getUpFileAuthorizationToken();
        //获取服务器时间
        XmppManager.getInstance().getServerTimestamps();
        // createOssStorage can block and be interrupted, so it runs on the async pool.
        AsyncManager.runTask(new Runnable() {
            @Override
            public void run() {
                try {
                    OssStorageHelper.getInstance().createOssStorage();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private LoadingDialog mLoadOfflineMsgDialog;
    private synchronized void createOrShowOfflineMsgDialog() {
        // One dialog is reused. It shows only when hidden, so repeated calls do not stack windows.
        if(mLoadOfflineMsgDialog == null) {
            mLoadOfflineMsgDialog = new LoadingDialog(this);
        }
        mLoadOfflineMsgDialog.setCancelable(false);
        mLoadOfflineMsgDialog.setCanceledOnTouchOutside(false);
        if(!(mLoadOfflineMsgDialog.isShowing())) {
            mLoadOfflineMsgDialog.show();
        }
    }

    private synchronized void dismissOfflineMsgDialog() {
        if(mLoadOfflineMsgDialog != null && mLoadOfflineMsgDialog.isShowing()) {
            // The dialog's context is a ContextWrapper around the activity. Dismissing a dialog of
            // a finishing or destroyed activity throws, so that case is skipped.
            Context context = ((ContextWrapper) mLoadOfflineMsgDialog.getContext()).getBaseContext();
            if (context instanceof Activity){
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
                    mLoadOfflineMsgDialog.dismiss();
            } else
                mLoadOfflineMsgDialog.dismiss();
        }
    }

    /**
     * 处理分享过来的文件
     */
    private void setShare(){
        SharedPreferences sharedPreferences = getSharedPreferences(IMAGE_SHARE, MODE_PRIVATE);
        if (sharedPreferences == null) {
            return;
        }
        String filePath = sharedPreferences.getString(IMAGE_SHARE, "");
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The saved path is cleared before it is handled, so each share is handled once even
        // though this runs on every resume.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(IMAGE_SHARE, "");
        editor.commit();
        // The image test uses contains, not endsWith. Non-images over 20,000,000 bytes are
        // refused. File.length gives 0 for a missing path, so a missing path passes the size
        // check.
        if (!filePath.contains(".png") && !filePath.contains(".jpg")) {
            //非图片直接转发
            if (new File(filePath).length() > 20000000) {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_big_file_timeout));
                return;
            }
            ForwardListActivity.start(this, filePath);
            overridePendingTransition(R.anim.activity_open_from_bottom, 0);
        } else {
            //图片可分享给好友或发布动态
            ArrayList<ListHandleBean> handleList = new ArrayList<>(2);
            handleList.add(new ListHandleBean(getString(R.string.share_to_friend), 0));
            handleList.add(new ListHandleBean(getString(R.string.share_to_new), 1));
            new ListHandleCancelDialog(this, handleList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        ForwardListActivity.start(MainActivity.this, filePath);
                        overridePendingTransition(R.anim.activity_open_from_bottom, 0);
                    } else if (position == 1) {
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(filePath);
                        Intent intent = PublishMomentActivity.createIntent(MainActivity.this, paths);
                        startActivity(intent);
                    }
                }
            }).show();
        }
    }


    private static final int HANDLER_POST_WHAT_FETCH_TOKEN = 10;
    /**
     * 3,000,000 ms, so tokens are fetched again about 50 minutes after a token response.
     */
    private static final int POST_FETCH_TOKEN_DELAY_TIME = 3000000;

    private final Handler mFetchTokenHandler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case HANDLER_POST_WHAT_FETCH_TOKEN:
                    getNewToken();
                    break;
            }
        }
    };

    public void setMomentNoticeCount(int count){
        mMomentNoticeCount.set(count);
    }

    public void setMomentNotice(boolean moment){

        // While privacy-friend messages are unread, a false is ignored so the dot stays.
        // refreshRedDot and the AdvanceFunctionEvent handler clear isNeedShowRed first when they
        // need to hide it.
        if (isNeedShowRed && !moment){
            return;
        }

        Log.e(TAG,"setMomentNotice:"+moment);
        mMomentNotice.set(moment);
    }

    @Override
    protected void after() {
        super.after();
        // Creates a default global config row for this jid only when none exists.
        if(GlobalConfigSql.querySingle(Variables.getInstance().getJid()) == null) {
            GlobalConfigSql.saveOrUpdate(Variables.getInstance().getJid(), 0L, false, false, false);
        }
        setPhone(jid);
        MessageSql.setLoadingToFail(jid);
        XmppManager.getInstance().loadVCard(jid);
        XmppManager.getInstance().getUpFileToken();
        XmppManager.getInstance().getUpFileAuthorizationToken();

        //如果首次登陆，拉去群组信息
        if(!FirstLoginSql.isExist(jid)) {
            // Runs once per jid. The FirstLoginModel saved below marks the group fetch as done.
            mFirstUuid = XmppManager.getInstance().getUserGroupV3("1");
            FirstLoginModel firstLoginModel = new FirstLoginModel();
            firstLoginModel.setUsrJid(jid);
            firstLoginModel.setIsFirst(false);
            firstLoginModel.save();
        }
        Log.e(TAG,"刷新伪装模式红点状态");
        refreshRedDot();
        //处理推送进入逻辑
        Intent intent = getIntent();
        String action=intent.getAction();
        // With no action, or with ACTION_MSG and no stored message, the method returns before the
        // log upload at its end.
        if(TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case ACTION_REQUEST:
                FriendRequestActivity.start(MainActivity.this);
                break;
            case ACTION_MSG:
                MessageModel messageModel=MessageSql.queryFromId(intent.getLongExtra("msgId",-1));
                if(messageModel==null) {
                    return;
                }
                Intent startIntent=null;
                // Chat types 0 and 4 open a single chat, or a stranger chat when the sender is not
                // a friend. Type 1 opens a group chat and type 3 opens ChatPriActivity. Other
                // types open nothing.
                switch (messageModel.getChatType()) {
                    case MessageModel.CHAT_SINGLE:
                    case MessageModel.CHAT_STRANGER:
                        if(!FriendSql.isFriend(Variables.getInstance().getJid(), messageModel.getChatJid())) {
                            startIntent = ChatStrangerActivity.createStartIntent(this, mUserJid, messageModel.getSender(), messageModel.getChatJid());
                        }else {
                            startIntent = ChatSingleActivity.createStartIntent(this, mUserJid, messageModel.getChatJid());
                        }
                        break;
                    case MessageModel.CHAT_GROUP:
                        startIntent = ChatGroupActivity.createStartIntent(this, mUserJid, messageModel.getChatJid());
                        break;
                    case MessageModel.CHAT_PRI:
                        startIntent=ChatPriActivity.createStartIntent(this,mUserJid,messageModel.getChatJid());
                        break;
                }
                if(startIntent!=null) {
                    MainActivity.this.startActivity(startIntent);
                }
                break;
        }
        //上传日志
        UploadLogManager.getInstance().upload();
    }

    private List<CustomKeyBean> keyBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean isFromLogin = intent.getBooleanExtra("isFromLogin",false);
        // Auto-lock is not started when arriving straight from login.
        if (AdvanceFunctionManager.getInstance().hasAutoLockRight() && !isFromLogin){
            AutoLockScreenManager.getInstance().init(this);
        }
    }

    /**
     * 显示修改用户名弹窗
     */
    private void showAlertUserNameDialog(){
        // Runs after 2300 ms and asks for a new id only when the stored user_id has capitals.
        getWindow().getDecorView().postDelayed(()->{
            UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
            if(userModel!=null){
                String userId = userModel.getUser_id();
                if (checkJidUppercase(userId)){
                    alterUserId(userId);
                }
            }
        },2300);
    }

    private void requestPhoneStatePermission(){
        PermissionUtils.requestPermissions(this, PermissionUtils.PHONE_STATE, 1011, new PermissionResult() {
            @Override
            public void onGranted() {
            }
            @Override
            public void onDenied() {
                PermissionDialog permissionDialog=new PermissionDialog(MainActivity.this,LanguageUtils.getString(R.string.permossion_phone_state));
                permissionDialog.show();
            }
        });
    }

    private void initUnReadCount(){
        mUnReadCount.set(NewsSql.queryUnReadCount(jid));
        mUnReadFriendCount.set(initReqCount());
    }

    private void setPhone(String jid){
        UserModel userModel= UserSql.queryUser(jid);
        if(userModel!=null) {
            Variables.getInstance().setTel(userModel.getTel());
        }
    }

    public int initReqCount(){
        int count=0;
        // Counts pending "subscribe" requests with status 1. An empty list gives 0.
        List<FriendRequestModel> friendModelList = FriendRequestSql.queryTo(Variables.getInstance().getJid(), "subscribe", 1);
        if (friendModelList.size()>0){
            count = friendModelList.size();
        }
        return count;
    }

    private int exitCount;//退出次数
    private ReqClearApiBean mClearBean;
    @Override
    protected void onResume() {
        // Counts and shares are refreshed before super.onResume.
        initUnReadCount();
        setShare();
        super.onResume();
        Log.e(TAG, "onResume");
    }

    private String mFirstUuid;
    private String mGroupVersionUuid;

    private boolean isLoadOfflineMsg = false;
    private static final int LOAD_OFFLINE_MSG = 101;
    private static final int MAX_OFFLINE_MSG_COUNT = 5;
    private int mCurrentOfflineMsgCount = 0;
    private Handler mTimerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MainActivity.LOAD_OFFLINE_MSG:
                    // Once loading has started, polling stops and the counter resets. The dialog
                    // is then closed by the OfflineMsgLoadingEvent that reports loading done.
                    if(isLoadOfflineMsg) {
                        mTimerHandler.removeMessages(MainActivity.LOAD_OFFLINE_MSG);
                        mCurrentOfflineMsgCount = 0;
                        return;
                    }
                    // Polling for the offline-message load. The first tick comes 800 ms after
                    // init. Counts 0 to 5 each re-post one second later, and the tick at count 6
                    // closes the dialog. That is about 800 + 6 × 1000 = 6800 ms when no loading
                    // event arrives.
                    if(mCurrentOfflineMsgCount <= MainActivity.MAX_OFFLINE_MSG_COUNT) {
                        mCurrentOfflineMsgCount += 1;
                        mTimerHandler.sendEmptyMessageDelayed(MainActivity.LOAD_OFFLINE_MSG, 1000);
                    } else {
                        mTimerHandler.removeMessages(MainActivity.LOAD_OFFLINE_MSG);
                        if (!isLoadOfflineMsg){
                            dismissOfflineMsgDialog();
                            showAlertUserNameDialog();
                        }
                        mCurrentOfflineMsgCount = 0;
                    }
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEventMainThread(OfflineMsgLoadingEvent event) {
        isLoadOfflineMsg = event.isWaitLoading();
        if(isLoadOfflineMsg) {
            runOnUiThread(() -> {
                createOrShowOfflineMsgDialog();
            });
        } else {
            runOnUiThread(() -> {
                // The dialog closes one second later. The user-name prompt schedules itself 2300
                // ms out, so it appears after the dialog is gone.
                getWindow().getDecorView().postDelayed(()->{
                    dismissOfflineMsgDialog();
                },1000);
                showAlertUserNameDialog();
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public synchronized void onEventMainThread(BaseResponse response) {
        // These actions can change unread news or requests, so both badges are recounted.
        switch(response.getAction()){
            case "receiveFriendAdd":
            case "sendMessage":
            case "ReceiveMessage":
            case "deleteFriend":
            case "readNews":
            case "deleteMessage":
            case "recCancelMessage":
            case "friend_request_pass":
                initUnReadCount();
                break;
            case "connect_success":
                Variables.getInstance().setNetWork(true);
                break;
            case "connect_fail":
                Variables.getInstance().setNetWork(false);
                break;
            case "get_vip_info":
                if (AdvanceFunctionManager.getInstance().hasMenuAdvanceFunctionRights()){
                    SharedPreferences sharedPreferences = getSharedPreferences("vip_config", MODE_PRIVATE);
                    boolean isSet = sharedPreferences.getBoolean("is_set_lock"+Variables.getInstance().getJid(), false);
                    if (!isSet){
                        //获取栈顶activity
                        String topActName = AppUtils.getCurrentTopActivityName(MainActivity.this);
                        // Nothing is launched while a gesture or password screen is already on
                        // top, so repeated get_vip_info responses do not stack screens.
                        BLog.d(TAG, "topActName: " + topActName + ", AF: " + AFCreateGestureActivity.class.getCanonicalName());
                        //已在设置密码界面时不再跳转
                        if (!AFCreateGestureActivity.class.getCanonicalName().equals(topActName)
                                && !AFPasswordCreateActivity.class.getCanonicalName().equals(topActName)) {
                            if (!AutoLockScreenManager.getInstance().hasSettLockPsw()){
                                goToSettingLockPsw();
                            }else if (!AutoLockScreenManager.getInstance().hasSettDestroyPsw()){
                                gotoSettingDestroyPsw();
                            }
                        }
                    }

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpecialFriendResponse response){
        if(response.isState()){
            BLog.e(TAG,"---------------删除好友会话");
            initUnReadCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupVersionResponse response){
        XmppManager.getInstance().getUserGroupV3("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse response){
        if ("get_groups_v3".equals(response.getAction())) {
            // Group info is requested with each group's current version, then members are
            // requested for every group.
            List<UserGroupModel> userGroupModelList= UserGroupSql.query(jid);
            for (int i = 0; i < userGroupModelList.size(); i++) {
                XmppManager.getInstance().getGroupInformationV3(userGroupModelList.get(i).getGid(), userGroupModelList.get(i).getGroup().getGroup_information_version());
            }
            ArrayList<String> mStrings=new ArrayList<>();
            for (int i = 0; i < userGroupModelList.size(); i++) {
                XmppManager.getInstance().getMembersV3(userGroupModelList.get(i).getGid(),mStrings);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse searchUserResponse){
        // Refreshes the stored phone only for searches on the own jid.
        if (("search".equals(searchUserResponse.getAction()) || "search_v2".equals(searchUserResponse.getAction()))
                && jid.equals(searchUserResponse.getJid())) {
            setPhone(jid);
        }
        String result = searchUserResponse.getResult();
        if(ResultCode.SEARCH_NO_USER.equals(result)) {
            return;
        }
        // The flag comes from the first array element. A parse failure stores "0".
        if(!TextUtils.isEmpty(result) && result.contains("pc_login_forbidden")) {
            try {
                JSONArray jsonArray = new JSONArray(searchUserResponse.getResult());
                Hawk.put("Login_For_bidden",jsonArray.getJSONObject(0).getString("pc_login_forbidden"));
            } catch (JSONException e) {
                e.printStackTrace();
                Hawk.put("Login_For_bidden","0");
            }
        }
    }

    private String usernameAfterModify;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetUserResponse setUserResponse){
        dismissLoading();
        if (setUserResponse.isState()) {
            switch (setUserResponse.getQuery_type()){
                case "set_user_id":
                    // The local user id changes only after the server has confirmed it.
                    if (usernameAfterModify!=null && !usernameAfterModify.isEmpty()) {
                        // 修改本地用户名称
                            UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
                            if (userModel != null) {
                                userModel.setUser_id(usernameAfterModify);
                                userModel.save();
                            }
                        ToastUtils.toast(LanguageUtils.getString(R.string.resultCode_SET_GROUP_NAME_SUCCESS));
                    }
                    break;
            }
        } else {
            // Per the comment below, code 1020 means the name is taken.
            if (setUserResponse.getCode() == 1020) {
                // 用户名已存在，请重新输入！
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_username_exit));
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEventMainThread(final LoginResponse response) {
        Log.e(TAG, "onEventMainThread ---LoginResponse FORBIDDEN_WITHOUT_CLEAR:" + response.getResult());
        if ("replaceLogin".equals(response.getAction())) {
            Log.e(TAG,"onEventMainThread ---LoginResponse REPLACE_LOGIN:");
            // An empty jid means the session has already been torn down, so a repeated response
            // does nothing.
            if (TextUtils.isEmpty(Variables.getInstance().getJid())) {
                return;
            }
            //大群视频关闭
            if (AgoraGroupSmallUtil.getInstance().isShow()) {
                AgoraGroupSmallUtil.getInstance().finish(true);
            }
            //单聊视频关闭
            if (FloatWindowUtil.getInstance().isShow()) {
                FloatWindowUtil.getInstance().distory(true);
            }
            Toast.makeText(this, response.getResult(), Toast.LENGTH_SHORT).show();
            XmppManager.getInstance().exit();
            Variables.getInstance().setJid("");
            startActivity(new Intent(this, LoginActivity.class));
            ActivityStack.finishAllActivity();
        }else if ("login".equals(response.getAction()) && ("10003".equals(response.getResult())||"10004".equals(response.getResult())||"10005".equals(response.getResult()))) {
            Log.e(TAG, "onEventMainThread ---LoginResponse FORBIDDEN_WITHOUT_CLEAR:" + response.getResult());
            if (TextUtils.isEmpty(Variables.getInstance().getJid())) {
                return;
            }
            // Only 10003 wipes local messages, news, friends, users and groups and sends a notice.
            // 10004 and 10005 only end the session.
            if("10003".equals(response.getResult())){//禁止，并清除数据
                // User id and nickname are read before UserSql.deleteAll below, because the
                // data-clear notice still needs them after the local tables are wiped.
                String userId = "", nickName = "";
                UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
                if(userModel != null) {
                    userId = userModel.getUser_id();
                    nickName = userModel.getNickName();
                }
                MessageSql.deleteAll();
                NewsSql.deleteAll();
                FriendSql.deleteAll();
                ReserveUtil.putRosterVersion(BaseApp.getInstance(), "");
                UserSql.deleteAll();
                GroupSql.deleteAll();
                GroupMemberSql.deleteAll();
                mClearBean = new ReqClearApiBean(userId, nickName, 0, BaseApp.getInstance().getResources().getString(R.string.prohibit_login_destroy_data));
                if (!keyBeanList.isEmpty()) {
                    //取第一个
                    CustomKeyBean customKeyBean = keyBeanList.get(0);
                    uploadCrtData(customKeyBean.getVersion(), customKeyBean.getKey(), mClearBean);
                }
            }
            //大群视频关闭
            if (AgoraGroupSmallUtil.getInstance().isShow()) {
                AgoraGroupSmallUtil.getInstance().finish(true);
            }
            //单聊视频关闭
            if (FloatWindowUtil.getInstance().isShow()) {
                FloatWindowUtil.getInstance().distory(true);
            }
            XmppManager.getInstance().exit();
            Variables.getInstance().setJid("");
            startActivity(new Intent(this, LoginActivity.class));
            ActivityStack.finishAllActivity();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /** 退出 */
    private void exit() {
        // A second back press within two seconds finishes the activity. run() resets the count
        // after that time.
        if(exitCount>0) {
            handler.removeCallbacks(this);
            finish();
        } else {
            exitCount++;
            handler.postDelayed(this,2000);
            ToastUtils.toast(LanguageUtils.getString(R.string.toast_message_exit_hint));
        }
    }

    @Override
    public void run() {
        exitCount =0;
    }

    @Override
    protected void onDestroy() {
        dismissOfflineMsgDialog();
        //关闭电话监听
        if (mReceiver!=null) {
            unregisterReceiver(mReceiver);
            mReceiver=null;
        }
        super.onDestroy();

        // Pending offline polling is dropped so that no tick runs after destroy.
        mTimerHandler.removeCallbacksAndMessages(null);
        mTimerHandler = null;
        //关闭监听消息焚毁
        stopService(new Intent(this, DeleteMessageService.class));
        Log.e(TAG, "onDestroy");
        OssStorageHelper.getInstance().unregisterEventBus();
        advanceFunctionDestroy();
        UpgradeUtils.setIsUpgrade(false);
        OfflineMsgUtils.setOfflining(false);
        // The lock status returns to 0 when this activity is destroyed.
        if (AdvanceFunctionManager.getInstance().hasAutoLockRight()){
            AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
            autoLockModel.setLockStatus(0);
            AutoLockSql.save(autoLockModel);
        }
    }

    private void advanceFunctionDestroy(){
        BubbleFloatWindowManager.getInstance().distory();
        Log.e(TAG, "onDestroy");
        AutoLockScreenManager.getInstance().destory();
        AdvanceFunctionManager.getInstance().destroy();
        LocationManager.getInstance().destroyLocation();
        UploadIntrusionManager.getInstance().destroy();
    }

    public void onAddStream(MediaStream mediaStream){}

    PeerConnection.IceConnectionState connectionState;




    /**
     * 方法描述：设置tablayout
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonSettingActivity.CommonEvent event) {
        setTabLayout();
    }


    private void setTabLayout(){
        // The visibility flag sits in a preference file named by the jid, under the jid as key. It
        // defaults to hidden.
        boolean switchVisibility =
                getSharedPreferences(Variables.getInstance().getJid(), MODE_PRIVATE).getBoolean(Variables.getInstance().getJid(), false);
        // The three guides move together with the recent-calls tab's visibility.
        if (switchVisibility){//可见
            Guideline guideline = (Guideline) findViewById(R.id.guideline7);
            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) guideline.getLayoutParams());
            layoutParams.guidePercent = 0.1f;
            guideline.setLayoutParams(layoutParams);

            Guideline guideline8 = (Guideline) findViewById(R.id.guideline8);
            ConstraintLayout.LayoutParams layoutParams8 = ((ConstraintLayout.LayoutParams) guideline8.getLayoutParams());
            layoutParams8.guidePercent = 0.5f;
            guideline8.setLayoutParams(layoutParams8);

            Guideline guidelineR = (Guideline) findViewById(R.id.guideline);
            ConstraintLayout.LayoutParams layoutParams6 = ((ConstraintLayout.LayoutParams) guidelineR.getLayoutParams());
            layoutParams6.guidePercent = 0.7f;
            guidelineR.setLayoutParams(layoutParams6);
            mBinding.mainTabRecentCalls.setVisibility(View.VISIBLE);
        }else {//不可见
            Guideline guideline = (Guideline) findViewById(R.id.guideline7);
            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) guideline.getLayoutParams());
            layoutParams.guidePercent = 0.13f;
            guideline.setLayoutParams(layoutParams);

            Guideline guideline8 = (Guideline) findViewById(R.id.guideline8);
            ConstraintLayout.LayoutParams layoutParams8 = ((ConstraintLayout.LayoutParams) guideline8.getLayoutParams());
            layoutParams8.guidePercent = 0.37f;
            guideline8.setLayoutParams(layoutParams8);

            Guideline guidelineR = (Guideline) findViewById(R.id.guideline);
            ConstraintLayout.LayoutParams layoutParams6 = ((ConstraintLayout.LayoutParams) guidelineR.getLayoutParams());
            layoutParams6.guidePercent = 0.63f;
            guidelineR.setLayoutParams(layoutParams6);
            mBinding.mainTabRecentCalls.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SdpResponse sdpResponse) {
        //有人呼叫，或通话挂断，或呼叫已被接听
        final SdpBean bean = sdpResponse.getBean();
        switch (bean.getType()){
            case "init":
                Timber.e("SdpBean.TYPE_INIT");
                startWebRtc(bean);
                break;
            //对方拒绝、挂断或已处理，延时关闭通话界面
            case "refuse":
            case "leave":
            case "handled":
                // This runs whether or not the call is minimized. The second isStart check covers
                // a screen that closed during the two-second delay.
                if(WebrtcActivity.isStart){
                    mHandler.postDelayed(() -> {
                        if (WebrtcActivity.isStart)
                            ActivityStack.finishActivity(WebrtcActivity.class);
                    },2000);
                }
                break;
        }

        // Below this point the response only matters while the call is minimized into the float
        // window. isZoomOut is true only after a type-4 ZoomInZoomOutEvent has filled the call
        // fields.
        if (!isZoomOut){
            return;
        }
        if (!mUserJid.equals(bean.getReceive())) {
            return;
        }
        switch (bean.getType()) {
            case "ICE":
                mPeerConnection.addIceCandidate(bean.toIceCandidate());
                break;
            case "answer":
                setSdp(bean);
                break;
            case "offer":
                if(mMediaPlayer!=null) {
                    mMediaPlayer.stop();
                }
                // Setting isOffer cancels the 30-second unanswered-call close posted in the
                // ZoomInZoomOutEvent handler.
                isOffer=true;
                setSdp(bean);
                mPeerConnection.createAnswer(mSdpObserver, getRemoteMediaConstraints());
                break;
            case "refuse"://  对方拒绝
            case "leave"://  对方挂断
            case "handled":
                closeWindow();
                playVoice(true);
                break;
            case "before_to_audio":
            case "after_to_audio":
                switchAudio();
                break;
        }
    }

    private void playVoice(boolean isHandUp){
        // The hang-up tone reuses the current player. The ring tone picks tone 2 when mType is 1,
        // otherwise tone 1.
        if(isHandUp){
            mMediaPlayer = WebRtcTone.getTone(this, 3, mMediaPlayer);
        }else{
            if (mType==1){
                mMediaPlayer = WebRtcTone.getTone(this, 2, null);
            }else {
                mMediaPlayer = WebRtcTone.getTone(this, 1, null);
            }
        }
        // Playback starts only once the player reports prepared.
        if (mMediaPlayer != null)
            mMediaPlayer.setOnPreparedListener(mp -> {
                mMediaPlayer.start();
            });
    }


    public MediaConstraints getRemoteMediaConstraints() {
        MediaConstraints mediaConstraints = new MediaConstraints();
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        // Video is received only for video calls.
        if (mCallType.equals("video")) {
            mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        }
        mediaConstraints.optional.add(
                new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        return mediaConstraints;
    }

    private void setSdp(SdpBean sdpBean){
        // The bean type must be a canonical SDP type. Only "answer" and "offer" reach this method.
        SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.fromCanonicalForm(sdpBean.getType()), sdpBean.getSdp());
        Log.i(TAG, "setRemoteDescription");
        mPeerConnection.setRemoteDescription(mSdpObserver, sessionDescription);
    }

    private SdpBean getSdpBean(String type){
        SdpBean sdpBean = new SdpBean();
        sdpBean.setReceive(mChatJid);
        sdpBean.setSender(mUserJid);
        sdpBean.setType(type);
        sdpBean.setCallType(mCallType);
        return sdpBean;
    }

    private void startWebRtc(final SdpBean sdpBean){
        PermissionUtils.reqWebRtc(this,1001, new PermissionResult() {
            @Override
            public void onGranted() {
                Intent intent=WebrtcActivity.createIntent(MainActivity.this, Variables.getInstance().getJid(),sdpBean.getSender(), 1,sdpBean.getCallType());
                startActivity(intent);
            }

            @Override
            public void onDenied() {
                // Sender and receiver are swapped so that the refusal goes back to the caller.
                SdpBean sdpBean1 = new SdpBean();
                sdpBean1.setReceive(sdpBean.getSender());
                sdpBean1.setSender(sdpBean.getReceive());
                sdpBean1.setType("refuse");
                sdpBean1.setCallType(sdpBean.getCallType());
                XmppManager.getInstance().sendSdp(sdpBean1);
                PermissionDialog permissionDialog=new PermissionDialog(MainActivity.this,LanguageUtils.getString(R.string.permossion_audio));
                permissionDialog.show();
            }
        });
    }

    //  —————音频录像处理——————

    private PeerConnection mPeerConnection;

    Handler mHandler=new Handler();

    SdpObserverImpl mSdpObserver = new SdpObserverImpl();

    ZoomInZoomOutEvent event;

    boolean isZoomOut=false;

    private VideoRenderer.Callbacks mRemoteRender;

    private MediaStream mLocalMS;

    private VideoTrack mLocalVideoTrack;

    private VideoTrack mRemoteVideoTrack;

    VideoRenderer videoRenderer;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ZoomInZoomOutEvent event){
        // Only type 4 minimizes a call. It copies the call state and takes over the shared peer
        // connection.
        if(event.getType()==4){
            isZoomOut=true;
            mType=event.getmType();
            mChatJid=event.getmChatJid();
            mUserJid=event.getmUserJid();
            mCallType=event.getmCallType();
            time=event.getTime();
            isOffer=event.isOffer();
            // When not marked as an offer, the tone plays and the window closes after 30 s unless
            // an offer or an audio switch has set isOffer in the meantime.
            if(!isOffer){
               playVoice(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isOffer){
                            closeWindow();
                        }
                    }
                },30*1000);
            }
            mPeerConnection= BaseApp.getInstance().getmPeerConnection();
        }
    }

    private void switchAudio(){
        // isOffer is set here as well, so the switch also stops the 30-second auto-close.
        isOffer=true;
        mCallType="audio";
        // Only the local video track is removed. getRemoteMediaConstraints then stops asking for
        // video, because mCallType is now "audio".
        if(BaseApp.getInstance().getmLocalMS()!=null&&BaseApp.getInstance().getmLocalVideoTrack()!=null){
            BaseApp.getInstance().getmLocalMS().removeTrack(BaseApp.getInstance().getmLocalVideoTrack());
        }
        FloatWindowManager.getInstance().setAudioView();
    }

    /**
     * Started on DISCONNECTED. After 8 s the window closes unless the state has returned to
     * CONNECTED in the meantime.
     */
    CountDownTimer timer=new CountDownTimer(8*1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            if(!connectionState.equals(PeerConnection.IceConnectionState.CONNECTED)){
                closeWindow();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FloatWindowClickEvent event){
        toWebRtc();
    }

    private void toWebRtc(){
        // Cleared before opening the call screen, so this activity stops handling signaling and
        // connection events for the call.
        isZoomOut=false;
        FloatWindowManager.getInstance().dismissWindow();
        startActivity(WebrtcActivity.createIntent(this, mUserJid,mChatJid, mType,mCallType,time,isOffer,true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PeerConnectionObserverEvent event){
        // Connection events matter only while the call is minimized.
        if (!isZoomOut){
            return;
        }
        switch (event.getType()){
            case 1:
                onIceConnectionChange(event.getIceConnectionState());
                break;
            case 2:
                onIceCandidate(event.getIceCandidate());
                break;
            case 3:
                onAddStream(event.getMediaStream());
                break;
        }
    }

    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        //如果状态为关闭，则关闭窗口
        //如果状态为断开，则开启定时器，定时器结束时如果状态还没有接通，则关闭窗口
        Log.i(TAG, "onIceConnectionChange:" + iceConnectionState);
        connectionState=iceConnectionState;
        if(iceConnectionState.equals(PeerConnection.IceConnectionState.CLOSED)){
            closeWindow();
        }else if(iceConnectionState.equals(PeerConnection.IceConnectionState.DISCONNECTED)){
            // Cancel then start restarts the full 8 s on every new disconnect.
            timer.cancel();
            timer.start();
        }else if(iceConnectionState.equals(PeerConnection.IceConnectionState.CONNECTED)){
            // Replaces the call time from the event with the moment the connection came up.
            // SystemClock.elapsedRealtime is used, not wall-clock time.
            time= SystemClock.elapsedRealtime();
        }
    }

    private void closeWindow(){
        // Cleared first so that later signaling events for this call are ignored. The peer
        // connection and capturer live in BaseApp, so they are closed and set to null there.
        isZoomOut=false;
        if(mMediaPlayer!=null) {
            mMediaPlayer.stop();
        }
        FloatWindowManager.getInstance().dismissWindow();
        if(BaseApp.getInstance().getmPeerConnection()!=null) {
            BaseApp.getInstance().getmPeerConnection().close();
            BaseApp.getInstance().setmPeerConnection(null);
        }
        if(BaseApp.getInstance().getmCapturer()!=null) {
            BaseApp.getInstance().getmVideoSource().stop();
            BaseApp.getInstance().setmCapturer(null);
        }
    }

    public void onIceCandidate(final IceCandidate iceCandidate) {
        Log.i(TAG, "onIceCandidate:" + iceCandidate.toString());
        XmppManager.getInstance().sendSdp(new SdpBean(mUserJid, mChatJid, iceCandidate));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SdpObserverEvent event){
        if (!isZoomOut){
            return;
        }
        // Type 1 is a created description. Types 2 and 3 end the call.
        switch (event.getType()){
            case 1:
                onCreateSuccess(event.getSessionDescription());
                break;
            case 2:
            case 3:
                closeWindow();
                break;
        }
    }

    public void onCreateSuccess(SessionDescription sessionDescription) {
        Log.i(TAG, "createObserver onCreateSuccess");
        // The local description is set before the SDP is sent to the peer.
        mPeerConnection.setLocalDescription(mSdpObserver, sessionDescription);
        SdpBean sdpBean = new SdpBean(mUserJid, mChatJid, sessionDescription.type.canonicalForm(), sessionDescription.description);
        XmppManager.getInstance().sendSdp(sdpBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabEvent event){
        if(event.getType()==1){
            mBinding.mainTabGroup.check(R.id.main_tab_message);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgoraResponse agoraResponse) {
        AgoraIQUtil.getInstance().onEventMainThread(MainActivity.this, agoraResponse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OfflineTokenResponse offlineTokenResponse) {
        // Waits two seconds. On failure it asks for the token again with the returned status.
        BaseApp.getInstance().mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (offlineTokenResponse != null && offlineTokenResponse.isState()) {
                    OfflineMsgUtils.getOfflineMsg(offlineTokenResponse.getUserId());
                } else {
                    XmppManager.getInstance().getOfflineToken(offlineTokenResponse.getStatus());
                }
            }
        }, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgoraGroupResponse agoraGroupResponse) {
        if (agoraGroupResponse == null || !agoraGroupResponse.isState() || agoraGroupResponse.data == null)
            return;
        if ("get_call_status".equals(agoraGroupResponse.getQuery_type())) {
            BLog.e("MainActivity", " ---- 群聊呼叫" + agoraGroupResponse.getQuery_type());
            // Inside the group call UI, a member count of one or none in the minimised call's own
            // group means everyone else has hung up or refused, so the call ends.
            if (ActivityStack.currentActivity() instanceof AgoraGroupActivity || AgoraGroupSmallUtil.getInstance().isShow()) {
                if ((agoraGroupResponse.data.members == null || agoraGroupResponse.data.members.size() <= 1)
                        && AgoraGroupSmallUtil.getInstance().isShowFor(agoraGroupResponse.data.gid)) {
                    // 只有挂断 或者拒绝的情况 退出当前通话页面
                    AgoraGroupSmallUtil.getInstance().finish(true);
                    BLog.e("AgoraSignaUtil", " ---- 群聊呼叫  退出");
                }
            } else {
                // 判断此群是否为秘密群组
                String groupId = agoraGroupResponse.data.gid;
                // A gid without the "@mc" suffix gets it added before the privacy-group lookup. In
                // the camouflage modes, invites from privacy groups are dropped.
                if (groupId != null && !groupId.endsWith("@mc")) {
                    String groupJid = groupId + "@mc";
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                            && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                            && AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), groupJid)) {
                        // 隐私模式不处理群聊邀请
                        return;
                    }
                }
                // Without members there is no call to join.
                if (agoraGroupResponse.data.members == null || agoraGroupResponse.data.members.size() == 0)
                    return;
                startVideoCall(agoraGroupResponse);
            }

        }
    }

    private void startVideoCall(AgoraGroupResponse agoraGroupResponse) {
        PermissionUtils.reqWebRtc(this, 1001, new PermissionResult() {
            @Override
            public void onGranted() {
                AgoraGroupInfo agoraGroupInfo = new AgoraGroupInfo();
                agoraGroupInfo.mRequestType = 0;
                agoraGroupInfo.channel = agoraGroupResponse.data.channel;
                agoraGroupInfo.token = agoraGroupResponse.data.token;
                agoraGroupInfo.gid = agoraGroupResponse.data.gid;
                boolean isCall = false;
                boolean isSelf = false;
                // 获取本地信息
                if (agoraGroupResponse.data.members != null) {
                    agoraGroupInfo.members = new ArrayList<>();
                    for (int i = 0, size = agoraGroupResponse.data.members.size(); i < size; i++) {
                        UserModel userModel = UserSql.queryUser(agoraGroupResponse.data.members.get(i).jid);
                        if (userModel!=null){
                            agoraGroupResponse.data.members.get(i).mUserHead = userModel.getHead();
                            agoraGroupResponse.data.members.get(i).mUserName = userModel.getNickName();
                        }else {
                            XmppManager.getInstance().loadVCardIfNull(agoraGroupResponse.data.members.get(i).jid);
                        }
                        // isSelf means the own jid is listed and is not already active (status 1).
                        // isCall means at least one member has status 1.
                        if (Variables.getInstance().getJid().equals(agoraGroupResponse.data.members.get(i).jid) && agoraGroupResponse.data.members.get(i).status!=1)
                            isSelf = true;
                        if (1 == agoraGroupResponse.data.members.get(i).status)
                            // 有一个正在语音
                            isCall = true;
                    }
                    agoraGroupInfo.members.addAll(agoraGroupResponse.data.members);
                }
                // The call screen opens only with at least two members, someone already active,
                // and self listed but not active. In every other case the stored info for the
                // group is removed.
                if (agoraGroupInfo.members == null
                        || agoraGroupInfo.members.size() < 2
                        || !isCall
                        || !isSelf) {
                    BaseApp.removeInfo(agoraGroupInfo.gid);
                } else {
                    // The info is stored before the canCalling check, so it stays even when the
                    // screen does not open.
                    BaseApp.putInfo(agoraGroupInfo.gid, agoraGroupInfo);
                    if (!AgoraCallingUtil.canCalling())
                        return;
                    startActivity(AgoraGroupActivity.createIntent(MainActivity.this,agoraGroupInfo));
                }
            }
            @Override
            public void onDenied() {
                PermissionDialog permissionDialog = new PermissionDialog(MainActivity.this, LanguageUtils.getString(R.string.permossion_audio));
                permissionDialog.show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(TAG,"onNewIntent");
        super.onNewIntent(intent);
    }

    /**************紧急功能**************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UrgentEvent event) {
        Log.e(TAG, "UrgentEvent:" + event);
        UrgentModel urgentModel = UrgentSql.query(Variables.getInstance().getJid(), event.total_id);
        if (urgentModel == null) {
            return;
        }
        // Type 2 only turns off auto-send. Types 1 and 3 also run the configured actions. Any
        // other type is ignored.
        switch (event.type) {
            case 2:
                // 只取消自动发送
                urgentModel.setAutoSend(false);
                urgentModel.save();
                return;
            case 1:
            case 3:
                break;
            default:
                return;
        }
        // Auto-send is turned off before the delayed actions, so the same urgent entry cannot fire
        // twice.
        urgentModel.setAutoSend(false);
        urgentModel.save();
        // 延时执行设置的紧急操作
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs two seconds later. Hiding and deleting run before sign-out, which ends the
                // session last.
                if (urgentModel.getHidePrivate()) {
                    hidePrivacyFriend();
                }
                if (urgentModel.getHideAll()) {
                    hideAllFriend();
                }
                if (urgentModel.getDestroy()) {
                    deleteMsg();
                }
                if (urgentModel.getSignOut()) {
                    loginOut();
                }
            }
        }, 2000);
    }

    private void hideAllFriend() {
        if (!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            return;
        }
        AdvanceFunctionManager.getInstance().gotoHighCamousflageModel(this);
    }

    private void hidePrivacyFriend() {
        if (!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            return;
        }
        AdvanceFunctionManager.getInstance().gotoCamouflageModel(this);
    }

    private void deleteMsg() {
        MessageSql.deleteAll();
        NewsSql.deleteAll();
        // Type-8 event for listeners that show the cleared messages. A notice of type 2 follows.
        AdvanceFunctionEvent advanceFunctionEvent2 = new AdvanceFunctionEvent(8);
        EventBus.getDefault().post(advanceFunctionEvent2);
        //发送预警信息
        UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
        String userId = "", nickname = "";
        if(userModel != null) {
            userId = userModel.getUser_id();
            nickname = userModel.getNickName();
        }
        mClearBean = new ReqClearApiBean(userId, nickname, 2, BaseApp.getInstance().getResources().getString(R.string.urgent_msg_destroy_data));
        if (keyBeanList.isEmpty()) {
            //空，拉取aes_gcm新列表
            XmppManager.getInstance().getAesGcmToken();
            return;
        }
        //取第一个
        CustomKeyBean customKeyBean = keyBeanList.get(0);
        uploadCrtData(customKeyBean.getVersion(), customKeyBean.getKey(), mClearBean);
    }

    /**
     * 短版本函数，使用retrofit上传
     * @param version 密钥版本号
     * @param key 密钥
     * @param bean 发送数据
     */
    private void uploadCrtData(int version, String key, ReqClearApiBean bean){
        uploadCrtData(version, key, bean.getUserId(), bean.getNickname(), bean.getType(), bean.getContent());
    }

    /**
     * 使用retrofit上传预警数据
     * @param version 密钥版本号
     * @param key 密钥
     * @param userId 用户id
     * @param nickname 用户昵称
     * @param type 类型
     * @param content 发送的文本信息
     */
    private void uploadCrtData(int version, String key, String userId, String nickname, int type, String content){
        // Sends a warning notice signed with the key at the given version. The token is computed
        // over the JSON text of the finished request, so the request must not change after that
        // line.
        SecureCrtRequest secureCrtRequest=new SecureCrtRequest();
        secureCrtRequest.setTimestamp(System.currentTimeMillis()+"");
        secureCrtRequest.setRequest_id(TextTransferUtil.getUUID());
        SecureCrtRequest.SecureCrtData data=new SecureCrtRequest.SecureCrtData();
        data.setTitle("预警消息：");
        data.setContent(SecureCrtRequest.getContent(userId, nickname, content));
        secureCrtRequest.setData(data);
        //计算token值
        String token = CustomTokenUtils.getToken(version, key, JSON.toJSONString(secureCrtRequest));
        Call<ResponseBody> call = RetrofitConfig.crmService().post_secure_crt(token, secureCrtRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String resultStr=response.body().string();
                    Log.e("prodGoogle","uploadCrtData response:"+resultStr);
                    BaseRequestBean baseRequestBean=JSON.parseObject(resultStr, BaseRequestBean.class);
                    String type = baseRequestBean.getType();
                    // A 401 or 402 type drops the first key and retries with the next one. Each
                    // retry removes one key, so there are at most as many attempts as keys. For
                    // example, with three keys and the first two rejected, the third is used. When
                    // the list is empty, a new key list is requested instead. Retries send
                    // mClearBean, not the values passed in.
                    if ("401".equals(type) || "402".equals(type)) {
                        //移除当前密钥
                        keyBeanList.remove(0);
                        boolean empty=keyBeanList.isEmpty();
                        if (!empty){
                            //非空，用下一个密钥重新请求
                            CustomKeyBean customKeyBean = keyBeanList.get(0);
                            uploadCrtData(customKeyBean.getVersion(), customKeyBean.getKey(), mClearBean);
                        }else {
                            //空，拉取aes_gcm新列表
                            XmppManager.getInstance().getAesGcmToken();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t != null) {
                    Log.e("prodGoogle","onFailure:"+t.getMessage());
                }
            }
        });
    }

    private void loginOut() {
        XmppManager.getInstance().exit();
        startActivity(new Intent(this, LoginActivity.class));
        ActivityStack.finishAllActivity();
        // Login-forbidden and marks-version values are removed so the next account starts clean.
        Hawk.delete("Login_For_bidden");
        Hawk.delete("marks_load_version");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageResponse messageResponse) {
        if (messageResponse == null) {
            return;
        }

        refreshRedDot();
    }

    private void refreshRedDot(){

        // Applies only in mode 0, where unread privacy-friend messages drive the dot.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && AdvanceFunctionManager.getInstance().getMode() == 0){
            int privacyFriendUnreadCount = NewsSql.queryPrivacyFriendUnReadCount(Variables.getInstance().getJid());
            Log.e(TAG,"未读消息数："+privacyFriendUnreadCount);
            if (privacyFriendUnreadCount>0){
                isNeedShowRed = true;
            }else {
                isNeedShowRed = false;
            }
            if (isNeedShowRed){
                setMomentNotice(true);
            }else {
                setMomentNotice(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent advanceFunctionEvent) {
        // Outside mode 0 the dot is always hidden.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                && AdvanceFunctionManager.getInstance().getMode() != 0){
            isNeedShowRed = false;
            setMomentNotice(false);
        }
        if (advanceFunctionEvent.getType() == 9 &&
                !isVip){
            checkVipSet();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final OnPhoneStateChangeEvent onPhoneStateChangeEvent) {
        // A phone state change ends any running call. Group calls close their small window and
        // activity. One-to-one calls hang up both the float window and the call activity.
        if (!(ActivityStack.currentActivity() instanceof AgoraActivity) && !FloatWindowUtil.getInstance().isShow()) {
            if (!(ActivityStack.currentActivity() instanceof AgoraGroupActivity) && !AgoraGroupSmallUtil.getInstance().isShow())
                return;
            if (AgoraGroupSmallUtil.getInstance().isShow())
                AgoraGroupSmallUtil.getInstance().finish(true);
            if (ActivityStack.currentActivity() != null && ActivityStack.currentActivity() instanceof AgoraGroupActivity) {
                ActivityStack.currentActivity().finish();
            }
            return;
        }
        if (FloatWindowUtil.getInstance().isShow()) {
            FloatWindowUtil.getInstance().hangUp();
            FloatWindowUtil.getInstance().distory(true);
        }
        if (ActivityStack.currentActivity() != null && ActivityStack.currentActivity() instanceof AgoraActivity) {
            AgoraActivity agoraActivity = (AgoraActivity) ActivityStack.currentActivity();
            if (agoraActivity != null) {
                agoraActivity.hangUp(null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServerTimestampsResponse serverTimestampsResponse) {
        dismissLoading();
        if(serverTimestampsResponse.isState() && "get_server_timestamps".equals(serverTimestampsResponse.getAction())){
            String result=serverTimestampsResponse.getResult();
            BLog.i(TAG,"GET_SERVER_TIMESTAMPS>>> result: "+result);
            try {
                JSONObject jsonObject=new JSONObject(result);
                String timestamp=jsonObject.optString("timestamp");
                long serTimestamp=Long.parseLong(timestamp);
                long locTimestamp=System.currentTimeMillis();
                // Local minus server time. For example, local 1,000,500 and server 1,000,000 give
                // 500. A missing or bad value resets it to 0.
                Constant.SERVER_TIMESTAMPS_DIFF=locTimestamp-serTimestamp;
            }catch (Exception e){
                Constant.SERVER_TIMESTAMPS_DIFF=0;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse obtainTokenResponse) {
        dismissLoading();
        if(obtainTokenResponse.isState()){
            String action = obtainTokenResponse.getAction();
            if ("get_upload_files_toke".equals(action)) {
                String jsonContent= obtainTokenResponse.getJsonContent();
                if (!TextUtils.isEmpty(jsonContent)) {
                    ObtainTokenBean bean = JSON.parseObject(jsonContent, ObtainTokenBean.class);
                    SpUtils.getEditor(this,SpUtils.getStorageName(Variables.getInstance().getJid()))
                            .putString("upload_file_token",jsonContent).commit();
                }
            } else if ("get_friends_circle_toke".equals(action)) {
                String json= obtainTokenResponse.getJsonContent();
                if (!TextUtils.isEmpty(json)) {
                    ObtainTokenBean bean = JSON.parseObject(json, ObtainTokenBean.class);
                    SpUtils.getEditor(this,SpUtils.getStorageName(Variables.getInstance().getJid()))
                            .putString("friends_circle_token",json).commit();
                }
            } else if ("get_custom_gcm_toke".equals(action)) {
                //自定义密钥
                AesGcmTokenBean tokenBean=JSON.parseObject(obtainTokenResponse.getJsonContent(), AesGcmTokenBean.class);
                // The server list replaces all keys in memory and in Hawk, so later notices start
                // from its first entry.
                keyBeanList.clear();
                keyBeanList.addAll(tokenBean.getKeyList());
                Hawk.put("custom_all_keys", JSON.toJSONString(keyBeanList));
            }
        }else {
            if(isForeground(MainActivity.class.getName()))
                ToastUtil.show(this,getString(R.string.server_connection_failed_and_try_again_later),Toast.LENGTH_SHORT);
        }
        //token处理
        if (!mFetchTokenHandler.hasMessages(HANDLER_POST_WHAT_FETCH_TOKEN)){
            // The hasMessages check keeps a single pending refresh, although several token
            // responses arrive from one getNewToken call.
            mFetchTokenHandler.sendEmptyMessageDelayed(HANDLER_POST_WHAT_FETCH_TOKEN, POST_FETCH_TOKEN_DELAY_TIME);
        }
    }

    private boolean isForeground(String name) {
        if (TextUtils.isEmpty(name))
            return false;
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Since API 21, getRunningTasks returns only this app's own tasks, which is enough to tell
        // whether this activity is on top.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        return runningTaskInfos != null && runningTaskInfos.size() > 0
                && name.equals(runningTaskInfos.get(0).topActivity.getClassName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the lock password, the destroy password is asked for next. The done flag is set
        // only once both exist.
        if (requestCode == REQ_SET_LOCK_PSW && resultCode == RESULT_OK){
            if (!AutoLockScreenManager.getInstance().hasSettDestroyPsw()){
                gotoSettingDestroyPsw();
            }else {
                getSharedPreferences("vip_config", MODE_PRIVATE).edit().putBoolean("is_set_lock"+Variables.getInstance().getJid(),true).commit();
            }
        }else if (requestCode == REQ_SET_DESTROY_PSW && resultCode == RESULT_OK){
            getSharedPreferences("vip_config", MODE_PRIVATE).edit().putBoolean("is_set_lock"+Variables.getInstance().getJid(),true).commit();

            //设置有没设置过锁屏密码对应数据库也要赋值
            AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
            autoLockModel.setIsBacksAutoLock(true);
            autoLockModel.setIsShakeLockScreen(true);
            // Both auto-lock times are set to 600, and the back and shake lock options are turned
            // on.
            autoLockModel.setAutoLockTime(600);
            autoLockModel.setLockValidTime(600);
            autoLockModel.save();
        }
    }
}
