/*
 * Fragment base whose LoadingObserver turns LoadingData states into the inherited loading dialog
 * calls, and which closes the dialog when destroyed.
 */
package com.galvatra.mliao.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.util.ToastUtils;

public class LoadingFragment extends BaseFragment {

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissLoading();
	}

	public class LoadingObserver<B> implements Observer<LoadingData<B>> {

		public void onFail(String err) {
			dismissLoading();
			ToastUtils.toastErrorCode(err);
		}

		public void onFinish(B data) {
			dismissLoading();
		}

		public void onLoading() {
			showLoading();
		}

		@Override
		public void onChanged(@Nullable LoadingData<B> data) {
			if (data == null) return;
			// State -1 fails with a toast of the error, 1 shows the dialog, 0 hides it with the
			// data; null and other states change nothing.
			switch (data.getState()) {
				case -1:
					onFail(data.getErr());
					break;
				case 1:
					onLoading();
					break;
				case 0:
					onFinish(data.getData());
					break;
				default:
					break;
			}
		}

	}
}
