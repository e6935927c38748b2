/*
 * Voice-call record row. It shows the shared text view with a call icon beside the text. The
 * padding is set once in the constructor. On each refresh the icon goes on the left for sent
 * messages and on the right for received ones.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.widget.MessageStateView;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;

public class MsgVoiceTalkHolder extends MsgContentHolder {
    public MsgVoiceTalkHolder(View itemView, ViewDataBinding contentBinding, BaseRecyclerAdapter adapter) {
        super(itemView, contentBinding, adapter);
        setChildListener(R.id.item_msg_text);
        setChildLongListener(R.id.item_msg_text);
        // The layout must contain a MessageStateView with this id, or the cast or padding call
        // fails when the holder is built.
        MessageStateView msgView = (MessageStateView) itemView.findViewById(R.id.item_msg_text);
        msgView.setContentDrawablePadding(10);
    }

    @Override
    public void onRefreshHolder(ItemMsgContentData itemMsgData) {
        super.onRefreshHolder(itemMsgData);
        MessageStateView msgView = (MessageStateView) itemView.findViewById(R.id.item_msg_text);
        // Only one side is set per bind, and a recycled view keeps whatever the other side held
        // before.
        if (itemMsgData.send) {
            msgView.setContentLeftDrawable(R.mipmap.ic_self_voice_talk);
        }else {
            msgView.setContentRightDrawable(R.mipmap.ic_other_voice_talk);
        }
    }
}
