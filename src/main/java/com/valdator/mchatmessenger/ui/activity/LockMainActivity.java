/*
 * Shows the lock screen that appears when the app's auto-lock is active, and checks a gesture
 * pattern or typed password against the records stored for the current jid. onCreate builds the
 * views, decides which unlock method to show, loads the background, and starts the clock receiver
 * and location updates. A correct entry marks the lock model as unlocked and hands off through
 * AutoLockScreenManager.gotoUnLockMode. Each wrong entry counts down the `count` attempts and
 * saves an intrusion record, and the last failure logs the user out. The upload and remind tokens
 * are read from per-jid preferences, or requested over XMPP, for later use by the upload code.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.BaseHttpResponse;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.bean.UploadFailRecordsRequest;
import com.valdator.mchatmessenger.global.AutoLockScreenManager;
import com.valdator.mchatmessenger.global.IUnLockListener;
import com.valdator.mchatmessenger.global.LocationManager;
import com.valdator.mchatmessenger.global.PullDoorView;
import com.valdator.mchatmessenger.global.TimeUtil;
import com.valdator.mchatmessenger.global.UploadIntrusionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.AutoLockModel;
import com.valdator.mchatmessenger.model.IntrusionModel;
import com.valdator.mchatmessenger.model.IntrusionSql;
import com.valdator.mchatmessenger.model.LockPswModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.sql.LockPswSql;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.CameraUtils;
import com.valdator.mchatmessenger.util.CommonUtils;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.ImageUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.LockGestureUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.ActivityStack;
import com.orhanobut.hawk.Hawk;
import com.star.lockpattern.widget.LockPatternView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于解锁时运行的类
 */
@LayoutId(R.layout.activity_main_unlock)
public class LockMainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LockMainActivity";

    private RelativeLayout layout_unlock;
    private LinearLayout ll_lock_pattern;
    private LinearLayout hint_layout;
    private TextView tv_switch_unlock_way;
    private LockPatternView lockPatternView;
    private TextView messageTv;
    private EditText et_input_psw;
    private TextView tv_psw_unlock;
    private View ll_psw_unlock;
    /**
     * Slide-to-open view shown only when no lock password exists; the time receiver also refreshes
     * its clock.
     */
    private PullDoorView mPullDoorView;

    private FrameLayout container;

    /**
     * Read by the switch link, updateStatus and the pull-door callback to decide which widget is
     * live; initData leaves it at 0 when no usable password record is found.
     */
    private int unLockType = 0; // 当前解锁类型
    // 0：显示完文字后的交换，1：显示手势锁，2：显示密码输入框

    private static final long DELAYTIME = 600l;
    private TextView tvHint;

    private TextView mDateView;
    private TextView mTimeView;

    /**
     * Pattern for DateFormat.format, set in init(), e.g. "2024-01-05 Fri"-style output:
     * year-month-day then weekday.
     */
    private String mDateFormat;

    /**
     * Registered in onCreate and unregistered in onDestroy, so the two must stay paired.
     */
    private TimeChangedReceiver mTimeChangedReceiver;

    /**
     * Wrong attempts left before logout. Starts at 5 and is lowered once per ERROR, so onDestroy
     * can tell from count < 5 that at least one failure happened.
     */
    private int count = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData changes the visibility of the views
        // initView looks up. setupBackground also needs `container` from initView.
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        initView();
        setupBackground();
        initData();
        registerTimeReceiver();
        LocationManager.getInstance().startLocation(this);
    }

    /**
     * Wraps the bitmap from getBgImg, which is either the user's chosen image or the bundled
     * drawable, scaled by screen-derived factors.
     */
    private void setupBackground() {//设置背景图
        Bitmap bgBitmap = getBgImg();

        container.setBackground(new BitmapDrawable(bgBitmap));
    }

    /**
     * Picks the unlock widget from the stored LockPswModel rows. Both kinds present shows the
     * gesture view with the switch link (type 1). Gesture only gives type 1, password only gives
     * type 2, and neither hides everything and leaves type 0.
     */
    private void initData() {
        if (!AutoLockScreenManager.getInstance().hasSettLockPsw()) { // 判断当前用户是否已经设置了密码，
            // 没有则直接结束
            finishActivity();
            return;
        } else {// 查询数据选择解锁方式
            // If a row is flagged as both, it counts only as a password, because of the continue
            // below.
            List<LockPswModel> lockPsws = LockPswSql.query(Variables.getInstance().getJid());
            if (lockPsws != null && lockPsws.size() > 0) {
                boolean isHasPushPsw = false;
                boolean isHasGesture = false;
                for (LockPswModel psw : lockPsws) {
                    if (psw.isLockScreenPsw()) {
                        isHasPushPsw = true;
                        continue;
                    }
                    if (psw.isLockScreenGesture()) {
                        isHasGesture = true;
                    }
                }
                if (isHasGesture && isHasPushPsw) {
                    tv_switch_unlock_way.setVisibility(View.VISIBLE);
                    ll_psw_unlock.setVisibility(View.GONE);
                    ll_lock_pattern.setVisibility(View.VISIBLE);
                    unLockType = 1;

                } else {

                    if (isHasGesture) {
                        tv_switch_unlock_way.setVisibility(View.GONE);
                        ll_psw_unlock.setVisibility(View.GONE);
                        ll_lock_pattern.setVisibility(View.VISIBLE);
                        unLockType = 1; // 当前解锁类型即为手势解锁
                    } else if (isHasPushPsw) {
                        tv_switch_unlock_way.setVisibility(View.GONE);
                        ll_psw_unlock.setVisibility(View.VISIBLE);
                        ll_lock_pattern.setVisibility(View.GONE);
                        unLockType = 2;// 当前解锁类型即为密码解锁
                    }
                }
            } else {
                tv_switch_unlock_way.setVisibility(View.GONE);
                ll_psw_unlock.setVisibility(View.GONE);
                ll_lock_pattern.setVisibility(View.GONE);
            }
        }
        // The upload token is cached as the raw JSON of an ObtainTokenBean in per-jid preferences.
        // When it is absent, an XMPP request is sent, and the reply is stored by
        // onEventMainThread.
        String uploadToken = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("upload_file_token", "");
        if (TextUtils.isEmpty(uploadToken)) {
            XmppManager.getInstance().getUpFileAuthorizationToken();
        } else {
            ObtainTokenBean obtainTokenBean = JSON.parseObject(uploadToken, ObtainTokenBean.class);
            mUploadToken = obtainTokenBean.getToken();
        }
        // Same pattern for the remind token, which uploadIntrusionRecordExec sends with the
        // intrusion record request.
        String remindToken = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("remind_token", "");
        if (!TextUtils.isEmpty(remindToken)) {
            ObtainTokenBean obtainTokenBean = JSON.parseObject(remindToken, ObtainTokenBean.class);
            mRemindToken = obtainTokenBean.getToken();
        } else {
            XmppManager.getInstance().getRemindAuthorizationToken();
        }
    }

    public static void setPictureDegreeZero(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(4));
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Requests camera and storage permissions with request code 1004. Only when they are granted
     * does it set mCameraRequested, so onResume restarts the preview, and then capture the photo
     * for this intrusion model.
     */
    public void takePhoto(final IntrusionModel model) {
        if (!isNeedAutoCamera()) {
            return;
        }
        PermissionUtils.requestPermissions(this,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                },
                1004,
                new PermissionResult() {
                    @Override
                    public void onGranted() {
                        mCameraRequested = true;
                        takePicture(model);
                    }

                    @Override
                    public void onDenied() {
                        Log.e(TAG, "onDenied");
                    }
                });

    }

    /**
     * Set once permissions are granted; after that, every onResume restarts the camera preview
     * that onPause stops.
     */
    private boolean mCameraRequested;

    @Override
    public void onResume() {
        super.onResume();
        if (mCameraRequested) {
            CameraUtils.startPreview();
        }
    }

    /**
     * Guards against overlapping captures when failures arrive faster than the camera callback. It
     * is cleared both in the callback and when takePicture throws, so a failed capture does not
     * block later ones.
     */
    private boolean isTakePic;

    private void takePicture(final IntrusionModel model) {
        if (isTakePic) {
            return;
        }
        isTakePic = true;
        try {
            // The preview is started before each capture because onPause stops it.
            CameraUtils.startPreview();
            CameraUtils.takePicture(null, null, new CameraUtils.MyCallBack() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    super.onPictureTaken(data, camera);
                    isTakePic = false;
                    // The JPEG bytes are decoded on the callback thread, but rotating, saving and
                    // uploading happen on a new thread via UploadThread. A null decode silently
                    // drops the photo.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {
                        new Thread(new UploadThread(bitmap, model)).start();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "takePicture exception:" + e.getMessage());
            e.printStackTrace();
            isTakePic = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        CameraUtils.stopPreview();
    }

    private boolean isNeedAutoCamera() {
        return false;
    }


    /**
     * Looks up all views and chooses between the password layout and the slide-to-open hint from
     * LockPswSql.hasLockPwd. It also starts the blinking hint and wires the pattern and click
     * listeners.
     */
    private void initView() {
        container = (FrameLayout) findViewById(R.id.container);

        layout_unlock = (RelativeLayout) findViewById(R.id.layout_unlock);
        ll_lock_pattern = (LinearLayout) findViewById(R.id.ll_lock_pattern);
        hint_layout = (LinearLayout) findViewById(R.id.hint_layout);
        tv_switch_unlock_way = (TextView) findViewById(R.id.tv_switch_unlock_way);
        lockPatternView = (LockPatternView) findViewById(R.id.lockPatternView);
        ll_psw_unlock = findViewById(R.id.ll_psw_unlock);
        messageTv = (TextView) findViewById(R.id.messageTv);
        et_input_psw = (EditText) findViewById(R.id.et_input_psw);
        tv_psw_unlock = (TextView) findViewById(R.id.tv_psw_unlock);

        tv_psw_unlock.setOnClickListener(this);
        //该用户是否已经设置了解锁密码
        boolean hasLockPwd = LockPswSql.hasLockPwd(Variables.getInstance().getJid());
        BLog.i(TAG, "hasLockPwd -> " + hasLockPwd);

        if (hasLockPwd) {//如有有解锁设置 否则滑动开门
            hint_layout.setVisibility(View.GONE);
            layout_unlock.setVisibility(View.VISIBLE);

        } else {
            hint_layout.setVisibility(View.VISIBLE);
            layout_unlock.setVisibility(View.GONE);
        }

        // Fades from 0 to 1 over 1500 ms, then reverses forever, so the hint blinks continuously.
        Animation alpha = new AlphaAnimation(0, 1);
        //设置动画时间，即闪烁频率
        alpha.setDuration(1500);
        //取消闪烁后的状态，防止停留在闪烁点的状态
        alpha.setRepeatMode(Animation.REVERSE);
        //一直闪烁
        alpha.setRepeatCount(Animation.INFINITE);

        tvHint = (TextView) findViewById(R.id.tv_hint);
        tvHint.startAnimation(alpha);

        mPullDoorView = (PullDoorView) findViewById(R.id.pulldoor_layout);
        mPullDoorView.setUnlockListener(new IUnLockListener() {

            @Override
            public void trueUnlock() {
            }

            // After the door slides open the unlock layout is shown. When no unlock method was
            // chosen (type 0), sliding alone counts as an unlock: the last-touch time is
            // refreshed, lock status 0 is saved, and the activity closes.
            @Override
            public void onUnlockFinish() {
                hint_layout.setVisibility(View.GONE);
                layout_unlock.setVisibility(View.VISIBLE);
                if (unLockType == 0) {
                    AutoLockScreenManager.USER_LAST_TOUCH_TIME = System.currentTimeMillis();
                    AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
                    autoLockModel.setLockStatus(0);
                    AutoLockSql.save(autoLockModel);
                    finish();
                }
            }
        });
        mPullDoorView.setVisibility(hasLockPwd ? View.GONE : View.VISIBLE);

        tv_switch_unlock_way.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_switch_unlock_way.setOnClickListener(this);
        lockPatternView.setOnPatternListener(patternListener);
        // Starts with the neutral message; when unLockType is 1 this also resets the pattern view.
        updateStatus(Status.DEFAULT, 0);
    }

    @Override
    protected void init() {
        mDateFormat = "yyyy-MM-dd EEE";
        mDateView = (TextView) findViewById(R.id.text_date);
        mTimeView = (TextView) findViewById(R.id.text_time);
        mDateView.setText(DateFormat.format(mDateFormat, new Date()));
        mTimeView.setText(TimeUtil.getCurrentTime());
    }

    protected void updateTime() {
        mDateView.setText(DateFormat.format(mDateFormat, new Date()));
        mTimeView.setText(TimeUtil.getCurrentTime());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch_unlock_way:
                if (unLockType == 2) {// 当前是密码解锁，切换成手势解锁
                    ll_psw_unlock.setVisibility(View.GONE);
                    ll_lock_pattern.setVisibility(View.VISIBLE);
                    // After switching to gesture, the link offers the password method, and the
                    // reverse applies below.
                    tv_switch_unlock_way.setText(getString(R.string.enter_password_to_unlock));
                    unLockType = 1;
                } else if (unLockType == 1) {// 当前是手势解锁 ，切换成密码解锁
                    ll_psw_unlock.setVisibility(View.VISIBLE);
                    ll_lock_pattern.setVisibility(View.GONE);
                    tv_switch_unlock_way.setText(getString(R.string.enter_gesture_password_to_unlock));
                    unLockType = 2;
                }
                break;

            case R.id.tv_psw_unlock:
                if (!checkPswValid())
                    return;
                String inputValue = et_input_psw.getText().toString();

                // The typed text is compared as-is with the stored value for rows of type
                // "type_password".
                LockPswModel lockPswModel = getPswUnlock("type_password", inputValue);
                if (lockPswModel == null) {
                    updateStatus(Status.ERROR, 0);
                } else {
                    updateStatus(Status.CORRECT, lockPswModel.getPswType());
                }
                break;
        }
    }

    /**
     * 检查密码类型密码不能为空
     */
    private boolean checkPswValid() {
        String inputPsw = et_input_psw.getText().toString();
        if (TextUtils.isEmpty(inputPsw)) {
            ToastUtils.toast(getString(R.string.af_password_cannot_be_empty));
            return false;
        }
        return true;
    }

    /**
     * Loads this jid's rows of the given type and returns the first whose stored value equals the
     * input exactly. It returns null when there are no rows or no match, and the caller treats
     * that as a wrong entry.
     */
    private LockPswModel getPswUnlock(String type, String inputPswEncryption) {
        List<LockPswModel> lockPswList = LockPswSql.query(Variables.getInstance().getJid(), type);
        if (lockPswList == null || lockPswList.size() == 0) {
            return null;
        }
        for (LockPswModel lockPswModel : lockPswList) {
            if (lockPswModel.getLockPsw().equals(inputPswEncryption)) {
                return lockPswModel;
            }
        }
        return null;
    }


    private String encodeHex(byte[] bytes) {
        StringBuffer buf = new StringBuffer(bytes.length * 2);

        int i;

        for (i = 0; i < bytes.length; ++i) {
            if (((int) bytes[i] & 255) < 16)
                buf.append("0");

            buf.append(Long.toString((long) bytes[i] & 255L, 16));
        }

        return buf.toString();
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels a pending clear from a previous error, so the new drawing is not wiped by
            // it.
            lockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            if (pattern != null) {
                // 将手势转换为哈希值
                String inputPswMD5 = LockGestureUtils.patternToHash(pattern);
                BLog.d(TAG, "onPatternComplete");
                LockPswModel unlockLockPsw = getPswUnlock("type_gesture", inputPswMD5);
                if (unlockLockPsw == null) {
                    updateStatus(Status.ERROR, 0);
                } else {
                    updateStatus(Status.CORRECT, unlockLockPsw.getPswType());
                }
            }
        }
    };


    /**
     * Pairs each state with the message string and text color used by updateStatus; only ERROR
     * uses red.
     */
    private enum Status {
        //默认的状态，刚开始的时候
        DEFAULT(R.string.gesture_default, R.color.white),

        //密码输入错误（将颜色设置为红色，并提示重绘）
        ERROR(R.string.gesture_error, R.color.red_f4333c),

        //密码输入正确
        CORRECT(R.string.gesture_correct, R.color.white);

        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;
        private int colorId;
    }

    /**
     * Sets the message, then acts on the state. ERROR with count already at 0 changes only the
     * text. Otherwise it shows the red pattern (cleared after DELAYTIME ms), lowers count, records
     * an intrusion, and toasts the attempts left or logs out. CORRECT passes pswType to
     * loginGestureSuccess.
     */
    private void updateStatus(Status status, final int pswType) {
        messageTv.setText(status.strId);
        messageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status) {
            case DEFAULT:
                if (unLockType == 1) {
                    lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                }
                break;
            case ERROR:
                if (count <= 0) {//错误次数已用完
                    return;
                }
                if (unLockType == 1) {
                    lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                    lockPatternView.postClearPatternRunnable(DELAYTIME);
                }
                // With count 5, the first failure leaves 4 and the toast reports 4 tries left. The
                // fifth failure reaches 0, calls loginOut, and any further ERROR stops at the
                // guard above.
                count--;
                // Called before the toast or logout, so even the last failed attempt is saved.
                uploadIntrusionRecord();
                Log.e(TAG, "count:" + count);
                long time = System.currentTimeMillis();
                Log.e(TAG, "current_time:" + time);
                if (count > 0) {
                    ToastUtils.toastLong(getString(R.string.af_password_error) + LanguageUtils.getString(R.string.checkFingerprintActivity_toast_start)
                            + count + LanguageUtils.getString(R.string.checkFingerprintActivity_toast_end));
                } else {
                    //最后一次解锁失败则退出登录
                    loginOut();
                }
                Log.e(TAG, "need time:" + (System.currentTimeMillis() - time));
                break;
            case CORRECT:
                if (unLockType == 1) {
                    lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                }
                loginGestureSuccess(pswType);
                break;
        }

    }


    /**
     * Builds and saves an IntrusionModel for one failed attempt. Its image and thumbnail paths
     * come from the intrusion directory plus a random UUID, with the user id, jid, Unix seconds,
     * and the last known location when available. It then asks for a photo that UploadThread will
     * attach and upload.
     */
    private synchronized void uploadIntrusionRecord() {
        IntrusionModel model = new IntrusionModel();
        String imageId = UUID.randomUUID().toString();
        model.setId(imageId);
        model.setImagePath(PathNewUtils.getDirPath(PathNewUtils.DirType.INTRUSION).getAbsolutePath() + imageId + ".jpg");
        model.setThumbNailPath(PathNewUtils.getDirPath(PathNewUtils.DirType.INTRUSION).getAbsolutePath() +
                imageId + "_thumbnail.jpg");
        UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
        if (userModel != null) {
            model.setUser_name(userModel.getUser_id());
        }
        model.setFail_type("2");
        model.setUserJid(Variables.getInstance().getJid());
        // Milliseconds divided by 1000 gives whole seconds, e.g. 1700000000123 becomes
        // "1700000000".
        model.setCreate_time(System.currentTimeMillis() / 1000 + "");
        model.setReason(getString(R.string.error_gesture));
        if (BaseApp.getInstance().getLocation() != null) {
            model.setLatitude(BaseApp.getInstance().getLocation().getLatitude() + "");
            model.setLongitude(BaseApp.getInstance().getLocation().getLongitude() + "");
            model.setPlace_name(BaseApp.getInstance().getLocationAddress(BaseApp.getInstance().getLocation()) + "");
        }
        Log.e(TAG, "save intrusion: ID " + model.getId());
        IntrusionSql.saveIntrusion(model);
        long time = System.currentTimeMillis();
        takePhoto(model);
        Log.e(TAG, "take photo time:" + (System.currentTimeMillis() - time));
    }

    /**
     * Marks the lock as released, then picks the mode passed to gotoUnLockMode. For pswType 2 or
     * 3, mode 1 is used when no type-1 row exists for this jid or the auto-lock model is missing
     * or not set to back auto-lock. pswType 6 or 7 does the same with 5. In all other cases
     * pswType itself is passed.
     */
    private void loginGestureSuccess(int pswType) {
        ToastUtils.toast(LanguageUtils.getString(R.string.af_unlock_success));
        AutoLockScreenManager.USER_LAST_TOUCH_TIME = System.currentTimeMillis();
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        autoLockModel.setLockStatus(0);
        AutoLockSql.save(autoLockModel);
        // Example: pswType 3 with a stored type-1 row and getIsBacksAutoLock() true skips both
        // early returns and reaches gotoUnLockMode(this, 3) below.
        if (pswType == 3 || pswType == 2) {
            LockPswModel lockPswModel = LockPswSql.query(Variables.getInstance().getJid(), 1);
            if (lockPswModel == null) {
                AutoLockScreenManager.getInstance().gotoUnLockMode(LockMainActivity.this, 1);
                finish();
                return;
            } else {
                AutoLockModel autoMode = AutoLockSql
                        .queryExternal(Variables.getInstance().getJid());
                if (autoMode == null || !autoMode.getIsBacksAutoLock()) {
                    AutoLockScreenManager.getInstance().gotoUnLockMode(LockMainActivity.this, 1);
                    finish();
                    return;
                }
            }

        } else if (pswType == 6 || pswType == 7) {
            LockPswModel lockPswModel = LockPswSql.query(Variables.getInstance().getJid(), 5);
            if (lockPswModel == null) {
                AutoLockScreenManager.getInstance().gotoUnLockMode(LockMainActivity.this, 5);
                finish();
                return;
            } else {
                AutoLockModel autoMode = AutoLockSql
                        .queryExternal(Variables.getInstance().getJid());
                if (autoMode == null || !autoMode.getIsBacksAutoLock()) {
                    AutoLockScreenManager.getInstance().gotoUnLockMode(LockMainActivity.this, 5);
                    finish();
                    return;
                }
            }

        }
        AutoLockScreenManager.getInstance().gotoUnLockMode(LockMainActivity.this,
                pswType);
        finish();

    }

    /**
     * Logout runs 1500 ms later on the app handler. It exits XMPP, opens LoginActivity, finishes
     * every activity, stops the auto-lock manager and resets the lock status.
     */
    private void loginOut() {
        BaseApp.getInstance().mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                XmppManager.getInstance().exit();
                startActivity(new Intent(LockMainActivity.this, LoginActivity.class));
                ActivityStack.finishAllActivity();
                AutoLockScreenManager.getInstance()
                        .destory();
                // The lock model is looked up by jid, so this must happen before the jid is
                // cleared two lines below.
                AutoLockModel autoLockModel = AutoLockSql
                        .queryExternal(Variables.getInstance().getJid());
                autoLockModel.setLockStatus(0);
                autoLockModel.save();
                Variables.getInstance().setJid("");
                Hawk.delete("Login_For_bidden");
                Hawk.delete("marks_load_version");
            }
        }, 1500);
    }


    /**
     * Back is consumed so the lock screen cannot be dismissed with the Back key; other keys keep
     * their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decodes the file at full size. It returns null on any exception or OutOfMemoryError, and the
     * finally block always closes the stream.
     */
    public static Bitmap decodeStream(File file) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = new FileInputStream(file);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(fis, null, opts);
        } catch (Exception e) {
            Log.e("BitmapUtils", "Unable to decode bitmap from stream", e);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Loads the per-jid background image and falls back to the bundled drawable when no path is
     * stored, the file is missing or decoding fails. It then rescales the bitmap by the screen
     * values divided by the bitmap size, e.g. 1080 over a 540-wide bitmap gives a factor of 2.
     */
    public Bitmap getBgImg() {
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());//根据jid查询实体bean
        Bitmap bgImgBp = null;
        if (autoLockModel != null && !TextUtils.isEmpty(autoLockModel.getBgImg())) {
            File bgImgFile = new File(autoLockModel.getBgImg());
            if (bgImgFile.exists()) { //如果文件存在
                bgImgBp = decodeStream(bgImgFile);


            }
        }

        if (bgImgBp == null) {
            bgImgBp = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_lock_screen_bg);
        }

        if (bgImgBp != null) {
            int bmp_width = bgImgBp.getWidth();
            int bmp_height = bgImgBp.getHeight();
            int screenWidthPixels = CommonUtils.getScreenWidthPixels(this);
            int screenHeightPixels = CommonUtils.getScreenWidthPixels(this);
            Matrix matrix = new Matrix();
            float scalep_Width = (float) screenWidthPixels / bmp_width;
            float scalep_Height = (float) screenHeightPixels / bmp_height;
            matrix.postScale(scalep_Width, scalep_Height);
            Bitmap scaledBitmap = Bitmap.createBitmap(bgImgBp, 0, 0, bmp_width, bmp_height, matrix, true);
            // createBitmap can return the source itself when no scaling is needed. Recycling is
            // therefore skipped in that case, so the bitmap that is returned is never recycled.
            if (scaledBitmap != null && bgImgBp != scaledBitmap) {
                bgImgBp.recycle();
                bgImgBp = scaledBitmap;
            }
        }
        return bgImgBp;
    }

    /**
     * Runs off the main thread for one captured photo. It writes the rotated JPEG and a thumbnail
     * to the model's paths, uploads the thumbnail, posts the record with the remind token, and
     * finally deletes the local model.
     */
    public class UploadThread implements Runnable {

        private static final String TAG = "UploadThread";
        private Bitmap bitmap;
        private IntrusionModel model;

        public UploadThread(Bitmap bitmap, IntrusionModel model) {
            this.bitmap = bitmap;
            this.model = model;
        }

        /**
         * Rotates by 270 degrees and saves at JPEG quality 100 to the image path, creating parent
         * folders first. It then re-reads the file and scales the longer side to 200, getting the
         * other side from ImageUtils.getCompressionLength.
         */
        private void dealBitmap() {
            bitmap = ImageUtils.getRotatedBitmap(bitmap, 270);
            File file = new File(model.getImagePath());
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {

                FileOutputStream fout = new FileOutputStream(model.getImagePath());
                BufferedOutputStream bos = new BufferedOutputStream(fout);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                fout.close();

            } catch (IOException ignored) {
                ignored.printStackTrace();
            }

            final int[] widthAndHeight = ImageUtils.getImageWidthHeight(model.getImagePath());
            final int requiredH = ImageUtils.getCompressionLength(widthAndHeight[0], widthAndHeight[1], 200);
            // For a landscape image the width becomes 200 and the height becomes requiredH; for
            // portrait or square the two are swapped.
            Bitmap bitmap = widthAndHeight[0] > widthAndHeight[1] ? Bitmap.createScaledBitmap(ImageUtils.getBitmap(model.getImagePath()), 200, requiredH, true) :
                    Bitmap.createScaledBitmap(ImageUtils.getBitmap(model.getImagePath()), requiredH, 200, true);
            ImageSaveUtils.saveBitmap(bitmap, model.getThumbNailPath());
        }

        @Override
        public void run() {
            dealBitmap();
            List<IntrusionModel> list = new ArrayList<>();
            list.add(model);
            if (list.size() == 0) {
                return;
            }
            // Uploading the image first fills the screenshot URLs that go into the record request
            // and decide hasUpload below.
            uploadImage(list);
            try {
                uploadIntrusionRecordExec(list);
                Log.e(TAG, "upload record:" + (TextUtils.isEmpty(model.getScreenshot_small()) ? "" : model.getScreenshot_small()));
                for (IntrusionModel bean : list) {
                    if (!TextUtils.isEmpty(bean.getScreenshot_small())) {
                        bean.setHasUpload(1);
                    } else {
                        bean.setHasUpload(0);
                    }
                    // The flag is set from whether a thumbnail URL was received, and then the
                    // local row is deleted in either case.
                    bean.delete();
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }

        }
    }

    /**
     * Clears the background and releases the receiver and location updates. If at least one
     * attempt failed, it asks UploadIntrusionManager to upload saved intrusion records.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        container.setBackground(null);
        unregisterAll();
        LocationManager.getInstance().destroyLocation();
        if (count < 5) {//上传拍摄的入侵记录
            UploadIntrusionManager.getInstance().upload();
        }
    }

    /**
     * Empty until initData reads a cached token or onEventMainThread stores a fresh upload token.
     */
    private String mRemindToken = "";
    private String mUploadToken = "";

    /**
     * Listens for clock ticks and time, timezone and date changes; unregisterAll in onDestroy
     * undoes this.
     */
    private void registerTimeReceiver() {
        mTimeChangedReceiver = new TimeChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(mTimeChangedReceiver, filter);
    }

    private void unregisterAll() {
        if (mTimeChangedReceiver != null)
            unregisterReceiver(mTimeChangedReceiver);
    }

    private class TimeChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_TIME_TICK.equals(action)
                    || Intent.ACTION_TIME_CHANGED.equals(action)
                    || Intent.ACTION_DATE_CHANGED.equals(action)) {

                if (mPullDoorView != null) {
                    mPullDoorView.updateTime();
                }
            }
        }
    }


    /**
     * Sends the records synchronously with the remind token, so it must stay off the main thread.
     * A "401" status in the body triggers a new remind token request over XMPP for later calls.
     */
    private void uploadIntrusionRecordExec(List<IntrusionModel> list) throws IOException {
        final UploadFailRecordsRequest reqModel = new UploadFailRecordsRequest();
        reqModel.setJid(Variables.getInstance().getJid());
        reqModel.setLists(list);
        final BaseHttpResponse<String> body = RetrofitConfig.httpIntrusionReq()
                .uploadFailureRecord(mRemindToken, reqModel).execute().body();
        if (body != null && "401".equals(body.getStatus())) {
            XmppManager.getInstance().getRemindAuthorizationToken();
        }
    }

    /**
     * Skips models that already have a normal screenshot URL, so a record is not uploaded twice.
     */
    private void uploadImage(List<IntrusionModel> list) {
        for (final IntrusionModel bean : list) {
            if (!TextUtils.isEmpty(bean.getScreenshot_normal())) {
                continue;
            }
            umImgUrl(bean);

        }
    }

    /**
     * Uploads only the thumbnail file under a generated name and stores the returned URL as both
     * the small and normal screenshot. Any exception is swallowed and leaves both fields unset,
     * which makes UploadThread mark the record as not uploaded.
     */
    private void umImgUrl(IntrusionModel model) {
        final String createName = PathUtils.createName();
        try {
            if (model.getThumbNailPath() != null) {
                File file = new File(model.getThumbNailPath());
                if (file.exists()) {
                    final String url = HttpManager.uploadImage(mUploadToken, UpFileSql.query().getUpFileToken(),
                            Variables.getInstance().getJid(), createName, file);
                    model.setScreenshot_small(url);
                    model.setScreenshot_normal(url);
                    model.save();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles token replies on the main thread, but only for the "get_upload_files_toke" action.
     * The JSON is kept in memory and also committed to per-jid preferences, so initData can reuse
     * it next time. A failed reply shows a connection error toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse event) {
        dismissLoading();
        if (event.isState()) {
            if ("get_upload_files_toke".equals(event.getAction())) {
                String jsonContent = event.getJsonContent();
                if (!TextUtils.isEmpty(jsonContent)) {
                    ObtainTokenBean obtainTokenBean = JSON.parseObject(jsonContent, ObtainTokenBean.class);
                    mUploadToken = obtainTokenBean.getToken();
                    SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()))
                            .putString("upload_file_token", jsonContent)
                            .commit();
                }
            }
        } else {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), 0);
        }
    }
}
