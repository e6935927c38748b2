/*
 * Plain holder of two image views, two text views and two strings, with no behavior.
 */
package com.galvatra.mliao.widget;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public ImageView ivDot;
    public TextView tvTabs;
    public ImageView ivTabs;
    public TextView tv_count;
    public String title;
    public String tag;
}
