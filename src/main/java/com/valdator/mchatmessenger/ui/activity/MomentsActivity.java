/*
 * Shows the signed-in user's moments feed in a RecyclerView with two header views: a profile and
 * background header, and a notice banner that starts hidden. The feed also has pull-to-refresh,
 * load-more and a comment popup. Two tokens are read from per-user preferences: the circle token,
 * passed to almost every MomentListVm call, and an upload token, used only for changing the
 * background. A missing token is requested through XmppManager, and
 * onEventMainThread(ObtainTokenResponse) handles the result. The view model reports back through
 * the MomentListView callbacks. Authorization-failure codes arriving through loadFail or onHint
 * are saved in mCurrentRetryReq, and a new circle token is requested. When the token comes back, a
 * retry toast picked by that code is shown and the code is cleared. Publishing (up to six images)
 * and changing the background (one image) share one photo-picker path and are told apart by
 * request code in onActivityResult.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.databinding.LayoutMomentHeadBinding;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.listener.ContainerViewChangeListener;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.pop.CommentPopupWindow;
import com.valdator.mchatmessenger.ui.adapter.MomentsAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.view.MomentListView;
import com.valdator.mchatmessenger.vm.MomentInfoVm;
import com.valdator.mchatmessenger.vm.MomentListVm;
import com.valdator.mchatmessenger.vm.MomentVm;
import com.valdator.mchatmessenger.widget.NoHeadItemDecoration;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.PushResponse;
import com.teltano.bxlib.annotation.LayoutId;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@LayoutId(R.layout.activity_moments)
public class MomentsActivity extends BaseActivity implements MomentListView {

    /**
     * Result code for the publish picker. toAlbums also passes it as the permission request code
     * for both picker flows.
     */
    private static final int ALBUM_REQ = 1004;
    /**
     * Result code for the background picker, so onActivityResult uploads instead of opening the
     * publish screen.
     */
    private static final int BACKGROUND_REQ = 1005;
    /**
     * Extra key written by createIntent and read back by onNewIntent.
     */
    private static final String MOMENT = "moment";
    private MomentsAdapter mAdapter;
    private MomentListVm mVm;
    private View mHeadNotice;
    private CommentPopupWindow mCommentPop;
    private MaterialRefreshLayout mRefreshLayout;
    private ImageView mBackgroundImg;
    /**
     * An empty value means no circle token is known yet; onStart uses that to choose between
     * requesting a token and reloading the feed.
     */
    private String mCircleToken = "";
    /**
     * Failure code whose token refresh is pending; the friends-circle token branch reads it once
     * to pick a toast, then resets it to empty.
     */
    private String mCurrentRetryReq = "";
    /**
     * Filled from cache in init or from the upload-token response; it is only read when uploading
     * a new background.
     */
    private String mUploadToken = "";
    /**
     * Set only by a BACKGROUND_REQ result; only the first path is uploaded.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Debounce flag for publishMoment: cleared when the picker opens and set again one second
     * later.
     */
    boolean publish = true;

    public static Intent createIntent(Context context, MomentModel bean) {
        Intent intent = new Intent(context, MomentsActivity.class);
        intent.putExtra(MOMENT, bean);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The view model is bound to this screen and the current JID; its moments list is handed
        // to the adapter below, so both work on the same list.
        mVm = new MomentListVm(this, Variables.getInstance().getJid());
        RecyclerView listV = findViewById(R.id.activity_moments_list);
        listV.setLayoutManager(new LinearLayoutManager(this));
        listV.addItemDecoration(new NoHeadItemDecoration(this));
        mAdapter = new MomentsAdapter(this, mVm.moments);
        // Inflated with the list as layout parent but not attached, so that MomentsAdapter can
        // hold it as a header view.
        View headV = LayoutInflater.from(this).inflate(R.layout.layout_moment_head, listV, false);
        headV.findViewById(R.id.layout_moment_head).setOnClickListener(v -> startActivity(UserMomentsActivity.createIntent(this, Variables.getInstance().getJid())));
        mBackgroundImg = headV.findViewById(R.id.layout_moment_background);
        mBackgroundImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-entry menu, so the item listener ignores position and always opens the
                // picker for exactly one image.
                ArrayList<ListHandleBean> arrayList = new ArrayList<>(1);
                arrayList.add(new ListHandleBean(LanguageUtils.getString(R.string.momentsActivity_change_background), 1));
                ListHandleDialog dialog = new ListHandleDialog(MomentsActivity.this, arrayList);
                dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        toAlbums(1, BACKGROUND_REQ);
                    }
                });
                dialog.show();
            }
        });
        // Binds the header layout to a MomentInfoVm for the same JID the view model uses.
        LayoutMomentHeadBinding headBinding = DataBindingUtil.bind(headV);
        headBinding.setVm(new MomentInfoVm(Variables.getInstance().getJid()));
        mAdapter.addHeadView(headV);
        mHeadNotice = LayoutInflater.from(this).inflate(R.layout.head_moment_notice, listV, false);
        mHeadNotice.findViewById(R.id.moment_notice_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MomentsActivity.this, MomentNoticeActivity.class));
            }
        });
        // Hidden until showNotice makes it visible; added after the profile header.
        mHeadNotice.setVisibility(View.GONE);
        mAdapter.addHeadView(mHeadNotice);
        // Child clicks are dispatched by view id; the user id and image list come from tags on the
        // clicked view, not from the view model.
        mAdapter.setChildClickListener((parent, v, position) -> {
            switch (v.getId()) {
                case R.id.moments_comment:
                    showCommentPop(v, position);
                    break;
                case R.id.item_thumb_name:
                case R.id.moments_head:
                    UserInfoActivity.start(this, JidFactory.createJidNoResource((String) v.getTag(R.id.user_id)));
                    break;
                case R.id.item_moment_album_img:
                    startActivity(MomentAlbumPageActivity.createIntent(this, (ArrayList<ImgModel>) v.getTag(R.id.img_original_url), position));
                    break;
                default:
                    break;
            }
        });
        listV.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.activity_moments_refresh);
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
        // Enables load-more so that onRefreshLoadMore fires and calls loadMoments with the current
        // token.
        mRefreshLayout.setLoadMore(true);
        View containerV = findViewById(R.id.activity_moments_container);
        containerV.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerViewChangeListener(this, containerV) {
            @Override
            public void onSizeChange(int containerHeight, int keyboardHeight) {
                // Keep the comment popup positioned above the soft keyboard
                if (mCommentPop != null && mCommentPop.isShowing()) {
                    // Y offset is container height minus keyboard height, e.g. 1800 − 700 puts the
                    // popup at y = 1100 while keeping its size.
                    mCommentPop.update(0, containerHeight - keyboardHeight, mCommentPop.getWidth(), mCommentPop.getHeight());
                }
            }
        });
        // The whole token JSON is cached per user; fastjson parses it back into ObtainTokenBean
        // and only the token string is kept.
        String tokenS = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("friends_circle_token", "");
        if (TextUtils.isEmpty(tokenS)) {
            mCircleToken = "";
        } else {
            ObtainTokenBean bean = JSON.parseObject(tokenS, ObtainTokenBean.class);
            mCircleToken = bean.getToken();
            // Copied into the view model's observable field as well, so both sides see the same
            // token.
            mVm.mCircleToken.set(mCircleToken);
        }

        String fileTokenS = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid())).getString("upload_file_token", "");
        if (TextUtils.isEmpty(fileTokenS)) {
            // The loading state stays until the token response calls dismissLoading.
            showLoading();
            XmppManager.getInstance().getUpFileAuthorizationToken();
        } else {
            ObtainTokenBean bean = JSON.parseObject(fileTokenS, ObtainTokenBean.class);
            mUploadToken = bean.getToken();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushResponse response) {
        // Push notices are passed to the view model unchanged.
        mVm.receiveNotice(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdvanceFunctionEvent event) {

        // Any AdvanceFunctionEvent reloads the feed with whatever circle token is current.
        mVm.refreshMoments(mCircleToken);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        // Dismissed before any check, because both token requests show the loading state. A failed
        // response toasts and returns, leaving mCurrentRetryReq as it was.
        dismissLoading();
        if (!response.isState()) {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), 0);
            return;
        }
        String type = response.getAction();
        // Action strings are compared exactly as spelled here; any other action is ignored.
        if ("get_friends_circle_toke".equals(type)) {
            String json = response.getJsonContent();
            if (!TextUtils.isEmpty(json)) {
                ObtainTokenBean bean = JSON.parseObject(json, ObtainTokenBean.class);
                mCircleToken = bean.getToken();
                mVm.mCircleToken.set(mCircleToken);
                // The raw JSON is stored under the same key and in the same form that init parses.
                SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid())).putString("friends_circle_token", json).commit();
                // Picks the toast that matches the operation that failed. It only tells the user
                // to try again and re-runs nothing; codes not listed here, such as
                // circleChangeBg_authorizationFailed, show no toast.
                switch (mCurrentRetryReq) {
                    case "circleLoadMore_authorizationFailed":
                    case "circleGetBg_authorizationFailed":
                    case "circleRefresh_authorizationFailed":
                        ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), 0);
                        break;
                    case "circleUnLike_authorizationFailed":
                        ToastUtil.show(this, LanguageUtils.getString(R.string.momentsActivity_vm_unlike_fail), 0);
                        break;
                    case "circleLike_authorizationFailed":
                        ToastUtil.show(this, LanguageUtils.getString(R.string.momentsActivity_vm_like_fail), 0);
                        break;
                    case "commentCircleComment_authorizationFailed":
                        ToastUtil.show(this, LanguageUtils.getString(R.string.momentsActivity_vm_comment_fail), 0);
                        break;
                    case "deleteCircleMoment_authorizationFailed":
                        ToastUtil.show(this, LanguageUtils.getString(R.string.momentsActivity_vm_del_fail), 0);
                        break;
                    case "deleteCircleComment_authorizationFailed":
                        ToastUtil.show(this, LanguageUtils.getString(R.string.momentsActivity_vm_del_fail), 0);
                        break;
                    default:
                        break;
                }
                // Cleared so that a later token response does not repeat the toast.
                mCurrentRetryReq = "";


            }
        } else if ("get_upload_files_toke".equals(type)) {
            String json = response.getJsonContent();
            if (!TextUtils.isEmpty(json)) {
                ObtainTokenBean bean = JSON.parseObject(json, ObtainTokenBean.class);
                mUploadToken = bean.getToken();
                SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid())).putString("upload_file_token", json).commit();
                // After an upload-token refresh the user is also asked to retry; the background
                // upload is not restarted.
                ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), 0);
            }
        }
    }


    @Override
    protected void after() {
        super.after();
        // Runs with the token init found, which is empty when nothing was cached.
        mVm.getBackground(mCircleToken);
        mVm.initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With no token, only the token request runs; otherwise both the feed and the notice count
        // reload on every start.
        if (TextUtils.isEmpty(mCircleToken)) {
            showLoading();
            XmppManager.getInstance().getFriendsCircleAuthorizationToken();
        } else {
            mVm.refreshMoments(mCircleToken);
            mVm.refreshMomentNotice();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStart runs after onRestart in the Android lifecycle.
        mVm.refreshMomentNotice();
    }

    public void publishMoment(View view) {
        if (publish) {
            publish = false;
            // Opens the picker for up to six images; the delayed runnable on mHeadNotice sets the
            // flag back after 1000 ms, so repeated taps within that second are dropped.
            toAlbums(6, ALBUM_REQ);
            mHeadNotice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    publish = true;
                }
            }, 1000);
        }
    }

    /**
     * count sets the maximum number of images and req becomes the activity-result code. Permission
     * is always asked with ALBUM_REQ, whichever flow called this.
     */
    public void toAlbums(int count, int req) {
        PermissionUtils.reqCamera(this, ALBUM_REQ, new PermissionResult() {
            @Override
            public void onGranted() {
                // If permission is granted, the picker gets a camera directory so photos can be
                // taken. If it is denied, the picker opens without one.
                File takePhotoDir = PathNewUtils.getDirPath(PathNewUtils.DirType.TAKE_PHOTO_DIR);
                Intent intent = new BGAPhotoPickerActivity.IntentBuilder(MomentsActivity.this, TakePhotoPickerActivity.class)
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(count)
                        .selectedPhotos(null)
                        .pauseOnScroll(false) // 滚动列表时，是否暂停加载图片
                        .build();
                Timber.e("startActivityForResult");
                MomentsActivity.this.startActivityForResult(intent, req);
            }

            @Override
            public void onDenied() {
                Intent intent = new BGAPhotoPickerActivity.IntentBuilder(MomentsActivity.this, TakePhotoPickerActivity.class)
                        .maxChooseCount(count)
                        .selectedPhotos(null)
                        .pauseOnScroll(false) // 滚动列表时，是否暂停加载图片
                        .build();
                MomentsActivity.this.startActivityForResult(intent, req);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker does nothing.
        if (requestCode == ALBUM_REQ && resultCode == RESULT_OK) {
            ArrayList<String> files = TakePhotoPickerActivity.getSelectedPhotos(data);
            if (files != null && !files.isEmpty()) {
                // The selected file paths go to PublishMomentActivity; an empty or null selection
                // opens nothing.
                startActivity(PublishMomentActivity.createIntent(this, files));
            }
        } else if (requestCode == BACKGROUND_REQ && resultCode == RESULT_OK) {
            selectedPhotos = TakePhotoPickerActivity.getSelectedPhotos(data);
            if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                mVm.upBackground(mUploadToken, mCircleToken, selectedPhotos.get(0));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the moment packed by createIntent; a null extra leaves the list unchanged.
        MomentModel bean = (MomentModel) intent.getSerializableExtra(MOMENT);
        if (bean != null) {
            mVm.addMoment(bean);
        }
    }

    @Override
    public void finishActivity() {
        // Starts MainActivity instead of calling finish(), so this screen is not finished here.
        startActivity(new Intent(this, MainActivity.class));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default back handling never runs for this
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void refreshMoment() {
        // Both indicators are stopped because either a pull refresh or a load-more may have
        // started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String err) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        // These four codes start a token refresh and record the code. For example,
        // "circleRefresh_authorizationFailed" is stored, a token is requested, and the response
        // shows load_failed_retry. Any other string is shown as toast text as it is.
        switch (err) {
            case "circleGetBg_authorizationFailed":
            case "circleRefresh_authorizationFailed":
            case "circleLoadMore_authorizationFailed":
            case "circleChangeBg_authorizationFailed":
                mCurrentRetryReq = err;
                showLoading();
                XmppManager.getInstance().getFriendsCircleAuthorizationToken();
                break;
            default:
                ToastUtils.toast(err);
                break;
        }
    }

    @Override
    public void showNotice(UserModel user, int noticeCount) {
        // The banner shows the raw count; the avatar is only loaded when a user is given,
        // otherwise the previous image stays.
        mHeadNotice.setVisibility(View.VISIBLE);
        TextView countT = mHeadNotice.findViewById(R.id.moment_notice_count);
        countT.setText(String.valueOf(noticeCount));
        if (user != null) {
            ImageView headImg = mHeadNotice.findViewById(R.id.moment_notice_head);
            ImgBindingAdapter.loadHeadThumb(headImg, user.getHead(), UserInfoUtils.getHeadDrawable(this, user));
        }
    }

    @Override
    public void hideNotice() {
        mHeadNotice.setVisibility(View.GONE);
    }

    public void showCommentPop(View anchor, int pos) {
        // pos indexes mVm.moments directly; the empty reply id makes it a plain comment with the
        // default hint.
        MomentVm bean = mVm.moments.get(pos);
        showCommentPop(anchor, bean.getId(), "");
    }

    public void showCommentPop(View pv, final String momentId, final String replyUserId) {
        CommentPopupWindow pop = getCommentPopupWindow(momentId, replyUserId);
        pop.showAtLocation(pv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Toggles the soft keyboard after the popup is shown; the layout listener then moves
            // the popup above the keyboard.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private CommentPopupWindow getCommentPopupWindow(final String momentId, final String replyUserId) {
        // Only one popup is kept. An open one is dismissed and replaced, so the send listener
        // always uses the newest moment and reply ids.
        if (mCommentPop != null && mCommentPop.isShowing()) {
            mCommentPop.dismiss();
        }
        mCommentPop = new CommentPopupWindow(this);
        mCommentPop.setContent("");
        // The reply hint is set only when a reply user id is given, using that user's nickname
        // from the view model.
        if (!TextUtils.isEmpty(replyUserId)) {
            mCommentPop.setHint(LanguageUtils.getString(R.string.momentsActivity_reply) + mVm.getUserNickName(replyUserId));
        }
        mCommentPop.setClickSendListener(v -> {
            String content = mCommentPop.getContent();
            // Empty content is refused with a toast and the popup stays open; otherwise the
            // comment is sent and the popup closes.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_toast_comment));
            } else {
                mVm.commitComment(mCircleToken, content, momentId, replyUserId);
                mCommentPop.dismiss();
            }
        });
        return mCommentPop;
    }

    public void replyComment(View v, final String momentId, final String replyUserId) {
        showCommentPop(v, momentId, replyUserId);
    }

    /**
     * askDelete passes mCircleToken as circleId; it is forwarded as the first argument of
     * mVm.deleteComment.
     */
    public void deleteComment(final String circleId, final String momentId, final String commentId) {
        ArrayList<ListHandleBean> arrayList = new ArrayList<>();
        arrayList.add(new ListHandleBean(LanguageUtils.getString(R.string.momentsActivity_del_comment), 1));
        // The menu has one entry, so any item click deletes.
        ListHandleDialog dialog = new ListHandleDialog(this, arrayList, (parent, view, position, id) -> {
            mVm.deleteComment(circleId, momentId, commentId);
        });
        dialog.show();
    }

    @Override
    public void refreshComment() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshThumb() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHint(String info) {
        // Covers the like, comment and delete codes plus refresh and load-more, but not the
        // background codes that loadFail handles. A matched code starts a token refresh and is
        // saved for the response handler.
        switch (info) {
            case "circleRefresh_authorizationFailed":
            case "circleLoadMore_authorizationFailed":
            case "circleUnLike_authorizationFailed":
            case "circleLike_authorizationFailed":
            case "commentCircleComment_authorizationFailed":
            case "deleteCircleMoment_authorizationFailed":
            case "deleteCircleComment_authorizationFailed":
                showLoading();
                XmppManager.getInstance().getFriendsCircleAuthorizationToken();
                mCurrentRetryReq = info;
                break;
            default:
                ToastUtils.toast(info);
                break;
        }
    }

    @Override
    public void deleteMoment(String momentId) {
        // Removes the moment from the local list by id; askDeleteMoment is the path that calls the
        // view model's delete with the token.
        mVm.removeMoment(momentId);
    }

    @Override
    public void askReply(String momentId, String userId) {
        // The reply popup is anchored to the moment list itself, not to the tapped comment.
        View view = findViewById(R.id.activity_moments_list);
        replyComment(view, momentId, userId);
    }

    @Override
    public void askDelete(String momentId, String commentId) {
        deleteComment(mCircleToken, momentId, commentId);
    }

    @Override
    public void toUserActivity(String userId) {
        UserInfoActivity.start(this, userId);
    }

    @Override
    public void askDeleteMoment(final String momentId) {
        // The confirm action of the dialog calls mVm.deleteMoment with the current circle token.
        TipDialog.show(this, LanguageUtils.getString(R.string.momentsActivity_dialog_title), LanguageUtils.getString(R.string.momentsActivity_dialog_message), LanguageUtils.getString(R.string.momentsActivity_dialog_negat), LanguageUtils.getString(R.string.momentsActivity_dialog_posti), false, () -> mVm.deleteMoment(mCircleToken, momentId));
    }

    @Override
    public void refreshBackground(String imgUrl) {
        // Loads the new background URL into the header image held since init.
        ImgBindingAdapter.loadMomentBg(mBackgroundImg, imgUrl);
    }


    @Override
    public boolean backDialog() {
        // Cancels the view model's requests before the base class handles the back dialog.
        mVm.cancelRequest();
        return super.backDialog();
    }
}
