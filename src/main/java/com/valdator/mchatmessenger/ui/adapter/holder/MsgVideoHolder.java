/*
 * Video message row: the play button takes taps, and the preview image takes both tap and
 * long-press, on top of the shared content holder.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

public class MsgVideoHolder extends MsgContentHolder {
    public MsgVideoHolder(View itemView, ViewDataBinding contentBinding, BaseRecyclerAdapter adapter) {
        super(itemView, contentBinding, adapter);
        setChildListener(R.id.item_msg_video_play);
        setChildListener(R.id.item_msg_video_img);
        setChildLongListener(R.id.item_msg_video_img);
    }
}
