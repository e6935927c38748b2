/* Stand-in for PictureSelector (com.luck.picture.lib): how the gallery is shown and what may be
 * chosen in it. */
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent = new Intent();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        intent.putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
    }

    /** The gallery screen's theme. */
    public PictureSelectionModel theme(int themeStyleId) {
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyleId);
        return this;
    }

    /** Columns of the grid. */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SPAN_COUNT, imageSpanCount);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT, maxSelectNum);
        return this;
    }

    /** PictureConfig.SINGLE (a tap chooses and returns) or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    /** Whether a long press on a video plays it. */
    public PictureSelectionModel previewVideo(boolean previewVideo) {
        intent.putExtra(PictureSelectorActivity.EXTRA_PREVIEW_VIDEO, previewVideo);
        return this;
    }

    /** Audio is not listed by this gallery, so there is nothing to preview. */
    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        // The flag is ignored in this stub, unlike PictureSelector, where turning it on lets audio
        // be played from the gallery.
        return this;
    }

    /** Whether the first tile opens the camera. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, isCamera);
        return this;
    }

    /** Whether taps click; the gallery follows the system's touch sounds. */
    public PictureSelectionModel openClickSound(boolean openClickSound) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CLICK_SOUND, openClickSound);
        return this;
    }

    /** The quality of videos taken with the camera tile: 0 low, 1 high. */
    public PictureSelectionModel videoQuality(int videoQuality) {
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_QUALITY, videoQuality);
        return this;
    }

    /** Longer videos are not listed (and camera videos stop there). */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_MAX_SECOND, videoMaxSecond);
        return this;
    }

    public void forResult(int requestCode) {
        selector.start(intent, requestCode);
    }
}
