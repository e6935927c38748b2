/*
 * Shows the details of one moment: the moment arrives as an intent extra, is wrapped in a
 * MomentDetailVm that gets this activity as its MomentDetailsView, and the album and comment lists
 * are bound straight to that view model's collections. The view model calls back through the view
 * methods to refresh lists, ask for confirmations or reply targets, show hints, and close the
 * screen after a delete. One comment popup is created on first use and reused, and a layout
 * listener shifts it when the container's height changes.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.databinding.ActivityMomentDetailsBinding;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.listener.ContainerViewChangeListener;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.pop.CommentPopupWindow;
import com.galvatra.mliao.ui.adapter.MomentAlbumAdapter;
import com.galvatra.mliao.ui.adapter.MomentCommentAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.MomentDetailsView;
import com.galvatra.mliao.vm.MomentDetailVm;
import com.galvatra.mliao.widget.DividerGridItemDecoration;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.ArrayList;

@LayoutId(R.layout.activity_moment_details)
public class MomentDetailsActivity extends BaseActivity<ActivityMomentDetailsBinding> implements MomentDetailsView {
    private MomentDetailVm mVm;
    private MomentCommentAdapter mCommentAdapter;
    private MomentAlbumAdapter mAlbumAdapter;
    private CommentPopupWindow mCommentPop;

    /**
     * Shared by the album and comment adapters, so it switches on the clicked child's id; the data
     * each case needs (image list, user id) must already be stored in the child view's tags by the
     * adapter, and for album images the position becomes the start page.
     */
    private BaseRecyclerAdapter.ChildClickListener mChildListener = (parent, childView, position) -> {
        switch (childView.getId()) {
            case R.id.item_moment_album_img:
                ArrayList<ImgModel> imgList = (ArrayList<ImgModel>) childView.getTag(R.id.img_original_url);
                startActivity(MomentAlbumPageActivity.createIntent(this, imgList, position));
                break;
            case R.id.item_thumb_name:
                String userId = (String) childView.getTag(R.id.user_id);
                UserInfoActivity.start(this, JidFactory.createJidNoResource(userId));
                break;
        }
    };
    /**
     * Handles the comment and delete buttons; moments_thumb is also registered here but matches
     * neither case.
     */
    private View.OnClickListener mClick = v -> {
        switch (v.getId()) {
            case R.id.moments_comment:
                showCommentPop(v);
                break;
            case R.id.moments_delete:
                mVm.deleteMoment();
                break;
        }
    };

    /**
     * The "moment" key must match the one init reads back with getSerializableExtra, so the moment
     * travels as a Serializable extra.
     */
    public static Intent createIntent(Context context, MomentModel moment) {
        Intent intent = new Intent(context, MomentDetailsActivity.class);
        intent.putExtra("moment", moment);
        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The view model is built first because both adapters below take their backing lists from
        // it.
        mVm = new MomentDetailVm((MomentModel) getIntent().getSerializableExtra("moment"), this);
        mBinding.setVm(mVm);

        RecyclerView album = (RecyclerView) findViewById(R.id.moments_album);
        mAlbumAdapter = new MomentAlbumAdapter(this, mVm.getAlbums());
        mAlbumAdapter.setChildClickListener(mChildListener);
        album.addItemDecoration(new DividerGridItemDecoration(this, 20));
        // One column per image up to three, with a minimum of one because GridLayoutManager
        // rejects a span count of zero: 5 images give 3, 2 give 2, 0 give 1.
        int spanCount = mVm.getAlbums().size() > 3 ? 3 : mVm.getAlbums().size() > 0 ? mVm.getAlbums().size() : 1;
        album.setLayoutManager(new GridLayoutManager(this, spanCount));
        album.setAdapter(mAlbumAdapter);

        TextView thumb = (TextView) findViewById(R.id.moments_thumb_list);
        thumb.setMovementMethod(LinkMovementMethod.getInstance());

        RecyclerView comment = (RecyclerView) findViewById(R.id.moments_comment_list);
        comment.setLayoutManager(new GridLayoutManager(this, 1));
        mCommentAdapter = new MomentCommentAdapter(this, mVm.comments);
        mCommentAdapter.setChildClickListener(mChildListener);
        comment.setAdapter(mCommentAdapter);

        findViewById(R.id.moments_delete).setOnClickListener(mClick);
        findViewById(R.id.moments_comment).setOnClickListener(mClick);
        findViewById(R.id.moments_thumb).setOnClickListener(mClick);

        // The head image is loaded by a direct call with the view model's URL and fallback.
        ImgBindingAdapter.loadHeadThumb(findViewById(R.id.moments_head), mVm.getHead(), mVm.getDefaultHead());

        // 监听键盘遮盖parent 布局
        View container = findViewById(R.id.activity_moments_container);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerViewChangeListener(this, container) {
            @Override
            public void onSizeChange(int newHeight, int oldHeight) {
                if (mCommentPop != null && mCommentPop.isShowing()) {
                    // The popup is moved by the height change and keeps its size: a container
                    // shrinking from 1800 to 1000 when the keyboard opens gives a y offset of
                    // -800.
                    mCommentPop.update(0, newHeight - oldHeight, mCommentPop.getWidth(), mCommentPop
                            .getHeight());
                }
            }
        });
    }

    /**
     * An empty reply id means a plain comment on the moment, with no reply hint set.
     */
    public void showCommentPop(View view) {
        showCommentPop(view, "");
    }

    public void showCommentPop(View view, String replyUserId) {
        getCommentPopupWindow(replyUserId).showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Toggles the soft keyboard so it opens together with the popup; a null manager just
            // skips this.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The popup is reused, so its text is cleared and its send listener replaced on every call;
     * that keeps the captured replyUserId matching the latest request. The hint is only set when
     * replying.
     */
    private CommentPopupWindow getCommentPopupWindow(String replyUserId) {
        if (mCommentPop == null) {
            mCommentPop = new CommentPopupWindow(this);
        }
        mCommentPop.setContent("");
        if (!TextUtils.isEmpty(replyUserId)) {
            mCommentPop.setHint(LanguageUtils.getString(R.string.momentsActivity_reply) +
                    mVm.getUserNickName(replyUserId));
        }
        mCommentPop.setClickSendListener(v -> {
            String contentStr = mCommentPop.getContent();
            // Empty text shows a toast and leaves the popup open; otherwise the comment is
            // committed and the popup dismissed.
            if (TextUtils.isEmpty(contentStr)) {
                ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_toast_comment));
            } else {
                mVm.commitComment(contentStr, replyUserId);
                mCommentPop.dismiss();
            }
        });

        return mCommentPop;
    }

    @Override
    public void refreshComment() {
        // Redraws every comment row, since the adapter shares mVm.comments and only needs to be
        // told it changed.
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshThumb() {

    }

    @Override
    public void refreshImg() {
        mAlbumAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteMoment(String momentId) {
        // Closes the screen whichever moment id was deleted.
        finish();
    }

    @Override
    public void onHint(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void askReply(String momentId, String userId) {
        // Replies reuse the comment popup, anchored to the comment list, with the hint naming the
        // user being answered.
        showCommentPop(findViewById(R.id.moments_comment_list), userId);
    }

    @Override
    public void askDelete(String momentId, String commentId) {
        ArrayList<ListHandleBean> dataArray = new ArrayList<>();
        dataArray.add(new ListHandleBean(LanguageUtils.getString(R.string.momentsActivity_del_comment), 1));
        // The dialog offers one option, so any item click deletes the comment and the clicked
        // position is ignored.
        ListHandleDialog dialog = new ListHandleDialog(this, dataArray, (parent, view, posi, id) -> mVm.deleteComment(commentId));
        dialog.show();
    }

    @Override
    public void toUserActivity(String username) {
        UserInfoActivity.start(this, username);
    }

    @Override
    public void askDeleteMoment(String momentId) {
        // The confirm callback runs the same deleteMoment on the view model that the delete button
        // calls directly.
        TipDialog.show(this,
                LanguageUtils.getString(R.string.momentsActivity_dialog_title),
                LanguageUtils.getString(R.string.momentsActivity_dialog_message),
                LanguageUtils.getString(R.string.momentsActivity_dialog_negat),
                LanguageUtils.getString(R.string.momentsActivity_dialog_posti),
                false,
                () -> mVm.deleteMoment());
    }

}
