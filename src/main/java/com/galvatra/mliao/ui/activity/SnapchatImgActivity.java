/*
 * Shows a burn-after-reading image message. The message is looked up by the id in the launching
 * intent, and its thumbnail is shown while a loader spins. The original image is downloaded only
 * if it is not already on disk. Once the file exists, pressing the screen swaps in the original
 * and marks viewing as started, and lifting the finger ends it. A viewed message has its image
 * references cleared and saved, and its id is returned to the caller as an OK result.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivitySnapchatImgBinding;
import com.galvatra.mliao.dialog.LoadingDialog;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.SnapchatImgView;
import com.galvatra.mliao.vm.SnapchatImgVm;

import java.io.File;

@LayoutId(R.layout.activity_snapchat_img)
public class SnapchatImgActivity extends BaseActivity<ActivitySnapchatImgBinding> implements
		SnapchatImgView {

	private ImageView mSnapchatImg;
	private MessageModel mMsgModel;
	private SnapchatImgVm mVm;
	private LoadingDialog mLoadingDialog;

	/**
	 * Starts for a result so the caller learns which message was viewed; req comes back as the
	 * request code.
	 */
	public static void start(Activity activity, long msgId, int req) {
		Intent intent = new Intent(activity, SnapchatImgActivity.class);
		intent.putExtra("msgId", msgId);
		activity.startActivityForResult(intent, req);
	}

	@Override
	public void before() {
		super.before();
		// A missing extra gives id 0, and the code below reads mMsgModel without a null check, so
		// the id must match a stored message.
		mMsgModel = MessageSql.queryFromId(getIntent().getLongExtra("msgId", 0));
	}


	@Override
	public void init(@Nullable Bundle savedInstanceState) {
		super.init(savedInstanceState);
		mVm = new SnapchatImgVm(this);
		mBinding.setVm(mVm);
		mSnapchatImg = mBinding.snapchatImg;
		Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rota);
		LinearInterpolator lin = new LinearInterpolator();
		// A linear interpolator keeps the spin speed constant instead of easing in and out on each
		// turn.
		operatingAnim.setInterpolator(lin);
		mBinding.snapchatLoading.startAnimation(operatingAnim);
		ImgBindingAdapter.loadThumbnail(mSnapchatImg, mMsgModel.getThumbnail());
		mLoadingDialog = new LoadingDialog(this);
		mLoadingDialog.setCanceledOnTouchOutside(false);
		mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back pressed while the dialog is up closes the whole screen, not just the
				// dialog; returning false still lets the dialog handle the key itself.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
				}
				return false;
			}
		});
	}

	@Override
	public void after() {
		super.after();
		File file = new File(PathUtils.getImgPath(mMsgModel.getOriginal()));
		// If the original is already stored locally, no download or loading dialog is needed, and
		// touch works at once.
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
		// Touches are ignored until the original file exists, so nothing can be revealed while the
		// download is pending.
		if(file.exists()){
			switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					ImgBindingAdapter.loadOriginal(mSnapchatImg, mMsgModel.getThumbnail(), mMsgModel.getOriginal());
					mVm.startShowOriginal();
					break;
				case MotionEvent.ACTION_UP:
					// Lifting the finger ends viewing at once, so the original is visible only
					// while the screen is held down.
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
	public void downOriginalFail(String msg) {
		mLoadingDialog.dismiss();
		ToastUtils.toast(msg);
	}

	@Override
	public void showTimeOver() {

		// If the original was never shown, the message stays intact and no result is set, so the
		// caller gets the default canceled result.
		if (mVm.isShowOriginal()) {
			// Empty strings wipe both stored image references, so this message cannot be opened
			// again.
			mMsgModel.setThumbnail("");
			mMsgModel.setOriginal("");
			mMsgModel.save();
			Intent intent = new Intent();
			intent.putExtra("msgId", mMsgModel.getId());
			setResult(RESULT_OK,intent);
		}
		finish();
	}

}
