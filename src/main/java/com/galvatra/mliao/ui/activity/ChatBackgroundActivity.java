/*
 * Lets the user choose a chat background from an album picker, a new camera photo or a default
 * option, and saves the choice through ChatBackgroundSql. start passes the chat jid and background
 * type as extras, and before reads them back. init builds the view model and a three-column grid
 * headed by album, camera and default cells, and after ticks the default box when no stored
 * setting exists. Album and camera results put a new image into the view model and untick the
 * default box. The title's right button then saves either the first background item or the default
 * marker.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AlbumBean;
import com.galvatra.mliao.databinding.ActivityChatBackgroundBinding;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.AutoLockModel;
import com.galvatra.mliao.model.ChatBackgroundModel;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.sql.AutoLockSql;
import com.galvatra.mliao.model.sql.ChatBackgroundSql;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.ui.adapter.ChatBackgroundAdapter;
import com.galvatra.mliao.util.ImageSaveUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.vm.ChatBackgroundVm;
import com.galvatra.mliao.widget.DividerGridItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择聊天背景
 */
@LayoutId(R.layout.activity_chat_background)
public class ChatBackgroundActivity extends BaseActivity<ActivityChatBackgroundBinding> {
    private final static String TAG = "ChatBackgroundActivity";

    /**
     * Chat whose background is edited; when null, after() looks up the user's general setting
     * through queryAll instead of a per-chat row.
     */
    private String mChatJid;
    /**
     * Compared with "personal" to choose which of the two value arguments of
     * ChatBackgroundSql.save gets the chosen background; any other value fills the third argument.
     */
    private String mType;

    private ChatBackgroundVm mVm;
    private ChatBackgroundAdapter mAdapter;

    /**
     * Request code for the album picker; initView starts BackgroundAlbumActivity with the literal
     * 0, so the two must stay equal.
     */
    private final static int ALBUM = 0;
    private final static int CAMERA = 1;
    /**
     * Highest adapter position that toggles a background: positions 0 to 2 are the head views, so
     * only position 3, the first view-model item, reacts to clicks.
     */
    private final static int BACKGROUND = 3;
    /**
     * Set in takePicture as the camera's output target and cleared once a photo has been stored,
     * so a later camera result without a new shot is ignored.
     */
    private Uri photoUri; // 临时的照片地址
    private String filename;

    /**
     * Default-background checkbox in the third head cell; it and the first background item's
     * isCheck are kept from both being ticked.
     */
    private CheckBox checkBoxDefault;

    /**
     * Extras are keyed "targetJid" and "backgroundType", which before() reads back.
     */
    public static void start(Activity activity, String chatJid, String backgroundType) {
        Intent intent = new Intent(activity, ChatBackgroundActivity.class);
        intent.putExtra("targetJid", chatJid);
        intent.putExtra("backgroundType", backgroundType);
        activity.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();

        Intent intent = getIntent();
        mChatJid = intent.getStringExtra("targetJid");
        mType = intent.getStringExtra("backgroundType");

    }

    @Override
    public void init() {
        super.init();
        mVm = new ChatBackgroundVm(Variables.getInstance().getJid(), mChatJid);
        mBinding.setVm(mVm);

        initView();
        initTitle();
    }

    private void initTitle() {
        mBinding.title.setLeftClickListener(v -> {
            finish();
        });
        mBinding.title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first item counts only when it is ticked, and it takes priority over the
                // default box. With no ticked choice the screen stays open with a toast; with an
                // empty list it always closes, saving the default marker only if its box is
                // ticked.
                if (mVm.backgrounds.size() > 0) {
                    if (mVm.backgrounds.get(0).isCheck.get()||checkBoxDefault.isChecked()) {
                        if (mVm.backgrounds.get(0).isCheck.get()) {
                            // The string "default_background" is saved as the value when the
                            // default box decides; otherwise the item's background value is saved.
                            if (mType.equals("personal")) {
                                ChatBackgroundSql.save(mChatJid, mVm.backgrounds.get(0).background.get(), null);
                            } else {
                                ChatBackgroundSql.save(mChatJid, null, mVm.backgrounds.get(0).background.get());
                            }
                        } else if (checkBoxDefault.isChecked()){
                            if (mType.equals("personal")) {
                                ChatBackgroundSql.save(mChatJid, "default_background", null);
                            } else {
                                ChatBackgroundSql.save(mChatJid, null, "default_background");
                            }
                        }
                        finish();
                    } else {
                        ToastUtils.toast(LanguageUtils.getString(R.string.chatBackgroundActivity_toast_desc));
                    }
                } else {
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
        mBinding.list.setLayoutManager(new LinearLayoutManager(ChatBackgroundActivity.this));
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        // Cell side for three square columns, leaving 40 px for spacing; a 1080 px wide screen
        // gives (1080 - 40) / 3 = 346 px.
        int width = (size.x - 40) / 3;

        mAdapter = new ChatBackgroundAdapter(ChatBackgroundActivity.this, mVm.backgrounds);
        mAdapter.setViewSize(width);

        // 相册
        View headViewAlbum=LayoutInflater.from(ChatBackgroundActivity.this)
                .inflate(R.layout.layout_chat_bg_head_album,mBinding.list,false);
        // Album results come back to onActivityResult under request code 0.
        headViewAlbum.findViewById(R.id.album).setOnClickListener(v -> {
            BackgroundAlbumActivity.startForResult(ChatBackgroundActivity.this,0);
        });
        ViewGroup.LayoutParams layoutParamsAlbum = headViewAlbum.getLayoutParams();
        layoutParamsAlbum.width = width;
        layoutParamsAlbum.height = width;
        headViewAlbum.setLayoutParams(layoutParamsAlbum);
        // 拍照
        View headViewCamera=LayoutInflater.from(ChatBackgroundActivity.this)
                .inflate(R.layout.layout_chat_bg_head_camera,mBinding.list,false);
        headViewCamera.findViewById(R.id.camera).setOnClickListener(v -> {
            takePicture();
        });
        ViewGroup.LayoutParams layoutParamsCamera = headViewCamera.getLayoutParams();
        layoutParamsCamera.width = width;
        layoutParamsCamera.height = width;
        headViewCamera.setLayoutParams(layoutParamsCamera);
        // 默认
        View headViewDefault=LayoutInflater.from(ChatBackgroundActivity.this)
                .inflate(R.layout.layout_chat_bg_head_default,mBinding.list,false);
        checkBoxDefault = (CheckBox) headViewDefault.findViewById(R.id.chat_bg_check);
        ViewGroup.LayoutParams layoutParamsDefault = headViewDefault.getLayoutParams();
        layoutParamsDefault.width = width;
        layoutParamsDefault.height = width;
        headViewDefault.setLayoutParams(layoutParamsDefault);
        // Ticking the default box clears the first item's tick and redraws; unticking changes
        // nothing else.
        checkBoxDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && mVm.backgrounds.size() > 0) {
                mVm.backgrounds.get(0).isCheck.set(false);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Runs after the listener is attached, but unticking does nothing in the listener; after()
        // may tick the box again once stored settings are read.
        checkBoxDefault.setChecked(false);
        // Added in this order, the three heads take the first positions, which the click handler
        // skips.
        mAdapter.addHeadView(headViewAlbum);
        mAdapter.addHeadView(headViewCamera);
        mAdapter.addHeadView(headViewDefault);

        // The grid manager replaces the linear one set at the top of this method, so the heads and
        // backgrounds lay out three per row.
        mBinding.list.setLayoutManager(new GridLayoutManager(ChatBackgroundActivity.this, 3));
        mBinding.list.addItemDecoration(new DividerGridItemDecoration(ChatBackgroundActivity.this, 10));
        mBinding.list.setAdapter(mAdapter);

        mAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.e(TAG, "click item:" + position);

                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                        break;
                    default:
                        // only the first background item (after the three head views) toggles
                        if (null != mVm.backgrounds && mVm.backgrounds.size() != 0&& position <= BACKGROUND && position >= 0){
                            // Ticking the item first unticks the default box; unticking the item
                            // leaves the box as it is, so both can end up clear.
                            if (!mVm.backgrounds.get(0).isCheck.get()) {
                                checkBoxDefault.setChecked(false);
                            }
                            mVm.backgrounds.get(0).isCheck.set(!mVm.backgrounds.get(0).isCheck.get());
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void after() {
        super.after();
        ChatBackgroundModel model;
        // A null result means nothing is stored yet, and the default box is ticked to show that;
        // this needs checkBoxDefault, created in initView.
        if (mChatJid != null) {
            model = ChatBackgroundSql.query(Variables.getInstance().getJid(), mChatJid);
        } else {
            model = ChatBackgroundSql.queryAll(Variables.getInstance().getJid());
        }
        if (model == null) {
            checkBoxDefault.setChecked(true);
        }
    }

    private void takePicture() {
        // Camera permission is requested with code 1004; the photo itself returns under CAMERA.
        PermissionUtils.reqCamera(this, 1004,
                new PermissionResult() {
                    @Override
                    public void onGranted() {
                        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        // A 14-digit yyyyMMddHHmmss timestamp, used only as the MediaStore title
                        // of the new image row.
                        filename = timeStampFormat.format(new Date());
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, filename);
                        // Inserting an empty MediaStore row gives a content Uri for the camera app
                        // to write the full-size photo into through EXTRA_OUTPUT.
                        photoUri = getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intent, CAMERA);
                    }

                    @Override
                    public void onDenied() {
                        PermissionDialog dialog = new PermissionDialog(ChatBackgroundActivity.this);
                        dialog.setHint(LanguageUtils.getString(R.string.permossion_camera));
                        dialog.show();
                        // Refusing the permission closes the whole screen once the explanation
                        // dialog is dismissed.
                        dialog.setOnDismissListener(dialog1 -> finish());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ALBUM:
                // Only the presence of data is checked, not the result code; the "imageBg" extra
                // must hold an AlbumBean.
                if (data != null) {
                    AlbumBean albumBean = (AlbumBean) data.getSerializableExtra("imageBg");
                    mVm.setBackground(albumBean.getImgPath());
                    mAdapter.notifyDataSetChanged();
                    checkBoxDefault.setChecked(false);
                }
                break;
            case CAMERA:
                // Runs on every camera return, successful or not: if the auto-lock right exists
                // and its flag is set, lock status is reset to 0 and saved.
                if (AdvanceFunctionManager.getInstance().hasAutoLockRight()) {
                    AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
                    if (model != null && model.getIsBacksAutoLock()) {
                        model.setLockStatus(0);
                        AutoLockSql.save(model);
                    }
                }
                if (resultCode == Activity.RESULT_OK && photoUri != null) {
                    try {
                        // The file path behind photoUri is resolved, the image is stored through
                        // ImageSaveUtils, and the path of the stored original becomes the
                        // background.
                        ImgModel imgModel = ImageSaveUtils.saveImage(getCameraImgPath(photoUri));
                        AlbumBean albumBean = new AlbumBean(imgModel.getOriginal());
                        mVm.setBackground(albumBean.getImgPath());
                        mAdapter.notifyDataSetChanged();
                        photoUri = null;
                        checkBoxDefault.setChecked(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            default:
                break;
        }

    }

    private String getCameraImgPath(Uri uri) {
        String path;
        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity lifecycle; the DATA column holds the file
        // path of the image row.
        Cursor cursor = this.managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // If the row is missing, moveToFirst fails and getString throws, which the caller's catch
        // absorbs.
        cursor.moveToFirst();
        path = cursor.getString(column_index);
        // The cursor is closed here only below API 14; otherwise it is left to the activity's
        // managed-cursor handling.
        if (cursor != null && !cursor.isClosed() && Build.VERSION.SDK_INT < 14) {
            cursor.close();
        }
        return path;
    }
}
