/*
 * Loads album paths with TakeAlbumTask and keeps at most 200 of them as AlbumBean rows, refreshing
 * the view once they are loaded. It also returns the checked album and can clear every other
 * album's check.
 */
package com.valdator.mchatmessenger.vm;

import android.os.AsyncTask;

import com.valdator.mchatmessenger.bean.AlbumBean;
import com.valdator.mchatmessenger.task.TakeAlbumTask;
import com.valdator.mchatmessenger.view.BackgroundAlbumView;

import java.util.ArrayList;
import java.util.List;

public class AlbumVm extends BaseVm {
    private BackgroundAlbumView mView;
    public final ArrayList<AlbumBean> albums = new ArrayList<>();

    public AlbumVm(BackgroundAlbumView view) {
        mView = view;
        // The list is always empty at this point, so construction always starts a load.
        if (albums.isEmpty()) {
            getAlbum();
        }
    }

    public void getAlbum() {
        TakeAlbumTask task = new TakeAlbumTask();
        task.setTakeAlbumCallBack(new TakeAlbumTask.TakeAlbumCallBack() {

            @Override
            public void onResult(List<String> list) {
                // A null or empty result keeps any earlier albums and skips the refresh.
                if (list == null || list.isEmpty()) return;
                albums.clear();
                for (int i = 0, size = list.size(); i < size; i++) {
                    if (i >= 200) break;
                    albums.add(new AlbumBean(list.get(i)));
                }
                mView.refreshAlbum();
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 获取选择的相册
     */
    public AlbumBean getCheckAlbum() {
        AlbumBean checkAlbum = null;
        for (int i = 0, size = albums.size(); i < size; i++) {
            if (albums.get(i).isCheck()) {
                // If several albums are checked, the last one wins; if none is checked, the result
                // is null.
                checkAlbum = albums.get(i);
            }
        }
        return checkAlbum;
    }

    public void setCheckAlbums(int index) {
        for (int i = 0; i < albums.size(); i++) {
            // The album at index is left untouched, so its own check state is up to the caller.
            if (i != index) {
                albums.get(i).setCheck(false);
            }
        }
        mView.refreshAlbum();
    }

}
