/*
 * Runs a login screen: it loads a list of custom signing keys from Hawk storage, wires the buttons
 * to the LoginUserVm view model, and reacts to login results through a LiveData observer and
 * through EventBus responses. A failed login with code 1004 stores an intrusion record with the
 * last known location, at most once per press of the login button. A LoginResponse with result
 * 10003 wipes the local message, news, friend, user and group tables and posts a signed warning,
 * trying each stored key in turn and asking for a new key list once all are rejected. While
 * running, the fragment also measures the soft keyboard height from layout changes and keeps
 * location tracking on between attach and detach.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AesGcmTokenBean;
import com.valdator.mchatmessenger.bean.BaseRequestBean;
import com.valdator.mchatmessenger.bean.CustomKeyBean;
import com.valdator.mchatmessenger.bean.ReqClearApiBean;
import com.valdator.mchatmessenger.bean.SecureCrtRequest;
import com.valdator.mchatmessenger.dialog.CommonDialog;
import com.valdator.mchatmessenger.global.LocationManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.keeper.SoftKeyboardHeightKeeper;
import com.valdator.mchatmessenger.model.IntrusionModel;
import com.valdator.mchatmessenger.model.IntrusionSql;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.ui.activity.PhoneUserTransformActivity;
import com.valdator.mchatmessenger.ui.activity.RetrievePasswordPhoneActivity;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;
import com.valdator.mchatmessenger.util.CameraUtils;
import com.valdator.mchatmessenger.util.Constant;
import com.valdator.mchatmessenger.util.CustomTokenUtils;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.ImageUtils;
import com.valdator.mchatmessenger.util.KeyboardUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.LoginUserVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.LoginResponse;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@LayoutId(R.layout.activity_login_user)
public class LoginUserFragment extends LoadingFragment {
    private static final int UPLOAD_IMAGE_STATUS = 10001;
    private static final String TAG = "LoginUserFragment";
    private LoginUserVm mVm;
    private EditText login_user_edit;
    /**
     * Full visible window height, taken on the first layout pass; zero means not yet measured, and
     * any later smaller height is read as the keyboard being open.
     */
    private int mTotalHeight;
    /**
     * When true, onResume restarts the camera preview.
     */
    private boolean mCameraRequested;
    /**
     * Computed once in init; the picture callback only logs it and rotates by a fixed 270 degrees
     * instead.
     */
    private int mOrientation;
    /**
     * Ordered key list whose head is the key in use: rejected keys are removed from the front, and
     * a token response replaces the whole list.
     */
    private List<CustomKeyBean> keyBeanList;//自定义密钥类
    private boolean isUpload = false; // 防止频繁点击登录提交登记入侵记录
    /**
     * Warning payload built for result 10003, kept so that every retry with the next key sends the
     * same content.
     */
    private ReqClearApiBean mClearBean;
    /**
     * Created lazily on the first result 10006 and reused after that.
     */
    private CommonDialog commonDialog;
    /**
     * Toggled by the iv_agree image; login only proceeds while it is true.
     */
    private boolean isAgree = false; //用户协议是否选择

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On first run nothing is stored, so the built-in keys are saved as JSON and copied into
        // an ArrayList, because Arrays.asList is fixed-size and the later remove(0) and clear
        // calls would throw on it; later runs parse the stored JSON, which may hold a list fetched
        // from the server.
        String alls = Hawk.get("custom_all_keys", "");
        if (TextUtils.isEmpty(alls)) {
            Hawk.put("custom_all_keys", JSON.toJSONString(Constant.keys));
            keyBeanList = new ArrayList<>(Arrays.asList(Constant.keys));
        } else {
            keyBeanList = JSON.parseArray(alls, CustomKeyBean.class);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, @NonNull View view) {
        super.init(savedInstanceState, view);
        mVm = new ViewModelProvider(this).get(LoginUserVm.class);
        mBinding.setVariable(31, mVm.getLoginUserData());
        // On success the lock status is reset before MainActivity opens; failures other than 1004
        // get only the base observer handling.
        mVm.getLoginResult().observe(this, new LoadingObserver() {
            @Override
            public void onFinish(@Nullable Object finish) {
                // 初始化锁屏状态
                AutoLockSql.initLockStatus();
                MainActivity.start(getActivity(), true);
            }

            @Override
            public void onFail(String errCode) {
                super.onFail(errCode);
                if ("1004".equals(errCode)) {
                    uploadIntrusionRecord();
                }
            }
        });
        setViewClickListener(R.id.login_user_find);
        setViewClickListener(R.id.login_user_login);
        setViewClickListener(R.id.login_user_other_way);
        // Runs on every layout pass: the first pass records the full height, and later passes save
        // the difference when the height has shrunk, e.g. total 2000 and now 1200 saves a keyboard
        // height of 800; equal or larger heights are ignored.
        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int usableHeightNow = computeUsableHeight();
            if (mTotalHeight == 0) {
                mTotalHeight = usableHeightNow;
                return;
            }
            // 获取键盘弹出的高度
            if (mTotalHeight != usableHeightNow) {
                // 键盘显示的时候
                if (mTotalHeight > usableHeightNow) {
                    // 键盘弹出时获取键盘高度
                    saveSoftKeyboardHeight(mTotalHeight - usableHeightNow);

                }
            }
        });
        mOrientation = CameraUtils.calculateCameraPreviewOrientation(getActivity());
        login_user_edit = (EditText) view.findViewById(R.id.login_user_edit);
        setDeclarations();

        ImageView ivAgree = mBinding.getRoot().findViewById(R.id.iv_agree);
        // Flips isAgree and mirrors the new value in the image's selected state in one expression.
        ivAgree.setOnClickListener(v -> ivAgree.setSelected(isAgree = !isAgree));

    }


    @Override
    public void onAttach(Context context) {
        //开始定位
        LocationManager.getInstance().startLocation(getContext());
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the tracking that onAttach started, so location updates run only while the
        // fragment is attached.
        LocationManager.getInstance().destroyLocation();
    }

    /**
     * 储存键盘高度
     */
    private void saveSoftKeyboardHeight(int height) {
        new SoftKeyboardHeightKeeper().setHeight(height);
    }

    /**
     * 获取最外层布局的可见高度
     */
    private int computeUsableHeight() {
        // getWindowVisibleDisplayFrame excludes the part of the window covered by the keyboard, so
        // the height drops while it is open, e.g. top 80 and bottom 2000 give 1920.
        Rect r = new Rect();
        // This mBinding.getRoot() is the ViewGroup that contains your content.
        mBinding.getRoot().getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    @Override
    protected void onViewClick(@NonNull View view) {
        super.onViewClick(view);
        Activity activity = getActivity();
        switch (view.getId()) {
            case R.id.login_user_login: {
                // The keyboard is hidden whether or not the agreement box is ticked.
                KeyboardUtils.hideKeyboard(getActivity(), login_user_edit);
                if (isAgree) {
                    // Clearing the flag lets this new attempt store one intrusion record if it
                    // fails with 1004.
                    isUpload = false;
                    mVm.login();
                } else {
                    //温馨提醒
                    ToastUtils.toastLong(getString(R.string.str_agree_protocol_tips));
                }
            }
            break;
            case R.id.login_user_find: {
                Intent intent = new Intent(activity, RetrievePasswordPhoneActivity.class);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_open_from_bottom, R.anim.activity_hold);
            }
            break;
            case R.id.login_user_other_way: {
                // The switch to phone login only happens inside PhoneUserTransformActivity; in any
                // other host activity the click does nothing.
                if (activity instanceof PhoneUserTransformActivity) {
                    ((PhoneUserTransformActivity) activity).transformPhone();
                }
            }
            break;
        }
    }

    private IntrusionModel saveIntrusion() {
        IntrusionModel intrusionModel = new IntrusionModel();
        // The same random id names the record, the photo and the thumbnail, so each record's files
        // are unique and belong together.
        String uuid = UUID.randomUUID().toString();
        intrusionModel.setId(uuid);
        intrusionModel.setImagePath(PathNewUtils.getDirPath(PathNewUtils.DirType.INTRUSION).getAbsolutePath() + uuid + ".jpg");
        intrusionModel.setThumbNailPath(PathNewUtils.getDirPath(PathNewUtils.DirType.INTRUSION).getAbsolutePath() + uuid + "_thumbnail.jpg");
        intrusionModel.setUser_name(mVm.getLoginUserData().userId.get());//登录输入的用户名
        intrusionModel.setUserJid(Variables.getInstance().getJid());//登录成功后的返回用户jid
        // Seconds since the epoch as a string, e.g. 1234567890123 ms becomes "1234567890".
        intrusionModel.setCreate_time(System.currentTimeMillis() / 1000 + "");
        intrusionModel.setFail_type("1");
        intrusionModel.setReason(getString(R.string.error_login_password));
        //保存位置信息
        if (BaseApp.getInstance().getLocation() != null) {
            intrusionModel.setLatitude(BaseApp.getInstance().getLocation().getLatitude() + "");
            intrusionModel.setLongitude(BaseApp.getInstance().getLocation().getLongitude() + "");
            intrusionModel.setPlace_name(BaseApp.getInstance().getLocationAddress(BaseApp.getInstance().getLocation()) + "");
        }

        // The record is stored before any photo, so it exists even when no image is taken.
        IntrusionSql.saveIntrusion(intrusionModel);
        return intrusionModel;
    }

    private void uploadIntrusionRecord() {
        // Only the first 1004 failure after a login press is recorded; repeated failure callbacks
        // return here until the next press clears the flag.
        if (isUpload) return;
        isUpload = true;
        IntrusionModel intrusionModel = saveIntrusion();
        // A photo is taken only when isNeedAutoCamera returns true, and here it returns false.
        if (!isNeedAutoCamera()) return;
        takePhoto(intrusionModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCameraRequested) {
            CameraUtils.startPreview();
        }
    }

    /**
     * Starts the preview and captures; the JPEG callback decodes the bytes, rotates them, writes
     * the full image to the record's image path, reads its size back and saves a thumbnail whose
     * longer side is 200.
     */
    private void takePicture(IntrusionModel intrusionModel) {
        try {
            CameraUtils.startPreview();
            CameraUtils.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {

                }
            }, null, new Camera.PictureCallback() {

                @Override
                public void onPictureTaken(byte[] bytes, Camera camera) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (null != bitmap) {
                        Log.e("####", "mOrientation==" + mOrientation);

                        Bitmap rotaBitmap = ImageUtils.getRotatedBitmap(bitmap, 270);

                        // 保存图片
                        String filePath = intrusionModel.getImagePath();
                        File path = new File(filePath);
                        // The parent directories are created first, because opening the output
                        // stream fails if they are missing.
                        if (!path.getParentFile().exists())
                            path.getParentFile().mkdirs();
                        if (!path.exists()) {
                            try {
                                path.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        FileOutputStream fileOutputStream;
                        try {
                            fileOutputStream = new FileOutputStream(filePath);
                            BufferedOutputStream bos = new BufferedOutputStream(
                                    fileOutputStream);
                            // Quality 100 keeps the full image at maximum JPEG quality; the
                            // thumbnail below is the reduced copy.
                            rotaBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // The size is read back from the saved file; a missing result or a zero
                        // width or height ends the callback with no thumbnail.
                        int[] size = ImageUtils.getImageWidthHeight(intrusionModel.getImagePath());
                        if (size == null) {
                            return;
                        }
                        int width = size[0];
                        if (width == 0) {
                            return;
                        }
                        int height = size[1];
                        if (height == 0) {
                            return;
                        }
                        int targetLenght = ImageUtils.getCompressionLength(width, height, 200);

                        Bitmap finalbitmap;
                        // Landscape images get width 200 and height targetLenght; portrait and
                        // square images get height 200 and width targetLenght.
                        if (size[0] > size[1]) {
                            finalbitmap = Bitmap.createScaledBitmap(ImageUtils.getBitmap(intrusionModel.getImagePath()), 200, targetLenght, true);
                        } else {
                            finalbitmap = Bitmap.createScaledBitmap(ImageUtils.getBitmap(intrusionModel.getImagePath()), targetLenght, 200, true);
                        }
                        //保存缩略图
                        ImageSaveUtils.saveBitmap(finalbitmap, intrusionModel.getThumbNailPath());
                    }
                    // Reached after every capture that got this far, whether or not the bytes
                    // decoded, so the preview is stopped either way.
                    CameraUtils.stopPreview();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isNeedAutoCamera() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is stopped whenever the fragment pauses, and onResume restarts it only when
        // mCameraRequested is set.
        CameraUtils.stopPreview();
    }

    public void takePhoto(IntrusionModel intrusionModel) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginResponse response) {
        // Only failed responses are handled; a successful one falls through with no action.
        if (!response.isState()) {
            if ("10003".equals(response.getResult())) {
                ToastUtils.toast(getString(R.string.account_suspended));//账户已被封
                // The typed user id is the nickname fallback when no local user row exists for the
                // current jid.
                String userId = login_user_edit.getText().toString().trim();
                UserModel user = UserSql.queryUser(Variables.getInstance().getJid());
                String nickname = user != null ? user.getNickName() : userId;
                MessageSql.deleteAll();
                NewsSql.deleteAll();
                FriendSql.deleteAll();
                // The roster version is cleared together with the deleted tables.
                ReserveUtil.putRosterVersion(BaseApp.getInstance(), "");
                UserSql.deleteAll();
                GroupSql.deleteAll();
                GroupMemberSql.deleteAll();
                // Kept in mClearBean so that the retries in uploadCrtData send the same warning.
                mClearBean = new ReqClearApiBean(login_user_edit.getText().toString().trim(), nickname, 0, BaseApp.getInstance().getResources().getString(R.string.prohibit_login_destroy_data));
                // With an empty key list the data is still wiped but no warning is sent.
                if (!keyBeanList.isEmpty()) {
                    CustomKeyBean customKeyBean = keyBeanList.get(0);
                    uploadCrtData(customKeyBean.getVersion(), customKeyBean.getKey(), mClearBean);
                }
            } else if ("10006".equals(response.getResult())) {
                // Confirming the dialog retries the login with the argument "1".
                showLogoutDialog();
            } else if ("10004".equals(response.getResult())) {
                ToastUtils.toast(getString(R.string.account_suspended));//账户已被封
            }
        }
    }

    private synchronized void showLogoutDialog() {
        if (commonDialog == null) {
            commonDialog = CommonDialog.newInstance(getString(R.string.account_logout_cancel_dialog_title), getString(R.string.account_logout_cancel_dialog_content));
            commonDialog.setButtonText(getString(R.string.cancel), getString(R.string.account_logout_cancel_sure));
            commonDialog.setOnSureClickListener(view -> {
                commonDialog.dismiss();
                mVm.login("1");
            });
        }
        // A DialogFragment that is already added cannot be shown again, so it is dismissed before
        // show.
        if (commonDialog.isAdded()) {
            commonDialog.dismiss();
        }
        commonDialog.show(getChildFragmentManager(), "login_out_dialog");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a request with a millisecond timestamp, a request id and the warning text, then
     * derives the token from the key version, the key and the request's JSON, so the request must
     * be complete before the token is made.
     */
    private void uploadCrtData(final int version, final String key, ReqClearApiBean bean) {
        SecureCrtRequest apiRequest = new SecureCrtRequest();
        apiRequest.setTimestamp(System.currentTimeMillis() + "");
        apiRequest.setRequest_id(TextTransferUtil.getUUID());
        SecureCrtRequest.SecureCrtData data = new SecureCrtRequest.SecureCrtData();
        data.setTitle("预警消息：");
        data.setContent(SecureCrtRequest.getContent(bean.getUserId(), bean.getNickname(), bean.getContent()));
        apiRequest.setData(data);
        String token = CustomTokenUtils.getToken(version, key, JSON.toJSONString(apiRequest));
        RetrofitConfig.crmService().post_secure_crt(token, apiRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // A null body throws here, and the catch below prints the exception and ends
                    // the response handling.
                    String string = response.body().string();
                    Log.e("prodGoogle", "uploadCrtData response:" + string);
                    BaseRequestBean baseRequestBean = JSON.parseObject(string, BaseRequestBean.class);
                    // 密钥被拒绝时换下一个密钥重试，用完后重新获取密钥
                    if ("401".equals(baseRequestBean.getType()) || "402".equals(baseRequestBean.getType())) {
                        keyBeanList.remove(0);
                        if (!keyBeanList.isEmpty()) {
                            CustomKeyBean customKeyBean = keyBeanList.get(0);
                            uploadCrtData(customKeyBean.getVersion(), customKeyBean.getKey(), mClearBean);
                        } else {
                            XmppManager.getInstance().getAesGcmToken();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure ends the upload with no retry.
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        try {
            // Failed token responses are ignored, leaving the current key list in place.
            if (!response.isState()) {
                return;
            }
            String action = response.getAction();
            // Replaces the keys in place and saves them, so later uploads and later launches use
            // the new list; nothing here resends the pending warning, and a mark_fail toast is
            // shown.
            if ("get_custom_gcm_toke".equals(action)) {
                AesGcmTokenBean tokenBean = JSON.parseObject(response.getJsonContent(), AesGcmTokenBean.class);
                keyBeanList.clear();
                keyBeanList.addAll(tokenBean.getKeyList());
                Hawk.put("custom_all_keys", JSON.toJSONString(keyBeanList));
                ToastUtil.show(getContext(), LanguageUtils.getString(R.string.mark_fail), Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDeclarations() {
        SpannableStringBuilder userProtocol = TextTransferUtil.getUserProtocol(getActivity());
        TextView view = mBinding.getRoot().findViewById(R.id.login_phone_declarations);
        view.setText(userProtocol);
        // LinkMovementMethod is needed for the clickable spans in the protocol text to respond to
        // taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
