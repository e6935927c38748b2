/*
 * Edits the profile of the user whose jid is in the start intent: head image, nickname, user name,
 * sex, age, signature and city. Each row opens either a picker dialog or a child activity started
 * for result, and onActivityResult writes the returned value into EditMyInfoVm. save sends the
 * edits through the view model and keeps the request's uuid; the SetUserResponse event carrying
 * that uuid ends the loading and finishes on success. An upload token, read from preferences or
 * requested over XMPP in onResume, goes to the view model with each new head image. Pressing back
 * with unsaved edits opens a save-or-exit warning.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.lvfq.pickerview.TimePickerView;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.databinding.ActivityEditMyInfoBinding;
import com.valdator.mchatmessenger.dialog.ListHandleCancelDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.listener.NoDoubleClickListener;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.NetworkUtil;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.EditMyInfoVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.SetUserResponse;
import com.teltano.bxlib.annotation.LayoutId;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_edit_my_info)
public class EditMyInfoActivity extends BaseActivity<ActivityEditMyInfoBinding> {

    private static final String TAG = "EditMyInfoActivity";

    /**
     * List types for the sex dialog; type 0 becomes the string "0", anything else "1".
     */
    private static final int HANDLE_TYPE_MALE = 0;
    private static final int HANDLE_TYPE_FEMALE = 1;

    /**
     * Request codes that onActivityResult dispatches on.
     */
    private static final int REQ_EDIT_NAME = 3001;
    private static final int REQ_EDIT_SIGN = 3002;
    private static final int REQ_EDIT_USER_NAME = 3003;
    private static final int REQ_VOICE = 3004;
    private static final int REQ_HEAD = 3005;
    private static final int REQ_CAMERA = 3006;
    private static final int REQ_ADDRESS = 3007;

    private EditMyInfoVm mInfoVm;

    /**
     * Uuid of the last setUserInfo request; it stays empty until save runs, so other replies fall
     * to the else branch of the SetUserResponse handler.
     */
    private String mSetInfoUuid = "";

    private UserModel mUser;

    /**
     * Passed to setHead with every new head image; while it is empty, onResume fetches a token.
     */
    private String mUploadToken = "";
    private String userJid;

    public static void start(Context ctx, String userJid) {
        Intent intent = new Intent(ctx, EditMyInfoActivity.class);
        intent.putExtra("userJid", userJid);
        ctx.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        userJid = getIntent().getStringExtra("userJid");
        // No matching row gives a null user, and then save and editUserName stop early.
        mUser = UserSql.queryUser(userJid);
        mInfoVm = new EditMyInfoVm(this, mUser);
        mBinding.setVm(mInfoVm);

        mBinding.editTitle.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                save();
            }
        });

        // onViewClick routes the registered ids; most rows register two views for the same action,
        // while the head row and the head image lead to different actions.
        setViewClickListener(R.id.edit_head);
        setViewClickListener(R.id.edit_head_img);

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

        // The cached token is an ObtainTokenBean in JSON, kept under upload_file_token in the
        // preferences named after the signed-in account's jid; an empty string means nothing is
        // cached.
        String token = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("upload_file_token", "");
        if (TextUtils.isEmpty(token)) {
            mUploadToken = "";
        } else {
            ObtainTokenBean tkBean = JSON.parseObject(token, ObtainTokenBean.class);
            mUploadToken = tkBean.getToken();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume until a token arrives; the ObtainTokenResponse handler closes the
        // loading started here.
        if (TextUtils.isEmpty(mUploadToken)) {
            showLoading();
            XmppManager.getInstance().getUpFileAuthorizationToken();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the view model releases its voice player.
        if (mInfoVm != null) mInfoVm.clear();
    }

    /**
     * 布局上通用监听
     */
    @Override
    protected void onViewClick(View v) {
        // Ids not listed reach default and do nothing beyond the base handling.
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.edit_address:
                editAddress();
                break;

            case R.id.edit_age:
            case R.id.edit_age_title:
                editAge();
                break;

            case R.id.edit_head:
                editHead();
                break;

            case R.id.edit_head_img:
                showHead(v);
                break;

            case R.id.edit_nick_name:
            case R.id.edit_nick_name_title:
                editNickName();
                break;

            case R.id.edit_sex:
            case R.id.edit_sex_title:
                editSex();
                break;

            case R.id.edit_sign:
            case R.id.edit_sign_content:
                editSign();
                break;

            case R.id.edit_user_name:
            case R.id.edit_user_name_title:
                editUserName();
                break;

            case R.id.qr_code:
            case R.id.qr_code_img:
                toMyQRCode();
                break;

            default:
                break;
        }
    }

    public void editHead() {
        final ArrayList<ListHandleBean> list = new ArrayList<>();
        ListHandleBean item0 = new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_photo), 1);list.add(item0);
        ListHandleBean item1 = new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_head), 2);list.add(item1);

        // Type 1 takes a photo and type 2 picks one album image; their results come back under
        // REQ_CAMERA and REQ_HEAD.
        ListHandleCancelDialog dialog = new ListHandleCancelDialog(this, list, (AdapterView<?> parent, View view, int position, long id) -> {
            ListHandleBean bean = list.get(position);
            switch (bean.getType()) {
                case 1:
                    takePicture();
                    break;

                case 2:
                    ChoiceAlbumActivity.startForResult(this,1, REQ_HEAD);
                    break;
            }
        });
        dialog.show();
    }

    private void takePicture(){
        // 1004 is the request code given to the permission helper; the capture itself returns
        // under REQ_CAMERA.
        PermissionUtils.reqCamera(this,1004,new PermissionResult(){
            @Override
            public void onGranted() {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                final File file = new File(PathUtils.getCameraTempPicture());
                // The temp file is deleted and recreated empty, so the camera writes to a fresh
                // file at the fixed path that the REQ_CAMERA branch later reads.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                    camera.putExtra("orientation", 0);
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                                EditMyInfoActivity.this, getApplicationContext().getPackageName() + ".provider", file) : Uri.fromFile(file));
                    startActivityForResult(camera, REQ_CAMERA);
                } catch (IOException e) {
                    // If the file cannot be created, the camera does not start and only the stack
                    // trace is printed.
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
        // Opens the full head view from the tapped view, with the original image, nickname and
        // background.
        UserHeadActivity.start(view, this, mInfoVm.getHeadOriginal(), mInfoVm.getNickName(), mInfoVm.getBackground());
    }

    public void editNickName() {
        // The current nickname seeds the editor, and the reply comes back under REQ_EDIT_NAME with
        // the text in editContent.
        Intent intent = EditTextActivity.createIntent(this,
                getString(R.string.modify_nickname),
                mInfoVm.getNickName(),
                getString(R.string.please_enter_nickname),
                16,
                getString(R.string.nickname_cannot_empty),
                REQ_EDIT_NAME);
        startActivityForResult(intent, REQ_EDIT_NAME);
    }

    public void editUserName() {
        // Reloads the user so the check sees the latest stored user_id.
        mUser = UserSql.queryUser(getIntent().getStringExtra("userJid"));
        // Editing is allowed only when the user exists and its user_id is empty or contains mcid_;
        // for example, abc shows the user_id_exist toast, while mcid_7 opens the editor.
        if (mUser == null || (!TextUtils.isEmpty(mUser.getUser_id()) && !mUser.getUser_id().contains("mcid_"))) {
            ToastUtils.toast(getString(R.string.user_id_exist));
            return;
        }

        Intent intent = EditTextActivity.createIntent(this,
                getString(R.string.set_user_name),
                mInfoVm.username.get(),
                LanguageUtils.getString(R.string.user_id_digits_no_uppercase_letter),
                getString(R.string.please_enter_username),
                16,
                getString(R.string.username_cannot_empty),
                REQ_EDIT_USER_NAME);
        startActivityForResult(intent, REQ_EDIT_USER_NAME);
    }

    public void toMyQRCode() {
        Intent intent = new Intent(this, UserQRCodeActivity.class);
        startActivity(intent);
    }

    public void editSex() {
        final ArrayList<ListHandleBean> list = new ArrayList<>(2);
        ListHandleBean item0 = new ListHandleBean(getString(R.string.male), HANDLE_TYPE_MALE);list.add(item0);
        ListHandleBean item1 = new ListHandleBean(getString(R.string.female), HANDLE_TYPE_FEMALE);list.add(item1);
        ListHandleCancelDialog dialog = new ListHandleCancelDialog(this, list, (AdapterView<?> parent, View view, int position, long id) -> {
            // The row's type, not its position, picks the value: HANDLE_TYPE_MALE gives "0" and
            // HANDLE_TYPE_FEMALE gives "1".
            mInfoVm.setSex(list.get(position).getType() == 0 ? "0" : "1");
        });
        dialog.show();
    }

    public void editAge() {
        final TimePickerView pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        pickerView.setRange(1900, year);
        // The deprecated Date constructor counts years from 1900, so year 2000 with age 30 gives
        // 2000 - 1900 - 30 = 70, that is 1 January 1970; an age that is not numeric throws
        // NumberFormatException.
        pickerView.setTime(new Date(year - 1900 - Integer.valueOf(mInfoVm.getAge()), 0, 1));
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener((Date date) -> {
            // getYear also counts from 1900: picking 1970 returns 70, plus 1900 is 1970, so with
            // year 2000 the age is 30; month and day do not change the age.
            int selectedAge = year - (date.getYear() + 1900);
            mInfoVm.setAge(selectedAge);
        });
        pickerView.setTextSize(16.0F);
        pickerView.show();
    }

    public void editSign() {
        Intent intent = EditTextActivity.createIntent(this,
                getString(R.string.sign),
                mInfoVm.getSign(),
                LanguageUtils.getString(R.string.no_sign),
                16,
                "",
                REQ_EDIT_NAME);
        // The result returns under REQ_EDIT_SIGN, and onActivityResult stores it as the signature.
        startActivityForResult(intent, REQ_EDIT_SIGN);
    }

    public void editAddress() {
        Intent intent = new Intent(this, GlobalRegionSelectorActivity.class);
        // The region picker gets the user's jid and returns the chosen city in update_city.
        intent.putExtra("userJid", userJid);
        startActivityForResult(intent, REQ_ADDRESS);
    }

    /**
     * Needs a connection and a loaded user; the returned uuid is matched in the SetUserResponse
     * handler, which also closes this loading.
     */
    public void save() {
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showShort(this, R.string.connect_network_hint);
            return;
        }
        if (mUser == null) {
            return;
        }
        showLoading();
        mSetInfoUuid = mInfoVm.setUserInfo();
    }

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Priority 1 makes EventBus deliver this event here before default-priority (0) subscribers
     * with the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetUserResponse response) {
        // A matching uuid is the reply to this screen's save: success stores the edits through the
        // view model and closes the screen, and failure keeps it open. Any other reply is used
        // only if it succeeded, and a setUserInfo reply reloads the signed-in user into the view
        // model.
        if (mSetInfoUuid.equals(response.getUuid())) {
            dismissLoading();
            if (response.isState()) {
                ToastUtils.toast(getString(R.string.modify_personal_information_successfully));
                mInfoVm.save();
                finish();
            } else {
                ToastUtils.toast(getString(R.string.modify_personal_information_fail));
            }
        } else {
            if (!response.isState()) {
                return;
            }
            switch (response.getAction()) {
                case "setUserInfo":
                    mInfoVm.setUserModel(UserSql.queryUser(Variables.getInstance().getJid()));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        // The reply to the upload token request made in onResume: it closes that loading and
        // fills the token.
        if (!"get_upload_files_toke".equals(response.getAction())) {
            return;
        }
        dismissLoading();
        // The token changes only on a successful reply with a body; otherwise it stays empty and
        // the next onResume asks again.
        if (response.isState() && !TextUtils.isEmpty(response.getJsonContent())) {
            mUploadToken = JSON.parseObject(response.getJsonContent(), ObtainTokenBean.class).getToken();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and resultCode 2103 return before any extra is read.
        if (resultCode == RESULT_CANCELED || resultCode == 2103) {
            return;
        }
        switch (requestCode) {
            case REQ_EDIT_NAME:
                // Each text editor returns its text in the editContent extra.
                mInfoVm.setNickName(data.getStringExtra("editContent"));
                break;

            case REQ_EDIT_SIGN:
                String sign = data.getStringExtra("editContent");
                mInfoVm.setSign(sign);
                break;

            case REQ_EDIT_USER_NAME:
                mInfoVm.username.set(data.getStringExtra("editContent"));
                break;

            case REQ_VOICE:
                mInfoVm.setVoice(data.getStringExtra("VOICE"));
                break;

            case REQ_HEAD:
                // The album screen returns an ImgModel under imageName, and the current upload
                // token goes with it.
                mInfoVm.setHead(mUploadToken, (ImgModel) data.getSerializableExtra("imageName"));
                break;

            case REQ_CAMERA:
                try {
                    // Reads the capture back from the temp path prepared in takePicture; if it
                    // cannot be converted, the stack trace is printed and the head stays
                    // unchanged.
                    ImgModel model = ImageSaveUtils.saveCameraImage(PathUtils.getCameraTempPicture());
                    mInfoVm.setHead(mUploadToken, model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case REQ_ADDRESS:
                String city = data.getStringExtra("update_city");

                mInfoVm.setCity(city);
                break;
        }
    }

    @Override
    public void back(View view) {
        // Unsaved edits send the title's back button to the warning dialog instead of closing the
        // screen.
        if (mInfoVm.isHasEdit()) {
            showEditWarning();
        } else {
            super.back(view);
        }
    }

    /**
     * 被修改时，退出警告
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the warning shows instead of the default close.
        if (keyCode == KeyEvent.KEYCODE_BACK && mInfoVm.isHasEdit()) {
            showEditWarning();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showEditWarning() {
        String title = LanguageUtils.getString(R.string.editMyInfoActivity_builder_title);
        String message = LanguageUtils.getString(R.string.editMyInfoActivity_builder_message);
        String negative = LanguageUtils.getString(R.string.editMyInfoActivity_builder_exit);
        String positive = LanguageUtils.getString(R.string.editMyInfoActivity_builder_save);

        // The dialog's two actions are save, which finishes only after a successful
        // SetUserResponse, and finish, which leaves without saving.
        TipDialog.show(this, title, message, negative, positive, false, this::save, this::finish);
    }
}
