/*
 * Patch subclass used for both the stored and the server patch lists; it adds an app_hash field.
 */
package com.galvatra.mliao.hotfix;

import android.text.TextUtils;

import com.meituan.robust.Patch;

//本地存储对象
public class PathModel extends Patch {
    private String app_hash;


    @Override
    public boolean equals(Object obj) {
        // Accepts any Patch, not only a PathModel, and compares names alone, which
        // PatchManipulateImp's list comparison relies on.
        if (obj instanceof Patch){
            Patch patch= (Patch) obj;
            if(TextUtils.equals(getName(), patch.getName()))
                return true;
        }
        return false;
    }

    @Override
    public String getUrl() {
        return super.getUrl();
    }
    public String getApp_hash() {
        return app_hash;
    }

    public void setApp_hash(String app_hash) {
        this.app_hash = app_hash;
    }

}
