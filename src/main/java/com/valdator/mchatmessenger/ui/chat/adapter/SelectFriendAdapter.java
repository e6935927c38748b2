/*
 * Binds a sectioned contact list with two view types. Letter headers (convertHead) show the
 * section letter. Contact or group rows (convert) show a FriendItem, loading its avatar with Glide
 * when the item asks for it. Both paths call executePendingBindings, so the data-binding values
 * are applied before the row is drawn rather than on the next frame.
 */
package com.valdator.mchatmessenger.ui.chat.adapter;

import android.view.View;

import com.valdator.mchatmessenger.base.BaseBindingViewHolder;
import com.valdator.mchatmessenger.base.SectionAdapter;
import com.valdator.mchatmessenger.databinding.ItemSelectFriendListBinding;
import com.valdator.mchatmessenger.databinding.ItemSelectFriendTopBinding;
import com.valdator.mchatmessenger.di.module.GlideApp;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.vo.FriendItem;
import com.valdator.mchatmessenger.vo.FriendSection;
import com.teltano.bxlib.log.BLog;

import java.util.List;

public class SelectFriendAdapter extends SectionAdapter<FriendSection> {

    public SelectFriendAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Header sections only carry the letter text in item.header; the holder's binding must be the
     * top-row binding, or the cast fails.
     */
    @Override
    protected void convertHead(BaseBindingViewHolder helper, FriendSection item) {
        ItemSelectFriendTopBinding binding = (ItemSelectFriendTopBinding) helper.getBinding();
        binding.setLetter(item.header);
        binding.executePendingBindings();
    }


    @Override
    protected void convert(BaseBindingViewHolder helper, FriendSection friendItem) {
        FriendItem item = friendItem.t;
        ItemSelectFriendListBinding binding = (ItemSelectFriendListBinding) helper.getBinding();
        // When the avatar is shown, Glide loads the head URL. If that load fails, it falls back to
        // a drawable built from the name and background colour. Hidden avatars use GONE, so they
        // take no layout space.
        if (item.isShowHeader()) {
            BLog.d(TAG, "adapter item ->" + item.toString());
            binding.ivHead.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(item.getHead())
                    .error(UserInfoUtils.getHeadDrawable(mContext, item.getName(), item.getBackground()))
                    .into(binding.ivHead);
        } else {
            binding.ivHead.setVisibility(View.GONE);
        }
        binding.setFriend(item);
        binding.executePendingBindings();
    }
}
