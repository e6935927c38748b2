/*
 * Holds the album list for a background picker and fills it from a TakeAlbumTask run on
 * AsyncTask's thread pool. The constructor starts one load, and the task's callback replaces the
 * list with AlbumBeans built from the returned strings, then asks the view to redraw. Selection is
 * each bean's check flag: getCheckAlbum reads it and setCheckAlbums clears it on the other beans.
 * Each method except the constructor first lets an installed Robust patch run in its place.
 */
package com.galvatra.mliao.vm;

import android.os.AsyncTask;

import com.galvatra.mliao.bean.AlbumBean;
import com.galvatra.mliao.task.TakeAlbumTask;
import com.galvatra.mliao.view.BackgroundAlbumView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class AlbumVm extends BaseVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ArrayList<AlbumBean> albums = new ArrayList<>();
    private BackgroundAlbumView mView;

    public AlbumVm(BackgroundAlbumView v) {
        // mView must be set before the load starts, because the callback calls mView.refreshAlbum.
        mView = v;
        if (albums.isEmpty()) {
            getAlbum();
        }
    }

    public void getAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7772, new Class[0], void.class).isSupported) {
            return;
        }

        TakeAlbumTask task = new TakeAlbumTask();
        task.setTakeAlbumCallBack(new TakeAlbumTask.TakeAlbumCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(List<String> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7775, new Class[]{List.class}, void.class).isSupported) {
                    return;
                }

                // A null or empty result keeps the previous albums and skips the redraw.
                if (result == null || result.isEmpty()) return;
                // Clearing first makes each successful load replace the list rather than extend
                // it.
                albums.clear();
                // at most 200 albums are shown
                for (int i = 0, length = result.size(); i < length && i < 200; i++) {
                    albums.add(new AlbumBean(result.get(i)));
                }
                mView.refreshAlbum();
            }
        });
        // Uses the shared thread pool rather than the serial default executor, so this task does
        // not queue behind tasks started with execute().
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //get selected album,if have one
    public AlbumBean getCheckAlbum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7773, new Class[0], AlbumBean.class);
        if (result.isSupported) {
            return (AlbumBean) result.result;
        }

        AlbumBean checkBean = null;
        // The loop does not stop at the first match, so if several beans are checked the last one
        // wins. It returns null when none is checked or the list is empty.
        for (int i = 0, size = albums.size(); i < size; i++) {
            if (albums.get(i).isCheck()) {
                checkBean = albums.get(i);
            }
        }
        return checkBean;
    }

    //uncheck every album except the one at location
    public void setCheckAlbums(int location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 7774, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // The bean at location keeps whatever check state it already has, because this method
        // never sets it. A location outside the list unchecks every bean.
        for (int i = 0; i < albums.size(); i++) {
            if (i != location) {
                albums.get(i).setCheck(false);
            }
        }
        mView.refreshAlbum();
    }
}
