/*
 * Holds the views of one grid cell, looked up once so each bind can reuse them: a frame that
 * receives video surfaces, an overlay layout, an avatar image and two text views for name and
 * status.
 */
package com.galvatra.mliao.agora.agoragroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;

public class VideoUserStatusHolder extends RecyclerView.ViewHolder {
    public final FrameLayout agora_group_container;
    public final RelativeLayout agora_group_layout;
    public final ImageView agora_group_head;
    public final TextView agora_group_name;
    public final TextView agora_group_info;

    public VideoUserStatusHolder(View itemView) {
        super(itemView);
        // Each lookup is cast to a fixed type, so the item layout must give these ids these view
        // types or the constructor throws ClassCastException.
        agora_group_container = (FrameLayout) itemView.findViewById(R.id.agora_group_container);
        agora_group_layout = (RelativeLayout) itemView.findViewById(R.id.agora_group_layout);
        agora_group_head =  (ImageView) itemView.findViewById(R.id.agora_group_head);
        agora_group_name =  (TextView) itemView.findViewById(R.id.agora_group_name);
        agora_group_info =  (TextView) itemView.findViewById(R.id.agora_group_info);
    }
}
