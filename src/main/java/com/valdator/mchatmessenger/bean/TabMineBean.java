/*
 * Describes one list row: an image, an int title, a right-side image, bottom and line flags, and
 * an optional Intent. The two constructors differ only in their last argument. One stores an
 * Intent and leaves showLine false; the other stores showLine and leaves intent null.
 */
package com.valdator.mchatmessenger.bean;

import android.content.Intent;

import java.io.Serializable;

public class TabMineBean implements Serializable {
    private int imageId;
    /**
     * Held as an int, not as text, so callers must turn it into display text themselves.
     */
    private int title;
    private boolean showBottom;
    private int rightImage;
    /**
     * Null when the showLine constructor built the object, so callers must check for null before
     * using it.
     */
    private Intent intent;
    private boolean showLine;

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public TabMineBean(int imageId, int title, boolean showBottom, int rightImage, Intent intent) {
        this.imageId = imageId;
        this.title = title;
        this.showBottom = showBottom;
        this.rightImage = rightImage;
        this.intent = intent;
    }

    public TabMineBean(int imageId, int title, boolean showBottom, int rightImage, boolean showLine) {
        this.imageId = imageId;
        this.title = title;
        this.showBottom = showBottom;
        this.rightImage = rightImage;
        this.showLine = showLine;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    public int getRightImage() {
        return rightImage;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
