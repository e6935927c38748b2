/*
 * Lets the user pick up to six photos and publish them as a moment, with a friends-circle token
 * sent along with the publish request. At startup the token is read from per-account preferences.
 * If it is absent, or the server answers 5003, a new one is requested over XMPP and the reply
 * arrives through an EventBus event that caches it. Grid taps open the photo picker or preview
 * screens, and their results replace the grid contents in onActivityResult. Publishing goes
 * through PublishMomentVm, which reports back through the PublishMomentView callbacks that close
 * the screen or show an error.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.databinding.ActivityPublishMomentBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.listener.NoDoubleClickListener;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.PublishMomentView;
import com.valdator.mchatmessenger.vm.PublishMomentVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_publish_moment)
public class PublishMomentActivity extends BaseActivity<ActivityPublishMomentBinding> implements PublishMomentView {
    private static final String TAG = "PublishMomentActivity";

    /**
     * Intent extra key for the initial list of photo paths, written by createIntent and read back
     * in init.
     */
    private static final String SELECTED_ALBUM = "selected_album";
    /**
     * Request code shared by the picker and the preview screen, so both results land in the same
     * branch of onActivityResult.
     */
    private static final int ALBUM_REQ = 1005;

    /**
     * Stays empty until a cached or fetched token is parsed, so a publish tapped before then sends
     * the empty string.
     */
    private String mCircleToken = "";

    private PublishMomentVm mVm;
    private BGASortableNinePhotoLayout mPhotosSnpl;

    public static Intent createIntent(Context context, ArrayList<String> imgList) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putStringArrayListExtra(SELECTED_ALBUM, imgList);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mVm = new PublishMomentVm(this);
        mBinding.setVm(mVm);

        mPhotosSnpl = mBinding.publishCommentAlbum;
        ArrayList<String> imgList = getIntent().getStringArrayListExtra(SELECTED_ALBUM);
        mPhotosSnpl.setData(imgList);
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                File takePhotoDir = PathNewUtils.getDirPath(PathNewUtils.DirType.TAKE_PHOTO_DIR);
                // Opens the picker with the grid's current photos preselected and a cap of six,
                // and its result replaces the grid contents in onActivityResult.
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(PublishMomentActivity.this, TakePhotoPickerActivity.class)
                        .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                        .maxChooseCount(6)
                        .selectedPhotos(mPhotosSnpl.getData())
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build();
                startActivityForResult(photoPickerIntent, ALBUM_REQ);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mPhotosSnpl.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Previews the tapped photo among all grid photos, all preselected, with the
                // choose limit set to the current count so the selection cannot grow beyond what
                // the grid already holds.
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(PublishMomentActivity.this)
                        .previewPhotos(models)
                        .selectedPhotos(models)
                        .maxChooseCount(mPhotosSnpl.getItemCount())
                        .currentPosition(position)
                        .isFromTakePhoto(false)
                        .build();
                startActivityForResult(photoPickerPreviewIntent, ALBUM_REQ);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });

        // The loading indicator shown here stays up until onPublishSuccess or onPublishFail
        // dismisses it.
        mBinding.publishCommentTitle.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void realOnClick(View v) {
                showLoading();
                mVm.publishMoment(mCircleToken, mPhotosSnpl.getData());
            }
        });

        // The cached token is kept per account, in a preferences file named from the current JID,
        // as the raw JSON of the token reply.
        String tokenJson = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid()))
                .getString("friends_circle_token", "");

        if (!TextUtils.isEmpty(tokenJson)) {
            ObtainTokenBean bean = JSON.parseObject(tokenJson, ObtainTokenBean.class);
            mCircleToken = bean.getToken();
        } else {
            // The loading indicator is dismissed in onEventMainThread when the token reply
            // arrives.
            showLoading();
            // No cached token, request a new one
            XmppManager.getInstance().getFriendsCircleAuthorizationToken();
        }
    }

    @Override
    public boolean backDialog() {
        // Cancels any request the Vm has pending before the base class handles the back action.
        mVm.cancelRequest();
        return super.backDialog();
    }

    @Override
    public void onPublishSuccess(MomentModel bean) {
        dismissLoading();
        finish();
    }

    @Override
    public void onPublishFail(String tip) {
        dismissLoading();
        // For 5003 the loading indicator is shown again while a new token is fetched, but the
        // publish itself is not repeated, so the user taps publish again after the reply. Any
        // other tip is shown as a toast.
        if ("5003".equals(tip)) {
            showLoading();
            // Token rejected, request a new one
            XmppManager.getInstance().getFriendsCircleAuthorizationToken();
        } else {
            ToastUtils.toast(tip);
        }
    }

    @Override
    public void refreshAlbum() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Both the picker and the preview return here, and a null or empty selection leaves
            // the grid unchanged, so clearing every photo in the picker does not empty the grid.
            case ALBUM_REQ:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> chooseImgList = TakePhotoPickerActivity.getSelectedPhotos(data);
                    if (chooseImgList != null && !chooseImgList.isEmpty()) {
                        mPhotosSnpl.setData(chooseImgList);
                    }
                }
                break;
        }
    }

    /**
     * Receives token replies on the main thread. A reply with a different action is ignored, and a
     * failed state shows a connection error instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        dismissLoading();
        if (response.isState()) {
            if ("get_friends_circle_toke".equals(response.getAction())) {
                String jsonContent = response.getJsonContent();
                if (!TextUtils.isEmpty(jsonContent)) {
                    ObtainTokenBean bean = JSON.parseObject(jsonContent, ObtainTokenBean.class);
                    mCircleToken = bean.getToken();
                    // The raw JSON is cached rather than only the token, because init parses it
                    // again with the same bean class on the next launch.
                    SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()))
                            .putString("friends_circle_token", jsonContent).commit();

                    ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry),
                            Toast.LENGTH_SHORT);
                }
            }
        } else {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), Toast.LENGTH_SHORT);
        }

    }
}
