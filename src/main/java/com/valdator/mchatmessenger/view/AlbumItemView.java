/*
 * Single callback asking an album item display to refresh itself.
 */
package com.valdator.mchatmessenger.view;

public interface AlbumItemView {
    void refreshAlbumItem();
}
