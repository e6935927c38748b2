/*
 * Holds a Fragment together with a drawable resource id, which @DrawableRes lets lint check.
 */
package com.galvatra.mliao.bean;

import android.app.Fragment;
import android.support.annotation.DrawableRes;

public class TabBean {
    private Fragment fragment;
    @DrawableRes
    private int drawable;
}
