/*
 * Holds one tab's icon, label, title, tag, dot image and count text as public fields.
 */
package com.valdator.mchatmessenger.widget;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public ImageView ivTabs;
    public TextView tvTabs;
    public String title;
    public String tag;
    public ImageView ivDot;
    public TextView tv_count;
}
