/*
 * Base fragment that drives a loading indicator from LoadingData updates. LoadingObserver maps
 * state 1 to showLoading, and states 0 and -1 to the onFinish and onFail hooks, both of which
 * dismiss the indicator. Subclasses can override those hooks. onDestroy also dismisses it, so an
 * indicator is not left showing when the fragment goes away mid-load.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.util.ToastUtils;

public class LoadingFragment extends BaseFragment {


    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }


    /**
     * The inner class is non-static so it can call the enclosing fragment's showLoading and
     * dismissLoading.
     */
    public class LoadingObserver<B> implements Observer<LoadingData<B>> {

        @Override
        public void onChanged(@Nullable LoadingData<B> objectLoadingData) {
            // Null data is ignored, and so is any state other than -1, 1 or 0.
            if (objectLoadingData == null)
                return;
            int state = objectLoadingData.getState();
            switch (state) {
                case -1:
                    onFail(objectLoadingData.getErr());
                    break;

                case 1:
                    onLoading();
                    break;

                case 0:
                    onFinish(objectLoadingData.getData());
                    break;
            }
        }


        public void onFinish(B data) {
            dismissLoading();
        }


        public void onFail(String errCode) {
            dismissLoading();
            // No toast is shown for an empty error code or for "10006".
            if (!TextUtils.isEmpty(errCode) && !"10006".equals(errCode)) {
                ToastUtils.toastErrorCode(errCode);
            }
        }


        public void onLoading() {
            showLoading();
        }
    }
}
