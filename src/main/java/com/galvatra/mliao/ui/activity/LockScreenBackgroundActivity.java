/*
 * Lets the user choose the lock screen background for the current account from an album image, a
 * new camera photo or the default. start passes a chat jid and a type in the Intent; before reads
 * them, init builds the view model and the grid, and after checks the default box when
 * ChatBackgroundSql returns no record. Picked images come back through onActivityResult, which
 * passes the path to the view model's setBackground. The save button reads only
 * mVm.backgrounds.get(0) and the default checkbox, and their listeners uncheck one when the other
 * becomes checked, before AutoLockSql stores the result.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AlbumBean;
import com.galvatra.mliao.databinding.ActivityLockScreenBackgroundBinding;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.AutoLockModel;
import com.galvatra.mliao.model.ChatBackgroundModel;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.sql.AutoLockSql;
import com.galvatra.mliao.model.sql.ChatBackgroundSql;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.ui.adapter.LockScreenBackgroundAdapter;
import com.galvatra.mliao.util.ImageSaveUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.vm.LockScreenBackgroundVm;
import com.galvatra.mliao.widget.DividerGridItemDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

@LayoutId(R.layout.activity_lock_screen_background)
public class LockScreenBackgroundActivity extends BaseActivity<ActivityLockScreenBackgroundBinding> {
    private static final String TAG = "LockScreenBackgroundActivity";
    /**
     * Each PatchProxy.isSupport guard below reads this hook; when it redirects a method,
     * accessDispatch runs instead and the method body after the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String mChatJid;
    private String mType;

    private LockScreenBackgroundVm mVm;

    private LockScreenBackgroundAdapter mAdapter;

    /**
     * Request codes for startActivityForResult. ALBUM is also handed to
     * BackgroundAlbumActivity.startForResult, so that screen's result lands in the ALBUM case of
     * onActivityResult.
     */
    private static final int ALBUM = 0;
    private static final int CAMERA = 1;

    /**
     * Set in onGranted just before the camera starts, then read and cleared in onActivityResult;
     * when it is null the CAMERA result saves nothing.
     */
    private Uri photoUri;
    private String filename;
    /**
     * Created in initView and used by after() and onActivityResult, so those calls depend on
     * initView having run.
     */
    private CheckBox checkBoxDefault;

    /**
     * Static entry point that packs both arguments under the "targetJid" and "backgroundType" keys
     * that before() reads back.
     */
    public static void start(Activity activity, String targetJid, String backgroundType) {
        if (PatchProxy.isSupport(new Object[]{activity, targetJid, backgroundType}, null, changeQuickRedirect, true, 5661, new Class[]{Activity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, targetJid, backgroundType}, null, changeQuickRedirect, true, 5661, new Class[]{Activity.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(activity, LockScreenBackgroundActivity.class);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("backgroundType", backgroundType);
        activity.startActivity(intent);
    }

    @Override
    public void before() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5662, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5662, new Class[0], Void.TYPE);
            return;
        }
        super.before();

        Intent intent = getIntent();
        // A null jid means no single chat, so after() falls back to ChatBackgroundSql.queryAll.
        mChatJid = intent.getStringExtra("targetJid");
        mType = intent.getStringExtra("backgroundType");
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5663, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5663, new Class[0], Void.TYPE);
            return;
        }
        super.init();

        // The view model is keyed by the logged-in account's jid from Variables, not by mChatJid.
        mVm = new LockScreenBackgroundVm(Variables.getInstance().getJid());
        mBinding.setVm(mVm);

        // initView reads mVm.backgrounds to build the adapter, so it must come after mVm is
        // assigned above.
        initView();
        initTitle();
    }

    private void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5664, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5664, new Class[0], Void.TYPE);
            return;
        }
        //返回按钮点击事件
        mBinding.title.setLeftClickListener(view -> finish());
        //保存按钮点击事件
        mBinding.title.setRightClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5675, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 5675, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Only the first background entry is ever read. An empty list resets the lock
                // screen background to the default.
                if (mVm.backgrounds.size() > 0) {
                    //判断是否选中了背景
                    if (!mVm.backgrounds.get(0).isCheck.get() && !checkBoxDefault.isChecked()) {
                        // Neither the first background nor the default is checked, so nothing is
                        // saved and the screen stays open.
                        ToastUtils.toast(LanguageUtils.getString(R.string.chatBackgroundActivity_toast_desc));
                    } else {
                        //把锁屏背景存到数据库
                        if (mVm.backgrounds.get(0).isCheck.get())
                            AutoLockSql.save(Variables.getInstance().getJid(), mVm.backgrounds.get(0).background.get());
                        else
                            AutoLockSql.save(Variables.getInstance().getJid(), "");
                        // A checked background saves its path; otherwise only the default can be
                        // checked here, and an empty value is saved.
                        finish();
                    }

                } else {
                    // Same empty value as the unchecked branch, so with no backgrounds the save
                    // always closes the screen.
                    AutoLockSql.save(Variables.getInstance().getJid(), "");
                    finish();
                }
            }
        });
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5665, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5665, new Class[0], Void.TYPE);
            return;
        }
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        //获取屏幕宽度
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // Each tile is a third of the screen width after 40 pixels are taken off, with integer
        // division; a 1080-pixel width gives (1080 - 40) / 3 = 346.
        int singleViewSize = (point.x - 40) / 3;
        //初始化列表适配器
        mAdapter = new LockScreenBackgroundAdapter(this, mVm.backgrounds);
        // The adapter shares mVm.backgrounds itself, so later changes through mVm show after
        // notifyDataSetChanged.
        mAdapter.setViewSize(singleViewSize);
        //初始化头部的三个View
        View viewAlbum = LayoutInflater.from(this).inflate(R.layout.layout_chat_bg_head_album, mBinding.list, false);
        viewAlbum.findViewById(R.id.album).setOnClickListener(view -> {
            // Opens the album picker with the ALBUM request code; the chosen AlbumBean returns
            // under the "imageBg" extra.
            BackgroundAlbumActivity.startForResult(LockScreenBackgroundActivity.this, ALBUM);
        });
        ViewGroup.LayoutParams albumParams = viewAlbum.getLayoutParams();
        albumParams.width = singleViewSize;
        albumParams.height = singleViewSize;
        viewAlbum.setLayoutParams(albumParams);

        View viewCamera = LayoutInflater.from(this).inflate(R.layout.layout_chat_bg_head_camera, mBinding.list, false);
        // The camera first goes through a permission request in takePicture before any capture
        // starts.
        viewCamera.findViewById(R.id.camera).setOnClickListener(view -> takePicture());
        ViewGroup.LayoutParams cameraParams = viewCamera.getLayoutParams();
        cameraParams.width = singleViewSize;
        cameraParams.height = singleViewSize;
        viewCamera.setLayoutParams(cameraParams);

        View viewDefault = LayoutInflater.from(this).inflate(R.layout.layout_chat_bg_head_default, mBinding.list, false);
        checkBoxDefault = (CheckBox) viewDefault.findViewById(R.id.chat_bg_check);
        ViewGroup.LayoutParams defaultParams = viewDefault.getLayoutParams();
        defaultParams.width = singleViewSize;
        defaultParams.height = singleViewSize;
        viewDefault.setLayoutParams(defaultParams);

        // Only a change to checked clears the first background; unchecking the default leaves that
        // entry as it is.
        checkBoxDefault.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked && mVm.backgrounds.size() > 0) {
                mVm.backgrounds.get(0).isCheck.set(false);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Runs after the listener is set, but with false the listener changes nothing; after() may
        // check the box later.
        checkBoxDefault.setChecked(false);

        //添加headview
        mAdapter.addHeadView(viewAlbum);
        mAdapter.addHeadView(viewCamera);
        mAdapter.addHeadView(viewDefault);

        // This grid replaces the linear manager set at the top of the method; three columns match
        // the one-third tile size.
        mBinding.list.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.list.addItemDecoration(new DividerGridItemDecoration(this, 10));
        mBinding.list.setAdapter(mAdapter);
        //设置点击事件
        mAdapter.setItemClick((v, position) -> {
            // The position is used directly as an index into mVm.backgrounds; only position 0 is
            // handled and other taps do nothing.
            switch (position) {
                case 0:
                    // If the entry is unchecked now, the flip below will check it, so the default
                    // box is cleared first to keep only one choice.
                    if (!mVm.backgrounds.get(position).isCheck.get())
                        checkBoxDefault.setChecked(false);
                    mVm.backgrounds.get(position).isCheck.set(!mVm.backgrounds.get(position).isCheck.get());
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    @Override
    public void after() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5666, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5666, new Class[0], Void.TYPE);
            return;
        }
        super.after();

        ChatBackgroundModel model;
        // With a chat jid, only that chat's record is looked up; otherwise any record for the
        // account counts.
        if (mChatJid != null) {
            model = ChatBackgroundSql.query(Variables.getInstance().getJid(), mChatJid);
        } else {
            model = ChatBackgroundSql.queryAll(Variables.getInstance().getJid());
        }
        if (model == null) {
            // No stored record means the default is shown as chosen; the checkbox listener also
            // unchecks the first background if one exists.
            checkBoxDefault.setChecked(true);
        }
    }

    private void takePicture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5667, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5667, new Class[0], Void.TYPE);
            return;
        }
        // The camera opens only in onGranted; a denial never reaches startActivityForResult.
        PermissionUtils.reqCamera(this, 1004, new PermissionResult() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5676, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5676, new Class[0], Void.TYPE);
                    return;
                }
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // A 14-digit timestamp, from the yyyyMMddHHmmss pattern, used only as the
                // MediaStore title.
                filename = timeStampFormat.format(new Date());
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, filename);

                // Inserting an empty MediaStore row gives a content URI for the camera app to
                // write the full-size image into.
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The result returns to onActivityResult under CAMERA, where photoUri is resolved
                // to a file path.
                startActivityForResult(intent, CAMERA);
            }

            @Override
            public void onDenied() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5677, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5677, new Class[0], Void.TYPE);
                    return;
                }
                PermissionDialog dialog = new PermissionDialog(LockScreenBackgroundActivity.this);
                dialog.setHint(LanguageUtils.getString(R.string.permossion_camera));
                dialog.show();
                // Dismissing the permission dialog closes the whole screen, not just the dialog.
                dialog.setOnDismissListener(dialogInterface -> {
                    LockScreenBackgroundActivity.this.finish();
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 5668, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 5668, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case ALBUM:
                // A null intent, as when the picker is left without a choice, leaves the current
                // background unchanged.
                if (intent != null) {
                    AlbumBean bean = (AlbumBean) intent.getSerializableExtra("imageBg");
                    mVm.setBackground(bean.getImgPath());
                    mAdapter.notifyDataSetChanged();
                    checkBoxDefault.setChecked(false);
                }
                break;
            case CAMERA:
                // This block runs whether or not a photo was taken: an external auto-lock record
                // with isBacksAutoLock set gets lock status 0 and is saved again.
                if (AdvanceFunctionManager.getInstance().hasAutoLockRight()) {
                    AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
                    if (model != null && model.getIsBacksAutoLock()) {
                        model.setLockStatus(0);
                        AutoLockSql.save(model);
                    }
                }
                // -1 is Activity.RESULT_OK; a cancelled capture or a missing URI skips saving.
                if (resultCode == -1 && photoUri != null) {
                    try {
                        ImgModel imgModel = ImageSaveUtils.saveImage(getCameraImgPath(photoUri));
                        AlbumBean bean = new AlbumBean(imgModel.getOriginal());
                        mVm.setBackground(bean.getImgPath());
                        mAdapter.notifyDataSetChanged();
                        // Cleared only after a successful save, so the URI is not reused by a
                        // later result.
                        photoUri = null;
                        checkBoxDefault.setChecked(false);
                    } catch (Exception e) {
                        // Any failure while resolving or saving the image is only printed; the
                        // background and checkbox stay as they were.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private String getCameraImgPath(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 5669, new Class[]{Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, 5669, new Class[]{Uri.class}, String.class);
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        // Asks the content resolver for the file-system path column of the inserted MediaStore
        // row.
        Cursor mCursor = managedQuery(uri, proj, null, null, null);
        int column_index = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        mCursor.moveToFirst();
        String path = mCursor.getString(column_index);
        // The cursor is closed here only on API levels below 14; otherwise managedQuery leaves its
        // lifecycle to the activity.
        if (mCursor != null && !mCursor.isClosed() && Build.VERSION.SDK_INT < 14) {
            mCursor.close();
        }
        return path;
    }
}
