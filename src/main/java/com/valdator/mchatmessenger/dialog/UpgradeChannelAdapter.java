/*
 * Binds a list of upgrade-channel keys to rows that each show a display name and a logo, both
 * looked up from the key through AppUpgradeUtils.
 */
package com.valdator.mchatmessenger.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.AppUpgradeUtils;

import java.util.List;

public class UpgradeChannelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpgradeChannelAdapter(List<String> data) {
        super(R.layout.item_dialog_upgrade_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String channel) {
        holder.setText(R.id.tv_channel_name, AppUpgradeUtils.getChannelName(holder.itemView.getContext(), channel));
        holder.setImageResource(R.id.iv_logo, AppUpgradeUtils.getChannelResId(channel));
    }
}
