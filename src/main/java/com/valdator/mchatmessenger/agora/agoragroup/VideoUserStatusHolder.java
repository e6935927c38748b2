/*
 * Holds the views of one grid cell for a call participant, looking up the container, default
 * layout, avatar, name and hint views once when the holder is built. The adapter can then bind to
 * them without searching again. An id missing from the inflated layout leaves its field null.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;

public class VideoUserStatusHolder  extends RecyclerView.ViewHolder {
    public final FrameLayout agora_group_container;//包含容器
    public final RelativeLayout  agora_group_layout;//默认布局
    public final ImageView agora_group_head;//头像
    public final TextView agora_group_name;//名字
    public final TextView agora_group_info;//提示信息

    public VideoUserStatusHolder(View itemView) {
        super(itemView);
        agora_group_container = itemView.findViewById(R.id.agora_group_container);
        agora_group_layout = itemView.findViewById(R.id.agora_group_layout);
        agora_group_head = itemView.findViewById(R.id.agora_group_head);
        agora_group_name = itemView.findViewById(R.id.agora_group_name);
        agora_group_info = itemView.findViewById(R.id.agora_group_info);
    }
}
