/*
 * Keeps one process-wide storage client, built as AliOssStorage, TxOssStorage,
 * MultiQiNiuOssStorage or MyServerObjectStorage according to the type in an auth reply, plus a
 * separate upload-file token. createOssStorage clears the persisted auth, asks the XMPP layer for
 * both tokens and blocks on a shared lock until the EventBus handler has seen both replies. The
 * handler builds the client and persists its bean with Hawk. getOssStorage rebuilds the client
 * from that persisted bean when the field is empty. registerEventBus must run before
 * createOssStorage, otherwise no reply reaches the handler and the wait runs to its timeout.
 */
package com.valdator.mchatmessenger.oss.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.model.AliOssReqBean;
import com.valdator.mchatmessenger.oss.model.MyServerReqBean;
import com.valdator.mchatmessenger.oss.provider.AliOssStorage;
import com.valdator.mchatmessenger.oss.provider.MultiQiNiuOssStorage;
import com.valdator.mchatmessenger.oss.provider.MyServerObjectStorage;
import com.valdator.mchatmessenger.oss.provider.TxOssStorage;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.FileUtils;
import com.valdator.mchatmessenger.util.MD5Utils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.log.BLog;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public final class OssStorageHelper {

    private static final String TAG = "OssStorageHelper";

    /**
     * Static, so every caller shares it; written by the reply handler, the setter
     * createOssStorage(AbsOssStorage), reset and getOssStorage.
     */
    private static AbsOssStorage mOssStorage;
    /**
     * Holds only the token string, not the reply JSON; reloaded from Hawk on every getOssStorage
     * call and set by the upload-token reply.
     */
    private static String mFileUploadToken;

    private OssStorageHelper() {
    }

    public static OssStorageHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * EventBus 订阅注册
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus 取消订阅
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Locks on this instance, not on obj. The token is reloaded on every call, but a client is
     * rebuilt from the persisted bean only when the field is null, e.g. after reset. It returns
     * null when nothing is persisted or an AliOssReqBean has a type other than 1, 2 or 4.
     */
    public synchronized AbsOssStorage getOssStorage() {
        mFileUploadToken = Hawk.get("sp_oss_auth_file_upload_key", null);
        if (mOssStorage == null) {
            final Object bean = Hawk.get("sp_oss_auth_info_key", null);
            if (bean != null) {
                BLog.i(TAG, "OssStorage Bean: " + bean.toString());
                // Types 1, 2 and 4 are all persisted as AliOssReqBean, so the int type picks the
                // provider; the own-server case is told apart by its bean class instead.
                if (bean instanceof AliOssReqBean) {
                    final int type = ((AliOssReqBean) bean).getType();
                    if (type == 1) {
                        mOssStorage = OssStorageFactory.create(BaseApp.getInstance().getApplicationContext(), AliOssStorage.class)
                                .initAuthentication(bean);
                    } else if (type == 2) {
                        mOssStorage = OssStorageFactory.create(BaseApp.getInstance().getApplicationContext(), TxOssStorage.class)
                                .initAuthentication(bean);
                    } else if (type == 4) {
                        mOssStorage = OssStorageFactory.create(BaseApp.getInstance().getApplicationContext(), MultiQiNiuOssStorage.class)
                                .initAuthentication(bean);
                    }
                } else if (bean instanceof MyServerReqBean) {
                    mOssStorage = OssStorageFactory.create(BaseApp.getInstance().getApplicationContext(), MyServerObjectStorage.class)
                            .initAuthentication(bean);
                }
            }
        }
        return mOssStorage;
    }

    public static String getUploadFileToken() {
        return mFileUploadToken;
    }

    /**
     * Must not run on the main thread: the handler is delivered in MAIN mode, so a blocked main
     * thread keeps both replies from being handled until the timeout. The current client is not
     * cleared here, so on timeout or an unknown type the earlier client is returned.
     */
    public AbsOssStorage createOssStorage() throws InterruptedException {
        synchronized (obj) {
            // Deleting the persisted bean and token first keeps getOssStorage from rebuilding from
            // stale auth if this round fails.
            Hawk.delete("sp_oss_auth_info_key");
            Hawk.delete("sp_oss_auth_file_upload_key");
            //获取认证信息
            BLog.i(TAG, "createOssStorage begin");
            // The flags are cleared and both requests sent while holding obj. The handler also
            // needs obj, so no reply can set a flag before this thread starts waiting.
            mAuthReplied = false;
            mUploadReplied = false;
            XmppManager.getInstance().getOssAuthToken();
            XmppManager.getInstance().getUpFileAuthorizationToken();
            // This waits until both replies have arrived, or 10000 ms have passed. In both
            // cases it returns mOssStorage, which may still be null.
            final long deadline = System.currentTimeMillis() + 10000;
            long remaining = 10000;
            while (!(mAuthReplied && mUploadReplied) && remaining > 0) {
                // wait can return after only one reply's notifyAll, or spuriously, so the
                // remaining time is recomputed from the fixed deadline; e.g. a first reply at 3000
                // ms leaves about 7000 ms for the second.
                obj.wait(remaining);
                remaining = deadline - System.currentTimeMillis();
            }
            BLog.i(TAG, "createOssStorage finish");
        }
        BLog.i(TAG, "createOssStorage return");
        return mOssStorage;
    }

    /**
     * Replaces the shared client without touching Hawk, so reset followed by getOssStorage
     * rebuilds from the persisted bean, not from this object.
     */
    public synchronized void createOssStorage(AbsOssStorage mOssStorage) {
        OssStorageHelper.mOssStorage = mOssStorage;
    }

    /**
     * Only the client is cleared; the persisted bean stays, so the next getOssStorage rebuilds
     * from it.
     */
    public synchronized void reset() {
        mOssStorage = null;
    }

    /**
     * Lock and condition for the request/reply handshake; both flags are read and written only
     * while holding obj.
     */
    private static final Object obj = new Object();
    private static boolean mAuthReplied;
    private static boolean mUploadReplied;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse packetEvent) {
        // The JSON type field is compared as a string, and types 2 and 4 reuse AliOssReqBean. Each
        // built client's bean is persisted so getOssStorage can restore the same provider after
        // reset. An unknown type, a failed reply or a parse exception leaves the client unchanged,
        // but the flag is still set so the waiter is released.
        if ("get_oss_auth_token".equals(packetEvent.getAction())) {
            synchronized (obj) {
                if (packetEvent.isState()) {
                    String jsonStr = packetEvent.getJsonContent();
                    BLog.i(TAG, "auth token info received");
                    try {
                        final JSONObject object = new JSONObject(jsonStr);
                        final String type = object.optString("type");
                        switch (type) {
                            case "1": {
                                //阿里
                                final AliOssReqBean aliOssReqBean = JSON.parseObject(jsonStr, AliOssReqBean.class);
                                mOssStorage = OssStorageFactory.create(BaseApp.getInstance().getApplicationContext(), AliOssStorage.class)
                                        .initAuthentication(aliOssReqBean);
                                Hawk.put("sp_oss_auth_info_key", aliOssReqBean);
                                break;
                            }
                            case "2": {
                                //腾讯
                                final AliOssReqBean txOssReqBean = JSON.parseObject(jsonStr, AliOssReqBean.class);
                                mOssStorage = OssStorageFactory.create(BaseApp.getInstance().getApplicationContext(), TxOssStorage.class)
                                        .initAuthentication(txOssReqBean);
                                Hawk.put("sp_oss_auth_info_key", txOssReqBean);
                                break;
                            }
                            case "3": {
                                //本服务器
                                final MyServerReqBean myServerReqBean = JSON.parseObject(jsonStr, MyServerReqBean.class);
                                mOssStorage = OssStorageFactory.create(BaseApp.getInstance().getApplicationContext(), MyServerObjectStorage.class)
                                        .initAuthentication(myServerReqBean);
                                Hawk.put("sp_oss_auth_info_key", myServerReqBean);
                                break;
                            }
                            case "4": {
                                //七牛云存储
                                final AliOssReqBean qiNiuOssReqBean = JSON.parseObject(jsonStr, AliOssReqBean.class);
                                mOssStorage = OssStorageFactory.create(BaseApp.getInstance().getApplicationContext(), MultiQiNiuOssStorage.class)
                                        .initAuthentication(qiNiuOssReqBean);
                                Hawk.put("sp_oss_auth_info_key", qiNiuOssReqBean);
                                break;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                BLog.i(TAG, "ActionValue.GET_OSS_AUTH_TOKEN END!!!");
                mAuthReplied = true;
                obj.notifyAll();
            }
        } else if ("get_upload_files_toke".equals(packetEvent.getAction())) {
            synchronized (obj) {
                if (packetEvent.isState()) {
                    try {
                        String jsonStr = packetEvent.getJsonContent();
                        BLog.i(TAG, "auth token info received");
                        // An empty body keeps the previous token. The raw JSON goes to the per-JID
                        // SharedPreferences with commit, which writes synchronously; only the
                        // token string goes to the field and Hawk.
                        if (!TextUtils.isEmpty(jsonStr)) {
                            final ObtainTokenBean obtainTokenBean = JSON.parseObject(jsonStr, ObtainTokenBean.class);
                            final String token = obtainTokenBean.getToken();
                            SpUtils.getEditor(BaseApp.getInstance(), SpUtils.getStorageName(Variables.getInstance().getJid()))
                                    .putString("upload_file_token", jsonStr).commit();
                            mFileUploadToken = token;
                            Hawk.put("sp_oss_auth_file_upload_key", token);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                BLog.i(TAG, "ActionValue.GET_UPLOAD_FILES_TOKE END!!!");
                // This is sent even when the reply failed or parsing threw, so a waiting
                // createOssStorage does not wait out the timeout for this reply.
                mUploadReplied = true;
                obj.notifyAll();
            }
        }
    }

    /**
     * Initialization-on-demand holder: the JVM initializes this class, and so INSTANCE, once, on
     * the first getInstance call.
     */
    private static final class SingletonInstance {
        private static final OssStorageHelper INSTANCE = new OssStorageHelper();
    }

    /**
     * Returns null without touching storage when the path does not exist; otherwise returns
     * whatever executeUpload returns.
     */
    public static String uploadFile(AbsOssStorage ossStorage, AbsOssStorage.OssFileFrom ossFileFrom, Map<String, String> metaDataMap,
                                    String pathOrLink, AbsOssStorage.OnOssOperateProgressListener mProgressListener) throws RuntimeException {
        final File objectOrFile = new File(pathOrLink);
        if (!objectOrFile.exists()) {
            return null;
        }
        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes, inclusive: a file of exactly
        // 20,971,520 bytes is BIG, one byte less is NORMAL.
        final AbsOssStorage.OssFileSizeType sizeType = objectOrFile.length() >= 20 * 1024 * 1024 ? AbsOssStorage.OssFileSizeType.BIG : AbsOssStorage.OssFileSizeType.NORMAL;
        final String fileSuffix = FileUtils.getFileSuffix(objectOrFile.getAbsolutePath());
        // The object key is the lowercase UUID from MD5Utils followed by the file suffix, so the
        // local file name is not part of the key.
        final String dst = String.format("%1$s%2$s", MD5Utils.getUUidLowerCase(), fileSuffix);
        return ossStorage.executeUpload(sizeType, ossFileFrom, dst, objectOrFile.getAbsolutePath(), metaDataMap, mProgressListener);
    }
}
