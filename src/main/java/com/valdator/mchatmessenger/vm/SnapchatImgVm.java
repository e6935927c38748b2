/*
 * Drives the view for a self-destructing image. downOriginal fetches the full image into the local
 * image path and reports the result to the view. startShowOriginal marks the original as shown and
 * runs a once-per-second countdown from 5; when it ends, the view is told time is over.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.http.callback.HttpCallBack;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.view.SnapchatImgView;

import java.util.Timer;
import java.util.TimerTask;

public class SnapchatImgVm extends BaseVm {
    private boolean isShowOriginal;
    private SnapchatImgView mView;
    public ObservableField<String> countDown = new ObservableField<>("5");
    private int count = 5;

    public SnapchatImgVm(SnapchatImgView view) {
        this.mView = view;
    }

    public void downOriginal(String imgName) {
        // The file is saved under PathUtils.getImgPath(imgName); failure passes the localized
        // "lost" string to the view.
        HttpManager.newDownFile(imgName, PathUtils.getImgPath(imgName), new HttpCallBack() {
            @Override
            public void success(Object object) {
                mView.downOriginalSuccess();
            }

            @Override
            public void fail(String error) {
                mView.downOriginalFail(LanguageUtils.getString(R.string.lost));
            }
        });
    }


    /**
     * The flag makes a second call a no-op, so only one countdown timer runs while isShowOriginal
     * stays true.
     */
    public void startShowOriginal() {
        if (isShowOriginal) {
            return;
        }
        setShowOriginal(true);

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Shows the value before decrementing. Ticks show "5", "4", "3", "2", "1", and
                // after the fifth tick count is 0, so the time-over callback fires about 5 seconds
                // after the start. This runs on the Timer's own thread.
                countDown.set(count-- + "");
                if (count == 0) {
                    mView.showTimeOver();
                    timer.cancel();
                }
            }
        }, 1000, 1000);
    }


    @Bindable
    public boolean isShowOriginal() {
        return isShowOriginal;
    }

    public void setShowOriginal(boolean showOriginal) {
        isShowOriginal = showOriginal;
        notifyPropertyChanged(128);
    }
}
