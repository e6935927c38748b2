/*
 * Checks for a new app version each time an activity built on this base starts, offers an upgrade
 * dialog, downloads the APK into the upgrade directory and hands it to the system installer.
 * onStart starts UpgradeService, whose result arrives as an UpgradeBean in onEventMainThread.
 * Agreeing in the dialog requests write permission, and then startUpgrade runs DownloadFileThread.
 * The thread's callbacks post messages to a main-looper Handler, which drives the progress dialog
 * and calls execInstall on success. mBean holds the latest bean and is read again at install time,
 * and on Android 8.0+ the unknown-sources settings screen returns through onActivityResult to
 * retry the install.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.UpgradeBean;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.dialog.UpgradeDialog;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.service.UpgradeService;
import com.galvatra.mliao.task.DownloadFileThread;
import com.galvatra.mliao.task.UpgradeDownTask;
import com.galvatra.mliao.ui.reserve.ReserveUtil;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.widget.ProgressDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.io.IOException;

public abstract class UpgradeActivity<T extends ViewDataBinding> extends BaseActivity<T> {
    private static final String TAG = "UpgradeActivity";

    /**
     * Message codes that handler switches on; the download callbacks send the same values as the
     * literals 1, 2 and 3.
     */
    private static final int NET_ERR = 1;
    private static final int DOWNLOAD_SUCCESS = 2;
    private static final int DOWNLOAD_PROGRESS = 3;
    private static final int DOWNLOAD_CANCEL = 4;

    private ProgressDialog mProgressDialog;
    /**
     * True between onStart and onPause; a bean that arrives while it is false is stored in mBean
     * but shows no dialog.
     */
    private boolean start;
    /**
     * Latest bean received; execInstall builds the APK path from its version rather than from the
     * path the download reports.
     */
    private UpgradeBean mBean;
    /**
     * Identifies the return from the unknown-sources settings screen in onActivityResult.
     */
    private final int REQUEST_CODE_APP_INSTALL = 10086;

    @Override
    public void onStart() {
        super.onStart();
        start = true;
        // Runs on every start, so coming back to the activity triggers a new check.
        UpgradeService.startUpgrade(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        start = false;
    }

    public void onEventMainThread(UpgradeBean bean) {
        mBean = bean;
        // A getUpgrade value of "0" skips the dialog; any other value may show it.
        if (start && !"0".equals(bean.getUpgrade())) {
            // HelpActivity always shows the dialog and ignores the stored version.
            if (this != null && this instanceof HelpActivity) {
                showUpgradeDialog(bean);
            } else {
                // Other activities compare the server version with the stored one. When nothing is
                // stored yet, the version is saved and the dialog shown. Example: with "2.1"
                // stored, a server version of "2.1" shows nothing, while "2.2" shows the dialog on
                // every start, because the stored value is written only when it is empty.
                String version = ReserveUtil.gettVersion(this);
                if (TextUtils.isEmpty(version)) {
                    ReserveUtil.putVersion(this, mBean.getNew_version());
                    BLog.e("---------------", "第一次保存 ====" + mBean.getNew_version());
                    showUpgradeDialog(bean);

                } else {
                    BLog.e("---------------", "第二次保存 ====" + " version =" + version + "             mBean.getNew_version()" + mBean.getNew_version());
                    if (!version.equals(mBean.getNew_version())) {
                        showUpgradeDialog(bean);
                    }
                }
            }

        }
    }

    /**
     * 弹出更新的Dialog
     *
     * @param bean
     */
    public void showUpgradeDialog(UpgradeBean bean) {
        UpgradeDialog upgradeDialog = new UpgradeDialog(this, bean);
        upgradeDialog.setAgreeListener(new UpgradeDialog.AgreeListener() {
            @Override
            public void onAgree() {
                // Request code 1002; the download starts only from onGranted.
                PermissionUtils.requestPermissions(UpgradeActivity.this, PermissionUtils.WRITE, 1002, new PermissionResult() {
                    @Override
                    public void onGranted() {
                        BLog.d(TAG, "获取到读写权限");
                        startUpgrade(bean);
                    }

                    @Override
                    public void onDenied() {
                        BLog.d(TAG, "拒绝读写权限");
                        // On denial the user sees an explanation, and no download starts.
                        PermissionDialog dialog = new PermissionDialog(UpgradeActivity.this, LanguageUtils.getString(R.string.permossion_read));
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }
        });
        upgradeDialog.show();
        // Sized after show() so the window attributes apply to the live dialog. The int casts
        // truncate, so a 1080x1920 display gives 896x1305.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = upgradeDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.83); // 宽度为屏幕宽度的0.83
        p.height = (int) (d.getHeight() * 0.68); // 高度为屏幕高度的0.68
        upgradeDialog.getWindow().setAttributes(p); // 设置生效
    }

    /**
     * 开始升级
     *
     * @param bean
     */
    private void startUpgrade(UpgradeBean bean) {
        // Stops with error 900 if "<version>.apk" would resolve outside the upgrade directory, for
        // example a version containing "../".
        if (!isInUpgradeDir(bean.getNew_version() + ".apk")) {
            ToastUtils.toastErrorCode("900");
            return;
        }
        // The progress dialog must exist before the thread starts, because the handler calls it on
        // every message.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setUpdateContent(bean.getDescription());
        mProgressDialog.show();
        mProgressDialog.setCancel(false);
        /**
         * 下载安装包的任务线程
         */
        DownloadFileThread downloadFileThread = new DownloadFileThread(bean.getDownload_url(), bean.getNew_version() + ".apk", PathUtils.UPGRADE_SAVE_DIR, new DownloadFileThread.DownloadFileCallBack() {
            @Override
            public void onProcess(int process) {
                Message msg = new Message();
                // Sends DOWNLOAD_PROGRESS with the value in arg1, which the handler passes to
                // setProgress.
                msg.arg1 = new Integer(process);
                msg.what = 3;
                handler.sendMessage(msg);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String filePath) {
                Message msg = new Message();
                // Sends DOWNLOAD_SUCCESS with the saved path in obj.
                msg.obj = filePath;
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onFail() {
                Message msg = new Message();
                // Sends NET_ERR.
                msg.what = 1;
                handler.sendMessage(msg);
            }

        });
        // Cancelling the progress dialog stops the download thread.
        mProgressDialog.setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                downloadFileThread.cancel(true);
            }
        });
        downloadFileThread.start();
    }

    /**
     * 安装APK
     */
    private void execInstall() {

        if (mBean != null) {
            // Checks containment again because the name now comes from mBean, which each bean
            // event overwrites.
            if (!isInUpgradeDir(mBean.getNew_version() + ".apk")) {
                return;
            }
            final File apkFile = new File(PathUtils.UPGRADE_SAVE_DIR, mBean.getNew_version() + ".apk");
            if (apkFile == null || !apkFile.exists()) {
                return;
            }
            // Hands the APK to AndPermission's install flow. On Android 8.0+, the rationale checks
            // the unknown-sources permission and, if it is missing, offers the settings screen. A
            // denial ends with a tip dialog.
            AndPermission.with(this)
                    .install()
                    .file(apkFile)
                    .rationale(new Rationale<File>() {
                        @Override
                        public void showRationale(Context context, File data, RequestExecutor executor) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                //没有安装未知来源应用的权限时，提示去设置中授权
                                boolean haveInstallPermission = checkPermision();
                                if (!haveInstallPermission) {
                                    TipDialog.show(UpgradeActivity.this, LanguageUtils.getString(R.string.editMyInfoActivity_builder_title),
                                            LanguageUtils.getString(R.string.tip_need_application_install_permission),
                                            "", LanguageUtils.getString(R.string.confirm), true, new TipDialog.ListenerDialog() {
                                                @Override
                                                public void onConfirm() {
                                                    if (Build.VERSION.SDK_INT >= 26) {
                                                        startInstallPermissionSettingActivity();
                                                    }
                                                }
                                            });

                                }

                            }
                        }
                    })
                    .onGranted(new Action<File>() {
                        @Override
                        public void onAction(File data) {
                            Log.e(TAG, "ongrant");
                        }
                    })
                    .onDenied(new Action<File>() {
                        @Override
                        public void onAction(File data) {
                            showNoInstallPermission();
                        }
                    })
                    .start();
        }
    }

    /**
     * Canonicalises both the directory and the file, which resolves ".." and symlinks, then
     * requires the file's parent to be exactly that directory. "1.2.apk" passes, while "../x.apk"
     * has the directory's parent as its parent and fails. An IOException also counts as outside.
     */
    private static boolean isInUpgradeDir(String fileName) {
        try {
            File dir = new File(PathUtils.UPGRADE_SAVE_DIR, ".").getCanonicalFile();
            File file = new File(PathUtils.UPGRADE_SAVE_DIR, fileName).getCanonicalFile();
            return dir.equals(file.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    @RequiresApi(api = 26)
    private void startInstallPermissionSettingActivity() {
        // Opens the system screen where the user allows this app to install unknown apps; the
        // result comes back under REQUEST_CODE_APP_INSTALL.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from settings, the install is retried if installs are now allowed;
        // otherwise a toast explains the refusal. Below API 26 nothing happens.
        if (requestCode == REQUEST_CODE_APP_INSTALL) {
            if (Build.VERSION.SDK_INT >= 26) {
                boolean installAllowed = false;
                installAllowed = checkPermision();
                if (installAllowed) {
                    execInstall();
                } else {
                    ToastUtils.toast(getString(R.string.tip_install_should_permission));
                }
            }
        }
    }

    @RequiresApi(api = 26)
    private boolean checkPermision() {
        boolean installAllowed = getPackageManager().canRequestPackageInstalls();
        return installAllowed;
    }

    private void showNoInstallPermission() {
        TipDialog.show(UpgradeActivity.this, LanguageUtils.getString(R.string.editMyInfoActivity_builder_title),
                LanguageUtils.getString(R.string.tip_no_install_permission),
                "", LanguageUtils.getString(R.string.confirm), true, new TipDialog.ListenerDialog() {
                    @Override
                    public void onConfirm() {

                    }
                });
    }

    /**
     * Bound to the main looper so that dialog and toast calls run on the UI thread, whatever
     * thread posts.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NET_ERR:
                    // Download failure shows error code 900, the same code as a failed directory
                    // check.
                    mProgressDialog.hide();
                    ToastUtils.toastErrorCode("900");
                    break;
                case DOWNLOAD_SUCCESS:
                    mProgressDialog.hide();
                    // The path in obj is only checked for type; execInstall rebuilds the path from
                    // mBean.
                    if (msg.obj != null && msg.obj instanceof String) {
                        String file = (String) msg.obj;
                        execInstall();
                    }
                    break;
                case DOWNLOAD_PROGRESS:
                    mProgressDialog.setProgress(msg.arg1);
                    break;
                // Cancellation shows error code 602.
                case DOWNLOAD_CANCEL:
                    mProgressDialog.hide();
                    ToastUtils.toastErrorCode("602");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Maps UpgradeDownTask callbacks onto the same handler codes; a success with an empty path is
     * sent as failure (code 1).
     */
    private UpgradeDownTask.DownFileStateListener createDownListener(UpgradeBean bean) {
        return new UpgradeDownTask.DownFileStateListener() {
            @Override
            public void onProgress(int progress) {
                Message message = Message.obtain();
                message.what = 3;
                message.obj = new Integer(progress);
                handler.sendMessage(message);
            }

            @Override
            public void onCancel() {
                handler.sendEmptyMessage(DOWNLOAD_CANCEL);
            }

            @Override
            public void onSuccess(String obj) {
                if (!TextUtils.isEmpty(obj)) {
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = obj;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFail() {
                handler.sendEmptyMessage(1);
            }
        };
    }
}
