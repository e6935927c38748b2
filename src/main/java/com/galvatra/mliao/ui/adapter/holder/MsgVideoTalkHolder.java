/*
 * Holder for video-call message rows, whose content is a MessageStateView with an icon beside the
 * text. The constructor sets the drawable-to-content padding once. Each refresh first runs the
 * shared bindings, then picks the icon and its side by whether the message was sent or received.
 */
package com.galvatra.mliao.ui.adapter.holder;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.widget.MessageStateView;

public class MsgVideoTalkHolder extends MsgContentHolder {
    public MsgVideoTalkHolder(View itemView, ViewDataBinding binding, BaseRecyclerAdapter adapter) {
        super(itemView, binding, adapter);
        setChildListener(R.id.item_msg_text);
        setChildLongListener(R.id.item_msg_text);
        // The result is not null-checked, so every layout used with this holder must contain an
        // item_msg_text MessageStateView.
        MessageStateView textView = itemView.findViewById(R.id.item_msg_text);
        textView.setContentDrawablePadding(10);
    }

    @Override
    public void onRefreshHolder(@NonNull ItemMsgContentData itemData) {
        super.onRefreshHolder(itemData);
        MessageStateView textView = itemView.findViewById(R.id.item_msg_text);
        // Sent messages get the self video-call icon on the left, and received ones get the
        // other-side icon on the right.
        if (itemData.send) {
            textView.setContentLeftDrawable(R.mipmap.ic_self_video_talk);
        } else {
            textView.setContentRightDrawable(R.mipmap.ic_other_video_talk);

        }
    }
}
