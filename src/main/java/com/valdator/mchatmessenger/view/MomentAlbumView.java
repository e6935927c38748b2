/*
 * Callbacks to refresh a moment album and show a toast message.
 */
package com.valdator.mchatmessenger.view;

public interface MomentAlbumView {
    void refreshAlbum();

    void toast(String msg);
}
