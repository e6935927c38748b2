/*
 * Describes one entry with an image id, a title stored as an int, a right-hand image, flags for
 * showing a bottom part and a line, and an optional Intent. The two constructors cover the two
 * ways entries are made: one takes an Intent and the other takes the showLine flag. Each leaves
 * the other's field at its default until a setter changes it.
 */
package com.galvatra.mliao.bean;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TabMineBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int imageId;
    private int title;
    private boolean showBottom;
    private int rightImage;
    /**
     * Null when the showLine constructor is used, and stays null unless setIntent is called.
     */
    private Intent intent;
    private boolean showLine;

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    /**
     * Intent form; showLine stays false here.
     */
    public TabMineBean(int imageId, int title, boolean showBottom, int rightImage, Intent intent) {
        this.imageId = imageId;
        this.title = title;
        this.showBottom = showBottom;
        this.rightImage = rightImage;
        this.intent = intent;
    }

    /**
     * showLine form; intent stays null here, so code that launches it must check for null first.
     */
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
