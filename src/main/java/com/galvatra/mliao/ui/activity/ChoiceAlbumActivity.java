/*
 * Opens the system picker for an image as soon as the screen is set up. It then processes the
 * chosen image in the background: it scales and saves a full-size copy and a thumbnail under
 * generated paths, pixelates the thumbnail for REQ_TYPE_SNAPCHAT, and shows a preview. confirm()
 * returns the ImgModel under IMG_NAME with RESULT_SUCCESS, while a picker return without data or a
 * processing failure returns RESULT_FAIL. The lifecycle order matters: before reads the request
 * type, init finds the views, and after launches the picker. Callers enter through startForResult,
 * which passes the request type.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.util.ImageSaveUtils;
import com.galvatra.mliao.util.ImageUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtils;

/**
 * 选择相册图片
 */

@LayoutId(R.layout.activity_choice_album)
public class ChoiceAlbumActivity extends BaseActivity {


    //*****************************对外属性************************//
    /**
     * 消息，普通图片
     */

    public static final int REQ_TYPE_MSG = 0;

    /**
     * Treated the same as REQ_TYPE_MSG here, since ImageTask only checks for REQ_TYPE_SNAPCHAT.
     */
    public static final int REQ_TYPE_HEAD = 1;

    /**
     * 缩略图打马赛克
     */
    public static final int REQ_TYPE_SNAPCHAT = 2;

    /**
     * 成功
     */
    public static final int RESULT_SUCCESS = 2102;

    /**
     * 失败
     */
    public static final int RESULT_FAIL = 2103;

    //*****************************可变属性************************//

    private static final String TAG = "ChoiceAlbumActivity";

    /**
     * 标识
     */
    private static final int REQ_ALBUM_CODE = 0x04B1;

    /**
     * 请求类型
     */
    private static final String REQ_TYPE = "reqType";

    /**
     * Passed to ImageUtils.ratio as the first size bound for the full-size copy.
     */
    private static final int ORIGINAL_VERTICAL_WIDTH = 640;

    private static final int THUMBNAIL_VERTICAL_WIDTH = 200;

    /**
     * Passed to ImageUtils.ratio as the second size bound for the full-size copy.
     */
    private static final int ORIGINAL_HORIZONTAL_WIDTH = 800;

    private static final int THUMBNAIL_HORIZONTAL_WIDTH = 200;

    /**
     * 图片大图的纵向宽度
     */
    private int oriVerWidth = ORIGINAL_VERTICAL_WIDTH;

    /**
     * 图片缩略图的纵向宽度
     */
    private int thuVerWidth = THUMBNAIL_VERTICAL_WIDTH;

    /**
     * 图片大图的横向宽度
     */
    private int oriHorWidth = ORIGINAL_HORIZONTAL_WIDTH;

    /**
     * 图片缩略图的横向宽度
     */
    private int thuHorWidth = THUMBNAIL_HORIZONTAL_WIDTH;

    /**
     * 请求类型
     */
    private int mReqType;

    /**
     * 图片bean
     */
    private ImgModel mBean;

    /**
     * 容器
     */
    private ViewGroup mContainer;

    /**
     * 图片
     */
    private ImageView mImg;

    //*************************************业务方法******************************************//


    @Override
    public void before() {
        super.before();
        // Falls back to REQ_TYPE_MSG when the caller set no type.
        mReqType = getIntent().getIntExtra(REQ_TYPE, REQ_TYPE_MSG);
    }

    @Override
    public void init(@Nullable Bundle bundle) {
        super.init(bundle);
        mContainer = (ViewGroup) findViewById(R.id.choice_album_container);
        mImg = (ImageView) findViewById(R.id.choice_album_img);
    }

    @Override
    public void after() {
        super.after();
        // The picker opens here, after init has found the preview views that onPostExecute will
        // fill.
        choicePhoto();
    }

    /**
     * 从相册选择
     */
    private void choicePhoto() {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, REQ_ALBUM_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, or a null data intent as when the picker returns without a
        // choice, reports RESULT_FAIL and closes.
        if (requestCode == REQ_ALBUM_CODE && data != null) {
            new ImageTask().execute(data.getData());
        } else {
            setResult(RESULT_FAIL);
            finish();
        }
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
     * 确认
     */
    public void confirm(View view) {
        Intent intent = new Intent();
        // mBean is set only in onPostExecute after a successful task, so confirming before that
        // sends a null extra.
        intent.putExtra(IMG_NAME, mBean);
        setResult(ChoiceAlbumActivity.RESULT_SUCCESS, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so this screen closes only through confirm() or the failure paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取图片的名字
     */
    public static final String IMG_NAME = "imageName";

    /**
     * 启动
     */
    public static void startForResult(Activity activity, int reqType, int requestCode) {
        // The caller later gets RESULT_SUCCESS or RESULT_FAIL in onActivityResult under its own
        // requestCode.
        Intent intent = new Intent(activity, ChoiceAlbumActivity.class);
        intent.putExtra(REQ_TYPE, reqType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取图片的task
     */
    private class ImageTask extends AsyncTask<Uri, Void, ImgModel> {

        /**
         * Kept in a field so onPostExecute can show the full-size bitmap in the preview.
         */
        private Bitmap mOriginal;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Paired with dismissLoading in onPostExecute, which runs on both the success and the
            // failure result.
            showLoading();
        }

        @Override
        public ImgModel doInBackground(Uri... uris) {
            ImgModel bean = null;
            try {
                Uri uri = uris[0];
                bean = new ImgModel();
                //保存大图
                String originalName = PathUtils.createName();

                String originalImagePath = PathUtils.getImgPath(originalName);
                // The scaled bitmap is saved, reloaded through getImgOriginal and saved again to
                // the same path, so the file ends up holding the reloaded version.
                mOriginal = ImageUtils.ratio(getContentResolver(), uri, oriVerWidth, oriHorWidth);
                ImageSaveUtils.saveBitmap(mOriginal, originalImagePath);
                mOriginal = ImageUtils.getImgOriginal(originalImagePath);
                ImageSaveUtils.saveBitmap(mOriginal, originalImagePath);
                bean.setOriginal(originalImagePath);

                //保存缩略图
                String thuName = PathUtils.getImgPath(PathUtils.createName());
                // The thumbnail is sized from the saved file's dimensions, not from the picked
                // URI.
                int[] ints = ImageUtils.getImageWidthHeight(originalImagePath);

                // The short side of the thumbnail, worked out from ints[0], ints[1] and
                // thuVerWidth.
                int CompressionShortLength = ImageUtils.getCompressionLength(ints[0], ints[1], thuVerWidth);

                Bitmap thu = null;
                // When ints[0] > ints[1], the thumbnail is thuVerWidth by the short length;
                // otherwise it is the short length by thuHorWidth. For example, ints of 800 and
                // 600 give a 200-wide bitmap.
                if (ints[0] > ints[1]) {
                    thu = Bitmap.createScaledBitmap(ImageUtils.getBitmap(originalImagePath), thuVerWidth, CompressionShortLength, true);
                } else {
                    thu = Bitmap.createScaledBitmap(ImageUtils.getBitmap(originalImagePath), CompressionShortLength, thuHorWidth, true);
                }
                if (mReqType == REQ_TYPE_SNAPCHAT) {
                    // Only the thumbnail is pixelated; the full-size file stays as saved.
                    thu = ImageUtils.masic(thu);
                }
                ImageSaveUtils.saveBitmap(thu, thuName);
                bean.setThumbnail(thuName);
                //获取缩略图的宽高
                bean.setThuWidth(thu.getWidth());
                bean.setThuHeight(thu.getHeight());
                thu.recycle();
            } catch (Exception e) {
                e.printStackTrace();
                bean = null;
            }
            return bean;
        }

        @Override
        public void onPostExecute(ImgModel bean) {
            super.onPostExecute(bean);
            dismissLoading();
            if (bean == null)
                upFail();
            else {
                mBean = bean;
                // The preview and its confirm control appear only after a successful result.
                mContainer.setVisibility(View.VISIBLE);
                mImg.setImageBitmap(mOriginal);
            }
        }

    }

}
