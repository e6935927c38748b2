/*
 * Lets the user assemble photos in a sortable nine-photo grid and publish them as a moment through
 * PublishMomentVm, which reports back through the PublishMomentView callbacks onPublishSuccess and
 * onPublishFail. The grid starts with the paths passed to createIntent. The add and item-click
 * callbacks open the photo picker or the preview under the same request code, and onActivityResult
 * replaces the grid's data with whatever selection comes back. The publish action reads the grid's
 * data at click time. Backing out cancels any pending request.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityPublishMomentBinding;
import com.galvatra.mliao.listener.NoDoubleClickListener;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.PublishMomentView;
import com.galvatra.mliao.vm.PublishMomentVm;

import java.io.File;
import java.util.ArrayList;

@LayoutId(R.layout.activity_publish_moment)
public class PublishMomentActivity extends BaseActivity<ActivityPublishMomentBinding>
        implements PublishMomentView {
    /**
     * Intent extra key shared by createIntent, which writes the initial paths, and init, which
     * reads them back.
     */
    private static final String SELECTED_ALBUM = "selected_album";
    /**
     * Used for both the picker and the preview, so onActivityResult treats both results the same
     * way.
     */
    private static final int ALBUM_REQ = 1005;
    private static final String TAG = PublishMomentActivity.class.getSimpleName();
    private PublishMomentVm mVm;
    private BGASortableNinePhotoLayout mPhotosSnpl;

    public static Intent createIntent(Context context, ArrayList<String> selectedAlbum) {
        Intent i = new Intent(context, PublishMomentActivity.class);
        i.putStringArrayListExtra(SELECTED_ALBUM, selectedAlbum);
        return i;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mVm = new PublishMomentVm(this);
        mBinding.setVm(mVm);
        mPhotosSnpl = mBinding.publishCommentAlbum;
        // The grid starts with the photo paths the caller put into the intent through
        // createIntent.
        ArrayList<String> albums = getIntent().getStringArrayListExtra(SELECTED_ALBUM);
        mPhotosSnpl.setData(albums);
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Photos taken with the camera from inside the picker are written under this
                // folder at the external storage root.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

                // The grid's current paths are passed in as already selected, and the picker caps
                // the selection at 6 photos.
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(PublishMomentActivity.this, GalvatraPhotoPickerActivity.class)
                        .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                        .maxChooseCount(6) // 图片选择张数的最大值
                        .selectedPhotos(mPhotosSnpl.getData()) // 当前已选中的图片路径集合
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build();
                startActivityForResult(photoPickerIntent, ALBUM_REQ);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Deleting only removes the photo from the grid; nothing is sent until publish.
                mPhotosSnpl.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The preview shows the grid's own list. Its maximum equals the current item
                // count, so with 4 photos at most 4 can stay selected and the preview cannot add
                // photos.
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(PublishMomentActivity.this)
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .selectedPhotos(models) // 当前已选中的图片路径集合
                        .maxChooseCount(mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                        .build();
                // Same request code as the picker, so a reduced selection from the preview
                // replaces the grid in onActivityResult.
                startActivityForResult(photoPickerPreviewIntent, ALBUM_REQ);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
        mBinding.publishCommentTitle.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                // The loading indicator stays up until the VM calls onPublishSuccess or
                // onPublishFail, and each of them dismisses it.
                showLoading();
                mVm.publishMoment(mPhotosSnpl.getData());
            }
        });
    }

    @Override
    public boolean backDialog() {
        // Any in-flight publish request is cancelled before the base back handling runs.
        mVm.cancelRequest();
        return super.backDialog();
    }

    @Override
    public void refreshAlbum() {

    }

    @Override
    public void onPublishSuccess(MomentModel model) {
        dismissLoading();
        finish();
    }

    @Override
    public void onPublishFail(String msg) {
        // The screen stays open after a failure, so the user can edit the photos and publish
        // again.
        ToastUtils.toast(msg);
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves the grid unchanged.
        if (requestCode == ALBUM_REQ && resultCode == RESULT_OK) {
            // 获取选择回来的图片
            ArrayList<String> selectedPhotos = GalvatraPhotoPickerActivity.getSelectedPhotos(data);
            // A null or empty result is ignored, so unticking every photo in the preview keeps the
            // previous grid rather than clearing it.
            if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                mPhotosSnpl.setData(selectedPhotos);
            }
        }
    }
}
