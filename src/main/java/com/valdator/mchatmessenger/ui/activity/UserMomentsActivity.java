/*
 * Shows one user's moments feed in a refreshable list, topped by a profile header with a
 * background image and, when the viewed user is the signed-in user, a header for adding a new
 * moment. A friends-circle token and an upload token are read from per-account storage in init.
 * When a token is missing, or a load reports an authorization failure, a new token is requested
 * over XMPP. The reply arrives in onEventMainThread, which stores it and then retries or prompts
 * the user. UserMomentsVm does the loading and uploading and reports back through the
 * MomentListView callbacks, which stop the refresh animation and redraw the adapter; picked photos
 * return through onActivityResult, keyed by request code.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.databinding.ActivityUserMomentsBinding;
import com.valdator.mchatmessenger.databinding.LayoutMomentHeadBinding;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.adapter.UserMomentsAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.view.MomentListView;
import com.valdator.mchatmessenger.vm.MomentInfoVm;
import com.valdator.mchatmessenger.vm.UserMomentsVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_user_moments)
public class UserMomentsActivity extends BaseActivity<ActivityUserMomentsBinding> implements MomentListView {
    /**
     * Request code for the new-moment picker; onActivityResult forwards the photos it returns to
     * PublishMomentActivity.
     */
    private static final int ALBUM_REQ = 1004;
    /**
     * Request code for the one-photo background picker; its result is uploaded as the profile
     * background.
     */
    private static final int BACKGROUND_REQ = 1005;
    /**
     * Time of the last accepted picker launch; starts at 0, so the first call to isPreventRepClick
     * is always accepted.
     */
    private long mLastDownTime;
    private MaterialRefreshLayout mRefreshLayout;
    private UserMomentsAdapter mAdapter;
    private UserMomentsVm mVm;
    private ImageView mBgImg;
    /**
     * Friends-circle token passed to every load, background and upload call; empty means none is
     * known yet, and onResume then requests one.
     */
    private String mCircleToken = "";
    /**
     * Hint of the failed request that set off the latest token fetch; read when the new token
     * arrives, then cleared.
     */
    private String mCurrentRetryReq = "";
    private String mUploadToken = "";
    /**
     * Last background pick, kept so that when an upload token arrives later the background upload
     * can be run again with its first photo.
     */
    private ArrayList<String> selectedPhotos;

    /**
     * The userJid extra is read back in init and chooses whose moments are shown.
     */
    public static Intent createIntent(Context context, String jid){
        Intent intent = new Intent(context, UserMomentsActivity.class);
        intent.putExtra("userJid", jid);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String jid = getIntent().getStringExtra("userJid");
        // The view model gets both the signed-in jid and the viewed jid; its isSelf() result below
        // decides which headers and actions are offered.
        mVm = new UserMomentsVm(this, Variables.getInstance().getJid(), jid);
        mBinding.setVm(mVm);
        mBinding.userMomentsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mVm.moments itself, so changes the view model makes appear once
        // refreshMoment calls notifyDataSetChanged.
        mAdapter = new UserMomentsAdapter(this, mVm.moments);
        // Passing the list as parent with attachToRoot false gives the header proper layout params
        // without adding it, leaving placement to the adapter.
        View head = LayoutInflater.from(this).inflate(R.layout.layout_moment_head, mBinding.userMomentsList, false);
        head.findViewById(R.id.layout_moment_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.start(UserMomentsActivity.this, jid);
            }
        });
        mBgImg = head.findViewById(R.id.layout_moment_background);
        // Only on the user's own page: a one-item dialog, and any item click opens the picker for
        // a single photo under BACKGROUND_REQ.
        mBgImg.setOnClickListener(v -> {
            if(mVm.isSelf()){
                ArrayList<ListHandleBean> list = new ArrayList<>(1);
                list.add(new ListHandleBean(LanguageUtils.getString(R.string.userMomentsActivity_change_background), 1));
                ListHandleDialog dialog = new ListHandleDialog(this, list);
                dialog.setOnItemClickListener((parent, view, position, id) ->
                        toAlbums(1, BACKGROUND_REQ)
                );
                dialog.show();
            }
        });
        mAdapter.addHeadView(head);
            // The add-moment header is added after the profile header and only for the user's own
            // page.
            if(mVm.isSelf()){
                View addHead = LayoutInflater.from(this).inflate(R.layout.layout_add_moment, mBinding.userMomentsList, false);
                addHead.findViewById(R.id.layout_add_moment_img).setOnClickListener(v -> {
                    toAlbums(6, ALBUM_REQ);
                });
                mAdapter.addHeadView(addHead);
            }
            // DataBindingUtil.bind attaches a binding to the already inflated header so it can
            // show the viewed user's info.
            MomentInfoVm infoVm = new MomentInfoVm(jid);
            ((LayoutMomentHeadBinding) DataBindingUtil.bind(head)).setVm(infoVm);

        mBinding.userMomentsList.setAdapter(mAdapter);
        // The position is checked against mVm.moments before indexing, so an out-of-range value is
        // ignored instead of throwing.
        mAdapter.setChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.item_user_moment_container){
                if(position >=0 && position < mVm.moments.size()) {
                    startActivity(MomentDetailsActivity.createIntent(this, mVm.moments.get(position).getMomentBean()));
                }
            }
        });
        mRefreshLayout = findViewById(R.id.activity_user_moments_refresh);
        // Pull-down refresh and pull-up load-more both use the current circle token; the results
        // come back through refreshMoment or loadFail.
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mVm.refreshMoments(mCircleToken);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                mVm.loadMoments(mCircleToken);
            }
        });
        mRefreshLayout.setLoadMore(true);
        // Tokens are cached as ObtainTokenBean JSON in storage named after the signed-in jid; an
        // empty string means nothing is cached.
        String tokenJson = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid()))
                .getString("friends_circle_token", "");
        if(TextUtils.isEmpty(tokenJson)){
            mCircleToken = "";
        } else {
            ObtainTokenBean tokenBean = JSON.parseObject(tokenJson, ObtainTokenBean.class);
            mCircleToken = tokenBean.getToken();
        }
        String uploadTokenJson = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid()))
                .getString("upload_file_token", "");
        // With no cached upload token, a loading view is shown until onEventMainThread handles the
        // reply and dismisses it.
        if(TextUtils.isEmpty(uploadTokenJson)){
            showLoading();
            XmppManager.getInstance().getUpFileAuthorizationToken();
        } else {
            ObtainTokenBean tokenBean = JSON.parseObject(uploadTokenJson, ObtainTokenBean.class);
            mUploadToken = tokenBean.getToken();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so a cancelled picker does nothing.
        if(requestCode == ALBUM_REQ && resultCode == RESULT_OK){
            ArrayList<String> photos = TakePhotoPickerActivity.getSelectedPhotos(data);
            if(photos != null && !photos.isEmpty()){
                startActivity(PublishMomentActivity.createIntent(this, photos));
            }
        } else if(requestCode == BACKGROUND_REQ && resultCode == RESULT_OK){
            ArrayList<String> photos = TakePhotoPickerActivity.getSelectedPhotos(data);
            // Stored even when empty or null, so a later upload-token reply acts only on the
            // latest pick.
            selectedPhotos = photos;
            if(photos != null && !photos.isEmpty()){
                mVm.upBackground(mUploadToken, mCircleToken, photos.get(0));
            }
        }

    }

    /**
     * Returns false and records the time when more than 500 ms have passed since the last accepted
     * call; otherwise returns true without updating it. Taps at 0, 300 and 600 ms: 0 is accepted,
     * 300 is blocked, and 600 is accepted because 600 - 0 > 500.
     */
    private boolean isPreventRepClick(){
        if(System.currentTimeMillis() - mLastDownTime > 500L){
            mLastDownTime = System.currentTimeMillis();
            return false;
        }else {
            return true;
        }

    }
    /**
     * allNum caps how many photos can be picked and reqCode is returned to onActivityResult. If
     * camera permission is granted, the picker gets a camera folder; if it is denied, the same
     * picker opens without one.
     */
    public void toAlbums(int allNum, int reqCode){
        if (isPreventRepClick()) {
            return;
        }
        PermissionUtils.reqCamera(this, ALBUM_REQ, new PermissionResult() {
            @Override
            public void onGranted() {
                File takePhotoDir = PathNewUtils.getDirPath(PathNewUtils.DirType.TAKE_PHOTO_DIR);
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(UserMomentsActivity.this, TakePhotoPickerActivity.class)
                        .cameraFileDir(takePhotoDir) // 拍照保存照片的目录，如果不传递该参数的话就没有拍照功能
                        .maxChooseCount(allNum) // 图片选择张数的最大值
                        .selectedPhotos(null) // 当前已选中的图片路径集合
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build();
                startActivityForResult(photoPickerIntent, reqCode);
            }

            @Override
            public void onDenied() {
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(UserMomentsActivity.this, TakePhotoPickerActivity.class)
                        .maxChooseCount(allNum) // 图片选择张数的最大值
                        .selectedPhotos(null) // 当前已选中的图片路径集合
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build();
                startActivityForResult(photoPickerIntent, reqCode);
            }
        });
    }

    /**
     * Loads the background and the first data with the token read in init, which may still be
     * empty at this point.
     */
    @Override
    protected void after() {
        super.after();
        mVm.getBackground(mCircleToken);
        mVm.initData();
    }

    /**
     * Runs on every return to the screen, so coming back after publishing reloads the list; with
     * no token, it requests one instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(TextUtils.isEmpty(mCircleToken)){
            showLoading();
            XmppManager.getInstance().getFriendsCircleAuthorizationToken();
        } else {
            mVm.refreshMoments(mCircleToken);
        }
    }

    /**
     * Authorization failures during refresh or load-more start a token fetch and remember which
     * request failed; any other hint is shown as a toast.
     */
    @Override
    public void onHint(String hint) {
        switch (hint){
            case "circleLoadMore_authorizationFailed":
            case "circleRefresh_authorizationFailed":
                showLoading();
                XmppManager.getInstance().getFriendsCircleAuthorizationToken();
                mCurrentRetryReq = hint;
                break;
            default: ToastUtils.toast(hint);
        }
    }

    @Override
    public void askDeleteMoment(String hint) {

    }

    @Override
    public void deleteMoment(String hint) {

    }

    @Override
    public void refreshMoment() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Both animations are stopped first so the list is not left spinning; hints other than the
     * four authorization failures are not shown.
     */
    @Override
    public void loadFail(String hint) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        switch (hint){
            case "circleLoadMore_authorizationFailed":
            case "circleRefresh_authorizationFailed":
            case "circleChangeBg_authorizationFailed":
            case "circleGetBg_authorizationFailed":
                mCurrentRetryReq = hint;
                showLoading();
                XmppManager.getInstance().getFriendsCircleAuthorizationToken();break;
        }
    }

    @Override
    public void refreshBackground(String img) {
        ImgBindingAdapter.loadMomentBg(mBgImg, img);
    }

    @Override
    public void showNotice(UserModel notifyUser, int notifyCount) {

    }

    @Override
    public void hideNotice() {

    }

    @Override
    public void refreshComment() {

    }

    @Override
    public void refreshThumb() {

    }

    @Override
    public void toUserActivity(String jid) {

    }

    @Override
    public void askReply(String momentId, String repliedToId) {
        //无操作
    }

    @Override
    public void askDelete(String momentId, String commentId) {
        //无操作
    }

    /**
     * 查看通知
     */
    public void toNotice(View v){
        startActivity(new Intent(this, MomentNoticeActivity.class));
    }

    /**
     * Handles token replies on the main thread, first dismissing the loading view. The action
     * string tells circle tokens from upload tokens, and a failed reply only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response){
        dismissLoading();
        if(response.isState()){
            String action = response.getAction();
            if("get_friends_circle_toke".equals(action)){
                String tokenJson = response.getJsonContent();
                if(!TextUtils.isEmpty(tokenJson)){
                    ObtainTokenBean tokenBean = JSON.parseObject(tokenJson, ObtainTokenBean.class);
                    mCircleToken = tokenBean.getToken();
                    // Caching the JSON lets the next init use the token without asking again.
                    SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()))
                            .putString("friends_circle_token", tokenJson).commit();
                    // Only load, refresh and get-background failures prompt the user to retry; a
                    // change-background failure gets no toast, and the pending hint is cleared
                    // either way.
                    switch (mCurrentRetryReq){
                        case "circleLoadMore_authorizationFailed":
                        case "circleRefresh_authorizationFailed":
                        case "circleGetBg_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), 0);
                    }
                    mCurrentRetryReq = "";
                }
            } else if("get_upload_files_toke".equals(action)){
                String tokenJson = response.getJsonContent();
                if(!TextUtils.isEmpty(tokenJson)){
                    ObtainTokenBean tokenBean = JSON.parseObject(tokenJson, ObtainTokenBean.class);
                    mUploadToken = tokenBean.getToken();
                    SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()))
                            .putString("upload_file_token", tokenJson).commit();
                    // A background picked while the upload token was missing is uploaded now with
                    // the new token.
                    if(selectedPhotos != null && !selectedPhotos.isEmpty()){//上传背景
                        mVm.upBackground(mUploadToken, mCircleToken, selectedPhotos.get(0));
                    }

                }
            }
        } else {//失败
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), 0);
        }
    }
}
