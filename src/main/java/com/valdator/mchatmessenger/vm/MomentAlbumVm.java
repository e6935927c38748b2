/*
 * Loads album images through TakeAlbumTask on the shared thread pool and wraps each path in an
 * AlbumBean. Beans already in checkList come back checked and disabled and are placed in
 * selectedList. clickCheck toggles selection under a cap of six, and getSelectedAlbum returns only
 * the newly chosen, enabled beans.
 */
package com.valdator.mchatmessenger.vm;

import android.os.AsyncTask;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AlbumBean;
import com.valdator.mchatmessenger.task.TakeAlbumTask;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.view.MomentAlbumView;

import java.util.ArrayList;
import java.util.List;

public class MomentAlbumVm extends BaseVm {

    private MomentAlbumView mView;
    public final ArrayList<AlbumBean> albums = new ArrayList<>();
    public final ObservableArrayList<AlbumBean> selectedList = new ObservableArrayList<>();

    public MomentAlbumVm(MomentAlbumView view) {
        this.mView = view;
    }

    public void loadAlbums(final List<AlbumBean> checkList){
        TakeAlbumTask task = new TakeAlbumTask();
        task.setTakeAlbumCallBack(new TakeAlbumTask.TakeAlbumCallBack() {
            @Override
            public void onResult(List<String> result) {
                // albums is rebuilt from scratch on each result.
                albums.clear();
                int size = result == null ? 0 : result.size();
                for (int i = 0; i < size; i++) {
                    AlbumBean bean = new AlbumBean(result.get(i));
                    // With a null checkList, beans keep AlbumBean's default check and enable
                    // state.
                    if (checkList != null) {
                        // Matching relies on AlbumBean's equals against the supplied beans.
                        if (checkList.contains(bean)){
                            bean.setCheck(true);
                            bean.setEnable(false);
                            selectedList.add(bean);
                        }else {
                            bean.setCheck(false);
                            bean.setEnable(true);
                        }
                    }
                    albums.add(bean);
                }
                mView.refreshAlbum();
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public boolean clickCheck(int position){
        AlbumBean bean = albums.get(position);
        if (bean.isCheck()) {
            bean.setCheck(false);
            selectedList.remove(bean);
            return false;
        }else {
            // The cap counts preselected beans too: 2 preselected plus 4 new picks blocks a
            // seventh.
            if (selectedList.size() >= 6) {
                mView.toast(LanguageUtils.getString(R.string.toastUtils_choose_six_image));
                return false;
            }

            bean.setCheck(true);
            selectedList.add(bean);
            return true;
        }
    }

    public ArrayList<AlbumBean> getSelectedAlbum(){
        int cycle = selectedList.size();
        ArrayList<AlbumBean> list = new ArrayList<>(cycle);
        for (int i = 0; i < cycle; i++) {
            AlbumBean bean = selectedList.get(i);
            // Disabled beans, which are the preselected ones, are left out, so callers get only
            // fresh picks.
            if (bean.isEnable()) {
                if (bean.isCheck()) {
                    list.add(selectedList.get(i));
                }
            }
        }
        return list;
    }
}
