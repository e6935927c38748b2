/*
 * Base activity whose inner LoadingObserver turns LoadingData updates into a loading indicator:
 * state 1 shows it, 0 hides it and passes the data to onFinish, and -1 hides it and toasts the
 * error. Subclasses override these hooks, calling super to keep the indicator handling.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.galvatra.mliao.data.LoadingData;
import com.galvatra.mliao.util.ToastUtils;

public abstract class LoadingActivity extends BaseActivity {
    public class LoadingObserver<B> implements Observer<LoadingData<B>> {
        @Override
        public void onChanged(@Nullable LoadingData<B> data) {
            // Null updates, and any state other than 1, 0 or -1, are ignored.
            if (data == null)
                return;
            switch (data.getState()) {
                case 1:
                    onLoading();
                    break;
                case 0:
                    onFinish(data.getData());
                    break;
                case -1:
                    onFail(data.getErr());
                    break;
            }
        }

        public void onLoading() {
            showLoading();
        }

        public void onFinish(B b) {
            dismissLoading();
        }

        public void onFail(String err) {
            dismissLoading();
            ToastUtils.toastErrorCode(err);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides an indicator still showing if the activity is destroyed mid-load.
        dismissLoading();
    }
}
