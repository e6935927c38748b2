/*
 * Lets the user pick one image from the system gallery, turns it into a saved original and a saved
 * thumbnail, and returns their paths to the caller. The caller opens it with startForResult,
 * giving a request type. Once set up, the activity launches the content picker. The returned Uri
 * is handed to ImageTask, which scales and saves the files on a background thread. On success it
 * shows a preview and waits for confirm; any failure or cancel finishes with RESULT_FAIL. The
 * hardware back key is swallowed, so the user leaves through confirm or back(View).
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.AutoLockScreenManager;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.ImageUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * 选择相册Activity
 */
@LayoutId(R.layout.activity_choice_album)
public class ChoiceAlbumActivity extends BaseActivity {

    public final static int REQ_TYPE_MSG = 0;    //请求类型-短信
    public final static int REQ_TYPE_HEAD = 1;   //请求类型-头像
    public final static int REQ_TYPE_SNAPCHAT = 2; //请求类型-snapchat
    /**
     * Custom result codes rather than the platform's RESULT_OK and RESULT_CANCELED, so callers
     * must compare against these two values.
     */
    public final static int RESULT_SUCCESS = 2102;
    public final static int RESULT_FAIL = 2103;
    public final static String IMG_NAME = "imageName";
    private final static String REQ_TYPE = "reqType"; //请求类型
    private final static int ORIGINAL_HORIZONTAL_WIDTH = 800;
    private final static int ORIGINAL_VERTICAL_WIDTH = 640;

    /**
     * These bounds are passed to ImageUtils.ratio for the original image and to the thumbnail
     * scaling below; the thumbnail values are both 200.
     */
    private int oriVerWidth = ORIGINAL_VERTICAL_WIDTH;
    private int thuVerWidth = 200;
    private int oriHorWidth = ORIGINAL_HORIZONTAL_WIDTH;
    private int thuHorWidth = 200;
    private final static int THUMBNAIL_HORIZONTAL_WIDTH = 200;
    private final static int THUMBNAIL_VERTICAL_WIDTH = 200;

    private final static int REQ_ALBUM_CODE = 1201;
    private final static String TAG = "ChoiceAlbumActivity";

    private ViewGroup mContainer;
    private ImageView mImg;

    private ImgModel mBean;
    private int mReqType;

    public static void startForResult(Activity context, int reqType, int reqCode) {
        Intent intent = new Intent(context, ChoiceAlbumActivity.class);
        intent.putExtra(REQ_TYPE, reqType);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void before() {
        super.before();
        // With no extra the request type falls back to REQ_TYPE_MSG; only REQ_TYPE_SNAPCHAT
        // changes processing, by pixelating the thumbnail.
        mReqType = getIntent().getIntExtra(REQ_TYPE, REQ_TYPE_MSG);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mContainer = findViewById(R.id.choice_album_container);
        mImg = findViewById(R.id.choice_album_img);
    }

    @Override
    protected void after() {
        super.after();
        choicePhoto();
    }

    /**
     * 从相册选择图像
     */
    private void choicePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_ALBUM_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode and a non-null data Intent are tested; if the picker returns nothing,
        // data is null and the activity ends with RESULT_FAIL.
        if (requestCode == REQ_ALBUM_CODE && data != null) {
            new ImageTask().execute(data.getData());
        } else {
            setResult(RESULT_FAIL);
            finish();
        }
    }

    /**
     * Runs the decode and save work off the UI thread; mOriginal keeps the final original bitmap
     * so onPostExecute can show it as the preview.
     */
    private class ImageTask extends AsyncTask<Uri, Void, ImgModel> {

        private Bitmap mOriginal;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set to false while the image is processed and back to true in onPostExecute and
            // onDestroy, so the flag does not stay false if the activity goes away mid-task.
            AutoLockScreenManager.getInstance().setApplicationBackstage(false);
            showLoading();
        }

        @Override
        protected ImgModel doInBackground(Uri... params) {
            try {
                Uri uri = params[0];
                ContentResolver resolver = getContentResolver();
                ImgModel bean = new ImgModel();
                // Each call builds a new file path, so the original and the thumbnail get separate
                // files.
                String oriName = PathUtils.getImgPath(PathUtils.createName());
                mOriginal = ImageUtils.ratio(resolver, uri, oriVerWidth,
                        oriHorWidth);
                ImageSaveUtils.saveBitmap(mOriginal, oriName);
                //重新按照比例拉去bitmap
                mOriginal = ImageUtils.getImgOriginal(oriName);
                // Writes the reloaded bitmap to the same path, overwriting the file saved just
                // above, so the stored original is the re-read version.
                ImageSaveUtils.saveBitmap(mOriginal, oriName);
                bean.setOriginal(oriName);

                String thuName = PathUtils.getImgPath(PathUtils.createName());
                // wh holds width then height of the saved original; the longer side picks the
                // branch below, and value becomes the other side of the thumbnail.
                int[] wh = ImageUtils.getImageWidthHeight(oriName);
                int value = ImageUtils.getCompressionLength(wh[0], wh[1], thuVerWidth);
                Bitmap thumbnail;
                //判断是否为横向图片
                if (wh[0] > wh[1]) {
                    thumbnail = Bitmap.createScaledBitmap(ImageUtils.getBitmap(oriName), thuVerWidth,
                            value, true);
                } else {
                    thumbnail = Bitmap.createScaledBitmap(ImageUtils.getBitmap(oriName), value,
                            thuHorWidth, true);
                }

                if (mReqType == REQ_TYPE_SNAPCHAT) {
                    thumbnail = ImageUtils.masic(thumbnail);
                }

                ImageSaveUtils.saveBitmap(thumbnail, thuName);
                bean.setThumbnail(thuName);
                // The size is read before recycle() frees the thumbnail's pixels; only the saved
                // file and these numbers are kept.
                bean.setThuWidth(thumbnail.getWidth());
                bean.setThuHeight(thumbnail.getHeight());
                thumbnail.recycle();
                return bean;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ImgModel bean) {
            super.onPostExecute(bean);
            dismissLoading();
            if (bean == null) {
                upFail();
            } else {
                mBean = bean;
                mContainer.setVisibility(View.VISIBLE);
                // The preview uses mOriginal, the bitmap kept by the task, not the thumbnail,
                // which has already been recycled.
                mImg.setImageBitmap(mOriginal);
            }
            AutoLockScreenManager.getInstance().setApplicationBackstage(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AutoLockScreenManager.getInstance().setApplicationBackstage(true);
    }

    /**
     * 获取图片失败
     */
    private void upFail() {
        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_get_image_fail));
        setResult(RESULT_FAIL);
        finish();
    }

    /**
     * 发送这段图
     */
    public void confirm(View view) {
        Intent intent = new Intent();
        intent.putExtra(IMG_NAME, mBean);
        setResult(RESULT_SUCCESS, intent);
        finish();
    }

    @Override
    public void back(View v) {
        setResult(RESULT_FAIL);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the hardware back key, so the user cannot leave while the image
        // is still loading.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
