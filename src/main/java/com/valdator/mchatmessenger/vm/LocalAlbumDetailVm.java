/*
 * Holds its own list filled with the albums passed in, leaving it empty when null is passed, and
 * returns the albums flagged as checked in their original order.
 */
package com.valdator.mchatmessenger.vm;

import com.valdator.mchatmessenger.bean.AlbumBean;

import java.util.ArrayList;

public class LocalAlbumDetailVm extends BaseVm {

    public final ArrayList<AlbumBean> albums = new ArrayList<>();

    public LocalAlbumDetailVm(ArrayList<AlbumBean> albums) {
        if (albums != null) {
            this.albums.addAll(albums);
        }
    }

    /**
     * Returns a new list on each call, but the AlbumBean objects in it are the same instances held
     * in albums.
     */
    public ArrayList<AlbumBean> getCheckAlbums() {
        ArrayList<AlbumBean> checkAlbums = new ArrayList<>();
        int size = albums.size();
        for (int i = 0; i < size; i++) {
            if (albums.get(i).isCheck()) {
                checkAlbums.add(albums.get(i));
            }
        }
        return checkAlbums;
    }

}
