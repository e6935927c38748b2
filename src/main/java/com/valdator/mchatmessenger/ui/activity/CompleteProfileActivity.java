/*
 * Collects a nickname, password, sex and optional avatar after sign-up and sends them as one JSON
 * string through XmppManager.setCompleteProfile. An avatar picked from the album or taken with the
 * camera is passed to GroupChatInfoVm.alterGroupChatHead, and its imgModelLiveData reports
 * loading, success or error; on success the observer fills the bean's head icon fields. Text
 * watchers and checkbox callbacks call checkCanSubmit so the submit button tracks the inputs.
 * Submit validates the fields, shows loading and sends the profile; the RegisterProfileResponse
 * event then dismisses loading and finishes the page on success or shows the error code. The back
 * key is consumed, so the page cannot be left by pressing back.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CompleteProfileBean;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.dialog.ListHandleCancelDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.util.CheckMatchUtils;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.GroupChatInfoVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.RegisterProfileResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.widget.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_complete_profile)
public class CompleteProfileActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Request codes that let onActivityResult tell an album pick from a camera shot.
     */
    private static final int INTENT_SELECT_GROUP_HEAD_REQ = 1002;
    private static final int INTENT_SHOOT_GROUP_HEAD_REQ = 1003;

    private CircleImageView ivUpHead;
    private Button btSubmit;
    private EditText etNickname;
    private EditText etLoginPwd;
    private CompleteProfileBean profileBean;
    private CheckBox cbMaleCheck;
    private CheckBox cbFemaleCheck;
    private CheckBox cbShowPwd;
    /**
     * 1 means female and 0 means male, as set in onCheckedChanged; it is sent as a string on
     * submit. The initial 1 matches the female box checked in init.
     */
    private int checkSex=1;
    /**
     * Becomes true once the view model delivers an uploaded avatar.
     */
    private boolean isSetUserHead;
    private GroupChatInfoVm gciVm;
    private static final String TAG = "CompleteProfileActivity";

    public static Intent createIntent(Context context) {
        return new Intent(context, CompleteProfileActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Avatar fields are filled by the view model observer, and sex, nickname and password are
        // filled on submit.
        profileBean=new CompleteProfileBean();
        isSetUserHead=false;
        gciVm = new ViewModelProvider(this).get(GroupChatInfoVm.class);
        cbMaleCheck = findViewById(R.id.cbMaleSelect);
        cbFemaleCheck = findViewById(R.id.cbFemaleSelect);
        ivUpHead = findViewById(R.id.ivUpHead);
        btSubmit = findViewById(R.id.btSubmit);
        etNickname = findViewById(R.id.etNickname);
        etLoginPwd=findViewById(R.id.etLoginPwd);
        cbShowPwd=findViewById(R.id.cbShowPwd);

        cbMaleCheck.setOnCheckedChangeListener(this);
        cbFemaleCheck.setOnCheckedChangeListener(this);
        cbShowPwd.setOnCheckedChangeListener(this);
        ivUpHead.setOnClickListener(this);
        btSubmit.setOnClickListener(this);

        // This runs after the listeners are registered, so onCheckedChanged fires: it sets
        // checkSex to 1 and makes the female box unclickable.
        cbFemaleCheck.setChecked(true);
        // pair.first is the state string and pair.second the uploaded ImgModel.
        gciVm.imgModelLiveData.observe(this, pair -> {
            String state = pair.first;

            // Case order does not affect matching, so "error" is still caught by its own label.
            // Every state other than "loading" and "error" falls to default and is treated as a
            // successful upload.
            switch (state) {
                case "loading":
                    showLoading();
                    break;

                default:
                    dismissLoading();
                    isSetUserHead=true;
                    ImgModel imgModel = pair.second;
                    // The thumbnail URL goes into the small icon field and the original into the
                    // normal one, and the thumbnail is also shown in the avatar view.
                    profileBean.setHead_icon_small(imgModel.getThumbnail());
                    profileBean.setHead_icon_normal(imgModel.getOriginal());
                    ImgBindingAdapter.loadHeadThumb(ivUpHead, imgModel.getThumbnail(), getResources().getDrawable(R.mipmap.icon_set_info));
                    checkCanSubmit();
                    break;

                case "error":
                    dismissLoading();
                    Toast.makeText(this, LanguageUtils.getString(R.string.upload_failed_again_later), Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        // Attaches the text watchers only after all views are bound, because the watchers read
        // both fields and the show-password box.
        etStateListener();
    }

    private void etStateListener() {
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the nickname re-evaluates whether submit is allowed.
                checkCanSubmit();
            }
        });
        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanSubmit();
                // An empty password hides, unchecks and disables the show toggle. Unchecking it
                // goes through onCheckedChanged, which restores the masked input type.
                if (TextUtils.isEmpty(s)){
                    cbShowPwd.setVisibility(View.GONE);
                    cbShowPwd.setChecked(false);
                    cbShowPwd.setEnabled(false);
                }else {
                    cbShowPwd.setVisibility(View.VISIBLE);
                    cbShowPwd.setEnabled(true);
                }
            }
        });
    }

    /**
     * 检测是否可以提交了
     */
    private void checkCanSubmit() {
        Editable text = etNickname.getText();
        // The nickname must contain at least one non-whitespace character. For example, "  " trims
        // to length 0, so submit stays disabled.
        boolean b = !TextUtils.isEmpty(text) && text.toString().trim().length() > 0;
        // Here the password only has to be non-empty; its format is checked on submit.
        if (b & (etLoginPwd.getText().length()>0)) {
            btSubmit.setEnabled(true);
            return;
        }
        btSubmit.setEnabled(false);
    }

    /**
     * 更换头像
     */
    private void editGroupHead() {
        // Type 1 means camera and type 2 means album. The click handler dispatches on the item's
        // type rather than its position.
        List<ListHandleBean> list = new ArrayList<>();
        list.add(new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_photo), 1));
        list.add(new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_head), 2));
        ListHandleCancelDialog dialog = new ListHandleCancelDialog(this, list, (parent, view, position, id) -> {
            switch (list.get(position).getType()) {
                case 2:
                    // The picked image comes back to onActivityResult under
                    // INTENT_SELECT_GROUP_HEAD_REQ.
                    ChoiceAlbumActivity.startForResult(this, 1, INTENT_SELECT_GROUP_HEAD_REQ);
                    break;

                case 1:
                    takePicture();
                    break;
                default:
                    break;

            }
        });
        dialog.show();
    }

    /**
     * 拍照
     */
    private void takePicture() {
        // The camera opens only in onGranted; when permission is denied, a dialog explains the
        // need instead.
        PermissionUtils.reqCamera(this, 1004, new PermissionResult() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File cameraFile = new File(PathUtils.getCameraTempPicture());
                // The temp file is deleted and recreated so the camera writes into an empty file.
                // onActivityResult reads the file back from the same path.
                if (cameraFile.exists()) cameraFile.delete();
                try {
                    cameraFile.createNewFile();
                    intent.putExtra("orientation", 0);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(CompleteProfileActivity.this, getApplicationContext().getPackageName() + ".provider", cameraFile);
                    } else {
                        uri = Uri.fromFile(cameraFile);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, INTENT_SHOOT_GROUP_HEAD_REQ);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied() {
                PermissionDialog permissionDialog = new PermissionDialog(CompleteProfileActivity.this);
                permissionDialog.setHint(LanguageUtils.getString(R.string.permossion_camera));
                permissionDialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivUpHead:
                editGroupHead();
                break;
            case R.id.btSubmit:
                // Sex is copied into the bean before validation, so a rejected submit still leaves
                // it set.
                profileBean.setSex(String.valueOf(checkSex));
                String s = etNickname.getText().toString();
                // Each failed check shows a toast and returns before loading is shown or anything
                // is sent.
                if (TextUtils.isEmpty(etNickname.getText()) || s.trim().length() == 0) {
                    ToastUtils.toast(getString(R.string.toast_utils_nick_name_null));
                    return;
                }
                profileBean.setNickname(s.trim());
                String pwd = etLoginPwd.getText().toString();
                // A password is rejected when it is empty or fails
                // CheckMatchUtils.checkPasswordLegality.
                if (TextUtils.isEmpty(pwd)|| !CheckMatchUtils.checkPasswordLegality(pwd)){
                    ToastUtils.toast(getString(R.string.registerUserNameFragment_pwd_tip));
                    return;
                }
                // The password is stored as typed, without trimming, unlike the nickname.
                profileBean.setPassword(etLoginPwd.getText().toString());
                showLoading();
                // The bean is serialized with fastjson. The loading indicator stays up until
                // onEventMainThread receives a response.
                XmppManager.getInstance().setCompleteProfile(JSON.toJSONString(profileBean));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two sex boxes act as a radio pair. Checking one unchecks the other and makes itself
        // unclickable, so the selected box cannot be cleared by tapping it.
        switch (buttonView.getId()) {
            case R.id.cbMaleSelect:
                if (isChecked){
                    checkSex = 0;
                    cbMaleCheck.setClickable(false);
                    cbFemaleCheck.setChecked(false);
                    checkCanSubmit();
                }else {
                    cbMaleCheck.setClickable(true);
                }
                break;
            case R.id.cbFemaleSelect:
                if (isChecked){
                    checkSex = 1;
                    cbFemaleCheck.setClickable(false);
                    cbMaleCheck.setChecked(false);
                    checkCanSubmit();
                }else {
                    cbFemaleCheck.setClickable(true);
                }
                break;
            case R.id.cbShowPwd:
                if(isChecked){
                    // Switches between visible and masked text while keeping the text class.
                    etLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }else{
                    etLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Puts the cursor back at the end of the text after the input type change.
                etLoginPwd.setSelection(etLoginPwd.getText().length());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTENT_SELECT_GROUP_HEAD_REQ:
                // A result code of 2103 returns without reading the intent data.
                if (2103 == resultCode) return;
                // The "imageName" extra holds an ImgModel, which is handed to the view model. The
                // upload result then arrives through imgModelLiveData.
                ImgModel o = (ImgModel) data.getSerializableExtra("imageName");
                gciVm.alterGroupChatHead(o);
                break;
            case INTENT_SHOOT_GROUP_HEAD_REQ:
                try {
                    // Reads the temp file that takePicture pointed the camera at. Any failure
                    // shows the upload-failed toast.
                    ImgModel cameraImage = ImageSaveUtils.saveCameraImage(PathUtils.getCameraTempPicture());
                    gciVm.alterGroupChatHead(cameraImage);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, LanguageUtils.getString(R.string.upload_failed_again_later), Toast.LENGTH_SHORT).show();
                }

                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                // The back key is swallowed, so this page cannot be left with back.
                return true;//禁用返回按钮
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus delivers this on the main thread, so the UI can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterProfileResponse response) {
        dismissLoading();
        // Loading is dismissed for any response, but only the "set_register_profile_complete"
        // action finishes the page or shows an error.
        if ("set_register_profile_complete".equals(response.getAction())) {
            if (response.isState()) {
                finishActivity();
            }else {
                ToastUtils.toastErrorCode(response.getErrorCode());
            }
        }
    }

}
