/*
 * Lets a user create, edit or delete the chat robot of one group, chosen by the group JID passed
 * in as an extra. init reads the group row from the local database. A stored robot JSON puts the
 * screen in edit mode backed by a GroupBean; otherwise the create layout shows. Button actions
 * send create, update or delete requests through XmppManager, and GroupResponse events then update
 * the local group row and mostly close the screen. A photo from the album or camera is uploaded by
 * UpHeadTask, which needs an upload token read from per-user preferences or fetched from the
 * server.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ServiceException;
import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.databinding.ActivityGroupRobotBinding;
import com.valdator.mchatmessenger.dialog.ListHandleCancelDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.UpFileModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.GroupRobotVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * init depends on before having run first, because it binds mVm and queries the group by
 * mGroupJid, both of which before sets.
 */
@LayoutId(R.layout.activity_group_robot)
public class GroupRobotActivity extends BaseActivity<ActivityGroupRobotBinding> {
    private final String TAG = "GroupMembersActivity";
    /**
     * Holds only the token field of the stored ObtainTokenBean; while it is empty, init and
     * onResume ask the server for one.
     */
    private String mUploadToken = "";
    /**
     * Request codes that tell the album result from the camera result in onActivityResult.
     */
    private final static int REQ_HEAD = 13005;
    private final static int REQ_CAMERA = 13006;
    /**
     * Parsed robot data, set only in edit mode; the save, remove and copy handlers read this field
     * when clicked, so a newer bean assigned later is what they use.
     */
    private GroupBean groupBean;
    /**
     * The last chosen image, kept so that a later token reply can start its upload again.
     */
    private ImgModel imgModel;
    /**
     * Thumbnail URL of the last uploaded photo, sent with a create request; it stays empty when no
     * photo was uploaded.
     */
    private String robotUrl = "";
    GroupRobotVm mVm;
    private String mGroupJid;
    /**
     * True when the group already had a robot; onPostExecute uses it to choose which icon view
     * shows the uploaded photo.
     */
    boolean isEdit;

    /**
     * The group JID is stored in the targetJid extra, which before reads back.
     */
    public static void start(Context context, String groupJid) {
        Intent starter = new Intent(context, GroupRobotActivity.class);
        starter.putExtra("targetJid", groupJid);
        context.startActivity(starter);
    }

    @Override
    protected void before() {
        super.before();
        // getStringExtra returns null when the extra is absent, so a screen started another way
        // has a null group JID.
        mGroupJid = getIntent().getStringExtra("targetJid");
        mVm = new GroupRobotVm(mGroupJid, Variables.getInstance().getJid(), this);
    }

    @Override
    protected void init() {
        super.init();
        mBinding.setVm(mVm);
        mBinding.groupRobotEditLayout.setVisibility(View.GONE);
        mBinding.groupRobotCreateLayout.setVisibility(View.GONE);
        // A missing group row and an empty robot column both lead to create mode.
        GroupModel queryGroup = GroupSql.queryGroup(mGroupJid);
        if (queryGroup != null && !TextUtils.isEmpty(queryGroup.getRobot())) {
            //已经创建了机器人 为编辑状态
            groupBean = new Gson().fromJson(queryGroup.getRobot(), GroupBean.class);
            mBinding.groupRobotTitle.setMidText(LanguageUtils.getString(R.string.robot_edit_title));
            mBinding.groupRobotEditLayout.setVisibility(View.VISIBLE);

            mBinding.robotEditSwitch.setChecked(groupBean.isRobot_is_open());
            ImgBindingAdapter.loadThumbnail(mBinding.groupRobotIcon,groupBean.getRobot_photo());
            // The empty-string prefix turns the value into text, so a null name shows as the word
            // null.
            mBinding.robotEditName.setText(""+groupBean.getRobot_name());
            mBinding.robotEditCode.setText(""+groupBean.getRobot_token());
            mBinding.robotEditCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    if (cmb!=null){
                        ClipData clipData = ClipData.newPlainText(null,""+groupBean.getRobot_token());
                        cmb.setPrimaryClip(clipData);
                        ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_copy));
                    }
                }
            });
            // Only non-empty text is copied into the bean, so clearing the field keeps the
            // previous name instead of blanking it.
            mBinding.robotEditName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!TextUtils.isEmpty(editable.toString())){
                        groupBean.setRobot_name(editable.toString());
                    }
                }
            });
            mBinding.groupRobotTitle.getRight2().setVisibility(View.VISIBLE);
            mBinding.groupRobotTitle.getRight2().setText(LanguageUtils.getString(R.string.save));
            // Save sends the bean's current switch state, name and photo, with an empty string as
            // the last argument; the loading view stays until a response event dismisses it.
            mBinding.groupRobotTitle.setRight2ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (groupBean!=null) {
                        if (TextUtils.isEmpty(groupBean.getRobot_name())) {
                            ToastUtils.toast(LanguageUtils.getString(R.string.robot_edit_empty));
                        }else {
                            showLoading();
                            XmppManager.getInstance().updateGroupRobot(JidFactory.deleteService(mGroupJid),groupBean.getRobot_id(),groupBean.isRobot_is_open(),groupBean.getRobot_name(),groupBean.getRobot_photo(),"");
                        }
                    }
                }
            });
            // Unlike groupRobotIcon above, the edit icon is loaded only when a photo URL exists.
            if (!TextUtils.isEmpty(groupBean.getRobot_photo())){
                ImgBindingAdapter.loadThumbnail(mBinding.robotEditIcon,groupBean.getRobot_photo());
            }
            isEdit = true;
        }else{
            isEdit = false;
            mBinding.groupRobotTitle.setMidText(LanguageUtils.getString(R.string.robot_create_title));
            mBinding.groupRobotCreateLayout.setVisibility(View.VISIBLE);
        }
        // The name is trimmed first, so input of only spaces becomes empty and is rejected with a
        // toast before any request is sent.
        mBinding.groupRobotAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  robotName = mBinding.groupRobotEdit.getText().toString().trim();
                if (TextUtils.isEmpty(robotName)){
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_content_connot_empty));
                    return;
                }
                // TextUtils.isEmpty is also true for null, so a null thumbnail URL from an upload
                // is sent as an empty string.
                if (TextUtils.isEmpty(robotUrl)){
                    robotUrl = "";
                }
                showLoading();
                XmppManager.getInstance().createGroupRobot(JidFactory.deleteService(mGroupJid),robotName,robotUrl);
            }
        });
        // The delete request goes out only after the user confirms in the TipDialog, and only when
        // a robot bean exists.
        mBinding.robotEditRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog.show(GroupRobotActivity.this, LanguageUtils.getString(R.string.momentsActivity_dialog_title), LanguageUtils.getString(R.string.robot_remove), LanguageUtils.getString(R.string.momentsActivity_dialog_negat), LanguageUtils.getString(R.string.momentsActivity_dialog_posti), false, new TipDialog.ListenerDialog() {
                    @Override
                    public void onConfirm() {
                        if (groupBean!=null) {
                            showLoading();
                            XmppManager.getInstance().delGroupRobot(JidFactory.deleteService(mGroupJid),groupBean.getRobot_id());
                        }
                    }
                });
            }
        });
        // The switch changes only the bean; the new state reaches the server when Save is pressed.
        mBinding.robotEditSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                groupBean.setRobot_is_open(mBinding.robotEditSwitch.isChecked());
            }
        });
        mBinding.robotEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editGroupHead();
            }
        });
        mBinding.groupRobotIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editGroupHead();
            }
        });
        // Preferences are kept per user, named from the current JID, and hold the whole token
        // JSON, which is parsed here to pull out the token.
        SharedPreferences sp = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
        String token = sp.getString("upload_file_token", "");
        if (TextUtils.isEmpty(token)) {
            showLoading();
            XmppManager.getInstance().getUpFileAuthorizationToken();
        } else {
            ObtainTokenBean obtainTokenBean = JSON.parseObject(token, ObtainTokenBean.class);
            mUploadToken = obtainTokenBean.getToken();
        }
    }

    /**
     * Asks again whenever the screen returns without a token, for example after an earlier token
     * request failed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(mUploadToken)){
            showLoading();
            XmppManager.getInstance().getUpFileAuthorizationToken();
        }
    }

    /**
     * Loading is dismissed for every GroupResponse, whatever its action or state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse groupResponse) {
        dismissLoading();
        if (groupResponse.isState()) {
            // If the group row is missing, the local update is skipped but the screen still closes
            // on create and delete.
            GroupModel queryGroup = GroupSql.queryGroup(mGroupJid);
            switch (groupResponse.getAction()){
                case "create_group_robot":
                    BLog.e("","-------------------创建机器人");
                    ToastUtils.toast(LanguageUtils.getString(R.string.reserve__dialog_suc));
                    if (queryGroup!=null){
                        // Storing the result JSON lets the next init open in edit mode with this
                        // robot.
                        queryGroup.setRobot(groupResponse.getResultJson());
                        queryGroup.update();
                    }
                    finish();
                    break;
                case "delete_group_robot":
                    BLog.e("","-------------------删除机器人");
                    ToastUtils.toast(LanguageUtils.getString(R.string.reserve__dialog_suc));
                    if (queryGroup!=null){
                        // An empty robot column sends the next visit to create mode.
                        queryGroup.setRobot("");
                        queryGroup.update();
                    }
                    finish();
                    break;
                case "update_group_robot":
                    BLog.e("","-------------------更新机器人状态");
                    ToastUtils.toast(LanguageUtils.getString(R.string.reserve__dialog_suc));
                    if (queryGroup!=null){
                        queryGroup.setRobot(groupResponse.getResultJson());
                        queryGroup.update();
                    }
                    // Fills the same views as init's edit branch from the JSON just stored, and
                    // the screen stays open; the name watcher and save handler from init now work
                    // on the new bean.
                    if (queryGroup!=null && !TextUtils.isEmpty(queryGroup.getRobot())){
                        //已经创建了机器人 为编辑状态
                        groupBean = new Gson().fromJson(queryGroup.getRobot(), GroupBean.class);
                        mBinding.groupRobotTitle.setMidText(LanguageUtils.getString(R.string.robot_edit_title));
                        mBinding.groupRobotEditLayout.setVisibility(View.VISIBLE);

                        mBinding.robotEditSwitch.setChecked(groupBean.isRobot_is_open());
                        ImgBindingAdapter.loadThumbnail(mBinding.groupRobotIcon,groupBean.getRobot_photo());
                        mBinding.robotEditName.setText(""+groupBean.getRobot_name());
                        mBinding.robotEditCode.setText(""+groupBean.getRobot_token());
                        mBinding.robotEditCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                if (cmb!=null){
                                    ClipData clipData = ClipData.newPlainText(null,""+groupBean.getRobot_token());
                                    cmb.setPrimaryClip(clipData);
                                    ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_toast_copy));
                                }
                            }
                        });
                    }
                    break;
            }
        } else {
            // For a failed delete_group_robot, or any action not listed here, the only visible
            // effect is the dismissed loading view.
            if("create_group_robot".equals(groupResponse.getAction()) ||
                    "update_group_robot".equals(groupResponse.getAction()) ||
                    "get_group_information_v3".equals(groupResponse.getAction())){
                ToastUtil.showLong(this, LanguageUtils.getString(R.string.submission_failed));
            }
        }
    }

    /**
     * Each menu choice is looked up by its type and not by its position, so reordering the list
     * keeps the actions right: 1 opens the camera and 2 opens the album.
     */
    public void editGroupHead(){
        List<ListHandleBean> listHandleBeanList = new ArrayList<>();
        listHandleBeanList.add(new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_photo), 1));
        listHandleBeanList.add(new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_head), 2));
        new ListHandleCancelDialog(GroupRobotActivity.this, listHandleBeanList, (view, viewHolder, position, tag) -> {
            int type = listHandleBeanList.get(position).getType();
            switch (type) {
                case 1://拍照
                    initCamera();
                    break;
                case 2://头像
                    ChoiceAlbumActivity.startForResult(GroupRobotActivity.this, 1, REQ_HEAD);
                    break;
            }
        }).show();
    }
    /**
     * The camera opens only after permission is granted; if it is denied, a dialog shows a hint
     * instead.
     */
    private void initCamera() {
        PermissionUtils.reqCamera(this, 1004, new PermissionResult() {
            @Override
            public void onGranted() {
                takePicture();
            }

            @Override
            public void onDenied() {
                PermissionDialog dialog = new PermissionDialog(GroupRobotActivity.this);
                dialog.setHint(LanguageUtils.getString(R.string.permossion_camera));
                dialog.show();
            }
        });
    }
    //调用系统相机
    private void takePicture() {
        // The camera writes to one fixed temp path, so any older file there is deleted and an
        // empty one created before the capture.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = new File(PathUtils.getCameraTempPicture());
        if (photo.exists()) {
            photo.delete();
        }
        try {
            photo.createNewFile();
            cameraIntent.putExtra("orientation", 0);
            Uri uri;
            // From Android N on, file URIs cannot be passed to other apps, so a FileProvider
            // content URI is built with the authority package name plus .provider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photo);
            } else {
                uri = Uri.fromFile(photo);
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, REQ_CAMERA);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED; this check, and the one for 2103, returns
        // before data is read, because a cancelled pick can deliver null data.
        if (resultCode == 0 || resultCode == 2103) {
            return;
        }
        switch (requestCode) {
            case REQ_HEAD:
                // The album screen returns the chosen picture as an ImgModel under the imageName
                // extra.
                imgModel = (ImgModel) data.getSerializableExtra("imageName");
                setHead(imgModel);
                break;
            case REQ_CAMERA:
                try {
                    // The captured file is read back from the same temp path takePicture used; on
                    // failure nothing is uploaded and the error is only logged.
                    imgModel = ImageSaveUtils.saveCameraImage(PathUtils.getCameraTempPicture());
                    setHead(imgModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * 上传机器人头像
     */
    public void setHead(ImgModel bean) {
        // The thread-pool executor lets this upload run alongside other AsyncTasks instead of
        // waiting on the default serial queue.
        showLoading();
        new UpHeadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bean);
    }
    /**
     * 获取文件上传授权Token回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        dismissLoading();
        if (response.isState()) {
            // Only this exact action string is handled; other token replies just dismiss the
            // loading view.
            if ("get_upload_files_toke".equals(response.getAction())) {
                String jsonContent = response.getJsonContent();
                if (!TextUtils.isEmpty(jsonContent)) {
                    ObtainTokenBean obtainTokenBean = JSON.parseObject(jsonContent, ObtainTokenBean.class);
                    mUploadToken = obtainTokenBean.getToken();
                    SharedPreferences.Editor editor = SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
                    // commit writes the same JSON format that init later reads back, so the next
                    // visit skips the request.
                    editor.putString("upload_file_token", jsonContent).commit();
                    // Retry a pending upload only when an image was already chosen
                    if (imgModel != null) {
                        showLoading();
                        try {
                            setHead(imgModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), Toast.LENGTH_SHORT);
        }
    }

    /**
     * In the background it uploads the thumbnail and then the original with the same headers, and
     * returns the model with both paths replaced by URLs, or null on any failure; onPostExecute
     * then runs on the main thread.
     */
    private class UpHeadTask extends AsyncTask<ImgModel, Void, ImgModel> {
        @Override
        protected ImgModel doInBackground(ImgModel... objects) {
            if (objects == null) return null;
            ImgModel imgModel = objects[0];
            if (imgModel == null) return null;
            // Without an UpFileSql row, the task returns null and the user sees the upload-failed
            // toast.
            UpFileModel upFileModel = UpFileSql.query();
            if (upFileModel == null) return null;
            upFileModel.getUpFileToken();
            try {
                // Reuses the shared storage client, or creates one if none exists yet; if creation
                // also yields null, the task fails.
                AbsOssStorage ossStorage = OssStorageHelper.getInstance().getOssStorage();
                if (ossStorage == null)
                    ossStorage = OssStorageHelper.getInstance().createOssStorage();
                if (ossStorage == null) return null;
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "image/jpeg");
                headers.put("userJid", Variables.getInstance().getJid());
                // The uploads run one after the other, so if the thumbnail succeeds and the
                // original throws, the whole result is still null.
                String thumbnailUrl = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.HEAD_IMG, headers,
                        imgModel.getThumbnail(), null);
                String originalUrl = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.HEAD_IMG, headers,
                        imgModel.getOriginal(), null);
                imgModel.setThumbnail(thumbnailUrl);
                imgModel.setOriginal(originalUrl);
                return imgModel;
            } catch (Exception e) {
                e.printStackTrace();
                // Rebuild the storage client when its credentials were rejected
                if ("service".equals(e.getMessage())) {
                    Throwable t = e.getCause();
                    if (t instanceof ServiceException) {
                        ServiceException serviceException = (ServiceException) t;
                        String errorCode = serviceException.getErrorCode();
                        if ("SecurityTokenExpired".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException e1) {
                                // ignored
                            }
                        }
                    } else if (t instanceof CosXmlServiceException) {
                        CosXmlServiceException serviceException = (CosXmlServiceException) t;
                        String errorCode = serviceException.getErrorCode();
                        if ("AccessDenied".equals(errorCode) || "ExpiredToken".equals(errorCode)
                                || "InvalidAccessKeyId".equals(errorCode)) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException e1) {
                                // ignored
                            }
                        }
                    } else if (t instanceof MyServerObjectException) {
                        MyServerObjectException exception = (MyServerObjectException) t;
                        String errorCode = exception.getErrorCode();
                        if ("SecurityTokenExpired".equals(errorCode) || "serverError".equals(errorCode)) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException e1) {
                                // ignored
                            }
                        }
                    }
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(ImgModel imgModel) {
            super.onPostExecute(imgModel);
            dismissLoading();
            if (imgModel != null) {
                robotUrl = imgModel.getThumbnail();
                if (isEdit){
                    ImgBindingAdapter.loadThumbnail(mBinding.robotEditIcon,imgModel.getThumbnail());
                }else{
                    ImgBindingAdapter.loadThumbnail(mBinding.groupRobotIcon,imgModel.getThumbnail());
                }
                if (groupBean!=null){
                    groupBean.setRobot_photo(robotUrl);
                }
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_upload_head_fail));
            }
        }
    }
}
