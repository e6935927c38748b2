/*
 * Downloads an image's original file and then shows it for a short countdown. downOriginal saves
 * the file from the given URL to a local path derived from that URL, then reports success or a
 * localized failure to the SnapchatImgView. startShowOriginal sets the bound isShowOriginal flag
 * and starts a one-second Timer that updates the bound countDown text and tells the view when time
 * is over. Each method first asks Robust's PatchProxy whether a loaded patch handles the call, and
 * skips its own body if so.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableField;

import com.galvatra.mliao.R;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.http.callback.HttpCallBack;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.view.SnapchatImgView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

public class SnapchatImgVm extends BaseVm {
    /**
     * Robust fills this in when a patch is loaded; every method passes it to PatchProxy.proxy to
     * decide whether to run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SnapchatImgView mView;
    private boolean isShowOriginal;
    /**
     * countDown is the text bound to the view and count is the number that is ticked down; both
     * start at 5, so the label reads 5 before the first tick.
     */
    public ObservableField<String> countDown = new ObservableField<>("5");
    private int count = 5;

    public SnapchatImgVm(SnapchatImgView view) {
        this.mView = view;
    }

    public void downOriginal(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 8428, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The local target comes from PathUtils.getImgPath(url), so the same URL always maps to
        // the same file. The callback only relays the outcome to the view, and on failure the
        // message s is replaced by the app's R.string.lost text.
        HttpManager.newDownFile(url, PathUtils.getImgPath(url), new HttpCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void success(Object o) {
                if (!PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 8431, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    mView.downOriginalSuccess();
                }
            }

            public void fail(String s) {
                if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8432, new Class[]{String.class}, Void.TYPE).isSupported) {
                    mView.downOriginalFail(BaseApp.getInstance().getString(R.string.lost));
                }
            }
        });
    }

    public void startShowOriginal() {
        // While isShowOriginal is set, repeat calls do nothing, so only one countdown timer runs
        // until setShowOriginal(false) is called.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8429, new Class[0], Void.TYPE).isSupported && !this.isShowOriginal) {
            this.setShowOriginal(true);
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8433, new Class[0], Void.TYPE).isSupported) {
                        // count-- posts the current value and then decrements it, so the ticks
                        // show 5, 4, 3, 2, 1. After the tick showing 1, count is 0, the timer is
                        // cancelled and showTimeOver fires, about five seconds after the call.
                        countDown.set(count-- + "");
                        if (count == 0) {
                            timer.cancel();
                            mView.showTimeOver();
                        }

                    }
                }
            }, 1000L, 1000L);
        }
    }

    @Bindable
    public boolean isShowOriginal() {
        return this.isShowOriginal;
    }

    public void setShowOriginal(boolean showOriginal) {
        if (!PatchProxy.proxy(new Object[]{new Byte(showOriginal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8430, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.isShowOriginal = showOriginal;
            // Tells data-binding listeners that the flag changed so bound views update.
            this.notifyPropertyChanged(115);
        }
    }
}
