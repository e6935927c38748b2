/*
 * Holds an android.app.Fragment and an int drawable value for one tab.
 */
package com.valdator.mchatmessenger.bean;

import android.app.Fragment;

public class TabBean {
    private Fragment fragment;
    private int drawable;
}
