/*
 * Manages a group from one screen: its avatar, five forbid switches, the burn-after-reading time,
 * and links to the administrator, robot and transfer screens. Each change is sent as an XMPP
 * request through XmppManager. Replies come back as EventBus events on the main thread, where the
 * matching onEventMainThread handler hides the loading indicator and either confirms or reverts
 * the UI. The group JID and the stored GroupModel, read in before(), are used by the views, the
 * upload task and every request. An avatar change runs the picker or camera, then
 * onActivityResult, then UpHeadTask uploading to object storage, then the set_group_photo request.
 * When no upload token is cached, one is requested at start, and the token reply uploads again any
 * image already chosen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ServiceException;
import com.kyleduo.switchbutton.SwitchButton;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.GroupBurnTimeBean;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.dialog.GroupBurnReadedDialog;
import com.valdator.mchatmessenger.dialog.ListHandleCancelDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.repository.BurnSettingRep;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.NetworkUtil;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.GroupBurnTimeResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;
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
 * The layout resource is named by the LayoutId annotation. The activity is itself the click and
 * check-change listener for its views, so onClick and onCheckedChanged tell the sources apart by
 * view id.
 */
@LayoutId(R.layout.activity_managment_group)
public class ManagmentGroupActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private LinearLayout ll_group_avatar;
    private ImageView iv_group_avatar;
    private TextView setting_group_avatar;
    private TextView setting_group_administrator;
    private SwitchButton sb_forbid_set_name;
    private SwitchButton sb_forbid_add_member;
    private SwitchButton sb_forbid_make_friend;
    private SwitchButton sb_forbid_talking;
    private SwitchButton sb_forbid_calling;
    private TextView tvReadBurnDesc;
    private TextView setting_group_burn;
    private LinearLayout ll_burn;
    /**
     * Group JID from the launching intent. Requests strip its service part (avatar, burn time) or
     * its resource part (forbid switches) through JidFactory before sending.
     */
    private String mChatJid;
    /**
     * Local copy of the group from GroupSql, which can be null. When it is null, the switches and
     * avatar keep their layout defaults. UpHeadTask writes the new head into it.
     */
    private GroupModel mGroupModel;
    private TextView group_robot, group_transfer;
    /**
     * Source of this user's burn settings for this group. Its LiveData drives the burn label, and
     * the burn-time reply handler saves through it.
     */
    private BurnSettingRep mBurnSettingRep;
    /**
     * Last positive burn time seen from the repository, or the time chosen in the dialog, and the
     * dialog's starting value. It stays 0 until either happens.
     */
    protected long groupBurnTime;
    /**
     * Gate for onCheckedChanged. True means a switch change came from the user and must be sent.
     * The reply handler sets it false around a programmatic revert so that undoing a rejected
     * change sends no new request.
     */
    private boolean userAction = true;

    /**
     * Builds the launch intent. The "groupJid" extra is the key before() reads back, so the two
     * must change together.
     */
    public static Intent createIntent(Context context, String groupJid) {
        Intent intent = new Intent(context, ManagmentGroupActivity.class);
        intent.putExtra("groupJid", groupJid);
        return intent;
    }


    /**
     * Request codes for the album picker and the camera, matched in onActivityResult to choose how
     * the returned image is obtained.
     */
    private static final int REQ_HEAD = 13005;
    private static final int REQ_CAMERA = 13006;

    @Override
    protected void init() {
        super.init();
        initView();
        initData();
    }

    private void initData() {
        // The token is cached as raw JSON in per-user preferences, named from the current user's
        // JID. An empty string means none has been saved yet.
        String uploadFileToken = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("upload_file_token", "");
        if (TextUtils.isEmpty(uploadFileToken)) {
            showLoading();
            // No token yet. The reply arrives as ObtainTokenResponse, which dismisses this loading
            // indicator and caches the token under the same key.
            XmppManager.getInstance().getUpFileAuthorizationToken();
        } else {
            // Parses the same JSON that the token reply handler stored, so both paths fill
            // mUploadToken the same way.
            ObtainTokenBean bean = JSON.parseObject(uploadFileToken, ObtainTokenBean.class);
            mUploadToken = bean.getToken();
        }
    }

    /**
     * Finds the views, applies the stored group state, attaches listeners, and starts observing
     * the burn setting. mChatJid and mGroupModel must already be set by before().
     */
    private void initView() {
        ll_group_avatar = findViewById(R.id.ll_group_avatar);
        iv_group_avatar = findViewById(R.id.iv_group_avatar);
        setting_group_avatar = findViewById(R.id.setting_group_avatar);
        ll_group_avatar.setOnClickListener(this);
        setting_group_administrator = findViewById(R.id.setting_group_administrator);
        setting_group_administrator.setOnClickListener(this);
        sb_forbid_set_name = findViewById(R.id.sb_forbid_set_name);
        sb_forbid_add_member = findViewById(R.id.sb_forbid_add_member);
        sb_forbid_make_friend = findViewById(R.id.sb_forbid_make_friend);
        sb_forbid_talking = findViewById(R.id.sb_forbid_talking);
        sb_forbid_calling = findViewById(R.id.sb_forbid_calling);
        setting_group_burn = findViewById(R.id.setting_group_burn);
        ll_burn = findViewById(R.id.ll_burn);
        group_robot = findViewById(R.id.group_robot);
        group_transfer = findViewById(R.id.group_transfer);
        tvReadBurnDesc = findViewById(R.id.tv_read_burn_desc);
        // The switch states are set before the listeners are attached below, so these initial
        // setChecked calls send no request.
        if (mGroupModel != null) {
            sb_forbid_set_name.setChecked(mGroupModel.getForbid_set_name());
            sb_forbid_make_friend.setChecked(mGroupModel.getForbid_make_friend());
            sb_forbid_talking.setChecked(mGroupModel.getForbid_talking());
            sb_forbid_add_member.setChecked(mGroupModel.getForbid_add_member());
            sb_forbid_calling.setChecked(mGroupModel.getForbid_calling());
            // The transfer entry is shown only to the group owner or to a user with super VIP.
            // Everyone else has it hidden.
            if (mGroupModel.getOwnerJid().equals(Variables.getInstance().getJid()) || AdvanceFunctionManager.getInstance().hasSuperVip()) {
                group_transfer.setVisibility(View.VISIBLE);
            } else {
                group_transfer.setVisibility(View.GONE);
            }
        }
        setting_group_burn.setOnClickListener(this);
        group_transfer.setOnClickListener(this);
        sb_forbid_set_name.setOnCheckedChangeListener(this);
        sb_forbid_add_member.setOnCheckedChangeListener(this);
        sb_forbid_make_friend.setOnCheckedChangeListener(this);
        sb_forbid_talking.setOnCheckedChangeListener(this);
        sb_forbid_calling.setOnCheckedChangeListener(this);
        group_robot.setOnClickListener(this);
        if (mGroupModel != null) {
            // Draws the stored group head, and passes the default group head drawable to
            // loadHeadThumb as well.
            ImgBindingAdapter.loadHeadThumb(iv_group_avatar, mGroupModel.getGroupHead(), getResources().getDrawable(R.mipmap.ic_group_head));
        }
        // Burn settings are keyed by the current user's JID and this group's JID, with the literal
        // "1" as the third argument.
        mBurnSettingRep = new BurnSettingRep(Variables.getInstance().getJid(), mChatJid, "1");
        // Redraws the burn label each time the repository's LiveData emits, for as long as the
        // activity is alive. A null model leaves the label unchanged.
        mBurnSettingRep.getBurn().observe(this, new Observer<BurnModel>() {
            @Override
            public void onChanged(BurnModel burnModel) {
                if (burnModel == null) {
                    return;
                }
                long groupBurnTime = burnModel.getGroupBurnTime();
                // A time of zero or less means burning is off. The label gets empty text and the
                // plain fire icon, and the groupBurnTime field is not touched.
                if (groupBurnTime <= 0) {
                    setting_group_burn.setText("");
                    setting_group_burn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_fire), null, null, null);
                } else {
                    // Only a positive time is stored and shown. For example, a model reporting 30
                    // sets groupBurnTime to 30 and shows BurnTimeUtils' text for 30 with the
                    // burning icon.
                    ManagmentGroupActivity.this.groupBurnTime = groupBurnTime;
                    setting_group_burn.setText(BurnTimeUtils.burnTimeToText(groupBurnTime));
                    setting_group_burn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_fire_burn), null, null, null);
                }
            }
        });

        // Restores the default so that switch changes the user makes from here on are sent.
        userAction = true;
    }


    @Override
    protected void before() {
        super.before();
        mChatJid = getIntent().getStringExtra("groupJid");
        mGroupModel = GroupSql.queryGroup(mChatJid);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_group_avatar:
                //点击修改群头像
                editGroupHead();
                break;
            case R.id.setting_group_administrator:
                //点击管理员设置
                AdministratorListActivity.start(this, mChatJid);
                break;
            case R.id.setting_group_burn:
                //群燃烧设置
                setGroupBurn();
                break;
            case R.id.group_robot:
                GroupRobotActivity.start(this, mChatJid);
                break;
            case R.id.group_transfer:
                GroupTransferActivity.start(this, mChatJid);
                break;
            default:
                break;
        }
    }

    /**
     * Records the chosen time locally, then sends set_burn_time. The group id has its service part
     * removed, and the time goes as a decimal string, e.g. 60 becomes "60". The saved BurnModel is
     * updated only when the GroupBurnTimeResponse reply arrives.
     */
    public void setGroupBurnTime(long groupBurnTime) {
        this.groupBurnTime = groupBurnTime;
        GroupBurnTimeBean bean = new GroupBurnTimeBean();
        bean.setGid(JidFactory.deleteService(mChatJid));
        bean.setBurn_time(String.valueOf(groupBurnTime));
        XmppManager.getInstance().setBurnTime("set_burn_time", bean);
    }

    private void setGroupBurn() {
        // The dialog opens at the current groupBurnTime and reports the chosen time through
        // confirm.
        GroupBurnReadedDialog dialog = new GroupBurnReadedDialog(this, groupBurnTime);
        dialog.setConfirmListener(new GroupBurnReadedDialog.ConfirmListener() {
            @Override
            public void confirm(long time) {
                // Loading stays up until the set_burn_time reply handler dismisses it.
                showLoading();
                setGroupBurnTime(time);
                // The label changes at once, before the server replies. A zero time shows
                // icon_fire_sel, unlike the icon_fire that the repository observer uses for zero.
                if (time == 0) {
                    setting_group_burn.setText("");
                    setting_group_burn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_fire_sel), null, null, null);
                } else {
                    setting_group_burn.setText(BurnTimeUtils.burnTimeToText(time));
                    setting_group_burn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_fire_burn), null, null, null);
                }
            }
        });
        dialog.show();
    }


    /**
     * Offers two image sources. Each ListHandleBean carries a type code, 1 for camera and 2 for
     * album. The click handler switches on that type rather than on the position, so reordering
     * the list keeps each action with its label.
     */
    public void editGroupHead() {
        final List<ListHandleBean> beanList = new ArrayList<>();
        beanList.add(new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_photo), 1));
        beanList.add(new ListHandleBean(LanguageUtils.getString(R.string.editMyInfoActivity_dialog_head), 2));
        final ListHandleCancelDialog dialog = new ListHandleCancelDialog(this, beanList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int type = beanList.get(position).getType();
                switch (type) {
                    case 1:
                        //拍照
                        takePicture();
                        break;
                    case 2:
                        //去相册选择
                        ChoiceAlbumActivity.startForResult(ManagmentGroupActivity.this, 1, REQ_HEAD);
                        break;
                    default:
                        break;
                }

            }
        });
        dialog.show();
    }

    private void takePicture() {
        // Asks for the camera permission with request code 1004. The capture starts only from
        // onGranted.
        PermissionUtils.reqCamera(this, 1004, new PermissionResult() {
            @Override
            public void onGranted() {
                Intent photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Any old temp picture is deleted and an empty file is created at the same path.
                // The camera app then writes into a fresh file, which onActivityResult reads back
                // from that path.
                File file = new File(PathUtils.getCameraTempPicture());
                if (file.exists()) {
                    file.delete();
                }

                try {
                    file.createNewFile();
                    //适配android N
                    photo.putExtra("orientation", 0);
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri uriForFile = FileProvider.getUriForFile(ManagmentGroupActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                        photo.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                    } else {
                        photo.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    }
                    // The captured photo is reported in onActivityResult under REQ_CAMERA.
                    startActivityForResult(photo, REQ_CAMERA);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onDenied() {
                // A denied permission only shows a hint dialog. Nothing is retried automatically.
                PermissionDialog mPermissionDialog = new PermissionDialog(ManagmentGroupActivity.this);
                mPermissionDialog.setHint(LanguageUtils.getString(R.string.permossion_camera));
                mPermissionDialog.show();
            }
        });
    }

    private String mUploadToken = "";
    /**
     * The most recently chosen image, set only in onActivityResult. The token reply handler
     * uploads it again if a token arrives after an image was picked.
     */
    private ImgModel imgBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and result code 2103 end here, so neither the picker nor the camera
        // starts an upload. For every other result, data is read for the album case.
        if (resultCode == RESULT_CANCELED || resultCode == 2103) {
            return;
        }
        switch (requestCode) {
            case REQ_HEAD:
                // The album screen returns the picked image as a serializable ImgModel under the
                // "imageName" extra.
                imgBean = (ImgModel) data.getSerializableExtra("imageName");
                setHead(imgBean);
                break;
            case REQ_CAMERA:
                try {
                    // Turns the temp capture into an ImgModel. If saving throws, the error is
                    // printed and no upload starts.
                    imgBean = ImageSaveUtils.saveCameraImage(PathUtils.getCameraTempPicture());
                    setHead(imgBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置/上传头像
     */
    public void setHead(ImgModel bean) {
        // Runs the upload on AsyncTask's shared thread pool rather than its default serial
        // executor, so it does not queue behind other AsyncTasks.
        UpHeadTask upHeadTask = new UpHeadTask();
        upHeadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bean);
    }

    /**
     * Uploads the thumbnail and the original in the background and returns the model holding the
     * upload results, or null on any failure. onPostExecute then acts on that result on the main
     * thread.
     */
    private class UpHeadTask extends AsyncTask<ImgModel, Void, ImgModel> {
        @Override
        protected ImgModel doInBackground(ImgModel... params) {
            // A missing argument array or a null model yields null, which onPostExecute reports as
            // a failed upload.
            if (params == null) {
                return null;
            }
            ImgModel bean = params[0];
            if (bean == null) {
                return null;
            }
            try {
                // An existing storage client is reused, otherwise one is created. If creation also
                // yields null, the upload is abandoned with null.
                AbsOssStorage absOssStorage = OssStorageHelper.getInstance().getOssStorage();
                if (absOssStorage == null) {
                    absOssStorage = OssStorageHelper.getInstance().createOssStorage();
                }
                if (absOssStorage == null) {
                    return null;
                }
                // Both files are sent with the same metadata: a JPEG content type and the
                // uploading user's JID.
                Map<String, String> meta = new HashMap<String, String>();
                meta.put("Content-Type", "image/jpeg");
                meta.put("userJid", Variables.getInstance().getJid());

                // The thumbnail is uploaded first. If either upload throws, neither result is
                // applied, because the catch returns null.
                String small = OssStorageHelper.uploadFile(absOssStorage, AbsOssStorage.OssFileFrom.HEAD_IMG, meta, bean.getThumbnail(), null);
                String original = OssStorageHelper.uploadFile(absOssStorage, AbsOssStorage.OssFileFrom.HEAD_IMG, meta, bean.getOriginal(), null);
                // The local paths are replaced by the values uploadFile returned. The thumbnail
                // value sent to the server in onPostExecute is therefore the uploaded one.
                bean.setThumbnail(small);
                bean.setOriginal(original);
                return bean;
            } catch (Exception e) {
                e.printStackTrace();
                // Only exceptions carrying the message "service" are inspected. For the listed
                // error codes of each storage type the client is rebuilt, so the next upload
                // starts with a new client. This attempt still returns null.
                if ("service".equals(e.getMessage())) {
                    Throwable cause = e.getCause();
                    if (cause instanceof ServiceException) {
                        ServiceException serviceException = (ServiceException) cause;
                        String errorCode = serviceException.getErrorCode();
                        if ("SecurityTokenExpired".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                            try {
                                // An interrupted rebuild is ignored, and the task still falls
                                // through to return null.
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException e1) {
                                // ignored
                            }
                        }

                    } else if (cause instanceof CosXmlServiceException) {
                        CosXmlServiceException cosXmlServiceException = (CosXmlServiceException) cause;
                        String errorCode = cosXmlServiceException.getErrorCode();
                        if ("AccessDenied".equals(errorCode) || "ExpiredToken".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException e1) {
                                // ignored
                            }
                        }
                    } else if (cause instanceof MyServerObjectException) {
                        MyServerObjectException myServerObjectException = (MyServerObjectException) cause;
                        String errorCode = myServerObjectException.getErrorCode();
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
        protected void onPostExecute(ImgModel bean) {
            super.onPostExecute(bean);
            if (bean != null) {
                // The local group model takes the new head before the server confirms it. The
                // set_group_photo reply then reloads the avatar from this model.
                mGroupModel.setGroupHead(bean.getThumbnail());
                // The group id is sent without its service part. The loading indicator shown
                // before a re-run upload is dismissed by the set_group_photo reply.
                XmppManager.getInstance().editGroupPhoto(bean.getThumbnail(), JidFactory.deleteService(mChatJid));
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_upload_head_fail));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.sb_forbid_set_name:
                if (!userAction) {
                    return;
                }

                // With no network, the switch is flipped back to its prior state and nothing is
                // sent.
                if (!NetworkUtil.isNetworkConnected(ManagmentGroupActivity.this)) {
                    ToastUtils.toast(getString(R.string.network_no));
                    sb_forbid_set_name.setChecked(!sb_forbid_set_name.isChecked());
                    return;
                }

                showLoading();
                XmppManager.getInstance().forbidSetGroupName(b, JidFactory.deleteResource(mChatJid));
                break;
            case R.id.sb_forbid_add_member:
                if (!userAction) {
                    return;
                }

                if (!NetworkUtil.isNetworkConnected(ManagmentGroupActivity.this)) {
                    ToastUtils.toast(getString(R.string.network_no));
                    sb_forbid_add_member.setChecked(!sb_forbid_add_member.isChecked());
                    return;
                }

                showLoading();
                XmppManager.getInstance().forbidAddMember(b, JidFactory.deleteResource(mChatJid));
                break;
            case R.id.sb_forbid_make_friend:
                if (!userAction) {
                    return;
                }

                if (!NetworkUtil.isNetworkConnected(ManagmentGroupActivity.this)) {
                    ToastUtils.toast(getString(R.string.network_no));
                    sb_forbid_make_friend.setChecked(!sb_forbid_make_friend.isChecked());
                    return;
                }

                showLoading();
                XmppManager.getInstance().forbidMakeFriend(b, JidFactory.deleteResource(mChatJid));
                break;
            case R.id.sb_forbid_talking:
                if (!userAction) {
                    return;
                }

                if (!NetworkUtil.isNetworkConnected(ManagmentGroupActivity.this)) {
                    ToastUtils.toast(getString(R.string.network_no));
                    sb_forbid_talking.setChecked(!sb_forbid_talking.isChecked());
                    return;
                }

                showLoading();
                XmppManager.getInstance().forbidTalking(b, JidFactory.deleteResource(mChatJid));
                break;
            case R.id.sb_forbid_calling:
                if (!userAction) {
                    return;
                }

                if (!NetworkUtil.isNetworkConnected(ManagmentGroupActivity.this)) {
                    ToastUtils.toast(getString(R.string.network_no));
                    sb_forbid_calling.setChecked(!sb_forbid_calling.isChecked());
                    return;
                }

                showLoading();
                XmppManager.getInstance().forbidCalling(b, JidFactory.deleteResource(mChatJid));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse event) {
        switch (event.getAction()) {
            case "set_group_photo":
                dismissLoading();
                if (event.isState()) {
                    // Only the avatar is drawn anew from mGroupModel; the switches keep their state.
                    ImgBindingAdapter.loadHeadThumb(iv_group_avatar, mGroupModel.getGroupHead(), getResources().getDrawable(R.mipmap.ic_group_head));
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_suc));
                } else {
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_fail));
                }
                break;
            case "forbid_set_name":
                dismissLoading();
                if (event.isState()) {
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_suc));
                } else {
                    // A rejected change flips the switch back with userAction false, so
                    // onCheckedChanged returns early instead of sending the reverted value. The
                    // flag is then set back to true. For example, the user turns the talking ban
                    // on, the server refuses, and the switch returns to off with no second
                    // request.
                    userAction = false;
                    sb_forbid_set_name.setChecked(!sb_forbid_set_name.isChecked());
                    userAction = true;
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_fail));
                }
                break;
            case "forbid_add_member":
                dismissLoading();
                if (event.isState()) {
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_suc));
                } else {
                    userAction = false;
                    sb_forbid_add_member.setChecked(!sb_forbid_add_member.isChecked());
                    userAction = true;
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_fail));
                }
                break;
            case "forbid_make_friend":
                dismissLoading();
                if (event.isState()) {
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_suc));
                } else {
                    userAction = false;
                    sb_forbid_make_friend.setChecked(!sb_forbid_make_friend.isChecked());
                    userAction = true;
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_fail));
                }
                break;
            case "forbid_talking":
                dismissLoading();
                if (event.isState()) {
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_suc));
                } else {
                    userAction = false;
                    sb_forbid_talking.setChecked(!sb_forbid_talking.isChecked());
                    userAction = true;
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_fail));
                }
                break;
            case "forbid_calling":
                dismissLoading();
                if (event.isState()) {
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_suc));
                } else {
                    userAction = false;
                    sb_forbid_calling.setChecked(!sb_forbid_calling.isChecked());
                    userAction = true;
                    ToastUtil.showLong(ManagmentGroupActivity.this, getString(R.string.toastUtils_set_fail));
                }
                break;
            default:
                dismissLoading();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse event) {
        // Loading is dismissed first, whatever the outcome.
        dismissLoading();
        if (event.isState()) {
            // Only the upload-token action with non-empty content is used. Other successful
            // replies of this type change nothing.
            if ("get_upload_files_toke".equals(event.getAction())) {
                String content = event.getJsonContent();
                if (!TextUtils.isEmpty(content)) {
                    ObtainTokenBean bean = JSON.parseObject(content, ObtainTokenBean.class);
                    mUploadToken = bean.getToken();
                    // The raw JSON is written with commit, which is synchronous, under the key
                    // initData reads. Later launches then skip the token request.
                    SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid())).putString("upload_file_token", content).commit();
                    // An image chosen before the token arrived is uploaded again now. The loading
                    // shown here is dismissed by the set_group_photo reply.
                    if (imgBean != null) {
                        showLoading();
                        try {
                            setHead(imgBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later),0);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupBurnTimeResponse event) {
        // Handles only set_burn_time replies. Every path dismisses loading, and the success path
        // does so only after the repository has delivered a value.
        if ("set_burn_time".equals(event.getAction())) {
            // The reply JSON is parsed as a GroupBean. A null result skips the save.
            GroupBean groupBean = JSON.parseObject(event.getResultJson(), GroupBean.class);
            if (groupBean != null) {
                final LiveData<BurnModel> burnData = mBurnSettingRep.getBurn();
                // This observer removes itself on its first value, so any later emission, such as
                // one caused by the save below, does not run it again.
                burnData.observe(this, new Observer<BurnModel>() {
                    @Override
                    public void onChanged(BurnModel burnModel) {
                        burnData.removeObserver(this);
                        if (burnModel != null) {
                            // The burn time and the group burn time of the stored model both take
                            // the server's burn_time before saving. A null model is not saved, but
                            // loading is still dismissed.
                            burnModel.setBurnTime(groupBean.getBurn_time());
                            burnModel.setGroupBurnTime(groupBean.getBurn_time());
                            burnModel.save();
                        }
                        dismissLoading();
                    }
                });

            } else {
                dismissLoading();
            }
        } else {
            dismissLoading();
        }
    }
}
