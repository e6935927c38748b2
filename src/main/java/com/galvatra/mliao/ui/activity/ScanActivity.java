/*
 * Scans QR codes from the camera view or from one picked album image and sends each decoded text
 * to a matching screen: a user profile, a group-join page, an account-binding page, an in-app web
 * page or a web login confirmation. Camera results arrive through the QRCodeView.Delegate callback
 * onScanQRCodeSuccess, and album images are decoded in onActivityResult and then passed to the
 * same method. Web login is asynchronous: the scan stores the URL and a request uuid, and
 * onEventMainThread later matches the XMPP ScanCodeRes by that uuid. Spotting stops on each result
 * and restarts on retry, key code 4 on the loading dialog, a failed login answer or onResume.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GalvatraInfoBean;
import com.galvatra.mliao.bean.GroupQrBean;
import com.galvatra.mliao.bean.QRBean;
import com.galvatra.mliao.bean.QRCodeBean;
import com.galvatra.mliao.dialog.LoadingDialog;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.ui.crm.BindAccountActivity;
import com.galvatra.mliao.util.ImageUtils;
import com.galvatra.mliao.util.JsonUtil;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.ZxingUtil;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.vo.BindCrmAccountRequestVo;
import com.galvatra.mliao.widget.CutstomZXingView;
import com.galvatra.mliao.widget.QRCodeView;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.ScanCodeRes;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.jivesoftware.smack.util.stringencoder.Base64;

import timber.log.Timber;

/**
 * 扫面二维码页面 Activity
 */
@LayoutId(R.layout.activity_scan)
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Request code used both for the camera permission request in startScan and for the album
     * picker in toAlbum; onActivityResult acts on it only together with RESULT_OK.
     */
    private static final int ALBUM_REQ = 1004;
    private static final String TAG = "ScanActivity";
    private CutstomZXingView mScanView;
    private LoadingDialog mLoadingDialog;
    /**
     * URL of a scanned web-login code, kept until the matching ScanCodeRes arrives and reset to
     * empty when the login is abandoned or refused.
     */
    private String mLoginUrl = "";
    /**
     * Uuid returned by getLoginToken for the pending web login; onEventMainThread ignores any
     * ScanCodeRes whose uuid differs, and starting from an empty string keeps equals from being
     * called on null.
     */
    private String mGetTokenUuid = "";

    /**
     * Asks for camera permission first and opens this screen only when it is granted; on denial it
     * shows a PermissionDialog with the camera hint instead of starting the Activity.
     */
    public static void startScan(Activity context){
        PermissionUtils.reqCamera(context, ALBUM_REQ, new PermissionResult() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(context,ScanActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onDenied() {
                PermissionDialog dialog = new PermissionDialog(context);
                dialog.setHint(LanguageUtils.getString(R.string.permossion_zxing));
                dialog.show();
            }
        });

    }

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void init() {
        super.init();
        mScanView = findViewById(R.id.scan_zxing_view);
        mScanView.setDelegate(this);
        mLoadingDialog = new LoadingDialog(this);
        // Key code 4 on the loading dialog drops the stored URL and uuid so that a late
        // ScanCodeRes no longer matches, then resumes spotting; returning false leaves the
        // dialog's own key handling in place.
        mLoadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == 4) {
                mGetTokenUuid = "";
                mLoginUrl = "";
                mScanView.startSpot();
            }
            return false;
        });
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 400 milliseconds to signal that a code was decoded.
            vibrator.vibrate(400);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Camera and album results both come here, and spotting stops first so that no second code
        // arrives while this one is handled. Branches are tested in order and the first match
        // wins, so a text holding both "userJid" and "class" goes to the user profile branch. A
        // matched branch whose parsing yields null falls through to the invalid-code dialog at the
        // end.
        vibrate();
        mScanView.stopSpot();
        BLog.i(TAG, "二维码扫描结果:" + result);
        if (!TextUtils.isEmpty(result)) {
            if (result.contains("userJid")) {
                QRCodeBean qrBean = null;
                try {
                    qrBean = JSON.parseObject(result, QRCodeBean.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (qrBean != null) {
                    BLog.i(TAG, "解析扫描结果成功");
                    UserInfoActivity.start(this, qrBean.getUserJid());
                    mScanView.onDestroy();
                    finish();
                    return;
                }
            } else if (("web.messenger.example".equals(Uri.parse(result).getHost()) || "webuat.messenger-uat.example".equals(Uri.parse(result).getHost()))
                    && !result.contains("class")) {
                mLoadingDialog.show();
                mLoginUrl = result;
                mGetTokenUuid = XmppManager.getInstance().getLoginToken();
                return;
            }else if (result.contains("1002")){
                GroupQrBean groupQrBean = null;
                try {
                    QRBean<String> bean = JSON.parseObject(result, new TypeReference<QRBean<String>>() {
                    });
                    groupQrBean = bean == null ? null : JSON.parseObject(bean.getResult(),GroupQrBean.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (groupQrBean != null) {
                    startActivity(EnterGroupActivity.createIntent(this,groupQrBean));
                    mScanView.onDestroy();
                    finish();
                    return;
                }
            }else if (result.contains("class") && result.contains("signature")) {
                Timber.e(result);
                BindCrmAccountRequestVo bind = JsonUtil.toBean(result, BindCrmAccountRequestVo.class);
                if (bind != null) {
                    Timber.e(bind.getSignature());
                    startActivity(BindAccountActivity.createIntent(this, bind));
                    mScanView.onDestroy();
                    finish();
                    return;
                }
            }else if(result.contains("class")){
                // The remaining "class" texts are read with Gson into GalvatraInfoBean; a
                // JsonParseException leaves bean null and leads to the invalid-code dialog.
                Gson gson = new Gson();
                GalvatraInfoBean bean = null;
                try {
                    bean = gson.fromJson(result, GalvatraInfoBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if (bean != null && bean.data!=null) {
                    String jid = JidFactory.deleteService(Variables.getInstance().getJid());
                    // Appends the current jid, after JidFactory.deleteService, as a parameter; for
                    // example a url "page?a=1" becomes "page?a=1&jid=" followed by that jid.
                    bean.data.url = bean.data.url + "&jid=" + jid;
                    GalvatraActivity.start(this, bean);
                    mScanView.onDestroy();
                    finish();
                    return;
                }
            } else if(result.contains(HostManager.getInstance().getpDownload())){
                if (result.contains("group")){
                    // Splitting "x?value=abc" gives two parts and the second is decoded; with no
                    // "value=", or with it twice, the length is not 2 and nothing opens.
                    String[] str = result.split("value=");
                    if (str != null && str.length == 2) {
                        try {
                            byte[] result1 = Base64.decode(str[1]);
                            String decText = new String(result1, "UTF-8");
                            GroupQrBean bean = JSON.parseObject(decText,GroupQrBean.class);
                            startActivity(EnterGroupActivity.createIntent(this,bean));
                            mScanView.onDestroy();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // The group link finishes the screen whether or not anything was decoded, so
                    // it never reaches the invalid-code dialog.
                    finish();
                    return;
                }else {
                    String[] str = result.split("value=");
                    if (str != null && str.length == 2) {
                        try {
                            byte[] result1 = Base64.decode(str[1]);
                            String decText = new String(result1, "UTF-8");
                            QRCodeBean qrBean = JSON.parseObject(decText, QRCodeBean.class);
                            if (qrBean != null) {
                                BLog.i(TAG, "解析扫描结果成功");
                                UserInfoActivity.start(this, qrBean.getUserJid());
                                mScanView.onDestroy();
                                finish();
                                return;
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Reached for empty text, unmatched text and each branch whose parsing gave null; the
        // retry button restarts spotting, which was stopped at the top of this method.
        AlertDialog dialog = new AlertDialog.Builder(ScanActivity.this).setTitle(LanguageUtils.getString(R.string.qR_code_invalid))
                .setMessage(LanguageUtils.getString(R.string.invalid_identity))
                .setNegativeButton(LanguageUtils.getString(R.string.retry), (dialog1, which) -> mScanView.startSpot()).create();
        dialog.show();
        // The negative button is fetched only after show(), once the dialog has created it, and
        // then recoloured.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.btn_main_p));
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Timber.e("onScanQRCodeOpenCameraError");
    }

    @Override
    public void onResume() {
        super.onResume();
        mScanView.setVisibility(View.VISIBLE);
        // Spotting restarts on every resume because onPause stops both spotting and the camera.
        mScanView.startSpot();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScanView.stopSpot();
        mScanView.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isReturn comes from BaseActivity; the view is released here only when it is false, while
        // the routing branches call mScanView.onDestroy themselves before finish.
        if (!isReturn) {
            mScanView.onDestroy();
        }
    }

    public void toMyQRCode(View view) {
        startActivity(new Intent(this, UserQRCodeActivity.class));
    }

    public void onEventMainThread(ScanCodeRes res) {
        // Matches the answer to the pending web login by uuid; on success the token result and the
        // scanned URL go to AuthorizedLoginActivity, otherwise the state is cleared and spotting
        // resumes.
        if (mGetTokenUuid.equals(res.getUuid())) {
            mLoadingDialog.dismiss();
            if (res.isState()) {
                AuthorizedLoginActivity.start(this, res.getResult(), mLoginUrl);
                finish();
            } else {
                ToastUtils.toast(getString(R.string.re_scanning));
                mGetTokenUuid = "";
                mLoginUrl = "";
                mScanView.startSpot();
            }
        }
    }

    public void toAlbum(View view) {
        // Opens the photo picker limited to one image; the choice returns in onActivityResult
        // under ALBUM_REQ.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this, GalvatraPhotoPickerActivity.class)
                .maxChooseCount(1) // 图片选择张数的最大值
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .selectCurrentPhoto(true)
                .build();
        startActivityForResult(photoPickerIntent, ALBUM_REQ);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM_REQ && resultCode == RESULT_OK) {
            ArrayList<String> images = GalvatraPhotoPickerActivity.getSelectedPhotos(data);
            if (images != null && !images.isEmpty()) {
                // Loads the first chosen image through ImageUtils.getBitmap with 800 and 800, then
                // copies its pixels into an int array of width times height for ZXing.
                Bitmap scanBitmap = ImageUtils.getBitmap(images.get(0), 800, 800);
                int width = scanBitmap.getWidth();
                int height = scanBitmap.getHeight();
                int[] pixels = new int[width * height];
                scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                QRCodeReader reader = new QRCodeReader();
                // 使用 ZXing 解析二维码
                String result = null;
                try {
                    Result result1 = reader.decode(binaryBitmap);
                    result = result1.getText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed ZXing decode throws and leaves result null; ZBar is then tried on a
                // YUV420sp copy of the same bitmap, and its result, even null, still goes to
                // onScanQRCodeSuccess, whose empty check shows the invalid-code dialog.
                if (result != null) {
                    onScanQRCodeSuccess(result);
                } else {
                    //ZBAR方式识别
                    byte[] yuv420sp = ZxingUtil.getYUV420sp(scanBitmap.getWidth(), scanBitmap.getHeight(), scanBitmap);
                    result = ZxingUtil.decodeFromZBar(yuv420sp, scanBitmap.getWidth(), scanBitmap.getHeight());
                    onScanQRCodeSuccess(result);
                }
            }
        }
    }
}
