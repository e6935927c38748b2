/*
 * Serializable album entry with an image path, a checked state, and an enabled state that starts
 * true. equals compares image paths only.
 */
package com.valdator.mchatmessenger.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class AlbumBean implements Serializable {
    private String imgPath;
    private boolean isCheck;
    private boolean isEnable = true;//是否可用

    public AlbumBean() {
    }

    public AlbumBean(String imgPath) {
        this.imgPath = imgPath;
    }

    public AlbumBean(String imgPath, boolean isCheck, boolean isEnable) {
        this.imgPath = imgPath;
        this.isCheck = isCheck;
        this.isEnable = isEnable;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    /**
     * Two beans are equal when they have the same non-empty imgPath; a bean with a null or empty
     * path equals only itself, and the check and enable flags are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AlbumBean) {
            // The identity check comes first, so a bean with an empty path still equals itself.
            if (obj == this) return true;
            AlbumBean albumBean = (AlbumBean) obj;
            // Keeps the equals call below from running on a null path.
            if (TextUtils.isEmpty(imgPath)) {
                return false;
            }
            return imgPath.equals(albumBean.getImgPath());
        }
        return false;
    }

}
