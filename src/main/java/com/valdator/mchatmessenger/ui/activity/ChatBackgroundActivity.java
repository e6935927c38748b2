/*
 * Lets the user pick a chat wallpaper, either for one conversation or for all chats depending on
 * the "backgroundType" extra, from a grid whose first three cells are fixed header views (album,
 * camera, default) followed by the images held in the view model. An image comes either from
 * BackgroundAlbumActivity through the ALBUM result or from the system camera writing into a
 * MediaStore entry created beforehand, and both paths pass it to mVm.setBackground and clear the
 * default checkbox. The default checkbox and the first background's isCheck flag act as one
 * choice, so checking one clears the other. The title's right button writes that choice with
 * ChatBackgroundSql.save and closes the screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AlbumBean;
import com.valdator.mchatmessenger.databinding.ActivityChatBackgroundBinding;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.AutoLockScreenManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.ChatBackgroundModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.sql.ChatBackgroundSql;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.adapter.ChatBackgroundAdapter;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.ChatBackgroundVm;
import com.valdator.mchatmessenger.widget.DividerGridItemDecoration;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.text.SimpleDateFormat;
import java.util.Date;

@LayoutId(R.layout.activity_chat_background)
public class ChatBackgroundActivity extends BaseActivity<ActivityChatBackgroundBinding> {

    /**
     * 打开相册
     */
    private static final int ALBUM = 0x000;
    /**
     * 拍照
     */
    private static final int CAMERA = 0x001;
    /**
     * 背景
     */
    private static final int BACKGROUND = 0x003;

    private static final String TAG = "ChatBackgroundActivity";
    private ChatBackgroundVm mVm;
    private ChatBackgroundAdapter mAdapter;
    private String mChatJid;
    private CheckBox checkBoxDefault;
    /**
     * Set in takePicture before the camera starts and read back in onActivityResult, because with
     * EXTRA_OUTPUT the camera writes to this uri rather than returning the image in the result
     * intent.
     */
    private Uri photoUri;
    /**
     * Timestamp used as the MediaStore title of the entry the camera fills.
     */
    private String filename;
    /*这个界面分两种场景，一个是全局聊天背景，一个是点击自己进入个人聊天背景*/
    private String mType;

    /**
     * The two extra keys must match the ones read in before(); bgType "personal" selects the
     * per-chat save path, any other value the global one.
     */
    public static void start(Activity mActivity, String targetJid, String bgType) {
        Intent intent = new Intent(mActivity, ChatBackgroundActivity.class);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("backgroundType", bgType);
        mActivity.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        mChatJid = intent.getStringExtra("targetJid");
        mType = intent.getStringExtra("backgroundType");
    }

    @Override
    protected void init() {
        super.init();
        // mChatJid may be null, which after() treats as the global case when querying the stored
        // background.
        mVm = new ChatBackgroundVm(Variables.getInstance().getJid(), mChatJid);
        mBinding.setVm(mVm);
        initView();
        initTitle();
    }

    private void initTitle() {
        mBinding.title.setLeftClickListener(v -> finish());
        mBinding.title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With backgrounds present, the screen closes only if the first image or the
                // default box is selected; otherwise a toast is shown and nothing is saved. The
                // image check is tested first, though the two are kept mutually exclusive.
                if (mVm.backgrounds.size() > 0) {
                    if (mVm.backgrounds.get(0).isCheck.get() || checkBoxDefault.isChecked()) {
                        if (mVm.backgrounds.get(0).isCheck.get()) {
                            // "personal" stores the value in the second argument of save, any
                            // other type in the third, leaving the other slot null.
                            if (mType.equals("personal")) {
                                ChatBackgroundSql.save(mChatJid, mVm.backgrounds.get(0).background.get(), null);
                            } else {
                                ChatBackgroundSql.save(mChatJid, null, mVm.backgrounds.get(0).background.get());
                            }
                        } else if (checkBoxDefault.isChecked()) {
                            if (mType.equals("personal")) {
                                ChatBackgroundSql.save(mChatJid, "default_background", null);
                            } else {
                                ChatBackgroundSql.save(mChatJid, null, "default_background");
                            }
                        }
                        finish();
                    }else {
                        ToastUtils.toast(LanguageUtils.getString(R.string.chatBackgroundActivity_toast_desc));
                    }
                } else {
                    // No backgrounds loaded: leaving is always allowed, and the default is saved
                    // only when its box is checked.
                    if (checkBoxDefault.isChecked()) {
                        if (mType.equals("personal")) {
                            ChatBackgroundSql.save(mChatJid, "default_background", null);
                        } else {
                            ChatBackgroundSql.save(mChatJid, null, "default_background");
                        }
                    }
                    finish();
                }
            }
        });
    }

    private void initView() {
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        int screenWidth = 0;
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        // Cell side for three columns after reserving 40 px for spacing; for example a 1080 px
        // wide screen gives (1080 - 40) / 3 = 346 with integer division.
        final int width = (screenWidth - 40) / 3;

        mAdapter = new ChatBackgroundAdapter(this, mVm.backgrounds);
        mAdapter.setViewSize(width);
        View albumFormatView = LayoutInflater.from(this).inflate(R.layout.layout_chat_bg_head_album, mBinding.list, false);
        // Request code ALBUM (0) routes the picked image back to the ALBUM case of
        // onActivityResult.
        albumFormatView.findViewById(R.id.album).setOnClickListener(v -> BackgroundAlbumActivity.startForResult(this, ALBUM));
        final ViewGroup.LayoutParams layoutTextParams = albumFormatView.getLayoutParams();
        layoutTextParams.width = width;
        layoutTextParams.height = width;
        albumFormatView.setLayoutParams(layoutTextParams);

        View cameraFormatView = LayoutInflater.from(this).inflate(R.layout.layout_chat_bg_head_camera, mBinding.list, false);
        cameraFormatView.findViewById(R.id.camera).setOnClickListener(v -> takePicture());
        final ViewGroup.LayoutParams cameraFormatParams = cameraFormatView.getLayoutParams();
        cameraFormatParams.width = width;
        cameraFormatParams.height = width;
        cameraFormatView.setLayoutParams(cameraFormatParams);

        View defaultFormatView = LayoutInflater.from(this).inflate(R.layout.layout_chat_bg_head_default, mBinding.list, false);
        checkBoxDefault = defaultFormatView.findViewById(R.id.chat_bg_check);
        final ViewGroup.LayoutParams defaultFormatParams = defaultFormatView.getLayoutParams();
        defaultFormatParams.width = width;
        defaultFormatParams.height = width;
        defaultFormatView.setLayoutParams(defaultFormatParams);
        // Only the checked transition matters: checking the default clears the first image's
        // selection; unchecking changes nothing else.
        checkBoxDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (mVm.backgrounds.size() > 0) {
                        mVm.backgrounds.get(0).isCheck.set(false);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Runs after the listener is attached, but with false the listener takes no action.
        checkBoxDefault.setChecked(false);
        // Header order fixes positions 0, 1 and 2 as album, camera and default, which is why data
        // starts at BACKGROUND.
        mAdapter.addHeadView(albumFormatView);
        mAdapter.addHeadView(cameraFormatView);
        mAdapter.addHeadView(defaultFormatView);


        // Three columns, matching the width / 3 sizing given to the header cells and adapter
        // items.
        mBinding.list.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.list.addItemDecoration(new DividerGridItemDecoration(this, 10));
        mBinding.list.setAdapter(mAdapter);

        mAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e(TAG, "click item:" + position);
                // Only the first background reacts to clicks; it toggles its check, and when it is
                // about to become checked the default box is cleared first.
                if (position == BACKGROUND) {
                    if (mVm.backgrounds != null && mVm.backgrounds.size() != 0) {
                        if (position <= BACKGROUND && position >= 0) {
                            if (!mVm.backgrounds.get(0).isCheck.get()) {
                                checkBoxDefault.setChecked(false);
                            }
                            mVm.backgrounds.get(0).isCheck.set(!mVm.backgrounds.get(0).isCheck.get());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void after() {
        super.after();
        // Looks up the stored background for this chat, or for all chats when no target jid was
        // passed; with nothing stored the default box is checked, which through its listener also
        // clears the first image's selection.
        ChatBackgroundModel s = mChatJid != null ? ChatBackgroundSql.query(Variables.getInstance().getJid(), mChatJid)
                : ChatBackgroundSql.queryAll(Variables.getInstance().getJid());
        if (s == null) {
            checkBoxDefault.setChecked(true);
        }
    }

    private void takePicture() {
        // 1004 is the request code for the camera permission; image capture starts only from
        // onGranted.
        PermissionUtils.reqCamera(this, 1004, new PermissionResult() {
            @Override
            public void onGranted() {
                // Second-resolution timestamp, 14 digits long, used as the photo title.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // 调用系统相机
                filename = dateFormat.format(new Date());
                // 先创建一个名字
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, filename);
                // Creates an empty image row first so the camera has a content uri to write the
                // full-size photo into.
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // 跳转到相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, CAMERA);
            }

            @Override
            public void onDenied() {
                PermissionDialog permissionDialog = new PermissionDialog(ChatBackgroundActivity.this);
                permissionDialog.setHint(LanguageUtils.getString(R.string.permossion_camera));
                permissionDialog.show();
                // Refusing the camera permission closes the whole screen once the dialog is
                // dismissed.
                permissionDialog.setOnDismissListener(dialog -> finish());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ALBUM:
                // The album result is accepted whenever data is present, regardless of resultCode,
                // and expects an AlbumBean under "imageBg".
                if (data != null) {
                    AlbumBean albumBean = (AlbumBean) data.getSerializableExtra("imageBg");
                    mVm.setBackground(albumBean.getImgPath());
                    mAdapter.notifyDataSetChanged();
                    checkBoxDefault.setChecked(false);
                }
                break;
            case CAMERA:
                // Returning from the camera sets the backstage flag to false, the opposite of what
                // onDestroy sets, when the auto lock right is held.
                if (AdvanceFunctionManager.getInstance().hasAutoLockRight()) {
                    AutoLockScreenManager.getInstance().setApplicationBackstage(false);
                }
                if (resultCode == Activity.RESULT_OK && photoUri != null) {
                    try {
                        // The content uri is resolved to a file path, the image is stored through
                        // ImageSaveUtils, and its original path becomes the background; any
                        // failure only prints the stack trace and leaves the selection unchanged.
                        String img = getCameraImgPath(photoUri);
                        ImgModel imgModel = ImageSaveUtils.saveImage(img);
                        String imgPath = imgModel.getOriginal();
                        AlbumBean albumBean = new AlbumBean(imgPath);
                        mVm.setBackground(albumBean.getImgPath());
                        mAdapter.notifyDataSetChanged();
                        // Cleared so a later camera result cannot reuse the previous photo.
                        photoUri = null;
                        checkBoxDefault.setChecked(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 通过uri获取图片的绝对路径
     */
    private String getCameraImgPath(Uri uri) {
        String imgPath = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        // Reads the DATA column from the first row of the query on the photo uri; the initial
        // empty string is always replaced by that value.
        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualimagecursor.moveToFirst();
        imgPath = actualimagecursor.getString(actual_image_column_index);
        if (actualimagecursor != null) {
            actualimagecursor.isClosed();
        }
        return imgPath;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the backstage flag to true when the screen is destroyed, if the auto lock right is
        // held.
        if (AdvanceFunctionManager.getInstance().hasAutoLockRight()) {
            AutoLockScreenManager.getInstance().setApplicationBackstage(true);
        }
    }
}
