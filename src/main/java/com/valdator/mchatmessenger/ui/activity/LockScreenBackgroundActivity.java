/*
 * Lets the user pick the logged-in account's lock screen background in a three-column grid. The
 * grid has three fixed header cells (album picker, camera, default) ahead of the background
 * entries. A picked image comes back through onActivityResult, is handed to the view model with
 * setBackground, and unchecks the default box. The title's right button then saves either the
 * first entry's background or an empty string with AutoLockSql.save. The photoUri field is shared
 * between takePicture and onActivityResult, and checkBoxDefault is pre-checked by after() when
 * ChatBackgroundSql returns no record. When the account has the auto-lock right, returning from
 * the camera clears the auto-lock manager's backstage flag and onDestroy sets it again.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AlbumBean;
import com.valdator.mchatmessenger.databinding.ActivityLockScreenBackgroundBinding;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.AutoLockScreenManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.ChatBackgroundModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.sql.ChatBackgroundSql;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.adapter.LockScreenBackgroundAdapter;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.LockScreenBackgroundVm;
import com.valdator.mchatmessenger.widget.DividerGridItemDecoration;
import com.teltano.bxlib.annotation.LayoutId;

import java.text.SimpleDateFormat;
import java.util.Date;

@LayoutId(R.layout.activity_lock_screen_background)
public class LockScreenBackgroundActivity extends BaseActivity<ActivityLockScreenBackgroundBinding> {

    private static final String TAG = "LockScreenBackgroundActivity";

    /**
     * Passes the chat jid and background type as the extras "targetJid" and "backgroundType",
     * which before() reads back; a null jid makes after() look up the account-wide record instead
     * of a per-chat one.
     */
    public static void start(Activity activity, String jid, String type) {
        Intent intent = new Intent(activity, LockScreenBackgroundActivity.class);
        intent.putExtra("targetJid", jid);
        intent.putExtra("backgroundType", type);
        activity.startActivity(intent);
    }

    private LockScreenBackgroundVm mVm;
    private String mChatJid;
    private String mType;
    /**
     * MediaStore row created by takePicture as the camera's output target; it is non-null only
     * from launching the camera until a successful result is handled.
     */
    private Uri photoUri;
    private String filename;
    private CheckBox checkBoxDefault;
    /**
     * Request codes that tell album and camera results apart in onActivityResult; the camera
     * permission request uses its own code, 1004.
     */
    private static final int ALBUM = 0;
    private static final int CAMERA = 1;
    private LockScreenBackgroundAdapter mAdapter;
    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        // Both extras may be null when the activity is started without start().
        mChatJid = intent.getStringExtra("targetJid");
        mType = intent.getStringExtra("backgroundType");
    }

    @Override
    protected void init() {
        super.init();
        // The view model is keyed by the logged-in account's jid, not by mChatJid.
        mVm = new LockScreenBackgroundVm(Variables.getInstance().getJid());
        mBinding.setVm(mVm);
        initView();
        initTitle();
    }

    private void initTitle() {
        mBinding.title.setLeftClickListener(v -> finish());
        mBinding.title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With entries present, saving needs either the first entry or the default box
                // checked, otherwise a toast is shown and the screen stays open. Only index 0 is
                // looked at because the grid's click handler toggles only position 0. A checked
                // entry saves its background path; the default box saves "".
                if (mVm.backgrounds.size()>0){
                    if (mVm.backgrounds.get(0).isCheck.get() || checkBoxDefault.isChecked()){
                        if (mVm.backgrounds.get(0).isCheck.get()){
                            AutoLockSql.save(Variables.getInstance().getJid(),mVm.backgrounds.get(0).background.get());
                        }else {
                            AutoLockSql.save(Variables.getInstance().getJid(),"");
                        }
                        finish();
                    }else {
                        ToastUtils.toast(LanguageUtils.getString(R.string.chatBackgroundActivity_toast_desc));
                    }
                }else {
                    // With no entries, the lock screen background is reset to the default (an
                    // empty string) before closing.
                    AutoLockSql.save(Variables.getInstance().getJid(),"");
                    finish();

                }

            }
        });
    }

    private void initView() {
        // Replaced by the three-column grid manager further down, before the adapter is attached.
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // Side of each square cell: screen width minus 40 px of spacing, split over 3 columns with
        // integer division; a 1080 px wide screen gives (1080 - 40) / 3 = 346.
        int display = (point.x - 10*2*2)/3;
        mAdapter = new LockScreenBackgroundAdapter(this, mVm.backgrounds);
        mAdapter.setViewSize(display);
        View headViewAlbum = LayoutInflater.from(this).inflate(R.layout.layout_chat_bg_head_album, mBinding.list,false);
        // The album screen returns an AlbumBean under "imageBg", handled in the ALBUM branch of
        // onActivityResult.
        headViewAlbum.findViewById(R.id.album).setOnClickListener(v -> BackgroundAlbumActivity.startForResult(this, ALBUM));
        ViewGroup.LayoutParams layoutParamsAlbum = headViewAlbum.getLayoutParams();
        layoutParamsAlbum.width = display;
        layoutParamsAlbum.height = display;
        headViewAlbum.setLayoutParams(layoutParamsAlbum);

        View headViewCamera = LayoutInflater.from(this).inflate(R.layout.layout_chat_bg_head_camera, mBinding.list,false);
        headViewCamera.findViewById(R.id.camera).setOnClickListener(v -> takePicture());
        ViewGroup.LayoutParams layoutParamsCamera = headViewCamera.getLayoutParams();
        layoutParamsCamera.width = display;
        layoutParamsCamera.height = display;
        headViewCamera.setLayoutParams(layoutParamsCamera);

        View headViewDefault = LayoutInflater.from(this).inflate(R.layout.layout_chat_bg_head_default, mBinding.list,false);
        checkBoxDefault = headViewDefault.findViewById(R.id.chat_bg_check);
        ViewGroup.LayoutParams layoutParamsDefault = headViewDefault.getLayoutParams();
        layoutParamsDefault.width = display;
        layoutParamsDefault.height = display;
        headViewDefault.setLayoutParams(layoutParamsDefault);
        // Checking the default box unchecks the first entry so the two choices stay exclusive;
        // unchecking it leaves the entry as it is.
        checkBoxDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mVm.backgrounds.size()>0){
                    mVm.backgrounds.get(0).isCheck.set(false);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        checkBoxDefault.setChecked(false);
        // The three headers are added in this order ahead of the background entries, each sized to
        // one grid cell.
        mAdapter.addHeadView(headViewAlbum);
        mAdapter.addHeadView(headViewCamera);
        mAdapter.addHeadView(headViewDefault);
        mBinding.list.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.list.addItemDecoration(new DividerGridItemDecoration(this, 10));
        mBinding.list.setAdapter(mAdapter);
        // Only position 0 reacts. A tap toggles its check, and when it is about to become checked
        // the default box is cleared first, keeping the choices exclusive.
        mAdapter.setItemClick((view, position) -> {
            if (position == 0){
                if (!mVm.backgrounds.get(position).isCheck.get()){
                    checkBoxDefault.setChecked(false);
                }
                mVm.backgrounds.get(position).isCheck.set(!mVm.backgrounds.get(position).isCheck.get());
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    protected void after() {
        super.after();
        // Looked up per chat when a jid was passed, otherwise account-wide.
        ChatBackgroundModel model;
        if (mChatJid != null) {
            model = ChatBackgroundSql.query(Variables.getInstance().getJid(), mChatJid);
        } else {
            model = ChatBackgroundSql.queryAll(Variables.getInstance().getJid());
        }
        // No stored record means the default background is in use, so the default box starts
        // checked; through its listener this also unchecks entry 0.
        if (model == null) {
            checkBoxDefault.setChecked(true);
        }
    }

    /**
     * 拍照
     */
    private void takePicture() {
        // The camera permission is requested before anything is written. On grant, a MediaStore
        // image row is inserted and its Uri passed as EXTRA_OUTPUT, so the camera writes into that
        // row. On denial, a hint dialog is shown.
        PermissionUtils.reqCamera(this, 1004, new PermissionResult() {
            @Override
            public void onGranted() {
                // 根据系统时间生成图片的名称
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = new Date(System.currentTimeMillis());
                // Timestamp name with second precision, stored only as the row's TITLE.
                filename = simpleDateFormat.format(date);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, filename);
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, CAMERA);
            }

            @Override
            public void onDenied() {
                PermissionDialog permissionDialog = new PermissionDialog(LockScreenBackgroundActivity.this);
                permissionDialog.setHint(LanguageUtils.getString(R.string.permossion_camera));
                permissionDialog.show();
                // Dismissing the permission dialog closes this whole screen, not just the dialog.
                permissionDialog.setOnDismissListener(dialog -> finish());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA:
                //从相机返回，标记应用回到前台
                if (AdvanceFunctionManager.getInstance().hasAutoLockRight()) {
                    AutoLockScreenManager.getInstance().setApplicationBackstage(false);
                }
                // Needs RESULT_OK and a pending photoUri. The captured image is resolved to a file
                // path, saved through ImageSaveUtils, and the saved original's path becomes the
                // new background. Any exception is only printed, leaving photoUri still set.
                if (resultCode == RESULT_OK && photoUri != null) {
                    try {
                        ImgModel model = ImageSaveUtils.saveImage(getCameraImgPath(photoUri));
                        AlbumBean bean = new AlbumBean(model.getOriginal());
                        mVm.setBackground(bean.getImgPath());
                        mAdapter.notifyDataSetChanged();
                        photoUri = null;
                        checkBoxDefault.setChecked(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case ALBUM:
                // The album result is used whenever data is non-null, whatever the resultCode.
                if (data != null) {
                    AlbumBean bean = (AlbumBean) data.getSerializableExtra("imageBg");
                    mVm.setBackground(bean.getImgPath());
                    mAdapter.notifyDataSetChanged();
                    checkBoxDefault.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the DATA column (the file path) of the first row the content resolver gives for the
     * camera's output Uri.
     */
    private String getCameraImgPath(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualIMGCursor = managedQuery(uri, proj, null, null, null);
        int actual_imageIndex = actualIMGCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualIMGCursor.moveToFirst();
        String img_path = actualIMGCursor.getString(actual_imageIndex);
        if (actualIMGCursor != null) {
            actualIMGCursor.isClosed();
        }
        return img_path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart of the camera branch in onActivityResult: when the account has the auto-lock
        // right, leaving this screen marks the application as in the background.
        if (AdvanceFunctionManager.getInstance().hasAutoLockRight()) {
            AutoLockScreenManager.getInstance().setApplicationBackstage(true);
        }
    }
}
