/*
 * Shows a service conversation's messages. It stamps one fixed sender avatar on each content
 * message when data is set, and adds a type-28 row built from a standalone layout and
 * MsgServiceHolder. All other types are left to Msg2Adapter.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.ItemMsgData;
import com.teltano.bxlib.adapter.BaseViewHolder;

import java.util.List;

public class MsgServiceAdapter extends Msg2Adapter {

    private static final int RECEIVE_OFFICIAL_ACCOUNT = 0x1E;

    private String mHeadUrl;

    public MsgServiceAdapter(Context context, List<ItemMsgData> data, String headUrl) {
        // Uses the two-argument parent constructor, so no chat jid is set and the privacy-friend
        // background never applies.
        super(context, data);
        mHeadUrl = headUrl;
    }

    @Override
    public void setData(List<ItemMsgData> data) {
        // Mutates the messages in the passed list before adopting that list as mData.
        for (ItemMsgData msg : data) {
            if (msg instanceof ItemMsgContentData) {
                ((ItemMsgContentData) msg).setSenderHead(mHeadUrl);
            }
        }
        mData = data;
    }

    @Override
    public int getRealItemViewType(int position) {
        if (getItemData(position).getItemType() == 28) {
            return RECEIVE_OFFICIAL_ACCOUNT;
        }
        return super.getRealItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RECEIVE_OFFICIAL_ACCOUNT) {
            // Inflated straight against the parent, with no outer sent or received frame.
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater, R.layout.official_account_list_item, parent, false);
            return new MsgServiceHolder(binding.getRoot(), binding, this);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
