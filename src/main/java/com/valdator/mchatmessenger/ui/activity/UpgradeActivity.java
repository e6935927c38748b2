/*
 * Checks for an app upgrade each time the activity starts and, on API 26 and above, walks the user
 * through downloading and installing it. UpgradeService is asked for upgrade data, which comes
 * back as an UpgradeBean on the main thread. The bean is either a blocking announcement that exits
 * the app, or a version check that may open one shared UpgradeDialog, whose agree button routes to
 * an app market or a market list. A separate path downloads the apk on a worker thread, reports
 * through a main-looper Handler, and installs through AndPermission, sending the user to the
 * unknown-sources settings screen when needed. The static dialog and the progress flag are shared
 * by every instance of every subclass.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.UpgradeBean;
import com.valdator.mchatmessenger.dialog.CommonDialog;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.dialog.UpgradeChannelDialog;
import com.valdator.mchatmessenger.dialog.UpgradeDialog;
import com.valdator.mchatmessenger.service.UpgradeService;
import com.valdator.mchatmessenger.task.DownloadFileThread;
import com.valdator.mchatmessenger.task.UpgradeDownTask;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;
import com.valdator.mchatmessenger.util.AppUpgradeUtils;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.widget.ProgressDialog;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.ActivityStack;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 *
 * 强制升级，非强制升级
 *
 */

public abstract class UpgradeActivity<T extends ViewDataBinding> extends BaseActivity<T> {

    //下载完成
    private static final int DOWNLOAD_SUCCESS = 2;
    //下载失败
    private static final int NET_ERR = 1;
    //下载进度
    private static final int DOWNLOAD_PROGRESS = 3;
    //下载取消
    private static final int DOWNLOAD_CANCEL = 4;

    private static final String TAG = "UpgradeActivity";


    private ProgressDialog mProgressDialog;

    /**
     * Set in onStart and cleared in onStop. Upgrade results are acted on only while this is
     * true.
     */
    private boolean start;
    /**
     * Static, so at most one upgrade dialog exists across all subclasses. Its owner activity
     * records which instance must release it.
     */
    private static UpgradeDialog dialog;
    /**
     * Set while a download runs; showUpgradeDialog returns early while it is true. It is cleared
     * in the download success callback.
     */
    private static boolean isProgressDialogShow;
    /**
     * Latest bean received; later steps such as the close icon, download URL and apk path read it
     * rather than their own argument.
     */
    private UpgradeBean mBean;

    @Override
    protected void onStart() {
        super.onStart();
        // Set before requesting the check so results are acted on only while visible. Each return
        // to the foreground starts a new check.
        start = true;

        UpgradeService.startUpgrade(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.start = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Only the owning activity dismisses and releases the shared dialog, so one owned by
        // another screen is left alone.
        if (dialog != null && dialog.getOwnerActivity() == this) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpgradeBean bean) {
        if (bean == null) {
            return;
        }

        mBean = bean;

        //不为空， 执行错误提示
        if (!TextUtils.isEmpty(bean.getAnn_content())){
            CommonDialog commonDialog = CommonDialog.newInstance(getString(R.string.reminder), bean.getAnn_content());
            commonDialog.setButtonText("", getString(R.string.confirm));
            commonDialog.setOnSureClickListener(v -> {
                ActivityStack.finishAllActivity();
                System.exit(0);
            });
            commonDialog.show(getSupportFragmentManager(), "upgradeErrorDialog");
            return;
        }

        // The result is stored on the bean so later steps can tell a forced ("1") from an optional
        // ("2") upgrade.
        String forceUpgrade = getForceUpgrade(bean.getVersion(), bean.getNew_version(), bean.getPl());
        bean.setUpgrade(forceUpgrade);
        if (this.start && !"0".equals(forceUpgrade) && !"3".equals(forceUpgrade)) {
            if (mBean != null) {
                // HelpActivity and forced upgrades always prompt.
                if (this instanceof HelpActivity) {
                    //帮助页面强制弹出更新对话框
                    showUpgradeDialog(bean);
                } else if ("1".equals(mBean.getUpgrade())) {
                    showUpgradeDialog(bean);
                } else {
                    // For an optional upgrade, the prompt is shown when ReserveUtil has no
                    // recorded version or one that differs from new_version. A recorded version
                    // equal to new_version silences it.
                    String version = ReserveUtil.gettVersion(this);
                    BLog.e("---------------", " ==== version =" + version + "             mBean.getNew_version()" + mBean.getNew_version());
                    if (TextUtils.isEmpty(version)) {
                        showUpgradeDialog(bean);
                    } else {
                        if (!version.equals(mBean.getNew_version())) {
                            showUpgradeDialog(bean);
                        }
                    }
                }
            }
        }
    }

    /***
     *
     * 判断客户端版本和服务器返回的版本号大小
     *
     * @param clientVersion 最小版本号
     * @param serVersion 服务器版本号
     * @param phoneList 机型列表
     * @return 1：当前版本低于最小版本 2：当前版本低于服务器版本 0：其他情况
     *
     */
    private String getForceUpgrade(String clientVersion, String serVersion,List<String> phoneList) {

        // An empty minimum version or an empty or null model list means no upgrade. Past this
        // point every version must have at least three numeric dot-separated parts, or the split
        // and parse throw.
        if (TextUtils.isEmpty(clientVersion) || phoneList == null || phoneList.isEmpty()) {
            return "0";
        }

        String[] bs1 = clientVersion.split("\\.");
        String[] bs2 = serVersion.split("\\.");
        String str3 = AppUtils.getVersionName();
        String bs3[] = str3.split("\\.");

        // Versions are packed as major*10000 + minor*100 + patch, e.g. "2.3.15" becomes 20315.
        // Ordering holds only while minor and patch stay below 100.
        int min = Integer.parseInt(bs1[0]) * 10000 + Integer.parseInt(bs1[1]) * 100 + Integer.parseInt(bs1[2]);// 最小版本号
        int current = Integer.parseInt(bs3[0]) * 10000 + Integer.parseInt(bs3[1]) * 100 + Integer.parseInt(bs3[2]);// 当前版本号
        int server = Integer.parseInt(bs2[0]) * 10000 + Integer.parseInt(bs2[1]) * 100 + Integer.parseInt(bs2[2]);// 服务器版本号

        // Manufacturers are compared in lower case. One not in the bean's list still qualifies
        // only if the list contains "other" and AppUpgradeUtils' own phone list does not name it.
        if (!phoneList.contains(Build.MANUFACTURER.toLowerCase())) {
            if (AppUpgradeUtils.getInstance().getPhoneList().contains(Build.MANUFACTURER.toLowerCase())
                    || !phoneList.contains("other"))
                return "0";
        }

        // With min 1.3.0 (10300): current 1.2.0 (10200) gives "1". Current 1.3.5 (10305) with
        // server 1.4.0 (10400) gives "2". Current equal to server gives "0".
        if (current < min) {
            return "1";
        } else if (current < server) {
            return "2";
        }
        return "0";
    }

    /***
     *
     * 提示更新升级对话框
     *
     * @param bean
     */

    protected void showUpgradeDialog(UpgradeBean bean) {
        //进度条已经显示则不再更新
        if (isProgressDialogShow) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            BLog.e(TAG, "dialog.isShowing ");
            return;
        }
        dialog = new UpgradeDialog(this, bean);
        dialog.setOwnerActivity(this);
        dialog.setAgreeListener(() -> {
            if (bean != null) {
                // The channel branch applies only to non-official builds whose channel is in the
                // bean's list. If that market cannot be opened, the filtered market list is shown
                // instead.
                if (bean.getCl() != null && !AppUpgradeUtils.getInstance().isOfficial() && bean.getCl().contains(AppUpgradeUtils.getInstance().getChannel())) {
                    if (!AppUpgradeUtils.getInstance().gotoChannelMarket(this, mBean)) {
                        showMarketListDialog(bean.getCl());
                    }
                } else if (bean.getCl() != null && bean.getCl().contains(Build.MANUFACTURER)) {
                    if (AppUpgradeUtils.getInstance().isOfficial()) {
                        showMarketListDialog(bean.getCl());
                    } else {
                        AppUpgradeUtils.getInstance().goToPhoneMarket(this);
                    }
                } else {
                    showMarketListDialog(bean.getCl());
                }
            }
        });
        dialog.show();
        Display d = this.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Applied after show(): on a 1080x2340 display the dialog becomes 896 wide (1080*0.83) and
        // 1591 high (2340*0.68).
        p.width = (int) (d.getWidth() * 0.83);
        p.height = (int) (d.getHeight() * 0.68);
        dialog.getWindow().setAttributes(p);
    }

    private void showMarketListDialog(List<String> marketList) {
        // Copying keeps retainAll from changing the bean's list. A null list yields only
        // "official", so the dialog always has at least one entry.
        ArrayList<String> markets = marketList == null ? new ArrayList<>() : new ArrayList<>(marketList);
        List<String> localMarkets = AppUpgradeUtils.getInstance().getLocalMarket(this);
        // Keeps only markets that getLocalMarket reports for this device.
        markets.retainAll(localMarkets);
        markets.add("official");
        UpgradeChannelDialog.newInstance(markets,mBean.getDownload_url()).show(getSupportFragmentManager(), "upgradeChannelDialog");
    }


    /**
     * Matched in onActivityResult to recognise the return from the unknown-sources settings
     * screen.
     */
    private final int REQUEST_CODE_APP_INSTALL = 10086;

    /***
     *
     * 开始更新操作
     *
     */

    private void startUpgrade(UpgradeBean bean) {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setUpdateContent(bean.getDescription());
        mProgressDialog.show();

        isProgressDialogShow = true;

        // Hides the close icon for a forced upgrade ("1") and shows it otherwise, based on mBean
        // rather than the argument.
        if ("1".equals(mBean.getUpgrade())) {
            mProgressDialog.setIvCloseHide(true);
        } else {
            mProgressDialog.setIvCloseHide(false);
        }

        mProgressDialog.setCancel(false);
        // Saves to the UPGRADE directory as new_version + ".apk"; execInstall later rebuilds that
        // same name.
        DownloadFileThread downloadFileThread = new DownloadFileThread(
                bean.getDownload_url(),
                bean.getNew_version() + ".apk",
                PathNewUtils.getDirPath(PathNewUtils.DirType.UPGRADE).getAbsolutePath(),
                new DownloadFileThread.DownloadFileCallBack() {
                    @Override
                    public void onProcess(final int process) {
                        // Callbacks become Handler messages so dialog and toast work runs on the
                        // main looper. Progress travels in arg1.
                        Message msg = new Message();
                        msg.arg1 = new Integer(process);
                        msg.what = DOWNLOAD_PROGRESS;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        Message msg = new Message();
                        msg.obj = filePath;
                        msg.what = DOWNLOAD_SUCCESS;
                        handler.sendMessage(msg);
                        // Clearing the flag lets showUpgradeDialog open a prompt again.
                        isProgressDialogShow = false;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFail() {
                        Message msg = new Message();
                        msg.what = NET_ERR;
                        handler.sendMessage(msg);
                        isProgressDialogShow = true;
                    }
                });
        mProgressDialog.setCancelListener(dialog -> {
            // Closing the progress dialog cancels the download thread.
            downloadFileThread.cancel(true);
            isProgressDialogShow = true;
        });
        downloadFileThread.start();
    }

    /**
     * Bound to the main looper, so every case may touch mProgressDialog. That dialog must already
     * exist, which startUpgrade ensures before starting the download.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NET_ERR:
                    mProgressDialog.hide();
                    ToastUtils.toastErrorCode("900");
                    break;
                case DOWNLOAD_SUCCESS:
                    mProgressDialog.hide();
                    if (msg.obj != null && msg.obj instanceof String) {
                        String wgtFilePath = (String) msg.obj;
                        // execInstall recomputes the path from mBean instead of using the path
                        // carried in the message.
                        execInstall();
                    }
                    break;
                case DOWNLOAD_PROGRESS:
                    mProgressDialog.setProgress(msg.arg1);
                    break;
                case DOWNLOAD_CANCEL:
                    mProgressDialog.hide();
                    ToastUtils.toastErrorCode("602");
                    break;
                default:
                    break;
            }
        }
    };

    // 执行安装
    private void execInstall() {
        // Returns silently when no bean has arrived or the apk is not yet on disk.
        if (mBean == null) {
            return;
        }
        String newFilePath = PathNewUtils.getWriteFilePath(PathNewUtils.DirType.UPGRADE, mBean.getNew_version() + ".apk", ".apk");
        File newFile = new File(newFilePath);
        if (!newFile.exists()) {
            return;
        }
        AndPermission.with(this).install().file(newFile).rationale(new Rationale<File>() {
            @Override
            public void showRationale(Context context, File data, RequestExecutor executor) {
                // The rationale is only acted on for API 26+ when installs from this app are not
                // permitted. Its dialog leads to the settings screen, whose result comes back in
                // onActivityResult.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!checkPermision() ) {
                        TipDialog.show(UpgradeActivity.this, LanguageUtils.getString(R.string.editMyInfoActivity_builder_title), LanguageUtils.getString(R.string.tip_need_application_install_permission),
                                "",LanguageUtils.getString(R.string.confirm), true, () -> {
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        startInstallPermissionSettingActivity();
                                    }
                                });
                    }
                }
            }
        }).onGranted(new Action<File>() {
            @Override
            public void onAction(File data) {
                Log.e(TAG, "ongrant");
            }
        }).onDenied(new Action<File>() {
            @Override
            public void onAction(File data) {
                // A denied install only shows an informational tip; nothing is retried.
                showNoInstallPermission();
            }
        }).start();
    }


    /**
     * 开启设置安装未知来源应用权限界面
     */
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, the install permission is checked again and the install is
        // retried only if it is now granted.
        if (requestCode == REQUEST_CODE_APP_INSTALL) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (checkPermision()) {
                    execInstall();
                } else {
                    ToastUtils.toast(getString(R.string.tip_install_should_permission));
                }
            }
        }
    }

    private boolean checkPermision() {
        PackageManager packageManager = getPackageManager();

        // canRequestPackageInstalls exists only from API 26; both callers check the SDK level
        // first.
        return packageManager.canRequestPackageInstalls();
    }

    private void showNoInstallPermission() {
        TipDialog.show(UpgradeActivity.this, LanguageUtils.getString(R.string.editMyInfoActivity_builder_title), LanguageUtils.getString(R.string.tip_no_install_permission),"",
                LanguageUtils.getString(R.string.confirm), true, () -> {});
    }


    private UpgradeDownTask.DownFileStateListener createDownListener(UpgradeBean bean) {
        // Maps UpgradeDownTask states onto the same Handler codes as the thread-based download.
        return new UpgradeDownTask.DownFileStateListener() {

            @Override
            public void onProgress(int progress) {
                Message msg = Message.obtain();
                msg.what = DOWNLOAD_PROGRESS;
                msg.obj = new Integer(progress);
                handler.sendMessage(msg);
            }

            @Override
            public void onCancel() {
                handler.sendEmptyMessage(DOWNLOAD_CANCEL);
            }

            @Override
            public void onSuccess(String fileName) {
                // A success with an empty file name is reported as a network error.
                if (!TextUtils.isEmpty(fileName)) {
                    Message msg = Message.obtain();
                    msg.what = DOWNLOAD_SUCCESS;
                    msg.obj = fileName;
                    handler.sendMessage(msg);

                } else {
                    handler.sendEmptyMessage(NET_ERR);
                }
            }

            @Override
            public void onFail() {
                handler.sendEmptyMessage(NET_ERR);
            }

        };
    }
}
