/*
 * Holder for video message rows. The play button and the preview image take taps, and the preview
 * image also takes long presses, on top of the shared message-content targets.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;

public class MsgVideoHolder extends MsgContentHolder {

    public MsgVideoHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, binding, adapter);
        setChildListener(R.id.item_msg_video_play);
        setChildListener(R.id.item_msg_video_img);
        setChildLongListener(R.id.item_msg_video_img);
    }
}
