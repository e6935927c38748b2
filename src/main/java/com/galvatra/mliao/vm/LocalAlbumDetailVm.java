/*
 * Keeps a private copy of the albums shown on a local album detail screen and collects the checked
 * ones.
 */
package com.galvatra.mliao.vm;

import com.galvatra.mliao.bean.AlbumBean;

import java.util.ArrayList;

public class LocalAlbumDetailVm extends BaseVm {
    public final ArrayList<AlbumBean> albums = new ArrayList<>();

    public LocalAlbumDetailVm(ArrayList<AlbumBean> albums) {
        // A null list leaves the copy empty.
        if (albums != null) {
            this.albums.addAll(albums);
        }
    }

    public ArrayList<AlbumBean> getCheckAlbums() {
        // Returns a new list of the checked albums in their original order, empty when none are
        // checked.
        ArrayList<AlbumBean> mCheckAlbums = new ArrayList<>();
        for (int i = 0, size = albums.size(); i < size; i++) {
            if (albums.get(i).isCheck()) {
                mCheckAlbums.add(albums.get(i));
            }
        }
        return mCheckAlbums;
    }
}
