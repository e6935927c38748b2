/*
 * Collects a name and an avatar for a group before it is created, then submits it and opens the
 * new group chat. The GroupBean from the intent is edited in place: the name is set through
 * EditTextActivity, and the photo comes from the camera or album and is uploaded by
 * GroupChatInfoVm. The view model reports through two LiveData pairs whose first value is
 * "loading", "error" or anything else for success; on a successful submit the second value is the
 * new chat jid. On success the screen may store the skip choice, then opens the chat and returns
 * RESULT_OK so that CreateGroupActivity closes as well.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.databinding.ActivityCreateGroupInfoBinding;
import com.valdator.mchatmessenger.dialog.ListHandleCancelDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.GroupChatInfoVm;
import com.teltano.bxlib.annotation.LayoutId;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_create_group_info)
public class CreateGroupInfoActivity extends BaseActivity<ActivityCreateGroupInfoBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Request codes for this screen's child activities; the camera permission request in
     * takePicture uses its own code, 1004.
     */
    private static final int INTENT_ALTER_GROUP_NAME_REQ = 1001;
    private static final int INTENT_SELECT_GROUP_HEAD_REQ = 1002;
    private static final int INTENT_SHOOT_GROUP_HEAD_REQ = 1003;

    private GroupChatInfoVm gciVm;
    private GroupBean<String> groupBean;
    /**
     * Mirrors the skip checkbox; it is read only after a submit succeeds.
     */
    private boolean isSkip;

    public static Intent createIntent(Context context, GroupBean<String> param) {
        Intent intent = new Intent(context, CreateGroupInfoActivity.class);
        // The bean goes in as a Serializable extra under "bean", which init reads back.
        intent.putExtra("bean", param);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        groupBean = (GroupBean<String>) getIntent().getSerializableExtra("bean");
        // With no members there is nothing to create, so the screen shows a failure toast and
        // closes before any listener or observer is set up.
        if (groupBean == null || groupBean.getMembers() == null || groupBean.getMembers().isEmpty()) {
            Toast.makeText(getApplicationContext(), LanguageUtils.getString(R.string.add_member_failed), Toast.LENGTH_SHORT).show();
            finishActivity();
            return;
        }
        mBinding.tvGroupName.setText(groupBean.getGroup_name());
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes.
        gciVm = new ViewModelProvider(this).get(GroupChatInfoVm.class);

        //设置点击事件
        mBinding.tvGroupName.setOnClickListener(this);
        mBinding.ivGroupHead.setOnClickListener(this);
        mBinding.btComplete.setOnClickListener(this);
        mBinding.cbSkip.setOnCheckedChangeListener(this);

        //观察livedata
        gciVm.imgModelLiveData.observe(this, stringImgModelPair -> {
            // Any first value other than "loading" or "error" counts as a finished upload: its
            // thumbnail becomes the group's photo and is shown, with the default group head as the
            // placeholder.
            switch (stringImgModelPair.first) {
                case "loading":
                    showLoading();
                    break;
                case "error":
                    dismissLoading();
                    Toast.makeText(this, LanguageUtils.getString(R.string.upload_failed_again_later), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    dismissLoading();
                    ImgModel iMgModel = stringImgModelPair.second;
                    groupBean.setPhoto(iMgModel.getThumbnail());
                    ImgBindingAdapter.loadHeadThumb(mBinding.ivGroupHead, iMgModel.getThumbnail(),getResources().getDrawable(R.mipmap.ic_group_head));
                    break;
            }
        });
        gciVm.submitLiveData.observe(this, stringStringPair -> {
            switch (stringStringPair.first) {
                case "loading":
                    showLoading();
                    break;
                case "error":
                    dismissLoading();
                    Toast.makeText(this, LanguageUtils.getString(R.string.toastUtils_group_create_fail), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    // Only when a submit succeeds with skip ticked is "group_perfect_info" set to
                    // false, so later groups skip this screen; commit writes to disk synchronously
                    // before the chat opens.
                    if (isSkip) {
                        getSharedPreferences(Variables.getInstance().getJid(), Context.MODE_PRIVATE).edit()
                                .putBoolean("group_perfect_info", false).commit();
                    }
                    dismissLoading();
                    String chatJid = stringStringPair.second;
                    startActivity(ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), chatJid));
                    // RESULT_OK makes CreateGroupActivity finish too, so leaving the chat does not
                    // go back to member selection.
                    setResult(RESULT_OK);
                    finishActivity();
                    break;
            }
        });
    }

    private void editGroupHead() {
        // Each option carries a type, 1 for the camera and 2 for the album; the click handler
        // switches on that type, not on the row position.
        final List<ListHandleBean> list = new ArrayList<>();
        list.add(new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_photo), 1));
        list.add(new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_head), 2));
        ListHandleCancelDialog dialog = new ListHandleCancelDialog(this, list, (parent, view, position, id) -> {
            switch (list.get(position).getType()) {
                case 1:
                    takePicture();
                    break;
                case 2:
                    // The album's answer comes back to onActivityResult under
                    // INTENT_SELECT_GROUP_HEAD_REQ.
                    ChoiceAlbumActivity.startForResult(this, 1, INTENT_SELECT_GROUP_HEAD_REQ);
                    break;
            }
        });
        dialog.show();
    }

    private void takePicture() {
        PermissionUtils.reqCamera(this, 1004, new PermissionResult() {

            @Override
            public void onGranted() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Any earlier file at the shared camera path is deleted and created again empty,
                // so the camera writes a fresh image; onActivityResult later reads the same path.
                File tempPhotoPath = new File(PathUtils.getCameraTempPicture());
                if (tempPhotoPath.exists() == true) {
                    tempPhotoPath.delete();
                }
                try {
                    tempPhotoPath.createNewFile();
                    intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                    Uri imageUri = null;
                    int versionCode = Build.VERSION.SDK_INT;
                    // From API 24 on, file URIs cannot be handed to other apps, so a FileProvider
                    // content URI with the authority "<package>.provider" is used; older versions
                    // pass the plain file URI.
                    if (versionCode >= 24) {
                        String authority = CreateGroupInfoActivity.this.getApplicationContext().getPackageName()+".provider";
                        imageUri = FileProvider.getUriForFile(CreateGroupInfoActivity.this, authority, tempPhotoPath);
                    } else {
                        imageUri = Uri.fromFile(tempPhotoPath);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, INTENT_SHOOT_GROUP_HEAD_REQ);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied() {
                PermissionDialog permissionDialog = new PermissionDialog(CreateGroupInfoActivity.this);
                permissionDialog.setHint(LanguageUtils.getString(R.string.permossion_camera));
                permissionDialog.show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGroupName:
                // Opens EditTextActivity with the current name filled in; the new name comes back
                // under INTENT_ALTER_GROUP_NAME_REQ.
                startActivityForResult(EditTextActivity.createIntent(this,
                        LanguageUtils.getString(R.string.chatSettingGroupActivity_edit_intent_title),
                        groupBean.getGroup_name(),
                        LanguageUtils.getString(R.string.take_group_name),
                        16,
                        LanguageUtils.getString(R.string.chatSettingGroupActivity_edit_intent_desc),
                        -1, ""), INTENT_ALTER_GROUP_NAME_REQ);
                break;
            case R.id.ivGroupHead:
                editGroupHead();
                break;
            case R.id.btComplete:
                // Submits the bean with the name and photo it holds right now; the outcome arrives
                // through submitLiveData.
                gciVm.submitGroupChatInfo(groupBean);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isSkip = isChecked;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A name edit is taken only when the result code is 1, and the new text comes in the
        // "editContent" extra.
        if (INTENT_ALTER_GROUP_NAME_REQ == requestCode && 1 == resultCode) {
            String newGroupName = data.getStringExtra("editContent");
            groupBean.setGroup_name(newGroupName);
            mBinding.tvGroupName.setText(groupBean.getGroup_name());
        } else if (INTENT_SELECT_GROUP_HEAD_REQ == requestCode) {
            // Any result code other than 2103 is treated as a picked image, read from the
            // "imageName" extra and passed to the view model for upload.
            if (2103 != resultCode) {
                ImgModel chooseImgModel = (ImgModel) data.getSerializableExtra("imageName");
                gciVm.alterGroupChatHead(chooseImgModel);
            }
        } else if (INTENT_SHOOT_GROUP_HEAD_REQ == requestCode) {
            // The camera's result code is not checked: the image is read back from the temp path,
            // and if that fails the upload-failed toast is shown.
            try {
                ImgModel chooseImgModel = ImageSaveUtils.saveCameraImage(PathUtils.getCameraTempPicture());
                gciVm.alterGroupChatHead(chooseImgModel);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, LanguageUtils.getString(R.string.upload_failed_again_later), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
