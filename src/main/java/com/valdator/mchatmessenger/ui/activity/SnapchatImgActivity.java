/*
 * Shows a self-destructing image message whose record is loaded by id from the launching intent.
 * The thumbnail is shown first, with a spinning indicator, and the original is downloaded through
 * SnapchatImgVm if it is not already on disk; the view model reports back through showLoading,
 * downOriginalSuccess and downOriginalFail. Once the original file exists, pressing the screen
 * shows it and lifting the finger ends the viewing. If the original was shown, the record's image
 * paths are blanked and saved, and the message id is returned to the caller with RESULT_OK before
 * the screen closes.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivitySnapchatImgBinding;
import com.valdator.mchatmessenger.dialog.LoadingDialog;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.SnapchatImgView;
import com.valdator.mchatmessenger.vm.SnapchatImgVm;
import com.teltano.bxlib.annotation.LayoutId;

import java.io.File;

@LayoutId(R.layout.activity_snapchat_img)
public class SnapchatImgActivity extends BaseActivity<ActivitySnapchatImgBinding> implements SnapchatImgView {
    /**
     * Set in before(); init(), after(), the touch handler and showTimeOver all read it.
     */
    private MessageModel mMsgModel;
    private LoadingDialog mLoadingDialog;
    private SnapchatImgVm mVm;
    private ImageView mSnapchatImg;

    /**
     * The caller gets the result in onActivityResult under reqCode, carrying the message id only
     * when the original was actually viewed.
     */
    public static void start(Activity context, long msgId, int reqCode) {
        Intent starter = new Intent(context, SnapchatImgActivity.class);
        starter.putExtra("msgId", msgId);
        context.startActivityForResult(starter, reqCode);
    }

    @Override
    protected void before() {
        super.before();
        // The id comes from start(); getLongExtra falls back to 0 when the extra is missing.
        mMsgModel = MessageSql.queryFromId(getIntent().getLongExtra("msgId", 0));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mVm = new SnapchatImgVm(this);
        mBinding.setVm(mVm);
        mSnapchatImg = mBinding.snapchatImg;
        Animation loading = AnimationUtils.loadAnimation(this, R.anim.rota);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rota animation at a constant speed instead of easing at
        // each turn.
        loading.setInterpolator(lin);
        mBinding.snapchatLoading.startAnimation(loading);
        ImgBindingAdapter.loadThumbnail(mSnapchatImg, mMsgModel.getThumbnail());
        mLoadingDialog = new LoadingDialog(this);
        // The dialog cannot be dismissed by an outside tap; only a successful or failed download,
        // or the back key, ends it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back while the dialog is up closes the whole screen, and returning false still
                // leaves the key to the dialog's own handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                }

                return false;
            }
        });
    }

    @Override
    protected void after() {
        super.after();
        // The download starts only when the original is not already stored at the local path
        // PathUtils builds from its name.
        File file = new File(PathUtils.getImgPath(mMsgModel.getOriginal()));
        if (!file.exists()) {
            mVm.downOriginal(mMsgModel.getOriginal());
        }
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        File file = new File(PathUtils.getImgPath(mMsgModel.getOriginal()));
        // Touches do nothing until the original is on disk, so a press during the download cannot
        // show it.
        if (file.exists()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ImgBindingAdapter.loadOriginal(mSnapchatImg, mMsgModel.getThumbnail(), mMsgModel.getOriginal());
                    mVm.startShowOriginal();
                    break;
                case MotionEvent.ACTION_UP:
                    showTimeOver();
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void downOriginalSuccess() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void downOriginalFail(String toast) {
        mLoadingDialog.dismiss();
        ToastUtils.toast(toast);
    }

    @Override
    public void showTimeOver() {
        // Only a viewing that actually started destroys the image; leaving earlier just finishes,
        // and the caller sees the default RESULT_CANCELED.
        if (mVm.isShowOriginal()) {
            // Blanking both paths in the stored record stops the image from being loaded again
            // later.
            mMsgModel.setThumbnail("");
            mMsgModel.setOriginal("");
            mMsgModel.save();

            Intent intent = new Intent();
            intent.putExtra("msgId", mMsgModel.getId());
            setResult(RESULT_OK, intent);
        }

        finish();
    }
}
