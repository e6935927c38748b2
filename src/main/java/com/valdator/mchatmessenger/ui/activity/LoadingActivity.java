/*
 * Base for activities that drive a loading indicator from LiveData. LoadingObserver reads the
 * state of each LoadingData: it shows the indicator, closes it and passes the data on, or closes
 * it and toasts the error code. onDestroy closes any indicator that is still open.
 */
package com.valdator.mchatmessenger.ui.activity;

import androidx.lifecycle.Observer;

import com.valdator.mchatmessenger.data.LoadingData;
import com.valdator.mchatmessenger.util.ToastUtils;

public abstract class LoadingActivity extends BaseActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    public class LoadingObserver<B> implements Observer<LoadingData<B>> {

        @Override
        public void onChanged(LoadingData<B> loadingData) {
            // Null values and unknown state codes are ignored, leaving the indicator as it is.
            if (loadingData == null) {
                return;
            }

            // 1: loading, -1: failed, 0: finished
            switch (loadingData.getState()) {
                case 1:
                    onLoading();
                    break;

                case -1:
                    onFail(loadingData.getErr());
                    break;

                case 0:
                    onFinish(loadingData.getData());
                    break;
            }
        }

        /**
         * Overrides should call super, or the indicator stays open.
         */
        public void onFinish(B data) {
            dismissLoading();
        }

        public void onFail(String err) {
            dismissLoading();
            ToastUtils.toastErrorCode(err);
        }

        public void onLoading() {
            showLoading();
        }
    }
}
