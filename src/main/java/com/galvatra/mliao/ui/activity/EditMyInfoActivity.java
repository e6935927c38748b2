/*
 * Lets the user edit their profile (avatar, nickname, user name, sex, age and signature), holding
 * each change in an EditMyInfoVm bound to the layout until the title bar's right button saves it.
 * Each field opens a dialog, a picker or a child activity. Child results return through
 * onActivityResult, keyed by the request-code constants, and are written into the view model.
 * Saving sends the change through the view model, keeps the returned id in mSetInfoUuid, and waits
 * for a matching SetUserResponse on the EventBus before saving locally and closing. While the view
 * model reports unsaved edits, both back paths ask before leaving.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.databinding.ActivityEditMyInfoBinding;
import com.galvatra.mliao.dialog.ListHandleCancelDialog;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.listener.NoDoubleClickListener;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.ImageSaveUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.NetworkUtil;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.vm.EditMyInfoVm;
import com.galvatra.mliao.xmpp.response.SetUserResponse;
import com.lvfq.pickerview.TimePickerView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能: 个人信息编辑页面
 */
@LayoutId(R.layout.activity_edit_my_info)
public class EditMyInfoActivity extends BaseActivity<ActivityEditMyInfoBinding> {

    private static final String TAG = "EditMyInfoActivity";
    /**
     * Request codes tell apart the results that onActivityResult receives from the child screens,
     * the album and the camera.
     */
    private static final int REQ_EDIT_NAME = 3001;
    private static final int REQ_EDIT_SIGN = 3002;

    private static final int REQ_EDIT_USER_NAME = 3003;
    private static final int REQ_VOICE = 3004;
    private static final int REQ_HEAD = 3005;
    private static final int REQ_CAMERA = 3006;

    /**
     * Id of the pending save request, returned by setUserInfo. It stays empty until save runs, so
     * responses that arrive before then fall into the non-matching branch of onEventMainThread.
     */
    private String mSetInfoUuid = "";

    private EditMyInfoVm mInfoVm;
    private UserModel mUser;

    /**
     * Puts the jid under "userJid", the same key that init and editUserName read back to load the
     * user from UserSql.
     */
    public static void start(Context context, String jid) {
        Intent intent = new Intent(context, EditMyInfoActivity.class);
        intent.putExtra("userJid", jid);
        context.startActivity(intent);
    }

    @Override
    public void init() {

        super.init();

        // The user is loaded from the local database by the jid passed in start. A null result is
        // allowed here, and save later returns early without sending anything.
        mUser = UserSql.queryUser(getIntent().getStringExtra("userJid"));
        mInfoVm = new EditMyInfoVm(this, mUser);
        mBinding.setVm(mInfoVm);


        // The title's right-hand button is the save action. NoDoubleClickListener routes clicks
        // through realOnClick so that quick repeated taps do not start overlapping save requests.
        mBinding.editTitle.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                save();
            }
        });

        // Both the label view and the value view of most rows are registered, and onViewClick
        // sends each pair to the same edit action.
        setViewClickListener(R.id.edit_head);//头像
        setViewClickListener(R.id.edit_head_img);//头像
        setViewClickListener(R.id.edit_nick_name_title);
        setViewClickListener(R.id.edit_user_name);
        setViewClickListener(R.id.edit_user_name_title);
        setViewClickListener(R.id.qr_code);
        setViewClickListener(R.id.qr_code_img);
        setViewClickListener(R.id.edit_sex_title);
        setViewClickListener(R.id.edit_sex);
        setViewClickListener(R.id.edit_age_title);
        setViewClickListener(R.id.edit_age);
        setViewClickListener(R.id.edit_sign);
        setViewClickListener(R.id.edit_sign_content);
        setViewClickListener(R.id.edit_address);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the view model releases its voice player.
        if (mInfoVm != null) {
            mInfoVm.clear();
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);

        switch (view.getId()) {
            case R.id.edit_head_img:
                showHead(view);
                break;
            case R.id.edit_head:
                editHead();
                break;
            case R.id.edit_nick_name:
            case R.id.edit_nick_name_title:
                editNickName();
                break;
            case R.id.edit_user_name:
            case R.id.edit_user_name_title:
                editUserName();
                break;
            case R.id.qr_code:
            case R.id.qr_code_img:
                toMyQRCode();
                break;
            case R.id.edit_sex:
            case R.id.edit_sex_title:
                editSex();
                break;
            case R.id.edit_age:
            case R.id.edit_age_title:
                editAge();
                break;
            case R.id.edit_sign:
            case R.id.edit_sign_content:
                editSign();
                break;

            case R.id.edit_address:
                editAddress();
                break;
        }
    }


    public void editHead() {

        // Options carry a type code (1 = camera, 2 = album), and the click handler switches on
        // that type rather than on the list position.
        final ArrayList<ListHandleBean> handleBeans = new ArrayList<>();
        handleBeans.add(new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_photo), 1));//"拍照"
        handleBeans.add(new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_head), 2));//"从相册选择"

        ListHandleCancelDialog dialog = new ListHandleCancelDialog(EditMyInfoActivity.this, handleBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (handleBeans.get(position).getType()) {
                    case 1:
                        takePicture();
                        break;
                    case 2:
                        // The chosen image comes back under REQ_HEAD as an ImgModel in the
                        // "imageName" extra.
                        ChoiceAlbumActivity.startForResult(EditMyInfoActivity.this, 1, REQ_HEAD);
                        break;
                }
            }
        });

        dialog.show();

    }

    private void takePicture() {
        // Camera access is requested first. If it is denied, only a hint dialog is shown and the
        // avatar is left unchanged.
        PermissionUtils.reqCamera(EditMyInfoActivity.this, 1004, new PermissionResult() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(PathUtils.getCameraTempPicture());
                // The temp file is deleted and recreated so the camera always writes into a fresh
                // file at the fixed path that onActivityResult reads back under REQ_CAMERA.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                    intent.putExtra("orientation", 0);

                    final Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(EditMyInfoActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQ_CAMERA);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied() {
                PermissionDialog permissionDialog = new PermissionDialog(EditMyInfoActivity.this);
                permissionDialog.setHint(LanguageUtils.getString(R.string.permossion_camera));
                permissionDialog.show();
            }
        });
    }

    public void showHead(View view) {
        // Passes the view model's current, possibly unsaved, head, nickname and background, so the
        // preview shows pending edits.
        UserHeadActivity.start(view, EditMyInfoActivity.this, mInfoVm.getHead(), mInfoVm.getNickName(), mInfoVm.getBackground());
    }

    public void editNickName() {

        Intent intent = EditTextActivity.createIntent(this, getString(R.string.modify_nickname)
                , mInfoVm.getNickName(), getString(R.string.please_enter_nickname), 16, getString(R.string.nickname_cannot_empty), REQ_EDIT_NAME);
        startActivityForResult(intent, REQ_EDIT_NAME);

    }

    public void editUserName() {

        // The user is read again from the database on each tap instead of reusing mUser from init.
        // A user name may be set only while user_id is empty or still contains "mcid_". Otherwise
        // the user only sees a toast.
        mUser = UserSql.queryUser(getIntent().getStringExtra("userJid"));
        if (mUser != null && (TextUtils.isEmpty(mUser.getUser_id()) || mUser.getUser_id().contains("mcid_"))) {

            startActivityForResult(EditTextActivity.createIntent(this, getString(R.string.set_user_name)
                    , mInfoVm.username.get(), BaseApp.getInstance().getString(R.string.user_id_digits), getString(R.string.please_enter_username),
                    16, getString(R.string.username_cannot_empty), REQ_EDIT_USER_NAME), REQ_EDIT_USER_NAME);
        } else {
            ToastUtils.toast(getString(R.string.user_id_exist));
        }

    }

    public void toMyQRCode() {
        startActivity(new Intent(EditMyInfoActivity.this, UserQRCodeActivity.class));
    }

    public void editSex() {
        final ArrayList<ListHandleBean> sexList = new ArrayList<>(2);
        sexList.add(new ListHandleBean(getString(R.string.male), HANDLE_TYPE_MALE));
        sexList.add(new ListHandleBean(getString(R.string.female), HANDLE_TYPE_FEMALE));

        ListHandleCancelDialog dialog = new ListHandleCancelDialog(this, sexList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The view model stores sex as a string code: the male entry gives "0" and the
                // female entry gives "1".
                mInfoVm.setSex(sexList.get(position).getType() == HANDLE_TYPE_MALE ? "0" : "1");
            }
        });
        dialog.show();

    }

    private final static int HANDLE_TYPE_MALE = 0;//男

    private final static int HANDLE_TYPE_FEMALE = 1;//女

    public void editAge() {

        final TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar c2 = Calendar.getInstance();
        final int year = c2.get(Calendar.YEAR);
        // The picker allows years from 1900 through the current year.
        pvTime.setRange(1900, year);
        // The deprecated Date(year, month, day) constructor counts years from 1900. With an age of
        // 30 the picker therefore starts on January 1, thirty years before the current year.
        pvTime.setTime(new Date(year - 1900 - Integer.valueOf(mInfoVm.getAge()), 0, 1));

        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // getYear() is also counted from 1900, so adding 1900 gives the full year. Age is
                // the difference in years only, so month and day do not change it.
                int age = year - (date.getYear() + 1900);
                mInfoVm.setAge(age);
            }
        });
        // 弹出时间选择器
        pvTime.setTextSize(16f);
        pvTime.show();
    }

    public void editSign() {

        // The edit screen returns its text under "editContent", which onActivityResult stores as
        // the signature when the request code is REQ_EDIT_SIGN.
        startActivityForResult(EditTextActivity.createIntent(this, getString(R.string.sign), mInfoVm.getSign(),
                LanguageUtils.getString(R.string.no_sign), 16, "", REQ_EDIT_NAME), REQ_EDIT_SIGN);

    }

    public void editAddress() {
    }


    public void save() {
        // Without a network connection the save is refused before any loading indicator appears.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showShort(this, R.string.connect_network_hint);
            return;
        }
        if (null == mUser) {
            return;
        }
        // The loading indicator is dismissed only in onEventMainThread, once a response arrives
        // whose uuid matches mSetInfoUuid.
        showLoading();
        mSetInfoUuid = mInfoVm.setUserInfo();

    }

    @Override
    public void registerEventBus() {
        // Registers with EventBus priority 1. Subscribers with a higher priority receive the same
        // event earlier.
        EventBus.getDefault().register(this, 1);
    }

    public void onEventMainThread(SetUserResponse response) {
        // Only the response to this screen's own save closes the screen. On failure the edits stay
        // in the view model so the user can retry.
        if (mSetInfoUuid.equals(response.getUuid())) {
            dismissLoading();
            if (response.isState()) {
                ToastUtils.toast(getString(R.string.modify_personal_information_successfully));
                // Local data is saved only after the server confirms, so a failed request leaves
                // the stored profile unchanged.
                mInfoVm.save();
                finish();
            } else {
                ToastUtils.toast(getString(R.string.modify_personal_information_fail));
            }
        } else {
            // A successful setUserInfo from some other request reloads the model of the logged-in
            // user from the database, so the bound views show the latest stored values.
            if (response.isState()) {
                switch (response.getAction()) {
                    case "setUserInfo"://更新个人信息
                        mInfoVm.setUserModel(UserSql.queryUser(Variables.getInstance().getJid()));
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /*
     * 处理各编辑页面、相册和相机的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with RESULT_CANCELED or resultCode 2103 are ignored, and every field stays as it
        // was.
        if (resultCode != RESULT_CANCELED && resultCode != 2103) {
            ImgModel imgBean;
            switch (requestCode) {
                case REQ_EDIT_NAME:
                    String editContent = data.getStringExtra("editContent");
                    mInfoVm.setNickName(editContent);
                    break;
                case REQ_EDIT_SIGN:
                    String content = data.getStringExtra("editContent");
                    mInfoVm.setSign(content);
                    break;
                case REQ_HEAD:
                    mInfoVm.setHead((ImgModel) data.getSerializableExtra("imageName"));
                    break;
                case REQ_EDIT_USER_NAME:
                    mInfoVm.username.set(data.getStringExtra("editContent"));
                    break;
                case REQ_VOICE:
                    mInfoVm.setVoice(data.getStringExtra("VOICE"));
                    break;
                case REQ_CAMERA:
                    try {
                        // The camera writes to the EXTRA_OUTPUT file set in takePicture, so the
                        // image is read from that path, not from the intent. If saving it throws,
                        // the exception is printed and the old head is kept.
                        imgBean = ImageSaveUtils.saveCameraImage(PathUtils.getCameraTempPicture());
                        mInfoVm.setHead(imgBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void back(View v) {
        // With no pending edits, the default back behaviour runs.
        if (mInfoVm.isHasEdit()) {
            showEditWarning();
        } else {
            super.back(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mInfoVm.isHasEdit()) {
                showEditWarning();
                // Returning true consumes the back key, so the activity stays open while the
                // warning dialog is showing.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showEditWarning() {
        TipDialog.show(EditMyInfoActivity.this,
                LanguageUtils.getString(R.string.editMyInfoActivity_builder_title),
                LanguageUtils.getString(R.string.editMyInfoActivity_builder_message),
                LanguageUtils.getString(R.string.editMyInfoActivity_builder_exit),
                LanguageUtils.getString(R.string.editMyInfoActivity_builder_save),
                false, new TipDialog.ListenerDialog() {
                    @Override
                    public void onConfirm() {
                        // Confirming starts a normal save, and the screen closes only if that save
                        // succeeds. Cancelling closes the screen right away and drops the edits.
                        save();
                    }
                }, new TipDialog.ListenerCancelDialog() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }
}
