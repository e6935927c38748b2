/*
 * Shows one user's moments with a profile header, plus an add-moment header on the signed-in
 * user's own page. init builds a UserMomentsVm from the current user's jid and the "userJid"
 * extra, then wires the headers, adapter and pull-to-refresh layout. after() loads the background
 * and the initial data, and onResume refreshes the list again. Results come back through the
 * MomentListView callbacks, where refreshMoment and loadFail stop the refresh indicators. toAlbums
 * asks for camera permission and then opens the photo picker. onActivityResult sends the chosen
 * paths either to PublishMomentActivity or to the background upload, depending on the request
 * code.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.databinding.ActivityUserMomentsBinding;
import com.galvatra.mliao.databinding.LayoutMomentHeadBinding;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.ui.adapter.UserMomentsAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.view.MomentListView;
import com.galvatra.mliao.vm.MomentInfoVm;
import com.galvatra.mliao.vm.UserMomentsVm;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.io.File;
import java.util.ArrayList;

@LayoutId(R.layout.activity_user_moments)
public class UserMomentsActivity extends BaseActivity<ActivityUserMomentsBinding> implements MomentListView {

    /**
     * These are picker request codes: ALBUM_REQ picks up to six photos for a new moment, and
     * BACKGROUND_REQ picks one photo for the page background.
     */
    private static final int ALBUM_REQ = 1004;
    private static final int BACKGROUND_REQ = 1005;
    private UserMomentsVm mVm;
    private MaterialRefreshLayout mRefreshLayout;
    private UserMomentsAdapter mAdapter;
    /**
     * Holds the time of the last accepted click for isPreventRepClick; it starts at 0, so the
     * first click always passes.
     */
    private long mLastDownTime;
    private ImageView mBgImg;

    /**
     * The target user's jid travels under "userJid", and init reads it back under the same key.
     */
    public static Intent createIntent(Context context, String userJid) {
        Intent intent = new Intent(context, UserMomentsActivity.class);
        intent.putExtra("userJid", userJid);
        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String jid = getIntent().getStringExtra("userJid");
        // The first argument is the signed-in user's jid and the second is the viewed user's.
        // isSelf() on this VM controls the owner-only header and the background dialog.
        mVm = new UserMomentsVm(this, Variables.getInstance().getJid(), jid);
        mBinding.setVm(mVm);
        mBinding.userMomentsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mVm.moments; refreshMoment calls notifyDataSetChanged to
        // redraw it.
        mAdapter = new UserMomentsAdapter(this, mVm.moments);

        // The view is inflated against the list as parent but not attached (false), so
        // RecyclerView layout params apply while the adapter adds it as a header.
        View moment_head = LayoutInflater.from(this).inflate(R.layout.layout_moment_head, mBinding.userMomentsList, false);
        moment_head.findViewById(R.id.layout_moment_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.start(UserMomentsActivity.this, jid);
            }
        });
        mBgImg = (ImageView)moment_head.findViewById(R.id.layout_moment_background);
        mBgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the owner gets the one-item dialog; on another user's page, tapping the
                // background does nothing.
                if (mVm.isSelf()) {
                    ArrayList<ListHandleBean> list = new ArrayList<>(1);
                    list.add(new ListHandleBean(LanguageUtils.getString(R.string.userMomentsActivity_change_background), 1));
                    ListHandleDialog dialog = new ListHandleDialog(UserMomentsActivity.this, list);
                    dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The dialog holds a single entry, so any item click means changing
                            // the background, with a limit of one photo.
                            toAlbums(1, BACKGROUND_REQ);
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Headers go in order: the profile header first, then the add-moment header for the owner
        // only.
        mAdapter.addHeadView(moment_head);

        if (mVm.isSelf()) {
            View headView = LayoutInflater.from(this).inflate(R.layout.layout_add_moment, mBinding.userMomentsList, false);
            headView.findViewById(R.id.layout_add_moment_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toAlbums(6, ALBUM_REQ);
                }
            });
            mAdapter.addHeadView(headView);
        }
        // The already inflated header is bound here, so its layout must be a data-binding layout.
        // Its MomentInfoVm is keyed by the viewed user's jid.
        LayoutMomentHeadBinding headBinding = (LayoutMomentHeadBinding) DataBindingUtil.bind(moment_head);
        headBinding.setVm(new MomentInfoVm(jid));


        mBinding.userMomentsList.setAdapter(mAdapter);
        mAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View child, int position) {
                if (child.getId() == R.id.item_user_moment_container) {
                    // Positions outside mVm.moments are ignored rather than indexed out of range.
                    if (position >= 0 && position < mVm.moments.size()) {
                        startActivity(MomentDetailsActivity.createIntent(UserMomentsActivity.this, mVm.moments.get(position).getMomentBean()));
                    }
                }
            }
        });
        mRefreshLayout = (MaterialRefreshLayout)findViewById(R.id.activity_user_moments_refresh);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mVm.refreshMoments();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                mVm.loadMoments();
            }
        });
        // Turns on the pull-up gesture whose callback calls loadMoments for the next page.
        mRefreshLayout.setLoadMore(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-empty selection does anything; a cancelled or empty pick is
        // ignored.
        if (requestCode == ALBUM_REQ && resultCode == Activity.RESULT_OK) {
            ArrayList<String> photos = GalvatraPhotoPickerActivity.getSelectedPhotos(data);
            if (photos != null && !photos.isEmpty()) {
                Intent intent = PublishMomentActivity.createIntent(UserMomentsActivity.this, photos);
                startActivity(intent);
            }
        } else if (requestCode == BACKGROUND_REQ && resultCode == Activity.RESULT_OK) {
            ArrayList<String> photos = GalvatraPhotoPickerActivity.getSelectedPhotos(data);
            if (photos != null && !photos.isEmpty()) {
                // Only the first path is uploaded, matching the limit of one photo set for
                // BACKGROUND_REQ.
                mVm.upBackground(photos.get(0));
            }
        }
    }

    // 500毫秒内的重复点击会被拦截
    private boolean isPreventRepClick(){
        boolean isPrevent = false;
        // Example: a click at 10,000 ms is accepted. A click at 10,300 differs by 300, which is
        // not over 500, so it is blocked and the reference stays at 10,000. A click at 10,600
        // passes and becomes the new reference.
        if (System.currentTimeMillis() - mLastDownTime > 500) {
            mLastDownTime = System.currentTimeMillis();
        }else {
            isPrevent = true;
        }
        return isPrevent;
    }

    public void toAlbums(final int maxCount, final int reqCode){
        // The if without braces governs the whole permission call, so a rapid repeat returns
        // without any request.
        if (!isPreventRepClick())
            PermissionUtils.reqCamera(this, ALBUM_REQ, new PermissionResult() {
                @Override
                public void onGranted() {
                    // With permission granted, the picker gets a camera directory
                    // "BGAPhotoPickerTakePhoto" on external storage for photos taken in it.
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                    Intent intent = new BGAPhotoPickerActivity.IntentBuilder(UserMomentsActivity.this, GalvatraPhotoPickerActivity.class)
                            .cameraFileDir(takePhotoDir)
                            .maxChooseCount(maxCount)
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build();
                    startActivityForResult(intent, reqCode);
                }

                @Override
                public void onDenied() {
                    // When permission is denied, the picker still opens, but it is built without
                    // cameraFileDir.
                    Intent intent = new BGAPhotoPickerActivity.IntentBuilder(UserMomentsActivity.this, GalvatraPhotoPickerActivity.class)
                            .maxChooseCount(maxCount)
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build();
                    startActivityForResult(intent, reqCode);
                }
            });
    }

    @Override
    public void after() {
        super.after();
        // The background and first page are loaded once, after init has set up the VM and views.
        mVm.getBackground();
        mVm.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs each time the screen comes back to the foreground, so the list is reloaded
        // after returning from publishing or from details.
        mVm.refreshMoments();
    }

    /**
     * Left empty on this screen; comment, thumb, reply, delete, user and notice callbacks have no
     * effect here.
     */
    @Override
    public void refreshComment() {

    }

    @Override
    public void refreshThumb() {

    }

    @Override
    public void askReply(String momentId, String replyUserId) {

    }

    @Override
    public void onHint(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void deleteMoment(String momentId) {

    }

    @Override
    public void askDeleteMoment(String momentId) {

    }

    @Override
    public void askDelete(String momentId, String commentId) {

    }

    @Override
    public void toUserActivity(String jid) {

    }

    @Override
    public void refreshMoment() {
        // Both the refresh and load-more indicators are stopped, since either gesture may have led
        // here.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        // On failure, the indicators stop and the list is left as it was; msg is not shown.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void showNotice(UserModel userModel, int size) {

    }

    @Override
    public void hideNotice() {

    }

    @Override
    public void refreshBackground(String backgroundUrl) {
        // mBgImg is the header image found in init, so this depends on init having run first.
        ImgBindingAdapter.loadMomentBg(mBgImg, backgroundUrl);
    }

    /**
     * Public with a single View parameter, the shape needed for an XML onClick handler.
     */
    public void toNotice(View view){
        startActivity(new Intent(this, MomentNoticeActivity.class));
    }
}
