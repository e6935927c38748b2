/*
 * Scans QR codes from the camera or from a picked photo and sends each decoded string to the
 * screen it belongs to: a user profile, a group join, a CRM account bind, an official account
 * page, or a web login. The scan view reports results through the QRCodeView.Delegate callback
 * onScanQRCodeSuccess. That method stops scanning and tries the payload shapes in a fixed order,
 * then either starts the next screen and finishes, or shows a retry dialog. Web login is
 * asynchronous: the URL and a request uuid wait in fields until a matching ScanCodeRes event
 * arrives on the main thread. Every path that gives up clears those fields and restarts scanning.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupQrBean;
import com.valdator.mchatmessenger.bean.OfficialAccountInfoBean;
import com.valdator.mchatmessenger.bean.QRBean;
import com.valdator.mchatmessenger.bean.QRCodeBean;
import com.valdator.mchatmessenger.dialog.LoadingDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.crm.BindAccountActivity;
import com.valdator.mchatmessenger.util.ImageUtils;
import com.valdator.mchatmessenger.util.JsonUtil;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.ZxingUtil;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vo.BindCrmAccountRequestVo;
import com.valdator.mchatmessenger.widget.CutstomZXingView;
import com.valdator.mchatmessenger.widget.QRCodeView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.ScanCodeRes;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.util.stringencoder.Base64;

import timber.log.Timber;

@LayoutId(R.layout.activity_scan)
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG="ScanActivity";

    /**
     * Serves both as the camera permission request code in startScan and as the album picker
     * request code that onActivityResult checks.
     */
    private static final int ALBUM_REQ = 1004;

    private CutstomZXingView mScanView;

    private LoadingDialog mLoadingDialog;

    /**
     * Web login URL waiting for a token response; set only in the web login branch and reset to
     * empty whenever that attempt ends.
     */
    private String mLoginUrl = "";

    /**
     * Uuid returned by XmppManager.getLoginToken for the pending web login; onEventMainThread
     * ignores any ScanCodeRes whose uuid differs from it.
     */
    private String mGetTokenUuid = "";

    /**
     * The scan screen opens only after the camera permission is granted; on denial a
     * PermissionDialog explains why and nothing is started.
     */
    public static void startScan(Activity context) {
        //相机权限获取
        PermissionUtils.reqCamera(context, ALBUM_REQ, new PermissionResult() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(context, ScanActivity.class);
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
    protected void before() {
        super.before();

    }

    @Override
    protected void init() {
        super.init();
        mScanView = findViewById(R.id.scan_zxing_view);
        mScanView.setDelegate(this);
        mLoadingDialog = new LoadingDialog(this);
        // Backing out of the loading dialog abandons the pending web login, so a late token
        // response no longer matches and is dropped, and scanning resumes.
        mLoadingDialog.setOnKeyListener((DialogInterface di, int i, KeyEvent keyEvent)->{
            if (i == KeyEvent.KEYCODE_BACK) {
                mGetTokenUuid = "";
                mLoginUrl = "";
                mScanView.startSpot();
            }
            // Returning false leaves the back key unconsumed, so the dialog's own default handling
            // still runs.
            return false;
        });
    }
    /**
     * 手机震动提醒
     */
    private void vibrate(){
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if(vibrator!=null) vibrator.vibrate(400);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Spotting stops so no further results arrive while this one is handled; each failure path
        // restarts it, through the retry dialog or startSpot.
        mScanView.stopSpot();
        BLog.i(TAG,"二维码扫描结果:"+result);
        // An empty or null result, for example from a failed album decode, skips every branch and
        // goes straight to the invalid code dialog.
        if(!TextUtils.isEmpty(result)){
            if(result.contains("userJid")){
                QRCodeBean user = null;
                try {
                    // A parse failure is only printed; user stays null and control falls through
                    // to the invalid code dialog.
                    user = JSON.parseObject(result, QRCodeBean.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if(user!=null){
                    BLog.i(TAG,"解析扫描结果成功");
                    //加好友
                    UserInfoActivity.start(this,user.getUserJid());
                    // Each success path releases the scan view before finishing and returns, so
                    // the invalid code dialog below is never shown.
                    mScanView.onDestroy();
                    finish();
                    return;
                }
            }else if(result.contains("1002")){
                GroupQrBean groupQrBean = null;
                try {
                    // Two-stage parse: the wrapper's result field is itself a JSON string, which
                    // is parsed again into GroupQrBean.
                    QRBean<String> qrBean = JSON.parseObject(result, new TypeReference<QRBean<String>>() {});
                    groupQrBean = qrBean == null ? null : JSON.parseObject(qrBean.getResult(), GroupQrBean.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (groupQrBean != null) {
                    startActivity(EnterGroupActivity.createIntent(this,groupQrBean));
                    mScanView.onDestroy();
                    finish();
                    return;
                }
            }else if(result.contains("class")&&result.contains("signature")){
                Timber.e(result);
                // A null bean from JsonUtil.toBean falls through to the invalid code dialog.
                BindCrmAccountRequestVo vo = JsonUtil.toBean(result, BindCrmAccountRequestVo.class);
                if(vo!=null){
                    Timber.e(vo.getSignature());
                    startActivity(BindAccountActivity.createIntent(this,vo));
                    mScanView.onDestroy();
                    finish();
                    return;
                }
            }else if(result.contains("class")){
                //公众号二维码
                OfficialAccountInfoBean bean = null;
                try {
                    bean = new Gson().fromJson(result, OfficialAccountInfoBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if(bean!=null&&bean.data!=null){
                    String jid = Variables.getInstance().getJid();
                    jid = JidFactory.deleteService(jid);
                    // The user's own jid, with its service part removed by
                    // JidFactory.deleteService, is appended as a jid query parameter, so a url
                    // ending "?a=1" becomes "?a=1&jid=" followed by that jid.
                    bean.data.url = (bean.data.url+"&jid="+jid);
                    OfficialAccountActivity.start(this,bean);
                    mScanView.onDestroy();
                    finish();
                    return;
                }
            } else {
                //网页登录二维码：显示加载框并请求登录令牌
                boolean inWebLogHost = false;
                // Web login codes are recognised by prefix, so the host must appear at the very
                // start of the scanned text.
                for (String host : HostManager.getInstance().getWebLoginHosts()){

                    if (result.startsWith(host)){
                        inWebLogHost = true;
                        break;
                    }
                }
                if (inWebLogHost){
                    // Returns without restarting the scan; the loading dialog stays up until a
                    // ScanCodeRes with this uuid arrives or the user presses back.
                    mLoadingDialog.show();
                    mLoginUrl = result;
                    mGetTokenUuid = XmppManager.getInstance().getLoginToken();
                    return;
                }
                boolean inPermHost = false;
                // Unlike the login check, these hosts may appear anywhere in the text.
                for (String host : HostManager.getInstance().getPDownloads()){
                    if (result.contains(host)){
                        inPermHost = true;
                        break;
                    }
                }
                if (inPermHost){
                    // Exactly two parts are required, the second being Base64 JSON; "…?value=abc"
                    // splits into "…?" and "abc", while text with two "value=" markers gives three
                    // parts and is rejected.
                    String[] split = result.split("value=");
                    if (result.contains("group")) {
                        //群二维码扫描
                        if (split.length == 2){
                            try {
                                // The decoded bytes are read as UTF-8 before being parsed as JSON.
                                String decodeResult = new String(Base64.decode(split[1]), "UTF-8");
                                GroupQrBean groupQrBean = JSON.parseObject(decodeResult, GroupQrBean.class);
                                startActivity(EnterGroupActivity.createIntent(this,groupQrBean));
                                mScanView.onDestroy();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        finish();
                        return;
                    } else {
                        //个人二维码扫描
                        if (split.length == 2){
                            try {
                                String decodeResult = new String(Base64.decode(split[1]), "UTF-8");
                                QRCodeBean user = JSON.parseObject(decodeResult, QRCodeBean.class);
                                if(user!=null){
                                    BLog.i(TAG,"解析扫描结果成功");
                                    //加好友
                                    UserInfoActivity.start(this,user.getUserJid());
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
        }
        // Reached by every result that matched no branch or failed to parse; Retry restarts
        // spotting.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(LanguageUtils.getString(R.string.qR_code_invalid))
                .setMessage(LanguageUtils.getString(R.string.invalid_identity))
                .setNegativeButton(LanguageUtils.getString(R.string.retry), (DialogInterface dialog1, int which) -> {
                    mScanView.startSpot();
                }).create();
        dialog.show();
        // The button is tinted after show(), since AlertDialog builds its buttons only when it is
        // shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.btn_main_p));
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Timber.e("onScanQRCodeOpenCameraError");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScanView.setVisibility(View.VISIBLE);
        // Scanning restarts on every resume; onPause stops both spotting and the camera so the
        // camera is freed while the screen is in the background.
        mScanView.startSpot();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanView.stopSpot();
        mScanView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the base class's isReturn is set, the scan view is not released here.
        if (isReturn) return;
        mScanView.onDestroy();
    }

    public void toMyQRCode(View view){
        startActivity(new Intent(this,UserQRCodeActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanCodeRes response){
        // 判断是否是本次授权登录返回的请求结果
        if (!mGetTokenUuid.equals(response.getUuid())) return;
        // The dialog closes for every matching response, whatever the outcome.
        mLoadingDialog.dismiss();
        if (response.isState()){
            BLog.i(TAG,"result: " + response.getResult() + ", loginUrl: " + mLoginUrl);
            // Despite its name, this flag is true when the stored login URL contains one of the
            // web login hosts, and only then does the login screen open.
            boolean isInvalidQrCode = false;
            for (String loginUrl : HostManager.getInstance().getWebLoginHosts()){
                BLog.i(TAG,"loginUrl: " + loginUrl);
                if (mLoginUrl.contains(loginUrl)){
                    isInvalidQrCode = true;
                    break;
                }
            }
            if (isInvalidQrCode){
                // Hands the token result and the scanned URL to the login confirmation screen.
                WebLoginNativeLoginActivity.start(this,response.getResult(),mLoginUrl);
                finish();
            } else {
                //二维码无效
                ToastUtils.toast(getString(R.string.invalid_identity));
                mGetTokenUuid = "";
                mLoginUrl = "";
                mScanView.startSpot();
            }
        } else {
            // Code 1045 gets its own message; every other failure asks the user to scan again, and
            // both cases clear the pending request.
            if (response.getCode() == 1045){
                //禁止该手机使用电脑端登录
                ToastUtils.toast(getString(R.string.disable_desktop_login));
            } else {
                //扫码失败，请重新扫码试试吧
                ToastUtils.toast(getString(R.string.re_scanning));
            }
            mGetTokenUuid = "";
            mLoginUrl = "";
            mScanView.startSpot();
        }

    }


    /**
     * 扫描本地相册图片
     */
    public void toAlbum(View view){
        // The picker allows a single photo, so only index 0 is read later.
        Intent intent = new BGAPhotoPickerActivity.IntentBuilder(this, TakePhotoPickerActivity.class)
                .maxChooseCount(1)
                .pauseOnScroll(false)
                .selectCurrentPhoto(true)
                .build();
        startActivityForResult(intent,ALBUM_REQ);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==ALBUM_REQ&&resultCode==RESULT_OK){
            ArrayList<String> selectedPhotos = TakePhotoPickerActivity.getSelectedPhotos(data);
                if(selectedPhotos!=null&&!selectedPhotos.isEmpty()){
                    //获取文件路径
                    String file = selectedPhotos.get(0);
                    //文件转bitmap
                    Bitmap bitmap = ImageUtils.getBitmap(file, 800, 800);

                    //解析bitmap
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Bitmap pixels are copied as packed ARGB ints into a width × height array,
                    // which is the input RGBLuminanceSource expects.
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                    // HybridBinarizer turns luminance into black and white for QRCodeReader, which
                    // throws when it finds no code; the catch leaves result null.
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                    QRCodeReader reader = new QRCodeReader();
                    String result = null;
                    try {
                        result = reader.decode(binaryBitmap).getText();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //解析结果
                    if(result!=null){
                        onScanQRCodeSuccess(result);
                    }else{
                        //ZBar解析
                        byte[] source1 = ZxingUtil.getYUV420sp(bitmap.getWidth(), bitmap.getHeight(), bitmap);
                        String result1 = ZxingUtil.decodeFromZBar(source1, bitmap.getWidth(), bitmap.getHeight());
                        onScanQRCodeSuccess(result1);
                    }
                }


        }
    }

}
