/*
 * ViewModel that loads chat album media on the AsyncTask thread pool as soon as it is created and
 * exposes the result as LiveData. The task's callback hands its list to postAlbumResult, which
 * posts it to mAlbumData. clickItem toggles a media item in a lazily created selection list and
 * numbers selected items by their order of selection.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.galvatra.mliao.task.TakeChatAlbumTask;
import com.luck.picture.lib.entity.LocalMedia;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class AlbumItemVm extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MutableLiveData<List<LocalMedia>> mAlbumData;
    private ArrayList<LocalMedia> mSelectList;

    public AlbumItemVm() {
        mAlbumData = new MutableLiveData<>();
        TakeChatAlbumTask task = new TakeChatAlbumTask();
        task.setTakeAlbumCallBack(new TakeChatAlbumTask.TakeAlbumCallBack() {
            @Override
            public void onResult(List data) {
                // The callback's raw List is passed on as a list of LocalMedia without any element
                // check.
                postAlbumResult(data);
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    final void postAlbumResult(List<LocalMedia> data) {
        // postValue can be called from the task's thread; observers receive the value on the main
        // thread.
        mAlbumData.postValue(data);
    }

    public LiveData<List<LocalMedia>> getAlbum() {
        return mAlbumData;
    }

    public void clickItem(@NonNull LocalMedia media) {
        if (PatchProxy.isSupport(new Object[]{media}, this, changeQuickRedirect, false, 7770, new Class[]{LocalMedia.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{media}, this, changeQuickRedirect, false, 7770, new Class[]{LocalMedia.class}, Void.TYPE);
            return;
        }
        // The selection list is created on first click.
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        // Membership uses LocalMedia's equals.
        if (mSelectList.contains(media)) {
            mSelectList.remove(media);
            media.setChecked(false);
            // Other selected items keep their numbers: after picking A(1), B(2), C(3), deselecting
            // A leaves B at 2 and C at 3.
            media.setNum(0);
        } else {
            mSelectList.add(media);
            // Numbers start at 1 and equal the list size after adding, so a fourth pick gets 4.
            media.setNum(mSelectList.size());
            media.setChecked(true);
        }
    }


}
