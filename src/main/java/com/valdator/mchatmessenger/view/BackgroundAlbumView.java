/*
 * Single callback telling a background album screen to refresh.
 */
package com.valdator.mchatmessenger.view;

public interface BackgroundAlbumView {
    void refreshAlbum();
}
