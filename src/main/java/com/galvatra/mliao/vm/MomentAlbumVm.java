/*
 * Holds the album picker state for a moment post. loadAlbums runs TakeAlbumTask on the thread
 * pool, rebuilds albums from the returned strings, and marks entries found in checkList as checked
 * and disabled, also putting them into selectedList. clickCheck toggles an entry by position, with
 * a limit of six selected. getSelectedAlbum returns only entries that are both checked and
 * enabled, so preselected entries are left out. The view is told to refresh after each load and to
 * show a toast when the limit is reached.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableArrayList;
import android.os.AsyncTask;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AlbumBean;
import com.galvatra.mliao.task.TakeAlbumTask;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.view.MomentAlbumView;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈用ViewModel
 *
 */
public class MomentAlbumVm extends BaseVm {
    /**
     * Rebuilt on every load; clickCheck positions index into this list.
     */
    public final ArrayList<AlbumBean> albums = new ArrayList<>();
    public final ObservableArrayList<AlbumBean> selectedList = new ObservableArrayList<>();
    private MomentAlbumView mView;

    public MomentAlbumVm(MomentAlbumView view) {
        this.mView = view;
    }

    public void loadAlbums(final List<AlbumBean> checkList) {
        TakeAlbumTask task = new TakeAlbumTask();
        task.setTakeAlbumCallBack(new TakeAlbumTask.TakeAlbumCallBack() {
            @Override
            public void onResult(List<String> albumList) {
                MomentAlbumVm.this.albums.clear();
                int size = albumList == null ? 0 : albumList.size();
                for (int i = 0; i < size; i++) {
                    AlbumBean bean = new AlbumBean(albumList.get(i));
                    // With a null checkList, beans keep whatever check and enable values AlbumBean
                    // starts with. contains matches through AlbumBean.equals.
                    if (checkList != null) {
                        if (checkList.contains(bean)) {
                            bean.setCheck(true);
                            // Preselected beans still occupy slots in selectedList, so they count
                            // toward the limit of six. For example, with 2 preselected, the user
                            // can add only 4 more.
                            bean.setEnable(false);
                            MomentAlbumVm.this.selectedList.add(bean);
                        } else {
                            bean.setCheck(false);
                            bean.setEnable(true);
                        }
                    }
                    MomentAlbumVm.this.albums.add(bean);
                }
                // Called even when the task returned null or an empty list, so the view also
                // refreshes to an empty album.
                MomentAlbumVm.this.mView.refreshAlbum();
            }
        });
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing on
        // the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns true only when the bean was newly checked. Unchecking a bean, or being refused at
     * the limit, returns false.
     */
    public boolean clickCheck(int position) {
        boolean show = false;
        AlbumBean bean = albums.get(position);
        if (bean.isCheck()) {
            bean.setCheck(false);
            selectedList.remove(bean);
        } else {
            // For example, with 6 already in selectedList, a seventh click shows the toast and
            // leaves the bean unchecked.
            if (selectedList.size() >= 6) {
                mView.toast(LanguageUtils.getString(R.string.toastUtils_choose_six_image));
            } else {
                bean.setCheck(true);
                selectedList.add(bean);
                show = true;
            }
        }
        return show;
    }

    public ArrayList<AlbumBean> getSelectedAlbum() {
        int size = selectedList.size();
        // The capacity is sized to selectedList as an upper bound, because disabled entries are
        // filtered out below.
        ArrayList<AlbumBean> ids = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            AlbumBean bean = selectedList.get(i);
            if (bean.isEnable() && bean.isCheck()) {
                ids.add(selectedList.get(i));
            }
        }
        return ids;
    }
}
