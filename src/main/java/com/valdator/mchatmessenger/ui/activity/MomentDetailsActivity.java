/*
 * Shows one moment passed in as an intent extra: its album grid, like names, comment list, and
 * delete and comment actions. All of these are backed by a MomentDetailVm, which calls back
 * through the MomentDetailsView methods. Every server call takes the friends-circle token, which
 * init reads from preferences keyed by the current jid or, when none is stored, requests over
 * XMPP. When the view model reports an "_authorizationFailed" hint, onHint records the failed
 * request in mCurrentRetryReq and asks for a new token. onEventMainThread then stores that token,
 * shows a retry message matching the failed request and clears the marker; the user repeats the
 * action.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.databinding.ActivityMomentDetailsBinding;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.listener.ContainerViewChangeListener;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.pop.CommentPopupWindow;
import com.valdator.mchatmessenger.ui.adapter.MomentAlbumAdapter;
import com.valdator.mchatmessenger.ui.adapter.MomentCommentAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.MomentDetailsView;
import com.valdator.mchatmessenger.vm.MomentDetailVm;
import com.valdator.mchatmessenger.widget.DividerGridItemDecoration;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_moment_details)
public class MomentDetailsActivity extends BaseActivity<ActivityMomentDetailsBinding> implements
        MomentDetailsView {
    private MomentDetailVm mVm;
    private CommentPopupWindow mCommentPop;
    private MomentCommentAdapter mCommentAdapter;
    private MomentAlbumAdapter mAlbumAdapter;
    /**
     * Empty until a token is read from preferences or received in onEventMainThread; it is passed
     * to every view-model request.
     */
    private String mCircleToken = "";
    /**
     * Hint key of the request whose authorization failed; it picks the toast shown once a new
     * token arrives and is reset to empty afterwards.
     */
    private String mCurrentRetryReq = "";

    public static Intent createIntent(Context ctx, MomentModel model) {
        Intent intent = new Intent(ctx, MomentDetailsActivity.class);
        intent.putExtra("moment", model);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        MomentModel model = (MomentModel) getIntent().getSerializableExtra("moment");
        mVm = new MomentDetailVm(model, this);
        mBinding.setVm(mVm);
        RecyclerView album = findViewById(R.id.moments_album);
        mAlbumAdapter = new MomentAlbumAdapter(this, mVm.getAlbums());
        mAlbumAdapter.setChildClickListener(mChildListener);
        final DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(this, 20);
        album.addItemDecoration(itemDecoration);
        // Columns follow the image count, capped at 3 and at least 1 because GridLayoutManager
        // needs a positive span count: 2 images give 2 columns, 5 give 3 and 0 give 1.
        int spacnCount = mVm.getAlbums().size();
        if (spacnCount > 3) {
            spacnCount = 3;
        } else if (spacnCount <= 0) {
            spacnCount = 1;
        }
        album.setLayoutManager(new GridLayoutManager(this, spacnCount));
        album.setAdapter(mAlbumAdapter);

        TextView thumb = findViewById(R.id.moments_thumb_list);
        // LinkMovementMethod makes clickable spans in the like-name text respond to taps.
        thumb.setMovementMethod(LinkMovementMethod.getInstance());

        RecyclerView comment = findViewById(R.id.moments_comment_list);
        comment.setLayoutManager(new GridLayoutManager(this, 1));
        mCommentAdapter = new MomentCommentAdapter(this, mVm.comments);
        // The comment adapter shares mChildListener with the album adapter, so one switch handles
        // taps from both lists.
        mCommentAdapter.setChildClickListener(mChildListener);
        comment.setAdapter(mCommentAdapter);

        findViewById(R.id.moments_delete).setOnClickListener(mClick);
        findViewById(R.id.moments_comment).setOnClickListener(mClick);
        findViewById(R.id.moments_thumb).setOnClickListener(mClick);
        ImgBindingAdapter.loadHeadThumb(findViewById(R.id.moments_head), mVm.getHead(), mVm.getDefaultHead());

        final View containerView = findViewById(R.id.activity_moments_container);
        ViewTreeObserver viewTreeObserver = containerView.getViewTreeObserver();
        // While the comment popup is open, a size change moves it to a y offset of totalHeight
        // minus currentHeight; for example, 1920 and 1100 give 820 px.
        viewTreeObserver.addOnGlobalLayoutListener(new ContainerViewChangeListener(MomentDetailsActivity.this, containerView) {
            @Override
            public void onSizeChange(int totalHeight, int currentHeight) {
                if (mCommentPop != null && mCommentPop.isShowing()) {
                    mCommentPop.update(0, (totalHeight - currentHeight), mCommentPop.getWidth(), mCommentPop.getHeight());
                }
            }
        });

        // The stored value is the whole token JSON, so it is parsed here the same way as a fresh
        // response.
        SharedPreferences sp = SpUtils.get(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
        String tokenStr = sp.getString("friends_circle_token", "");
        if (!TextUtils.isEmpty(tokenStr)) {
            ObtainTokenBean bean = JSON.parseObject(tokenStr, ObtainTokenBean.class);
            mCircleToken = bean.getToken();
            mVm.mCircleToken.set(mCircleToken);

            // The moment is only loaded here when a token is already cached.
            mVm.getUserMoment(mCircleToken);
        } else {
            // Without a token the moment load is marked as the failed request, so
            // onEventMainThread shows the matching retry message once a token arrives.
            mCurrentRetryReq = "circleUserMoment_authorizationFailed";
            showLoading();
            XmppManager.getInstance().getFriendsCircleAuthorizationToken();
        }
    }

    private View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.moments_comment:
                    showCommentPop(v);
                    break;

                case R.id.moments_delete:
                    mVm.deleteMoment(mCircleToken);
                    break;

            }
        }
    };

    private BaseRecyclerAdapter.ChildClickListener mChildListener = (parent, v, pos) -> {
        switch (v.getId()) {
            case R.id.item_moment_album_img:
                // The image list is read from the clicked view's tag under img_original_url, and
                // pos becomes the viewer's start page.
                startActivity(MomentAlbumPageActivity.createIntent(MomentDetailsActivity.this, (ArrayList<ImgModel>) v.getTag(R.id.img_original_url), pos));
                break;
            case R.id.item_thumb_name:
                // The user id stored in the view's tag goes through JidFactory.createJidNoResource
                // before the profile is opened.
                UserInfoActivity.start(MomentDetailsActivity.this, JidFactory.createJidNoResource((String) v.getTag(R.id.user_id)));
                break;
        }
    };

    /**
     * An empty reply id means no reply hint is set on the popup.
     */
    public void showCommentPop(View v) {
        showCommentPop(v, "");
    }

    public void showCommentPop(View v, String replyUserId) {
        CommentPopupWindow pop = getCommentPopupWindow(replyUserId);
        pop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // toggleSoftInput opens the keyboard when it is closed so the popup's field can be
            // typed into; HIDE_NOT_ALWAYS lets it close again on its own.
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The popup is created once and reused; each call clears its text and replaces the send
     * listener, so the listener captures the current replyUserId.
     */
    private CommentPopupWindow getCommentPopupWindow(final String replyUserId) {
        if (mCommentPop == null) {
            mCommentPop = new CommentPopupWindow(this);
        }
        mCommentPop.setContent("");
        // For replies the hint becomes the localized reply prefix followed by the target's
        // nickname.
        if (!TextUtils.isEmpty(replyUserId)) {
            String hint = LanguageUtils.getString(R.string.momentsActivity_reply) + mVm.getUserNickName(replyUserId);
            mCommentPop.setHint(hint);
        }
        mCommentPop.setClickSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = mCommentPop.getContent();
                // Empty input only shows a toast and leaves the popup open; otherwise the comment
                // is sent with the current token and the popup is dismissed.
                if (TextUtils.isEmpty(str)) { ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_toast_comment)); } else {
                    mVm.commitComment(mCircleToken, str, replyUserId);
                    mCommentPop.dismiss();
                }
            }
        });
        return mCommentPop;
    }

    @Override
    public void refreshThumb() { }

    @Override
    public void refreshComment() { mCommentAdapter.notifyDataSetChanged(); }

    @Override
    public void refreshImg() { mAlbumAdapter.notifyDataSetChanged(); }

    /**
     * A successful deletion just closes the screen.
     */
    @Override
    public void deleteMoment(String id) { finish(); }

    @Override
    public void onHint(String str) {
        // Authorization-failure keys start a token request and remember which call failed; any
        // other string is shown as a toast as it stands.
        switch (str) {
            case "deleteCircleMoment_authorizationFailed":
            case "circleLike_authorizationFailed":
            case "circleUnLike_authorizationFailed":
            case "deleteCircleComment_authorizationFailed":
            case "commentCircleComment_authorizationFailed":
            case "circleUserMoment_authorizationFailed":
                showLoading();
                XmppManager.getInstance().getFriendsCircleAuthorizationToken();
                mCurrentRetryReq = str;
                break;
            default:
                ToastUtils.toast(str);
        }
    }

    @Override
    public void toUserActivity(String userId) { UserInfoActivity.start(this, userId); }

    @Override
    public void askReply(String momentId, String replyUserId) {
        // The reply popup is anchored to the comment list view.
        View view = findViewById(R.id.moments_comment_list);
        showCommentPop(view, replyUserId);
    }

    @Override
    public void askDelete(String momentId, final String commentId) {
        ArrayList<ListHandleBean> data = new ArrayList<>();
        final String title = LanguageUtils.getString(R.string.momentsActivity_del_comment);
        // A one-entry menu: since position is not checked, any item click deletes the comment.
        data.add(new ListHandleBean(title, 1));

        ListHandleDialog dialog = new ListHandleDialog(this, data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVm.deleteComment(mCircleToken, commentId);
            }
        });
        dialog.show();
    }

    @Override
    public void askDeleteMoment(final String momentId) {
        final String title = LanguageUtils.getString(R.string.momentsActivity_dialog_title);
        final String message = LanguageUtils.getString(R.string.momentsActivity_dialog_message);
        final String negative = LanguageUtils.getString(R.string.momentsActivity_dialog_negat);
        final String positive = LanguageUtils.getString(R.string.momentsActivity_dialog_posti);
        // The confirm callback reads mCircleToken when it runs, so a token refreshed while the
        // dialog is open is the one used.
        TipDialog.show(this, title, message, negative, positive, false, () -> mVm.deleteMoment(mCircleToken));
    }

    /**
     * EventBus delivers this on the main thread; dismissLoading runs first for every response,
     * including those for other actions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        dismissLoading();
        if (response.isState()) {
            String act = response.getAction();
            // Only this exact action string is handled; a response with any other action only
            // dismisses the loading indicator.
            if ("get_friends_circle_toke".equals(act)) {
                String jsonStr = response.getJsonContent();
                if (!TextUtils.isEmpty(jsonStr)) {
                    ObtainTokenBean bean = JSON.parseObject(jsonStr, ObtainTokenBean.class);
                    mCircleToken = bean.getToken();
                    // The token goes both to the field and to the view model's observable, so
                    // bound views and later calls see the same value.
                    mVm.mCircleToken.set(mCircleToken);

                    SharedPreferences.Editor editor = SpUtils.getEditor(this, SpUtils.getStorageName(Variables.getInstance().getJid()));
                    // commit writes synchronously, and the raw JSON is kept so init can parse it
                    // the same way next time.
                    editor.putString("friends_circle_token", jsonStr).commit();

                    // Each failed request maps to its own retry toast; the failed call itself is
                    // not reissued here.
                    switch (mCurrentRetryReq) {
                        case "deleteCircleMoment_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), Toast.LENGTH_SHORT);
                            break;

                        case "circleLike_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.momentsActivity_vm_like_fail), Toast.LENGTH_SHORT);
                            break;

                        case "circleUnLike_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.momentsActivity_vm_unlike_fail), Toast.LENGTH_SHORT);
                            break;

                        case "deleteCircleComment_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.momentsActivity_vm_del_fail), Toast.LENGTH_SHORT);
                            break;

                        case "commentCircleComment_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.momentsActivity_vm_comment_fail), Toast.LENGTH_SHORT);
                            break;

                        case "circleUserMoment_authorizationFailed":
                            ToastUtil.show(this, LanguageUtils.getString(R.string.load_failed_retry), Toast.LENGTH_SHORT);
                            break;

                        default:
                            break;
                    }
                    // Cleared so that a later token response without a new failure shows no
                    // message.
                    mCurrentRetryReq = "";
                }
            }
        } else {
            // On failure the token and mCurrentRetryReq stay as they were, so a later successful
            // response still shows the pending message.
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later), Toast.LENGTH_SHORT);
        }
    }
}
