/*
 * Loads chat album media on the thread-pool executor when constructed, exposes it as LiveData, and
 * tracks which items are selected.
 */
package com.valdator.mchatmessenger.vm;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.luck.picture.lib.entity.LocalMedia;
import com.valdator.mchatmessenger.task.TakeChatAlbumTask;

import java.util.ArrayList;
import java.util.List;

public class AlbumItemVm extends ViewModel {
    private MutableLiveData<List<LocalMedia>> mAlbumData = new MutableLiveData<>();
    private ArrayList<LocalMedia> mSelectList;

    public AlbumItemVm() {
        TakeChatAlbumTask task = new TakeChatAlbumTask();
        task.setTakeAlbumCallBack(media -> {

            // postValue delivers the list to observers on the main thread, whatever thread the
            // callback runs on.
            mAlbumData.postValue(media);

        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public LiveData<List<LocalMedia>> getAlbum() {
        return mAlbumData;
    }

    public void clickItem(LocalMedia media) {
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        if (mSelectList.contains(media)) {
            mSelectList.remove(media);
            media.setChecked(false);
            media.setNum(0);
        } else {
            mSelectList.add(media);
            // Selection numbers follow the order of adding, so the third pick gets 3. Removing an
            // item resets only its own number, and the others keep theirs.
            media.setNum(mSelectList.size());
            media.setChecked(true);
        }
    }
}
